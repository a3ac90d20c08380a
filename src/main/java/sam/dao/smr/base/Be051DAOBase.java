/*
 * Wraps RootDAO for Be051 with id lookups in get and load and a three-column lookup on
 * be051agenda, be051data and be051serv in findByUniqueKey, which adds no getWhereEmpresa clause.
 * Each method turns any exception into BancoDadosException with the cause attached.
 */
package sam.dao.smr.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be051;

public class Be051DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be051.class;
	}

	public Be051 get(java.lang.Long idEntity) {
		return get(idEntity, true);
	}

	public Be051 get(java.lang.Long idEntity, boolean allowNew) {
		Be051 result = null;
		// The null check precedes the comparison with 0 so a null Long is never unboxed; null or 0
		// with allowNew true returns new Be051().
		if ((idEntity != null && idEntity != 0) || !allowNew) {
			try {
				result = (Be051)super.getObject(idEntity);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		} else
			result = new Be051();
		return result;
	}

	public Be051 load(java.lang.Long idEntity) {
		try {
			return (Be051)super.load(idEntity);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be051",e);
		}
	}

	public Be051 findByUniqueKey(Long be051agenda, Date be051data, Long be051serv) {

		// Any of the three keys being null returns null at once; e.g. be051agenda and be051data
		// set but be051serv null still yields null with no query.
		if (be051agenda == null)
			return null;
		if (be051data == null)
			return null;
		if (be051serv == null)
			return null;

		Be051 result = null;

		Session session = null;
		try {
			session = this.openSession();
			StringBuilder sql = new StringBuilder("Select * From Be051 be051 Where  be051.be051agenda = :P0  AND  be051.be051data = :P1  AND  be051.be051serv = :P2 ");
			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", be051agenda);
			query.setParametro("P1", be051data);
			query.setParametro("P2", be051serv);

			result = (Be051) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be051",e);
		} finally {
			this.closeSession(session);
		}
		return result;
	}

}
