/*
 * Checks that an element added with addFilho prints its own XML with its attributes and is also
 * written inside its parent, right after the parent's opening tag.
 */
package sam.kernel.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ElementXMLTest {

	@Test
	void filhoEscreveOProprioXML() {
		ElementXML raiz = new ElementXML("nota");
		ElementXML item = raiz.addFilho("item");
		item.setAttribute("codigo", "10");
		assertTrue(item.toString().contains("<item codigo=\"10\""));
		assertTrue(raiz.toString().contains("<nota><item codigo=\"10\""));
	}
}
