package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab39;

/**
 * DAO base for Ab39 entities; the unique key is num plus quita, restricted by the company filter.
 */
public class Ab39DAOBase extends RootDAO {
		
	/**
	 * Retorna a classe de entidade deste DAO.
	 */
	@Override
	public Class getReferenceClass() {
		return Ab39.class;
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab39 get(Long id) {
		return get(id,true);
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab39 get(Long id, boolean createIfEmpty) {
		// For a null or zero id with createIfEmpty true the result is a fresh, unsaved Ab39; only
		// otherwise is the database read, even for a null id.
		if ((id != null && id != 0) || !createIfEmpty) {
			try {
				return (Ab39) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException(
						"Erro ao executar a operação get no Banco de Dados", e);
			}
		}

		return new Ab39();
	}
	
	/**
	* Carrega o objeto pela Primary Key. Erros são relançados como BancoDadosException.
	*/
	public Ab39 load(Long id) {
		try {
			return (Ab39) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ab39", e);
		}
	}
	
	/**
	* Carrega o objeto pela chave única
	*/
	public Ab39 findByUniqueKey(Integer num, Integer quita)
	{
		// Both key parts are required; either being null returns null and no session is opened.
		if (num==null) return null;
		if (quita==null) return null;
		Session session = null; 
		try { 
			session = this.openSession(); 
			Query query = session.createQuery("Select * From Ab39 ab39 Where "+ 
							" ab39.ab39num = :P0  AND  ab39.ab39quita = :P1 "+getWhereEmpresa("AND")); 
			query.setCacheableQuery(true); 
			query.setParametro("P0",num); 
			query.setParametro("P1",quita); 
			return (Ab39) query.getUniqueResult(MultiSQLType.ENTIDADE); 
		} catch (Exception e) { 
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab39",e); 
		} finally { 
			// Closing here covers the exception path too, so a failed query does not leave the
			// session open.
			closeSession(session); 
		} 	
	}
	
}
