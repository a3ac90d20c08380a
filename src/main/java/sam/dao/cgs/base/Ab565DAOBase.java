/*
 * Reads Ab565 records through RootDAO. get and load fetch a record by id, and findByUniqueKey
 * queries by b2b and cpent on its own short-lived session. Errors from the database layer come
 * back wrapped in BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab565;

public class Ab565DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass()
	{
		return Ab565.class;
	}

	public Ab565 get(Long id)
	{
		// Same as get(id, true), so a null or zero id gives a new blank Ab565 rather than a
		// lookup.
		return get( id, true);
	}

	public Ab565 get(Long id, boolean newIfEmpty)
	{

		if ((id==null || id==0L) && newIfEmpty) {
			return new Ab565();
		}
		try {
			return (Ab565) super.getObject( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	public Ab565 load(Long id)
	{
		try {
			return (Ab565) super.load( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab565",e);
		}
	}

	public Ab565 findByUniqueKey(java.lang.Long b2b , java.lang.String cpent)
	{

		if (b2b==null) {
			return null;
		}

		// The method needs both key parts; a missing one returns null without running a query.
		if (cpent==null) {
			return null;
		}

		Session session = null;

		try {
			session	= openSession();

			// cpent is compared through UPPER on both sides, so differences in case do not matter.
			Query query = session.createQuery( "Select * From Ab565 ab565 Where "

                + " ab565.ab565b2b = :P0 "
                + " AND "
                + " UPPER(ab565.ab565cpent) = UPPER(:P1) ");

			query.setCacheableQuery( true);

			query.setParametro( "P0", b2b);
			query.setParametro( "P1", cpent);

			return (Ab565) query.getUniqueResult( MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab565",e);
		} finally {
			// This runs on success and on error alike, so the session opened above is released
			// either way.
			RootDAO.closeSession(session);
		}
	}
}
