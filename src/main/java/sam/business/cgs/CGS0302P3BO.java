/*
 * Assigns a standard account, a referential account, or both to every accounting account in the
 * selected range, in one transaction. A link is changed only when its argument is given, and the
 * transaction is rolled back if the selection is empty or any save fails.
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
import cadastro.Ab19;
import cadastro.Ab21;

public class CGS0302P3BO extends ProcessoMultitec 
{
	private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
	
	/**
	 * Referencia as contas encontradas de acordo com uma seleção informada.
	 * 
	 * @param contaPadrao
	 * @param contaReferencial
	 * @param where 
	 * @exception ThreadCanceladaException
	 * @exception Exception
	 * @exception ValidacaoException
	 */
	public void referenciarContas( Ab19 contaPadrao, Ab19 contaReferencial, ParametrosWhere where ) throws ValidacaoException, Exception, ThreadCanceladaException 
	{
		Transaction trans = null;

		try 
		{	
			// One argument may be null; the link it stands for is then left as it is on every
			// account.
			if ( contaPadrao == null && contaReferencial == null )
				throw new ValidacaoException("Necessário informar ao menos uma conta padrão ou uma conta referencial.");
						
			trans = super.openTransaction();
			trans.beginTransaction();
			
			List<Ab21> lista = ab21Dao.findBetweenCtaContabil( where );
			
			// An empty selection raises a validation error after the transaction is opened, and
			// the catch rolls it back.
			if ( lista == null || lista.size() == 0 )
				throw new ValidacaoException("Nenhuma conta encontrada na seleção informada.");
			
			for ( Ab21 vo : lista )
			{
				if ( contaPadrao != null )
					vo.setAb19ByAb21ctapadrao( vo.getAb21reduzido().intValue() > 0 ? contaPadrao : null );
				
				if ( contaReferencial != null )
					vo.setAb19ByAb21ctaref( contaReferencial );
				
				ab21Dao.saveOrUpdate(vo);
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
