/*
 * Cancels a list of documents with a reason and an extra note through one bulk DAO update in its
 * own transaction; any failure is rolled back and rethrown.
 */
package sam.business.spp;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;

public class SPP0201P2BO extends ProcessoMultitec {

    public void cancelarDocumentos(List<Long> listId, String strCD14motivo, String strComplemento) throws ThreadCanceladaException, Exception {
        Transaction t = null;
        try {
            t = openTransaction();
            t.beginTransaction();
            // The whole list is handled by this single call, so either every document is updated
            // or none is.
            RootDAO.factory.getBa10DAO().updateCancelarDocumentos(listId, strCD14motivo, strComplemento);
            RootDAO.commit(t);
        } catch (Exception e) {
            RootDAO.rollback(t);
            throw e;
        } finally {
            RootDAO.closeSession(t);
        }
    }
}
