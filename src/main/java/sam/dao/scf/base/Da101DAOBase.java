package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da101;

/**
 * Base data access for Da101. Every lookup here wraps failures in BancoDadosException and keeps
 * the original exception as the cause.
 */
public class Da101DAOBase extends RootDAO {

    /**
     * Retorna a classe de referência
     */
    @Override
    public Class getReferenceClass() {
        return Da101.class;
    }

    /**
     * Retorna um objeto para o id definido.<br>
     * Se o id for nulo ou zero retornará um objeto novo.
     *
     * @param id
     *            identificador do objeto
     */
    public Da101 get(Long id) {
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
    public Da101 get(Long id, boolean emptyAsNew) {
        // The null test must stay first: id == 0 unboxes the Long and would throw
        // NullPointerException on null. A null or zero id gives a new, unsaved Da101 only when
        // emptyAsNew is true; otherwise the id goes to getObject unchanged.
        if ((id == null || id == 0) && emptyAsNew)
            return new Da101();
        try {
            return (Da101) super.getObject(id);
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
    public Da101 load(Long id) {
        try {
            return (Da101) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da101", e);
        }

    }

    /**
     * Procura pela chave única informada em seus parametros
     */
    public Da101 findByUniqueKey(Long ctac, Integer ano, Integer mes) {

        // All three key parts, ctac, ano and mes, are required; if any one is null, this returns
        // null before a session is opened.
        if (ctac == null)
            return null;
        if (ano == null)
            return null;
        if (mes == null)
            return null;

        Session session = null;
        try {
            session = this.openSession();

            // The values are bound as named parameters, never concatenated into the SQL text.
            final String sqlQuery = "Select * From Da101 da101 Where  da101.da101ctac = :P0  AND  da101.da101ano = :P1  AND  da101.da101mes = :P2 ";

            Query query = session.createQuery(sqlQuery);

            query.setCacheableQuery(true);

            query.setParametro("P0", ctac);
            query.setParametro("P1", ano);
            query.setParametro("P2", mes);

            // The three-part key is expected to match at most one row.
            return (Da101) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Da101", e);
        } finally {
            // This runs even when openSession fails, so closeSession may receive null.
            RootDAO.closeSession(session);
        }

    }

}
