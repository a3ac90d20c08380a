/*
 * Reads Ab566 records through RootDAO. get and load fetch a record by id, and findByUniqueKey
 * looks a record up by b2b and tipoent. Each failure is rethrown as BancoDadosException carrying
 * the cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab566;

public class Ab566DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass()
	{
		return Ab566.class;
	}

	public Ab566 get(Long id)
	{
		return get( id, true);
	}

	public Ab566 get(Long id, boolean newIfEmpty)
	{

		// A null or zero id with newIfEmpty set returns a fresh Ab566 and skips the database. With
		// newIfEmpty false, the id goes to getObject as given.
		if ((id==null || id==0L) && newIfEmpty) {
			return new Ab566();
		}
		try {
			return (Ab566) super.getObject( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	public Ab566 load(Long id)
	{
		try {
			return (Ab566) super.load( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab566",e);
		}
	}

	public Ab566 findByUniqueKey(java.lang.Long b2b , java.lang.String tipoent)
	{

		if (b2b==null) {
			return null;
		}

		// A missing key part returns null before any session is opened.
		if (tipoent==null) {
			return null;
		}

		Session session = null;

		try {
			session	= openSession();

			// The b2b match is exact, while tipoent is matched case-insensitively through UPPER on
			// both sides.
			Query query = session.createQuery( "Select * From Ab566 ab566 Where "

                + " ab566.ab566b2b = :P0 "
                + " AND "
                + " UPPER(ab566.ab566tipoent) = UPPER(:P1) ");

			query.setCacheableQuery( true);

			// The names P0 and P1 must match the placeholders in the query text above.
			query.setParametro( "P0", b2b);
			query.setParametro( "P1", tipoent);

			return (Ab566) query.getUniqueResult( MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab566",e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
