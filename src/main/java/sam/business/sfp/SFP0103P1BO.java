/*
 * Deletes a set of Fb03 occurrence records in one transaction; a failure or a cancellation partway
 * through rolls back every deletion already made.
 */
package sam.business.sfp;

import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sfp.Fb03;

public class SFP0103P1BO extends ProcessoMultitec
{
	private Fb03DAO fb03dao = RootDAO.factory.getFb03DAO();
	
	/**
	 * Exclui ocorrências
	 * 
	 * @param ocorrencias
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	@SuppressWarnings("unchecked")
	public void excluirOcorrencias(Set<Fb03> ocorrencias) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction tr = null;
		
		try
		{
			// Null or empty input is refused before a transaction is opened.
			if(ocorrencias == null || ocorrencias.size() == 0)
				throw new ValidacaoCadastroException("Necessário informar uma ocorrência para excluir.");
			
			super.setMensagem("Excluindo ocorrências.");
			
			tr = super.openTransaction();
			tr.beginTransaction();

			for(Fb03 ocorrencia : ocorrencias)
			{
				// Checked before each deletion, so a cancel stops the loop and the rollback
				// restores the records already deleted.
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				
				fb03dao.delete(ocorrencia);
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
			// Closes the session in every outcome.
			RootDAO.closeSession(tr);
		}
	}
}
