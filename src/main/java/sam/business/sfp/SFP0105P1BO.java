/*
 * Saves and deletes Fb04 accounting-sheet entries, each batch in its own transaction. Saving
 * requires an event, a cost centre and a standard entry, and refuses a new entry whose event, cost
 * centre and type already exist; deletion removes the given entries as they are. In both methods a
 * cancellation or any failure rolls back the whole batch.
 */
package sam.business.sfp;

import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sfp.Fb04;

public class SFP0105P1BO extends ProcessoMultitec
{
	private Fb04DAO fb04dao = RootDAO.factory.getFb04DAO();
	
	/**
	 * Grava planilha contábil
	 * 
	 * @param planilhas
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	@SuppressWarnings("unchecked")
	public void gravarPlanilha(Set<Fb04> planilhas) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction tr = null;
		
		try
		{
			// Null or empty input is refused before a transaction is opened.
			if(planilhas == null || planilhas.size() == 0)
				throw new ValidacaoCadastroException("Necessário informar um lançamento para gravação.");
			
			super.setMensagem("Gravando lançamentos.");
			
			tr = super.openTransaction();
			tr.beginTransaction();

			for(Fb04 planilha : planilhas)
			{
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				
				if(planilha.getAb93() == null)
					throw new ValidacaoCadastroException("Necessário informar o evento.");
				if(planilha.getAb20() == null)
					throw new ValidacaoCadastroException("Necessário informar o centro de custo.");
				if(planilha.getAb24() == null)
					throw new ValidacaoCadastroException("Necessário informar o lançamento padrão.");
								
				// The duplicate check runs only for entries without an id, so changes to stored
				// entries are saved without it.
				if(planilha.getFb04id() == null)
				{
					// The lookup uses the event id, the cost-centre id and fb04tipo; on a match
					// the message shows the event code, cost-centre code and type that clash.
					if(fb04dao.findByUniqueKey(planilha.getAb93().getAb93id(), planilha.getAb20().getAb20id(), planilha.getFb04tipo()) != null)
						throw new ValidacaoCadastroException("Já existe lançamento com evento: " + planilha.getAb93().getAb93codigo() + ", centro de custo: " + planilha.getAb20().getAb20codigo() + ", Tipo: " + planilha.getFb04tipo());
				}
				
				fb04dao.saveOrUpdate(planilha);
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
	
	/**
	 * Exclui planilha contábil
	 * 
	 * @param planilhas
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	@SuppressWarnings("unchecked")
	public void excluirPlanilha(Set<Fb04> planilhas) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction tr = null;
		
		try
		{
			if(planilhas == null || planilhas.size() == 0)
				throw new ValidacaoCadastroException("Necessário informar uma lançamento para exclusão.");
			
			super.setMensagem("Excluindo planilha.");
			
			tr = super.openTransaction();
			tr.beginTransaction();

			for(Fb04 planilha : planilhas)
			{
				// Checked before each deletion, so a cancel rolls back the deletions already made
				// in this batch.
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				
				fb04dao.delete(planilha);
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
