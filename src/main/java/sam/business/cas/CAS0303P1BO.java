/*
 * Replaces one specification id with another across the Ab508, Ab509, Ab37 and Ab07 records. It
 * runs in a single transaction, so either every table is changed or, on any error, none is.
 */
package sam.business.cas;

import sam.dao.cgs.Ab07DAO;
import sam.dao.cgs.Ab37DAO;
import sam.dao.cgs.Ab508DAO;
import sam.dao.cgs.Ab509DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class CAS0303P1BO
	extends ProcessoMultitec
{
	private Ab508DAO ab508DAO;
	private Ab509DAO ab509DAO;
	private Ab37DAO ab37DAO;
	private Ab07DAO ab07DAO;

    public CAS0303P1BO()
	{
		super();
		this.ab508DAO = RootDAO.factory.getAb508DAO();
		this.ab509DAO = RootDAO.factory.getAb509DAO();
		this.ab37DAO = RootDAO.factory.getAb37DAO();
		this.ab07DAO = RootDAO.factory.getAb07DAO();
	}

	public void trocarEspecificacaoNosCadastros(Long idEspecOrigem, Long idEspecDestino)
		throws	ThreadCanceladaException,
				Exception,
				ValidacaoException
	{
		Transaction session = null;

		try
		{
			// Both ids are checked before any transaction is opened, so a missing id changes
			// nothing.
			if (idEspecOrigem == null)
				throw new ValidacaoException("Necessário informar a especificação origem.");

			if (idEspecDestino == null)
				throw new ValidacaoException("Necessário informar a especificação destino.");

			session = this.openTransaction();
			session.beginTransaction();

			// The Ab508 delete runs before the Ab508 update, so rows it removes for this origin
			// and destination pair are never moved. The four updates then follow in a fixed order
			// inside the same transaction.
			ab508DAO.deleteByEspecOrigemAndEspecDestino(idEspecOrigem, idEspecDestino);
			ab508DAO.updateAlteraEspecOrigemDestino(idEspecOrigem, idEspecDestino);
			ab509DAO.updateAlteraEspecOrigemDestino(idEspecOrigem, idEspecDestino);
			ab37DAO.updateAlteraEspecOrigemDestino(idEspecOrigem, idEspecDestino);
			ab07DAO.updateAlteraEspecOrigemDestino(idEspecOrigem, idEspecDestino);

			RootDAO.commit(session);
		}
		catch (Exception e)
		{
			RootDAO.rollback(session);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
}
