/*
 * Reads Ab56 records through RootDAO. get and load fetch a record by id, and findByUniqueKey finds
 * one by ent plus whatever condition getWhereEmpresa adds. Errors are wrapped in
 * BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab56;

public class Ab56DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass()
	{
		return Ab56.class;
	}

	public Ab56 get(Long id)
	{
		return get( id, true);
	}

	public Ab56 get(Long id, boolean newIfEmpty)
	{

		// A null or zero id with newIfEmpty set yields a new unsaved Ab56 and does no query.
		if ((id==null || id==0L) && newIfEmpty) {
			return new Ab56();
		}
		try {
			return (Ab56) super.getObject( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	public Ab56 load(Long id)
	{
		// Unlike get, this method has no null or zero check, so the id goes straight to
		// RootDAO.load.
		try {
			return (Ab56) super.load( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab56",e);
		}
	}

	public Ab56 findByUniqueKey(java.lang.Long ent)
	{

		if (ent==null) {
			return null;
		}

		Session session = null;

		try {
			session	= openSession();

			// After the exact ent match, the query appends the text that getWhereEmpresa returns
			// for "AND", so its extra filter is joined to the ent condition.
			Query query = session.createQuery( "Select * From Ab56 ab56 Where "

                + " ab56.ab56ent = :P0 "
                + getWhereEmpresa("AND") );

			query.setCacheableQuery( true);

			query.setParametro( "P0", ent);

			return (Ab56) query.getUniqueResult( MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab56",e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
