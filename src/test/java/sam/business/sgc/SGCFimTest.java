/*
 * Tests the SGC accounting close and the balance, conciliation, ledger and copy processes on
 * accounts each test creates. Entries are posted through Eb04BO.gravarLancamento, which also adds
 * them to the month's Eb02 debit and credit totals, as the saldos and Eb02 checks expect. Results
 * are read back as saved rows, a generated TXT file or the text elements of a JasperPrint. Entry
 * numbers (8801 up to 8862) and months of 2024 differ per test so the tests' entries do not
 * collide, though encerrarContabilidade deletes entries and rewrites balances up to March.
 */
package sam.business.sgc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab21;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiKeyMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sgc.Eb02;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb10;
import sam.vo.sgc.Eb101;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

/** Encerramento contábil e relatórios de saldos do SGC. */
public class SGCFimTest {

	/**
	 * Used only by the close test.
	 */
	static Ab21 banco, emprestimos;
	/**
	 * Counter behind the short account code: the first account gets 701, the next 702, and so on.
	 */
	static int reduzido;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		banco = conta("11102000009", "BANCO", 1);
		emprestimos = conta("21102000009", "EMPRESTIMOS", 2);
	}

	static Ab21 conta(String codigo, String nome, int natureza) throws Exception {
		Ab21 c = new Ab21();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setAb21codigo(codigo);
		c.setAb21nome(nome);
		c.setAb21reduzido(++reduzido + 700);
		// The auxiliary code is the first seven digits, e.g. "11102000009" gives "1110200".
		c.setAb21codaux(codigo.substring(0, 7));
		c.setAb21indnat(natureza);
		c.setAb21icc(0);
		c.setAb21ient(0);
		c.setAb21troca5g(0);
		c.setAb21bloq(0);
		c.setAb21caixa(0);
		RootDAO.factory.getAb21DAO().save(c);
		return c;
	}

	static Eb04 lancamento(int lct, Date data, Ab21 debito, Ab21 credito, String valor, String historico) throws Exception {
		Eb04 l = new Eb04();
		// Only number, date, debit, credit, value and history vary; every other field is zero or
		// null.
		l.comporEntidade(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva(), lct, data, debito, credito, 0, new Decimal(valor), historico, 0, 0, 0, null,
				null, 0, null, null, null, null, 0, null, null, 0);
		// Saving also updates the accounts' Eb02 month totals, which saldos and the Eb02 checks
		// read.
		ProcessoMultitec.factory.getEb04BO().gravarLancamento(l);
		return l;
	}

	static Date dia(int mes, int dia) {
		// Fixed to 2024; mes is 1-based and converted to the zero-based calendar month.
		return new GregorianCalendar(2024, mes - 1, dia).getTime();
	}

	/** os saldos gravados no mês/ano: "conta débito/crédito" */
	static String saldos(int ano, int mes) {
		// Reads every Eb02 row of the year and month, not only this class's accounts, so another
		// entry in the same month would change the string. Year 0 and month 0 are where the close
		// leaves the permanent opening balances.
		List<Eb02> l = RootDAO.factory.getEb02DAO().findByAnoAndMes(ano, mes);
		return l.stream().map(e -> e.getAb21().getAb21codigo().substring(0, 2) + " " + e.getEb02vlrdeb().setScale(2).toPlainString() + "/" + e.getEb02vlrcred().setScale(2).toPlainString())
				.sorted().collect(Collectors.joining("; "));
	}

	/** encerramento contábil (SGC1201): os saldos até o mês passam a saldo inicial permanente e os lançamentos até ele são excluídos */
	@Test
	public void encerrarContabilidade() throws Exception {
		lancamento(8801, dia(3, 5), banco, emprestimos, "300.00", "EMPRESTIMO");
		// March gives the bank 300 debit and 100 credit, and the loans the mirror image.
		lancamento(8802, dia(3, 20), emprestimos, banco, "100.00", "AMORTIZACAO");
		lancamento(8803, dia(4, 2), emprestimos, banco, "50.00", "AMORTIZACAO ABRIL");
		assertEquals("11 300.00/100.00; 21 100.00/300.00", saldos(2024, 3));
		// The last close was 31 December 2023 (zero-based month 11) and the close runs to 15
		// March.
		ProcessoMultitec.factory.getSGC1201BO().encerrarContabilidade(new GregorianCalendar(2023, 11, 31).getTime(), dia(3, 15));
		// March nets into the opening balances: bank 300 - 100 = 200 debit, loans 300 - 100 = 200
		// credit, and no March rows remain.
		assertEquals("11 200.00/0.00; 21 0.00/200.00", saldos(0, 0));
		assertEquals("", saldos(2024, 3));
		// The 20 March entry is gone although the date given was 15 March, so the whole month of
		// that date is closed.
		assertEquals(null, RootDAO.factory.getEb04DAO().findByUniqueKey(8802));
		// The April entry lies after the closed month and keeps its value.
		assertEquals("50.00", RootDAO.factory.getEb04DAO().findByUniqueKey(8803).getEb04valor().setScale(2).toPlainString());
		assertEquals("2", RootDAO.factory.getAb01DAO().findByUniqueKey("ATUALIZARCTAS", "SGC").getAb01conteudo());
	}

	static Eb10 grupo(String codigo, String nome, Ab21... contas) throws Exception {
		Eb10 g = new Eb10();
		g.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		g.setEb10codigo(codigo);
		g.setEb10nome(nome);
		// Level is half the code length: "07" is 1, "0701" is 2, "07010001" is 4.
		g.setEb10nv(codigo.length() / 2);
		for (Ab21 c : contas) {
			Eb101 e = new Eb101();
			e.setAb21(c);
			g.addToEb101s(e);
		}
		RootDAO.factory.getEb10DAO().save(g);
		return g;
	}

	static List<String> textos(JasperPrint print) {
		// Flattens the text elements of all pages in print order; the tests index into this list,
		// so a layout change in the report moves every position checked.
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** saldos por agrupamento (SGC1002): cada grupo soma as contas dos grupos abaixo dele; no analítico, as contas sob o último grau */
	@Test
	public void saldosPorAgrupamento() throws Exception {
		// caixa and aplicacao go in different leaf groups and fornec in none.
		Ab21 caixa = conta("11101000009", "CAIXA GERAL", 1), aplicacao = conta("11201000009", "APLICACAO", 1), fornec = conta("21101000009", "FORNECEDOR", 2);
		grupo("07", "ATIVO");
		grupo("0701", "CIRCULANTE");
		grupo("07010001", "DISPONIVEL", caixa);
		grupo("07010002", "INVESTIMENTOS", aplicacao);
		lancamento(8811, dia(6, 3), caixa, fornec, "500.00", "COMPRA A PRAZO");
		lancamento(8812, dia(6, 4), aplicacao, caixa, "120.00", "APLICACAO");
		// June leaves caixa at 500 - 120 = 380 and aplicacao at 120, so groups 07 and 0701 total
		// 500; the July entry lies after the 30 June date.
		lancamento(8813, dia(7, 1), caixa, fornec, "10.00", "JULHO");
		List<String> t = textos(ProcessoMultitec.factory.getSGC1002BO().getDadosRelatorioAcumulados("07", dia(6, 30), false, true, new HashMap<>()));
		assertEquals(List.of("07", "", "", "", "ATIVO", "", "", "500", "500", "07", "0701", "", "", "CIRCULANTE", "", "", "500", "500"), t.subList(10, 28));
		assertEquals(List.of("07", "0701", "", "07010001", "DISPONIVEL", "11101000009", "CAIXA GERAL", "380", "380"), t.subList(37, 46)); // julho fica de fora
		assertEquals(List.of("07", "0701", "", "07010002", "INVESTIMENTOS", "11201000009", "APLICACAO", "120", "120"), t.subList(t.size() - 9, t.size()));
	}

	/** balancete de verificação (SGC1004): saldo anterior, débitos, créditos e saldo atual de cada conta; o grau pai só se imprime com filho movimentado */
	@Test
	public void balancete() throws Exception {
		// The 7-digit code is a prefix of both 11-digit accounts, making it their parent level,
		// printed with zeros because its children moved.
		Ab21 grau = conta("6110100", "GRAU CINCO", 1), compensacao = conta("61101000001", "COMPENSACAO A", 1), contra = conta("61101000002", "COMPENSACAO B", 2);
		lancamento(8821, dia(8, 10), compensacao, contra, "40.00", "AGOSTO");
		lancamento(8822, dia(9, 10), compensacao, contra, "15.00", "SETEMBRO");
		// For September: compensacao starts at 40 from August, debit 15, credit 5, month 10,
		// current 50; contra shows the same with opposite signs.
		lancamento(8823, dia(9, 11), contra, compensacao, "5.00", "ESTORNO");
		List<String> t = textos(ProcessoMultitec.factory.getSGC1004BO().getDadosRelatorio(false, new ParametrosWhere("ab21codigo LIKE :c", "c", "611%"), List.of("00"), dia(9, 1), dia(9, 30),
				false, false, "SGC1004R1.jasper", false, new HashMap<>()));
		// grau1, saldo anterior, débito, crédito, saldo do mês, saldo atual, imprime
		assertEquals(List.of("6", "0", "0", "0", "0", "0", "true"), t.subList(t.indexOf("6110100") + 5, t.indexOf("6110100") + 12));
		assertEquals(List.of("6", "40", "15", "5", "10", "50", "true"), t.subList(t.indexOf("61101000001") + 5, t.indexOf("61101000001") + 12));
		assertEquals(List.of("6", "-40", "5", "15", "-10", "-50", "true"), t.subList(t.indexOf("61101000002") + 5, t.indexOf("61101000002") + 12));
	}

	static String conciliado(int lct) {
		Eb04 l = RootDAO.factory.getEb04DAO().findByUniqueKey(lct);
		// Debit flag then credit flag, e.g. "10" when only the debit side is conciliated.
		return l.getEb04concdeb() + "" + l.getEb04conccred();
	}

	/** conciliação (SGC0504): no mês da data, o lado da conta escolhida em cada lançamento; na fiscal, as contas do filtro no período */
	@Test
	public void conciliarLancamentos() throws Exception {
		Ab21 conta = conta("11103000009", "BANCO CONCILIAR", 1), outra = conta("21103000009", "CREDOR", 2);
		lancamento(8831, dia(10, 3), conta, outra, "90.00", "ENTRADA");
		lancamento(8832, dia(10, 9), outra, conta, "30.00", "SAIDA");
		lancamento(8833, dia(11, 2), conta, outra, "12.00", "NOVEMBRO");
		SGC0504BO bo = ProcessoMultitec.factory.getSGC0504BO();
		// Only October entries of the chosen account: it is on the debit side of 8831 ("10") and
		// the credit side of 8832 ("01"); the November entry stays "00".
		bo.conciliarLancamentos(true, dia(10, 20), conta.getAb21id());
		assertEquals("10 01 00", conciliado(8831) + " " + conciliado(8832) + " " + conciliado(8833));
		// Adds the filtered account's side over October and November: 8831 and 8832 become "11",
		// and 8833 gets its credit flag, "01".
		bo.conciliarLancamentosFiscal(true, dia(10, 1), dia(11, 30), new ParametrosWhere("ab21codigo = :c", "c", "21103000009"));
		assertEquals("11 11 01", conciliado(8831) + " " + conciliado(8832) + " " + conciliado(8833));
	}

	/** razão em TXT (SGC0501P3): saldo anterior à data inicial, os lançamentos do período com o saldo corrente, saldo atual; valores em centavos */
	@Test
	public void exportarRazao(@TempDir Path pasta) throws Exception {
		Ab21 conta = conta("11105000009", "BANCO RAZAO", 1), outra = conta("21105000009", "CONTRAPARTIDA", 2);
		lancamento(8840, dia(11, 20), conta, outra, "50.00", "NOVEMBRO");
		lancamento(8841, dia(12, 2), conta, outra, "100.00", "ANTES");
		lancamento(8842, dia(12, 3), outra, conta, "40.00", "ANTES CREDITO");
		lancamento(8843, dia(12, 10), outra, conta, "25.00", "PAGAMENTO");
		// Before 5 December the account holds 50 + 100 - 40 = 110; in the period it credits 25 and
		// debits 5, ending at 90.
		lancamento(8844, dia(12, 20), conta, outra, "5.00", "JUROS");
		// The name "razao" is written as RAZAO.txt; values are in cents, and the column after the
		// account code is 0 for the opening balance, 1 for each entry and 2 for the current
		// balance.
		ProcessoMultitec.factory.getSGC0501P3BO().gerarTxt(pasta.toString(), "razao", new ParametrosWhere("ab21codigo = :c", "c", "11105000009"), dia(12, 5), dia(12, 31));
		assertEquals(List.of("|||||||||||SALDO ANTERIOR|11000||11105000009|0|BANCO RAZAO|", // 50 + 100 - 40
				"|8843|10122024|21105000009|11105000009||0|||||PAGAMENTO|2500||11105000009|1|BANCO RAZAO|",
				"|8844|20122024|11105000009|21105000009||0|||||JUROS|500||11105000009|1|BANCO RAZAO|",
				"|||||||||||SALDO ATUAL|9000||11105000009|2|BANCO RAZAO|"), Files.readAllLines(pasta.resolve("RAZAO.txt")));
	}

	/** copiar lançamentos (SGC0501P1): cópias na nova data, numeradas do próximo livre, com o CI forçado; as origens levam o CI atualizado */
	@Test
	public void copiarLancamentos() throws Exception {
		Ab21 conta = conta("11106000009", "BANCO COPIA", 1), outra = conta("21106000009", "FORNECEDOR COPIA", 2);
		lancamento(8861, dia(11, 4), conta, outra, "80.00", "ALUGUEL");
		lancamento(8862, dia(11, 5), outra, conta, "20.00", "ESTORNO");
		// Read before the import: the copies are expected at prox and prox + 1, in the order of
		// map keys 1 and 2.
		int prox = RootDAO.factory.getEb04DAO().findProxNumLcto();
		MultiKeyMap dados = new MultiKeyMap("eb04, data");
		dados.put(1, RootDAO.factory.getEb04DAO().findByUniqueKey(8861), dia(11, 25));
		dados.put(2, RootDAO.factory.getEb04DAO().findByUniqueKey(8862), dia(11, 26));
		// After this call the originals carry CI 3 and the copies CI 4.
		ProcessoMultitec.factory.getSGC0501P1BO().importaLctos(dados, 3, 4, false);
		Eb04 c1 = RootDAO.factory.getEb04DAO().findByUniqueKey(prox), c2 = RootDAO.factory.getEb04DAO().findByUniqueKey(prox + 1);
		assertEquals("25/11 ALUGUEL 80.00 ci 4; 26/11 ESTORNO 20.00 ci 4", new SimpleDateFormat("dd/MM").format(c1.getEb04data()) + " " + c1.getEb04historico() + " "
				+ c1.getEb04valor().setScale(2).toPlainString() + " ci " + c1.getEb04ci() + "; " + new SimpleDateFormat("dd/MM").format(c2.getEb04data()) + " "
				+ c2.getEb04historico() + " " + c2.getEb04valor().setScale(2).toPlainString() + " ci " + c2.getEb04ci());
		assertEquals("11 21", c1.getAb21ByEb04ctadeb().getAb21codigo().substring(0, 2) + " " + c1.getAb21ByEb04ctacred().getAb21codigo().substring(0, 2));
		assertEquals("3 3", RootDAO.factory.getEb04DAO().findByUniqueKey(8861).getEb04ci() + " " + RootDAO.factory.getEb04DAO().findByUniqueKey(8862).getEb04ci());
		// November for the account: 80 original plus 80 copy debited, 20 plus 20 credited.
		assertEquals("160.00/40.00", RootDAO.factory.getEb02DAO().findByUniqueKey(conta.getAb21id(), 2024, 11).getEb02vlrdeb().setScale(2).toPlainString() + "/"
				+ RootDAO.factory.getEb02DAO().findByUniqueKey(conta.getAb21id(), 2024, 11).getEb02vlrcred().setScale(2).toPlainString());
	}
}
