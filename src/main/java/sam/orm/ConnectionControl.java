/*
 * Wraps one JDBC connection and tracks who opened its current transaction. beginTransaction turns
 * autocommit off and records an owner id, and commit finishes the transaction only for that same
 * owner; forceCommit and rollback end it for any caller and restore autocommit. Entities
 * registered as inserted are reset after a rollback so they can be inserted again. Every
 * prepareStatement overload logs the SQL and then checks that the logged user's stored
 * registration time still matches the one held by the system variables. A static clock shared by
 * all instances limits that check's query to at most once per minute, and a mismatch throws
 * LicencaException.
 */
package sam.orm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

import sam.kernel.exceptions.LicencaException;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.types.EntidadeMultitec;
import sam.types.exception.MultiOrmException;
import sam.vo.VariaveisDoSistemaVO;

/**
 * Classe que provê controle da connection e de suas transações
 *
 */
public class ConnectionControl {
	
	private static Logger log = Logger.getLogger(ConnectionControl.class);
	
	/**
	 * Static flag shared by all instances; when true, every prepared SQL string is also printed to
	 * standard output.
	 */
	public static boolean SHOW_SQL = false;
	
	/**
	 * Milliseconds between session checks; 60000 ms is one minute.
	 */
	private static final long INTERVALO_VERIFICACAO_LICENCA = 60000;
	
	/**
	 * Cached id of the logged user, read once from the system variables and cleared by
	 * reiniciaValidacaoDeLicenca.
	 */
	private static Long idUsuarioLogado;
	private static boolean isExpirada;
	
	protected Connection connection;
	/**
	 * Id of the caller that began the open transaction; null means no transaction was begun
	 * through this object.
	 */
	private Long transactionOwner;
	/**
	 * Filled only when Query.isClearVOInRollbackConnection is set, and emptied on commit or
	 * rollback.
	 */
	private List<EntidadeMultitec> entidadesInserted = new ArrayList<EntidadeMultitec>();
	// Tabelas provisórias criadas pelas sessões desta conexão, excluídas no fechamento da transação
	List<String> tabelasProvisoriasCriadas = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Static time of the last session check, shared by every instance and starting at class load,
	 * so the first check comes one minute after loading.
	 */
	private static long time = System.currentTimeMillis();
	
	public ConnectionControl(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}
	
	public void setConnection(Connection connection){
		this.connection = connection;
	}

	/**
	 * Returns false without touching the connection when an owner is already recorded, so nested
	 * callers can tell they did not open the transaction. If no owner is recorded but autocommit
	 * is already off, it throws instead. Any failure, including that one, is rethrown wrapped in a
	 * new MultiOrmException.
	 */
	public synchronized boolean beginTransaction(Long transactionOwner) {
		try {
			if (this.transactionOwner!=null)
				return false;
			
			if (connection.getAutoCommit() == false)
				throw new MultiOrmException("Transação já está iniciada");
			
			connection.setAutoCommit(false);
			this.transactionOwner = transactionOwner;			
			log.debug("TRANSAÇÃO ABERTA");
			return true;
		} catch (Exception e) {
			throw new MultiOrmException("Erro ao iniciar uma transação no Banco de Dados", e);
		}
	}

	public synchronized void rollback() {
		try {
			
			//Se há entidades inseridas, permite re-usar as inserções
			if (entidadesInserted != null && entidadesInserted.size() > 0){
				// Version goes back to 1 and id to null so the same objects can be inserted again
				// after the rollback.
				for (EntidadeMultitec entidade : entidadesInserted){
					entidade.ormSetValorVersao(1);
					entidade.ormSetValorId(null);
				}
				entidadesInserted.clear();
			}
			
			this.transactionOwner = null;
		} catch (Exception e) {
			throw new MultiOrmException("Erro ao cancelar uma transação no Banco de Dados", e);
		} finally  {
			try {
				// The database rollback sits in finally so it runs even if resetting the entities
				// fails. Autocommit is then restored in a nested finally that ignores its own
				// errors, so the connection leaves in autocommit mode.
				if (connection.getAutoCommit() == false) {
					connection.rollback();
					log.debug("ROLLBACK EFETUADO");
				}			
			} catch (Exception e) {
				throw new MultiOrmException("Erro ao cancelar uma transação no Banco de Dados", e);
			} finally {				
				try {
					connection.setAutoCommit(true);
				} catch (Exception e) {
				}
			}
		}
	}
	
	/**
	 * Tenta fazer um commit. Somente executa caso a origem da abertura for igual a origem atual
	 * @param dono
	 * @return Se o commit foi possivel
	 */
	public synchronized boolean commit(Long dono){		
		// dono must not be null, since equals is called on it. Example: a transaction begun with
		// owner 5 is committed by commit(5), while commit(7) returns false and leaves it open.
		if (dono.equals(transactionOwner)){
			forceCommit();
			return true;
		}else
			return false;		
	}
	
	/**
	 * Executa commit independentemente de sua origem.
	 */
	public synchronized void forceCommit(){
		
		try {
			// When autocommit is already on there is nothing to commit, but the inserted-entity
			// list and the owner are still cleared. The inner finally restores autocommit even
			// when commit throws.
			if (connection.getAutoCommit() == false) {
				try {
					log.debug("COMMIT EFETUADO");
					connection.commit();
				} finally {
					connection.setAutoCommit(true);
				}
			}

			// Limpa o cache de entidades inseridas
			try {
				entidadesInserted.clear();
			} catch (Exception e) {
			}

			this.transactionOwner = null;
		} catch (Exception e) {
			throw new MultiOrmException("Erro ao commitar uma transação no Banco de Dados", e);
		}

	}

	public synchronized boolean isTransactionOpened() {
		return transactionOwner!=null;
	}

	public PreparedStatement prepareStatement(String sql) throws SQLException{
		if (log.isDebugEnabled())
			log.debug("SQL Criada: " + sql);
		
		if (SHOW_SQL)
			System.out.println(sql);
		
		// Runs before the statement is created, so an ended session stops the SQL from being
		// prepared.
		verificaLicenca();
		
		return this.connection.prepareStatement(sql);
	}


	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException{
		if (log.isDebugEnabled())
			log.debug("SQL Criada: " + sql);
		
		if (SHOW_SQL)
			System.out.println(sql);
		
		verificaLicenca();
		
		return this.connection.prepareStatement(sql, autoGeneratedKeys);
	}

	public PreparedStatement prepareStatement(String sql, int tipoResultSet, int concorrencia) throws SQLException{
		if (log.isDebugEnabled())
			log.debug("SQL Criada: " + sql);
		
		if (SHOW_SQL)
			System.out.println(sql);
		
		verificaLicenca();
		
		return this.connection.prepareStatement(sql, tipoResultSet, concorrencia);
	}
	
	// Verifica periodicamente se a sessão do usuário logado ainda é válida
	private void verificaLicenca(){
		try {
			// With the 60000 interval, a call 59 s after the last check returns at once, and a
			// call 61 s after it runs the query.
			if (System.currentTimeMillis() > time + INTERVALO_VERIFICACAO_LICENCA){
				
				if (idUsuarioLogado == null){					
					// With no user logged in, it returns before time is reset, so the check is
					// retried on every later call until a user exists.
					if (VariaveisDoSistemaVO.getInstance().getUsuarioLogado() == null)
						return;									
										
					idUsuarioLogado = VariaveisDoSistemaVO.getInstance().getUsuarioLogado().getAa30id();
				}
					
				time = System.currentTimeMillis();					
				
				// Uses the raw connection rather than this class's prepareStatement, so the check
				// does not call itself again.
				ResultSet rs = connection.prepareStatement("SELECT aa30dtcad FROM Aa30 WHERE aa30id = " + idUsuarioLogado).executeQuery();
				// If the user row is missing, reading the column afterwards throws SQLException,
				// which surfaces as MultitecRuntimeException.
				rs.next();
				
				Long dataCadastro = rs.getLong("aa30dtcad");
				
				// Any registration time other than the one held by VariaveisDoSistemaVO marks the
				// session expired and throws LicencaException.
				if (dataCadastro!=null && dataCadastro.equals(VariaveisDoSistemaVO.getInstance().getTime()))
					return;
				else{
					isExpirada = true;
					throw new LicencaException("Esta sessão foi desconectada.");					
				}
				
			}else
				return;
			
		} catch (LicencaException e) {
			// LicencaException is rethrown unchanged so callers can tell an ended session from a
			// database error, which is wrapped in MultitecRuntimeException.
			throw e;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao validar sessão logada do cliente", e);
		}
	}
	
	/**
	 * Reinicia a verificação de liberação da licença.
	 */
	public static void reiniciaValidacaoDeLicenca(){
		// Clears the cached user id so the next check reads the logged user again; the check clock
		// is not reset.
		isExpirada = false;
		idUsuarioLogado = null;
	}

	public void addEntidadeInserted(EntidadeMultitec entidade) {
		// Registra a entidade para ser restaurada em caso de rollback
		if (Query.isClearVOInRollbackConnection) {
			entidadesInserted.add(entidade);
		}
	}
	
}
