/*
 * Data access for Bc20: keyed reads through RootDAO, plus a lookup by bc20codigo that ignores case
 * and is narrowed by getWhereEmpresa. Every method rethrows failures as BancoDadosException.
 */
package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc20;

public class Bc20DAOBase extends RootDAO { 
	
	@Override
	public Class getReferenceClass() {
		return sam.vo.sce.Bc20.class;
	}
	
	public Bc20 get( Long bc20id ) {
		return get( bc20id, true );
	}
	
	/**
	 * For example, get(7L) reads id 7, get(0L) returns a new Bc20, and get(0L, false) still calls
	 * getObject.
	 */
	public Bc20 get( Long bc20id, boolean allowNew ) {
		if (bc20id != null && bc20id != 0L || !allowNew)
			try {	
				return (Bc20) super.getObject(bc20id);
			} catch (Exception ex) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
			}
		else {			
			return new Bc20();
		}
	}
	
	public Bc20 load( Long bc20id ) {
		try {	
			return (Bc20) super.load(bc20id);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bc20", ex);
		}
	}
	
	/**
	 * A null code returns null without opening a session.
	 */
	public Bc20 findByUniqueKey(String code) {
		if (code == null) return null;
		
		Session session = null;
		try {
			session = openSession();
			// Both the column and the parameter are upper-cased, so the match ignores case.
			Query query = session.createQuery("Select * From Bc20 bc20 Where  UPPER(bc20.bc20codigo) = UPPER(:P0) " + getWhereEmpresa( "AND" ));
			query.setCacheableQuery(true);			
			query.setParametro( "P0", code );
			return (Bc20) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bc20", ex);
		} finally {
			closeSession( session );
		}
	}
	
}
