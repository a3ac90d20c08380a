/*
 * Data access for Bc06: keyed reads through RootDAO, plus a lookup that matches the bc06num column
 * against the given code without regard to case, narrowed by getWhereEmpresa. Errors in any method
 * are rethrown as BancoDadosException.
 */
package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc06;

public class Bc06DAOBase extends RootDAO { 
	
	@Override
	public Class getReferenceClass() {
		return sam.vo.sce.Bc06.class;
	}
	
	public Bc06 get( Long bc06id ) {
		return get( bc06id, true );
	}
	
	/**
	 * get(null) and get(0L) return a new Bc06 because the one-argument get passes allowNew as
	 * true. Any other id, or allowNew false, reads through getObject.
	 */
	public Bc06 get( Long bc06id, boolean allowNew ) {
		if (bc06id != null && bc06id != 0L || !allowNew)
			try {	
				return (Bc06) super.getObject(bc06id);
			} catch (Exception ex) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
			}
		else {			
			return new Bc06();
		}
	}
	
	public Bc06 load( Long bc06id ) {
		try {	
			return (Bc06) super.load(bc06id);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bc06", ex);
		}
	}
	
	/**
	 * A null code yields null with no query; otherwise the lookup runs in a session opened here
	 * and closed in finally.
	 */
	public Bc06 findByUniqueKey(String code) {
		if (code == null) return null;
		
		Session session = null;
		try {
			session = openSession();
			// bc06num and code are both passed through UPPER, so differences in case do not
			// prevent a match.
			Query query = session.createQuery("Select * From Bc06 bc06 Where  UPPER(bc06.bc06num) = UPPER(:P0) " + getWhereEmpresa( "AND" ));
			query.setCacheableQuery(true);			
			query.setParametro( "P0", code );
			return (Bc06) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bc06", ex);
		} finally {
			closeSession( session );
		}
	}
	
}
