package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab371;

/**
 * Classe Ab371DAOBase
 * Utiliza um objeto cadastro.Ab371 como referência para acesso à base de dados.
 * @see cadastro.Ab371
 * @see sam.orm.Session
 * @see sam.orm.Query 
 */
public class Ab371DAOBase extends RootDAO {
	/**
	 * Retorna a classe VO relacionado ao mapeamento: cadastro.Ab371
	 * @return Retorna a classe VO relacionado ao mapeamento: cadastro.Ab371
	 */
	@Override
	public Class getReferenceClass() {
		return Ab371.class;
	}
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */	
	public Ab371 get(Long id) {
		return this.get(id, true);
	}	
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @param returnNew Indicador de retorno de objeto vazio. "true": Retorna um objeto vazio. "false": Não instancia o objeto e retorna "null" caso não encontre o registro na base de dados.
	 * @return Objeto referenciado
	 */	
	public Ab371 get(Long id, boolean returnNew) {
		// Same as (id != null && id != 0) || !returnNew. A null or zero id with returnNew true
		// returns a new Ab371 without touching the database.
		if (id != null && id != 0 || !returnNew) {
			try {
				// A false returnNew passes null or zero ids on to getObject.
				return (Ab371) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}			
		} else {
			return new Ab371();
		}
	}	
	/**
	 * Método load
	 * <p>Faz um lazy load no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */		
	public Ab371 load(Long id) {
		try {
			return (Ab371) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab371", e);
		}
	}	
	/**
	 * Pesquisa único registro através da chave única.
	 * Consulta também pelo campo Ab371.elemento
	 * @param elemento Elemento
	 * @param campo Campo do item
	 */
	public Ab371 findByUniqueKey(Long elemento,Long campo) {
		// Both elemento and campo are required; a null in either returns null before any session.
		if (elemento == null) {return null;}
		if (campo == null) {return null;}
		Session session = null;
		try {
			session = this.openSession();
			// The javadoc mentions elemento as an extra filter, but it is only the first key part
			// here. Both values are matched exactly and no getWhereEmpresa clause is added.
			Query query = session.createQuery("Select * From Ab371 ab371 Where " +
						" ab371.ab371elemento = :P0 " + 
						" AND " + 
						" ab371.ab371campo = :P1 ");
							
			query.setCacheableQuery(true); 
			query.setParametro("P0",elemento);
			query.setParametro("P1",campo);

			return (Ab371) query.getUniqueResult(MultiSQLType.ENTIDADE);
		
		} catch (Exception e) {throw new BancoDadosException("Erro ao localizar registro por chave única. " + "Classe do registro: Ab371", e);
		}finally{ 
			// Closes the session on both success and failure.
			this.closeSession(session); 
		}
	}
}
