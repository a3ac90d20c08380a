/*
 * Deletes every Ab23 row tied to one ab23empresa id in a single transaction. On success it
 * commits; on any exception it rolls back and rethrows a BancoDadosException. The finally block
 * closes the session either way.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab23DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;

public class Ab23DAO extends Ab23DAOBase
{
	public void deleteByEmpresa(Long idEmpresa) throws BancoDadosException
	{
		Session session = null;
		try
		{
			session = openSession();
			
			session.beginTransaction();

			Query query = session.createQuery("DELETE FROM Ab23 WHERE ab23empresa = :idEmp");
			query.setParametro("idEmp", idEmpresa);
			query.executeUpdate();
			
			RootDAO.commit(session);
		}
		catch (Exception e)
		{
			RootDAO.rollback(session);

			throw new BancoDadosException("Erro ao deletar registros da tabela Ab23 (Histórico Padrão).", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
}
