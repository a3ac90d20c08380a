/*
 * Builds one stock fixture for the whole class and runs several stock reports and services against
 * it, checking the rows they return. The fixture is a movement code with a formula whose text is
 * "return", a status, a location, two items and three January 2020 postings. Every record code
 * starts with the unique prefix cod, and the reports are filtered to items with that prefix
 * through itens, so rows left by other runs stay out of the results. Some tests add their own
 * postings in February, March, April or May so they stay outside the January period. The February
 * consumptions are created lazily by consumo() and shared by two tests.
 */
package sam.business.sce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.data;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.kernel.util.MultiMap;
import sam.vo.cadastro.Aa80;
import sam.vo.sce.Bc02;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea018;
import sam.vo.sce.Bc10;
import sam.vo.sce.Bc101;
import sam.vo.sce.TreeNodeRastreabilidade;

/**
 * Estoque de dois itens lançado pelo Bc02BO como a tela de lançamentos (status e local próprios):
 * item 1: 10/01/2020 +10 a 2,00 (doc 1), 20/01/2020 -4 (doc 2); item 2: 15/01/2020 +6 a 3,00 (doc 3).
 */
public class SCEFimTest {

	/**
	 * Unique prefix for every code the class creates: "G" plus the last eight digits of
	 * SistemaTeste.unico(); for example 1234567890123 gives "G67890123".
	 */
	static String cod;
	static Ab50 item1, item2;
	static Ab54 status;
	static Ab19 local;
	static Ab59 codMov;
	/**
	 * Item filter on the code prefix; it also matches items created later in the class, such as
	 * cod+"P", cod+"Q0" and cod+"Q1".
	 */
	static ParametrosWhere itens;

	/**
	 * Runs once before any test, so every test sees the same three January postings.
	 */
	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cod = "G" + SistemaTeste.unico() % 100000000;
		// Reuses document type 1 if it exists; otherwise creates it under the system's
		// centralizing company before the formula is attached to it.
		Ab04 tipo = RootDAO.factory.getAb04DAO().findByUniqueKey(1);
		if (tipo == null) {
			tipo = new Ab04();
			tipo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tipo.getNomeEmpCentralizadora()));
			tipo.setAb04tipo(1);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipo);
		}
		Ab041 formula = new Ab041();
		formula.setAb04(tipo);
		formula.setAb041nome("mov" + cod);
		formula.setAb041textocomp("return");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		// Locks the shared formula map while entry 1 is replaced with the result of
		// compilarFormula(1).
		synchronized (formulas) {
			formulas.put(1, ProcessoMultitec.factory.getFormulaBO().compilarFormula(1));
		}
		// Movement code used by default in every posting of the class; reports are restricted to
		// its id.
		codMov = empresa(zerado(new Ab59()));
		codMov.setAb59codigo(cod);
		codMov.setAb59descr("MOV " + cod);
		codMov.setAb041(formula);
		RootDAO.factory.getAb59DAO().saveOrUpdate(codMov);
		status = empresa(zerado(new Ab54()));
		status.setAb54codigo(cod);
		status.setAb54disp(1);
		RootDAO.factory.getAb54DAO().saveOrUpdate(status);
		local = empresa(zerado(new Ab19()));
		local.setAb19codigo(cod);
		RootDAO.factory.getAb19DAO().saveOrUpdate(local);
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAEXCLUSIVA", "SCE", ""); // lança na data pedida
		// Item codes are cod+"1" and cod+"2", which the reports print as "G…1" and "G…2".
		item1 = sam.business.scv.SCVPedidoTest.item(cod + "1");
		item2 = sam.business.scv.SCVPedidoTest.item(cod + "2");
		itens = new ParametrosWhere("ab50codigo LIKE :prefixo", "prefixo", cod + "%");
		// Mov 0 is an entry and mov 1 an exit; the last argument becomes the document number shown
		// in the reports.
		lancar(item1, 0, 10, 2, data(2020, 1, 10), 1);
		lancar(item1, 1, 4, 2, data(2020, 1, 20), 2);
		lancar(item2, 0, 6, 3, data(2020, 1, 15), 3);
	}

	/**
	 * Sets DATAEXCLUSIVA back to 01/01/2000 after all tests; banco cleared it before posting.
	 */
	@AfterAll
	static void restaurar() throws Exception {
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAEXCLUSIVA", "SCE", "01/01/2000");
	}

	/**
	 * Posts with the class's default movement code codMov.
	 */
	static void lancar(Ab50 item, int mov, int qt, int unitario, Date data, int num) throws Exception {
		lancar(item, mov, qt, unitario, data, num, codMov);
	}

	/**
	 * Builds one posting and records it through Bc02BO, as the posting screen does. The cost is qt
	 * × unitario, e.g. 4 × 2 = 8. Value 1 holds the quantity and value 2 the total, and the
	 * selective report reads them as bc02vlr1 and bc02vlr2.
	 */
	static void lancar(Ab50 item, int mov, int qt, int unitario, Date data, int num, Ab59 codMov) throws Exception {
		Bc02 l = empresa(zerado(new Bc02()));
		l.setAb50ByBc02item(item);
		l.setAb54(status);
		l.setAb19(local);
		l.setAb59(codMov);
		l.setBc02mov(mov);
		l.setBc02data(data);
		l.setBc02num(num);
		l.setBc02qt(new Decimal(qt));
		l.setBc02custounit(new Decimal(unitario));
		l.setBc02custo(new Decimal(qt * unitario));
		l.setValor(1, new Decimal(qt));
		l.setValor(2, new Decimal(qt * unitario));
		new Bc02BO().gravarLancamentoEstoque(l, true, item, 4, 4, new Decimal(0), new Decimal(0));
	}

	/**
	 * Period report for January 2020 limited to codMov; the consumptions made in February by
	 * consumo() fall outside this range.
	 */
	@Test
	public void lancamentosDoPeriodo() throws Exception {
		ParametrosWhere nenhum = new ParametrosWhere();
		JasperPrint print = ProcessoMultitec.factory.getSCE1009BO().getDadosRelatorio(new Integer[] { 0 }, itens, true, false, false, false, false, Arrays.asList(0), nenhum,
				data(2020, 1, 1), data(2020, 1, 31), new HashSet<Long>(Arrays.asList(codMov.getAb59id())), nenhum, nenhum, nenhum, "0", "ZZZ", "0", "ZZZ", nenhum, nenhum, 0, 99,
				nenhum, true, false, false, false, false, false, false, false, false, false, false, true, false, new HashMap<String, Object>());
		// por item e data: documento, movimento, quantidade, unitário e total
		assertEquals("[" + cod + "1 1 0 10 2 20, " + cod + "1 2 1 4 2 8, " + cod + "2 3 0 6 3 18]", SCEEstoqueTest.linhas(print, 32, 1, 12, 28, 29, 30, 31).toString());
	}

	/**
	 * Selective report that prints the chosen fields bc02vlr1 (labelled QTDE) and bc02vlr2
	 * (labelled TOTAL). For document 1 these are 10 and 20.
	 */
	@Test
	public void lancamentosSeletivos() throws Exception {
		ParametrosWhere nenhum = new ParametrosWhere();
		JasperPrint print = ProcessoMultitec.factory.getSCE1010BO().getDadosRelatorio(0, itens, true, false, false, false, false, Arrays.asList(0), nenhum, data(2020, 1, 1),
				data(2020, 1, 31), nenhum, new HashSet<Long>(Arrays.asList(codMov.getAb59id())), nenhum, nenhum, nenhum, "0", "ZZZ", "0", "ZZZ", nenhum, nenhum, 0, 99, "bc02vlr1", "QTDE",
				"bc02vlr2", "TOTAL", "bc02vlr1", "Q", "bc02vlr1", "Q", "bc02vlr1", "Q", "bc02vlr1", "Q", false, true, new HashMap<String, Object>());
		// os campos escolhidos: quantidade (valor 1) e total (valor 2) de cada lançamento
		assertEquals("[" + cod + "1 1 0 10 20, " + cod + "1 2 1 4 8, " + cod + "2 3 0 6 18]", SCEEstoqueTest.linhas(print, 29, 1, 13, 11, 23, 24).toString());
	}

	/**
	 * Report grouped first by item and then by movement code, for January and codMov only.
	 */
	@Test
	public void lancamentosAgrupadosPorItemEMovimentacao() throws Exception {
		ParametrosWhere nenhum = new ParametrosWhere();
		JasperPrint print = ProcessoMultitec.factory.getSCE1016BO().getDadosRelatorio(new Integer[] { 0 }, itens, true, false, false, false, false, Arrays.asList(0), nenhum,
				data(2020, 1, 1), data(2020, 1, 31), new HashSet<Long>(Arrays.asList(codMov.getAb59id())), nenhum, nenhum, nenhum, "0", "ZZZ", "0", "ZZZ", nenhum, nenhum, 0, 99, nenhum,
				0, 8, new HashMap<String, Object>());
		// grupo 1: o item (M código nome - unidade); grupo 2: a movimentação (código descrição)
		String mov = codMov.getAb59codigo() + " MOV " + codMov.getAb59codigo();
		// Each row is the document number, the quantity and the two group texts; the group header
		// text is "M", code, name and unit.
		assertEquals(Arrays.asList("1 10 M " + cod + "1 NOME " + cod + "1 - UN " + mov, "2 4 M " + cod + "1 NOME " + cod + "1 - UN " + mov, "3 6 M " + cod + "2 NOME " + cod + "2 - UN " + mov),
				SCEEstoqueTest.linhas(print, 35, 12, 30, 33, 34));
	}

	/**
	 * Creates a movement header dated 25/01/2020 and records two item rows under it, numbered as
	 * document 7. It then reads back the stored rows.
	 */
	@Test
	public void itensGravadosNoMovimento() throws Exception {
		Bc10 movimento = empresa(zerado(new Bc10()));
		movimento.setBc10nome(cod);
		movimento.setBc10data(data(2020, 1, 25));
		ProcessoMultitec.factory.getSCE0301C1BO().gravaMovimentoEntradaSaida(movimento);
		// Column names of the item rows; each addRow supplies its values in this order. Item 2 has
		// no lot, which prints as "null" in the result.
		MultiMap dados = new MultiMap("ab50item, unDoc, formula, lote, serie, fabricacao, validade, quantidade");
		dados.addRow(item1, "CX", 0, "L1", null, null, null, new Decimal(3));
		dados.addRow(item2, "CX", 0, null, null, null, null, new Decimal(5));
		ProcessoMultitec.factory.getSCE0301P1BO().gravarItensMovimento(movimento, null, 7, data(2020, 1, 25), null, codMov, status, local, null, null, 0, null, null, null, null,
				null, null, null, null, null, dados);
		List<String> r = new ArrayList<String>();
		for (Bc101 l : RootDAO.factory.getBc10DAO().get(movimento.getBc10id()).getBc101s())
			r.add(l.getBc101lct() + " " + l.getAb50().getAb50codigo() + " " + l.getBc101umd() + " " + l.getBc101lote1() + " " + l.getBc101qt() + " " + l.getBc101num());
		// Sorting makes the check independent of the order the stored rows come back in.
		Collections.sort(r);
		// numerados a partir de 1, na unidade do documento (movimentação de entrada)
		assertEquals("[1 " + cod + "1 CX L1 3 7, 2 " + cod + "2 CX null 5 7]", r.toString());
	}

	/**
	 * Creates a ledger account; its reduced code ranges from 1 to 100000000, taken from the unique
	 * counter.
	 */
	static Ab21 conta(String codigo) throws Exception {
		Ab21 c = empresa(zerado(new Ab21()));
		c.setAb21codigo(codigo);
		c.setAb21nome("CONTA " + codigo);
		c.setAb21reduzido((int) (SistemaTeste.unico() % 100000000) + 1); // conta analítica (de sexto grau)
		RootDAO.factory.getAb21DAO().saveOrUpdate(c);
		return c;
	}

	/**
	 * Cached movement code for the February consumptions; null until consumo() first runs.
	 */
	static Ab59 consumo;

	/** consumos de fevereiro (2 x 2,00 do item 1 e 1 x 3,00 do item 2), contabilizados com débito e crédito fixos da movimentação */
	static synchronized Ab59 consumo() throws Exception {
		// Returns the cached code so the February postings are made only once, although two tests
		// call this method; the method is synchronized so two callers cannot both build it.
		if (consumo != null) return consumo;
		Ab23 historico = empresa(zerado(new Ab23()));
		historico.setAb23codigo(cod);
		historico.setAb23redacao("CONSUMO");
		RootDAO.factory.getAb23DAO().saveOrUpdate(historico);
		consumo = empresa(zerado(new Ab59()));
		consumo.setAb59codigo(cod + "C");
		consumo.setAb59descr("CONSUMO");
		// An exit movement that reuses the default formula and posts to the fixed debit account
		// cod+"D" and the fixed credit account cod+"K".
		consumo.setAb59mov(1);
		consumo.setAb041(codMov.getAb041());
		consumo.setAb59matdeb(2);
		consumo.setAb59matcred(2);
		consumo.setAb21ByAb59matfixadeb(conta(cod + "D"));
		consumo.setAb21ByAb59matfixacred(conta(cod + "K"));
		consumo.setAb23ByAb59mathp(historico);
		RootDAO.factory.getAb59DAO().saveOrUpdate(consumo);
		// Costs are 2 × 2 = 4 for item 1 and 1 × 3 = 3 for item 2, 7 in all; both documents are
		// numbered after the January ones.
		lancar(item1, 1, 2, 2, data(2020, 2, 3), 4, consumo);
		lancar(item2, 1, 1, 3, data(2020, 2, 4), 5, consumo);
		return consumo;
	}

	/**
	 * Ledger-account cost report for February, covering only the two consumptions.
	 */
	@Test
	public void custosPorContaContabil() throws Exception {
		consumo();
		JasperPrint print = ProcessoMultitec.factory.getSCE1012BO().getDadosRelatorio(data(2020, 2, 1), data(2020, 2, 29), true, itens, false, new HashMap<String, Object>());
		// os dois consumos de fevereiro (2 x 2 + 1 x 3) numa linha de débito e crédito
		assertEquals("[" + cod + "D " + cod + "K 7]", SCEEstoqueTest.linhas(print, 6, 1, 3, 5).toString());
	}

	/** lançamento principal de produção, gravado como o apontamento o grava */
	static Bc02 principal(Ab50 item, int mov, String lote, int qt, int ctrl, Long fam, String codAglut) throws Exception {
		// Saved directly through the DAO on 02/03/2020, not through Bc02BO. lctprinc 1 marks the
		// posting as a main production posting. The fields ctrl, fam and codAglut carry the
		// grouping that the traceability tree is expected to follow.
		Bc02 l = empresa(zerado(new Bc02()));
		l.setAb50ByBc02item(item);
		l.setAb54(status);
		l.setAb19(local);
		l.setAb59(codMov);
		l.setBc02mov(mov);
		l.setBc02data(data(2020, 3, 2));
		l.setBc02lote(lote);
		l.setBc02umd("UN");
		l.setBc02qt(new Decimal(qt));
		l.setBc02lctprinc(1);
		l.setBc02ctrlaglut(ctrl);
		l.setBc02famaglut(fam);
		l.setBc02codaglut(codAglut);
		RootDAO.factory.getBc02DAO().saveOrUpdate(l);
		return l;
	}

	/**
	 * Renders a traceability node depth-first as "code lot quantity", followed by each child in
	 * parentheses. For example, a leaf gives "X M2 2" and its parent gives "Y M1 3 (X M2 2)".
	 */
	static String arvore(javax.swing.tree.DefaultMutableTreeNode no) {
		TreeNodeRastreabilidade t = (TreeNodeRastreabilidade) no.getUserObject();
		StringBuilder b = new StringBuilder(t.getCodigo() + " " + t.getLote() + " " + t.getQuantidade());
		for (int i = 0; i < no.getChildCount(); i++)
			b.append(" (").append(arvore((javax.swing.tree.DefaultMutableTreeNode) no.getChildAt(i))).append(")");
		return b.toString();
	}

	@Test
	public void rastreabilidadeDoLoteProduzido() throws Exception {
		Ab50 produto = sam.business.scv.SCVPedidoTest.item(cod + "P");
		// Family number of the first level; fam + 1 groups the second level.
		long fam = SistemaTeste.unico() % 1000000000L;
		// o lote P1 consumiu 3 do lote M1 do item 1, que por sua vez foi produzido com 2 do lote M2 do item 2
		Bc02 lote = principal(produto, 0, "P1", 1, 0, fam, "C1");
		// An exit of M1 with ctrl 2 in the same family and group C1 as P1, so it shows as a
		// component of P1.
		principal(item1, 1, "M1", 3, 2, fam, "C1");
		principal(item1, 0, "M1", 3, 0, fam + 1, "C2");
		// The M2 exit shares family fam + 1 and group C2 with the production of M1, so M2 becomes
		// a component of M1.
		principal(item2, 1, "M2", 2, 2, fam + 1, "C2");
		// The production of M2 has no family or group, so it stays a leaf of the tree.
		principal(item2, 0, "M2", 2, 0, null, null);
		javax.swing.tree.DefaultMutableTreeNode raiz = (javax.swing.tree.DefaultMutableTreeNode) ProcessoMultitec.factory.getSCE0502BO().getTreeNodeRastreabilidade(lote.getBc02id(), 0,
				produto.getAb50codigo(), "PRODUTO", "UN", new Decimal(1), "P1", null, lote);
		assertEquals(cod + "P P1 1 (" + cod + "1 M1 3 (" + cod + "2 M2 2))", arvore(raiz));
	}

	/**
	 * Builds a document dated 01/04/2020 with one empty Ea012 and one Ea011 per item, numbered
	 * from 1. The sets are LinkedHashSet, so the items keep the order they were added in.
	 */
	static Ea01 documento(Ab15 tipo, int num, Ab80 cliente, Ab50... itens) throws Exception {
		Ea01 doc = empresa(zerado(new Ea01()));
		doc.setAb15ByEa01tipo(tipo);
		doc.setEa01num(num);
		doc.setEa01ecfserie("0");
		doc.setAb80ByEa01ent(cliente);
		doc.setEa01dtemis(data(2020, 4, 1));
		doc.setEa01aprovdata(data(2020, 4, 1));
		doc.setEa01dtdesbloq(data(2020, 4, 1));
		doc.setEa01oper(3);
		doc.setEa01tipooper(2);
		doc.setEa01sce(1);
		doc.setEa011s(new LinkedHashSet<Ea011>());
		doc.setEa012s(new LinkedHashSet<Ea012>());
		doc.addToEa012s(zerado(new Ea012()));
		for (int i = 0; i < itens.length; i++) {
			Ea011 it = zerado(new Ea011());
			it.setEa011seq(i + 1);
			it.setAb50(itens[i]);
			doc.addToEa011s(it);
		}
		RootDAO.factory.getEa01DAO().saveOrUpdate(doc);
		return doc;
	}

	/** lançamento de estoque do documento, como o faturamento o grava */
	static void lancarDocumento(Ea01 doc, Ab50 item, int mov, int qt) throws Exception {
		// Copies the document's date, type, number, entity and series onto the posting, which
		// links the stock movement to that document. No cost is set.
		Bc02 l = empresa(zerado(new Bc02()));
		l.setAb50ByBc02item(item);
		l.setAb54(status);
		l.setAb19(local);
		l.setAb59(codMov);
		l.setBc02mov(mov);
		l.setBc02data(doc.getEa01dtemis());
		l.setBc02qt(new Decimal(qt));
		l.setAb15ByBc02tipo(doc.getAb15ByEa01tipo());
		l.setBc02num(doc.getEa01num());
		l.setAb80ByBc02ent(doc.getAb80ByEa01ent());
		l.setBc02ecfserie(doc.getEa01ecfserie());
		RootDAO.factory.getBc02DAO().saveOrUpdate(l);
	}

	/**
	 * Sales order 5 reserves stock and invoice 8 partly serves it. The reservation report must
	 * show each item's reserved, invoiced and remaining quantities and the value of the remainder.
	 */
	@Test
	public void pedidosComReservaDeEstoque() throws Exception {
		Ab15 tipoPed = empresa(zerado(new Ab15())), tipoNota = empresa(zerado(new Ab15()));
		tipoPed.setAb15codigo(cod + "P");
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipoPed);
		tipoNota.setAb15codigo(cod + "N");
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipoNota);
		Aa80 aa80 = zerado(new Aa80());
		aa80.setAa80na("CLIENTE " + cod);
		RootDAO.factory.getAa80DAO().saveOrUpdate(aa80);
		Ab80 cliente = empresa(zerado(new Ab80()));
		cliente.setAa80(aa80);
		cliente.setAb80codigo(cod);
		RootDAO.factory.getAb80DAO().saveOrUpdate(cliente);
		// Reloads each item before setting its free price of 2.5, then saves it; the report uses
		// this price to value the remainder.
		for (Ab50 item : new Ab50[] { item1, item2 }) {
			Ab50 i = RootDAO.factory.getAb50DAO().get(item.getAb50id());
			i.setAb50precolivre(new Decimal(2.5));
			RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		}
		// pedido que reservou 10 do item 1 e 5 do item 2; a nota 8 faturou 4 do item 1
		Ea01 pedido = documento(tipoPed, 5, cliente, item1, item2);
		lancarDocumento(pedido, item1, 0, 10);
		lancarDocumento(pedido, item2, 0, 5);
		Ea01 nota = documento(tipoNota, 8, cliente, item1);
		// The invoice uses a different operation type from the order, which was created with 2.
		nota.setEa01tipooper(0);
		RootDAO.factory.getEa01DAO().saveOrUpdate(nota);
		lancarDocumento(nota, item1, 1, 4);
		// Links the order's first item (item 1) to the invoice's first item, recording that
		// invoice 8 served that line.
		Ea018 atendido = new Ea018();
		atendido.setEa01ByEa018doc(pedido);
		atendido.setEa011ByEa018seq(pedido.getEa011s().iterator().next());
		atendido.setEa01ByEa018doca(nota);
		atendido.setEa011ByEa018seqa(nota.getEa011s().iterator().next());
		RootDAO.factory.getEa018DAO().saveOrUpdate(atendido);
		ParametrosWhere nenhum = new ParametrosWhere();
		// For item 1: 10 reserved − 4 invoiced = 6 remaining, and 6 × 2.5 = 15. For item 2: 5
		// remaining, and 5 × 2.5 = 12.5. The second call differs only in the boolean before the 5
		// and shows the description instead.
		JasperPrint print = ProcessoMultitec.factory.getSCE1019BO().getDadosRelatorio(new Integer[] { 0 }, itens, true, false, false, false, false, Arrays.asList(0), nenhum, nenhum, 1, 99,
				data(2020, 4, 1), data(2020, 4, 30), nenhum, nenhum, nenhum, true, 0, true, 5, new HashMap<String, Object>());
		// reservado, faturado pela nota, saldo, preço livre e valor do saldo
		assertEquals("[" + cod + "1 5 10 4 6 2.5 15, " + cod + "2 5 5 0 5 2.5 12.5]", SCEEstoqueTest.linhas(print, 15, 3, 8, 10, 11, 12, 13, 14).toString());
		// sem o nome do item, a descrição do item
		print = ProcessoMultitec.factory.getSCE1019BO().getDadosRelatorio(new Integer[] { 0 }, itens, true, false, false, false, false, Arrays.asList(0), nenhum, nenhum, 1, 99,
				data(2020, 4, 1), data(2020, 4, 30), nenhum, nenhum, nenhum, true, 0, false, 5, new HashMap<String, Object>());
		assertEquals("[" + cod + "1 DESCR " + cod + "1, " + cod + "2 DESCR " + cod + "2]", SCEEstoqueTest.linhas(print, 15, 3, 4).toString());
	}

	/**
	 * Accounts the February consumptions into a ledger batch dated 29/02/2020. It passes one total
	 * of 7 for the consumption movement and expects one detailed entry per posting.
	 */
	@Test
	public void contabilizacaoDetalhadaDosConsumos() throws Exception {
		Ab59 mov = consumo();
		Eb07 lote = empresa(zerado(new Eb07()));
		lote.setEb07lote(cod);
		lote.setEb07data(data(2020, 2, 29));
		// One row per movement code: the movement id, mps 0 and the total value to account.
		MultiMap movimentos = new MultiMap("bc02codmov, mps, valor");
		movimentos.addRow(mov.getAb59id(), 0, new Decimal(7));
		ProcessoMultitec.factory.getSCE0608BO().contabilizar(lote, movimentos, 2, data(2020, 2, 29), data(2020, 2, 1), data(2020, 2, 29), null, null, null, null, null, true);
		List<String> r = new ArrayList<String>();
		for (Eb071 l : RootDAO.factory.getEb07DAO().get(lote.getEb07id()).getEb071s())
			r.add(l.getEb071lct() + " " + l.getAb21ByEb071ctadeb().getAb21codigo() + " " + l.getAb21ByEb071ctacred().getAb21codigo() + " " + l.getEb071valor());
		// Sorting makes the check independent of the order the stored entries come back in.
		Collections.sort(r);
		// um lançamento contábil por consumo, numerados em sequência
		assertEquals("[1 " + cod + "D " + cod + "K 4, 2 " + cod + "D " + cod + "K 3]", r.toString());
	}

	/**
	 * Points the document quantity, total, stock quantity and unit-price fields at values 1, 2, 3
	 * and 4. The assertion then reads quantity from value 1, unit price from value 4 and total
	 * from value 2.
	 */
	@Test
	public void entradaAutomaticaDasPesagens() throws Exception {
		for (String[] p : new String[][] { { "CAMPODOCQTDE", "CAS", "1" }, { "CAMPODOCTOTAL", "CAS", "2" }, { "CAMPOQTDESCE", "CAS", "3" }, { "CAMPODOCUNIT", "CAS", "4" },
				{ "QTDECQTDES", "AB01", "3" }, { "QTDECPRECOS", "AB01", "2" } })
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p[0], p[1], p[2]);
		// dois produtos pesados na balança (colunas de 15 posições, números com zeros à esquerda), ao preço médio atual de cada um
		Ab50[] produtos = new Ab50[2];
		for (int i = 0; i < 2; i++) {
			produtos[i] = sam.business.scv.SCVPedidoTest.item(cod + "Q" + i);
			// Current average prices are 2.5 and 3.5; the entries are expected to be valued at
			// these.
			produtos[i].setAb50mps(1);
			produtos[i].setAb50pmatu(new Decimal(2.5 + i));
			RootDAO.factory.getAb50DAO().saveOrUpdate(produtos[i]);
		}
		long id = SistemaTeste.unico() % 1000000000L;
		// Writes the scale readings in its own session and transaction; the session is closed in
		// finally even if an insert fails.
		sam.orm.Session sessao = RootDAO.sessionFactory.openSession();
		try {
			sessao.beginTransaction();
			for (int i = 0; i < 2; i++) {
				sam.orm.Query q = sessao.createQuery("INSERT INTO balanca (id, conteudo, flag) VALUES (:id, :conteudo, 0)");
				q.setParametro("id", id + i);
				// Fixed 15-column fields: code, lot, "0", then three zero-padded numbers, the
				// second of which is the weight (4 for i = 0, 5 for i = 1).
				q.setParametro("conteudo", String.format("%-15s%-15s%-15s%015d%015d%015d", produtos[i].getAb50codigo(), "L" + i, "0", 0, 4 + i, 0));
				q.executeUpdate();
			}
			sessao.commit();
		} finally {
			RootDAO.closeSession(sessao);
		}
		sam.dao.sce.EntradaEstoqueDAO balanca = new sam.dao.sce.EntradaEstoqueDAO();
		// Processes every reading not yet processed, posting with the class's movement code,
		// status and location.
		ProcessoMultitec.factory.getSCE0612BO().entradaAutomaticaEstoque(balanca.findLancamentosNaoProcessados(), 0, null, 0, codMov.getAb59id(), null, status.getAb54id(), local.getAb19id());
		List<String> r = new ArrayList<String>();
		for (Ab50 p : produtos)
			for (Long l : RootDAO.factory.getBc02DAO().findLancamentosByIdItemANDDataMenorIgual(p.getAb50id(), new Date())) {
				Bc02 b = RootDAO.factory.getBc02DAO().get(l);
				r.add(p.getAb50codigo() + " " + b.getBc02mov() + " " + b.getBc02lote() + " " + b.getValor(1) + " " + b.getValor(4) + " " + b.getValor(2));
			}
		// a quantidade pesada entra no estoque, valorizada pelo preço médio do produto
		assertEquals("[" + cod + "Q0 0 L0 4 2.5 10, " + cod + "Q1 0 L1 5 3.5 17.5]", r.toString());
		// Afterwards no reading may be left unprocessed.
		assertEquals(0, balanca.findLancamentosNaoProcessados().size());
	}

	/**
	 * Three postings tied to third-party shipment 7, reported by the third-party stock report as
	 * of 31/05/2020.
	 */
	@Test
	public void estoqueDeTerceiros() throws Exception {
		// códigos nos tamanhos do cadastro: tipo com 5 posições, movimentação com 2
		Ab15 remessa = empresa(zerado(new Ab15()));
		// Five-digit type code from 10000 to 99999 when unico() is non-negative.
		remessa.setAb15codigo(String.valueOf(10000 + SistemaTeste.unico() % 90000));
		RootDAO.factory.getAb15DAO().saveOrUpdate(remessa);
		Aa80 aa80 = zerado(new Aa80());
		aa80.setAa80na("TERCEIRO " + cod);
		RootDAO.factory.getAa80DAO().saveOrUpdate(aa80);
		Ab80 terceiro = empresa(zerado(new Ab80()));
		terceiro.setAa80(aa80);
		terceiro.setAb80codigo(cod + "T");
		RootDAO.factory.getAb80DAO().saveOrUpdate(terceiro);
		Ab59 recebimento = empresa(zerado(new Ab59()));
		java.util.Random sorteio = new java.util.Random();
		// Draws random two-letter codes, out of 26 × 26 = 676, until one is not yet used by any
		// movement code.
		do {
			recebimento.setAb59codigo("" + (char) ('A' + sorteio.nextInt(26)) + (char) ('A' + sorteio.nextInt(26)));
		} while (RootDAO.factory.getAb59DAO().findByUniqueKey(recebimento.getAb59codigo()) != null);
		recebimento.setAb59descr("RECEBIMENTO");
		recebimento.setAb041(codMov.getAb041());
		RootDAO.factory.getAb59DAO().saveOrUpdate(recebimento);
		// remessa 7 do terceiro: entram 8 do item 1 e 5 do item 2; consumidos 3 do item 1
		int[][] lctos = { { 0, 0, 8, 10 }, { 1, 0, 5, 10 }, { 0, 1, 3, 12 } };
		for (int[] x : lctos) {
			Bc02 l = empresa(zerado(new Bc02()));
			Ab50 item = x[0] == 0 ? item1 : item2;
			l.setAb50ByBc02item(item);
			l.setAb54(status);
			l.setAb19(local);
			l.setAb59(recebimento);
			l.setBc02mov(x[1]);
			l.setBc02data(data(2020, 5, x[3]));
			l.setBc02qt(new Decimal(x[2]));
			// These third-party fields tie every posting to shipment 7 of the created type and
			// entity.
			l.setAb15ByBc02tipo3(remessa);
			l.setBc02num3(7);
			l.setAb80ByBc02ent3(terceiro);
			new Bc02BO().gravarLancamentoEstoque(l, true, item, 4, 4, new Decimal(0), new Decimal(0));
		}
		ParametrosWhere nenhum = new ParametrosWhere();
		// The report is filtered by the shipment's type code and limited to the receiving movement
		// code, so only these three postings appear.
		JasperPrint print = ProcessoMultitec.factory.getSCE1011BO().getDadosRelatorio(new ParametrosWhere("ab15terc.ab15codigo = :terc", "terc", remessa.getAb15codigo()), 1, 99,
				data(2020, 5, 31), new Integer[] { 0 }, nenhum, nenhum, nenhum, new HashSet<Long>(Arrays.asList(recebimento.getAb59id())), false, true, new HashMap<String, Object>());
		// cada lançamento na coluna do seu saldo: entrada ou consumo
		assertEquals("[" + cod + "1 7 0 8 8 0 0 0, " + cod + "1 7 1 3 0 3 0 0, " + cod + "2 7 0 5 5 0 0 0]", SCEEstoqueTest.linhas(print, 31, 7, 14, 21, 23, 26, 27, 28, 29).toString());
	}
}
