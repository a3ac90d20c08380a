/*
 * Stores the active company with a municipality in SP. It then creates notes 851 and 852, each
 * with its delivery municipality in MG, and generates a manifest through SRF1610BO, with weight
 * read from field 7 and value from field 5. It then processes a return with code 100, prints with
 * a report compiled from LAYOUT, and closes the manifest. Status, file moves, print output and
 * closing date are checked step by step on the same manifest.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.io.File;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab15;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JasperCompileManager;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa85;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea70;

/** MDF-e: um manifesto por estado de descarga com as notas de entrega fora do município, e o seu encerramento. */
public class MDFeTest {

	@TempDir
	File dir;

	/** o layout de impressão do MDF-e é escolhido pelo usuário: um com o número e a quantidade de NF-e */
	static final String LAYOUT = "<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" name=\"MDFE\" pageWidth=\"595\" pageHeight=\"842\" "
			+ "columnWidth=\"555\" leftMargin=\"20\" rightMargin=\"20\" topMargin=\"20\" bottomMargin=\"20\"><field name=\"ea70num\" class=\"java.lang.Object\"/>"
			+ "<field name=\"qtd_NFe\" class=\"java.lang.Object\"/><detail><band height=\"14\"><textField><reportElement x=\"0\" y=\"0\" width=\"200\" height=\"14\"/>"
			+ "<textFieldExpression><![CDATA[$F{ea70num} + \" \" + $F{qtd_NFe}]]></textFieldExpression></textField></band></detail></jasperReport>";

	/**
	 * Clears and saves the municipality the test stored on the active company, then reinstalls and
	 * logs in again.
	 */
	@AfterAll
	static void recarregarEmpresa() throws Exception {
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa601ByAa65municipio(null);
		RootDAO.factory.getAa65DAO().saveOrUpdate(empresa);
		SistemaTeste.instalar().login("ADMIN", "admin", "01");
	}

	@Test
	public void manifestoDasNotasParaOutroEstadoEEncerramento() throws Exception {
		SistemaTeste.instalar();
		// a empresa gravada com o seu município (a impressão do MDF-e o lê do banco)
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa601ByAa65municipio(DadosSRF.municipio("SP", "CAMPINAS"));
		RootDAO.factory.getAa65DAO().saveOrUpdate(empresa);
		Aa601 destino = DadosSRF.municipio("MG", "UBERLANDIA");
		Ab15 tipo = DadosSRF.tipoDocumento();
		Ab80 cliente = DadosSRF.entidade("CLIENTE MDFE");
		Ea01[] notas = new Ea01[2];
		for (int i = 0; i < 2; i++) {
			notas[i] = DadosSRF.documento(tipo, 851 + i, cliente, new GregorianCalendar(2024, 2, 10).getTime());
			// Values 1000.00 and 500.00 add up to 1500.0, and weights 120.5 and 30 add up to
			// 150.5, as the assertion expects.
			notas[i].setValor(5, new Decimal(i == 0 ? "1000.00" : "500.00"));
			notas[i].setValor(7, new Decimal(i == 0 ? "120.5" : "30"));
			RootDAO.factory.getEa01DAO().saveOrUpdate(notas[i]);
			// Both deliveries go to the same MG municipality, so one unloading state covers both
			// notes.
			Ea012 entrega = DadosSRF.transporte(notas[i], 1);
			entrega.setAa601ByEa012emunicipio(destino);
			RootDAO.factory.getEa012DAO().saveOrUpdate(entrega);
		}
		Aa85 cavalo = new Aa85();
		cavalo.setAa85codigo(DadosSRF.cod());
		cavalo.setAa85placa("ABC1234");
		cavalo.setAa85ufplaca("SP");
		RootDAO.factory.getAa85DAO().save(cavalo);
		// The next number is read before generation and then used to find the manifest that was
		// created.
		Integer numero = RootDAO.factory.getEa70DAO().findProximoNumeroMDFe();
		// peso bruto no campo 7 e total no 5 das notas
		ProcessoMultitec.factory.getSRF1610BO().gerarMDFe(Arrays.asList(notas), cavalo, null, null, "JOSE", "12345678909", 1, null, null, 7, 5);
		Ea70 mdfe = RootDAO.factory.getEa70DAO().findByUniqueKey(numero);
		assertEquals("MG 2 150.5 1500.0", mdfe.getAa60ByEa70ufdescarrega().getAa60uf() + " " + mdfe.getEa701s().size() + " " + mdfe.getEa70pesobruto().doubleValue() + " "
				+ mdfe.getEa70valor().doubleValue());
		// retorno da SEFAZ: autorizado (100); o XML de retorno vai para o backup
		mdfe.setEa70codvalid(100);
		// The return file and the backup directory are both created inside the temporary
		// directory.
		File retorno = new File(dir, "retorno.xml"), backup = new File(dir, "backup");
		java.nio.file.Files.writeString(retorno.toPath(), "<retMDFe/>");
		backup.mkdir();
		java.util.Map<Ea70, File> retornos = new HashMap<Ea70, File>();
		retornos.put(mdfe, retorno);
		// After processing, the status must be 2. The return file must be gone from its place and
		// present under backup with the same name.
		ProcessoMultitec.factory.getSRF1612BO().processarRetornos(retornos, backup.getPath());
		assertEquals(Integer.valueOf(2), RootDAO.factory.getEa70DAO().get(mdfe.getEa70id()).getEa70status());
		assertEquals("false true", retorno.exists() + " " + new File(backup, "retorno.xml").exists());
		// autorizado: a impressão lista-o com as suas duas NF-e
		File layout = new File(dir, "mdfe.jasper");
		// Compiles LAYOUT into a .jasper file, which the print call below reads by path.
		net.sf.jasperreports.engine.util.JRSaver.saveObject(JasperCompileManager.compileReport(new java.io.ByteArrayInputStream(LAYOUT.getBytes("UTF-8"))), layout);
		// Prints numbers from numero to numero over a wide date range; a single text line is
		// expected.
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF1620BO().getDadosRelatorio(layout.getPath(), numero, numero, new GregorianCalendar(2000, 0, 1).getTime(),
				new GregorianCalendar(2100, 0, 1).getTime(), new ParametrosWhere(), new HashMap<String, Object>()));
		assertEquals("[" + numero + " 2]", textos.toString());
		// Closing stores the given date as ea70encdata, which is read back from the database.
		ProcessoMultitec.factory.getSRF1605BO().encerrarMDFe(Arrays.asList(mdfe), new GregorianCalendar(2024, 2, 12).getTime());
		assertEquals(new GregorianCalendar(2024, 2, 12).getTime(), RootDAO.factory.getEa70DAO().get(mdfe.getEa70id()).getEa70encdata());
	}
}
