package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab331;

/**
 * Classe Ab331DAOBase
 * Utiliza um objeto cadastro.Ab331 como referência para acesso à base de dados.
 * @see cadastro.Ab331
 * @see sam.orm.Session
 * @see sam.orm.Query 
 */
public class Ab331DAOBase extends RootDAO {
	/**
	 * Retorna a classe VO relacionado ao mapeamento: cadastro.Ab331
	 * @return Retorna a classe VO relacionado ao mapeamento: cadastro.Ab331
	 */
	@Override
	public Class getReferenceClass() {
		return Ab331.class;
	}
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */	
	public Ab331 get(Long id) {
		return this.get(id, true);
	}	
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @param returnNew Indicador de retorno de objeto vazio. "true": Retorna um objeto vazio. "false": Não instancia o objeto e retorna "null" caso não encontre o registro na base de dados.
	 * @return Objeto referenciado
	 */	
	public Ab331 get(Long id, boolean returnNew) {
		// Evaluates as (id != null && id != 0) || !returnNew. A null or zero id with returnNew
		// true returns a new Ab331 with no database access.
		if (id != null && id != 0 || !returnNew) {
			try {
				// When returnNew is false, a null or zero id is sent to getObject too.
				return (Ab331) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}			
		} else {
			return new Ab331();
		}
	}	
	/**
	 * Método load
	 * <p>Faz um lazy load no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */		
	public Ab331 load(Long id) {
		try {
			return (Ab331) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab331", e);
		}
	}	
	/**
	 * Pesquisa único registro através da chave única.
	 * @param taxavar Taxa Variável
	 * @param lin Linha
	 */
	public Ab331 findByUniqueKey(Long taxavar,Integer lin) {
		// Both taxavar and lin must be present, or null is returned before any session.
		if (taxavar == null) {return null;}
		if (lin == null) {return null;}
		Session session = null;
		try {
			session = this.openSession();
			// Exact match on the two numeric columns, with no empresa filter.
			Query query = session.createQuery("Select * From Ab331 ab331 Where " +
						" ab331.ab331taxavar = :P0 " + 
						" AND " + 
						" ab331.ab331lin = :P1 ");
							
			query.setCacheableQuery(true); 
			query.setParametro("P0",taxavar);
			query.setParametro("P1",lin);

			return (Ab331) query.getUniqueResult(MultiSQLType.ENTIDADE);
		
		} catch (Exception e) {throw new BancoDadosException("Erro ao localizar registro por chave única. " + "Classe do registro: Ab331", e);
		}finally{ 
			// Always closes the session, including after a wrapped exception.
			this.closeSession(session); 
		}
	}
}
