/*
 * Data access for Bc101: keyed reads through RootDAO, plus a lookup by the pair of bc101movim and
 * bc101lct. The lookup adds no getWhereEmpresa clause, and every method turns exceptions into
 * BancoDadosException.
 */
package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc101;

public class Bc101DAOBase extends RootDAO { 
	
	@Override
	public Class getReferenceClass() {
		return sam.vo.sce.Bc101.class;
	}
	
	public Bc101 get( Long bc101cod ) {
		return get( bc101cod, true );
	}
	
	/**
	 * A non-null, non-zero id or allowNew false triggers getObject; otherwise a new Bc101 is built
	 * and nothing is read.
	 */
	public Bc101 get( Long bc101cod, boolean allowNew ) {
		if (bc101cod != null && bc101cod != 0L || !allowNew)
			try {	
				return (Bc101) super.getObject(bc101cod);
			} catch (Exception ex) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
			}
		else {			
			return new Bc101();
		}
	}
	
	public Bc101 load( Long bc101cod ) {
		try {	
			return (Bc101) super.load(bc101cod);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bc101", ex);
		}
	}
	
	/**
	 * movim is a Long and lct an Integer, bound as P0 and P1; if either is null, null is returned
	 * immediately.
	 */
	public Bc101 findByUniqueKey(Long movim , Integer lct) {
		if (movim == null) return null;
		if (lct == null) return null;
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("Select * From Bc101 bc101 Where  bc101.bc101movim = :P0  AND  bc101.bc101lct = :P1 ");
			query.setCacheableQuery(true);			
			query.setParametro( "P0", movim );
			query.setParametro( "P1", lct );
			return (Bc101) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bc101", ex);
		} finally {
			// Closes the session on every exit from the try block.
			closeSession( session );
		}
	}
	
}
