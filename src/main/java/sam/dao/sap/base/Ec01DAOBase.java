/*
 * Reads Ec01 rows through the session, getObject and load methods inherited from RootDAO. Every
 * path rewraps failures as BancoDadosException, and findByUniqueKey opens its own session and
 * closes it in finally, even on error.
 */
package sam.dao.sap.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sap.Ec01;

public class Ec01DAOBase extends RootDAO {

	@Override
	@SuppressWarnings("rawtypes")
	public Class getReferenceClass() {
		return Ec01.class;
	}

	public Ec01 get(Long id) {
		return get(id, true);
	}

	public Ec01 get(Long id, boolean criarSeVazio) {
		// With criarSeVazio set, a null or 0 id yields a new unsaved Ec01 and runs no query;
		// get(Long) always passes true.
		if ((id == null || id == 0) && criarSeVazio) {
			return new Ec01();
		}

		try {
			return (Ec01) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ec01 load(Long id) {
		try {
			return (Ec01) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ec01",
					e);
		}
	}

	public Ec01 findByUniqueKey(String codigo) {
		if (codigo == null)
			return null;

		Session session = null;
		try {
			session = openSession();

			// UPPER on both sides makes the match ignore case, so "ab1" finds a row stored as
			// "AB1"; the getWhereEmpresa clause is then appended with AND.
			Query query = session.createQuery("Select * From Ec01 ec01 "
					+ "Where  UPPER(ec01.ec01codigo) = UPPER(:P0) "
					+ getWhereEmpresa("AND"));

			query.setCacheableQuery(true);
			query.setParametro("P0", codigo);

			return (Ec01) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: Ec01",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
