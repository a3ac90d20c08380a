/*
 * Tests SRH1001BO.atualizarDados for a job change. A worker on a salary of 1000 with one open
 * movement is moved to a new job paying 1500. The check is that the open movement ends the day
 * before the change, the salary and job are updated, and one salary history row is written. A
 * second call with the same job must add no history and leave no open movement.
 */
package sam.business.srh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab98;
import sam.business.sfp.SFPBOTest;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.sfp.Fb06;
import sam.vo.srh.Fa10;

public class SRH1001BOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/**
	 * Takes a 1-based month and converts it to GregorianCalendar's zero-based one.
	 */
	private static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	/** troca de cargo: novo salário com histórico só quando o cargo muda; a movimentação aberta fecha na véspera */
	@Test
	public void movimentacaoFuncional() throws Exception {
		Ab83 trab = SFPBOTest.trabalhador();
		Ab98 antigo = trab.getAb98(), novo = new Ab98();
		// Both job codes get a unique suffix so repeated runs don't clash on the code.
		antigo.setAb98codigo("A" + SistemaTeste.unico() % 100000000);
		RootDAO.factory.getAb98DAO().saveOrUpdate(antigo);
		novo.setAa65(antigo.getAa65());
		novo.setAb98codigo("N" + SistemaTeste.unico() % 100000000);
		novo.setAb98salario(new Decimal(1500));
		RootDAO.factory.getAb98DAO().save(novo);
		// The worker's current salary is 1000 and the new job pays 1500, the pair the history row
		// must record.
		trab.setAb83salvlr(new Decimal(1000));
		RootDAO.factory.getAb83DAO().saveOrUpdate(trab);
		Fa10 mov = new Fa10();
		mov.setAa65(trab.getAa65ByAb83empresa());
		mov.setAb83(trab);
		// Only a start date is set, so this movement is still open when atualizarDados runs.
		mov.setFa10dti(data(2024, 1, 1));
		RootDAO.factory.getFa10DAO().save(mov);
		Ab20 cc = trab.getAb20();

		SRH1001BO bo = ProcessoMultitec.factory.getSRH1001BO();
		bo.atualizarDados(trab, cc, novo, data(2024, 3, 10));
		// A change effective on day 10 closes the open movement on day 9.
		assertEquals(data(2024, 3, 9), RootDAO.factory.getFa10DAO().get(mov.getFa10id()).getFa10dtf());
		Ab83 lido = RootDAO.factory.getAb83DAO().get(trab.getAb83id());
		// compareTo against 1500.0 ignores scale differences that equals would catch.
		assertEquals(0, lido.getAb83salvlr().compareTo(1500.0));
		assertEquals(novo.getAb98id(), lido.getAb98().getAb98id());
		List<Fb06> historico = RootDAO.factory.getFb06DAO().findFb06sByConsultaTrabalhadores(trab.getAb83id());
		assertEquals(1, historico.size());
		assertEquals(0, historico.get(0).getFb06anterior().compareTo(1000.0));
		assertEquals(0, historico.get(0).getFb06atual().compareTo(1500.0));

		// mesmo cargo: nenhum histórico novo, e já não há movimentação aberta
		bo.atualizarDados(lido, cc, novo, data(2024, 4, 1));
		assertEquals(1, RootDAO.factory.getFb06DAO().findFb06sByConsultaTrabalhadores(trab.getAb83id()).size());
		assertNull(RootDAO.factory.getFa10DAO().findFa10UltimaMovimentacaoByIdTrabalhador(trab.getAb83id(), true));
	}
}
