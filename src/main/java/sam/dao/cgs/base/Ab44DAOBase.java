package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab44;

/**
 * DAO base for Ab44 entities, looked up by codigo within the current company.
 */
public class Ab44DAOBase extends RootDAO {
		
	/**
	 * Retorna a classe de entidade deste DAO.
	 */
	@Override
	public Class getReferenceClass() {
		return Ab44.class;
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab44 get(Long id) {
		return get(id,true);
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab44 get(Long id, boolean createIfEmpty) {
		// With createIfEmpty true, a null or zero id yields a new, unsaved Ab44 and no database
		// read; otherwise getObject runs, even for a null id.
		if ((id != null && id != 0) || !createIfEmpty) {
			try {
				return (Ab44) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException(
						"Erro ao executar a operação get no Banco de Dados", e);
			}
		}

		return new Ab44();
	}
	
	/**
	* Carrega o objeto pela Primary Key. Erros são relançados como BancoDadosException.
	*/
	public Ab44 load(Long id) {
		try {
			return (Ab44) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ab44", e);
		}
	}
	
	/**
	* Carrega o objeto pela chave única
	*/
	public Ab44 findByUniqueKey(String codigo)
	{
		// A null codigo returns null without opening a session.
		if (codigo==null) return null;
		Session session = null; 
		try { 
			session = this.openSession(); 
			Query query = session.createQuery("Select * From Ab44 ab44 Where "+ 
							" UPPER(ab44.ab44codigo) = UPPER(:P0) "+getWhereEmpresa("AND")); 
			query.setCacheableQuery(true); 
			query.setParametro("P0",codigo); 
			return (Ab44) query.getUniqueResult(MultiSQLType.ENTIDADE); 
		} catch (Exception e) { 
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab44",e); 
		} finally { 
			closeSession(session); 
		} 	
	}
	
}
