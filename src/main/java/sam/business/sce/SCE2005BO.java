/*
 * Deletes the inventory-register records (Bc21) for the year and month of dataBase within filtros.
 * It uses the same DAO delete that SCE2003BO runs before regenerating. The work runs in one
 * transaction that commits on success, rolls back and rethrows on any exception, and always closes
 * the session.
 */
package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc21DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;

public class SCE2005BO extends ProcessoMultitec {
    public void excluirRegistroInventario(ParametrosWhere filtros, Date dataBase) throws Exception, ValidacaoException, ThreadCanceladaException {
        Transaction transaction = null;
        try {
            if(isCancelado()) throw new ThreadCanceladaException();
            
            Bc21DAO bc21DAO = RootDAO.factory.getBc21DAO();
            transaction = super.openTransaction();
            transaction.beginTransaction();
            
            setMensagem("Excluindo registros");
            
            Calendar data = new GregorianCalendar();
            data.setTime(dataBase);
            
            // Only year and month matter; the day of dataBase is ignored. MONTH is zero-based,
            // hence +1.
            bc21DAO.deleteByAnoANdMesBetweenGrupo(data.get(Calendar.YEAR), (data.get(Calendar.MONTH)+1), filtros);
            RootDAO.commit(transaction);
        } catch(Exception e) {
            RootDAO.rollback(transaction);
            throw e; 
        } finally {
            RootDAO.closeSession(transaction);
        }
    }
}
