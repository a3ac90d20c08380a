package sam.business.scf;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da101DAO;
import sam.dao.scf.Da112DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.vo.scf.Da112;

public class Da112BO extends ProcessoMultitec {

	private Da101DAO da101Dao = RootDAO.factory.getDa101DAO();
	private Da112DAO da112Dao = RootDAO.factory.getDa112DAO();


	/**
	 * Reconciles the treasury entries found for ids, all in one transaction.
	 */
	public void conciliarLctos(List<Long> ids, boolean conciliado, Date dataConc) throws ThreadCanceladaException, Exception, ValidacaoException {
		List<Da112> resultado = da112Dao.findTesourariaByIds(ids);
		conciliarLancamentos(resultado, conciliado, dataConc);
	}


	/**
	 * Single-entry form; wraps da112 in a list so both overloads share one transaction path.
	 */
	public void conciliarLctos(Da112 da112, boolean conciliado, Date dataConc) throws ThreadCanceladaException, Exception, ValidacaoException {
		List<Da112> list = new ArrayList<Da112>();
		list.add(da112);
		conciliarLancamentos(list, conciliado, dataConc);
	}

	/**
	 * Realiza a conciliaçao para os registros da lista.
	 * 
	 * @param resultado
	 * @param conciliado
	 * @param dataConc (se nula, usa a data atual)
	 * 
	 * @throws ThreadCanceladaException, Exception, ValidacaoException
	 */
	private void conciliarLancamentos(List<Da112> resultado, boolean conciliado, Date dataConc) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trans = null;
		try {
			trans = super.openTransaction();
			trans.beginTransaction();

			// The date is fixed once, before the loop, so every entry in the batch gets the same
			// reconciliation date.
			Date dtHoje = (dataConc == null ? new Date() : dataConc);
			for (Da112 item : resultado) {
				da112Dao.salvarEspecificoConciliarLctos(item, conciliado, dtHoje);
			}

			// Commit happens only after every entry is saved, so one failure rolls back the whole
			// batch.
			RootDAO.commit(trans);
		}
		catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		}
		finally {
			RootDAO.closeSession(trans);
		}
	}


	/**
	 * @param ab27id
	 * @param data
	 * @param tipo (2 parte do saldo mensal da conta corrente)
	 * @param sdoInicioDoDia (se falso, considera o primeiro dia do mês da data)
	 */
	public Decimal calcularSdoAnteriorTesouraria(Long ab27id, Date data, int tipo, boolean sdoInicioDoDia) {
		// Returns the opening balance for the given date. With sdoInicioDoDia false, the month
		// start is used instead, e.g. 17/05 becomes 01/05.
		Decimal sdoAnterior = null;
		Calendar calAux = new GregorianCalendar();
		calAux.setTime(data);
		if (!sdoInicioDoDia)
			calAux.set(Calendar.DAY_OF_MONTH,1);

		Decimal vlr = new Decimal(0);
		// Type 2 starts from the stored monthly balance for the date's month, with the month
		// converted from Calendar's 0-based value to 1..12.
		if (tipo == 2) {
			sdoAnterior = da101Dao.findSaldosByCtaCAndMenorData(ab27id, (calAux.get(Calendar.MONTH)+1), calAux.get(Calendar.YEAR));
			// When the date is past day 1, reconciled movements from day 1 up to the previous day
			// are added: credits (true) minus debits (false). For 17/05, that covers 01/05 to
			// 16/05.
			if (calAux.get(Calendar.DAY_OF_MONTH)>1) {
				calAux.add(Calendar.DATE, -1);
				Calendar calFim = new GregorianCalendar();
				calFim.setTime(calAux.getTime());
				calFim.set(Calendar.DAY_OF_MONTH,1);
				sdoAnterior = sdoAnterior.sum( 
						da112Dao.findSomaTesByCtaCAndConcBetweenData(ab27id, calFim.getTime(), calAux.getTime(), true, 2))
						.subtract(da112Dao.findSomaTesByCtaCAndConcBetweenData(ab27id, calFim.getTime(), calAux.getTime(), false, 2)
				);
			}
		}
		else {
			// For other types, the balance is the account's initial balance plus credits minus
			// debits dated before the date. Type 0 is passed as a flag to the sum queries.
			Decimal sdoInicial = da101Dao.findSaldoInicialConta(ab27id);
			vlr = da112Dao.findSomaTesByCtaCAndConcMenorData(ab27id, calAux.getTime(), true, (tipo == 0));			
			vlr = vlr.subtract(da112Dao.findSomaTesByCtaCAndConcMenorData(ab27id, calAux.getTime(), false, (tipo == 0)));			
			sdoAnterior = vlr.sum(sdoInicial);			
		}

		return sdoAnterior;
	}
	

	/**
	 * Realiza a conciliaçao para os registros da tesouraria de recebimento encontrados pela chave passada.
	 * 
	 * @param chave
	 * 
	 * @throws ThreadCanceladaException, Exception
	 */
	public void conciliarRecbtoDoCheque(String chave) throws Exception, ThreadCanceladaException {
		List<Da112> lctos = da112Dao.findTesourariaRecbtoByCM(chave);			
		conciliarRecbtoDoCheque(lctos);
	}


	/**
	 * Realiza a conciliaçao para os registros da tesouraria de recebimento encontrados pelo banco e conta passados.
	 * 
	 * @param numBco
	 * @param numCta
	 * @param CodCtaCC
	 * 
	 * @throws ThreadCanceladaException, Exception
	 */
	public void conciliarRecbtoDoCheque(Integer numBco, String numCta, String CodCtaCC) throws Exception, ThreadCanceladaException {
		List<Da112> lctos = da112Dao.findTesourariaRecbtoByNumBcoCta(numBco, numCta, CodCtaCC); 
		conciliarRecbtoDoCheque(lctos);
	}


	/**
	 * Realiza a conciliaçao para os registros da lista.
	 * 
	 * @param lctos
	 * 
	 * @throws ThreadCanceladaException, Exception
	 */
	private void conciliarRecbtoDoCheque(List<Da112> lctos) throws Exception, ThreadCanceladaException {
		// An empty or null list returns without opening a transaction.
		if (lctos == null || lctos.size() == 0)
			return;

		Transaction trans = null;
		try {
			trans = super.openTransaction();
			trans.beginTransaction();

			// Cheque receipts are always marked reconciled with the current date and time.
			for (Da112 lcto : lctos)
				da112Dao.salvarEspecificoConciliarLctos(lcto, true, new Date());

			RootDAO.commit(trans);
		}
		catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		}
		finally {
			RootDAO.closeSession(trans);
		}
	}	
}
