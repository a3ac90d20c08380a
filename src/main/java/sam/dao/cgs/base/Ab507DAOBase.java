/*
 * Data access for Ab507 records through RootDAO. get and load fetch by id. findByUniqueKey finds
 * the record for an item and an Integer seq, opening and closing its own session on each call.
 * Failures are rethrown as BancoDadosException, which is unchecked since no method declares it.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab507;

public class Ab507DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return Ab507.class;
	}

	public Ab507 get(Long id) {
		return this.get(id, true);
	}

	public Ab507 get(Long id, boolean novoSeVazio) {
		// A null or 0 id with novoSeVazio true returns a fresh, unsaved Ab507 without a database
		// call; the one-argument get always asks for this.
		if ((id == null || id.longValue() == 0) && novoSeVazio) {
			return new Ab507();
		}
		try {
			return (Ab507) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab507 load(Long id) {
		try {
			return (Ab507) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab507", e);
		}
	}

	public Ab507 findByUniqueKey(Long item, Integer seq) {
		// A null item or seq returns null at once.
		if (item == null) {
			return null;
		}
		if (seq == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();

			Query query = session
					.createQuery("Select * From Ab507 ab507 " + "Where  ab507.ab507item = :P0 " + " AND  ab507.ab507seq = :P1 ");

			query.setCacheableQuery(true);

			query.setParametro("P0", item);
			query.setParametro("P1", seq);

			return (Ab507) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: " + "Ab507", e);
		} finally {
			// The session goes to closeSession whether the query returned or threw.
			RootDAO.closeSession(session);
		}
	}
}
