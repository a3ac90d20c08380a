/*
 * Data access for Bc04: keyed reads through RootDAO, plus a lookup by the bc04codigo column. The
 * code comparison ignores case and is narrowed by the clause from getWhereEmpresa. Every method
 * rethrows failures as BancoDadosException.
 */
package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc04;

public class Bc04DAOBase extends RootDAO { 
	
	@Override
	public Class getReferenceClass() {
		return sam.vo.sce.Bc04.class;
	}
	
	public Bc04 get( Long bc04id ) {
		return get( bc04id, true );
	}
	
	/**
	 * A null or zero id with allowNew true yields a new Bc04. Otherwise getObject is called, even
	 * for a null id when allowNew is false.
	 */
	public Bc04 get( Long bc04id, boolean allowNew ) {
		if (bc04id != null && bc04id != 0L || !allowNew)
			try {	
				return (Bc04) super.getObject(bc04id);
			} catch (Exception ex) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
			}
		else {			
			return new Bc04();
		}
	}
	
	public Bc04 load( Long bc04id ) {
		try {	
			return (Bc04) super.load(bc04id);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bc04", ex);
		}
	}
	
	/**
	 * A null code returns null without a query; otherwise the lookup opens its own session and
	 * closes it in finally.
	 */
	public Bc04 findByUniqueKey(String code) {
		if (code == null) return null;
		
		Session session = null;
		try {
			session = openSession();
			// Both sides are upper-cased, so "abc" and "ABC" find the same row.
			Query query = session.createQuery("Select * From Bc04 bc04 Where  UPPER(bc04.bc04codigo) = UPPER(:P0) " + getWhereEmpresa( "AND" ));
			query.setCacheableQuery(true);			
			query.setParametro( "P0", code );
			return (Bc04) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bc04", ex);
		} finally {
			closeSession( session );
		}
	}
	
}
