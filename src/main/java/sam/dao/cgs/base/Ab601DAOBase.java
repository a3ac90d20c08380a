/*
 * Reads Ab601 records through RootDAO. get and load fetch a record by id, and findByUniqueKey
 * matches all five columns tab, item, cond, txdesc and qt at once. Every database error is
 * rethrown as BancoDadosException with its cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import cadastro.Ab601;

public class Ab601DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass()
	{
		return Ab601.class;
	}

	public Ab601 get(Long id)
	{
		return get( id, true);
	}

	public Ab601 get(Long id, boolean newIfEmpty)
	{

		// A null or zero id with newIfEmpty set returns a new unsaved Ab601, and no query is run.
		if ((id==null || id==0L) && newIfEmpty) {
			return new Ab601();
		}
		try {
			return (Ab601) super.getObject( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	public Ab601 load(Long id)
	{
		try {
			return (Ab601) super.load( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab601",e);
		}
	}

	public Ab601 findByUniqueKey(java.lang.Long tab , java.lang.Long item , java.lang.Long cond , Decimal txdesc , Decimal qt)
	{

		// All five key parts are required. The checks run in order, and the first null one returns
		// null before a session is opened.
		if (tab==null) {
			return null;
		}

		if (item==null) {
			return null;
		}

		if (cond==null) {
			return null;
		}

		if (txdesc==null) {
			return null;
		}

		if (qt==null) {
			return null;
		}

		Session session = null;

		try {
			session	= openSession();

			// Every column, including the Decimal values txdesc and qt, is compared with "=", so a
			// record is found only when all five values match exactly.
			Query query = session.createQuery( "Select * From Ab601 ab601 Where "

                + " ab601.ab601tab = :P0 "
                + " AND "
                + " ab601.ab601item = :P1 "
                + " AND "
                + " ab601.ab601cond = :P2 "
                + " AND "
                + " ab601.ab601txdesc = :P3 "
                + " AND "
                + " ab601.ab601qt = :P4 ");

			query.setCacheableQuery( true);

			// P0 through P4 are bound in the same order as the placeholders, and each name must
			// match its placeholder in the query text.
			query.setParametro( "P0", tab);
			query.setParametro( "P1", item);
			query.setParametro( "P2", cond);
			query.setParametro( "P3", txdesc);
			query.setParametro( "P4", qt);

			return (Ab601) query.getUniqueResult( MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab601",e);
		} finally {
			// The session is closed here whether the lookup returns or throws.
			RootDAO.closeSession(session);
		}
	}
}
