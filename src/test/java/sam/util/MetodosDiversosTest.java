/*
 * Checks MetodosDiversos date differences in several units, the calendar helpers, lot and series
 * increments, the modulo 11 check digit, version packing and the two ciphers.
 */
package sam.util;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import sam.util.MetodosDiversos.TipoData;

class MetodosDiversosTest {

	/**
	 * The month is given 1-based and turned into the 0-based month that GregorianCalendar takes.
	 */
	private static Date data(int ano, int mes, int dia, int hora, int minuto) {
		return new GregorianCalendar(ano, mes - 1, dia, hora, minuto).getTime();
	}

	@Test
	void diasContamDatasSemAHora() {
		// 23:00 on 1 March to 01:00 on 2 March is two hours but one day, because DIAS compares
		// dates only; going backwards gives a negative count, -31 from February back to January.
		assertEquals(1, MetodosDiversos.dateDif(data(2024, 3, 1, 23, 0), data(2024, 3, 2, 1, 0), TipoData.DIAS));
		assertEquals(-31, MetodosDiversos.dateDif(data(2024, 2, 1, 0, 0), data(2024, 1, 1, 0, 0), TipoData.DIAS));
	}

	@Test
	void mesesEAnosSoCompletos() {
		// Only whole months count: 1 January to 31 March is 2, and 20 May 1990 to 19 May 2020
		// falls a day short of 30 years, giving 359 months and 29 years.
		assertEquals(2, MetodosDiversos.dateDif(data(2024, 1, 1, 0, 0), data(2024, 3, 31, 0, 0), TipoData.MESES));
		assertEquals(359, MetodosDiversos.dateDif(data(1990, 5, 20, 0, 0), data(2020, 5, 19, 0, 0), TipoData.MESES));
		assertEquals(29, MetodosDiversos.dateDif(data(1990, 5, 20, 0, 0), data(2020, 5, 19, 0, 0), TipoData.ANOS));
	}

	@Test
	void minutosTrabalhadosAtravessamMeiaNoite() {
		Time entrada = Time.valueOf("22:00:30"), saida = Time.valueOf("06:00:10");
		// The seconds of each time are ignored. MINUTOS_TRABALHADOS takes an exit earlier than the
		// entry as the next day, so 22:00 to 06:00 gives 480, while MINUTOS gives the plain
		// difference, -960.
		assertEquals(480, MetodosDiversos.dateDif(entrada, saida, TipoData.MINUTOS_TRABALHADOS));
		assertEquals(-960, MetodosDiversos.dateDif(entrada, saida, TipoData.MINUTOS));
		assertEquals(90, MetodosDiversos.dateDif(Time.valueOf("08:00:00"), Time.valueOf("08:01:30"), TipoData.SEGUNDOS));
	}

	@Test
	void zerarTempoEJuntarDataComHora() {
		// Calendar months are 0-based, so 4 is May.
		Calendar c = new GregorianCalendar(2024, 4, 10, 15, 45, 12);
		MetodosDiversos.zerarTempoCalendar(c);
		assertEquals(new GregorianCalendar(2024, 4, 10).getTimeInMillis(), c.getTimeInMillis());
		// The date comes from the first argument and the time from the second: 10 May at 17:00
		// with 08:30 gives 10 May at 08:30.
		assertEquals(new GregorianCalendar(2024, 4, 10, 8, 30).getTimeInMillis(),
				MetodosDiversos.getTimeInMillis(data(2024, 5, 10, 17, 0), Time.valueOf("08:30:00")));
	}

	@Test
	void loteSerieDigitoEVersao() {
		// The number keeps its width and its prefix, so L0099 becomes L0100.
		assertEquals("L0100", MetodosDiversos.adicionaNumeroLoteSerie("L0099"));
		assertEquals("1", MetodosDiversos.adicionaNumeroLoteSerie("0"));
		// The weights 2 to 7 are applied from the right to 261533: 6+9+20+5+36+14 = 90, 90 mod 11
		// = 2, and 11-2 = 9.
		assertEquals(9, MetodosDiversos.calculoDigitoVerificadorModulo11("261533"));
		assertEquals("3010463", MetodosDiversos.converterVersaoDoSitema(3, 1, 463, ""));
	}

	@Test
	void criptografiaSimplesVoltaAoTexto() {
		String c = MetodosDiversos.criptografaSimples("senha@123");
		assertNotEquals("senha@123", c);
		assertEquals("senha@123", MetodosDiversos.descriptografaSimples(c));
		// descriptografaSimples must undo criptografaSimples; criptografa, which
		// SistemaTeste.usuario uses for passwords, has no inverse here and is checked only by its
		// length.
		assertEquals(64, MetodosDiversos.criptografa("X").length());
	}
}
