/*
 * Data access for Bc201: keyed reads through RootDAO, plus a lookup by the pair of bc201grupo and
 * bc201item, with no getWhereEmpresa clause. Exceptions from any method are rethrown as
 * BancoDadosException.
 */
package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc201;

public class Bc201DAOBase extends RootDAO { 
	
	@Override
	public Class getReferenceClass() {
		return sam.vo.sce.Bc201.class;
	}
	
	public Bc201 get( Long bc201cod ) {
		return get( bc201cod, true );
	}
	
	/**
	 * A null or 0 id with allowNew true returns a fresh Bc201. A non-zero id, or allowNew false,
	 * reads through getObject.
	 */
	public Bc201 get( Long bc201cod, boolean allowNew ) {
		if (bc201cod != null && bc201cod != 0L || !allowNew)
			try {	
				return (Bc201) super.getObject(bc201cod);
			} catch (Exception ex) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
			}
		else {			
			return new Bc201();
		}
	}
	
	public Bc201 load( Long bc201cod ) {
		try {	
			return (Bc201) super.load(bc201cod);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bc201", ex);
		}
	}
	
	/**
	 * grp and item must both be non-null; otherwise null is returned without a query.
	 */
	public Bc201 findByUniqueKey(Long grp , Long item) {
		if (grp == null) return null;
		if (item == null) return null;
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("Select * From Bc201 bc201 Where  bc201.bc201grupo = :P0  AND  bc201.bc201item = :P1 ");
			query.setCacheableQuery(true);			
			query.setParametro( "P0", grp );
			query.setParametro( "P1", item );
			return (Bc201) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bc201", ex);
		} finally {
			// Runs after the return value is computed or the exception is built, so the session is
			// always handed back to closeSession.
			closeSession( session );
		}
	}
	
}
