/*
 * Reads Be013 entities via RootDAO: get either passes the id to getObject or builds a new Be013,
 * load casts RootDAO.load's result, and findByUniqueKey matches be013serv and be013bem in one
 * query. Any exception is rewrapped as BancoDadosException.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be013;

public class Be013DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be013.class;
	}

	public Be013 get(java.lang.Long idEntity) {
		return get(idEntity, true);
	}

	public Be013 get(java.lang.Long idEntity, boolean allowNew) {
		Be013 result = null;
		// A null id with allowNew false still goes to getObject; with allowNew true, null and 0
		// both skip the database. The cast sits inside the try, so a wrong type is rewrapped too.
		if ((idEntity != null && idEntity != 0) || !allowNew) {
			try {
				result = (Be013)super.getObject(idEntity);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		} else
			result = new Be013();
		return result;
	}

	public Be013 load(java.lang.Long idEntity) {
		try {
			return (Be013)super.load(idEntity);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be013",e);
		}
	}

	public Be013 findByUniqueKey(Long be013serv, Long be013bem) {

		if (be013serv == null)
			return null;
		if (be013bem == null)
			return null;

		Be013 result = null;

		Session session = null;
		try {
			session = this.openSession();
			StringBuilder sql = new StringBuilder("Select * From Be013 be013 Where  be013.be013serv = :P0  AND  be013.be013bem = :P1 ");
			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			// Values are bound as named parameters P0 and P1, not spliced into the SQL text.
			query.setParametro("P0", be013serv);
			query.setParametro("P1", be013bem);

			result = (Be013) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be013",e);
		} finally {
			this.closeSession(session);
		}
		return result;
	}

}
