/*
 * Renumbers the reduced codes of accounts sequentially from 1, in the order findByReduzido returns
 * them. All of it runs in one transaction, which is rolled back on any error or cancellation.
 */
package sam.business.cgs;

import java.util.List;

import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab21;

public class CGS0302P1BO extends ProcessoMultitec 
{
	/**
	 * Reordena o código reduzido das contas.
	 * 
	 * @exception ThreadCanceladaException
	 * @exception Exception
	 * @exception ValidacaoException
	 */
	public void reordenarCodigoReduzido() throws ThreadCanceladaException, Exception, ValidacaoException 
	{
		Transaction trans = null;
		
		try 
		{		
			trans = super.openTransaction();
			trans.beginTransaction();
	
			Ab21DAO dao = RootDAO.factory.getAb21DAO();
			
			/* carrega as contas que já possuem código reduzido */
			List<Ab21> lista = dao.findByReduzido();
			
			// Only a null list is rejected; an empty list reaches the commit with nothing changed.
			if ( lista == null )
				throw new ValidacaoException( "Nenhuma conta possui código reduzido ou nenhuma conta contábil foi cadastrada" );
			
			int i = 0;
			
			for ( Ab21 vo : lista )
			{
				// Cancellation is checked for each account, and throwing here undoes every
				// renumbering made so far.
				if ( super.isCancelado() )
					throw new ThreadCanceladaException();
				
				i++;
				
				super.setMensagem( "Atribuindo código reduzido " + i + " para a conta contábil " + vo.getAb21codigo() );
				
				// The first account gets 1, the second 2, and so on, matching the number shown in
				// the progress message.
				vo.setAb21reduzido(i);
				dao.saveOrUpdate(vo);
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
