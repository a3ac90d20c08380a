/*
 * Tests the sub-document (batch) operations built on production documents. It covers creating a
 * batch from documents, marking a sub-document to merge, undoing and eliminating it, and closing
 * it without production. It also covers the report of sales orders in production and the layout
 * exports. The @BeforeAll fixture sets average-price cost, one product made of one component at
 * cost 2, a document type and the sub-document parameters. Each test makes its own documents. The
 * batch helper groups documents and returns the batch reloaded through the first document's
 * process.
 */
package sam.business.spp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab76;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa80;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

/** Sub-documentos (batch) criados dos documentos de produção: mesclar, desfazer, eliminar. */
public class SPP0301BOTest {

	static Ab50 produto, componente;
	static Ab76 composicao;
	static Ab15 tipo;
	static Date dia = new GregorianCalendar(2024, 4, 21).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DOCPRODPRECOCOMP", "SPP", "1");
		produto = SPPTeste.item("P", 1, "0");
		componente = SPPTeste.item("C", 0, "2");
		composicao = SPPTeste.composicao(produto, componente, "1");
		tipo = SPPTeste.tipoDocumento();
		SPPTeste.parametrosSubDocumento();
	}

	/** batch dos documentos de qt 2 e 3 */
	static Ba11 batch(Ba10... docs) throws Exception {
		// Ids go into a set, so a document passed twice becomes one id.
		Set<Long> ids = new HashSet<>();
		for (Ba10 d : docs)
			ids.add(d.getBa10id());
		ProcessoMultitec.factory.getSPP0301BO().criarSubDocumento(ids, "lote de teste", false, false, dia);
		// The batch is reached from the first document's first process, which points to its
		// sub-document, and from there to the batch. The assert fails when creation linked
		// nothing.
		Ba111 sub = RootDAO.factory.getBa10DAO().get(docs[0].getBa10id()).getBa101s().iterator().next().getBa111();
		assertNotNull(sub);
		return RootDAO.factory.getBa11DAO().get(sub.getBa11().getBa11id());
	}

	/** os processos iguais dos dois documentos vão a um sub-documento com a soma das quantidades; documentos ficam na situação 1 */
	@Test
	public void criarEDesfazer() throws Exception {
		Ba10 a = SPPTeste.documento(composicao, tipo, 2), b = SPPTeste.documento(composicao, tipo, 3);
		Ba11 batch = batch(a, b);
		assertEquals("lote de teste", batch.getBa11ident());
		assertEquals(1, batch.getBa111s().size());
		Ba111 sub = batch.getBa111s().iterator().next();
		// 2 + 3 = 5 to process, with one link row per source document.
		SPPTeste.igual("5", sub.getBa111qtproc());
		assertEquals(2, sub.getBa1111s().size());
		// Documents go to status 1 when put in a batch and back to 0 after the undo.
		assertEquals(1, RootDAO.factory.getBa10DAO().get(a.getBa10id()).getBa10stat());
		ProcessoMultitec.factory.getSPP0302BO().atualizaMesclar(sub, true);
		assertEquals(1, RootDAO.factory.getBa111DAO().get(sub.getBa111id()).getBa111mesclar());
		// Undo deletes the batch and clears each process's link to its sub-document.
		ProcessoMultitec.factory.getSPP0303BO().desfazerSubDocumentos(batch);
		assertNull(RootDAO.factory.getBa11DAO().get(batch.getBa11id()));
		a = RootDAO.factory.getBa10DAO().get(a.getBa10id());
		assertEquals(0, a.getBa10stat());
		assertNull(a.getBa101s().iterator().next().getBa111());
	}

	/** eliminar o batch apaga também os documentos de produção dele */
	@Test
	public void eliminar() throws Exception {
		// fora is kept out of the batch to show that elimination reaches only the batch's
		// documents.
		Ba10 a = SPPTeste.documento(composicao, tipo, 1), b = SPPTeste.documento(composicao, tipo, 4), fora = SPPTeste.documento(composicao, tipo, 1);
		Ba11 batch = batch(a, b);
		ProcessoMultitec.factory.getSPP0304BO().eliminarDocumentos(batch);
		assertNull(RootDAO.factory.getBa11DAO().get(batch.getBa11id()));
		assertNull(RootDAO.factory.getBa10DAO().get(a.getBa10id()));
		assertNull(RootDAO.factory.getBa10DAO().get(b.getBa10id()));
		assertNotNull(RootDAO.factory.getBa10DAO().get(fora.getBa10id()));
	}

	/** encerrar sub-documento sem produção iniciada: zera a quantidade a processar e encerra os documentos (situação 3) com histórico */
	@Test
	public void encerrarSemProducao() throws Exception {
		Ba10 a = SPPTeste.documento(composicao, tipo, 2), b = SPPTeste.documento(composicao, tipo, 3);
		Ba111 sub = batch(a, b).getBa111s().iterator().next();
		// The setting is restored in finally, so it holds only for this call even when closing
		// fails.
		SPPTeste.dataExclusiva();
		try {
			ProcessoMultitec.factory.getSPP0305BO().encerrarSubDocumentosComProducaoNaoIniciada(Arrays.asList(sub.getBa111id()), false);
		} finally {
			SPPTeste.restaurarDataExclusiva();
		}
		sub = RootDAO.factory.getBa111DAO().get(sub.getBa111id());
		SPPTeste.igual("0", sub.getBa111qtproc());
		assertNotNull(sub.getBa111encdata());
		for (Ba10 d : new Ba10[] {a, b}) {
			d = RootDAO.factory.getBa10DAO().get(d.getBa10id());
			assertEquals(3, d.getBa10stat());
			// One history entry per document.
			assertEquals(1, d.getBa102s().size());
		}
		// All the batch's sub-documents are closed, so the batch itself gets status 2.
		assertEquals(2, RootDAO.factory.getBa11DAO().get(sub.getBa11().getBa11id()).getBa11stat()); // batch todo encerrado
	}

	/** pedido de venda cujo item foi planejado: o relatório mostra-o com o sub-documento que o produz e o saldo a atender */
	@Test
	public void pedidosNaProducao() throws Exception {
		Ba10 doc = SPPTeste.documento(composicao, tipo, 4);
		// A sub-document built straight from a single document of 4.
		Ba111 sub = SPPTeste.subDocumento(doc);
		Aa80 pessoa = new Aa80();
		pessoa.setAa80na(SPPTeste.cod("Cli"));
		RootDAO.factory.getAa80DAO().save(pessoa);
		Ab80 cliente = new Ab80();
		cliente.setAa65(produto.getAa65());
		cliente.setAa80(pessoa);
		cliente.setAb80codigo(SPPTeste.cod("K"));
		RootDAO.factory.getAb80DAO().save(cliente);
		Ea01 pedido = new Ea01();
		pedido.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(pedido.getNomeEmpCentralizadora()));
		pedido.setAb15ByEa01tipo(SPPTeste.tipoDocumento());
		pedido.setEa01num(321);
		pedido.setEa01ecfserie("0");
		pedido.setEa01oper(2);
		pedido.setAb80ByEa01ent(cliente);
		pedido.setEa01dtemis(dia);
		pedido.setEa01pedatend(0);
		Ea011 item = new Ea011();
		item.setEa011seq(1);
		item.setAb50(produto);
		// The order item is tied to the document's plan line; that is how the report finds the
		// sub-document producing it.
		item.setBa011(doc.getBa011());
		item.setEa011itematend(0);
		item.setEa011dtentrega(dia);
		// The value slots for quantity and total are read from parameters, and the item stores 4
		// and 90 in whichever slots they name.
		int campoQtde = RootDAO.factory.getAb01DAO().findOneDecimalByCcp("CAMPOQTDESCE", "CAS").intValue();
		int campoTotal = RootDAO.factory.getAb01DAO().findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS").intValue();
		item.setValor(campoTotal, new Decimal(90));
		item.setValor(campoQtde, new Decimal(4));
		pedido.addToEa011s(item);
		RootDAO.factory.getEa01DAO().saveOrUpdate(pedido);
		ParametrosWhere doPedido = ParametrosWhere.createWhere("ea01id = :ped", "ped", pedido.getEa01id()), nada = ParametrosWhere.createWhere("");
		// A period spanning the whole year of the order day.
		Date ini = new GregorianCalendar(2024, 0, 1).getTime(), fim = new GregorianCalendar(2024, 11, 31).getTime();
		// The wide number ranges and whole-year periods let only doPedido restrict the rows.
		List<String> t = SPPTeste.textos(ProcessoMultitec.factory.getSPP0325BO().getDadosRelatorio(doPedido, 0, 999999999, ini, fim, nada, nada, true, true, true, nada,
				ini, fim, nada, 0, 999999999, ini, fim, nada, ini, fim, nada, nada, new HashMap<>()));
		assertTrue(t.contains("321") && t.contains(String.valueOf(sub.getBa111num())) && t.contains(produto.getAb50codigo()), t.toString());
		// If both parameters name the same slot, the quantity write replaces the total, so 90 is
		// checked only when the slots differ.
		assertTrue(t.contains("4") && (campoQtde == campoTotal || t.contains("90")), t.toString()); // saldo todo a atender
	}

	/** IDM dos documentos de produção do tipo e dos sub-documentos filtrados, no layout do usuário */
	@Test
	public void idms() throws Exception {
		// The company address is saved first and put back in finally, since the document layout
		// prints the company city.
		Object[] endereco = SPPTeste.enderecoDaEmpresa();
		try {
			Ba10 a = SPPTeste.documento(composicao, tipo, 2), b = SPPTeste.documento(composicao, tipo, 3);
			Ba111 sub = batch(a, b).getBa111s().iterator().next();
			// A three-field layout; the export gives one text per field for the filtered document.
			String idmDoc = SPPTeste.layoutIDM("SPP0203", "ba10num", "ab50codigo", "aa65municipio");
			List<String> t = SPPTeste.textos(ProcessoMultitec.factory.getSPP0203BO().getDadosIDM(idmDoc, tipo.getAb15id(), ParametrosWhere.createWhere("ba10num = :n", "n", b.getBa10num())));
			assertEquals(Arrays.asList(String.valueOf(b.getBa10num()), produto.getAb50codigo(),
					"CAMPO GRANDE"), t);
			String idmSub = SPPTeste.layoutIDM("SPP0320", "ba111num", "ab73codigo", "ba111qtproc");
			t = SPPTeste.textos(ProcessoMultitec.factory.getSPP0320BO().getDadosIDM(idmSub, ParametrosWhere.createWhere("ba111id = :s", "s", sub.getBa111id()),
					ParametrosWhere.createWhere(""), ParametrosWhere.createWhere("")));
			assertEquals(3, t.size());
			assertEquals(String.valueOf(sub.getBa111num()), t.get(0));
			// The third field is the quantity to process, 2 + 3 = 5.
			SPPTeste.igual("5", new Decimal(t.get(2)));
		} finally {
			SPPTeste.restaurarEndereco(endereco);
		}
	}
}
