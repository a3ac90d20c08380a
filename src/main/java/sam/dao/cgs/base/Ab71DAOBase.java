/*
 * Reads Ab71 records through RootDAO. get and load fetch a record by id, and findByUniqueKey
 * matches codigo case-insensitively together with the getWhereEmpresa condition. Errors are
 * rethrown as BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab71;

public class Ab71DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass()
	{
		return Ab71.class;
	}

	/**
	 * Same as get(id, true), so a null or zero id returns a new blank Ab71.
	 */
	public Ab71 get(Long id)
	{
		return get( id, true);
	}

	public Ab71 get(Long id, boolean newIfEmpty)
	{

		if ((id==null || id==0L) && newIfEmpty) {
			return new Ab71();
		}
		try {
			return (Ab71) super.getObject( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	/**
	 * This method has no null or zero guard; the id is passed to RootDAO.load unchanged.
	 */
	public Ab71 load(Long id)
	{
		try {
			return (Ab71) super.load( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab71",e);
		}
	}

	public Ab71 findByUniqueKey(java.lang.String codigo)
	{

		if (codigo==null) {
			return null;
		}

		Session session = null;

		try {
			session	= openSession();

			// codigo is compared through UPPER on both sides, and the getWhereEmpresa("AND") text
			// is appended after it.
			Query query = session.createQuery( "Select * From Ab71 ab71 Where "

                + " UPPER(ab71.ab71codigo) = UPPER(:P0) "
                + getWhereEmpresa("AND") );

			query.setCacheableQuery( true);

			query.setParametro( "P0", codigo);

			return (Ab71) query.getUniqueResult( MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab71",e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
