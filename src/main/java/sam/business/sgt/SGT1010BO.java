/*
 * Computes one month's ICMS tax settlement and returns its fourteen totals in a map keyed by field
 * name. The month comes from the given date. Most totals are summed from rows returned by Ea01DAO
 * queries. Each row's document situation is resolved through Ab12DAO, and its Ab12efd code decides
 * whether the row's value counts. Manual Ed252 items of the optional Ed25 are added to five of the
 * totals, and the previous month's credit balance comes from Ed25DAO. Later balances are derived
 * from earlier totals, so the order of the steps matters.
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
import sam.dao.sgt.Ed25DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab12;
import cadastro.Ab19;
import sam.vo.sgt.Ed25;
import sam.vo.sgt.Ed252;

/**
 * Runs as a ProcessoMultitec, using the inherited setMensagem to report each step and isCancelado
 * to stop the work between pages and rows.
 */
public class SGT1010BO extends ProcessoMultitec{
	/**
	 * The four DAOs are taken from RootDAO.factory when the object is built. They serve register
	 * column numbers (Ab061), situation details (Ab12), document rows (Ea01) and earlier
	 * settlements (Ed25).
	 */
	private Ab061DAO ab061Dao = RootDAO.factory.getAb061DAO();
	private Ab12DAO ab12Dao = RootDAO.factory.getAb12DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ed25DAO ed25Dao = RootDAO.factory.getEd25DAO();
	
	public SGT1010BO() {
		super();
	}
	
	/**
	 * Método responsável por executar a apuração do ICMS das empresas
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Decimal> apurarICMS(Ed25 ed25, Date ed25data) throws ThreadCanceladaException, Exception, ValidacaoException{
		Calendar cal1 = null;
		Calendar cal2 = null;
		Integer aux1 = null;
		try{
			//Definindo o período de apuração
			cal1 = new GregorianCalendar();
			// Only the day is changed, so both period bounds keep the time of day carried by
			// ed25data.
			cal1.setTime(ed25data);
			cal1.set(Calendar.DAY_OF_MONTH, 1);
			
			cal2 = new GregorianCalendar();
			cal2.setTime(ed25data);
			// getActualMaximum gives the real length of the month: 31 for a 31-day month, or 29
			// for a leap-year February.
			cal2.set(Calendar.DAY_OF_MONTH, cal2.getActualMaximum(Calendar.DAY_OF_MONTH));
			
			// Every total is stored here under its field name, and one is stored even when it is
			// zero.
			Map<String, Decimal> map = new HashMap<String, Decimal>();
			
			//Compondo o campo ED25* débitos
			super.setMensagem("Compondo valor: Saídas com débito do imposto.");
			Decimal ed25debito = new Decimal(0);
			// Each index i is mapped to a register code and also passed to findDebitosICMS, so the
			// DAO reads i by this loop's own order.
			for(int i = 0; i < 8; i++){
				String registro = null;
				switch(i){
				case 0: registro = "C190"; break;
				case 1: registro = "C320"; break;
				case 2: registro = "C390"; break;
				case 3: registro = "C490"; break;
				case 4: registro = "C590"; break;
				case 5: registro = "D190"; break;
				case 6: registro = "D590"; break;
				case 7: registro = "C850"; break;
				}
				// The Integer returned here is the suffix of the value column read below and a
				// filter for the query. A null result or the value 130 skips the register
				// entirely.
				aux1 = ab061Dao.findNumValor(3, registro, "VL_ICMS");
				if(aux1 == null || aux1 == 130)
					continue;
				// The for loop body runs only once, because of the break at its end. Paging is
				// done by the inner while loop, which advances k itself.
				for(int k = 0; true; k++){ //processa os registros página a página (flag true)
					// Rows with the boolean flag set to true are read first; the pass at the next
					// loop repeats the same work with false. Both passes feed the same debit
					// total.
					ListResultSet auxRS = this.ea01Dao.findDebitosICMS(aux1, cal1.getTime(), cal2.getTime(), true, k, i);
					if(auxRS != null && auxRS.size() > 0){
						// Stops at the first empty page. A page is re-read only after every row of
						// the previous page has been summed.
						while(auxRS.size() > 0){
							//Identificando se o processo foi cancelado na interface
							if(super.isCancelado())
								throw new ThreadCanceladaException();
							for(int j = 0; j < auxRS.size(); j++){
								//Identificando se o processo foi cancelado na interface
								if(super.isCancelado())
									throw new ThreadCanceladaException();
								// A row without a situation code aborts the whole settlement with
								// a ValidacaoException that names the document number.
								if(auxRS.getString(j, "ab19codigo") == null)
									throw new ValidacaoException("A situação do documento " + auxRS.getInteger(j, "ea01num") + " não foi informada.");
								// The situation is looked up by its id; a missing registration
								// also aborts the run.
								Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(auxRS.getLong(j, "ab19id"));
								if(fiscalParam == null)
									throw new ValidacaoException("A situação do documento " + auxRS.getString(j, "ab19codigo") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205");
								Decimal auxD = new Decimal(0);
								// Rows whose Ab12efd is 01, 02, 03, 04, 05 or 07 add zero. Any
								// other code, including null, adds the row's value.
								if(!"01".equals(fiscalParam.getAb12efd()) && !"02".equals(fiscalParam.getAb12efd()) &&
										!"03".equals(fiscalParam.getAb12efd()) && !"04".equals(fiscalParam.getAb12efd()) &&
										!"05".equals(fiscalParam.getAb12efd()) && !"07".equals(fiscalParam.getAb12efd()))
									auxD = auxRS.getDecimal(j, "ea011vlr"+aux1);
								ed25debito = ed25debito.sum(auxD);
							}
							
							// Increments the page index used by the next query; without this the
							// same page would be summed forever.
							k++;
							auxRS = this.ea01Dao.findDebitosICMS(aux1, cal1.getTime(), cal2.getTime(), true, k, i);
						}
					}
					break;
				}
				
				// Same page-by-page pass with the flag false, using identical validation and
				// exclusion rules.
				for(int k = 0; true; k++){ //processa os registros página a página (flag false)
					ListResultSet auxRS = this.ea01Dao.findDebitosICMS(aux1, cal1.getTime(), cal2.getTime(), false, k, i);
					if(auxRS != null && auxRS.size() > 0){
						while(auxRS.size() > 0){
							//Identificando se o processo foi cancelado na interface
							if(super.isCancelado())
								throw new ThreadCanceladaException();
							
							for(int j = 0; j < auxRS.size(); j++){
								//Identificando se o processo foi cancelado na interface
								if(super.isCancelado())
									throw new ThreadCanceladaException();
								if(auxRS.getString(j, "ab19codigo") == null)
									throw new ValidacaoException("A situação do documento " + auxRS.getInteger(j, "ea01num") + " não foi informada.");
								Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(auxRS.getLong(j, "ab19id"));
								if(fiscalParam == null)
									throw new ValidacaoException("A situação do documento " + auxRS.getString(j, "ab19codigo") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205");
								Decimal auxD = new Decimal(0);
								if(!"01".equals(fiscalParam.getAb12efd()) && !"02".equals(fiscalParam.getAb12efd()) &&
										!"03".equals(fiscalParam.getAb12efd()) && !"04".equals(fiscalParam.getAb12efd()) &&
										!"05".equals(fiscalParam.getAb12efd()) && !"07".equals(fiscalParam.getAb12efd()))
									auxD = auxRS.getDecimal(j, "ea011vlr"+aux1);
								ed25debito = ed25debito.sum(auxD);
							}
							
							k++;
							auxRS = this.ea01Dao.findDebitosICMS(aux1, cal1.getTime(), cal2.getTime(), false, k, i);
						}
					}
					break;
				}
			}
			map.put("ed25debito", ed25debito);
			
			
			super.setMensagem("Compondo valor: Ajustes de débito 1.");
			Decimal ed25ajustesdeb1 = new Decimal(0);
			// Single query with no paging. These rows carry their situation as codSitDoc/idSitDoc
			// and their value in ea0123icms, with the six-code exclusion.
			ListResultSet auxRS = this.ea01Dao.findAjustesDebEa0123ICMS(cal1.getTime(), cal2.getTime());
			for(int j = 0; j < auxRS.size(); j++){
				//Identificando se o processo foi cancelado na interface
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				if(auxRS.getString(j, "codSitDoc") == null)
					throw new ValidacaoException("A situação do documento " + auxRS.getInteger(j, "ea01num") + " não foi informada.");
				Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(auxRS.getLong(j, "idSitDoc"));
				if(fiscalParam == null)
					throw new ValidacaoException("A situação do documento " + auxRS.getString(j, "codSitDoc") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
				Decimal auxD = new Decimal(0);
				if(!"01".equals(fiscalParam.getAb12efd()) && !"02".equals(fiscalParam.getAb12efd()) &&
						!"03".equals(fiscalParam.getAb12efd()) && !"04".equals(fiscalParam.getAb12efd()) &&
						!"05".equals(fiscalParam.getAb12efd()) && !"07".equals(fiscalParam.getAb12efd()))
					auxD = auxRS.getDecimal(j, "ea0123icms");
				ed25ajustesdeb1 = ed25ajustesdeb1.sum(auxD);
			}
			map.put("ed25ajustesdeb1", ed25ajustesdeb1);
			
			
			super.setMensagem("Compondo valor: Ajustes de débito 2.");
			Decimal ed25ajustesdeb2 = new Decimal(0);
			// For the ea0129 query only Ab12efd codes 02 to 05 are excluded, so rows with 01 or 07
			// count here, unlike the ea0123 sums.
			auxRS = this.ea01Dao.findAjustesDebEa0129ICMS(cal1.getTime(), cal2.getTime());
			for(int j = 0; j < auxRS.size(); j++){
				//Identificando se o processo foi cancelado na interface
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				if(auxRS.getString(j, "codSitDoc") == null)
					throw new ValidacaoException("A situação do documento " + auxRS.getInteger(j, "ea01num") + " não foi informada.");
				Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(auxRS.getLong(j, "idSitDoc"));
				if(fiscalParam == null)
					throw new ValidacaoException("A situação do documento " + auxRS.getString(j, "codSitDoc") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
				Decimal auxD = new Decimal(0);
				if(!"02".equals(fiscalParam.getAb12efd()) && !"03".equals(fiscalParam.getAb12efd()) &&
						!"04".equals(fiscalParam.getAb12efd()) && !"05".equals(fiscalParam.getAb12efd()))
					auxD = auxRS.getDecimal(j, "ea0129valor");
				ed25ajustesdeb2 = ed25ajustesdeb2.sum(auxD);
			}
			// With no Ed25 given, only the queried rows make up this total. Otherwise the manual
			// Ed252 items are added on top.
			if(ed25 != null){
				for(Ed252 itemED252 : ed25.getEd252s()){
					Ab19 ab19 = itemED252.getAb19();
					// Characters at positions 2 and 3 of the Ab19 code select the total. A code
					// such as "AB00C" gives "00" and lands here. Codes of four characters or fewer
					// are ignored.
					if(ab19 != null && ab19.getAb19codigo().length() > 4 && ab19.getAb19codigo().substring(2, 4).equals("00")) //Ajuste a débito
						ed25ajustesdeb2 = ed25ajustesdeb2.sum(itemED252.getEd252valor());
				}
			}
			map.put("ed25ajustesdeb2", ed25ajustesdeb2);
			
			
			super.setMensagem("Compondo valor: Estorno de créditos.");
			Decimal ed25estcred = new Decimal(0);
			// Credit reversals follow the ea0129 rule, excluding only 02 to 05. They add to the
			// debit side of the balance.
			auxRS = this.ea01Dao.findEstCredICMS(cal1.getTime(), cal2.getTime());
			for(int j = 0; j < auxRS.size(); j++){
				//Identificando se o processo foi cancelado na interface
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				if(auxRS.getString(j, "codSitDoc") == null)
					throw new ValidacaoException("A situação do documento " + auxRS.getInteger(j, "ea01num") + " não foi informada.");
				Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(auxRS.getLong(j, "idSitDoc"));
				if(fiscalParam == null)
					throw new ValidacaoException("A situação do documento " + auxRS.getString(j, "codSitDoc") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
				Decimal auxD = new Decimal(0);
				if(!"02".equals(fiscalParam.getAb12efd()) && !"03".equals(fiscalParam.getAb12efd()) &&
						!"04".equals(fiscalParam.getAb12efd()) && !"05".equals(fiscalParam.getAb12efd()))
					auxD = auxRS.getDecimal(j, "ea0129valor");
				ed25estcred = ed25estcred.sum(auxD);
			}
			if(ed25 != null){
				for(Ed252 itemED252 : ed25.getEd252s()){
					Ab19 ab19 = itemED252.getAb19();
					// Items whose code has "01" at positions 2 and 3 add to credit reversals.
					if(ab19 != null && ab19.getAb19codigo().length() > 4 && ab19.getAb19codigo().substring(2, 4).equals("01")) //Estorno de créditos
						ed25estcred = ed25estcred.sum(itemED252.getEd252valor());
				}
			}
			map.put("ed25estcred", ed25estcred);
			
			
			//Compondo o campo ED25* créditos
			super.setMensagem("Compondo valor: Entradas com crédito do imposto.");
			Decimal ed25credito = new Decimal(0);
			// Only four registers are read for credits. The index passed to findCreditosICMS
			// follows this loop's mapping, so i = 1 means C590 here but C320 in the debit loop.
			for(int i = 0; i < 4; i++){
				String registro = null;
				switch(i){
				case 0: registro = "C190"; break;
				case 1: registro = "C590"; break;
				case 2: registro = "D190"; break;
				case 3: registro = "D590"; break;
				}
				aux1 = ab061Dao.findNumValor(3, registro, "VL_ICMS");
				if(aux1 == null || aux1 == 130)
					continue;
				for(int k = 0; true; k++){ //processa os registros página a página (flag true)
					// First pass with the flag true, paged and validated exactly like the debit
					// passes.
					auxRS = this.ea01Dao.findCreditosICMS(aux1, cal1.getTime(), cal2.getTime(), true, k, i);
					if(auxRS != null && auxRS.size() > 0){
						while(auxRS.size() > 0){
							//Identificando se o processo foi cancelado na interface
							if(super.isCancelado())
								throw new ThreadCanceladaException();
							for(int j = 0; j < auxRS.size(); j++){
								//Identificando se o processo foi cancelado na interface
								if(super.isCancelado())
									throw new ThreadCanceladaException();
								if(auxRS.getString(j, "ab19codigo") == null)
									throw new ValidacaoException("A situação do documento " + auxRS.getInteger(j, "ea01num") + " não foi informada.");
								Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(auxRS.getLong(j, "ab19id"));
								if(fiscalParam == null)
									throw new ValidacaoException("A situação do documento " + auxRS.getString(j, "ab19codigo") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
								Decimal auxD = new Decimal(0);
								if(!"01".equals(fiscalParam.getAb12efd()) && !"02".equals(fiscalParam.getAb12efd()) &&
										!"03".equals(fiscalParam.getAb12efd()) && !"04".equals(fiscalParam.getAb12efd()) &&
										!"05".equals(fiscalParam.getAb12efd()) && !"07".equals(fiscalParam.getAb12efd()))
									auxD = auxRS.getDecimal(j, "ea011vlr"+aux1);
								ed25credito = ed25credito.sum(auxD);
							}

							k++;
							auxRS = this.ea01Dao.findCreditosICMS(aux1, cal1.getTime(), cal2.getTime(), true, k, i);
						}
					}
					break;
				}
					
				// Second pass with the flag false, accumulating into the same credit total.
				for(int k = 0; true; k++){ //processa os registros página a página (flag false)
					auxRS = this.ea01Dao.findCreditosICMS(aux1, cal1.getTime(), cal2.getTime(), false, k, i);
					if(auxRS != null && auxRS.size() > 0){
						while(auxRS.size() > 0){
							//Identificando se o processo foi cancelado na interface
							if(super.isCancelado())
								throw new ThreadCanceladaException();
							for(int j = 0; j < auxRS.size(); j++){
								//Identificando se o processo foi cancelado na interface
								if(super.isCancelado())
									throw new ThreadCanceladaException();
								if(auxRS.getString(j, "ab19codigo") == null)
									throw new ValidacaoException("A situação do documento " + auxRS.getInteger(j, "ea01num") + " não foi informada.");
								Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(auxRS.getLong(j, "ab19id"));
								if(fiscalParam == null)
									throw new ValidacaoException("A situação do documento " + auxRS.getString(j, "ab19codigo") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
								Decimal auxD = new Decimal(0);
								if(!"01".equals(fiscalParam.getAb12efd()) && !"02".equals(fiscalParam.getAb12efd()) &&
										!"03".equals(fiscalParam.getAb12efd()) && !"04".equals(fiscalParam.getAb12efd()) &&
										!"05".equals(fiscalParam.getAb12efd()) && !"07".equals(fiscalParam.getAb12efd()))
									auxD = auxRS.getDecimal(j, "ea011vlr"+aux1);
								ed25credito = ed25credito.sum(auxD);
							}

							k++;
							auxRS = this.ea01Dao.findCreditosICMS(aux1, cal1.getTime(), cal2.getTime(), false, k, i);
						}
					}
					break;
				}
			}
			map.put("ed25credito", ed25credito);
			
			
			super.setMensagem("Compondo valor: Ajustes a crédito 1.");
			Decimal ed25ajustescred1 = new Decimal(0);
			// Credit adjustments from ea0123 rows follow the six-code exclusion and read
			// ea0123icms.
			auxRS = this.ea01Dao.findAjustesCredEa0123ICMS(cal1.getTime(), cal2.getTime());
			for(int j = 0; j < auxRS.size(); j++){
				//Identificando se o processo foi cancelado na interface
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				if(auxRS.getString(j, "codSitDoc") == null)
					throw new ValidacaoException("A situação do documento " + auxRS.getInteger(j, "ea01num") + " não foi informada.");
				Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(auxRS.getLong(j, "idSitDoc"));
				if(fiscalParam == null)
					throw new ValidacaoException("A situação do documento " + auxRS.getString(j, "codSitDoc") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
				Decimal auxD = new Decimal(0);
				if(!"01".equals(fiscalParam.getAb12efd()) && !"02".equals(fiscalParam.getAb12efd()) &&
						!"03".equals(fiscalParam.getAb12efd()) && !"04".equals(fiscalParam.getAb12efd()) &&
						!"05".equals(fiscalParam.getAb12efd()) && !"07".equals(fiscalParam.getAb12efd()))
					auxD = auxRS.getDecimal(j, "ea0123icms");
				ed25ajustescred1 = ed25ajustescred1.sum(auxD);
			}
			map.put("ed25ajustescred1", ed25ajustescred1);
					
					
			super.setMensagem("Compondo valor: Ajustes de crédito 2.");
			Decimal ed25ajustescred2 = new Decimal(0);
			// Credit adjustments from ea0129 rows exclude only Ab12efd 02 to 05.
			auxRS = this.ea01Dao.findAjustesCredEa0129ICMS(cal1.getTime(), cal2.getTime());
			for(int j = 0; j < auxRS.size(); j++){
				//Identificando se o processo foi cancelado na interface
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				if(auxRS.getString(j, "codSitDoc") == null)
					throw new ValidacaoException("A situação do documento " + auxRS.getInteger(j, "ea01num") + " não foi informada.");
				Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(auxRS.getLong(j, "idSitDoc"));
				if(fiscalParam == null)
					throw new ValidacaoException("A situação do documento " + auxRS.getString(j, "codSitDoc") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
				Decimal auxD = new Decimal(0);
				if(!"02".equals(fiscalParam.getAb12efd()) && !"03".equals(fiscalParam.getAb12efd()) &&
						!"04".equals(fiscalParam.getAb12efd()) && !"05".equals(fiscalParam.getAb12efd()))
					auxD = auxRS.getDecimal(j, "ea0129valor");
				ed25ajustescred2 = ed25ajustescred2.sum(auxD);
			}
			if(ed25 != null){
				for(Ed252 itemED252 : ed25.getEd252s()){
					Ab19 ab19 = itemED252.getAb19();
					// Items with "02" at positions 2 and 3 count as credit adjustments.
					if(ab19 != null && ab19.getAb19codigo().length() > 4 && ab19.getAb19codigo().substring(2, 4).equals("02")) //Ajuste a crédito
						ed25ajustescred2 = ed25ajustescred2.sum(itemED252.getEd252valor());
				}
			}
			map.put("ed25ajustescred2", ed25ajustescred2);
			
			
			super.setMensagem("Compondo valor: Estorno de débitos.");
			Decimal ed25estdeb = new Decimal(0);
			// Debit reversals use the ea0129 rule and add to the credit side of the balance.
			auxRS = this.ea01Dao.findEstDebICMS(cal1.getTime(), cal2.getTime());
			for(int j = 0; j < auxRS.size(); j++){
				//Identificando se o processo foi cancelado na interface
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				if(auxRS.getString(j, "codSitDoc") == null)
					throw new ValidacaoException("A situação do documento " + auxRS.getInteger(j, "ea01num") + " não foi informada.");
				Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(auxRS.getLong(j, "idSitDoc"));
				if(fiscalParam == null)
					throw new ValidacaoException("A situação do documento " + auxRS.getString(j, "codSitDoc") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
				Decimal auxD = new Decimal(0);
				if(!"02".equals(fiscalParam.getAb12efd()) && !"03".equals(fiscalParam.getAb12efd()) &&
						!"04".equals(fiscalParam.getAb12efd()) && !"05".equals(fiscalParam.getAb12efd()))
					auxD = auxRS.getDecimal(j, "ea0129valor");
				ed25estdeb = ed25estdeb.sum(auxD);
			}
			if(ed25 != null){
				for(Ed252 itemED252 : ed25.getEd252s()){
					Ab19 ab19 = itemED252.getAb19();
					// Items with "03" at positions 2 and 3 add to debit reversals.
					if(ab19 != null && ab19.getAb19codigo().length() > 4 && ab19.getAb19codigo().substring(2, 4).equals("03")) //Estorno de débitos
						ed25estdeb = ed25estdeb.sum(itemED252.getEd252valor());
				}
			}
			map.put("ed25estdeb", ed25estdeb);
			
			
			
			super.setMensagem("Compondo valor: Saldo credor anterior.");
			Decimal ed25credant = new Decimal(0);
			Calendar cal = new GregorianCalendar();
			cal.setTime(ed25data);
			// Calendar.MONTH is zero-based, so adding one passes the month as 1 to 12. The DAO
			// resolves which earlier settlement this year and month select.
			Ed25 ed25Antigo = ed25Dao.findApuracaoAnterior(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1);
			// Without an earlier settlement the carried credit stays zero. Otherwise the earlier
			// saldo credor is taken as it is.
			if(ed25Antigo != null)
				ed25credant = ed25Antigo.getEd25saldocredor();
			map.put("ed25credant", ed25credant);
			
			
			super.setMensagem("Compondo valor: Saldo devedor antes das deduções.");
			Decimal ed25saldo = new Decimal(0);
			// Debit side (debits, both debit adjustments, credit reversals) minus credit side
			// (credits, both credit adjustments, debit reversals, carried credit). For example,
			// 1050 minus 1100 gives -50.
			Decimal ed25saldoaux = ed25debito.sum(ed25ajustesdeb1).sum(ed25ajustesdeb2).sum(ed25estcred).subtract(ed25credito.sum(ed25ajustescred1).sum(ed25ajustescred2).sum(ed25estdeb).sum(ed25credant));
			// Negative results leave the balance at zero. The signed ed25saldoaux is kept for the
			// credit balance computed later.
			if(ed25saldoaux.compareTo(0.00) >= 0)
				ed25saldo = ed25saldoaux;
			map.put("ed25saldo", ed25saldo);
			
			
			super.setMensagem("Compondo valor: Deduções.");
			Decimal ed25deducoes = new Decimal(0);
			// Deductions combine ea0123 rows (six-code exclusion), ea0129 rows (02 to 05 excluded)
			// and the matching manual items.
			ListResultSet deducao0123 = this.ea01Dao.findDeducoesEa0123ICMS(cal1.getTime(), cal2.getTime());
			for(int j = 0; j < deducao0123.size(); j++){
				//Identificando se o processo foi cancelado na interface
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				if(deducao0123.getString(j, "codSitDoc") == null)
					throw new ValidacaoException("A situação do documento " + deducao0123.getInteger(j, "ea01num") + " não foi informada.");
				Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(deducao0123.getLong(j, "idSitDoc"));
				if(fiscalParam == null)
					throw new ValidacaoException("A situação do documento " + deducao0123.getString(j, "codSitDoc") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
				Decimal auxD = new Decimal(0);
				if(!"01".equals(fiscalParam.getAb12efd()) && !"02".equals(fiscalParam.getAb12efd()) &&
						!"03".equals(fiscalParam.getAb12efd()) && !"04".equals(fiscalParam.getAb12efd()) &&
						!"05".equals(fiscalParam.getAb12efd()) && !"07".equals(fiscalParam.getAb12efd()))
					auxD = deducao0123.getDecimal(j, "ea0123icms");
				ed25deducoes = ed25deducoes.sum(auxD);
			}
			ListResultSet deducao0129 = this.ea01Dao.findDeducoesEa0129ICMS(cal1.getTime(), cal2.getTime());
			for(int j = 0; j < deducao0129.size(); j++){
				//Identificando se o processo foi cancelado na interface
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				if(deducao0129.getString(j, "codSitDoc") == null)
					throw new ValidacaoException("A situação do documento " + deducao0129.getInteger(j, "ea01num") + " não foi informada.");
				Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(deducao0129.getLong(j, "idSitDoc"));
				if(fiscalParam == null)
					throw new ValidacaoException("A situação do documento " + deducao0129.getString(j, "codSitDoc") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
				Decimal auxD = new Decimal(0);
				if(!"02".equals(fiscalParam.getAb12efd()) && !"03".equals(fiscalParam.getAb12efd()) &&
						!"04".equals(fiscalParam.getAb12efd()) && !"05".equals(fiscalParam.getAb12efd()))
					auxD = deducao0129.getDecimal(j, "ea0129valor");
				ed25deducoes = ed25deducoes.sum(auxD);
			}
			if(ed25 != null){
				for(Ed252 itemED252 : ed25.getEd252s()){
					Ab19 ab19 = itemED252.getAb19();
					// Items with "04" at positions 2 and 3 count as deductions.
					if(ab19 != null && ab19.getAb19codigo().length() > 4 && ab19.getAb19codigo().substring(2, 4).equals("04")) //Deduções
						ed25deducoes = ed25deducoes.sum(itemED252.getEd252valor());
				}
			}
			map.put("ed25deducoes", ed25deducoes);
			
			
			super.setMensagem("Compondo valor: Saldo devedor depois das deduções.");
			Decimal ed25saldodevedor = new Decimal(0);
			// Deductions reduce the already clamped balance, and a negative result again becomes
			// zero. For example, 200 minus 250 gives 0, not -50.
			Decimal ed25saldodevedoraux = ed25saldo.subtract(ed25deducoes);
			if(ed25saldodevedoraux.compareTo(0.00) >= 0)
				ed25saldodevedor = ed25saldodevedoraux;
			map.put("ed25saldodevedor", ed25saldodevedor);
			
			
			super.setMensagem("Compondo valor: Saldo credor a transportar.");
			Decimal ed25saldocredor = new Decimal(0);
			// Derived from the balance before deductions. A balance of -50 yields 50 to carry
			// forward, and a balance of zero or more yields zero.
			if(ed25saldoaux.compareTo(0.00) < 0)
				ed25saldocredor = ed25saldoaux.absolute();
			map.put("ed25saldocredor", ed25saldocredor);
			
			
			super.setMensagem("Compondo valor: Valores extra-apuração.");
			Decimal ed25extra = new Decimal(0);
			// Seven registers are read here, and findExtraApurICMS takes the register index before
			// the page index, unlike the debit and credit queries.
			for(int i = 0; i < 7; i++){
				String registro = null;
				switch(i){
				case 0: registro = "C100"; break;
				case 1: registro = "C300"; break;
				case 2: registro = "C400"; break;
				case 3: registro = "C500"; break;
				case 4: registro = "D100"; break;
				case 5: registro = "D500"; break;
				case 6: registro = "D590"; break;						
				}
				aux1 = ab061Dao.findNumValor(3, registro, "VL_ICMS");
				if(aux1 == null || aux1 == 130)
					continue;
				// As above, the for loop runs once and the while loop pages until an empty result.
				for(int k = 0; true; k++){ //processa os registros página a página
					auxRS = this.ea01Dao.findExtraApurICMS(aux1, cal1.getTime(), cal2.getTime(), i, k);
					if(auxRS != null && auxRS.size() > 0){
						while(auxRS.size() > 0){
							//Identificando se o processo foi cancelado na interface
							if(super.isCancelado())
								throw new ThreadCanceladaException();
							for(int j = 0; j < auxRS.size(); j++){
								//Identificando se o processo foi cancelado na interface
								if(super.isCancelado())
									throw new ThreadCanceladaException();
								if(auxRS.getString(j, "ab19codigo") == null)
									throw new ValidacaoException("A situação do documento " + auxRS.getInteger(j, "ea01num") + " não foi informada.");
								Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(auxRS.getLong(j, "ab19id"));
								if(fiscalParam == null)
									throw new ValidacaoException("A situação do documento " + auxRS.getString(j, "ab19codigo") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
								Decimal auxD = new Decimal(0);
								// Here the filter is inverted: only rows with Ab12efd 01 or 07 add
								// their value; every other code adds zero.
								if("01".equals(fiscalParam.getAb12efd()) || "07".equals(fiscalParam.getAb12efd()))
									auxD = auxRS.getDecimal(j, "ea011vlr"+aux1);
								ed25extra = ed25extra.sum(auxD);
							}

							k++;
							auxRS = this.ea01Dao.findExtraApurICMS(aux1, cal1.getTime(), cal2.getTime(), i, k);
						}
					}
					break;
				}				
			}
			
			// Extra values from ea0123 rows exclude only 02 to 05. The missing-situation test
			// checks idSitDoc rather than codSitDoc.
			ListResultSet extra0123 = this.ea01Dao.findExtraApurEa0123ICMS(cal1.getTime(), cal2.getTime());
			for(int j = 0; j < extra0123.size(); j++){
				//Identificando se o processo foi cancelado na interface
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				if(extra0123.getString(j, "idSitDoc") == null)
					throw new ValidacaoException("A situação do documento " + extra0123.getInteger(j, "ea01num") + " não foi informada.");
				Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(extra0123.getLong(j, "idSitDoc"));
				if(fiscalParam == null)
					throw new ValidacaoException("A situação do documento " + extra0123.getString(j, "codSitDoc") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
				Decimal auxD = new Decimal(0);
				if(!"02".equals(fiscalParam.getAb12efd()) && !"03".equals(fiscalParam.getAb12efd()) &&
						!"04".equals(fiscalParam.getAb12efd()) && !"05".equals(fiscalParam.getAb12efd()))
					auxD = extra0123.getDecimal(j, "ea0123icms");
				ed25extra = ed25extra.sum(auxD);
			}
			// Same handling for ea0129 rows, read from ea0129valor.
			ListResultSet extra0129 = this.ea01Dao.findExtraApurEa0129ICMS(cal1.getTime(), cal2.getTime());
			for(int j = 0; j < extra0129.size(); j++){
				//Identificando se o processo foi cancelado na interface
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				if(extra0129.getString(j, "idSitDoc") == null)
					throw new ValidacaoException("A situação do documento " + extra0129.getInteger(j, "ea01num") + " não foi informada.");
				Ab12 fiscalParam = this.ab12Dao.findByUniqueKey(extra0129.getLong(j, "idSitDoc"));
				if(fiscalParam == null)
					throw new ValidacaoException("A situação do documento " + extra0129.getString(j, "codSitDoc") + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
				Decimal auxD = new Decimal(0);
				if(!"02".equals(fiscalParam.getAb12efd()) && !"03".equals(fiscalParam.getAb12efd()) &&
						!"04".equals(fiscalParam.getAb12efd()) && !"05".equals(fiscalParam.getAb12efd()))
					auxD = extra0129.getDecimal(j, "ea0129valor");
				ed25extra = ed25extra.sum(auxD);
			}
			if(ed25 != null){
				for(Ed252 itemED252 : ed25.getEd252s()){
					Ab19 ab19 = itemED252.getAb19();
					// Items with "05" at positions 2 and 3 add to the extra values.
					if(ab19 != null && ab19.getAb19codigo().length() > 4 && ab19.getAb19codigo().substring(2, 4).equals("05")) //Valores extra-apuração
						ed25extra = ed25extra.sum(itemED252.getEd252valor());
				}
			}
			map.put("ed25extra", ed25extra);
			
			// The map holds fourteen entries, one for each total composed above, and none of them
			// is null unless a source value was.
			return map;
		}
		catch(Exception e){
			// Any failure, including cancellation and validation, reaches the caller unchanged,
			// and no partial map is returned.
			throw e;
		}
		
	}
}
