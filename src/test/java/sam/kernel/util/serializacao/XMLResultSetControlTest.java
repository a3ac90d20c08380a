/*
 * Checks that XMLResultSetControl, built from a row of values and its column names, returns each
 * value unchanged when read without a type, by name or by 0-based index.
 */
package sam.kernel.util.serializacao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import sam.types.Decimal;
import sam.types.MultiSQLType;

class XMLResultSetControlTest {

	@Test
	void leituraSemTipoDevolveOValorGuardado() {
		XMLResultSetControl rs = new XMLResultSetControl(new Object[] {"ABC", 7, new Decimal("1.5")}, Arrays.asList("NOME", "QTD", "VALOR"));
		assertEquals("ABC", rs.getNoTypeObject("NOME"));
		// Index 1 is the second column, QTD.
		assertEquals(7, rs.getNoTypeObject(1));
		assertEquals(new Decimal("1.5"), rs.getObject("VALOR", MultiSQLType.NO_TYPED));
		assertEquals(7, rs.getObject(1, MultiSQLType.NO_TYPED));
	}
}
