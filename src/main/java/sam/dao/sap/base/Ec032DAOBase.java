/*
 * Fetches Ec032 rows by id or by the esp, ano and mes triple, relying on RootDAO for sessions,
 * getObject and load. Errors from any path are rewrapped as BancoDadosException, and
 * findByUniqueKey closes the session it opens in finally.
 */
package sam.dao.sap.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sap.Ec032;

public class Ec032DAOBase extends RootDAO {

	@Override
	@SuppressWarnings("rawtypes")
	public Class getReferenceClass() {
		return Ec032.class;
	}

	public Ec032 get(Long id) {
		return get(id, true);
	}

	public Ec032 get(Long id, boolean criarSeVazio) {
		// A null or 0 id with criarSeVazio true returns a new unsaved Ec032 and runs no query;
		// get(Long) always passes true.
		if ((id == null || id == 0) && criarSeVazio) {
			return new Ec032();
		}

		try {
			return (Ec032) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ec032 load(Long id) {
		try {
			return (Ec032) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ec032",
					e);
		}
	}

	public Ec032 findByUniqueKey(Long esp, Integer ano, Integer mes) {
		// A null esp, ano or mes short-circuits to null with no session opened.
		if (esp == null)
			return null;
		if (ano == null)
			return null;
		if (mes == null)
			return null;

		Session session = null;
		try {
			session = openSession();

			// The filter uses the three key columns alone, without a getWhereEmpresa clause.
			Query query = session.createQuery("Select * From Ec032 ec032 "
					+ "Where  ec032.ec032esp = :P0  AND  ec032.ec032ano = :P1  AND  ec032.ec032mes = :P2 ");

			query.setCacheableQuery(true);
			query.setParametro("P0", esp);
			query.setParametro("P1", ano);
			query.setParametro("P2", mes);

			return (Ec032) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: Ec032",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
