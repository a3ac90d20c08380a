/*
 * Tests the purchase-need calculation over sub-documents. Two sub-documents needing 2 and 3 of one
 * component are computed into one need. That need is printed in the valued report and then turned
 * into an item request, whose line the sub-document components are expected to point to. The
 * fixture gives the component a lead time of 3, stock movement on, and a zero minimum lot and lot
 * multiple.
 */
package sam.business.spp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab76;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1112;
import sam.vo.scv.Cb02;

/** Necessidade de compra dos componentes dos sub-documentos (MRP): cálculo, relatório valorizado e SI/plano gerados. */
public class SPP0401BOTest {

	static Ab50 componente;
	static Ab76 composicao;
	static Ab15 tipo;
	static Date inicio = new GregorianCalendar(2024, 4, 25).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		componente = SPPTeste.item("C", 0, "2");
		componente.setAb50leadtime(3);
		componente.setAb50movest(1);
		// Minimum lot and lot multiple are zeroed; the test expects the purchase suggestion to
		// equal the net need of 5.
		componente.setAb50lotemin(new Decimal(0));
		componente.setAb50multilote(new Decimal(0));
		RootDAO.factory.getAb50DAO().saveOrUpdate(componente);
		composicao = SPPTeste.composicao(SPPTeste.item("P", 1, "0"), componente, "1");
		tipo = SPPTeste.tipoDocumento();
	}

	/** componentes de 2 e 3 produtos, a iniciar em 25/05, sem estoque: comprar 5 até 22/05 (lead time de 3 dias) */
	@Test
	public void necessidadeRelatorioESI() throws Exception {
		HashMap<Long, Date> datas = new HashMap<>(); // sub-documento e data de início
		List<Long> componentes = new ArrayList<>();
		for (int qt : new int[] {2, 3}) {
			Ba111 sub = SPPTeste.subDocumento(SPPTeste.documento(composicao, tipo, qt));
			datas.put(sub.getBa111id(), inicio);
			for (Ba1112 c : RootDAO.factory.getBa111DAO().get(sub.getBa111id()).getBa1112s())
				componentes.add(c.getBa1112id());
		}
		assertEquals(2, componentes.size());
		SPP0401BO bo = ProcessoMultitec.factory.getSPP0401BO();
		// Both sub-documents use the same component, so the result is one row with 2 + 3 = 5.
		MultiMap n = bo.calcularNecessidade(datas, false, false, 0, false, null, false, false);
		assertEquals(1, n.size());
		SPPTeste.igual("5", n.getValorDecimal(0, "necessidadeBruta"));
		SPPTeste.igual("5", n.getValorDecimal(0, "necessidadeLiquida"));
		SPPTeste.igual("5", n.getValorDecimal(0, "sugestaoCompra"));
		// Start day 25 minus the lead time of 3 gives day 22.
		assertEquals(new GregorianCalendar(2024, 4, 22).getTime(), n.getValorDate(0, "dataSugerida"));

		MultiMap si = new MultiMap("item, quantidade, data, mapSubDocsQtde, ba1112ids");
		// The request row takes the need's item, date, quantities per sub-document and component
		// ids as returned.
		si.addRow(n.getValueAt(0, "item"), new Decimal(5), n.getValueAt(0, "dataSugerida"), n.getValueAt(0, "mapSubDocsQtde"), n.getValueAt(0, "ba1112ids"));
		// Price columns are added before the report, which values 5 at the average 2 = 10.
		n.addColuns("unitario, total");
		List<String> t = SPPTeste.textos(ProcessoMultitec.factory.getSPP0401L1BO().getDadosRelatorio(n, 0, new HashMap<>()));
		assertTrue(t.contains(componente.getAb50codigo()) && t.contains("10"), t.toString()); // 5 x 2 (preço médio)

		// The cost-center parameter is set from the composition's first line before the request is
		// generated.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("FIMPRODCC", "SPP", composicao.getAb761s().iterator().next().getAb73().getAb20().getAb20codigo());
		String r = bo.gerarSIPlanoProd(inicio, si, null);
		assertTrue(r.startsWith("Solicitação de Itens gerada com sucesso"), r);
		// The request number is taken from the message by dropping every non-digit character.
		Integer num = Integer.valueOf(r.replaceAll("\\D", ""));
		Cb02 gerada = RootDAO.factory.getCb02DAO().findByUniqueKey(num);
		assertEquals(1, gerada.getCb021s().size());
		SPPTeste.igual("5", gerada.getCb021s().iterator().next().getCb021qt());
		// Each sub-document component must now point to the single generated request line.
		for (Long id : componentes)
			assertEquals(gerada.getCb021s().iterator().next().getCb021id(), RootDAO.factory.getBa1112DAO().get(id).getCb021().getCb021id());
	}
}
