/*
 * Saves a request for 10 of item 1 and 4 of item 2 through SCV0201BO, then splits each item's
 * quantity between supply order, purchase order and not fulfilled with SCV0209BO. The test reloads
 * the request to check the split per item. It then reads the generated supply and purchase orders
 * through the ids found on the request items, and finally the request status.
 */
package sam.business.scv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.data;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab18;
import cadastro.Ab50;
import sam.business.scf.Financeiro;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.cadastro.Aa30;
import sam.vo.scv.Cb02;
import sam.vo.scv.Cb021;
import sam.vo.scv.Cb031;
import sam.vo.scv.Cb041;

/** Solicitação de dois itens (10 e 4) gravada como a tela de solicitações, com centro de custo e natureza. */
public class SCVInicioTest {

	static String cod;
	static Ab50 item1, item2;
	static Ab18 calculo;
	static Cb02 si;

	@BeforeAll
	static void banco() throws Exception {
		// Financeiro.instalar also provides the cost centre and nature (Financeiro.cc and
		// Financeiro.nat) that the request uses.
		Financeiro.instalar();
		cod = "S" + SistemaTeste.unico() % 100000000;
		item1 = SCVPedidoTest.item(cod + "1");
		item2 = SCVPedidoTest.item(cod + "2");
		calculo = empresa(zerado(new Ab18()));
		calculo.setAb18codigo(cod);
		RootDAO.factory.getAb18DAO().saveOrUpdate(calculo);
		si = empresa(zerado(new Cb02()));
		si.setCb02num(RootDAO.factory.getCb02DAO().findUltimoNumLcto());
		si.setCb02data(data(2020, 1, 5));
		si.setAb20(Financeiro.cc);
		si.setAb40(Financeiro.nat);
		si.setCb021s(new LinkedHashSet<Cb021>());
		int[] qtdes = { 10, 4 };
		for (int i = 0; i < qtdes.length; i++) {
			Cb021 it = zerado(new Cb021());
			it.setAb50(i == 0 ? item1 : item2);
			// Each item is wanted on 01/02/2020, after the request date of 05/01.
			it.setCb021dtutil(data(2020, 2, 1));
			it.setCb021qt(new Decimal(qtdes[i]));
			si.addToCb021s(it);
		}
		ProcessoMultitec.factory.getSCV0201BO().gravarSolicitacaoItens(si);
	}

	@Test
	public void destinarSolicitacoes() throws Exception {
		// item 1: 3 em ordem de suprimento, 5 em ordem de compra e 2 não atendidos; item 2: os 4 em ordem de compra
		MultiMap itens = new MultiMap("ab50id, qtdeOS, qtdeOC, qtdeNA, obs");
		itens.addRow(item1.getAb50id(), new Decimal(3), new Decimal(5), new Decimal(2), "urgente");
		itens.addRow(item2.getAb50id(), new Decimal(0), new Decimal(4), new Decimal(0), null);
		Aa30 admin = RootDAO.factory.getAa30DAO().findByUniqueKey("ADMIN");
		// Only this request's id is passed, together with the calculation saved in banco and the
		// ADMIN user.
		ProcessoMultitec.factory.getSCV0209BO().gravarDestinarSolicitacoes(Arrays.asList(si.getCb02id()), itens, calculo, admin, false, true, false, false);
		List<String> r = new ArrayList<String>();
		Long os = null, oc = null;
		// Reloads the request; os and oc keep the ids from the last item that has a supply order
		// or a purchase line.
		for (Cb021 it : RootDAO.factory.getCb02DAO().get(si.getCb02id()).getCb021s()) {
			r.add(it.getAb50().getAb50codigo() + " " + it.getCb021qtos().intValue() + " " + it.getCb021qtoc().intValue() + " " + it.getCb021qtna().intValue() + " " + it.getCb021obs());
			if (it.getCb03() != null) os = it.getCb03().getCb03id();
			if (it.getCb041() != null) oc = it.getCb04().getCb04id();
		}
		Collections.sort(r);
		assertEquals("[" + cod + "1 3 5 2 urgente, " + cod + "2 0 4 0 null]", r.toString());
		List<String> linhas = new ArrayList<String>();
		// Supply lines are written as "OS item quantity" and purchase lines as "OC sequence item
		// quantity", so sorting puts the two OC lines before the OS line.
		for (Cb031 l : RootDAO.factory.getCb03DAO().get(os).getCb031s()) linhas.add("OS " + l.getAb50().getAb50codigo() + " " + l.getCb031qt().intValue());
		for (Cb041 l : RootDAO.factory.getCb04DAO().get(oc).getCb041s()) linhas.add("OC " + l.getCb041seq() + " " + l.getAb50().getAb50codigo() + " " + l.getCb041qt().intValue());
		Collections.sort(linhas);
		// uma ordem de suprimento e uma de compra com os dois itens; a solicitação fica concluída
		assertEquals("[OC 1 " + cod + "1 5, OC 2 " + cod + "2 4, OS " + cod + "1 3]", linhas.toString());
		assertEquals(2, RootDAO.factory.getCb02DAO().get(si.getCb02id()).getCb02status().intValue());
	}
}
