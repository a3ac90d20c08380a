/*
 * Drives the product composition business objects end to end against the test database: saving a
 * composition, reading it back as a tree, batch include, swap, delete and clone over a product
 * range, cost and price calculation, and the filled reports. Setup installs the system and saves
 * one process with a cost center, which every composition here shares. Every code starts with a
 * unique prefix. textos flattens a filled report into its text elements so tests can search them
 * for codes and numbers.
 */
package sam.business.cgs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab60;
import cadastro.Ab601;
import cadastro.Ab73;
import cadastro.Ab76;
import cadastro.Ab761;
import cadastro.Ab7611;
import cadastro.TreeNodeComposicao;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;

/** Composições (estrutura) dos produtos: gravação, árvore, inclusão, troca e exclusão de componente em lote, relatórios. */
public class CGSComposicaoTest {

	/**
	 * Unique prefix for every code created in this class; range filters such as cod + "Q_" rely on
	 * it.
	 */
	static String cod;
	/**
	 * The single process that composicao attaches to every composition; the batch delete filters
	 * on its code.
	 */
	static Ab73 processo;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cod = "C" + SistemaTeste.unico() % 10000000;
		processo = new Ab73();
		processo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		processo.setAb73codigo(cod);
		processo.setAb73descr("MONTAGEM");
		Ab20 cc = new Ab20();
		cc.setAb20codigo(cod + "CC");
		RootDAO.factory.getAb20DAO().saveOrUpdate(cc);
		processo.setAb20(cc);
		RootDAO.factory.getAb73DAO().saveOrUpdate(processo);
	}

	/**
	 * Saves a name record "ITEM " plus the suffix, then an item of the active company linked to
	 * it, so that the reports can show that name.
	 */
	static Ab50 item(String c, int mps) throws Exception {
		Aa50 aa50 = new Aa50();
		aa50.setAa50na("ITEM " + c);
		RootDAO.factory.getAa50DAO().save(aa50);
		Ab50 i = new Ab50();
		i.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		i.setAa50(aa50);
		i.setAb50codigo(cod + c);
		i.setAb50mps(mps);
		i.setAb50grupo(0);
		i.setAb50tipo(0);
		i.setAb50itemterc(0);
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i;
	}

	/**
	 * Saves formula 1 at revision 0 for the product, and a line for the shared process at sequence
	 * 1; it returns that line.
	 */
	static Ab761 composicao(Ab50 produto) throws Exception {
		Ab76 c = new Ab76();
		c.setAa65(produto.getAa65());
		c.setAb50(produto);
		c.setAb76formula(1);
		c.setAb76numrev(0);
		RootDAO.factory.getAb76DAO().saveOrUpdate(c);
		Ab761 p = new Ab761();
		p.setAb76(c);
		p.setAb73(processo);
		p.setAb761seq(1);
		RootDAO.factory.getAb761DAO().saveOrUpdate(p);
		return p;
	}

	/**
	 * Builds a component line without saving it; gravarComposicao stores the lines it receives
	 * under the process line.
	 */
	static Ab7611 componente(int seq, Ab50 item, double qt) {
		Ab7611 c = new Ab7611();
		c.setAb7611seq(seq);
		c.setAb50(item);
		c.setAb7611qt(new Decimal(qt));
		c.setAb7611qtfixa(0);
		c.setAb7611formula(0);
		return c;
	}

	/**
	 * Reads the component lines now stored for the process line; tests call it after each change
	 * to see what was saved.
	 */
	static List<Ab7611> componentes(Ab761 p) throws Exception {
		return RootDAO.factory.getAb7611DAO().findByProcesso(p.getAb761id());
	}

	static List<String> textos(JasperPrint jp) {
		// Walks every page's elements in page order and keeps the full text of the text elements.
		return jp.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** a composição gravada aparece na árvore (processo e componentes) e nos relatórios por componente */
	@Test
	public void gravarArvoreERelatorio() throws Exception {
		Ab50 prod = item("P", 1), a = item("A", 0), b = item("B", 0);
		Ab761 p = composicao(prod);
		ProcessoMultitec.factory.getCGS1010BO().gravarComposicao(p, Arrays.asList(componente(1, a, 2), componente(2, b, 0.5)));
		assertEquals(2, componentes(p).size());

		// The root holds one node per process, and each process node holds its components; the
		// first child is component A, saved with sequence 1.
		DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) ProcessoMultitec.factory.getCGS1010BO().getTreeNodeComposicao(p.getAb76().getAb76id(), prod.getAb50codigo(), "ITEM P", 1, new Decimal(1), 1);
		assertEquals(1, raiz.getChildCount());
		DefaultMutableTreeNode proc = (DefaultMutableTreeNode) raiz.getChildAt(0);
		assertEquals(2, proc.getChildCount());
		assertEquals(cod + "A", ((TreeNodeComposicao) ((DefaultMutableTreeNode) proc.getChildAt(0)).getUserObject()).getCodigo());

		// Filters by component code, so the products appear through their components A and B.
		List<String> t = textos(ProcessoMultitec.factory.getCGS1013BO().getDadosRelatorioByComponentes(ParametrosWhere.createWhere("ab50comp.ab50codigo LIKE :c", "c", cod + "%"), 0, new HashMap<>()));
		assertTrue(t.contains(cod + "A") && t.contains(cod + "B") && t.contains(cod + "P"), t.toString());
	}

	/** um processo da composição ainda sem componentes também aparece na árvore */
	@Test
	public void processoSemComponentesNaArvore() throws Exception {
		Ab50 prod = item("S", 1);
		Ab761 p = composicao(prod);
		DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) ProcessoMultitec.factory.getCGS1010BO().getTreeNodeComposicao(p.getAb76().getAb76id(), prod.getAb50codigo(), "ITEM S", 1, new Decimal(1), 1);
		assertEquals(1, raiz.getChildCount());
		assertEquals(0, raiz.getChildAt(0).getChildCount());
	}

	/** em lote sobre o intervalo de produtos: inclusão de um componente, troca de outro (quantidade x 3) e exclusão */
	@Test
	public void alteracoesEmLote() throws Exception {
		Ab50 p1 = item("Q1", 1), p2 = item("Q2", 1), a = item("QA", 0), n = item("QN", 0), x = item("QX", 0);
		Ab761 c1 = composicao(p1), c2 = composicao(p2);
		ProcessoMultitec.factory.getCGS1010BO().gravarComposicao(c1, Arrays.asList(componente(1, a, 2)));
		ProcessoMultitec.factory.getCGS1010BO().gravarComposicao(c2, Arrays.asList(componente(1, a, 4)));
		// In LIKE, the underscore matches any single character after Q, which covers Q1 and Q2.
		ParametrosWhere produtos = ParametrosWhere.createWhere("ab50codigo LIKE :p", "p", cod + "Q_");

		// Adds x to each composition in the range; the change raises c2's revision from 0 to 1.
		ProcessoMultitec.factory.getCGS1010P3BO().incluirComponente(1, produtos, 1, 1, processo.getAb73id(), x.getAb50id(), 0, null, false, new Decimal(1), new Decimal(0));
		assertEquals(2, componentes(c1).size());
		assertEquals(1, RootDAO.factory.getAb76DAO().get(c2.getAb76().getAb76id()).getAb76numrev());

		// Swaps a for n with factor 3: c2 held a at 4, so n gets 4 x 3 = 12, and c1 has no line of
		// a left.
		ProcessoMultitec.factory.getCGS1010P2BO().trocarComponentes(1, produtos, 1, 1, a.getAb50id(), 0, n.getAb50id(), 0, null, new Decimal(3));
		Ab7611 trocado = componentes(c2).stream().filter(c -> c.getAb50().getAb50id().equals(n.getAb50id())).findFirst().get();
		assertEquals(0, trocado.getAb7611qt().compareTo(12.0));
		assertFalse(componentes(c1).stream().anyMatch(c -> c.getAb50().getAb50id().equals(a.getAb50id())));

		// Deletes x only in processes whose code matches the shared process; c1 goes back to a
		// single line, now n.
		ProcessoMultitec.factory.getCGS1010P4BO().excluirComponente(1, produtos, 1, 1, ParametrosWhere.createWhere("ab73codigo = :pr", "pr", cod), 1, 1, x.getAb50id(), 0);
		assertEquals(1, componentes(c1).size());
		assertEquals(n.getAb50id(), componentes(c2).get(0).getAb50().getAb50id());
		assertNull(componentes(c1).stream().filter(c -> c.getAb50().getAb50id().equals(x.getAb50id())).findFirst().orElse(null));
	}

	/** a composição da fórmula 1 dos produtos do intervalo é clonada na fórmula 2 com as quantidades x 2 */
	@Test
	public void clonarComposicao() throws Exception {
		Ab50 r = item("R1", 1), a = item("RA", 0), b = item("RB", 0);
		Ab761 c = composicao(r);
		ProcessoMultitec.factory.getCGS1010BO().gravarComposicao(c, Arrays.asList(componente(1, a, 2), componente(2, b, 0.25)));
		// Clones formula 1 into formula 2 with factor 2: lines of 2 and 0.25 become 4 and 0.5 on
		// the same process, while formula 1 keeps its quantities.
		ProcessoMultitec.factory.getCGS1010P1BO().clonarComposicao(1, ParametrosWhere.createWhere("ab50codigo = :r", "r", r.getAb50codigo()), 1, 2, new Decimal(2));
		Ab76 clone = RootDAO.factory.getAb76DAO().findByUniqueKey(r.getAb50id(), 2);
		Ab761 proc = clone.getAb761s().iterator().next();
		assertEquals(processo.getAb73id(), proc.getAb73().getAb73id());
		List<Ab7611> comps = componentes(proc);
		assertEquals(2, comps.size());
		assertEquals(0, comps.get(0).getAb7611qt().compareTo(4.0));
		assertEquals(0, comps.get(1).getAb7611qt().compareTo(0.5));
		assertEquals(2, componentes(c).size());
		assertEquals(0, componentes(c).get(0).getAb7611qt().compareTo(2.0));
	}

	/**
	 * Sets the item's cost, saves it again and returns the same item so the call can be chained.
	 */
	static Ab50 comCusto(Ab50 i, double custo) throws Exception {
		i.setAb50custo(new Decimal(custo));
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i;
	}

	/** custo da composição (2 x 10,00 + 0,5 x 4,00) com custos indiretos de 10%, margem de 20% e impostos de 10% por dentro */
	@Test
	public void custosEPrecoDeVenda() throws Exception {
		Ab50 prod = item("V1", 1), a = comCusto(item("VA", 0), 10), b = comCusto(item("VB", 0), 4);
		Ab761 c = composicao(prod);
		ProcessoMultitec.factory.getCGS1010BO().gravarComposicao(c, Arrays.asList(componente(1, a, 2), componente(2, b, 0.5)));
		// Quantity 2 of a composition costing 2 x 10 + 0.5 x 4 = 22 gives 44; 44 / 0.9 = 48.888889
		// (indirect 4.888889), then / 0.8 = 61.111111 (margin 12.222222), then / 0.9 = 67.901234.
		MultiMap v = ProcessoMultitec.factory.getCGS1015BO().obterValoresComposicao(c.getAb76().getAb76id(), prod.getAb50id(), 1, false, false, new Decimal(2),
				new Decimal(20), new Decimal(10), new Decimal(10), "ab50custo", "cpadrao", true, new Date());
		assertEquals(0, v.getValorDecimal(0, "custoComp").compareTo(44.0));
		assertEquals(0, v.getValorDecimal(0, "custoIndireto").compareTo(4.888889));
		assertEquals(0, v.getValorDecimal(0, "margem").compareTo(12.222222));
		assertEquals(0, v.getValorDecimal(0, "precoFinal").compareTo(67.901234));
		// One entry per component line.
		assertEquals(2, ((MultiMap) v.getValueAt(0, "mapSubComp")).size());

		// With these rates on the product, the batch update prices a single unit: 22 / 0.9 / 0.8 /
		// 0.9 = 33.950617, half of the quantity-2 figure above.
		prod.setAb50txindireto(new Decimal(10));
		prod.setAb50txmargem(new Decimal(20));
		prod.setAb50tximpostos(new Decimal(10));
		RootDAO.factory.getAb50DAO().saveOrUpdate(prod);
		ProcessoMultitec.factory.getCGS1016BO().atualizarPreco(1, ParametrosWhere.createWhere("ab50codigo = :p", "p", prod.getAb50codigo()), Arrays.asList(0), 1, 1,
				"ab50custo", "cpadrao", "ab50precolivre", false, true, true, true, true, new Date());
		assertEquals(0, RootDAO.factory.getAb50DAO().get(prod.getAb50id(), false).getAb50precolivre().compareTo(33.950617));
	}

	/** relatórios da composição e do custo dela por item do intervalo */
	@Test
	public void relatoriosDaComposicao() throws Exception {
		Ab50 prod = item("W1", 1), a = comCusto(item("WA", 0), 10), b = comCusto(item("WB", 0), 4);
		Ab761 c = composicao(prod);
		ProcessoMultitec.factory.getCGS1010BO().gravarComposicao(c, Arrays.asList(componente(1, a, 2), componente(2, b, 0.5)));
		ParametrosWhere produto = ParametrosWhere.createWhere("ab50codigo = :p", "p", prod.getAb50codigo());
		List<String> t = textos(ProcessoMultitec.factory.getCGS1011BO().getDadosRelatorio(1, produto, Arrays.asList(0), 1, 1, new Decimal(2), false, false, null, null,
				false, false, true, false, false, new HashMap<>()));
		assertTrue(t.contains(prod.getAb50codigo()) && t.contains("ITEM W1"), t.toString());
		t = textos(ProcessoMultitec.factory.getCGS1012BO().getDadosRelatorio(1, produto, Arrays.asList(0), 1, 1, new Decimal(2), false, false, null, null, true, true, "ab50custo", "cpadrao",
				false, false, new HashMap<>(), true, new Date()));
		assertTrue(t.contains(prod.getAb50codigo()), t.toString());
		assertEquals(4, t.stream().filter("44"::equals).count(), t.toString()); // custo dos componentes (2 x 22,00), operacional, total e sugerido
	}

	/** preço calculado pela composição comparado ao da tabela de preço, uma seção por tabela */
	@Test
	public void comparativoComTabelaDePreco() throws Exception {
		Ab50 prod = item("Y1", 1), a = comCusto(item("YA", 0), 10);
		Ab761 c = composicao(prod);
		ProcessoMultitec.factory.getCGS1010BO().gravarComposicao(c, Arrays.asList(componente(1, a, 3)));
		Ab31 cond = new Ab31();
		cond.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		cond.setAb31codigo(cod + "Y");
		RootDAO.factory.getAb31DAO().saveOrUpdate(cond);
		// Two price tables for the same product and payment condition, priced 45 and 60.
		for (String t : new String[] { "Y1", "Y2" }) {
			Ab60 tabela = new Ab60();
			tabela.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			tabela.setAb60codigo(cod + t);
			tabela.setAb60descr("TABELA " + t);
			RootDAO.factory.getAb60DAO().saveOrUpdate(tabela);
			Ab601 preco = new Ab601();
			preco.setAb60(tabela);
			preco.setAb50(prod);
			preco.setAb31(cond);
			preco.setAb601preco(new Decimal(t.equals("Y1") ? 45 : 60));
			RootDAO.factory.getAb601DAO().saveOrUpdate(preco);
		}
		Decimal zero = new Decimal(0);
		// Compares the product's composition cost with its price in every table whose code matches
		// the prefix plus Y.
		JasperPrint jp = ProcessoMultitec.factory.getCGS1014BO().getDadosRelatorio(1, ParametrosWhere.createWhere("ab50codigo = :p", "p", prod.getAb50codigo()), Arrays.asList(0), 1, 1,
				"ab50custo", "cpadrao", ParametrosWhere.createWhere("ab60codigo LIKE :t", "t", cod + "Y%"), cond.getAb31id(), false, false, false, false, false, false,
				zero, zero, zero, true, "COMPARATIVO", "", "", new HashMap<>(), true, new Date());
		List<String> t = textos(jp);
		// One section per table, so the product code prints twice.
		assertEquals(2, t.stream().filter(prod.getAb50codigo()::equals).count(), t.toString());
		assertTrue(t.contains("45") && t.contains("60") && t.contains("30"), t.toString()); // preços das tabelas e o custo 3 x 10,00
		assertTrue(t.contains("15") && t.contains("50"), t.toString()); // markup: 45 - 30 = 15 (50%)
	}
}
