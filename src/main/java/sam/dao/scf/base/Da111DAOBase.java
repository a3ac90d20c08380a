package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da111;

/**
 * Base data access for Da111. Every lookup here wraps failures in BancoDadosException and keeps
 * the original exception as the cause.
 */
public class Da111DAOBase extends RootDAO {

    /**
     * Retorna a classe de referência
     */
    @Override
    public Class getReferenceClass() {
        return Da111.class;
    }

    /**
     * Retorna um objeto para o id definido.<br>
     * Se o id for nulo ou zero retornará um objeto novo.
     *
     * @param id
     *            identificador do objeto
     */
    public Da111 get(Long id) {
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
    public Da111 get(Long id, boolean emptyAsNew) {
        // The null test must stay first: id == 0 unboxes the Long and would throw
        // NullPointerException on null. A null or zero id gives a new, unsaved Da111 only when
        // emptyAsNew is true; otherwise the id goes to getObject unchanged.
        if ((id == null || id == 0) && emptyAsNew)
            return new Da111();
        try {
            return (Da111) super.getObject(id);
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
    public Da111 load(Long id) {
        try {
            return (Da111) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da111", e);
        }

    }

    /**
     * Procura pela chave única informada em seus parametros
     */
    public Da111 findByUniqueKey(Long lct, Long cc) {

        // If any key part is null, this returns null without opening a session, since an equality
        // test against NULL in SQL matches no row.
        if (lct == null)
            return null;
        if (cc == null)
            return null;

        Session session = null;
        try {
            session = this.openSession();

            // The values are bound as named parameters, never concatenated into the SQL text.
            final String sqlQuery = "Select * From Da111 da111 Where  da111.da111lct = :P0  AND  da111.da111cc = :P1 ";

            Query query = session.createQuery(sqlQuery);

            query.setCacheableQuery(true);

            query.setParametro("P0", lct);
            query.setParametro("P1", cc);

            // The key pair is expected to match at most one row.
            return (Da111) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Da111", e);
        } finally {
            // This runs even when openSession fails, so closeSession may receive null.
            RootDAO.closeSession(session);
        }

    }

}
