/*
 * Gives Be05 lookups through RootDAO: by id with get and load, and by the single column be05bem
 * with findByUniqueKey, which also appends getWhereEmpresa's clause. Every exception reaches
 * callers as BancoDadosException wrapping the original.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be05;

public class Be05DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be05.class;
	}

	public Be05 get(java.lang.Long idEntity) {
		return get(idEntity, true);
	}

	public Be05 get(java.lang.Long idEntity, boolean allowNew) {
		Be05 result = null;
		// Only a non-null, non-zero id or allowNew false leads to getObject; otherwise a new Be05
		// is returned.
		if ((idEntity != null && idEntity != 0) || !allowNew) {
			try {
				result = (Be05)super.getObject(idEntity);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		} else
			result = new Be05();
		return result;
	}

	public Be05 load(java.lang.Long idEntity) {
		try {
			return (Be05)super.load(idEntity);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be05",e);
		}
	}

	public Be05 findByUniqueKey(Long be05bem) {

		// A null be05bem gives null with no session opened.
		if (be05bem == null)
			return null;

		Be05 result = null;

		Session session = null;
		try {
			session = this.openSession();
			StringBuilder sql = new StringBuilder("Select * From Be05 be05 Where  be05.be05bem = :P0 ");
			sql.append(this.getWhereEmpresa("AND"));
			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", be05bem);

			result = (Be05) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be05",e);
		} finally {
			// Reached after success and after a wrapped failure alike, so the session is closed
			// either way.
			this.closeSession(session);
		}
		return result;
	}

}
