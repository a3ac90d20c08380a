/*
 * Builds once a purchase order with two items, each quoted by the same supplier under a "30 DIAS"
 * condition, and saves it through SCV2001BO. Two tests render the SCV2010 and SCV2011 reports
 * filtered to that order number and pick printed columns through SCEEstoqueTest.linhas. The third
 * test adds a cost center, CAS and SCV parameters, a calculation formula and two linked operation
 * parameters. It then turns every quotation into purchase documents with SCV3002BO and checks the
 * document and item each order item points to. Static fields carry the order and its parties from
 * banco to the tests.
 */
package sam.business.scv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.data;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.util.HashMap;
import java.util.LinkedHashSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JasperPrint;
import sam.business.sce.SCEEstoqueTest;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa80;
import sam.vo.scv.Cb04;
import sam.vo.scv.Cb041;
import sam.vo.scv.Cb0411;
import sam.vo.scv.Cb042;

/** Ordem de compra de dois itens, cada um cotado por um fornecedor, gravada pela tela de ordens. */
public class SCVCompraTest {

	/**
	 * Per-run prefix for every code. The expected strings are built from it.
	 */
	static String cod;
	static Cb04 oc;
	static Ab80 fornecedor;
	static Ab31 condicao;
	static Ab50 item1, item2;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cod = "K" + SistemaTeste.unico() % 100000000;
		item1 = SCVPedidoTest.item(cod + "1");
		item2 = SCVPedidoTest.item(cod + "2");
		Aa80 aa80 = zerado(new Aa80());
		aa80.setAa80na("FORNECEDOR " + cod);
		RootDAO.factory.getAa80DAO().saveOrUpdate(aa80);
		fornecedor = empresa(zerado(new Ab80()));
		fornecedor.setAa80(aa80);
		fornecedor.setAb80codigo(cod);
		RootDAO.factory.getAb80DAO().saveOrUpdate(fornecedor);
		condicao = zerado(new Ab31());
		condicao.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		condicao.setAb31codigo(cod);
		condicao.setAb31nome("30 DIAS");
		RootDAO.factory.getAb31DAO().saveOrUpdate(condicao);
		// 10 do item 1 a 1,50 e 20 do item 2 a 2,50, cotação nos campos 1 (quantidade), 2 (unitário) e 3 (total)
		oc = empresa(zerado(new Cb04()));
		// The order number is kept below 100000 in absolute value. The report filters bind the
		// same number.
		oc.setCb04num((int) (SistemaTeste.unico() % 100000));
		oc.setCb04data(data(2020, 1, 10));
		oc.setCb041s(new LinkedHashSet<Cb041>());
		oc.setCb042s(new LinkedHashSet<Cb042>());
		int seq = 0;
		// seq is 1, then 2. item1 is 10 at 1.5, total 15; item2 is 20 at 2.5, total 50.
		for (Ab50 item : new Ab50[] { item1, item2 }) {
			Cb041 it = zerado(new Cb041());
			it.setCb041seq(++seq);
			it.setAb50(item);
			it.setCb041qt(new Decimal(seq * 10));
			it.setCb0411s(new LinkedHashSet<Cb0411>());
			Cb0411 cotacao = zerado(new Cb0411());
			cotacao.setAb80(fornecedor);
			cotacao.setAb31(condicao);
			cotacao.setCb0411data(data(2020, 1, 11));
			cotacao.setCb0411umc("UN");
			// 1.5 and 2.5 are exact in binary floating point, so no rounding enters these
			// quotation values.
			cotacao.setCb0411unitumu(new Decimal(seq + 0.5));
			cotacao.setValor(1, new Decimal(seq * 10));
			cotacao.setValor(2, new Decimal(seq + 0.5));
			// 10 × 1.5 = 15 and 20 × 2.5 = 50, matching the report and the generated documents.
			cotacao.setValor(3, new Decimal(seq * 10 * (seq + 0.5)));
			it.addToCb0411s(cotacao);
			oc.addToCb041s(it);
		}
		ProcessoMultitec.factory.getSCV2001BO().gravarOrdemCompra(oc);
	}

	@Test
	public void ordensDeCompraPorItem() throws Exception {
		ParametrosWhere nenhum = new ParametrosWhere();
		// The filter binds :num to this order's number. The period is January 2020, which contains
		// the order date.
		JasperPrint print = ProcessoMultitec.factory.getSCV2010BO().getDadosRelatorio(new ParametrosWhere("cb04num = :num", "num", oc.getCb04num()), data(2020, 1, 1), data(2020, 1, 31),
				nenhum, new Integer[] { 0 }, nenhum, nenhum, true, 2, 2, 2, 2, false, false, false, new HashMap<String, Object>());
		// One line per item is expected: order number, item code and quantity.
		assertEquals("[" + oc.getCb04num() + " " + cod + "1 10, " + oc.getCb04num() + " " + cod + "2 20]", SCEEstoqueTest.linhas(print, 14, 0, 8, 11).toString());
	}

	@Test
	public void cotacoesDasOrdensDeCompra() throws Exception {
		ParametrosWhere nenhum = new ParametrosWhere();
		JasperPrint print = ProcessoMultitec.factory.getSCV2011BO().getDadosRelatorio(new ParametrosWhere("cb04num = :num", "num", oc.getCb04num()), data(2020, 1, 1), data(2020, 1, 31),
				nenhum, nenhum, 0, nenhum, nenhum, 1, 2, 3, nenhum, 2, 2, 2, 2, false, false, false, new HashMap<String, Object>());
		// as cotações do fornecedor: quantidade, unitário e total dos campos 1, 2 e 3
		assertEquals("[" + cod + "1 10 " + cod + " 30 DIAS 10 1.5 15, " + cod + "2 20 " + cod + " 30 DIAS 20 2.5 50]", SCEEstoqueTest.linhas(print, 23, 3, 8, 9, 12, 20, 21, 22).toString());
	}

	/**
	 * Creates a document type with the given code for the company. It is used for the purchase
	 * document type and for the payment type.
	 */
	static cadastro.Ab15 tipo(String codigo) throws Exception {
		cadastro.Ab15 t = empresa(zerado(new cadastro.Ab15()));
		t.setAb15codigo(codigo);
		RootDAO.factory.getAb15DAO().saveOrUpdate(t);
		return t;
	}

	@Test
	public void pedidoDeCompraDasCotacoes() throws Exception {
		cadastro.Ab20 cc = empresa(zerado(new cadastro.Ab20()));
		cc.setAb20codigo(cod);
		RootDAO.factory.getAb20DAO().saveOrUpdate(cc);
		// Billing and stock quantities come from field 1 and the unit value from field 2, the same
		// fields the quotations filled.
		for (String[] p : new String[][] { { "CAMPOQTDEFAT", "1" }, { "CAMPOQTDESCE", "1" }, { "CAMPODOCUNIT", "2" } })
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p[0], "CAS", p[1]);
		// Points the purchase cost center parameter at the Ab20 just saved.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CCUSTOCOMPRA", "SCV", cod);
		// fórmula de cálculo do documento: o total é a quantidade (campo 1) vezes o unitário (campo 2)
		cadastro.Ab04 tipoFormula = RootDAO.factory.getAb04DAO().findByUniqueKey(0);
		if (tipoFormula == null) {
			tipoFormula = new cadastro.Ab04();
			tipoFormula.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tipoFormula.getNomeEmpCentralizadora()));
			tipoFormula.setAb04tipo(0);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipoFormula);
		}
		cadastro.Ab041 calculo = new cadastro.Ab041();
		calculo.setAb04(tipoFormula);
		calculo.setAb041nome("pc" + cod);
		// Field 3 = field 1 × field 2, which yields the 15 and 50 checked at the end.
		calculo.setAb041textocomp("ea011.setValor(3, ea011.getValor(1).multiply(ea011.getValor(2)))");
		RootDAO.factory.getAb041DAO().saveOrUpdate(calculo);
		java.util.Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		synchronized (formulas) {
			// Recompiles type 0 with the new formula and stores it in the shared map while holding
			// the map's lock.
			formulas.put(0, ProcessoMultitec.factory.getFormulaBO().compilarFormula(0));
		}
		// o parâmetro de cálculo da ordem aponta o 2º parâmetro, que gera o pedido de compra
		cadastro.Ab18 pedido = empresa(zerado(new cadastro.Ab18()));
		pedido.setAb041ByAb18fcd(calculo);
		pedido.setAb18codigo(cod + "P");
		pedido.setAb18oper(2);
		pedido.setAb15ByAb18doctipo(tipo(cod + "P"));
		pedido.setAb15ByAb18viapgto(tipo(cod + "V"));
		RootDAO.factory.getAb18DAO().saveOrUpdate(pedido);
		cadastro.Ab18 ordem = empresa(zerado(new cadastro.Ab18()));
		ordem.setAb18codigo(cod + "O");
		ordem.setAb18(pedido);
		RootDAO.factory.getAb18DAO().saveOrUpdate(ordem);
		// The order is reloaded through the DAO before ordem is attached and saved, so the change
		// is made on the persisted record.
		Cb04 oc = RootDAO.factory.getCb04DAO().get(SCVCompraTest.oc.getCb04id());
		oc.setAb18(ordem);
		RootDAO.factory.getCb04DAO().saveOrUpdate(oc);
		java.util.List<Long> cotacoes = new java.util.ArrayList<Long>();
		// Collects every quotation id, one per item, two in all.
		for (Cb041 it : oc.getCb041s())
			for (Cb0411 c : it.getCb0411s()) cotacoes.add(c.getCb0411id());
		java.util.List<String> retorno = new java.util.ArrayList<String>();
		ProcessoMultitec.factory.getSCV3002BO().gerarPedidosCompra(cotacoes, data(2020, 2, 1), 0, 0, retorno);
		// um pedido de compra ao fornecedor com os dois itens cotados, ligado à ordem
		oc = RootDAO.factory.getCb04DAO().get(oc.getCb04id());
		// retorno must hold one entry, and both items must point to documents of type cod+"P" for
		// the same supplier.
		assertEquals(1, retorno.size());
		assertEquals(true, oc.getCb04peddata() != null);
		java.util.List<String> r = new java.util.ArrayList<String>();
		for (Cb041 it : oc.getCb041s()) {
			// Each order item links to a generated document and its item. Both are reloaded to
			// read their saved fields.
			sam.vo.srf.Ea011 item = RootDAO.factory.getEa011DAO().get(it.getEa011().getEa011id());
			sam.vo.srf.Ea01 pc = RootDAO.factory.getEa01DAO().get(it.getEa01().getEa01id());
			r.add(pc.getAb15ByEa01tipo().getAb15codigo() + " " + pc.getAb80ByEa01ent().getAb80codigo() + " " + item.getAb50().getAb50codigo() + " " + item.getValor(1) + " " + item.getValor(2)
					+ " " + item.getValor(3));
		}
		// Sorting makes the comparison independent of set iteration order.
		java.util.Collections.sort(r);
		assertEquals("[" + cod + "P " + cod + " " + cod + "1 10 1.5 15, " + cod + "P " + cod + " " + cod + "2 20 2.5 50]", r.toString());
	}
}
