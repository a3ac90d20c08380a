/*
 * Generates fixed-width text files for a chosen period, one or two files per enabled section:
 * accounting entries, monthly account balances, payables and receivables, document headers with
 * their items (own issue, third-party issue and services), export and import records, stock
 * movements, people, chart of accounts, operation natures and items. gerarIn86 checks the target
 * directory, widens the dates to whole months and calls each enabled generator in a fixed order.
 * The financial and document generators record every entity and item they touch in two shared
 * MultiKeyMaps. The people and items files are written last from those maps, so they list only
 * what earlier sections referenced. Most generators page through DAO queries until an empty page
 * comes back, and money and quantity values pass through formatarValor as unsigned integers with
 * implied decimals.
 */
package sam.business.sgt;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import sam.business.cgs.Ab50BO;
import sam.business.scf.SCFBO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.scf.Da02DAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.sgc.Eb04DAO;
import sam.dao.srf.Ea0124DAO;
import sam.dao.srf.Ea0125DAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa80;
import sam.vo.cadastro.Aa85;
import cadastro.Ab19;
import cadastro.Ab21;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.sce.Bc02;
import sam.vo.scf.Da02;
import sam.vo.sgc.Eb02;
import sam.vo.sgc.Eb04;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0124;
import sam.vo.srf.Ea0125;
import sam.vo.srf.Ea013;

/**
 * Inherits setMensagem from ProcessoMultitec, which every generator calls to report progress
 * before and during its loops.
 */
public class SGT3501BO extends ProcessoMultitec {

	/**
	 * ab01Dao must stay declared above the campo fields, because their initializers call
	 * numeroCampoValor, which reads it, and Java runs field initializers in textual order.
	 */
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
	private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
	private Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	private Ea0124DAO ea0124Dao = RootDAO.factory.getEa0124DAO();
	private Ea0125DAO ea0125Dao = RootDAO.factory.getEa0125DAO();
	private Eb02DAO eb02Dao = RootDAO.factory.getEb02DAO();
	private Eb04DAO eb04Dao = RootDAO.factory.getEb04DAO();
	private SCFBO scfbo = ProcessoMultitec.factory.getSCFBO();
	/**
	 * Single formatter shared by every date column: day, month and four-digit year with no
	 * separators, so each date takes exactly eight characters.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");

	/**
	 * Field numbers passed to getValor on documents and items, read from parameters of group
	 * "CAS". A null means the parameter is absent, and every column fed by that field is then
	 * written as 0.
	 */
	private Integer campoDocTotal = numeroCampoValor("CAMPODOCTOTAL");
	private Integer campoDocUnit = numeroCampoValor("CAMPODOCUNIT");
	private Integer campoDocQtde = numeroCampoValor("CAMPODOCQTDE");
	private Integer campoDesconto = numeroCampoValor("CAMPODESCONTO");
	private Integer campoFrete = numeroCampoValor("CAMPOFRETE");
	private Integer campoSeguro = numeroCampoValor("CAMPOSEGURO");
	private Integer campoOutras = numeroCampoValor("CAMPOOUTRAS");
	/**
	 * This field and the other uninitialized campo fields below are filled by the constructor,
	 * whose body runs after all field initializers, so ab01Dao is already set when it does.
	 */
	private Integer campoTxIpi;
	private Integer campoBcIpi = numeroCampoValor("CAMPOBCIPI");
	private Integer campoIpi;
	private Integer campoTxIcms;
	private Integer campoBcIcms;
	private Integer campoIcms;
	private Integer campoBcIcmsSt;
	private Integer campoIcmsSt;
	private Integer campoTotalGeral;
	private Integer campoVolume;
	private Integer campoPesoLiq;
	private Integer campoPesoBruto;
	private Integer campoTxIr;
	private Integer campoBcIr;
	private Integer campoIr;
	private Integer campoTxIss;
	private Integer campoBcIss;
	private Integer campoIss;

	/**
	 * Loads the remaining field numbers the same way as the initialized fields above; any of them
	 * may stay null.
	 */
	public SGT3501BO() {
		campoTxIpi = numeroCampoValor("CAMPOTXIPI");
		campoIpi = numeroCampoValor("CAMPOIPI");
		campoTxIcms = numeroCampoValor("CAMPOTXICMS");
		campoBcIcms = numeroCampoValor("CAMPOBCICMS");
		campoIcms = numeroCampoValor("CAMPOICMS");
		campoBcIcmsSt = numeroCampoValor("CAMPOBCICMSST");
		campoIcmsSt = numeroCampoValor("CAMPOICMSST");
		campoTotalGeral = numeroCampoValor("CAMPOTOTALGERAL");
		campoVolume = numeroCampoValor("CAMPOVOLUME");
		campoPesoLiq = numeroCampoValor("CAMPOPESOLIQ");
		campoPesoBruto = numeroCampoValor("CAMPOPESOBRUTO");
		campoTxIr = numeroCampoValor("CAMPOTXIR");
		campoBcIr = numeroCampoValor("CAMPOBCIR");
		campoIr = numeroCampoValor("CAMPOIR");
		campoTxIss = numeroCampoValor("CAMPOTXISS");
		campoBcIss = numeroCampoValor("CAMPOBCISS");
		campoIss = numeroCampoValor("CAMPOISS");
	}

	/**
	 * Each boolean enables one section, and the sections run in the order below whatever flags are
	 * set. An exception from any section propagates and stops the later ones, while files already
	 * closed by earlier sections stay on disk.
	 */
	public void gerarIn86(String diretorio, Date inicio, Date fim, boolean lctos, boolean saldos, boolean contasPagar,
			boolean contasReceber, boolean mestreEmisPropria, boolean mestreEmisTerc, boolean mestreServico,
			boolean exportacao, boolean importacao, boolean estoque, boolean pessoas, boolean planoContas,
			boolean natureza, boolean itens) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			// A null directory is rejected before any File is built; a path that is not a
			// directory is rejected next.
			if (diretorio == null)
				throw new ValidacaoException("É necessário informar o diretório.");
			File file = new File(diretorio);
			if (!file.isDirectory())
				throw new ValidacaoException("Diretório informado não é um diretório válido.");
			if (!file.exists())
				throw new ValidacaoException("Diretório inexistente.");
			// With the separator appended, every generator builds its file path by plain
			// concatenation of the file name.
			diretorio += File.separator;
			// Shared collectors keyed by entity or item id: mapItens is filled by the three item
			// generators through comporItens, and mapEntidades by the financial and document
			// generators through comporEntidades. The column names given here must match the names
			// read back by gerarItens and gerarPessoas.
			MultiKeyMap mapItens = new MultiKeyMap("codigo, descr, du");
			MultiKeyMap mapEntidades = new MultiKeyMap(
					"codigo, ni, ie, im, nome, endereco, bairro, municipio, uf, pais, cep, du");
			// The period is widened to whole months: inicio moves to day 1 of its month and fim to
			// that month's last day (28 to 31). A range from the 15th of one month to the 10th of
			// a later month becomes day 1 of the first month through the end of the second.
			Calendar calInicio = new GregorianCalendar();
			calInicio.setTime(inicio);
			calInicio.set(Calendar.DATE, 1);
			Calendar calFim = new GregorianCalendar();
			calFim.setTime(fim);
			calFim.set(Calendar.DATE, calFim.getActualMaximum(Calendar.DATE));
			// concatenarMps is true only when parameter CONCATENARMPS of group SGT exists and its
			// integer value is non-zero. It is passed on as incluirCodigo to comporCodigoItem, so
			// it changes every item code written in all item, stock and items files.
			boolean concatenarMps = false;
			Decimal valor = ab01Dao.findOneDecimalByCcp("CONCATENARMPS", "SGT");
			if (valor != null)
				concatenarMps = valor.intValue() != 0;
			// One Ab50BO instance serves all item-code generation, so codes in the document files
			// and in the items file are built the same way.
			Ab50BO ab50BO = ProcessoMultitec.factory.getAb50BO();
			if (lctos)
				gerarLctosContabeis(diretorio, calInicio.getTime(), calFim.getTime());
			if (saldos) {
				// The CTAPROVISORIA account of group SGC is handed to the balance query, which
				// uses it when selecting accounts.
				String ctaProvisoria = ab01Dao.findOneStringByCcp("CTAPROVISORIA", "SGC");
				gerarSaldosMensais(diretorio, calInicio.getTime(), calFim.getTime(), ctaProvisoria);
			}
			if (contasPagar)
				gerarContasPagar(diretorio, calInicio.getTime(), calFim.getTime(), mapEntidades);
			if (contasReceber)
				gerarContasReceber(diretorio, calInicio.getTime(), calFim.getTime(), mapEntidades);
			if (mestreEmisPropria)
				gerarMestreEmisPropria(diretorio, calInicio.getTime(), calFim.getTime(), mapItens, mapEntidades, ab50BO,
						concatenarMps);
			if (mestreEmisTerc)
				gerarMestreEmisTerc(diretorio, calInicio.getTime(), calFim.getTime(), mapItens, mapEntidades, ab50BO,
						concatenarMps);
			if (mestreServico)
				gerarMestreServico(diretorio, calInicio.getTime(), calFim.getTime(), mapItens, mapEntidades, ab50BO,
						concatenarMps);
			if (exportacao)
				gerarExportacao(diretorio, calInicio.getTime(), calFim.getTime());
			if (importacao)
				gerarImportacao(diretorio, calInicio.getTime(), calFim.getTime());
			if (estoque)
				gerarEstoque(diretorio, calInicio.getTime(), calFim.getTime(), ab50BO, concatenarMps);
			// These two sections must stay after the generators that fill the maps. With pessoas
			// enabled but no entity collected (for example when only lctos is chosen), no people
			// file is created at all; the same holds for itens.
			if (pessoas && (mapEntidades.size() > 0))
				gerarPessoas(diretorio, mapEntidades);
			if (planoContas)
				gerarPlanoContas(diretorio);
			if (natureza)
				gerarNatureza(diretorio);
			if (itens && (mapItens.size() > 0))
				gerarItens(diretorio, mapItens);
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Writes two lines per journal entry, walking the period month by month. The month count is
	 * dateDif's month difference plus one, so the loop covers the first month and the last one.
	 */
	private void gerarLctosContabeis(String pasta, Date inicio, Date fim) throws Exception {
		String arquivo = pasta + "IN86_LctosContabeis.txt";
		TextFile file = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);
		try {
			super.setMensagem("Selecionando lançamentos contábeis.");
			Calendar calendario = new GregorianCalendar();
			calendario.setTime(inicio);
			Calendar calendarioFim = new GregorianCalendar();
			Long meses = MetodosDiversos.dateDif(inicio, fim, MetodosDiversos.TipoData.MESES) + 1L;
			for (int i = 0; i < meses; i++) {
				// Day 1 is set on each pass. After add(MONTH, 1) the calendar stays on day 1, and
				// calendarioFim is moved to the last day of that same month.
				calendario.set(Calendar.DATE, 1);
				calendarioFim.setTime(calendario.getTime());
				calendarioFim.set(Calendar.DATE, calendario.getActualMaximum(Calendar.DATE));
				super.setMensagem("Selecionando lançamentos contábeis: "
						+ new SimpleDateFormat("MM/yyyy").format(calendario.getTime()));
				// Querying one month at a time keeps each list to a single month of entries
				// instead of the whole period.
				List lancamentos = eb04Dao.findBetweenData(calendario.getTime(), calendarioFim.getTime());
				Integer contador = 1;
				for (Eb04 lancamento : (List<Eb04>) lancamentos) {
					super.setMensagem(
							"Gerando lançamentos contábeis: " + new SimpleDateFormat("MM/yyyy").format(calendario.getTime())
									+ " - Lcto: " + contador + " de " + lancamentos.size());
					// cada lançamento gera uma linha a débito e outra a crédito
					for (int j = 0; j < 2; j++) {
						// On the debit line (j 0) the debit account comes first and the credit
						// account fills the counterpart column, with flag D. The credit line swaps
						// them and uses C. The 28 spaces fill a column left blank, and the value
						// is the same unsigned amount on both lines.
						file.print(sdf.format(lancamento.getEb04data()));
						file.print((j == 0) ? lancamento.getAb21ByEb04ctadeb().getAb21codigo()
								: lancamento.getAb21ByEb04ctacred().getAb21codigo(), 28);
						file.print(StringUtils.space(28));
						file.print((j == 0) ? lancamento.getAb21ByEb04ctacred().getAb21codigo()
								: lancamento.getAb21ByEb04ctadeb().getAb21codigo(), 28);
						file.print(formatarValor(lancamento.getEb04valor(), 2, 17), 17);
						file.print((j == 0) ? "D" : "C");
						file.print(lancamento.getEb04lote(), 12);
						// The entry number is padded with '0' in a 12-column field, while the
						// batch just above is plain text in 12 columns.
						file.print(lancamento.getEb04lct(), 12, '0', true);
						// Line breaks are removed so a multi-line history cannot split the
						// fixed-width record. The text then goes into a 500-column field.
						file.print(lancamento.getEb04historico().replaceAll("\n", ""), 500);
						file.newLine();
					}
					contador++;
				}
				// Dropping the reference lets the month's entity list be collected before the next
				// month is queried.
				lancamentos = null;
				calendario.add(Calendar.MONTH, 1);
			}
			file.flush();
		} finally {
			file.close();
		}
	}

	/**
	 * Writes one line per account and month with the opening balance, debits, credits and closing
	 * balance, each followed by its D/C side where there is one.
	 */
	private void gerarSaldosMensais(String pasta, Date inicio, Date fim, String ctaProvisoria) throws Exception {
		String arquivo = pasta + "IN86_SaldosMensais.txt";
		TextFile file = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);
		try {
			Long meses = MetodosDiversos.dateDif(inicio, fim, MetodosDiversos.TipoData.MESES) + 1L;
			Calendar calendario = new GregorianCalendar();
			calendario.setTime(inicio);
			Calendar calendarioFim = new GregorianCalendar();
			calendarioFim.setTime(fim);
			// A single query selects the accounts with balances over the whole span, and this list
			// is reused for every month. Each account in it therefore gets a line in every month,
			// with zero debits and credits where that month has no movement.
			ListResultSet saldos = eb02Dao.findByPeriodoAndComSaldos(calendario.get(Calendar.YEAR),
					calendario.get(Calendar.MONTH) + 1, calendarioFim.get(Calendar.YEAR),
					(calendarioFim.get(Calendar.MONTH) + 1), ctaProvisoria);
			for (int i = 0; i < meses; i++) {
				calendario.set(Calendar.DATE, 1);
				super.setMensagem("Gerando saldos mensais: "
						+ new SimpleDateFormat("MM/yyyy").format(calendario.getTime()));
				for (int j = 0; j < saldos.size(); j++) {
					// The argument orders differ: findByUniqueKey takes account, year, month,
					// while findSaldoAnteriorCtaContabil takes account, month, year. Keep both
					// orders when editing.
					Eb02 eb02 = eb02Dao.findByUniqueKey(saldos.getLong(j, "ab21id"),
							Integer.valueOf(calendario.get(Calendar.YEAR)),
							Integer.valueOf(calendario.get(Calendar.MONTH) + 1));
					Decimal saldoAnterior = eb02Dao.findSaldoAnteriorCtaContabil(saldos.getLong(j, "ab21id"),
							Integer.valueOf(calendario.get(Calendar.MONTH) + 1),
							Integer.valueOf(calendario.get(Calendar.YEAR)));
					// A null eb02 means no movement row for that account and month, so both sums
					// are written as zero.
					Decimal debitos = (eb02 == null) ? new Decimal(0) : eb02.getEb02vlrdeb();
					Decimal creditos = (eb02 == null) ? new Decimal(0) : eb02.getEb02vlrcred();
					// Closing balance = opening + debits - credits. For example, 100.00 + 50.00 -
					// 30.00 = 120.00 is written 12000 with D. An opening of -40.00 with 10.00 of
					// credits gives -50.00, written 5000 with C. Zero counts as D, and the sign
					// lives only in the flag because formatarValor drops it.
					Decimal saldoAtual = saldoAnterior.sum(debitos).subtract(creditos);
					file.print(sdf.format(calendario.getTime()));
					file.print(saldos.getString(j, "ab21codigo"), 28);
					file.print(formatarValor(saldoAnterior, 2, 17), 17);
					file.print((saldoAnterior.compareTo(0.0D) >= 0) ? "D" : "C");
					file.print(formatarValor(debitos, 2, 17), 17);
					file.print(formatarValor(creditos, 2, 17), 17);
					file.print(formatarValor(saldoAtual, 2, 17), 17);
					file.print((saldoAtual.compareTo(0.0D) >= 0) ? "D" : "C");
					file.newLine();
				}
				calendario.add(Calendar.MONTH, 1);
			}
			file.flush();
		} finally {
			file.close();
		}
	}

	/**
	 * Payables: gerarFinanceiro with receber false, so payment lines are typed P or B.
	 */
	private void gerarContasPagar(String pasta, Date inicio, Date fim, MultiKeyMap mapEntidades) throws Exception {
		String arquivo = pasta + "IN86_ContasPagar.txt";
		TextFile file = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);
		try {
			gerarFinanceiro(file, inicio, fim, false, mapEntidades);
			file.flush();
		} finally {
			file.close();
		}
	}

	/**
	 * Receivables: gerarFinanceiro with receber true, so payment lines are typed R or B.
	 */
	private void gerarContasReceber(String pasta, Date inicio, Date fim, MultiKeyMap mapEntidades) throws Exception {
		String arquivo = pasta + "IN86_ContasReceber.txt";
		TextFile file = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);
		try {
			gerarFinanceiro(file, inicio, fim, true, mapEntidades);
			file.flush();
		} finally {
			file.close();
		}
	}

	/**
	 * Pages from page 0 and stops at the first empty page. contador counts documents across pages
	 * and only feeds the progress message.
	 */
	private void gerarFinanceiro(TextFile file, Date inicio, Date fim, boolean receber, MultiKeyMap mapEntidades) {
		super.setMensagem(
				receber ? "Gerando documentos financeiros de recebimento." : "Gerando documentos financeiros de pagamento.");
		int contador = 1;
		int pagina = 0;
		for (List documentos = da02Dao.findRPByPeriodosIN86(inicio, fim, receber, pagina); documentos
				.size() > 0; documentos = da02Dao.findRPByPeriodosIN86(inicio, fim, receber, pagina)) {
			for (Da02 da02 : (List<Da02>) documentos) {
				super.setMensagem(receber ? ("Gerando documentos financeiros de recebimento: " + contador + ".")
						: ("Gerando documentos financeiros de pagamento: " + contador + "."));
				contador++;
				// A C record is written when the document is unsettled, or when it is settled and
				// its posting date lies within the period. A document settled with a posting date
				// before inicio gets no C record but can still get a payment record below.
				if (da02.getDa02quita().intValue() == 0
						|| (da02.getDa02quita().intValue() > 0 && da02.getDa02dtlcto().compareTo(inicio) >= 0
								&& da02.getDa02dtlcto().compareTo(fim) <= 0))
					comporRegistroFinanceiro(file, da02, inicio, fim, "C", mapEntidades);
				// For receivables, a settled document with a payment date on or before fim adds a
				// second record: B when ab49oper is 4, otherwise R. There is no lower bound on the
				// payment date here. The continue skips the payables branch.
				if (receber) {
					if (da02.getDa02quita().intValue() > 0 && da02.getDa02dtpgto().compareTo(fim) <= 0)
						comporRegistroFinanceiro(file, da02, inicio, fim,
								(da02.getAb49().getAb49oper().intValue() == 4) ? "B" : "R", mapEntidades);
					continue;
				}
				// Payables follow the same rule, using B when ab49oper is 5 and P otherwise. A
				// single document can therefore produce a C line followed by a payment line.
				if (da02.getDa02quita().intValue() > 0 && da02.getDa02dtpgto().compareTo(fim) <= 0)
					comporRegistroFinanceiro(file, da02, inicio, fim,
							(da02.getAb49().getAb49oper().intValue() == 5) ? "B" : "P", mapEntidades);
			}
			pagina++;
		}
	}

	/**
	 * Builds one financial line. The entity is registered first, so it appears in the people file
	 * when that section runs.
	 */
	private void comporRegistroFinanceiro(TextFile file, Da02 da02, Date inicio, Date fim, String tipo,
			MultiKeyMap mapEntidades) {
		Ab80 entidade = da02.getAb80ByDa02ent();
		comporEntidades(mapEntidades, entidade);
		// The account comes from selecionarContaContabil, whose first argument is true when da02rp
		// is 0. When no account is found, null is passed to the 28-column field.
		Ab21 conta = scfbo.selecionarContaContabil((da02.getDa02rp().intValue() == 0), entidade, da02.getDa40(),
				Integer.valueOf(1));
		file.print((conta == null) ? null : conta.getAb21codigo(), 28);
		file.print(entidade.getAb80codigo(), 14);
		Date data;
		// The date follows the record type: C uses the posting date, P and R use the payment date,
		// and every other type (B) uses the write-off date.
		if (tipo.equals("C")) {
			data = da02.getDa02dtlcto();
		} else if (tipo.equals("P") || tipo.equals("R")) {
			data = da02.getDa02dtpgto();
		} else {
			data = da02.getDa02dtbaixa();
		}
		file.print(sdf.format(data));
		file.print(tipo.equals("C") ? da02.getDa02descremis() : da02.getDa02descr(), 50);
		// An unsettled document shows its nominal value here, and a settled one shows the net
		// settled amount. The nominal value is written again three fields later either way.
		file.print(formatarValor((da02.getDa02quita().intValue() == 0) ? da02.getDa02valor() : da02.getDa02liquidoq(),
				2, 17), 17);
		file.print(tipo);
		file.print((da02.getAb15() == null) ? null : da02.getAb15().getAb15na(), 3);
		file.print(da02.getDa02num(), 12);
		file.print(formatarValor(da02.getDa02valor(), 2, 17), 17);
		file.print(sdf.format(da02.getDa02dtemis()));
		file.print(sdf.format(da02.getDa02dtvcton()));
		// Twelve blank columns close the record.
		file.print(StringUtils.space(12));
		file.newLine();
	}

	/**
	 * Writes the header file and the items file in step: each header line is followed by its
	 * document's items in the second file. Both files share the document key of model, series,
	 * number and emission date.
	 */
	private void gerarMestreEmisPropria(String pasta, Date inicio, Date fim, MultiKeyMap mapItens,
			MultiKeyMap mapEntidades, Ab50BO bo, boolean concatenarMps) throws Exception {
		String arquivo = pasta + "IN86_MestreEmisPropria.txt";
		TextFile file = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);
		String arquivoItens = pasta + "IN86_ItensEmisPropria.txt";
		TextFile fileItens = new TextFile(arquivoItens, true, "", TextFile.TipoArquivo.ESCRITA);
		try {
			super.setMensagem("Gerando documentos de emissão própria.");
			int contador = 1;
			int pagina = 0;
			for (List documentos = ea01Dao.findDocEmisPropriaByIN86(inicio, fim, pagina); documentos
					.size() > 0; documentos = ea01Dao.findDocEmisPropriaByIN86(inicio, fim, pagina)) {
				for (Ea01 documento : (List<Ea01>) documentos) {
					super.setMensagem("Gerando documentos de emissão própria: " + contador + ".");
					contador++;
					// The Ea012 row supplies the transport fields below, so each document selected
					// here needs one; ea012 is dereferenced without a null check.
					Ea012 ea012 = ea012Dao.findByUniqueKey(documento.getEa01id());
					comporEntidades(mapEntidades, documento.getAb80ByEa01ent());
					// Operation 0 is written E and any other value S.
					file.print((documento.getEa01oper().intValue() == 0) ? "E" : "S");
					file.print(documento.getAb15ByEa01tipo().getAb15modelo(), 2);
					file.print(documento.getEa01serie(), 5);
					// numero keeps at most the last six digits of the document number.
					file.print(numero(documento.getEa01num()), 6);
					file.print(sdf.format(documento.getEa01dtemis()));
					file.print(documento.getAb80ByEa01ent().getAb80codigo(), 14);
					// When the entry/exit date is absent, null is handed to the 8-column field
					// with '0' as the fill character.
					file.print((documento.getEa01dtes() == null) ? null : sdf.format(documento.getEa01dtes()), 8, '0',
							true);
					// Each value column is 0 when its field is not configured. Otherwise the value
					// becomes an integer with two implied decimals, so 1234.5 is written 123450.
					// Unlike the columns after it, the total here skips round(2) and relies on
					// formatarValor's own rounding.
					file.print((this.campoDocTotal == null) ? 0L
							: formatarValor(documento.getValor(this.campoDocTotal), 2, 17).longValue(), 17);
					file.print((this.campoDesconto == null) ? 0L
							: formatarValor(documento.getValor(this.campoDesconto).round(2), 2, 17).longValue(), 17);
					file.print((this.campoFrete == null) ? 0L
							: formatarValor(documento.getValor(this.campoFrete).round(2), 2, 17).longValue(), 17);
					file.print((this.campoSeguro == null) ? 0L
							: formatarValor(documento.getValor(this.campoSeguro).round(2), 2, 17).longValue(), 17);
					file.print((this.campoOutras == null) ? 0L
							: formatarValor(documento.getValor(this.campoOutras).round(2), 2, 17).longValue(), 17);
					file.print((this.campoIpi == null) ? 0L
							: formatarValor(documento.getValor(this.campoIpi).round(2), 2, 17).longValue(), 17);
					file.print((this.campoIcmsSt == null) ? 0L
							: formatarValor(documento.getValor(this.campoIcmsSt).round(2), 2, 17).longValue(), 17);
					file.print((this.campoTotalGeral == null) ? 0L
							: formatarValor(documento.getValor(this.campoTotalGeral).round(2), 2, 17).longValue(), 17);
					file.print(StringUtils.filtrarNumeros(documento.getEa01iest()), 14);
					// Maps freight-mode codes 0 to 5 and 9 to transport names in a 15-column
					// field.
					switch (ea012.getEa012modfrete()) {
					case 0:
						file.print("Rodoviário", 15);
						break;
					case 1:
						file.print("Ferroviário", 15);
						break;
					case 2:
						file.print("RodoFerroviário", 15);
						break;
					case 3:
						file.print("Aquaviário", 15);
						break;
					case 4:
						file.print("Dutoviário", 15);
						break;
					case 5:
						file.print("Aéreo", 15);
						break;
					case 9:
						file.print("Outros", 15);
						break;
					}
					// The carrier entity is registered too; comporEntidades ignores a null
					// carrier.
					comporEntidades(mapEntidades, ea012.getAb80ByEa012despacho());
					file.print((ea012.getAb80ByEa012despacho() == null) ? null
							: ea012.getAb80ByEa012despacho().getAb80codigo(), 14);
					// The volume count is rounded to a whole number before printing.
					file.print(Integer.valueOf((this.campoVolume == null) ? 0
							: documento.getValor(this.campoVolume).round(0).intValue()), 17);
					file.print(documento.getEa01especie(), 10);
					// Weights keep three implied decimals, so 12.3456 is rounded to 12.346 and
					// written 12346.
					file.print((this.campoPesoBruto == null) ? 0L
							: formatarValor(documento.getValor(this.campoPesoBruto).round(3), 3, 17).longValue(), 17);
					file.print((this.campoPesoLiq == null) ? 0L
							: formatarValor(documento.getValor(this.campoPesoLiq).round(3), 3, 17).longValue(), 17);
					// Only despfrete 2 gives FOB; every other value is written CIF.
					file.print((ea012.getEa012despfrete().intValue() == 2) ? "FOB" : "CIF");
					// The plate is followed directly by its UF when one is set, otherwise the
					// plate alone is written; no vehicle passes null.
					Aa85 veiculo = ea012.getAa85ByEa012veiculo1();
					file.print((veiculo == null) ? null
							: ((veiculo.getAa85ufplaca() == null) ? veiculo.getAa85placa()
									: (veiculo.getAa85placa() + veiculo.getAa85ufplaca())),
							15);
					// S marks a document that has a cancellation date.
					file.print((documento.getEa01cancdata() == null) ? "N" : "S");
					// 1 or 2 from verificarTipoPgto, according to the document's installments.
					file.print(Integer.valueOf(verificarTipoPgto(documento)));
					file.print(documento.getEa01obs2(), 45);
					file.newLine();
					// Items are written right after their header, keeping both files in the same
					// document order.
					gerarItensEmisPropria(fileItens, documento, mapItens, bo, concatenarMps);
				}
				pagina++;
			}
			file.flush();
			fileItens.flush();
		} finally {
			file.close();
			fileItens.close();
		}
	}

	/**
	 * Writes one line per item of an own-issue document, repeating the header key in front of
	 * each.
	 */
	private void gerarItensEmisPropria(TextFile file, Ea01 documento, MultiKeyMap mapItens, Ab50BO bo,
			boolean incluirCodigo) throws Exception {
		// Items are sorted by sequence number. Because a TreeSet treats compare result 0 as a
		// duplicate, two items with the same sequence count as one and only the first added is
		// written. A null sequence would throw inside compareTo.
		TreeSet itens = new TreeSet(new Comparator<Ea011>() {

			@Override
			public int compare(Ea011 primeiro, Ea011 segundo) {
				return primeiro.getEa011seq().compareTo(segundo.getEa011seq());
			}

		});
		itens.addAll(documento.getEa011s());
		for (Ea011 ea011 : (TreeSet<Ea011>) itens) {
			// Registers the product in mapItens before printing its code.
			comporItens(mapItens, ea011.getAb50(), bo, incluirCodigo);
			file.print((documento.getEa01oper().intValue() == 0) ? "E" : "S");
			file.print(documento.getAb15ByEa01tipo().getAb15modelo(), 2);
			file.print(documento.getEa01serie(), 5);
			file.print(numero(documento.getEa01num()), 6);
			file.print(sdf.format(documento.getEa01dtemis()));
			file.print(ea011.getEa011seq(), 3);
			// The code is built with the same flag used in comporItens, so it matches the code
			// listed in the items file.
			file.print(bo.comporCodigoItem(ea011.getAb50(), incluirCodigo), 20);
			file.print(ea011.getEa011descr(), 45);
			file.print((ea011.getAb13() == null) ? null : ea011.getAb13().getAb13codigo(), 4);
			file.print((ea011.getAb19ByEa011natoper() == null) ? null : ea011.getAb19ByEa011natoper().getAb19codigo(),
					6);
			// Only the part before the first "/" is kept, so "ABC/12" becomes "ABC". A code
			// without "/" is written whole.
			String codigo = (ea011.getAb10() == null) ? null : ea011.getAb10().getAb10codigo();
			file.print(
					(codigo == null) ? null
							: ((codigo.indexOf("/") == -1) ? codigo : codigo.substring(0, codigo.indexOf("/"))),
					8);
			// Quantity keeps three implied decimals and unit price four, so 2.5 becomes 2500 and
			// 10.1234 becomes 101234.
			file.print((this.campoDocQtde == null) ? 0L
					: formatarValor(ea011.getValor(this.campoDocQtde).round(3), 3, 17).longValue(), 17);
			file.print(ea011.getEa011umv(), 3);
			file.print((this.campoDocUnit == null) ? 0L
					: formatarValor(ea011.getValor(this.campoDocUnit).round(4), 4, 17).longValue(), 17);
			file.print((this.campoDocTotal == null) ? 0L
					: formatarValor(ea011.getValor(this.campoDocTotal).round(2), 2, 17).longValue(), 17);
			file.print((this.campoDesconto == null) ? 0L
					: formatarValor(ea011.getValor(this.campoDesconto).round(2), 2, 17).longValue(), 17);
			// Flag 1 when the IPI rate field is configured and its value does not equal zero,
			// otherwise 3. The rate itself uses five columns with two implied decimals, so 12.5 is
			// written 1250.
			file.print(
					Integer.valueOf((this.campoTxIpi != null && !ea011.getValor(this.campoTxIpi).equals(Double.valueOf(0.0D))) ? 1 : 3));
			file.print((this.campoTxIpi == null) ? 0L
					: formatarValor(ea011.getValor(this.campoTxIpi).round(2), 2, 5).longValue(), 5);
			file.print((this.campoBcIpi == null) ? 0L
					: formatarValor(ea011.getValor(this.campoBcIpi).round(2), 2, 17).longValue(), 17);
			file.print((this.campoIpi == null) ? 0L
					: formatarValor(ea011.getValor(this.campoIpi).round(2), 2, 17).longValue(), 17);
			file.print((ea011.getAb19ByEa011csticms() == null) ? null : ea011.getAb19ByEa011csticms().getAb19codigo(),
					3);
			// Same flag rule for the ICMS rate: 1 when configured and non-zero, otherwise 3.
			file.print(
					Integer.valueOf((this.campoTxIcms != null && !ea011.getValor(this.campoTxIcms).equals(Double.valueOf(0.0D))) ? 1 : 3));
			file.print((this.campoTxIcms == null) ? 0L
					: formatarValor(ea011.getValor(this.campoTxIcms).round(2), 2, 5).longValue(), 5);
			file.print((this.campoBcIcms == null) ? 0L
					: formatarValor(ea011.getValor(this.campoBcIcms).round(2), 2, 17).longValue(), 17);
			file.print((this.campoIcms == null) ? 0L
					: formatarValor(ea011.getValor(this.campoIcms).round(2), 2, 17).longValue(), 17);
			file.print((this.campoBcIcmsSt == null) ? 0L
					: formatarValor(ea011.getValor(this.campoBcIcmsSt).round(2), 2, 17).longValue(), 17);
			file.print((this.campoIcmsSt == null) ? 0L
					: formatarValor(ea011.getValor(this.campoIcmsSt).round(2), 2, 17).longValue(), 17);
			// ea01sce 0 is written N and any other value S.
			file.print((documento.getEa01sce().intValue() == 0) ? "N" : "S");
			file.newLine();
		}
	}

	/**
	 * Same pattern as the own-issue header, but without the E/S operation flag, the transport
	 * columns and the cancellation flag. Items go to their own file right after each header.
	 */
	private void gerarMestreEmisTerc(String pasta, Date inicio, Date fim, MultiKeyMap mapItens, MultiKeyMap mapEntidades,
			Ab50BO bo, boolean concatenarMps) throws Exception {
		String arquivo = pasta + "IN86_MestreEmisTerc.txt";
		TextFile file = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);
		String arquivoItens = pasta + "IN86_ItensEmisTerc.txt";
		TextFile fileItens = new TextFile(arquivoItens, true, "", TextFile.TipoArquivo.ESCRITA);
		try {
			super.setMensagem("Gerando documentos de emissão de terceiros.");
			int contador = 1;
			int pagina = 0;
			for (List documentos = ea01Dao.findDocEmisTerceirosByIN86(inicio, fim, pagina); documentos
					.size() > 0; documentos = ea01Dao.findDocEmisTerceirosByIN86(inicio, fim, pagina)) {
				for (Ea01 documento : (List<Ea01>) documentos) {
					super.setMensagem("Gerando documentos de emissão de terceiros: " + contador + ".");
					contador++;
					comporEntidades(mapEntidades, documento.getAb80ByEa01ent());
					file.print(documento.getAb15ByEa01tipo().getAb15modelo(), 2);
					file.print(documento.getEa01serie(), 5);
					file.print(numero(documento.getEa01num()), 6);
					file.print(sdf.format(documento.getEa01dtemis()));
					file.print(documento.getAb80ByEa01ent().getAb80codigo(), 14);
					file.print((documento.getEa01dtes() == null) ? null : sdf.format(documento.getEa01dtes()), 8, '0',
							true);
					// Every value here is rounded to two decimals before formatarValor, including
					// the total.
					file.print((this.campoDocTotal == null) ? 0L
							: formatarValor(documento.getValor(this.campoDocTotal).round(2), 2, 17).longValue(), 17);
					file.print((this.campoDesconto == null) ? 0L
							: formatarValor(documento.getValor(this.campoDesconto).round(2), 2, 17).longValue(), 17);
					file.print((this.campoFrete == null) ? 0L
							: formatarValor(documento.getValor(this.campoFrete).round(2), 2, 17).longValue(), 17);
					file.print((this.campoSeguro == null) ? 0L
							: formatarValor(documento.getValor(this.campoSeguro).round(2), 2, 17).longValue(), 17);
					file.print((this.campoOutras == null) ? 0L
							: formatarValor(documento.getValor(this.campoOutras).round(2), 2, 17).longValue(), 17);
					file.print((this.campoIpi == null) ? 0L
							: formatarValor(documento.getValor(this.campoIpi).round(2), 2, 17).longValue(), 17);
					file.print((this.campoIcmsSt == null) ? 0L
							: formatarValor(documento.getValor(this.campoIcmsSt).round(2), 2, 17).longValue(), 17);
					file.print((this.campoTotalGeral == null) ? 0L
							: formatarValor(documento.getValor(this.campoTotalGeral).round(2), 2, 17).longValue(), 17);
					file.print(StringUtils.filtrarNumeros(documento.getEa01iest()), 14);
					file.print(Integer.valueOf(verificarTipoPgto(documento)));
					file.print(documento.getEa01obs2(), 45);
					file.newLine();
					gerarItensEmisTerc(fileItens, documento, mapItens, bo, concatenarMps);
				}
				pagina++;
			}
			file.flush();
			fileItens.flush();
		} finally {
			file.close();
			fileItens.close();
		}
	}

	/**
	 * Same layout as the own-issue items except that the entity code follows the emission date,
	 * there is no E/S flag, and the unit comes from ea011umc instead of ea011umv.
	 */
	private void gerarItensEmisTerc(TextFile file, Ea01 documento, MultiKeyMap mapItens, Ab50BO bo,
			boolean incluirCodigo) throws Exception {
		TreeSet itens = new TreeSet(new Comparator<Ea011>() {

			@Override
			public int compare(Ea011 primeiro, Ea011 segundo) {
				return primeiro.getEa011seq().compareTo(segundo.getEa011seq());
			}

		});
		itens.addAll(documento.getEa011s());
		for (Ea011 ea011 : (TreeSet<Ea011>) itens) {
			comporItens(mapItens, ea011.getAb50(), bo, incluirCodigo);
			file.print(documento.getAb15ByEa01tipo().getAb15modelo(), 2);
			file.print(documento.getEa01serie(), 5);
			file.print(numero(documento.getEa01num()), 6);
			file.print(sdf.format(documento.getEa01dtemis()));
			// The entity code is needed here because third-party numbers only identify a document
			// together with its issuer.
			file.print(documento.getAb80ByEa01ent().getAb80codigo(), 14);
			file.print(ea011.getEa011seq(), 3);
			file.print(bo.comporCodigoItem(ea011.getAb50(), incluirCodigo), 20);
			file.print(ea011.getEa011descr(), 45);
			file.print((ea011.getAb13() == null) ? null : ea011.getAb13().getAb13codigo(), 4);
			file.print((ea011.getAb19ByEa011natoper() == null) ? null : ea011.getAb19ByEa011natoper().getAb19codigo(),
					6);
			String codigo = (ea011.getAb10() == null) ? null : ea011.getAb10().getAb10codigo();
			file.print(
					(codigo == null) ? null
							: ((codigo.indexOf("/") == -1) ? codigo : codigo.substring(0, codigo.indexOf("/"))),
					8);
			file.print((this.campoDocQtde == null) ? 0L
					: formatarValor(ea011.getValor(this.campoDocQtde).round(3), 3, 17).longValue(), 17);
			file.print(ea011.getEa011umc(), 3);
			file.print((this.campoDocUnit == null) ? 0L
					: formatarValor(ea011.getValor(this.campoDocUnit).round(4), 4, 17).longValue(), 17);
			file.print((this.campoDocTotal == null) ? 0L
					: formatarValor(ea011.getValor(this.campoDocTotal).round(2), 2, 17).longValue(), 17);
			file.print((this.campoDesconto == null) ? 0L
					: formatarValor(ea011.getValor(this.campoDesconto).round(2), 2, 17).longValue(), 17);
			file.print(
					Integer.valueOf((this.campoTxIpi != null && !ea011.getValor(this.campoTxIpi).equals(Double.valueOf(0.0D))) ? 1 : 3));
			file.print((this.campoTxIpi == null) ? 0L
					: formatarValor(ea011.getValor(this.campoTxIpi).round(2), 2, 5).longValue(), 5);
			file.print((this.campoBcIpi == null) ? 0L
					: formatarValor(ea011.getValor(this.campoBcIpi).round(2), 2, 17).longValue(), 17);
			file.print((this.campoIpi == null) ? 0L
					: formatarValor(ea011.getValor(this.campoIpi).round(2), 2, 17).longValue(), 17);
			file.print((ea011.getAb19ByEa011csticms() == null) ? null : ea011.getAb19ByEa011csticms().getAb19codigo(),
					3);
			file.print(
					Integer.valueOf((this.campoTxIcms != null && !ea011.getValor(this.campoTxIcms).equals(Double.valueOf(0.0D))) ? 1 : 3));
			file.print((this.campoTxIcms == null) ? 0L
					: formatarValor(ea011.getValor(this.campoTxIcms).round(2), 2, 5).longValue(), 5);
			file.print((this.campoBcIcms == null) ? 0L
					: formatarValor(ea011.getValor(this.campoBcIcms).round(2), 2, 17).longValue(), 17);
			file.print((this.campoIcms == null) ? 0L
					: formatarValor(ea011.getValor(this.campoIcms).round(2), 2, 17).longValue(), 17);
			file.print((this.campoBcIcmsSt == null) ? 0L
					: formatarValor(ea011.getValor(this.campoBcIcmsSt).round(2), 2, 17).longValue(), 17);
			file.print((this.campoIcmsSt == null) ? 0L
					: formatarValor(ea011.getValor(this.campoIcmsSt).round(2), 2, 17).longValue(), 17);
			file.print((documento.getEa01sce().intValue() == 0) ? "N" : "S");
			file.newLine();
		}
	}

	/**
	 * Service documents. The header carries IR rate, base and value, while the item file carries
	 * ISS; there are no model, E/S or IPI/ICMS columns.
	 */
	private void gerarMestreServico(String pasta, Date inicio, Date fim, MultiKeyMap mapItens, MultiKeyMap mapEntidades,
			Ab50BO bo, boolean concatenarMps) throws Exception {
		String arquivo = pasta + "IN86_MestreServico.txt";
		TextFile file = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);
		String arquivoItens = pasta + "IN86_ItensServico.txt";
		TextFile fileItens = new TextFile(arquivoItens, true, "", TextFile.TipoArquivo.ESCRITA);
		try {
			super.setMensagem("Gerando documentos de serviço.");
			int contador = 1;
			int pagina = 0;
			for (List documentos = ea01Dao.findDocEmisPropriaDeServicosByIN86(inicio, fim, pagina); documentos
					.size() > 0; documentos = ea01Dao.findDocEmisPropriaDeServicosByIN86(inicio, fim, pagina)) {
				for (Ea01 documento : (List<Ea01>) documentos) {
					super.setMensagem("Gerando documentos de serviço: " + contador + ".");
					contador++;
					comporEntidades(mapEntidades, documento.getAb80ByEa01ent());
					file.print(documento.getEa01serie(), 5);
					file.print(numero(documento.getEa01num()), 6);
					file.print(sdf.format(documento.getEa01dtemis()));
					file.print(documento.getAb80ByEa01ent().getAb80codigo(), 14);
					file.print((this.campoDocTotal == null) ? 0L
							: formatarValor(documento.getValor(this.campoDocTotal).round(2), 2, 17).longValue(), 17);
					file.print((this.campoDesconto == null) ? 0L
							: formatarValor(documento.getValor(this.campoDesconto).round(2), 2, 17).longValue(), 17);
					// The IR rate is a five-column field with two implied decimals, like the other
					// rates.
					file.print((this.campoTxIr == null) ? 0L
							: formatarValor(documento.getValor(this.campoTxIr).round(2), 2, 5).longValue(), 5);
					file.print((this.campoBcIr == null) ? 0L
							: formatarValor(documento.getValor(this.campoBcIr).round(2), 2, 17).longValue(), 17);
					file.print((this.campoIr == null) ? 0L
							: formatarValor(documento.getValor(this.campoIr).round(2), 2, 17).longValue(), 17);
					file.print((documento.getEa01cancdata() == null) ? "N" : "S");
					file.newLine();
					gerarItensServico(fileItens, documento, mapItens, bo, concatenarMps);
				}
				pagina++;
			}
			file.flush();
			fileItens.flush();
		} finally {
			file.close();
			fileItens.close();
		}
	}

	/**
	 * Writes service items in sequence order, with the same TreeSet rule on duplicate sequence
	 * numbers as the other item generators.
	 */
	private void gerarItensServico(TextFile file, Ea01 documento, MultiKeyMap mapItens, Ab50BO bo,
			boolean incluirCodigo) throws Exception {
		TreeSet itens = new TreeSet(new Comparator<Ea011>() {

			@Override
			public int compare(Ea011 primeiro, Ea011 segundo) {
				return primeiro.getEa011seq().compareTo(segundo.getEa011seq());
			}

		});
		itens.addAll(documento.getEa011s());
		for (Ea011 ea011 : (TreeSet<Ea011>) itens) {
			comporItens(mapItens, ea011.getAb50(), bo, incluirCodigo);
			file.print(documento.getEa01serie(), 5);
			file.print(numero(documento.getEa01num()), 6);
			file.print(sdf.format(documento.getEa01dtemis()));
			file.print(ea011.getEa011seq(), 3);
			file.print(bo.comporCodigoItem(ea011.getAb50(), incluirCodigo), 20);
			file.print(ea011.getEa011descr(), 45);
			file.print((this.campoDocTotal == null) ? 0L
					: formatarValor(ea011.getValor(this.campoDocTotal).round(2), 2, 17).longValue(), 17);
			file.print((this.campoDesconto == null) ? 0L
					: formatarValor(ea011.getValor(this.campoDesconto).round(2), 2, 17).longValue(), 17);
			// The ISS rate takes five columns, and its base and value take 17 each.
			file.print((this.campoTxIss == null) ? 0L
					: formatarValor(ea011.getValor(this.campoTxIss).round(2), 2, 5).longValue(), 5);
			file.print((this.campoBcIss == null) ? 0L
					: formatarValor(ea011.getValor(this.campoBcIss).round(2), 2, 17).longValue(), 17);
			file.print((this.campoIss == null) ? 0L
					: formatarValor(ea011.getValor(this.campoIss).round(2), 2, 17).longValue(), 17);
			file.newLine();
		}
	}

	/**
	 * One line per export record. The document key is reached through its Ea012 and Ea01, followed
	 * by the registration (11) and declaration (12) numbers.
	 */
	private void gerarExportacao(String pasta, Date inicio, Date fim) throws Exception {
		String arquivo = pasta + "IN86_Exportacao.txt";
		TextFile file = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);
		try {
			super.setMensagem("Gerando documentos de exportação.");
			int contador = 1;
			int pagina = 0;
			for (List documentos = ea0125Dao.findDocExportacaoByIN86(inicio, fim,
					pagina); documentos.size() > 0; documentos = ea0125Dao.findDocExportacaoByIN86(inicio, fim, pagina)) {
				for (Ea0125 ea0125 : (List<Ea0125>) documentos) {
					super.setMensagem("Gerando documentos de exportação: " + contador + ".");
					contador++;
					file.print(ea0125.getEa012().getEa01().getAb15ByEa01tipo().getAb15modelo(), 2);
					file.print(ea0125.getEa012().getEa01().getEa01serie(), 5);
					file.print(numero(ea0125.getEa012().getEa01().getEa01num()), 6);
					file.print(sdf.format(ea0125.getEa012().getEa01().getEa01dtemis()));
					file.print(ea0125.getEa0125numreg(), 11);
					file.print(ea0125.getEa0125numdec(), 12);
					file.newLine();
				}
				pagina++;
			}
			file.flush();
		} finally {
			file.close();
		}
	}

	/**
	 * One line per import record, keyed the same way as exports and followed by a 10-column import
	 * number.
	 */
	private void gerarImportacao(String pasta, Date inicio, Date fim) throws Exception {
		String arquivo = pasta + "IN86_Importacao.txt";
		TextFile file = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);
		try {
			super.setMensagem("Gerando documentos de importação.");
			int contador = 1;
			int pagina = 0;
			for (List documentos = ea0124Dao.findDocImportacaoByIN86(inicio, fim,
					pagina); documentos.size() > 0; documentos = ea0124Dao.findDocImportacaoByIN86(inicio, fim, pagina)) {
				for (Ea0124 ea0124 : (List<Ea0124>) documentos) {
					super.setMensagem("Gerando documentos de importação: " + contador + ".");
					contador++;
					file.print(ea0124.getEa012().getEa01().getAb15ByEa01tipo().getAb15modelo(), 2);
					file.print(ea0124.getEa012().getEa01().getEa01serie(), 5);
					file.print(numero(ea0124.getEa012().getEa01().getEa01num()), 6);
					file.print(sdf.format(ea0124.getEa012().getEa01().getEa01dtemis()));
					file.print(ea0124.getEa0124num(), 10);
					file.newLine();
				}
				pagina++;
			}
			file.flush();
		} finally {
			file.close();
		}
	}

	/**
	 * Writes one line per stock movement. Its items are printed by code but not added to mapItens,
	 * so the items file lists only items seen in documents.
	 */
	private void gerarEstoque(String pasta, Date inicio, Date fim, Ab50BO bo, boolean incluirCodigo) throws Exception {
		String arquivo = pasta + "IN86_Estoque.txt";
		TextFile file = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);
		try {
			super.setMensagem("Gerando lançamentos do estoque.");
			int contador = 1;
			int pagina = 0;
			for (List movimentos = bc02Dao.findLctosByDataIN86(inicio, fim,
					pagina); movimentos.size() > 0; movimentos = bc02Dao.findLctosByDataIN86(inicio, fim, pagina)) {
				for (Bc02 movimento : (List<Bc02>) movimentos) {
					super.setMensagem("Gerando lançamentos do estoque: " + contador + ".");
					contador++;
					file.print(bo.comporCodigoItem(movimento.getAb50ByBc02item(), incluirCodigo), 20);
					file.print((movimento.getAb15ByBc02tipo() != null
							&& movimento.getAb15ByBc02tipo().getAb15tipo().intValue() != 1) ? "F" : "I");
					file.print((movimento.getAb15ByBc02tipo() == null) ? null : movimento.getAb15ByBc02tipo().getAb15na(),
							3);
					file.print(
							(movimento.getAb15ByBc02tipo() == null) ? null : movimento.getAb15ByBc02tipo().getAb15serie(),
							5);
					// A movement number of 0 is passed as null instead of being printed as a
					// number.
					file.print((movimento.getBc02num().intValue() == 0) ? null : movimento.getBc02num(), 12);
					file.print(sdf.format(movimento.getBc02data()));
					file.print(movimento.getBc02descrmov(), 50);
					file.print(movimento.getAb50ByBc02item().getAb50umu(), 3);
					// Quantity uses three implied decimals, average price four and cost two.
					// Direction 0 is written E and anything else S.
					file.print(formatarValor(movimento.getBc02qt().round(3), 3, 17), 17);
					file.print((movimento.getBc02mov().intValue() == 0) ? "E" : "S");
					file.print(formatarValor(movimento.getBc02pm().round(4), 4, 17), 17);
					file.print(formatarValor(movimento.getBc02custo().round(2), 2, 17), 17);
					file.newLine();
				}
				pagina++;
			}
			file.flush();
		} finally {
			file.close();
		}
	}

	/**
	 * One line per collected entity, in the order mapEntidades' keySet returns them. The du prefix
	 * goes first without a width.
	 */
	private void gerarPessoas(String pasta, MultiKeyMap mapEntidades) throws Exception {
		String arquivo = pasta + "IN86_Pessoas.txt";
		TextFile file = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);
		try {
			super.setMensagem("Gerando dados das pessoas físicas e jurídicas.");
			for (Object chave : mapEntidades.keySet()) {
				file.print(mapEntidades.getValorString(chave, "du"));
				file.print(mapEntidades.getValorString(chave, "codigo"), 14);
				// Document numbers keep only their digits, so punctuation in ni, ie and im is
				// dropped before padding to 14.
				file.print(StringUtils.filtrarNumeros(mapEntidades.getValorString(chave, "ni")), 14);
				file.print(StringUtils.filtrarNumeros(mapEntidades.getValorString(chave, "ie")), 14);
				file.print(StringUtils.filtrarNumeros(mapEntidades.getValorString(chave, "im")), 14);
				file.print(mapEntidades.getValorString(chave, "nome"), 70);
				file.print(mapEntidades.getValorString(chave, "endereco"), 60);
				file.print(mapEntidades.getValorString(chave, "bairro"), 20);
				file.print(mapEntidades.getValorString(chave, "municipio"), 20);
				file.print(mapEntidades.getValorString(chave, "uf"), 2);
				file.print(mapEntidades.getValorString(chave, "pais"), 20);
				file.print(mapEntidades.getValorString(chave, "cep"), 8);
				file.newLine();
			}
			file.flush();
		} finally {
			file.close();
		}
	}

	/**
	 * Lists every account returned by findByEmpresa, not just the ones used in entries. Each du
	 * must contain ";", otherwise substring(0, -1) throws StringIndexOutOfBoundsException.
	 */
	private void gerarPlanoContas(String pasta) throws Exception {
		String arquivo = pasta + "IN86_PlanoContas.txt";
		TextFile file = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);
		try {
			super.setMensagem("Gerando plano de contas.");
			for (Ab21 conta : ab21Dao.findByEmpresa()) {
				super.setMensagem("Gerando plano de contas: " + conta.getAb21codigo());
				file.print(conta.getAb21du().substring(0, conta.getAb21du().indexOf(";")));
				file.print(conta.getAb21codigo(), 28);
				// S when reduzido is 0, otherwise A. The parent account code is null for top-level
				// accounts.
				file.print((conta.getAb21reduzido().intValue() == 0) ? "S" : "A");
				file.print((conta.getAb21ByAb21ctasup() == null) ? null : conta.getAb21ByAb21ctasup().getAb21codigo(),
						28);
				file.print(conta.getAb21nome(), 45);
				file.newLine();
			}
			file.flush();
		} finally {
			file.close();
		}
	}

	/**
	 * Writes the records returned by findByGrupo(17) with the du prefix, code (6) and description
	 * (45); the du needs a ";" as in the chart of accounts.
	 */
	private void gerarNatureza(String pasta) throws Exception {
		String arquivo = pasta + "IN86_Natureza.txt";
		TextFile file = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);
		try {
			super.setMensagem("Gerando natureza da operação.");
			for (Ab19 natureza : ab19Dao.findByGrupo(17)) {
				super.setMensagem("Gerando natureza da operação.");
				file.print(natureza.getAb19du().substring(0, natureza.getAb19du().indexOf(";")));
				file.print(natureza.getAb19codigo(), 6);
				file.print(natureza.getAb19descr(), 45);
				file.newLine();
			}
			file.flush();
		} finally {
			file.close();
		}
	}

	/**
	 * One line per item collected by the document generators: du prefix, code in 20 columns and
	 * description in 45.
	 */
	private void gerarItens(String pasta, MultiKeyMap mapItens) throws Exception {
		String arquivo = pasta + "IN86_Itens.txt";
		TextFile file = new TextFile(arquivo, true, "", TextFile.TipoArquivo.ESCRITA);
		try {
			super.setMensagem("Gerando dados dos itens.");
			for (Object chave : mapItens.keySet()) {
				file.print(mapItens.getValorString(chave, "du"));
				file.print(mapItens.getValorString(chave, "codigo"), 20);
				file.print(mapItens.getValorString(chave, "descr"), 45);
				file.newLine();
			}
			file.flush();
		} finally {
			file.close();
		}
	}

	/**
	 * Reads a decimal parameter of group CAS and returns its integer part, or null when the
	 * parameter does not exist.
	 */
	private Integer numeroCampoValor(String nome) {
		Decimal valor = this.ab01Dao.findOneDecimalByCcp(nome, "CAS");
		return (valor == null) ? null : Integer.valueOf(valor.intValue());
	}

	/**
	 * Null items are skipped, and the first registration of an id wins, so later calls never
	 * overwrite code or description. The du value is cut at its first ";", which must exist.
	 */
	private void comporItens(MultiKeyMap mapItens, Ab50 item, Ab50BO bo, boolean incluirCodigo) {
		if (item == null)
			return;
		Long itemId = item.getAb50id();
		if (mapItens.containsKey(itemId))
			return;
		mapItens.put(itemId, "codigo", bo.comporCodigoItem(item, incluirCodigo));
		mapItens.put(itemId, "descr", item.getAa50().getAa50descr());
		mapItens.put(itemId, "du", item.getAb50du().substring(0, item.getAb50du().indexOf(";")));
	}

	/**
	 * Null entities are skipped and the first registration per id wins. All fields come from the
	 * linked Aa80 record, with city, UF, country and ZIP left null when their link is missing.
	 */
	private void comporEntidades(MultiKeyMap mapEntidades, Ab80 entity) {
		if (entity == null)
			return;
		Long entityId = entity.getAb80id();
		if (mapEntidades.containsKey(entityId))
			return;
		Aa80 person = entity.getAa80();
		mapEntidades.put(entityId, "codigo", entity.getAb80codigo());
		mapEntidades.put(entityId, "ni", person.getAa80ni());
		mapEntidades.put(entityId, "ie", person.getAa80ie());
		mapEntidades.put(entityId, "im", person.getAa80im());
		mapEntidades.put(entityId, "nome", person.getAa80nome());
		// The address is street, comma, number, then a space and the complement. "Rua A", 10 and
		// "B" give "Rua A, 10 B", and a missing street leaves just the number and complement.
		StringBuilder builder = new StringBuilder();
		builder.append((person.getAa80endereco() == null) ? "" : (person.getAa80endereco() + ", "));
		builder.append(person.getAa80numero());
		builder.append((person.getAa80complem() == null) ? "" : (" " + person.getAa80complem()));
		mapEntidades.put(entityId, "endereco", builder.toString());
		mapEntidades.put(entityId, "bairro", person.getAa80bairro());
		mapEntidades.put(entityId, "municipio", (person.getAa601() == null) ? null : person.getAa601().getAa601nome());
		mapEntidades.put(entityId, "uf",
				(person.getAa601() == null) ? null : person.getAa601().getAa60().getAa60uf());
		mapEntidades.put(entityId, "pais", (person.getAa66() == null) ? null : person.getAa66().getAa66nome());
		mapEntidades.put(entityId, "cep",
				(person.getAa62ByAa80cep() == null) ? null : person.getAa62ByAa80cep().getAa62cep());
		mapEntidades.put(entityId, "du", person.getAa80du().substring(0, person.getAa80du().indexOf(";")));
	}

	/**
	 * Returns 1 when the document has no installments, and 2 when it has more than one. With
	 * exactly one, it returns 1 when the day difference from emission to due date is zero or
	 * negative, and 2 otherwise; the loop body always returns on its first pass.
	 */
	private int verificarTipoPgto(Ea01 documento) {
		if (documento.getEa013s() == null || documento.getEa013s().size() == 0)
			return 1;
		if (documento.getEa013s().size() > 1)
			return 2;
		for (Iterator iterator = documento.getEa013s().iterator(); iterator.hasNext();) {
			Ea013 ea013 = (Ea013) iterator.next();
			if (MetodosDiversos.dateDif(documento.getEa01dtemis(), ea013.getEa013dtvcton(),
					MetodosDiversos.TipoData.DIAS) <= 0L)
				return 1;
			return 2;
		}
		return 1;
	}

	/**
	 * Turns a value into an unsigned integer with casas implied decimals. The absolute value is
	 * multiplied by 10 to the casas (1 for 0 or above 6), formatted with no grouping and at most
	 * digitos integer digits, then parsed back. Negative signs are lost.
	 */
	private Long formatarValor(Decimal valor, int casas, int digitos) {
		NumberFormat formatter = NumberFormat.getIntegerInstance();
		formatter.setMaximumIntegerDigits(digitos);
		formatter.setGroupingUsed(false);
		Decimal fator = new Decimal(0);
		switch (casas) {
		case 1:
			fator = new Decimal(10);
			break;
		case 2:
			fator = new Decimal(100);
			break;
		case 3:
			fator = new Decimal(1000);
			break;
		case 4:
			fator = new Decimal(10000);
			break;
		case 5:
			fator = new Decimal(100000);
			break;
		case 6:
			fator = new Decimal(1000000);
			break;
		default:
			fator = new Decimal(1);
			break;
		}
		// For example, 1234.567 with casas 2 becomes 123456.7, which the integer formatter rounds
		// (half-even by default) to "123457", giving 123457. Values longer than digitos keep only
		// their low-order digits.
		return Long.parseLong(formatter.format(valor.absolute().multiply(fator)));
	}

	/**
	 * Numbers above 999999 keep their last six digits, so 1234567 becomes 234567 and 1000123
	 * becomes 123, since the leading zeros vanish in parseInt. A null argument throws.
	 */
	private static Integer numero(Integer integer) {
		if (integer.intValue() > 999999) {
			int length = integer.toString().length();
			return Integer.parseInt(integer.toString().substring(length - 6, length));
		}
		return integer;
	}
}
