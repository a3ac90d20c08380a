/*
 * Integration tests for scheduling services on an asset that is out at technical assistance. The
 * @BeforeAll method saves one asset, one service and one assistance record whose send is on 1
 * March 2024, with the expected return on 15 March. The `agenda` helper then builds unsaved
 * schedules whose entries all use that service. The test checks that `agendarServico` rejects a
 * date equal to the expected return and persists a schedule whose dates fall after it.
 */
package sam.business.scn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab25;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.smr.Be01;
import sam.vo.smr.Be05;
import sam.vo.smr.Be051;
import sam.vo.smr.Be10;
import sam.vo.smr.Be101;

public class Be05BOTest {

	static Ab25 bem;
	static Be01 servico;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		bem = new Ab25();
		bem.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// The suffix is always 7 digits for a non-negative `unico()`: for example 12345678 %
		// 1000000 = 345678, plus 1000000 gives 1345678, so the code is "01021345678".
		bem.setAb25codigo("0102" + (1000000 + SistemaTeste.unico() % 1000000));
		bem.setAb25nome("Torno");
		RootDAO.factory.getAb25DAO().salvarEspecificoBO(bem);
		servico = new Be01();
		servico.setAa65(bem.getAa65());
		// Same scheme with 4 digits: 12345678 % 1000 = 678, so the code is "LUB1678". The
		// rejection message asserted below embeds this code.
		servico.setBe01codigo("LUB" + (1000 + SistemaTeste.unico() % 1000));
		RootDAO.factory.getBe01DAO().save(servico);
		Be10 at = new Be10(); // bem enviado à assistência técnica em 01/03, retorno previsto para 15/03
		at.setAa65(bem.getAa65());
		at.setAb25(bem);
		Be101 envio = new Be101();
		envio.setBe101dtenv(dia(1));
		envio.setBe101dtprevret(dia(15));
		at.addToBe101s(envio);
		RootDAO.factory.getBe10DAO().save(at);
	}

	static Date dia(int d) {
		// GregorianCalendar months are zero-based, so 2 is March; dia(15) is 15 March 2024 at
		// local midnight.
		return new GregorianCalendar(2024, 2, d).getTime();
	}

	/**
	 * Creates one Be051 per argument, all tied to the shared service. Called with no days, it
	 * returns a schedule with no entries. Nothing is saved here.
	 */
	static Be05 agenda(int... dias) {
		Be05 a = new Be05();
		a.setAa65(bem.getAa65());
		a.setAb25(bem);
		for (int d : dias) {
			Be051 s = new Be051();
			s.setBe01(servico);
			s.setBe051data(dia(d));
			a.addToBe051s(s);
		}
		return a;
	}

	/** serviço novo não se agenda até o retorno previsto (inclusive) do bem que está na assistência técnica */
	@Test
	public void agendarForaDaAssistenciaTecnica() throws Exception {
		Be05BO bo = ProcessoMultitec.factory.getBe05BO();
		String cod = servico.getBe01codigo();
		assertEquals("O serviço " + cod + " não pode ser agendado para 15/03/2024 pois o bem foi enviado à assistência técnica. Previsão de retorno: 15/03/2024",
				assertThrows(ValidacaoException.class, () -> bo.agendarServico(agenda(15))).getMessage());
		// Dates 16 and 20 both fall after the return on the 15th, so no entry triggers the check.
		Be05 ok = agenda(16, 20); // depois do retorno previsto
		bo.agendarServico(ok);
		// Re-reads the schedule by the id that `agendarServico` assigned, so the count reflects
		// what was persisted rather than the in-memory list.
		assertEquals(2, RootDAO.factory.getBe05DAO().get(ok.getBe05id()).getBe051s().size());
	}
}
