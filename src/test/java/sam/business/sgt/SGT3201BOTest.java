package sam.business.sgt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab21;
import sam.business.sfp.EmpresaAtivaTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;

/** MANAD: bloco 0 da empresa, bloco I com o plano de contas, os saldos mensais e os lançamentos, e o bloco 9 com as contagens. */
public class SGT3201BOTest {

	@TempDir
	File dir;

	static Map<String, Object> empresaAntes;

	@AfterAll
	static void devolverEmpresa() throws Exception {
		EmpresaAtivaTeste.devolver(empresaAntes);
	}

	@Test
	public void exportarMANAD() throws Exception {
		SistemaTeste.instalar();
		// Captured before the setters below, so `devolverEmpresa` puts back the values from before
		// this test.
		empresaAntes = EmpresaAtivaTeste.guardar("Aa65ti", "Aa65ni", "Aa65rs");
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ti(0);
		empresa.setAa65ni("12.345.678/0001-90");
		empresa.setAa65rs("EMPRESA MANAD LTDA");
		RootDAO.factory.getAa65DAO().update(empresa);
		Ab21 ativo = SGT3501BOTest.conta("1", "ATIVO", 0, null);
		Ab21 caixa = SGT3501BOTest.conta("11101", "CAIXA", 1, ativo);
		Ab21 banco = SGT3501BOTest.conta("11102", "BANCO", 2, ativo);
		// The history contains a line break, which the expected I200 lines show removed with no
		// space, as "SAQUEDO DIA".
		SGT3501BOTest.lancamento(7, new GregorianCalendar(2024, 2, 10).getTime(), caixa, banco, "150.50", "SAQUE\nDO DIA");
		SGT3501BOTest.lancamento(8, new GregorianCalendar(2024, 3, 30).getTime(), banco, caixa, "20", "DEPOSITO");
		ProcessoMultitec.factory.getSGT3201BO().exportarMANAD(dir.getPath(), "manad", new GregorianCalendar(2024, 2, 15).getTime(),
				new GregorianCalendar(2024, 3, 15).getTime(), 1, "A", 0, new GregorianCalendar(2024, 0, 1).getTime(), new GregorianCalendar(2024, 11, 31).getTime(),
				"CONTADOR", new GregorianCalendar(2024, 0, 1).getTime(), new GregorianCalendar(2024, 11, 31).getTime());
		List<String> l = Files.readAllLines(new File(dir, "MANAD.txt").toPath());
		assertEquals(41, l.size());
		// período alargado aos meses inteiros
		assertEquals("0000|EMPRESA MANAD LTDA|12345678000190|||||||||1|01032024|30042024|A|0|2", l.get(0));
		assertEquals(List.of("I050|01032024|1|S|1|1||ATIVO", "I050|01032024|1|A|4|11101|111|CAIXA", "I050|01032024|1|A|4|11102|111|BANCO"), l.subList(7, 10));
		// saldos de cada mês: o de abril parte do final de março
		assertEquals(List.of("I150|11101|032024|0|D|150,50|0|150,50|D", "I150|11102|032024|0|D|0|150,50|150,50|C", "I150|11101|042024|150,50|D|0|20,00|130,50|D",
				"I150|11102|042024|150,50|C|20,00|0|130,50|C"), l.subList(10, 14));
		// Each journal entry yields two I200 lines, one per account with its D or C, both carrying
		// lot L1 and the entry number.
		assertEquals(List.of("I200|10032024|11101||11102|150,50|D|L1|7|N|SAQUEDO DIA", "I200|10032024|11102||11101|150,50|C|L1|7|N|SAQUEDO DIA",
				"I200|30042024|11102||11101|20,00|D|L1|8|N|DEPOSITO", "I200|30042024|11101||11102|20,00|C|L1|8|N|DEPOSITO"), l.subList(14, 18));
		assertEquals("I990|14", l.get(18));
		assertEquals(List.of("9900|I150|4", "9900|I200|4"), l.subList(30, 32));
		// The last record's count, 41, matches the number of lines read.
		assertEquals(List.of("9900|9900|17", "9900|9990|1", "9900|9999|1", "9990|20", "9999|41"), l.subList(36, 41));
	}
}
