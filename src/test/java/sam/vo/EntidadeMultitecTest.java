/*
 * Checks EntidadeMultitec bookkeeping through Ea01 and Ea02. A setter marks its column as changed
 * only on a record built with an id, ormGetValores lines up index by index with
 * ormGetPropriedades, and a custom field registered for a class is appended as that class's last
 * property.
 */
package sam.vo;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Types;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import cadastro.Ab80;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeCustom;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea02;

class EntidadeMultitecTest {

	/**
	 * A subclass of its own, built with an id, to register a custom field against.
	 */
	static class Ea02Custom extends Ea02 {
		Ea02Custom(Long id) { super(id, false); }
	}

	/**
	 * Maps each index from ormGetPropriedadesAlteradas to the name of the property at that index.
	 */
	private static Set<String> alteradas(EntidadeMultitec e) {
		Set<String> nomes = new TreeSet<String>();
		for (Integer i : e.ormGetPropriedadesAlteradas()) nomes.add(e.ormGetPropriedades()[i].getNome());
		return nomes;
	}

	@Test
	void alteracaoMarcaAColunaDoSetterSoEmRegistroSalvo() {
		Ea01 doc = new Ea01(5L, false);
		doc.setEa01num(10);
		// The association is tracked under its column ea01ent; setting an Ab80 with the same id
		// again adds no change.
		doc.setAb80ByEa01ent(new Ab80(9L, false));
		doc.setEa01vlr129(new Decimal(1));
		doc.setAb80ByEa01ent(new Ab80(9L, false)); // mesmo id: não é alteração
		assertEquals(Set.of("ea01num", "ea01ent", "ea01vlr129"), alteradas(doc));
		doc.ormLimparAlteracoes();
		assertFalse(doc.ormIsAlterado());

		// A record built without an id records no change.
		Ea01 novo = new Ea01();
		novo.setEa01num(10);
		assertFalse(novo.ormIsAlterado());
	}

	@Test
	void valoresSeguemAOrdemDasPropriedades() {
		Ea01 doc = new Ea01(5L, false);
		doc.setEa01num(10);
		doc.setAb80ByEa01ent(new Ab80(9L, false));
		Object[] valores = doc.ormGetValores();
		// Only the named indices are checked; an association's value is the linked record's id, 9,
		// not the object.
		for (int i = 0; i < valores.length; i++) {
			String nome = doc.ormGetPropriedades()[i].getNome();
			if (nome.equals("ea01num")) assertEquals(10, valores[i]);
			if (nome.equals("ea01ent")) assertEquals(9L, valores[i]);
			if (nome.equals("ea01id")) assertEquals(5L, valores[i]);
		}
	}

	@Test
	void campoCustomizadoVemDepoisDasPropriedadesEMarcaAlteracao() {
		// Registered by name and SQL type, the field becomes the last property, so index n-1 holds
		// its value too.
		EntidadeMultitec.setCustomFields(Ea02Custom.class, new PropriedadeCustom("ea02obs", Types.VARCHAR));
		Ea02Custom e = new Ea02Custom(3L);
		int n = e.ormGetPropriedades().length;
		assertEquals("ea02obs", e.ormGetPropriedades()[n - 1].getNome());
		// The name lookup ignores case, so the field is set as EA02OBS and read as ea02obs; an
		// unknown name throws.
		e.setCustomFieldValue("EA02OBS", "x");
		assertEquals("x", e.getCustomFieldValue("ea02obs"));
		assertEquals("x", e.ormGetValores()[n - 1]);
		assertEquals(Set.of("ea02obs"), alteradas(e));
		assertThrows(RuntimeException.class, () -> e.setCustomFieldValue("naoExiste", 1));
	}
}
