package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab35;

/**
 * Classe Ab35DAOBase
 * Utiliza um objeto cadastro.Ab35 como referência para acesso à base de dados.
 * @see cadastro.Ab35
 * @see sam.orm.Session
 * @see sam.orm.Query 
 */
public class Ab35DAOBase extends RootDAO {
	/**
	 * Retorna a classe VO relacionado ao mapeamento: cadastro.Ab35
	 * @return Retorna a classe VO relacionado ao mapeamento: cadastro.Ab35
	 */
	@Override
	public Class getReferenceClass() {
		return Ab35.class;
	}
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */	
	public Ab35 get(Long id) {
		return this.get(id, true);
	}	
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @param returnNew Indicador de retorno de objeto vazio. "true": Retorna um objeto vazio. "false": Não instancia o objeto e retorna "null" caso não encontre o registro na base de dados.
	 * @return Objeto referenciado
	 */	
	public Ab35 get(Long id, boolean returnNew) {
		// Read as (id set and non-zero) or !returnNew. A null or zero id with returnNew true gives
		// an empty Ab35 with no query.
		if (id != null && id != 0 || !returnNew) {
			try {
				// A false returnNew forwards null or zero ids to getObject.
				return (Ab35) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}			
		} else {
			return new Ab35();
		}
	}	
	/**
	 * Método load
	 * <p>Faz um lazy load no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */		
	public Ab35 load(Long id) {
		try {
			return (Ab35) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab35", e);
		}
	}	
	/**
	 * Pesquisa único registro através da chave única.
	 * Consulta também pelo campo Ab35.empresa
	 * @param codigo Grupo/UN
	 */
	public Ab35 findByUniqueKey(String codigo) {
		// A null codigo short-circuits to null before any session is opened.
		if (codigo == null) {return null;}
		Session session = null;
		try {
			session = this.openSession();
			// Case-insensitive codigo comparison through UPPER, with the empresa clause appended
			// by getWhereEmpresa.
			Query query = session.createQuery("Select * From Ab35 ab35 Where " +
						" UPPER(ab35.ab35codigo) = UPPER(:P0) " +  getWhereEmpresa("AND"));
							
			query.setCacheableQuery(true); 
			query.setParametro("P0",codigo);

			return (Ab35) query.getUniqueResult(MultiSQLType.ENTIDADE);
		
		} catch (Exception e) {throw new BancoDadosException("Erro ao localizar registro por chave única. " + "Classe do registro: Ab35", e);
		}finally{ 
			// The session is released after success and after failure alike.
			this.closeSession(session); 
		}
	}
}
