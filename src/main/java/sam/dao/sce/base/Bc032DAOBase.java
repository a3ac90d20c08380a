/*
 * Data access for Bc032: keyed reads through RootDAO, plus a single-column lookup that matches
 * bc032acum against the given account. Failures in any method surface as BancoDadosException
 * carrying the original cause.
 */
package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc032;

public class Bc032DAOBase extends RootDAO { 
	
	@Override
	public Class getReferenceClass() {
		return sam.vo.sce.Bc032.class;
	}
	
	public Bc032 get( Long account ) {
		return get( account, true );
	}
	
	/**
	 * Reads the database for a non-null, non-zero account or whenever allowNew is false; otherwise
	 * it returns a new Bc032 without a query.
	 */
	public Bc032 get( Long account, boolean allowNew ) {
		if (account != null && account != 0L || !allowNew)
			try {	
				return (Bc032) super.getObject(account);
			} catch (Exception ex) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
			}
		else {			
			return new Bc032();
		}
	}
	
	public Bc032 load( Long account ) {
		try {	
			return (Bc032) super.load(account);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bc032", ex);
		}
	}
	
	/**
	 * A null account returns null at once. Otherwise a session is opened, the cacheable query runs
	 * for a unique result, and the session is closed in finally.
	 */
	public Bc032 findByUniqueKey(Long account) {
		if (account == null) return null;
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("Select * From Bc032 bc032 Where  bc032.bc032acum = :P0 ");
			query.setCacheableQuery(true);			
			query.setParametro( "P0", account );
			return (Bc032) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bc032", ex);
		} finally {
			closeSession( session );
		}
	}
	
}
