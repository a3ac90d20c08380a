/*
 * Provides database access for Ab54 records over RootDAO. get and load fetch a record by id,
 * turning any error into a BancoDadosException. findByUniqueKey finds one record by codigo, in a
 * session it opens and always closes.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab54;

public class Ab54DAOBase extends RootDAO {

	public Ab54DAOBase() {
	}

	@Override
	public Class getReferenceClass() {
		return Ab54.class;
	}

	public Ab54 get(final Long id) {
		return get(id, true);
	}

	public Ab54 get(final Long id, final boolean validate) {
		// With validate on, a null or zero id returns a new Ab54 and skips getObject.
		if ((id == null || id.longValue() == 0L) && validate) {
			return new Ab54();
		}
		try {
			return (Ab54) super.getObject(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab54 load(final Long id) {
		try {
			return (Ab54) super.load(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab54", e);
		}
	}

	public Ab54 findByUniqueKey(final java.lang.String codigo) {

		// A null codigo returns null at once, and no session is opened.
		if (codigo == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("Select * From Ab54 ab54 Where "
					+ " UPPER(ab54.ab54codigo) = UPPER(:P0) "
					+ getWhereEmpresa("AND"));

			query.setCacheableQuery(true);
			query.setParametro("P0", codigo);

			return (Ab54) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab54", e);
		} finally {
			// Both the normal and the exception path close the session.
			closeSession(session);
		}
	}

}
