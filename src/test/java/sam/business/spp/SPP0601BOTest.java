/*
 * Drives the production life cycle of sub-documents through the business objects: authorization,
 * start, cancellation, plan processing, completion with reversal, adjustment, component
 * requisition and manual start. banco sets up one composition, one document type and the
 * sub-document parameters once. Each test then creates its own documents and sub-documents, so no
 * test shares documents with another. Several calls run between SPPTeste.dataExclusiva and
 * restaurarDataExclusiva inside try/finally, so the restore also happens when the call throws.
 * Stored results are checked on records read again from the DAOs, not on the objects passed in.
 */
package sam.business.spp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Time;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab76;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.batch.Ba01;
import sam.vo.batch.Ba011;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1112;

/** Produção dos sub-documentos: autorizações, início e cancelamento. */
public class SPP0601BOTest {

	static Ab76 composicao;
	static Ab15 tipo;
	/**
	 * 22 May 2024 at midnight (month 4 is May) is the production date; hora 07:30 is the time
	 * passed with it.
	 */
	static Date dia = new GregorianCalendar(2024, 4, 22).getTime();
	static Time hora = Time.valueOf("07:30:00");

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		composicao = SPPTeste.composicao(SPPTeste.item("P", 1, "0"), SPPTeste.item("C", 0, "1"), "1");
		tipo = SPPTeste.tipoDocumento();
		SPPTeste.parametrosSubDocumento();
	}

	/**
	 * Creates a new document of quantity qt and returns the sub-document SPPTeste makes for it.
	 */
	static Ba111 sub(int qt) throws Exception {
		return SPPTeste.subDocumento(SPPTeste.documento(composicao, tipo, qt));
	}

	/** autorizar início e conclusão grava marca, data, hora e motivo só nos sub-documentos dados */
	@Test
	public void autorizacoes() throws Exception {
		// Only a is passed to both authorizations; b is left as a control.
		Ba111 a = sub(1), b = sub(2);
		ProcessoMultitec.factory.getSPP0610BO().autorizarInicioProducao(dia, hora, "urgente", Arrays.asList(a.getBa111id()));
		ProcessoMultitec.factory.getSPP0615BO().autorizarConclusaoProducao(dia, hora, "sem ensaio", Arrays.asList(a.getBa111id()));
		a = RootDAO.factory.getBa111DAO().get(a.getBa111id());
		// 1 is the mark stored for the granted authorization, next to its reason text.
		assertEquals(1, a.getBa111autini());
		assertEquals("urgente", a.getBa111autiniobs());
		assertEquals(1, a.getBa111autconcl());
		assertEquals("sem ensaio", a.getBa111autconclobs());
		b = RootDAO.factory.getBa111DAO().get(b.getBa111id());
		assertEquals(null, b.getBa111autiniobs());
	}

	/** inicia a produção (SPP0601BO) dos sub-documentos com as ações dadas, sem reservas */
	static void iniciar(Ba111 a, int acaoA, Ba111 b, int acaoB) throws Exception {
		// Map from sub-document id to action; if a and b were the same sub-document, only acaoB
		// would be kept.
		Map<Long, Integer> acoes = new HashMap<>();
		acoes.put(a.getBa111id(), acaoA);
		acoes.put(b.getBa111id(), acaoB);
		SPPTeste.dataExclusiva();
		try {
			// The MultiMap holds only the column names of the reservation rows, so no stock is
			// reserved.
			ProcessoMultitec.factory.getSPP0601BO().iniciarProducao(dia, hora, acoes, new MultiMap("idItem, ba111id, bc03, quantidade, qtdePreReserva, acao"),
					new HashMap<>(), new HashMap<>(), false);
		} finally {
			SPPTeste.restaurarDataExclusiva();
		}
	}

	/** iniciar sem reservas: ação 1 põe em produção (documento na situação 2, batch 1); ação 3 só marca o estoque */
	@Test
	public void iniciarProducao() throws Exception {
		Ba111 a = sub(1), b = sub(2);
		iniciar(a, 1, b, 3);
		a = RootDAO.factory.getBa111DAO().get(a.getBa111id());
		assertEquals(1, a.getBa111producao());
		assertEquals(1, a.getBa111sce());
		assertEquals(dia, a.getBa111realdti());
		// a's batch is read again to see its status moved to 1.
		assertEquals(1, RootDAO.factory.getBa11DAO().get(a.getBa11().getBa11id()).getBa11stat());
		// The document is reached through a's first link back to its document.
		Ba10 doc = RootDAO.factory.getBa10DAO().get(a.getBa1111s().iterator().next().getBa101().getBa10().getBa10id());
		assertEquals(2, doc.getBa10stat());
		b = RootDAO.factory.getBa111DAO().get(b.getBa111id());
		assertEquals(1, b.getBa111sce());
		assertEquals(null, b.getBa111realdti());
	}

	/** cancelar a produção volta o sub-documento a não iniciado; sem outro iniciado no lote, o batch volta a 0 e os documentos a 1 */
	@Test
	public void cancelarProducao() throws Exception {
		// Separate documents and sub-documents for a and b, with b also started so its state can
		// be compared after a is cancelled.
		Ba10 docA = SPPTeste.documento(composicao, tipo, 1), docB = SPPTeste.documento(composicao, tipo, 2);
		Ba111 a = SPPTeste.subDocumento(docA), b = SPPTeste.subDocumento(docB);
		iniciar(a, 1, b, 1);
		SPPTeste.dataExclusiva();
		try {
			ProcessoMultitec.factory.getSPP0705BO().cancelarProducao(Arrays.asList(a.getBa111id()), dia);
		} finally {
			SPPTeste.restaurarDataExclusiva();
		}
		a = RootDAO.factory.getBa111DAO().get(a.getBa111id());
		assertEquals(0, a.getBa111producao());
		assertEquals(null, a.getBa111realdti());
		// a's batch falls back to 0 here; in estornarComOutroEmProducaoNoLote both sub-documents
		// share one batch and it stays at 1.
		assertEquals(0, RootDAO.factory.getBa11DAO().get(a.getBa11().getBa11id()).getBa11stat());
		assertEquals(1, RootDAO.factory.getBa10DAO().get(docA.getBa10id()).getBa10stat());
		// b and its document are unaffected by cancelling a.
		assertEquals(1, RootDAO.factory.getBa111DAO().get(b.getBa111id()).getBa111producao());
		assertEquals(2, RootDAO.factory.getBa10DAO().get(docB.getBa10id()).getBa10stat());
	}

	/** processar o plano: documento do saldo a destinar de cada linha, sub-documento e produção iniciada, sem reservas nem conclusão */
	@Test
	public void processarPlano() throws Exception {
		// A fresh document type, so the documents generated by the plan are fetched under it by
		// numbers 1 and 2.
		Ab15 proprio = SPPTeste.tipoDocumento();
		Ba01 plano = new Ba01();
		plano.setAa65(tipo.getAa65());
		// The modulo keeps the plan number between 0 and 99999.
		plano.setBa01num((int) (SistemaTeste.unico() % 100000));
		plano.setBa01data(dia);
		plano.setBa01stat(0);
		plano.setBa01dp(0);
		plano.setBa01descr("plano semanal");
		// First row: 4 with 1 already destined, so a balance of 3; second row: 6 with none
		// destined, so a balance of 6.
		for (int i = 1; i <= 2; i++) {
			Ba011 linha = new Ba011();
			linha.setBa011linha(i);
			linha.setAb76(composicao);
			linha.setBa011nl(new Decimal(i == 1 ? 4 : 6));
			linha.setBa011destprod(new Decimal(i == 1 ? 1 : 0));
			linha.setBa011lote("L" + i);
			linha.setBa011serie("S" + i);
			plano.addToBa011s(linha);
		}
		RootDAO.factory.getBa01DAO().saveOrUpdate(plano);
		SPPTeste.dataExclusiva();
		try {
			// The where clause limits processing to this plan.
			ProcessoMultitec.factory.getSPP0103BO().processarProducaoPlano(ParametrosWhere.createWhere("ba01id = :id", "id", plano.getBa01id()), dia, dia,
					false, false, false, false, false, 2, proprio, dia, dia, null, null, null, null, null, null, hora, null);
		} finally {
			SPPTeste.restaurarDataExclusiva();
		}
		plano = RootDAO.factory.getBa01DAO().get(plano.getBa01id());
		for (Ba011 linha : plano.getBa011s())
			SPPTeste.igual(linha.getBa011nl().toString(), linha.getBa011destprod()); // tudo destinado
		// One document per plan row, numbered 1 and 2 under proprio, and no third one.
		List<Ba10> docs = Arrays.asList(RootDAO.factory.getBa10DAO().findByUniqueKey(proprio.getAb15id(), 1), RootDAO.factory.getBa10DAO().findByUniqueKey(proprio.getAb15id(), 2));
		assertNull(RootDAO.factory.getBa10DAO().findByUniqueKey(proprio.getAb15id(), 3));
		for (Ba10 d : docs) {
			assertEquals(2, d.getBa10stat()); // em produção
			Ba111 sub = d.getBa101s().iterator().next().getBa111();
			assertEquals(1, RootDAO.factory.getBa111DAO().get(sub.getBa111id()).getBa111producao());
			// The batch identification is taken from the plan description.
			assertEquals("plano semanal", sub.getBa11().getBa11ident());
		}
		SPPTeste.igual("9", docs.get(0).getBa10qto().sum(docs.get(1).getBa10qto())); // 3 + 6
	}

	/** concluir a produção toda do sub-documento encerra-o e registra a quantidade produzida nos documentos; estornar desfaz */
	@Test
	public void concluirProducao() throws Exception {
		// docA needs 2 and docB needs 1, and both go into sub-document a, so a has 3 to process; b
		// comes from a third document.
		Ba10 docA = SPPTeste.documento(composicao, tipo, 2), docB = SPPTeste.documento(composicao, tipo, 1);
		Ba111 a = SPPTeste.subDocumento(docA, docB), b = SPPTeste.subDocumento(SPPTeste.documento(composicao, tipo, 1));
		iniciar(a, 1, b, 1);
		// Read again so getBa111qtproc gives the stored quantity, which is used as the balance to
		// conclude.
		a = RootDAO.factory.getBa111DAO().get(a.getBa111id());
		// One completion row: 3 produced, no entry map, the whole balance to conclude, 0 not
		// produced, lot L1, serial S1 and a new location.
		MultiMap conclusao = new MultiMap("ba111id, qtdeProduzida, mapEntradasItem, saldoAConcluir, qtdeNaoProduzida, lote, serie, ab19local");
		conclusao.addRow(a.getBa111id(), new Decimal(3), null, a.getBa111qtproc(), new Decimal(0), "L1", "S1", SPPTeste.local());
		// A movement code with mov set to 0 is saved and passed in both movement-code arguments.
		Ab59 fim = SPPTeste.codigoMovimentacao();
		fim.setAb59mov(0);
		RootDAO.factory.getAb59DAO().saveOrUpdate(fim);
		SPPTeste.dataExclusiva();
		try {
			ProcessoMultitec.factory.getSPP0711BO().gravarConclusaoProducaoMultipla(conclusao, null, fim, fim, null, SPPTeste.status(), dia, hora, false, true, "ok",
					VariaveisDoSistemaVO.getInstance().getUsuarioLogado());
		} finally {
			SPPTeste.restaurarDataExclusiva();
		}
		a = RootDAO.factory.getBa111DAO().get(a.getBa111id());
		assertNotNull(a.getBa111encdata());
		// Both documents served by a end with status 3, and their first history entry carries each
		// document's own quantity.
		for (Ba10 d : new Ba10[] {docA, docB}) {
			d = RootDAO.factory.getBa10DAO().get(d.getBa10id());
			assertEquals(3, d.getBa10stat());
			SPPTeste.igual(d.getBa10qto().toString(), d.getBa102s().iterator().next().getBa102qt());
		}
		// b was started but not concluded, so it stays in production.
		assertEquals(1, RootDAO.factory.getBa111DAO().get(b.getBa111id()).getBa111producao());
		// estornar a conclusão: sub-documento sem encerramento nem produção, documentos sem o histórico
		ProcessoMultitec.factory.getSPP0715BO().cancelarProducao(Arrays.asList(a.getBa111id()));
		a = RootDAO.factory.getBa111DAO().get(a.getBa111id());
		assertNull(a.getBa111encdata());
		assertEquals(0, a.getBa111producao());
		docA = RootDAO.factory.getBa10DAO().get(docA.getBa10id());
		assertEquals(1, docA.getBa10stat());
		// The reversal removes every history entry of docA.
		assertEquals(0, docA.getBa102s().size());
	}

	/** estornar um sub-documento cujo lote tem outro em produção: o batch segue em produção (1) */
	@Test
	public void estornarComOutroEmProducaoNoLote() throws Exception {
		// A second composition with its own product and component, so one combined call yields two
		// sub-documents.
		Ab76 outra = SPPTeste.composicao(SPPTeste.item("Q", 1, "0"), SPPTeste.item("D", 0, "1"), "1");
		Ba10 docA = SPPTeste.documento(composicao, tipo, 1), docB = SPPTeste.documento(outra, tipo, 1);
		Ba111 a = SPPTeste.subDocumento(docA, docB);
		// b is reached through docB's first item.
		Ba111 b = RootDAO.factory.getBa10DAO().get(docB.getBa10id()).getBa101s().iterator().next().getBa111();
		// Precondition for the test: both sub-documents belong to one batch.
		assertEquals(a.getBa11().getBa11id(), b.getBa11().getBa11id());
		iniciar(a, 1, b, 1);
		ProcessoMultitec.factory.getSPP0715BO().cancelarProducao(Arrays.asList(a.getBa111id()));
		assertEquals(0, RootDAO.factory.getBa111DAO().get(a.getBa111id()).getBa111producao());
		assertEquals(1, RootDAO.factory.getBa111DAO().get(b.getBa111id()).getBa111producao());
		// With b still in production, the batch keeps status 1, while docA returns to 1 as in
		// cancelarProducao.
		assertEquals(1, RootDAO.factory.getBa11DAO().get(a.getBa11().getBa11id()).getBa11stat());
		assertEquals(1, RootDAO.factory.getBa10DAO().get(docA.getBa10id()).getBa10stat());
	}

	/** documentos de um sub-documento com o quanto cada um conclui (2 e 1 de 3); status de fim de produção lidos do parâmetro */
	@Test
	public void documentosAConcluirEStatus() throws Exception {
		// docA 2 plus docB 1, so the 3 asked for below splits as 2 and 1.
		Ba10 docA = SPPTeste.documento(composicao, tipo, 2), docB = SPPTeste.documento(composicao, tipo, 1);
		Ba111 a = SPPTeste.subDocumento(docA, docB);
		SPP0710BO bo = ProcessoMultitec.factory.getSPP0710BO();
		MultiMap docs = bo.obterDocumentosProducao(RootDAO.factory.getBa111DAO().get(a.getBa111id()), new Decimal(3));
		assertEquals(2, docs.size());
		for (int i = 0; i < docs.size(); i++)
			SPPTeste.igual(docs.getValorLong(i, "ba10id").equals(docA.getBa10id()) ? "2" : "1", docs.getValorDecimal(i, "qtdeConcluir"));
		Ab54 s1 = SPPTeste.status(), s2 = SPPTeste.status();
		// Sets the parameter to both status codes joined by a comma and a space; the list comes
		// back as ids in the same order. The parameter stays set after the test.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("FIMPRODSTAT", "SPP", s1.getAb54codigo() + ", " + s2.getAb54codigo());
		assertEquals(Arrays.asList(s1.getAb54id(), s2.getAb54id()), bo.obterValidarListaStatus());
	}

	/** ajustar soma à quantidade a processar e à reservada do componente; com estoque reservado, aumentar sem saldo é recusado */
	@Test
	public void ajustarSubDocumento() throws Exception {
		// a has quantity 3 and b has quantity 1.
		Ba111 a = sub(3), b = sub(1);
		iniciar(a, 1, b, 2); // só a com a marca de estoque reservado
		SPP0709BO bo = ProcessoMultitec.factory.getSPP0709BO();
		Ba1112 compB = RootDAO.factory.getBa111DAO().get(b.getBa111id()).getBa1112s().iterator().next();
		MultiMap ajustes = new MultiMap("id, diferenca, mapEstoqueItem");
		// Increase b's component by 2, with no stock map.
		ajustes.addRow(compB.getBa1112id(), new Decimal(2), null);
		bo.ajustarSubDocumento(b.getBa111id(), new Decimal(2), ajustes, dia);
		// 1 + 2 = 3 to process, and the component's qtr grows by the same 2.
		SPPTeste.igual("3", RootDAO.factory.getBa111DAO().get(b.getBa111id()).getBa111qtproc());
		SPPTeste.igual(compB.getBa1112qtr().sum(new Decimal(2)).toString(), RootDAO.factory.getBa1112DAO().get(compB.getBa1112id()).getBa1112qtr());
		Ba1112 compA = RootDAO.factory.getBa111DAO().get(a.getBa111id()).getBa1112s().iterator().next();
		MultiMap ajustesA = new MultiMap("id, diferenca, mapEstoqueItem");
		ajustesA.addRow(compA.getBa1112id(), new Decimal(2), null);
		SPPTeste.dataExclusiva();
		try {
			// For a, which carries the reserved-stock mark, the same increase is refused with a
			// ValidacaoException that names the component code.
			ValidacaoException e = assertThrows(ValidacaoException.class, () -> bo.ajustarSubDocumento(a.getBa111id(), new Decimal(2), ajustesA, dia));
			assertTrue(e.getMessage().startsWith("Não há estoque suficiente do item " + compA.getAb50().getAb50codigo()), e.getMessage());
		} finally {
			SPPTeste.restaurarDataExclusiva();
		}
		// The refused adjustment leaves a at 3.
		SPPTeste.igual("3", RootDAO.factory.getBa111DAO().get(a.getBa111id()).getBa111qtproc());
	}

	/** requisição sem reserva: componente já no sub-documento soma à quantidade requisitada; item novo entra na lista sem quantidade planejada; devolução subtrai */
	@Test
	public void requisicaoDeComponentes() throws Exception {
		Ba111 a = sub(2);
		// The component a already had before any requisition.
		Ba1112 comp = RootDAO.factory.getBa111DAO().get(a.getBa111id()).getBa1112s().iterator().next();
		Ab50 extra = SPPTeste.item("X", 0, "1");
		SPP0701BO bo = ProcessoMultitec.factory.getSPP0701BO();
		// Two separate requisitions: 1 of the existing component, then 4 of the new item X.
		bo.efetuarRequisicao(a.getBa111id(), comp.getAb50().getAb50id(), null, null, dia, new Decimal(1), 0, true);
		bo.efetuarRequisicao(a.getBa111id(), extra.getAb50id(), null, null, dia, new Decimal(4), 0, true);
		a = RootDAO.factory.getBa111DAO().get(a.getBa111id());
		assertEquals(2, a.getBa1112s().size());
		// a now has two rows: the existing component and the new item.
		for (Ba1112 c : a.getBa1112s())
			if (c.getAb50().getAb50id().equals(extra.getAb50id())) {
				SPPTeste.igual("4", c.getBa1112qtr());
				SPPTeste.igual("0", c.getBa1112qtp());
				ProcessoMultitec.factory.getSPP0702BO().alterarItemDocumento(c.getBa1112id(), new Decimal(3)); // 3 devolvidos
				// 4 requisitioned minus 3 returned leaves 1.
				SPPTeste.igual("1", RootDAO.factory.getBa1112DAO().get(c.getBa1112id()).getBa1112qtr());
			} else
				SPPTeste.igual(comp.getBa1112qtr().sum(new Decimal(1)).toString(), c.getBa1112qtr());
	}

	/** início manual: componente sem quantidade a reservar sai da lista; o sub-documento fica com a quantidade iniciada e em produção */
	@Test
	public void iniciarManual() throws Exception {
		Ba111 a = sub(4), b = sub(1);
		Ba1112 comp = RootDAO.factory.getBa111DAO().get(a.getBa111id()).getBa1112s().iterator().next();
		ProcessoMultitec.factory.getSPP0702BO().alterarItemDocumento(comp.getBa1112id(), comp.getBa1112qtr()); // nada a requisitar
		// One consumption row with empty available-stock and to-reserve maps, so nothing is
		// reserved for the component.
		MultiMap consumidos = new MultiMap("ba1112id, mapEstoqueDisp, mapAReservar");
		consumidos.addRow(comp.getBa1112id(), new MultiKeyMap("saldoOriginal"), new MultiKeyMap("bc03id, quantidade"));
		SPPTeste.dataExclusiva();
		try {
			// Manual start of 3 of the 4 to process; the component, with nothing left to reserve,
			// is dropped from the list.
			ProcessoMultitec.factory.getSPP0602BO().iniciarProducao(1, dia, hora, RootDAO.factory.getBa111DAO().get(a.getBa111id()), new Decimal(3), consumidos,
					SPPTeste.local(), null);
		} finally {
			SPPTeste.restaurarDataExclusiva();
		}
		a = RootDAO.factory.getBa111DAO().get(a.getBa111id());
		SPPTeste.igual("3", a.getBa111qtproc());
		assertEquals(1, a.getBa111producao());
		assertEquals(0, a.getBa1112s().size());
		// b was never started.
		assertEquals(0, RootDAO.factory.getBa111DAO().get(b.getBa111id()).getBa111producao());
	}
}
