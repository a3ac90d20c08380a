package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab31;

/**
 * Classe Ab31DAOBase
 * Utiliza um objeto cadastro.Ab31 como referência para acesso à base de dados.
 * @see cadastro.Ab31
 * @see sam.orm.Session
 * @see sam.orm.Query 
 */
public class Ab31DAOBase extends RootDAO {
	/**
	 * Retorna a classe VO relacionado ao mapeamento: cadastro.Ab31
	 * @return Retorna a classe VO relacionado ao mapeamento: cadastro.Ab31
	 */
	@Override
	public Class getReferenceClass() {
		return Ab31.class;
	}
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */	
	public Ab31 get(Long id) {
		return this.get(id, true);
	}	
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @param returnNew Indicador de retorno de objeto vazio. "true": Retorna um objeto vazio. "false": Não instancia o objeto e retorna "null" caso não encontre o registro na base de dados.
	 * @return Objeto referenciado
	 */	
	public Ab31 get(Long id, boolean returnNew) {
		// Because && binds first, only a null or zero id combined with returnNew true skips the
		// lookup and returns a new Ab31.
		if (id != null && id != 0 || !returnNew) {
			try {
				// A false returnNew lets null or zero ids reach getObject as well.
				return (Ab31) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}			
		} else {
			return new Ab31();
		}
	}	
	/**
	 * Método load
	 * <p>Faz um lazy load no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */		
	public Ab31 load(Long id) {
		try {
			return (Ab31) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab31", e);
		}
	}	
	/**
	 * Pesquisa único registro através da chave única.
	 * Consulta também pelo campo Ab31.empresa
	 * @param codigo Código(Nome)
	 */
	public Ab31 findByUniqueKey(String codigo) {
		// A null codigo returns null without opening a session.
		if (codigo == null) {return null;}
		Session session = null;
		try {
			session = this.openSession();
			// UPPER on both sides makes the codigo match case-insensitive. getWhereEmpresa adds
			// the empresa condition after AND.
			Query query = session.createQuery("Select * From Ab31 ab31 Where " +
						" UPPER(ab31.ab31codigo) = UPPER(:P0) " +  getWhereEmpresa("AND"));
							
			query.setCacheableQuery(true); 
			query.setParametro("P0",codigo);

			return (Ab31) query.getUniqueResult(MultiSQLType.ENTIDADE);
		
		} catch (Exception e) {throw new BancoDadosException("Erro ao localizar registro por chave única. " + "Classe do registro: Ab31", e);
		}finally{ 
			// Releases the session whether the query returns or throws.
			this.closeSession(session); 
		}
	}
}
