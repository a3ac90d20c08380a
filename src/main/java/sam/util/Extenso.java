/*
 * setNumber normalizes the amount, and toString splits it into reais and centavos. inteiro spells
 * the reais by three-digit groups, and centena spells each number below 1000. The word tables are
 * indexed by digit value.
 */
package sam.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes an amount of money in Portuguese words, e.g. 1234.56 gives "mil duzentos e trinta e
 * quatro reais e cinquenta e seis centavos". The sign is ignored; a null amount gives "".
 */
public class Extenso {

	private static final String[] UNIDADES = { "", "um", "dois", "três", "quatro", "cinco", "seis", "sete", "oito", "nove", "dez",
			"onze", "doze", "treze", "quatorze", "quinze", "dezesseis", "dezessete", "dezoito", "dezenove" };
	private static final String[] DEZENAS = { "", "", "vinte", "trinta", "quarenta", "cinquenta", "sessenta", "setenta", "oitenta", "noventa" };
	private static final String[] CENTENAS = { "", "cento", "duzentos", "trezentos", "quatrocentos", "quinhentos", "seiscentos",
			"setecentos", "oitocentos", "novecentos" };
	/**
	 * Index i names the group worth 1000^i; entry [0] is the singular, used when the group is 1,
	 * and [1] is the plural.
	 */
	private static final String[][] ESCALAS = { { "", "" }, { "mil", "mil" }, { "milhão", "milhões" }, { "bilhão", "bilhões" },
			{ "trilhão", "trilhões" } };

	private BigDecimal numero;

	public Extenso() {
	}

	public Extenso(BigDecimal numero) {
		setNumber(numero);
	}

	/** Takes any number, or its text with a point or comma as decimal separator. */
	public void setNumber(Object numero) {
		// Takes the absolute value, rounded half up to two places; for example, "-12,345" becomes
		// 12.35.
		if (numero == null)
			this.numero = null;
		else
			this.numero = (numero instanceof BigDecimal ? (BigDecimal) numero : new BigDecimal(numero.toString().replace(',', '.')))
					.abs().setScale(2, RoundingMode.HALF_UP);
	}

	@Override
	public String toString() {
		if (numero == null)
			return "";
		long reais = numero.longValue();
		// The fraction is moved two places to the right, so 1234.56 gives 56.
		int centavos = numero.remainder(BigDecimal.ONE).movePointRight(2).intValue();
		StringBuilder sb = new StringBuilder();
		// Reais are written when nonzero or when there are no centavos, so 0.00 gives "zero reais"
		// and 0.50 gives only "cinquenta centavos". Exact millions take " de", as in "dois milhões
		// de reais".
		if (reais > 0 || centavos == 0)
			sb.append(reais == 0 ? "zero" : inteiro(reais)).append(reais % 1000000 == 0 && reais > 0 ? " de" : "")
					.append(reais == 1 ? " real" : " reais");
		if (centavos > 0)
			sb.append(sb.length() > 0 ? " e " : "").append(centena(centavos)).append(centavos == 1 ? " centavo" : " centavos");
		return sb.toString();
	}

	private static String inteiro(long n) {
		int[] grupos = new int[ESCALAS.length];
		// Splits the number into three-digit groups, lowest first; for example, 1234 gives {234,
		// 1, 0, 0, 0}.
		for (int i = 0; i < grupos.length && n > 0; i++, n /= 1000)
			grupos[i] = (int) (n % 1000);
		// Finds the lowest nonzero group. It always finds one, because toString calls this only
		// when reais is above 0.
		int ultimo = 0;
		while (grupos[ultimo] == 0)
			ultimo++;
		StringBuilder sb = new StringBuilder();
		for (int i = grupos.length - 1; i >= 0; i--) {
			int g = grupos[i];
			if (g == 0)
				continue;
			if (sb.length() > 0)
				sb.append(i == ultimo && (g < 100 || g % 100 == 0) ? " e " : " ");
			// One thousand is "mil", not "um mil", while other scales keep "um", as in "um
			// milhão". 2000 gives "dois mil".
			sb.append(i == 1 && g == 1 ? "mil" : centena(g) + (i > 0 ? " " + ESCALAS[i][g == 1 ? 0 : 1] : ""));
		}
		return sb.toString();
	}

	private static String centena(int n) {
		// Exactly 100 is "cem", but 101 goes through CENTENAS as "cento e um".
		if (n == 100)
			return "cem";
		StringBuilder sb = new StringBuilder(CENTENAS[n / 100]);
		int r = n % 100;
		// Remainders below 20 come whole from UNIDADES; larger ones join tens and units, as 45
		// gives "quarenta e cinco".
		if (r > 0)
			sb.append(sb.length() > 0 ? " e " : "").append(r < 20 ? UNIDADES[r] : DEZENAS[r / 10] + (r % 10 > 0 ? " e " + UNIDADES[r % 10] : ""));
		return sb.toString();
	}
}
