package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab38;

/**
 * DAO base for Ab38 entities, looked up by codigo within the current company filter.
 */
public class Ab38DAOBase extends RootDAO {
		
	/**
	 * Retorna a classe de entidade deste DAO.
	 */
	@Override
	public Class getReferenceClass() {
		return Ab38.class;
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab38 get(Long id) {
		return get(id,true);
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab38 get(Long id, boolean createIfEmpty) {
		// A null or zero id with createIfEmpty true returns a new, unsaved Ab38 without touching
		// the database; createIfEmpty false sends any id, null included, to getObject.
		if ((id != null && id != 0) || !createIfEmpty) {
			try {
				return (Ab38) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException(
						"Erro ao executar a operação get no Banco de Dados", e);
			}
		}

		return new Ab38();
	}
	
	/**
	* Carrega o objeto pela Primary Key. Erros são relançados como BancoDadosException.
	*/
	public Ab38 load(Long id) {
		try {
			return (Ab38) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ab38", e);
		}
	}
	
	/**
	* Carrega o objeto pela chave única
	*/
	public Ab38 findByUniqueKey(String codigo)
	{
		// A null codigo returns null without opening a session.
		if (codigo==null) return null;
		Session session = null; 
		try { 
			session = this.openSession(); 
			Query query = session.createQuery("Select * From Ab38 ab38 Where "+ 
							" UPPER(ab38.ab38codigo) = UPPER(:P0) "+getWhereEmpresa("AND")); 
			query.setCacheableQuery(true); 
			query.setParametro("P0",codigo); 
			return (Ab38) query.getUniqueResult(MultiSQLType.ENTIDADE); 
		} catch (Exception e) { 
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab38",e); 
		} finally { 
			closeSession(session); 
		} 	
	}
	
}
