package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab311;

/**
 * Classe Ab311DAOBase
 * Utiliza um objeto cadastro.Ab311 como referência para acesso à base de dados.
 * @see cadastro.Ab311
 * @see sam.orm.Session
 * @see sam.orm.Query 
 */
public class Ab311DAOBase extends RootDAO {
	/**
	 * Retorna a classe VO relacionado ao mapeamento: cadastro.Ab311
	 * @return Retorna a classe VO relacionado ao mapeamento: cadastro.Ab311
	 */
	@Override
	public Class getReferenceClass() {
		return Ab311.class;
	}
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */	
	public Ab311 get(Long id) {
		return this.get(id, true);
	}	
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @param returnNew Indicador de retorno de objeto vazio. "true": Retorna um objeto vazio. "false": Não instancia o objeto e retorna "null" caso não encontre o registro na base de dados.
	 * @return Objeto referenciado
	 */	
	public Ab311 get(Long id, boolean returnNew) {
		// The && is evaluated before the ||. A null or zero id with returnNew true returns a new
		// Ab311 and never touches the database.
		if (id != null && id != 0 || !returnNew) {
			try {
				// When returnNew is false even a null or zero id is passed to getObject.
				return (Ab311) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}			
		} else {
			return new Ab311();
		}
	}	
	/**
	 * Método load
	 * <p>Faz um lazy load no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */		
	public Ab311 load(Long id) {
		try {
			return (Ab311) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab311", e);
		}
	}	
	/**
	 * Pesquisa único registro através da chave única.
	 * @param cond Condição
	 * @param dias Dias entre parcelas
	 * @param ref Número Referência
	 */
	public Ab311 findByUniqueKey(Long cond,Integer dias,Integer ref) {
		// A null in any of the three key parts returns null without opening a session.
		if (cond == null) {return null;}
		if (dias == null) {return null;}
		if (ref == null) {return null;}
		Session session = null;
		try {
			session = this.openSession();
			// All three columns are matched exactly with no UPPER and no empresa filter, unlike
			// the string keys in Ab26.
			Query query = session.createQuery("Select * From Ab311 ab311 Where " +
						" ab311.ab311cond = :P0 " + 
						" AND " + 
						" ab311.ab311dias = :P1 " + 
						" AND " + 
						" ab311.ab311ref = :P2 ");
							
			query.setCacheableQuery(true); 
			query.setParametro("P0",cond);
			query.setParametro("P1",dias);
			query.setParametro("P2",ref);

			return (Ab311) query.getUniqueResult(MultiSQLType.ENTIDADE);
		
		} catch (Exception e) {throw new BancoDadosException("Erro ao localizar registro por chave única. " + "Classe do registro: Ab311", e);
		}finally{ 
			// Closes the session both after a result and after a wrapped exception.
			this.closeSession(session); 
		}
	}
}
