package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab26;

/**
 * Classe Ab26DAOBase
 * Utiliza um objeto cadastro.Ab26 como referência para acesso à base de dados.
 * @see cadastro.Ab26
 * @see sam.orm.Session
 * @see sam.orm.Query 
 */
public class Ab26DAOBase extends RootDAO {
	/**
	 * Retorna a classe VO relacionado ao mapeamento: cadastro.Ab26
	 * @return Retorna a classe VO relacionado ao mapeamento: cadastro.Ab26
	 */
	@Override
	public Class getReferenceClass() {
		return Ab26.class;
	}
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */	
	public Ab26 get(Long id) {
		return this.get(id, true);
	}	
	/**
	 * Método get
	 * <p>Efetua busca no banco de dados através do ID.   
	 * @param id do objeto 
	 * @param returnNew Indicador de retorno de objeto vazio. "true": Retorna um objeto vazio. "false": Não instancia o objeto e retorna "null" caso não encontre o registro na base de dados.
	 * @return Objeto referenciado
	 */	
	public Ab26 get(Long id, boolean returnNew) {
		// Java's && binds tighter than ||, so this reads (id set and non-zero) or returnNew false.
		// A null or zero id with returnNew true skips the database and yields a fresh empty Ab26.
		if (id != null && id != 0 || !returnNew) {
			try {
				// With returnNew false a null or zero id still reaches getObject, so what comes
				// back for it depends on RootDAO.
				return (Ab26) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}			
		} else {
			return new Ab26();
		}
	}	
	/**
	 * Método load
	 * <p>Faz um lazy load no banco de dados através do ID.   
	 * @param id do objeto 
	 * @return Objeto referenciado
	 */		
	public Ab26 load(Long id) {
		try {
			return (Ab26) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab26", e);
		}
	}	
	/**
	 * Pesquisa único registro através da chave única.
	 * Consulta também pelo campo Ab26.empresa
	 * @param sped Número do SPED que identifica o registro pai
	 * @param registro Tipo específico. Ver tipos válidos para campo: Ab26.registro
	 * @param campo Nome do campo deste registro
	 */
	public Ab26 findByUniqueKey(Integer sped,String registro,String campo) {
		// Any null key part returns null before a session is opened, so no query runs on a partial
		// key.
		if (sped == null) {return null;}
		if (registro == null) {return null;}
		if (campo == null) {return null;}
		Session session = null;
		try {
			session = this.openSession();
			// registro and campo are compared through UPPER on both sides, so the match ignores
			// case, while sped must match exactly. getWhereEmpresa appends the empresa filter
			// after an AND.
			Query query = session.createQuery("Select * From Ab26 ab26 Where " +
						" ab26.ab26sped = :P0 " + 
						" AND " + 
						" UPPER(ab26.ab26registro) = UPPER(:P1) " + 
						" AND " + 
						" UPPER(ab26.ab26campo) = UPPER(:P2) " +  getWhereEmpresa("AND"));
							
			query.setCacheableQuery(true); 
			query.setParametro("P0",sped);
			query.setParametro("P1",registro);
			query.setParametro("P2",campo);

			// If more than one row matches, the outcome is left to getUniqueResult.
			return (Ab26) query.getUniqueResult(MultiSQLType.ENTIDADE);
		
		} catch (Exception e) {throw new BancoDadosException("Erro ao localizar registro por chave única. " + "Classe do registro: Ab26", e);
		}finally{ 
			// Runs on success and on failure, so the session opened above is always handed back,
			// even when the query throws.
			this.closeSession(session); 
		}
	}
}
