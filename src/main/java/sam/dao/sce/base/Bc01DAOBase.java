/*
 * Fetches Bc01 records by key through the inherited RootDAO operations, casts each result to Bc01
 * and rethrows any exception as BancoDadosException. The one-argument get passes allowNew as true.
 */
package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sce.Bc01;

public class Bc01DAOBase extends RootDAO { 
	
	@Override
	public Class getReferenceClass() {
		return sam.vo.sce.Bc01.class;
	}
	
	public Bc01 get( Long bc01cod ) {
		return get( bc01cod, true );
	}
	
	/**
	 * Because && binds before ||, the database is read when the key is non-null and non-zero, or
	 * when allowNew is false. For example, get(0L) returns a new unsaved Bc01, while get(0L,
	 * false) calls getObject(0L).
	 */
	public Bc01 get( Long bc01cod, boolean allowNew ) {
		if (bc01cod != null && bc01cod != 0L || !allowNew)
			try {	
				return (Bc01) super.getObject(bc01cod);
			} catch (Exception ex) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
			}
		else {			
			return new Bc01();
		}
	}
	
	public Bc01 load( Long bc01cod ) {
		try {	
			return (Bc01) super.load(bc01cod);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bc01", ex);
		}
	}
	
}
