/*
 * Wraps the RootDAO lookups for cadastro.Ab841, rethrowing any failure as BancoDadosException with
 * the original cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab841;

public class Ab841DAOBase extends RootDAO {

	 
	@Override
	public Class getReferenceClass() {
		return cadastro.Ab841.class;
	}


	public Ab841 get(Long id) {
		return get(id, true);
	}


	public Ab841 get(Long id, boolean createIfEmpty) {
		// With createIfEmpty false, a null or zero id is passed on to getObject instead of
		// yielding a fresh instance.
		if ((id == null || id == 0) && createIfEmpty) {
			return new cadastro.Ab841();
		}

		try {
			return (cadastro.Ab841) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}


	public Ab841 load(Long id) {
		try {
			return (cadastro.Ab841) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab841", e);
		}

	}


}
