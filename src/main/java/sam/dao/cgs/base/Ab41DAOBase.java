package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab41;

/**
 * DAO base for Ab41 entities, looked up by codigo within the company filter.
 */
public class Ab41DAOBase extends RootDAO {
		
	/**
	 * Retorna a classe de entidade deste DAO.
	 */
	@Override
	public Class getReferenceClass() {
		return Ab41.class;
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab41 get(Long id) {
		return get(id,true);
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab41 get(Long id, boolean createIfEmpty) {
		// A null or zero id with createIfEmpty true gives a new, unsaved Ab41 with no query;
		// createIfEmpty false forwards any id, null included, to getObject.
		if ((id != null && id != 0) || !createIfEmpty) {
			try {
				return (Ab41) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException(
						"Erro ao executar a operação get no Banco de Dados", e);
			}
		}

		return new Ab41();
	}
	
	/**
	* Carrega o objeto pela Primary Key. Erros são relançados como BancoDadosException.
	*/
	public Ab41 load(Long id) {
		try {
			return (Ab41) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ab41", e);
		}
	}
	
	/**
	* Carrega o objeto pela chave única
	*/
	public Ab41 findByUniqueKey(String codigo)
	{
		// A null codigo returns null without a session being opened.
		if (codigo==null) return null;
		Session session = null; 
		try { 
			session = this.openSession(); 
			Query query = session.createQuery("Select * From Ab41 ab41 Where "+ 
							" UPPER(ab41.ab41codigo) = UPPER(:P0) "+getWhereEmpresa("AND")); 
			query.setCacheableQuery(true); 
			query.setParametro("P0",codigo); 
			return (Ab41) query.getUniqueResult(MultiSQLType.ENTIDADE); 
		} catch (Exception e) { 
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab41",e); 
		} finally { 
			closeSession(session); 
		} 	
	}
	
}
