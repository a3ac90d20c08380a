/*
 * Checks that IdmBO maps each JDBC type code to a fully qualified Java class name that
 * Class.forName can load, and that it rejects a code it has no mapping for with a validation
 * message.
 */
package sam.business.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;

public class IdmBOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/** a classe do campo do layout para cada tipo JDBC existe (NUMERIC e DECIMAL são BigDecimal) */
	@Test
	public void tipoDoCampoDoLayout() throws Exception {
		IdmBO bo = ProcessoMultitec.factory.getIdmBO();
		// The codes pair up by position with the simple names in the expected string below.
		// Because each name goes through Class.forName, a name that cannot be loaded fails with
		// ClassNotFoundException before any comparison.
		int[] tipos = { -5, 2, 3, 4, 5, 12, 91, 92 };
		StringBuilder classes = new StringBuilder();
		for (int tipo : tipos)
			classes.append(Class.forName(bo.getTipoCampoJRXML(tipo)).getSimpleName()).append(' ');
		assertEquals("Long BigDecimal BigDecimal Integer Integer String Date Time ", classes.toString());
		// Code 16 has no mapping in getTipoCampoJRXML, so the call must throw ValidacaoException
		// with exactly this text.
		assertEquals("Tipo de dados desconhecido par o IDM", assertThrows(ValidacaoException.class, () -> bo.getTipoCampoJRXML(16)).getMessage());
	}
}
