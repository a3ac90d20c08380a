package sam.business.scf;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.scf.Da30;

/**
 * Records the rescission date and reason on a contract.
 */
public class SCF5012BO extends ProcessoMultitec
{
	private Da30DAO da30Dao;

	public SCF5012BO()
	{
		da30Dao = RootDAO.factory.getDa30DAO();
	}

	/**
	 * 
	 * Rescinde um contrato.
	 *
	 * @param contrato Contrato que será rescindido.
	 * @param dtRescisao Data de rescisão do contrato.
	 * @param motRescisao Motivo/histórico da rescisão do contrato.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void rescindirContrato(Da30 contrato, Date dtRescisao,
	String motRescisao)
		throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction t = null;
		try
		{
			t = super.openTransaction();
			t.beginTransaction();
			if (contrato == null)
				throw new ValidacaoException("O contrato não foi informado.");
			else if (dtRescisao == null)
				throw new ValidacaoException("A data da rescisão do contrato não foi informada.");
			else
			{
				// Only the date is required; motRescisao may be null and is stored as given.
				contrato.setDa30dtres(dtRescisao);
				contrato.setDa30motres(motRescisao);
				da30Dao.saveOrUpdate(contrato);
				RootDAO.commit(t);
			}
		}
		catch(Exception e)
		{
			RootDAO.rollback(t);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(t);
		}
	}
}
