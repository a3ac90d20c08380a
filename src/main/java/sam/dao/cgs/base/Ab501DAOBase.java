/*
 * Data access for Ab501 records through RootDAO. get and load fetch by id. findByUniqueKey finds
 * the record for a given item and umc, opening and closing its own session on each call. Database
 * failures are wrapped in BancoDadosException, which is unchecked since no method declares it.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab501;

public class Ab501DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return Ab501.class;
	}

	public Ab501 get(Long id) {
		return this.get(id, true);
	}

	public Ab501 get(Long id, boolean novoSeVazio) {
		// A null or 0 id with novoSeVazio set returns a new, unsaved Ab501 instead of querying;
		// get(id) always requests this.
		if ((id == null || id.longValue() == 0) && novoSeVazio) {
			return new Ab501();
		}
		try {
			return (Ab501) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab501 load(Long id) {
		try {
			return (Ab501) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab501", e);
		}
	}

	public Ab501 findByUniqueKey(Long item, String umc) {
		// A null item or umc returns null, and no session is opened.
		if (item == null) {
			return null;
		}
		if (umc == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();

			Query query = session
					.createQuery("Select * From Ab501 ab501 " + "Where  ab501.ab501item = :P0 " + " AND  UPPER(ab501.ab501umc) = UPPER(:P1) ");

			query.setCacheableQuery(true);

			query.setParametro("P0", item);
			query.setParametro("P1", umc);

			return (Ab501) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: " + "Ab501", e);
		} finally {
			// The session goes to closeSession on success and on exception.
			RootDAO.closeSession(session);
		}
	}
}
