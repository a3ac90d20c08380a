/*
 * Covers closing a PDV sale into a document, a return with exchange, and cancelling an issued
 * document with its treasury reversal. banco builds on Financeiro.instalar: it maps the CAS
 * value-field parameters to fixed slots that the assertions read back with getValor, compiles a
 * type 0 formula that leaves values as they are into the shared formula cache, and creates the
 * coupon type, the Ab18 that ties it to the formula, and the mesa unit. vender posts two items on
 * mesa and closes them into a coupon for fecharVenda and devolucaoComTroca, while venda writes an
 * issued document directly for cancelarDocumentoEmitido.
 */
package sam.business.spv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab35;
import cadastro.Ab36;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.business.cgs.Ab01BO;
import sam.business.scf.Financeiro;
import sam.business.scv.SCVPedidoTest;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da112;
import sam.vo.cadastro.Aa50;
import sam.vo.scn.Db10;
import sam.vo.spv.SPVConfig;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;

/** Vendas do PDV: fechamento da venda em documento e cancelamento do documento emitido com o estorno na tesouraria. */
public class SPVFechamentoTest {

	/**
	 * "F" plus the last seven digits of unico(); every code in the class starts with it and the
	 * assertions strip it with substring(cod.length()).
	 */
	static String cod;
	static Ab80 cliente;
	static Ab18 pcd;
	/**
	 * Unit on which the postings of every test accumulate; closing a sale removes that sale's
	 * postings from it.
	 */
	static Ab36 mesa;

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar(); // instala e grava tipo de documento, centro de custo e natureza
		cod = "F" + SistemaTeste.unico() % 10000000;
		cliente = Financeiro.entidade("CONSUMIDOR");
		// campos de valor dos itens e do documento
		Ab01BO ab01 = ProcessoMultitec.factory.getAb01BO();
		// Slots the assertions rely on: 1 quantity (shared by three parameters), 2 unit price, 5
		// item total, 6 grand total.
		String[][] campos = { { "CAMPOQTDEFAT", "1" }, { "CAMPODOCQTDE", "1" }, { "CAMPOQTDESCE", "1" }, { "CAMPODOCUNIT", "2" }, { "CAMPODESCONTO", "3" },
				{ "CAMPOACRESCIMO", "4" }, { "CAMPODOCTOTAL", "5" }, { "CAMPOTOTALGERAL", "6" }, { "CAMPOVOLUME", "7" } };
		for (String[] c : campos)
			ab01.atualizarParametroSFP(c[0], "CAS", c[1]);
		// fórmula de cálculo dos itens (tipo 0) que só mantém os valores da venda
		Ab04 tipo = RootDAO.factory.getAb04DAO().findByUniqueKey(0);
		// The formula type with key 0 is reused when present and created only otherwise.
		if (tipo == null) {
			tipo = SCVPedidoTest.empresa(new Ab04());
			tipo.setAb04tipo(0);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipo);
		}
		Ab041 formula = new Ab041();
		formula.setAb04(tipo);
		formula.setAb041nome("pdv" + cod);
		formula.setAb041textocomp("return");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		// The formula cache is shared system state, so entry 0 is replaced under its lock with a
		// fresh compile that includes the formula just saved.
		synchronized (formulas) {
			formulas.put(0, ProcessoMultitec.factory.getFormulaBO().compilarFormula(0));
		}
		Ab15 cupom = SCVPedidoTest.empresa(SCVPedidoTest.zerado(new Ab15()));
		cupom.setAb15codigo(cod + "C");
		cupom.setAb15nome("CUPOM");
		cupom.setAb15serie("1");
		RootDAO.factory.getAb15DAO().saveOrUpdate(cupom);
		pcd = SCVPedidoTest.empresa(SCVPedidoTest.zerado(new Ab18()));
		pcd.setAb18codigo(cod);
		pcd.setAb18oper(1);
		pcd.setAb15ByAb18doctipo(cupom);
		pcd.setAb041ByAb18fcd(formula);
		RootDAO.factory.getAb18DAO().saveOrUpdate(pcd);
		Ab35 grupo = SCVPedidoTest.empresa(new Ab35());
		grupo.setAb35codigo(cod);
		RootDAO.factory.getAb35DAO().saveOrUpdate(grupo);
		mesa = SCVPedidoTest.empresa(SCVPedidoTest.zerado(new Ab36()));
		mesa.setAb35(grupo);
		mesa.setAb36codigo(cod + "M");
		mesa.setAb80(cliente);
		mesa.setAb20(Financeiro.cc);
		RootDAO.factory.getAb36DAO().saveOrUpdate(mesa);
	}

	/**
	 * Item with sales nature Financeiro.nat; its code is cod plus c, so item("1") strips back to
	 * "1" in the assertions.
	 */
	static Ab50 item(String c) throws Exception {
		Aa50 aa50 = new Aa50();
		aa50.setAa50na("ITEM " + c);
		aa50.setAa50descr("ITEM " + c);
		RootDAO.factory.getAa50DAO().saveOrUpdate(aa50);
		Ab50 i = SCVPedidoTest.empresa(SCVPedidoTest.zerado(new Ab50()));
		i.setAa50(aa50);
		i.setAb50codigo(cod + c);
		i.setAb40ByAb50nats(Financeiro.nat);
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i;
	}

	/** venda de 2 x 3,50 do item 1 e 1 x 10,00 do item 2 lançada na mesa e fechada em cupom, recebida em dinheiro no caixa dado */
	static Ea01 vender(Ab50 item1, Ab50 item2, Da10 caixa) throws Exception {
		SPV0201BO vendas = ProcessoMultitec.factory.getSPV0201BO();
		List<Db10> itens = new ArrayList<>();
		// Each row is item, quantity, unit price: 2 x 3.5 = 7 and 1 x 10 = 10, 17 in all, which
		// matches the cash payment and the totals handed to efetuarFechamentoVenda.
		for (Object[] l : new Object[][] { { item1, 2.0, 3.5 }, { item2, 1.0, 10.0 } }) {
			Db10 db10 = vendas.criarLancamento((Ab50) l[0], mesa, cliente, new Decimal((Double) l[1]), new Decimal((Double) l[2]), null, null, null, null, null, null);
			vendas.gravarLancamento(db10);
			itens.add(db10);
		}
		// The single payment record is cash of type Financeiro.tipo for the full 17.
		Da112 dinheiro = new Da112();
		dinheiro.setAb15(Financeiro.tipo);
		dinheiro.setDa112num(0);
		dinheiro.setDa112conc(1);
		dinheiro.setDa112dtemis(new Date());
		dinheiro.setDa112dtvcto(new Date());
		dinheiro.setDa112valor(new Decimal(17));
		Ea01 doc = SCVPedidoTest.empresa(SCVPedidoTest.zerado(new Ea01()));
		Decimal zero = new Decimal(0);
		ProcessoMultitec.factory.getSPV0203BO().efetuarFechamentoVenda(doc, cliente, null, null, false, true, null, itens, mesa, pcd, null, null, null, null, 0, null, null, null,
				null, null, null, null, zero, Arrays.asList(dinheiro), null, caixa, "", zero, null, 0, null, 0, Financeiro.cc, new Decimal(17), zero, zero, zero, zero, zero, zero,
				new Decimal(17), false, null, null, null, null, null, null, null, null, false, null, new SPVConfig(), 0, false, null);
		// The document is reloaded by id so the saved items and values are read back rather than
		// the object passed in.
		return RootDAO.factory.getEa01DAO().get(doc.getEa01id());
	}

	/** fechar a venda da mesa: o cupom recebe os itens com quantidade, unitário e total, o total geral, o recebimento no caixa, e os lançamentos da mesa são apagados */
	@Test
	public void fecharVenda() throws Exception {
		Da10 caixa = Financeiro.conta();
		Ea01 gravado = vender(item("1"), item("2"), caixa);
		assertEquals(pcd.getAb15ByAb18doctipo().getAb15id(), gravado.getAb15ByEa01tipo().getAb15id());
		// A TreeMap keyed by seq fixes line order regardless of the item set's order; slots 1, 2
		// and 5 are quantity, unit and total as banco mapped them.
		Map<Integer, String> linhas = new TreeMap<>();
		for (Ea011 i : gravado.getEa011s())
			linhas.put(i.getEa011seq(), i.getAb50().getAb50codigo().substring(cod.length()) + " " + i.getValor(1).toPlainString() + " x " + i.getValor(2).toPlainString() + " = "
					+ i.getValor(5).toPlainString());
		assertEquals("{1=1 2.0 x 3.5 = 7.0, 2=2 1.0 x 10.0 = 10.0}", linhas.toString());
		assertEquals(0, gravado.getValor(6).compareTo(17.0));
		assertFalse(RootDAO.factory.getDb10DAO().isLctosByIdUN(mesa.getAb36id(), null, 1));
		// The window runs from the epoch to one day (86400000 ms) ahead and the account is new, so
		// the only entry is the 17 received.
		List<Da11> recebidos = RootDAO.factory.getDa11DAO().findLctosByDataAndCCor(caixa.getDa10id(), new Date(0), new Date(System.currentTimeMillis() + 86400000L));
		assertEquals(1, recebidos.size());
		assertEquals(0, recebidos.get(0).getDa11valor().compareTo(17.0));
	}

	/** devolver 1 de cada item da venda e levar outro em troca: documento de devolução com as quantidades devolvidas e a venda de origem, registro da troca e o item da troca lançado na mesa */
	@Test
	public void devolucaoComTroca() throws Exception {
		Ab50 item1 = item("D1"), item2 = item("D2"), novo = item("D3");
		Ea01 venda = vender(item1, item2, Financeiro.conta());
		// A new return type lets the return document be looked up as number 1 of that type; pcdDev
		// reuses the coupon's formula.
		Ab15 tipoDev = SCVPedidoTest.empresa(SCVPedidoTest.zerado(new Ab15()));
		tipoDev.setAb15codigo(cod + "D");
		tipoDev.setAb15nome("DEVOLUCAO");
		tipoDev.setAb15serie("1");
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipoDev);
		Ab18 pcdDev = SCVPedidoTest.empresa(SCVPedidoTest.zerado(new Ab18()));
		pcdDev.setAb18codigo(cod + "D");
		pcdDev.setAb15ByAb18doctipo(tipoDev);
		pcdDev.setAb041ByAb18fcd(pcd.getAb041ByAb18fcd());
		RootDAO.factory.getAb18DAO().saveOrUpdate(pcdDev);
		// One unit of each sold item comes back, and the new item D3 goes out in exchange at 13.5.
		MultiMap devolvidos = new MultiMap("ea01id, ea011id, qtde");
		for (Ea011 i : venda.getEa011s())
			devolvidos.addRow(venda.getEa01id(), i.getEa011id(), new Decimal(1));
		MultiMap troca = new MultiMap("ab50id, quantidade, unitario, total, desconto, acrescimo");
		troca.addRow(novo.getAb50id(), new Decimal(1), new Decimal("13.5"), new Decimal("13.5"), new Decimal(0), new Decimal(0));
		ProcessoMultitec.factory.getSPV0401BO().gravarDevolucaoTroca(devolvidos, pcdDev, null, "CONSUMIDOR", mesa, troca, "troca", new Decimal(0), new Decimal(0), null,
				new Decimal("13.5"), new Decimal("13.5"), null, 0, null, 0, 0, false, false, null, 0, new SPVConfig(), 0);
		Ea01 dev = RootDAO.factory.getEa01DAO().findDocumentoByTipoAndNumero(tipoDev.getAb15id(), 1);
		Map<String, String> linhas = new TreeMap<>();
		for (Ea011 i : dev.getEa011s())
			linhas.put(i.getAb50().getAb50codigo().substring(cod.length()), i.getValor(1).toPlainString());
		assertEquals("{D1=1.0, D2=1.0}", linhas.toString());
		// The return's Ea016 reference carries the number of the original sale.
		assertEquals(venda.getEa01num(), dev.getEa016s().iterator().next().getEa016num());
		ListResultSet emProcesso = RootDAO.factory.getCc10DAO().findByIdUNAndEnt(mesa.getAb36id(), cliente.getAb80id());
		assertEquals(1, emProcesso.size());
		assertEquals(dev.getEa01num(), emProcesso.getInteger(0, "ea01num"));
		assertEquals(0, emProcesso.getDecimal(0, "cc10vlrdev").compareTo(13.5));
		// Only the exchange item may remain on mesa, since the sale's own postings were removed
		// when it was closed.
		List<Db10> naMesa = RootDAO.factory.getDb10DAO().findByUnAndEntidade(mesa.getAb36id(), cliente.getAb80id());
		assertEquals(1, naMesa.size());
		assertEquals(novo.getAb50id(), naMesa.get(0).getAb50().getAb50id());
		assertEquals(0, naMesa.get(0).getDb10total().compareTo(13.5));
	}

	/** documento de venda com o total dado no campo do total geral, rateado num centro de custo e numa natureza */
	static Ea01 venda(Ab15 tipo, int num, double total) throws Exception {
		// Index of the grand total slot, 6 as banco set it.
		int campoTotal = RootDAO.factory.getAb01DAO().findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS").intValue();
		Ea01 d = new Ea01();
		d.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(d.getNomeEmpCentralizadora()));
		d.setAb15ByEa01tipo(tipo);
		d.setAb80ByEa01ent(cliente);
		d.setEa01num(num);
		d.setEa01serie("1");
		d.setEa01oper(1);
		d.setEa01emissao(0);
		d.setEa01dtemis(new GregorianCalendar(2024, 4, 6).getTime());
		d.setEa01validnfe(3);
		// All 130 slots are zeroed before the total, and the single cost center and its single
		// nature each carry the whole total.
		for (int i = 0; i < 130; i++) d.setValor(i, new Decimal(0));
		d.setValor(campoTotal, new Decimal(total));
		Ea015 cc = new Ea015();
		cc.setAb20(Financeiro.cc);
		cc.setEa015valor(new Decimal(total));
		Ea0151 nat = new Ea0151();
		nat.setAb40(Financeiro.nat);
		nat.setEa0151valor(new Decimal(total));
		cc.addToEa0151s(nat);
		d.addToEa015s(cc);
		RootDAO.factory.getEa01DAO().save(d);
		return d;
	}

	/** cancelar a nota emitida estorna o total na conta (histórico com tipo e número) e a marca cancelada; a outra venda fica como estava */
	@Test
	public void cancelarDocumentoEmitido() throws Exception {
		Ab15 nfe = new Ab15();
		nfe.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		nfe.setAb15codigo(cod);
		nfe.setAb15nome("NFE");
		nfe.setAb15modelo("55");
		RootDAO.factory.getAb15DAO().saveOrUpdate(nfe);
		// Two issued notes of the same type, 51 for 42.5 and 52 for 10; only 51 is cancelled.
		Ea01 a = venda(nfe, 51, 42.5), b = venda(nfe, 52, 10);
		Da10 caixa = Financeiro.conta();
		// Situation and reason share code cod but sit in groups 12 and 15.
		Ab19 situacao = new Ab19(), motivo = new Ab19();
		for (Ab19 t : new Ab19[] { situacao, motivo }) {
			t.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			t.setAb19grupo(t == situacao ? 12 : 15);
			t.setAb19codigo(cod);
			t.setAb19descr(t == situacao ? "CANCELADO" : "DESISTENCIA");
			RootDAO.factory.getAb19DAO().saveOrUpdate(t);
		}
		Date dia = new GregorianCalendar(2024, 4, 7).getTime();
		ProcessoMultitec.factory.getSPV0202P1P3BO().cancelarDocumento(a, dia, situacao, "CLIENTE DESISTIU", motivo, Financeiro.tipo, caixa, false);
		// The reversal is found by document type and number; its history joins "Cancelamento", the
		// type name and the number, and its single payment line carries the full 42.5.
		Da11 estorno = RootDAO.factory.getDa11DAO().findByTipoAndNum(nfe.getAb15id(), 51);
		assertEquals(caixa.getDa10id(), estorno.getDa10().getDa10id());
		assertEquals(0, estorno.getDa11valor().compareTo(42.5));
		assertEquals("Cancelamento NFE 51", estorno.getDa11hist());
		assertEquals(0, estorno.getDa112s().iterator().next().getDa112valor().compareTo(42.5));
		Ea01 cancelada = RootDAO.factory.getEa01DAO().get(a.getEa01id()), outra = RootDAO.factory.getEa01DAO().get(b.getEa01id());
		assertEquals(dia, cancelada.getEa01cancdata());
		assertEquals("CLIENTE DESISTIU", cancelada.getEa01cancobs());
		assertEquals(situacao.getAb19id(), cancelada.getAb19ByEa01sitdoc().getAb19id());
		assertNull(outra.getEa01cancdata());
		assertNull(RootDAO.factory.getDa11DAO().findByTipoAndNum(nfe.getAb15id(), 52));
	}
}
