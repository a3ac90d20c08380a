/*
 * Tests the depreciation schedule built by SAP0103BO. calcularDepreciacoes fills an Ec03 with
 * monthly Ec031 parcels from a rate, a value, an imobilization date and the months already used,
 * and rejects bad input with a ValidacaoException. pararDepreciacao takes a filled Ec03, a date
 * and a fiscal flag. Setup installs the test database once and saves the Ec02 record that the date
 * check is measured against.
 */
package sam.business.sap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.GregorianCalendar;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sap.Ec02;
import sam.vo.sap.Ec03;
import sam.vo.sap.Ec031;

public class SAP0103BOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// The month is 1-based here, unlike GregorianCalendar, and the record belongs to the
		// active company, the same one the BO works under.
		Ec02 contabilizado = new Ec02(); // patrimônio contabilizado até 12/2023
		contabilizado.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		contabilizado.setEc02mes(12);
		contabilizado.setEc02ano(2023);
		RootDAO.factory.getEc02DAO().save(contabilizado);
	}

	/** vida útil = 100 / taxa anos menos os meses já usados; parcelas mensais do valor, a última leva a sobra do arredondamento */
	@Test
	public void depreciacaoFiscalMensal() throws Exception {
		SAP0103BO bo = ProcessoMultitec.factory.getSAP0103BO();
		Ec03 bem = new Ec03();
		// taxa 100% a.a.: 12 meses, 9 já usados, restam 3 a partir de 11/2024
		bo.calcularDepreciacoes(bem, new Decimal(100), new Decimal(100), new GregorianCalendar(2024, 10, 20).getTime(), 9);
		// Sorting by year*12+month keeps the year rollover in order: 11/2024 → 24299, 12/2024 →
		// 24300, 1/2025 → 24301. Sorting on the month alone would put 1/2025 first.
		String parcelas = bem.getEc031s().stream().sorted((a, b) -> a.getEc031ano() * 12 + a.getEc031mes() - b.getEc031ano() * 12 - b.getEc031mes())
				.map(p -> p.getEc031mes() + "/" + p.getEc031ano() + "=" + p.getEc031dd().toPlainString()).collect(Collectors.joining(" "));
		// 100 / 3 parcels = 33.33 each. The first two total 66.66, so the last takes 100 − 66.66 =
		// 33.34.
		assertEquals("11/2024=33.33 12/2024=33.33 1/2025=33.34", parcelas);
		// Month 11 is December, so 31/12/2023 falls inside the 12/2023 close saved in setup and is
		// refused.
		assertEquals("Data da imobilização deve ser maior que a data da última contabilização.", assertThrows(ValidacaoException.class,
				() -> bo.calcularDepreciacoes(new Ec03(), new Decimal(10), new Decimal(100), new GregorianCalendar(2023, 11, 31).getTime(), 0)).getMessage());
		assertEquals("Necessário informar uma taxa de depreciação maior que zero.", assertThrows(ValidacaoException.class,
				() -> bo.calcularDepreciacoes(new Ec03(), new Decimal(0), new Decimal(100), new GregorianCalendar(2024, 0, 1).getTime(), 0)).getMessage());
	}

	/** valor a depreciar negativo é recusado como o zero, sem gerar parcelas negativas */
	@Test
	public void valorNegativoRecusado() throws Exception {
		Ec03 bem = new Ec03();
		assertEquals("O valor a depreciar deve ser maior que zero.", assertThrows(ValidacaoException.class,
				() -> ProcessoMultitec.factory.getSAP0103BO().calcularDepreciacoes(bem, new Decimal(10), new Decimal(-100), new GregorianCalendar(2024, 0, 1).getTime(), 0)).getMessage());
	}

	/** parar a depreciação a partir de 02/2024: o lado pedido (fiscal ou societário) zera desses meses em diante; mês sem valor algum sai */
	@Test
	public void pararDepreciacao() throws Exception {
		SAP0103BO bo = ProcessoMultitec.factory.getSAP0103BO();
		// Each side gets a fresh Ec03, so the fiscal run leaves nothing behind for the societary
		// one.
		for (boolean fiscal : new boolean[] { true, false }) {
			Ec03 bem = new Ec03();
			for (int mes = 1; mes <= 3; mes++) {
				Ec031 p = new Ec031();
				p.setEc031mes(mes);
				p.setEc031ano(2024);
				p.setEc031dd(new Decimal(10));
				// On the fiscal run the societary value stays at 20. After the fiscal side is
				// zeroed, each month still holds a value.
				p.setEc031dds(new Decimal(fiscal ? 20 : 0));
				bem.addToEc031s(p);
			}
			// Month 1 is February, so parcels from 2/2024 on are affected.
			bo.pararDepreciacao(bem, new GregorianCalendar(2024, 1, 15).getTime(), fiscal);
			String parcelas = bem.getEc031s().stream().sorted((a, b) -> a.getEc031mes() - b.getEc031mes())
					.map(p -> p.getEc031mes() + "=" + p.getEc031dd().toPlainString() + "/" + p.getEc031dds().toPlainString()).collect(Collectors.joining(" "));
			// On the fiscal run dd drops to 0 from February. On the societary run dds was already
			// 0, so nothing changes. No month ends with both values zero, so all three remain.
			assertEquals(fiscal ? "1=10/20 2=0/20 3=0/20" : "1=10/0 2=10/0 3=10/0", parcelas);
		}
	}
}
