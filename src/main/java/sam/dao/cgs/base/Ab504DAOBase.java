/*
 * Data access for Ab504 records through RootDAO. get and load fetch by id. findByUniqueKey finds
 * the record for an item and itemAlt pair, with a session opened and closed on each call. Failures
 * surface as BancoDadosException, which is unchecked because no method declares it.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab504;

public class Ab504DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return Ab504.class;
	}

	public Ab504 get(Long id) {
		return this.get(id, true);
	}

	public Ab504 get(Long id, boolean novoSeVazio) {
		// A null or 0 id with novoSeVazio set returns a new, unsaved Ab504 and never queries; the
		// one-argument get always asks for this.
		if ((id == null || id.longValue() == 0) && novoSeVazio) {
			return new Ab504();
		}
		try {
			return (Ab504) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab504 load(Long id) {
		try {
			return (Ab504) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab504", e);
		}
	}

	public Ab504 findByUniqueKey(Long item, Long itemAlt) {
		// A null in either key returns null before any session is opened.
		if (item == null) {
			return null;
		}
		if (itemAlt == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();

			Query query = session
					.createQuery("Select * From Ab504 ab504 " + "Where  ab504.ab504item = :P0 " + " AND  ab504.ab504itemalt = :P1 ");

			query.setCacheableQuery(true);

			query.setParametro("P0", item);
			query.setParametro("P1", itemAlt);

			return (Ab504) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: " + "Ab504", e);
		} finally {
			// The session is handed to closeSession whether the query returned or threw.
			RootDAO.closeSession(session);
		}
	}
}
