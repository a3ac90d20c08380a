/*
 * Runs price-table operations of the CGS0701 business objects against an installed test system and
 * reads the stored prices back. banco sets the QTDECUNIT parameter to 2 for the whole class. It
 * then creates two items with costs 10 and 3.333 and two Ab31 records, every code starting with
 * the per-run prefix cod, so the LIKE filters from itens and conds select only this run's rows.
 * Each test fills its own Ab60, made by tabela with a distinct suffix, so the tests share only
 * what banco created. Results are checked through preco with compareTo, which ignores scale.
 */
package sam.business.cgs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab60;
import cadastro.Ab601;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;

/** Tabelas de preço: criação a partir do custo ou de outra tabela, relatório, descontos por quantidade e exclusão. */
public class CGSTabelaPrecoTest {

	/**
	 * cod is the per-run code prefix shared by every record the class creates; decimaisOriginal
	 * keeps the parameter value that restaurar writes back.
	 */
	static String cod, decimaisOriginal;
	static Ab50 i1, i2;
	static Ab31 c1, c2;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// Read before the parameter is overwritten on the next line, so the value restored after
		// all tests is the one found at start.
		decimaisOriginal = RootDAO.factory.getAb01DAO().findOneStringByCcp("QTDECUNIT", "AB01");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("QTDECUNIT", "AB01", "2");
		// The modulo keeps the numeric part of the prefix to at most seven digits; item and cond
		// then append one more character.
		cod = "T" + SistemaTeste.unico() % 10000000;
		i1 = item("1", 10);
		// A cost of 3.333 makes rounding visible: x 1 gives 3.33, x 1.1 gives 3.6663, stored as
		// 3.67, and x 1.2 gives 4.00.
		i2 = item("2", 3.333);
		c1 = cond("1");
		c2 = cond("2");
	}

	@AfterAll
	static void restaurar() throws Exception {
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("QTDECUNIT", "AB01", decimaisOriginal);
	}

	/**
	 * Saves the Aa50 first so the Ab50 points at a stored record; the name "PRODUTO " + c is what
	 * the report test looks for.
	 */
	static Ab50 item(String c, double custo) throws Exception {
		Aa50 aa50 = new Aa50();
		aa50.setAa50na("PRODUTO " + c);
		RootDAO.factory.getAa50DAO().save(aa50);
		Ab50 i = new Ab50();
		i.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		i.setAa50(aa50);
		i.setAb50codigo(cod + c);
		i.setAb50mps(0);
		i.setAb50grupo(0);
		i.setAb50tipo(0);
		i.setAb50custo(new Decimal(custo));
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i;
	}

	static Ab31 cond(String c) throws Exception {
		Ab31 a = new Ab31();
		a.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		a.setAb31codigo(cod + c);
		RootDAO.factory.getAb31DAO().saveOrUpdate(a);
		return a;
	}

	/**
	 * Creates an empty table whose rows come only from later criarTabelaPreco calls.
	 */
	static Ab60 tabela(String c) throws Exception {
		Ab60 t = new Ab60();
		t.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		t.setAb60codigo(cod + c);
		RootDAO.factory.getAb60DAO().saveOrUpdate(t);
		return t;
	}

	/**
	 * Matches every Ab50 code that starts with the prefix, that is, both items of this run.
	 */
	static ParametrosWhere itens() {
		return ParametrosWhere.createWhere("ab50codigo LIKE :i", "i", cod + "%");
	}

	/**
	 * The argument is appended unchanged: "1" or "2" selects one condition, while "%" selects both
	 * conditions of this run.
	 */
	static ParametrosWhere conds(String c) {
		return ParametrosWhere.createWhere("ab31codigo LIKE :c", "c", cod + c);
	}

	/**
	 * The tests expect 0 for item and condition pairs that were never filled or were deleted, so
	 * this lookup yields a comparable zero there.
	 */
	static Decimal preco(Ab60 t, Ab50 i, Ab31 c) {
		return RootDAO.factory.getAb601DAO().findValorItemByTabelaPrecoAndCondPagto(t.getAb60id(), c.getAb31id(), i.getAb50id());
	}

	/**
	 * Gathers the full text of every text element on every page, so assertions can test whole cell
	 * values with contains.
	 */
	static List<String> textos(JasperPrint jp) {
		return jp.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** criada de novo do custo, a tabela tem as suas linhas atualizadas */
	@Test
	public void criarTabelaDeNovo() throws Exception {
		Ab60 t = tabela("R");
		CGS0701P1BO bo = ProcessoMultitec.factory.getCGS0701P1BO();
		// Both calls target the same table and condition; the second, with factor 2, replaces the
		// existing rows, so i1 ends at 10 x 2 = 20.
		bo.criarTabelaPreco(0, itens(), null, null, t, conds("1"), new Decimal(1), 2, false, null);
		bo.criarTabelaPreco(0, itens(), null, null, t, conds("1"), new Decimal(2), 2, false, null);
		assertEquals(0, preco(t, i1, c1).compareTo(20.0));
	}

	/** do custo (x 1,1, duas casas) para cada condição; depois copiada em dobro para outra tabela só na condição 1; relatório */
	@Test
	public void criarTabelasERelatorio() throws Exception {
		Ab60 t1 = tabela("A"), t2 = tabela("B");
		CGS0701P1BO bo = ProcessoMultitec.factory.getCGS0701P1BO();
		// Factor 1.1 over cost for both conditions: i1 becomes 10 x 1.1 = 11.00 and i2 becomes
		// 3.333 x 1.1 = 3.6663, rounded to 3.67.
		bo.criarTabelaPreco(0, itens(), null, null, t1, conds("%"), new Decimal(1.1), 2, false, null);
		assertEquals(0, preco(t1, i1, c1).compareTo(11.0));
		assertEquals(0, preco(t1, i2, c2).compareTo(3.67));
		// Copies from t1 instead of cost, into condition 1 only, doubled: i1 22.00, i2 3.67 x 2 =
		// 7.34. Condition 2 of t2 gets no row, so its price reads 0.
		bo.criarTabelaPreco(0, itens(), t1, conds("%"), t2, conds("1"), new Decimal(2), 0, false, null);
		assertEquals(0, preco(t2, i1, c1).compareTo(22.0));
		assertEquals(0, preco(t2, i2, c1).compareTo(7.34));
		assertEquals(0, preco(t2, i2, c2).compareTo(0.0));

		// The report is filtered by t2's code, so t1's code must not appear among the texts.
		List<String> t = textos(ProcessoMultitec.factory.getCGS0701L1BO().getDadosRelatorio(ParametrosWhere.createWhere("ab60codigo = :t", "t", t2.getAb60codigo()), 0, conds("%"), 0, new HashMap<>()));
		assertTrue(t.contains(cod + "1") && t.contains(cod + "2") && t.contains("PRODUTO 2"), t.toString());
		assertFalse(t.contains(t1.getAb60codigo()));
	}

	/** descontos por quantidade replicados sobre as linhas da tabela, e a exclusão por condição */
	@Test
	public void descontosEExclusao() throws Exception {
		Ab60 t = tabela("C");
		// Factor 1 over cost: i1 is priced 10 and i2 3.33 in both conditions.
		ProcessoMultitec.factory.getCGS0701P1BO().criarTabelaPreco(0, itens(), null, null, t, conds("%"), new Decimal(1), 2, false, null);
		// Two rows of seven values each are handed to replicarDescontos; the assertions below
		// check the resulting price range keyed 10 to 50.
		Decimal[][] descontos = { { new Decimal(10), new Decimal(5), new Decimal(1), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0) },
				{ new Decimal(50), new Decimal(10), new Decimal(2), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0) } };
		ProcessoMultitec.factory.getCGS0701P3BO().replicarDescontos(ParametrosWhere.createWhere("ab60id = :t", "t", t.getAb60id()), 0, itens(), conds("1"), descontos, 2, true);
		// The range bounds are part of the unique key, so the row is found by table, item,
		// condition and both bounds.
		Ab601 faixa = RootDAO.factory.getAb601DAO().findByUniqueKey(t.getAb60id(), i1.getAb50id(), c1.getAb31id(), new Decimal(10), new Decimal(50));
		assertNotNull(faixa);
		assertEquals(0, faixa.getAb601preco().compareTo(10.0));
		assertEquals(0, faixa.getAb601txcom0().compareTo(2.0));
		// Rows made by criarTabelaPreco sit under the bounds 100 and 9.99999999999999E08. With the
		// last flag true and only condition 1 selected, that row is gone for c1 but, on the next
		// line, still present for c2.
		assertNull(RootDAO.factory.getAb601DAO().findByUniqueKey(t.getAb60id(), i1.getAb50id(), c1.getAb31id(), new Decimal(100), new Decimal(9.99999999999999E08)));
		assertNotNull(RootDAO.factory.getAb601DAO().findByUniqueKey(t.getAb60id(), i1.getAb50id(), c2.getAb31id(), new Decimal(100), new Decimal(9.99999999999999E08)));

		// Deletion limited to condition 2 leaves i1 in c2 at 0, while condition 1 keeps i2 at
		// 3.33.
		ProcessoMultitec.factory.getCGS0701P2BO().excluirItensTabelaPreco(t.getAb60id(), 0, itens(), conds("2"), new Decimal(0), new Decimal(100), false, false, false);
		assertEquals(0, preco(t, i1, c2).compareTo(0.0));
		assertEquals(0, preco(t, i2, c1).compareTo(3.33));
	}

	/** reajuste do preço atual (x 1,2) e a partir de outra tabela (+ 5,00), só nas linhas da condição filtrada */
	@Test
	public void reajustarPrecos() throws Exception {
		Ab60 t = tabela("D"), base = tabela("E");
		CGS0701P1BO cria = ProcessoMultitec.factory.getCGS0701P1BO();
		// t starts at cost x 1 (i1 10, i2 3.33) and base at cost x 3 (i1 30), the source for the
		// second adjustment.
		cria.criarTabelaPreco(0, itens(), null, null, t, conds("%"), new Decimal(1), 2, false, null);
		cria.criarTabelaPreco(0, itens(), null, null, base, conds("%"), new Decimal(3), 2, false, null);
		CGS0701P4BO bo = ProcessoMultitec.factory.getCGS0701P4BO();
		ParametrosWhere tabelaT = ParametrosWhere.createWhere("ab60codigo = :t", "t", t.getAb60codigo());
		// Multiplies the current price by 1.2 for condition 1 only: i1 10 becomes 12, i2 3.33
		// becomes 3.996, stored as 4.00, and i1 in condition 2 stays 10.
		bo.reajustarPreco(tabelaT, itens(), 0, conds("1"), Arrays.asList(0), new ParametrosWhere(), 0, new Decimal(1.2), 0, null, false, false, false, false, false, false, null);
		assertEquals(0, preco(t, i1, c1).compareTo(12.0));
		assertEquals(0, preco(t, i2, c1).compareTo(4.0));
		assertEquals(0, preco(t, i1, c2).compareTo(10.0));
		// Mode 2 with base's id: condition 2 of i1 becomes base price 30 + 5 = 35, while condition
		// 1 keeps the 12 from the previous call.
		bo.reajustarPreco(tabelaT, itens(), 0, conds("2"), Arrays.asList(0), new ParametrosWhere(), 2, new Decimal(5), 0, base.getAb60id(), false, false, false, false, false, false, null);
		assertEquals(0, preco(t, i1, c2).compareTo(35.0));
		assertEquals(0, preco(t, i1, c1).compareTo(12.0));
	}

	/** a fórmula de item da tabela de preço (tipo 11) roda em cada linha criada: preço mínimo de 90% do preço */
	@Test
	public void formulaDoItemDaTabela() throws Exception {
		// Reuses formula type 11 when it already exists; otherwise it is created under the
		// centralizing company.
		Ab04 tipo = RootDAO.factory.getAb04DAO().findByUniqueKey(11);
		if (tipo == null) {
			tipo = new Ab04();
			tipo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tipo.getNomeEmpCentralizadora()));
			tipo.setAb04tipo(11);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipo);
		}
		Ab041 formula = new Ab041();
		formula.setAb04(tipo);
		formula.setAb041nome("minimo" + cod);
		// Sets the minimum price to 90% of the price, rounded to two places.
		formula.setAb041textocomp("ab601.setAb601precomin(ab601.getAb601preco().multiply(new sam.types.Decimal(0.9)).round(2))");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		// Type 11 is recompiled after the new Ab041 is saved and stored in the shared formula map;
		// the lock is held on that map while it is replaced.
		synchronized (formulas) {
			formulas.put(11, ProcessoMultitec.factory.getFormulaBO().compilarFormula(11));
		}
		Ab601 linha = new Ab601();
		linha.setAb601preco(new Decimal(20));
		// Running the formula on a bare row first: 20 x 0.9 = 18.
		ProcessoMultitec.factory.getAb601BO().executarFormulaItemTabelaPreco(formula, linha);
		assertEquals(0, linha.getAb601precomin().compareTo(18.0));

		Ab60 t = tabela("F");
		// The formula is passed as the last argument, so each created row runs it: i1 priced 10
		// gets a minimum of 9.
		ProcessoMultitec.factory.getCGS0701P1BO().criarTabelaPreco(0, itens(), null, null, t, conds("1"), new Decimal(1), 2, false, formula);
		Ab601 criada = RootDAO.factory.getAb601DAO().findByUniqueKey(t.getAb60id(), i1.getAb50id(), c1.getAb31id(), new Decimal(100), new Decimal(9.99999999999999E08));
		assertEquals(0, criada.getAb601precomin().compareTo(9.0));
	}
}
