/*
 * Computes a monthly ICMS difal and FCP assessment per state (Aa60) and stores it as Ed28 records.
 * It also rebuilds the adjustment totals of an existing Ed28 from its Ed281 items. Both public
 * apurar methods pass a list of states to one private routine. That routine runs in a single
 * transaction: it sets the month from the given date, clears that month's records when no Ed28 is
 * passed, and resolves the ea011vlr column numbers. Then, for each state, it sums document
 * amounts, adjustments, deductions and extra amounts read through the DAO fields, and derives the
 * balances. recalcularAjustesICMSDif_Fcp refills the adjustment fields and then calls
 * calcularTotais to repeat the balance arithmetic. Each transactional method rolls back and
 * rethrows on any exception, and closes the session in finally.
 */
package sam.business.sgt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.cas.Aa60DAO;
import sam.dao.cgs.Ab061DAO;
import sam.dao.cgs.Ab12DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed281DAO;
import sam.dao.sgt.Ed28DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa65;
import cadastro.Ab12;
import cadastro.Ab19;
import sam.vo.sgt.Ed28;
import sam.vo.sgt.Ed281;

/**
 * Holds no state between calls other than the DAO instances, so the totals of one run depend only
 * on the date, the state list and what the DAOs return.
 */
@SuppressWarnings("unchecked")
public class SGT1013BO extends ProcessoMultitec {

	/**
	 * Each DAO comes from the shared RootDAO factory when the object is built; the calls below run
	 * inside the transaction that each public path opens.
	 */
	private Aa60DAO aa60Dao = RootDAO.factory.getAa60DAO();
	private Ab061DAO ab061Dao = RootDAO.factory.getAb061DAO();
	private Ab12DAO ab12Dao = RootDAO.factory.getAb12DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ed28DAO ed28Dao = RootDAO.factory.getEd28DAO();
	private Ed281DAO ed281Dao = RootDAO.factory.getEd281DAO();

	/**
	 * Runs the assessment for every state that findOrderByNome returns, with no existing record,
	 * so the month's stored Ed28 and Ed281 rows are deleted first and rebuilt.
	 */
	public void apurarICMS_ST_ByAllUFs(Date data) throws ThreadCanceladaException, Exception, ValidacaoException {
		this.apurarICMSSubstituicaoTributaria(data, this.aa60Dao.findOrderByNome(), null);
	}

	/**
	 * Wraps the single state in a one-element list. When icmsUf is not null, the month is not
	 * cleared and that record is filled and saved in place.
	 */
	public void apurarICMS_ST_ByUF(Date data, Aa60 uf, Ed28 icmsUf) throws ThreadCanceladaException, Exception, ValidacaoException {
		List<Aa60> ufs = new ArrayList<Aa60>();
		ufs.add(uf);
		this.apurarICMSSubstituicaoTributaria(data, ufs, icmsUf);
	}
	
	/**
	 * The state list and icmsUf together decide the mode. With icmsUf null, the month is wiped and
	 * new Ed28 objects are created. Otherwise the given object receives each state's values.
	 */
	private void apurarICMSSubstituicaoTributaria(Date data, List<Aa60> ufs, Ed28 icmsUf) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trans = null;

		try {
			trans = super.openTransaction();
			trans.beginTransaction();

			// The period runs from the first to the last day of the month of data; for a date in
			// February 2024 that is the 1st to the 29th. The start is the beginning of the first
			// day and the end is the last moment of the last day, whatever the time of day of data.
			Calendar calInicio = new GregorianCalendar();
			calInicio.setTime(data);
			calInicio.set(Calendar.DAY_OF_MONTH, 1);
			calInicio.set(Calendar.HOUR_OF_DAY, 0);
			calInicio.set(Calendar.MINUTE, 0);
			calInicio.set(Calendar.SECOND, 0);
			calInicio.set(Calendar.MILLISECOND, 0);

			Calendar calFim = new GregorianCalendar();
			calFim.setTime(data);
			calFim.set(Calendar.DAY_OF_MONTH, calFim.getActualMaximum(Calendar.DAY_OF_MONTH));
			calFim.set(Calendar.HOUR_OF_DAY, 23);
			calFim.set(Calendar.MINUTE, 59);
			calFim.set(Calendar.SECOND, 59);
			calFim.set(Calendar.MILLISECOND, 999);

			// Calendar.MONTH is zero-based, so a February date gives MONTH 1 and mes 2; mes and
			// ano select both the records to delete and the previous assessment.
			Integer mes = calInicio.get(Calendar.MONTH) + 1;
			Integer ano = calInicio.get(Calendar.YEAR);

			// The active company's municipality state is later compared with each state code to
			// tell the origin state from destination states.
			Aa65 empresa = super.getVariaveisDoSistema().getEmpresaAtiva();

			// The deletion happens inside the open transaction, so any later exception, including
			// cancellation or a validation error, rolls it back and the old records remain.
			if (icmsUf == null) {
				this.ed281Dao.deleteApuracoesPorMesAno(mes, ano);
				this.ed28Dao.deleteApuracoesPorMesAno(mes, ano);
			}

			String campo = null;
			Integer numCampo = 0;
			Map<String, Integer> campos = new HashMap<String, Integer>();

			// C101-VL_ICMS_UF_DEST
			// C101-VL_ICMS_UF_REM
			// C101-VL_FCP_UF_DEST
			// D101-VL_FCP_UF_DEST
			// D101-VL_ICMS_UF_DEST
			// D101-VL_ICMS_UF_REM

			numCampo = this.ab061Dao.findNumValor(3, "C101", "VL_ICMS_UF_DEST");
			campo = "C101-VL_ICMS_UF_DEST";
			// Each of the six keys maps to the number findNumValor returns, or to 130 when it
			// returns null. That number becomes the suffix of the column read from the document
			// rows, so with the fallback the amounts come from "ea011vlr130".
			campos.put(campo, (numCampo == null ? 130 : numCampo));
			numCampo = this.ab061Dao.findNumValor(3, "C101", "VL_ICMS_UF_REM");
			campo = "C101-VL_ICMS_UF_REM";
			campos.put(campo, (numCampo == null ? 130 : numCampo));
			numCampo = this.ab061Dao.findNumValor(3, "C101", "VL_FCP_UF_DEST");
			campo = "C101-VL_FCP_UF_DEST";
			campos.put(campo, (numCampo == null ? 130 : numCampo));
			numCampo = this.ab061Dao.findNumValor(3, "D101", "VL_FCP_UF_DEST");
			campo = "D101-VL_FCP_UF_DEST";
			campos.put(campo, (numCampo == null ? 130 : numCampo));
			numCampo = this.ab061Dao.findNumValor(3, "D101", "VL_ICMS_UF_DEST");
			campo = "D101-VL_ICMS_UF_DEST";
			campos.put(campo, (numCampo == null ? 130 : numCampo));
			numCampo = this.ab061Dao.findNumValor(3, "D101", "VL_ICMS_UF_REM");
			campo = "D101-VL_ICMS_UF_REM";
			campos.put(campo, (numCampo == null ? 130 : numCampo));

			// A null or empty list raises a ValidacaoException inside the try, so the deletion
			// above is rolled back along with everything else.
			if ((ufs == null) || (ufs.size() <= 0))
				throw new ValidacaoException("Nenhuma UF foi encontrada para gerar apuração do ICMS Diferencial Alíquota.");

			Ed28 ed28 = null;
			boolean primeiraApuracao = false;
			boolean isUFOrigem = false;

			// Compondo valor [' || v_uf.ab60uf || ']: Saldo credor anterior.
			// Compondo valor [' || v_uf.ab60uf || ']: Saídas com débito do imposto difal.
			Ed28 apuracaoAnterior = null;
			ListResultSet rsDebito = null;

			// These accumulators are declared once for the whole loop and reassigned at the start
			// of each state's work, so one state's sums never carry into the next.
			Decimal sdocredant = new Decimal(0);
			Decimal deb221 = new Decimal(0), deb221ind07 = new Decimal(0);
			String registroNF = null;
			Integer valor_tipo_operacao = null;
			int tipoOP = 0;
			Ab12 ab12 = null;
			Decimal valor = null;

			// Compondo valor [' || v_uf.ab60uf || ']: Ajustes de débito.
			Decimal ajus221 = null;
			ListResultSet rsAjusteDebito = null;

			// Compondo valor [' || v_uf.ab60uf || ']: Créditos do ICMS referente a difal.
			Decimal cred221 = null;
			ListResultSet rsCredito = null;

			// Compondo valor [' || v_uf.ab60uf || ']: Ajustes de crédito.
			Decimal ajus222 = null;
			ListResultSet rsAjusteCredito = null;

			// Calculando [' || v_uf.ab60uf || ']: Totais.
			Decimal deb_total221 = null;
			Decimal cred_total221 = null;
			Decimal sdo_dev221 = null;
			Decimal ded102 = null;
			Decimal vlr_recol103 = null;
			Decimal sdo_cred104 = null;

			// Compondo valor [' || v_uf.ab60uf || ']: Extra-apuração.
			Decimal extra_221 = null;
			ListResultSet rsExtra221 = null;

			// Compondo valor [' || v_uf.ab60uf || ']: Saldo credor anterior.
			// Compondo valor [' || v_uf.ab60uf || ']: Saídas com débito do imposto FCP.
			Decimal sdocredantFCP = new Decimal(0);
			Decimal debFCP = new Decimal(0), debFCPind07 = new Decimal(0);

			// Compondo valor [' || v_uf.ab60uf || ']: Ajustes de débito - FCP.
			Decimal ajusFCP = null;
			ListResultSet rsAjusteDebitoFCP = null;

			// Compondo valor [' || v_uf.ab60uf || ']: entradas com crédito do imposto FCP.
			Decimal credFCP = null;

			// Compondo valor [' || v_uf.ab60uf || ']: Ajustes de crédito.
			Decimal ajusAdcFCP = null;
			ListResultSet rsAjusteCreditoFCP = null;

			// Calculando [' || v_uf.ab60uf || ']: Totais - FCP.
			Decimal deb_totalFCP = null;
			Decimal cred_totalFCP = null;
			Decimal sdo_devFCP = null;
			Decimal ded102FCP = null;
			Decimal vlr_recol103FCP = null;
			Decimal sdo_cred104FCP = null;

			// Compondo valor ['||v_uf.ab60uf||']: Extra-apuração - FCP.
			Decimal extra_FCP = null;
			ListResultSet rsExtraFCP = null;

			// Each state is handled in a fixed order: difal debits, adjustments, credits,
			// deductions, totals and extras, then the same steps for FCP, and finally the save.
			for (Aa60 uf : ufs) {
				// A state whose code is "EX" in any letter case is skipped and gets no record.
				if (uf.getAa60uf().equalsIgnoreCase("EX"))
					continue;

				// This flag only changes the extra-amount step: on a first assessment, the debits
				// of documents with situation 01 or 07 are added to the extra amount.
				primeiraApuracao = this.ed28Dao.isPrimeiraApuracao(uf.getAa60id());
				// The comparison is case-sensitive. It decides which of the REM and DEST column
				// numbers feeds debits and which feeds credits, and whether the FCP document sums
				// run at all.
				isUFOrigem = uf.getAa60uf().equals(empresa.getAa601ByAa65municipio().getAa60().getAa60uf());

				super.setMensagem("Compondo valor [" + uf.getAa60uf() + "] : Saldo credor anterior.");

				apuracaoAnterior = this.ed28Dao.findApuracaoAnterior(ano, mes, uf.getAa60id());
				// The opening difal credit is the closing credit (ed28sdocreddifal) of the record
				// that findApuracaoAnterior returns, or zero when there is none.
				sdocredant = (apuracaoAnterior == null ? new Decimal(0) : apuracaoAnterior.getEd28sdocreddifal());

				super.setMensagem("Compondo valor [" + uf.getAa60uf() + "] : Saídas com débito do imposto difal.");

				deb221 = new Decimal(0);
				deb221ind07 = new Decimal(0);

				// Pass 0 reads the C101 column numbers and pass 1 the D101 ones, and the index is
				// also sent to the query as its last argument.
				for (int i = 0; i < 2; i++) {
					switch (i) {
					case 0:
						registroNF = "C101";
						break;
					case 1:
						registroNF = "D101";
						break;							
					default:
						break;
					}
					
					// For debits, the origin state uses the REM column and any other state uses
					// the DEST column. The credit loop below uses the opposite choice.
					if (isUFOrigem)
						valor_tipo_operacao = campos.get(registroNF + "-VL_ICMS_UF_REM");
					else
						valor_tipo_operacao = campos.get(registroNF + "-VL_ICMS_UF_DEST");
					
					tipoOP = 0;
					// The query is repeated with tipoOP 0, 1, 2 and so on. Each non-empty result
					// is summed, and the loop stops at the first query that returns no rows.
					rsDebito = this.ea01Dao.findTotalImposto_Difal_Fcp(uf.getAa60id(), isUFOrigem, valor_tipo_operacao, calInicio.getTime(), calFim.getTime(), true, tipoOP, i); // ICMS_Difal

					if ((rsDebito != null) && (rsDebito.size() > 0)) {
						while (rsDebito.size() > 0) {
							if (super.isCancelado()) {
								throw new ThreadCanceladaException();
							}
							
							for (int lin = 0; lin < rsDebito.size(); lin++) {
								if (super.isCancelado()) {
									throw new ThreadCanceladaException();
								}
								
								// A row without a situation code aborts the whole run with the
								// document number in the message, which rolls back the
								// transaction.
								if (rsDebito.getString(lin, "ab19codigo") == null) {
									throw new ValidacaoException("A situação do documento " + rsDebito.getInteger(lin, "ea01num") + " não foi informada.");
								}
								
								// The situation is looked up by its ab19id, and a missing entry is
								// also fatal, so every summed row must have a known Ab12.
								ab12 = this.ab12Dao.findByUniqueKey(rsDebito.getLong(lin, "ab19id"));

								if (ab12 == null) {
									throw new ValidacaoException("A situação do documento " + rsDebito.getString(lin, "ab19codigo") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
								}
																
								// The column name is built from the resolved number; with 130 it
								// reads "ea011vlr130".
								valor = rsDebito.getDecimal(lin, "ea011vlr" + valor_tipo_operacao);
								// Rows whose Ab12 EFD code is 01 or 07 go to deb221ind07 and all
								// others to deb221. Only deb221 enters the debit total;
								// deb221ind07 is used only for the first-assessment extra amount.
								if (("01".equals(ab12.getAb12efd())) || ("07".equals(ab12.getAb12efd()))) {
									deb221ind07 = deb221ind07.sum(valor);
								} else {
									deb221 = deb221.sum(valor);
								}
							}
							
							// Moving tipoOP forward before querying again is what ends the while
							// loop, which leaves it only when a result is empty.
							tipoOP++;
							rsDebito = this.ea01Dao.findTotalImposto_Difal_Fcp(uf.getAa60id(), isUFOrigem, valor_tipo_operacao, calInicio.getTime(), calFim.getTime(), true, tipoOP, i);
						}
					}
				}
				
				super.setMensagem("Compondo valor [" + uf.getAa60uf() + "] : Ajustes de débito.");

				ajus221 = new Decimal(0);
				// The first argument 0 selects the difal side; the same DAO calls with 1 supply
				// the FCP adjustments further down.
				rsAjusteDebito = this.ea01Dao.findAjustesDebEa0123ICMSDif_Fcp(0, uf.getAa60id(), calInicio.getTime(), calFim.getTime());

				for (int lin = 0; lin < rsAjusteDebito.size(); lin++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					ajus221 = ajus221.sum(rsAjusteDebito.getDecimal(lin, "ea0123icms"));
				}

				super.setMensagem("Compondo valor [" + uf.getAa60uf() + "] : Créditos do ICMS referente a difal.");

				cred221 = new Decimal(0);

				for (int i = 0; i < 2; i++) {
					switch (i) {
					case 0:
						registroNF = "C101";
						break;
					case 1:
						registroNF = "D101";
						break;							
					default:
						break;
					}
					
					// Credits swap the columns: the origin state reads DEST and other states read
					// REM, and the false argument asks for the credit side of the same query.
					if (isUFOrigem)
						valor_tipo_operacao = campos.get(registroNF + "-VL_ICMS_UF_DEST");
					else
						valor_tipo_operacao = campos.get(registroNF + "-VL_ICMS_UF_REM");
					
					tipoOP = 0;
					rsCredito = this.ea01Dao.findTotalImposto_Difal_Fcp(uf.getAa60id(), isUFOrigem, valor_tipo_operacao, calInicio.getTime(), calFim.getTime(), false, tipoOP, i);

					if ((rsCredito != null) && (rsCredito.size() > 0)) {
						while (rsCredito.size() > 0) {
							if (super.isCancelado()) {
								throw new ThreadCanceladaException();
							}
							
							for (int lin = 0; lin < rsCredito.size(); lin++) {
								if (super.isCancelado()) {
									throw new ThreadCanceladaException();
								}
								
								// Credit rows are summed without the situation checks that the
								// debit rows go through.
								cred221 = cred221.sum(rsCredito.getDecimal(lin, "ea011vlr" + valor_tipo_operacao));
							}

							tipoOP++;
							rsCredito = this.ea01Dao.findTotalImposto_Difal_Fcp(uf.getAa60id(), isUFOrigem, valor_tipo_operacao, calInicio.getTime(), calFim.getTime(), false, tipoOP, i);
						}
					}
				}

				super.setMensagem("Compondo valor [" + uf.getAa60uf() + "] : Ajustes de crédito.");

				ajus222 = new Decimal(0);
				rsAjusteCredito = this.ea01Dao.findAjustesCredEa0123ICMSDif_Fcp(0, uf.getAa60id(), calInicio.getTime(), calFim.getTime());

				for (int lin = 0; lin < rsAjusteCredito.size(); lin++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					ajus222 = ajus222.sum(rsAjusteCredito.getDecimal(lin, "ea0123icms"));
				}

				// Worked example: deb221 100 and ajus221 20 give a debit total of 120. A previous
				// credit of 30, cred221 40 and ajus222 10 give a credit total of 80, so the
				// balance due is 40.
				deb_total221 = deb221.sum(ajus221);
				cred_total221 = sdocredant.sum(cred221.sum(ajus222));

				// A negative balance due is clamped to zero. The excess shows up in sdo_cred104
				// instead, so the two figures are never both positive.
				sdo_dev221 = deb_total221.subtract(cred_total221);
				if (sdo_dev221.compareTo(new Decimal(0)) < 0)
					sdo_dev221 = new Decimal(0);

				super.setMensagem("Compondo valor [" + uf.getAa60uf() + "] : Deduções.");

				ded102 = new Decimal(0);

				// rsDebito is reused here for the deduction rows; the document results it held are
				// no longer needed.
				rsDebito = this.ea01Dao.findDeducoesEa0123IcmsDif_Fcp(0, uf.getAa60id(), calInicio.getTime(), calFim.getTime());
				for (int lin = 0; lin < rsDebito.size(); lin++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					ded102 = ded102.sum(rsDebito.getDecimal(lin, "ea0123icms"));
				}

				super.setMensagem("Calculando [" + uf.getAa60uf() + "] : Totais.");

				// With the example balance of 40 and deductions of 15, 25 remains to pay.
				// Deductions above the balance give zero, not a negative amount.
				vlr_recol103 = sdo_dev221.subtract(ded102);
				if (vlr_recol103.compareTo(new Decimal(0)) < 0)
					vlr_recol103 = new Decimal(0);

				// In the example the credit total of 80 minus the debit total of 120 is -40, so it
				// is clamped to 0. If credits were 150, 30 would remain as the closing credit
				// stored in ed28sdocreddifal.
				sdo_cred104 = cred_total221.subtract(deb_total221);
				if (sdo_cred104.compareTo(new Decimal(0)) < 0)
					sdo_cred104 = new Decimal(0);

				super.setMensagem("Compondo valor [" + uf.getAa60uf() + "] : Extra-apuração.");

				extra_221 = new Decimal(0);

				// Extraapuração de GNRE complementar do Difal
				if (primeiraApuracao)
					extra_221 = deb221ind07;

				rsExtra221 = this.ea01Dao.findExtraApurEa0123IcmsDif(uf.getAa60id(), calInicio.getTime(), calFim.getTime());

				for (int lin = 0; lin < rsExtra221.size(); lin++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					extra_221 = extra_221.sum(rsExtra221.getDecimal(lin, "ea0123icms"));
				}

				super.setMensagem("Compondo valor [" + uf.getAa60uf() + "] : Saldo credor anterior.");

				// The FCP opening credit comes from the same previous record as the difal one,
				// read from its FCP closing credit field.
				sdocredantFCP = (apuracaoAnterior == null ? new Decimal(0) : apuracaoAnterior.getEd28sdocredfcp());

				super.setMensagem("Compondo valor [" + uf.getAa60uf() + "] : Saídas com débito do imposto FCP.");

				debFCP = new Decimal(0);
				debFCPind07 = new Decimal(0);

				// FCP document debits and credits are summed only for destination states, so for
				// the origin state debFCP, debFCPind07 and credFCP stay zero. Adjustments,
				// deductions and extras are still read for it.
				if (!isUFOrigem) {
					for (int i = 0; i < 2; i++) {
						switch (i) {
						case 0:
							registroNF = "C101";
							break;
						case 1:
							registroNF = "D101";
							break;						
						default:
							break;
						}
						
						// Both FCP debits and FCP credits read the VL_FCP_UF_DEST column number,
						// unlike difal, which switches between REM and DEST.
						valor_tipo_operacao = campos.get(registroNF + "-VL_FCP_UF_DEST");
						tipoOP = 0;
						rsDebito = this.ea01Dao.findTotalImposto_Difal_Fcp(uf.getAa60id(), isUFOrigem, valor_tipo_operacao, calInicio.getTime(), calFim.getTime(), true, tipoOP, i);

						if ((rsDebito != null) && (rsDebito.size() > 0)) {
							while (rsDebito.size() > 0) {
								if (super.isCancelado()) {
									throw new ThreadCanceladaException();
								}
								
								for (int lin = 0; lin < rsDebito.size(); lin++) {
									if (super.isCancelado()) {
										throw new ThreadCanceladaException();
									}
									
									if (rsDebito.getString(lin, "ab19codigo") == null) {
										throw new ValidacaoException("A situação do documento " + rsDebito.getInteger(lin, "ea01num") + " não foi informada.");
									}
									
									ab12 = this.ab12Dao.findByUniqueKey(rsDebito.getLong(lin, "ab19id"));

									if (ab12 == null)
										throw new ValidacaoException("A situação do documento " + rsDebito.getString(lin, "ab19codigo") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
									
									valor = rsDebito.getDecimal(lin, "ea011vlr" + valor_tipo_operacao);

									// As with difal, the 01/07 FCP debits stay out of the debit
									// total and feed only the first-assessment FCP extra amount.
									if (("01".equals(ab12.getAb12efd())) || ("07".equals(ab12.getAb12efd()))) {
										debFCPind07 = debFCPind07.sum(valor);
									} else {
										debFCP = debFCP.sum(valor);
									}
								}

								tipoOP++;
								rsDebito = this.ea01Dao.findTotalImposto_Difal_Fcp(uf.getAa60id(), isUFOrigem, valor_tipo_operacao, calInicio.getTime(), calFim.getTime(), true, tipoOP, i);
							}
						}
					}
				}

				super.setMensagem("Compondo valor [" + uf.getAa60uf() + "] : Ajustes de débito - FCP.");

				ajusFCP = new Decimal(0);
				// Passing 1 selects the FCP adjustments from the same DAO method used for difal
				// with 0.
				rsAjusteDebitoFCP = this.ea01Dao.findAjustesDebEa0123ICMSDif_Fcp(1, uf.getAa60id(), calInicio.getTime(), calFim.getTime());

				for (int lin = 0; lin < rsAjusteDebitoFCP.size(); lin++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					ajusFCP = ajusFCP.sum(rsAjusteDebitoFCP.getDecimal(lin, "ea0123icms"));
				}

				super.setMensagem("Compondo valor [" + uf.getAa60uf() + "] : entradas com crédito do imposto FCP.");

				credFCP = new Decimal(0);

				if (!isUFOrigem) {
					for (int i = 0; i < 2; i++) {
						switch (i) {
						case 0:
							registroNF = "C101";
							break;
						case 1:
							registroNF = "D101";
							break;
							
						default:
							break;
						}
						
						valor_tipo_operacao = campos.get(registroNF + "-VL_FCP_UF_DEST");
						tipoOP = 0;
						rsCredito = this.ea01Dao.findTotalImposto_Difal_Fcp(uf.getAa60id(), isUFOrigem, valor_tipo_operacao, calInicio.getTime(), calFim.getTime(), false, tipoOP, i);

						if ((rsCredito != null) && (rsCredito.size() > 0)) {
							while (rsCredito.size() > 0) {
								if (super.isCancelado()) {
									throw new ThreadCanceladaException();
								}
								
								for (int lin = 0; lin < rsCredito.size(); lin++) {
									if (super.isCancelado()) {
										throw new ThreadCanceladaException();
									}
									
									credFCP = credFCP.sum(rsCredito.getDecimal(lin, "ea011vlr" + valor_tipo_operacao));
								}

								tipoOP++;
								rsCredito = this.ea01Dao.findTotalImposto_Difal_Fcp(uf.getAa60id(), isUFOrigem, valor_tipo_operacao, calInicio.getTime(), calFim.getTime(), false, tipoOP, i);
							}
						}
					}
				}

				super.setMensagem("Compondo valor [" + uf.getAa60uf() + "] : Ajustes de crédito.");

				ajusAdcFCP = new Decimal(0);
				rsAjusteCreditoFCP = this.ea01Dao.findAjustesCredEa0123ICMSDif_Fcp(1, uf.getAa60id(), calInicio.getTime(), calFim.getTime());

				for (int lin = 0; lin < rsAjusteCreditoFCP.size(); lin++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					ajusAdcFCP = ajusAdcFCP.sum(rsAjusteCreditoFCP.getDecimal(lin, "ea0123icms"));
				}

				// The FCP totals follow the same formulas and zero clamps as difal: debits plus
				// adjustments against previous credit plus credits plus credit adjustments.
				deb_totalFCP = debFCP.sum(ajusFCP);
				cred_totalFCP = sdocredantFCP.sum(credFCP.sum(ajusAdcFCP));

				sdo_devFCP = deb_totalFCP.subtract(cred_totalFCP);
				if (sdo_devFCP.compareTo(new Decimal(0)) < 0)
					sdo_devFCP = new Decimal(0);

				super.setMensagem("Compondo valor [" + uf.getAa60uf() + "] : Deduções.");

				ded102FCP = new Decimal(0);
				// rsExtraFCP first holds the FCP deduction rows and is reassigned to the
				// extra-assessment rows afterwards.
				rsExtraFCP = this.ea01Dao.findDeducoesEa0123IcmsDif_Fcp(1, uf.getAa60id(), calInicio.getTime(), calFim.getTime());
				for (int lin = 0; lin < rsExtraFCP.size(); lin++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					ded102FCP = ded102FCP.sum(rsExtraFCP.getDecimal(lin, "ea0123icms"));
				}

				super.setMensagem("Calculando [" + uf.getAa60uf() + "] : Totais.");

				vlr_recol103FCP = sdo_devFCP.subtract(ded102FCP);
				if (vlr_recol103FCP.compareTo(new Decimal(0)) < 0)
					vlr_recol103FCP = new Decimal(0);

				// The FCP closing credit is stored in ed28sdocredfcp, the field a later run reads
				// as its FCP opening credit.
				sdo_cred104FCP = cred_totalFCP.subtract(deb_totalFCP);
				if (sdo_cred104FCP.compareTo(new Decimal(0)) < 0)
					sdo_cred104FCP = new Decimal(0);

				super.setMensagem("Compondo valor [" + uf.getAa60uf() + "] : Extra-apuração.");

				extra_FCP = new Decimal(0);
				
				// Extraapuração de GNRE complementar do FCP
				if (primeiraApuracao)
					extra_FCP = debFCPind07;

				// The FCP extra rows come from their own DAO method and are added on top of any
				// first-assessment 01/07 FCP debits.
				rsExtraFCP = this.ea01Dao.findExtraApurEa0123IcmsFcp(uf.getAa60id(), calInicio.getTime(), calFim.getTime());

				for (int lin = 0; lin < rsExtraFCP.size(); lin++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					extra_FCP = extra_FCP.sum(rsExtraFCP.getDecimal(lin, "ea0123icms"));
				}

				// When all twenty values compare equal to 0.0, the empty branch runs and the state
				// gets no record. A single nonzero value causes the save below.
				if (sdocredant.equals(0.0) && deb221.equals(0.0) && ajus221.equals(0.0) && cred221.equals(0.0) && ajus222.equals(0.0) && sdo_dev221.equals(0.0) &&
						ded102.equals(0.0) && vlr_recol103.equals(0.0) && sdo_cred104.equals(0.0) && extra_221.equals(0.0) && sdocredantFCP.equals(0.0) && debFCP.equals(0.0) &&
						ajusFCP.equals(0.0) && credFCP.equals(0.0) && ajusAdcFCP.equals(0.0) && sdo_devFCP.equals(0.0) && ded102FCP.equals(0.0) && vlr_recol103FCP.equals(0.0) &&
						sdo_cred104FCP.equals(0.0) && extra_FCP.equals(0.0)) {
				} else {
					// With icmsUf given, the same object is overwritten for every state in the
					// list, and its state is set to the current one.
					ed28 = icmsUf;
					if (icmsUf == null)
						ed28 = new Ed28();
					
					ed28.setEd28ano(ano);
					ed28.setEd28mes(mes);
					ed28.setAa60(uf);
					ed28.setEd28sdocredantdifal(sdocredant);
					ed28.setEd28debdifal(deb221);
					ed28.setEd28ajudebdifal(ajus221);
					ed28.setEd28creddifal(cred221);
					ed28.setEd28ajucreddifal(ajus222);
					ed28.setEd28sdodevdifal(sdo_dev221);
					ed28.setEd28deducoesdifal(ded102);
					ed28.setEd28vlrrecoldifal(vlr_recol103);
					ed28.setEd28sdocreddifal(sdo_cred104);
					ed28.setEd28extradifal(extra_221);
					ed28.setEd28sdocredantfcp(sdocredantFCP);
					ed28.setEd28debfcp(debFCP);
					ed28.setEd28ajudebfcp(ajusFCP);
					ed28.setEd28credfcp(credFCP);
					ed28.setEd28ajucredfcp(ajusAdcFCP);
					ed28.setEd28sdodevfcp(sdo_devFCP);
					ed28.setEd28deducoesfcp(ded102FCP);
					ed28.setEd28vlrrecolfcp(vlr_recol103FCP);
					ed28.setEd28sdocredfcp(sdo_cred104FCP);
					ed28.setEd28extrafcp(extra_FCP);

					// The company is taken from the system variables by the record's
					// centralizing-company name, and the date and level fields come from the
					// current user data before the save.
					ed28.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(ed28.getNomeEmpCentralizadora()));
					ed28.setEd28du(MetodosDiversos.getDataUsrUltimaAlteracao());
					ed28.setEd28nv(super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					this.ed28Dao.saveOrUpdate(ed28);
				}
			}

			// The commit happens only after all states are processed, so one failing state
			// discards the deletions and the records saved for earlier states.
			trans.commit();
		} catch (Exception e) {
			// Rolls back and rethrows, so callers see the original exception, including
			// ThreadCanceladaException raised by a cancellation check.
			RootDAO.rollback(trans);
			throw e;
		} finally {
			// The session is closed on both the success and the failure path.
			RootDAO.closeSession(trans);
		}
	}
	
	/**
	 * Rebuilds the four difal and four FCP adjustment, deduction and extra fields from the
	 * record's Ed281 items, recomputes the balances through calcularTotais, and saves the record
	 * in its own transaction.
	 */
	public void recalcularAjustesICMSDif_Fcp(Ed28 icmsUf) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trans = null;

		try {
			trans = super.openTransaction();
			trans.beginTransaction();

			super.setMensagem("Compondo valor: Ajustes de débito.");

			Decimal ajus221 = new Decimal(0);
			// Each pass walks the full item list and keeps only items whose Ab19 code has at least
			// four characters. Items with no Ab19 or a shorter code are ignored in all eight
			// passes.
			if (icmsUf != null)
				for (Ed281 item : icmsUf.getEd281s()) {
					Ab19 ab19 = item.getAb19();
					// The character at index 2 selects the tax ("2" difal, "3" FCP) and the one at
					// index 3 the bucket. A code like "AB20" or "AB21" is a difal debit
					// adjustment.
					if ((ab19 != null) && (ab19.getAb19codigo().length() >= 4) && (ab19.getAb19codigo().substring(2, 3).equals("2"))
							&& ((ab19.getAb19codigo().substring(3, 4).equals("0")) || (ab19.getAb19codigo().substring(3, 4).equals("1"))))
						ajus221 = ajus221.sum(item.getEd281valor());
				}

			// Only the adjustment, deduction and extra fields are rebuilt. The debit, credit and
			// opening-credit fields keep their stored values and feed calcularTotais unchanged.
			icmsUf.setEd28ajudebdifal(ajus221);

			super.setMensagem("Compondo valor: Ajustes de crédito.");

			Decimal ajus222 = new Decimal(0);
			if (icmsUf != null)
				for (Ed281 item : icmsUf.getEd281s()) {
					Ab19 ab19 = item.getAb19();
					// Index 3 equal to "2" or "3" marks a credit adjustment, so "AB22" counts
					// here.
					if ((ab19 != null) && (ab19.getAb19codigo().length() >= 4) && (ab19.getAb19codigo().substring(2, 3).equals("2"))
							&& ((ab19.getAb19codigo().substring(3, 4).equals("2")) || (ab19.getAb19codigo().substring(3, 4).equals("3"))))
						ajus222 = ajus222.sum(item.getEd281valor());
				}

			icmsUf.setEd28ajucreddifal(ajus222);

			super.setMensagem("Compondo valor Deduções.");

			Decimal ded102 = new Decimal(0);
			if (icmsUf != null)
				for (Ed281 item : icmsUf.getEd281s()) {
					Ab19 ab19 = item.getAb19();
					// Index 3 equal to "4" marks a deduction; "AB24" adds to the difal deductions.
					if ((ab19 != null) && (ab19.getAb19codigo().length() >= 4) && (ab19.getAb19codigo().substring(2, 3).equals("2")) && (ab19.getAb19codigo().substring(3, 4).equals("4")))
						ded102 = ded102.sum(item.getEd281valor());
				}

			icmsUf.setEd28deducoesdifal(ded102);

			super.setMensagem("Compondo valor extra-apuração - Difal.");

			Decimal extra_221 = new Decimal(0);
			if (icmsUf != null)
				for (Ed281 item : icmsUf.getEd281s()) {
					Ab19 ab19 = item.getAb19();
					// Index 3 equal to "5" marks an extra-assessment amount.
					if ((ab19 != null) && (ab19.getAb19codigo().length() >= 4) && (ab19.getAb19codigo().substring(2, 3).equals("2")) && (ab19.getAb19codigo().substring(3, 4).equals("5")))
						extra_221 = extra_221.sum(item.getEd281valor());
				}

			icmsUf.setEd28extradifal(extra_221);

			super.setMensagem("Compondo valor: Ajustes de débito.");

			Decimal ajusFCP = new Decimal(0);
			if (icmsUf != null)
				for (Ed281 item : icmsUf.getEd281s()) {
					Ab19 ab19 = item.getAb19();
					// The same four bucket rules are repeated with "3" at index 2 for FCP. "AB30"
					// is an FCP debit adjustment and "AB24" is not counted here.
					if ((ab19 != null) && (ab19.getAb19codigo().length() >= 4) && (ab19.getAb19codigo().substring(2, 3).equals("3"))
							&& ((ab19.getAb19codigo().substring(3, 4).equals("0")) || (ab19.getAb19codigo().substring(3, 4).equals("1"))))
						ajusFCP = ajusFCP.sum(item.getEd281valor());
				}

			icmsUf.setEd28ajudebfcp(ajusFCP);

			super.setMensagem("Compondo valor: Ajustes de crédito.");

			Decimal ajusAdcFCP = new Decimal(0);
			if (icmsUf != null)
				for (Ed281 item : icmsUf.getEd281s()) {
					Ab19 ab19 = item.getAb19();
					if ((ab19 != null) && (ab19.getAb19codigo().length() >= 4) && (ab19.getAb19codigo().substring(2, 3).equals("3"))
							&& ((ab19.getAb19codigo().substring(3, 4).equals("2")) || (ab19.getAb19codigo().substring(3, 4).equals("3"))))
						ajusAdcFCP = ajusAdcFCP.sum(item.getEd281valor());
				}

			icmsUf.setEd28ajucredfcp(ajusAdcFCP);

			super.setMensagem("Compondo valor Deduções.");

			Decimal ded102FCP = new Decimal(0);
			if (icmsUf != null)
				for (Ed281 item : icmsUf.getEd281s()) {
					Ab19 ab19 = item.getAb19();
					// FCP deductions need "3" at index 2 and "4" at index 3.
					if ((ab19 != null) && (ab19.getAb19codigo().length() >= 4) && (ab19.getAb19codigo().substring(2, 3).equals("3")) && (ab19.getAb19codigo().substring(3, 4).equals("4")))
						ded102FCP = ded102FCP.sum(item.getEd281valor());
				}

			icmsUf.setEd28deducoesfcp(ded102FCP);

			super.setMensagem("Compondo valor extra-apuração - Difal.");

			Decimal extra_FCP = new Decimal(0);
			if (icmsUf != null)
				for (Ed281 item : icmsUf.getEd281s()) {
					Ab19 ab19 = item.getAb19();
					// FCP extras need "3" at index 2 and "5" at index 3.
					if ((ab19 != null) && (ab19.getAb19codigo().length() >= 4) && (ab19.getAb19codigo().substring(2, 3).equals("3")) && (ab19.getAb19codigo().substring(3, 4).equals("5")))
						extra_FCP = extra_FCP.sum(item.getEd281valor());
				}

			icmsUf.setEd28extrafcp(extra_FCP);

			// The balances are recomputed only after all eight fields are set, because the totals
			// read the new adjustment and deduction values from the record.
			this.calcularTotais(icmsUf);
			
			// The change is persisted inside this method's transaction and committed only when the
			// save succeeds.
			this.ed28Dao.saveOrUpdate(icmsUf);

			trans.commit();
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			RootDAO.closeSession(trans);
		}
	}

	/**
	 * Recomputes the difal and FCP balance due, the amount to pay and the closing credit from the
	 * record's own fields, with the same formulas and zero clamps as the assessment loop. The
	 * extra fields play no part in them.
	 */
	private void calcularTotais(Ed28 ed28) {
		Decimal totalDebito = ed28.getEd28debdifal().sum(ed28.getEd28ajudebdifal());
		// The credit total is the opening credit plus the credits plus the credit adjustments. For
		// 30, 40 and 10 it is 80.
		Decimal totalCredito = ed28.getEd28sdocredantdifal().sum(ed28.getEd28creddifal()).sum(ed28.getEd28ajucreddifal());

		// The balance due is the debit total minus the credit total, stored first and then clamped
		// to zero when negative.
		ed28.setEd28sdodevdifal(totalDebito.subtract(totalCredito));
		if (ed28.getEd28sdodevdifal().compareTo(new Decimal(0)) < 0)
			ed28.setEd28sdodevdifal(new Decimal(0));

		// The amount to pay is read back from the balance just stored, so the clamp above must run
		// first: a balance of 40 with deductions of 15 gives 25.
		ed28.setEd28vlrrecoldifal(ed28.getEd28sdodevdifal().subtract(ed28.getEd28deducoesdifal()));
		if (ed28.getEd28vlrrecoldifal().compareTo(0.0) < 0)
			ed28.setEd28vlrrecoldifal(new Decimal(0));

		// The closing credit uses the unclamped totals. With a debit total of 120 and a credit
		// total of 80 it is -40, which the next step sets to zero.
		ed28.setEd28sdocreddifal(totalCredito.subtract(totalDebito));
		if (ed28.getEd28sdocreddifal().compareTo(0.0) < 0)
			ed28.setEd28sdocreddifal(new Decimal(0));

		// The same variables are reused for FCP, which is why the difal results are fully stored
		// before this point.
		totalDebito = ed28.getEd28debfcp().sum(ed28.getEd28ajudebfcp());
		totalCredito = ed28.getEd28sdocredantfcp().sum(ed28.getEd28credfcp().sum(ed28.getEd28ajucredfcp()));

		ed28.setEd28sdodevfcp(totalDebito.subtract(totalCredito));
		if (ed28.getEd28sdodevfcp().compareTo(new Decimal(0)) < 0)
			ed28.setEd28sdodevfcp(new Decimal(0));

		// As for difal, the FCP amount to pay depends on the FCP balance already being clamped.
		ed28.setEd28vlrrecolfcp(ed28.getEd28sdodevfcp().subtract(ed28.getEd28deducoesfcp()));
		if (ed28.getEd28vlrrecolfcp().compareTo(new Decimal(0)) < 0)
			ed28.setEd28vlrrecolfcp(new Decimal(0));

		ed28.setEd28sdocredfcp(totalCredito.subtract(totalDebito));
		if (ed28.getEd28sdocredfcp().compareTo(new Decimal(0)) < 0)
			ed28.setEd28sdocredfcp(new Decimal(0));
	}
	
}
