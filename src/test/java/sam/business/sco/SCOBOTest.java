/*
 * Integration tests for budgets per cost center, the mode set by TIPOORCAMENTO 0. The @BeforeAll
 * method builds a center with an approved budget of 1000 from January to June 2024. It then adds a
 * financial entry of 100 on 5 March and a payable document of 50, both tied to that center. These
 * feed the funds test and the report tests. Other tests make their own centers to cover approval,
 * changes, replication and deletion. The nature-based test switches TIPOORCAMENTO to 1 and always
 * restores 0 in a finally block.
 */
package sam.business.sco;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab49;
import sam.business.scf.Financeiro;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da02;
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd011;

/** Orçamentos por centro de custo (TIPOORCAMENTO 0): aprovação, alteração, réplica, exclusão e verbas. */
public class SCOBOTest {

	static Ab20 orcado;
	static Dd01 verba;

	/** um centro com orçamento aprovado de 1000, um lançamento de 100 e um documento a pagar de 50 */
	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		orcado = centro();
		verba = orcamento(orcado, 1000);
		ProcessoMultitec.factory.getSCO0102BO().aprovarOrcamento(Arrays.asList(verba), data(1, 2), null);
		// A 100 entry on 5 March; the budget reports count it as realized.
		Financeiro.lancamento(Financeiro.conta(), data(3, 5), false, 100, true, data(3, 5), orcado);
		// The code is marked with sco = 1 before the document uses it.
		Ab49 compra = Financeiro.codigo("PO" + SistemaTeste.unico() % 1000, 1);
		compra.setAb49sco(1);
		RootDAO.factory.getAb49DAO().saveOrUpdate(compra);
		// A 50 document for an entity, dated 1 March and due 10 April. The monthly report shows it
		// as committed in April.
		Da02 d = Financeiro.novoDocumento(Financeiro.entidade("Fornecedor orçado"), 1, 501, "1", data(3, 1), data(4, 10), 50, null, orcado);
		d.setAb49(compra);
		ProcessoMultitec.factory.getDa02BO().gravaDocumentoFinanceiro(d);
	}

	static Ab20 centro() throws Exception {
		Ab20 cc = new Ab20();
		cc.setAa65(Financeiro.cc.getAa65());
		// An 8-digit code, unique per run, so every test can create fresh centers.
		cc.setAb20codigo(String.valueOf(10000000 + SistemaTeste.unico() % 10000000));
		cc.setAb20nome("Centro");
		cc.setAb20tipo(0);
		cc.setAb20sco(0);
		RootDAO.factory.getAb20DAO().save(cc);
		return cc;
	}

	/**
	 * Months here are 1-based: the 5 March entry appears under "03/2024" in the monthly report.
	 */
	static Date data(int mes, int dia) {
		return Financeiro.data(2024, mes, dia);
	}

	static Dd01 orcamento(Ab20 cc, double valor) throws Exception {
		Dd01 o = new Dd01();
		o.setAa65(cc.getAa65());
		o.setAb20(cc);
		o.setDd01dti(data(1, 1));
		o.setDd01dtf(data(6, 30));
		o.setDd01valor(new Decimal(valor));
		o.setDd01aprov(0);
		ProcessoMultitec.factory.getDd01BO().gravarOrcamento(o);
		// Returns the stored copy, so callers get the id and any values filled in by the save.
		return RootDAO.factory.getDd01DAO().get(o.getDd01id());
	}

	static Dd01 ler(Dd01 o) throws Exception {
		return RootDAO.factory.getDd01DAO().get(o.getDd01id());
	}

	/** aprovado, o orçamento guarda o histórico; depois só muda por acréscimo de valor ou prorrogação */
	@Test
	public void aprovarEAlterar() throws Exception {
		Dd01 a = orcamento(centro(), 1000), b = orcamento(centro(), 500);
		ProcessoMultitec.factory.getSCO0102BO().aprovarOrcamento(Arrays.asList(a, b), data(1, 2), "Aprovado");
		a = ler(a);
		assertEquals(1, a.getDd01aprov());
		assertEquals(1, ler(b).getDd01aprov());
		// Approval records a history entry holding the original 1000.
		assertEquals(0, a.getDd012s().iterator().next().getDd012valor().compareTo(1000.0));
		SCO0201BO bo = ProcessoMultitec.factory.getSCO0201BO();
		// A value increase of 200 raises 1000 to 1200. The date change below re-reads first so it
		// works on the updated record.
		bo.alterarValorOrcamentoByCC(a, "Reforço", new Decimal(200));
		bo.alterarDataFinalOrcamentoByCC(ler(a), null, data(7, 31));
		a = ler(a);
		assertEquals(0, a.getDd01valor().compareTo(1200.0));
		assertEquals(data(7, 31), a.getDd01dtf());
		// Three history entries after the approval, the value change and the end-date change.
		assertEquals(3, a.getDd012s().size());
	}

	/** réplica dos orçamentos que começam na data para o novo período; exclusão dos replicados */
	@Test
	public void replicarEExcluir() throws Exception {
		Ab20 x = centro(), y = centro();
		orcamento(x, 300);
		orcamento(y, 400);
		ParametrosWhere os2 = ParametrosWhere.createWhere("ab20id IN (:x, :y)", new String[] { "x", "y" }, new Object[] { x.getAb20id(), y.getAb20id() });
		// Copies the budgets that start on 1 January for the two filtered centers into 1 July–31
		// December. A factor of 1 keeps the values, so 300 stays 300.
		ProcessoMultitec.factory.getSCO0101P1BO().replicarOrcamentos(data(1, 1), os2, data(7, 1), data(12, 31), new Decimal(1));
		List<Dd01> novos = RootDAO.factory.getDd01DAO().findOrcamentoByDtInicioAndCCusto(data(7, 1), os2);
		assertEquals(2, novos.size());
		assertEquals(0, novos.stream().filter(o -> o.getAb20().getAb20id().equals(x.getAb20id())).findFirst().get().getDd01valor().compareTo(300.0));
		ProcessoMultitec.factory.getSCO0401BO().excluirOrcamentos(novos);
		assertEquals(0, RootDAO.factory.getDd01DAO().findOrcamentoByDtInicioAndCCusto(data(7, 1), os2).size());
	}

	/** verba do centro: realizado pelos lançamentos, empenhado pelos documentos a pagar em aberto */
	@Test
	public void verbasDoCentroDeCusto() throws Exception {
		// The asserted figures give 1000 − 100 realized − 50 committed = 850, and the available
		// 860 is that plus the 10 passed here.
		MultiMap verba = ProcessoMultitec.factory.getSCOBO().obterVerbasOrcamentariaByCCusto(SCOBOTest.verba.getDd01id(), new Decimal(10));
		assertEquals(0, verba.getValorDecimal(0, "valorVerba").compareTo(1000.0));
		assertEquals(0, verba.getValorDecimal(0, "valorRealizado").compareTo(100.0));
		assertEquals(0, verba.getValorDecimal(0, "valorEmpenhado").compareTo(50.0));
		assertEquals(0, verba.getValorDecimal(0, "valorDisponivel").compareTo(860.0));
	}

	/** relatórios do orçamento do centro: orçado, realizado e empenhado */
	@Test
	public void relatorios() throws Exception {
		ParametrosWhere este = ParametrosWhere.createWhere("ab20id = :c", "c", orcado.getAb20id()), nada = new ParametrosWhere();
		HashMap<String, Object> p = new HashMap<String, Object>();
		Date ini = data(1, 1), fim = data(6, 30);
		List<String> t = Financeiro.textos(ProcessoMultitec.factory.getSCO0101L1BO().getDadosByCCusto(ini, fim, este, p));
		// The center's code and name sit sixth and fifth from the end of the text, just before the
		// last two values.
		assertEquals(Arrays.asList(orcado.getAb20codigo(), "Centro"), t.subList(t.size() - 6, t.size() - 4));
		assertEquals(Arrays.asList("1000", "1"), fim(t, 2)); // valor, aprovado
		t = Financeiro.textos(ProcessoMultitec.factory.getSCO1001BO().getDadosRelatorio(ini, fim, este, nada, 0, p));
		assertEquals(orcado.getAb20codigo(), t.get(t.size() - 4));
		// principal, ajustes, orçado, empenhado, realizado, saldo principal, disponível, %
		t = Financeiro.textos(ProcessoMultitec.factory.getSCO1002BO().getDadosRelatorio(ini, fim, este, nada, 0, p));
		// The percentage is 850 / 1000 × 100 = 85.
		assertEquals(Arrays.asList("1000", "0", "1000", "50", "100", "850", "850", "85"), fim(t, 8));
		// orçado, ajustes, realizado, empenhado, saldo principal, saldo final, total orçado, total saldo
		t = Financeiro.textos(ProcessoMultitec.factory.getSCO1004BO().getDadosRelatorio(ini, fim, este, nada, 0, false, p));
		assertEquals(Arrays.asList("1000", "0", "100", "50", "850", "850", "1000", "850"), fim(t, 8));
		// por mês: orçado, realizado, empenhado, total
		t = Financeiro.textos(ProcessoMultitec.factory.getSCO1005BO().getDadosRelatorio(ini, fim, ini, fim, este, nada, 0, p));
		// March carries the 100 realized and April the 50 committed. An empty string marks a value
		// that is absent for that month.
		int mar = t.indexOf("03/2024"), abr = t.indexOf("04/2024");
		assertEquals(Arrays.asList("1000", "100", "", "100"), t.subList(mar + 1, mar + 5));
		assertEquals(Arrays.asList("1000", "", "50", "50"), t.subList(abr + 1, abr + 5));
	}

	/**
	 * Returns a view of the last n texts; it throws if the list has fewer than n.
	 */
	static List<String> fim(List<String> t, int n) {
		return t.subList(t.size() - n, t.size());
	}

	/** orçamento por centro de custo e natureza (TIPOORCAMENTO 1): relatórios por natureza (1003, 1004) e as verbas da natureza */
	@Test
	public void porNatureza() throws Exception {
		ProcessoMultitec.factory.getAb01BO().atualizarParametro("TIPOORCAMENTO", "SCO", "1");
		try {
			porNaturezaComTipo1();
		} finally {
			// Restoring 0 even on failure keeps the other tests in this class under per-center
			// budgets.
			ProcessoMultitec.factory.getAb01BO().atualizarParametro("TIPOORCAMENTO", "SCO", "0");
		}
	}

	private void porNaturezaComTipo1() throws Exception {
		Ab20 cc = centro();
		Dd01 o = new Dd01();
		o.setAa65(cc.getAa65());
		o.setAb20(cc);
		o.setDd01dti(data(1, 1));
		o.setDd01dtf(data(6, 30));
		o.setDd01valor(new Decimal(400));
		o.setDd01aprov(0);
		// A single nature line carries the whole 400, so the nature-level figures equal the
		// center's.
		Dd011 n = new Dd011();
		n.setDd01(o);
		n.setAb40(Financeiro.nat);
		n.setDd011valor(new Decimal(400));
		o.addToDd011s(n);
		ProcessoMultitec.factory.getDd01BO().gravarOrcamento(o);
		ProcessoMultitec.factory.getSCO0102BO().aprovarOrcamento(Arrays.asList(ler(o)), data(1, 2), null);
		// A 30 entry on 6 March, realized against this center.
		Financeiro.lancamento(Financeiro.conta(), data(3, 6), false, 30, true, data(3, 6), cc);
		ParametrosWhere este = ParametrosWhere.createWhere("ab20id = :c", "c", cc.getAb20id()), nada = new ParametrosWhere();
		HashMap<String, Object> p = new HashMap<String, Object>();
		String nat = Financeiro.nat.getAb40codigo();
		// principal, ajustes, orçado, empenhado, realizado, saldo principal, disponível, %
		assertEquals(Arrays.asList(nat, "Vendas", "400", "0", "400", "0", "30", "370", "370", "92.5"),
				fim(Financeiro.textos(ProcessoMultitec.factory.getSCO1003BO().getDadosRelatorio(data(1, 1), data(6, 30), este, nada, 1, p)), 10));
		// orçado, ajustes, realizado, empenhado, saldo principal, saldo final, total orçado, total saldo
		assertEquals(Arrays.asList("400", "0", "30", "0", "370", "370", "400", "370"),
				fim(Financeiro.textos(ProcessoMultitec.factory.getSCO1004BO().getDadosRelatorio(data(1, 1), data(6, 30), este, nada, 1, false, p)), 8));
		MultiMap v = ProcessoMultitec.factory.getSCOBO().obterVerbasOrcamentariaByCCustoAndNatureza(ler(o), Financeiro.nat, null);
		assertEquals(0, v.getValorDecimal(0, "valorRealizado").compareTo(30.0));
		assertEquals(0, v.getValorDecimal(0, "valorDisponivel").compareTo(370.0));
	}
}
