package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab40;

/**
 * DAO base for Ab40 entities, looked up by codigo limited to the current company.
 */
public class Ab40DAOBase extends RootDAO {
		
	/**
	 * Retorna a classe de entidade deste DAO.
	 */
	@Override
	public Class getReferenceClass() {
		return Ab40.class;
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab40 get(Long id) {
		return get(id,true);
	}
	
	/**
	* Carrega o objeto pela Primary Key. Se o parâmetro de criar quando nulo for verdadeiro, será instanciado um objeto vazio. 
	*/
	public Ab40 get(Long id, boolean createIfEmpty) {
		// With createIfEmpty true, a null or zero id produces a new, unsaved Ab40 and no database
		// access; otherwise the lookup runs even for a null id.
		if ((id != null && id != 0) || !createIfEmpty) {
			try {
				return (Ab40) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException(
						"Erro ao executar a operação get no Banco de Dados", e);
			}
		}

		return new Ab40();
	}
	
	/**
	* Carrega o objeto pela Primary Key. Erros são relançados como BancoDadosException.
	*/
	public Ab40 load(Long id) {
		try {
			return (Ab40) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ab40", e);
		}
	}
	
	/**
	* Carrega o objeto pela chave única
	*/
	public Ab40 findByUniqueKey(String codigo)
	{
		// A null codigo yields null immediately, without opening a session.
		if (codigo==null) return null;
		Session session = null; 
		try { 
			session = this.openSession(); 
			Query query = session.createQuery("Select * From Ab40 ab40 Where "+ 
							" UPPER(ab40.ab40codigo) = UPPER(:P0) "+getWhereEmpresa("AND")); 
			query.setCacheableQuery(true); 
			query.setParametro("P0",codigo); 
			return (Ab40) query.getUniqueResult(MultiSQLType.ENTIDADE); 
		} catch (Exception e) { 
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab40",e); 
		} finally { 
			closeSession(session); 
		} 	
	}
	
	
}
