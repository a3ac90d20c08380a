/*
 * Data access for Bc031, keyed by a Long passed as account, with a lookup that matches the
 * bc031acum, bc031ano and bc031mes columns against account, year and month. Reads go through
 * RootDAO, each failure is rethrown as BancoDadosException, and the lookup manages its own
 * session.
 */
package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc031;

public class Bc031DAOBase extends RootDAO { 
	
	@Override
	public Class getReferenceClass() {
		return sam.vo.sce.Bc031.class;
	}
	
	public Bc031 get( Long account ) {
		return get( account, true );
	}
	
	/**
	 * For example, get(5L) reads id 5, while get(null) returns an empty new Bc031 because the
	 * one-argument form passes allowNew as true.
	 */
	public Bc031 get( Long account, boolean allowNew ) {
		if (account != null && account != 0L || !allowNew)
			try {	
				return (Bc031) super.getObject(account);
			} catch (Exception ex) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
			}
		else {			
			return new Bc031();
		}
	}
	
	public Bc031 load( Long account ) {
		try {	
			return (Bc031) super.load(account);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bc031", ex);
		}
	}
	
	/**
	 * All three arguments must be non-null; a null in any of them returns null without touching
	 * the database.
	 */
	public Bc031 findByUniqueKey(Long account , Integer year , Integer month) {
		if (account == null) return null;
		if (year == null) return null;
		if (month == null) return null;
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("Select * From Bc031 bc031 Where  bc031.bc031acum = :P0  AND  bc031.bc031ano = :P1  AND  bc031.bc031mes = :P2 ");
			query.setCacheableQuery(true);			
			query.setParametro( "P0", account );
			query.setParametro( "P1", year );
			query.setParametro( "P2", month );
			// A single result is requested for the combination of account, year and month, then
			// cast to Bc031.
			return (Bc031) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bc031", ex);
		} finally {
			// Closes the session whether the query succeeded or threw.
			closeSession( session );
		}
	}
	
}
