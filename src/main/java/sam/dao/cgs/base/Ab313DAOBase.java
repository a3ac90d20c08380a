package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab313;

/**
 * Classe Ab313DAOBase
 * Utiliza um objeto cadastro.Ab313 como referência para acesso à base de dados.
 * @see cadastro.Ab313
 * @see sam.orm.Session
 * @see sam.orm.Query 
 */
public class Ab313DAOBase extends RootDAO {
	/**
	 * Retorna a classe VO relacionado ao mapeamento: cadastro.Ab313
	 * @return Retorna a classe VO relacionado ao mapeamento: cadastro.Ab313
	 */
	@Override
	public Class getReferenceClass() {
		return Ab313.class;
	}
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */	
	public Ab313 get(Long id) {
		return this.get(id, true);
	}	
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @param returnNew Indicador de retorno de objeto vazio. "true": Retorna um objeto vazio. "false": Não instancia o objeto e retorna "null" caso não encontre o registro na base de dados.
	 * @return Objeto referenciado
	 */	
	public Ab313 get(Long id, boolean returnNew) {
		// && takes precedence over ||. A null or zero id with returnNew true gives a new Ab313 and
		// makes no database call.
		if (id != null && id != 0 || !returnNew) {
			try {
				// If returnNew is false, a null or zero id is still passed to getObject.
				return (Ab313) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}			
		} else {
			return new Ab313();
		}
	}	
	/**
	 * Método load
	 * <p>Faz um lazy load no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */		
	public Ab313 load(Long id) {
		try {
			return (Ab313) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab313", e);
		}
	}	
	/**
	 * Pesquisa único registro através da chave única.
	 * @param cond Condição
	 * @param ref Número Referência
	 */
	public Ab313 findByUniqueKey(Long cond,Integer ref) {
		// A null cond or ref returns null straight away, before any session exists.
		if (cond == null) {return null;}
		if (ref == null) {return null;}
		Session session = null;
		try {
			session = this.openSession();
			// The pair cond and ref is compared exactly, and no empresa filter is added.
			Query query = session.createQuery("Select * From Ab313 ab313 Where " +
						" ab313.ab313cond = :P0 " + 
						" AND " + 
						" ab313.ab313ref = :P1 ");
							
			query.setCacheableQuery(true); 
			query.setParametro("P0",cond);
			query.setParametro("P1",ref);

			return (Ab313) query.getUniqueResult(MultiSQLType.ENTIDADE);
		
		} catch (Exception e) {throw new BancoDadosException("Erro ao localizar registro por chave única. " + "Classe do registro: Ab313", e);
		}finally{ 
			// The session is closed whether the lookup succeeds or throws.
			this.closeSession(session); 
		}
	}
}
