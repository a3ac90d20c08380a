package sam.business.spp;

import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.kernel.ProcessoMultitec;

/**
 * Posição do CRP: índice de um intervalo de 15 minutos contado desde 01/01/1970 00:00 UTC
 * (a posição p começa em p * 15 minutos). A String de alocação traz um caractere por posição
 * de um dia: ALOCADO quando a jornada tem o tempo, espaço quando não tem.
 */
public class Ba15BO extends ProcessoMultitec {

	/**
	 * A day has 24 * 60 / 15 = 96 positions.
	 */
	public static final int MINUTOS_POSICAO = 15;
	public static final char ALOCADO = 'X';
	private static final long MILIS_POSICAO = MINUTOS_POSICAO * 60000L;

	/** Posição do intervalo que começa na hora dada ou logo depois dela (segundos desprezados). */
	public static long convertHoraEmPosicao(Date data) {
		// Seconds are dropped, then minutes are rounded up to the next 15-minute boundary: 10:00
		// stays at 10:00, while 10:01 and 10:14:59 both go to 10:15. Positions count from UTC
		// midnight, not local midnight, and floorDiv keeps times before 1970 consistent.
		return Math.floorDiv(Math.floorDiv(data.getTime(), 60000L) + MINUTOS_POSICAO - 1, MINUTOS_POSICAO);
	}

	public static long convertHoraEmPosicao(Calendar data) {
		return convertHoraEmPosicao(data.getTime());
	}

	/** Quantidade de posições que cobre os minutos dados. */
	public static int convertMinutosEmPosicao(int minutos) {
		// This rounds up: 0 gives 0, 1 to 15 give 1, and 16 gives 2.
		return (minutos + MINUTOS_POSICAO - 1) / MINUTOS_POSICAO;
	}

	/** Data e hora em que a posição começa. */
	public static Date convertPosicaoEmHora(long posicao) {
		// This returns the exact start of the position, the inverse of the conversion for times
		// already on a boundary.
		return new Date(posicao * MILIS_POSICAO);
	}

	public static Date convertPosicaoEmHora(Long posicao) {
		return convertPosicaoEmHora(posicao.longValue());
	}

	public static Date convertPosicaoEmHora(int posicao) {
		return convertPosicaoEmHora((long)posicao);
	}

	/** Um caractere por posição do dia a partir de posInicio: ALOCADO para cada tempo da lista, espaço para os demais. */
	public static String convertListTempoEmStringAlocacao(List listTempo, long posInicio) {
		// There are at least 96 characters (one day), extended so the highest position in the list
		// fits.
		int tamanho = 24 * 60 / MINUTOS_POSICAO;
		for (Object tempo : listTempo) tamanho = (int)Math.max(tamanho, ((Number)tempo).longValue() - posInicio + 1);
		char[] alocacao = new char[tamanho];
		java.util.Arrays.fill(alocacao, ' ');
		for (Object tempo : listTempo) {
			long idx = ((Number)tempo).longValue() - posInicio;
			// Positions before posInicio are ignored.
			if (idx >= 0) alocacao[(int)idx] = ALOCADO;
		}
		return new String(alocacao);
	}

	/** Horas alocadas na String de alocação (cada caractere não branco vale uma posição). */
	public static Time convertStringAlocacaoEmQtdHoras(String alocacao) {
		int minutos = 0;
		// Both space and '_' count as free. Six allocated characters make 90 minutes, giving Time
		// 01:30.
		for (int i = 0; i < alocacao.length(); i++) if (alocacao.charAt(i) != ' ' && alocacao.charAt(i) != '_') minutos += MINUTOS_POSICAO;
		// The Time is 01:30 on 1 January 1970 in the default time zone, so only its time of day
		// carries meaning.
		Calendar cal = new GregorianCalendar(1970, Calendar.JANUARY, 1, 0, 0, 0);
		cal.add(Calendar.MINUTE, minutos);
		return new Time(cal.getTimeInMillis());
	}
}
