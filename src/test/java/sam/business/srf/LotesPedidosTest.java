/*
 * Tests run in @Order order and share static state: the lote built in @BeforeAll and the two
 * orders in pedidos. Test 1 stores the lote and splits the dispatch; tests 2 and 3 list and
 * resequence it; test 4 deletes it. Tests 5 to 7 build new lotes from the same orders. Running one
 * test alone or changing the order breaks this chain; for example, test 3 needs the Ea101 ids
 * assigned in test 1.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import cadastro.Ab15;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea10;
import sam.vo.srf.Ea101;

/** Lotes de pedidos de venda: gravação com rateio do despacho, listagem, ressequenciamento e exclusão. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class LotesPedidosTest {

	static Ea10 lote;
	/**
	 * Orders in creation order: index 0 is number 700 and index 1 is number 701.
	 */
	static List<Ea01> pedidos = new ArrayList<Ea01>();

	/**
	 * Reads value field campo from the stored order and from each of its items, each fetched again
	 * by id so it reflects what the BO wrote. The result is space-separated, order first, then
	 * items in the iteration order of the in-memory item set; for example, "20.0 5.0 15.0".
	 */
	static String valores(Ea01 pedido, int campo) {
		Ea01 p = RootDAO.factory.getEa01DAO().get(pedido.getEa01id());
		StringBuilder s = new StringBuilder(p.getValor(campo).toPlainString());
		for (Ea011 i : pedido.getEa011s())
			s.append(" ").append(RootDAO.factory.getEa011DAO().get(i.getEa011id()).getValor(campo).toPlainString());
		return s.toString();
	}

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// Sets CAMPODOCTOTAL, CAMPOFRETE and CAMPOFRETERED under "CAS" to fields 5, 6 and 7. The
		// orders carry their totals in field 5, and test 1 reads field 6.
		for (String[] p : new String[][] { { "CAMPODOCTOTAL", "5" }, { "CAMPOFRETE", "6" }, { "CAMPOFRETERED", "7" } })
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p[0], "CAS", p[1]);
		Ab15 tipo = DadosSRF.tipoDocumento();
		Ab80 cliente = DadosSRF.entidade("CLIENTE LOTE");
		// pedido 1: um item de 100; pedido 2: itens de 50 e 150
		String[][] totais = { { "100" }, { "50", "150" } };
		// The lote has a dispatch of 30.00 and no redispatch. Its rows are added in memory only.
		lote = new Ea10();
		lote.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(lote.getNomeEmpCentralizadora()));
		lote.setEa10lote("L" + DadosSRF.cod());
		lote.setEa10data(new GregorianCalendar(2024, 2, 5).getTime());
		lote.setAb15(tipo);
		lote.setEa10vlrdespacho(new Decimal("30.00"));
		lote.setEa10vlrredespacho(new Decimal(0));
		lote.setEa101s(new LinkedHashSet<>());
		// Order 700 gets one item of 100 and order 701 gets items of 50 and 150. Each order's
		// field 5 is the sum of its items: 100 and 200.
		for (int n = 0; n < 2; n++) {
			Ea01 pedido = DadosSRF.documento(tipo, 700 + n, cliente, new GregorianCalendar(2024, 2, 1).getTime());
			pedido.setEa01oper(3);
			pedido.setEa01pedatend(0);
			pedido.setEa01aprovdata(new GregorianCalendar(2024, 2, 1).getTime());
			pedido.setEa01dtdesbloq(new GregorianCalendar(2024, 2, 1).getTime());
			Decimal total = new Decimal(0);
			for (String t : totais[n]) {
				Ea011 item = DadosSRF.itemDoc(pedido, DadosSRF.item("7898" + n + t));
				item.setValor(5, new Decimal(t));
				RootDAO.factory.getEa011DAO().saveOrUpdate(item);
				total = total.sum(new Decimal(t));
			}
			pedido.setValor(5, total);
			RootDAO.factory.getEa01DAO().saveOrUpdate(pedido);
			// Each order gets a transport record after being saved.
			DadosSRF.transporte(pedido, 1);
			pedidos.add(pedido);
			Ea101 ea101 = new Ea101();
			ea101.setEa01(pedido);
			// Sequence n + 1 puts order 700 first in the lote.
			ea101.setEa101seq(n + 1);
			lote.addToEa101s(ea101);
		}
	}

	@Test
	@Order(1)
	public void loteRateiaODespachoPeloTotalDosPedidosEItens() throws Exception {
		// The 30.00 dispatch is split by the totals in field 5. Order 700 has 100 of 300, giving
		// 10.00. Order 701 has 200 of 300, giving 20.00, which splits again as 5.00 and 15.00 over
		// its items of 50 and 150.
		ProcessoMultitec.factory.getEa10BO().gravaLotePedidos(lote, false, 5, false, 0, 0, 0, "SRF1501");
		assertEquals("10.0 10.0", valores(pedidos.get(0), 6));
		assertEquals("20.0 5.0 15.0", valores(pedidos.get(1), 6));
		// zerar o despacho do lote
		ProcessoMultitec.factory.getEa10BO().setarZeroVlrDespachoRedespacho(lote.getEa10id(), 0);
		assertEquals(0, RootDAO.factory.getEa01DAO().get(pedidos.get(1).getEa01id()).getValor(6).compareTo(0.0));
	}

	@Test
	@Order(2)
	public void listagemDoLoteComOsPedidos() throws Exception {
		// The report data are flattened into texts; the lote name must appear exactly twice, once
		// for each order.
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF1501L1BO().getDadosRelatorio(new Long[] { lote.getEa10id() }, 130, 130, 130, 130, 130, 1,
				new HashMap<String, Object>()));
		// uma linha por pedido do lote
		assertEquals(2, textos.stream().filter(lote.getEa10lote()::equals).count(), textos.toString());
	}

	@Test
	@Order(3)
	public void ressequenciarOsPedidosDoLote() throws Exception {
		// o segundo pedido passa à frente
		Map<Long, Integer> seqs = new HashMap<Long, Integer>();
		// Swaps the sequences: order 700 gets 2 and order 701 gets 1. The map is keyed by the
		// Ea101 ids stored in test 1.
		for (Ea101 ea101 : lote.getEa101s())
			seqs.put(ea101.getEa101id(), ea101.getEa01().getEa01num() == 700 ? 2 : 1);
		ProcessoMultitec.factory.getSRF1505BO().gravarNovaSequenciaPedidosLote(lote.getEa10id(), seqs);
		// Each row is fetched again so the check reads what was stored, not the in-memory lote.
		for (Ea101 ea101 : lote.getEa101s())
			assertEquals(seqs.get(ea101.getEa101id()), RootDAO.factory.getEa101DAO().get(ea101.getEa101id()).getEa101seq());
	}

	@Test
	@Order(4)
	public void excluirOLoteNaoFaturado() throws Exception {
		// Filters by the lote name, over a date range that covers the lote.
		ParametrosWhere doLote = ParametrosWhere.createWhere("ea10lote = :lote", "lote", lote.getEa10lote());
		GregorianCalendar ini = new GregorianCalendar(2024, 2, 1), fim = new GregorianCalendar(2024, 2, 31);
		// só os faturados total ou parcialmente: nenhum
		org.junit.jupiter.api.Assertions.assertThrows(sam.kernel.exceptions.ValidacaoException.class,
				() -> ProcessoMultitec.factory.getSRF1503BO().excluirLotesPedidos(doLote, ini.getTime(), fim.getTime(), true, true, false));
		// The call that differs from the one above only in its last argument, false there and true
		// here, first throws ValidacaoException and then deletes the lote, so get by id returns
		// null.
		ProcessoMultitec.factory.getSRF1503BO().excluirLotesPedidos(doLote, ini.getTime(), fim.getTime(), true, true, true);
		assertEquals(null, RootDAO.factory.getEa10DAO().get(lote.getEa10id()));
	}

	/** importação dos pedidos para um lote novo: cada item entra pelo seu saldo e o lote refaz os valores pela fórmula de cálculo do pedido */
	@Test
	@Order(5)
	public void importarPedidosParaOutroLote() throws Exception {
		// Sets LOTETOTAL1, LOTETOTAL2 and LOTETOTAL3 under "SRF" to field 5.
		for (String[] p : new String[][] { { "LOTETOTAL1", "5" }, { "LOTETOTAL2", "5" }, { "LOTETOTAL3", "5" } })
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p[0], "SRF", p[1]);
		// fórmula de cálculo de documento (tipo 0) que nada altera
		cadastro.Ab04 tipoFormula = RootDAO.factory.getAb04DAO().findByUniqueKey(0);
		// Reuses the type-0 formula type if one exists; otherwise it creates one under the central
		// company.
		if (tipoFormula == null) {
			tipoFormula = new cadastro.Ab04();
			tipoFormula.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tipoFormula.getNomeEmpCentralizadora()));
			tipoFormula.setAb04tipo(0);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipoFormula);
		}
		cadastro.Ab041 formula = new cadastro.Ab041();
		formula.setAb04(tipoFormula);
		formula.setAb041nome("calc" + DadosSRF.cod());
		// The formula text is only "return", so running it changes no value.
		formula.setAb041textocomp("return");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		// The compiled type-0 formula is placed in the map shared through VariaveisDoSistemaVO.
		// The map is locked while it is updated.
		synchronized (formulas) {
			formulas.put(0, ProcessoMultitec.factory.getFormulaBO().compilarFormula(0));
		}
		// The Ab18 record uses the new formula as its ab18fcd and is then set on both orders.
		cadastro.Ab18 pcd = new cadastro.Ab18();
		pcd.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(pcd.getNomeEmpCentralizadora()));
		pcd.setAb18codigo(DadosSRF.cod());
		pcd.setAb041ByAb18fcd(formula);
		RootDAO.factory.getAb18DAO().save(pcd);
		// This local map shadows the static pedidos; it maps each order id to its sequence in the
		// new lote.
		Map<Long, Integer> pedidos = new HashMap<Long, Integer>();
		for (int n = 0; n < 2; n++) {
			// Orders are fetched again by id, because earlier tests changed them in the database.
			Ea01 pedido = RootDAO.factory.getEa01DAO().get(LotesPedidosTest.pedidos.get(n).getEa01id());
			pedido.setAb18(pcd);
			RootDAO.factory.getEa01DAO().saveOrUpdate(pedido);
			pedidos.put(pedido.getEa01id(), n + 1);
		}
		Ea10 outro = new Ea10();
		outro.setAa65(lote.getAa65());
		outro.setEa10lote("L" + DadosSRF.cod());
		outro.setAb15(lote.getAb15());
		outro.setEa10vlrdespacho(new Decimal(0));
		outro.setEa10vlrredespacho(new Decimal(0));
		outro.setEa101s(new LinkedHashSet<>());
		ProcessoMultitec.factory.getSRF1501P1BO().importarDocumentos(outro, pedidos, true, 0);
		// totais do lote: o campo 5 dos itens (100 do pedido 700, 200 do 701)
		Map<Integer, String> totais = new java.util.TreeMap<Integer, String>();
		for (Ea101 e : RootDAO.factory.getEa10DAO().get(outro.getEa10id()).getEa101s())
			totais.put(e.getEa01().getEa01num(), e.getEa101vlr1().doubleValue() + " " + e.getEa1011s().size());
		assertEquals("{700=100.0 1, 701=200.0 2}", totais.toString());
	}

	/** um lote por carga (veículo e transportadora) com os pedidos da carga */
	@Test
	@Order(6)
	public void lotesPorCarga() throws Exception {
		// PEDIDOLOTE is set to 1 under "SRF" and CAMPOQTDEFAT to 0 under "CAS" before the loads
		// are stored.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("PEDIDOLOTE", "SRF", "1");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPOQTDEFAT", "CAS", "0");
		sam.vo.cadastro.Aa85 caminhao = new sam.vo.cadastro.Aa85();
		caminhao.setAa85codigo(DadosSRF.cod());
		caminhao.setAa85placa("CAR1234");
		RootDAO.factory.getAa85DAO().save(caminhao);
		cadastro.Ab80 transportadora = DadosSRF.entidade("TRANSPORTADORA LOTE");
		// The column list names the values that addRow takes, in the same order.
		sam.kernel.util.MultiMap cargas = new sam.kernel.util.MultiMap("aa85id, ab80id, lote, motorista, cpfmot, obs, ea01ids");
		String nome = "C" + DadosSRF.cod();
		// The id list puts order 701 before order 700, and the assertion expects that order as the
		// lote sequence.
		cargas.addRow(caminhao.getAa85id(), transportadora.getAb80id(), nome, "PEDRO", "12345678909", null,
				java.util.Arrays.asList(pedidos.get(1).getEa01id(), pedidos.get(0).getEa01id()));
		ProcessoMultitec.factory.getSRF1504BO().gravaLotePedidoCarga(new GregorianCalendar(2024, 2, 6).getTime(), cargas, false);
		Ea10 carga = null;
		// Finds lotes by the load name within the month; if there are several, the last id
		// returned wins.
		for (Long id : RootDAO.factory.getEa10DAO().findBetweenLoteAndData(ParametrosWhere.createWhere("ea10lote = :l", "l", nome), new GregorianCalendar(2024, 2, 1).getTime(),
				new GregorianCalendar(2024, 2, 31).getTime()))
			carga = RootDAO.factory.getEa10DAO().get(id);
		Map<Integer, Integer> seq = new java.util.TreeMap<Integer, Integer>();
		for (Ea101 e : carga.getEa101s())
			seq.put(e.getEa01().getEa01num(), e.getEa101seq());
		// na ordem da carga: o pedido 701 primeiro
		assertEquals("{700=2, 701=1}", seq.toString());
		assertEquals("PEDRO " + transportadora.getAb80id(), carga.getEa10motorista() + " " + carga.getAb80ByEa10transp().getAb80id());
	}

	/** lote com romaneio: os itens do pedido com a quantidade separada por lote de estoque */
	@Test
	@Order(7)
	public void loteComRomaneioDosItens() throws Exception {
		// This lote is saved before the packing list is built on it.
		Ea10 comRomaneio = new Ea10();
		comRomaneio.setAa65(lote.getAa65());
		comRomaneio.setEa10lote("R" + DadosSRF.cod());
		comRomaneio.setAb15(lote.getAb15());
		comRomaneio.setEa10vlrdespacho(new Decimal(0));
		comRomaneio.setEa10vlrredespacho(new Decimal(0));
		comRomaneio.setEa101s(new LinkedHashSet<>());
		// o lote já gravado (a tela monta o romaneio de um lote existente)
		RootDAO.factory.getEa10DAO().save(comRomaneio);
		sam.kernel.util.MultiMap documentos = new sam.kernel.util.MultiMap("ea01, cb06id, mapItens");
		Ea01 pedido = RootDAO.factory.getEa01DAO().get(pedidos.get(0).getEa01id());
		// A single item row keyed 1: the order's first item, quantity 3, and one separation of 3
		// units for stock lot L01.
		sam.kernel.util.MultiKeyMap itens = new sam.kernel.util.MultiKeyMap("ea011, qtde, cb0611s");
		Ea011 item = pedido.getEa011s().iterator().next();
		sam.vo.scv.Cb0611 separado = new sam.vo.scv.Cb0611();
		separado.setCb0611lote("L01");
		separado.setCb0611qt(new Decimal(3));
		itens.put(1, item, new Decimal(3), java.util.Arrays.asList(separado));
		documentos.addRow(pedido, null, itens);
		// cb06id is left null, so the packing list is expected to be created here, not reused.
		ProcessoMultitec.factory.getSRF1510BO().gravarLoteRomaneio(comRomaneio, null, documentos, true, 0);
		Ea101 gravado = RootDAO.factory.getEa10DAO().get(comRomaneio.getEa10id()).getEa101s().iterator().next();
		assertEquals("700 3.0", gravado.getEa01().getEa01num() + " " + gravado.getEa1011s().iterator().next().getEa1011qt().doubleValue());
		// First finds the Cb06 id by order and lote, then the Cb061 row by that id and the item
		// id.
		sam.vo.scv.Cb061 romaneio = RootDAO.factory.getCb061DAO().findByUniqueKey(
				RootDAO.factory.getCb06DAO().findIdByIdPedidoANDINLote(pedido.getEa01id(), comRomaneio.getEa10id()), item.getEa011id());
		assertEquals("3.0 L01", romaneio.getCb061qt().doubleValue() + " " + romaneio.getCb0611s().iterator().next().getCb0611lote());
	}
}
