package sam.business.smr;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be2511DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.vo.smr.Be2511;

/**
 * Controller class for parts request by OS start process
 */
public class SMR2009BO extends ProcessoMultitec {

    /**
     * Method for write off parts from stock and update the OS item
     * 
     * @param lancamentos
     * @param datas
     * @param be2511id
     * @param qtReal
     * @throws ThreadCanceladaException, Exception
     */
    public void efetuarRequisicaoItensPartida(MultiMap lancamentos, Date[] datas, Long be2511id, Decimal qtReal) throws ThreadCanceladaException, Exception {
        Transaction trans = null;
        
        try {
            trans = super.openTransaction();
            trans.beginTransaction();

            super.setMensagem("Efetuando a baixa no estoque.");

            //gera a baixa de estoque
            ProcessoMultitec.factory.getBc02BO().baixarEstoque(lancamentos, datas, true, false);
            
            super.setMensagem("Atualizando ordem de serviço.");
            Be2511DAO be2511Dao = RootDAO.factory.getBe2511DAO();
            Be2511 be2511 = be2511Dao.get(be2511id, false);
            // A missing item is ignored, yet the stock write-off is still committed.
            if (be2511 != null) {
                // Flag 1 marks the item as taken from stock; the real quantity is replaced, not
                // added to.
                be2511.setBe2511sce(1);
                be2511.setBe2511qtreal(qtReal);
                be2511Dao.saveOrUpdate(be2511);
            }
            
            RootDAO.commit(trans);
        } catch (Exception e) {
            RootDAO.rollback(trans);
            throw e;
        } finally {
            RootDAO.closeSession(trans);
        }
    }
}
