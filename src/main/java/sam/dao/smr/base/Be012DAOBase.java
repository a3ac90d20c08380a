/*
 * Data access for Be012 over RootDAO, with id lookups through get and load and a two-column lookup
 * on be012serv and be012bem in findByUniqueKey. Failures surface only as BancoDadosException, each
 * keeping the underlying exception as cause.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be012;

public class Be012DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be012.class;
	}

	public Be012 get(java.lang.Long idEntity) {
		// allowNew is true here, so null or 0 gives a fresh Be012 from its no-arg constructor
		// instead of a query.
		return get(idEntity, true);
	}

	public Be012 get(java.lang.Long idEntity, boolean allowNew) {
		Be012 result = null;
		if ((idEntity != null && idEntity != 0) || !allowNew) {
			try {
				result = (Be012)super.getObject(idEntity);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		} else
			result = new Be012();
		return result;
	}

	public Be012 load(java.lang.Long idEntity) {
		try {
			return (Be012)super.load(idEntity);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be012",e);
		}
	}

	public Be012 findByUniqueKey(Long be012serv, Long be012bem) {

		// A missing key yields null without touching the database.
		if (be012serv == null)
			return null;
		if (be012bem == null)
			return null;

		Be012 result = null;

		Session session = null;
		try {
			session = this.openSession();
			StringBuilder sql = new StringBuilder("Select * From Be012 be012 Where  be012.be012serv = :P0  AND  be012.be012bem = :P1 ");
			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", be012serv);
			query.setParametro("P1", be012bem);

			result = (Be012) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be012",e);
		} finally {
			// Runs on both the normal and the exception path, so the session is always handed to
			// closeSession.
			this.closeSession(session);
		}
		return result;
	}

}
