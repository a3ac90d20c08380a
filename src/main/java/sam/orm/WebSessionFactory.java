/*
 * Hands out database sessions for the web setting. openSession and openUpdateSession each wrap a
 * new connection from ConnectionWebUtil in a WebConnectionControl, while
 * obterConexaoSomenteLeitura returns such a connection bare. The ConnectionBroken given to the
 * constructor goes only to the superclass.
 */
package sam.orm;

import java.sql.Connection;
import java.sql.SQLException;

import sam.types.ConnectionBroken;

public class WebSessionFactory extends AbstractSessionFactory {

    public WebSessionFactory(ConnectionBroken c) {
        super(c);
    }

    @Override
    public void finalizar() {
    }

    @Override
    public Session openSession() throws SQLException {
        return new Session(new WebConnectionControl(ConnectionWebUtil.getConnection()));
    }

    @Override
    public UpdateSession openUpdateSession() throws SQLException {
        return new UpdateSession(new WebConnectionControl(ConnectionWebUtil.getConnection()));
    }

    @Override
    public Connection obterConexaoSomenteLeitura() throws SQLException {
        return ConnectionWebUtil.getConnection();
    }

}
