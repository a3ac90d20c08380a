/*
 * Checks SCFBO calculations, most of them on in-memory values. The tests cover parcel names,
 * amounts with interest, fine, charges and discount, month stepping, due dates from a payment
 * condition, and cash-flow tables. iniciar() creates the DAO and BO factories only when they are
 * absent, so factories set by other classes in the same JVM are kept. Only
 * fluxoComTesourariaERealizado calls Financeiro.instalar and saves entries.
 */
package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab31;
import cadastro.Ab311;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.factory.BOFactory;
import sam.kernel.factory.DAOFactory;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da10;

public class SCFBOTest {
	private static SCFBO bo;

	@BeforeAll
	static void iniciar() {
		// The null checks keep any factory already installed by an earlier test class.
		if (RootDAO.factory == null) RootDAO.factory = new DAOFactory();
		if (ProcessoMultitec.factory == null) ProcessoMultitec.factory = new BOFactory();
		bo = ProcessoMultitec.factory.getSCFBO();
	}

	/**
	 * GregorianCalendar months are zero-based, hence mes - 1. The result is midnight in the
	 * default time zone.
	 */
	private static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	@Test
	public void nomeDaParcela() {
		// With a third argument of null or 0 the number stays plain. With 1 it becomes letters,
		// like spreadsheet columns (2 gives B, 27 gives AA). With 2 it becomes number/total.
		assertEquals("2", bo.obterNomeParcela(3, 2, null));
		assertEquals("2", bo.obterNomeParcela(3, 2, 0));
		assertEquals("B", bo.obterNomeParcela(3, 2, 1));
		assertEquals("AA", bo.obterNomeParcela(30, 27, 1));
		assertEquals("2/3", bo.obterNomeParcela(3, 2, 2));
	}

	@Test
	public void valorComJurosMultaEncargosDesconto() {
		// On time: 100 + 1 - 5 = 96. Three days late: 100 + 1 + 2 + 0.5 × 3 = 104.5. With no limit
		// date: 104.5 - 5 = 99.5.
		Decimal valor = new Decimal(100), encargos = new Decimal(1), juros = new Decimal(0.5), multa = new Decimal(2), desconto = new Decimal(5);
		Date vcto = data(2024, 3, 10);
		// em dia e dentro do limite: valor + encargos - desconto
		assertEquals(0, bo.calcularValorByJMED(valor, data(2024, 3, 10), vcto, vcto, encargos, juros, multa, desconto).compareTo(96.0));
		// 3 dias de atraso, desconto vencido: + multa + juros * 3
		assertEquals(0, bo.calcularValorByJMED(valor, data(2024, 3, 13), vcto, vcto, encargos, juros, multa, desconto).compareTo(104.5));
		// sem data limite o desconto vale sempre
		assertEquals(0, bo.calcularValorByJMED(valor, data(2024, 3, 13), vcto, null, encargos, juros, multa, desconto).compareTo(99.5));
	}

	@Test
	public void proximoVencimentoContadoDaOrigem() {
		// From Jan 31, one month gives Feb 29 (2024 is a leap year) and two months give Mar 31.
		// Each step counts from the origin, not from the clamped Feb 29. The last assertion
		// requires the origin Calendar to stay unchanged.
		Calendar origem = new GregorianCalendar(2024, 0, 31);
		assertEquals(data(2024, 2, 29), bo.proximoVencimento(origem, 1));
		assertEquals(data(2024, 3, 31), bo.proximoVencimento(origem, 2));
		assertEquals(data(2024, 1, 31), origem.getTime());
	}

	@Test
	public void vencimentosPelaCondicaoDePagamento() throws Exception {
		Ab31 cond = new Ab31();
		// Reflection zeroes all 21 setters (three groups for days 1 to 7), so no weekday shifts a
		// date except index 7, which is Calendar.SATURDAY and is set to 2 below.
		for (String campo : new String[] { "diasdatabase", "diasvctonom", "diasvctoreal" })
			for (int i = 1; i <= 7; i++) Ab31.class.getMethod("setAb31" + campo + i, Integer.class).invoke(cond, 0);
		cond.setAb31diasvctonom7(2); // sábado vai para segunda
		cond.setAb31diasvctoreal7(2);
		// A single parcel 30 days after the base date.
		Ab311 parcela = new Ab311();
		parcela.setAb311ref(0);
		parcela.setAb311dias(30);
		parcela.setAb311diavcto(0);
		cond.setAb311s(Collections.singleton(parcela));
		// 29/02 + 30 = sábado 30/03 -> nominal 01/04; real + 5 = sábado 06/04 -> 08/04
		Calendar[] datas = bo.gerarDataPorCondPgto(data(2024, 2, 29), cond, 5);
		assertEquals(data(2024, 4, 1), datas[0].getTime());
		assertEquals(data(2024, 4, 8), datas[1].getTime());
		// sem condição: nominal na data base, real com os dias do portador
		datas = bo.gerarDataPorCondPgto(data(2024, 2, 29), null, 2);
		// Feb 29 + 2 = Mar 2, a Saturday, and with no condition no weekday shift is applied.
		assertEquals(data(2024, 2, 29), datas[0].getTime());
		assertEquals(data(2024, 3, 2), datas[1].getTime());
	}

	@Test
	public void contaContabilSemEntidade() {
		// Null entity arguments give a null account rather than an exception.
		assertNull(bo.selecionarContaContabil(true, null, null, 1));
	}

	@Test
	public void fluxoComSaldoInformado() {
		// All filters are null. Only the opening 50, the two dates and the last flag matter: true
		// yields daily dd/MM/yyyy columns, false yields monthly MM/yyyy columns.
		MultiMap fluxo = bo.comporFluxo(new Decimal(50), null, null, null, null, null, false, false, false, false, false, false, false, false, null, null,
				null, null, null, null, null, false, false, false, false, false, null, null, null, null, false, false, false, false, false, false,
				data(2024, 1, 30), data(2024, 2, 1), false, 0, true);
		// With no filters, only the SALDO row and the keyLiquidez row are built.
		assertEquals(2, fluxo.size());
		assertEquals("SALDO", fluxo.getValorString(0, "key"));
		assertEquals(SCFBO.keyLiquidez, fluxo.getValorString(1, "key"));
		// Every day from Jan 30 to Feb 1 inclusive keeps the 50, and the other row stays 0.
		for (String dia : new String[] { "30/01/2024", "31/01/2024", "01/02/2024" }) {
			assertEquals(0, fluxo.getValorDecimal(0, dia).compareTo(50.0));
			assertEquals(0, fluxo.getValorDecimal(1, dia).compareTo(0.0));
		}
		fluxo = bo.comporFluxo(new Decimal(50), null, null, null, null, null, false, false, false, false, false, false, false, false, null, null,
				null, null, null, null, null, false, false, false, false, false, null, null, null, null, false, false, false, false, false, false,
				data(2024, 1, 30), data(2024, 3, 31), false, 0, false);
		assertEquals(0, fluxo.getValorDecimal(0, "03/2024").compareTo(50.0));
	}

	/** mensal começando no fim do mês: o último mês do período tem a sua coluna */
	@Test
	public void fluxoMensalAteOUltimoMes() {
		MultiMap fluxo = bo.comporFluxo(new Decimal(50), null, null, null, null, null, false, false, false, false, false, false, false, false, null, null,
				null, null, null, null, null, false, false, false, false, false, null, null, null, null, false, false, false, false, false, false,
				data(2024, 1, 30), data(2024, 3, 15), false, 0, false);
		// The range ends mid-March, yet the 03/2024 column must still carry the 50.
		assertEquals(0, fluxo.getValorDecimal(0, "03/2024").compareTo(50.0));
	}

	/** realizado é a tesouraria conciliada, tesouraria a em aberto; o saldo das contas já tem as duas */
	@Test
	public void fluxoComTesourariaERealizado() throws Exception {
		Financeiro.instalar();
		Da10 c = Financeiro.conta();
		ParametrosWhere f = Financeiro.filtro(c);
		// Three entries: +1030 on Jan 10 and +5 on Feb 7 with the true flag, and -10 dated Feb 5
		// with second date Feb 10 and the false flag.
		Financeiro.lancamento(c, data(2024, 1, 10), true, 1030, true, data(2024, 1, 10));
		Financeiro.lancamento(c, data(2024, 2, 5), false, 10, false, data(2024, 2, 10));
		Financeiro.lancamento(c, data(2024, 2, 7), true, 5, true, data(2024, 2, 7));
		MultiMap fluxo = ProcessoMultitec.factory.getSCFBO().comporFluxo(new Decimal(0), f, f, null, null, null, false, false, false, true, true, false, false,
				false, null, null, null, null, null, null, null, false, false, false, false, false, null, null, null, null, false, false, false, false, false,
				false, data(2024, 2, 1), data(2024, 2, 15), false, 0, true);
		assertEquals("REALIZADO", fluxo.getValorString(0, "key"));
		// The false-flag entry adds nothing on Feb 5, while the Feb 7 true-flag entry shows 5.
		assertEquals(0, fluxo.getValorDecimal(0, "05/02/2024").compareTo(0.0));
		assertEquals(0, fluxo.getValorDecimal(0, "07/02/2024").compareTo(5.0));
		assertEquals("TESOURARIA", fluxo.getValorString(1, "key"));
		// The -10 appears on its second date, Feb 10.
		assertEquals(0, fluxo.getValorDecimal(1, "10/02/2024").compareTo(-10.0));
		assertEquals("SALDO", fluxo.getValorString(2, "key"));
		// The opening 1030 comes from the January entry. By Feb 15 the total is 1030 + 5 - 10 =
		// 1025.
		assertEquals(0, fluxo.getValorDecimal(2, "01/02/2024").compareTo(1030.0));
		assertEquals(0, fluxo.getValorDecimal(2, "15/02/2024").compareTo(1025.0));
		// depois: o saldo da conta já tem o lançamento; a tesouraria em aberto só se mostra
		MultiMap saldo = bo.calcularSaldoAnterior(f, f, null, null, null, false, false, data(2024, 2, 20), null, null, false, false, false, true, true, false, false);
		// At Feb 20 the earlier total is 1025 = 1030 + 5 - 10, and the -10 is also reported on its
		// own.
		assertEquals(0, saldo.getValorDecimal(0, "sdoAnterior").compareTo(1025.0));
		assertEquals(0, saldo.getValorDecimal(0, "tesouraria").compareTo(-10.0));
	}
}
