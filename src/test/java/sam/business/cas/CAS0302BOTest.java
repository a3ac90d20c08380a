/*
 * Compiles a small JRXML layout with one parameter and one field, saves it as a .jasper file, and
 * has CAS0302BO fill it with the result of a SQL query. The test then compares the texts of the
 * print. The two users created in banco are the rows the query is expected to return.
 */
package sam.business.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.util.JRSaver;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;

/** Relatório customizado (CAS0302): um layout compilado pelo usuário, preenchido com o resultado da consulta que ele escreveu. */
public class CAS0302BOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// Both logins start with RCUSTOM, which matches the query's LIKE, and they sort as 1 then
		// 2 under its ORDER BY.
		SistemaTeste.usuario("RCUSTOM1", "x", null);
		SistemaTeste.usuario("RCUSTOM2", "x", null);
	}

	/**
	 * TITULO goes into the title band and the field aa30user into the detail band; the field has
	 * the same name as the column the query selects.
	 */
	static final String LAYOUT = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
			+ " xsi:schemaLocation=\"http://jasperreports.sourceforge.net/jasperreports http://jasperreports.sourceforge.net/xsd/jasperreport.xsd\""
			+ " name=\"custom\" pageWidth=\"595\" pageHeight=\"842\" columnWidth=\"555\" leftMargin=\"20\" rightMargin=\"20\" topMargin=\"20\" bottomMargin=\"20\">"
			+ "<parameter name=\"TITULO\" class=\"java.lang.String\"/>"
			+ "<field name=\"aa30user\" class=\"java.lang.String\"/>"
			+ "<title><band height=\"20\"><textField><reportElement x=\"0\" y=\"0\" width=\"200\" height=\"20\"/><textFieldExpression><![CDATA[$P{TITULO}]]></textFieldExpression></textField></band></title>"
			+ "<detail><band height=\"20\"><textField><reportElement x=\"0\" y=\"0\" width=\"200\" height=\"20\"/><textFieldExpression><![CDATA[$F{aa30user}]]></textFieldExpression></textField></band></detail>"
			+ "</jasperReport>";

	@Test
	public void relatorioCustomizado(@TempDir Path pasta) throws Exception {
		File arquivo = pasta.resolve("custom.jasper").toFile();
		// The layout is compiled from its UTF-8 bytes and serialised to the temporary file, and
		// that file is what getRelatorioCustomizado receives.
		JRSaver.saveObject(JasperCompileManager.compileReport(new ByteArrayInputStream(LAYOUT.getBytes(StandardCharsets.UTF_8))), arquivo);
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("TITULO", "USUARIOS");
		JasperPrint print = ProcessoMultitec.factory.getCAS0302BO().getRelatorioCustomizado(arquivo, parametros, "SELECT aa30user FROM aa30 WHERE aa30user LIKE 'RCUSTOM%' ORDER BY aa30user");
		// The expected list is the title once, followed by one text for each row the query
		// returns.
		assertEquals(List.of("USUARIOS", "RCUSTOM1", "RCUSTOM2"), TextosRelatorio.de(print));
	}
}
