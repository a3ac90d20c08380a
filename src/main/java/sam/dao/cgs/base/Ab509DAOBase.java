/*
 * Data access for Ab509 records through RootDAO, offering only get and load by id, with each
 * failure wrapped in the unchecked BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab509;

public class Ab509DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return Ab509.class;
	}

	public Ab509 get(Long id) {
		return this.get(id, true);
	}

	public Ab509 get(Long id, boolean novoSeVazio) {
		// A null or 0 id with novoSeVazio set returns a new, unsaved Ab509 without touching the
		// database; get(id) always passes true, so get(null) gives an empty object.
		if ((id == null || id.longValue() == 0) && novoSeVazio) {
			return new Ab509();
		}
		try {
			return (Ab509) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab509 load(Long id) {
		try {
			return (Ab509) super.load(id);
		} catch (Exception e) {
			// The message names Ab509, so a load failure can be traced to this class.
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab509", e);
		}
	}
}
