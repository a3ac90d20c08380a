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

	static Map<String, Object> empresaAntes;

	@AfterAll
	static void devolverEmpresa() throws Exception {
		EmpresaAtivaTeste.devolver(empresaAntes);
	}

	/** movimento do EFD-Reinf: o R-1000 do contribuinte vai para a Aa16, com o Id na hora de 24 horas */
	@Test
	public void movimentoR1000() throws Exception {
		SistemaTeste.instalar();
		empresaAntes = EmpresaAtivaTeste.guardar("Aa65ti", "Aa65ni", "Aa65esocial", "Aa65classtrib", "Aa65ecd", "Aa65desfolha", "Aa65sitpj", "Aa65cnome", "Aa65ccpf", "Aa65cdddfone", "Aa65cfone", "Aa65anome", "Aa65redti");
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ti(0);
		empresa.setAa65ni("12.345.678/0001-90");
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
		String antes = new SimpleDateFormat("yyyyMMddHH").format(new Date());
		ProcessoMultitec.factory.getSGT1820BO().gerarMovimento(new GregorianCalendar(2024, 2, 1).getTime(), true, false, false, false, false, false,
				false, false, false, false, true);
		String depois = new SimpleDateFormat("yyyyMMddHH").format(new Date());
		String xml = RootDAO.factory.getAa16DAO().findXMLByTabelaAndId("Aa65", empresa.getAa65id(), "R-1000");
		assertTrue(xml.contains("<evtInfoContri id=\"ID112345678000000" + antes) || xml.contains("<evtInfoContri id=\"ID112345678000000" + depois), xml);
		assertTrue(xml.contains("<tpAmb>2</tpAmb>"), xml);
		assertTrue(xml.contains("<nrInsc>12345678</nrInsc>"), xml);
	}
}
