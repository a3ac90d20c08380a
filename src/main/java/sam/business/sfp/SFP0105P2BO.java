/*
 * Replaces every Fb04 entry of the target cost centre with copies of the source cost centre's
 * entries, in one transaction, so the deletion and the copies are committed or rolled back
 * together.
 */
package sam.business.sfp;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab20;
import sam.vo.sfp.Fb04;

public class SFP0105P2BO extends ProcessoMultitec
{
	private Fb04DAO fb04dao = RootDAO.factory.getFb04DAO();
	
	/**
	 * Copia planilha contábil de um centro de custo para outro
	 * 
	 * @param ccustoOrigem
	 * @param ccustoCopia
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void copiarPlanilhaContabil(Ab20 ccustoOrigem, Ab20 ccustoCopia) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction tr = null;
		
		try
		{
			super.setMensagem("Excluindo planilhas contábeis.");
			
			tr = super.openTransaction();
			tr.beginTransaction();
			
			// Runs before the source is read, so if the source has no entries the target ends up
			// with none.
			fb04dao.deleteFb04sByIdCCusto(ccustoCopia.getAb20id());
			
			super.setMensagem("Copiando planilhas contábeis.");
			
			List<Fb04> origem = fb04dao.findFb04sByIdCCusto(ccustoOrigem.getAb20id());
			
			// A null or empty source skips the loop, leaving only the deletion to commit.
			if(origem != null && origem.size() > 0)
			{
				for(Fb04 planilhaOrigem : origem)
				{
					// A new object per source entry: the cost centre becomes the target, the other
					// listed fields are copied, and the id is not carried over.
					Fb04 planilhaCopia = new Fb04();
					
					planilhaCopia.setAb20(ccustoCopia);
					planilhaCopia.setAb24(planilhaOrigem.getAb24());
					planilhaCopia.setAb93(planilhaOrigem.getAb93());
					planilhaCopia.setFb04tipo(planilhaOrigem.getFb04tipo());
					planilhaCopia.setFb04du(planilhaOrigem.getFb04du());
					planilhaCopia.setFb04nv(planilhaOrigem.getFb04nv());
					planilhaCopia.setAa65(planilhaOrigem.getAa65());
					
					fb04dao.saveOrUpdate(planilhaCopia);
				}
			}
			
			RootDAO.commit(tr);
		}
		catch (Exception ex)
		{
			RootDAO.rollback(tr);
			throw ex;
		}
		finally
		{
			RootDAO.closeSession(tr);
		}
	}
}
