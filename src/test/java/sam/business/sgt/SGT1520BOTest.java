/*
 * Generates the EFD-Contribuições file once in gerar and checks its lines. The file lands in a
 * temporary directory as EFD.txt, and the tests read it back. The active company gets a
 * municipality, CNPJ, SUFRAMA and proportional apportionment, and a March revenue record is saved,
 * so the 0111 record appears. The last test adds two fiscal printers with one receipt and one Z
 * reduction each and generates a second file in its own directory. recarregarEmpresa installs the
 * system again at the end, because the active company object was changed in memory.
 */
package sam.business.sgt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import sam.vo.sgt.Ed20;
import sam.vo.sgt.Ed30;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea30;

/** EFD-Contribuições de março/2024 da empresa ativa, só com o bloco 0 e a apuração da receita bruta: campos entre "|", valores sem sinal com vírgula */
public class SGT1520BOTest {

	@TempDir
	static File dir;
	/**
	 * Lines of the generated file, shared read-only by the first two tests.
	 */
	static List<String> linhas;

	@BeforeAll
	static void gerar() throws Exception {
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Aa60 uf = new Aa60();
		uf.setAa60uf("SP");
		Aa601 municipio = new Aa601();
		municipio.setAa60(uf);
		municipio.setAa601codibge("3550308");
		// The municipality's IBGE code and state are what record 0000 prints.
		empresa.setAa601ByAa65municipio(municipio);
		empresa.setAa65ni("12.345.678/0001-90");
		empresa.setAa65rs("EMPRESA SPED");
		empresa.setAa65suframa("12.3456-78");
		empresa.setAa65metaprop(2); // rateio proporcional: registro 0111 com a receita bruta
		Ed30 apuracao = new Ed30();
		apuracao.setAa65(empresa);
		apuracao.setEd30ano(2024);
		apuracao.setEd30mes(3);
		apuracao.setEd30incidtrib(1);
		// Revenue split: taxable 1234.567, export -12.5, the others zero; record 0111 shows how
		// these are rounded and printed.
		apuracao.setEd30rbtrib(new Decimal("1234.567"));
		apuracao.setEd30rbnaotrib(new Decimal(0));
		apuracao.setEd30rbexp(new Decimal("-12.5"));
		apuracao.setEd30rbcumul(new Decimal(0));
		RootDAO.factory.getEd30DAO().save(apuracao);
		boolean f = false;
		// The file name "efd" is given, but the file is read back as EFD.txt; every boolean flag
		// is false here.
		ProcessoMultitec.factory.getSGT1520BO().gerarEFD(dir.getPath(), "efd", new GregorianCalendar(2024, 2, 1).getTime(), new GregorianCalendar(2024, 2, 31).getTime(), 9, 0, "1",
				Arrays.asList(empresa), null, null, false, Collections.emptyMap(), f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f);
		linhas = Files.readAllLines(new File(dir, "EFD.txt").toPath());
	}

	@AfterAll
	static void recarregarEmpresa() throws Exception {
		// Installs again and logs in, so the active company is loaded again after gerar changed
		// it.
		SistemaTeste.instalar().login("ADMIN", "admin", "01");
	}

	@Test
	public void registro9900SoParaRegistrosComLinhas() {
		// 9900 counts records by type: 0111 and A001 appear once each, while 0120 and A010 have no
		// lines and so no 9900 entry.
		assertTrue(linhas.contains("|9900|0111|1|"));
		assertTrue(linhas.contains("|9900|A001|1|"));
		assertFalse(linhas.stream().anyMatch(l -> l.startsWith("|9900|0120|") || l.startsWith("|9900|A010|")));
		// The 9900 record for 9900 counts its own lines, this one included.
		assertTrue(linhas.contains("|9900|9900|" + linhas.stream().filter(l -> l.startsWith("|9900|")).count() + "|"));
	}

	@Test
	public void valoresNoFormatoDoSped() {
		// 1234.567 is rounded to 1234,57 and -12.5 is printed without a sign as 12,50; the last
		// field is 1234.567 - 12.5 = 1222.067, so 1222,07.
		assertEquals("|0111|1234,57|0,00|12,50|0,00|1222,07|", linhas.get(4));
		// Period dates come out as ddMMyyyy (month 2 is March); the CNPJ and the SUFRAMA number
		// 12345678 lose their masks.
		assertEquals("|0000|003|0||1|01032024|31032024|EMPRESA SPED|12345678000190|SP|3550308|12345678|00||", linhas.get(0));
	}

	/** duas impressoras fiscais no mês: cada C400 leva só as reduções Z da sua impressora */
	@Test
	public void reducoesZSoDaPropriaImpressora(@TempDir File saida) throws Exception {
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Ab15 cupom = SGT1532BOTest.tipo("CF");
		cupom.setAb15modelo("2D");
		RootDAO.factory.getAb15DAO().update(cupom);
		Ed20 escrita = new Ed20();
		// Each record takes the company that getEmpresaCentralizadora returns for its own central
		// company name, rather than the active company.
		escrita.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(escrita.getNomeEmpCentralizadora()));
		escrita.setAb15(cupom);
		// The tax setting for this receipt type has ed20regc400pc set to 1.
		escrita.setEd20regc400pc(1);
		new Ed20DAO().save(escrita);
		Aa80 a = new Aa80();
		a.setAa80nome("CONSUMIDOR");
		a.setAa80na("CONS");
		RootDAO.factory.getAa80DAO().save(a);
		Ab80 consumidor = new Ab80();
		consumidor.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(consumidor.getNomeEmpCentralizadora()));
		consumidor.setAa80(a);
		consumidor.setAb80codigo("CONS");
		RootDAO.factory.getAb80DAO().save(consumidor);
		Aa50 aa50 = new Aa50();
		aa50.setAa50descr("CAFE");
		aa50.setAa50na("CAF");
		RootDAO.factory.getAa50DAO().save(aa50);
		Ab50 cafe = new Ab50();
		cafe.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(cafe.getNomeEmpCentralizadora()));
		cafe.setAa50(aa50);
		cafe.setAb50codigo("CAF01");
		cafe.setAb50mps(1);
		RootDAO.factory.getAb50DAO().save(cafe);
		// Per register 1 and 2: receipt 900 + n on printer ECFn with one coffee item, and one Z
		// reduction on the same day whose counter is n and whose range covers only that receipt.
		for (int caixa = 1; caixa <= 2; caixa++) {
			Ea01 c = SGT1532BOTest.documento(cupom, consumidor, 900 + caixa, new GregorianCalendar(2024, 2, 10).getTime());
			c.setEa01ecfserie("ECF" + caixa);
			c.setEa01ecfmod("ECF-IF");
			c.setEa01ecfcaixa(caixa);
			RootDAO.factory.getEa01DAO().update(c);
			SGT1532BOTest.item(c, cafe, 1, 1, 10);
			Ea30 z = new Ea30();
			z.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(z.getNomeEmpCentralizadora()));
			z.setEa30serie("ECF" + caixa);
			z.setEa30data(new GregorianCalendar(2024, 2, 10).getTime());
			z.setEa30crz(caixa);
			z.setEa30cooi(900 + caixa);
			z.setEa30coof(900 + caixa);
			ProcessoMultitec.factory.getEa30BO().gravarReducaoZ(z);
		}
		boolean f = false, t = true;
		// Unlike gerar, the seventeenth and eighteenth flags are true here; with them the file has
		// the C400 and C405 lines checked below.
		ProcessoMultitec.factory.getSGT1520BO().gerarEFD(saida.getPath(), "efd", new GregorianCalendar(2024, 2, 1).getTime(), new GregorianCalendar(2024, 2, 31).getTime(), 9, 0, "1",
				Arrays.asList(empresa), null, null, false, Collections.emptyMap(), f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, t, t, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f);
		List<String> efd = Files.readAllLines(new File(saida, "EFD.txt").toPath());
		assertEquals(2, efd.stream().filter(l -> l.startsWith("|C400|")).count(), efd.toString());
		assertEquals(2, efd.stream().filter(l -> l.startsWith("|C405|")).count(), efd.toString());
		// The line after printer ECF1's C400 is its only reduction: date 10032024, counter 1,
		// receipt 901; the two zero values show no amount was totaled.
		assertEquals("|C405|10032024||1|901|0,00|0,00|", efd.get(efd.indexOf("|C400|2D|ECF-IF|ECF1|1|") + 1));
	}
}
