/*
 * Marks expired stock items unavailable by passing the whole MultiMap and the dates to
 * Bc02BO.geraLctoTransfEstoque inside one transaction. The transaction is committed on success,
 * while any exception rolls it back and is rethrown, and the session is closed in every case.
 */
package sam.business.sce;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;

/**
 * Processa bens vencidos a indisponibilizar
 * 
 */
public class SCE0602BO extends ProcessoMultitec {

    /**
     * Indisponibiliza itens vencidos através do processo bc02BO.geraLctoTransfEstoque().
     * 
     * @param list
     * @param dates
     * @throws Exception
     */
    public void indisponibilizarItensVencidos(MultiMap list, Date[] dates) throws ThreadCanceladaException, Exception,
            ValidacaoException {
        Transaction transaction = null;
        try {
            Bc02BO bc02BO = factory.getBc02BO();

            transaction = super.openTransaction();
            transaction.beginTransaction();
            
            // All generation happens in this one call, so a failure in any item undoes the whole
            // batch.
            bc02BO.geraLctoTransfEstoque(list, dates, false, false, false);

            RootDAO.commit(transaction);
        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }
}
