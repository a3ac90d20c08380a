/*
 * Data access for Ab49 records through RootDAO. get and load read one record by id.
 * findByUniqueKey looks up a single codigo, adds a condition from the inherited getWhereEmpresa,
 * and uses its own session for each call. Errors are rethrown as BancoDadosException, which is
 * unchecked because no method declares it.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab49;

public class Ab49DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return Ab49.class;
	}

	public Ab49 get(Long id) {
		return this.get(id, true);
	}

	public Ab49 get(Long id, boolean novoSeVazio) {
		// A null or 0 id with novoSeVazio set returns a fresh, unsaved Ab49 without a database
		// call.
		if ((id == null || id.longValue() == 0) && novoSeVazio) {
			return new Ab49();
		}
		try {
			return (Ab49) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab49 load(Long id) {
		try {
			return (Ab49) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab49", e);
		}
	}

	public Ab49 findByUniqueKey(String codigo) {
		// A null codigo returns null before any session is opened.
		if (codigo == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();

			Query query = session.createQuery(
					"Select * From Ab49 ab49 " + "Where  UPPER(ab49.ab49codigo) = UPPER(:P0) " + getWhereEmpresa("AND"));

			query.setCacheableQuery(true);

			query.setParametro("P0", codigo);

			return (Ab49) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: " + "Ab49", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
