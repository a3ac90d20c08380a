package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab37;

/**
 * Classe Ab37DAOBase
 * Utiliza um objeto cadastro.Ab37 como referência para acesso à base de dados.
 * @see cadastro.Ab37
 * @see sam.orm.Session
 * @see sam.orm.Query 
 */
public class Ab37DAOBase extends RootDAO {
	/**
	 * Retorna a classe VO relacionado ao mapeamento: cadastro.Ab37
	 * @return Retorna a classe VO relacionado ao mapeamento: cadastro.Ab37
	 */
	@Override
	public Class getReferenceClass() {
		return Ab37.class;
	}
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */	
	public Ab37 get(Long id) {
		return this.get(id, true);
	}	
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @param returnNew Indicador de retorno de objeto vazio. "true": Retorna um objeto vazio. "false": Não instancia o objeto e retorna "null" caso não encontre o registro na base de dados.
	 * @return Objeto referenciado
	 */	
	public Ab37 get(Long id, boolean returnNew) {
		// && binds tighter than ||. A null or zero id with returnNew true returns a new Ab37 with
		// no query.
		if (id != null && id != 0 || !returnNew) {
			try {
				// With returnNew false, null or zero ids still go to getObject.
				return (Ab37) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}			
		} else {
			return new Ab37();
		}
	}	
	/**
	 * Método load
	 * <p>Faz um lazy load no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */		
	public Ab37 load(Long id) {
		try {
			return (Ab37) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab37", e);
		}
	}	
	/**
	 * Pesquisa único registro através da chave única.
	 * Consulta também pelo campo Ab37.empresa
	 * @param codigo Grupo
	 */
	public Ab37 findByUniqueKey(String codigo) {
		// A null codigo returns null without opening a session.
		if (codigo == null) {return null;}
		Session session = null;
		try {
			session = this.openSession();
			// The codigo match is case-insensitive through UPPER and limited to the empresa by
			// getWhereEmpresa.
			Query query = session.createQuery("Select * From Ab37 ab37 Where " +
						" UPPER(ab37.ab37codigo) = UPPER(:P0) " +  getWhereEmpresa("AND"));
							
			query.setCacheableQuery(true); 
			query.setParametro("P0",codigo);

			return (Ab37) query.getUniqueResult(MultiSQLType.ENTIDADE);
		
		} catch (Exception e) {throw new BancoDadosException("Erro ao localizar registro por chave única. " + "Classe do registro: Ab37", e);
		}finally{ 
			// Runs on every path, so the session is always closed.
			this.closeSession(session); 
		}
	}
}
