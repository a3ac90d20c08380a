package sam.dao.cgs.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab314;

/**
 * Classe Ab314DAOBase
 * Utiliza um objeto cadastro.Ab314 como referência para acesso à base de dados.
 * @see cadastro.Ab314
 * @see sam.orm.Session
 * @see sam.orm.Query 
 */
public class Ab314DAOBase extends RootDAO {
	/**
	 * Retorna a classe VO relacionado ao mapeamento: cadastro.Ab314
	 * @return Retorna a classe VO relacionado ao mapeamento: cadastro.Ab314
	 */
	@Override
	public Class getReferenceClass() {
		return Ab314.class;
	}
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */	
	public Ab314 get(Long id) {
		return this.get(id, true);
	}	
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @param returnNew Indicador de retorno de objeto vazio. "true": Retorna um objeto vazio. "false": Não instancia o objeto e retorna "null" caso não encontre o registro na base de dados.
	 * @return Objeto referenciado
	 */	
	public Ab314 get(Long id, boolean returnNew) {
		// Read as (id non-null and non-zero) or !returnNew. A null or zero id with returnNew true
		// yields an empty Ab314 with no query.
		if (id != null && id != 0 || !returnNew) {
			try {
				// With returnNew false, getObject also receives null or zero ids.
				return (Ab314) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}			
		} else {
			return new Ab314();
		}
	}	
	/**
	 * Método load
	 * <p>Faz um lazy load no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */		
	public Ab314 load(Long id) {
		try {
			return (Ab314) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab314", e);
		}
	}	
	/**
	 * Pesquisa único registro através da chave única.
	 * @param cond Condição
	 * @param dtinicial Data inicial
	 */
	public Ab314 findByUniqueKey(Long cond,Date dtinicial) {
		// A missing cond or dtinicial gives null and no session is opened.
		if (cond == null) {return null;}
		if (dtinicial == null) {return null;}
		Session session = null;
		try {
			session = this.openSession();
			// dtinicial is compared by equality, so a stored time part must match the bound Date
			// exactly.
			Query query = session.createQuery("Select * From Ab314 ab314 Where " +
						" ab314.ab314cond = :P0 " + 
						" AND " + 
						" ab314.ab314dtinicial = :P1 ");
							
			query.setCacheableQuery(true); 
			query.setParametro("P0",cond);
			query.setParametro("P1",dtinicial);

			return (Ab314) query.getUniqueResult(MultiSQLType.ENTIDADE);
		
		} catch (Exception e) {throw new BancoDadosException("Erro ao localizar registro por chave única. " + "Classe do registro: Ab314", e);
		}finally{ 
			// Always runs, so the session is released on both outcomes.
			this.closeSession(session); 
		}
	}
}
