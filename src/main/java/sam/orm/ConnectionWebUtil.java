package sam.orm;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import sam.dao.kernel.RootDAO;
import sam.types.ConnectionBroken;

/**
 * Classe que provê acesso a uma unica connection por thread para uso em um contexto web.
 *
 */
public class ConnectionWebUtil {
	
	private static DataSource dataSource;
	private static ThreadLocal<Connection> conexoes = new ThreadLocal<>();
	
	public static void startDataSource(DataSource dataSource){
		ConnectionWebUtil.dataSource = dataSource;
		
		//Ajusta a session para operações DAO
		RootDAO.sessionFactory = new WebSessionFactory(new ConnectionBroken("Postgre", "", "", "", ""));
	}
	
	public static Connection getConnection() throws SQLException{
		return conexoes.get();
	}
	
	/**
	 * Each thread may hold one connection; opening a second one before closing the first throws.
	 */
	public static void openConnection() throws SQLException{
		if (conexoes.get()!=null)
			throw new RuntimeException("A conexão solicitada já estava aberta");
		conexoes.set(dataSource.getConnection());
	}
	
	public static void closeConnection() throws SQLException{
		// Throws NullPointerException if this thread never opened a connection.
		getConnection().close();
		conexoes.set(null);
	}

}
