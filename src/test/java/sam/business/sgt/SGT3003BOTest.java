package sam.business.sgt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.slf.Ee10;

public class SGT3003BOTest {

	@TempDir
	File dir;

	@AfterAll
	static void recarregarEmpresa() throws Exception {
		// Installing and logging in again reloads the active company, so no later test sees the
		// number, IE and municipality changed in memory here.
		SistemaTeste.instalar().login("ADMIN", "admin", "01");
	}

	/** SINTEGRA tipo 90: 126 posições, totais em grupos de 10 (90 por linha), "99" com o total de linhas na última, nº de linhas 90 no fim */
	@Test
	public void registro90() throws Exception {
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ni("12.345.678/0001-90");
		empresa.setAa65ie("123.456.789.110");
		Aa60 uf = new Aa60();
		uf.setAa60uf("RJ");
		Aa601 municipio = new Aa601();
		municipio.setAa60(uf);
		municipio.setAa601nome("RIO DE JANEIRO");
		empresa.setAa601ByAa65municipio(municipio);
		Ee10 gnre = new Ee10();
		gnre.setAa65(empresa);
		gnre.setEe10data(new GregorianCalendar(2024, 2, 10).getTime());
		gnre.setEe10valor(new Decimal("150.00"));
		gnre.setEe10mes(2);
		gnre.setEe10ano(2024);
		RootDAO.factory.getEe10DAO().save(gnre);
		SGT3003BO bo = ProcessoMultitec.factory.getSGT3003BO();
		bo.gerarSintegraRJ(dir.getPath(), "sintegra", null, new GregorianCalendar(2024, 2, 1).getTime(), new GregorianCalendar(2024, 2, 31).getTime(), "1", "3", 0,
				false, false, false, false, true, false, false, false, false, false, false);
		// 10, 11 e um 55 (a guia): uma linha 90, que conta a si mesma
		List<String> sintegra = Files.readAllLines(new File(dir, "SINTEGRA.txt").toPath());
		// "90", the 14 CNPJ digits, the 12 IE digits and two spaces make 30 characters. With the
		// 95 padded characters and the final count, that gives 126.
		String cab = "9012345678000190123456789110  ";
		assertEquals(4, sintegra.size());
		// The file has four lines: 10, 11, 55 and 90. The "99" group holds the total line count,
		// 4, and the final "1" is the number of type-90 lines.
		assertEquals(cab + String.format("%-95s", "5500000001" + "99" + "00000004") + "1", sintegra.get(3));
		assertEquals(126, sintegra.get(3).length());
		// mais de 9 tipos não cabem numa linha (só com muitos documentos pela geração): os 9 primeiros e depois o resto com o 99
		Method r90 = SGT3003BO.class.getDeclaredMethod("comporRegistro90", TextFile.class, Aa65.class, String.class, Integer.class);
		r90.setAccessible(true);
		File f = new File(dir, "dez.txt");
		TextFile arq = new TextFile(f.getPath(), true, "", TextFile.TipoArquivo.ESCRITA);
		// Ten groups of 10 characters give 100, but only 9 groups (90 characters) fit on one line.
		String dez = "5000000040".repeat(10);
		r90.invoke(bo, arq, empresa, dez, 42);
		arq.close();
		String[] linhas = Files.readString(f.toPath()).split("\r\n");
		assertEquals(cab + String.format("%-95s", dez.substring(0, 90)) + "2", linhas[0]);
		// The total passed in, 42, plus the two type-90 lines gives 44. The final "2" on both
		// lines is the number of type-90 lines.
		assertEquals(cab + String.format("%-95s", "5000000040" + "99" + "00000044") + "2", linhas[1]);
	}
}
