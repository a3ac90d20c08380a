/*
 * Checks that cancelling one day's commission calculation deletes the Dc02 row and the origin-1
 * Dc03 entries stamped with that calculation date, and keeps the other entries with their value
 * but no calculation date. It also checks that a null date is refused with a ValidacaoException.
 */
package sam.business.scc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.scc.Dc02;
import sam.vo.scc.Dc03;

public class SCC0702BOTest {

	static Ab80 rep;
	static Date calculo = new GregorianCalendar(2024, 2, 31).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		rep = new Ab80();
		rep.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// The code is "R" plus unico() mod 100000000; the test's filter selects this rep by that
		// code.
		rep.setAb80codigo("R" + SistemaTeste.unico() % 100000000);
		RootDAO.factory.getAb80DAO().save(rep);
	}

	/**
	 * Saves an entry of value 10, dated and calculated on the calculation day; origem 1 marks it
	 * as generated by the calculation and 0 as entered outside it.
	 */
	static Dc03 lancamento(int lct, int origem) throws Exception {
		Dc03 l = new Dc03();
		l.setAa65(rep.getAa65());
		l.setAb80(rep);
		l.setDc03data(calculo);
		l.setDc03dtcalc(calculo);
		l.setDc03lct(lct);
		l.setDc03origem(origem);
		l.setDc03valor(new Decimal(10));
		RootDAO.factory.getDc03DAO().save(l);
		return l;
	}

	/** cancelar o cálculo do dia: apaga o cálculo e os lançamentos que ele gerou (origem 1); os demais voltam a ficar sem cálculo */
	@Test
	public void cancelarCalculoDoDia() throws Exception {
		Dc02 calc = new Dc02();
		calc.setAa65(rep.getAa65());
		calc.setAb80(rep);
		calc.setDc02data(calculo);
		RootDAO.factory.getDc02DAO().save(calc);
		Dc03 manual = lancamento(1, 0), gerado = lancamento(2, 1);
		SCC0702BO bo = ProcessoMultitec.factory.getSCC0702BO();
		ParametrosWhere doRep = ParametrosWhere.createWhere("ab80codigo = :rep", "rep", rep.getAb80codigo());
		bo.cancelarCalculos(doRep, calculo);
		assertNull(RootDAO.factory.getDc02DAO().get(calc.getDc02id()));
		assertNull(RootDAO.factory.getDc03DAO().get(gerado.getDc03id()));
		Dc03 mantido = RootDAO.factory.getDc03DAO().get(manual.getDc03id());
		assertNull(mantido.getDc03dtcalc());
		// compareTo(10.0) == 0 compares the value numerically, whatever its scale.
		assertEquals(0, mantido.getDc03valor().compareTo(10.0));
		assertEquals("Necessário informar a data de cálculo.", assertThrows(ValidacaoException.class, () -> bo.cancelarCalculos(doRep, null)).getMessage());
	}
}
