/*
 * Tests the validations in `Dd01BO.gravarOrcamento` for budgets kept per cost center. Each test
 * run creates three cost centers: an 8-digit code, its first 7 digits, and its first 3 digits.
 * After one accepted January–June budget, the test expects three specific rejection messages and
 * two further accepted saves. It reads the saved budgets back through the DAO lookup by date.
 */
package sam.business.sco;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sco.Dd01;

public class Dd01BOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar(); // TIPOORCAMENTO 0: orçamento por centro de custo
	}

	/**
	 * The caller supplies the code, so this helper assumes it is not yet in use.
	 */
	static Ab20 cc(String codigo) throws Exception {
		Ab20 cc = new Ab20();
		cc.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		cc.setAb20codigo(codigo);
		cc.setAb20nome("Centro " + codigo);
		RootDAO.factory.getAb20DAO().save(cc);
		return cc;
	}

	/**
	 * Months are zero-based: `(0, 5)` runs from 1 January to 28 June 2024. The end is always the
	 * 28th of the final month.
	 */
	static Dd01 orcamento(Ab20 cc, int mesIni, int mesFim) {
		Dd01 o = new Dd01();
		o.setAa65(cc.getAa65());
		o.setAb20(cc);
		o.setDd01dti(new GregorianCalendar(2024, mesIni, 1).getTime());
		o.setDd01dtf(new GregorianCalendar(2024, mesFim, 28).getTime());
		o.setDd01valor(new Decimal(1000));
		o.setDd01aprov(0);
		return o;
	}

	/**
	 * Expects a ValidacaoCadastroException from the save and returns its message for comparison.
	 */
	static String recusa(Dd01BO bo, Dd01 o) {
		return assertThrows(ValidacaoCadastroException.class, () -> bo.gravarOrcamento(o)).getMessage();
	}

	/** orçamento por centro de custo analítico, data final não antes da inicial, sem outro do mesmo centro no período */
	@Test
	public void gravarOrcamentoPorCentroDeCusto() throws Exception {
		Dd01BO bo = ProcessoMultitec.factory.getDd01BO();
		// 10000000 plus a value below 10000000 always has 8 digits. For example, 1234567 gives
		// "11234567", so the prefixes are "1123456" and "112".
		String n = String.valueOf(10000000 + SistemaTeste.unico() % 10000000);
		Ab20 a = cc(n), b = cc(n.substring(0, 7)), grupo = cc(n.substring(0, 3));
		bo.gravarOrcamento(orcamento(a, 0, 5));
		assertNotNull(RootDAO.factory.getDd01DAO().findOrcamentoByCCustoORCCAndNatureza(new GregorianCalendar(2024, 2, 10).getTime(), a.getAb20id()));
		// The center with the 3-digit code is rejected with the group message.
		assertEquals("Centro de custo não pode ser grupo.", recusa(bo, orcamento(grupo, 0, 5)));
		// June to March: the end comes before the start.
		assertEquals("A data final não pode ser menor que a data inicial.", recusa(bo, orcamento(b, 5, 2)));
		// June–September overlaps the existing January–June budget on the same center.
		assertEquals("Já existe um orçamento que contempla o período ou parte do período informado.", recusa(bo, orcamento(a, 5, 8)));
		// Center `b` has no budget yet, and July–December starts after 28 June, so both saves
		// pass.
		Dd01 outroCentro = orcamento(b, 5, 8), depois = orcamento(a, 6, 11);
		bo.gravarOrcamento(outroCentro);
		bo.gravarOrcamento(depois);
		// A lookup on 1 August finds the later budget rather than the first one.
		assertEquals(depois.getDd01id(), RootDAO.factory.getDd01DAO().findOrcamentoByCCustoORCCAndNatureza(new GregorianCalendar(2024, 7, 1).getTime(), a.getAb20id()).getDd01id());
	}
}
