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
	static List<Ea01> pedidos = new ArrayList<Ea01>();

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
		for (String[] p : new String[][] { { "CAMPODOCTOTAL", "5" }, { "CAMPOFRETE", "6" }, { "CAMPOFRETERED", "7" } })
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p[0], "CAS", p[1]);
		Ab15 tipo = DadosSRF.tipoDocumento();
		Ab80 cliente = DadosSRF.entidade("CLIENTE LOTE");
		// pedido 1: um item de 100; pedido 2: itens de 50 e 150
		String[][] totais = { { "100" }, { "50", "150" } };
		lote = new Ea10();
		lote.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(lote.getNomeEmpCentralizadora()));
		lote.setEa10lote("L" + DadosSRF.cod());
		lote.setEa10data(new GregorianCalendar(2024, 2, 5).getTime());
		lote.setAb15(tipo);
		lote.setEa10vlrdespacho(new Decimal("30.00"));
		lote.setEa10vlrredespacho(new Decimal(0));
		lote.setEa101s(new LinkedHashSet<>());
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
			DadosSRF.transporte(pedido, 1);
			pedidos.add(pedido);
			Ea101 ea101 = new Ea101();
			ea101.setEa01(pedido);
			ea101.setEa101seq(n + 1);
			lote.addToEa101s(ea101);
		}
	}

	@Test
	@Order(1)
	public void loteRateiaODespachoPeloTotalDosPedidosEItens() throws Exception {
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
		for (Ea101 ea101 : lote.getEa101s())
			seqs.put(ea101.getEa101id(), ea101.getEa01().getEa01num() == 700 ? 2 : 1);
		ProcessoMultitec.factory.getSRF1505BO().gravarNovaSequenciaPedidosLote(lote.getEa10id(), seqs);
		for (Ea101 ea101 : lote.getEa101s())
			assertEquals(seqs.get(ea101.getEa101id()), RootDAO.factory.getEa101DAO().get(ea101.getEa101id()).getEa101seq());
	}

	@Test
	@Order(4)
	public void excluirOLoteNaoFaturado() throws Exception {
		ParametrosWhere doLote = ParametrosWhere.createWhere("ea10lote = :lote", "lote", lote.getEa10lote());
		GregorianCalendar ini = new GregorianCalendar(2024, 2, 1), fim = new GregorianCalendar(2024, 2, 31);
		// só os faturados total ou parcialmente: nenhum
		org.junit.jupiter.api.Assertions.assertThrows(sam.kernel.exceptions.ValidacaoException.class,
				() -> ProcessoMultitec.factory.getSRF1503BO().excluirLotesPedidos(doLote, ini.getTime(), fim.getTime(), true, true, false));
		ProcessoMultitec.factory.getSRF1503BO().excluirLotesPedidos(doLote, ini.getTime(), fim.getTime(), true, true, true);
		assertEquals(null, RootDAO.factory.getEa10DAO().get(lote.getEa10id()));
	}
}
