/*
 * Builds a small chart of accounts once, posts entries through the business objects, and checks
 * the accumulated balances per month and grade, the balance sheet report, lot release and the
 * provisional lot trial balance. banco saves each account with its parent found by code prefix and
 * keeps it in the static map contas, which the helpers lancamento and acumulado use to turn codes
 * into entities. All tests share one installed database. They avoid clashing by using different
 * months (May to July, August, September to October) and, for the trial balance, accounts used
 * nowhere else. Tests that need the provisional account parameter set it themselves, so they do
 * not depend on run order.
 */
package sam.business.sgc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab21;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sgc.Eb02;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;
import sam.kernel.ControleThread;

/** Plano de contas completo: atualização dos acumulados por grau (Eb02BO, SGC0601, SGC0602) e balanço patrimonial (SGC1005). */
public class SGCBalancoTest {

	/**
	 * Account code to saved account, filled in the order of the list in banco; it is read to find
	 * parents and by every helper.
	 */
	static Map<String, Ab21> contas = new HashMap<>();
	/**
	 * Running counter for short codes; only 11-digit codes take one, so the six leaf accounts get
	 * 1 to 6 in list order.
	 */
	static int reduzido;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		for (String c : new String[] { "1;ATIVO;1", "11;CIRCULANTE;1", "111;DISPONIVEL;1", "11101;BANCOS;1", "1110100;BANCOS CONTA MOVIMENTO;1", "11101000001;BANCO A;1",
				"11101000002;BANCO B;1", "2;PASSIVO;2", "21;CIRCULANTE;2", "211;OBRIGACOES;2", "21101;EMPRESTIMOS;2", "2110100;EMPRESTIMOS BANCARIOS;2",
				"21101000001;EMPRESTIMO A;2", "11101000003;BANCO C;1", "21101000003;EMPRESTIMO C;2", "2110200;RESULTADO;2", "21102000001;RESULTADO PROVISORIO;2" }) {
			String[] p = c.split(";");
			Ab21 a = new Ab21();
			a.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			a.setAb21codigo(p[0]);
			a.setAb21nome(p[1]);
			// Example: "11101000001" is the first 11-digit code and gets 1; "1110100" has seven
			// digits and gets 0.
			a.setAb21reduzido(p[0].length() == 11 ? ++reduzido : 0);
			// Codes longer than seven digits keep their first seven, so 11101000001 gives 1110100;
			// shorter codes keep themselves.
			a.setAb21codaux(p[0].length() > 7 ? p[0].substring(0, 7) : p[0]);
			a.setAb21indnat(Integer.parseInt(p[2]));
			a.setAb21icc(0);
			a.setAb21ient(0);
			a.setAb21troca5g(0);
			a.setAb21bloq(0);
			a.setAb21caixa(0);
			// Tries ever shorter prefixes until one is already in contas, so parents must come
			// earlier in the list; for example, 2110200 finds no 211020, 21102 or 2110 and stops
			// at 211.
			for (int n = p[0].length() - 1; n > 0 && a.getAb21ByAb21ctasup() == null; n--)
				a.setAb21ByAb21ctasup(contas.get(p[0].substring(0, n)));
			RootDAO.factory.getAb21DAO().save(a);
			contas.put(p[0], a);
		}
	}

	/**
	 * Posts one entry of the given number and value, debiting and crediting the accounts found in
	 * contas, through Eb04BO so that the usual posting rules run.
	 */
	static void lancamento(int lct, Date data, String debito, String credito, String valor) throws Exception {
		Eb04 l = new Eb04();
		l.comporEntidade(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva(), lct, data, contas.get(debito), contas.get(credito), 0, new Decimal(valor), "LCT " + lct, 0, 0, 0,
				null, null, 0, null, null, null, null, 0, null, null, 0);
		ProcessoMultitec.factory.getEb04BO().gravarLancamento(l);
	}

	/** atualizar contas (Eb02BO) leva os saldos das contas de último grau aos graus acima; o balanço (SGC1005) os lista, o passivo com o sinal trocado */
	@Test
	public void atualizarEBalanco() throws Exception {
		// May: bank A +1000 from loan A, then 300 from bank A to bank B; June: 200 from bank A to
		// loan A. Assets end May at 700 + 300 = 1000 and June at 500 + 300 = 800.
		Date maio = new GregorianCalendar(2024, 4, 10).getTime(), junho = new GregorianCalendar(2024, 5, 10).getTime();
		lancamento(7701, maio, "11101000001", "21101000001", "1000.00");
		lancamento(7702, maio, "11101000002", "11101000001", "300.00");
		lancamento(7703, junho, "21101000001", "11101000001", "200.00");
		// Runs the update for the list with one grade-5 entry; the test below shows that an empty
		// list is refused.
		ProcessoMultitec.factory.getEb02BO().atualizaAcumuladoContabil("21102000001", List.of("00"), null, false);
		// After a successful update the ATUALIZARCTAS parameter is back to "0".
		assertEquals("0", RootDAO.factory.getAb01DAO().findByUniqueKey("ATUALIZARCTAS", "SGC").getAb01conteudo());
		List<String> t = SGCFimTest.textos(ProcessoMultitec.factory.getSGC1005BO().getDadosRelatorioBalancoPatrimonialAcumulados("1", "2999999", new GregorianCalendar(2024, 4, 31).getTime(),
				new GregorianCalendar(2024, 5, 30).getTime(), true, new HashMap<>()));
		// grau1..grau5, nome, saldo em maio, saldo em junho
		assertEquals(List.of("1", "", "", "", "", "ATIVO", "1000", "800"), t.subList(9, 17));
		// The liability side is credit-natured, yet it is listed as 1000 and 800, the same sign as
		// the assets.
		assertEquals(List.of("1", "11", "111", "11101", "1110100", "BANCOS CONTA MOVIMENTO", "1000", "800", "2", "", "", "", "", "PASSIVO", "1000", "800"), t.subList(41, 57));
		assertEquals(List.of("2", "21", "211", "21101", "2110100", "EMPRESTIMOS BANCARIOS", "1000", "800"), t.subList(81, 89));
		String termo = t.get(t.size() - 1); // o valor em número segue a língua da máquina
		assertEquals("RECONHECEMOS A EXATIDÃO DO PRESENTE BALANÇO PATRIMONIAL TOTALIZANDO O ATIVO E O PASSIVO A IMPORTÂNCIA SUPRA DE R$ (mil reais).",
				termo.replaceAll("R\\$ [0-9.,]+ ", "R\\$ "));
		// atualizar acumulados (SGC0601) com a conta provisória dos parâmetros: julho chega aos graus acima
		ProcessoMultitec.factory.getAb01BO().atualizarParametro("CTAPROVISORIA", "SGC", "21102000001");
		ProcessoMultitec.factory.getAb01BO().atualizarParametro("PROCESSARDRE", "SGC", "0");
		lancamento(7704, new GregorianCalendar(2024, 6, 5).getTime(), "11101000002", "21101000001", "70.00");
		// The July entry alone leaves no July total on grade 1 until SGC0601 runs.
		assertEquals(null, acumulado("1", 7));
		ProcessoMultitec.factory.getSGC0601BO().atualizaAcumulados(List.of("00"));
		assertEquals("00", RootDAO.factory.getAb01DAO().findOneStringByCcp("GRAU5ATUAL", "SGC"));
		// Format is debit/credit: the 70 debit to bank B reaches asset account 1, and the 70
		// credit to loan A reaches liability account 2.
		assertEquals("70.00/0.00 0.00/70.00", acumulado("1", 7) + " " + acumulado("2", 7));
		// recompor acumulados (SGC0602): refaz os saldos a partir dos lançamentos e devolve a data do último encerramento
		RootDAO.factory.getEb02DAO().deleteRecomposicao();
		// With the totals wiped, even the leaf account has no May record.
		assertEquals(null, acumulado("11101000001", 5));
		ProcessoMultitec.factory.getSGC0602BO().recomporAcumulados();
		// Rebuilt May totals: bank A debit 1000 and credit 300; account 1 debit 1000 + 300 = 1300
		// and credit 300 from the transfer; account 2 credit 1000.
		assertEquals("1000.00/300.00 1300.00/300.00 0.00/1000.00", acumulado("11101000001", 5) + " " + acumulado("1", 5) + " " + acumulado("2", 5));
		assertEquals("70.00/0.00", acumulado("1", 7));
		assertEquals("01/01/2000", new SimpleDateFormat("dd/MM/yyyy").format(RootDAO.factory.getAb01DAO().findOneDateByCcp("DATAULTEXENC", "SGC")));
	}

	/** atualizar sem nenhuma conta de 5º grau dá a mensagem de validação */
	@Test
	public void atualizarSemContas() {
		// An empty list of grade-5 accounts fails before any work is done.
		ValidacaoCadastroException e = assertThrows(ValidacaoCadastroException.class,
				() -> ProcessoMultitec.factory.getEb02BO().atualizaAcumuladoContabil("21102000001", List.of(), null, false));
		assertEquals("Necessário informar pelo menos uma conta de 5º grau para ser atualizada.", e.getMessage());
	}

	/**
	 * Returns that account's stored totals for the month of 2024 as "debit/credit" with two
	 * decimals, or null when no record exists.
	 */
	static String acumulado(String conta, int mes) {
		Eb02 a = RootDAO.factory.getEb02DAO().findByUniqueKey(contas.get(conta).getAb21id(), 2024, mes);
		return a == null ? null : a.getEb02vlrdeb().setScale(2).toPlainString() + "/" + a.getEb02vlrcred().setScale(2).toPlainString();
	}

	/** liberar lotes (SGC0301P3): os lançamentos do lote passam a lançamentos numerados do próximo livre, os acumulados sobem os graus e o lote sai */
	@Test
	public void liberarLote() throws Exception {
		// Set again here so that this test does not depend on atualizarEBalanco having run first.
		ProcessoMultitec.factory.getAb01BO().atualizarParametro("CTAPROVISORIA", "SGC", "21102000001");
		ProcessoMultitec.factory.getAb01BO().atualizarParametro("PROCESSARDRE", "SGC", "0");
		Date agosto = new GregorianCalendar(2024, 7, 12).getTime();
		Eb07 lote = new Eb07();
		lote.comporEntidade(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva(), "LIB08", agosto, new Decimal("65.00"), 1, 0, new Date(), "TESTE",
				VariaveisDoSistemaVO.getInstance().getUsuarioLogado(), null, 0);
		new Eb071().comporEntidade(lote, 1, null, agosto, contas.get("11101000001"), contas.get("21101000001"), 0, new Decimal("45.00"), "TARIFA", 0, null, null, 0, null, null, null, null);
		new Eb071().comporEntidade(lote, 2, null, agosto, contas.get("11101000002"), contas.get("11101000001"), 0, new Decimal("20.00"), "TRANSFERENCIA", 0, null, null, 0, null, null, null, null);
		ProcessoMultitec.factory.getEb07BO().gravarLoteContabil(lote, false);
		// Read before release; the two lot lines are expected to become entries prox and prox + 1,
		// in line order.
		int prox = RootDAO.factory.getEb04DAO().findProxNumLcto();
		// Progress handler that never cancels and ignores every message.
		ProcessoMultitec.factory.getSGC0301P3BO().liberaLotes(new Long[] { lote.getEb07id() }, new ControleThread() {
			public boolean isCancelado() { return false; }
			public void setMensagem(String mensagem) {}
			public void setVisible(boolean acao) {}
			public void setTitulo(String titulo) {}
			public void dispose() {}
			public ControleThread getControleThread() { return this; }
		});
		Eb04 l1 = RootDAO.factory.getEb04DAO().findByUniqueKey(prox), l2 = RootDAO.factory.getEb04DAO().findByUniqueKey(prox + 1);
		assertEquals("TARIFA 45.00 LIB08; TRANSFERENCIA 20.00 LIB08", l1.getEb04historico() + " " + l1.getEb04valor().setScale(2).toPlainString() + " " + l1.getEb04lote() + "; "
				+ l2.getEb04historico() + " " + l2.getEb04valor().setScale(2).toPlainString() + " " + l2.getEb04lote());
		// August: debits 45 to bank A and 20 to bank B give 65 on account 1, and the 20 credit to
		// bank A stays there; account 2 has the 45 credit to loan A.
		assertEquals("65.00/20.00 0.00/45.00", acumulado("1", 8) + " " + acumulado("2", 8));
		// Once released, the lot can no longer be found by its code.
		assertEquals(null, RootDAO.factory.getEb07DAO().findByUniqueKey("LIB08"));
		assertEquals("00", RootDAO.factory.getAb01DAO().findOneStringByCcp("GRAU5ATUAL", "SGC"));
	}

	/** balancete provisório do lote (SGC0301L2): saldo anterior ao mês, débitos e créditos do lote e do mês, saldo atual de cada conta do lote */
	@Test
	public void balanceteDoLote() throws Exception {
		Date outubro = new GregorianCalendar(2024, 9, 8).getTime();
		// Bank C has 500 in September, before the month of the lot, and another 7 in October, the
		// month of the lot.
		lancamento(7711, new GregorianCalendar(2024, 8, 3).getTime(), "11101000003", "21101000003", "500.00");
		lancamento(7712, outubro, "11101000003", "21101000003", "7.00");
		Eb07 lote = new Eb07();
		lote.comporEntidade(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva(), "PRV10", outubro, new Decimal("130.00"), 1, 0, new Date(), "TESTE",
				VariaveisDoSistemaVO.getInstance().getUsuarioLogado(), null, 0);
		new Eb071().comporEntidade(lote, 1, null, outubro, contas.get("21101000003"), contas.get("11101000003"), 0, new Decimal("100.00"), "PAGAMENTO", 0, null, null, 0, null, null, null, null);
		new Eb071().comporEntidade(lote, 2, null, outubro, contas.get("21101000003"), contas.get("11101000003"), 0, new Decimal("30.00"), "JUROS", 0, null, null, 0, null, null, null, null);
		ProcessoMultitec.factory.getEb07BO().gravarLoteContabil(lote, false);
		// Bank C row: debit 7 from October's entry, credit 130 from the lot (100 + 30), previous
		// balance 500, current 500 + 7 - 130 = 377; t.get(10) is skipped.
		List<String> t = SGCFimTest.textos(ProcessoMultitec.factory.getSGC0301L2BO().getDadosRelatorio(10, 2024, new Long[] { lote.getEb07id() }, new HashMap<>()));
		// conta, nome, reduzido, débito, crédito, saldo anterior, saldo atual
		assertEquals(List.of("11101000003", "BANCO C", "7", "130", "500", "377"), List.of(t.get(8), t.get(9), t.get(11), t.get(12), t.get(13), t.get(14)));
		// Loan C mirrors it with debit and credit swapped and negative balances: -500 + 130 - 7 =
		// -377.
		assertEquals(List.of("21101000003", "EMPRESTIMO C", "130", "7", "-500", "-377"), List.of(t.get(15), t.get(16), t.get(18), t.get(19), t.get(20), t.get(21)));
	}
}
