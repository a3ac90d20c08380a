package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da02;

/**
 * Base data access for Da02. Every lookup here wraps failures in BancoDadosException and keeps the
 * original exception as the cause.
 */
public class Da02DAOBase extends RootDAO {

    /**
     * Retorna a classe de referência
     */
    @Override
    public Class getReferenceClass() {
        return Da02.class;
    }

    /**
     * Retorna um objeto para o id definido.<br>
     * Se o id for nulo ou zero retornará um objeto novo.
     *
     * @param id
     *            identificador do objeto
     */
    public Da02 get(Long id) {
        return get(id, true);
    }

    /**
     * Retorna um objeto para o id definido.<br>
     * Se o id for nulo ou zero retornará um objeto novo se o parametro
     * emptyAsNew for true.
     *
     * @param id
     *            identificador do objeto
     * @param emptyAsNew
     *            criar um novo se o id for nulo ou zero
     */
    public Da02 get(Long id, boolean emptyAsNew) {
        // The null test must stay first: id == 0 unboxes the Long and would throw
        // NullPointerException on null. A null or zero id gives a new, unsaved Da02 only when
        // emptyAsNew is true; otherwise the id goes to getObject unchanged.
        if ((id == null || id == 0) && emptyAsNew)
            return new Da02();
        try {
            return (Da02) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }

    }

    /**
     * Carrega o objeto para o id definido.
     *
     * @param id
     *            identificador do objeto
     */
    public Da02 load(Long id) {
        try {
            return (Da02) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da02", e);
        }

    }

    /**
     * Procura pela chave única informada em seus parametros
     */
    public Da02 findByUniqueKey(Long ent, Long tipo, Integer num, String parcela, String serie, Integer quita) {

        // All six key parts are required; if any one is null, this returns null before a session
        // is opened.
        if (ent == null)
            return null;
        if (tipo == null)
            return null;
        if (num == null)
            return null;
        if (parcela == null)
            return null;
        if (serie == null)
            return null;
        if (quita == null)
            return null;

        Session session = null;
        try {
            session = this.openSession();

            // Parcela and serie are compared through UPPER on both sides, so "a" matches "A"; the
            // other parts must match exactly. The condition from getWhereEmpresa is joined with
            // AND and narrows the match further.
            final String sqlQuery = "Select * From Da02 da02 Where  da02.da02ent = :P0  AND  da02.da02tipo = :P1  AND  da02.da02num = :P2  AND  UPPER(da02.da02parcela) = UPPER(:P3)  AND  UPPER(da02.da02serie) = UPPER(:P4)  AND  da02.da02quita = :P5 "
                    + getWhereEmpresa("AND");

            Query query = session.createQuery(sqlQuery);

            query.setCacheableQuery(true);

            query.setParametro("P0", ent);
            query.setParametro("P1", tipo);
            query.setParametro("P2", num);
            query.setParametro("P3", parcela);
            query.setParametro("P4", serie);
            // The parameter names P0 to P5 must stay in step with the placeholders in the SQL
            // text.
            query.setParametro("P5", quita);

            // The six-part key is expected to match at most one row.
            return (Da02) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Da02", e);
        } finally {
            // This runs even when openSession fails, so closeSession may receive null.
            RootDAO.closeSession(session);
        }

    }

}
