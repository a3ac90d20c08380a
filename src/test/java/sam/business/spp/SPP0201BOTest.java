/*
 * Tests the production-document business objects. Documents are made from a composition through
 * SPPTeste.documento and then checked for cost totals, approval and its undo, cancelling,
 * elimination, copying, fixed-quantity adjustment, reports, batch and serial numbering, virtual
 * stock and composition explosion. The @BeforeAll fixture sets the cost parameter to average price
 * and builds two compositions of the same component, one normal and one with a fixed quantity of
 * 4. It also creates a document type and registers an approver user, with the approval parameter,
 * linked to the active company. Tests share the static tipo; those whose reports must see only
 * their own documents swap in a fresh type and restore the old one in finally.
 */
package sam.business.spp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Time;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab50;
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
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba102;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa301;
import sam.vo.cadastro.Aa34;

/** Documentos de produção gerados do plano: explosão da composição, totais, aprovação, cancelamento, cópia e relatórios. */
public class SPP0201BOTest {

	static Ab50 produto, componente, produtoFixo;
	static Ab76 composicao, composicaoFixa;
	static Ab15 tipo;
	static Aa30 aprovador;
	static Date dia = new GregorianCalendar(2024, 4, 20).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// Parameter value 1 is noted as average price. The cost assertions of 5.5 per unit in this
		// class rely on it.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DOCPRODPRECOCOMP", "SPP", "1"); // preço médio
		produto = SPPTeste.item("P", 1, "0");
		componente = SPPTeste.item("C", 0, "5.5");
		composicao = SPPTeste.composicao(produto, componente, "1");
		produtoFixo = SPPTeste.item("F", 1, "0");
		// The extra trailing 1 makes the fixed-quantity composition that ajustarQuantidadeFixa
		// splits across documents.
		composicaoFixa = SPPTeste.composicao(produtoFixo, componente, "4", 1);
		tipo = SPPTeste.tipoDocumento();
		// usuário que aprova documentos de produção na empresa ativa
		String login = SPPTeste.cod("APROV");
		SistemaTeste.usuario(login, "x", null);
		// The user is reloaded by login so the entity carries its id for the parameter and the
		// company link below.
		aprovador = RootDAO.factory.getAa30DAO().findByUniqueKey(login);
		Aa301 p = new Aa301();
		p.setAa30(aprovador);
		p.setAa301ccp("DOCPROD");
		p.setAa301conteudo("1");
		// DOCPROD set to 1 for this user. The first test expects each new document to get one
		// pending approval.
		RootDAO.factory.getAa301DAO().salvarEspecificoBOParametro(p);
		Aa34 e = new Aa34();
		e.setAa30(aprovador);
		e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		RootDAO.factory.getAa34DAO().saveOrUpdate(e);
	}

	static Ba10 documento(Ab76 comp, int qt) throws Exception {
		// Every document here goes through this method, so it uses whatever tipo holds at the
		// moment of the call.
		return SPPTeste.documento(comp, tipo, qt);
	}

	/** 6 de 10 destinados: custo 6 x 5,50 = 33,00 no total do documento, unitário 5,50 (pela quantidade produzida) */
	@Test
	public void documentoDoPlanoTotalizaPelaQuantidadeProduzida() throws Exception {
		// 6 x 5.5 = 33 for the component cost and both totals; the unit cost is 33 / 6 = 5.5.
		Ba10 doc = documento(composicao, 6);
		SPPTeste.igual("6", doc.getBa10qto());
		SPPTeste.igual("33", doc.getBa10plancomp());
		SPPTeste.igual("33", doc.getBa10plantotal());
		SPPTeste.igual("33", doc.getBa10realtotal());
		SPPTeste.igual("5.5", doc.getBa10planunit());
		SPPTeste.igual("5.5", doc.getBa10realunit());
		// The plan line's destined quantity becomes the 6 taken by this document.
		SPPTeste.igual("6", RootDAO.factory.getBa011DAO().get(doc.getBa011().getBa011id()).getBa011destprod());
		assertEquals(1, doc.getBa101s().size());
		assertEquals(1, doc.getBa103s().size()); // aprovação pendente do aprovador
	}

	/** aprovar grava a data na aprovação e no documento; desaprovar limpa as duas */
	@Test
	public void aprovarEDesaprovar() throws Exception {
		// Two documents approved together, so that unapproving one can show the other keeps its
		// approval.
		Ba10 a = documento(composicao, 2), b = documento(composicao, 3);
		List<Long> ids = Arrays.asList(a.getBa10id(), b.getBa10id());
		ProcessoMultitec.factory.getSPP0201P3BO().aprovarDocumentos(ids, aprovador, aprovador);
		a = RootDAO.factory.getBa10DAO().get(a.getBa10id());
		assertNotNull(a.getBa10aprovdata());
		assertNotNull(a.getBa103s().iterator().next().getBa103data());
		assertNotNull(RootDAO.factory.getBa10DAO().get(b.getBa10id()).getBa10aprovdata());
		ProcessoMultitec.factory.getSPP0204BO().desaprovarDocumentosProducao(Arrays.asList(a.getBa10id()));
		a = RootDAO.factory.getBa10DAO().get(a.getBa10id());
		assertNull(a.getBa10aprovdata());
		assertNull(a.getBa103s().iterator().next().getBa103data());
		assertNotNull(RootDAO.factory.getBa10DAO().get(b.getBa10id()).getBa10aprovdata());
	}

	/** outro usuário aprova pelo aprovador: a aprovação pendente fica datada em nome de quem aprovou e o documento aprovado */
	@Test
	public void aprovarPorOutroUsuario() throws Exception {
		Ba10 a = documento(composicao, 2);
		String login = SPPTeste.cod("SUBST");
		SistemaTeste.usuario(login, "x", null);
		Aa30 substituto = RootDAO.factory.getAa30DAO().findByUniqueKey(login);
		// aprovador is passed as the pending approver and substituto as the acting user. The
		// single approval row ends up under substituto's id, not as a second row.
		ProcessoMultitec.factory.getSPP0201P3BO().aprovarDocumentos(Arrays.asList(a.getBa10id()), aprovador, substituto);
		a = RootDAO.factory.getBa10DAO().get(a.getBa10id());
		assertNotNull(a.getBa10aprovdata());
		assertEquals(1, a.getBa103s().size());
		assertEquals(substituto.getAa30id(), a.getBa103s().iterator().next().getAa30().getAa30id());
	}

	/** cancelar grava motivo e data; eliminar devolve a quantidade à linha do plano */
	@Test
	public void cancelarEEliminar() throws Exception {
		Ba10 a = documento(composicao, 2), b = documento(composicao, 4);
		// Reason code M1 plus a free-text description.
		ProcessoMultitec.factory.getSPP0201P2BO().cancelarDocumentos(Arrays.asList(a.getBa10id()), "M1", "sem material");
		a = RootDAO.factory.getBa10DAO().get(a.getBa10id());
		assertEquals("M1", a.getBa10cancmotivo());
		assertNotNull(a.getBa10cancdata());
		assertNull(RootDAO.factory.getBa10DAO().get(b.getBa10id()).getBa10cancdata());
		// Eliminating b deletes it and returns its 4 to its plan line, leaving 0. a, only
		// cancelled, keeps 2 destined.
		ProcessoMultitec.factory.getSPP0202BO().eliminarDocumentos(Arrays.asList(b.getBa10id()));
		assertNull(RootDAO.factory.getBa10DAO().get(b.getBa10id()));
		SPPTeste.igual("0", RootDAO.factory.getBa011DAO().get(b.getBa011().getBa011id()).getBa011destprod());
		SPPTeste.igual("2", RootDAO.factory.getBa011DAO().get(a.getBa011().getBa011id()).getBa011destprod());
	}

	/** a cópia leva quantidades, totais e processos para o tipo dado e ganha número próprio */
	@Test
	public void duplicar() throws Exception {
		Ba10 a = documento(composicao, 2), b = documento(composicao, 4);
		Ab15 outro = SPPTeste.tipoDocumento();
		// The map goes from source document id to the copy's new number. The copy is looked up by
		// the new type together with that number.
		Map<Long, Integer> nums = ProcessoMultitec.factory.getSPP0201P5BO().duplicarDocumentos(Arrays.asList(a.getBa10id(), b.getBa10id()), outro);
		assertEquals(2, nums.size());
		Ba10 copia = RootDAO.factory.getBa10DAO().findByUniqueKey(outro.getAb15id(), nums.get(b.getBa10id()));
		assertEquals(outro.getAb15id(), copia.getAb15().getAb15id());
		SPPTeste.igual("4", copia.getBa10qto());
		// 4 x 5.5 = 22, carried from the source.
		SPPTeste.igual("22", copia.getBa10plantotal());
		assertEquals(1, copia.getBa101s().size());
		assertEquals(1, copia.getBa101s().iterator().next().getBa1011s().size());
	}

	/** a cópia leva também a hora final planejada */
	@Test
	public void duplicarLevaHoraFinal() throws Exception {
		Ba10 a = documento(composicao, 2);
		// Planned start and end hours are saved on the source before copying.
		a.setBa10hi(Time.valueOf("08:00:00"));
		a.setBa10hf(Time.valueOf("17:00:00"));
		RootDAO.factory.getBa10DAO().saveOrUpdate(a);
		Ab15 outro = SPPTeste.tipoDocumento();
		Map<Long, Integer> nums = ProcessoMultitec.factory.getSPP0201P5BO().duplicarDocumentos(Arrays.asList(a.getBa10id()), outro);
		Ba10 copia = RootDAO.factory.getBa10DAO().findByUniqueKey(outro.getAb15id(), nums.get(a.getBa10id()));
		assertEquals(Time.valueOf("17:00:00"), copia.getBa10hf());
	}

	/** análise de custos de um documento sem custo real (componente a 0): o percentual fica vazio e o relatório sai */
	@Test
	public void analiseDeCustosSemCustoReal() throws Exception {
		// The component costs 0, so the real unit cost comes out 0. A fresh type keeps this report
		// to this one document.
		Ab76 semCusto = SPPTeste.composicao(SPPTeste.item("Z", 1, "0"), SPPTeste.item("K", 0, "0"), "1");
		Ab15 t = tipo;
		tipo = SPPTeste.tipoDocumento();
		Ba10 a;
		try {
			a = documento(semCusto, 2);
		} finally {
			tipo = t;
		}
		SPPTeste.igual("0", a.getBa10realunit());
		// Status 3 is set directly; relatorios notes that the analyses take only statuses 2 and 3.
		a.setBa10stat(3);
		RootDAO.factory.getBa10DAO().saveOrUpdate(a);
		// A condition that is always true, used as a filter that keeps every row.
		ParametrosWhere todos = ParametrosWhere.createWhere("1 = 1");
		List<String> analise = SPPTeste.textos(ProcessoMultitec.factory.getSPP0224BO().getDadosRelatorio(a.getAb15().getAb15id(), todos, 1, todos, true, true, null, null,
				new HashMap<>()));
		assertTrue(analise.contains(String.valueOf(a.getBa10num())), analise.toString());
	}

	/** quantidade fixa 4 em dois documentos: cada um fica com 2 e o total refeito (2 x 5,50) */
	@Test
	public void ajustarQuantidadeFixa() throws Exception {
		Ba10 a = documento(composicaoFixa, 3), b = documento(composicaoFixa, 5);
		// Before adjusting, each document consumes the whole fixed 4 at 5.5 = 22, whatever its own
		// quantity.
		SPPTeste.igual("22", a.getBa10plantotal());
		// The fixed 4 is shared across the two documents, 2 each, so each total becomes 2 x 5.5 =
		// 11.
		ProcessoMultitec.factory.getSPP0205BO().ajustarQtdeFixaDocProd(Arrays.asList(a.getBa10id(), b.getBa10id()));
		for (Ba10 d : new Ba10[] {a, b}) {
			d = RootDAO.factory.getBa10DAO().get(d.getBa10id());
			assertEquals(1, d.getBa10ajusteqtfixa());
			SPPTeste.igual("2", d.getBa101s().iterator().next().getBa1011s().iterator().next().getBa1011qtp());
			SPPTeste.igual("11", d.getBa10plantotal());
		}
	}

	/** relatórios dos documentos do tipo: lista, custos, análise quantitativa e de custos */
	@Test
	public void relatorios() throws Exception {
		Ab15 t = tipo;
		// A fresh type so the report filters see only a and b.
		tipo = SPPTeste.tipoDocumento();
		Ba10 a, b;
		try {
			a = documento(composicao, 6);
			b = documento(composicao, 2);
		} finally {
			tipo = t;
		}
		Long idTipo = a.getAb15().getAb15id();
		ParametrosWhere todos = ParametrosWhere.createWhere("1 = 1");
		Map<String, Object> p = new HashMap<>();
		List<String> lista = SPPTeste.textos(ProcessoMultitec.factory.getSPP0220BO().getDadosRelatorio(idTipo, todos, 1, todos, true, true, true, true, true, true, true, p));
		assertTrue(lista.contains(String.valueOf(a.getBa10num())) && lista.contains(String.valueOf(b.getBa10num())), lista.toString());
		List<String> custos = SPPTeste.textos(ProcessoMultitec.factory.getSPP0221BO().getDadosRelatorio(idTipo, todos, 1, todos, true, true, true, true, p));
		// 33 is the total for 6, 11 the total for 2, and 5.5 the unit cost.
		assertTrue(custos.contains("33") && custos.contains("11") && custos.contains("5.5"), custos.toString());
		// análise só dos documentos em produção (2) ou encerrados (3)
		a.setBa10stat(3);
		RootDAO.factory.getBa10DAO().saveOrUpdate(a);
		List<String> quant = SPPTeste.textos(ProcessoMultitec.factory.getSPP0223BO().getDadosRelatorio(idTipo, todos, 1, todos, true, true, p));
		assertTrue(quant.contains(String.valueOf(a.getBa10num())), quant.toString());
		assertFalse(quant.contains(String.valueOf(b.getBa10num())), quant.toString());
		assertTrue(quant.contains("100"), quant.toString()); // nada produzido: desvio de 100%
		List<String> analise = SPPTeste.textos(ProcessoMultitec.factory.getSPP0224BO().getDadosRelatorio(idTipo, todos, 1, todos, true, true, null, null, p));
		assertTrue(analise.contains("33") && analise.contains("5.5"), analise.toString());
		// produção efetuada: 4 do primeiro documento a 5,50
		Ba102 producao = new Ba102();
		producao.setBa102linha(1);
		producao.setBa102data(dia);
		producao.setBa102qt(new Decimal(4));
		a.addToBa102s(producao);
		RootDAO.factory.getBa10DAO().saveOrUpdate(a);
		List<String> produzido = SPPTeste.textos(ProcessoMultitec.factory.getSPP0222BO().getDadosRelatorio(idTipo, 1, todos, dia, dia, 0, p));
		assertTrue(produzido.contains(String.valueOf(a.getBa10num())) && produzido.contains("22"), produzido.toString());
		assertFalse(produzido.contains(String.valueOf(b.getBa10num())), produzido.toString());
	}

	/** lote do próximo documento: o último lote do item + 1 (ou + a quantidade dele, um por máquina); item não rastreável não tem lote */
	@Test
	public void proximoLote() throws Exception {
		Ab50 rastreavel = SPPTeste.item("R", 1, "0");
		// Only a traceable item gets a batch, so the flag is saved before the document is made.
		rastreavel.setAb50rastreavel(1);
		RootDAO.factory.getAb50DAO().saveOrUpdate(rastreavel);
		documento(SPPTeste.composicao(rastreavel, componente, "1"), 6); // lote L1 do plano
		SPPBO bo = ProcessoMultitec.factory.getSPPBO();
		int digitos = rastreavel.getAb50codigo().length();
		// With the last argument 0, the last batch goes up by 1 (L1 to L2). With 1, it goes up by
		// the last document's quantity (1 + 6, giving L7).
		assertEquals("L2", bo.obterLote(rastreavel, 1, null, 1, 3, digitos, 0));
		assertEquals("L7", bo.obterLote(rastreavel, 1, null, 1, 3, digitos, 1));
		assertEquals("15", bo.obterLote(rastreavel, 1, 15, 1, 4, digitos, 0)); // lote digitado
		// produto is not traceable, so it gets no batch.
		assertNull(bo.obterLote(produto, 1, null, 1, 3, digitos, 0));
		assertNull(bo.obterLote(rastreavel, 2, null, 1, 3, digitos, 0)); // outra origem
		// The serial follows the same counting as the batch, giving S2.
		assertEquals("S2", bo.obterSerie(rastreavel, 1, 1, 3, digitos, 0));
	}

	/** sem estoque nem alternativo, a necessidade do componente é a soma dos documentos (2 + 3) e sem alternativo nada se troca */
	@Test
	public void estoqueVirtualENecessidade() throws Exception {
		Ab50 semEstoque = SPPTeste.item("N", 0, "1");
		// The component moves stock but has no stock at all.
		semEstoque.setAb50movest(1);
		RootDAO.factory.getAb50DAO().saveOrUpdate(semEstoque);
		Ab76 comp = SPPTeste.composicao(SPPTeste.item("Q", 1, "0"), semEstoque, "1");
		List<Long> ids = Arrays.asList(documento(comp, 2).getBa10id(), documento(comp, 3).getBa10id());
		SPP0201P4BO bo = ProcessoMultitec.factory.getSPP0201P4BO();
		// One entry per component of the documents, keyed by item id, with saldo1 of 0.
		MultiKeyMap estoque = bo.criarEstoqueVirtual(ids);
		assertEquals(1, estoque.size());
		SPPTeste.igual("0", estoque.getValorDecimal(semEstoque.getAb50id(), "saldo1"));
		MultiMap falta = bo.verificarEstoque(ids, estoque);
		assertEquals(1, falta.size());
		assertEquals(semEstoque.getAb50codigo(), falta.getValueAt(0, "codigo"));
		// 2 + 3 = 5, both as need and as document quantity.
		SPPTeste.igual("5", falta.getValorDecimal(0, "necessidade"));
		SPPTeste.igual("5", falta.getValorDecimal(0, "quantidadeDocumento"));
		// No alternative component exists, so the swap changes no document and throws a validation
		// error with this message.
		assertEquals("Nenhum documento alterado!", assertThrows(ValidacaoException.class,
				() -> bo.trocarComponentesPorComponentesAlternativos(ids, bo.criarEstoqueVirtual(ids))).getMessage());
	}

	/** explosão da composição para 6 e totais com 10% de indiretos e 10% de impostos: subtotal 33 / 0,9, total com os impostos por dentro */
	@Test
	public void explodirETotalizar() throws Exception {
		Ab50 taxado = SPPTeste.item("T", 1, "0");
		// 10% indirect costs and 10% taxes on the product.
		taxado.setAb50txindireto(new Decimal(10));
		taxado.setAb50tximpostos(new Decimal(10));
		RootDAO.factory.getAb50DAO().saveOrUpdate(taxado);
		Ab76 comp = SPPTeste.composicao(taxado, componente, "1");
		SPP0201BO bo = ProcessoMultitec.factory.getSPP0201BO();
		Set<Ba101> itens = new HashSet<>();
		// Explodes the composition for 6 units into the empty set: one process, with sequence 1,
		// holding 6 of the component at 5.5.
		bo.explodirComposicao(itens, comp, new Decimal(6), null, new Decimal(1), null, null, 0);
		assertEquals(1, itens.size());
		Ba101 processo = itens.iterator().next();
		assertEquals(1, processo.getBa101seq());
		SPPTeste.igual("6", processo.getBa1011s().iterator().next().getBa1011qtp());
		SPPTeste.igual("5.5", processo.getBa1011s().iterator().next().getBa1011unit());
		MultiMap t = bo.totalizarDocumento(itens, taxado.getAb50id(), new Decimal(6));
		SPPTeste.igual("33", t.getValorDecimal(0, "componentesPlanejado"));
		// Indirect costs are taken inside the price: 33 / 0.9 = 36.666667.
		SPPTeste.igual("36.666667", t.getValorDecimal(0, "subTotalPlanejado"));
		// Taxes are also taken inside: 36.666667 / 0.9 = 40.740741, and the tax is the difference,
		// 4.074074.
		SPPTeste.igual("4.074074", t.getValorDecimal(0, "impostoPlanejado"));
		SPPTeste.igual("40.740741", t.getValorDecimal(0, "totalPlanejado"));
		SPPTeste.igual("40.740741", t.getValorDecimal(0, "totalReal"));
		SPPTeste.igual("36.666667", t.getValorDecimal(0, "subTotalReal"));
		// Unit cost 40.740741 / 6 = 6.7901235, shown as 6.790124.
		SPPTeste.igual("6.790124", t.getValorDecimal(0, "unitarioPlanejado"));
	}
}
