package sam.business.sgt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.factory.BOFactory;
import sam.kernel.factory.DAOFactory;
import sam.kernel.util.TextFile;
import sam.vo.cadastro.Aa65;

public class SGT3003BOTest {

	@TempDir
	File dir;

	/** SINTEGRA tipo 90: 126 posições, totais em grupos de 10 (90 por linha), "99" com o total de linhas na última, nº de linhas 90 no fim */
	@Test
	public void registro90() throws Exception {
		if (RootDAO.factory == null) RootDAO.factory = new DAOFactory();
		if (ProcessoMultitec.factory == null) ProcessoMultitec.factory = new BOFactory();
		Method r90 = SGT3003BO.class.getDeclaredMethod("comporRegistro90", TextFile.class, Aa65.class, String.class, Integer.class);
		r90.setAccessible(true);
		Aa65 empresa = new Aa65();
		empresa.setAa65ni("12.345.678/0001-90");
		empresa.setAa65ie("123.456.789.110");
		File f = new File(dir, "sintegra.txt");
		TextFile arq = new TextFile(f.getPath(), true, "", TextFile.TipoArquivo.ESCRITA);
		SGT3003BO bo = ProcessoMultitec.factory.getSGT3003BO();
		r90.invoke(bo, arq, empresa, "5000000040", 42);
		String dez = "5000000040".repeat(10);
		r90.invoke(bo, arq, empresa, dez, 42);
		arq.close();
		String cab = "9012345678000190123456789110  ";
		String[] linhas = Files.readString(f.toPath()).split("\r\n");
		assertEquals(cab + String.format("%-95s", "5000000040" + "99" + "00000043") + "1", linhas[0]);
		assertEquals(cab + String.format("%-95s", dez.substring(0, 90)) + "2", linhas[1]);
		assertEquals(cab + String.format("%-95s", "5000000040" + "99" + "00000044") + "2", linhas[2]);
		assertEquals(126, linhas[2].length());
	}
}
