package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;

/** Geração da NF-e: os campos de valores que ela lê do alinhamento de valores. */
public class GeracaoNFeTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	@SuppressWarnings("unchecked")
	static Map<String, Integer> camposLidos(Object nfe) throws Exception {
		Field f = nfe.getClass().getDeclaredField("numCpoVlr");
		f.setAccessible(true);
		return (Map<String, Integer>) f.get(nfe);
	}

	/** sem alinhamento gravado todos os campos do layout 02 existem, em 130 (zero): nenhuma TAG requerida sai nula */
	@Test
	public void layout02TemTodosOsCamposQueANFeLe() throws Exception {
		for (Object nfe : new Object[] { ProcessoMultitec.factory.getSRF0205BO_4G(), ProcessoMultitec.factory.getSRF0205BO_3G() }) {
			Map<String, Integer> campos = camposLidos(nfe);
			assertEquals(263, campos.size());
			for (String c : new String[] { "382-X27", "328-W03", "347-W22", "367-X12", "370-X15", "392-Y04", "394-Y06", "171.1-N17b", "184.1-N23a", "192.2-N28a" })
				assertEquals(Integer.valueOf(130), campos.get(c), c);
		}
		// EDI INVOIC (51) e NFS-e ABRASF 2.02 (24)
		assertEquals(41, ProcessoMultitec.factory.getAb061BO().comporCposValoresByLayout(51).size());
		assertEquals(Integer.valueOf(130), ProcessoMultitec.factory.getAb061BO().comporCposValoresByLayout(24).get("1-ValorServicos"));
	}
}
