/*
 * Tests the EFD-Reinf event XML produced by SGT1820BO. Each test first calls gerarR1000, which
 * saves the fields the events read on the active company, generates the movement for March 2024
 * and reads the stored R-1000 XML back by table Aa65, company id and event code. The company's
 * fields are captured into the static map on the first call and passed to
 * EmpresaAtivaTeste.devolver after all tests. The R-2099 test builds on that R-1000 of the same
 * company before closing the following month.
 */
package sam.business.sgt;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import sam.business.sfp.EmpresaAtivaTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;

public class SGT1820BOTest {

	/**
	 * Company field values captured before the first change; static, so one snapshot is shared by
	 * every test of the class.
	 */
	static Map<String, Object> empresaAntes;

	@AfterAll
	static void devolverEmpresa() throws Exception {
		EmpresaAtivaTeste.devolver(empresaAntes);
	}

	/**
	 * Hour stamps (yyyyMMddHH) taken just before and just after generation. The event Id embeds
	 * the generation hour, so accepting either stamp keeps the assertion valid when the clock
	 * crosses an hour during the call.
	 */
	String antes, depois;

	/** movimento do EFD-Reinf: o R-1000 do contribuinte vai para a Aa16, com o Id na hora de 24 horas */
	@Test
	public void movimentoR1000() throws Exception {
		String xml = gerarR1000(0, "12.345.678/0001-90");
		// For a CNPJ the Id is ID, inscription type 1, then the 8-digit root 12345678 padded with
		// six zeros to 14 digits, then the hour stamp.
		assertTrue(xml.contains("<evtInfoContri id=\"ID112345678000000" + antes) || xml.contains("<evtInfoContri id=\"ID112345678000000" + depois), xml);
		assertTrue(xml.contains("<tpAmb>2</tpAmb>"), xml);
		assertTrue(xml.contains("<nrInsc>12345678</nrInsc>"), xml);
	}

	/** contribuinte inscrito pelo CPF: o Id e o nrInsc levam o CPF inteiro, não só os 8 primeiros dígitos */
	@Test
	public void movimentoR1000Cpf() throws Exception {
		String xml = gerarR1000(1, "390.533.447-05");
		// For a CPF the type digit is 2, and all 11 digits 39053344705 are padded with three zeros
		// to 14, then the hour stamp.
		assertTrue(xml.contains("<evtInfoContri id=\"ID239053344705000" + antes) || xml.contains("<evtInfoContri id=\"ID239053344705000" + depois), xml);
		assertTrue(xml.contains("<tpInsc>2</tpInsc>"), xml);
		assertTrue(xml.contains("<nrInsc>39053344705</nrInsc>"), xml);
	}

	/** fechamento de um período sem eventos a aprovar (R-2099): o CPF e o telefone do responsável vão só com os dígitos, como no R-1000 */
	@Test
	public void fechamentoR2099() throws Exception {
		gerarR1000(0, "12.345.678/0001-90");
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65rnome("RESPONSAVEL");
		empresa.setAa65rcpf("123.456.789-09");
		empresa.setAa65rdddfone("47");
		empresa.setAa65rfone("3333-4444");
		RootDAO.factory.getAa65DAO().update(empresa);
		// Months count from zero, so this closes April 2024, the month after the March movement
		// that gerarR1000 generated.
		ProcessoMultitec.factory.getSGT1820BO().fecharMovimento(new GregorianCalendar(2024, 3, 1).getTime(), true);
		String xml = RootDAO.factory.getAa16DAO().findXMLByTabelaAndId("Aa65", empresa.getAa65id(), "R-2099");
		// The masked CPF 123.456.789-09 must come out as 12345678909. The phone must come out as
		// area code 47 followed by 3333-4444 without the dash, 4733334444.
		assertTrue(xml.contains("<cpfResp>12345678909</cpfResp>"), xml);
		assertTrue(xml.contains("<telefone>4733334444</telefone>"), xml);
	}

	String gerarR1000(int ti, String ni) throws Exception {
		SistemaTeste.instalar();
		// Only the first call takes the snapshot. A later call would capture values an earlier
		// test had already changed.
		if (empresaAntes == null)
			empresaAntes = EmpresaAtivaTeste.guardar("Aa65ti", "Aa65ni", "Aa65esocial", "Aa65classtrib", "Aa65ecd", "Aa65desfolha", "Aa65sitpj", "Aa65cnome", "Aa65ccpf", "Aa65cdddfone", "Aa65cfone", "Aa65anome", "Aa65redti",
					"Aa65rnome", "Aa65rcpf", "Aa65rdddfone", "Aa65rfone");
		// The in-memory active company is edited and then saved with update before generation
		// runs.
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ti(ti);
		empresa.setAa65ni(ni);
		empresa.setAa65esocial(1);
		empresa.setAa65classtrib("99");
		empresa.setAa65ecd(1);
		empresa.setAa65desfolha(0);
		empresa.setAa65sitpj(0);
		empresa.setAa65cnome("CONTADOR");
		empresa.setAa65ccpf("529.982.247-25");
		empresa.setAa65cdddfone("43");
		empresa.setAa65cfone("3333-4444");
		empresa.setAa65anome("SUPORTE");
		RootDAO.factory.getAa65DAO().update(empresa);
		antes = new SimpleDateFormat("yyyyMMddHH").format(new Date());
		ProcessoMultitec.factory.getSGT1820BO().gerarMovimento(new GregorianCalendar(2024, 2, 1).getTime(), true, false, false, false, false, false,
				false, false, false, false, true);
		depois = new SimpleDateFormat("yyyyMMddHH").format(new Date());
		return RootDAO.factory.getAa16DAO().findXMLByTabelaAndId("Aa65", empresa.getAa65id(), "R-1000");
	}
}
