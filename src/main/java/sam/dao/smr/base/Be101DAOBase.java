/*
 * Data access for Be101 over RootDAO: get and load fetch by id, and findByUniqueKey finds the row
 * whose be101at, be101ent and be101dtenv all equal the arguments, with no getWhereEmpresa clause.
 * Exceptions are rethrown as BancoDadosException with their cause.
 */
package sam.dao.smr.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be101;

public class Be101DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be101.class;
	}

	public Be101 get(java.lang.Long idEntity) {
		return get(idEntity, true);
	}

	public Be101 get(java.lang.Long idEntity, boolean allowNew) {
		Be101 result = null;
		// Example: get(7L) calls getObject(7); get(null) and get(0L) return new Be101(); with
		// allowNew false both of those go to getObject instead.
		if ((idEntity != null && idEntity != 0) || !allowNew) {
			try {
				result = (Be101)super.getObject(idEntity);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		} else
			result = new Be101();
		return result;
	}

	public Be101 load(java.lang.Long idEntity) {
		try {
			return (Be101)super.load(idEntity);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be101",e);
		}
	}

	public Be101 findByUniqueKey(Long be101at, Long be101ent, Date be101dtenv) {

		// Each of the three arguments is required; one null among them returns null before a
		// session is opened.
		if (be101at == null)
			return null;
		if (be101ent == null)
			return null;
		if (be101dtenv == null)
			return null;

		Be101 result = null;

		Session session = null;
		try {
			session = this.openSession();
			StringBuilder sql = new StringBuilder("Select * From Be101 be101 Where  be101.be101at = :P0  AND  be101.be101ent = :P1  AND  be101.be101dtenv = :P2 ");
			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			// Parameters are bound by name in P0, P1, P2 order, matching the placeholders in the
			// SQL string.
			query.setParametro("P0", be101at);
			query.setParametro("P1", be101ent);
			query.setParametro("P2", be101dtenv);

			result = (Be101) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be101",e);
		} finally {
			this.closeSession(session);
		}
		return result;
	}

}
