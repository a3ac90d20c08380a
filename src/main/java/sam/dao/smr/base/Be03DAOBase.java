/*
 * Data access for Be03 on top of RootDAO: get and load work by id, while findByUniqueKey looks up
 * one row by be03bem and be03data together with the clause getWhereEmpresa adds. Errors of any
 * kind come back as BancoDadosException carrying the cause.
 */
package sam.dao.smr.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be03;

public class Be03DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be03.class;
	}

	public Be03 get(java.lang.Long idEntity) {
		return get(idEntity, true);
	}

	public Be03 get(java.lang.Long idEntity, boolean allowNew) {
		Be03 result = null;
		// Example: get(5L) calls getObject(5); get(0L) returns new Be03(); get(null, false) calls
		// getObject(null).
		if ((idEntity != null && idEntity != 0) || !allowNew) {
			try {
				result = (Be03)super.getObject(idEntity);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		} else
			result = new Be03();
		return result;
	}

	public Be03 load(java.lang.Long idEntity) {
		try {
			return (Be03)super.load(idEntity);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be03",e);
		}
	}

	public Be03 findByUniqueKey(Long be03bem, Date be03data) {

		// Both the number and the Date must be non-null, otherwise null is returned without
		// opening a session.
		if (be03bem == null)
			return null;
		if (be03data == null)
			return null;

		Be03 result = null;

		Session session = null;
		try {
			session = this.openSession();
			StringBuilder sql = new StringBuilder("Select * From Be03 be03 Where  be03.be03bem = :P0  AND  be03.be03data = :P1 ");
			// Appended after the key conditions, joined with AND.
			sql.append(this.getWhereEmpresa("AND"));
			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", be03bem);
			query.setParametro("P1", be03data);

			result = (Be03) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be03",e);
		} finally {
			this.closeSession(session);
		}
		return result;
	}

}
