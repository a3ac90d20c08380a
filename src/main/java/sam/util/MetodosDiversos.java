package sam.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import sam.vo.VariaveisDoSistemaVO;

/**
 * Date arithmetic, history texts, check digits and the hashes of the system.
 */
public class MetodosDiversos {

	public enum TipoData { ANOS, DIAS, MESES, MINUTOS, MINUTOS_TRABALHADOS, SEGUNDOS }

	/**
	 * The XOR key is repeated over the bytes. Changing it makes texts already stored unreadable.
	 */
	private static final byte[] CHAVE_SIMPLES = "SAM".getBytes(StandardCharsets.US_ASCII);

	/**
	 * fim minus inicio in the given unit. DIAS, MESES and ANOS count whole calendar units between
	 * the dates, ignoring the time of day (ANOS and MESES count only completed ones); MINUTOS and
	 * SEGUNDOS count elapsed time. MINUTOS_TRABALHADOS drops the seconds of both marks and adds a
	 * day when the end is before the start, so 22:00 to 06:00 gives 480.
	 */
	public static long dateDif(Date inicio, Date fim, TipoData tipo) {
		// Used only by SEGUNDOS and MINUTOS. Division truncates toward zero, so 119 s gives 1
		// minute.
		long ms = fim.getTime() - inicio.getTime();
		switch (tipo) {
		case DIAS:
			// Local dates in the system default zone, so 23:59 to 00:01 the next day gives 1.
			return ChronoUnit.DAYS.between(data(inicio), data(fim));
		case MESES:
			// Counts completed months only: 31 Jan to 28 Feb gives 0.
			return ChronoUnit.MONTHS.between(data(inicio), data(fim));
		case ANOS:
			return ChronoUnit.YEARS.between(data(inicio), data(fim));
		case SEGUNDOS:
			return ms / 1000;
		case MINUTOS:
			return ms / 60000;
		default:
			// floorDiv drops the seconds, also before 1970, so 10:00:59 to 10:01:00 gives 1. A
			// single day is added only when the result is negative.
			long min = Math.floorDiv(fim.getTime(), 60000) - Math.floorDiv(inicio.getTime(), 60000);
			return min < 0 ? min + 1440 : min;
		}
	}

	public static long dateDif(Calendar inicio, Calendar fim, TipoData tipo) {
		return dateDif(inicio.getTime(), fim.getTime(), tipo);
	}

	private static LocalDate data(Date d) {
		return Instant.ofEpochMilli(d.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
	}

	/** Sets the time of day to 00:00:00.000. */
	public static void zerarTempoCalendar(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/** The instant of the day of data at the time of hora (midnight when hora is null). */
	public static long getTimeInMillis(Date data, Time hora) {
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		return getTimeInMillis(c, hora);
	}

	public static long getTimeInMillis(Calendar data, Time hora) {
		// Works on a copy, so the caller's Calendar is left unchanged.
		Calendar c = (Calendar) data.clone();
		zerarTempoCalendar(c);
		if (hora != null) {
			// Only the time fields of hora are used; its date part is ignored.
			Calendar h = Calendar.getInstance();
			h.setTime(hora);
			for (int campo : new int[] { Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND })
				c.set(campo, h.get(campo));
		}
		return c.getTimeInMillis();
	}

	/** Last-change stamp "ddMMyyyy;user" ("ddMMyyyy; " with nobody logged in). */
	public static String getDataUsrUltimaAlteracao() {
		VariaveisDoSistemaVO vs = VariaveisDoSistemaVO.getInstance();
		// A new SimpleDateFormat per call, because the class is not thread-safe.
		return new SimpleDateFormat("ddMMyyyy").format(new Date()) + ";"
				+ (vs.getUsuarioLogado() != null ? vs.getUsuarioLogado().getAa30user() : " ");
	}

	/**
	 * Fills a standard history text: [TIPO], [NUMERO], [SERIE], [DATA] (dd/MM/yyyy), [NOME],
	 * [OBS], [PARCELA], [ITENS] (the list joined by ", ") and [CONTA] are replaced by the given
	 * values, a null value by "". A null text gives null.
	 */
	public static String montarHistorico(String redacao, String tipo, Integer numero, String serie, Date data, String nome, String obs,
			String parcela, List<?> itens, String conta) {
		if (redacao == null)
			return null;
		// The order of valores must match marcas.
		Object[] valores = { tipo, numero, serie, data == null ? null : new SimpleDateFormat("dd/MM/yyyy").format(data), nome, obs, parcela,
				itens == null ? null : String.join(", ", itens.stream().map(String::valueOf).toArray(String[]::new)), conta };
		String[] marcas = { "[TIPO]", "[NUMERO]", "[SERIE]", "[DATA]", "[NOME]", "[OBS]", "[PARCELA]", "[ITENS]", "[CONTA]" };
		// Replaces every occurrence, marker by marker in order. A value that contains a later
		// marker, such as a nome with "[OBS]", has it replaced too.
		for (int i = 0; i < marcas.length; i++)
			redacao = redacao.replace(marcas[i], valores[i] == null ? "" : valores[i].toString());
		return redacao;
	}

	/** Next lot/serial: the trailing number goes up by one keeping its width ("L0099" gives "L0100"); without one, "1" is appended. */
	public static String adicionaNumeroLoteSerie(String loteSerie) {
		String s = loteSerie == null ? "" : loteSerie;
		int i = s.length();
		// Only trailing digits count, so "A12B" gives "A12B1".
		while (i > 0 && Character.isDigit(s.charAt(i - 1)))
			i--;
		String numero = s.substring(i);
		// BigInteger avoids overflow on long digit runs.
		String proximo = numero.isEmpty() ? "1" : new BigInteger(numero).add(BigInteger.ONE).toString();
		// Zero padding keeps the old width unless the number grows: "L99" gives "L100".
		return s.substring(0, i) + StringUtils.ajustarCampo(proximo, Math.max(numero.length(), proximo.length()), '0', true);
	}

	/** Modulus 11 check digit, weights 2 to 9 from the right; 10 and 11 give 0. Non-digits are skipped. */
	public static int calculoDigitoVerificadorModulo11(String numero) {
		int soma = 0, peso = 2;
		for (int i = numero.length() - 1; i >= 0; i--) {
			char c = numero.charAt(i);
			if (!Character.isDigit(c))
				continue;
			soma += (c - '0') * peso;
			// Weights cycle 2, 3, … 9, 2 from the rightmost digit.
			peso = peso == 9 ? 2 : peso + 1;
		}
		// For "123": 3·2 + 2·3 + 1·4 = 16, 16 % 11 = 5, 11 − 5 = 6. Remainders 0 and 1 give 0, and
		// so does an empty string.
		int dv = 11 - soma % 11;
		return dv >= 10 ? 0 : dv;
	}

	/** Version as compared with update file names: 3, 1, 463 and "." give "3.01.0463". */
	public static String converterVersaoDoSitema(int prefixo, int meio, int sufixo, String separador) {
		return prefixo + separador + StringUtils.ajustarCampo(meio, 2) + separador + StringUtils.ajustarCampo(sufixo, 4);
	}

	/** One-way hash (SHA-256, lower-case hex) used for stored passwords and keys. */
	public static String criptografa(String texto) {
		try {
			// UTF-8 gives the same hash on every platform. Changing the algorithm or the charset
			// invalidates stored hashes.
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(texto.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			// %02x keeps leading zeros, so the result is always 64 characters.
			for (byte b : hash)
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Reversible scrambling of stored texts (XOR and Base64); undone by descriptografaSimples. */
	public static String criptografaSimples(String texto) {
		return texto == null ? null : Base64.getEncoder().encodeToString(xor(texto.getBytes(StandardCharsets.UTF_8)));
	}

	public static String descriptografaSimples(String texto) {
		// Invalid Base64 throws IllegalArgumentException.
		return texto == null ? null : new String(xor(Base64.getDecoder().decode(texto)), StandardCharsets.UTF_8);
	}

	/**
	 * XOR is its own inverse, so the same call scrambles and unscrambles. It changes the given
	 * array in place.
	 */
	private static byte[] xor(byte[] bytes) {
		for (int i = 0; i < bytes.length; i++)
			bytes[i] ^= CHAVE_SIMPLES[i % CHAVE_SIMPLES.length];
		return bytes;
	}
}
