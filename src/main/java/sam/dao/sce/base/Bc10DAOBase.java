/*
 * Data access for Bc10: keyed reads through RootDAO, plus a lookup by the bc10nome column that
 * ignores case and is narrowed by getWhereEmpresa. Failures in any method become
 * BancoDadosException.
 */
package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc10;

public class Bc10DAOBase extends RootDAO { 
	
	@Override
	public Class getReferenceClass() {
		return sam.vo.sce.Bc10.class;
	}
	
	public Bc10 get( Long bc10id ) {
		return get( bc10id, true );
	}
	
	/**
	 * The database is read only for a non-null, non-zero id or when allowNew is false; get(0L)
	 * therefore returns a new Bc10.
	 */
	public Bc10 get( Long bc10id, boolean allowNew ) {
		if (bc10id != null && bc10id != 0L || !allowNew)
			try {	
				return (Bc10) super.getObject(bc10id);
			} catch (Exception ex) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
			}
		else {			
			return new Bc10();
		}
	}
	
	public Bc10 load( Long bc10id ) {
		try {	
			return (Bc10) super.load(bc10id);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bc10", ex);
		}
	}
	
	/**
	 * Returns null for a null name. Otherwise it opens a session, runs the cacheable query for a
	 * single Bc10 and closes the session in finally.
	 */
	public Bc10 findByUniqueKey(String name) {
		if (name == null) return null;
		
		Session session = null;
		try {
			session = openSession();
			// A name of "abc" matches a stored "ABC", since both sides pass through UPPER before
			// the company clause is appended.
			Query query = session.createQuery("Select * From Bc10 bc10 Where  UPPER(bc10.bc10nome) = UPPER(:P0) " + getWhereEmpresa( "AND" ));
			query.setCacheableQuery(true);			
			query.setParametro( "P0", name );
			return (Bc10) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bc10", ex);
		} finally {
			closeSession( session );
		}
	}
	
}
