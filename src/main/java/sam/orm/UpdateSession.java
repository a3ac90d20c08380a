package sam.orm;

import java.util.Collection;

import sam.types.EntidadeMultitec;
import sam.types.exception.ForeingKeyConstraintException;
import sam.types.exception.NotNullConstraintException;
import sam.types.exception.ObjectStateException;
import sam.types.exception.UniqueConstraintException;

/**
 * Classe resposavel por envelar classes utilizadas como sessão para realizar posterioemnetos operações de gerenciamento de objetos, bem como consulta de dados
 */
public class UpdateSession extends Session {
	
	/**
	 * Session that also saves, updates and deletes entities. Each operation builds a new Query
	 * bound to this session, so it runs on the shared ConnectionControl and inside whatever
	 * transaction that connection currently holds. Deletes by id take the entity class, which the
	 * Query uses to locate the table.
	 */
	public UpdateSession(ConnectionControl connection){
		super(connection);
	}
	
	/**
	 * Salva uma entidade no Banco de dados
	 * @param entidade
	 * @throws Exception
	 */
	public void executeSave(EntidadeMultitec entidade) throws Exception{
		(new Query(this)).save(entidade);
	}
	
	/**
	 * Atualiza uma entidade no Banco de dados
	 * @param entidade
	 * @throws Exception
	 */
	public void executeUpdate(EntidadeMultitec entidade) throws Exception, ObjectStateException, UniqueConstraintException, ForeingKeyConstraintException, NotNullConstraintException{
		(new Query(this)).update(entidade);
	}
	
	/**
	 * Salva ou atualiza a entidade
	 * @param entidade
	 * @throws Exception
	 */
	public void executeSaveOrUpdate(EntidadeMultitec entidade) throws Exception{
		(new Query(this)).saveOrUpdate(entidade);
	}
	
	/**
	 * Deleta de um entidade do Objeto do Banco e dados
	 * @param entidade
	 * @throws Exception
	 */
	public void executeDelete(EntidadeMultitec entidade) throws Exception{
		(new Query(this)).delete(entidade);
	}
	
	/**
	 * Deleta de um entidade do Objeto do Banco e dados pelo id
	 * @param id
	 * @param classe
	 * @throws Exception
	 */
	public void executeDelete(Long id, Class classe) throws Exception{
		(new Query(this)).delete(id, classe);
	}
	
	/**
	 * Deleta um Collection do Objeto do Banco e dados
	 */
	public void executeDelete(Collection<Long> ids, Class classe) throws Exception {
		(new Query(this)).delete(ids, classe);
	}
}
