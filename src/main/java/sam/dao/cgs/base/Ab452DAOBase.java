package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab452;

/**
 * DAO base for Ab452 entities; the unique key is banco plus codigo, with no company filter.
 */
public class Ab452DAOBase extends RootDAO {
		
	/**
	 * Retorna a classe de entidade deste DAO.
	 */
	@Override
	public Class getReferenceClass() {
		return Ab452.class;
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab452 get(Long id) {
		return get(id,true);
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab452 get(Long id, boolean createIfEmpty) {
		// A null or zero id with createIfEmpty true returns a new, unsaved Ab452 without a query;
		// createIfEmpty false forwards any id, null included, to getObject.
		if ((id != null && id != 0) || !createIfEmpty) {
			try {
				return (Ab452) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException(
						"Erro ao executar a operação get no Banco de Dados", e);
			}
		}

		return new Ab452();
	}
	
	/**
	* Carrega o objeto pela Primary Key. Erros são relançados como BancoDadosException.
	*/
	public Ab452 load(Long id) {
		try {
			return (Ab452) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ab452", e);
		}
	}
	
	/**
	* Carrega o objeto pela chave única
	*/
	public Ab452 findByUniqueKey(Long banco, String codigo)
	{
		// A null banco or codigo returns null without opening a session.
		if (banco==null) return null;
		if (codigo==null) return null;
		Session session = null; 
		try { 
			session = this.openSession(); 
			Query query = session.createQuery("Select * From Ab452 ab452 Where "+ 
							" ab452.ab452banco = :P0  AND  UPPER(ab452.ab452codigo) = UPPER(:P1) "); 
			query.setCacheableQuery(true); 
			query.setParametro("P0",banco); 
			query.setParametro("P1",codigo); 
			return (Ab452) query.getUniqueResult(MultiSQLType.ENTIDADE); 
		} catch (Exception e) { 
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab452",e); 
		} finally { 
			closeSession(session); 
		} 	
	}
	
}
