/*
 * Exports an FCONT file for 2024 from a fresh install and checks its lines. The active company's
 * type, CNPJ, name and city are saved by `EmpresaAtivaTeste.guardar` before they are changed, and
 * `devolverEmpresa` restores them after the class. The account plan and two journal entries come
 * from the helpers in `SGT3501BOTest`, and one FCONT entry is added through `Ed40DAO`. The
 * assertions check the header, the accounts, the yearly balances, the FCONT entry and the closing
 * counts.
 */
package sam.business.sgt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab21;
import sam.business.sfp.EmpresaAtivaTeste;
import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed40DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.sgt.Ed40;

/** FCONT: plano de contas, saldos do período, lançamentos contábeis e os do FCONT, e as contagens dos blocos. */
public class SGT2501BOTest {

	/**
	 * JUnit provides a new empty directory for the test, and the export writes `FCONT.txt` into
	 * it.
	 */
	@TempDir
	File dir;

	static Map<String, Object> empresaAntes;

	@AfterAll
	static void devolverEmpresa() throws Exception {
		EmpresaAtivaTeste.devolver(empresaAntes);
	}

	@Test
	public void exportarFCont() throws Exception {
		SistemaTeste.instalar();
		// Must run after `instalar` and before the setters, so that the captured values are the
		// ones the test is about to overwrite.
		empresaAntes = EmpresaAtivaTeste.guardar("Aa65ti", "Aa65ni", "Aa65rs", "Aa601ByAa65municipio");
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ti(0);
		// Stored with punctuation; the 0000 record carries digits only.
		empresa.setAa65ni("12.345.678/0001-90");
		empresa.setAa65rs("EMPRESA FCONT LTDA");
		// Reuses SP if the base already has it, so the unique UF key is not inserted twice.
		Aa60 sp = RootDAO.factory.getAa60DAO().findByUniqueKey("SP");
		if (sp == null) {
			sp = new Aa60();
			sp.setAa60uf("SP");
			sp.setAa60nome("SAO PAULO");
			RootDAO.factory.getAa60DAO().save(sp);
		}
		Aa601 municipio = new Aa601();
		municipio.setAa60(sp);
		municipio.setAa601nome("CAMPINAS");
		municipio.setAa601codibge("3509502");
		RootDAO.factory.getAa601DAO().save(municipio);
		empresa.setAa601ByAa65municipio(municipio);
		RootDAO.factory.getAa65DAO().update(empresa);
		Ab21 ativo = SGT3501BOTest.conta("1", "ATIVO", 0, null);
		Ab21 caixa = SGT3501BOTest.conta("11101", "CAIXA", 1, ativo);
		Ab21 banco = SGT3501BOTest.conta("11102", "BANCO", 2, ativo);
		// 150.50 on March 10 (debit CAIXA, credit BANCO) and 20 on April 30 (the reverse). For the
		// year, CAIXA ends at 150.50 − 20 = 130.50 D and BANCO at 130.50 C, as I155 expects.
		SGT3501BOTest.lancamento(7, new GregorianCalendar(2024, 2, 10).getTime(), caixa, banco, "150.50", "SAQUE");
		SGT3501BOTest.lancamento(8, new GregorianCalendar(2024, 3, 30).getTime(), banco, caixa, "20", "DEPOSITO");
		Ed40 f = new Ed40();
		f.setAa65(empresa);
		f.setEd40num(1);
		f.setEd40tipo(1);
		// An FCONT entry of type 1 dated April 15 that debits BANCO and credits CAIXA. It is
		// expected as one I200 with indicator F plus two I250 lines, one for each side.
		f.setEd40data(new GregorianCalendar(2024, 3, 15).getTime());
		f.setAb21ByEd40ctadeb(banco);
		f.setAb21ByEd40ctacred(caixa);
		f.setEd40valor(new Decimal("35.00"));
		f.setEd40historico("AJUSTE FCONT");
		new Ed40DAO().save(f);
		ProcessoMultitec.factory.getSGT2501BO().exportarFCont(dir.getPath(), "fcont", new GregorianCalendar(2024, 0, 1).getTime(),
				new GregorianCalendar(2024, 11, 31).getTime(), true, null, 0, 1, "ESCRITURACAO", 1, false, 1, false, 1, false, 1, false, 1, Set.of());
		List<String> l = Files.readAllLines(new File(dir, "FCONT.txt").toPath());
		// The line count equals the total in the closing 9999 record.
		assertEquals(42, l.size());
		assertEquals("|0000|LALU|01012024|31122024|EMPRESA FCONT LTDA|12345678000190|SP||3509502|||0|", l.get(0));
		assertEquals(List.of("|I050|01012024|01|S|1|1||ATIVO|", "|I050|01012024|01|A|4|11101|1|CAIXA|", "|I050|01012024|01|A|4|11102|1|BANCO|"), l.subList(2, 5));
		// saldos do ano das contas movimentadas
		assertEquals(List.of("|I150|01012024|31122024|", "|I155|11101||0,00|D|150,50|20,00|130,50|D|", "|I155|11102||0,00|D|20,00|150,50|130,50|C|"), l.subList(5, 8));
		// o lançamento do FCONT (tipo 1: F), a débito e a crédito
		assertEquals(List.of("|I200|1|15042024|35,00|F|", "|I250|11102||35,00|D|||AJUSTE FCONT||", "|I250|11101||35,00|C|||AJUSTE FCONT||", "|I990|11|"),
				l.subList(8, 12));
		assertEquals("|M020|10|1|ESCRITURACAO||||A|1|||", l.get(17));
		assertEquals(List.of("|9900|9900|19|", "|9900|9990|1|", "|9900|9999|1|", "|9990|22|", "|9999|42|"), l.subList(37, 42));
	}
}
