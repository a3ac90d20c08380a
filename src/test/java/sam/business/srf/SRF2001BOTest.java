/*
 * Invoices two sales orders from end to end and checks the two notes produced. The test sets
 * company field parameters and the current exit date, gives the logged user QTDEFATPV 0, and
 * compiles a formula for field 3 = field 1 × field 2. It then links the order Ab18 to the note
 * Ab18, which numbers its notes in tipoNota, saves two orders of two items each, and calls
 * faturarPedidosVenda. empresa and zerado come from SCVPedidoTest. The exit date and the field
 * parameters go back to their installation values at the end.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.Map;

import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab20;
import cadastro.Ab40;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa301;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;

/** Faturamento de pedidos de venda: uma nota por pedido, calculada pela fórmula do parâmetro, com o frete informado na tela. */
public class SRF2001BOTest {

	// quantidade no campo 1, unitário no 2, total e total geral no 3, os demais do 4 em diante
	static final String[][] CAMPOS = { { "CAMPOQTDEFAT", "1" }, { "CAMPODOCUNIT", "2" }, { "CAMPODOCTOTAL", "3" }, { "CAMPOTOTALGERAL", "3" }, { "CAMPODESCONTO", "4" },
			{ "CAMPOIPI", "5" }, { "CAMPOFRETE", "6" }, { "CAMPOFRETERED", "7" }, { "CAMPOICMSST", "8" } };

	@Test
	public void cadaPedidoGeraNotaPelaFormulaComFreteDaTela() throws Exception {
		SistemaTeste.instalar();
		// Each CAMPOS pair sets a CAS parameter to the field index that the formula and the
		// assertions depend on.
		for (String[] c : CAMPOS)
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(c[0], "CAS", c[1]);
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAATUALSAIDA", "SRF", "01/03/2024");
		// o usuário fatura sem crítica da quantidade (parâmetro de usuário QTDEFATPV 0)
		Aa30 usuario = VariaveisDoSistemaVO.getInstance().getUsuarioLogado();
		Aa301 qtdeFatPv = new Aa301();
		qtdeFatPv.setAa301ccp("QTDEFATPV");
		qtdeFatPv.setAa301conteudo("0");
		usuario.addToAa301s(qtdeFatPv);
		RootDAO.factory.getAa30DAO().saveOrUpdate(usuario);
		// fórmula de cálculo (tipo 0): total = quantidade x unitário
		Ab04 tipoFormula = RootDAO.factory.getAb04DAO().findByUniqueKey(0);
		if (tipoFormula == null) {
			tipoFormula = empresa(new Ab04());
			tipoFormula.setAb04tipo(0);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipoFormula);
		}
		Ab041 formula = new Ab041();
		formula.setAb04(tipoFormula);
		formula.setAb041nome("fat" + DadosSRF.cod());
		// Field 3 = field 1 × field 2; for example 10 × 1.50 = 15.00.
		formula.setAb041textocomp("ea011.setValor(3, ea011.getValor(1).multiply(ea011.getValor(2)))");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		// Replaces key 0 of the shared cache while holding its lock, so the new formula is the one
		// applied.
		synchronized (formulas) {
			formulas.put(0, ProcessoMultitec.factory.getFormulaBO().compilarFormula(0));
		}
		Ab15 tipoPedido = empresa(zerado(new Ab15()));
		tipoPedido.setAb15codigo(DadosSRF.cod());
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipoPedido);
		Ab15 tipoNota = empresa(zerado(new Ab15()));
		tipoNota.setAb15codigo(DadosSRF.cod());
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipoNota);
		// nota de venda (saída 1-venda) pelo unitário integral do pedido
		Ab18 nota = empresa(zerado(new Ab18()));
		nota.setAb18codigo(DadosSRF.cod());
		nota.setAb18oper(1);
		nota.setAb18tipooper(1);
		// A unit percentage of 100 carries the order price unchanged, so the notes show 1.5 and
		// 2.5.
		nota.setAb18percunit(new Decimal(100));
		nota.setAb18cpovlrscf(3);
		// Notes made with this Ab18 are numbered within tipoNota.
		nota.setAb15ByAb18doctipo(tipoNota);
		nota.setAb041ByAb18fcd(formula);
		RootDAO.factory.getAb18DAO().saveOrUpdate(nota);
		Ab18 pcdPedido = empresa(zerado(new Ab18()));
		pcdPedido.setAb18codigo(DadosSRF.cod());
		pcdPedido.setAb18oper(3);
		// The order Ab18 points to the note Ab18, which is how invoicing picks the note's
		// parameters.
		pcdPedido.setAb18(nota);
		RootDAO.factory.getAb18DAO().saveOrUpdate(pcdPedido);
		Ab80 cliente = zerado(DadosSRF.entidade("CLIENTE PEDIDO"));
		cliente.setAb80cli(1);
		RootDAO.factory.getAb80DAO().saveOrUpdate(cliente);
		Ab80 transportadora = DadosSRF.entidade("TRANSPORTADORA");
		Ab20 centro = empresa(zerado(new Ab20()));
		centro.setAb20codigo(DadosSRF.cod());
		centro.setAb20nome("VENDAS");
		RootDAO.factory.getAb20DAO().saveOrUpdate(centro);
		Ab40 natureza = empresa(zerado(new Ab40()));
		natureza.setAb40codigo(DadosSRF.cod());
		natureza.setAb40nome("RECEITA");
		RootDAO.factory.getAb40DAO().saveOrUpdate(natureza);
		Date emissao = new GregorianCalendar(2024, 2, 5).getTime();
		// qtdes[p][i] is the quantity of item i in order p: 10 and 4 for order 901, 2 and 1 for
		// order 902. unitarios[i] is the price of item position i.
		String[][] qtdes = { { "10", "4" }, { "2", "1" } };
		String[] unitarios = { "1.50", "2.50" };
		// With note 40 already stored in tipoNota, the two new notes are numbered 41 and 42.
		Ea01 anterior = DadosSRF.documento(tipoNota, 40, cliente, emissao); // última nota do tipo
		anterior.setEa01ecfserie("0");
		RootDAO.factory.getEa01DAO().saveOrUpdate(anterior);
		// Each row passes the item's full quantity as both saldo and qtdeFat, so every item is
		// invoiced in full.
		MultiMap itens = new MultiMap("ea011id, saldo, qtdeFat, cb061id");
		for (int p = 0; p < 2; p++) {
			Ea01 pedido = empresa(zerado(new Ea01()));
			pedido.setAb15ByEa01tipo(tipoPedido);
			pedido.setEa01num(901 + p);
			pedido.setEa01ecfserie("0");
			pedido.setAb80ByEa01ent(cliente);
			pedido.setAb18(pcdPedido);
			pedido.setEa01dtemis(emissao);
			pedido.setEa01oper(3);
			pedido.setEa01aprovdata(emissao);
			pedido.setEa01dtdesbloq(emissao);
			pedido.setEa011s(new LinkedHashSet<Ea011>());
			pedido.setEa012s(new LinkedHashSet<Ea012>());
			// One Ea012 per order, which the notes' transport data is built from.
			pedido.addToEa012s(zerado(new Ea012()));
			for (int i = 0; i < 2; i++) {
				Ea011 it = zerado(new Ea011());
				it.setEa011seq(i + 1);
				it.setAb50(DadosSRF.item("789" + p + i));
				it.setValor(1, new Decimal(qtdes[p][i]));
				it.setValor(2, new Decimal(unitarios[i]));
				it.setAb20(centro);
				it.setAb40(natureza);
				pedido.addToEa011s(it);
			}
			RootDAO.factory.getEa01DAO().saveOrUpdate(pedido);
			for (Ea011 it : pedido.getEa011s())
				itens.addRow(it.getEa011id(), it.getValor(1), it.getValor(1), null);
		}
		// sem número na tela a numeração segue o tipo da nota; despacho pago pelo emitente (1), redespacho pelo destinatário (2)
		SRF2001BO bo = ProcessoMultitec.factory.getSRF2001BO();
		// The expected output shows frete=1/2, mod=1 and driver JOSE on every note, so these
		// arguments reach each note's Ea012.
		bo.faturarPedidosVenda(itens, emissao, null, emissao, null, null, transportadora, null, emissao, "JOSE", null, null, 1, 2, null, null, null, 1, null, null,
				new ArrayList<String>(), null, false, false);
		StringBuilder r = new StringBuilder();
		for (int num = 41; num <= 42; num++) {
			Ea01 lida = RootDAO.factory.getEa01DAO().findDocumentoByTipoAndNumero(tipoNota.getAb15id(), num);
			// The note found by type and number is read again by id before its items and transport
			// row are read.
			lida = RootDAO.factory.getEa01DAO().get(lida.getEa01id());
			r.append(lida.getEa01num()).append(":");
			for (Ea011 it : lida.getEa011s())
				r.append(" ").append(it.getValor(1).doubleValue()).append("x").append(it.getValor(2).doubleValue()).append("=").append(it.getValor(3).doubleValue());
			Ea012 transp = lida.getEa012s().iterator().next();
			r.append(" total=").append(lida.getValor(3).doubleValue()).append(" frete=").append(transp.getEa012despfrete()).append("/").append(transp.getEa012despfretered())
					.append(" mod=").append(transp.getEa012modfrete()).append(" ").append(transp.getEa012motorista()).append("; ");
		}
		// 41: 10 × 1.5 = 15 and 4 × 2.5 = 10, total 25. 42: 2 × 1.5 = 3 and 1 × 2.5 = 2.5, total
		// 5.5.
		assertEquals("41: 10.0x1.5=15.0 4.0x2.5=10.0 total=25.0 frete=1/2 mod=1 JOSE; 42: 2.0x1.5=3.0 1.0x2.5=2.5 total=5.5 frete=1/2 mod=1 JOSE; ", r.toString());
		// o faturamento avança a data atual de saída; ela e os campos voltam aos da instalação
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAATUALSAIDA", "SRF", "01/01/2000");
		// Every field parameter set at the start goes back to "0".
		for (String[] c : CAMPOS)
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(c[0], "CAS", "0");
	}
}
