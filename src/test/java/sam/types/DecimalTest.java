/*
 * Checks that Decimal keeps all 19 significant digits of a large value through round, absolute and
 * sum, more digits than a double can hold.
 */
package sam.types;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DecimalTest {

	@Test
	void operacoesGuardamTodosOsDigitos() {
		Decimal valor = new Decimal("12345678901234567.89");
		assertEquals("12345678901234567.89", valor.round(2).toPlainString());
		assertEquals("12345678901234567.89", valor.absolute().toPlainString());
		assertEquals("12345678901234567.90", valor.sum(new Decimal("0.01")).toPlainString());
	}
}
