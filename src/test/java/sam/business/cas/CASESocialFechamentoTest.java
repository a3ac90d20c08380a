/*
 * Sets the active company's identification and responsible person once, then closes March 2024
 * with CAS2001P3BO and reopens it with CAS2001P2BO. After each call it checks the S-1299 and
 * S-1298 XML stored for that month. daCompetencia returns the one stored XML of a layout that
 * contains "2024-03". Reopening runs after closing within the same test.
 */
package sam.business.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;

/** eSocial: fechar (CAS2001P3, S-1299) e reabrir (CAS2001P2, S-1298) os eventos periódicos de uma competência. */
public class CASESocialFechamentoTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ti(0);
		empresa.setAa65ni("11.222.333/0001-81");
		empresa.setAa65rnome("RESPONSAVEL FOLHA");
		empresa.setAa65rcpf("123.456.789-09");
		empresa.setAa65rdddfone("11");
		// The phone is given with a hyphen, yet the S-1299 telefone is expected as 1133334444,
		// digits only and without padding.
		empresa.setAa65rfone("3333-4444");
		RootDAO.factory.getAa65DAO().saveOrUpdate(empresa);
	}

	@Test
	public void fecharEReabrir() throws Exception {
		// GregorianCalendar counts months from 0, so 2 is March and perApur is 2024-03. The
		// leading 2 appears as tpAmb, and the six values after it map in order onto the six
		// infoFech flags, 1 to S and 0 to N.
		ProcessoMultitec.factory.getCAS2001P3BO().fecharEventosPeriodicos(2, 1, 0, 0, 0, 0, 1, new GregorianCalendar(2024, 2, 1).getTime());
		String fechamento = daCompetencia("S1299");
		assertTrue(fechamento.contains("<perApur>2024-03</perApur><tpAmb>2</tpAmb>"), fechamento);
		assertTrue(fechamento.contains("<ideEmpregador><tpInsc>1</tpInsc><nrInsc>11222333</nrInsc></ideEmpregador><ideRespInf><nmResp>RESPONSAVEL FOLHA</nmResp><cpfResp>12345678909</cpfResp><telefone>1133334444</telefone></ideRespInf>"
				+ "<infoFech><evtRemun>S</evtRemun><evtPgtos>N</evtPgtos><evtAqProd>N</evtAqProd><evtComProd>N</evtComProd><evtContratAvNP>N</evtContratAvNP><evtInfoComplPer>S</evtInfoComplPer></infoFech></evtFechaEvPer>"), fechamento);
		ProcessoMultitec.factory.getCAS2001P2BO().reabrirEventosPeriodicos(2, new GregorianCalendar(2024, 2, 1).getTime());
		String reabertura = daCompetencia("S1298");
		// Only the start of the Id is checked: "ID", then 1, then the eight-digit root 11222333,
		// then zeros.
		assertTrue(reabertura.contains("<evtReabreEvPer Id=\"ID11122233300000"), reabertura);
		assertTrue(reabertura.contains("<perApur>2024-03</perApur><tpAmb>2</tpAmb>"), reabertura);
	}

	/** o XML gravado do layout para a competência 03/2024 */
	static String daCompetencia(String layout) {
		List<String> xmls = RootDAO.factory.getAa16DAO().findAa16XmlsByLayout(layout).stream().filter(x -> x.contains("2024-03")).collect(Collectors.toList());
		assertEquals(1, xmls.size(), xmls.toString());
		return xmls.get(0);
	}
}
