/*
 * Sets the cut-off date for accounting entries by writing it as dd/MM/yyyy text into the
 * DATABLOQLCT parameter of the SCF module, inside a single transaction.
 */
package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.business.cgs.Ab01BO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SCF0602BO extends sam.kernel.ProcessoMultitec {

    /**
     * Método de configuração da data do bloqueio
     * 
     * @param dataNovaBloq
     *            DateTime: Contendo nova data para o bloqueio de lançamentos
     *            contábeis
     * 
     */
    public void alterarDataBloqueio(Date dataNovaBloq)
            throws ThreadCanceladaException, Exception, ValidacaoException {
        String strData = "";

        Transaction transaction = null;

        try {
            // A null date is rejected before any transaction is opened.
            if (dataNovaBloq == null)
                throw new ValidacaoException(
                        "Necessário informar a nova data de bloqueio dos lançamentos.");

            Ab01BO ab01Bo = ProcessoMultitec.factory.getAb01BO();

            transaction = super.openTransaction();
            transaction.beginTransaction();

            // The date is stored as text with a two-digit day and month and a four-digit year, so
            // anything reading the parameter must parse this same pattern.
            strData = new SimpleDateFormat("dd/MM/yyyy").format(dataNovaBloq);
            ab01Bo.atualizarParametro("DATABLOQLCT", "SCF", strData);

            RootDAO.commit(transaction);
        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }

}
