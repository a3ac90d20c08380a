/*
 * Reproduces a fifth-degree account and its sixth-degree children under another group, and deletes
 * accounts within a code range. reproduzirContas builds the target code from the first five
 * characters of the source code plus the group, and refuses to run if that code already exists. It
 * then saves the parent under the new code and copies or moves each child under it. Each method
 * uses its own transaction, rolls back on any exception and closes the session in finally.
 */
package sam.business.cgs;

import java.util.List;

import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab21;

public class CGS0302P2BO extends ProcessoMultitec 
{
	private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();

	/**
	 * Reproduz as contas de 6° grau de um grupo para outro.
	 * 
	 * @param contaG5
	 * @param grupo
	 * @param copiar
	 * @exception ThreadCanceladaException
	 * @exception Exception
	 * @exception ValidacaoException
	 */
	public void reproduzirContas( Ab21 contaG5, String grupo, boolean copiar ) throws ValidacaoException, Exception, ThreadCanceladaException 
	{
		Transaction trans = null;

		try 
		{	
			if ( contaG5 == null )
				throw new ValidacaoException("Necessário informar a conta de 5º grau a ser reproduzida.");
				
			// With source code "1234567" and group "89" the target is "1234589". The source code
			// needs at least five characters.
			String codigo = (contaG5.getAb21codigo().substring(0,5) + grupo);
			
			// This check runs before the transaction is opened, so a duplicate target stops the
			// call before anything is written.
			if ( ab21Dao.findByUniqueKey( codigo ) != null )
				throw new ValidacaoException("A conta contábil do grupo destino já existe.");
						
			trans = super.openTransaction();
			trans.beginTransaction();
			
			List<Ab21> lista = ab21Dao.findByCodigo5grau( contaG5.getAb21codigo() );
			
			if ( lista == null || lista.size() == 0 )
				throw new ValidacaoException("Nenhuma conta de 6° grau encontrado no grupo informado.");
						
			// After the assignment on the next line, contaG5copy refers to the same object passed
			// in, so the id and code changes below are made on the caller's instance.
			Ab21 contaG5copy = new Ab21();
			contaG5copy = contaG5;
			contaG5copy.setAb21id(null);
			contaG5copy.setAb21codigo( codigo );
			contaG5copy.setAb21du( MetodosDiversos.getDataUsrUltimaAlteracao() );
			ab21Dao.saveOrUpdate(contaG5copy);
			
			// Reduced codes for the copies continue after the highest existing one; the
			// pre-increment means a last value of 40 gives the first copy 41.
			Integer ultReduzido = ab21Dao.findUltReduzido();
						
			for ( Ab21 vo : lista )
			{
				if ( super.isCancelado() )
					throw new ThreadCanceladaException();
			
				// Each child keeps its suffix after the seventh character, so "1234567001" under
				// target "1234589" becomes "1234589001".
				String cod = codigo + vo.getAb21codigo().substring(7);
				
				if ( copiar )
				{
					Ab21 voCopy = new Ab21();
					voCopy = vo;
					voCopy.setAb21id(null);
					voCopy.setAb21ByAb21ctasup(contaG5copy);
					voCopy.setAb21codigo( cod );
					voCopy.setAb21reduzido(++ultReduzido);
					voCopy.setAb21du( MetodosDiversos.getDataUsrUltimaAlteracao() );
					ab21Dao.saveOrUpdate(voCopy);					
				}
				else
				{
					// When moving, the child keeps its id and reduced code; only its code, parent
					// and last-change stamp change.
					vo.setAb21codigo( cod );
					vo.setAb21ByAb21ctasup(contaG5copy);
					vo.setAb21du( MetodosDiversos.getDataUsrUltimaAlteracao() );
					ab21Dao.saveOrUpdate(vo);
				}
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
	
	/**
	 * Exclui as contas dentro de um intervalo de código.
	 * 
	 * @param where
	 * @exception ThreadCanceladaException
	 * @exception Exception
	 * @exception ValidacaoException
	 */
	public void excluirContas( ParametrosWhere where ) throws ValidacaoException, Exception, ThreadCanceladaException 
	{
		Transaction trans = null;

		try 
		{	
			trans = super.openTransaction();
			trans.beginTransaction();

			// The range of accounts to delete comes entirely from the where-parameters given to
			// the DAO.
			ab21Dao.deleteByIntervaloCodigo( where );
		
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
