package sam.orm;

/**
 * Interface que implementa o gerenciamento da conexão com o Banco de dados
 */
public interface Transaction {

	/**
	 * Inicia uma transação com o banco de dados (Se a mesma não estiver já ativada)
	 */
	public void beginTransaction();

	/**
	 * realiza o commit da transação
	 */
	public void commit();

	/**
	 * Da rollakc na transação
	 */
	public void rollback();

	/**
	 * Fecha a sessão
	 */
	public void close();
}
