/*
 * Builds, once for all tests, a client with an order of two products and a delivery note that
 * fulfils part of the first item, linked through an Ea018 record. It then runs the order reports
 * SCV5001, 5002, 5004, 5005, 5006 and 5007 over January 2020, filtered to this order type.
 * Quantity sits in value 3 and amount in value 4 of each item, which the CAS parameters set in
 * banco point to and restaurar resets to 0. Day counts up to today come from atraso and are either
 * stripped from the report text or used in the expected values, since they grow every day.
 */
package sam.business.scv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.data;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab50;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JasperPrint;
import sam.business.sce.SCEEstoqueTest;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea018;

/**
 * Pedido de dois itens de um cliente, um deles entregue em parte por uma nota ligada ao pedido
 * (Ea018), gravados pelos DAOs como as telas de pedido e de atendimento.
 */
public class SCVEntregaTest {

	/**
	 * Shared by every test and filled by banco before any of them runs; cod prefixes the codes of
	 * the types, client, calculation and items.
	 */
	static String cod;
	static Ab15 tipoPed, tipoNota;
	static Ab80 cliente;
	static Ab18 calculo;
	static Ab50 item1, item2;
	static Ea01 pedido, nota;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cod = "E" + SistemaTeste.unico() % 100000000;
		tipoPed = tipo(cod + "P");
		tipoNota = tipo(cod + "N");
		Aa80 aa80 = zerado(new Aa80());
		aa80.setAa80na("CLIENTE " + cod);
		RootDAO.factory.getAa80DAO().saveOrUpdate(aa80);
		cliente = empresa(zerado(new Ab80()));
		cliente.setAa80(aa80);
		cliente.setAb80codigo(cod);
		RootDAO.factory.getAb80DAO().saveOrUpdate(cliente);
		calculo = empresa(zerado(new Ab18()));
		calculo.setAb18codigo(cod);
		RootDAO.factory.getAb18DAO().saveOrUpdate(calculo);
		item1 = SCVPedidoTest.item(cod + "1");
		item2 = SCVPedidoTest.item(cod + "2");
		for (Ab50 it : new Ab50[] { item1, item2 }) { // produtos
			it.setAb50mps(1);
			RootDAO.factory.getAb50DAO().saveOrUpdate(it);
		}
		// quantidade do documento no campo 3
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPODOCQTDE", "CAS", "3");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPOQTDESCE", "CAS", "3");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("QTGRAUPROD", "AB50", "0"); // sem grupos de itens
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPOTOTALGERAL", "CAS", "4");
		// pedido 5 de 10 do item 1 (entrega 15/01) e 4 do item 2 (entrega 20/01)
		pedido = documento(tipoPed, 5, 3, data(2020, 1, 10), null, new Ab50[] { item1, item2 }, new int[] { 10, 4 }, new Date[] { data(2020, 1, 15), data(2020, 1, 20) });
		// nota 8 entregue em 18/01 com 6 do item 1
		nota = documento(tipoNota, 8, 1, data(2020, 1, 17), data(2020, 1, 18), new Ab50[] { item1 }, new int[] { 6 }, new Date[] { null });
		// Marks the order as partly fulfilled and saves it again before the link to the note is
		// written.
		pedido.setEa01pedatend(1); // atendido em parte
		RootDAO.factory.getEa01DAO().saveOrUpdate(pedido);
		Ea018 atendido = new Ea018();
		atendido.setEa01ByEa018doc(pedido);
		// documento fills the item sets in order as LinkedHashSets; taking the first element of
		// each links the order's item 1 line to the note's only line, 6 of item 1.
		atendido.setEa011ByEa018seq(pedido.getEa011s().iterator().next());
		atendido.setEa01ByEa018doca(nota);
		atendido.setEa011ByEa018seqa(nota.getEa011s().iterator().next());
		RootDAO.factory.getEa018DAO().saveOrUpdate(atendido);
	}

	@AfterAll
	static void restaurar() throws Exception {
		// Puts the three CAS fields set in banco back to 0.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPODOCQTDE", "CAS", "0");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPOQTDESCE", "CAS", "0");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPOTOTALGERAL", "CAS", "0");
	}

	static Ab15 tipo(String codigo) throws Exception {
		Ab15 t = empresa(zerado(new Ab15()));
		t.setAb15codigo(codigo);
		RootDAO.factory.getAb15DAO().saveOrUpdate(t);
		return t;
	}

	/**
	 * Saves a document of the given type and number for the shared client and calculation,
	 * approved and unblocked on the emission date. It gets one zeroed Ea012 and one Ea011 per
	 * item, numbered from 1. itens, qtdes and entregas are read by the same index, so entregas
	 * must be at least as long as itens. Quantity goes in value 3 and quantity × 10 in value 4, so
	 * 10 units give 100.
	 */
	static Ea01 documento(Ab15 tipo, int num, int oper, Date emissao, Date entrega, Ab50[] itens, int[] qtdes, Date[] entregas) throws Exception {
		Ea01 doc = empresa(zerado(new Ea01()));
		doc.setAb15ByEa01tipo(tipo);
		doc.setEa01num(num);
		doc.setEa01ecfserie("0");
		doc.setAb80ByEa01ent(cliente);
		doc.setAb18(calculo);
		doc.setEa01dtemis(emissao);
		doc.setEa01dtentrega(entrega);
		doc.setEa01oper(oper);
		doc.setEa01aprovdata(emissao); // aprovado e desbloqueado
		doc.setEa01dtdesbloq(emissao);
		doc.setEa011s(new LinkedHashSet<Ea011>());
		doc.setEa012s(new LinkedHashSet<Ea012>());
		doc.addToEa012s(zerado(new Ea012()));
		for (int i = 0; i < itens.length; i++) {
			Ea011 it = zerado(new Ea011());
			it.setEa011seq(i + 1);
			it.setAb50(itens[i]);
			it.setEa011umv("UN");
			it.setEa011umu("UN");
			it.setEa011descr("DESCR " + itens[i].getAb50codigo());
			it.setEa011dtentrega(entregas[i]);
			it.setValor(3, new Decimal(qtdes[i]));
			it.setValor(4, new Decimal(qtdes[i] * 10)); // valor a 10 a unidade
			doc.addToEa011s(it);
		}
		RootDAO.factory.getEa01DAO().saveOrUpdate(doc);
		return doc;
	}

	/** dias do dia dado de janeiro de 2020 até hoje */
	static long atraso(int dia) {
		// Grows by one each day the tests are run; with dia = 20 it counts from 20/01/2020 to
		// today.
		return java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.of(2020, 1, dia), java.time.LocalDate.now());
	}

	@Test
	public void atrasoDasEntregasDosPedidos() throws Exception {
		ParametrosWhere todos = new ParametrosWhere("1 = 1");
		ParametrosWhere doTipo = new ParametrosWhere("ab15ped.ab15codigo = :tipo", "tipo", tipoPed.getAb15codigo());
		Map<String, Object> parametros = new HashMap<String, Object>();
		// Item 1 was delivered on 18/01: 3 days after its forecast of 15/01 and 8 days after the
		// emission of 10/01. Item 2 has no delivery, so its two delays are counted up to today;
		// the replace strips " atraso(20) atraso(10)" from its row so the expected text stays
		// fixed.
		JasperPrint print = ProcessoMultitec.factory.getSCV5007BO().getDadosRelatorioAnalitico(false, doTipo, 1, 99, data(2020, 1, 1), data(2020, 1, 31), new Integer[] { 1 },
				new ParametrosWhere(), new ParametrosWhere(), todos, todos, todos, todos, todos, new ParametrosWhere(), new ParametrosWhere(), 0, new ParametrosWhere(),
				new ParametrosWhere(), parametros);
		// o item 1 entregue 3 dias após a previsão e 8 após a emissão, com saldo 4; o item 2 pendente
		assertEquals("[" + cod + "1 10 5 8 6 4 3 8, " + cod + "2 4 5  0 4]", SCEEstoqueTest.linhas(print, 16, 3, 6, 7, 10, 12, 13, 14, 15).toString().replace(" " + atraso(20) + " " + atraso(10), ""));
		print = ProcessoMultitec.factory.getSCV5007BO().getDadosRelatorioSintetico(false, doTipo, 1, 99, data(2020, 1, 1), data(2020, 1, 31), new Integer[] { 1 },
				new ParametrosWhere(), new ParametrosWhere(), todos, todos, todos, todos, todos, new ParametrosWhere(), new ParametrosWhere(), 0, new ParametrosWhere(),
				new ParametrosWhere(), parametros);
		// uma linha do cliente com a média das duas linhas: (3 + atraso do item 2) e (8 + atraso desde a emissão)
		assertEquals(cod, SCEEstoqueTest.linhas(print, 4, 0).get(0));
		// Each mean averages the two item rows, with item 1 giving its fixed 3 and 8 and item 2
		// its delays up to today; the 0.5 tolerance absorbs rounding in the printed figures.
		double prev = (3 + atraso(20)) / 2.0, emis = (8 + atraso(10)) / 2.0;
		assertEquals(prev, Double.parseDouble(SCEEstoqueTest.linhas(print, 4, 2).get(0)), 0.5);
		assertEquals(emis, Double.parseDouble(SCEEstoqueTest.linhas(print, 4, 3).get(0)), 0.5);
		// The synthetic report also writes the overall means into the parametros map passed to it,
		// under MEDIA_GERAL_PREV and MEDIA_GERAL_EMIS.
		assertEquals(prev, ((Decimal) parametros.get("MEDIA_GERAL_PREV")).doubleValue(), 0.5);
		assertEquals(emis, ((Decimal) parametros.get("MEDIA_GERAL_EMIS")).doubleValue(), 0.5);
	}

	@Test
	public void saldoAEntregarDosPedidosPorItem() throws Exception {
		// Limits the report to the two items whose codes start with cod.
		ParametrosWhere dosItens = new ParametrosWhere("ab50codigo LIKE :cod", "cod", cod + "%");
		JasperPrint print = ProcessoMultitec.factory.getSCV5006BO().getDadosRelatorio(dosItens, java.util.Arrays.asList(0), new ParametrosWhere(),
				new ParametrosWhere("ab15codigo = :tipo", "tipo", tipoPed.getAb15codigo()), data(2020, 1, 1), data(2020, 1, 31), new ParametrosWhere(), new ParametrosWhere(),
				new ParametrosWhere(), false, false, false, false, false, false, false, false, true, true, true, true, new HashMap<String, Object>());
		// pedido 10 e entregue 6 do item 1, pedido 4 do item 2; sem estoque, falta o saldo a entregar
		assertEquals("[" + cod + "1 10 6 4 0 -4, " + cod + "2 4 0 4 0 -4]", SCEEstoqueTest.linhas(print, 11, 2, 5, 6, 7, 8, 10).toString());
	}

	@Test
	public void entregasDosPedidos() throws Exception {
		ParametrosWhere todos = new ParametrosWhere("1 = 1");
		// Filters by the order type and passes January 2020 both as the order period and again as
		// the later date range.
		JasperPrint print = ProcessoMultitec.factory.getSCV5005BO().getDadosRelatorio(false, new ParametrosWhere("ab15ped.ab15codigo = :tipo", "tipo", tipoPed.getAb15codigo()), 1, 99,
				data(2020, 1, 1), data(2020, 1, 31), new Integer[] { 1 }, new ParametrosWhere(), new ParametrosWhere(), todos, todos, todos, todos, todos, new ParametrosWhere(), false,
				data(2020, 1, 1), data(2020, 1, 31), true, 0, true, true, new ParametrosWhere(), new ParametrosWhere(), false, new HashMap<String, Object>());
		// só o item 1 teve entrega: 6 dos 10 pela nota 8, 3 dias após a data prevista
		assertEquals("[" + tipoPed.getAb15codigo() + " 5 " + cod + "1 10 " + tipoNota.getAb15codigo() + " 8 6 3]", SCEEstoqueTest.linhas(print, 22, 1, 2, 9, 14, 16, 17, 20, 21).toString());
	}

	@Test
	public void saldoDosItensDosPedidos() throws Exception {
		ParametrosWhere todos = new ParametrosWhere("1 = 1");
		// quantidade no campo 3 e valor no campo 4, um pedido por ordem de sequência
		JasperPrint print = ProcessoMultitec.factory.getSCV5004BO().getDadosRelatorio(false, new ParametrosWhere("ab15codigo = :tipo", "tipo", tipoPed.getAb15codigo()), 1, 99,
				data(2020, 1, 1), data(2020, 1, 31), new Integer[] { 1 }, new ParametrosWhere(), new ParametrosWhere(), todos, todos, todos, todos, todos, new ParametrosWhere(),
				new ParametrosWhere(), new ParametrosWhere(), 3, 4, "QTDE", "VALOR", 0, 0, true, true, true, new ParametrosWhere(), new ParametrosWhere(), 0, 0, false,
				new HashMap<String, Object>());
		// item 1: 6 de 10 entregues (60 de 100), saldo 4 (40); item 2 sem entrega, saldo 4 (40)
		assertEquals("[" + cod + "1 10 6 4 60 40 " + atraso(15) + ", " + cod + "2 4 0 4 0 40 " + atraso(20) + "]",
				SCEEstoqueTest.linhas(print, 29, 12, 19, 23, 24, 25, 26, 27).toString());
	}

	@Test
	public void valoresAEntregarDosPedidos() throws Exception {
		ParametrosWhere todos = new ParametrosWhere("1 = 1"), nenhum = new ParametrosWhere();
		// valor 1: a quantidade (campo 3) menos a entregue; valor 2: o valor (campo 4) sem abater
		String[] campos = { "ea011vlr3 As valorOriginal1", "ea011vlr4 As valorOriginal2", "0.0 As valorOriginal3", "0.0 As valorOriginal4" };
		String[] atendidos = { "ea011vlr3", "ea011vlr4", "ea011vlr3", "ea011vlr3" };
		JasperPrint print = ProcessoMultitec.factory.getSCV5001BO().getDadosRelatorio(false, new ParametrosWhere(), 1, 99, data(2020, 1, 1), data(2020, 1, 31),
				new ParametrosWhere("ab15codigo = :tipo", "tipo", tipoPed.getAb15codigo()), new Integer[] { 1 }, nenhum, nenhum, todos, todos, todos, todos, todos, nenhum, nenhum, nenhum,
				nenhum, nenhum, nenhum, false, campos[0], campos[1], campos[2], campos[3], atendidos[0], atendidos[1], atendidos[2], atendidos[3], 0, 0, 0, 0, "qtde", "valor", "v3",
				"v4", true, true, false, false, true, false, false, false, true, true, true, 0, 0, nenhum, nenhum, false, 2, null, new HashMap<String, Object>());
		// item 1: 10 pedidos menos 6 entregues, valor 100 sem abater; item 2: 4 e 40
		assertEquals("[" + cod + "1 4 100, " + cod + "2 4 40]", SCEEstoqueTest.linhas(print, 22, 10, 18, 19).toString());
		// SCV5002 takes the same arguments as SCV5001 except the boolean before the field list and
		// must yield the same two rows.
		print = ProcessoMultitec.factory.getSCV5002BO().getDadosRelatorio(false, new ParametrosWhere(), 1, 99, data(2020, 1, 1), data(2020, 1, 31),
				new ParametrosWhere("ab15codigo = :tipo", "tipo", tipoPed.getAb15codigo()), new Integer[] { 1 }, nenhum, nenhum, todos, todos, todos, todos, todos, nenhum, nenhum, nenhum,
				nenhum, nenhum, nenhum, campos[0], campos[1], campos[2], campos[3], atendidos[0], atendidos[1], atendidos[2], atendidos[3], 0, 0, 0, 0, "qtde", "valor", "v3",
				"v4", true, true, false, false, true, false, false, false, true, true, true, 0, 0, nenhum, nenhum, false, 2, null, new HashMap<String, Object>());
		assertEquals("[" + cod + "1 4 100, " + cod + "2 4 40]", SCEEstoqueTest.linhas(print, 22, 10, 18, 19).toString());
	}
}
