/*
 * Reads Ab70 records through RootDAO. get and load fetch a record by id, and findByUniqueKey
 * matches codigo case-insensitively with the getWhereEmpresa condition appended. Failures surface
 * as BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab70;

public class Ab70DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass()
	{
		return Ab70.class;
	}

	public Ab70 get(Long id)
	{
		return get( id, true);
	}

	public Ab70 get(Long id, boolean newIfEmpty)
	{

		// A null or zero id with newIfEmpty set returns a fresh Ab70 and skips the database.
		if ((id==null || id==0L) && newIfEmpty) {
			return new Ab70();
		}
		try {
			return (Ab70) super.getObject( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	public Ab70 load(Long id)
	{
		try {
			return (Ab70) super.load( id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab70",e);
		}
	}

	public Ab70 findByUniqueKey(java.lang.String codigo)
	{

		// A null codigo gives null and never opens a session.
		if (codigo==null) {
			return null;
		}

		Session session = null;

		try {
			session	= openSession();

			// UPPER on both sides makes "ab" and "AB" equal. The getWhereEmpresa("AND") text
			// follows the codigo condition.
			Query query = session.createQuery( "Select * From Ab70 ab70 Where "

                + " UPPER(ab70.ab70codigo) = UPPER(:P0) "
                + getWhereEmpresa("AND") );

			query.setCacheableQuery( true);

			query.setParametro( "P0", codigo);

			return (Ab70) query.getUniqueResult( MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab70",e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
