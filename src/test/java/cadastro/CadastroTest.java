/*
 * Checks two static lookups: Ab01.getParametro finds an entry whatever the case of its arguments,
 * and Ab06.getValores returns the value fields of a layout, or an empty map for an unknown one.
 */
package cadastro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

class CadastroTest {

	@Test
	void parametroEhAchadoSemDiferencaDeCaixa() {
		// The lowercase and mixed-case arguments are expected to resolve to the entry stored under
		// the upper-case key AB50-QTGRAUMAT.
		Parametro p = Ab01.getParametro("ab50", "qtGrauMat");
		assertNotNull(p);
		assertSame(Ab01.parametros.get("AB50-QTGRAUMAT"), p);
		assertNull(Ab01.getParametro("AB50", "NAOEXISTE"));
	}

	@Test
	void camposDeValoresDoLayoutComecamSemAlinhamento() {
		Map<String, Integer> sped = Ab06.getValores(4);
		assertTrue(sped.containsKey("A100-VL_DOC"));
		assertTrue(sped.values().stream().allMatch(v -> v == 130));
		assertTrue(Ab06.getValores(2).containsKey("109-I10"));
		assertTrue(Ab06.getValores(999).isEmpty());
	}
}
