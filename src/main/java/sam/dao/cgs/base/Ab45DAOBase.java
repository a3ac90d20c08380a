/*
 * Data access for Ab45 records through RootDAO. get and load read one record by id.
 * findByUniqueKey looks up a single codigo, adds a condition supplied by the inherited
 * getWhereEmpresa, and opens and closes a session on each call. Errors surface as
 * BancoDadosException, which is unchecked since no method declares it.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab45;

public class Ab45DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return Ab45.class;
	}

	public Ab45 get(Long id) {
		return this.get(id, true);
	}

	public Ab45 get(Long id, boolean novoSeVazio) {
		// A null or 0 id with novoSeVazio true returns a new, unsaved Ab45 and never reaches the
		// database.
		if ((id == null || id.longValue() == 0) && novoSeVazio) {
			return new Ab45();
		}
		try {
			return (Ab45) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab45 load(Long id) {
		try {
			return (Ab45) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab45", e);
		}
	}

	public Ab45 findByUniqueKey(String codigo) {
		if (codigo == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();

			Query query = session.createQuery(
					"Select * From Ab45 ab45 " + "Where  UPPER(ab45.ab45codigo) = UPPER(:P0) " + getWhereEmpresa("AND"));

			query.setCacheableQuery(true);

			query.setParametro("P0", codigo);

			return (Ab45) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: " + "Ab45", e);
		} finally {
			// Runs on every exit path, so the session opened above always reaches closeSession.
			RootDAO.closeSession(session);
		}
	}
}
