/*
 * Loads Bc02 records by id through RootDAO's getObject and load, casting each result to Bc02 and
 * turning any exception into BancoDadosException.
 */
package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sce.Bc02;

public class Bc02DAOBase extends RootDAO { 
	
	@Override
	public Class getReferenceClass() {
		return sam.vo.sce.Bc02.class;
	}
	
	public Bc02 get( Long bc02id ) {
		return get( bc02id, true );
	}
	
	/**
	 * A null or zero id with allowNew true gives a new Bc02 instead of a read. Passing allowNew
	 * false forces getObject even for a null or zero id.
	 */
	public Bc02 get( Long bc02id, boolean allowNew ) {
		if (bc02id != null && bc02id != 0L || !allowNew)
			try {	
				return (Bc02) super.getObject(bc02id);
			} catch (Exception ex) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
			}
		else {			
			return new Bc02();
		}
	}
	
	public Bc02 load( Long bc02id ) {
		try {	
			return (Bc02) super.load(bc02id);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bc02", ex);
		}
	}
	
}
