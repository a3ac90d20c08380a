/*
 * Exercises Da40 records of one shared client against a database. banco() saves the client, an
 * account, and two Ab49 codes that share one saved Ab23. Each test then creates fresh Da40s
 * through Da40BO.gravarAdiantamento and posts Financeiro.lancamento entries tied to them. saldo()
 * reads the amounts back through calcularSaldo, so each expected value is the sum of the entries
 * the test posted.
 */
package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;
import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab23;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da10;
import sam.vo.scf.Da40;

/** Adiantamentos a receber de uma entidade: saldo pelos lançamentos, transferência, exclusão e relatórios. */
public class SCF60BOTest {

	static Ab80 cliente;
	static Da10 conta;
	static Ab49 saida, entrada;

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		cliente = Financeiro.entidade("Cliente adiantado");
		conta = Financeiro.conta();
		saida = Financeiro.codigo("AS" + SistemaTeste.unico() % 1000, 9);
		entrada = Financeiro.codigo("AE" + SistemaTeste.unico() % 1000, 8);
		// Must be saved before the loop below links it to both codes.
		Ab23 historico = new Ab23(); // histórico padrão dos códigos de transferência
		historico.setAa65(cliente.getAa65());
		historico.setAb23codigo("H" + SistemaTeste.unico() % 1000);
		historico.setAb23redacao("Transferência de adiantamento");
		RootDAO.factory.getAb23DAO().saveOrUpdate(historico);
		// Both codes get the same Ab15 and Ab23 and are saved again after Financeiro.codigo
		// returned them.
		for (Ab49 c : new Ab49[] { saida, entrada }) {
			c.setAb15(Financeiro.tipo);
			c.setAb23ByAb49hp(historico);
			RootDAO.factory.getAb49DAO().saveOrUpdate(c);
		}
	}

	/**
	 * Every call appends a unico() suffix, so two Da40s made with the same prefix still differ.
	 * Saving goes through Da40BO, whose date check is exercised in saldoETransferencia.
	 */
	static Da40 adiantamento(String codigo) throws Exception {
		Da40 a = new Da40();
		a.setAa65(cliente.getAa65());
		a.setDa40codigo(codigo + SistemaTeste.unico() % 100000);
		a.setAb80(cliente);
		a.setDa40tipo(0);
		// The dates cover all of 2024, matching the 2024 entries below and the dates the reports
		// print.
		a.setDa40dti(Financeiro.data(2024, 1, 1));
		a.setDa40dtf(Financeiro.data(2024, 12, 31));
		a.setDa40sdonegativo(0);
		ProcessoMultitec.factory.getDa40BO().gravarAdiantamento(a);
		return a;
	}

	/**
	 * Reads the amount by id, so it reflects every entry saved before the call. doubleValue feeds
	 * assertEquals with a 0.001 tolerance.
	 */
	static double saldo(Da40 a) throws Exception {
		return ProcessoMultitec.factory.getDa40BO().calcularSaldo(a.getDa40id()).doubleValue();
	}

	/** o saldo é o que entrou menos o que saiu; a transferência passa valor de um para o outro */
	@Test
	public void saldoETransferencia() throws Exception {
		Da40 a = adiantamento("A"), b = adiantamento("B");
		// Never saved: the final date falls before the initial one, so gravarAdiantamento throws
		// with the message checked below.
		Da40 invalido = new Da40();
		invalido.setDa40dti(Financeiro.data(2024, 2, 1));
		invalido.setDa40dtf(Financeiro.data(2024, 1, 1));
		assertEquals("A vigência final não pode ser menor que a vigência inicial.",
				assertThrows(ValidacaoCadastroException.class, () -> ProcessoMultitec.factory.getDa40BO().gravarAdiantamento(invalido)).getMessage());
		// Entries of 300 and 50 with opposite flags give 300 - 50 = 250.
		Financeiro.lancamento(conta, Financeiro.data(2024, 3, 5), true, 300, true, Financeiro.data(2024, 3, 5), Financeiro.cc, a);
		Financeiro.lancamento(conta, Financeiro.data(2024, 3, 8), false, 50, true, Financeiro.data(2024, 3, 8), Financeiro.cc, a);
		assertEquals(250.0, saldo(a), 0.001);
		// Up to Mar 6 only the Mar 5 entry counts, so the earlier amount is 300.
		assertEquals(300.0, ProcessoMultitec.factory.getDa40BO().calcularSaldoAnterior(a, Financeiro.data(2024, 3, 6), 0).doubleValue(), 0.001);
		// Moving 100 from a to b leaves 250 - 100 = 150 in a and 100 in b, which had nothing
		// before.
		ProcessoMultitec.factory.getSCF6003BO().transferirSaldo(saida, "", a, entrada, "", b, conta, Financeiro.data(2024, 3, 10), new Decimal(100));
		assertEquals(150.0, saldo(a), 0.001);
		assertEquals(100.0, saldo(b), 0.001);
	}

	/** só os adiantamentos zerados da entidade são excluídos */
	@Test
	public void excluirZerados() throws Exception {
		// zerado gets no entry, while comSaldo gets 40.
		Da40 zerado = adiantamento("Z"), comSaldo = adiantamento("S");
		Financeiro.lancamento(conta, Financeiro.data(2024, 4, 5), true, 40, true, Financeiro.data(2024, 4, 5), Financeiro.cc, comSaldo);
		// Both ids match the filter, yet only the one at zero must be removed.
		ParametrosWhere dois = ParametrosWhere.createWhere("da40id IN (:z, :s)", new String[] { "z", "s" }, new Object[] { zerado.getDa40id(), comSaldo.getDa40id() });
		ProcessoMultitec.factory.getSCF6002BO().excluirAdiantamentos(dois, new ParametrosWhere(), false, true);
		assertNull(RootDAO.factory.getDa40DAO().get(zerado.getDa40id(), false));
		assertEquals(40.0, saldo(comSaldo), 0.001);
	}

	/** relatórios do adiantamento com 70 recebidos: sintético e analítico (6001), extrato (6010), posição (6011) e saldo (6012) */
	@Test
	public void relatorios() throws Exception {
		Da40 r = adiantamento("R");
		Financeiro.lancamento(conta, Financeiro.data(2024, 5, 5), true, 70, true, Financeiro.data(2024, 5, 5), Financeiro.cc, r);
		ParametrosWhere este = ParametrosWhere.createWhere("da40id = :r", "r", r.getDa40id()), nada = new ParametrosWhere();
		HashMap<String, Object> p = new HashMap<String, Object>();
		String cod = r.getDa40codigo(), ent = cliente.getAb80codigo();
		// The expected date strings use Date.toString in UTC, so these checks assume the JVM
		// default time zone is UTC.
		Date ini = Financeiro.data(2024, 1, 1), fim = Financeiro.data(2024, 12, 31);
		Financeiro.contem(ProcessoMultitec.factory.getSCF6001L1BO().getDadosRelatorioSintetico(este, nada, 0, p), "R", "70");
		Financeiro.contem(ProcessoMultitec.factory.getSCF6001L1BO().getDadosRelatorioAnalitico(este, nada, 0, 0, false, p), cod);
		Financeiro.contem(ProcessoMultitec.factory.getSCF6010BO().getDadosRelatorio(nada, este, 0, ini, fim, 0, 2, true, false, false, true, p), cod, ent,
				"Cliente adiantado", "70", "Sun May 05 00:00:00 UTC 2024", "Cta: " + conta.getDa10codigo() + "-Banco - Lançamento", "70", "0", "0");
		Financeiro.contem(ProcessoMultitec.factory.getSCF6011BO().getDadosRelatorio(este, nada, 0, 0, 0, false, false, true, p), cliente.getAa80().getAa80ni(), "70", "0",
				"0", "70");
		Financeiro.contem(ProcessoMultitec.factory.getSCF6012BO().getDadosRelatorio(este, 0, nada, nada, 0, false, false, p), cod, "", "Mon Jan 01 00:00:00 UTC 2024",
				"Tue Dec 31 00:00:00 UTC 2024", "", "70", "R");
	}

	/** só positivos: o adiantamento com saldo 30 aparece no relatório de saldos (6012) */
	@Test
	public void saldoSomentePositivos() throws Exception {
		Da40 r = adiantamento("P");
		Financeiro.lancamento(conta, Financeiro.data(2024, 6, 5), true, 30, true, Financeiro.data(2024, 6, 5), Financeiro.cc, r);
		ParametrosWhere este = ParametrosWhere.createWhere("da40id = :r", "r", r.getDa40id());
		// The only difference from the 6012 call in relatorios is the sixth argument, true. A
		// positive 30 still yields the row.
		Financeiro.contem(ProcessoMultitec.factory.getSCF6012BO().getDadosRelatorio(este, 0, new ParametrosWhere(), new ParametrosWhere(), 0, true, false,
				new HashMap<String, Object>()), r.getDa40codigo(), "", "Mon Jan 01 00:00:00 UTC 2024", "Tue Dec 31 00:00:00 UTC 2024", "", "30", "R");
	}
}
