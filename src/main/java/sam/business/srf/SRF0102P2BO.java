/*
 * Deletes, in one transaction, every sales projection from the year and month of dataInicial to
 * those of dataFinal for the representatives in whereReps. It throws ValidacaoException when none
 * is found, and rolls back on any failure.
 */
package sam.business.srf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea20;

public class SRF0102P2BO extends ProcessoMultitec {

	private Ea20DAO		ea20Dao;

	public SRF0102P2BO() {
		super();
		ea20Dao = RootDAO.factory.getEa20DAO();
	}

	/**
	 * 
	 * @param dataInicial
	 * @param dataFinal
	 * @param whereReps
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	@SuppressWarnings({
		"unchecked" })
	public void excluirProjecoes(final Date dataInicial, final Date dataFinal, final ParametrosWhere whereReps) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			super.setMensagem("Excluindo projeções de venda.");
			final Calendar calendarInicial = new GregorianCalendar();
			calendarInicial.setTime(dataInicial);
			final Calendar calendarFinal = new GregorianCalendar();
			calendarFinal.setTime(dataFinal);
			// Only year and month of each date are used, and the day is ignored. For example, any
			// day of March gives month 2 + 1 = 3.
			final List<Ea20> listEa20_origem = ea20Dao.findByAnoMesBetweenRep(calendarInicial.get(Calendar.YEAR),
					calendarInicial.get(Calendar.MONTH) + 1, // Calendar.MONTH começa em zero
					calendarFinal.get(Calendar.YEAR),
					calendarFinal.get(Calendar.MONTH) + 1, // Calendar.MONTH começa em zero
					whereReps);

			if ((listEa20_origem == null) || (listEa20_origem.size() <= 0)) {
				throw new ValidacaoException("Nenhuma projeção de venda foi encontrada a partir dos dados informados.");
			}
			// Cancellation is checked before each delete, and throwing there rolls back the rows
			// already deleted.
			for (final Ea20 ea20 : listEa20_origem) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				ea20Dao.delete(ea20);
			}

			// A single commit applies all deletions together.
			RootDAO.commit(transaction);
		} catch (final Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
