/*
 * Exercises SCQ jobs tied to stock entries: redoing an inspection record's routings with
 * SCQ1006BO, and the SCQ3003BO report by entity with its ppm and IQF summary. banco creates, once,
 * a movement formula, inbound and outbound movement codes, three stock statuses, a location, a
 * document type and two entities. It then writes the SCQ and CAS parameters that point at them.
 * ficha posts a quarantine stock entry through Bc02BO and saves an inspection record linked to it,
 * with the routings given. saldo reads back the stock balance per status, lot and serial. Every
 * code carries the per-run prefix cod, so runs do not collide.
 */
package sam.business.scq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.util.Date;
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
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.business.scf.Financeiro;
import sam.business.sce.Bc02BO;
import sam.business.scv.SCVPedidoTest;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextosRelatorio;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc03;
import sam.vo.scq.Bb10;
import sam.vo.scq.Bb102;

/** Jobs do SCQ ainda sem teste: as fichas de inspeção das entradas no estoque e os seus direcionamentos. */
public class SCQRestantesTest {

	/**
	 * Per-run prefix put on every code and name created here. Assertions strip it with
	 * substring(cod.length()).
	 */
	static String cod;
	static Ab59 entrada, saida;
	static Ab54 quarentena, aprovado, rejeitado;
	static Ab19 local;
	static Ab15 tipoDoc;
	static Ab80 ana, bia;

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		cod = "Q" + SistemaTeste.unico() % 100000000;
		// Formula type 1 is reused if it exists. Otherwise it is created for the company before
		// the formula is attached.
		Ab04 tipo = RootDAO.factory.getAb04DAO().findByUniqueKey(1);
		if (tipo == null) {
			tipo = empresa(new Ab04());
			tipo.setAb04tipo(1);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipo);
		}
		// a fórmula de movimentação lança no estoque a quantidade do campo 2 (CAMPOQTDESCE)
		Ab041 movQt = new Ab041();
		movQt.setAb04(tipo);
		movQt.setAb041nome("movqt" + cod);
		movQt.setAb041textocomp("bc02.setBc02qt(bc02.getValor(2))");
		RootDAO.factory.getAb041DAO().saveOrUpdate(movQt);
		// Recompiles formula type 1 now that movQt is saved and stores the result in the shared
		// formula map. The map's lock is held while writing.
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		synchronized (formulas) {
			formulas.put(1, ProcessoMultitec.factory.getFormulaBO().compilarFormula(1));
		}
		entrada = empresa(zerado(new Ab59()));
		entrada.setAb59codigo(cod + "N");
		entrada.setAb041(movQt);
		RootDAO.factory.getAb59DAO().saveOrUpdate(entrada);
		saida = empresa(zerado(new Ab59()));
		saida.setAb59codigo(cod + "S");
		// The outbound code sets ab59mov to 1. The inbound code keeps the zeroed default.
		saida.setAb59mov(1);
		saida.setAb041(movQt);
		RootDAO.factory.getAb59DAO().saveOrUpdate(saida);
		// disp is 0 for quarantine and rejected and 1 for approved. In relatorioPpmIqf the
		// rejected 40 is expected in the unavailable column.
		quarentena = status("QUA", 0);
		aprovado = status("APR", 1);
		rejeitado = status("REJ", 0);
		local = zerado(new Ab19());
		local.setAb19codigo(cod);
		RootDAO.factory.getAb19DAO().saveOrUpdate(local);
		tipoDoc = empresa(zerado(new Ab15()));
		tipoDoc.setAb15codigo(cod);
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipoDoc);
		// Field 2 is where ficha puts the quantity (setValor(2, ...)), matching the movQt formula
		// text.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPOQTDESCE", "CAS", "2");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAEXCLUSIVA", "SCE", ""); // lança na data pedida
		// The SCQ routines read the document type and the two movement codes by these parameter
		// names, so they must point at the records created above.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("TIPODOCFICHA", "SCQ", tipoDoc.getAb15codigo());
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CODMOVIMSAI", "SCQ", saida.getAb59codigo());
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CODMOVIMENT", "SCQ", entrada.getAb59codigo());
		ana = Financeiro.entidade("ANA " + cod);
		bia = Financeiro.entidade("BIA " + cod);
	}

	static Ab54 status(String nome, int disp) throws Exception {
		Ab54 s = zerado(new Ab54());
		s.setAb54codigo(cod + nome);
		s.setAb54disp(disp);
		RootDAO.factory.getAb54DAO().saveOrUpdate(s);
		return s;
	}

	static Date dia(int d) {
		// Month 5 is June, so dia(1) to dia(30) covers the whole month used by the reports.
		return new GregorianCalendar(2024, 5, d).getTime();
	}

	/** a entrada do item no estoque, em quarentena, e a ficha de inspeção com um direcionamento para cada status dado */
	static Bb10 ficha(int num, Ab80 ent, Ab50 item, int qt, int status, Object... direcionamentos) throws Exception {
		// An inbound entry (mov 0) into quarantine, with lot "L"+num and serial "S"+num, the keys
		// saldo and the routings use.
		Bc02 l = new Bc02();
		l.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(l.getNomeEmpCentralizadora()));
		l.setAb50ByBc02item(item);
		l.setAb54(quarentena);
		l.setAb19(local);
		l.setAb59(entrada);
		l.setAb80ByBc02ent(ent);
		l.setBc02mov(0);
		l.setBc02data(dia(3));
		l.setBc02lote("L" + num);
		l.setBc02serie("S" + num);
		l.setBc02num3(0);
		l.setBc02num(0);
		l.setBc02qt(new Decimal(qt));
		// Value field 2 carries the quantity that the formula copies into bc02qt.
		l.setValor(2, new Decimal(qt));
		Decimal zero = new Decimal(0);
		// Zeroes nine Decimal price and tax fields by reflection. getMethod throws if any setter
		// name does not exist.
		for (String campo : new String[] { "custounit", "pm", "maior", "menor", "ultimo", "precolivre", "precolivre1", "bcicmsstatu", "icmsstatu" })
			Bc02.class.getMethod("setBc02" + campo, Decimal.class).invoke(l, zero);
		// The record saved next links to this posted entry through setBc02.
		new Bc02BO().gravarLancamentoEstoque(l, true, item, 4, 4, zero, zero);
		Bb10 f = empresa(new Bb10());
		f.setBb10num(num);
		f.setBb10data(dia(3));
		f.setAb50(item);
		f.setBc02(l);
		f.setBb10qt(new Decimal(qt));
		f.setBb10qtamostra(new Decimal(5));
		f.setBb10status(status);
		f.setBb10dtenc(dia(4));
		// The varargs come in pairs (status, Integer quantity). For example (aprovado, 10,
		// rejeitado, 40) gives two routings. An odd count throws at i + 1, and a non-Integer
		// quantity throws ClassCastException.
		for (int i = 0; i < direcionamentos.length; i += 2) {
			Bb102 d = new Bb102();
			d.setAb54((Ab54) direcionamentos[i]);
			d.setAb19(local);
			d.setBb102lote("L" + num);
			d.setBb102serie("S" + num);
			d.setBb102qt(new Decimal((Integer) direcionamentos[i + 1]));
			d.setBb102data(dia(4));
			f.addToBb102s(d);
		}
		RootDAO.factory.getBb10DAO().save(f);
		return f;
	}

	static Decimal saldo(Ab50 item, Ab54 st, String lote, String serie) throws Exception {
		// Returns null, not zero, when no balance row exists for that item, status, location, lot
		// and serial.
		Bc03 bc03 = RootDAO.factory.getBc03DAO().findByUniqueKey(item.getAb50id(), st.getAb54id(), local.getAb19id(), lote, serie, 0);
		return bc03 == null ? null : bc03.getBc03qtdatu();
	}

	/** SCQ1006BO: o direcionamento em quarentena refeito em 80 aprovados e 20 rejeitados; o estoque é transferido entre os status */
	@Test
	public void refazerDirecionamento() throws Exception {
		Ab50 item = SCVPedidoTest.item(cod + "P");
		// A single routing of the whole 100 in quarantine, matching the stock just posted.
		Bb10 f = ficha(9101, ana, item, 100, 0, quarentena, 100);
		assertEquals(0, saldo(item, quarentena, "L9101", "S9101").compareTo(new Decimal(100)));
		// Each row is one new routing. The column names list the values each addRow supplies, in
		// order.
		MultiMap novos = new MultiMap("ab54id, ab19id, lote, serie, quantidade, justificativa");
		novos.addRow(aprovado.getAb54id(), local.getAb19id(), "L9101", "S9101", new Decimal(80), "conforme");
		novos.addRow(rejeitado.getAb54id(), local.getAb19id(), "L9101", "S9101", new Decimal(20), "trincado");
		Map<Long, Object> objetos = new HashMap<Long, Object>();
		// The map is keyed by the id of the routing being replaced, here the only one, and holds
		// its replacement rows.
		objetos.put(f.getBb102s().iterator().next().getBb102id(), novos);
		// The record is reloaded, so the job works on the persisted state.
		ProcessoMultitec.factory.getSCQ1006BO().refazerDirecionamento(RootDAO.factory.getBb10DAO().get(f.getBb10id()), objetos, dia(5), 1);
		Bb10 depois = RootDAO.factory.getBb10DAO().get(f.getBb10id());
		assertEquals(1, depois.getBb10status());
		// Strips the prefix and sorts, so the check does not depend on set order.
		assertEquals("APR:80 REJ:20", depois.getBb102s().stream().map(d -> d.getAb54().getAb54codigo().substring(cod.length()) + ":" + d.getBb102qt().intValue()).sorted()
				.collect(Collectors.joining(" ")));
		// The transfer empties quarantine and splits the original 100 as 80 + 20, with nothing
		// lost or added.
		assertEquals(0, saldo(item, quarentena, "L9101", "S9101").compareTo(new Decimal(0)));
		assertEquals(0, saldo(item, aprovado, "L9101", "S9101").compareTo(new Decimal(80)));
		assertEquals(0, saldo(item, rejeitado, "L9101", "S9101").compareTo(new Decimal(20)));
	}

	/** SCQ3003BO: as fichas por entidade e o resumo do fornecedor: quantidade indisponível em ppm e fichas rejeitadas (IQF) */
	@Test
	public void relatorioPpmIqf() throws Exception {
		Ab50 item = SCVPedidoTest.item(cod + "R");
		// ana: 100 all approved. bia: 50, with 10 approved and 40 rejected.
		ficha(9201, ana, item, 100, 1, aprovado, 100);
		ficha(9202, bia, item, 50, 2, aprovado, 10, rejeitado, 40);
		ParametrosWhere todos = new ParametrosWhere();
		List<String> t = TextosRelatorio.de(ProcessoMultitec.factory.getSCQ3003BO().getDadosRelatorio(9200, 9299, dia(1), dia(30), dia(1), dia(30), true, true, true, true, todos,
				new Integer[] { 0, 1 }, todos, todos, todos, "A", "Z", "A", "Z", new HashMap<String, Object>()));
		// por ficha: a quantidade da ficha na sua primeira linha, o resto nos direcionamentos
		assertEquals(List.of("L9202", "S9202", "40", "50", "50"), t.subList(t.lastIndexOf("L9202"), t.lastIndexOf("L9202") + 5));
		// resumo: BIA com 40 de 50 indisponíveis (800000 ppm) e a sua ficha rejeitada; no total 40 de 150 e uma rejeitada em duas
		List<String> linhaAna = List.of(ana.getAb80codigo(), "ANA " + cod, "100", "100", "1", "0", "0", "0", "0"), linhaBia = List.of(bia.getAb80codigo(), "BIA " + cod, "50", "10", "0", "40", "1", "800000", "1");
		// The summary rows come in entity code order, so the expected list is built in that order.
		List<String> esperado = new java.util.ArrayList<String>(ana.getAb80codigo().compareTo(bia.getAb80codigo()) < 0 ? linhaAna : linhaBia); // na ordem dos códigos
		esperado.addAll(ana.getAb80codigo().compareTo(bia.getAb80codigo()) < 0 ? linhaBia : linhaAna);
		esperado.addAll(List.of("TOTAL:", "", "150", "110", "1", "40", "1", "266666.666667", "0.5"));
		// Takes everything after the "iqf" text up to the end.
		assertEquals(esperado, t.subList(t.indexOf("iqf") + 1, t.size()));
	}

	/** SCQ3003BO sem faixa de lote e de série, ou só com o início dela: a ficha com lote e série também sai */
	@Test
	public void relatorioSemFaixaDeLoteESerie() throws Exception {
		// The first call passes null for all four range ends. The second passes only the start "A"
		// and null ends.
		ficha(9301, ana, SCVPedidoTest.item(cod + "T"), 30, 1, aprovado, 30);
		ParametrosWhere todos = new ParametrosWhere();
		List<String> t = TextosRelatorio.de(ProcessoMultitec.factory.getSCQ3003BO().getDadosRelatorio(9300, 9399, dia(1), dia(30), dia(1), dia(30), true, true, true, true, todos,
				new Integer[] { 0, 1 }, todos, todos, todos, null, null, null, null, new HashMap<String, Object>()));
		assertTrue(t.containsAll(List.of("L9301", "S9301")), t.toString());
		t = TextosRelatorio.de(ProcessoMultitec.factory.getSCQ3003BO().getDadosRelatorio(9300, 9399, dia(1), dia(30), dia(1), dia(30), true, true, true, true, todos,
				new Integer[] { 0, 1 }, todos, todos, todos, "A", null, "A", null, new HashMap<String, Object>()));
		assertTrue(t.containsAll(List.of("L9301", "S9301")), t.toString());
	}
}
