/*
 * Writes a two-line fixed-width file of agencies and CEP ranges, displays it with
 * exibirArquivoTexto and imports it with importarArquivoTexto. It then looks up agencies by CEP
 * through Aa63DAO.findByFaixaCep.
 */
package sam.business.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.commons.collections.MultiHashMap;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;

/** Bancos por CEP (CAS0404): o arquivo posicional com a agência e a faixa de CEP, exibido e importado. */
public class CAS0404BOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	@Test
	public void importarFaixasDeCep(@TempDir Path pasta) throws Exception {
		Path arquivo = pasta.resolve("bancocep.txt");
		// agência nas colunas 1-4, CEP inicial 6-13, CEP final 15-22
		Files.write(arquivo, List.of("0123 01000000 01099999", "0456 20000000 20999999"));
		CAS0404BO bo = ProcessoMultitec.factory.getCAS0404BO();
		// The column pairs are 1-based inclusive start and end positions. The result is keyed by
		// line number from 1, and each value is the list of the three cut strings.
		MultiHashMap exibido = bo.exibirArquivoTexto(341, arquivo.toString(), 1, 4, 6, 13, 15, 22);
		assertEquals(List.of("0123", "01000000", "01099999"), exibido.get(1));
		assertEquals(List.of("0456", "20000000", "20999999"), exibido.get(2));
		assertTrue(bo.importarArquivoTexto(341, arquivo.toString(), 1, 4, 6, 13, 15, 22));
		// 1050000 lies inside 01000000..01099999 when compared as a number. 20999999 is an upper
		// bound and still matches, and 30000000 is in no range, so the lookup returns null.
		assertEquals("0123", RootDAO.factory.getAa63DAO().findByFaixaCep(341, 1050000).getAa63agencia());
		assertEquals("0456", RootDAO.factory.getAa63DAO().findByFaixaCep(341, 20999999).getAa63agencia());
		assertNull(RootDAO.factory.getAa63DAO().findByFaixaCep(341, 30000000));
	}
}
