/*
 * Builds two cost-centre reports over a range of current accounts and fills them through
 * JasperReports. getResumoGeral gives one net movement value per cost centre over a period, and
 * getResumoAnual breaks the same nets down month by month for one year. Both methods first walk
 * each account that has postings and turn each leaf cost centre (code of seven or more characters)
 * into a row. A summing step then fills the shorter group codes above those leaves, and when cost
 * centres exist a TOTAL GERAL block is added, computed only over the accounts that had postings.
 * Rows are staged with an exibir flag, only flagged rows are copied into the MultiMap given to the
 * report, and every loop polls isCancelado and reports progress through setMensagem.
 */
package sam.business.scf;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab20DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da101DAO;
import sam.dao.scf.Da10DAO;
import sam.dao.scf.Da111DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da10;

/**
 * Inherits setMensagem, isCancelado and getControleThread from ProcessoMultitec; a cancel raised
 * in any loop below surfaces as ThreadCanceladaException, and getControleThread is also handed to
 * the report data source.
 */
public class SCF2403BO extends ProcessoMultitec {
	
	/**
	 * DAOs come from the shared RootDAO factory when the object is built: da10Dao gives the
	 * accounts, da101Dao the opening balances, ab20Dao the cost centres and da111Dao the posting
	 * sums.
	 */
	private Da10DAO da10Dao = RootDAO.factory.getDa10DAO();
	private Da101DAO da101Dao = RootDAO.factory.getDa101DAO();
	private Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
	private Da111DAO da111Dao = RootDAO.factory.getDa111DAO();	
	
	/**
	 * Fills SCF2403R1 for the period from dataInicial to the last day of dataFinal's month. Leaf
	 * rows hold the postings flagged true minus those flagged false for one cost centre. sdoAtual
	 * is a running balance that starts at the opening balance of dataInicial's month and adds each
	 * leaf's net in cost-centre order, so a row's balances reflect the leaves listed before it.
	 * semDetalhe skips the per-account rows but still collects the accounts with postings for the
	 * total block.
	 */
	@SuppressWarnings("unchecked")
	public JasperPrint getResumoGeral(ParametrosWhere whereCCusto, ParametrosWhere whereContas, Date dataInicial, Date dataFinal, boolean semDetalhe, Map<String,Object> parametros, boolean quebrarPorConta) throws Exception, ThreadCanceladaException{
		super.setMensagem("Compondo dados para o relatório");
		// dados holds only the rows the report prints; linhas is the staging table with the extra
		// exibir flag, rebuilt for each account and again for the total block.
		MultiMap dados = new MultiMap("da10codigo, contaCorrente, ab20codigo, ab20nome, valor, sdoAnterior, sdoAtual, sdoPeriodo");		
		MultiMap linhas = new MultiMap("da10codigo, contaCorrente, ab20codigo, ab20nome, valor, sdoAnterior, sdoAtual, sdoPeriodo, exibir");
		// centros, with codigo and nome columns, decides which rows exist and their order;
		// ccustos, picked by whereCCusto, is passed as a filter to every posting sum.
		ListResultSet centros = ab20Dao.findCodigoNomeByEmpresa();
		List ccustos = ab20Dao.findIdsCCustoBetweenCodFamilia(whereCCusto);
		Calendar calIni  = new GregorianCalendar(); calIni.setTime(dataInicial);
		Integer ano      = calIni.get(Calendar.YEAR);
		// Calendar months are zero-based, so a January start gives mes 1; mes and ano select the
		// opening balance.
		Integer mes      = calIni.get(Calendar.MONTH)+1;		
		Calendar calFim  = new GregorianCalendar(); calFim.setTime(dataFinal);
			   // Moves the end to the last day of its month and keeps the time of day, so a date
			   // on the 10th of a 30-day month becomes the 30th; sums always run through month
			   // end.
			   calFim.set(Calendar.DAY_OF_MONTH, calFim.getActualMaximum(Calendar.DAY_OF_MONTH));
		
		// Ids of accounts with any posting in the period; the total block sums only over these.
		List contasComLancamento = new ArrayList();
		// Group prefixes (the first 2, 4 and 6 characters of a leaf code) that have at least one
		// leaf with postings; only group rows found here get filled and shown.
		Map grausMarcados   = new HashMap();
		Decimal sdoAnterior = new Decimal(0);
		Decimal sdoAtual 	= new Decimal(0);
		Decimal sdoPeriodo  = new Decimal(0);
		//pega todas as contas a partir do interval de códigos
		List contas = da10Dao.findByContasBetweenCodigo(whereContas); 
		if(contas!=null && contas.size()>0){
			for(Da10 conta: (List<Da10>)contas){
				if(isCancelado()){
					throw new ThreadCanceladaException();
				}
				super.setMensagem("Compondo dados para a conta corrente: "+conta.getDa10codigo());				
				// A null code asks for the account's postings across all filtered cost centres.
				// The true and false sums are kept apart, and the account counts as having
				// postings when either is non-zero, even if the two cancel out.
				Decimal somaLctosSim = da111Dao.findSomaLctosByCodCCustoAndCtaC(ccustos, null, conta.getDa10id(), calIni.getTime(), calFim.getTime(), true);
				Decimal somaLctosNao = da111Dao.findSomaLctosByCodCCustoAndCtaC(ccustos, null, conta.getDa10id(), calIni.getTime(), calFim.getTime(), false);
				if(!somaLctosSim.equals(0d) || !somaLctosNao.equals(0d)){
					contasComLancamento.add(conta.getDa10id());
					// Opening balance of this account for the start month; sdoAtual then grows
					// leaf by leaf from it.
					sdoAnterior = da101Dao.findSaldosByCtaCAndMenorData(conta.getDa10id(), mes, ano);
					sdoAtual = sdoAnterior;
					sdoPeriodo = new Decimal(0);
					if(!semDetalhe){
						// A fresh staging table and mark set per account, so group sums of one
						// account never mix with another's.
						linhas = new MultiMap("da10codigo, contaCorrente, ab20codigo, ab20nome, valor, sdoAnterior, sdoAtual, sdoPeriodo, exibir");
						grausMarcados.clear();
						if(centros!=null && centros.size()>0){						
							for(int i=0;i<centros.size();i++){
								if(isCancelado()){
									throw new ThreadCanceladaException();
								}
								super.setMensagem("Compondo dados para o centro de custo: "+centros.getString(i,"codigo"));
								String codigo = centros.getString(i,"codigo");
								// Codes shorter than seven characters are group rows. They are
								// inserted hidden with zero valor as placeholders, which
								// somaGrausSuperioresGeral fills later when marked.
								if(codigo.length()<7){
									inserirDadosMapResumoContaGeral(linhas, conta, codigo, centros.getString(i, "nome"), new Decimal(0), sdoAnterior, sdoPeriodo, sdoAtual, false);
								}else{
									somaLctosSim = da111Dao.findSomaLctosByCodCCustoAndCtaC(ccustos, codigo, conta.getDa10id(), calIni.getTime(), calFim.getTime(), true);
									somaLctosNao = da111Dao.findSomaLctosByCodCCustoAndCtaC(ccustos, codigo, conta.getDa10id(), calIni.getTime(), calFim.getTime(), false);							
									// sdoPeriodo is the change since the opening balance. Example:
									// opening 1000, first leaf net 200 and second net -50 give
									// sdoAtual 1200 then 1150, and sdoPeriodo 200 then 150.
									sdoAtual    = sdoAtual.sum(somaLctosSim.subtract(somaLctosNao));
									sdoPeriodo  = sdoAtual.subtract(sdoAnterior);
									if(!somaLctosSim.equals(0d) || !somaLctosNao.equals(0d)){
										inserirDadosMapResumoContaGeral(linhas, conta, codigo, centros.getString(i, "nome"), somaLctosSim.subtract(somaLctosNao), sdoAnterior, sdoPeriodo, sdoAtual, true);
										// A leaf code such as 0102030 marks 01, 0102 and 010203,
										// so each enclosing group of two, four and six characters
										// gets summed and shown.
										grausMarcados.put(codigo.substring(0,2), true);
										grausMarcados.put(codigo.substring(0,4), true);
										grausMarcados.put(codigo.substring(0,6), true);
									}
								}
							}
						}
						// Groups must be summed before copying, because the copy drops exibir and
						// keeps whatever valor each row holds at that moment.
						if(linhas.size()>0){
							somaGrausSuperioresGeral(linhas, grausMarcados);
							inserirDadosMapPrincipalGeral(linhas, dados);
						}
					}
				}
			}
		}
		// Resets the running values so the total block does not inherit the last account's
		// balances.
		sdoAnterior = new Decimal(0);
		sdoAtual    = new Decimal(0);
		sdoPeriodo  = new Decimal(0);
		linhas = new MultiMap("da10codigo, contaCorrente, ab20codigo, ab20nome, valor, sdoAnterior, sdoAtual, sdoPeriodo, exibir");
		grausMarcados.clear();
		if(centros!=null && centros.size()>0){
			// The opening balance for the total block comes from
			// findSaldosByAllContasComSdosDisponiveisCorAndMenorData for whereContas and the start
			// month, not from summing the per-account balances.
			sdoAnterior = da101Dao.findSaldosByAllContasComSdosDisponiveisCorAndMenorData(mes, ano, whereContas);
			sdoAtual = sdoAnterior;
			for(int i=0;i<centros.size();i++){
				if(isCancelado()){
					throw new ThreadCanceladaException();
				}
				super.setMensagem("Compondo total geral para o centro de custo: "+centros.getString(i,"codigo"));
				String codigo = centros.getString(i,"codigo");				
				if(codigo.length()<7){
					// A null conta turns the row label into TOTAL GERAL with an empty account
					// code.
					inserirDadosMapResumoContaGeral(linhas, null, codigo, centros.getString(i, "nome"), new Decimal(0), sdoAnterior, sdoPeriodo, sdoAtual, false);
				}else{
					// Sums over contasComLancamento instead of one account, so accounts without
					// postings in the period add nothing.
					Decimal somaLctosSim = da111Dao.findSomaLctosByCodCCustoAndContasC(ccustos, codigo, contasComLancamento, calIni.getTime(), calFim.getTime(), true);
					Decimal somaLctosNao = da111Dao.findSomaLctosByCodCCustoAndContasC(ccustos, codigo, contasComLancamento, calIni.getTime(), calFim.getTime(), false);							
					sdoAtual    = sdoAtual.sum(somaLctosSim.subtract(somaLctosNao));
					sdoPeriodo  = sdoAtual.subtract(sdoAnterior);
					if(!somaLctosSim.equals(0d) || !somaLctosNao.equals(0d)){
						inserirDadosMapResumoContaGeral(linhas, null, codigo, centros.getString(i, "nome"), somaLctosSim.subtract(somaLctosNao), sdoAnterior, sdoPeriodo, sdoAtual, true);
						grausMarcados.put(codigo.substring(0,2), true);
						grausMarcados.put(codigo.substring(0,4), true);
						grausMarcados.put(codigo.substring(0,6), true);
					}
				}
			}
			if(linhas.size()>0){
				somaGrausSuperioresGeral(linhas, grausMarcados);
				inserirDadosMapPrincipalGeral(linhas, dados);
			}
		}
		MultiMapDataSet dataSet = new MultiMapDataSet(dados);
		// With quebrarPorConta set, each group named contaCor (ignoring case) in the loaded report
		// starts a new page, giving each account its own page; the change is made on the report
		// object before filling.
		JasperReport report = ReportUtils.getReport("SCF2403R1.jasper");
		if(quebrarPorConta){
			if(report.getGroups()!=null && report.getGroups().length>=0){
				String grupo = "contaCor";
				for(int i=0; i<report.getGroups().length; i++){
					if(report.getGroups()[i].getName().equalsIgnoreCase(grupo)){
						report.getGroups()[i].setStartNewPage(true);
					}					
				}
			}
		}		
		// The data source wraps the thread control, so the filling step can be cancelled as well.
		return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dataSet, getControleThread()));		
	}
	
	/**
	 * Appends one staging row at the end, so rows keep the order of centros; a null conta marks
	 * the row as part of TOTAL GERAL with an empty da10codigo.
	 */
	@SuppressWarnings("unchecked")
	private void inserirDadosMapResumoContaGeral(MultiMap linhas, Da10 conta, String codigo, String nome, Decimal valor, Decimal sdoAnterior, Decimal sdoPeriodo, Decimal sdoAtual, boolean exibir){
		linhas.addRow();
		int i = linhas.size() - 1;
		linhas.setValueAt(conta == null ? "" : conta.getDa10codigo(), i, "da10codigo");
		linhas.setValueAt(conta == null ? "TOTAL GERAL" : conta.getDa10codigo()+" "+conta.getDa10nome(), i, "contaCorrente");
		linhas.setValueAt(codigo, i,"ab20codigo");
		linhas.setValueAt(nome, i,"ab20nome");
		linhas.setValueAt(valor, i, "valor");
		linhas.setValueAt(sdoAnterior, i, "sdoAnterior");
		linhas.setValueAt(sdoAtual, i, "sdoAtual");
		linhas.setValueAt(sdoPeriodo, i, "sdoPeriodo");
		linhas.setValueAt(exibir, i,"exibir");
	}
	
	/**
	 * Copies, in staging order, only the rows whose exibir is true into dados and leaves out the
	 * exibir column, so hidden placeholders and unmarked groups never reach the report.
	 */
	private void inserirDadosMapPrincipalGeral(MultiMap linhas, MultiMap dados){
		for(int i=0;i<linhas.size();i++){
			if(linhas.getValorBoolean(i, "exibir")){
				dados.addRow();
				int i1 = dados.size()-1;
				dados.setValueAt(linhas.getValorString(i,"da10codigo"), i1,"da10codigo");
				dados.setValueAt(linhas.getValorString(i,"contaCorrente"), i1,"contaCorrente");
				dados.setValueAt(linhas.getValorString(i,"ab20codigo"),i1,"ab20codigo");
				dados.setValueAt(linhas.getValorString(i,"ab20nome"),i1, "ab20nome");
				dados.setValueAt(linhas.getValorDecimal(i,"valor"),i1,"valor");
				dados.setValueAt(linhas.getValorDecimal(i,"sdoAnterior"),i1,"sdoAnterior");
				dados.setValueAt(linhas.getValorDecimal(i,"sdoAtual"),i1,"sdoAtual");
				dados.setValueAt(linhas.getValorDecimal(i,"sdoPeriodo"),i1,"sdoPeriodo");
			}
		}
	}
	
	/**
	 * Fills each marked group row with the sum of valor over every row whose code starts with the
	 * group's code, and sets exibir. linhasCopia is the same object as linhas, so the scan sees
	 * values already written in this pass. The prefix match also takes in the group's own row and
	 * nested group rows, so a group counts only leaf values while its nested groups are still
	 * zero, which holds when enclosing groups come before nested ones in centros. Balance columns
	 * of group rows keep their inserted values.
	 */
	private void somaGrausSuperioresGeral(MultiMap linhas, Map<String,Boolean> marcados){
		super.setMensagem("Calculando total dos graus superiores dos centros de custo");
		MultiMap linhasCopia = linhas;
		for(int i=0;i<linhas.size();i++){
			Decimal soma = new Decimal(0);
			String codigo = linhas.getValorString(i,"ab20codigo");
			if(codigo!=null){
				int tam = codigo.length();
				// Unmarked groups keep valor zero and exibir false; a group code of odd length is
				// never marked, because marks are only 2, 4 or 6 characters long.
				if(tam<7 && marcados.get(codigo)!=null && marcados.get(codigo)){
					for(int j=0;j<linhasCopia.size();j++){
						// The length check keeps substring from failing on codes shorter than the
						// group's.
						if( linhasCopia.getValorString(j,"ab20codigo")!=null && linhasCopia.getValorString(j,"ab20codigo").length()>=tam){
							if(codigo.equals( linhasCopia.getValorString(j,"ab20codigo").substring(0,tam) )){
								soma = soma.sum(linhasCopia.getValorDecimal(j,"valor"));
							}
						}
					}
					linhas.setValueAt(soma, i,"valor");
					// Inside this branch the mark is known to be true, so exibir always becomes
					// true here.
					linhas.setValueAt(marcados.get(codigo)==null?false:marcados.get(codigo), i,"exibir");
				}
			}
		}
	}
	
	/**
	 * Fills SCF2403R2 for calendar year ano with one column per month, plus total and media (total
	 * divided by 12 to two places). An account is kept when its postings over the whole year are
	 * non-zero on either side. For each leaf centre the twelve monthly nets are fetched, and the
	 * row is kept when any month is non-zero. Rows are staged in MultiKeyMaps keyed by account
	 * code and cost-centre code and are copied sorted by key, unlike the insertion order used by
	 * getResumoGeral.
	 */
	@SuppressWarnings("unchecked")
	public JasperPrint getResumoAnual(ParametrosWhere whereCCusto, ParametrosWhere whereContas, Integer ano, boolean semDetalhe, Map<String,Object> parametros, boolean quebrarPorConta) throws Exception, ThreadCanceladaException{
		super.setMensagem("Compondo dados para o relatório");
		MultiMap dados = new MultiMap("da10codigo, contaCorrente, ab20codigo, ab20nome, sdoAnterior, sdoAtual, sdoPeriodo, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez, total, media");
		// linhasPorCC collects the rows of every account and is never reset, so all accounts are
		// copied to dados in one pass after the loop.
		MultiKeyMap linhasPorCC = new MultiKeyMap("da10codigo, contaCorrente, ab20codigo, ab20nome, sdoAnterior, sdoAtual, sdoPeriodo, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez, total, media, exibir");		
		ListResultSet centros = ab20Dao.findCodigoNomeByEmpresa();
		List ccustos = ab20Dao.findIdsCCustoBetweenCodFamilia(whereCCusto);
		// These calendars start at the current instant and only year, month and day are set, so
		// the current time of day carries into every range bound.
		Calendar calIni = new GregorianCalendar();
		Calendar calFim = new GregorianCalendar();	
		Calendar calMesIni = new GregorianCalendar();
		Calendar calMesFim = new GregorianCalendar();	
		List contasComLancamento = new ArrayList();
		Map grausMarcados = new HashMap();
		// Maps month numbers 1 to 12 to that month's net; each pass writes all twelve entries, so
		// the values always belong to the centre just processed.
		Map mesesCC = new HashMap();
		Decimal sdoAnterior = new Decimal(0);
		Decimal sdoAtual 	= new Decimal(0);
		Decimal sdoPeriodo  = new Decimal(0);
		List contas = da10Dao.findByContasBetweenCodigo(whereContas);
		if(contas!=null && contas.size()>0){
			for(Da10 conta: (List<Da10>)contas){
				if(isCancelado()){
					throw new ThreadCanceladaException();
				}
				super.setMensagem("Compondo dados para a conta corrente: "+conta.getDa10codigo());
				// The range runs from January 1st to December; the end day is taken from calIni,
				// which is in January, giving 31, which is also December's last day.
				calIni.set(Calendar.YEAR, ano);
				calIni.set(Calendar.MONTH, 0);
				calIni.set(Calendar.DAY_OF_MONTH, 1);
				calFim.set(Calendar.YEAR, ano);
				calFim.set(Calendar.MONTH, 11);
				calFim.set(Calendar.DAY_OF_MONTH, calIni.getActualMaximum(Calendar.DAY_OF_MONTH));
				// Opening balance at month 1 of ano, fetched for each account before the check for
				// postings.
				sdoAnterior = da101Dao.findSaldosByCtaCAndMenorData(conta.getDa10id(), 1, ano);
				// sdoAtual is not reset between cost centres, so it runs across every leaf and
				// every month of the account.
				sdoAtual = sdoAnterior;
				sdoPeriodo = new Decimal(0);
				Decimal somaLctosSim = da111Dao.findSomaLctosByCodCCustoAndCtaC(ccustos, null, conta.getDa10id(), calIni.getTime(), calFim.getTime(), true);
				Decimal somaLctosNao = da111Dao.findSomaLctosByCodCCustoAndCtaC(ccustos, null, conta.getDa10id(), calIni.getTime(), calFim.getTime(), false);
				if(!somaLctosSim.equals(0d) || !somaLctosNao.equals(0d)){
					contasComLancamento.add(conta.getDa10id());
					if(!semDetalhe){
						if(centros!=null && centros.size()>0){
							// Marks are kept per account, but the staging map still holds the rows
							// of earlier accounts.
							grausMarcados.clear();
							for(int i=0;i<centros.size();i++){
								if(isCancelado()){
									throw new ThreadCanceladaException();
								}
								super.setMensagem("Compondo dados para o centro de custo: "+centros.getString(i,"codigo"));
								mesesCC.clear();
								String codigo = centros.getString(i,"codigo");
								// Group placeholder with all months, total and media at zero and
								// hidden; somaGrausSuperioresAnual fills it when it is marked.
								if(codigo.length()<7){
									inserirDadosMapAnual(linhasPorCC, conta, codigo, centros.getString(i, "nome"), sdoAnterior, sdoPeriodo, sdoAtual, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), false);
								}else{
									Decimal mesValor = new Decimal(0);
									Decimal totalAno = new Decimal(0);
									// lançamentos líquidos do centro de custo em cada mês do ano
									for(int mes=1;mes<=12;mes++){
										if(isCancelado()){
											throw new ThreadCanceladaException();
										}
										super.setMensagem("Compondo dados para o centro de custo "+codigo+" referente ao mês "+mes);
										// Each month runs from day 1 to that month's last day,
										// read from calMesIni once its month is set; mes 2 gives
										// February 1st to the 28th, or the 29th in a leap year.
										calMesIni.set(Calendar.YEAR, ano);
										calMesIni.set(Calendar.MONTH, mes-1);
										calMesIni.set(Calendar.DAY_OF_MONTH, 1);		
										calMesFim.set(Calendar.YEAR, ano);
										calMesFim.set(Calendar.MONTH, (mes-1));
										calMesFim.set(Calendar.DAY_OF_MONTH, calMesIni.getActualMaximum(Calendar.DAY_OF_MONTH));
										// The month's net is the postings flagged true minus those
										// flagged false, for this centre and account.
										mesValor = 
										da111Dao.findSomaLctosByCodCCustoAndCtaC(ccustos, codigo, conta.getDa10id(), calMesIni.getTime(), calMesFim.getTime(), true)
										.subtract(
										da111Dao.findSomaLctosByCodCCustoAndCtaC(ccustos, codigo, conta.getDa10id(), calMesIni.getTime(), calMesFim.getTime(), false)
										);
										mesesCC.put(mes, mesValor);
										totalAno = totalAno.sum(mesValor);
										sdoAtual = sdoAtual.sum(mesValor);
									}
									// Keeps the leaf when any month is non-zero, so a year whose
									// months cancel out is still shown, with total zero.
									if( ((Decimal)mesesCC.get(1)).compareTo(0d) != 0 || 
										((Decimal)mesesCC.get(2)).compareTo(0d) != 0 || 	
										((Decimal)mesesCC.get(3)).compareTo(0d) != 0 ||
										((Decimal)mesesCC.get(4)).compareTo(0d) != 0 ||	
										((Decimal)mesesCC.get(5)).compareTo(0d) != 0 || 
										((Decimal)mesesCC.get(6)).compareTo(0d) != 0 || 	
										((Decimal)mesesCC.get(7)).compareTo(0d) != 0 ||
										((Decimal)mesesCC.get(8)).compareTo(0d) != 0 ||	
										((Decimal)mesesCC.get(9)).compareTo(0d) != 0 || 
										((Decimal)mesesCC.get(10)).compareTo(0d) != 0 || 	
										((Decimal)mesesCC.get(11)).compareTo(0d) != 0 ||
										((Decimal)mesesCC.get(12)).compareTo(0d) != 0
									){
										// sdoPeriodo is derived only for kept rows; placeholders
										// inserted later in the same account carry the last kept
										// leaf's value.
										sdoPeriodo = sdoAtual.subtract(sdoAnterior);
										// media divides totalAno by 12 to two places: 1200 gives
										// 100.00 and 100 gives 8.33.
										inserirDadosMapAnual(linhasPorCC, conta, codigo, centros.getString(i, "nome"), sdoAnterior, sdoPeriodo, sdoAtual, (Decimal)mesesCC.get(1), (Decimal)mesesCC.get(2), (Decimal)mesesCC.get(3), (Decimal)mesesCC.get(4), (Decimal)mesesCC.get(5), (Decimal)mesesCC.get(6), (Decimal)mesesCC.get(7), (Decimal)mesesCC.get(8), (Decimal)mesesCC.get(9), (Decimal)mesesCC.get(10), (Decimal)mesesCC.get(11), (Decimal)mesesCC.get(12), totalAno, totalAno.divide(12d, Scale.ROUND_2), true);
										grausMarcados.put(codigo.substring(0,2), true);
										grausMarcados.put(codigo.substring(0,4), true);
										grausMarcados.put(codigo.substring(0,6), true);
									}
								}
							}
							// Runs after each account over the whole accumulated map. Group rows
							// of earlier accounts whose codes the current account also marked are
							// summed again, and they come out the same because only leaves of the
							// group's own account are added.
							if(linhasPorCC.size()>0){
								somaGrausSuperioresAnual(linhasPorCC, grausMarcados);
							}
						}
					}					
				}
			}
			// The copy happens once, after all accounts, and only when the account list is
			// non-empty.
			inserirDadosMapPrincipalAnual(linhasPorCC, dados);
		}
		sdoAnterior = new Decimal(0);
		sdoAtual 	= new Decimal(0);
		sdoPeriodo  = new Decimal(0);
		// Totals use their own map, so their keys never meet the per-account rows.
		MultiKeyMap linhasGeral = new MultiKeyMap("da10codigo, contaCorrente, ab20codigo, ab20nome, sdoAnterior, sdoAtual, sdoPeriodo, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez, total, media, exibir");
		grausMarcados.clear();
		if(centros!=null && centros.size()>0){
			// The yearly total block starts from the balance for month 1 of ano over whereContas;
			// sdoAtualGeral then runs across every leaf and month.
			Decimal sdoAnteriorGeral = da101Dao.findSaldosByAllContasComSdosDisponiveisCorAndMenorData(1, ano, whereContas);
			Decimal sdoAtualGeral = sdoAnteriorGeral;
			for(int i=0;i<centros.size();i++){
				if(isCancelado()){
					throw new ThreadCanceladaException();
				}
				super.setMensagem("Compondo total geral para o centro de custo: "+centros.getString(i,"codigo"));
				String codigo = centros.getString(i,"codigo");
				if(codigo.length()<7){
					// Placeholder rows carry sdoPeriodo as it stands: zero until the first kept
					// leaf, then the last kept leaf's value.
					inserirDadosMapAnual(linhasGeral, null, codigo, centros.getString(i, "nome"), sdoAnteriorGeral, sdoPeriodo, sdoAtualGeral, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), false);
				}else{
					Decimal mesValorGeral = new Decimal(0);
					Decimal totalAnoGeral = new Decimal(0);
					for(int mes=1;mes<=12;mes++){
						if(isCancelado()){
							throw new ThreadCanceladaException();
						}
						super.setMensagem("Compondo dados para Total Geral do centro de custo "+codigo+" referente ao mês: "+mes);
						calMesIni.set(Calendar.YEAR, ano);
						calMesIni.set(Calendar.MONTH, mes-1);
						calMesIni.set(Calendar.DAY_OF_MONTH, 1);		
						calMesFim.set(Calendar.YEAR, ano);
						calMesFim.set(Calendar.MONTH, (mes-1));
						calMesFim.set(Calendar.DAY_OF_MONTH, calMesIni.getActualMaximum(Calendar.DAY_OF_MONTH));			
						// Same monthly net as the per-account pass, but summed over
						// contasComLancamento.
						mesValorGeral = da111Dao.findSomaLctosByCodCCustoAndContasC(ccustos, codigo, contasComLancamento, calMesIni.getTime(), calMesFim.getTime(), true)
										.subtract( da111Dao.findSomaLctosByCodCCustoAndContasC(ccustos, codigo, contasComLancamento, calMesIni.getTime(), calMesFim.getTime(), false));
						// mesesCC is not cleared in this loop; all twelve entries are overwritten
						// on each pass instead.
						mesesCC.put(mes, mesValorGeral);
						totalAnoGeral = totalAnoGeral.sum(mesValorGeral);
						sdoAtualGeral    = sdoAtualGeral.sum(mesValorGeral);
					}
					if( ((Decimal)mesesCC.get(1)).compareTo(0d) != 0 || 
						((Decimal)mesesCC.get(2)).compareTo(0d) != 0 || 	
						((Decimal)mesesCC.get(3)).compareTo(0d) != 0 ||
						((Decimal)mesesCC.get(4)).compareTo(0d) != 0 ||	
						((Decimal)mesesCC.get(5)).compareTo(0d) != 0 || 
						((Decimal)mesesCC.get(6)).compareTo(0d) != 0 || 	
						((Decimal)mesesCC.get(7)).compareTo(0d) != 0 ||
						((Decimal)mesesCC.get(8)).compareTo(0d) != 0 ||	
						((Decimal)mesesCC.get(9)).compareTo(0d) != 0 || 
						((Decimal)mesesCC.get(10)).compareTo(0d) != 0 || 	
						((Decimal)mesesCC.get(11)).compareTo(0d) != 0 ||
						((Decimal)mesesCC.get(12)).compareTo(0d) != 0
					){
						sdoPeriodo = sdoAtualGeral.subtract(sdoAnteriorGeral);
						inserirDadosMapAnual(linhasGeral, null, codigo, centros.getString(i, "nome"), sdoAnteriorGeral, sdoPeriodo, sdoAtualGeral, (Decimal)mesesCC.get(1), (Decimal)mesesCC.get(2), (Decimal)mesesCC.get(3), (Decimal)mesesCC.get(4), (Decimal)mesesCC.get(5), (Decimal)mesesCC.get(6), (Decimal)mesesCC.get(7), (Decimal)mesesCC.get(8), (Decimal)mesesCC.get(9), (Decimal)mesesCC.get(10), (Decimal)mesesCC.get(11), (Decimal)mesesCC.get(12), totalAnoGeral, totalAnoGeral.divide(12d, Scale.ROUND_2), true);
						grausMarcados.put(codigo.substring(0,2), true);
						grausMarcados.put(codigo.substring(0,4), true);
						grausMarcados.put(codigo.substring(0,6), true);
					}
				}
				
			}
			if(linhasGeral.size()>0){
				somaGrausSuperioresAnual(linhasGeral, grausMarcados);
				// Total rows are appended after all per-account rows and are sorted among
				// themselves by key.
				inserirDadosMapPrincipalAnual(linhasGeral, dados);
			}
		}	
		MultiMapDataSet dataSet = new MultiMapDataSet(dados);
		JasperReport report = ReportUtils.getReport("SCF2403R2.jasper");
		if(quebrarPorConta){
			if(report.getGroups()!=null && report.getGroups().length>=0){
				String grupo = "contaCor";
				for(int i=0; i<report.getGroups().length; i++){
					if(report.getGroups()[i].getName().equalsIgnoreCase(grupo)){
						report.getGroups()[i].setStartNewPage(true);
					}					
				}
			}
		}
		return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dataSet, getControleThread()));
	}
	
	/**
	 * Writes one row under the key account code, a slash and cost-centre code; a null account
	 * gives the text null as prefix and the label TOTAL GERAL. A repeated key overwrites that
	 * row's values instead of adding a row.
	 */
	private void inserirDadosMapAnual(MultiKeyMap linhas, Da10 conta, String codigo, String nome, Decimal sdoAnterior, Decimal sdoPeriodo, Decimal sdoAtual, Decimal jan, Decimal fev, Decimal mar, Decimal abr, Decimal mai, Decimal jun, Decimal jul, Decimal ago, Decimal set, Decimal out, Decimal nov, Decimal dez, Decimal total, Decimal media, boolean exibir){
		String codigoConta = conta==null?null:conta.getDa10codigo();
		String chave       = codigoConta+"/"+codigo;
		linhas.put(chave, "da10codigo",codigoConta);
		linhas.put(chave, "contaCorrente",conta==null ? "TOTAL GERAL" : conta.getDa10codigo()+" "+conta.getDa10nome());
		linhas.put(chave, "ab20codigo", codigo);
		linhas.put(chave, "ab20nome", nome);
		linhas.put(chave, "sdoAnterior", sdoAnterior);
		linhas.put(chave, "sdoAtual", sdoAtual);		
		linhas.put(chave, "sdoPeriodo", sdoPeriodo);
		linhas.put(chave, "jan", jan);
		linhas.put(chave, "fev", fev);
		linhas.put(chave, "mar", mar);
		linhas.put(chave, "abr", abr);
		linhas.put(chave, "mai", mai);
		linhas.put(chave, "jun", jun);
		linhas.put(chave, "jul", jul);
		linhas.put(chave, "ago", ago);
		linhas.put(chave, "set", set);
		linhas.put(chave, "out", out);
		linhas.put(chave, "nov", nov);
		linhas.put(chave, "dez", dez);
		linhas.put(chave, "total", total);
		linhas.put(chave, "media", media);		
		linhas.put(chave, "exibir", exibir);				
	}
	
	/**
	 * Copies rows with exibir true in ascending string order of their keys. For example, 10/01
	 * sorts before 10/0101, which sorts before 10/0101001, so a group comes before the leaves
	 * under it within each account.
	 */
	private void inserirDadosMapPrincipalAnual(MultiKeyMap linhas, MultiMap dados){
		TreeSet chaves = new TreeSet();
		chaves.addAll(linhas.keySet());
		for(Object chave: chaves){
			if(linhas.getValorBoolean(chave,"exibir")){
				dados.addRow();
				int i = dados.size()-1;
				dados.setValueAt(linhas.getValorString(chave, "da10codigo"), i,"da10codigo");
				dados.setValueAt(linhas.getValorString(chave, "contaCorrente"), i,"contaCorrente");
				dados.setValueAt(linhas.getValorString(chave, "ab20codigo"),i,"ab20codigo");
				dados.setValueAt(linhas.getValorString(chave, "ab20nome"),i,"ab20nome");
				dados.setValueAt(linhas.getValorDecimal(chave, "sdoAnterior"),i, "sdoAnterior");
				dados.setValueAt(linhas.getValorDecimal(chave, "sdoAtual"),i,"sdoAtual");
				dados.setValueAt(linhas.getValorDecimal(chave, "sdoPeriodo"),i,"sdoPeriodo");
				dados.setValueAt(linhas.getValorDecimal(chave, "jan"),i,"jan");
				dados.setValueAt(linhas.getValorDecimal(chave, "fev"),i,"fev");		
				dados.setValueAt(linhas.getValorDecimal(chave, "mar"),i,"mar");		
				dados.setValueAt(linhas.getValorDecimal(chave, "abr"),i,"abr");				
				dados.setValueAt(linhas.getValorDecimal(chave, "mai"),i,"mai");
				dados.setValueAt(linhas.getValorDecimal(chave, "jun"),i,"jun");			
				dados.setValueAt(linhas.getValorDecimal(chave, "jul"),i,"jul");			
				dados.setValueAt(linhas.getValorDecimal(chave, "ago"),i,"ago");
				dados.setValueAt(linhas.getValorDecimal(chave, "set"),i,"set");
				dados.setValueAt(linhas.getValorDecimal(chave, "out"),i,"out");
				dados.setValueAt(linhas.getValorDecimal(chave, "nov"),i,"nov");
				dados.setValueAt(linhas.getValorDecimal(chave, "dez"),i,"dez");		
				dados.setValueAt(linhas.getValorDecimal(chave, "total"),i,"total");
				dados.setValueAt(linhas.getValorDecimal(chave, "media"),i,"media");						
			}
		}
	}
	
	/**
	 * Goes through marked group rows in key order and rebuilds their twelve month columns, total
	 * and media. It uses leaf rows (codes of seven or more characters) of the same account whose
	 * code starts with the group code, and sets exibir to whether any such leaf exists. Nested
	 * group rows are not added, so the result does not depend on row order. Balance columns of
	 * group rows keep their inserted values.
	 */
	private void somaGrausSuperioresAnual(MultiKeyMap linhas, Map<String,Boolean> marcados){
		super.setMensagem("Calculando total dos graus superiores dos centros de custo");
		Decimal soma;
		Map somaMeses = new HashMap();
		MultiKeyMap linhasCopia = linhas;
		TreeSet chaves = new TreeSet();
		chaves.addAll(linhas.keySet());
		for(Object chave: chaves){
			String codigo = linhas.getValorString(chave, "ab20codigo");
			if(codigo!=null){
				int tam = codigo.length();
				if(tam<7 && marcados.get(codigo)!=null && marcados.get(codigo)){
					boolean temFolha = false;
					for(int mes=1;mes<=12;mes++){
						soma = new Decimal(0);
						// Walks every key in linhas, but only leaf rows of the same account whose
						// code starts with the parent's code are added.
						for(Object chave2: linhasCopia.keySet()){				
							// String.valueOf lets the comparison go through when an account code
							// comes back null, as for TOTAL GERAL rows, which are stored without
							// one.
							if( linhasCopia.getValorString(chave2, "ab20codigo")!=null && linhasCopia.getValorString(chave2, "ab20codigo").length()>=7 && String.valueOf(linhasCopia.getValorString(chave2, "da10codigo")).equals(String.valueOf(linhas.getValorString(chave, "da10codigo")))){
								if(codigo.equals( linhasCopia.getValorString(chave2, "ab20codigo").substring(0,tam) )){
									// getMes turns the month number into its column name.
									soma = soma.sum(linhasCopia.getValorDecimal(chave2, getMes(mes)));
									temFolha = true;
								}
							}
						}
						// somaMeses is shared by all groups, but all twelve months are rewritten
						// before being read, so no value leaks from the previous group.
						somaMeses.put(mes, soma);
					}
					linhas.put(chave, "jan",    somaMeses.get(1));				
					linhas.put(chave, "fev",    somaMeses.get(2));
					linhas.put(chave, "mar",    somaMeses.get(3));					
					linhas.put(chave, "abr",    somaMeses.get(4));
					linhas.put(chave, "mai",    somaMeses.get(5));
					linhas.put(chave, "jun",    somaMeses.get(6));					
					linhas.put(chave, "jul",    somaMeses.get(7));
					linhas.put(chave, "ago",    somaMeses.get(8));
					linhas.put(chave, "set",    somaMeses.get(9));					
					linhas.put(chave, "out",    somaMeses.get(10));
					linhas.put(chave, "nov",    somaMeses.get(11));
					linhas.put(chave, "dez",    somaMeses.get(12));					
					// total adds the twelve monthly sums; media is total divided by 12 to two
					// places.
					Decimal total = ((Decimal)somaMeses.get(1))
										.sum((Decimal)somaMeses.get(2))
										.sum((Decimal)somaMeses.get(3))
										.sum((Decimal)somaMeses.get(4))
										.sum((Decimal)somaMeses.get(5))
										.sum((Decimal)somaMeses.get(6))
										.sum((Decimal)somaMeses.get(7))
										.sum((Decimal)somaMeses.get(8))
										.sum((Decimal)somaMeses.get(9))
										.sum((Decimal)somaMeses.get(10))
										.sum((Decimal)somaMeses.get(11))
										.sum((Decimal)somaMeses.get(12));
					linhas.put(chave, "total",total );
					linhas.put(chave, "media",total.divide(12d, Scale.ROUND_2));
					// A parent is shown only when a leaf of its own account falls under it.
					linhas.put(chave, "exibir",temFolha);
				}
			}
		}
	}
	
	/**
	 * Maps 1 to 12 onto the column names jan to dez; any other number gives an empty string.
	 */
	private String getMes(int i){
		String mes = "";
		switch(i){
		case 1:  mes = "jan" ;break;
		case 2:  mes = "fev" ;break;
		case 3:  mes = "mar" ;break;
		case 4:  mes = "abr" ;break;
		case 5:  mes = "mai" ;break;
		case 6:  mes = "jun" ;break;
		case 7:  mes = "jul" ;break;
		case 8:  mes = "ago" ;break;
		case 9:  mes = "set" ;break;
		case 10: mes = "out" ;break;
		case 11: mes = "nov" ;break;
		case 12: mes = "dez" ;break;
		}				
		return mes;	
	}
}
