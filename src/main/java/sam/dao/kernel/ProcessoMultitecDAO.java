/*
 * Exposes RootDAO sessions without a reference entity, either as a Transaction or as their
 * underlying JDBC Connection.
 */
package sam.dao.kernel;

import java.sql.Connection;

import sam.orm.Transaction;

public class ProcessoMultitecDAO extends RootDAO {

    @Override
    protected Class getReferenceClass() {
        return null;
    }

    public Transaction openTransaction() {
        return super.openSession();
    }

    public Connection getConnection() {
        return super.openSession().getConnection().getConnection();
    }
}
