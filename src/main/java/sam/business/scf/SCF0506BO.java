package sam.business.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da101DAO;
import sam.dao.scf.Da112DAO;
import sam.dao.scf.Da11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.vo.scf.Da02;
import sam.vo.scf.Da10;
import sam.vo.scf.Da101;
import sam.vo.scf.Da11;

/**
 * <p>
 * <b>Title:</b> SCF0506BO
 * </p>
 *
 * <p>
 * <b>Description:</b> Classe com os métodos de negócio do processo de excluir
 * documentos até uma determinada data.
 * </p>
 *
 */
public class SCF0506BO extends ProcessoMultitec
{

	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();

	private Da101DAO da101Dao = RootDAO.factory.getDa101DAO();

	private Da11DAO da11Dao = RootDAO.factory.getDa11DAO();

	private Da112DAO da112Dao = RootDAO.factory.getDa112DAO();


	public void excluirDocumentosLancamentos(Date dataLimite) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;
		try
		{
			if (dataLimite == null)
				throw new ValidacaoException("É necessário informar a data limite para eliminação dos documentos e lançamentos.");

			transaction = super.openTransaction();
			transaction.beginTransaction();

			Calendar calendar = new GregorianCalendar();
			calendar.setTime(dataLimite);
			// The cut-off date is moved to the last day of its month, so every step below works on
			// whole months, e.g. a date in February 2024 becomes February 29.
			calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

			// seleciona e exclui os documentos financeiros
			super.setMensagem("Excluindo documentos financeiros");
			Da02BO da02BO = ProcessoMultitec.factory.getDa02BO();
			List<Da02> documentos = this.da02Dao.findDocumQuitadoByDtPagamento(calendar.getTime());
			for (Da02 documento : documentos)
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();

				da02BO.excluirDocumentoFinanceiro(documento);
			}

			// Seleciona as contas correntes
			List contas = this.da11Dao.findAgrupByCtaCMenorIgualData(calendar.getTime());

			// verifica a conciliacao da tesouraria
			super.setMensagem("Verificando conciliação dos lançamentos financeiros");
			// Any unreconciled treasury entry up to the cut-off aborts everything, including the
			// documents already deleted above, through rollback.
			List idsLctos = this.da11Dao.findIdsLctosByData(calendar.getTime());
			if (this.da112Dao.existeNaoConciliados(idsLctos))
				throw new ValidacaoException("Existem lançamentos da tesouraria não conciliados. Processo cancelado.");

			// Processamento dos saldos
			super.setMensagem("Atualizando os saldos das contas correntes");
			Calendar calendarMes = new GregorianCalendar();
			calendarMes.setTime(calendar.getTime());
			// Calendar months are counted from 0, so 1 is added to get 1 to 12.
			Integer mes = calendarMes.get(Calendar.MONTH) + 1;
			Integer ano = calendarMes.get(Calendar.YEAR);
			if (contas != null && contas.size() > 0)
			{
				for (Long ctaC : (List<Long>) contas)
				{
					if (super.isCancelado())
						throw new ThreadCanceladaException();

					Decimal saldo = this.da101Dao.findSaldosByCtaCAndMenorIgualData(ctaC, mes, ano);
					// The record with month 0 and year 0 holds the opening balance. It takes the
					// balance accumulated up to the cut-off: negative amounts go to credit as a
					// positive value, zero or positive amounts go to debit. It is created where missing.
					Da101 saldoRegistro = this.da101Dao.findByUniqueKey(ctaC, 0, 0);
					if (saldoRegistro == null)
					{
						saldoRegistro = new Da101();
						saldoRegistro.setDa10(new Da10(ctaC, false));
						saldoRegistro.setDa101mes(0);
						saldoRegistro.setDa101ano(0);
					}
					if (saldoRegistro != null)
					{
						if (saldo.compareTo(0.0) < 0)
						{
							saldoRegistro.setDa101vlrcred(saldo.negative());
							saldoRegistro.setDa101vlrdeb(new Decimal(0));
						}
						else
						{
							saldoRegistro.setDa101vlrdeb(saldo);
							saldoRegistro.setDa101vlrcred(new Decimal(0));
						}
						this.da101Dao.saveOrUpdate(saldoRegistro);
					}
				}
			}

			// Exclui os lançamentos financeiros
			super.setMensagem("Excluindo os lançamentos financeiros");
			Da11BO da11BO = ProcessoMultitec.factory.getDa11BO();
			// cria a menor data possível
			Calendar inicio = new GregorianCalendar();
			inicio.set(Calendar.DAY_OF_MONTH, 1);
			inicio.set(Calendar.MONTH, 0);
			inicio.set(Calendar.YEAR, inicio.getActualMinimum(Calendar.YEAR));

			List<Da11> lancamentos = this.da11Dao.findLctosByData(calendar.getTime());
			for (Da11 lancamento : lancamentos)
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();

				da11BO.excluirLancamento(lancamento, inicio.getTime());
			}

			// Exclui os saldos
			super.setMensagem("Excluindo saldos das contas correntes.");
			// Monthly balances up to the cut-off are deleted only after their total has been
			// carried into the opening record.
			this.da101Dao.deleteSaldosByMesAnoMenorIgual(mes, ano);

			RootDAO.commit(transaction);
		}
		catch (Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}
}
