package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab33;

/**
 * Classe Ab33DAOBase
 * Utiliza um objeto cadastro.Ab33 como referência para acesso à base de dados.
 * @see cadastro.Ab33
 * @see sam.orm.Session
 * @see sam.orm.Query 
 */
public class Ab33DAOBase extends RootDAO {
	/**
	 * Retorna a classe VO relacionado ao mapeamento: cadastro.Ab33
	 * @return Retorna a classe VO relacionado ao mapeamento: cadastro.Ab33
	 */
	@Override
	public Class getReferenceClass() {
		return Ab33.class;
	}
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */	
	public Ab33 get(Long id) {
		return this.get(id, true);
	}	
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @param returnNew Indicador de retorno de objeto vazio. "true": Retorna um objeto vazio. "false": Não instancia o objeto e retorna "null" caso não encontre o registro na base de dados.
	 * @return Objeto referenciado
	 */	
	public Ab33 get(Long id, boolean returnNew) {
		// && binds before ||. A null or zero id with returnNew true returns a new Ab33 without
		// querying.
		if (id != null && id != 0 || !returnNew) {
			try {
				// Even null or zero ids reach getObject when returnNew is false.
				return (Ab33) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}			
		} else {
			return new Ab33();
		}
	}	
	/**
	 * Método load
	 * <p>Faz um lazy load no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */		
	public Ab33 load(Long id) {
		try {
			return (Ab33) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab33", e);
		}
	}	
	/**
	 * Pesquisa único registro através da chave única.
	 * Consulta também pelo campo Ab33.empresa
	 * @param codigo Imposto
	 */
	public Ab33 findByUniqueKey(String codigo) {
		// A null codigo returns null and opens no session.
		if (codigo == null) {return null;}
		Session session = null;
		try {
			session = this.openSession();
			// The codigo match ignores case through UPPER, and getWhereEmpresa limits it to the
			// empresa.
			Query query = session.createQuery("Select * From Ab33 ab33 Where " +
						" UPPER(ab33.ab33codigo) = UPPER(:P0) " +  getWhereEmpresa("AND"));
							
			query.setCacheableQuery(true); 
			query.setParametro("P0",codigo);

			return (Ab33) query.getUniqueResult(MultiSQLType.ENTIDADE);
		
		} catch (Exception e) {throw new BancoDadosException("Erro ao localizar registro por chave única. " + "Classe do registro: Ab33", e);
		}finally{ 
			// The session is closed on every path.
			this.closeSession(session); 
		}
	}
}
