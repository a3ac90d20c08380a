/*
 * Sets new credit dates on existing Dc04 records. The map keys select the records, each loaded
 * record receives the date mapped to its own id, and it is saved again through Dc04BO. All updates
 * share one transaction, which is rolled back and the exception rethrown on any failure, including
 * an empty map or cancellation.
 */
package sam.business.scc;

import java.util.Date;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.scc.Dc04;

public class SCC0601BO extends ProcessoMultitec
{

	private Dc04DAO dc04Dao = RootDAO.factory.getDc04DAO();
	
	
	
    @SuppressWarnings("unchecked")
	public void atribuirDataCredito(Map<Long,Date> dc04ids) throws ThreadCanceladaException, Exception, ValidacaoException
    {
		Transaction trans = null;
    	
    	try
    	{
			trans = super.openTransaction();
			trans.beginTransaction();
			
			
			if (dc04ids == null || dc04ids.size() == 0)
				throw new ValidacaoException( "Nenhum documento foi informado." );
			
			
			super.setMensagem("Atualizando as datas de crédito.");
			
			Dc04BO bo = ProcessoMultitec.factory.getDc04BO();
			
			for (Dc04 f : dc04Dao.findByIds(dc04ids.keySet()))
			{
				
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				
				// The date is found by the loaded record's id, so a key whose record is not
				// returned by findByIds updates nothing.
				f.setDc04dtcredito(dc04ids.get(f.getDc04id()));
				
				bo.gravaDocumento(f);
			}
			
			RootDAO.commit(trans);
    	}
    	catch (Exception e)
    	{
    		RootDAO.rollback(trans);
    		throw e;
    	}
    	finally
    	{
    		RootDAO.closeSession(trans);
    	}
    	
    }

}
