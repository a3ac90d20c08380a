package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;

/**
 * Splits values over a document's items in proportion to each item's quantity, at six decimal
 * places.
 */
public class SRF0203BOTest {

	@Test
	public void distribuirPelaQuantidade() throws Exception {
		SistemaTeste.instalar();
		SRF0203BO bo = ProcessoMultitec.factory.getSRF0203BO();
		// cada valor retornado vai aos itens do documento pela quantidade; o último item leva a sobra
		Decimal[][] r = bo.distribuirPelaQuantidade(Arrays.asList(new Decimal(1), new Decimal(1), new Decimal(1)), Arrays.asList(new Decimal(10), new Decimal("9.00")));
		// With 10 over three equal quantities, each share is 3.333333 and the last takes 3.333334,
		// so the shares add up to exactly 10.000000. 9.00 gives 3.000000 each.
		assertEquals("3.333333", r[0][0].toPlainString());
		assertEquals("3.333333", r[0][1].toPlainString());
		assertEquals("3.333334", r[0][2].toPlainString());
		assertEquals("3.000000", r[1][1].toPlainString());
		r = bo.distribuirPelaQuantidade(Arrays.asList(new Decimal(1), new Decimal(3)), Arrays.asList(new Decimal(100)));
		// 100 over quantities 1 and 3 gives 25 and 75.
		assertEquals(0, r[0][0].compareTo(25.0));
		assertEquals(0, r[0][1].compareTo(75.0));
		// An empty list on either side is rejected with ValidacaoException.
		assertThrows(ValidacaoException.class, () -> bo.distribuirPelaQuantidade(Arrays.asList(new Decimal(1)), Collections.emptyList()));
		assertThrows(ValidacaoException.class, () -> bo.distribuirPelaQuantidade(Collections.emptyList(), Arrays.asList(new Decimal(1))));
	}
}
