/*
 * Loads Be01 entities through RootDAO by id via get and load, or by be01codigo via
 * findByUniqueKey, which compares case-insensitively and appends getWhereEmpresa's clause.
 * Exceptions become BancoDadosException with their cause kept.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be01;

public class Be01DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be01.class;
	}

	public Be01 get(java.lang.Long idEntity) {
		return get(idEntity, true);
	}

	public Be01 get(java.lang.Long idEntity, boolean allowNew) {
		Be01 result = null;
		// get(null) or get(0L) returns new Be01() without a query; passing allowNew false sends
		// even those ids to getObject.
		if ((idEntity != null && idEntity != 0) || !allowNew) {
			try {
				result = (Be01)super.getObject(idEntity);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		} else
			result = new Be01();
		return result;
	}

	public Be01 load(java.lang.Long idEntity) {
		try {
			return (Be01)super.load(idEntity);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be01",e);
		}
	}

	public Be01 findByUniqueKey(String be01codigo) {

		if (be01codigo == null)
			return null;

		Be01 result = null;

		Session session = null;
		try {
			session = this.openSession();
			// UPPER on both sides makes the match case-insensitive, so "ab1" finds a row stored as
			// "AB1".
			StringBuilder sql = new StringBuilder("Select * From Be01 be01 Where  UPPER(be01.be01codigo) = UPPER(:P0) ");
			// The base text ends in a space, keeping the appended fragment apart from the closing
			// parenthesis.
			sql.append(this.getWhereEmpresa("AND"));
			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", be01codigo);

			result = (Be01) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be01",e);
		} finally {
			this.closeSession(session);
		}
		return result;
	}

}
