/*
 * Deletes production documents in one transaction. Before deleting a document that belongs to a
 * plan item (Ba011), it derives a status from that item's document statuses and writes it, with a
 * document count, to the parent Ba01. It also subtracts the document's quantity from the item's
 * production quantity. Documents without a plan item are simply deleted.
 */
package sam.business.spp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba011DAO;
import sam.dao.spp.Ba01DAO;
import sam.dao.spp.Ba10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;
import sam.vo.batch.Ba011;
import sam.vo.batch.Ba10;

public class SPP0202BO extends ProcessoMultitec
{

	/**
	 * A null list, or an id with no stored document, raises an exception that rolls back the whole
	 * batch.
	 */
	public void eliminarDocumentos( List<Long> listaIdsBa10 ) throws ThreadCanceladaException, Exception
	{
    Transaction transaction = null;
    try
    {
    	transaction = openTransaction();
      transaction.beginTransaction();
      
      Ba01DAO ba01DAO = RootDAO.factory.getBa01DAO();
      Ba011DAO ba011DAO = RootDAO.factory.getBa011DAO();
      Ba10DAO ba10DAO = RootDAO.factory.getBa10DAO();
      
      for (Long id : listaIdsBa10) 
      {
      	Ba10 comp = ba10DAO.get(id);
    
					
      	if(comp.getBa011() != null)
      	{
      		// Statuses are fetched using both the plan item id and this document's id.
      		List<Integer> listStatus = ba10DAO.findStatusByIdItemPlanoProd(comp.getBa011().getBa011id(), comp.getBa10id());
      		// If no statuses come back, the plan gets status 0 and count 0.
      		Integer statusItemPlano = 0;
      		Integer qtdDocumentosProd = 0;
      		
      		if(listStatus != null && listStatus.size() > 0)
      		{
      			qtdDocumentosProd = 1;
      			// Starts as null, so a status set that matches none of the branches below, such as
      			// {4}, is passed on as null.
      			statusItemPlano = null;
      			
      			Set<Integer> setStatus = new HashSet<Integer>();
      			setStatus.addAll(listStatus);
      			
      			
      			// Status 2 anywhere gives 1. Status 3 mixed with 0 or 1 also gives 1: for example
      			// {3, 0} yields 1. Status 3 alone gives 2, as in {3} yielding 2. Only 0 and/or 1
      			// gives 0, as in {0, 1} yielding 0.
      			if(setStatus.contains(2))
      			{
      				statusItemPlano = 1;
      			}
      			else if(setStatus.contains(3) && (setStatus.contains(0) || setStatus.contains(1)) )
      			{
      				statusItemPlano = 1;  
      			}
      			else if(setStatus.contains(3))
      			{
      				statusItemPlano = 2;
      			}
      			else if(setStatus.contains(0) || setStatus.contains(1))
      			{
      				statusItemPlano = 0;
      			}
      			
      		}
      		
      		
      		Ba011 plan = comp.getBa011();
      		ba01DAO.updateStatusPlanosAndDocProdCriados(plan.getBa01().getBa01id(), statusItemPlano, qtdDocumentosProd);
      		
      		// For example, a destprod of 10 minus a qta of 4 leaves 6. The plan item is saved
      		// before the document is deleted.
      		plan.setBa011destprod(plan.getBa011destprod().subtract(comp.getBa10qta()));
      		ba011DAO.saveOrUpdate(plan);
      	}
      	
      	ba10DAO.delete(id);
			} 
    
      RootDAO.commit( transaction );
    }
    catch ( Exception e )
    {
      RootDAO.rollback( transaction );
      throw e;
    }
    finally
    {
    	RootDAO.closeSession( transaction );
    }
	}
}
