/*
 * Fills the SFP5004R1 report from a one-row MultiMap through SFP5004BO and counts how often the
 * row's texts appear on the printed pages.
 */
package sam.kernel.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.business.sfp.SFP5004BO;

class RelatoriosTest {

	/** SFP5004BO loads SFP5004R1.jasper from ./etc/rptComp and prints each GPS row twice. */
	@Test
	void guiaGpsSaiEmDuasVias() throws Exception {
		// Stops early with a build hint when the compiled report is not at the path that
		// ReportUtils gives.
		assertTrue(new File(ReportUtils.getCaminhoRelatorio("SFP5004R1.jasper")).isFile(), "rode mvn process-classes para compilar etc/rptComp");
		// The column names come as one comma-separated string, and addRow takes the values in that
		// order; null leaves complem empty.
		MultiMap gps = new MultiMap("codKey, nome, fone, endereco, complem, cep, cidade, cc, codPagto, dtCompet, dtVenc, identificador, vlrINSS, vlrOutros, multa, total");
		gps.addRow("1", "Empresa Teste", "4333334444", "Rua A", null, "86000000", "Londrina", "01", "2100", "01/2024", "20/02/2024", "123", "150.00", "0", "0", "150.00");
		JasperPrint print = new SFP5004BO().getDadosRelatorioEmissaoGPS(gps, new HashMap<>());
		// Gathers only the texts placed directly on a page, not those nested in frames, which
		// TextosRelatorio does gather.
		List<String> textos = print.getPages().stream().flatMap(p -> p.getElements().stream())
				.filter(e -> e instanceof JRPrintText).map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
		assertTrue(textos.contains("SFP5004R1"));
		assertEquals(2, textos.stream().filter("Empresa Teste"::equals).count());
		assertEquals(2, textos.stream().filter("Londrina"::equals).count());
	}
}
