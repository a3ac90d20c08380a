/*
 * Validates and saves Fb03 occurrence records inside one transaction, so either every record in
 * the set is stored or, on the first failed check, exception or cancellation, none are. The
 * single-record overload wraps its argument in a set and goes through the same path.
 */
package sam.business.sfp;

import java.util.HashSet;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sfp.Fb03;

public class Fb03BO extends ProcessoMultitec
{
	private Fb03DAO fb03dao = RootDAO.factory.getFb03DAO();
	
	/**
	 * Grava ocorrências
	 * 
	 * @param ocorrencias
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	@SuppressWarnings("unchecked")
	public void gravarOcorrencias(Set<Fb03> ocorrencias) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction tr = null;
		
		try
		{
			// Checked before a transaction is opened; an empty set is refused as well as null.
			if(ocorrencias == null || ocorrencias.size() == 0)
				throw new ValidacaoCadastroException("Necessário informar uma ocorrência para gravação.");
			
			super.setMensagem("Gravando ocorrências.");
			
			tr = super.openTransaction();
			tr.beginTransaction();

			for(Fb03 ocorrencia : ocorrencias)
			{
				// Checked before each record, so a cancel stops partway through the set and the
				// rollback below undoes the earlier saves.
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				
				if(ocorrencia.getAb83() == null)
					throw new ValidacaoCadastroException("Necessário informar o trabalhador.");
				if(ocorrencia.getAb93() == null)
					throw new ValidacaoCadastroException("Necessário informar um evento.");
				if(ocorrencia.getFb03dti() == null)
					throw new ValidacaoCadastroException("Necessário informar a data inicial.");
				if(ocorrencia.getFb03dtf() == null)
					throw new ValidacaoCadastroException("Necessário informar a data final.");
				
				// Equal start and end dates pass, since only a positive compareTo is refused.
				if(ocorrencia.getFb03dti().compareTo(ocorrencia.getFb03dtf()) > 0)
					throw new ValidacaoCadastroException("A data inicial não pode ser maior do que a data final.");
				
				// A null cost centre is allowed; a code shorter than seven characters, such as one
				// of length four, is refused, while one of length seven passes.
				if(ocorrencia.getAb20() != null && ocorrencia.getAb20().getAb20codigo().length() < 7)
					throw new ValidacaoCadastroException("O centro de custo não pode ser grupo.");
				
				fb03dao.saveOrUpdate(ocorrencia);
			}
			
			RootDAO.commit(tr);
		}
		catch (Exception ex)
		{
			// Undoes every save made so far in the loop, then rethrows the same exception to the
			// caller.
			RootDAO.rollback(tr);
			throw ex;
		}
		finally
		{
			RootDAO.closeSession(tr);
		}
	}
	
	/**
	 * Grava ocorrência
	 * 
	 * @param ocorrencia
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gravarOcorrencias(Fb03 ocorrencia) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Set<Fb03> ocorrencias = new HashSet<Fb03>();
		ocorrencias.add(ocorrencia);
		gravarOcorrencias(ocorrencias);
	}
}
