/*
 * Offers only id-based Be151 access over RootDAO: get passes the id to getObject or returns a new
 * Be151, and load casts RootDAO.load's result.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.smr.Be151;

public class Be151DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be151.class;
	}

	public Be151 get(java.lang.Long idEntity) {
		return get(idEntity, true);
	}

	public Be151 get(java.lang.Long idEntity, boolean allowNew) {
		Be151 result = null;
		// null or 0 skips getObject only while allowNew is true: get(0L) gives new Be151(),
		// get(0L, false) calls getObject(0); any exception becomes BancoDadosException.
		if ((idEntity != null && idEntity != 0) || !allowNew) {
			try {
				result = (Be151)super.getObject(idEntity);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		} else
			result = new Be151();
		return result;
	}

	public Be151 load(java.lang.Long idEntity) {
		try {
			return (Be151)super.load(idEntity);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be151",e);
		}
	}

}
