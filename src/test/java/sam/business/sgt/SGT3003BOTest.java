/*
 * Checks the Rio de Janeiro SINTEGRA file written by SGT3003BO. One test covers the type 90 totals
 * record, both from a full generation and by calling the private comporRegistro90 through
 * reflection. The other covers the type 74 record of an inventory group held by third parties with
 * no entity. Each test installs the test system, sets CNPJ and IE on the in-memory active company,
 * saves the records involved and parses the text file written to the JUnit temporary folder. The
 * file name is the name argument in upper case, as SINTEGRA.txt and INVENTARIO.txt show.
 */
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

import cadastro.Ab50;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa65;
import sam.vo.sce.Bc20;
import sam.vo.sce.Bc21;
import sam.vo.slf.Ee10;

public class SGT3003BOTest {

	@TempDir
	File dir;

	/**
	 * Installs and logs in again after all tests. The tests change the active company object in
	 * place (CNPJ, IE, municipality) without saving it through its DAO.
	 */
	@AfterAll
	static void recarregarEmpresa() throws Exception {
		SistemaTeste.instalar().login("ADMIN", "admin", "01");
	}

	/** SINTEGRA tipo 90: 126 posições, totais em grupos de 10 (90 por linha), "99" com o total de linhas na última, nº de linhas 90 no fim */
	@Test
	public void registro90() throws Exception {
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ni("12.345.678/0001-90");
		empresa.setAa65ie("123.456.789.110");
		// State and municipality are only attached to the company in memory; neither is saved
		// here.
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
		// The period runs from 1 to 31 March 2024, with months counting from zero, and the output
		// goes to the temporary folder under the name sintegra.
		bo.gerarSintegraRJ(dir.getPath(), "sintegra", null, new GregorianCalendar(2024, 2, 1).getTime(), new GregorianCalendar(2024, 2, 31).getTime(), "1", "3", 0,
				false, false, false, false, true, false, false, false, false, false, false);
		// 10, 11 e um 55 (a guia): uma linha 90, que conta a si mesma
		List<String> sintegra = Files.readAllLines(new File(dir, "SINTEGRA.txt").toPath());
		// Every 90 line starts with this 30-character prefix: 90, the 14 CNPJ digits, the 12 IE
		// digits and two blanks. Adding 95 characters of totals and the one-digit count of 90
		// lines gives the 126 checked below.
		String cab = "9012345678000190123456789110  ";
		assertEquals(4, sintegra.size());
		// The totals field holds type 55 with count 00000001, then 99 with the total of 4 lines,
		// padded with blanks to 95. The final 1 says there is one 90 line.
		assertEquals(cab + String.format("%-95s", "5500000001" + "99" + "00000004") + "1", sintegra.get(3));
		assertEquals(126, sintegra.get(3).length());
		// mais de 9 tipos não cabem numa linha (só com muitos documentos pela geração): os 9 primeiros e depois o resto com o 99
		Method r90 = SGT3003BO.class.getDeclaredMethod("comporRegistro90", TextFile.class, Aa65.class, String.class, Integer.class);
		r90.setAccessible(true);
		File f = new File(dir, "dez.txt");
		TextFile arq = new TextFile(f.getPath(), true, "", TextFile.TipoArquivo.ESCRITA);
		// Ten 10-character groups, each type 50 with count 40, make 100 characters, more than the
		// 90 that fit on one line.
		String dez = "5000000040".repeat(10);
		r90.invoke(bo, arq, empresa, dez, 42);
		arq.close();
		String[] linhas = Files.readString(f.toPath()).split("\r\n");
		// The first line takes the first nine groups (90 characters) and ends with 2, the number
		// of 90 lines written.
		assertEquals(cab + String.format("%-95s", dez.substring(0, 90)) + "2", linhas[0]);
		// The second line carries the tenth group, then 99 with 00000044: the 42 passed in plus
		// the two 90 lines.
		assertEquals(cab + String.format("%-95s", "5000000040" + "99" + "00000044") + "2", linhas[1]);
	}

	/** SINTEGRA tipo 74: grupo de inventário em poder de terceiros sem entidade informada sai com o CNPJ zerado e IE e UF em branco */
	@Test
	public void registro74SemEntidade() throws Exception {
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ni("12.345.678/0001-90");
		empresa.setAa65ie("123.456.789.110");
		Aa50 aa50 = new Aa50();
		aa50.setAa50na("ITEM INVENTARIO");
		aa50.setAa50descr("ITEM INVENTARIO");
		RootDAO.factory.getAa50DAO().save(aa50);
		Ab50 item = new Ab50();
		item.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(item.getNomeEmpCentralizadora()));
		item.setAa50(aa50);
		item.setAb50codigo("INV74");
		item.setAb50mps(0);
		item.setAb50grupo(0);
		item.setAb50tipo(0);
		item.setAb50umu("UN");
		RootDAO.factory.getAb50DAO().saveOrUpdate(item);
		Bc20 grupo = new Bc20();
		grupo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(grupo.getNomeEmpCentralizadora()));
		grupo.setBc20codigo("T74");
		grupo.setBc20descr("EM PODER DE TERCEIROS");
		grupo.setBc20posse(1);
		grupo.setBc20unit(1);
		grupo.setBc20txunit(new Decimal(100));
		grupo.setBc20numvalor(0);
		RootDAO.factory.getBc20DAO().saveOrUpdate(grupo);
		Bc21 saldo = new Bc21();
		saldo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(saldo.getNomeEmpCentralizadora()));
		saldo.setBc20(grupo);
		saldo.setAb50(item);
		saldo.setBc21ano(2024);
		saldo.setBc21mes(3);
		saldo.setBc21qtd(new Decimal(5));
		saldo.setBc21total(new Decimal("12.50"));
		RootDAO.factory.getBc21DAO().saveOrUpdate(saldo);
		ProcessoMultitec.factory.getSGT3003BO().gerarSintegraRJ(dir.getPath(), "inventario", null, new GregorianCalendar(2024, 2, 1).getTime(),
				new GregorianCalendar(2024, 2, 31).getTime(), "1", "3", 0, false, false, false, false, false, false, false, false, false, true, false);
		String r74 = Files.readAllLines(new File(dir, "INVENTARIO.txt").toPath()).stream().filter(l -> l.startsWith("74")).findFirst().get();
		// The line is 74, the date 20240331 (end of March), the item code padded to 14, and
		// quantity 5 as 13 digits with three decimals. It continues with the total 12.50 as 13
		// digits in cents, posse 2 for a group saved with posse 1, 14 zeros for the CNPJ and 16
		// blanks for IE and UF, 81 characters in all.
		assertEquals("7420240331" + String.format("%-14s", "INV74") + "0000000005000" + "0000000001250" + "2" + "0".repeat(14) + " ".repeat(16), r74.substring(0, 81));
	}
}
