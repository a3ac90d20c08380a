/*
 * Fetches Ec033 rows by id or by an esp and data pair, on top of RootDAO sessions and lookups. All
 * failures surface as BancoDadosException, and findByUniqueKey closes its session in finally.
 */
package sam.dao.sap.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sap.Ec033;

public class Ec033DAOBase extends RootDAO {

	@Override
	@SuppressWarnings("rawtypes")
	public Class getReferenceClass() {
		return Ec033.class;
	}

	public Ec033 get(Long id) {
		return get(id, true);
	}

	public Ec033 get(Long id, boolean criarSeVazio) {
		// With criarSeVazio set, a null or 0 id returns a new unsaved Ec033 without a query;
		// get(Long) always sets the flag.
		if ((id == null || id == 0) && criarSeVazio) {
			return new Ec033();
		}

		try {
			return (Ec033) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ec033 load(Long id) {
		try {
			return (Ec033) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ec033",
					e);
		}
	}

	public Ec033 findByUniqueKey(Long esp, Date data) {
		// A null esp or data returns null before any session is opened.
		if (esp == null)
			return null;
		if (data == null)
			return null;

		Session session = null;
		try {
			session = openSession();

			// ec033data must equal the bound Date exactly; no getWhereEmpresa clause is added.
			Query query = session.createQuery("Select * From Ec033 ec033 "
					+ "Where  ec033.ec033esp = :P0  AND  ec033.ec033data = :P1 ");

			query.setCacheableQuery(true);
			query.setParametro("P0", esp);
			query.setParametro("P1", data);

			return (Ec033) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: Ec033",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
