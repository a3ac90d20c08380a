/*
 * Data access for Bc03, keyed by a Long seq, with a six-part lookup over bc03item, bc03stat,
 * bc03local, bc03lote, bc03serie and bc03num. The lot and series parts are matched without regard
 * to case, and the lookup is further restricted by the clause getWhereEmpresa builds. Failures
 * become BancoDadosException, and the lookup opens and closes its own session.
 */
package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc03;

public class Bc03DAOBase extends RootDAO { 
	
	@Override
	public Class getReferenceClass() {
		return sam.vo.sce.Bc03.class;
	}
	
	public Bc03 get( Long seq ) {
		return get( seq, true );
	}
	
	/**
	 * get(0L) with allowNew true returns a new Bc03, while get(0L, false) reads through getObject.
	 */
	public Bc03 get( Long seq, boolean allowNew ) {
		if (seq != null && seq != 0L || !allowNew)
			try {	
				return (Bc03) super.getObject(seq);
			} catch (Exception ex) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
			}
		else {			
			return new Bc03();
		}
	}
	
	public Bc03 load( Long seq ) {
		try {	
			return (Bc03) super.load(seq);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bc03", ex);
		}
	}
	
	/**
	 * All six arguments are required: a null in any of them returns null before a session opens.
	 */
	public Bc03 findByUniqueKey(Long item , Long stat , Long local , String lote , String serie , Integer num) {
		if (item == null) return null;
		if (stat == null) return null;
		if (local == null) return null;
		if (lote == null) return null;
		if (serie == null) return null;
		if (num == null) return null;
		
		Session session = null;
		try {
			session = openSession();
			// UPPER on both sides makes lote and serie compare without regard to case, so a lote
			// of "a1" matches a stored "A1". The text that getWhereEmpresa("AND") returns is
			// appended after the last condition.
			Query query = session.createQuery("Select * From Bc03 bc03 Where  bc03.bc03item = :P0  AND  bc03.bc03stat = :P1  AND  bc03.bc03local = :P2  AND  UPPER(bc03.bc03lote) = UPPER(:P3)  AND  UPPER(bc03.bc03serie) = UPPER(:P4)  AND  bc03.bc03num = :P5 " + getWhereEmpresa( "AND" ));
			query.setCacheableQuery(true);			
			query.setParametro( "P0", item );
			query.setParametro( "P1", stat );
			query.setParametro( "P2", local );
			query.setParametro( "P3", lote );
			query.setParametro( "P4", serie );
			query.setParametro( "P5", num );
			return (Bc03) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bc03", ex);
		} finally {
			// Released in finally on both the success path and the exception path.
			closeSession( session );
		}
	}
	
}
