/*
 * Builds a session factory around one JDBC connection held in a single ConnectionControl, either
 * opened from the driver, URL, user and password in the ConnectionBroken or passed in as is. Every
 * Session and UpdateSession it opens shares that control, and finalizar shuts the dialect down
 * before closing the connection.
 */
package sam.orm;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import sam.types.ConnectionBroken;

public class SimpleSessionFactory extends AbstractSessionFactory {
	private ConnectionControl connectionControl;

	public SimpleSessionFactory(ConnectionBroken connectionBroken) {
		super(connectionBroken);
		try {
			// Loads the driver class by name before connecting; a missing class or failed connect
			// is rethrown as a RuntimeException.
			Class.forName(connectionBroken.getDriver());
			Connection con = DriverManager.getConnection(
					connectionBroken.getJdbc(),
					connectionBroken.getUsuario(),
					connectionBroken.getSenha());
			connectionControl = new ConnectionControl(con);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(
					"Não foi possivel encontrar o Driver para o banco de dados "
							+ connectionBroken.getDriver(), e);
		} catch (SQLException e) {
			throw new RuntimeException("Erro ao tentar conectar ao banco de dados ", e);
		}
	}

	public SimpleSessionFactory(ConnectionBroken connectionBroken, Connection conn) {
		super(connectionBroken);
		connectionControl = new ConnectionControl(conn);
	}

	@Override
	public void finalizar() {
		this.getDbDialect().finalizarBanco();
		try {
			connectionControl.getConnection().close();
		} catch (Exception e) {		
		}
	}

	public Session openSession() throws SQLException {
		return new Session(connectionControl);		
	}

	public UpdateSession openUpdateSession() throws SQLException {
		return new UpdateSession(connectionControl);
	}

	/**
	 * Hands back the same connection the sessions use, not a separate one.
	 */
	public Connection obterConexaoSomenteLeitura() throws SQLException {
		return connectionControl.getConnection();
	}
}
