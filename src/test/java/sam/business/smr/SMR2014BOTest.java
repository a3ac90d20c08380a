/*
 * Sets up two bens and one Be01 service. Its med0 interval is 1000 and its other four intervals
 * are 0, and it is linked to both bens through Be013 rows. It then records med0 readings in
 * November 2023 (month index 10): 600 and 500 for the used bem on the 2nd and 9th, and 300 for the
 * new one on the 9th. The test asks SMR2014BO which Be013 rows have reached the interval within a
 * percentage still to go, and checks the SMR0501L1BO readings text. It then turns the reached rows
 * into O.S. and checks the readings, the last-maintenance date and the generated O.S.
 */
package sam.business.smr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab25;
import sam.business.spp.SPPTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiKeyMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be01;
import sam.vo.smr.Be013;
import sam.vo.smr.Be03;
import sam.vo.smr.Be25;

/** Serviços por medição (horímetro): os bens que atingiram a frequência do serviço viram O.S.; relatório das medições. */
public class SMR2014BOTest {

	static Ab25 usado, novo;
	static Be01 trocaOleo;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		usado = SMRTeste.bem("Trator usado");
		novo = SMRTeste.bem("Trator novo");
		trocaOleo = SMRTeste.servico("OLE", 60);
		trocaOleo.setBe01med0(1000); // a cada 1000 horas; as demais medições não contam
		trocaOleo.setBe01med1(0);
		trocaOleo.setBe01med2(0);
		trocaOleo.setBe01med3(0);
		trocaOleo.setBe01med4(0);
		// Both Be013 rows are added to the service before its single save.
		for (Ab25 b : new Ab25[] {usado, novo}) {
			Be013 passivo = new Be013();
			passivo.setAb25(b);
			trocaOleo.addToBe013s(passivo);
		}
		RootDAO.factory.getBe01DAO().saveOrUpdate(trocaOleo);
		// The used bem's readings add up to 600 + 500 = 1100, the med0 value asserted for it. The
		// new bem has only 300.
		medir(usado, 2, 600);
		medir(usado, 9, 500);
		medir(novo, 9, 300);
	}

	static Date dia(int d) {
		return new GregorianCalendar(2023, 10, d).getTime();
	}

	static void medir(Ab25 bem, int d, int horas) throws Exception {
		Be03 m = new Be03();
		m.setAa65(bem.getAa65());
		m.setAb25(bem);
		m.setBe03data(dia(d));
		m.setBe03med0(horas);
		RootDAO.factory.getBe03DAO().saveOrUpdate(m);
	}

	/** 1100 horas passam das 1000 e geram a O.S.; 300 (70% a cumprir) ficam de fora; as medições passam a apontar a O.S. */
	@Test
	public void osPorMedicaoAtingida() throws Exception {
		ParametrosWhere dosBens = ParametrosWhere.createWhere("ab25id IN (:bens)", "bens", Arrays.asList(usado.getAb25id(), novo.getAb25id()));
		SMR2014BO bo = ProcessoMultitec.factory.getSMR2014BO();
		// At 10%, only the used bem qualifies. The new one still has 1000 − 300 = 700 to go, which
		// is 70% and more than 10%.
		MultiKeyMap atingidos = bo.gerarServicoPorMedicaoAtingida(dosBens, new Decimal(10), dia(10));
		assertEquals(1, atingidos.size());
		Be013 be013 = (Be013) atingidos.keySet().iterator().next();
		assertEquals(usado.getAb25id(), be013.getAb25().getAb25id());
		assertEquals(1100, atingidos.getValorInteger(be013, "med0"));
		// Raising the limit to 80% admits the 70% case, so both rows are returned.
		assertEquals(2, bo.gerarServicoPorMedicaoAtingida(dosBens, new Decimal(80), dia(10)).size()); // aceita até 80% a cumprir

		List<String> t = SPPTeste.textos(ProcessoMultitec.factory.getSMR0501L1BO().getMedicoes(dosBens, dia(1), dia(30), 0, new HashMap<>()));
		assertTrue(t.contains("600") && t.contains("500") && t.contains("300"), t.toString());

		// Passes the result of the 10% call, so only the used bem gets an O.S., dated the 10th.
		bo.gerarOSPorMedicoes(atingidos, dia(10));
		List<Be03> medicoes = RootDAO.factory.getBe03DAO().findMedicoesByBem(usado.getAb25id(), dia(10));
		assertEquals(0, medicoes.size()); // já ligadas à O.S.
		// The Be013 row's last-maintenance date becomes the O.S. date.
		assertEquals(dia(10), RootDAO.factory.getBe013DAO().get(be013.getBe013id()).getBe013ultmanut());
		ParametrosWhere doUsado = ParametrosWhere.createWhere("be25bem = :bem", "bem", usado.getAb25id());
		// Exactly one O.S. for the used bem on the 10th. It has origin "SMR2014" and a service on
		// its line.
		List<Be25> os = RootDAO.factory.getBe25DAO().findOSByNumDataBem(doUsado, null, null, dia(10), dia(10), false);
		assertEquals(1, os.size());
		assertEquals("SMR2014", os.get(0).getBe25origem());
		assertNotNull(os.get(0).getBe251s().iterator().next().getBe01());
	}
}
