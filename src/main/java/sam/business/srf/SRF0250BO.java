/*
 * Stores the given date as the SRF parameter DATABLOQDOC, as text, through Ab01BO inside its own
 * transaction, rolling back and rethrowing on any failure.
 */
package sam.business.srf;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.business.cgs.Ab01BO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SRF0250BO extends ProcessoMultitec
{

    public void alterarDataBloqueioDoc(Date dataBloqueioDoc) throws ThreadCanceladaException, Exception, ValidacaoException
    {
        Transaction transaction = null;

        try
        {
            Ab01BO ab01BO = ProcessoMultitec.factory.getAb01BO();

            transaction = super.openTransaction();
            transaction.beginTransaction();
            // The date is written as two-digit day, two-digit month and four-digit year separated
            // by slashes, in the default time zone. A null date fails here before any update, and
            // that failure is rolled back.
            ab01BO.atualizarParametro("DATABLOQDOC", "SRF", new SimpleDateFormat("dd/MM/yyyy").format(dataBloqueioDoc));

            RootDAO.commit(transaction);


        }
        catch (Exception ex)
        {
            RootDAO.rollback(transaction);
            throw ex;
        }
        finally
        {
            RootDAO.closeSession(transaction);
        }
    }
}
