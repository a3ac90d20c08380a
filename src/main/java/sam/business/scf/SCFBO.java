package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import cadastro.Ab21;
import cadastro.Ab31;
import cadastro.Ab311;
import cadastro.Ab80;
import cadastro.Ab805;
import sam.dao.cgs.Ab805DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da101DAO;
import sam.dao.scf.Da10DAO;
import sam.dao.scf.Da112DAO;
import sam.dao.scf.Da11DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.vo.scf.Da40;

/**
 * Regras comuns do financeiro: parcelas, vencimentos, juros/multa/encargos/desconto, conta contábil
 * da entidade e o fluxo de caixa (saldo anterior e fluxo por data).
 */
public class SCFBO extends ProcessoMultitec {
	/** Chave da linha do índice de liquidez no fluxo; o relatório não a lista. */
	public static final String keyLiquidez = "LIQUIDEZ";

	/**
	 * Each instance takes its own DAOs from the shared factory when it is created.
	 */
	private final Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private final Da10DAO da10Dao = RootDAO.factory.getDa10DAO();
	private final Da101DAO da101Dao = RootDAO.factory.getDa101DAO();
	private final Da11DAO da11Dao = RootDAO.factory.getDa11DAO();
	private final Da112DAO da112Dao = RootDAO.factory.getDa112DAO();
	private final Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private final Ab805DAO ab805Dao = RootDAO.factory.getAb805DAO();

	/**
	 * Nome da parcela conforme ab15nomeparc: 0 (ou nulo) numérico "2", 1 alfabético "B" (após Z vem AA),
	 * 2 número/total "2/3".
	 */
	public String obterNomeParcela(int tamanho, int numero, Integer tipo) {
		// Type 1 counts in letters with no zero digit, so 1 is "A", 26 is "Z", 27 is "AA" and 52
		// is "AZ". A number of 0 or below gives an empty name.
		if (tipo != null && tipo == 1) {
			String nome = "";
			for (int n = numero; n > 0; n = (n - 1) / 26) nome = (char) ('A' + (n - 1) % 26) + nome;
			return nome;
		}
		// Only type 2 uses "number/total". Null, 0 and any other type give the plain number.
		return tipo != null && tipo == 2 ? numero + "/" + tamanho : String.valueOf(numero);
	}

	/** Vencimento do período seguinte: sempre contado da data de origem, somando "periodo" meses. */
	public Date proximoVencimento(Calendar origem, int periodo) {
		// The clone keeps the caller's calendar unchanged.
		Calendar c = (Calendar) origem.clone();
		// Month ends are clamped, so 31 Jan + 1 month is 28 or 29 Feb. Counting always from the
		// origin keeps later periods from inheriting that clamp: 31 Jan + 2 months is 31 Mar.
		c.add(Calendar.MONTH, periodo);
		return c.getTime();
	}

	/**
	 * Valor na data base: valor + encargos, mais multa e juros por dia de atraso após o vencimento,
	 * menos o desconto até a data limite (sem limite, o desconto vale sempre).
	 */
	public Decimal calcularValorByJMED(Decimal valor, Date dataBase, Date vencimento, Date limiteDesconto, Decimal encargos, Decimal juros, Decimal multa, Decimal desconto) {
		// Null amounts count as zero.
		Decimal total = d(valor).sum(d(encargos));
		// A positive day count means dataBase is past the due date. With no due date there are
		// never late charges.
		long dias = vencimento == null ? 0 : MetodosDiversos.dateDif(vencimento, dataBase, MetodosDiversos.TipoData.DIAS);
		// The fine is added once and interest is simple per day. For example, 100 + 2 encargos + 3
		// multa + 0.5 × 4 days gives 107.
		if (dias > 0) total = total.sum(d(multa)).sum(d(juros).multiply(dias));
		// The discount still applies on the limit day itself (difference 0).
		if (limiteDesconto == null || MetodosDiversos.dateDif(limiteDesconto, dataBase, MetodosDiversos.TipoData.DIAS) <= 0) total = total.subtract(d(desconto));
		return total;
	}

	/**
	 * Vencimentos {nominal, real} a partir da data base: ajuste da data base pelo dia da semana, prazo
	 * da primeira parcela (referência 0) com data ou dia fixo, ajuste nominal pelo dia da semana; o
	 * real soma os dias do portador e o ajuste real pelo dia da semana.
	 */
	public Calendar[] gerarDataPorCondPgto(Date dataBase, Ab31 cond, Integer diasVctoReal) {
		// The time of day is dropped, so every adjustment below works on whole days.
		Calendar nominal = dia(dataBase, 0);
		if (cond != null) {
			// The order matters: the base date is adjusted first, then the first installment's
			// term, then the nominal weekday adjustment on the resulting date.
			nominal.add(Calendar.DAY_OF_YEAR, porDiaSemana(nominal, cond.getAb31diasdatabase1(), cond.getAb31diasdatabase2(), cond.getAb31diasdatabase3(),
					cond.getAb31diasdatabase4(), cond.getAb31diasdatabase5(), cond.getAb31diasdatabase6(), cond.getAb31diasdatabase7()));
			Ab311 parcela = null;
			if (cond.getAb311s() != null) for (Ab311 p : cond.getAb311s()) {
				// Among reference-0 installments the one with the fewest days wins. On a tie the
				// first stays, and null days count as 0.
				if (n(p.getAb311ref()) == 0 && (parcela == null || n(p.getAb311dias()) < n(parcela.getAb311dias()))) parcela = p;
			}
			if (parcela != null) {
				// A fixed due date replaces everything computed so far, including the base-date
				// adjustment.
				if (parcela.getAb311vencfixo() != null) nominal.setTime(parcela.getAb311vencfixo());
				else nominal.add(Calendar.DAY_OF_YEAR, n(parcela.getAb311dias()));
				int diaVcto = n(parcela.getAb311diavcto());
				// The day is clamped to the month's length, so day 31 in February becomes 28 or
				// 29. It stays in the current month even when that day is earlier than the
				// computed date.
				if (diaVcto > 0) nominal.set(Calendar.DAY_OF_MONTH, Math.min(diaVcto, nominal.getActualMaximum(Calendar.DAY_OF_MONTH)));
			}
			nominal.add(Calendar.DAY_OF_YEAR, porDiaSemana(nominal, cond.getAb31diasvctonom1(), cond.getAb31diasvctonom2(), cond.getAb31diasvctonom3(),
					cond.getAb31diasvctonom4(), cond.getAb31diasvctonom5(), cond.getAb31diasvctonom6(), cond.getAb31diasvctonom7()));
		}
		// Without a payment condition, nominal is dataBase at midnight and real is nominal plus
		// the carrier days (null is 0).
		Calendar real = dia(nominal.getTime(), n(diasVctoReal));
		// This weekday adjustment uses the real date's own weekday, after the carrier days are
		// added.
		if (cond != null) real.add(Calendar.DAY_OF_YEAR, porDiaSemana(real, cond.getAb31diasvctoreal1(), cond.getAb31diasvctoreal2(), cond.getAb31diasvctoreal3(),
				cond.getAb31diasvctoreal4(), cond.getAb31diasvctoreal5(), cond.getAb31diasvctoreal6(), cond.getAb31diasvctoreal7()));
		return new Calendar[] { nominal, real };
	}

	/**
	 * Conta contábil (Ab805) da entidade na sequência: débito usa a conta de cliente (tipo 0), crédito a de
	 * fornecedor (tipo 1); com adiantamento vale a entidade dele e o tipo segue o adiantamento (0 receber).
	 */
	public Ab21 selecionarContaContabil(boolean isDebito, Ab80 entidade, Da40 adiantamento, Integer seq) {
		// An advance with no Ab80 keeps the entity passed in. Any advance type other than 0
		// selects type 1, and a null type counts as 0.
		int tipo = isDebito ? 0 : 1;
		if (adiantamento != null) {
			if (adiantamento.getAb80() != null) entidade = adiantamento.getAb80();
			tipo = n(adiantamento.getDa40tipo()) == 0 ? 0 : 1;
		}
		if (entidade == null) return null;
		Ab805 ab805 = ab805Dao.findByUniqueKey(entidade.getAb80id(), tipo, seq);
		return ab805 == null ? null : ab805.getAb21();
	}

	/**
	 * Saldo anterior à data inicial, numa linha: contas disponíveis (saldo mensal até o mês anterior e,
	 * com realizado, os lançamentos do mês até a véspera) e limite (a tesouraria em aberto, já contida nas contas, vem à parte); documentos em aberto
	 * vencidos no período do saldo (de dataInicioSaldo a dataFimSaldo, nulos = sem limite, até a véspera),
	 * valorados com juros/multa/encargos/desconto na data inicial; a receber a excluir são os vencidos
	 * antes do período; pedidos de compra e venda com vencimento anterior à data inicial.
	 */
	public MultiMap calcularSaldoAnterior(ParametrosWhere filtroContas, ParametrosWhere filtroTesouraria, ParametrosWhere filtroLimite,
			ParametrosWhere filtroAReceber, ParametrosWhere filtroAPagar, boolean considerarLimite, boolean vctoReal, Date dataInicial,
			Date dataInicioSaldo, Date dataFimSaldo, boolean considerarAReceber, boolean considerarAPagar, boolean considerarPrevisto,
			boolean considerarTesouraria, boolean considerarRealizado, boolean considerarPedCompra, boolean considerarPedVenda) {
		Decimal zero = new Decimal(0);
		// This is the monthly balance up to the previous month. Calendar months start at 0, hence
		// the +1. For a date on 15 March it asks for month 2; for 10 January it asks for month 12
		// of the previous year.
		Calendar mes = dia(dataInicial, 0);
		mes.add(Calendar.MONTH, -1);
		Decimal contas = da101Dao.findSaldosByContasCorDisponivelAndMenorIgualData(w(filtroContas), mes.get(Calendar.MONTH) + 1, mes.get(Calendar.YEAR));
		// mes is reused as day 1 of the initial date's month.
		mes = dia(dataInicial, 0);
		mes.set(Calendar.DAY_OF_MONTH, 1);
		Date vespera = dia(dataInicial, -1).getTime();
		// When dataInicial is the 1st, the eve falls in the previous month, which the monthly
		// balance already covers, so no entries are added.
		if (considerarRealizado && !vespera.before(mes.getTime())) {
			ListResultSet lctos = da11Dao.findLctosRealizado(mes.getTime(), vespera, 2, w(filtroContas));
			// Direction 0 (or null) adds and any other value subtracts.
			for (int i = 0; i < lctos.size(); i++) contas = contas.sum(sinal(lctos.getDecimal(i, "da11valor"), n(lctos.getInteger(i, "da11dc")) == 0));
		}
		// a tesouraria em aberto antes da data inicial já está no saldo das contas: só se mostra à parte
		Decimal tesouraria = zero;
		// The range runs from the epoch up to the eve and takes only unreconciled treasury. Debits
		// enter positive and credits negative.
		if (considerarTesouraria) for (boolean debito : new boolean[] { true, false })
			tesouraria = tesouraria.sum(sinal(somar(da112Dao.findTesourariaByVctoAndCtaC(new Date(0), vespera, debito, false, w(filtroTesouraria)), "da112valor"), debito));
		Decimal limite = considerarLimite ? da10Dao.findSomaLimiteContasDisponiveis(w(filtroLimite)) : zero;
		// a consulta usa limites exclusivos: (inicio, fim)
		Date inicio = dataInicioSaldo == null ? null : dia(dataInicioSaldo, -1).getTime();
		// An end on or after dataInicial is cut to dataInicial, so due dates never pass the eve.
		// An end on the 20th with dataInicial on the 25th is sent as the 21st.
		Date fim = dataFimSaldo != null && dataFimSaldo.before(dataInicial) ? dia(dataFimSaldo, 1).getTime() : dia(dataInicial, 0).getTime();
		// Type 0 is firm and 1 is forecast. Both are valued on dataInicial with late charges and
		// discount.
		Decimal aReceber = considerarAReceber ? somarDoctos(true, vctoReal, fim, inicio, 0, filtroAReceber, dataInicial) : zero;
		Decimal prevAReceber = considerarAReceber && considerarPrevisto ? somarDoctos(true, vctoReal, fim, inicio, 1, filtroAReceber, dataInicial) : zero;
		// This uses dataInicioSaldo itself as the exclusive upper bound, so it sums receivables
		// due before the period. It is only reported and never enters sdoAnterior.
		Decimal aReceberAExcluir = considerarAReceber && dataInicioSaldo != null ? somarDoctos(true, vctoReal, dia(dataInicioSaldo, 0).getTime(), null, 0, filtroAReceber, dataInicial) : zero;
		Decimal aPagar = considerarAPagar ? somarDoctos(false, vctoReal, fim, inicio, 0, filtroAPagar, dataInicial) : zero;
		Decimal prevAPagar = considerarAPagar && considerarPrevisto ? somarDoctos(false, vctoReal, fim, inicio, 1, filtroAPagar, dataInicial) : zero;
		Decimal pedCpra = considerarPedCompra ? somar(ea01Dao.findPedidoCompraOrVendaByPeriodoAnterior(dataInicial, false), "ea013valor") : zero;
		Decimal pedVda = considerarPedVenda ? somar(ea01Dao.findPedidoCompraOrVendaByPeriodoAnterior(dataInicial, true), "ea013valor") : zero;

		// The column order must match the addRow arguments below.
		MultiMap saldo = new MultiMap("sdoAnterior, sdoIniContas, tesouraria, limite, aReceber, aReceberAExcluir, prevAReceber, aPagar, prevAPagar, pedCpra, pedVda");
		// sdoAnterior = contas + limite + receivables (firm and forecast) − payables (firm and
		// forecast) + pedVda − pedCpra. tesouraria and aReceberAExcluir stay out.
		saldo.addRow(contas.sum(limite).sum(aReceber).sum(prevAReceber).subtract(aPagar).subtract(prevAPagar).sum(pedVda).subtract(pedCpra),
				contas, tesouraria, limite, aReceber, aReceberAExcluir, prevAReceber, aPagar, prevAPagar, pedCpra, pedVda);
		return saldo;
	}

	/**
	 * Fluxo de caixa do período: uma coluna por dia ("dd/MM/yyyy") ou por mês ("MM/yyyy") a partir da data
	 * inicial, linhas (key, descr) de realizado (tesouraria conciliada), tesouraria a conciliar, a receber/a pagar (e previstos) pelo
	 * valor no vencimento, pedidos (opcaoPedido 0 venda, 1 compra, 2 ambos), o saldo acumulado (sobre o saldo
	 * informado ou, se zero, o calculado) e, por último, a liquidez: (saldo anterior + entradas) / saídas
	 * acumuladas. Saídas entram negativas.
	 */
	public MultiMap comporFluxo(Decimal sdoAnteriorInformado, ParametrosWhere filtroContas, ParametrosWhere filtroTesouraria,
			ParametrosWhere filtroLimite, ParametrosWhere filtroAReceber, ParametrosWhere filtroAPagar, boolean considerarLimite,
			boolean considerarAPagar, boolean considerarPrevisto, boolean considerarTesouraria, boolean considerarRealizado,
			boolean considerarAReceber, boolean considerarPedVenda, boolean considerarPedCompra, Date dataInicioSaldo, Date dataFimSaldo,
			ParametrosWhere filRegr, ParametrosWhere tdcDccDcc, ParametrosWhere moeda, ParametrosWhere tpAtivo, ParametrosWhere planoAtivos,
			boolean opcao04, boolean opcao01, boolean opcao02, boolean opcao03, boolean opcaoMoeda, ParametrosWhere buscaVendedorRepresentante,
			ParametrosWhere tipoCartigos, ParametrosWhere idArmazem, ParametrosWhere idGrupoPatrimonio, boolean opcaoCapitalProprio,
			boolean opcaoFluxoCaixa, boolean opcaoNaoMostrarLctosSN, boolean opcaoApartarPorLetra, boolean opcaoEquipamentos, boolean vctoReal,
			Date dataInicial, Date dataFinal, boolean pedidosVdaOuCpra, int opcaoPedido, boolean opcaoDiario) {
		// The same formatter builds the column names and maps each date to its column, so both
		// must use one pattern.
		SimpleDateFormat f = new SimpleDateFormat(opcaoDiario ? "dd/MM/yyyy" : "MM/yyyy");
		List<String> datas = new ArrayList<String>();
		Date ultimo = dia(dataFinal, 0).getTime();
		Calendar primeiro = dia(dataInicial, 0);
		// Monthly mode starts on day 1 so the last month is never skipped. Starting on 15 Jan with
		// a final date of 10 Mar would stop after 15 Feb; from 1 Jan it reaches 1 Mar.
		if (!opcaoDiario) primeiro.set(Calendar.DAY_OF_MONTH, 1);
		// When dataFinal is before the start there are no date columns, and the fluxo has only key
		// and descr.
		for (Calendar c = primeiro; !c.getTime().after(ultimo); c.add(opcaoDiario ? Calendar.DATE : Calendar.MONTH, 1)) datas.add(f.format(c.getTime()));
		MultiMap fluxo = new MultiMap("key, descr" + (datas.isEmpty() ? "" : ", " + String.join(", ", datas)));

		if (considerarRealizado) {
			int l = linha(fluxo, "REALIZADO", "Realizado");
			for (boolean debito : new boolean[] { true, false }) {
				// Only reconciled treasury (true) is used here, filtered by the accounts filter.
				ListResultSet rs = da112Dao.findTesourariaByVctoAndCtaC(dataInicial, dataFinal, debito, true, w(filtroContas));
				for (int i = 0; i < rs.size(); i++) somar(fluxo, l, f, rs.getDate(i, "da112dtvcto"), sinal(rs.getDecimal(i, "da112valor"), debito));
			}
		}
		if (considerarTesouraria) {
			int l = linha(fluxo, "TESOURARIA", "Tesouraria");
			for (boolean debito : new boolean[] { true, false }) {
				ListResultSet rs = da112Dao.findTesourariaByVctoAndCtaC(dataInicial, dataFinal, debito, false, w(filtroTesouraria));
				for (int i = 0; i < rs.size(); i++) somar(fluxo, l, f, rs.getDate(i, "da112dtvcto"), sinal(rs.getDecimal(i, "da112valor"), debito));
			}
		}
		// Firm rows come first and forecast rows after, giving the order: to receive, to pay,
		// forecast to receive, forecast to pay.
		for (int prev = 0; prev < (considerarPrevisto ? 2 : 1); prev++) {
			if (considerarAReceber) doctos(fluxo, f, true, vctoReal, dataInicial, dataFinal, prev, filtroAReceber);
			if (considerarAPagar) doctos(fluxo, f, false, vctoReal, dataInicial, dataFinal, prev, filtroAPagar);
		}
		if (pedidosVdaOuCpra) {
			for (boolean venda : new boolean[] { true, false }) {
				// opcaoPedido 2 keeps both and 0 only sales. Any other value keeps only purchases.
				if (opcaoPedido != 2 && venda != (opcaoPedido == 0)) continue;
				ListResultSet rs = ea01Dao.findPedidoCompraOrVendaByPeriodo(dataInicial, dataFinal, venda);
				int l = linha(fluxo, venda ? "PEDVDA" : "PEDCPRA", venda ? "Pedidos de venda" : "Pedidos de compra");
				// Sales enter positive and purchases negative, by the order's nominal due date.
				for (int i = 0; i < rs.size(); i++) somar(fluxo, l, f, rs.getDate(i, "ea013dtvcton"), sinal(rs.getDecimal(i, "ea013valor"), venda));
			}
		}

		// A null or zero informed balance makes the method calculate it with the same filters and
		// options.
		Decimal sdoAnterior = sdoAnteriorInformado != null && !sdoAnteriorInformado.equals(0.0) ? sdoAnteriorInformado
				: calcularSaldoAnterior(filtroContas, filtroTesouraria, filtroLimite, filtroAReceber, filtroAPagar, considerarLimite, vctoReal, dataInicial,
						dataInicioSaldo, dataFimSaldo, considerarAReceber, considerarAPagar, considerarPrevisto, considerarTesouraria, considerarRealizado,
						considerarPedCompra, considerarPedVenda).getValorDecimal(0, "sdoAnterior");
		// The row count is taken before SALDO and LIQUIDEZ are added, so the loop sums only
		// movement rows and not its own results.
		int linhas = fluxo.size();
		int lSaldo = linha(fluxo, "SALDO", "Saldo");
		int lLiquidez = linha(fluxo, keyLiquidez, "Liquidez");
		// Inflows start at the previous balance. Outflows are kept as a positive total.
		Decimal saldo = sdoAnterior, entradas = sdoAnterior, saidas = new Decimal(0);
		for (String data : datas) {
			// saldo, entradas and saidas carry over from column to column, so every column is
			// cumulative.
			for (int i = 0; i < linhas; i++) {
				Decimal v = fluxo.getValorDecimal(i, data);
				saldo = saldo.sum(v);
				if (v.compareTo(0.0) > 0) entradas = entradas.sum(v);
				else saidas = saidas.subtract(v);
			}
			fluxo.setValueAt(saldo, lSaldo, data);
			// With no outflows yet, liquidity is 0 instead of a division by zero. For example,
			// balance 1000, inflows 500 and outflows 600 give 1500 / 600 = 2.50.
			fluxo.setValueAt(saidas.compareTo(0.0) == 0 ? new Decimal(0) : entradas.divide(saidas, Scale.ROUND_2), lLiquidez, data);
		}
		return fluxo;
	}

	private void doctos(MultiMap fluxo, SimpleDateFormat f, boolean receber, boolean vctoReal, Date dataInicial, Date dataFinal, int prev, ParametrosWhere filtro) {
		// Each document is valued on its own due date, so it never carries multa or juros. The
		// discount applies when the due date is within the limit.
		ListResultSet rs = da02Dao.findDoctosARealizar(receber, vctoReal, dataInicial, dataFinal, prev, w(filtro), w(null), w(null));
		// The row is added even when the query returns nothing.
		int l = linha(fluxo, (prev == 1 ? "PREV" : "") + (receber ? "ARECEBER" : "APAGAR"), (prev == 1 ? "Previsto a " : "A ") + (receber ? "receber" : "pagar"));
		for (int i = 0; i < rs.size(); i++) {
			Date vcto = rs.getDate(i, "vcto");
			somar(fluxo, l, f, vcto, sinal(valorDocto(rs, i, vcto), receber));
		}
	}

	/**
	 * data is the exclusive upper bound on due dates and dtVencidos the exclusive lower one. Every
	 * document is valued on dataBase.
	 */
	private Decimal somarDoctos(boolean receber, boolean vctoReal, Date data, Date dtVencidos, int prev, ParametrosWhere filtro, Date dataBase) {
		ListResultSet rs = da02Dao.findDoctosARealizarBySaldo(receber, vctoReal, data, dtVencidos, prev, w(filtro), w(null), w(null));
		Decimal total = new Decimal(0);
		for (int i = 0; i < rs.size(); i++) total = total.sum(valorDocto(rs, i, dataBase));
		return total;
	}

	private Decimal valorDocto(ListResultSet rs, int i, Date dataBase) {
		return calcularValorByJMED(rs.getDecimal(i, "da02valor"), dataBase, rs.getDate(i, "da02dtvcton"), rs.getDate(i, "da02dtlimdesc"),
				rs.getDecimal(i, "da02encargos"), rs.getDecimal(i, "da02juros"), rs.getDecimal(i, "da02multa"), rs.getDecimal(i, "da02desconto"));
	}

	/**
	 * Rows are only ever appended, so a returned index stays valid for the rest of the build.
	 */
	private static int linha(MultiMap m, String key, String descr) {
		m.addRow();
		m.setValueAt(key, m.size() - 1, "key");
		m.setValueAt(descr, m.size() - 1, "descr");
		return m.size() - 1;
	}

	private static void somar(MultiMap m, int linha, SimpleDateFormat f, Date data, Decimal valor) {
		// A null date or one outside the date columns is ignored. In monthly mode every day of a
		// month adds into the same column.
		if (data == null || !m.getColunas().contains(f.format(data))) return;
		m.setValueAt(m.getValorDecimal(linha, f.format(data)).sum(valor), linha, f.format(data));
	}

	/**
	 * Null values count as zero.
	 */
	private static Decimal somar(ListResultSet rs, String coluna) {
		Decimal total = new Decimal(0);
		for (int i = 0; i < rs.size(); i++) total = total.sum(d(rs.getDecimal(i, coluna)));
		return total;
	}

	/**
	 * Calendar.SUNDAY is 1, so index 0 is Sunday. Callers must pass seven values in
	 * Sunday-to-Saturday order; a null value means 0.
	 */
	private static int porDiaSemana(Calendar c, Integer... dias) {
		return n(dias[c.get(Calendar.DAY_OF_WEEK) - 1]);
	}

	/**
	 * The date is truncated to midnight in the default time zone before shifting, so dia(d, -1) is
	 * the eve of d.
	 */
	private static Calendar dia(Date data, int dias) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_YEAR, dias);
		return c;
	}

	private static Decimal sinal(Decimal v, boolean positivo) {
		// Null becomes zero before the sign is applied.
		return positivo ? d(v) : d(v).negative();
	}

	private static Decimal d(Decimal v) {
		return v == null ? new Decimal(0) : v;
	}

	private static int n(Integer v) {
		return v == null ? 0 : v;
	}

	private static ParametrosWhere w(ParametrosWhere p) {
		// Each call returns a new empty filter for null.
		return p == null ? new ParametrosWhere() : p;
	}
}
