/*
 * Builds once, under a run-unique code, a production movement code with a do-nothing formula, a
 * status, a location, an order type, a cost center, two items and the SFP parameters that tie them
 * together. It then posts production entries to stock to check the monthly fixed-cost allocation
 * (SPC0501), the reports built on it, undo and deletion, and the estimated unit cost.
 * SPCRestantesTest reuses banco, item, entrada and these static fields, and swaps producao for the
 * duration of its own setup.
 */
package sam.business.spc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.business.sce.Bc02BO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.sce.Bc02;
import sam.vo.spc.Bd01;
import sam.vo.spc.Bd013;
import sam.vo.spc.Bd02;
import sam.vo.spc.Bd60;
import sam.vo.spc.Bd601;
import sam.vo.spc.Bd021;

/** Custo de produção: os custos fixos do mês rateados entre os itens produzidos e levados às entradas de produção do estoque. */
public class SPCCustoTest {

	/**
	 * Filled by banco and read by the tests here and in SPCRestantesTest.
	 */
	static Ab50 pao, bolo;
	static Ab20 padaria;
	static Ab59 producao;
	static Ab54 status;
	static Ab19 local;
	static Ab15 op;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// The unique number modulo 10,000,000 keeps the code to "P" plus at most seven digits, and
		// every record created in this run shares it.
		String cod = "P" + SistemaTeste.unico() % 10000000;
		// Formula type 1 is reused if it already exists; otherwise it is created under the
		// centralizing company.
		Ab04 tipo = RootDAO.factory.getAb04DAO().findByUniqueKey(1);
		if (tipo == null) {
			tipo = new Ab04();
			tipo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tipo.getNomeEmpCentralizadora()));
			tipo.setAb04tipo(1);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipo);
		}
		Ab041 formula = new Ab041();
		formula.setAb04(tipo);
		formula.setAb041nome("mov" + cod);
		// The formula body is a bare return, so posting with this movement code runs no formula
		// logic.
		formula.setAb041textocomp("return");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		// The compiled formulas for type 1 live in a shared map. They are recompiled after the
		// save so that the new formula is included, and the map is locked while it is replaced.
		synchronized (formulas) {
			formulas.put(1, ProcessoMultitec.factory.getFormulaBO().compilarFormula(1));
		}
		producao = new Ab59();
		producao.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(producao.getNomeEmpCentralizadora()));
		producao.setAb59codigo(cod);
		producao.setAb041(formula);
		producao.setAb59mov(0);
		producao.setAb59requerent(0);
		producao.setAb59requerdoc(0);
		producao.setAb59requercc(0);
		producao.setAb59scq(0);
		RootDAO.factory.getAb59DAO().saveOrUpdate(producao);
		status = new Ab54();
		status.setAb54codigo(cod);
		RootDAO.factory.getAb54DAO().saveOrUpdate(status);
		local = new Ab19();
		local.setAb19codigo(cod);
		RootDAO.factory.getAb19DAO().saveOrUpdate(local);
		op = new Ab15();
		op.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		op.setAb15codigo(cod);
		op.setAb15nome("ORDEM DE PRODUCAO");
		RootDAO.factory.getAb15DAO().save(op);
		padaria = new Ab20();
		padaria.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// A "6" followed by a number from 1000000 to 1999999 gives a fixed 8-character code; for
		// example, a unique value of 123 gives "61000123".
		padaria.setAb20codigo("6" + (1000000 + SistemaTeste.unico() % 1000000));
		RootDAO.factory.getAb20DAO().save(padaria);
		// Each row is a parameter name, its module and its value. CAMPODOCTOTAL points at field 5,
		// the field entrada fills with the total. The three FIMPROD/SUBDOC rows point at this
		// run's movement code.
		String[][] parametros = { { "CAMPODOCUNIT", "CAS", "4" }, { "CAMPODOCTOTAL", "CAS", "5" }, { "CAMPOCUSTOFIXO", "CAS", "6" }, { "FIMPRODENT", "SPP", cod },
				{ "FIMPRODENTCUSTO", "SPC", cod }, { "SUBDOCTIPO", "SPP", cod } };
		for (String[] p : parametros) ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p[0], p[1], p[2]);
		pao = item("PAO" + cod);
		bolo = item("BOLO" + cod);
	}

	/**
	 * Creates a description and an item under the centralizing company, with every cost and price
	 * field at zero so later calculations start from nothing.
	 */
	static Ab50 item(String codigo) throws Exception {
		Aa50 descricao = new Aa50();
		descricao.setAa50na(codigo);
		RootDAO.factory.getAa50DAO().save(descricao);
		Ab50 item = new Ab50();
		item.setAa50(descricao);
		item.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(item.getNomeEmpCentralizadora()));
		item.setAb50codigo(codigo);
		item.setAb50mps(1);
		item.setAb50tipo(0);
		item.setAb50movest(1);
		item.setAb50cq(0);
		item.setAb50atulctos(0);
		Decimal zero = new Decimal(0);
		item.setAb50pmatu(zero);
		item.setAb50custo(zero);
		item.setAb50maior(zero);
		item.setAb50menor(zero);
		item.setAb50ultimo(zero);
		item.setAb50precolivre(zero);
		item.setAb50precolivre1(zero);
		RootDAO.factory.getAb50DAO().saveOrUpdate(item);
		return item;
	}

	/** a entrada da produção no estoque, como o encerramento da produção a grava */
	static void entrada(Ab50 item, int dia, int qt, String total) throws Exception {
		// Every entry is dated August 2024 (month 7, zero based) and uses the shared status,
		// location, movement code, cost center and order type. The aggregation code "OP" plus the
		// day keeps the two entries apart.
		Bc02 l = new Bc02();
		l.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(l.getNomeEmpCentralizadora()));
		l.setAb50ByBc02item(item);
		l.setAb54(status);
		l.setAb19(local);
		l.setAb59(producao);
		l.setAb20(padaria);
		l.setAb15ByBc02tipo(op);
		l.setBc02mov(0);
		l.setBc02data(new GregorianCalendar(2024, 7, dia).getTime());
		l.setBc02qt(new Decimal(qt));
		l.setBc02codaglut("OP" + dia);
		Decimal zero = new Decimal(0);
		l.setBc02custounit(zero);
		l.setBc02pm(zero);
		l.setBc02maior(zero);
		l.setBc02menor(zero);
		l.setBc02ultimo(zero);
		l.setBc02precolivre(zero);
		l.setBc02precolivre1(zero);
		l.setBc02bcicmsstatu(zero);
		l.setBc02icmsstatu(zero);
		// All ten document values are zeroed first, so only field 5 carries an amount.
		for (int i = 0; i < 10; i++) l.setValor(i, zero);
		l.setValor(5, new Decimal(total));
		new Bc02BO().gravarLancamentoEstoque(l, true, item, 4, 4, zero, zero);
	}

	/** atualizar os itens (SPC0501): o custo fixo do mês rateado pela quantidade produzida; calcular o mês de novo refaz o rateio, não o soma ao anterior; e o que se segue sobre o mês */
	@Test
	public void ratearCustoFixoDoMes() throws Exception {
		// A fixed cost with allocation type 0, which the listing below shows as "0-Quantidade". It
		// is tied to the bakery cost center and lists both items at 0 percent.
		Bd01 energia = new Bd01();
		energia.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		energia.setBd01codigo("ENERGIA");
		energia.setBd01nome("ENERGIA ELETRICA");
		energia.setBd01rateio(0);
		energia.setBd01fase(1);
		energia.setAb20(padaria);
		for (Ab50 item : new Ab50[] { pao, bolo }) {
			Bd013 i = new Bd013();
			i.setAb50(item);
			i.setBd013percentual(new Decimal(0));
			energia.addToBd013s(i);
		}
		RootDAO.factory.getBd01DAO().save(energia);
		// Bd02 months are 1 based, unlike GregorianCalendar: 8 here is August, the month of the
		// entries.
		Bd02 agosto = new Bd02();
		agosto.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		agosto.setBd02ano(2024);
		agosto.setBd02mes(8);
		Bd021 valor = new Bd021();
		valor.setBd01(energia);
		valor.setBd021valor(new Decimal("300.00"));
		agosto.addToBd021s(valor);
		RootDAO.factory.getBd02DAO().save(agosto);
		entrada(pao, 5, 30, "60.00");
		entrada(bolo, 6, 10, "40.00");
		SPC0501BO bo = ProcessoMultitec.factory.getSPC0501BO();
		// The update runs twice on the same month. The second pass must still give 30 and 10, not
		// 60 and 20, which proves recalculating replaces the allocation instead of adding to it.
		for (int vez = 0; vez < 2; vez++) {
			bo.atualizarItens(RootDAO.factory.getBd02DAO().get(agosto.getBd02id()), 0, false, null, null);
			ListResultSet r = RootDAO.factory.getBd022DAO().findDadosDosLancamentosBd022sByPeriodo(8, 8, 2024, 2024);
			// Digits are stripped so that the run-unique suffix drops out: "PAO" plus "P1234"
			// becomes "PAOP". The rows are sorted so that their order does not matter, and
			// setScale(0) prints whole numbers.
			String producaoPorItem = java.util.stream.IntStream.range(0, r.size()).mapToObj(i -> r.getString(i, "ab50codigo").replaceAll("\\d", "") + "=" + r.getDecimal(i, "bd022producao").setScale(0).toPlainString())
					.sorted().collect(Collectors.joining(" "));
			assertEquals("BOLOP=10 PAOP=30", producaoPorItem, "cálculo " + (vez + 1));
		}
		// custo dos itens no período (SPC5002): os 300 de energia rateados 30/10 pela produção, custo unitário 7,50
		List<String> t = textos(ProcessoMultitec.factory.getSPC5002BO().getDadosRelatorio(new Integer[] { 1 }, new ParametrosWhere(), 8, 8, 2024, 2024, 1, 1, new HashMap<>()));
		// The five texts starting three after the item code are production, variable, fixed, total
		// and unit cost.
		assertEquals(List.of("10", "0", "75", "75", "7.5"), t.subList(t.indexOf(bolo.getAb50codigo()) + 3, t.indexOf(bolo.getAb50codigo()) + 8));
		assertEquals(List.of("30", "0", "225", "225", "7.5"), t.subList(t.indexOf(pao.getAb50codigo()) + 3, t.indexOf(pao.getAb50codigo()) + 8));
		// cadastro de custos (SPC0101L1)
		t = textos(ProcessoMultitec.factory.getSPC0101L1BO().getDadosRelatorio(new ParametrosWhere("bd01codigo = :c", "c", "ENERGIA"), new HashMap<>()));
		assertEquals(List.of("ENERGIA", "ENERGIA ELETRICA", "0", "1"), t.subList(t.indexOf("ENERGIA"), t.indexOf("ENERGIA") + 4));
		assertEquals("0-Quantidade", t.get(t.size() - 1));
		SPC5001BO relatorio = ProcessoMultitec.factory.getSPC5001BO();
		// relatórios dos custos (SPC5001): o custo do mês com o seu valor
		for (JasperPrint p : List.of(relatorio.getDadosRelatorioResumido(2024, 8, 2024, 8, new HashMap<>()), relatorio.getDadosRelatorioSintetico(2024, 8, 2024, 8, new HashMap<>()),
				relatorio.getDadosRelatorioAnalitico(2024, 8, 2024, 8, new HashMap<>()))) {
			t = textos(p);
			// Each of the three layouts must show year, month, code, name and value in that order.
			assertEquals(List.of("2024", "8", "ENERGIA", "ENERGIA ELETRICA", "300"), t.subList(t.indexOf("2024"), t.indexOf("2024") + 5));
		}
		// eliminar a atualização (SPC0601) desfaz o rateio; eliminar os lançamentos (SPC0202) apaga o mês
		ProcessoMultitec.factory.getSPC0601BO().eliminarDataAtualizacaoLctos(RootDAO.factory.getBd02DAO().get(agosto.getBd02id()));
		assertEquals(0, RootDAO.factory.getBd022DAO().findDadosDosLancamentosBd022sByPeriodo(8, 8, 2024, 2024).size());
		ProcessoMultitec.factory.getSPC0202BO().eliminarLancamentos(2024, 8, 2024, 8);
		assertNull(RootDAO.factory.getBd02DAO().get(agosto.getBd02id()));
	}

	/**
	 * Flattens every page into its text elements, in page and element order. Non-text elements are
	 * dropped.
	 */
	static List<String> textos(JasperPrint print) {
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** custo unitário estimado (SPC6020): dos custos calculados do mês, o fixo e o variável por unidade */
	@Test
	public void custoUnitarioEstimado() throws Exception {
		// October 2024 record: fixed 100 over a quantity of 10, with bread's variable cost at 50
		// per unit.
		Bd60 custo = new Bd60();
		custo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		custo.setBd60mescalc(10);
		custo.setBd60anocalc(2024);
		custo.setBd60fase(1);
		custo.setBd60qt(new Decimal(10));
		custo.setBd60fixo(new Decimal("100.00"));
		Bd601 mp = new Bd601();
		mp.setAb50(pao);
		mp.setBd601qt(new Decimal(10));
		mp.setBd601variavel(new Decimal("50.00"));
		custo.addToBd601s(mp);
		RootDAO.factory.getBd60DAO().save(custo);
		// Only the first of the six date arguments is given (1 October 2024; month 9 is zero
		// based), so only the first monthly column has data.
		List<String> t = textos(ProcessoMultitec.factory.getSPC6020BO().getCustoUnitarioEstimado(new ParametrosWhere(), new GregorianCalendar(2024, 9, 1).getTime(), null, null, null, null,
				null, new HashMap<>()));
		// 100 de fixo por 10 unidades, mais o variável de 50: 60 no primeiro mês e na média
		assertEquals(List.of("60", "0", "0", "0", "0", "0", "60"), t.subList(t.indexOf(pao.getAb50codigo()) + 3, t.size()));
	}
}
