/*
 * Reads Ab564 records through RootDAO. get and load fetch a record by id, and findByUniqueKey
 * queries by b2b and pcdent on a session it opens and closes itself. Any failure is rethrown as
 * BancoDadosException with the original cause attached.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab564;

public class Ab564DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass()
	{
		return Ab564.class;
	}

	public Ab564 get(Long id)
	{
		return get( id, true);
	}

	public Ab564 get(Long id, boolean newIfEmpty)
	{

		// A null or zero id with newIfEmpty set returns a new unsaved Ab564 without touching the
		// database.
		if ((id==null || id==0L) && newIfEmpty) {
			return new Ab564();
		}
		try {
			return (Ab564) super.getObject( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	public Ab564 load(Long id)
	{
		try {
			return (Ab564) super.load( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab564",e);
		}
	}

	public Ab564 findByUniqueKey(java.lang.Long b2b , java.lang.String pcdent)
	{

		if (b2b==null) {
			return null;
		}

		// If either key part is missing, the method returns null before a session is opened.
		if (pcdent==null) {
			return null;
		}

		Session session = null;

		try {
			session	= openSession();

			// UPPER on both sides makes the pcdent match case-insensitive, so pcdent "ab" and "AB"
			// find the same row.
			Query query = session.createQuery( "Select * From Ab564 ab564 Where "

                + " ab564.ab564b2b = :P0 "
                + " AND "
                + " UPPER(ab564.ab564pcdent) = UPPER(:P1) ");

			query.setCacheableQuery( true);

			query.setParametro( "P0", b2b);
			query.setParametro( "P1", pcdent);

			return (Ab564) query.getUniqueResult( MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab564",e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
