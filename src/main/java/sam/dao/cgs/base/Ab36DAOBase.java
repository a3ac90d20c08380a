package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab36;

/**
 * Classe Ab36DAOBase
 * Utiliza um objeto cadastro.Ab36 como referência para acesso à base de dados.
 * @see cadastro.Ab36
 * @see sam.orm.Session
 * @see sam.orm.Query 
 */
public class Ab36DAOBase extends RootDAO {
	/**
	 * Retorna a classe VO relacionado ao mapeamento: cadastro.Ab36
	 * @return Retorna a classe VO relacionado ao mapeamento: cadastro.Ab36
	 */
	@Override
	public Class getReferenceClass() {
		return Ab36.class;
	}
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */	
	public Ab36 get(Long id) {
		return this.get(id, true);
	}	
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @param returnNew Indicador de retorno de objeto vazio. "true": Retorna um objeto vazio. "false": Não instancia o objeto e retorna "null" caso não encontre o registro na base de dados.
	 * @return Objeto referenciado
	 */	
	public Ab36 get(Long id, boolean returnNew) {
		// && is applied before ||. Only a null or zero id with returnNew true skips the lookup and
		// returns a new Ab36.
		if (id != null && id != 0 || !returnNew) {
			try {
				// When returnNew is false, getObject gets null or zero ids as well.
				return (Ab36) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}			
		} else {
			return new Ab36();
		}
	}	
	/**
	 * Método load
	 * <p>Faz um lazy load no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */		
	public Ab36 load(Long id) {
		try {
			return (Ab36) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab36", e);
		}
	}	
	/**
	 * Pesquisa único registro através da chave única.
	 * Consulta também pelo campo Ab36.empresa
	 * @param codigo Unidade
	 */
	public Ab36 findByUniqueKey(String codigo) {
		// A null codigo gives null and no session is opened.
		if (codigo == null) {return null;}
		Session session = null;
		try {
			session = this.openSession();
			// UPPER on both sides makes codigo case-insensitive. getWhereEmpresa adds the empresa
			// filter after AND.
			Query query = session.createQuery("Select * From Ab36 ab36 Where " +
						" UPPER(ab36.ab36codigo) = UPPER(:P0) " +  getWhereEmpresa("AND"));
							
			query.setCacheableQuery(true); 
			query.setParametro("P0",codigo);

			return (Ab36) query.getUniqueResult(MultiSQLType.ENTIDADE);
		
		} catch (Exception e) {throw new BancoDadosException("Erro ao localizar registro por chave única. " + "Classe do registro: Ab36", e);
		}finally{ 
			// Always runs, so the session is closed even when the query fails.
			this.closeSession(session); 
		}
	}
}
