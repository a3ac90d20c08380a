/*
 * Creates one Ab25 bem and one 45-minute Be01 service in @BeforeAll. The test then saves three
 * Be20 requests on 3, 4 and 5 July 2023 (month index 6). The first becomes an O.S. through
 * SMR2003BO.gerarOSPorSolicitacao, and the second is cancelled through SMR1001P1BO. Both the
 * SMR5010BO and SMR1001L1BO report texts must show the first and third defects but not the
 * cancelled one. The final deletion up to 31 July removes the request linked to the O.S. and keeps
 * the third, which was never linked.
 */
package sam.business.smr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Time;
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
import sam.types.ParametrosWhere;
import sam.vo.smr.Be01;
import sam.vo.smr.Be20;
import sam.vo.smr.Be25;
import sam.vo.smr.Be251;

/** Solicitações de serviço: O.S. gerada da solicitação, cancelamento, relatórios e exclusão das atendidas. */
public class SMR2003BOTest {

	static Ab25 bem;
	static Be01 servico;
	/**
	 * Takes a per-run base, unico() modulo 100000, and multiplies it by ten. solicitacao
	 * pre-increments it. With a base of 42 the requests get 421, 422 and 423, and num is left at
	 * 423, which the test reuses as the O.S. number.
	 */
	static int num = (int) (SistemaTeste.unico() % 100000) * 10;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		bem = SMRTeste.bem("Empilhadeira");
		servico = SMRTeste.servico("REP", 45);
	}

	static Date dia(int d) {
		return new GregorianCalendar(2023, 6, d).getTime();
	}

	/**
	 * Builds a Be20 for the shared bem and service at 10:00 on the given July day, with tipo 0.
	 * The defect text is what the report assertions search for. It is saved directly through the
	 * DAO.
	 */
	static Be20 solicitacao(int d, String defeito) throws Exception {
		Be20 s = new Be20();
		s.setAa65(bem.getAa65());
		s.setBe20num(++num);
		s.setBe20data(dia(d));
		s.setBe20hora(Time.valueOf("10:00:00"));
		s.setBe20tipo(0);
		s.setAb25(bem);
		s.setBe01(servico);
		s.setBe20defeito(defeito);
		RootDAO.factory.getBe20DAO().saveOrUpdate(s);
		return s;
	}

	/** a O.S. da solicitação fica ligada a ela; a cancelada sai dos relatórios; excluir até a data apaga só as atendidas */
	@Test
	public void osDaSolicitacaoCancelamentoRelatoriosEExclusao() throws Exception {
		Be20 a = solicitacao(3, "vazamento"), b = solicitacao(4, "ruído"), c = solicitacao(5, "freio");
		// The O.S. is built in memory with one 45-minute Be251 line for the same service and
		// handed unsaved to gerarOSPorSolicitacao. The non-null id afterwards shows that the call
		// stores it, and reloading the request confirms the link.
		Be25 os = new Be25();
		os.setAa65(bem.getAa65());
		os.setAb25(bem);
		os.setBe25num(num);
		os.setBe25data(dia(6));
		os.setBe25hora(Time.valueOf("08:00:00"));
		Be251 s = new Be251();
		s.setBe251seq(1);
		s.setBe01(servico);
		s.setBe251tempo(45);
		os.addToBe251s(s);
		ProcessoMultitec.factory.getSMR2003BO().gerarOSPorSolicitacao(a, os);
		assertNotNull(os.getBe25id());
		assertEquals(os.getBe25id(), RootDAO.factory.getBe20DAO().get(a.getBe20id()).getBe25().getBe25id());
		ProcessoMultitec.factory.getSMR1001P1BO().cancelarSolicitacao(b, dia(7), "duplicada");
		assertEquals("duplicada", RootDAO.factory.getBe20DAO().get(b.getBe20id()).getBe20cancmotivo());

		// Filtering on be20bem keeps the reports to this class's bem. The number range 0 to
		// 999999999 and the dates 1 to 31 July cover all three requests.
		ParametrosWhere doBem = ParametrosWhere.createWhere("be20bem = :bem", "bem", bem.getAb25id());
		List<String> t = SPPTeste.textos(ProcessoMultitec.factory.getSMR5010BO().getDadosRelatorio(0, 999999999, dia(1), dia(31), doBem, 0, new HashMap<>()));
		assertTrue(t.contains("vazamento") && t.contains("freio") && !t.contains("ruído"), t.toString());
		// num still holds the O.S. number set above, so the report must print it for the first
		// request.
		assertTrue(t.contains(String.valueOf(num)), t.toString()); // número da O.S. da primeira
		// The SMR1001L1BO report uses a layout built from these column names, one of them the
		// defect, so the same contains checks apply to it.
		String idm = SPPTeste.layoutIDM("SMR1001", "be20num", "be20defeito", "ab25codigo");
		t = SPPTeste.textos(ProcessoMultitec.factory.getSMR1001L1BO().getDadosRelatorio(idm, 0, 999999999, dia(1), dia(31), doBem, 0, new HashMap<>()));
		assertTrue(t.contains("vazamento") && t.contains("freio") && !t.contains("ruído"), t.toString());

		new SMR1002BO().excluirSolicitacoes(dia(31)); // a BOFactory não entrega este
		assertNull(RootDAO.factory.getBe20DAO().get(a.getBe20id()));
		assertNotNull(RootDAO.factory.getBe20DAO().get(c.getBe20id()));
	}
}
