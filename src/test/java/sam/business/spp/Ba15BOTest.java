/*
 * Checks that dates convert to and from positions counted in 15-minute slots. Also checks minutes
 * converted to slots, and a 96-character allocation string built from positions and converted back
 * to a duration.
 */
package sam.business.spp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

public class Ba15BOTest {

	@Test
	public void conversoesDePosicao() {
		// posição = intervalo de 15 minutos desde 1970-01-01 00:00 UTC; hora quebrada vai para a posição seguinte
		assertEquals(0L, Ba15BO.convertHoraEmPosicao(new Date(0)));
		// 60000 ms is one minute, a partial slot, so it already counts as position 1.
		assertEquals(1L, Ba15BO.convertHoraEmPosicao(new Date(60000)));
		assertEquals(4L, Ba15BO.convertHoraEmPosicao(new Date(3600000)));
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(new Date(3600000 + 59999));
		// 60 minutes and 59.999 seconds still give 4, so seconds short of a full minute do not
		// move the position.
		assertEquals(4L, Ba15BO.convertHoraEmPosicao(cal));
		assertEquals(new Date(3600000), Ba15BO.convertPosicaoEmHora(4));
		assertEquals(new Date(3600000), Ba15BO.convertPosicaoEmHora(Long.valueOf(4)));
		Date agora = Ba15BO.convertPosicaoEmHora(1900000L);
		// A large position must survive the round trip to a date and back unchanged.
		assertEquals(1900000L, Ba15BO.convertHoraEmPosicao(agora));
		assertEquals(0, Ba15BO.convertMinutosEmPosicao(0));
		assertEquals(1, Ba15BO.convertMinutosEmPosicao(1));
		assertEquals(1, Ba15BO.convertMinutosEmPosicao(15));
		// Minutes map to ceil(minutes / 15): 15 gives 1 and 16 gives 2.
		assertEquals(2, Ba15BO.convertMinutosEmPosicao(16));
		assertEquals(4, Ba15BO.convertMinutosEmPosicao(60));

		long inicio = 1900000L;
		String alocacao = Ba15BO.convertListTempoEmStringAlocacao(Arrays.asList(inicio + 32, inicio + 33, inicio + 34, inicio + 35, inicio + 40), inicio);
		// 96 slots of 15 minutes cover 1440 minutes, one day.
		assertEquals(96, alocacao.length());
		// Each position minus inicio is the index marked X: offsets 32 to 35 and 40.
		assertEquals(" ".repeat(32) + "XXXX    X" + " ".repeat(55), alocacao);
		// Five marked slots × 15 minutes = 75 minutes, which is 01:15:00. A blank string gives
		// zero.
		assertEquals("01:15:00", Ba15BO.convertStringAlocacaoEmQtdHoras(alocacao).toString());
		assertEquals("00:00:00", Ba15BO.convertStringAlocacaoEmQtdHoras(" ".repeat(96)).toString());
	}
}
