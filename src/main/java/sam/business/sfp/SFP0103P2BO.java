/*
 * Saves a set of generated Fb03 occurrences in one transaction, with no field checks, checking for
 * cancellation before each save.
 */
package sam.business.sfp;

import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sfp.Fb03;

public class SFP0103P2BO extends ProcessoMultitec
{
	private Fb03DAO fb03dao = RootDAO.factory.getFb03DAO();
	
	/**
	 * Grava as ocorrências geradas
	 * 
	 * @param ocorrenciasGeradas
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gerarOcorrencias(Set<Fb03> ocorrenciasGeradas) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction tr = null;
		
		try
		{
			super.setMensagem("Gerando ocorrências.");
			
			tr = super.openTransaction();
			tr.beginTransaction();

			// No null or empty check here: an empty set commits an empty transaction, and a null
			// set throws when the loop starts, which is caught and rolled back.
			for(Fb03 ocorrencia : ocorrenciasGeradas)
			{
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				
				fb03dao.saveOrUpdate(ocorrencia);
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
