package sam.business.sgc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab22;
import cadastro.Ab221;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;

public class Eb07BOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar(); // com os parâmetros do SGC que o Eb07BO lê ao nascer
	}

	/**
	 * one Ab221 per rate, each under its own Ab20 id; the same Ab21 is passed as both account
	 * arguments
	 */
	static List<String> ratear(String valor, int ctacc, String... taxas) throws Exception {
		Ab22 rateio = new Ab22();
		long n = 0;
		for (String t : taxas) {
			Ab20 cc = new Ab20(); // centros de custo distintos (a chave do rateio)
			cc.setAb20id(++n);
			Ab221 r = new Ab221();
			r.setAb20(cc);
			r.setAb221txrateio(new Decimal(t));
			rateio.addToAb221s(r);
		}
		Ab21 conta = new Ab21();
		conta.setAb22(rateio);
		Eb071 lct = new Eb071();
		lct.setEb071valor(new Decimal(valor));
		lct.setEb071ctacc(ctacc);
		ProcessoMultitec.factory.getEb07BO().calcularRateiosAutomatico(lct, conta, conta);
		List<String> v = new ArrayList<>();
		for (Eb0711 cc : lct.getEb0711s())
			v.add(cc.getEb0711valor().setScale(2).toPlainString());
		// sorted because the order of the Eb0711 rows is not asserted
		v.sort(null);
		return v;
	}

	/** rateio por centro de custo: valor x taxa / 100 em 2 casas, sinal pelo lado (1 débito, 2 crédito), sobra do arredondamento no último */
	@Test
	public void rateioPorCentroDeCusto() throws Exception {
		assertEquals(List.of("33.33", "33.33", "33.34"), ratear("100.00", 1, "33.33", "33.33", "33.34"));
		// rates summing to 99.99 still split the whole 100.00: the 0.01 left over goes to the last
		// share
		assertEquals(List.of("33.33", "33.33", "33.34"), ratear("100.00", 1, "33.33", "33.33", "33.33"));
		// ctacc 2 gives the same shares negated
		assertEquals(List.of("-33.33", "-33.33", "-33.34"), ratear("100.00", 2, "33.33", "33.33", "33.33"));
		assertEquals(List.of("25.00", "75.00"), ratear("100.00", 1, "25", "75"));
		assertEquals(List.of(), ratear("100.00", 0, "25", "75")); // sem rateio por centro de custo
	}
}
