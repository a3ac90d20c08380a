/*
 * Replaces a Cb061 item's Cb0611 unit rows with the rows in unidades and sets the item quantity to
 * their sum. Everything is saved in one transaction, which is rolled back and rethrown on any
 * exception.
 */
package sam.business.scv;

import java.sql.Time;
import java.util.Date;

import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb0611DAO;
import sam.dao.scv.Cb061DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab19;
import cadastro.Ab54;
import sam.vo.scv.Cb061;
import sam.vo.scv.Cb0611;

public class SCV3030P1BO extends ProcessoMultitec {

	public void gravarUnidadesRomaneio(Cb061 item, MultiMap unidades) throws ThreadCanceladaException, Exception, ValidacaoException {
	    Transaction tr = null;

        try {
            Ab54DAO ab54dao = RootDAO.factory.getAb54DAO();  
            Ab19DAO ab19dao = RootDAO.factory.getAb19DAO();  
            Cb061DAO cb061dao = RootDAO.factory.getCb061DAO();  
            Cb0611DAO cb0611dao = RootDAO.factory.getCb0611DAO();
            
            tr = openTransaction();
            tr.beginTransaction();
        
            // The collection is emptied first, so afterwards the item holds only the rows given in
            // this call.
            if(item.getCb0611s() != null)
                item.getCb0611s().clear();
    
            Long id = item.getCb061id();
            
            Cb0611 cb0611 = null;
            
            // Running total of the row quantities; for example, rows of 2 and 3.5 give cb061qt
            // 5.5. A null or empty unidades leaves the total at 0 and the collection empty.
            Decimal cb061qt = new Decimal(0);

            if(unidades != null && unidades.size() > 0) {
                for(int i = 0; i < unidades.size(); i++) {
                    // Cancellation is checked before each row, so a cancel stops mid-list and the
                    // whole save is rolled back.
                    if(super.isCancelado()) { 
                        throw new ThreadCanceladaException();
                    }

                    super.setMensagem("Gravando Unidades do Romaneio");

                    Long idStatus = unidades.getValorLong(i, "cb0611stat");
                    Long local = unidades.getValorLong(i, "cb0611local");
                    String lote = unidades.getValorString(i, "cb0611lote");
                    String serie = unidades.getValorString(i, "cb0611serie");
                    Decimal qt = unidades.getValorDecimal(i, "cb0611qt");
                    
                    cb061qt = cb061qt.sum(qt);
                    
                    // A unit with the same item id, status, local, lot and serial is reused rather
                    // than duplicated, and its fields are overwritten.
                    cb0611 = cb0611dao.findByUniqueKey(id, idStatus, local, lote, serie);
                    if(cb0611 == null)
                        cb0611 = new Cb0611();
                    
                    Ab54 status = ab54dao.get(idStatus);
                    Ab19 ab19 = ab19dao.get(local);
                    
                    cb0611.setAb54(status);
                    cb0611.setAb19(ab19);
                    cb0611.setCb0611lote(lote);
                    cb0611.setCb0611serie(serie);
                    cb0611.setCb0611qt(qt);
    
                    // Date and time are taken from the same instant, so both fields describe one
                    // moment.
                    Date today = new Date();
                    cb0611.setCb0611data(today);
                    cb0611.setCb0611hora(new Time(today.getTime()));

                    item.addToCb0611s(cb0611);
                }
            }
            
            item.setCb061qt(cb061qt);
            cb061dao.saveOrUpdate(item);
            
            RootDAO.commit(tr);
        } catch (Exception e) {
            RootDAO.rollback(tr);
            throw e;
        } finally {
            RootDAO.closeSession(tr);
        }
	}
}
