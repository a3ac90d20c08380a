/*
 * Data access for Ab453 records on top of RootDAO. get and load fetch one record by id through the
 * inherited lookups. findByUniqueKey queries by banco plus codigo and opens and closes a session
 * on each call. Failures are rethrown as BancoDadosException, which is unchecked since no method
 * declares it.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab453;

public class Ab453DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return Ab453.class;
	}

	public Ab453 get(Long id) {
		return this.get(id, true);
	}

	public Ab453 get(Long id, boolean novoSeVazio) {
		// A null or 0 id with novoSeVazio set gives a fresh, unsaved Ab453 and skips the database;
		// the one-argument get always asks for this.
		if ((id == null || id.longValue() == 0) && novoSeVazio) {
			return new Ab453();
		}
		try {
			return (Ab453) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab453 load(Long id) {
		try {
			return (Ab453) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab453", e);
		}
	}

	public Ab453 findByUniqueKey(Long banco, String codigo) {
		// If either banco or codigo is null, the method returns null without querying.
		if (banco == null) {
			return null;
		}
		if (codigo == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();

			// banco is compared exactly, and codigo without regard to case: "x1" finds "X1".
			Query query = session.createQuery("Select * From Ab453 ab453 " + "Where  ab453.ab453banco = :P0 "
					+ " AND  UPPER(ab453.ab453codigo) = UPPER(:P1) ");

			query.setCacheableQuery(true);

			query.setParametro("P0", banco);
			query.setParametro("P1", codigo);

			return (Ab453) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: " + "Ab453", e);
		} finally {
			// The finally block hands the session to closeSession whether the query returned or
			// threw.
			RootDAO.closeSession(session);
		}
	}
}
