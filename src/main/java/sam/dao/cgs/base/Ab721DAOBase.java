/*
 * Reads Ab721 records through RootDAO. get and load fetch a record by id, and findByUniqueKey
 * finds one by rec and recalt on a session it opens and closes itself. Errors come back as
 * BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab721;

public class Ab721DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass()
	{
		return Ab721.class;
	}

	public Ab721 get(Long id)
	{
		return get( id, true);
	}

	public Ab721 get(Long id, boolean newIfEmpty)
	{

		// A null or zero id with newIfEmpty set returns a new unsaved Ab721, and no query is run.
		if ((id==null || id==0L) && newIfEmpty) {
			return new Ab721();
		}
		try {
			return (Ab721) super.getObject( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	public Ab721 load(Long id)
	{
		try {
			return (Ab721) super.load( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab721",e);
		}
	}

	public Ab721 findByUniqueKey(java.lang.Long rec , java.lang.Long recalt)
	{

		// Both rec and recalt are required; if either is null, the method returns null before a
		// session is opened.
		if (rec==null) {
			return null;
		}

		if (recalt==null) {
			return null;
		}

		Session session = null;

		try {
			session	= openSession();

			// Both columns are matched exactly. This query adds no getWhereEmpresa condition.
			Query query = session.createQuery( "Select * From Ab721 ab721 Where "

                + " ab721.ab721rec = :P0 "
                + " AND "
                + " ab721.ab721recalt = :P1 ");

			query.setCacheableQuery( true);

			query.setParametro( "P0", rec);
			query.setParametro( "P1", recalt);

			return (Ab721) query.getUniqueResult( MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab721",e);
		} finally {
			// The session is closed here on every path out of the try block.
			RootDAO.closeSession(session);
		}
	}
}
