/*
 * Tests the IN86 export and provides the `conta` and `lancamento` helpers, which the FCONT and
 * MANAD tests also call. The single test creates a three-account plan, three journal entries and
 * two operation natures, then exports. The assertions check the fixed-width lines of the entries,
 * plan and nature files. After the class, the test system is re-installed and ADMIN logs in on
 * company 01 again.
 */
package sam.business.sgt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab19;
import cadastro.Ab21;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sgc.Eb04;

/** Arquivos da IN86: lançamentos contábeis (uma linha a débito e outra a crédito), plano de contas e naturezas de operação. */
public class SGT3501BOTest {

	@TempDir
	File dir;

	static int reduzido;

	@AfterAll
	static void recarregarEmpresa() throws Exception {
		SistemaTeste.instalar().login("ADMIN", "admin", "01");
	}

	/**
	 * Creates an account for the active company with the given reduced code and parent; a null
	 * parent makes it a root account, shown as S in the plan file. The flags are fixed at zero and
	 * the nature at 1. The date part of `ab21du` is what opens each plan line.
	 */
	static Ab21 conta(String codigo, String nome, int red, Ab21 sup) throws Exception {
		Ab21 c = new Ab21();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setAb21codigo(codigo);
		c.setAb21nome(nome);
		c.setAb21reduzido(red);
		c.setAb21ByAb21ctasup(sup);
		c.setAb21indnat(1);
		c.setAb21icc(0);
		c.setAb21ient(0);
		c.setAb21troca5g(0);
		c.setAb21bloq(0);
		c.setAb21caixa(0);
		c.setAb21du("05032024;ADMIN"); // data e usuário da última alteração, como a tela grava
		RootDAO.factory.getAb21DAO().save(c);
		return c;
	}

	/**
	 * Builds the entry through `comporEntidade` with lot L1 and saves it through `Eb04BO` rather
	 * than the DAO. The entry number `lct` reappears in the exports, for example 7 as
	 * 000000000007.
	 */
	static void lancamento(int lct, Date data, Ab21 deb, Ab21 cred, String valor, String historico) throws Exception {
		Eb04 l = new Eb04();
		l.comporEntidade(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva(), lct, data, deb, cred, 0, new Decimal(valor), historico, 0, 0, 0, null, null, 0, null,
				null, null, null, 0, "L1", null, 0);
		ProcessoMultitec.factory.getEb04BO().gravarLancamento(l);
	}

	@Test
	public void lancamentosPlanoENaturezas() throws Exception {
		SistemaTeste.instalar();
		Ab21 ativo = conta("1", "ATIVO", 0, null);
		Ab21 caixa = conta("11101", "CAIXA", 1, ativo);
		Ab21 banco = conta("11102", "BANCO", 2, ativo);
		lancamento(7, new GregorianCalendar(2024, 2, 10).getTime(), caixa, banco, "150.50", "SAQUE\nDO DIA");
		lancamento(8, new GregorianCalendar(2024, 3, 30).getTime(), banco, caixa, "20", "DEPOSITO");
		// Dated after April, so it falls outside the widened period. That leaves four lines: two
		// entries, each written once per side.
		lancamento(9, new GregorianCalendar(2024, 4, 1).getTime(), banco, caixa, "99", "FORA DO PERIODO");
		// Natures are group-17 codes. The expected file lists 1102 before 5102, which is not the
		// order in which they were created.
		for (String[] n : new String[][] { { "5102", "VENDA" }, { "1102", "COMPRA" } }) {
			Ab19 ab19 = new Ab19();
			ab19.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(ab19.getNomeEmpCentralizadora()));
			ab19.setAb19grupo(17);
			ab19.setAb19codigo(n[0]);
			ab19.setAb19descr(n[1]);
			ab19.setAb19du("06032024;ADMIN");
			RootDAO.factory.getAb19DAO().save(ab19);
		}
		// período de 15/03 a 15/04: vai do primeiro dia de março ao último de abril
		ProcessoMultitec.factory.getSGT3501BO().gerarIn86(dir.getPath(), new GregorianCalendar(2024, 2, 15).getTime(),
				new GregorianCalendar(2024, 3, 15).getTime(), true, false, false, false, false, false, false, false, false, false, false, true, true, false);
		// lançamento: data, conta, 28 brancos, contrapartida, valor em centavos (17), D/C, lote (12), número (12), histórico sem quebras (500)
		List<String> l = Files.readAllLines(new File(dir, "IN86_LctosContabeis.txt").toPath());
		assertEquals(4, l.size());
		String branco = " ".repeat(28);
		// 150.50 is written in cents padded to 17 digits, as 00000000000015050, followed by D for
		// the debit side.
		assertEquals("10032024" + String.format("%-28s", "11101") + branco + String.format("%-28s", "11102") + "00000000000015050D" + String.format("%-12s", "L1")
				+ "000000000007" + String.format("%-500s", "SAQUEDO DIA"), l.get(0));
		assertEquals("10032024" + String.format("%-28s", "11102") + branco + String.format("%-28s", "11101") + "00000000000015050C", l.get(1).substring(0, 110));
		assertEquals("30042024" + String.format("%-28s", "11102") + branco + String.format("%-28s", "11101") + "00000000000002000D", l.get(2).substring(0, 110));
		// The fourth line is the credit side of the April entry, and its D/C flag sits right after
		// the 17-digit value.
		assertEquals("C", l.get(3).substring(109, 110));
		// plano: data da alteração, conta (28), S/A, superior (28), nome (45)
		assertEquals(List.of("05032024" + String.format("%-28s", "1") + "S" + " ".repeat(28) + String.format("%-45s", "ATIVO"),
				"05032024" + String.format("%-28s", "11101") + "A" + String.format("%-28s", "1") + String.format("%-45s", "CAIXA"),
				"05032024" + String.format("%-28s", "11102") + "A" + String.format("%-28s", "1") + String.format("%-45s", "BANCO")),
				Files.readAllLines(new File(dir, "IN86_PlanoContas.txt").toPath()));
		assertEquals(List.of("06032024" + "1102  " + String.format("%-45s", "COMPRA"), "06032024" + "5102  " + String.format("%-45s", "VENDA")),
				Files.readAllLines(new File(dir, "IN86_Natureza.txt").toPath()));
	}
}
