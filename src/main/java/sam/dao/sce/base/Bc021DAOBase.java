/*
 * Data access for Bc021: keyed reads through RootDAO, plus a lookup by the pair of bc021lct and
 * bc021campo columns. Every method rethrows failures as BancoDadosException, and the lookup opens
 * its own session and closes it in finally.
 */
package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc021;

public class Bc021DAOBase extends RootDAO { 
	
	@Override
	public Class getReferenceClass() {
		return sam.vo.sce.Bc021.class;
	}
	
	public Bc021 get( Long bc021id ) {
		return get( bc021id, true );
	}
	
	/**
	 * The database is read for a non-null, non-zero id or whenever allowNew is false. A null or 0
	 * id with allowNew true returns a fresh Bc021 without any query.
	 */
	public Bc021 get( Long bc021id, boolean allowNew ) {
		if (bc021id != null && bc021id != 0L || !allowNew)
			try {	
				return (Bc021) super.getObject(bc021id);
			} catch (Exception ex) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
			}
		else {			
			return new Bc021();
		}
	}
	
	public Bc021 load( Long bc021id ) {
		try {	
			return (Bc021) super.load(bc021id);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bc021", ex);
		}
	}
	
	/**
	 * Returns null before opening a session when either key part is null.
	 */
	public Bc021 findByUniqueKey(Long lct , Long campo) {
		if (lct == null) return null;
		if (campo == null) return null;
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("Select * From Bc021 bc021 Where  bc021.bc021lct = :P0  AND  bc021.bc021campo = :P1 ");
			query.setCacheableQuery(true);			
			query.setParametro( "P0", lct );
			query.setParametro( "P1", campo );
			// P0 and P1 are bound by name to lct and campo, and the single result requested as
			// ENTIDADE is cast to Bc021.
			return (Bc021) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bc021", ex);
		} finally {
			// Runs on success and on failure, so the session opened above is released; session is
			// still null here if openSession itself threw.
			closeSession( session );
		}
	}
	
}
