package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab41;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da10;

/** Relatórios de conta corrente e tesouraria: uma conta com três lançamentos, um em aberto. */
public class SCF23BOTest {

	static Da10 conta;
	static Ab20 centro;
	static ParametrosWhere ct, cc, nada = new ParametrosWhere();
	/**
	 * The February posting of 500 falls before this period and becomes the opening balance.
	 */
	static Date d1 = Financeiro.data(2024, 3, 1), d2 = Financeiro.data(2024, 3, 31);
	static HashMap<String, Object> p = new HashMap<String, Object>();

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		conta = Financeiro.conta();
		ct = Financeiro.filtro(conta);
		centro = new Ab20();
		centro.setAa65(conta.getAa65());
		centro.setAb20codigo(String.valueOf(10000000 + SistemaTeste.unico() % 10000000));
		centro.setAb20nome("Centro da conta");
		centro.setAb20tipo(0);
		RootDAO.factory.getAb20DAO().save(centro);
		cc = ParametrosWhere.createWhere("ab20id = :c", "c", centro.getAb20id());
		// 500 and 120 are entries already reconciled. 45 is an exit left open with 25 Mar as its
		// second date. Balances: 500 + 120 = 620, then 620 - 45 = 575.
		Financeiro.lancamento(conta, Financeiro.data(2024, 2, 20), true, 500, true, Financeiro.data(2024, 2, 20), centro);
		Financeiro.lancamento(conta, Financeiro.data(2024, 3, 5), true, 120, true, Financeiro.data(2024, 3, 5), centro);
		Financeiro.lancamento(conta, Financeiro.data(2024, 3, 12), false, 45, false, Financeiro.data(2024, 3, 25), centro);
	}

	/** a sequência aparece, nessa ordem e seguida, entre os textos do relatório */
	static void contem(JasperPrint print, String... seq) {
		List<String> t = Financeiro.textos(print);
		assertTrue(Collections.indexOfSubList(t, Arrays.asList(seq)) >= 0, t.toString());
	}

	/** extrato com saldo anterior e corrente (2301); lançamentos por natureza (2302) e por centro de custo (2303) */
	@Test
	public void extratos() throws Exception {
		String c = conta.getDa10codigo();
		// Each extract row repeats the opening 500, then its movement, then the running balance.
		contem(ProcessoMultitec.factory.getSCF2301BO().getDadosRelatorio(ct, d1, d2, true, p), c, "Banco", "Tue Mar 05 00:00:00 UTC 2024", "0", "Lançamento", "0", "120",
				"500", "120", "620");
		contem(ProcessoMultitec.factory.getSCF2301BO().getDadosRelatorio(ct, d1, d2, true, p), "Lançamento", "1", "45", "500", "-45", "575");
		contem(ProcessoMultitec.factory.getSCF2302BO().getDadosRelatorio(ct, false, false, false, nada, d1, d2, 0, false, p), Financeiro.nat.getAb40codigo(), "Vendas",
				"Tue Mar 05 00:00:00 UTC 2024", "", c, "Banco", "Lançamento", "D", "120");
		contem(ProcessoMultitec.factory.getSCF2303BO().getDadosRelatorio(cc, ct, d1, d2, 0, p), centro.getAb20codigo(), "Centro da conta", c, "Banco",
				"Tue Mar 05 00:00:00 UTC 2024", "0", "Lançamento", "0", "120", "120", "D");
	}

	/** natureza por centro de custo: analítico com crédito negativo, sintético com o líquido (SCF2304BO, tela SCF2405) */
	@Test
	public void naturezasPorCentroDeCusto() throws Exception {
		String nat = Financeiro.nat.getAb40codigo(), cod = centro.getAb20codigo();
		// Analytic view: the credit shows as -45. Synthetic view below: the net 120 - 45 = 75.
		contem(ProcessoMultitec.factory.getSCF2405BO().getDadosRelatorio(cc, nada, d1, d2, true, true, p), nat, "Vendas", cod, "Centro da conta", "45",
				"Tue Mar 12 00:00:00 UTC 2024", conta.getDa10codigo(), "Banco", "Lançamento", "1", "C", "-45");
		contem(ProcessoMultitec.factory.getSCF2405BO().getDadosRelatorio(cc, nada, d1, d2, true, false, p), cod, "Centro da conta", nat, "Vendas", "75");
	}

	/** resumos do período e do ano: por natureza (2401) e por centro de custo (2403); posição das contas (2404) */
	@Test
	public void resumos() throws Exception {
		// This range must include the code of Financeiro.nat, or the summaries come out empty.
		ParametrosWhere nat = ParametrosWhere.createWhere("ab40codigo BETWEEN :ni AND :nf", new String[] { "ni", "nf" }, new Object[] { "01", "019999999" });
		// Movement 75, opening 500, closing 575.
		contem(ProcessoMultitec.factory.getSCF2401BO().getResumoGeral(nat, ct, nada, d1, d2, true, false, false, false, false, p), "TOTAL GERAL",
				Financeiro.nat.getAb40codigo(), "Vendas", "75", "500", "575", "75");
		contem(ProcessoMultitec.factory.getSCF2401BO().getResumoAnual(nat, ct, nada, 2024, true, false, false, false, false, p), "Vendas", "0", "575", "575", "0", "500",
				"75");
		String c = conta.getDa10codigo();
		contem(ProcessoMultitec.factory.getSCF2403BO().getResumoGeral(cc, ct, d1, d2, false, p, false), c, c + " Banco", centro.getAb20codigo(), "Centro da conta", "75",
				"500", "575", "75");
		contem(ProcessoMultitec.factory.getSCF2403BO().getResumoAnual(cc, ct, 2024, false, p, false), "Centro da conta", "0", "575", "575", "0", "500", "75", "0");
		// Opening 500, entries 120, exits 45, closing 575.
		contem(ProcessoMultitec.factory.getSCF2404BO().getDadosRelatorio(ct, d1, d2, p), c, "Banco", "", "S", "500", "120", "45", "575");
	}

	/** tesouraria: em aberto e resumo (2501), por tipo de documento (2502), do dia por tipo (2503), conciliação com saldo (2504) e o fluxo de caixa II (2602) */
	@Test
	public void tesouraria() throws Exception {
		String c = conta.getDa10codigo();
		contem(ProcessoMultitec.factory.getSCF2502BO().getDadosRelatorio(0, 2, Financeiro.tipo.getAb15id(), 0, 999999, ct, d1, d2, p), "DP", "Duplicata", "", "", "0",
				"0", "", "Tue Mar 05 00:00:00 UTC 2024", "Tue Mar 05 00:00:00 UTC 2024", c, "Banco", "", "", "", "120");
		// On 12 Mar the only posting is the exit of 45, which shows as -45.
		contem(ProcessoMultitec.factory.getSCF2503BO().getDadosRelatorio(conta, Financeiro.data(2024, 3, 12), p), "DP-Duplicata", "0", "45", "-45");
		// A wide range so the open item, listed under 25 Mar, is included.
		Date e1 = Financeiro.data(2000, 1, 1), e2 = Financeiro.data(2099, 1, 1);
		// saídas em aberto (2501 tipo 2) e o resumo por vencimento: a receber/recebidos/a pagar/pagos/líquido
		contem(ProcessoMultitec.factory.getSCF2501BO().getTesouraria(2, nada, 0, 999999, ct, false, nada, e1, e2, e1, e2, true, true, true, p), "DP", "Duplicata", "0",
				"Mon Mar 25 00:00:00 UTC 2024", "Tue Mar 12 00:00:00 UTC 2024", c, "Banco", "", "", "", "", "", "0", "45", "Lançamento", "N");
		// One block per date. 5 Mar: 120 received, net 120. 25 Mar: 45 to pay, net -45.
		contem(ProcessoMultitec.factory.getSCF2501BO().getTesourariaResumo(nada, 0, 999999, ct, false, nada, e1, e2, e1, e2, p), "Tue Mar 05 00:00:00 UTC 2024", "0",
				"120", "0", "0", "120", "Mon Mar 25 00:00:00 UTC 2024", "0", "0", "45", "0", "-45");
		// conciliados: saldo anterior 500 mais a entrada de 120; não conciliados: a saída de 45 sobre zero
		contem(ProcessoMultitec.factory.getSCF2504BO().getDadosRelatorio(0, ct, d1, d2, false, p), "120", "0", "Tue Mar 05 00:00:00 UTC 2024", "1", "", "", "", "D", "S",
				"500", "620");
		contem(ProcessoMultitec.factory.getSCF2504BO().getDadosRelatorio(1, ct, d1, d2, false, p), "45", "0", "Mon Mar 25 00:00:00 UTC 2024", "0", "", "", "", "C", "N",
				"0", "-45");
		// realizado é a tesouraria conciliada, tesouraria a em aberto, sobre o saldo de 500
		ParametrosWhere semDocumentos = ParametrosWhere.createWhere("da02ent = :e", "e", -1L); // o fluxo II sempre lista os documentos: aqui, nenhum
		// Two dated blocks separated by three empty texts: 500 + 120 = 620, then 620 - 45 = 575.
		contem(ProcessoMultitec.factory.getSCF2602BO().getCashFlowII(0, d1, d2, new Decimal(0), new SimpleDateFormat("dd/MM/yyyy"), false, ct, ct, nada, nada, nada,
				false, false, false, false, true, true, null, null, ct, false, semDocumentos, nada, nada, nada, false, ct, false, semDocumentos, nada, nada, false, true, p),
				"Tue Mar 05 00:00:00 UTC 2024", "0", "120", "0", "0", "500", "620", "", "", "", "Mon Mar 25 00:00:00 UTC 2024", "-45", "0", "0", "0", "500", "575");
	}

	/** fluxo de caixa I (SCFBO): saldo de 500, mais a entrada conciliada de 120, menos a tesouraria de 45 em aberto */
	@Test
	public void fluxoDeCaixa() throws Exception {
		HashMap<String, Object> m = new HashMap<String, Object>();
		ProcessoMultitec.factory.getSCF2601BO().getCashFlowI(d1, d2, new Decimal(0), true, new SimpleDateFormat("dd/MM/yyyy"), false, ct, ct, nada, nada, nada, false,
				false, false, false, true, true, false, false, null, null, false, false, false, nada, false, nada, nada, nada, nada, false, false, false, false, nada, false,
				nada, nada, nada, false, false, 0, m);
		// The report writes its balances into m; 575 = 500 + 120 - 45.
		assertEquals(0, ((Decimal) m.get("SDO_ANTERIOR")).compareTo(500.0));
		assertEquals(0, ((Decimal) m.get("SDO_ATUAL")).compareTo(575.0));
	}

	/** livro da conta corrente: saldo anterior de 500 e os lançamentos do período com o saldo corrente */
	@Test
	public void livroContaCorrente() throws Exception {
		contem(ProcessoMultitec.factory.getSCF1002BO().getDadosLivro(conta.getDa10id(), d1, d2, p), "0", "Tue Mar 05 00:00:00 UTC 2024", "Lançamento", "120", "500",
				"120", "620", "1", "Tue Mar 12 00:00:00 UTC 2024", "Lançamento", "45", "500", "-45", "575");
	}

	/** resumo por agrupamento de naturezas (2402): o grupo com o saldo anterior, o agrupamento com o movimento do período */
	@Test
	public void agrupamentos() throws Exception {
		// A two-digit group code from 10 to 99. The grouping code starts with it ("01" appended),
		// and 2402 prints the group before the grouping.
		String g = String.valueOf(10 + SistemaTeste.unico() % 90);
		Ab41 grupo = new Ab41(), agrup = new Ab41();
		for (Ab41 a : new Ab41[] { grupo, agrup }) {
			a.setAa65(conta.getAa65());
			a.setAb41codigo(a == grupo ? g : g + "01");
			a.setAb41nome(a == grupo ? "Operacionais" : "Vendas");
			RootDAO.factory.getAb41DAO().saveOrUpdate(a);
		}
		// This changes the static Financeiro.nat and persists it, so any test that runs later in
		// the same JVM sees the new grouping.
		Financeiro.nat.setAb41(agrup);
		RootDAO.factory.getAb40DAO().saveOrUpdate(Financeiro.nat);
		contem(ProcessoMultitec.factory.getSCF2402BO().getDadosRelatorioSintetico(ct, d1, d2, p), g, "Operacionais", "75", "500", "0", "0", g + "01", "Vendas", "75", "500",
				"575", "75");
		contem(ProcessoMultitec.factory.getSCF2402BO().getDadosRelatorioAnalitico(ct, d1, d2, p), g + "01", "Vendas", "", Financeiro.nat.getAb40codigo(), "Vendas", "75",
				"500", "575", "75");
	}
}
