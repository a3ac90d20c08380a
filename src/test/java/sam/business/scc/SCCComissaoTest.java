/*
 * Creates two reps, Ana and Bruno, and a PREMIO Dc09 once, then checks commission routines against
 * them. Helpers save manual entries (Dc03), sale documents (Ea01), calculations (Dc02) and ledger
 * accounts. Each test calls a business object and reads back through the DAOs or the JasperPrint
 * texts. The static reps, the shared document type nf and the running document number persist
 * across tests, so tests keep apart mostly through their own clients, tables or dates.
 */
package sam.business.scc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc08DAO;
import sam.dao.scc.Dc09DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa80;
import sam.types.ParametrosWhere;
import sam.vo.scc.Dc01;
import sam.vo.scc.Dc02;
import sam.vo.scc.Dc03;
import sam.vo.sgc.Eb07;
import sam.vo.scc.Dc08;
import sam.vo.scc.Dc081;
import sam.vo.srf.Ea01;
import sam.vo.scc.Dc09;

/** Comissões de representantes: lançamentos, cálculos e sua contabilização. */
public class SCCComissaoTest {

	/**
	 * Both are saved with ab80rep 1; their codes depend on unico(), and their keys in the result
	 * maps are code, " - " and the short name.
	 */
	static Ab80 ana, bruno;
	static Dc09 premio;
	/**
	 * Day 15 of month index 4, the date of the manual entries, the generated entries and the
	 * sales.
	 */
	static Date dia = new GregorianCalendar(2024, 4, 15).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		ana = representante("RA" + SistemaTeste.unico() % 1000000, "ANA");
		bruno = representante("RB" + SistemaTeste.unico() % 1000000, "BRUNO");
		premio = new Dc09();
		premio.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		premio.setDc09codigo("PREMIO");
		premio.setDc09historico("PREMIO DE VENDAS");
		premio.setDc09sdi(0);
		premio.setDc09campo(1);
		new Dc09DAO().save(premio);
	}

	/**
	 * Saves the Aa80 with the short name and the name plus a suffix, then the Ab80 on the active
	 * company; the clients of the percentage tests are built with it too.
	 */
	static Ab80 representante(String codigo, String nome) throws Exception {
		Aa80 aa80 = new Aa80();
		aa80.setAa80na(nome);
		aa80.setAa80nome(nome + " REPRESENTACOES LTDA");
		RootDAO.factory.getAa80DAO().save(aa80);
		Ab80 r = new Ab80();
		r.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		r.setAb80codigo(codigo);
		r.setAa80(aa80);
		r.setAb80rep(1);
		r.setAb80rscclcto(1);
		RootDAO.factory.getAb80DAO().save(r);
		return r;
	}

	/**
	 * A manual entry (origem 0) with the given number and value on dia and history MANUAL.
	 */
	static Dc03 lancamento(Ab80 rep, int lct, String valor) throws Exception {
		Dc03 l = new Dc03();
		l.setAa65(rep.getAa65());
		l.setAb80(rep);
		l.setDc03data(dia);
		l.setDc03lct(lct);
		l.setDc03origem(0);
		l.setDc03sdi(0);
		l.setDc03campo(1);
		l.setDc03hist("MANUAL");
		l.setDc03valor(new Decimal(valor));
		RootDAO.factory.getDc03DAO().save(l);
		return l;
	}

	/** os lançamentos do representante no dia: "número valor histórico", em ordem */
	static String lancamentos(Ab80 rep) {
		// Reads the rep's entries from dia to dia and sorts them by number, so the expected string
		// does not depend on the DAO's order.
		List<Dc03> l = RootDAO.factory.getDc03DAO().findByRepAndMesAno(rep.getAb80id(), dia, dia);
		return l.stream().sorted((a, b) -> a.getDc03lct() - b.getDc03lct())
				.map(d -> d.getDc03lct() + " " + d.getDc03valor().setScale(2).toPlainString() + " " + d.getDc03hist()).collect(Collectors.joining("; "));
	}

	/** gerar lançamentos do dia (SCC0303): cada representante numera os seus a partir do próximo livre dele */
	@Test
	public void gerarLancamentosPorRepresentante() throws Exception {
		// Ana already holds number 1, so her generated entries must continue from 2.
		lancamento(ana, 1, "5.00");
		MultiKeyMap mapa = new MultiKeyMap("valor, rep, dc09, historico");
		mapa.put("1-ANA", new Decimal("100.00"), ana, premio, "PREMIO 1");
		mapa.put("2-BRUNO", new Decimal("80.00"), bruno, premio, "PREMIO 2");
		mapa.put("3-ANA", new Decimal("40.00"), ana, premio, "PREMIO 3");
		// A zero value creates no entry, so Bruno ends with only his 80.00.
		mapa.put("4-BRUNO", new Decimal("0"), bruno, premio, "SEM VALOR");
		ProcessoMultitec.factory.getSCC0303BO().gerarLancamentos(dia, mapa);
		// Ana's entries are manual 1, then 100.00 as 2 and 40.00 as 3 in map order; Bruno starts
		// at 1.
		assertEquals("1 5.00 MANUAL; 2 100.00 PREMIO 1; 3 40.00 PREMIO 3", lancamentos(ana));
		assertEquals("1 80.00 PREMIO 2", lancamentos(bruno));
	}

	/** atribuir percentual (SCC0602): soma as vendas aprovadas de cada representante no período, filtradas pelo cliente, e leva a faixa da tabela aos documentos */
	@Test
	public void atribuirPercentualPorFaixaDeVendas() throws Exception {
		Ab80 cliente = representante("CL" + SistemaTeste.unico() % 1000000, "CLIENTE"), outro = representante("CO" + SistemaTeste.unico() % 1000000, "OUTRO");
		Dc08 tabela = new Dc08();
		tabela.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		tabela.setDc08codigo("FAIXAS");
		// From 0 to 199.99 the band pays 5 and from 200 to 99999 it pays 10; the bands are added
		// before the table is saved.
		faixa(tabela, "0", "199.99", "5");
		faixa(tabela, "200", "99999", "10");
		new Dc08DAO().save(tabela);
		// Sales to the client: a1 of 150 for Ana, a2 of 100 with Ana in slot 0 and Bruno in slot
		// 1, and b1 of 20 for Bruno.
		Ea01 a1 = venda(cliente, "150.00", ana, null, null), a2 = venda(cliente, "100.00", ana, bruno, null), b1 = venda(cliente, "20.00", bruno, null, null);
		venda(cliente, "900.00", bruno, null, new Date()); // cancelada
		venda(outro, "700.00", ana, null, null); // de outro cliente
		SCC0602BO bo = ProcessoMultitec.factory.getSCC0602BO();
		ParametrosWhere todos = new ParametrosWhere(), doCliente = new ParametrosWhere("ea01ent = :cliente", "cliente", cliente.getAb80id());
		// Sums each rep's approved sales to the client on dia: Ana 150 + 100 = 250 falls in the 10
		// band, Bruno 100 + 20 = 120 in the 5 band, while the cancelled 900 and the other client's
		// 700 are left out.
		MultiKeyMap r = bo.selecionarValoresRepresentantes(tabela, true, dia, dia, 2, todos, todos, todos, doCliente, todos,
				new ParametrosWhere("ab80id IN (:reps)", "reps", new Long[] { ana.getAb80id(), bruno.getAb80id() }));
		String chaveAna = ana.getAb80codigo() + " - ANA", chaveBruno = bruno.getAb80codigo() + " - BRUNO";
		assertEquals("250.00 10.00", r.getValorDecimal(chaveAna, "total").setScale(2).toPlainString() + " " + r.getValorDecimal(chaveAna, "percentual").setScale(2).toPlainString());
		assertEquals("120.00 5.00", r.getValorDecimal(chaveBruno, "total").setScale(2).toPlainString() + " " + r.getValorDecimal(chaveBruno, "percentual").setScale(2).toPlainString());
		// Writes each rep's rate into the slot he holds on each document: Ana's 10 goes to slot 0
		// of a1 and a2, Bruno's 5 to slot 1 of a2 and slot 0 of b1.
		bo.atribuirPercentual(tabela, r);
		assertEquals("10.00 10.00 5.00 5.00", taxa(a1, 0) + " " + taxa(a2, 0) + " " + taxa(a2, 1) + " " + taxa(b1, 0));
	}

	/** atribuir percentual (SCC0602): o representante em dois campos do mesmo documento soma a venda uma só vez */
	@Test
	public void representanteEmDoisCamposSomaUmaVez() throws Exception {
		Ab80 cliente = representante("CD" + SistemaTeste.unico() % 1000000, "CLIENTE2");
		Dc08 tabela = new Dc08();
		tabela.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		tabela.setDc08codigo("FAIXAS2");
		faixa(tabela, "0", "199.99", "5");
		faixa(tabela, "200", "99999", "10");
		new Dc08DAO().save(tabela);
		// Ana fills both slots of a 150 sale; it counts once, so the total stays 150 in the 5
		// band, where 300 would have reached 10.
		venda(cliente, "150.00", ana, ana, null);
		ParametrosWhere todos = new ParametrosWhere();
		MultiKeyMap r = ProcessoMultitec.factory.getSCC0602BO().selecionarValoresRepresentantes(tabela, true, dia, dia, 2, todos, todos, todos,
				new ParametrosWhere("ea01ent = :cliente", "cliente", cliente.getAb80id()), todos, new ParametrosWhere("ab80id IN (:reps)", "reps", new Long[] { ana.getAb80id() }));
		String chaveAna = ana.getAb80codigo() + " - ANA";
		assertEquals("150.00 5.00", r.getValorDecimal(chaveAna, "total").setScale(2).toPlainString() + " " + r.getValorDecimal(chaveAna, "percentual").setScale(2).toPlainString());
	}

	static String taxa(Ea01 doc, int rep) {
		// Reloads the document so the rate comes from the stored row, not from the test's own
		// instance.
		Ea01 d = RootDAO.factory.getEa01DAO().get(doc.getEa01id(), false);
		return (rep == 0 ? d.getEa01txcomis0() : d.getEa01txcomis1()).setScale(2).toPlainString();
	}

	static void faixa(Dc08 tabela, String de, String ate, String perc) {
		Dc081 f = new Dc081();
		f.setDc081vlrini(new Decimal(de));
		f.setDc081vlrfin(new Decimal(ate));
		f.setDc081perc(new Decimal(perc));
		tabela.addToDc081s(f);
	}

	/**
	 * Document type created by the first venda call and reused by every later sale; numero gives
	 * each sale the next number across all tests.
	 */
	static Ab15 nf;
	static int numero;

	static Ea01 venda(Ab80 cliente, String valor, Ab80 rep0, Ab80 rep1, Date cancelada) throws Exception {
		Ea01 d = new Ea01();
		d.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		if (nf == null) {
			nf = new Ab15();
			nf.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			nf.setAb15codigo("NFS" + SistemaTeste.unico() % 10000);
			nf.setAb15nome("NOTA FISCAL");
			RootDAO.factory.getAb15DAO().save(nf);
		}
		d.setAb15ByEa01tipo(nf);
		d.setEa01num(++numero);
		d.setEa01emissao(0);
		d.setEa01oper(1);
		d.setEa01tipooper(1);
		d.setEa01dtemis(dia);
		d.setEa01aprovdata(dia);
		d.setEa01dtdesbloq(dia);
		// A non-null cancellation date is what keeps the 900 sale out of the sums.
		d.setEa01cancdata(cancelada);
		d.setAb80ByEa01ent(cliente);
		d.setAb80ByEa01rep0(rep0);
		d.setAb80ByEa01rep1(rep1);
		d.setValor(2, new Decimal(valor));
		RootDAO.factory.getEa01DAO().save(d);
		return d;
	}

	/** lançar comissões no SGC (SCC0901): um lançamento por campo de valor parametrizado de cada cálculo; sem complemento, cada um leva a data do seu cálculo */
	@Test
	public void lancarComissoesNaContabilidade() throws Exception {
		Ab21 despesa = conta("41201000001", "COMISSOES", 201), aPagar = conta("21201000001", "COMISSOES A PAGAR", 202);
		Ab23 historico = new Ab23();
		historico.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		historico.setAb23codigo("COM");
		historico.setAb23redacao("COMISSAO [NOME]");
		RootDAO.factory.getAb23DAO().save(historico);
		Dc01 parametro = new Dc01();
		parametro.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// The parameter reads value slot 3 of each calculation, debits the expense account,
		// credits the payable account and uses the COMISSAO [NOME] history.
		parametro.setDc01campovlr(3);
		parametro.setAb21ByDc01ctafixadeb(despesa);
		parametro.setAb21ByDc01ctafixacred(aPagar);
		parametro.setAb23(historico);
		parametro.setDc01deb(0);
		parametro.setDc01cred(0);
		RootDAO.factory.getDc01DAO().save(parametro);
		Ab15 calculo = new Ab15();
		calculo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		calculo.setAb15codigo("CALCOM");
		calculo.setAb15nome("CALCULO COMISSAO");
		calculo.setAb15ci(0);
		RootDAO.factory.getAb15DAO().save(calculo);
		// DOCCALCCOMIS names the CALCOM document type just saved.
		ProcessoMultitec.factory.getAb01BO().atualizarParametro("DOCCALCCOMIS", "SCC", "CALCOM");
		// Calculations on days 10 and 20 of month index 4, with 45.00 and 30.00 in slot 3.
		calculo(ana, 10, "45.00");
		calculo(bruno, 20, "30.00");
		Eb07 lote = new Eb07();
		lote.comporEntidade(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva(), "COMIS05", dia, new Decimal(0), 1, 0, new Date(), "TESTE",
				VariaveisDoSistemaVO.getInstance().getUsuarioLogado(), null, 0);
		// Launches both reps' calculations of the month into the lot; with no complement, each
		// entry's note carries its own calculation day.
		ProcessoMultitec.factory.getSCC0901BO().lancarComissoesNoSGC(new ParametrosWhere("ab80id IN (:reps)", "reps", new Long[] { ana.getAb80id(), bruno.getAb80id() }),
				new GregorianCalendar(2024, 4, 1).getTime(), new GregorianCalendar(2024, 4, 31).getTime(), lote, dia, null);
		Eb07 gravado = RootDAO.factory.getEb07DAO().findById(lote.getEb07id());
		// The lot total is 45.00 + 30.00 = 75.00.
		assertEquals("75.00", gravado.getEb07valor().setScale(2).toPlainString());
		// [NOME] becomes the rep's short name; the texts are sorted so the check does not depend
		// on entry order.
		assertEquals("30.00 COMISSAO BRUNO Cálculo efetuado em: 20/05/2024; 45.00 COMISSAO ANA Cálculo efetuado em: 10/05/2024", gravado.getEb071s().stream()
				.map(e -> e.getEb071valor().setScale(2).toPlainString() + " " + e.getEb071historico() + " " + e.getEb071docobs()).sorted().collect(Collectors.joining("; ")));
	}

	static void calculo(Ab80 rep, int dia, String valor) throws Exception {
		Dc02 c = new Dc02();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setAb80(rep);
		c.setDc02data(new GregorianCalendar(2024, 4, dia).getTime());
		// sgc 1 marks a calculation not yet taken to the SGC, which excluirCalculos treats as
		// pending.
		c.setDc02sgc(1);
		c.setDc02scf(0);
		// All 130 slots are zeroed first, so slot 3 holds the only amount.
		for (int i = 0; i < 130; i++) c.setValor(i, new Decimal(0));
		c.setValor(3, new Decimal(valor));
		RootDAO.factory.getDc02DAO().save(c);
	}

	static Ab21 conta(String codigo, String nome, int reduzido) throws Exception {
		Ab21 c = new Ab21();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setAb21codigo(codigo);
		c.setAb21nome(nome);
		c.setAb21reduzido(reduzido);
		c.setAb21icc(0);
		c.setAb21ient(0);
		c.setAb21troca5g(0);
		c.setAb21bloq(0);
		RootDAO.factory.getAb21DAO().save(c);
		return c;
	}

	/** lançamentos de vários representantes por data (SCC0302), a listagem deles (SCC5003: débito negativo) e a exclusão de um (Dc03BO) */
	@Test
	public void lancamentosPorDataListagemEExclusao() throws Exception {
		// Two days of month index 5, taking 10.00 and 20.00.
		Date d1 = new GregorianCalendar(2024, 5, 3).getTime(), d2 = new GregorianCalendar(2024, 5, 4).getTime();
		// LinkedHashMap keeps the days in the order they are put.
		Map<Date, Decimal> datas = new LinkedHashMap<>();
		datas.put(d1, new Decimal("10.00"));
		datas.put(d2, new Decimal("20.00"));
		ParametrosWhere reps = new ParametrosWhere("ab80id IN (:reps)", "reps", new Long[] { ana.getAb80id(), bruno.getAb80id() });
		// One DESCONTO entry per rep and day, four in all, each numbered 1 within its day.
		ProcessoMultitec.factory.getSCC0302BO().gerarLancamentos(reps, "DESCONTO", 1, 2, datas);
		List<Dc03> daAna = RootDAO.factory.getDc03DAO().findByRepAndMesAno(ana.getAb80id(), d1, d2);
		assertEquals("1 10.00 DESCONTO; 1 20.00 DESCONTO", daAna.stream().sorted((a, b) -> a.getDc03data().compareTo(b.getDc03data()))
				.map(d -> d.getDc03lct() + " " + d.getDc03valor().setScale(2).toPlainString() + " " + d.getDc03hist()).collect(Collectors.joining("; ")));
		ParametrosWhere junho = new ParametrosWhere("dc03data BETWEEN :ini AND :fim AND ab80id IN (:reps)", new String[] { "ini", "fim", "reps" },
				new Object[] { d1, d2, new Long[] { ana.getAb80id(), bruno.getAb80id() } });
		// The listing shows the four entries as debits with a minus sign and marks each one as
		// Dig.
		List<String> t = textos(ProcessoMultitec.factory.getSCC5003BO().getDadosRelatorio(junho, d1, d2, true, new HashMap<>()));
		assertEquals(4, t.stream().filter("DESCONTO"::equals).count());
		assertEquals(List.of("-10", "-20", "-10", "-20"), t.stream().filter(x -> x.startsWith("-")).collect(Collectors.toList()));
		assertEquals(4, t.stream().filter("Dig"::equals).count());
		// Deletes Ana's first-day entry, which leaves her second.
		ProcessoMultitec.factory.getDc03BO().excluirLancamento(daAna.get(0));
		assertEquals(1, RootDAO.factory.getDc03DAO().findByRepAndMesAno(ana.getAb80id(), d1, d2).size());
	}

	static List<String> textos(JasperPrint print) {
		// Flattens the text elements of every page into their full strings, in page and element
		// order.
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** excluir cálculos (SCC0202): com todos já levados ao SGC/SCF, saem os cálculos do período e os lançamentos que eles calcularam; havendo um por levar, nada sai */
	@Test
	public void excluirCalculos() throws Exception {
		Date julho = new GregorianCalendar(2024, 6, 10).getTime();
		Dc02 calc = new Dc02();
		calc.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		calc.setAb80(ana);
		calc.setDc02data(julho);
		// sgc 2 counts as already taken to the SGC; Bruno's calculation below has sgc 1.
		calc.setDc02sgc(2);
		calc.setDc02scf(0);
		RootDAO.factory.getDc02DAO().save(calc);
		Dc03 calculado = new Dc03();
		calculado.setAa65(ana.getAa65());
		calculado.setAb80(ana);
		calculado.setDc03data(julho);
		calculado.setDc03dtcalc(julho);
		calculado.setDc03lct(1);
		// Origin 1 and the same calculation date tie this entry to Ana's calculation.
		calculado.setDc03origem(1);
		calculado.setDc03sdi(0);
		calculado.setDc03campo(1);
		calculado.setDc03valor(new Decimal("10.00"));
		RootDAO.factory.getDc03DAO().save(calculado);
		ParametrosWhere daAna = new ParametrosWhere("ab80id = :rep", "rep", ana.getAb80id());
		Date ini = new GregorianCalendar(2024, 6, 1).getTime(), fim = new GregorianCalendar(2024, 6, 31).getTime();
		Dc02 pendente = new Dc02();
		pendente.setAa65(calc.getAa65());
		pendente.setAb80(bruno);
		pendente.setDc02data(julho);
		pendente.setDc02sgc(1);
		pendente.setDc02scf(0);
		RootDAO.factory.getDc02DAO().save(pendente);
		SCC0202BO bo = ProcessoMultitec.factory.getSCC0202BO();
		// With no filter, Bruno's pending calculation blocks the whole run and nothing is deleted.
		assertEquals("Existem cálculos que não foram lançados no SGC ou SCF. Processo cancelado.",
				assertThrows(ValidacaoException.class, () -> bo.excluirCalculos(new ParametrosWhere(), ini, fim)).getMessage());
		// Filtered to Ana, her calculation and its entry are deleted, and Bruno's pending one
		// stays.
		bo.excluirCalculos(daAna, ini, fim);
		assertNull(RootDAO.factory.getDc02DAO().get(calc.getDc02id()));
		assertNull(RootDAO.factory.getDc03DAO().get(calculado.getDc03id()));
		assertNotNull(RootDAO.factory.getDc02DAO().get(pendente.getDc02id()));
	}
}
