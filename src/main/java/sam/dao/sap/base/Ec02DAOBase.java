/*
 * Reads Ec02 rows by id or by the ano and mes pair, using sessions and lookups inherited from
 * RootDAO. Failures are rewrapped as BancoDadosException, and findByUniqueKey closes its session
 * in finally whatever the outcome.
 */
package sam.dao.sap.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sap.Ec02;

public class Ec02DAOBase extends RootDAO {

	@Override
	@SuppressWarnings("rawtypes")
	public Class getReferenceClass() {
		return Ec02.class;
	}

	public Ec02 get(Long id) {
		return get(id, true);
	}

	public Ec02 get(Long id, boolean criarSeVazio) {
		// With criarSeVazio set, a null or 0 id returns a new unsaved Ec02 without a query;
		// get(Long) always passes true.
		if ((id == null || id == 0) && criarSeVazio) {
			return new Ec02();
		}

		try {
			return (Ec02) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ec02 load(Long id) {
		try {
			return (Ec02) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ec02",
					e);
		}
	}

	public Ec02 findByUniqueKey(Integer ano, Integer mes) {
		// Either part of the key being null returns null before any session is opened.
		if (ano == null)
			return null;
		if (mes == null)
			return null;

		Session session = null;
		try {
			session = openSession();

			// Both values are bound as parameters and must match together; the getWhereEmpresa
			// clause follows with AND.
			Query query = session.createQuery("Select * From Ec02 ec02 "
					+ "Where  ec02.ec02ano = :P0  AND  ec02.ec02mes = :P1 "
					+ getWhereEmpresa("AND"));

			query.setCacheableQuery(true);
			query.setParametro("P0", ano);
			query.setParametro("P1", mes);

			return (Ec02) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: Ec02",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
