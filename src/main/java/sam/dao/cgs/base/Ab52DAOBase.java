/*
 * Provides database access for Ab52 records through RootDAO. get and load fetch a record by id and
 * wrap any error in a BancoDadosException. findByUniqueKey finds one record by codigo, in a
 * session opened and closed within the call.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab52;

public class Ab52DAOBase extends RootDAO {

	public Ab52DAOBase() {
	}

	@Override
	public Class getReferenceClass() {
		return Ab52.class;
	}

	public Ab52 get(final Long id) {
		return get(id, true);
	}

	public Ab52 get(final Long id, final boolean validate) {
		// With validate set, a null or zero id gives back a new Ab52 without querying.
		if ((id == null || id.longValue() == 0L) && validate) {
			return new Ab52();
		}
		try {
			return (Ab52) super.getObject(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab52 load(final Long id) {
		try {
			return (Ab52) super.load(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab52", e);
		}
	}

	public Ab52 findByUniqueKey(final java.lang.String codigo) {

		// A null codigo returns null, and no session is opened.
		if (codigo == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("Select * From Ab52 ab52 Where "
					+ " UPPER(ab52.ab52codigo) = UPPER(:P0) "
					+ getWhereEmpresa("AND"));

			query.setCacheableQuery(true);
			query.setParametro("P0", codigo);

			return (Ab52) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab52", e);
		} finally {
			// This is reached whether the query succeeds or throws.
			closeSession(session);
		}
	}

}
