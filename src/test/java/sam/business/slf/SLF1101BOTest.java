/*
 * Checks SLF1101BO's CIAP arithmetic without saving any data: splitting a good's ICMS into monthly
 * installments with the rounding leftover corrected, and the monthly factor and ICMS for each
 * model, including a zero accounting value and a month before the CIAP start.
 */
package sam.business.slf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.slf.Ee021;

public class SLF1101BOTest {
	/**
	 * Taken from the factory once, after the system is installed.
	 */
	private static SLF1101BO bo;

	@BeforeAll
	static void iniciar() throws Exception {
		SistemaTeste.instalar();
		bo = ProcessoMultitec.factory.getSLF1101BO();
	}

	/** CIAP: o ICMS do bem em parcelas mensais (modelo 0: 60, 1: 48, outro: 24), a sobra de centavos acertada das últimas para trás */
	@Test
	public void parcelasMensaisDoCIAP() throws Exception {
		// Model 2 gives 24 installments starting January 2024; 100 / 24 = 4.1666 rounds to 4.17,
		// and 24 × 4.17 = 100.08, so the 8 cents over are taken one by one from the last 8
		// installments: 16 × 4.17 + 8 × 4.16 = 100.
		List<Ee021> parcelas = bo.calcularMesesAndICMSMes(null, true, new Decimal("100.00"), new GregorianCalendar(2024, 0, 15).getTime(), "2", 0);
		assertEquals(24, parcelas.size());
		Decimal soma = new Decimal(0);
		for (Ee021 p : parcelas) soma = soma.sum(p.getEe021icmsmes());
		assertEquals(0, soma.compareTo(100.0));
		assertEquals(0, parcelas.get(15).getEe021icmsmes().compareTo(4.17));
		assertEquals(0, parcelas.get(16).getEe021icmsmes().compareTo(4.16));
		// The factor 1/24 rounds to 0.0417.
		assertEquals(0, parcelas.get(0).getEe021fator().compareTo(0.0417));
		assertEquals(24, (int) parcelas.get(23).getEe021parcela());
		assertEquals(12, (int) parcelas.get(23).getEe021mes());
		// Installment 24 falls 23 months after January 2024, in December 2025.
		assertEquals(2025, (int) parcelas.get(23).getEe021ano());
		// Model 1 has 48 installments; with 36 passed as the last argument, 12 are returned.
		assertEquals(12, bo.calcularMesesAndICMSMes(null, true, new Decimal("100.00"), new GregorianCalendar(2024, 0, 15).getTime(), "1", 36).size());
	}

	/** fator do mês: modelo 0 (isentas + IPI) / contábil, demais (base + outras) / contábil; ICMS do mês = parcela x fator */
	@Test
	public void fatorDoMes() throws Exception {
		Ee021 mes = new Ee021();
		mes.setEe021mes(3);
		mes.setEe021ano(2024);
		mes.setEe021icmsmes(new Decimal("4.17"));
		Decimal mil = new Decimal(1000), isentas = new Decimal(100), base = new Decimal(600), outras = new Decimal(200), ipi = new Decimal(50);
		// Model 1: (600 + 200) / 1000 = 0.8, and 4.17 × 0.8 = 3.336, rounded to 3.34.
		bo.calcularValoresCIAPFator("1", mes, isentas, mil, base, outras, ipi);
		assertEquals(0, mes.getEe021fator().compareTo(0.8));
		assertEquals(0, mes.getEe021icms().compareTo(3.34));
		// Model 0: (100 + 50) / 1000 = 0.15, and 4.17 × 0.15 = 0.6255, rounded to 0.63.
		bo.calcularValoresCIAPFator("0", mes, isentas, mil, base, outras, ipi);
		assertEquals(0, mes.getEe021fator().compareTo(0.15));
		assertEquals(0, mes.getEe021icms().compareTo(0.63));
		// A zero accounting value leaves the month's ICMS at zero.
		bo.calcularValoresCIAPFator("1", mes, isentas, new Decimal(0), base, outras, ipi);
		assertEquals(0, mes.getEe021icms().compareTo(0.0));
	}

	/** o mês anterior ao início do CIAP fica bloqueado: valores não são carregados e o fator fica zero */
	@Test
	public void periodoAnteriorAoInicioDoCIAP() throws Exception {
		Ee021 fev = new Ee021();
		fev.setEe021mes(2);
		fev.setEe021ano(2024);
		fev.setEe021icmsmes(new Decimal("4.17"));
		fev.setEe021isentas(new Decimal(100));
		fev.setEe021vlrcontabil(new Decimal(1000));
		fev.setEe021bcicms(new Decimal(600));
		fev.setEe021outras(new Decimal(200));
		fev.setEe021ipi(new Decimal(50));
		// The CIAP starts 1 March 2024, so February is before it and its ICMS stays 0 even though
		// all its values are filled.
		bo.calcularValoresCIAPFator("1", fev, false, new GregorianCalendar(2024, 2, 1).getTime());
		assertEquals(0, fev.getEe021icms().compareTo(0.0));
	}
}
