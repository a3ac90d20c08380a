/*
 * Undoes a fiscal-period closing for the month and year of data, inside one transaction. It
 * deletes that month's accumulated balances and recomputes the last closing date from the stored
 * balances still present. That date is written as both DATAULTEXENC and DATABLOQLCT, and
 * DATAPROXEXENC is cleared. Finally the month's closing launches are removed through Eb04BO, and
 * any failure rolls back and rethrows.
 */
package sam.business.sgc;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.business.cgs.Ab01BO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb04DAO;
import sam.dao.sgc.Eb08DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ListResultSet;
import sam.vo.sgc.Eb04;

public class SGC1104BO extends ProcessoMultitec {

	private Eb04DAO eb04Dao = RootDAO.factory.getEb04DAO();
	private Eb08DAO eb08Dao = RootDAO.factory.getEb08DAO();

	public void cancelarEncerramentoExercicio(java.util.Date data) throws java.lang.Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			if (data == null) {
				throw new ValidacaoException("Necess\u00e1rio informar a data do encerramento a ser cancelado.");
			}
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// Exclus\u00e3o dos acumulados
			Calendar calendario = new GregorianCalendar();
			calendario.setTime(data);
			Integer mes = calendario.get(Calendar.MONTH) + 1;
			Integer ano = calendario.get(Calendar.YEAR);

			eb08Dao.deleteAcumuladosAntesEnc(mes, ano);

			// Atualiza datas
			// Determina o \u00faltimo per\u00edodo v\u00e1lido.
			Calendar dataUltimoEnc = new GregorianCalendar();

			// Every row overwrites dataUltimoEnc, so the last row returned decides the date, set
			// to the last day of its month.
			ListResultSet ultimoSdo = eb08Dao.findUltimoSdoCtas();

			if (ultimoSdo != null && ultimoSdo.size() > 0) {
				for (int i = 0; i < ultimoSdo.size(); i++) {
					// Day 1 is set before year and month so that a current day such as 31 cannot
					// roll the lenient calendar into the following month.
					dataUltimoEnc.set(Calendar.DAY_OF_MONTH, 1);
					dataUltimoEnc.set(Calendar.YEAR, ultimoSdo.getInteger(i, "eb08ano").intValue());
					dataUltimoEnc.set(Calendar.MONTH, ultimoSdo.getInteger(i, "eb08mes").intValue() - 1);
					dataUltimoEnc.set(Calendar.DAY_OF_MONTH, dataUltimoEnc.getActualMaximum(Calendar.DAY_OF_MONTH));
				}
			} else {
				// Calendar months are zero-based, so 00 is January; this early fixed date is used
				// when no stored balance remains.
				dataUltimoEnc.set(1900, 00, 01);
			}

			Ab01BO ab01BO = factory.getAb01BO();
			ab01BO.atualizarParametro("DATAULTEXENC", "SGC", new SimpleDateFormat("dd/MM/yyyy").format(dataUltimoEnc.getTime()));
			ab01BO.atualizarParametro("DATABLOQLCT", "SGC", new SimpleDateFormat("dd/MM/yyyy").format(dataUltimoEnc.getTime()));
			ab01BO.atualizarParametro("DATAPROXEXENC", "SGC", null);

			Eb04BO eb04BO = factory.getEb04BO();
			// Excluir os lan\u00e7amentos de encerramento do m\u00eas/ano
			for (Eb04 lancamento : eb04Dao.findLctosEncerramentoByMesAndAno(mes, ano)) {
				// Each closing launch is deleted with the recomputed last-closing date as the
				// second argument.
				eb04BO.excluirLancamento(lancamento, dataUltimoEnc.getTime());
			}
			RootDAO.commit(transaction);
		} catch (java.lang.Exception e) {
			RootDAO.rollback(transaction);
			throw e;

		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
