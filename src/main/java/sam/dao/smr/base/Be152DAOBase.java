/*
 * Id-based access to Be152 through RootDAO, with no unique-key lookup: get yields getObject's
 * result or a new Be152, and load wraps RootDAO.load.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.smr.Be152;

public class Be152DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be152.class;
	}

	public Be152 get(java.lang.Long idEntity) {
		return get(idEntity, true);
	}

	public Be152 get(java.lang.Long idEntity, boolean allowNew) {
		Be152 result = null;
		// With allowNew false even null or 0 reaches getObject; exceptions, including a failed
		// cast, are rethrown as BancoDadosException.
		if ((idEntity != null && idEntity != 0) || !allowNew) {
			try {
				result = (Be152)super.getObject(idEntity);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		} else
			result = new Be152();
		return result;
	}

	public Be152 load(java.lang.Long idEntity) {
		try {
			return (Be152)super.load(idEntity);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be152",e);
		}
	}

}
