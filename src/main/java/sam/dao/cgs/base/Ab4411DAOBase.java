package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab4411;

/**
 * DAO base for Ab4411 entities; the unique key is ratcc plus nat, without a company filter.
 */
public class Ab4411DAOBase extends RootDAO {
		
	/**
	 * Retorna a classe de entidade deste DAO.
	 */
	@Override
	public Class getReferenceClass() {
		return Ab4411.class;
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab4411 get(Long id) {
		return get(id,true);
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab4411 get(Long id, boolean createIfEmpty) {
		// A null or zero id with createIfEmpty true returns a new, unsaved Ab4411 and skips the
		// database; any other case calls getObject, even with a null id.
		if ((id != null && id != 0) || !createIfEmpty) {
			try {
				return (Ab4411) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException(
						"Erro ao executar a operação get no Banco de Dados", e);
			}
		}

		return new Ab4411();
	}
	
	/**
	* Carrega o objeto pela Primary Key. Erros são relançados como BancoDadosException.
	*/
	public Ab4411 load(Long id) {
		try {
			return (Ab4411) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ab4411", e);
		}
	}
	
	/**
	* Carrega o objeto pela chave única
	*/
	public Ab4411 findByUniqueKey(Long ratcc, Long nat)
	{
		// Each key part is checked before the session opens; a single null returns null.
		if (ratcc==null) return null;
		if (nat==null) return null;
		Session session = null; 
		try { 
			session = this.openSession(); 
			Query query = session.createQuery("Select * From Ab4411 ab4411 Where "+ 
							" ab4411.ab4411ratcc = :P0  AND  ab4411.ab4411nat = :P1 "); 
			query.setCacheableQuery(true); 
			query.setParametro("P0",ratcc); 
			query.setParametro("P1",nat); 
			return (Ab4411) query.getUniqueResult(MultiSQLType.ENTIDADE); 
		} catch (Exception e) { 
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab4411",e); 
		} finally { 
			// Runs on every exit path, so the session is released even when the query throws.
			closeSession(session); 
		} 	
	}
	
}
