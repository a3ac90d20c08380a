package sam.business.cgs;

import java.util.List;

import sam.dao.cgs.Ab401DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab40;
import cadastro.Ab401;

/**
 * Copies natures, with their accounts, from one group to another.
 */
public class CGS0501P1BO extends ProcessoMultitec 
{
	private Ab40DAO ab40Dao;
	
	/**
	 * Copia as naturezas do grupo origem para o grupo destino.
	 * @param grupoOrigem
	 * @param prefixo
	 * @param sobreporRegistros
	 * @exception Exception
	 * @exception ValidacaoException
	 */
	public void copiarNaturezas( String grupoOrigem, String prefixo, boolean sobreporRegistros ) throws Exception, ValidacaoException 
	{
		Transaction trans = null;
		
		try 
		{
			// The DAO is fetched on every call and kept in the field.
			ab40Dao = RootDAO.factory.getAb40DAO();
			
			//pega as naturezas do grupo origem
			List<Ab40> listaNaturezasOrigem = ab40Dao.findAllByCodigo( grupoOrigem );
			
			if ( (listaNaturezasOrigem == null) || (listaNaturezasOrigem.size() <= 0) )
				throw new ValidacaoException("Não foram encontradas naturezas para serem copiadas do grupo origem " + grupoOrigem + ".");
						
			Ab401DAO ab401Dao = RootDAO.factory.getAb401DAO();
				
			trans = this.openTransaction();
			trans.beginTransaction();
			
			for(Ab40 naturezaOrigem : listaNaturezasOrigem)
			{
				//código destino = prefixo + código origem sem os primeiros caracteres (tantos quanto o tamanho do prefixo)
				String codigoDestino = "" + prefixo + naturezaOrigem.getAb40codigo().substring( prefixo.length(), naturezaOrigem.getAb40codigo().length() );
			
				Ab40 naturezaDestino = ab40Dao.findByUniqueKey(codigoDestino);
				
				if ( naturezaDestino == null)
					naturezaDestino = new Ab40();
				else if ( !sobreporRegistros )
					continue;
					
				naturezaDestino.setAb40codigo( codigoDestino );
				naturezaDestino.setAa65( naturezaOrigem.getAa65() );
				naturezaDestino.setAb40nome( naturezaOrigem.getAb40nome() );
				naturezaDestino.setAb23( naturezaOrigem.getAb23() );
				naturezaDestino.setAb41( naturezaOrigem.getAb41() );
				naturezaDestino.setAb40tipo(naturezaOrigem.getAb40tipo());
				naturezaDestino.setAb40sco(naturezaOrigem.getAb40sco());
				naturezaDestino.setAb40di( naturezaOrigem.getAb40di() );
				naturezaDestino.setAb40du( naturezaOrigem.getAb40du() );
				naturezaDestino.setAb40nv( naturezaOrigem.getAb40nv() );
				
				//itera pelas contas da natureza de origem
				if ( naturezaOrigem.getAb401s() != null && naturezaOrigem.getAb401s().size() > 0 ) 
				{
					// Accounts are added to any that the target already has; existing ones are not
					// removed when overwriting.
					for(Ab401 ab401Origem : naturezaOrigem.getAb401s()) 
					{
						//cria uma nova instancia da conta da natureza destino
						Ab401 ab401 = ab401Dao.get( null );
						
						ab401.setAb401seq( ab401Origem.getAb401seq() );
						ab401.setAb21( ab401Origem.getAb21() );
						ab401.setAb40(naturezaDestino);
						naturezaDestino.addToAb401s(ab401);
					}
				}
				
				ab40Dao.saveOrUpdate(naturezaDestino);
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
