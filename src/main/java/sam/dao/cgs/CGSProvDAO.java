/*
 * Queries any table chosen at run time by a prefix string, forming table and column names by
 * joining the prefix to suffixes such as id and empresa. It reads ids or whole entities of one
 * company, pages through a company's rows 1000 at a time, and deletes the active company's rows.
 * Every method opens its own session and closes it in finally; the deletes run in a transaction
 * that is rolled back on failure.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

public class CGSProvDAO extends RootDAO {

    /**
     * Returns null because this DAO is bound to no single entity; each query names its table from
     * the prefix.
     */
    @Override
    protected Class getReferenceClass() {
        return null;
    }

    /**
     * With prefixo "Ab93" the query reads SELECT Ab93id FROM Ab93 WHERE Ab93empresa = :idEmpresa
     * AND, followed by the text of where, so prefixo must match both the table name and its column
     * prefix.
     */
    public List<Long> findIdsRegistrosByEmpresa(String prefixo, Long idEmpresa, ParametrosWhere where) {

        Session session = null;

        try {

            session = openSession();
            final Query query = session.createQuery("SELECT " + prefixo + "id "
                    + "FROM " + prefixo + " "
                    + "WHERE " + prefixo + "empresa = :idEmpresa "
                    + "AND " + where);

            query.setParametro("idEmpresa", idEmpresa);
            // Binds the filter's own parameters after idEmpresa; both sets of placeholders live in
            // the same statement.
            query.setParametrosWhere(where);

            return query.getList(MultiSQLType.LONG);

        } catch (Exception e) {

            throw new BancoDadosException(
                    "Erro ao localizar IDs dos registros da tabela " + prefixo + " na empresa " + idEmpresa, e);

        } finally {
            RootDAO.closeSession(session);

        }

    }

    @Override
    public EntidadeMultitec getObject(Class clazz, Object id) throws Exception {
        return super.getObject(clazz, id);
    }

    /**
     * Retorna os registros da tabela especificada pertencentes à empresa
     * informada, em páginas de 1000 registros.
     *
     * @param prefixo Prefixo da tabela onde se deseja realizar a busca
     * @param idEmpresa Identificador da empresa que possui os dados desejados
     * @param campoId Campo usado na paginação; se nulo, usa o id da tabela
     * @param pagina Página de registros em que a busca deve estar.
     * @throws BancoDadosException
     */
    public List<EntidadeMultitec> findAllByEmpresa(String prefixo, Long idEmpresa, String campoId, int pagina) throws BancoDadosException {
        Session session = null;

        try {
            // Pages are zero-based and fixed at 1000 rows: pagina 2 starts at offset 2000 and
            // returns at most rows 2000 to 2999.
            int tamanhoPagina = 1000;

            session = openSession();
            final Query query = session.createQuery("SELECT * "
                    + "FROM " + prefixo + " "
                    + "WHERE " + prefixo + "empresa = :idEmpresa ");
            query.setParametro("idEmpresa", idEmpresa);
            // The paging column falls back to prefixo plus id when campoId is null, e.g. Ab93id
            // for prefixo Ab93.
            query.setFirstResult(pagina * tamanhoPagina, (campoId == null ? prefixo + "id" : campoId));
            query.setMaxResults(tamanhoPagina);

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar todos os registros da tabela " + prefixo + " na empresa " + idEmpresa, e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Removes every row of the prefixed table belonging to the active company, in one transaction.
     */
    public void deleteAllEmpresaLogada(String prefixo) throws BancoDadosException {

        Session session = null;
        try {

            session = openSession();
            session.beginTransaction();

            final Query query = session.createQuery("DELETE FROM " + prefixo + " "
                    + "WHERE " + prefixo + "empresa = :idEmpresa");
            // The company comes from the system variables' active company, not from the caller.
            query.setParametro("idEmpresa", getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {

            RootDAO.rollback(session);
            // The original message is copied into the new one as well as kept as the cause.
            throw new BancoDadosException("Erro ao deletar registros por empresa da tabela " + prefixo + ": " + e.getMessage(), e);
        } finally {
            RootDAO.closeSession(session);
        }

    }

    /**
     * Deletes the active company's Ab18 rows together with their Ab183 and Ab182 rows, all in one
     * transaction. The child tables go first because their subqueries find the Ab18 ids; once Ab18
     * is emptied they would match nothing and the child rows would remain.
     */
    public void deleteAb18AndFilhasEmpresaLogada() throws BancoDadosException {
        Session session = null;
        try {

            session = openSession();
            session.beginTransaction();

            final Query query1 = session.createQuery("DELETE FROM Ab183 "
                    + "WHERE ab183pcd IN (SELECT ab18id FROM Ab18 "
                    + "WHERE ab18empresa = :idEmpresa)");
            // Each statement binds the same active-company id separately, since every query has
            // its own parameters.
            query1.setParametro("idEmpresa", getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
            query1.executeUpdate();

            final Query query2 = session.createQuery("DELETE FROM Ab182 "
                    + "WHERE ab182pcd IN (SELECT ab18id FROM Ab18 "
                    + "WHERE ab18empresa = :idEmpresa)");
            query2.setParametro("idEmpresa", getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
            query2.executeUpdate();

            final Query query3 = session.createQuery("DELETE FROM Ab18 "
                    + "WHERE ab18empresa = :idEmpresa");
            query3.setParametro("idEmpresa", getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
            query3.executeUpdate();

            RootDAO.commit(session);

        } catch (Exception e) {

            // A failure in any of the three deletes rolls back all of them, so no partial removal
            // is committed.
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar registros por empresa da tabela Ab18: " + e.getMessage(), e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

}
