/*
 * Checks the lookup from a two-letter table prefix to its Sistema. For one table of each listed
 * prefix, the entity class must exist in getPacoteVO and the class named with a DAO suffix in
 * getPacoteDAO. An unknown prefix or table gives null.
 */
package sam.types.sistema;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class SistemasSAMTest {

	@Test
	void siglaDaTabelaLevaAosPacotesDaEntidadeEDoDAO() {
		String[] tabelas = {"Aa00", "Ab01", "Ac01", "Ba01", "Bb10", "Bc01", "Bd01", "Be01", "Ca01", "Cb01", "Cc10", "Da02",
				"Db01", "Dc01", "Dd01", "Ea01", "Eb01", "Ec01", "Ed02", "Ee01", "Fa01", "Fb01", "Fc01", "Ga01"};
		ClassLoader cl = getClass().getClassLoader();
		for (String t : tabelas) {
			Sistema s = SistemasSAM.getSistema(t.substring(0, 2));
			// Passing false to Class.forName loads the class without running its static
			// initializers; the table name is the failure message.
			assertDoesNotThrow(() -> Class.forName(s.getPacoteVO() + "." + t, false, cl), t);
			assertDoesNotThrow(() -> Class.forName(s.getPacoteDAO() + "." + t + "DAO", false, cl), t);
		}
	}

	@Test
	void siglaDesconhecidaSemEntidadeCustomDaNull() {
		assertNull(SistemasSAM.getSistema("zz"));
		assertNull(SistemasSAM.getEntidadeCustom("Zz01"));
	}
}
