package sam.business.sfp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;

public class Fb31BOTest {

	/** avos da provisão: conta cada mês com 15 dias ou mais, pelo calendário ou a partir do dia inicial (a gravação da provisão só os mostra com médias calculadas por fórmulas) */
	@Test
	public void mesesComQuinzeDiasOuMais() throws Exception {
		SistemaTeste.instalar();
		// The method is private, so the test reaches it through reflection.
		Method meses = Fb31BO.class.getDeclaredMethod("calcularQtdeMeses", java.util.Date.class, java.util.Date.class, boolean.class);
		meses.setAccessible(true);
		Fb31BO bo = ProcessoMultitec.factory.getFb31BO();
		// GregorianCalendar months start at 0, so 0 is January and 2 is March. In 2024 February
		// has 29 days, which counts as a whole month.
		GregorianCalendar jan10 = new GregorianCalendar(2024, 0, 10), jan20 = new GregorianCalendar(2024, 0, 20);
		GregorianCalendar mar10 = new GregorianCalendar(2024, 2, 10), mar20 = new GregorianCalendar(2024, 2, 20);
		// 10/01 a 20/03: jan 22 dias, fev inteiro, mar 20 dias
		assertEquals(3, meses.invoke(bo, jan10.getTime(), mar20.getTime(), false));
		// 20/01 a 10/03: jan 12 dias e mar 10 dias não contam
		assertEquals(1, meses.invoke(bo, jan20.getTime(), mar10.getTime(), false));
		// a partir do dia 20: 20/01-19/02 e o resto 20/02-10/03 (20 dias)
		assertEquals(2, meses.invoke(bo, jan20.getTime(), mar10.getTime(), true));
	}
}
