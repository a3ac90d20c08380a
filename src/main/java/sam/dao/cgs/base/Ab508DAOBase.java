/*
 * Data access for Ab508 records through RootDAO. get and load fetch by id. findByUniqueKey finds
 * the record for an item and espec pair, with a session opened and closed on each call. Failures
 * surface as BancoDadosException, which is unchecked because no method declares it.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab508;

public class Ab508DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return Ab508.class;
	}

	public Ab508 get(Long id) {
		return this.get(id, true);
	}

	public Ab508 get(Long id, boolean novoSeVazio) {
		// A null or 0 id with novoSeVazio set returns a new, unsaved Ab508 and never queries;
		// get(id) always passes true.
		if ((id == null || id.longValue() == 0) && novoSeVazio) {
			return new Ab508();
		}
		try {
			return (Ab508) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab508 load(Long id) {
		try {
			return (Ab508) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab508", e);
		}
	}

	public Ab508 findByUniqueKey(Long item, Long espec) {
		// A null in either key returns null before any session is opened.
		if (item == null) {
			return null;
		}
		if (espec == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();

			Query query = session
					.createQuery("Select * From Ab508 ab508 " + "Where  ab508.ab508item = :P0 " + " AND  ab508.ab508espec = :P1 ");

			query.setCacheableQuery(true);

			query.setParametro("P0", item);
			query.setParametro("P1", espec);

			return (Ab508) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: " + "Ab508", e);
		} finally {
			// The finally block releases the session on success and on failure.
			RootDAO.closeSession(session);
		}
	}
}
