/*
 * Marks a fiscal period as closed. In one transaction it clears the pending DATAPROXEXENC and
 * records data, as dd/MM/yyyy, as DATAULTEXENC in the SGC parameters, rolling back and rethrowing
 * on any failure.
 */
package sam.business.sgc;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.business.cgs.Ab01BO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SGC1103BO extends ProcessoMultitec {

	public void encerrarExercicio(java.util.Date data) throws java.lang.Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			Ab01BO ab01BO = factory.getAb01BO();
			// Limpa a data do pr\u00f3ximo exerc\u00edcio e registra a data do \u00faltimo exerc\u00edcio encerrado.

			ab01BO.atualizarParametro("DATAPROXEXENC", "SGC", null);
			// data is formatted as given, without moving it to the month's end.
			ab01BO.atualizarParametro("DATAULTEXENC", "SGC", new SimpleDateFormat("dd/MM/yyyy").format(data));

			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

}
