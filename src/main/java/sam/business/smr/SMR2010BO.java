package sam.business.smr;

import java.util.Date;
import java.util.List;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be2511DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.vo.sce.Bc02;
import sam.vo.smr.Be2511;

/**
 * Controller class for parts return by OS start process
 */
public class SMR2010BO extends ProcessoMultitec {

    /**
     * Method for return parts to stock and update the quantities in the OS
     * 
     * @param listStockMovement
     * @param datas
     * @param mapQtAlterada
     * @throws ThreadCanceladaException, Exception
     */
    public void efetuarDevolucaoItens(List<Bc02> listStockMovement, Date[] datas, Map<Long, Decimal> mapQtAlterada) throws ThreadCanceladaException, Exception {
        Transaction trans = null;
        
        try {
            trans = super.openTransaction();
            trans.beginTransaction();

            super.setMensagem("Efetuando a devolução do estoque.");
            //gera a devolucao no estoque
            ProcessoMultitec.factory.getSCE0201BO().gravarLancamentos(listStockMovement, datas);
            
            super.setMensagem("Atualizando ordem de serviço.");
            Be2511DAO be2511Dao = RootDAO.factory.getBe2511DAO();

            for(Long be2511id : mapQtAlterada.keySet()) {
                Be2511 be2511 = be2511Dao.get(be2511id, false);
                // The returned quantity is subtracted from the real quantity used on the OS item.
                be2511.setBe2511qtreal(be2511.getBe2511qtreal().subtract(mapQtAlterada.get(be2511id)));
                // When nothing remains the stock flag goes back to 0, allowing a new request for
                // the item.
                if (be2511.getBe2511qtreal().equals(0.0)) {
                    be2511.setBe2511sce(0);
                }
                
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
