/*
 * Reads Ba01 records via RootDAO and wraps every lookup failure in BancoDadosException. The
 * single-argument get defers to get(id, true), which builds a new Ba01 for a null or zero id
 * instead of querying. findByUniqueKey searches on ba01num plus whatever clause getWhereEmpresa
 * supplies.
 */
package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.batch.Ba01;

public class Ba01DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Ba01.class;
	}
	
	public Ba01 get(final Long id){
		return get(id, true);
	}

	public Ba01 get(final Long id, boolean createIfEmpty){
		if (id != null && id != 0 || !createIfEmpty) {
			try {
				return (Ba01) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			return new Ba01();
		}
	}

	public Ba01 load(final Long id){
		try {
			return (Ba01) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba01", e);
		}
	}

	public Ba01 findByUniqueKey(final Integer number){
		if (number == null) {
			return null;
		}
		sam.orm.Session session = null;
		try {
			session = openSession();
			final StringBuilder sql = new StringBuilder("Select * From Ba01 ba01 Where ");
			// The clause from getWhereEmpresa("AND") is appended after the ba01num test, so the
			// connector passed in joins the two conditions; P0 is bound only after the full text
			// is built.
			sql.append(" ba01.ba01num = :P0 ").append(getWhereEmpresa("AND"));
			sam.orm.Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);
			query.setParametro("P0", number);
			return (Ba01) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba01", e);
		} finally {
			// This runs on success and on failure alike; session is still null here if openSession
			// threw.
			RootDAO.closeSession(session);
		}
	}	
	
}
