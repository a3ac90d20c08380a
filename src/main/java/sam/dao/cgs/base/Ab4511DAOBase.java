package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab4511;

/**
 * DAO base for Ab4511 entities; the unique key is param plus codigo, with no company filter.
 */
public class Ab4511DAOBase extends RootDAO {
		
	/**
	 * Retorna a classe de entidade deste DAO.
	 */
	@Override
	public Class getReferenceClass() {
		return Ab4511.class;
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab4511 get(Long id) {
		return get(id,true);
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab4511 get(Long id, boolean createIfEmpty) {
		// A null or zero id with createIfEmpty true returns a new, unsaved Ab4511 without a query;
		// createIfEmpty false passes any id, null included, to getObject.
		if ((id != null && id != 0) || !createIfEmpty) {
			try {
				return (Ab4511) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException(
						"Erro ao executar a operação get no Banco de Dados", e);
			}
		}

		return new Ab4511();
	}
	
	/**
	* Carrega o objeto pela Primary Key. Erros são relançados como BancoDadosException.
	*/
	public Ab4511 load(Long id) {
		try {
			return (Ab4511) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ab4511", e);
		}
	}
	
	/**
	* Carrega o objeto pela chave única
	*/
	public Ab4511 findByUniqueKey(Long param, String codigo)
	{
		// Either key part being null returns null before any session is opened.
		if (param==null) return null;
		if (codigo==null) return null;
		Session session = null; 
		try { 
			session = this.openSession(); 
			Query query = session.createQuery("Select * From Ab4511 ab4511 Where "+ 
							" ab4511.ab4511param = :P0  AND  UPPER(ab4511.ab4511codigo) = UPPER(:P1) "); 
			query.setCacheableQuery(true); 
			query.setParametro("P0",param); 
			query.setParametro("P1",codigo); 
			return (Ab4511) query.getUniqueResult(MultiSQLType.ENTIDADE); 
		} catch (Exception e) { 
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab4511",e); 
		} finally { 
			closeSession(session); 
		} 	
	}
	
}
