/*
 * Checks financial entries on a new current account per test. It covers monthly balances, reversal
 * on deletion, a manual balance update and full recomposition, then treasury reconciliation with
 * and without an accounting entry. Financeiro.instalar prepares the shared registers once. saldo
 * reads a cumulative balance and dia builds 2024 dates.
 */
package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab21;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da112;
import sam.vo.sgc.Eb04;

/** Lançamentos financeiros: saldos mensais da conta corrente e conciliação da tesouraria. */
public class Da11BOTest {

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
	}

	/**
	 * Reads the account balance up to and including the given month, so later months carry the
	 * earlier ones.
	 */
	static double saldo(Da10 c, int mes, int ano) throws Exception {
		return RootDAO.factory.getDa101DAO().findSaldosByCtaCAndMenorIgualData(c.getDa10id(), mes, ano).doubleValue();
	}

	static Date dia(int mes, int dia) {
		return Financeiro.data(2024, mes, dia);
	}

	/** cada lançamento entra no saldo do seu mês; a exclusão estorna; a recomposição refaz dos lançamentos */
	@Test
	public void saldosDaConta() throws Exception {
		Da10 c = Financeiro.conta();
		Financeiro.lancamento(c, dia(3, 5), true, 100, false, dia(3, 5));
		Da11 saida = Financeiro.lancamento(c, dia(3, 10), false, 30, true, dia(3, 10));
		Financeiro.lancamento(c, dia(4, 2), true, 20, true, dia(4, 2));
		// A negative value is rejected with the validation message, and the balances asserted
		// below show it left nothing behind.
		ValidacaoCadastroException e = assertThrows(ValidacaoCadastroException.class, () -> Financeiro.lancamento(c, dia(3, 12), false, -30, true, dia(3, 12)));
		assertEquals("O valor do lançamento deve ser maior que zero.", e.getMessage());
		// March: a debit of 100 minus a credit of 30 gives 70; April adds 20 to reach 90.
		assertEquals(70.0, saldo(c, 3, 2024), 0.001);
		assertEquals(90.0, saldo(c, 4, 2024), 0.001);
		// The entry is reloaded by id before deletion; removing the 30 credit brings March back to
		// 100.
		ProcessoMultitec.factory.getDa11BO().excluirLancamento(RootDAO.factory.getDa11DAO().get(saida.getDa11id()));
		assertEquals(100.0, saldo(c, 3, 2024), 0.001);
		// Adds 5 straight to May's balance with no entry: the 120 carried from April plus 5 gives
		// 125.
		ProcessoMultitec.factory.getDa101BO().atualizarSaldoCtaCorrente(c, 5, 2024, new Decimal(5), true);
		assertEquals(125.0, saldo(c, 5, 2024), 0.001);
		// Recomposition rebuilds balances from entries only, so the manual 5 is dropped: May
		// returns to 120 and March stays 100.
		ProcessoMultitec.factory.getSCF0504BO().recomporSaldos();
		assertEquals(120.0, saldo(c, 5, 2024), 0.001);
		assertEquals(100.0, saldo(c, 3, 2024), 0.001);
	}

	/** conciliar marca o item e a data; o saldo da tesouraria conta só os conciliados */
	@Test
	public void conciliarTesouraria() throws Exception {
		Da10 c = Financeiro.conta();
		Da11 aberto = Financeiro.lancamento(c, dia(3, 5), true, 100, false, dia(3, 5));
		Financeiro.lancamento(c, dia(3, 10), false, 30, true, dia(3, 10));
		Da112BO bo = ProcessoMultitec.factory.getDa112BO();
		// Before reconciling, only the already conciliated 30 credit counts, giving −30 as of 17
		// April.
		assertEquals(-30.0, bo.calcularSdoAnteriorTesouraria(c.getDa10id(), dia(4, 17), 0, true).doubleValue(), 0.001);
		// Financeiro.novoLancamento gives each entry a single treasury item, read here.
		Long id = aberto.getDa112s().iterator().next().getDa112id();
		bo.conciliarLctos(Collections.singletonList(id), true, dia(3, 20));
		Da112 item = RootDAO.factory.getDa112DAO().get(id);
		assertEquals(1, item.getDa112conc());
		assertEquals(dia(3, 20), item.getDa112dtconc());
		// Once the 100 debit is conciliated: −30 + 100 = 70.
		assertEquals(70.0, bo.calcularSdoAnteriorTesouraria(c.getDa10id(), dia(4, 17), 0, true).doubleValue(), 0.001);
	}

	static Ab21 contaContabil(String nome) throws Exception {
		Ab21 c = new Ab21();
		c.setAa65(Financeiro.tipo.getAa65());
		// n takes unico modulo 100000; the code appends the last four digits of n zero-padded, and
		// the reduced code is n + 1, so it is at least 1.
		long n = SistemaTeste.unico() % 100000;
		c.setAb21codigo(String.format("1110101%04d", n % 10000));
		c.setAb21reduzido((int) n + 1);
		c.setAb21nome(nome);
		c.setAb21icc(0);
		c.setAb21bloq(0);
		c.setAb21troca5g(0);
		c.setAb21ient(0);
		c.setAb21ilp(0);
		c.setAb21iap(0);
		c.setAb21iir(0);
		c.setAb21caixa(0);
		c.setAb21indnat(0);
		RootDAO.factory.getAb21DAO().saveOrUpdate(c);
		return c;
	}

	/** conciliar contabilizando: o item fica conciliado e gera o lançamento contábil solto com as contas informadas */
	@Test
	public void conciliarContabilizando() throws Exception {
		Da10 c = Financeiro.conta();
		Da11 aberto = Financeiro.lancamento(c, dia(6, 5), true, 64, false, dia(6, 5));
		Ab21 banco = contaContabil("Banco"), clientes = contaContabil("Clientes");
		Long id = aberto.getDa112s().iterator().next().getDa112id();
		// The bank account and the clients account are passed in the positions that the lines
		// below read back as the entry's account and its credit account, with 10 June as the date.
		ProcessoMultitec.factory.getSCF0603BO().conciliarLctosContabilizando(Collections.singletonList(id), 3, null, banco, 3, null, clientes, 0, null, dia(6, 10), null,
				false, 0);
		assertEquals(1, RootDAO.factory.getDa112DAO().get(id).getDa112conc());
		// The contabil list is expected to hold one entry of 64 on 10 June, credited to clients,
		// with the history "Lançamento" set by Financeiro.novoLancamento.
		List<Eb04> contabil = RootDAO.factory.getEb04DAO().findByDataAndConta(banco.getAb21id(), dia(6, 10), dia(6, 10), 2);
		assertEquals(1, contabil.size());
		assertEquals(0, contabil.get(0).getEb04valor().compareTo(64.0));
		assertEquals(clientes.getAb21id(), contabil.get(0).getAb21ByEb04ctacred().getAb21id());
		assertEquals("Lançamento", contabil.get(0).getEb04historico());
	}
}
