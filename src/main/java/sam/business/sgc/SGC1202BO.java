package sam.business.sgc;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

/**
 * Classe que gerencia o bloqueio de lançamentos.
 * 
 */
public class SGC1202BO extends ProcessoMultitec 
{

	// objetos de acesso ao banco
	private Ab01DAO ab01Dao;

	
	// -------------------------------------------------------------------------


	/**
	 * Construtor.
	 * 
	 */
	public SGC1202BO()
	{
		ab01Dao = RootDAO.factory.getAb01DAO();
	}
	

	// -------------------------------------------------------------------------

	
	/**
	 * Método responsável por bloquear os lançamentos contábeis.
	 *
	 * @param dataAnterior
	 * @param dataBloqueio
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void bloquearLancamentos(Date dataAnterior, Date dataBloqueio)
		throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;
		try
		{
			// verificando a coerência dos dados
			if ( dataBloqueio == null )
			{
				// Checked before a transaction is opened, so a missing date leaves no session to
				// clean up.
				throw new ValidacaoException("Não foi informada a data de bloqueio dos lançamentos.");
			}
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			// Equal to the last closing date is rejected as well; the new block date must be
			// strictly later.
			if ( dataBloqueio.compareTo(ab01Dao.findOneDateByCcp("DATAULTEXENC", 
				"SGC")) <= 0 )
			{
				throw new ValidacaoException("A nova data de bloqueio deve ser maior" +
					" que a data do último encerramento.");
			}
		
			// atualizando a data de bloqueio dos lançamentos no sistema
			ProcessoMultitec.factory.getAb01BO().atualizarParametro("DATABLOQLCT", 
				"SGC", 
				new SimpleDateFormat("dd/MM/yyyy").format(dataBloqueio));
		
			// The parameter update and this check share one transaction, so the saved value is not
			// left behind when the check fails.
			RootDAO.commit(transaction);
		}
		catch ( Exception e )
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
