/*
 * Checks Ea01 documents: indexed access to the vlr value fields, linking an Ea011 item to its
 * document, and equality of two documents built alike.
 */
package sam.vo.srf;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab80;
import sam.types.Decimal;
import sam.vo.cadastro.Aa65;

class Ea01Test {

	@Test
	void valorPorIndiceUsaOsCamposVlrEForaDaFaixaDaZero() {
		Ea01 doc = new Ea01();
		// Index 129 maps to ea01vlr129; 130 has no field, so getValor gives 0 after the write.
		doc.setValor(129, new Decimal(7));
		assertEquals(new Decimal(7), doc.getEa01vlr129());
		assertEquals(new Decimal(7), doc.getValor(129));
		doc.setValor(130, new Decimal(3));
		assertEquals(new Decimal(0), doc.getValor(130));
	}

	@Test
	void itemAdicionadoApontaParaODocumentoEEntraNaCascata() {
		Ea01 doc = new Ea01();
		Ea011 item = new Ea011();
		// addToEa011s sets the item's back-reference and puts the item collection among the
		// cascade records.
		doc.addToEa011s(item);
		assertSame(doc, item.getEa01ByEa011doc());
		assertTrue(doc.getEa011s().contains(item));
		assertTrue(doc.ormGetRegistrosCascade().contains(doc.getEa011s()));
	}

	/**
	 * Fixed company, type, entity and series, so only the id and number vary between calls.
	 */
	private static Ea01 doc(Long id, Integer num) {
		Ea01 d = new Ea01(id, false);
		d.setAa65(new Aa65(1L, false));
		d.setAb15ByEa01tipo(new Ab15(2L, false));
		d.setAb80ByEa01ent(new Ab80(3L, false));
		d.setEa01num(num);
		d.setEa01ecfserie("0");
		return d;
	}

	@Test
	void mesmoDocumentoEhIgualPelaChave() {
		// Two documents with the same id and fields are equal with equal hash codes; the same id
		// with another number is not equal.
		assertEquals(doc(10L, 5), doc(10L, 5));
		assertEquals(doc(10L, 5).hashCode(), doc(10L, 5).hashCode());
		assertNotEquals(doc(10L, 5), doc(10L, 6));
	}
}
