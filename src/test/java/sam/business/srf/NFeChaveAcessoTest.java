/*
 * Calls private methods of the NF-e 4G and 3G, MDF-e and EDI BOs by reflection, with minimal VOs
 * built by hand, to check the 44-digit access key and the formatting of XML and EDI fields. The
 * four BOs are fetched once after installation and shared by both tests.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea70;

/** Regras da chave de acesso e dos campos do XML da NF-e/MDF-e/EDI: métodos privados, que a geração só alcança com um documento fiscal completo. */
public class NFeChaveAcessoTest {
	static SRF0205BO_4G nfe4;
	static SRF0205BO_3G nfe3;
	static SRF1611BO mdfe;
	static SRF0290BO edi;

	@BeforeAll
	static void iniciar() throws Exception {
		SistemaTeste.instalar();
		nfe4 = ProcessoMultitec.factory.getSRF0205BO_4G();
		nfe3 = ProcessoMultitec.factory.getSRF0205BO_3G();
		mdfe = ProcessoMultitec.factory.getSRF1611BO();
		edi = ProcessoMultitec.factory.getSRF0290BO();
	}

	/**
	 * Matches on name and argument count only, not on parameter types, and searches only methods
	 * declared on the BO's runtime class; throws NoSuchMethodException when nothing matches.
	 */
	static Object chamar(Object bo, String metodo, Object... args) throws Exception {
		for (Method m : bo.getClass().getDeclaredMethods())
			if (m.getName().equals(metodo) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				return m.invoke(bo, args);
			}
		throw new NoSuchMethodException(metodo);
	}

	/**
	 * Just enough company data for the key: state code "35" through the municipality, and a CNPJ
	 * whose digits appear in the key with the punctuation removed (00000000000191).
	 */
	static Aa65 empresa() {
		Aa60 uf = new Aa60();
		uf.setAa60ibge("35");
		Aa601 municipio = new Aa601();
		municipio.setAa60(uf);
		Aa65 empresa = new Aa65();
		empresa.setAa601ByAa65municipio(municipio);
		empresa.setAa65ni("00.000.000/0001-91");
		return empresa;
	}

	@Test
	public void chaveDeAcessoComDigitoModulo11() throws Exception {
		// cUF(2) AAMM(4) CNPJ(14) mod(2) série(3) nNF(9) tpEmis(1) cNF(8) + DV módulo 11, pesos 2..9 da direita
		Ab15 tipo = new Ab15();
		tipo.setAb15modelo("55");
		Ea01 nota = new Ea01();
		nota.setAb15ByEa01tipo(tipo);
		nota.setEa01dtemis(new GregorianCalendar(2015, 0, 20).getTime());
		nota.setEa01serie("1");
		nota.setEa01num(123);
		nota.setEa01id(123L);
		// Split as 35 | 1501 | 00000000000191 | 55 | 001 | 000000123 | 1 | 00000123 | 1; the last
		// 1 is the check digit. Number and id are both 123, so either could feed cNF.
		assertEquals("35150100000000000191550010000001231000001231", chamar(nfe4, "gerarChaveDeAcesso", nota, empresa(), 1));
		// The 3G generator must produce the same key from the same input.
		assertEquals("35150100000000000191550010000001231000001231", chamar(nfe3, "gerarChaveDeAcesso", nota, empresa(), 1));
		nota.setEa01serie("A12"); // série não numérica vira 000
		// With series 000 the only other change is the check digit, which goes from 1 to 5.
		assertEquals("35150100000000000191550000000001231000001235", chamar(nfe4, "gerarChaveDeAcesso", nota, empresa(), 1));
		Ea70 manifesto = new Ea70();
		manifesto.setEa70dtemis(new GregorianCalendar(2015, 0, 20).getTime());
		manifesto.setEa70serie(1);
		manifesto.setEa70num(123);
		manifesto.setEa70id(123L);
		// The manifest sets no Ab15, yet model 58 appears in the key, so the MDF-e generator
		// supplies it; the int series 1 is padded to 001 and the check digit is 2.
		assertEquals("35150100000000000191580010000001231000001232", chamar(mdfe, "gerarChaveDeAcesso", manifesto, empresa(), 1));
	}

	@Test
	public void camposDoXml() throws Exception {
		// decimais com ponto e casas fixas; zero omitido ou "0"; IE só dígitos ou ISENTO
		assertEquals("12.50", chamar(nfe4, "ajustarDecimalXML", new Decimal("12.5"), 2, true));
		assertEquals("1.2346", chamar(nfe4, "ajustarDecimalXML", new Decimal("1.23456"), 4, true));
		// Zero with the flag true gives null, while null with the flag false gives "0".
		assertEquals(null, chamar(nfe4, "ajustarDecimalXML", new Decimal(0), 2, true));
		assertEquals("0", chamar(nfe4, "ajustarDecimalXML", null, 2, false));
		assertEquals("ISENTO", chamar(nfe4, "inscrEstadual", "isenta"));
		assertEquals("ISENTO", chamar(nfe4, "inscrEstadual", (Object) null));
		// Dots are stripped, leaving only digits.
		assertEquals("110042490114", chamar(nfe4, "inscrEstadual", "110.042.490.114"));
		// EDI: valor só em dígitos, vírgula implícita, zeros à esquerda
		assertEquals("0000000001250", chamar(edi, "formatarValor", new Decimal("12.5"), 13, 2));
		assertEquals("0000000000000", chamar(edi, "formatarValor", null, 13, 2));
	}
}
