/*
 * Runs caller-supplied SQL text with its ParametrosWhere bound through the ORM Query, and also
 * lets a caller drive one transaction across several calls. executeUpdate, executeQuery and
 * getUniqueResult each open their own session and close it in finally, so they never touch the
 * session field. For a longer transaction the call order is beginTransaction, then commit or
 * rollback, then closeSession.
 */
package sam.dao.kernel;

import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

/**
 * Atalhos para executar SQLs genéricas.
 * */
public class CustomizacaoDAO extends RootDAO {

    /**
     * Session shared by beginTransaction, commit, rollback and closeSession; while it is null,
     * commit and rollback do nothing.
     */
    private Session session = null;

    @Override
    protected Class getReferenceClass() {
        return null;
    }

    public void beginTransaction() {
        session = openSession();
        session.beginTransaction();
    }

    public void commit() {
        if (session != null) {
            commit(session);
        }
    }

    public void rollback() {
        if (session != null) {
            rollback(session);
        }
    }

    public void closeSession() {
        // Reset to null so that later commit or rollback calls stay no-ops until beginTransaction
        // opens a new session.
        closeSession(session);
        session = null;
    }

    public int executeUpdate(String sql, ParametrosWhere param) throws Exception {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery(sql);
            query.setParametrosWhere(param);
            query.setIncrementaVersaoNoUpdate(false);
            int retorno = query.executeUpdate();
            commit(session);
            return retorno;
        } catch (Exception e) {
            // Roll back before rethrowing so the failed update is not committed; the finally block
            // still closes the session.
            rollback(session);
            throw e;
        } finally {
            closeSession(session);
        }
    }

    public ListResultSet executeQuery(String sql, ParametrosWhere param) throws Exception {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(sql);
            query.setParametrosWhere(param);
            return query.getListResultSet();
        } catch (Exception e) {
            throw e;
        } finally {
            closeSession(session);
        }
    }

    /**
     * Unlike the two methods above, any failure here is wrapped in BancoDadosException, and the
     * value comes back untyped (MultiSQLType.NO_TYPED).
     */
    public Object getUniqueResult(String sql, ParametrosWhere param) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(sql);
            query.setParametrosWhere(param);
            return query.getUniqueResult(MultiSQLType.NO_TYPED);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar SQL informada", e);
        } finally {
            closeSession(session);
        }
    }
}
