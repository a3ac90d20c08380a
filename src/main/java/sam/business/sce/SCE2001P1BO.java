/*
 * Links a list of item ids to one group in a single transaction, saving one new link record per id
 * with the loaded item; any exception, including validation or cancellation, goes to
 * RootDAO.rollback and is rethrown, and the session is closed in every case.
 */
package sam.business.sce;

import java.util.List;

import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc201DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sce.Bc20;
import sam.vo.sce.Bc201;

public class SCE2001P1BO extends ProcessoMultitec
{
	public void gerarItensNoGrupo(Bc20 vBc20, List<Long> ids) throws
				Exception, ValidacaoException, ThreadCanceladaException
	{
		Transaction tx = null;
		try
		{
			Bc201DAO bc201DAO = RootDAO.factory.getBc201DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();

			tx = super.openTransaction();
			tx.beginTransaction();

			// These checks run after the transaction opens, so their exceptions also reach
			// rollback and close.
			if (vBc20 == null)
			{
				throw new ValidacaoException("Não há grupo para ser gravado.");
			}
			else if (ids == null || ids.size() == 0)
			{
				throw new ValidacaoException("Não há itens para serem gravados no grupo.");
			}

			for (Long id : ids)
			{
				// Cancellation is checked before each id, and commit is never reached after it.
				if (isCancelado())
					throw new ThreadCanceladaException();

				Bc201 vBc201 = new Bc201();
				vBc201.setBc20(vBc20);
				vBc201.setAb50(ab50DAO.load(id));
				bc201DAO.saveOrUpdate(vBc201);
			}

			RootDAO.commit(tx);
		}
		catch (Exception e)
		{
			RootDAO.rollback(tx);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(tx);
		}
	}
}
