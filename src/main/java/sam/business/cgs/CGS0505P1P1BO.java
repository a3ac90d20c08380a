/*
 * Copies the remittance options of one bank parameter to another whose bank has the same layout,
 * and can first delete the target's existing options. The transaction is opened before validation,
 * so validation failures also pass through the rollback. A unique constraint violation during the
 * save becomes a validation error about repeated codes. The destination is returned after the
 * commit.
 */
package sam.business.cgs;

import sam.dao.cgs.Ab4511DAO;
import sam.dao.cgs.Ab451DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.exception.UniqueConstraintException;
import cadastro.Ab451;
import cadastro.Ab4511;

public class CGS0505P1P1BO extends ProcessoMultitec 
{
	/**
	 * The DAOs are created with the object; one saves the destination parameter and the other
	 * deletes its options.
	 */
	private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();
	private Ab4511DAO ab4511Dao = RootDAO.factory.getAb4511DAO();

	/**
	 * Efetua a cópia dos parâmetros de um banco para outro.
	 * 
	 * @param origem
	 * @param destino
	 * @param sobreporRegistros
	 * @exception ThreadCanceladaException
	 * @exception Exception
	 * @exception ValidacaoException
	 */
	public Ab451 copiarOpcoesParametrosRemessa( Ab451 origem, Ab451 destino, boolean sobreporRegistros ) throws ThreadCanceladaException, Exception, ValidacaoException 
	{
		Transaction trans = null;
		
		try 
		{
			// Opening the transaction first means even the null and layout checks below go through
			// the catch blocks and are rolled back.
			trans = super.openTransaction();
			trans.beginTransaction();
			
			if ( origem == null )
				throw new ValidacaoException("O parâmetro de remessa de origem não foi informado.");
				
			if ( destino == null )
				throw new ValidacaoException("O parâmetro de remessa de destino não foi informado.");
			
			// Layout codes are compared with equals, so the origin's bank must have a non-null
			// layout.
			if ( !origem.getAb45().getAb45layout().equals( destino.getAb45().getAb45layout() ) )
				throw new ValidacaoException("O banco origem deve ter o mesmo layout do banco destino.");
									
			if (sobreporRegistros) 
			{
				super.setMensagem("Excluindo parâmetros do banco destino.");
				
				// Clearing the in-memory collection as well as deleting in the database leaves
				// only the new copies in the collection that is saved below.
				destino.getAb4511s().clear();
				
				ab4511Dao.deleteOpcoesParametro(destino.getAb451id());
			}
			
			super.setMensagem("Copiando parâmetros para o banco destino.");

			// Without overwriting, the copies are added to the target's existing options, so a
			// code that already exists can trigger the unique constraint caught below.
			for (Ab4511 opcaoOrigem : origem.getAb4511s()) 
			{
				Ab4511 ab4511 = new Ab4511();
				
				ab4511.setAb451(destino);
				ab4511.setAb4511codigo(opcaoOrigem.getAb4511codigo());
				ab4511.setAb4511descr(opcaoOrigem.getAb4511descr());
				ab4511.setAb4511tipo(opcaoOrigem.getAb4511tipo());
				
				destino.addToAb4511s( ab4511 );				
			}
			
			ab451Dao.saveOrUpdate(destino);
			RootDAO.commit(trans);
			
			// The caller gets back the same destination instance, now holding the copied options.
			return destino;
		} 
		catch (UniqueConstraintException e) 
		{
			// A repeated option code is reported as a validation message instead of the
			// persistence exception.
			RootDAO.rollback(trans);
			throw new ValidacaoException("Existem códigos repetidos.");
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
