/*
 * Data access for Be20 via RootDAO, with id lookups in get and load and a lookup on the Integer
 * column be20num in findByUniqueKey plus getWhereEmpresa's clause. Exceptions are rethrown as
 * BancoDadosException keeping the cause.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be20;

public class Be20DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be20.class;
	}

	public Be20 get(java.lang.Long idEntity) {
		return get(idEntity, true);
	}

	public Be20 get(java.lang.Long idEntity, boolean allowNew) {
		Be20 result = null;
		// The key for get is a Long while findByUniqueKey takes an Integer; null or 0 with
		// allowNew true gives new Be20() with no query.
		if ((idEntity != null && idEntity != 0) || !allowNew) {
			try {
				result = (Be20)super.getObject(idEntity);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		} else
			result = new Be20();
		return result;
	}

	public Be20 load(java.lang.Long idEntity) {
		try {
			return (Be20)super.load(idEntity);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be20",e);
		}
	}

	public Be20 findByUniqueKey(Integer be20num) {

		// A null number returns null at once, with no session.
		if (be20num == null)
			return null;

		Be20 result = null;

		Session session = null;
		try {
			session = this.openSession();
			StringBuilder sql = new StringBuilder("Select * From Be20 be20 Where  be20.be20num = :P0 ");
			sql.append(this.getWhereEmpresa("AND"));
			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			// Bound as a named parameter rather than concatenated into the SQL text.
			query.setParametro("P0", be20num);

			result = (Be20) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be20",e);
		} finally {
			this.closeSession(session);
		}
		return result;
	}

}
