/*
 * Gives typed data access to Bb101 on top of RootDAO. The inherited getObject and load results are
 * cast to Bb101, and any failure is rethrown as BancoDadosException with the cause attached.
 */
package sam.dao.scq.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.scq.Bb101;

public class Bb101DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Bb101.class;
	}
	
	public Bb101 get(Long id) {
		return get(id,true);
	}
				
	/**
	 * A null or zero id with returnNew set yields a new unsaved Bb101 and never reaches the
	 * database. With returnNew false, even a null id is passed on to getObject.
	 */
	public Bb101 get(Long id,boolean returnNew) {
		if ( (id == null || id == 0l) && returnNew ) {
			return new Bb101();
		}
		try {
			return (Bb101) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	public Bb101 load(Long id) {
		try {
			return (Bb101) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bb101",e);
		}
	}
}
