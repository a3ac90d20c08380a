package sam.util;

import java.math.BigDecimal;
import java.text.Normalizer;

/**
 * Text helpers for fixed-width fields and plain text.
 */
public class StringUtils {

	/**
	 * Fits valor into tamanho positions: a number is right-aligned and zero-filled, anything else
	 * left-aligned and space-filled; longer text keeps its first tamanho characters.
	 */
	public static String ajustarCampo(Object valor, int tamanho) {
		// The runtime check sends numbers to the zero-filled overload even when the static type is
		// Object.
		if (valor instanceof Number)
			return ajustarCampo((Number) valor, tamanho);
		return ajustarCampo(valor, tamanho, ' ', false);
	}

	/** A null number gives zeros; a decimal keeps its scale and point, e.g. 12.50 in 7 gives "0012.50". */
	public static String ajustarCampo(Number valor, int tamanho) {
		String s = texto(valor);
		// The sign stays in front and the zeros go after it, e.g. -5 in 4 gives "-005".
		if (s.startsWith("-"))
			return "-" + ajustarCampo(s.substring(1), tamanho - 1, '0', true);
		return ajustarCampo(s, tamanho, '0', true);
	}

	/** Fills with caractere on the left when alinharDireita, else on the right; cuts to the first tamanho characters. */
	public static String ajustarCampo(Object valor, int tamanho, char caractere, boolean alinharDireita) {
		String s = texto(valor);
		// A value that is too long keeps its first characters, so a number loses its last digits,
		// e.g. 12345 in 3 gives "123". A negative size gives an empty text.
		if (s.length() >= tamanho)
			return s.substring(0, Math.max(tamanho, 0));
		String p = String.valueOf(caractere).repeat(tamanho - s.length());
		return alinharDireita ? p + s : s + p;
	}

	private static String texto(Object valor) {
		// toPlainString avoids exponent forms such as 1E+3 that BigDecimal.toString can give.
		return valor == null ? "" : valor instanceof BigDecimal ? ((BigDecimal) valor).toPlainString() : valor.toString();
	}

	/** Joins the parts, leaving out nulls. */
	public static String concat(String... partes) {
		StringBuilder sb = new StringBuilder();
		for (String p : partes)
			if (p != null)
				sb.append(p);
		return sb.toString();
	}

	/** Keeps only the digits; null stays null. */
	public static String filtrarNumeros(String texto) {
		return texto == null ? null : texto.replaceAll("[^0-9]", "");
	}

	/** Report number pattern with the given decimals, e.g. 2 gives "#,##0.00". */
	public static String obterPattern(Integer casas) {
		return casas == null || casas <= 0 ? "#,##0" : "#,##0." + "0".repeat(casas);
	}

	/** Upper-cases the first letter; restoMinusculo lower-cases the rest. */
	public static String primeiraMaiuscula(String texto, boolean restoMinusculo) {
		if (texto == null || texto.isEmpty())
			return texto;
		String resto = texto.substring(1);
		return texto.substring(0, 1).toUpperCase() + (restoMinusculo ? resto.toLowerCase() : resto);
	}

	/** Removes the accents (and cedilla) from letters; null stays null. */
	public static String retirarAcentos(String texto) {
		// NFD splits each accented letter into its base and its mark, and then the marks are
		// dropped, so "ç" gives "c".
		return texto == null ? null : Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	public static String space(int tamanho) {
		return " ".repeat(Math.max(tamanho, 0));
	}
}
