package sam.business.cgs;

import java.util.Calendar;
import java.util.GregorianCalendar;

import sam.dao.cgs.Ab510DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab510;

/** 
 * Descrição: Implementa as regras de negócio relacionadas com as datas de envio dos arquivos AEFD.
 */
public class Ab510BO extends ProcessoMultitec
{
	// Atributos
	private Ab510DAO ab510Dao;

	// Métodos
	public Ab510BO()   
	{
		// Geração da instância do DAO
		ab510Dao = RootDAO.factory.getAb510DAO();
	}	
	
	
	/** 
	 * Descrição:   Fica responsável por atualizar a data do envio do AEFD (contribuição ou ICMS) que foi gerado,
	 *              usando o último dia do mês informado.
	 */
	public void atualizarDataEnvioAEFD(Ab510 ab510,int mes,int ano,boolean ehAEFDContribuicao) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		// Declaração de variáveis
	  	Transaction tx = null;
	  					
		try 
		{
			// Abre uma transação
			tx = super.openTransaction();
			tx.beginTransaction();		

			// Atribuição de valores
			Calendar data = new GregorianCalendar();
			// Calendar months are zero-based, so mes 1..12 becomes 0..11. The day is set to 1
			// first so that getActualMaximum measures the requested month and not a rollover from
			// today's day. For example, a current day of 31 with February would otherwise move
			// into March. The time of day stays at the current clock time.
			data.set(ano, (mes - 1), 1);
			// This is the number of days in that month. February of a leap year gives 29, and
			// April gives 30.
			int diaFim = data.getActualMaximum(Calendar.DAY_OF_MONTH);
			data.set(Calendar.DAY_OF_MONTH, diaFim);

			// Atribuíção da data de envio do AEFD correspondente a devida operação.
			if (ehAEFDContribuicao)
			{
				// Only one of the two send dates is written per call. The other field keeps its
				// stored value.
				ab510.setAb510dtefdcontrib(data.getTime());
			}
			else
			{
				ab510.setAb510dtefdicms(data.getTime());
			}
			
			// Atualiza a tabela
			ab510Dao.saveOrUpdate(ab510);

			// Salva as alterações e fecha a transação
			RootDAO.commit(tx);			
		} 
		catch (Exception e)
		{
			// Any failure undoes the update and is rethrown unchanged. The finally block closes
			// the session on both the success and the failure path.
			RootDAO.rollback(tx); 
		    throw e;
		}
		finally
		{
			RootDAO.closeSession(tx);
		}		
	}			
}
