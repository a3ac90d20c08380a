/*
 * Wraps RootDAO for Be011: get passes the id to getObject or returns a new Be011, load casts what
 * RootDAO.load returns, and findByUniqueKey queries on be011serv and be011item. Every exception,
 * including a failed cast, is rethrown as BancoDadosException with the original as cause.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be011;

public class Be011DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be011.class;
	}

	public Be011 get(java.lang.Long idEntity) {
		return get(idEntity, true);
	}

	public Be011 get(java.lang.Long idEntity, boolean allowNew) {
		Be011 result = null;
		// Reaches getObject only for a non-null, non-zero id or when allowNew is false; null is
		// tested first so the unboxing for != 0 cannot throw. Example: get(0L) returns new
		// Be011(), while get(0L, false) calls getObject(0).
		if ((idEntity != null && idEntity != 0) || !allowNew) {
			try {
				result = (Be011)super.getObject(idEntity);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		} else
			result = new Be011();
		return result;
	}

	public Be011 load(java.lang.Long idEntity) {
		try {
			return (Be011)super.load(idEntity);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be011",e);
		}
	}

	public Be011 findByUniqueKey(Long be011serv, Long be011item) {

		// A null key returns null before any session is opened.
		if (be011serv == null)
			return null;
		if (be011item == null)
			return null;

		Be011 result = null;

		Session session = null;
		try {
			session = this.openSession();
			StringBuilder sql = new StringBuilder("Select * From Be011 be011 Where  be011.be011serv = :P0  AND  be011.be011item = :P1 ");
			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", be011serv);
			query.setParametro("P1", be011item);

			result = (Be011) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be011",e);
		} finally {
			this.closeSession(session);
		}
		return result;
	}

}
