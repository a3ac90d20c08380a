/*
 * Closes or cancels a batch of Ea70 records in one transaction. Both methods reject a null or
 * empty list before opening the transaction. Each then sets status 0 and either the closing date
 * or the cancellation date and reason on every selected record, saves it and commits. Any
 * exception, including a cancellation detected between records, rolls back all records saved so
 * far.
 */
package sam.business.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea70DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.srf.Ea70;

public class SRF1605BO
  extends ProcessoMultitec
{
  private Ea70DAO ea70Dao = RootDAO.factory.getEa70DAO();
  
  public SRF1605BO() {}
  
  public void encerrarMDFe(List<Ea70> selecionados, Date dataEncerramento)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction transaction = null;
    try
    {
      if ((selecionados == null) || (selecionados.size() == 0)) {
        throw new ValidacaoException("Necessário informar ao menos um MDF-e.");
      }
      transaction = super.openTransaction();
      transaction.beginTransaction();
      
      for (Ea70 mdfe : selecionados)
      {
        if (super.isCancelado()) {
          throw new ThreadCanceladaException();
        }
        // The passed objects are modified in place, so the caller's list sees the new status and
        // date.
        mdfe.setEa70status(Integer.valueOf(0));
        mdfe.setEa70encdata(dataEncerramento);
        
        this.ea70Dao.saveOrUpdate(mdfe);
      }
      RootDAO.commit(transaction);
    }
    catch (Exception e)
    {
      RootDAO.rollback(transaction);
      throw e;
    }
    finally
    {
      RootDAO.closeSession(transaction);
    }
  }
  
  /**
   * Every record in the batch gets the same cancellation date and reason.
   */
  public void cancelarMDFe(List<Ea70> selecionados, Date dataCancelamento, String motivo)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction transaction = null;
    try
    {
      if ((selecionados == null) || (selecionados.size() == 0)) {
        throw new ValidacaoException("Necessário informar ao menos um MDF-e.");
      }
      transaction = super.openTransaction();
      transaction.beginTransaction();
      
      for (Ea70 mdfe : selecionados)
      {
        if (super.isCancelado()) {
          throw new ThreadCanceladaException();
        }
        mdfe.setEa70status(Integer.valueOf(0));
        mdfe.setEa70cancdata(dataCancelamento);
        mdfe.setEa70cancmotivo(motivo);
        
        // Each record is saved individually, but none is committed until the whole list has been
        // processed.
        this.ea70Dao.saveOrUpdate(mdfe);
      }
      RootDAO.commit(transaction);
    }
    catch (Exception e)
    {
      RootDAO.rollback(transaction);
      throw e;
    }
    finally
    {
      RootDAO.closeSession(transaction);
    }
  }
}
