package sam.business.sgc;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb01DAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.sgc.Eb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import cadastro.Ab21;
import sam.vo.sgc.Eb02;
import sam.vo.sgc.Eb04;

/**
 * Classe com as operações relacionadas ao encerramento contábil.
 * 
 */
public class SGC1201BO extends ProcessoMultitec
{

	// objetos para interagir com a base de dados
	private Eb01DAO eb01Dao;
	private Eb02DAO eb02Dao;
	private Eb04DAO eb04Dao;
	
	
	// -------------------------------------------------------------------------


	/**
	 * Construtor.
	 * 
	 */
	public SGC1201BO()
	{
		eb01Dao = RootDAO.factory.getEb01DAO();
		eb02Dao = RootDAO.factory.getEb02DAO();
		eb04Dao = RootDAO.factory.getEb04DAO();
	}


	// -------------------------------------------------------------------------



	/**
	 * Método para o encerramento contábil.
	 *
	 * @param dataUltimoEncerramento
	 * @param dataEncerramento
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void encerrarContabilidade(Date dataUltimoEncerramento, Date dataEncerramento)
		throws ThreadCanceladaException, Exception, ValidacaoException
	{
		// Opened only after the input checks, so a validation failure never starts a transaction;
		// the catch and finally blocks must still cope with a null transaction.
		Transaction transaction = null;
		try
		{
			// verificando a coerência dos dados
			Calendar calendario = new GregorianCalendar();
			calendario.setTime(dataEncerramento);
			// Moves the date to the last day of its month, so any day in March counts as closing
			// all of March (31/03). The comparison and the month/year below use this adjusted
			// date.
			calendario.set(Calendar.DATE, calendario.getActualMaximum(Calendar.DATE));
			
			SimpleDateFormat format = new SimpleDateFormat("MM/yyyy");
			
			if ( calendario.getTime().compareTo(dataUltimoEncerramento) < 0 )
			{
				throw new ValidacaoException("A data de encerramento deve ser maior " +
					"que a data do último encerramento, que foi efetuado em " +
					format.format(dataUltimoEncerramento) + ".");
			}
			
			Calendar calendarioMes = new GregorianCalendar();
			calendarioMes.setTime(calendario.getTime());
			// Calendar.MONTH is zero-based, so one is added to get 1..12 for the DAO queries.
			int mes = calendarioMes.get(Calendar.MONTH) + 1;
			int ano = calendarioMes.get(Calendar.YEAR);
			
			// verificando se existem saldos nas contas de resultado, quando isso acontece
			// é gerada uma mensagem de erro
			ListResultSet saldosResultado = eb02Dao.findSaldosCtasResultado(mes, ano);
			// Any balance left in the result accounts for this month aborts the closing before
			// anything is written.
			if ( saldosResultado != null && saldosResultado.size() > 0 )
			{
				throw new ValidacaoException("A data informada deve ser uma data em que houve " +
					"algum encerramento do exercício.");
			}
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			// verificando se existem saldos para serem transferidos para a nova data selecionada
			ListResultSet saldosCtas = eb02Dao.findSaldosCtas(mes, ano);
			// verificando se existe algum saldo para transferir para o saldo inicial
			if ( saldosCtas != null && saldosCtas.size() > 0 )
			{
				// The period's balances are deleted before the loop, so the rows saved below come
				// from the list read earlier, not from the table.
				eb02Dao.deleteSaldos(mes, ano);
				// obtendo os saldos e gravando como saldo inicial
				super.setMensagem("Atualizando saldo inicial");
				for ( int indice = 0; indice < saldosCtas.size(); indice++ )
				{
					// gravando o saldo final anteriormente ao encerramento como saldo inicial
					// no permanente
					if ( saldosCtas.getDecimal(indice, "saldo").compareTo(0.0) != 0 )
					{
						Eb02 eb = new Eb02();
						eb.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(eb.getNomeEmpCentralizadora()));
						eb.setAb21(new Ab21(saldosCtas.getLong(indice, "eb02cta"), true));
						eb.setEb02ano(0); // 0 = permanente
						eb.setEb02mes(0); // 0 = permanente
						// A positive balance is stored as a debit and a negative one as a credit
						// with its sign removed; for example -150.00 becomes credit 150.00 and
						// debit 0.
						if ( saldosCtas.getDecimal(indice, "saldo").compareTo(0.0) > 0 )
						{
							eb.setEb02vlrdeb(saldosCtas.getDecimal(indice, "saldo"));
							eb.setEb02vlrcred(new Decimal(0));
						}
						else
						{
							eb.setEb02vlrdeb(new Decimal(0));
							eb.setEb02vlrcred(saldosCtas.getDecimal(indice, "saldo").absolute());
						}
						eb02Dao.saveOrUpdateEspecifico(eb);
					}
				}
			}
			
			// buscando os lançamentos contábeis até a data de encerramento, e excluindo os mesmos
			super.setMensagem("Excluindo lançamentos contábeis até " + mes + "/" + ano + ".");
			Calendar calendarioLimite = new GregorianCalendar();
			calendarioLimite.set(Calendar.DATE, 1);
			calendarioLimite.set(Calendar.MONTH, 0);
			// Earliest representable date, passed to every deletion below as the limit date.
			calendarioLimite.set(Calendar.YEAR, calendarioLimite.getActualMinimum(Calendar.YEAR));
			Eb04BO eb04BO = ProcessoMultitec.factory.getEb04BO();
			
			Date dataMinima = eb04Dao.findMinDataLcto();
			if ( dataMinima != null )
			{
				Calendar calendarioDia = new GregorianCalendar();
				calendarioDia.setTime(dataMinima);
				Calendar calendarioFim = new GregorianCalendar();
				calendarioFim.set(Calendar.DATE, 1);
				calendarioFim.set(Calendar.YEAR, ano);
				calendarioFim.set(Calendar.MONTH, mes - 1);
				// The last day of the closing month is the inclusive end of the day-by-day
				// deletion.
				calendarioFim.set(Calendar.DATE, calendarioFim.getActualMaximum(Calendar.DATE));
				// Walks one day at a time from the earliest entry date to the end date, so the run
				// time grows with the number of days, not with the number of entries.
				while ( MetodosDiversos.dateDif(calendarioFim, calendarioDia, MetodosDiversos.TipoData.DIAS) <= 0 )
				{
					// Cancellation is checked once per day; throwing here reaches the catch block
					// and rolls back everything done so far.
					if ( super.isCancelado() )
						throw new ThreadCanceladaException();
					super.setMensagem("Excluindo lançamentos do dia: " +
						new SimpleDateFormat("dd/MM/yyyy").format(calendarioDia.getTime()));
					List list = eb04Dao.findByData(calendarioDia.getTime());
					if ( list != null && list.size() > 0 )
					{
						for( Eb04 eb : (List<Eb04>)list )
						{
							eb04BO.excluirLancamento(eb, calendarioLimite.getTime(), false);
						}
										}
					list = null;
					calendarioDia.add(Calendar.DATE, 1);
				}
			}

			// excluindo os saldos dos centros de custo do mês/ano de encerramento
			setMensagem("Excluindo os saldos dos centros de custo.");
			eb01Dao.deleteByMesByAno(mes, ano);
			
			// atualizando o parâmetro ATUALIZARCTAS no sistema
			ProcessoMultitec.factory.getAb01BO().atualizarParametro("ATUALIZARCTAS", "SGC", "2");
			
			RootDAO.commit(transaction);
		}
		catch ( Exception e )
		{
			// Any failure, including cancellation or validation, undoes the whole closing, so
			// balances are never left half moved.
			RootDAO.rollback(transaction);
			throw e;
		}
		finally 
		{
			RootDAO.closeSession(transaction);
		}
	}


}
