package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da10;

/**
 * Base data access for Da10. Every lookup here wraps failures in BancoDadosException and keeps the
 * original exception as the cause.
 */
public class Da10DAOBase extends RootDAO {

    /**
     * Retorna a classe de referência
     */
    @Override
    public Class getReferenceClass() {
        return Da10.class;
    }

    /**
     * Retorna um objeto para o id definido.<br>
     * Se o id for nulo ou zero retornará um objeto novo.
     *
     * @param id
     *            identificador do objeto
     */
    public Da10 get(Long id) {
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
    public Da10 get(Long id, boolean emptyAsNew) {
        // The null test must stay first: id == 0 unboxes the Long and would throw
        // NullPointerException on null. A null or zero id gives a new, unsaved Da10 only when
        // emptyAsNew is true; otherwise the id goes to getObject unchanged.
        if ((id == null || id == 0) && emptyAsNew)
            return new Da10();
        try {
            return (Da10) super.getObject(id);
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
    public Da10 load(Long id) {
        try {
            return (Da10) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da10", e);
        }

    }

    /**
     * Procura pela chave única informada em seus parametros
     */
    public Da10 findByUniqueKey(String codigo) {

        // A null codigo returns null before any session is opened.
        if (codigo == null)
            return null;

        Session session = null;
        try {
            session = this.openSession();

            // The code is compared through UPPER on both sides, so the match ignores case. The
            // condition from getWhereEmpresa is joined with AND and narrows the match further.
            final String sqlQuery = "Select * From Da10 da10 Where  UPPER(da10.da10codigo) = UPPER(:P0) " + getWhereEmpresa("AND");

            Query query = session.createQuery(sqlQuery);

            query.setCacheableQuery(true);

            query.setParametro("P0", codigo);

            // A single matching row is expected.
            return (Da10) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Da10", e);
        } finally {
            // This runs even when openSession fails, so closeSession may receive null.
            RootDAO.closeSession(session);
        }

    }

}
