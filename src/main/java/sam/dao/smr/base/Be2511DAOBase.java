/*
 * Id-only access to Be2511 over RootDAO: get passes the id to getObject or builds a new Be2511,
 * and load casts RootDAO.load's result.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.smr.Be2511;

public class Be2511DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be2511.class;
	}

	public Be2511 get(java.lang.Long idEntity) {
		return get(idEntity, true);
	}

	public Be2511 get(java.lang.Long idEntity, boolean allowNew) {
		Be2511 result = null;
		// get(0L) and get(null) return new Be2511(); get(0L, false) calls getObject(0), and any
		// exception there is wrapped in BancoDadosException.
		if ((idEntity != null && idEntity != 0) || !allowNew) {
			try {
				result = (Be2511)super.getObject(idEntity);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		} else
			result = new Be2511();
		return result;
	}

	public Be2511 load(java.lang.Long idEntity) {
		try {
			return (Be2511)super.load(idEntity);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be2511",e);
		}
	}

}
