/*
 * Checks the decimal places and the rounding that each Scale gives Decimal.divide.
 */
package sam.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import sam.types.Decimal;

class ScaleTest {

	@Test
	void divideArredondaNasCasasDoScaleMeioParaPar() {
		assertEquals("3.33", new Decimal(10).divide(new Decimal(3), Scale.ROUND_2).toPlainString());
		// 5/2 = 2.5 gives 2 and 7/2 = 3.5 gives 4, because a tie goes to the even digit; 0.00125
		// to four places gives 0.0012 in the same way.
		assertEquals("2", new Decimal(5).divide(new Decimal(2), Scale.ROUND_0).toPlainString());
		assertEquals("4", new Decimal(7).divide(new Decimal(2), Scale.ROUND_0).toPlainString());
		assertEquals("0.0012", new Decimal("0.00125").divide(new Decimal(1), Scale.ROUND_4).toPlainString());
	}

	@Test
	void round34GuardaAsCasasAteOArredondamentoFinal() {
		// custo por hora 36.00 dividido por 60 duas vezes: 0.010000 por segundo (Ab7611DAO)
		Decimal porSegundo = new Decimal("36.00").divide(new Decimal(60), Scale.ROUND_34).divide(new Decimal(60), Scale.ROUND_6);
		assertEquals("0.010000", porSegundo.toPlainString());
		// ROUND_34 keeps 34 places, so 36.00/60 = 0.6 carries over exactly and only the last
		// division rounds to six places.
		assertEquals(34, new Decimal(1).divide(new Decimal(3), Scale.ROUND_34).scale());
	}
}
