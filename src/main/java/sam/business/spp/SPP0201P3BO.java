/*
 * Records approvals for a list of documents and stamps each document's approval date once every
 * approval row on it has a date. All of it runs in one transaction, and any failure, cancellation
 * included, rolls back every change made in the call.
 */
package sam.business.spp;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba103DAO;
import sam.dao.spp.Ba10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;
import sam.util.Custom;
import sam.vo.cadastro.Aa30;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba103;

public class SPP0201P3BO extends ProcessoMultitec {

    @Custom(projeto = "Condupar")
    public void aprovarDocumentos(List<Long> listId, Aa30 aa, Aa30 userAprovador) throws ThreadCanceladaException, Exception {
        Transaction t = null;
        try {
            t = openTransaction();
            t.beginTransaction();
            Ba103DAO ba103DAO = RootDAO.factory.getBa103DAO();
            // When the approver differs from aa, the approver's own approval rows on these
            // documents are deleted before the update that follows.
            if(!aa.equals(userAprovador)){
                ba103DAO.deleteAprovacoesByUsuario(listId, userAprovador.getAa30id());
            }
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            super.setMensagem("Aprovando documentos - Usuário: " + userAprovador.getAa30user());
            Ba10DAO ba10DAO = RootDAO.factory.getBa10DAO();            
            // A single bulk update records the approval for all listed documents, using both user
            // ids.
            ba103DAO.updateAprovarDocumentos(listId, aa.getAa30id(), userAprovador.getAa30id());
            // Each document is then reloaded so that its approval rows reflect the update just
            // made.
            if (listId != null && listId.size() > 0) {
                for (Long ba10id : listId) {
                    Ba10 ba10 = ba10DAO.get(ba10id);
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    super.setMensagem("Verificando totalidade de aprovação do documento " + ba10.getBa10num());
                    // Latest approval date, or null while any approval is still pending
                    Date ba10aprovdata = null;
                    // The document gets the latest of its approval dates, and only when none of
                    // them is missing. For example, dates on days 3 and 5 give day 5, while a
                    // single null date leaves the result null. A document with no approval rows
                    // also stays null and is not saved.
                    if (ba10.getBa103s() != null && ba10.getBa103s().size() > 0) {
                        for (Ba103 ba103 : ba10.getBa103s()) {
                            if (ba103.getBa103data() == null) {
                                ba10aprovdata = null;
                                break;
                            }
                            if (ba10aprovdata == null) {
                                ba10aprovdata = ba103.getBa103data();
                            } else {
                                if (ba103.getBa103data().compareTo(ba10aprovdata) > 0) {
                                    ba10aprovdata = ba103.getBa103data();
                                }
                            }
                        }
                    }
                    if (ba10aprovdata != null) {
                        ba10.setBa10aprovdata(ba10aprovdata);
                        ba10DAO.saveOrUpdate(ba10);
                    }
                }
            }
            RootDAO.commit(t);
        } catch (Exception e) {
            RootDAO.rollback(t);
            throw e;
        } finally {
            RootDAO.closeSession(t);
        }
    }
}
