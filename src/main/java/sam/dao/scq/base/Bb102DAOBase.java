/*
 * Wraps RootDAO for Bb102, casting what getObject and load return to Bb102 and turning every
 * exception from them into a BancoDadosException that keeps the original cause.
 */
package sam.dao.scq.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.scq.Bb102;

public class Bb102DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Bb102.class;
	}
	
	public Bb102 get(Long id) {
		return get(id,true);
	}
				
	/**
	 * Ids of null or 0 short-circuit to an empty Bb102 only when returnNew is true; the
	 * one-argument get always passes true.
	 */
	public Bb102 get(Long id,boolean returnNew) {
		if ( (id == null || id == 0l) && returnNew ) {
			return new Bb102();
		}
		try {
			return (Bb102) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	public Bb102 load(Long id) {
		try {
			return (Bb102) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bb102",e);
		}
	}
}
