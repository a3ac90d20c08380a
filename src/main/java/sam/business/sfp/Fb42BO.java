/*
 * Saves a set of Fb42 records in one transaction, checking for cancellation before each save and
 * rolling back all of them on any failure.
 */
package sam.business.sfp;

import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb42DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sfp.Fb42;

public class Fb42BO extends ProcessoMultitec
{
	private Fb42DAO fb42dao = RootDAO.factory.getFb42DAO();
	
	/**
	 * Grava SEFIP 2.0
	 * 
	 * @param apuracoes
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	@SuppressWarnings("unchecked")
	public void gravarSefip20(Set<Fb42> apuracoes) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction tr = null;
		
		try
		{
			// Null or empty input is refused before a transaction is opened.
			if(apuracoes == null || apuracoes.size() == 0)
				throw new ValidacaoCadastroException("Necessário selecionar centro de custo com valor maior que zero para gravação.");
						
			tr = super.openTransaction();
			tr.beginTransaction();

			for(Fb42 apuracao : apuracoes)
			{
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				
				fb42dao.saveOrUpdate(apuracao);
			}
			
			// Committed only after every record in the set was saved without error.
			RootDAO.commit(tr);
		}
		catch (Exception ex)
		{
			RootDAO.rollback(tr);
			throw ex;
		}
		finally
		{
			// Runs on success and failure alike, after the commit or the rollback.
			RootDAO.closeSession(tr);
		}
	}
}
