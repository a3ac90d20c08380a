package sam.business.srf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea601DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.srf.Ea601;

/**
 * Records the return of FCIs by marking each given Ea601 with status 2 inside one transaction.
 */
public class SRF0405BO extends ProcessoMultitec
{
	/** Indica o DAO da classe Ea601 */
	private Ea601DAO ea601Dao = RootDAO.factory.getEa601DAO();
	
		/**
	 * Registra o retorno das FCIs informadas
	 * @param fcis Lista com objetos Ea601 a serem atualizados
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gravarRetorno(List<Ea601> fcis) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;
		try 
		{
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			// The transaction is opened before this check, so an empty or null list still goes
			// through rollback and close in the catch and finally blocks.
			if (fcis == null || fcis.size() == 0)
				throw new ValidacaoException("Nenhuma FCI foi informada para atualização.");
			
			for (Ea601 f : fcis)
			{
				// Every FCI in the list gets status 2 and is saved in the same transaction; one
				// failed save rolls back the whole batch.
				f.setEa601status(2);
				ea601Dao.saveOrUpdate(f);
			}
			
			RootDAO.commit(transaction);
		}
		catch (Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}
}
