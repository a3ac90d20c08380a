/*
 * Checks that SCA0505BO.compensarHoras moves a stored time record's day and night overtime into
 * compensated overtime and its absences into compensated absences. The source fields are left at
 * zero. An empty list is rejected with a validation message.
 */
package sam.business.sca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sca.Fc10;

public class SCA0505BOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/** compensar: horas extras diurnas e noturnas somam as compensadas, as faltas passam a faltas compensadas, e as de origem zeram */
	@Test
	public void compensarHoras() throws Exception {
		Fc10 ponto = new Fc10();
		ponto.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// GregorianCalendar months are zero-based, so 2 is the third month.
		ponto.setFc10data(new GregorianCalendar(2024, 2, 10).getTime());
		ponto.setFc10hed(90);
		ponto.setFc10hen(30);
		ponto.setFc10hf(45);
		ponto.setFc10hec(0);
		ponto.setFc10hfc(0);
		RootDAO.factory.getFc10DAO().save(ponto);
		SCA0505BO bo = ProcessoMultitec.factory.getSCA0505BO();
		// The record is reloaded by id before the call and again after it, so the assertion
		// reflects what was saved.
		bo.compensarHoras(List.of(RootDAO.factory.getFc10DAO().get(ponto.getFc10id())));
		Fc10 gravado = RootDAO.factory.getFc10DAO().get(ponto.getFc10id());
		// Worked values: 90 day + 30 night = 120 compensated, and day and night drop to 0. The 45
		// absence minutes move to compensated absences, and absences drop to 0.
		assertEquals(Arrays.asList(120, 0, 0, 45, 0), Arrays.asList(gravado.getFc10hec(), gravado.getFc10hed(), gravado.getFc10hen(), gravado.getFc10hfc(), gravado.getFc10hf()));
		assertEquals("Nenhum ponto foi informado com horas a compensar.", assertThrows(ValidacaoException.class, () -> bo.compensarHoras(List.of())).getMessage());
	}
}
