/*
 * Checks StringUtils.ajustarCampo padding and cutting text and numbers to a fixed width, and the
 * digit filter, accent removal and first-capital helpers.
 */
package sam.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import sam.types.Decimal;

class StringUtilsTest {

	@Test
	void textoAlinhaAEsquerdaComEspacosECorta() {
		// Text is left-aligned and padded with spaces or cut at the width, so the 14-digit CNPJ
		// keeps its first 8 digits; null becomes all spaces.
		assertEquals("AB   ", StringUtils.ajustarCampo("AB", 5));
		assertEquals("12345678", StringUtils.ajustarCampo("12345678000190", 8));
		assertEquals("   ", StringUtils.ajustarCampo((String) null, 3));
	}

	@Test
	void numeroAlinhaADireitaComZeros() {
		// Numbers are right-aligned with zeros and null becomes all zeros. A Decimal keeps its
		// point inside the width, so 1234.50 in 9 gives 001234.50. An Integer passed as Object is
		// still padded as a number.
		assertEquals("007", StringUtils.ajustarCampo(7, 3));
		assertEquals("0000000042", StringUtils.ajustarCampo(Long.valueOf(42), 10));
		assertEquals("000", StringUtils.ajustarCampo((Integer) null, 3));
		assertEquals("001234.50", StringUtils.ajustarCampo(new Decimal("1234.5").round(2), 9));
		assertEquals("000000012", StringUtils.ajustarCampo((Object) Integer.valueOf(12), 9));
	}

	@Test
	void caractereEAlinhamentoInformados() {
		// With an explicit pad character, true pads on the left and false pads on the right.
		assertEquals("00005", StringUtils.ajustarCampo("5", 5, '0', true));
		assertEquals("12345678000000", StringUtils.ajustarCampo("12345678", 14, '0', false));
		assertEquals("   1,50", StringUtils.ajustarCampo("1,50", 7, ' ', true));
	}

	@Test
	void filtrarNumerosDeixaSoDigitos() {
		assertEquals("12345678000190", StringUtils.filtrarNumeros("12.345.678/0001-90"));
		// Input with no digits gives an empty string, and null stays null.
		assertEquals("", StringUtils.filtrarNumeros("abc"));
		assertNull(StringUtils.filtrarNumeros(null));
	}

	@Test
	void retirarAcentosEPrimeiraMaiuscula() {
		assertEquals("Acao Sao Joao", StringUtils.retirarAcentos("Ação São João"));
		// With true the letters after the first are lowered; with false they are left as they are.
		assertEquals("Ea011s", StringUtils.primeiraMaiuscula("EA011S", true));
		assertEquals("Ab80ByEa01ent", StringUtils.primeiraMaiuscula("ab80ByEa01ent", false));
	}
}
