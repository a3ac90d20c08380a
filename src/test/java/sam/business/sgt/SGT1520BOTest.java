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

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.sgt.Ed30;

/** EFD-Contribuições de março/2024 da empresa ativa, só com o bloco 0 e a apuração da receita bruta: campos entre "|", valores sem sinal com vírgula */
public class SGT1520BOTest {

	/**
	 * The directory is shared by all tests; the file is generated once in gerar.
	 */
	@TempDir
	static File dir;
	static List<String> linhas;

	@BeforeAll
	static void gerar() throws Exception {
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Aa60 uf = new Aa60();
		// The UF and municipio are never saved. They only change the empresa in memory, and the
		// login in recarregarEmpresa reloads it.
		uf.setAa60uf("SP");
		Aa601 municipio = new Aa601();
		municipio.setAa60(uf);
		municipio.setAa601codibge("3550308");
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
		// 1234.567 prints as 1234,57 and -12.5 prints as 12,50. The total 1222,07 is 1234.567 −
		// 12.5 rounded, so the sign still counts in the sum.
		apuracao.setEd30rbtrib(new Decimal("1234.567"));
		apuracao.setEd30rbnaotrib(new Decimal(0));
		apuracao.setEd30rbexp(new Decimal("-12.5"));
		apuracao.setEd30rbcumul(new Decimal(0));
		RootDAO.factory.getEd30DAO().save(apuracao);
		boolean f = false;
		ProcessoMultitec.factory.getSGT1520BO().gerarEFD(dir.getPath(), "efd", new GregorianCalendar(2024, 2, 1).getTime(), new GregorianCalendar(2024, 2, 31).getTime(), 9, 0, "1",
				Arrays.asList(empresa), null, null, false, Collections.emptyMap(), f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f, f);
		linhas = Files.readAllLines(new File(dir, "EFD.txt").toPath());
	}

	@AfterAll
	static void recarregarEmpresa() throws Exception {
		SistemaTeste.instalar().login("ADMIN", "admin", "01");
	}

	@Test
	public void registro9900SoParaRegistrosComLinhas() {
		assertTrue(linhas.contains("|9900|0111|1|"));
		assertTrue(linhas.contains("|9900|A001|1|"));
		assertFalse(linhas.stream().anyMatch(l -> l.startsWith("|9900|0120|") || l.startsWith("|9900|A010|")));
		// The 9900 count includes the 9900 lines themselves.
		assertTrue(linhas.contains("|9900|9900|" + linhas.stream().filter(l -> l.startsWith("|9900|")).count() + "|"));
	}

	@Test
	public void valoresNoFormatoDoSped() {
		// Index 4 depends on the fixed order of the bloco 0 lines.
		assertEquals("|0111|1234,57|0,00|12,50|0,00|1222,07|", linhas.get(4));
		// Punctuation is stripped from the CNPJ and from the SUFRAMA code.
		assertEquals("|0000|003|0||1|01032024|31032024|EMPRESA SPED|12345678000190|SP|3550308|12345678|00||", linhas.get(0));
	}
}
