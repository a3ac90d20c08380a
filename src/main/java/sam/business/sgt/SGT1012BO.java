/*
 * Computes the monthly IPI settlement for the month that contains dataApuracao and returns the
 * values in a map keyed by Ed27 field names. Debit and credit totals come from paged document
 * queries, where documents whose situation has EFD code 02 to 05 count as zero. Adjustment totals
 * come from the Ed271 entries of the given Ed27, and the prior credit comes from the previous
 * settlement. The net result then fills either the creditor or the debtor balance, leaving the
 * other at zero. A progress message is set before each step, and cancellation is checked on every
 * page and row.
 */
package sam.business.sgt;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import sam.dao.cgs.Ab061DAO;
import sam.dao.cgs.Ab12DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed27DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab12;
import sam.vo.sgt.Ed27;
import sam.vo.sgt.Ed271;

public class SGT1012BO	extends ProcessoMultitec {

	/**
	 * The DAOs are taken from the shared factory when the object is built and reused by every
	 * call.
	 */
	private Ab061DAO ab061Dao    = RootDAO.factory.getAb061DAO();
	private Ab12DAO  ab12Dao     = RootDAO.factory.getAb12DAO();
	private Ea01DAO  ea01Dao     = RootDAO.factory.getEa01DAO();
	private Ed27DAO  ed27Dao     = RootDAO.factory.getEd27DAO();


	/**
	 * Metodo para apuração de valores referentes a apuração do IPI
	 * @param ed27 - Registro de apuração com os ajustes
	 * @param dataApuracao - Data de referência
	 * @return Mapa contendo os valores encontrados
	 * @throws ThreadCanceladaException - Processo cancelado pelo usuário
	 * @throws Exception
	 * @throws ValidacaoException - Exceções de validação
	 */
	public Map<String, Decimal> apurarIPI (Ed27 ed27, Date dataApuracao)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			Calendar dataIni = new GregorianCalendar();
			dataIni.setTime(dataApuracao);
			// dataIni and dataFim bound the whole month and both keep the time of day of
			// dataApuracao. For the 14th of February in a non-leap year, dataIni becomes the 1st
			// and dataFim the 28th, since getActualMaximum follows the real month length.
			dataIni.set(Calendar.DAY_OF_MONTH, 1);

			Calendar dataFim = new GregorianCalendar();
			dataFim.setTime(dataApuracao);
			dataFim.set(Calendar.DAY_OF_MONTH, dataFim.getActualMaximum(Calendar.DAY_OF_MONTH));

			// Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 for the previous-settlement
			// lookup.
			Integer mes = dataIni.get(Calendar.MONTH) + 1;
			Integer ano = dataIni.get(Calendar.YEAR);



			//Mapa para contemplar os campos da apuração
			Map<String, Decimal> mapaValores = new HashMap<String, Decimal>();

			//Número do campo totalizador do valor de IPI
			Integer campoIPI = ab061Dao.findNumValor(3, "E510", "VL_IPI");
			//Verifica se o valor foi encontrado
			if (campoIPI == null || campoIPI		.equals (130) ){
				// A null or 130 result stops the computation before any query runs. The number
				// found is appended to "ea011vlr" to pick the value column, so campoIPI 7 would
				// read "ea011vlr7".
				throw new ValidacaoException("O campo VL_IPI do registro E510 não contém valor de alinhamento para a EFD." );
			}


			super.setMensagem("Compondo valor: Saldo credor anterior.");
			Decimal vlSaldoCredorAnterior = new Decimal ( 0 );
			Ed27 vlSaldoCredorAnteriorEd27 = ed27Dao.findApuracaoAnterior(ano , mes);
			// Without a previous settlement, the prior credit stays zero.
			if(vlSaldoCredorAnteriorEd27!=null){
				vlSaldoCredorAnterior = vlSaldoCredorAnteriorEd27.getEd27saldocredor();
			}
			mapaValores.put("ed27credant", vlSaldoCredorAnterior);



															// VALORES PRESENTES NAS NOTAS ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

			super.setMensagem("Compondo valor: Saídas com débito do imposto.");
			Decimal vlSaidasDebito = new Decimal ( 0 );

			// Pages are read from 0 upward, and the loop ends at the first page that comes back
			// empty.
			int pagina = 0;
			ListResultSet rs = ea01Dao.findDebitoIPI(campoIPI, dataIni.getTime(), dataFim.getTime(), pagina);

			while (rs.size() > 0) {

				if (this.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				for (int cont = 0; cont < rs.size(); cont++) {

					if (this.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					// A row without a situation id aborts the whole computation, with a message
					// naming the document number.
					if (rs.getLong(cont, "ab19id") == null) {
						throw new ValidacaoException(
								"A situação do documento "
										+ rs.getInteger(cont, "ea01num")
										+ " não foi informada.");
					}
					// The situation id is resolved to its Ab12 record, whose EFD code decides
					// below whether the row counts.
					Ab12 ab12 = ab12Dao.findByUniqueKey(rs.getLong(
							cont, "ab19id"));
					if (ab12 == null) {
						throw new ValidacaoException(
								"A situação do documento "
										+ rs.getInteger(cont, "ea01num")
										+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205."
										);
					}

					// valor starts at zero, so excluded situations still pass through the sum but
					// add nothing. For rows of 100, 50 and 30 where the 50 has EFD code "03", the
					// debit total is 130.
					Decimal valor = new Decimal(0);

					// DESCONSIDERA OS DOCUMENTOS COM SITUAÇÃO EFD 02 A 05
					if (!"02".equals(ab12.getAb12efd())
							&& !"03".equals(ab12.getAb12efd())
							&& !"04".equals(ab12.getAb12efd())
							&& !"05".equals(ab12.getAb12efd())) {

						valor = rs.getDecimal(cont, "ea011vlr"+campoIPI);
						
					}

					vlSaidasDebito = vlSaidasDebito.sum(valor);

				}

				pagina++;
				rs = ea01Dao.findDebitoIPI(campoIPI, dataIni.getTime(),
						dataFim.getTime(), pagina);
			}

			mapaValores.put("ed27debito", vlSaidasDebito);




			super.setMensagem("Compondo valor: Entradas com crédito do imposto.");
			Decimal vlEntradaCredito = new Decimal ( 0 );

			// pagina is reset because the credit query pages independently of the debit query. Its
			// rows go through the same validation and exclusion rules.
			pagina = 0;
			rs = ea01Dao.findCreditoIPI(campoIPI, dataIni.getTime(),
					dataFim.getTime(), pagina);

			while (rs.size() > 0) {

				if (this.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				for (int cont = 0; cont < rs.size(); cont++) {

					if (this.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					if (rs.getLong(cont, "ab19id") == null) {
						throw new ValidacaoException(
								"A situação do documento "
										+ rs.getInteger(cont, "ea01num")
										+ " não foi informada.");
					}
					Ab12 ab12 = ab12Dao.findByUniqueKey(rs.getLong(
							cont, "ab19id"));
					if (ab12 == null) {
						throw new ValidacaoException(
								"A situação do documento "
										+ rs.getInteger(cont, "ea01num")
										+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205."
										);
					}

					Decimal valor = new Decimal(0);

					// DESCONSIDERA OS DOCUMENTOS COM SITUAÇÃO EFD 02 A 05
					if (!"02".equals(ab12.getAb12efd())
							&& !"03".equals(ab12.getAb12efd())
							&& !"04".equals(ab12.getAb12efd())
							&& !"05".equals(ab12.getAb12efd())) {

						valor = rs.getDecimal(cont, "ea011vlr"+campoIPI);
					}

					vlEntradaCredito = vlEntradaCredito.sum(valor);

				}

				pagina++;
				rs = ea01Dao.findCreditoIPI(campoIPI, dataIni.getTime(),
						dataFim.getTime(), pagina);
			}

			mapaValores.put("ed27credito", vlEntradaCredito);




													 // VALORES PRESENTES NOS TOTALIZADORES ///////////////////////////////////////////////////////////////////////////////////////////////////
			super.setMensagem("Compondo valor: Outros débitos e estorno de créditos.");
			Decimal vlOutrosDebitos = new Decimal ( 0 );

			// A null ed27 leaves both adjustment totals at zero. Here entries of tipo 1 are
			// skipped, so tipo 0 and any other tipo count as debits.
			if ( ed27 != null ) {
				for(Ed271 ed271 : ed27.getEd271s()){ 
					if(ed271.getEd271tipo().equals ( 1 ) ) {
						continue;
					}
					vlOutrosDebitos = vlOutrosDebitos.sum( ed271.getEd271valor()  );
				}
			}

			mapaValores.put("ed27outrosdeb", vlOutrosDebitos);




			super.setMensagem("Compondo valor: Outros créditos e estorno de débitos.");
			Decimal vlOutrosCreditos = new Decimal ( 0 );

			if ( ed27 != null ) {
				for(Ed271 ed271 : ed27.getEd271s()){ 
					// Entries of tipo 0 are skipped, so tipo 1 and any other tipo count as
					// credits. A tipo other than 0 or 1 therefore lands in both totals.
					if(ed271.getEd271tipo().equals ( 0 ) ) {
						continue;
					}
					vlOutrosCreditos = vlOutrosCreditos.sum( ed271.getEd271valor() );
				}
			}

			mapaValores.put("ed27outroscred", vlOutrosCreditos);





															// VALORES CALCULADOS /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
			super.setMensagem("Compondo valor: Total de IPI a recuperar.");
			Decimal vlSaldoCredor = new Decimal ( 0 );

			// resultado = (debito + outros débitos) − (crédito anterior + crédito + outros
			// créditos). With debit 1000, other debits 50, prior credit 200, credit 700 and other
			// credits 100, it is 1050 − 1000 = 50. With credit 1200 instead, it is 1050 − 1500 =
			// −450, and 450 becomes the creditor balance.
			Decimal resultado = vlSaidasDebito.sum( vlOutrosDebitos ).subtract ( vlSaldoCredorAnterior.sum( vlEntradaCredito ).sum( vlOutrosCreditos )  );

			if ( resultado.compareTo( 0D )  < 0 ) {
				vlSaldoCredor = resultado.absolute();
			}

			mapaValores.put("ed27saldocredor", vlSaldoCredor);




			super.setMensagem("Compondo valor: Total de IPI a recolher.");
			Decimal vlSaldoDevedor = new Decimal ( 0 );

			// A result of exactly zero takes this branch, which leaves both balances at zero.
			if ( resultado.compareTo( 0D ) >= 0 ) {
				vlSaldoDevedor = resultado;
			}

			mapaValores.put("ed27saldodevedor", vlSaldoDevedor);

			// On return the map always holds all seven keys, each with at least a zero value.
			return mapaValores;
		} catch (Exception e) {
			throw e;
		}
	}

}
