/*
 * Reads Ab60 records through RootDAO. get and load fetch a record by id, and findByUniqueKey
 * matches codigo case-insensitively plus the getWhereEmpresa condition. Errors are wrapped in
 * BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab60;

public class Ab60DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass()
	{
		return Ab60.class;
	}

	/**
	 * Delegates with newIfEmpty true, so a null or zero id yields a new blank Ab60.
	 */
	public Ab60 get(Long id)
	{
		return get( id, true);
	}

	public Ab60 get(Long id, boolean newIfEmpty)
	{

		if ((id==null || id==0L) && newIfEmpty) {
			return new Ab60();
		}
		try {
			return (Ab60) super.getObject( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	public Ab60 load(Long id)
	{
		try {
			return (Ab60) super.load( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab60",e);
		}
	}

	public Ab60 findByUniqueKey(java.lang.String codigo)
	{

		// A null codigo returns null without opening a session.
		if (codigo==null) {
			return null;
		}

		Session session = null;

		try {
			session	= openSession();

			// Both sides go through UPPER, so case is ignored. The text from
			// getWhereEmpresa("AND") is joined after the codigo condition.
			Query query = session.createQuery( "Select * From Ab60 ab60 Where "

                + " UPPER(ab60.ab60codigo) = UPPER(:P0) "
                + getWhereEmpresa("AND") );

			query.setCacheableQuery( true);

			query.setParametro( "P0", codigo);

			return (Ab60) query.getUniqueResult( MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab60",e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
