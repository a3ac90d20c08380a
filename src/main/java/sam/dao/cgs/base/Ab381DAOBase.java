package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab381;

/**
 * DAO base for Ab381 entities; the unique key here is the pair fp and parc, with no company filter
 * added.
 */
public class Ab381DAOBase extends RootDAO {
		
	/**
	 * Retorna a classe de entidade deste DAO.
	 */
	@Override
	public Class getReferenceClass() {
		return Ab381.class;
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab381 get(Long id) {
		return get(id,true);
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab381 get(Long id, boolean createIfEmpty) {
		// A null or zero id with createIfEmpty true skips the database and yields a new, unsaved
		// Ab381; with createIfEmpty false even a null id goes to getObject.
		if ((id != null && id != 0) || !createIfEmpty) {
			try {
				return (Ab381) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException(
						"Erro ao executar a operação get no Banco de Dados", e);
			}
		}

		return new Ab381();
	}
	
	/**
	* Carrega o objeto pela Primary Key. Erros são relançados como BancoDadosException.
	*/
	public Ab381 load(Long id) {
		try {
			return (Ab381) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ab381", e);
		}
	}
	
	/**
	* Carrega o objeto pela chave única
	*/
	public Ab381 findByUniqueKey(Long fp, Integer parc)
	{
		// Any null key part returns null before a session is opened, so a partial key never
		// reaches the query.
		if (fp==null) return null;
		if (parc==null) return null;
		Session session = null; 
		try { 
			session = this.openSession(); 
			Query query = session.createQuery("Select * From Ab381 ab381 Where "+ 
							" ab381.ab381fp = :P0  AND  ab381.ab381parc = :P1 "); 
			query.setCacheableQuery(true); 
			query.setParametro("P0",fp); 
			query.setParametro("P1",parc); 
			return (Ab381) query.getUniqueResult(MultiSQLType.ENTIDADE); 
		} catch (Exception e) { 
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab381",e); 
		} finally { 
			// Runs on both success and failure, so the session opened above is always released.
			closeSession(session); 
		} 	
	}
	
}
