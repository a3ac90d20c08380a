/*
 * Marks the given production documents as disapproved in a single transaction, applying one Ba10
 * update and one Ba103 update for each id.
 */
package sam.business.spp;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba103DAO;
import sam.dao.spp.Ba10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SPP0204BO extends ProcessoMultitec
{

	/**
	 * A null or empty list throws ValidacaoException inside the try, so the rollback still runs
	 * before the exception reaches the caller.
	 */
	public void desaprovarDocumentosProducao( List<Long> listaAb57id ) throws ThreadCanceladaException, Exception
	{
    Transaction transaction = null;
    try
    {
    	transaction = openTransaction();
      transaction.beginTransaction();
      
      Ba10DAO ba10DAO = RootDAO.factory.getBa10DAO();
      Ba103DAO ba103DAO = RootDAO.factory.getBa103DAO();
      
      if(listaAb57id == null || listaAb57id.size() == 0) throw new ValidacaoException("Nenhum documento de produção foi desaprovado."); 
      
      for (Long id : listaAb57id) 
      {
      	// Both updates run for each id in list order. A failure in any of them rolls back every id
      	// already processed.
      	ba10DAO.updateDesaprovar(id);
      	ba103DAO.updateDesaprovarDocumentos(id);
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
