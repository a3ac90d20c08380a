/*
 * Reads Ab701 records through RootDAO. get and load fetch a record by id, and findByUniqueKey
 * finds one by jornada and tempo on a session it opens and closes itself. Errors come back as
 * BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab701;

public class Ab701DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass()
	{
		return Ab701.class;
	}

	public Ab701 get(Long id)
	{
		return get( id, true);
	}

	public Ab701 get(Long id, boolean newIfEmpty)
	{

		// A null or zero id with newIfEmpty set returns a new unsaved Ab701 without a query.
		if ((id==null || id==0L) && newIfEmpty) {
			return new Ab701();
		}
		try {
			return (Ab701) super.getObject( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	public Ab701 load(Long id)
	{
		try {
			return (Ab701) super.load( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab701",e);
		}
	}

	public Ab701 findByUniqueKey(java.lang.Long jornada , java.lang.Long tempo)
	{

		// If either jornada or tempo is null, the method returns null before any database work.
		if (jornada==null) {
			return null;
		}

		if (tempo==null) {
			return null;
		}

		Session session = null;

		try {
			session	= openSession();

			// Both columns are compared exactly with "=", and unlike the string keys here, no
			// UPPER is applied.
			Query query = session.createQuery( "Select * From Ab701 ab701 Where "

                + " ab701.ab701jornada = :P0 "
                + " AND "
                + " ab701.ab701tempo = :P1 ");

			query.setCacheableQuery( true);

			query.setParametro( "P0", jornada);
			query.setParametro( "P1", tempo);

			return (Ab701) query.getUniqueResult( MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab701",e);
		} finally {
			// The finally block releases the session after a result or an exception alike.
			RootDAO.closeSession(session);
		}
	}
}
