package sam.orm;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.types.CampoDoIndice;
import sam.types.Indice;
import sam.types.MultiSQLType;
import sam.types.exception.MultiOrmException;

/**
 * Session bound to one shared ConnectionControl. It tracks whether this instance opened the
 * transaction, so commit and close only end transactions it began. The list of provisional tables
 * is held by the ConnectionControl, so it is shared by every Session on that connection.
 */
public class Session implements Transaction {

	// Atributos
	private boolean transactionOpenedForThis;
	private Long transactionOwner;
	private ConnectionControl connection;

	// Lista de todas as tabelas privisórias criadas para serem excluidas no fechamento da Sessão
	private List<String> tabelasProvisoriasCriadas;

	// Constatores
	protected Session(ConnectionControl connection) {
		this.connection = connection;
		this.tabelasProvisoriasCriadas = connection.tabelasProvisoriasCriadas;
	}

	// Métods Públicos

	/**
	 * Cria uma Query
	 * 
	 * @param String
	 *            SQL - String SQL a ser executada
	 * @return Query - A Query montada
	 */
	public Query createQuery(String SQL) {
		return new Query(SQL, this);
	}

	public void beginTransaction() {
		// The owner token is the hash code plus the current millis. It is passed to the connection
		// so a nested beginTransaction from another session does not become the owner.
		transactionOwner = this.hashCode()
				+ System.currentTimeMillis();
		// False when the connection already had a transaction open for another owner. In that case
		// commit() and close() leave that transaction alone.
		transactionOpenedForThis = this.connection
				.beginTransaction(this.transactionOwner);
	}

	public void commit() {
		// Provisional tables must be dropped before the flag is tested or cleared.
		// dropAllTabelasProvisorias only acts while transactionOpenedForThis is still true.
		this.dropAllTabelasProvisorias();
		if (!transactionOpenedForThis)
			return;
		connection.commit(transactionOwner);
		transactionOpenedForThis = false;
	}

	public boolean forceTransactionCommit() {
		boolean wasOpened = false;
		// Drops run while the flag is still set. The flag is cleared only after the forced commit.
		this.dropAllTabelasProvisorias();
		if (connection.isTransactionOpened()) {
			wasOpened = true;
		}
		// This commits whatever transaction the connection holds, regardless of owner. The return
		// value tells whether one was actually open.
		connection.forceCommit();
		transactionOpenedForThis = false;
		return wasOpened;
	}

	public void rollback() {
		// Drops first, then rolls back the whole connection, whoever opened it.
		try {
			this.dropAllTabelasProvisorias();
		} finally {
			connection.rollback();
			transactionOpenedForThis = false;
		}
	}

	public void close() {
		// Close only rolls back a transaction this session opened. Otherwise it does nothing.
		if (transactionOpenedForThis)
			rollback();
	}

	public DatabaseMetaData getDataBaseMetaData() throws SQLException {
		return connection.getConnection().getMetaData();
	}

	public ConnectionControl getConnection() {
		return connection;
	}

	/**
	 * Criação de uma tabela provisória. A tabela é criada DENTRO da transação,
	 * porém ela é dropada quando a transação terminar pelo Commit, Rollback ou
	 * FoceCommit
	 * 
	 * @param nome
	 *            - Nome da Tabela de dados
	 * @param fields
	 *            - Informações sobre os campos da Tabela
	 * @return - String com o nome da Tabela de dados criada
	 * @throws Exception
	 */
	public String criaTabelaProvisoria(String nome, DBColumn[] fields)
			throws Exception {

		try {
			// Provisional tables are created inside the transaction. Without one, they could never
			// be dropped by commit or rollback.
			if (!connection.isTransactionOpened())
				throw new MultiOrmException(
						"Não é permitido a criação de tabelas provisória sem uma transação ativa com o Banco de Dados");

			// The name gets a prefix and the creation time, so "X" becomes "PR_X_1700000000000".
			// traduzUpdate relies on the "PR_" prefix to skip version increments.
			nome = "PR_" + nome + "_" + System.currentTimeMillis();

			// Criando SQL de criação
			StringBuilder SQL = new StringBuilder("CREATE TABLE ");
			SQL.append(nome).append(" (");
			int n = 0;
			for (DBColumn column : fields) {
				if (n > 0)
					SQL.append(", ");
				// Each column renders its own DDL through the dialect of the global session
				// factory. Columns are joined with ", ".
				SQL.append(column.getCodigoCriacao(RootDAO.sessionFactory
						.getDbDialect()));
				n++;
			}

			SQL.append(")");

			// Criando a tabela provisória
			this.createQuery(SQL.toString()).executeUpdate();

			// Criando a chave
			String _SQL = this.criaChave(nome, fields);
			// A null result means no column is marked as key, so no index is created.
			if (_SQL != null)
				this.createQuery(_SQL).executeUpdate();

			// Adicionando a lista de tabelas provisórias
			if (tabelasProvisoriasCriadas == null)
				tabelasProvisoriasCriadas = new ArrayList<String>();

			// The name is recorded only after both statements succeed, so a failed creation is
			// never queued for dropping.
			tabelasProvisoriasCriadas.add(nome);

			return nome;

		} catch (Exception e) {
			// Any failure rolls back the connection and rethrows the original exception.
			this.rollback();
			throw e;
		}
	}

	/**
	 * Apagar a tabela provisória
	 * 
	 * @param nomeTabela
	 * @throws Exception
	 */
	public void dropTabelaProvisoria(String nomeTabela) throws Exception {

		try {
			// The name leaves the tracking list before the DROP runs, so it is not dropped again
			// at commit or rollback even if this DROP fails.
			if (tabelasProvisoriasCriadas != null)
				tabelasProvisoriasCriadas.remove(nomeTabela);

			// Executando o SQL de exclusão da tabela
			this.createQuery("DROP TABLE " + nomeTabela).executeUpdate();
		} catch (Exception e) {
			this.rollback();
			throw e;
		}
	}

	/**
	 * Executa o drop em todas as tabelas provisórias que porventura esteja
	 * criada e que não tenah sido excluida
	 */
	private void dropAllTabelasProvisorias() {

		// Only acts when this session owns the transaction. Otherwise the tables stay in the
		// shared list.
		if (tabelasProvisoriasCriadas != null && tabelasProvisoriasCriadas.size() > 0
				&& this.transactionOpenedForThis) {
			// Walks backwards because each entry is removed inside the loop.
			for (int n = tabelasProvisoriasCriadas.size() - 1; n >= 0; n--) {
				String nome = tabelasProvisoriasCriadas.get(n);
				try {
					tabelasProvisoriasCriadas.remove(nome);

					// Verificando se a tabela ainda existe no Banco de Dados
					Query q = this.createQuery("SELECT COUNT(*) FROM " + nome);

					try {
						// The COUNT query only probes whether the table exists. An exception means
						// it is already gone and the DROP is skipped.
						q.getUniqueResult(MultiSQLType.LONG);
					} catch (Exception e) {
						// Se caiu aqui é sinal que a tabela já foi excluida
						continue;
					}

					// Executando o SQL de exclusão da tabela
					this.createQuery("DROP TABLE " + nome).executeUpdate();
				} catch (Exception e) {
					// The first failed DROP aborts the loop. Entries not yet reached stay in the
					// list.
					throw new BancoDadosException(
							"Erro excluir as tabelas provisórias utilizadas pelo sistema",
							e);
				}
			}
		}
	}

	/**
	 * Cria a chave
	 * 
	 * @param nome
	 * @param fields
	 * @return
	 */
	private String criaChave(String nome, DBColumn[] fields) {

		// Obtendo os camopos dá chave
		List campos = new ArrayList();
		for (DBColumn column : fields) {
			CampoDoIndice campo = new CampoDoIndice();
			campo.setNome(column.getNome());
			campo.setTabela(nome);

			// Every column gets a CampoDoIndice, but only key columns are kept.
			if (column.isChave()) {
				campos.add(campo);
			}
		}

		if (campos.size() == 0)
			return null;

		// Criando o índice
		Indice indice = new Indice();
		// The index name is the table name plus "_MK", for example "PR_X_1700000000000_MK". Its
		// type is 2.
		indice.setNome(nome + "_MK");
		indice.setTipo(2);
		indice.setCampos(campos);

		return RootDAO.sessionFactory.getDbDialect().criaIndice(indice);
	}

}
