/*
 * Reads Ec031 rows by id or by the esp, ano and mes triple, through sessions and lookups inherited
 * from RootDAO. Every failure becomes a BancoDadosException, and findByUniqueKey releases its
 * session in finally.
 */
package sam.dao.sap.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sap.Ec031;

public class Ec031DAOBase extends RootDAO {

	@Override
	@SuppressWarnings("rawtypes")
	public Class getReferenceClass() {
		return Ec031.class;
	}

	public Ec031 get(Long id) {
		return get(id, true);
	}

	public Ec031 get(Long id, boolean criarSeVazio) {
		// With criarSeVazio set, a null or 0 id gives a new unsaved Ec031 and skips the database;
		// get(Long) always sets the flag.
		if ((id == null || id == 0) && criarSeVazio) {
			return new Ec031();
		}

		try {
			return (Ec031) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ec031 load(Long id) {
		try {
			return (Ec031) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao executar a operação load no Banco de Dados para classe: Ec031",
					e);
		}
	}

	public Ec031 findByUniqueKey(Long esp, Integer ano, Integer mes) {
		// Any null key part returns null before a session is opened.
		if (esp == null)
			return null;
		if (ano == null)
			return null;
		if (mes == null)
			return null;

		Session session = null;
		try {
			session = openSession();

			// Only the three key columns filter the rows; no getWhereEmpresa clause is appended
			// here.
			Query query = session.createQuery("Select * From Ec031 ec031 "
					+ "Where  ec031.ec031esp = :P0  AND  ec031.ec031ano = :P1  AND  ec031.ec031mes = :P2 ");

			query.setCacheableQuery(true);
			query.setParametro("P0", esp);
			query.setParametro("P1", ano);
			query.setParametro("P2", mes);

			return (Ec031) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: Ec031",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
