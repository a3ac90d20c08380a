/*
 * Saves an application's parameter values for each company in a single transaction. Each row of
 * the MultiMap carries empresa, ccp, parametro and conteudo. The stored record is found by key,
 * application and company id, and is then deleted, created or updated, with Ab01BO validating the
 * content before the save. Any exception rolls back every row, and the session is closed in all
 * cases.
 */
package sam.business.cgs;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa65;
import cadastro.Ab01;
import cadastro.Parametro;

public class CGS0101P1BO extends ProcessoMultitec 
{	
	/**
	 * One DAO is created with the object and reused for every row and every call.
	 */
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();

	/**
	 * Altera os parâmetros informados.
	 * 
	 * @param aplicativo
	 * @param vos
	 * @exception ThreadCanceladaException
	 * @exception Exception
	 * @exception ValidacaoException
	 */
	public void alterarParametros( String aplicativo, MultiMap vos ) throws ThreadCanceladaException, Exception, ValidacaoException 
	{
		Transaction trans = null;
		
		try 
		{		
			if ( vos == null || vos.size() == 0 )
				throw new ValidacaoException("Os parâmetros não foram informados para alteração.");
						
			/* Instancia o BO */
			Ab01BO bo = ProcessoMultitec.factory.getAb01BO();
		
			trans = super.openTransaction();
			trans.beginTransaction();
				
			super.setMensagem("Atualizando parâmetros");

			/* Percorre as linhas dos parâmetros da tabela */
			for ( int i = 0; i < vos.size(); i++ )
			{
				Aa65 empresa = (Aa65) vos.getValueAt( i, "empresa" );
				Ab01 vo = ab01Dao.findByUniqueKeyAndEmpresa( vos.getValorString( i, "ccp" ), aplicativo, empresa.getAa65id() );
				Parametro parametro = (Parametro) vos.getValueAt( i, "parametro" );
				
				String conteudo = vos.getValorString( i, "conteudo" );
				
				// A null content on an optional parameter means the stored value is removed, and
				// only if one exists. A required parameter with null content goes down the save
				// path, where validation runs.
				if ( conteudo == null && !parametro.isRequerido() )
				{
					if ( vo != null )
						ab01Dao.deleteEspecificoBOParametro( vo );
				}								
				else
				{ 
					// A new record is built for this company only when none exists for the key and
					// application.
					if ( vo == null )
					{
						vo = new Ab01();
						vo.setAa65(empresa);
						vo.setAb01aplic( aplicativo );
						vo.setAb01ccp( vos.getValorString( i, "ccp" ) );
					}
					
					vo.setAb01conteudo( conteudo );
	
					// Validation runs after the content is set but before the save, so a failure
					// here rolls back rows already saved earlier in the loop. The name passed is
					// application plus key, so "CGS" and "001" give "CGS-001".
					bo.validarParametro( (Parametro) vos.getValueAt( i, "parametro" ), (aplicativo + "-" + vos.getValorString( i, "ccp" )), vos.getValorString( i, "conteudo" ) ); 
					
					ab01Dao.salvarEspecificoBOParametro( vo );					
				}					
			}

			RootDAO.commit(trans);
		}
		catch (Exception e) 
		{
			// The rollback covers every row of the call; the original exception is then rethrown
			// unchanged.
			RootDAO.rollback(trans);
			throw e;
		}
		finally 
		{
			RootDAO.closeSession(trans);
		}
	}
}
