/*
 * Base for session factories: the constructor keeps the connection settings and picks a database
 * dialect from their vendor string, and subclasses supply sessions, update sessions, read-only
 * connections and shutdown. Both values are set once during construction and exposed through
 * getters.
 */
package sam.orm;

import java.sql.Connection;
import java.sql.SQLException;

import sam.orm.db.dialect.DBDialect;
import sam.orm.db.dialect.OracleDialect;
import sam.orm.db.dialect.PostgreDialect;
import sam.orm.db.dialect.SQLServerDialect;
import sam.types.ConnectionBroken;
import sam.types.exception.MultiOrmException;

/**
 * Classe base para fabricacao de sessoes Multi-ORM NÃO USE ESTA CLASSE DIRETAMENTE
 *
 */
public abstract class AbstractSessionFactory {
	
	/**
	 * O Dialeto é somente de leitura
	 */
	protected DBDialect dbDialect;
	
	/**
	 * Connection settings passed to the constructor; their vendor string decides the dialect.
	 */
	protected ConnectionBroken ini;
	
	public abstract Session openSession() throws SQLException;
	public abstract UpdateSession openUpdateSession() throws SQLException;
	public abstract Connection obterConexaoSomenteLeitura() throws SQLException;
	public abstract void finalizar();
	
	protected AbstractSessionFactory(ConnectionBroken ini){
		this.ini = ini;
		// Runs during construction, so an unsupported vendor throws MultiOrmException and no
		// factory is created; a null vendor throws NullPointerException from equalsIgnoreCase.
		dbDialect = getDbDialectByVendor(ini.getVendor());
		
	}
		
	public DBDialect getDbDialect(){
		return dbDialect;
	}
	
	public ConnectionBroken getConnectionBroken(){
		return ini;
	}
	
	private DBDialect getDbDialectByVendor(String vendor) {
		// Matching ignores case, so "postgre", "ORACLE" or "sqlserver" are accepted, and each call
		// builds a new dialect instance.
		if (vendor.equalsIgnoreCase("Postgre"))
			return new PostgreDialect();
		else if (vendor.equalsIgnoreCase("Oracle"))
			return new OracleDialect();
		else if (vendor.equalsIgnoreCase("SQLServer"))
			return new SQLServerDialect();
		else
			throw new MultiOrmException("O sistema não está preparado para traduzir funções do banco " + vendor);
	}
	
}
