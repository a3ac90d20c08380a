/*
 * Installs the financial base once, then runs business objects from the SCF05xx family against
 * entities, accounts and documents that each test creates. Entities come from the local entidade
 * helper, which sets the last sale date, ab80di and cli=1, and are re-read from the DAO with ler
 * after each call. The blocking-date test changes settings shared by the whole base and puts them
 * back in a finally block.
 */
package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.scf.Da10;

/** Utilitários do financeiro: entidades pela última venda, eliminação de lançamentos até uma data. */
public class SCF05BOTest {

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
	}

	static Ab80 entidade(Date ultimaVenda) throws Exception {
		Ab80 e = new Ab80();
		e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// The modulo limits the suffix to eight digits, so the code is at most nine characters
		// long.
		e.setAb80codigo("E" + SistemaTeste.unico() % 100000000);
		e.setAb80cuvda(ultimaVenda);
		// ab80di starts set, so the mode-0 call in reativarEDesmarcarSemFiltro has a value to
		// clear.
		e.setAb80di(new Date());
		e.setAb80cli(1);
		RootDAO.factory.getAb80DAO().save(e);
		return e;
	}

	static Ab80 ler(Ab80 e) throws Exception {
		return RootDAO.factory.getAb80DAO().get(e.getAb80id());
	}

	/** sem filtro de entidades o reativar e o desmarcar valem para todas */
	@Test
	public void reativarEDesmarcarSemFiltro() throws Exception {
		Ab80 a = entidade(Financeiro.data(2024, 1, 10)), b = entidade(Financeiro.data(2024, 3, 10));
		SCF0503BO bo = ProcessoMultitec.factory.getSCF0503BO();
		// Mode 0 with an empty where clears ab80di for every entity, including both new ones.
		bo.atualizarInativacaoOrCaracterizacaoEntidades(0, 0, new ParametrosWhere(), Financeiro.data(2024, 2, 1));
		assertNull(ler(a).getAb80di());
		assertNull(ler(b).getAb80di());
		// descaracterizar como cliente quem não compra desde 01/02, só entre as duas
		ParametrosWhere duas = ParametrosWhere.createWhere("ab80id IN (:a, :b)", new String[] { "a", "b" }, new Object[] { a.getAb80id(), b.getAb80id() });
		// Mode 3 with the cutoff: entity a, whose last sale comes before the cutoff, loses cli;
		// entity b, whose last sale comes after it, keeps cli=1. Mode 2 below then sets cli back
		// to 1.
		bo.atualizarInativacaoOrCaracterizacaoEntidades(3, 0, duas, Financeiro.data(2024, 2, 1));
		assertEquals(0, ler(a).getAb80cli());
		assertEquals(1, ler(b).getAb80cli());
		bo.atualizarInativacaoOrCaracterizacaoEntidades(2, 0, new ParametrosWhere(), Financeiro.data(2024, 2, 1));
		assertEquals(1, ler(a).getAb80cli());
	}

	/** o saldo até o corte passa para o registro de saldo inicial, criado se faltar */
	@Test
	public void eliminarLancamentosGuardaOSaldo() throws Exception {
		Da10 c = Financeiro.conta();
		// Entries of 100 and 5 on opposite sides before the cutoff, and 7 after it.
		Financeiro.lancamento(c, Financeiro.data(2001, 1, 10), true, 100, true, Financeiro.data(2001, 1, 10));
		Financeiro.lancamento(c, Financeiro.data(2001, 1, 20), false, 5, true, Financeiro.data(2001, 1, 20));
		Financeiro.lancamento(c, Financeiro.data(2001, 2, 5), true, 7, true, Financeiro.data(2001, 2, 5));
		// The cutoff removes the two earlier entries and folds them into the (0, 0) balance record
		// as 100 − 5 = 95. The account total is then 95 + 7 = 102, and only the later entry is
		// still found as realized.
		ProcessoMultitec.factory.getSCF0506BO().excluirDocumentosLancamentos(Financeiro.data(2001, 1, 31));
		assertEquals(0, RootDAO.factory.getDa101DAO().findByUniqueKey(c.getDa10id(), 0, 0).getDa101vlrdeb().compareTo(95.0));
		assertEquals(0, RootDAO.factory.getDa101DAO().findSaldoConta(c.getDa10id()).compareTo(102.0));
		assertEquals(1, RootDAO.factory.getDa11DAO().findLctosRealizado(Financeiro.data(2001, 1, 1), Financeiro.data(2001, 12, 31), 2, Financeiro.filtro(c)).size());
	}

	/** novas datas de bloqueio: documentos (SCF0108) e lançamentos (SCF0602) até elas são recusados */
	@Test
	public void datasDeBloqueio() throws Exception {
		Date bloqueio = Financeiro.data(2000, 6, 30), antes = Financeiro.data(2000, 5, 2), instalada = Financeiro.data(2000, 1, 1);
		try {
			// Both blocking dates are set; anything created with an earlier date must fail with
			// the messages asserted below.
			ProcessoMultitec.factory.getSCF0108BO().alterarDataBloqueio(bloqueio);
			ProcessoMultitec.factory.getSCF0602BO().alterarDataBloqueio(bloqueio);
			assertEquals("A data de lançamento do documento deve ser maior que: 30/06/2000", assertThrows(ValidacaoCadastroException.class,
					() -> Financeiro.documento(Financeiro.entidade("Bloqueada"), 0, 1, "1", antes, antes, 10, null)).getMessage());
			assertEquals("A data do lançamento deve ser maior que: 30/06/2000", assertThrows(ValidacaoCadastroException.class,
					() -> Financeiro.lancamento(Financeiro.conta(), antes, true, 10, true, antes)).getMessage());
		} finally {
			// Runs even when an assertion fails, so documents and entries created later in the
			// same base are not checked against this test's blocking date.
			ProcessoMultitec.factory.getSCF0108BO().alterarDataBloqueio(instalada);
			ProcessoMultitec.factory.getSCF0602BO().alterarDataBloqueio(instalada);
		}
	}

	/** curva ABC dos clientes pelo faturado no período: até 70% A, até 90% B, o resto C */
	@Test
	public void curvaABC() throws Exception {
		Ab80 a = Financeiro.entidade("Cliente A"), b = Financeiro.entidade("Cliente B"), c = Financeiro.entidade("Cliente C");
		Date emissao = Financeiro.data(2023, 6, 1);
		// Documents are created in the order B, A, C, so the ranking cannot come from insertion
		// order.
		Financeiro.documento(b, 0, 5021, "1", emissao, emissao, 200, null);
		Financeiro.documento(a, 0, 5021, "1", emissao, emissao, 700, null);
		Financeiro.documento(c, 0, 5021, "1", emissao, emissao, 100, null);
		ParametrosWhere tres = ParametrosWhere.createWhere("da02ent IN (:a, :b, :c)", new String[] { "a", "b", "c" },
				new Object[] { a.getAb80id(), b.getAb80id(), c.getAb80id() });
		// Totals are 700, 200 and 100 out of 1000. Cumulative shares are 70% for A (≤ 70 gives A),
		// 90% once B is added (≤ 90 gives B), and 100% for C.
		ProcessoMultitec.factory.getSCF0502BO().calcularCurvaABC(new Decimal(70), new Decimal(90), tres, Financeiro.data(2023, 6, 1), Financeiro.data(2023, 6, 30), 0);
		assertEquals("A", ler(a).getAb80cabc());
		assertEquals("B", ler(b).getAb80cabc());
		assertEquals("C", ler(c).getAb80cabc());
	}
}
