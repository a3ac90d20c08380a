package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab451;

/**
 * DAO base for Ab451 entities; the unique key is the four fields banco, ir, pi and tipo, with no
 * company filter.
 */
public class Ab451DAOBase extends RootDAO {
		
	/**
	 * Retorna a classe de entidade deste DAO.
	 */
	@Override
	public Class getReferenceClass() {
		return Ab451.class;
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab451 get(Long id) {
		return get(id,true);
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab451 get(Long id, boolean createIfEmpty) {
		// A null or zero id with createIfEmpty true gives a new, unsaved Ab451 and skips the
		// database; otherwise getObject runs, even for a null id.
		if ((id != null && id != 0) || !createIfEmpty) {
			try {
				return (Ab451) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException(
						"Erro ao executar a operação get no Banco de Dados", e);
			}
		}

		return new Ab451();
	}
	
	/**
	* Carrega o objeto pela Primary Key. Erros são relançados como BancoDadosException.
	*/
	public Ab451 load(Long id) {
		try {
			return (Ab451) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ab451", e);
		}
	}
	
	/**
	* Carrega o objeto pela chave única
	*/
	public Ab451 findByUniqueKey(Long banco, Integer ir, Integer pi, Integer tipo)
	{
		// All four key parts are required; the first null found returns null, before a session is
		// opened.
		if (banco==null) return null;
		if (ir==null) return null;
		if (pi==null) return null;
		if (tipo==null) return null;
		Session session = null; 
		try { 
			session = this.openSession(); 
			Query query = session.createQuery("Select * From Ab451 ab451 Where "+ 
							" ab451.ab451banco = :P0  AND  ab451.ab451ir = :P1  AND  ab451.ab451pi = :P2  AND  ab451.ab451tipo = :P3 "); 
			// Parameters P0 to P3 must stay in step with the order of the conditions in the query
			// text.
			query.setCacheableQuery(true); 
			query.setParametro("P0",banco); 
			query.setParametro("P1",ir); 
			query.setParametro("P2",pi); 
			query.setParametro("P3",tipo); 
			return (Ab451) query.getUniqueResult(MultiSQLType.ENTIDADE); 
		} catch (Exception e) { 
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab451",e); 
		} finally { 
			closeSession(session); 
		} 	
	}
	
}
