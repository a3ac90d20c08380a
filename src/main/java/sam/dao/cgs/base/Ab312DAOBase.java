package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab312;

/**
 * Classe Ab312DAOBase
 * Utiliza um objeto cadastro.Ab312 como referência para acesso à base de dados.
 * @see cadastro.Ab312
 * @see sam.orm.Session
 * @see sam.orm.Query 
 */
public class Ab312DAOBase extends RootDAO {
	/**
	 * Retorna a classe VO relacionado ao mapeamento: cadastro.Ab312
	 * @return Retorna a classe VO relacionado ao mapeamento: cadastro.Ab312
	 */
	@Override
	public Class getReferenceClass() {
		return Ab312.class;
	}
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */	
	public Ab312 get(Long id) {
		return this.get(id, true);
	}	
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @param returnNew Indicador de retorno de objeto vazio. "true": Retorna um objeto vazio. "false": Não instancia o objeto e retorna "null" caso não encontre o registro na base de dados.
	 * @return Objeto referenciado
	 */	
	public Ab312 get(Long id, boolean returnNew) {
		// Same as (id != null && id != 0) || !returnNew. With a null or zero id and returnNew
		// true, an unsaved Ab312 is returned.
		if (id != null && id != 0 || !returnNew) {
			try {
				// A false returnNew sends even a null or zero id on to getObject.
				return (Ab312) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}			
		} else {
			return new Ab312();
		}
	}	
	/**
	 * Método load
	 * <p>Faz um lazy load no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */		
	public Ab312 load(Long id) {
		try {
			return (Ab312) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab312", e);
		}
	}	
	/**
	 * Pesquisa único registro através da chave única.
	 * @param cond Condição
	 * @param lin Linha
	 */
	public Ab312 findByUniqueKey(Long cond,Integer lin) {
		// Both key parts are required; a missing one gives null and opens no session.
		if (cond == null) {return null;}
		if (lin == null) {return null;}
		Session session = null;
		try {
			session = this.openSession();
			// Exact match on cond and lin only; no empresa clause is appended here.
			Query query = session.createQuery("Select * From Ab312 ab312 Where " +
						" ab312.ab312cond = :P0 " + 
						" AND " + 
						" ab312.ab312lin = :P1 ");
							
			query.setCacheableQuery(true); 
			query.setParametro("P0",cond);
			query.setParametro("P1",lin);

			return (Ab312) query.getUniqueResult(MultiSQLType.ENTIDADE);
		
		} catch (Exception e) {throw new BancoDadosException("Erro ao localizar registro por chave única. " + "Classe do registro: Ab312", e);
		}finally{ 
			// Always runs, so a failed query still releases its session.
			this.closeSession(session); 
		}
	}
}
