package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab441;

/**
 * DAO base for Ab441 entities; the unique key is rateio plus cc, with no company filter.
 */
public class Ab441DAOBase extends RootDAO {
		
	/**
	 * Retorna a classe de entidade deste DAO.
	 */
	@Override
	public Class getReferenceClass() {
		return Ab441.class;
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab441 get(Long id) {
		return get(id,true);
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab441 get(Long id, boolean createIfEmpty) {
		// A null or zero id with createIfEmpty true builds a new, unsaved Ab441 without a query;
		// createIfEmpty false reaches getObject even for a null id.
		if ((id != null && id != 0) || !createIfEmpty) {
			try {
				return (Ab441) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException(
						"Erro ao executar a operação get no Banco de Dados", e);
			}
		}

		return new Ab441();
	}
	
	/**
	* Carrega o objeto pela Primary Key. Erros são relançados como BancoDadosException.
	*/
	public Ab441 load(Long id) {
		try {
			return (Ab441) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ab441", e);
		}
	}
	
	/**
	* Carrega o objeto pela chave única
	*/
	public Ab441 findByUniqueKey(Long rateio, Long cc)
	{
		// Both rateio and cc must be non-null; otherwise null is returned before a session exists.
		if (rateio==null) return null;
		if (cc==null) return null;
		Session session = null; 
		try { 
			session = this.openSession(); 
			Query query = session.createQuery("Select * From Ab441 ab441 Where "+ 
							" ab441.ab441rateio = :P0  AND  ab441.ab441cc = :P1 "); 
			query.setCacheableQuery(true); 
			query.setParametro("P0",rateio); 
			query.setParametro("P1",cc); 
			return (Ab441) query.getUniqueResult(MultiSQLType.ENTIDADE); 
		} catch (Exception e) { 
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab441",e); 
		} finally { 
			// Releases the session on both the normal and the exception path.
			closeSession(session); 
		} 	
	}
	
}
