/*
 * Builds two Jasper reports that total ledger entries by current account and by nature code.
 * getResumoGeral covers a date range and fills template SCF2401R1; getResumoAnual covers the
 * twelve months of one year and fills SCF2401R2. Each method walks the accounts that match the
 * account filter and skips accounts whose positive and negative sums both compare equal to zero.
 * Unless only account totals are asked for, it queries the sums for every detail nature code and
 * keeps a running balance that starts from an opening balance. A second pass then builds
 * grand-total rows over the accounts that had entries. Nature codes shorter than nine characters
 * become hidden header rows that start at zero; the soma… methods fill them with the sums of the
 * codes that begin with them, and the inserirDadosMapPrincipal… methods copy only the rows flagged
 * exibir into the report data.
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

import sam.dao.cgs.Ab40DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da101DAO;
import sam.dao.scf.Da10DAO;
import sam.dao.scf.Da1111DAO;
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
 * Classe de negocio do relat\u00f3rio SCF2401.
 */

public class SCF2401BO extends ProcessoMultitec {

	/**
	 * Lists the accounts that match filtroContas. Each of the four DAO fields is taken from the
	 * shared RootDAO.factory when an instance of this class is built.
	 */
	private Da10DAO da10Dao = RootDAO.factory.getDa10DAO();
	/**
	 * Supplies opening balances, both for a single account and combined across the account filter.
	 */
	private Da101DAO da101Dao = RootDAO.factory.getDa101DAO();
	/**
	 * Supplies the nature codes with their names, and the nature ids that every sum query
	 * receives.
	 */
	private Ab40DAO ab40Dao = RootDAO.factory.getAb40DAO();
	/**
	 * Sums entries for a nature and an account, or for a list of accounts, over a date window. The
	 * last argument chooses the positive side (true) or the negative side (false).
	 */
	private Da1111DAO da1111Dao = RootDAO.factory.getDa1111DAO();

	/**
	 * Metodo que imprime o resumo geral de naturezas por contas correntes.
	 * 
	 * @param filtroNaturezas
	 * @param filtroContas
	 * @param filtroLancamentos
	 * @param dataInicial
	 * @param dataFinal
	 * @param somenteContaCorrente
	 * @param exibirGrau2
	 * @param exibirGrau4
	 * @param exibirGrau6
	 * @param quebrarPaginaContaCor
	 * @param parametros
	 * @return JasperPrint
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public JasperPrint getResumoGeral(ParametrosWhere filtroNaturezas, ParametrosWhere filtroContas, ParametrosWhere filtroLancamentos,
			Date dataInicial, Date dataFinal, boolean somenteContaCorrente, boolean exibirGrau2, 
			boolean exibirGrau4, boolean exibirGrau6, boolean quebrarPaginaContaCor, Map<String, Object> parametros) 
			throws Exception, ThreadCanceladaException {
				
		// Each progress message replaces the previous one, so the user sees the step now running:
		// the account, the nature, and then the grand total.
		super.setMensagem("Compondo dados para o relat\u00F3rio");

		// dadosRelatorio holds the rows the report prints. mapaResumo is the working set for one
		// account, or for the grand total, and adds the exibir flag that decides whether a row is
		// copied out.
		MultiMap dadosRelatorio = new MultiMap("da10codigo, contaCorrente, ab40codigo, ab40nome, valor, sdoAnterior, sdoAtual, sdoPeriodo");
		MultiMap mapaResumo     = new MultiMap("da10codigo, contaCorrente, ab40codigo, ab40nome, valor, sdoAnterior, sdoAtual, sdoPeriodo, exibir");

		// naturezas gives the code and name of each nature in the filter, including the shorter
		// header codes, in the order the query returns them. idsNaturezas is passed unchanged to
		// every sum query below.
		ListResultSet naturezas = ab40Dao.findCodigoNomeBetweenCodigo(filtroNaturezas);
		List idsNaturezas = ab40Dao.findIdsNatBetweenCodFamilia(filtroNaturezas);

		// The window starts exactly at dataInicial. The month is made one-based because
		// Calendar.MONTH counts from zero, so a March start gives MONTH 2 and mes 3. ano and mes
		// then select the opening balance.
		Calendar calendarioInicio = new GregorianCalendar();
		calendarioInicio.setTime(dataInicial);
		
		Integer ano = calendarioInicio.get(Calendar.YEAR);
		Integer mes = calendarioInicio.get(Calendar.MONTH) + 1;

		Calendar calendarioFim = new GregorianCalendar();
		calendarioFim.setTime(dataFinal);
		// Moves the end to the last day of dataFinal's month, so the 10th of February in a leap
		// year becomes the 29th. Only the day changes, and the time of day stays as it was in
		// dataFinal.
		calendarioFim.set(Calendar.DAY_OF_MONTH, calendarioFim.getActualMaximum(Calendar.DAY_OF_MONTH));

		// Collects the ids of the accounts that pass the movement test. The grand-total queries
		// read only these accounts.
		List idsContasComMovimento = new ArrayList();
		// Holds the 2-, 4- and 6-character prefixes that have at least one shown detail row
		// beneath them. These are the headers that somaGrausSuperioresGeral fills and turns
		// visible.
		Map grausSuperiores = new HashMap();
		Decimal sdoAnterior = new Decimal(0);
		Decimal sdoAtual = new Decimal(0);
		Decimal sdoPeriodo = new Decimal(0);

		List contas = da10Dao.findByContasBetweenCodigo(filtroContas);

		if (contas != null && contas.size() > 0) {
			
			// Cancellation is checked before each account, and again before each nature and each
			// report group, so a long run stops by throwing ThreadCanceladaException.
			for (Da10 da : (List<Da10>) contas) {		
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Compondo dados para a conta corrente: " + da.getDa10codigo());
				
				// nature null asks for the sum across all filtered natures, for this account over
				// the whole window. The positive and negative sides are fetched separately.
				Decimal somaLctosPos = da1111Dao.findSomaLctosByCodNaturezaAndCtaC(idsNaturezas, filtroLancamentos, null,
						da.getDa10id(), calendarioInicio.getTime(), calendarioFim.getTime(), true);
				Decimal somaLctosNeg = da1111Dao.findSomaLctosByCodNaturezaAndCtaC(idsNaturezas, filtroLancamentos, null,
						da.getDa10id(), calendarioInicio.getTime(), calendarioFim.getTime(), false);
				
				// An account where both sides compare equal to zero produces no rows and is not
				// added to idsContasComMovimento, so it also adds nothing to the grand total.
				if (somaLctosPos.equals(0.0) && somaLctosNeg.equals(0.0)) {
					continue;
				}
				
				idsContasComMovimento.add(da.getDa10id());

				// Faz o saldo anterior
				sdoAnterior = da101Dao.findSaldosByCtaCAndMenorData(da.getDa10id(), mes, ano);
				// sdoAtual starts at the opening balance and grows by each detail nature's net
				// value, so each row shows the balance after its own nature. Example: an opening
				// balance of 100 and a first nature with 50 positive and 20 negative give valor
				// 30, sdoAtual 130 and sdoPeriodo 30. A next nature of -10 gives 120 and 20.
				sdoAtual = sdoAnterior;
				sdoPeriodo = new Decimal(0);
				
				// When somenteContaCorrente is set, no per-account rows are built. The account
				// still takes part in the grand total, which is always built.
				if (!somenteContaCorrente) {
					
					// A fresh working map and a cleared prefix set for each account. This keeps
					// one account's headers summing only that account's details.
					mapaResumo = new MultiMap("da10codigo, contaCorrente, ab40codigo, ab40nome, valor, "	+
							"sdoAnterior, sdoAtual, sdoPeriodo, exibir");
	
					grausSuperiores.clear();
					
					if (naturezas != null && naturezas.size() > 0) {
						for (int i = 0; i < naturezas.size(); i++) {
							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}
							
							super.setMensagem("Compondo dados para a natureza: " + naturezas.getString(i, "ab40codigo"));
							
							String codNatureza = naturezas.getString(i, "ab40codigo");

							// Codes shorter than nine characters are headers. They are stored with
							// value zero, exibir false and the running balances as they stand at
							// this point in the loop.
							if (codNatureza.length() < 9) {
								
								inserirDadosMapResumoContaGeral(mapaResumo,	da, codNatureza, 
										naturezas.getString(i, "ab40nome"),	new Decimal(0),
										sdoAnterior, sdoPeriodo, sdoAtual, false, exibirGrau2, exibirGrau4, exibirGrau6);
							} else {								
								// These are the same two queries as the movement test, now limited
								// to this nature code. The net value is the positive sum minus the
								// negative sum.
								Decimal somaNatPos = da1111Dao.findSomaLctosByCodNaturezaAndCtaC(idsNaturezas, 
										filtroLancamentos, codNatureza, da.getDa10id(), calendarioInicio.getTime(), 
										calendarioFim.getTime(), true);
								Decimal somaNatNeg = da1111Dao.findSomaLctosByCodNaturezaAndCtaC(idsNaturezas, 
										filtroLancamentos, codNatureza, da.getDa10id(), calendarioInicio.getTime(), 
										calendarioFim.getTime(), false);
								Decimal valorNatureza = somaNatPos.subtract(somaNatNeg);

								// The balance moves for every detail code. A code with no entries
								// adds zero.
								sdoAtual = sdoAtual.sum(valorNatureza);
								sdoPeriodo = sdoAtual.subtract(sdoAnterior);
								
								// Only a nature with entries gets a row. Its prefixes mark the
								// headers to fill; for example, code 123456789 marks 12, 1234 and
								// 123456. substring(0, 6) cannot fail because this branch runs
								// only for codes of nine characters or more.
								if (!somaNatPos.equals(0.0) || !somaNatNeg.equals(0.0)) {													
									inserirDadosMapResumoContaGeral(mapaResumo,	da, codNatureza, naturezas.getString(i, "ab40nome"), 
											valorNatureza, sdoAnterior,	sdoPeriodo,	sdoAtual, true,	exibirGrau2, exibirGrau4, exibirGrau6);
											
									grausSuperiores.put(codNatureza.substring(0, 2), true);
									grausSuperiores.put(codNatureza.substring(0, 4), true);
									grausSuperiores.put(codNatureza.substring(0, 6), true);
								}
							}
						}
					}
				
					// Headers must be summed before the copy, because the copy keeps only rows
					// whose exibir is true and every header starts as false.
					if (mapaResumo.size() > 0) {
						somaGrausSuperioresGeral(mapaResumo, grausSuperiores);
						inserirDadosMapPrincipalGeral(mapaResumo, dadosRelatorio);
					}
				}
			}
		}

		Decimal somaNatPos;
		Decimal somaNatNeg;
		Decimal valorNatureza;

		// The grand total builds its balances from scratch, in a new working map with a cleared
		// prefix set.
		sdoAnterior = new Decimal(0);
		sdoAtual = new Decimal(0);
		sdoPeriodo = new Decimal(0);

		mapaResumo = new MultiMap("da10codigo, contaCorrente, ab40codigo, ab40nome, valor, "	+
				"sdoAnterior, sdoAtual, sdoPeriodo, exibir");

		grausSuperiores.clear();
		
		if (naturezas != null && naturezas.size() > 0) {
			// Faz o saldo anterior - Para totalizar todos os saldos anteriores das contas correntes
			sdoAnterior = da101Dao.findSaldosByAllContasComSdosDisponiveisCorAndMenorData(mes, ano, filtroContas);
			// The grand total starts from a combined opening balance for the account filter at the
			// start month, and then accumulates natures exactly as the account pass does.
			sdoAtual = sdoAnterior;

			for (int i = 0; i < naturezas.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Compondo total geral para a natureza: " + naturezas.getString(i, "ab40codigo"));

				String codNatureza = naturezas.getString(i, "ab40codigo");

				// Passing a null account makes inserirDadosMapResumoContaGeral label the row as
				// the grand total.
				if (codNatureza.length() < 9) {
					inserirDadosMapResumoContaGeral(mapaResumo, null, codNatureza, naturezas.getString(i, "ab40nome"), 
							new Decimal(0),	sdoAnterior, sdoPeriodo, sdoAtual, false,
							exibirGrau2, exibirGrau4, exibirGrau6);
				} else {					
					// Soma todos os lctos para esta natureza com as contas correntes que tem movimento
					somaNatPos = da1111Dao.findSomaLctosByCodNaturezaAndCodLctosAndContasC(idsNaturezas, 
							filtroLancamentos, codNatureza, idsContasComMovimento, calendarioInicio.getTime(), 
							calendarioFim.getTime(), true);
					somaNatNeg = da1111Dao.findSomaLctosByCodNaturezaAndCodLctosAndContasC(idsNaturezas, 
							filtroLancamentos, codNatureza, idsContasComMovimento, calendarioInicio.getTime(), 
							calendarioFim.getTime(), false);
					// The sums cover only the accounts in idsContasComMovimento, so accounts
					// skipped by the movement test contribute nothing here.
					valorNatureza = somaNatPos.subtract(somaNatNeg);

					sdoAtual = sdoAtual.sum(valorNatureza);
					sdoPeriodo = sdoAtual.subtract(sdoAnterior);

					// As in the account pass, a nature with no entries adds no row and marks no
					// prefix.
					if (!somaNatPos.equals(0.0) || !somaNatNeg.equals(0.0)) {						
						inserirDadosMapResumoContaGeral(mapaResumo,	null, codNatureza, naturezas.getString(i, "ab40nome"), 
								valorNatureza, sdoAnterior,	sdoPeriodo,	sdoAtual, true, exibirGrau2,
								exibirGrau4, exibirGrau6);
						
						grausSuperiores.put(codNatureza.substring(0, 2), true);
						grausSuperiores.put(codNatureza.substring(0, 4), true);
						grausSuperiores.put(codNatureza.substring(0, 6), true);
					}
				}
			}
			
			// With no naturezas this block does not run, and the report holds only rows already
			// added, which is none, since the account pass also needs naturezas.
			if (mapaResumo.size() > 0) {
				somaGrausSuperioresGeral(mapaResumo, grausSuperiores);
				inserirDadosMapPrincipalGeral(mapaResumo, dadosRelatorio);
			}
		}

		// Rows reach the template in the order they were added: each account's visible rows in
		// nature order, followed by the grand-total rows.
		MultiMapDataSet dataSet = new MultiMapDataSet(dadosRelatorio);

		JasperReport relatorio = ReportUtils.getReport("SCF2401R1.jasper");

		// With quebrarPaginaContaCor set, every template group whose name equals contaCor,
		// ignoring case, starts a new page.
		if(quebrarPaginaContaCor && (relatorio.getGroups() != null) && (relatorio.getGroups().length >= 0)) {
			String grupoContaCor = "contaCor";

			for(int i = 0; i < relatorio.getGroups().length; i++) {
				if(isCancelado()) {
					throw new ThreadCanceladaException();
				}

				if(relatorio.getGroups()[i].getName().equalsIgnoreCase(grupoContaCor)) {
					relatorio.getGroups()[i].setStartNewPage(true);
				}
			}
		}

		// The caller's parameters go to the fill unchanged. The data source also receives the
		// thread control from getControleThread.
		return ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(dataSet, getControleThread()));
	}

	/**
	 * Carrega dados no mapa de resumo
	 * 
	 * @param mapa
	 * @param da
	 * @param codNatureza
	 * @param nomeNatureza
	 * @param valor
	 * @param sdoAnterior
	 * @param sdoPeriodo
	 * @param sdoAtual
	 * @param exibir
	 * @param exibirGrau2
	 * @param exibirGrau4
	 * @param exibirGrau6
	 */
	private void inserirDadosMapResumoContaGeral(MultiMap mapa, Da10 da,
			String codNatureza, String nomeNatureza, Decimal valor,
			Decimal sdoAnterior, Decimal sdoPeriodo, Decimal sdoAtual, boolean exibir,
			boolean exibirGrau2, boolean exibirGrau4, boolean exibirGrau6) {

		// When a level is turned off, a header of length 2, 4 or 6 is never added, so it is never
		// summed or shown. Nine-character details, and headers of any other length, pass all three
		// checks.
		if (!exibirGrau2 && (codNatureza.length() == 2)) {
			return;
		}

		if (!exibirGrau4 && (codNatureza.length() == 4)) {
			return;
		}

		if (!exibirGrau6 && (codNatureza.length() == 6)) {
			return;
		}

		// addRow appends an empty row, and size - 1 is the index of that new row.
		mapa.addRow();

		int i = mapa.size() - 1;

		// A null account marks the grand total, which gets an empty code and the label TOTAL
		// GERAL. Otherwise the label is the account code, a space and the account name.
		mapa.setValueAt(da == null ? "" : da.getDa10codigo(), i, "da10codigo");
		mapa.setValueAt(da == null ? "TOTAL GERAL" : (da.getDa10codigo() + " " + da.getDa10nome()), i, "contaCorrente");
		mapa.setValueAt(codNatureza, i, "ab40codigo");
		mapa.setValueAt(nomeNatureza, i, "ab40nome");
		mapa.setValueAt(valor, i, "valor");
		mapa.setValueAt(sdoAnterior, i, "sdoAnterior");
		mapa.setValueAt(sdoAtual, i, "sdoAtual");
		mapa.setValueAt(sdoPeriodo, i, "sdoPeriodo");
		mapa.setValueAt(exibir, i, "exibir");
	}

	/**
	 * Passa os dados do mapa de resumo para o mapa principal
	 * 
	 * @param mapaResumo
	 * @param dadosRelatorio
	 */
	private void inserirDadosMapPrincipalGeral(MultiMap mapaResumo, MultiMap dadosRelatorio) {
		// Appends after whatever dadosRelatorio already holds, so calls made account by account
		// keep the accounts in order. Rows with exibir false are dropped, and the flag itself is
		// not copied.
		for(int i = 0; i < mapaResumo.size(); i++) {
			if(mapaResumo.getValorBoolean(i, "exibir")) {
				dadosRelatorio.addRow();
				int linha = dadosRelatorio.size()-1;

				dadosRelatorio.setValueAt(mapaResumo.getValorString(i, "da10codigo"), linha, "da10codigo");
				dadosRelatorio.setValueAt(mapaResumo.getValorString(i, "contaCorrente"), linha, "contaCorrente");
				dadosRelatorio.setValueAt(mapaResumo.getValorString(i, "ab40codigo"), linha, "ab40codigo");
				dadosRelatorio.setValueAt(mapaResumo.getValorString(i, "ab40nome"), linha, "ab40nome");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(i, "valor"), linha, "valor");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(i, "sdoAnterior"), linha, "sdoAnterior");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(i, "sdoAtual"), linha, "sdoAtual");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(i, "sdoPeriodo"), linha, "sdoPeriodo");
			}
		}
	}

	/**
	 * Soma os graus superiores inseridos no mapa de resumo
	 * 
	 * @param mapaResumo
	 * @param grausSuperiores
	 */
	private void somaGrausSuperioresGeral(MultiMap mapaResumo, Map<String, Boolean> grausSuperiores) {		
		super.setMensagem("Calculando total dos graus superiores das naturezas");

		// mapaResumoRef is the same map, not a copy. A header value written earlier in this loop
		// is therefore seen by the sums of later headers.
		MultiMap mapaResumoRef = mapaResumo;

		for (int i = 0; i < mapaResumo.size(); i++) {

			// A header sums the valor of every row whose code begins with the header code: itself,
			// its sub-headers and its details. Example: 12 adds 1234, 123456 and the 12xxxxxxx
			// details; details of 30 and -10 give 20 while the sub-headers still hold zero.
			Decimal somaGrau = new Decimal(0);
			String codNatureza = mapaResumo.getValorString(i, "ab40codigo");
			
			if (codNatureza != null) {
				int tamanho = codNatureza.length();
				
				if (tamanho < 9) {
					
					// Checking for null first avoids unboxing a missing entry. A header with no
					// mark keeps value zero and exibir false, so the copy drops it.
					if (grausSuperiores.get(codNatureza) != null && grausSuperiores.get(codNatureza)) {
						
						for (int j = 0; j < mapaResumoRef.size(); j++) {
							if ((mapaResumoRef.getValorString(j, "ab40codigo") != null)	&& 
									(mapaResumoRef.getValorString(j, "ab40codigo").length() >= tamanho)	&&
									(codNatureza.equals(mapaResumoRef.getValorString(j, "ab40codigo").substring(0, tamanho)))) {
								
								somaGrau = somaGrau.sum(mapaResumoRef.getValorDecimal(j, "valor"));
							}					
						}
						
						mapaResumo.setValueAt(somaGrau, i, "valor");
						// The guard above has already proved the mark is true, so this sets exibir
						// to true.
						mapaResumo.setValueAt((grausSuperiores.get(codNatureza) == null)
								? false : grausSuperiores.get(codNatureza), i, "exibir");
					}
				}
			}
		}
	}

	/**
	 * Metodo que imprime o resumo anual de naturezas por contas correntes.
	 * 
	 * @param filtroNaturezas
	 * @param filtroContas
	 * @param filtroLancamentos
	 * @param ano
	 * @param somenteContaCorrente
	 * @param exibirGrau2
	 * @param exibirGrau4
	 * @param exibirGrau6
	 * @param quebrarPaginaContaCor
	 * @param parametros
	 * @return JasperPrint
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public JasperPrint getResumoAnual(ParametrosWhere filtroNaturezas, ParametrosWhere filtroContas, 
		ParametrosWhere filtroLancamentos, Integer ano,	boolean somenteContaCorrente, 
		boolean exibirGrau2, boolean exibirGrau4, boolean exibirGrau6, boolean quebrarPaginaContaCor, 
		Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		
		// Builds the yearly report by querying the same sums for each of the twelve months instead
		// of one date window.
		super.setMensagem("Compondo dados para o relat\u00F3rio");

		// Adds columns for the twelve months, a total and a media. mapaResumo here is a
		// MultiKeyMap keyed by account code, a slash and nature code, so every account and the
		// grand total share one map until the end.
		MultiMap dadosRelatorio = new MultiMap("da10codigo, contaCorrente, ab40codigo, ab40nome, sdoAnterior, sdoAtual, "+
				"sdoPeriodo, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez, total, media");
		MultiKeyMap mapaResumo  = new MultiKeyMap("da10codigo, contaCorrente, ab40codigo, ab40nome, sdoAnterior, sdoAtual, "+
				"sdoPeriodo, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez, total, media, exibir");
		
		ListResultSet naturezas = ab40Dao.findCodigoNomeBetweenCodigo(filtroNaturezas);
		List idsNaturezas = ab40Dao.findIdsNatBetweenCodFamilia(filtroNaturezas);

		// These calendars are reused across iterations. They start at the current date and time,
		// and later only their year, month and day are set, so the time of day stays at creation
		// time.
		Calendar calendarioInicio = new GregorianCalendar();
		Calendar calendarioFimAno = new GregorianCalendar();
		Calendar calendarioMesInicio = new GregorianCalendar();
		Calendar calendarioMesFim = new GregorianCalendar();
		
		List idsContasComMovimento = new ArrayList();
		Map graus = new HashMap();
		// Keyed like the rows of mapaResumo, so each account and the grand total keep their own prefixes.
		Map grausContas = new HashMap();
		// Maps the month number from 1 to 12 to the net value for the nature being processed. It
		// is read by the any-month-non-zero test and by the insert call.
		Map mapaMes = new HashMap();
		
		Decimal sdoAnterior = new Decimal(0);
		Decimal sdoAtual = new Decimal(0);
		Decimal sdoPeriodo = new Decimal(0);

		List contas = da10Dao.findByContasBetweenCodigo(filtroContas);

		if (contas != null && contas.size() > 0) {
			
			for (Da10 da : (List<Da10>) contas) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Compondo dados para a conta corrente: " + da.getDa10codigo());

				// The year window runs from January 1 to the last day of December. The day count
				// is read from calendarioInicio, which is in January, and January and December
				// both have 31 days.
				calendarioInicio.set(Calendar.YEAR, ano);
				calendarioInicio.set(Calendar.MONTH, Calendar.JANUARY);
				calendarioInicio.set(Calendar.DAY_OF_MONTH, 1);

				calendarioFimAno.set(Calendar.YEAR, ano);
				calendarioFimAno.set(Calendar.MONTH, Calendar.DECEMBER);
				calendarioFimAno.set(Calendar.DAY_OF_MONTH, calendarioInicio.getActualMaximum(Calendar.DAY_OF_MONTH));

				// Faz o saldo anterior
				sdoAnterior = da101Dao.findSaldosByCtaCAndMenorData(da.getDa10id(), 1, ano);
				// The opening balance is taken at month 1 of ano, so sdoAtual starts the year
				// there.
				sdoAtual = sdoAnterior;
				sdoPeriodo = new Decimal(0);
								
				// The movement test covers the whole year. An account with no entries in any month
				// is skipped and left out of the grand total.
				Decimal somaPos = da1111Dao.findSomaLctosByCodNaturezaAndCtaC(idsNaturezas, filtroLancamentos, 
						null, da.getDa10id(), calendarioInicio.getTime(), calendarioFimAno.getTime(), true);
				Decimal somaNeg = da1111Dao.findSomaLctosByCodNaturezaAndCtaC(idsNaturezas, filtroLancamentos, 
						null, da.getDa10id(), calendarioInicio.getTime(), calendarioFimAno.getTime(), false);

				if (somaPos.equals(0.0) && somaNeg.equals(0.0)) {
					continue;
				}

				idsContasComMovimento.add(da.getDa10id());

				// When somenteContaCorrente is set, accounts count for the grand total but get no
				// rows of their own.
				if (!somenteContaCorrente) {

					if (naturezas != null && naturezas.size() > 0) {
						graus.clear();
						
						for (int i = 0; i < naturezas.size(); i++) {
							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}
							
							super.setMensagem("Compondo dados para a natureza: " + naturezas.getString(i, "ab40codigo"));
							
							// Cleared before each nature so that no values remain from the
							// previous one.
							mapaMes.clear();

							String codNatureza = naturezas.getString(i, "ab40codigo");

							// Header rows get twelve zero months, a zero total and media, and
							// exibir false. somaGrausSuperioresAnual fills them later if a detail
							// row is found beneath them.
							if (codNatureza.length() < 9) {
								inserirDadosMapAnual(mapaResumo, da, codNatureza, naturezas.getString(i, "ab40nome"), 
										sdoAnterior, sdoPeriodo, sdoAtual,	
										new Decimal(0),  new Decimal(0),  new Decimal(0),	new Decimal(0),	
										new Decimal(0),  new Decimal(0),  new Decimal(0),  new Decimal(0),	
										new Decimal(0),  new Decimal(0),  new Decimal(0),  new Decimal(0), 
										new Decimal(0), new Decimal(0), false, exibirGrau2, exibirGrau4, exibirGrau6);
							} else {							
								Decimal somaNatPos;
								Decimal somaNatNeg;
								Decimal valorMes;
								Decimal totalNatureza = new Decimal(0);								
	
								// Each month is queried as its own window from the first day to
								// the last. Example: mes 2 in a non-leap year covers February 1 to
								// February 28. The net value is stored under its month number.
								for (int mes = 1; mes <= 12; mes++) {
									if (isCancelado()) {
										throw new ThreadCanceladaException();
									}
			
									super.setMensagem("Compondo dados para a natureza " + codNatureza + " referente ao mês " + mes);
			
									// MONTH is zero-based, hence mes - 1. The last day is read
									// from calendarioMesInicio after its year and month are set,
									// so it matches the current month.
									calendarioMesInicio.set(Calendar.YEAR, ano);
									calendarioMesInicio.set(Calendar.MONTH, mes - 1);
									calendarioMesInicio.set(Calendar.DAY_OF_MONTH, 1);
			
									calendarioMesFim.set(Calendar.YEAR, ano);
									calendarioMesFim.set(Calendar.MONTH, mes - 1);
									calendarioMesFim.set(Calendar.DAY_OF_MONTH, calendarioMesInicio.getActualMaximum(Calendar.DAY_OF_MONTH));
									
									somaNatPos = da1111Dao.findSomaLctosByCodNaturezaAndCtaC(idsNaturezas, filtroLancamentos, 
											codNatureza,	da.getDa10id(), calendarioMesInicio.getTime(), calendarioMesFim.getTime(), true);
									somaNatNeg = da1111Dao.findSomaLctosByCodNaturezaAndCtaC(idsNaturezas, filtroLancamentos, 
											codNatureza, da.getDa10id(), calendarioMesInicio.getTime(),	calendarioMesFim.getTime(), false);
									valorMes = somaNatPos.subtract(somaNatNeg);
									
									mapaMes.put(mes, valorMes);
									totalNatureza = totalNatureza.sum(valorMes);
									// sdoAtual runs on across months and across natures.
									// sdoPeriodo is only computed when a row is inserted.
									sdoAtual = sdoAtual.sum(valorMes);
								}

								// A row is inserted only when at least one of the twelve months is
								// non-zero. A nature whose entries cancel out within each month
								// produces no row.
								if (mapaMes.size() > 0 &&	
										(((Decimal) (mapaMes.get(1))).compareTo(0.0) != 0 ||
												((Decimal) (mapaMes.get(2))).compareTo(0.0) != 0 ||
												((Decimal) (mapaMes.get(3))).compareTo(0.0) != 0 ||
												((Decimal) (mapaMes.get(4))).compareTo(0.0) != 0 ||
												((Decimal) (mapaMes.get(5))).compareTo(0.0) != 0 ||
												((Decimal) (mapaMes.get(6))).compareTo(0.0) != 0 ||
												((Decimal) (mapaMes.get(7))).compareTo(0.0) != 0 ||
												((Decimal) (mapaMes.get(8))).compareTo(0.0) != 0 ||
												((Decimal) (mapaMes.get(9))).compareTo(0.0) != 0 ||
												((Decimal) (mapaMes.get(10))).compareTo(0.0) != 0 ||
												((Decimal) (mapaMes.get(11))).compareTo(0.0) != 0 ||
												((Decimal) (mapaMes.get(12))).compareTo(0.0) != 0)) {
	
									sdoPeriodo = sdoAtual.subtract(sdoAnterior);
									
									// media is the year total divided by 12 with Scale.ROUND_2, so
									// a total of 120 gives 10.
									inserirDadosMapAnual(mapaResumo, da, codNatureza, naturezas.getString(i, "ab40nome"), 
											sdoAnterior, sdoPeriodo, 
											sdoAtual,	(Decimal) mapaMes.get(1), (Decimal) mapaMes.get(2), 
											(Decimal) mapaMes.get(3), (Decimal) mapaMes.get(4), (Decimal) mapaMes.get(5), 
											(Decimal) mapaMes.get(6), (Decimal) mapaMes.get(7), (Decimal) mapaMes.get(8), 
											(Decimal) mapaMes.get(9), (Decimal) mapaMes.get(10), (Decimal) mapaMes.get(11),
											(Decimal) mapaMes.get(12), totalNatureza, totalNatureza.divide(12.0, Scale.ROUND_2), 
											true,	exibirGrau2, exibirGrau4, exibirGrau6);
																
									graus.put(codNatureza.substring(0, 2), true);
									graus.put(codNatureza.substring(0, 4), true);
									// grausContas keys repeat the row key, account code, slash and
									// prefix. This lets somaGrausSuperioresAnual fill only this
									// account's headers.
									grausContas.put(da.getDa10codigo() + "/" + codNatureza.substring(0, 2), true);
									grausContas.put(da.getDa10codigo() + "/" + codNatureza.substring(0, 4), true);
									grausContas.put(da.getDa10codigo() + "/" + codNatureza.substring(0, 6), true);
									graus.put(codNatureza.substring(0, 6), true);										
								}
							}
						}
					}
				}
			}
		}

		Decimal somaNatPos;
		Decimal somaNatNeg;
		Decimal valorMes;

		// mapaResumo is not reset, so the grand-total rows join the account rows in the same map
		// under keys that begin null/.
		sdoAnterior = new Decimal(0);
		sdoAtual = new Decimal(0);
		sdoPeriodo = new Decimal(0);
		graus.clear();

		if (naturezas != null && naturezas.size() > 0) {		
			// Faz o saldo anterior - Para totalizar todos os saldos anteriores das contas correntes
			sdoAnterior = da101Dao.findSaldosByAllContasComSdosDisponiveisCorAndMenorData(1, ano, filtroContas);
			// The combined opening balance for the account filter at January of ano starts the
			// running balance for the grand total.
			sdoAtual = sdoAnterior;

			for (int i = 0; i < naturezas.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Compondo total geral para a natureza: " + naturezas.getString(i, "ab40codigo"));

				String codNatureza = naturezas.getString(i, "ab40codigo");

				if (codNatureza.length() < 9) {
					inserirDadosMapAnual(mapaResumo, null, codNatureza, naturezas.getString(i, "ab40nome"),	
							sdoAnterior, sdoPeriodo, sdoAtual,	
							new Decimal(0),  new Decimal(0),  new Decimal(0),	new Decimal(0),	
							new Decimal(0),  new Decimal(0),  new Decimal(0), new Decimal(0), 
							new Decimal(0),  new Decimal(0),  new Decimal(0), new Decimal(0), 
							new Decimal(0), new Decimal(0), false, exibirGrau2, exibirGrau4, exibirGrau6);
				} else {
					Decimal totalNatGeral = new Decimal(0);
					
					// mapaMes is not cleared here, but months 1 to 12 are all overwritten before
					// they are read.
					for (int mes = 1; mes <= 12; mes++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						super.setMensagem("Compondo dados para Total Geral da natureza " + codNatureza + " referente ao mês: " + mes);

						calendarioMesInicio.set(Calendar.YEAR, ano);
						calendarioMesInicio.set(Calendar.MONTH,	mes - 1);
						calendarioMesInicio.set(Calendar.DAY_OF_MONTH, 1);

						calendarioMesFim.set(Calendar.YEAR, ano);
						calendarioMesFim.set(Calendar.MONTH, mes - 1);
						calendarioMesFim.set(Calendar.DAY_OF_MONTH, calendarioMesInicio.getActualMaximum(Calendar.DAY_OF_MONTH));

						// Soma todos os lctos para esta natureza com as contas correntes que tem movimento
						somaNatPos = da1111Dao.findSomaLctosByCodNaturezaAndCodLctosAndContasC(idsNaturezas, 
								filtroLancamentos, codNatureza, idsContasComMovimento, calendarioMesInicio.getTime(),
								calendarioMesFim.getTime(), true);
						somaNatNeg = da1111Dao.findSomaLctosByCodNaturezaAndCodLctosAndContasC(idsNaturezas, 
								filtroLancamentos, codNatureza, idsContasComMovimento, calendarioMesInicio.getTime(), 
								calendarioMesFim.getTime(), false);
						// Sums come only from the accounts in idsContasComMovimento, which was
						// filled during the account pass.
						valorMes = somaNatPos.subtract(somaNatNeg);

						mapaMes.put(mes, valorMes);
						totalNatGeral = totalNatGeral.sum(valorMes);
						sdoAtual = sdoAtual.sum(valorMes);							
					}

					if (mapaMes.size() > 0 &&	
							(((Decimal) (mapaMes.get(1))).compareTo(0.0) != 0 ||
									((Decimal) (mapaMes.get(2))).compareTo(0.0) != 0 ||
									((Decimal) (mapaMes.get(3))).compareTo(0.0) != 0 ||
									((Decimal) (mapaMes.get(4))).compareTo(0.0) != 0 ||
									((Decimal) (mapaMes.get(5))).compareTo(0.0) != 0 ||
									((Decimal) (mapaMes.get(6))).compareTo(0.0) != 0 ||
									((Decimal) (mapaMes.get(7))).compareTo(0.0) != 0 ||
									((Decimal) (mapaMes.get(8))).compareTo(0.0) != 0 ||
									((Decimal) (mapaMes.get(9))).compareTo(0.0) != 0 ||
									((Decimal) (mapaMes.get(10))).compareTo(0.0) != 0 ||
									((Decimal) (mapaMes.get(11))).compareTo(0.0) != 0 ||
									((Decimal) (mapaMes.get(12))).compareTo(0.0) != 0)) {
						
						sdoPeriodo = sdoAtual.subtract(sdoAnterior);

						inserirDadosMapAnual(mapaResumo, null, codNatureza, naturezas.getString(i, "ab40nome"), 
								sdoAnterior, sdoPeriodo, 
								sdoAtual,	(Decimal) mapaMes.get(1), (Decimal) mapaMes.get(2), 
								(Decimal) mapaMes.get(3), (Decimal) mapaMes.get(4), (Decimal) mapaMes.get(5), 
								(Decimal) mapaMes.get(6), (Decimal) mapaMes.get(7), (Decimal) mapaMes.get(8), 
								(Decimal) mapaMes.get(9), (Decimal) mapaMes.get(10), (Decimal) mapaMes.get(11),
								(Decimal) mapaMes.get(12), totalNatGeral, totalNatGeral.divide(12.0, Scale.ROUND_2),
								true, exibirGrau2, exibirGrau4, exibirGrau6);
						
						graus.put(codNatureza.substring(0, 2), true);
						graus.put(codNatureza.substring(0, 4), true);
						// null/ matches the key that inserirDadosMapAnual builds for a null
						// account, because concatenating a null String yields the text null.
						grausContas.put("null/" + codNatureza.substring(0, 2), true);
						grausContas.put("null/" + codNatureza.substring(0, 4), true);
						grausContas.put("null/" + codNatureza.substring(0, 6), true);
						graus.put(codNatureza.substring(0, 6), true);						
					}
				}
			}

			// Summing and copying run once, after every account and the grand total are in the
			// map. Both sit inside the naturezas check, so with no natures the report is empty.
			if (mapaResumo.size() > 0) {
				somaGrausSuperioresAnual(mapaResumo, grausContas);
				inserirDadosMapPrincipalAnual(mapaResumo, dadosRelatorio);
			}
		}

		MultiMapDataSet dataSet = new MultiMapDataSet(dadosRelatorio);
		JasperReport relatorio = ReportUtils.getReport("SCF2401R2.jasper");
		
		// Same page-break rule as the period report: every group named contaCor, ignoring case,
		// starts a new page.
		if (quebrarPaginaContaCor && (relatorio.getGroups() != null) && (relatorio.getGroups().length >= 0)) {
			String grupoContaCor = "contaCor";

			for (int i = 0; i < relatorio.getGroups().length; i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				if (relatorio.getGroups()[i].getName().equalsIgnoreCase(grupoContaCor)) {
					relatorio.getGroups()[i].setStartNewPage(true);
				}
			}
		}

		return ReportUtils.fillReport(relatorio, parametros, 
				new MultitecDataSource(dataSet, getControleThread()));
	}

	/**
	 * Carrega dados no mapa de resumo
	 * 
	 * @param mapaAnual
	 * @param da
	 * @param codNatureza
	 * @param nomeNatureza
	 * @param sdoAnterior
	 * @param sdoPeriodo
	 * @param sdoAtual
	 * @param jan
	 * @param fev
	 * @param mar
	 * @param abr
	 * @param mai
	 * @param jun
	 * @param jul
	 * @param ago
	 * @param set
	 * @param out
	 * @param nov
	 * @param dez
	 * @param total
	 * @param media
	 * @param exibir
	 * @param exibirGrau2
	 * @param exibirGrau4
	 * @param exibirGrau6
	 */
	private void inserirDadosMapAnual(MultiKeyMap mapaAnual, Da10 da, String codNatureza,
			String nomeNatureza, Decimal sdoAnterior, Decimal sdoPeriodo, Decimal sdoAtual, Decimal jan,
			Decimal fev, Decimal mar, Decimal abr, Decimal mai, Decimal jun, Decimal jul, Decimal ago,
			Decimal set, Decimal out, Decimal nov, Decimal dez, Decimal total, Decimal media,
			boolean exibir, boolean exibirGrau2, boolean exibirGrau4, boolean exibirGrau6) {
		
		// Turning off a level keeps headers of that length out of the map, so they are neither
		// summed nor shown.
		if (!exibirGrau2 && (codNatureza.length() == 2)) {
			return;
		}

		if (!exibirGrau4 && (codNatureza.length() == 4)) {
			return;
		}

		if (!exibirGrau6 && (codNatureza.length() == 6)) {
			return;
		}
				
		String codConta = da == null ? null : da.getDa10codigo();
		// One entry per account and nature. For the grand total codConta is null, and the key
		// begins null/.
		String chave = codConta + "/" + codNatureza;
		
		// The grand total stores a null code here, while the period report stores an empty string.
		mapaAnual.put(chave, "da10codigo", da == null ? null : da.getDa10codigo());
		mapaAnual.put(chave, "contaCorrente", da == null ? "TOTAL GERAL" : (da.getDa10codigo() + " " + da.getDa10nome()));
		mapaAnual.put(chave, "ab40codigo", codNatureza);
		mapaAnual.put(chave, "ab40nome", nomeNatureza);
		mapaAnual.put(chave, "sdoAnterior", sdoAnterior);
		mapaAnual.put(chave, "sdoAtual", sdoAtual);
		mapaAnual.put(chave, "sdoPeriodo", sdoPeriodo);
		
		mapaAnual.put(chave, "jan", jan);
		mapaAnual.put(chave, "fev", fev);
		mapaAnual.put(chave, "mar", mar);
		mapaAnual.put(chave, "abr", abr);
		mapaAnual.put(chave, "mai", mai);
		mapaAnual.put(chave, "jun", jun);
		mapaAnual.put(chave, "jul", jul);
		mapaAnual.put(chave, "ago", ago);
		mapaAnual.put(chave, "set", set);
		mapaAnual.put(chave, "out", out);
		mapaAnual.put(chave, "nov", nov);
		mapaAnual.put(chave, "dez", dez);
		
		mapaAnual.put(chave, "total", total);
		mapaAnual.put(chave, "media", media);
				
		mapaAnual.put(chave, "exibir", exibir);
	}

	/**
	 * Passa os dados do mapa de resumo para o mapa principal
	 * 
	 * @param mapaResumo
	 * @param dadosRelatorio
	 */
	private void inserirDadosMapPrincipalAnual(MultiKeyMap mapaResumo,	MultiMap dadosRelatorio) {
		
		// TreeSet orders the String keys, so rows come out grouped by account. Within an account,
		// a header sorts just before the longer codes that begin with it, for example X/12,
		// X/1234, X/123456789. The grand-total keys sort among the account codes as null/.
		TreeSet chaves = new TreeSet();
		chaves.addAll(mapaResumo.keySet());
		
		for (Object chave : chaves) {
			// Only rows flagged exibir are copied. Each copied row gets its fields and all twelve
			// months, total and media.
			if (mapaResumo.getValorBoolean(chave, "exibir")) {
				dadosRelatorio.addRow();
				int linha = dadosRelatorio.size()-1;

				dadosRelatorio.setValueAt(mapaResumo.getValorString(chave, "da10codigo"), linha, "da10codigo");
				dadosRelatorio.setValueAt(mapaResumo.getValorString(chave, "contaCorrente"), linha, "contaCorrente");
				dadosRelatorio.setValueAt(mapaResumo.getValorString(chave, "ab40codigo"), linha, "ab40codigo");
				dadosRelatorio.setValueAt(mapaResumo.getValorString(chave, "ab40nome"), linha, "ab40nome");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "sdoAnterior"), linha, "sdoAnterior");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "sdoAtual"), linha, "sdoAtual");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "sdoPeriodo"), linha, "sdoPeriodo");
				
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "jan"), linha, "jan");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "fev"), linha, "fev");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "mar"), linha, "mar");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "abr"), linha, "abr");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "mai"), linha, "mai");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "jun"), linha, "jun");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "jul"), linha, "jul");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "ago"), linha, "ago");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "set"), linha, "set");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "out"), linha, "out");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "nov"), linha, "nov");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "dez"), linha, "dez");
				
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "total"), linha, "total");
				dadosRelatorio.setValueAt(mapaResumo.getValorDecimal(chave, "media"), linha, "media");
			}
		}		
	}

	/**
	 * Soma os graus superiores inseridos no mapa de resumo
	 * 
	 * @param mapaAnual
	 * @param graus
	 */
	private void somaGrausSuperioresAnual(MultiKeyMap mapaAnual,	Map<String, Boolean> graus) {
		super.setMensagem("Calculando total dos graus superiores das naturezas");

		// mapaResumoRef is the same map, so headers updated earlier in the loop are visible to
		// later sums.
		MultiKeyMap mapaResumoRef = mapaAnual;
		// Because the keys are visited in sorted order, a header comes before its own sub-headers.
		// When a parent sums its rows, those sub-headers still hold zero months, so only details
		// add to the parent.
		TreeSet chaves = new TreeSet();
		
		chaves.addAll(mapaAnual.keySet());
		
		for (Object chave : chaves) {
			String codNatureza = mapaAnual.getValorString(chave, "ab40codigo");
			// Rows are matched on the display label, not the code. Every account row shares its
			// account's label, and every grand-total row shares TOTAL GERAL.
			String codConta = mapaAnual.getValorString(chave, "contaCorrente");
			Map mapaMes = new HashMap();
			
			if (codNatureza != null) {
				int tamanho = codNatureza.length();
				
				if (tamanho < 9) {
					// Headers whose key is not in graus keep their zero months and exibir
					// false, so they are dropped when the rows are copied out.
					if (graus.get(chave) != null && graus.get(chave)) {
						
						// For each month, sums that month's column over the rows with the same
						// label whose code begins with the header code. The column name comes from
						// getMes.
						for (int mes = 1; mes <= 12; mes++) {
							Decimal somaMes = new Decimal(0);
							
							for (Object chaveLinha : mapaResumoRef.keySet()) {
								if (codConta.equals(mapaResumoRef.getValorString(chaveLinha, "contaCorrente")) && 
										(mapaResumoRef.getValorString(chaveLinha, "ab40codigo") != null) && 
										(mapaResumoRef.getValorString(chaveLinha, "ab40codigo").length() >= tamanho) && 
										codNatureza.equals(mapaResumoRef.getValorString(chaveLinha, "ab40codigo").substring(0, tamanho))) {
									somaMes = somaMes.sum(mapaResumoRef.getValorDecimal(chaveLinha, getMes(mes)));
								}										
							}
							
							mapaMes.put(mes, somaMes);
						}
						
						mapaAnual.put(chave, "jan", mapaMes.get(1));
						mapaAnual.put(chave, "fev", mapaMes.get(2));
						mapaAnual.put(chave, "mar", mapaMes.get(3));
						mapaAnual.put(chave, "abr", mapaMes.get(4));
						mapaAnual.put(chave, "mai", mapaMes.get(5));
						mapaAnual.put(chave, "jun", mapaMes.get(6));
						mapaAnual.put(chave, "jul", mapaMes.get(7));
						mapaAnual.put(chave, "ago", mapaMes.get(8));
						mapaAnual.put(chave, "set", mapaMes.get(9));
						mapaAnual.put(chave, "out", mapaMes.get(10));
						mapaAnual.put(chave, "nov", mapaMes.get(11));
						mapaAnual.put(chave, "dez", mapaMes.get(12));
						
						// The total is rebuilt from the twelve monthly sums and media is the total
						// divided by 12. The header's balance columns keep the values they had
						// when it was inserted.
						Decimal totalAnual = ((Decimal) mapaMes.get(1)).sum((Decimal) mapaMes.get(2)).sum((Decimal) mapaMes.get(3)).sum((Decimal) mapaMes.get(4)).
								sum((Decimal) mapaMes.get(5)).sum((Decimal) mapaMes.get(6)).sum((Decimal) mapaMes.get(7)).sum((Decimal) mapaMes.get(8)).
								sum((Decimal) mapaMes.get(9)).sum((Decimal) mapaMes.get(10)).sum((Decimal) mapaMes.get(11)).sum((Decimal) mapaMes.get(12));
						
						mapaAnual.put(chave, "total", totalAnual);
						mapaAnual.put(chave, "media", totalAnual.divide(12.0, Scale.ROUND_2));
						// The guard above has already proved the mark is true, so the header is
						// shown.
						mapaAnual.put(chave, "exibir", true);
					}
				}
			}
		}
	}

	/**
	 * Retorna o nome do mês referente ao parametro informado
	 * 
	 * @param numero
	 * @return abreviatura do mês, ou vazio se o número for inválido
	 */
	private String getMes(int numero) {
		// Maps 1 to 12 to the month column names used in both maps. Only somaGrausSuperioresAnual
		// calls it, and it passes 1 to 12 only.
		String nomeMes = "";
		
		switch (numero) {
		case 1:
			nomeMes = "jan";
			break;
		case 2:
			nomeMes = "fev";
			break;
		case 3:
			nomeMes = "mar";
			break;
		case 4:
			nomeMes = "abr";
			break;
		case 5:
			nomeMes = "mai";
			break;
		case 6:
			nomeMes = "jun";
			break;
		case 7:
			nomeMes = "jul";
			break;
		case 8:
			nomeMes = "ago";
			break;
		case 9:
			nomeMes = "set";
			break;
		case 10:
			nomeMes = "out";
			break;
		case 11:
			nomeMes = "nov";
			break;
		case 12:
			nomeMes = "dez";
			break;
		}

		return nomeMes;
	}
}
