/*
 * Data access for Bc05: keyed reads through RootDAO, plus a lookup on bc05tipo, bc05num and
 * bc05item that is further restricted by the getWhereEmpresa clause. Each failure is rethrown as
 * BancoDadosException with the cause attached.
 */
package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc05;

public class Bc05DAOBase extends RootDAO { 
	
	@Override
	public Class getReferenceClass() {
		return sam.vo.sce.Bc05.class;
	}
	
	public Bc05 get( Long bc05id ) {
		return get( bc05id, true );
	}
	
	/**
	 * && is evaluated before ||, so a non-null, non-zero id or allowNew false leads to getObject,
	 * and anything else leads to new Bc05().
	 */
	public Bc05 get( Long bc05id, boolean allowNew ) {
		if (bc05id != null && bc05id != 0L || !allowNew)
			try {	
				return (Bc05) super.getObject(bc05id);
			} catch (Exception ex) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
			}
		else {			
			return new Bc05();
		}
	}
	
	public Bc05 load( Long bc05id ) {
		try {	
			return (Bc05) super.load(bc05id);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bc05", ex);
		}
	}
	
	/**
	 * Returns null if docType, docNumber or item is null, before any session is opened.
	 */
	public Bc05 findByUniqueKey(Long docType , Integer docNumber , Long item) {
		if (docType == null) return null;
		if (docNumber == null) return null;
		if (item == null) return null;
		
		Session session = null;
		try {
			session = openSession();
			// The three conditions are joined with AND, and the text getWhereEmpresa returns for
			// "AND" follows the last of them.
			Query query = session.createQuery("Select * From Bc05 bc05 Where  bc05.bc05tipo = :P0  AND  bc05.bc05num = :P1  AND  bc05.bc05item = :P2 " + getWhereEmpresa( "AND" ));
			query.setCacheableQuery(true);			
			query.setParametro( "P0", docType );
			query.setParametro( "P1", docNumber );
			query.setParametro( "P2", item );
			return (Bc05) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bc05", ex);
		} finally {
			// Closed in finally, so the session does not outlive the call even when the query
			// throws.
			closeSession( session );
		}
	}
	
}
