/*
 * Reads Ba10 records via RootDAO and turns any failure into BancoDadosException. get and load
 * fetch by id; get(id) treats a null or zero id as empty and returns a new Ba10. findByUniqueKey
 * matches ba10tipo and ba10num and appends the clause from getWhereEmpresa before running the
 * query.
 */
package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.batch.Ba10;

public class Ba10DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Ba10.class;
	}
	
	public Ba10 get(final Long id){
		return get(id, true);
	}

	public Ba10 get(final Long id, boolean createIfEmpty){
		if (id != null && id != 0 || !createIfEmpty) {
			try {
				return (Ba10) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			return new Ba10();
		}
	}

	public Ba10 load(final Long id){
		try {
			return (Ba10) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba10", e);
		}
	}

	public Ba10 findByUniqueKey(final Long type, final Integer number){
		// Either key part being null returns null without querying; (3L, null) yields null.
		if (type == null) {
			return null;
		}
		if (number == null) {
			return null;
		}
		sam.orm.Session session = null;
		try {
			session = openSession();
			final StringBuilder sql = new StringBuilder("Select * From Ba10 ba10 Where ");
			// The two key tests come first and the getWhereEmpresa("AND") clause is appended after
			// them, so the final text joins all the conditions; P0 and P1 are bound afterwards.
			sql.append(" ba10.ba10tipo = :P0  AND  ba10.ba10num = :P1 ").append(getWhereEmpresa("AND"));
			sam.orm.Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);
			query.setParametro("P0", type);
			query.setParametro("P1", number);
			return (Ba10) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba10", e);
		} finally {
			// This closes the session on success and on failure alike.
			RootDAO.closeSession(session);
		}
	}	
	
}
