/*
 * Exercises the production-plan business objects against a freshly installed test database. It
 * covers suggesting plan lines from stock consumption, from minimum stock and from sub-product
 * explosion, and then saving, concluding, reporting on and deleting plans. The @BeforeAll fixture
 * builds a three-level composition: the product uses 2 of the sub-product, and the sub-product
 * uses 3 of the component. The fixture also saves two stock postings for the product, and every
 * test reads these shared static items. Tests that need plans build their own through the plano
 * helper and only add data, so no test depends on another's plans.
 */
package sam.business.spp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import cadastro.Ab59;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba01;
import sam.vo.batch.Ba011;

/** Plano de produção: itens sugeridos (consumo, estoque mínimo, sub-produtos), gravação, conclusão, exclusão e relatório. */
public class SPP0101BOTest {

	static Ab50 produto, subProduto, componente;
	static Ab59 codMov;
	/**
	 * Calendar months count from zero, so 4 is the fifth month. This one day serves as posting
	 * date, period start and end, plan date and delivery date.
	 */
	static Date dia = new GregorianCalendar(2024, 4, 20).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		componente = SPPTeste.item("C", 0, "1");
		subProduto = SPPTeste.item("S", 2, "0");
		SPPTeste.composicao(subProduto, componente, "3");
		produto = SPPTeste.item("P", 1, "0");
		// The minimum stock of 10 is set after the item is created, so the item is saved again for
		// abaixoDoEstoqueMinimo to read it.
		produto.setAb50estmin(new Decimal(10));
		RootDAO.factory.getAb50DAO().saveOrUpdate(produto);
		SPPTeste.composicao(produto, subProduto, "2");
		codMov = SPPTeste.codigoMovimentacao();
		// Two postings on the same day with the same movement code, 7 with flag 1 and 2 with flag
		// 0. planoPeloConsumo expects their net, 7 - 2 = 5, as the period consumption.
		RootDAO.factory.getBc02DAO().saveOrUpdate(SPPTeste.lancamento(produto, 1, "7", dia, codMov, SPPTeste.status(), SPPTeste.local()));
		RootDAO.factory.getBc02DAO().saveOrUpdate(SPPTeste.lancamento(produto, 0, "2", dia, codMov, SPPTeste.status(), SPPTeste.local()));
	}

	static ParametrosWhere doProduto() {
		// Filter that keeps the queries to the fixture product, so items made by other tests in
		// the same database do not appear.
		return ParametrosWhere.createWhere("ab50id = :prod", "prod", produto.getAb50id());
	}

	/** plano gravado da lista sugerida (colunas da tela) */
	static Ba01 plano(MultiMap sugeridos) throws Exception {
		// The columns the plan generator reads. Only ps, codigo, form, quantidade, idItem and
		// dataEntrega come from the suggestion; the rest stay null.
		MultiMap linhas = new MultiMap("ps, codigo, descricao, unUso, form, quantidade, idItem, ab80id, dataEntrega, ba011");
		for (int i = 0; i < sugeridos.size(); i++)
			linhas.addRow(sugeridos.getValueAt(i, "ps"), sugeridos.getValueAt(i, "codigo"), null, null, sugeridos.getValueAt(i, "form"),
					sugeridos.getValueAt(i, "quantidade"), sugeridos.getValueAt(i, "idItem"), null, dia, null);
		Ba01 plano = new Ba01();
		plano.setAa65(produto.getAa65());
		// The plan number is kept under 100000 by the modulo. concluirRelatorioEExcluir tells its
		// two plans apart in the report text only by this number.
		plano.setBa01num((int) (SistemaTeste.unico() % 100000));
		plano.setBa01data(dia);
		plano.setBa01stat(0);
		plano.setBa01dp(0);
		// The generator fills in the plan id, which is then used to reload the saved plan with its
		// lines. The observation text passed here is what planoPeloConsumo reads back from the
		// line.
		ProcessoMultitec.factory.getSPP0101P4BO().gerarPlanoProducao(plano, linhas, false, false, 0, false, false, false, false, false, "obs");
		return RootDAO.factory.getBa01DAO().get(plano.getBa01id());
	}

	/** consumo do período (saídas - entradas) vira a necessidade bruta da linha do plano */
	@Test
	public void planoPeloConsumo() throws Exception {
		// Consumption of the fixture product over a one-day period, limited to the fixture's
		// movement code.
		MultiMap m = ProcessoMultitec.factory.getSPP0101P4BO().obterLancamentosEstoque(1, doProduto(), dia, dia,
				ParametrosWhere.createWhere("ab59codigo = :cm", "cm", codMov.getAb59codigo()), 0);
		assertEquals(1, m.size());
		assertEquals("P", m.getValueAt(0, "ps"));
		assertEquals(1, m.getValueAt(0, "form"));
		// 7 out minus 2 in gives 5.
		SPPTeste.igual("5", m.getValorDecimal(0, "quantidade"));
		Ba011 linha = plano(m).getBa011s().iterator().next();
		SPPTeste.igual("5", linha.getBa011nb());
		SPPTeste.igual("5", linha.getBa011nl());
		assertEquals("obs", linha.getBa011obs());
	}

	/** sem saldo, falta todo o estoque mínimo (10) */
	@Test
	public void abaixoDoEstoqueMinimo() throws Exception {
		// With a balance of 0, the whole minimum is suggested: 10 - 0 = 10.
		MultiMap m = ProcessoMultitec.factory.getSPP0101P5BO().obterItensAbaixoEstoqueMinimo(1, doProduto());
		assertEquals(1, m.size());
		SPPTeste.igual("10", m.getValorDecimal(0, "quantidade"));
		SPPTeste.igual("0", m.getValorDecimal(0, "saldo"));
	}

	/** 4 produtos explodem em 8 do sub-produto; sem somar repetidos o próprio produto entra */
	@Test
	public void subProdutos() throws Exception {
		MultiMap produtos = new MultiMap("ab50, formula, quantidade");
		produtos.addRow(produto, 1, new Decimal(4));
		// With true, repeated items are summed: 4 of the product times 2 per unit gives 8 of the
		// sub-product, and only that row is left. With false, the product's own row of 4 stays as
		// well, making 2 rows.
		MultiKeyMap r = ProcessoMultitec.factory.getSPP0101P6BO().obterSubProdutos(produtos, true);
		assertEquals(1, r.size());
		// Result rows are keyed by item id and formula joined by a single space.
		SPPTeste.igual("8", r.getValorDecimal(subProduto.getAb50id() + " 1", "quantidade"));
		assertEquals("S", r.getValueAt(subProduto.getAb50id() + " 1", "ps"));
		r = ProcessoMultitec.factory.getSPP0101P6BO().obterSubProdutos(produtos, false);
		assertEquals(2, r.size());
		SPPTeste.igual("4", r.getValorDecimal(produto.getAb50id() + " 1", "quantidade"));
	}

	/** concluir põe a situação 2; o relatório lista as linhas dos planos; excluir apaga o plano */
	@Test
	public void concluirRelatorioEExcluir() throws Exception {
		MultiMap m = new MultiMap("ps, codigo, form, quantidade, idItem");
		m.addRow("P", produto.getAb50codigo(), 1, new Decimal(3), produto.getAb50id());
		// Two identical plans. Only a is concluded, so b is the control for both the report and
		// the deletion.
		Ba01 a = plano(m), b = plano(m);
		ProcessoMultitec.factory.getSPP0104BO().concluirPlanosComSaldosADestinar(Arrays.asList(a.getBa01id()));
		assertEquals(2, RootDAO.factory.getBa01DAO().get(a.getBa01id()).getBa01stat());
		assertEquals(0, RootDAO.factory.getBa01DAO().get(b.getBa01id()).getBa01stat());
		ParametrosWhere planos = ParametrosWhere.createWhere("ba01id IN (:ids)", "ids", Arrays.asList(a.getBa01id(), b.getBa01id()));
		List<String> t = SPPTeste.textos(ProcessoMultitec.factory.getSPP0120BO().getDadosRelatorio(planos, 1, doProduto(), dia, dia, false, false, true, new HashMap<>()));
		assertTrue(t.contains(String.valueOf(a.getBa01num())), t.toString()); // só os concluídos
		assertTrue(!t.contains(String.valueOf(b.getBa01num())), t.toString());
		ProcessoMultitec.factory.getSPP0102BO().excluirPlanos(Arrays.asList(a.getBa01id()));
		assertNull(RootDAO.factory.getBa01DAO().get(a.getBa01id()));
		// Deleting a must leave b whole, still with its one line.
		assertEquals(1, RootDAO.factory.getBa01DAO().get(b.getBa01id()).getBa011s().size());
	}
}
