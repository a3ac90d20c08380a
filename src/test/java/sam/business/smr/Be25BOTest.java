/*
 * Checks that saving a maintenance order (O.S.) computes its forecast window from date, hour and
 * the sum of its service times. It also checks that an order overlapping another O.S. of the same
 * asset, or a CRP calculation on the asset's resource, is refused. The setup saves one asset under
 * the active company, and the os helper builds an unsaved O.S. on the shared day. Each test then
 * saves orders through Be25BO.gravarOS.
 */
package sam.business.smr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Time;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab25;
import cadastro.Ab72;
import sam.business.spp.Ba15BO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.batch.Ba15;
import sam.vo.smr.Be25;
import sam.vo.smr.Be251;

public class Be25BOTest {

	static Ab25 bem;
	/**
	 * Month 2 is March, because the calendar counts months from zero.
	 */
	static Date dia = new GregorianCalendar(2024, 2, 10).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		bem = new Ab25();
		bem.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// The suffix 1000000 + n % 1000000 always has seven digits, so each run gets a fresh code
		// under the 0101 prefix.
		bem.setAb25codigo("0101" + (1000000 + SistemaTeste.unico() % 1000000));
		bem.setAb25nome("Prensa");
		RootDAO.factory.getAb25DAO().salvarEspecificoBO(bem);
	}

	/**
	 * Numbers the services from 1 in the order the times are given; the times are in minutes.
	 */
	static Be25 os(Ab25 b, String hora, int... tempos) {
		Be25 os = new Be25();
		os.setAa65(bem.getAa65());
		os.setAb25(b);
		os.setBe25data(dia);
		os.setBe25hora(Time.valueOf(hora));
		int seq = 0;
		for (int t : tempos) {
			Be251 s = new Be251();
			s.setBe251seq(++seq);
			s.setBe251tempo(t);
			os.addToBe251s(s);
		}
		return os;
	}

	/** previsão da O.S. = data e hora + soma dos tempos dos serviços; outra O.S. do mesmo bem não pode cair nesse período */
	@Test
	public void previsaoEConflitoNoBem() throws Exception {
		Be25BO bo = ProcessoMultitec.factory.getBe25BO();
		Be25 a = os(bem, "08:00:00", 30, 45);
		bo.gravarOS(a, false);
		long ini = new GregorianCalendar(2024, 2, 10, 8, 0).getTimeInMillis();
		assertEquals(ini, a.getBe25previni());
		// 30 + 45 = 75 minutes, so the window runs from 08:00 to 09:15; an order at 09:00 falls
		// inside it and one at 10:00 does not.
		assertEquals(ini + 75 * 60000L, a.getBe25prevfim());
		ValidacaoException e = assertThrows(ValidacaoException.class, () -> bo.gravarOS(os(bem, "09:00:00", 30), false));
		assertTrue(e.getMessage().startsWith("Já existe O.S."), e.getMessage());
		bo.gravarOS(os(bem, "10:00:00", 30), false);
		Ab25 grupo = new Ab25();
		grupo.setAb25codigo("0101");
		// An asset carrying only the code 0101, never saved, is refused with the registry
		// validation exception.
		assertThrows(ValidacaoCadastroException.class, () -> bo.gravarOS(os(grupo, "12:00:00", 10), false));
	}

	/** o CRP ocupa as posições de 15 min de 08:00 a 09:00: O.S. que termina às 08:00 ou começa às 09:00 passa; a que cruza é recusada */
	@Test
	public void conflitoComCalculoDeCRP() throws Exception {
		Ab25 prensa = new Ab25();
		prensa.setAa65(bem.getAa65());
		prensa.setAb25codigo("0101" + (1000000 + SistemaTeste.unico() % 1000000));
		prensa.setAb25nome("Prensa 2");
		RootDAO.factory.getAb25DAO().salvarEspecificoBO(prensa);
		Ab72 recurso = new Ab72();
		recurso.setAa65(bem.getAa65());
		recurso.setAb25(prensa);
		RootDAO.factory.getAb72DAO().saveOrUpdate(recurso);
		// Four consecutive positions starting at 08:00 cover 08:00 to 09:00; the last one points
		// back to the start position.
		long ini = Ba15BO.convertHoraEmPosicao(new GregorianCalendar(2024, 2, 10, 8, 0).getTime());
		for (long pos = ini; pos < ini + 4; pos++) {
			Ba15 crp = new Ba15();
			crp.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(crp.getNomeEmpCentralizadora()));
			crp.setAb72(recurso);
			crp.setBa15tempo(pos);
			crp.setBa15inicio(pos == ini + 3 ? ini : null);
			RootDAO.factory.getBa15DAO().saveOrUpdate(crp);
		}
		Be25BO bo = ProcessoMultitec.factory.getBe25BO();
		ValidacaoException e = assertThrows(ValidacaoException.class, () -> bo.gravarOS(os(prensa, "08:30:00", 15), false));
		assertTrue(e.getMessage().startsWith("Já existe cálculo de CRP"), e.getMessage());
		// 07:00 plus 60 minutes ends exactly at 08:00, and 09:00 starts where the CRP ends, so
		// both are accepted, while 08:30 lies inside and is refused.
		bo.gravarOS(os(prensa, "07:00:00", 60), false);
		bo.gravarOS(os(prensa, "09:00:00", 30), false);
	}
}
