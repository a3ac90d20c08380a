/*
 * Reads Be10 entities through RootDAO by id with get and load, and by be10bem with
 * findByUniqueKey, which appends the fragment getWhereEmpresa returns for AND. Failures are
 * rethrown as BancoDadosException holding the cause.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be10;

public class Be10DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be10.class;
	}

	public Be10 get(java.lang.Long idEntity) {
		return get(idEntity, true);
	}

	public Be10 get(java.lang.Long idEntity, boolean allowNew) {
		Be10 result = null;
		// Null is checked before != 0 so no unboxing of null occurs; null or 0 with allowNew true
		// yields new Be10().
		if ((idEntity != null && idEntity != 0) || !allowNew) {
			try {
				result = (Be10)super.getObject(idEntity);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		} else
			result = new Be10();
		return result;
	}

	public Be10 load(java.lang.Long idEntity) {
		try {
			return (Be10)super.load(idEntity);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be10",e);
		}
	}

	public Be10 findByUniqueKey(Long be10bem) {

		if (be10bem == null)
			return null;

		Be10 result = null;

		Session session = null;
		try {
			session = this.openSession();
			StringBuilder sql = new StringBuilder("Select * From Be10 be10 Where  be10.be10bem = :P0 ");
			// The base SQL ends in a space, so this fragment stays separate from the P0
			// placeholder.
			sql.append(this.getWhereEmpresa("AND"));
			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", be10bem);

			result = (Be10) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be10",e);
		} finally {
			// Closes the session whether the query returned or threw.
			this.closeSession(session);
		}
		return result;
	}

}
