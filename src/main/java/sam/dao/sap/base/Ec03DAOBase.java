/*
 * Reads Ec03 rows by id or by ec03bem, with sessions and lookups inherited from RootDAO. Any
 * failure is rewrapped as BancoDadosException, and findByUniqueKey closes its session in finally.
 */
package sam.dao.sap.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sap.Ec03;

public class Ec03DAOBase extends RootDAO {

	@Override
	@SuppressWarnings("rawtypes")
	public Class getReferenceClass() {
		return Ec03.class;
	}

	public Ec03 get(Long id) {
		return get(id, true);
	}

	public Ec03 get(Long id, boolean criarSeVazio) {
		// With criarSeVazio set, a null or 0 id yields a new unsaved Ec03 and no query; get(Long)
		// always passes true.
		if ((id == null || id == 0) && criarSeVazio) {
			return new Ec03();
		}

		try {
			return (Ec03) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ec03 load(Long id) {
		try {
			return (Ec03) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ec03",
					e);
		}
	}

	public Ec03 findByUniqueKey(Long bem) {
		// A null bem returns null without opening a session.
		if (bem == null)
			return null;

		Session session = null;
		try {
			session = openSession();

			// The getWhereEmpresa clause is appended after the ec03bem filter, joined by AND.
			Query query = session.createQuery("Select * From Ec03 ec03 "
					+ "Where  ec03.ec03bem = :P0 " + getWhereEmpresa("AND"));

			query.setCacheableQuery(true);
			query.setParametro("P0", bem);

			return (Ec03) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: Ec03",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
