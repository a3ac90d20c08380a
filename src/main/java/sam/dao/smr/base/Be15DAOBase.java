/*
 * Looks up Be15 entities through RootDAO: by id with get and load, and by be15trab with
 * findByUniqueKey, which adds getWhereEmpresa's clause to the query. All failures reach callers as
 * BancoDadosException with the cause attached.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be15;

public class Be15DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be15.class;
	}

	public Be15 get(java.lang.Long idEntity) {
		return get(idEntity, true);
	}

	public Be15 get(java.lang.Long idEntity, boolean allowNew) {
		Be15 result = null;
		// get(3L) calls getObject(3); get(null) returns new Be15() unless allowNew is false, in
		// which case getObject(null) is called.
		if ((idEntity != null && idEntity != 0) || !allowNew) {
			try {
				result = (Be15)super.getObject(idEntity);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		} else
			result = new Be15();
		return result;
	}

	public Be15 load(java.lang.Long idEntity) {
		try {
			return (Be15)super.load(idEntity);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be15",e);
		}
	}

	public Be15 findByUniqueKey(Long be15trab) {

		// A null be15trab returns null before any session is opened.
		if (be15trab == null)
			return null;

		Be15 result = null;

		Session session = null;
		try {
			session = this.openSession();
			StringBuilder sql = new StringBuilder("Select * From Be15 be15 Where  be15.be15trab = :P0 ");
			sql.append(this.getWhereEmpresa("AND"));
			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", be15trab);

			result = (Be15) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be15",e);
		} finally {
			// The session is closed on every path, including after the exception is rewrapped.
			this.closeSession(session);
		}
		return result;
	}

}
