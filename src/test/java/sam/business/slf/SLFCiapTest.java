/*
 * Saves two CIAP records for fixed assets of the active company, one each for a lathe and a press,
 * with a March 2024 installment each. It then checks that SLF1104BO writes the monthly factor onto
 * them, that two reports list them and that SLF1110BO sets the lock dates. Both lock dates are put
 * back to 01/01/2000 after all tests, because bloqueios and the lock passed to fatorDoMes refer to
 * them. The records' numbers 9101 and 9102 are used to filter the data and to find it in the
 * reports.
 */
package sam.business.slf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab25;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.slf.Ee02;
import sam.vo.slf.Ee021;

/** O CIAP: fichas dos bens com as parcelas mensais do ICMS, o fator do mês recalculado, o relatório das fichas e o bloqueio. */
public class SLFCiapTest {

	static Aa65 empresa;
	static Ab20 centro;
	/**
	 * The saved March 2024 installment of each record, reloaded by id once the factor has been
	 * written.
	 */
	static Ee021 marcoTorno, marcoPrensa;

	static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		centro = new Ab20();
		centro.setAa65(empresa);
		centro.setAb20codigo("9110001");
		RootDAO.factory.getAb20DAO().save(centro);
		// ICMS 240 and 480 give March installments of 240 / 24 = 10 and 480 / 24 = 20.
		marcoTorno = ficha(9101, "TORNO CNC", 240);
		marcoPrensa = ficha(9102, "PRENSA", 480);
	}

	/**
	 * Runs once after all tests, so later classes are not left with the March 2000 or January 2000
	 * locks that bloqueios sets.
	 */
	@AfterAll
	static void desbloquear() throws Exception {
		ProcessoMultitec.factory.getAb01BO().atualizarParametro("DATABLOQCIAP", "SLF", "01/01/2000");
		ProcessoMultitec.factory.getAb01BO().atualizarParametro("DATABLOQLCT", "SLF", "01/01/2000");
	}

	/** ficha de fator variável (modelo 2, 24 parcelas) com a parcela de março de 2024 */
	static Ee021 ficha(int num, String bem, double icms) throws Exception {
		Ab25 b = new Ab25();
		b.setAa65(empresa);
		// The number padded to 7 digits and followed by 000, so 9101 gives 0009101000.
		b.setAb25codigo(String.format("%07d000", num));
		b.setAb25nome(bem);
		b.setAb25chapa(0);
		b.setAb25construcao(0);
		b.setAb20(centro);
		b.setAb25aquis(data(2024, 1, 15));
		// The asset is saved through Ab25BO, and the CIAP record points to it.
		ProcessoMultitec.factory.getAb25BO().gravarBemPatrimonial(b);
		Ee02 f = new Ee02();
		f.setAa65(empresa);
		f.setAb25(b);
		// Model 2 with calculation type 1, the variable-factor records that gravarCalculoCIAPFator
		// updates.
		f.setEe02modelo("2");
		f.setEe02num(num);
		f.setEe02tipocalc(1);
		f.setEe02icms(new Decimal(icms));
		f.setEe02data(data(2024, 1, 15));
		RootDAO.factory.getEe02DAO().save(f);
		Ee021 p = new Ee021();
		p.setEe02(f);
		p.setEe021mes(3);
		p.setEe021ano(2024);
		p.setEe021parcela(3);
		p.setEe021icmsmes(new Decimal(icms / 24));
		p.setEe021icms(new Decimal(0));
		p.setEe021fator(new Decimal(0));
		RootDAO.factory.getEe021DAO().save(p);
		return p;
	}

	/** fator do mês gravado nas fichas de fator variável: (base + outras) / contábil sobre a parcela; período bloqueado e mês sem fichas recusados */
	@Test
	public void fatorDoMes() throws Exception {
		SLF1104BO bo = ProcessoMultitec.factory.getSLF1104BO();
		// March 2024 with lock date 31 January: (600 + 200) / 1000 = 0.8, so the lathe gets 10 ×
		// 0.8 = 8 and the press 20 × 0.8 = 16.
		bo.gravarCalculoCIAPFator(data(2024, 3, 31), new Decimal(1000), new Decimal(100), new Decimal(200), new Decimal(50), new Decimal(600), data(2024, 1, 31));
		Ee021 torno = RootDAO.factory.getEe021DAO().get(marcoTorno.getEe021id()), prensa = RootDAO.factory.getEe021DAO().get(marcoPrensa.getEe021id());
		assertEquals(0, torno.getEe021fator().compareTo(new Decimal("0.8")));
		assertEquals(0, torno.getEe021icms().compareTo(new Decimal(8)));
		assertEquals(0, prensa.getEe021icms().compareTo(new Decimal(16)));
		// January 2024 is not after the 31 January lock date, so it is refused.
		assertEquals("O período informado para o cálculo está bloqueado. Processo cancelado.", assertThrows(ValidacaoException.class,
				() -> bo.gravarCalculoCIAPFator(data(2024, 1, 31), new Decimal(1000), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), data(2024, 1, 31))).getMessage());
		// No installment exists for May 2024, so no record is found.
		assertEquals("Nenhuma ficha do CIAP foi encontrada para manutenção com os parâmetros informados.", assertThrows(ValidacaoException.class,
				() -> bo.gravarCalculoCIAPFator(data(2024, 5, 31), new Decimal(1000), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), data(2024, 1, 31))).getMessage());
	}

	/** relatório das fichas do modelo: cada ficha com o bem */
	@Test
	public void fichas() throws Exception {
		// Filtered to the two records of model 2; 9101 is listed before 9102.
		List<String> t = SLFLancamentosTest.textos(ProcessoMultitec.factory.getSLF1102BO().getDadosRelatorio(ParametrosWhere.createWhere("ee02num IN (9101, 9102)"), "2",
				new HashMap<>()));
		assertTrue(t.contains("9101") && t.contains("9102"), t.toString());
		assertTrue(t.indexOf("9101") < t.indexOf("9102"), t.toString());
	}

	/** bloqueio do CIAP e dos lançamentos: o último dia do mês informado nos parâmetros */
	@Test
	public void bloqueios() throws Exception {
		SLF1110BO bo = ProcessoMultitec.factory.getSLF1110BO();
		// The lock goes to the last day of the month given, which is 29 February in the leap year
		// 2000.
		bo.bloquearCIAP(data(2000, 2, 10));
		bo.bloquearLancamentos(data(2000, 1, 10));
		assertEquals(data(2000, 2, 29), RootDAO.factory.getAb01DAO().findOneDateByCcp("DATABLOQCIAP", "SLF"));
		assertEquals(data(2000, 1, 31), RootDAO.factory.getAb01DAO().findOneDateByCcp("DATABLOQLCT", "SLF"));
		// A null date is refused.
		assertThrows(ValidacaoException.class, () -> bo.bloquearCIAP(null));
	}

	/** estorno do CIAP no período: as fichas com parcela no período, com o bem e a diferença ainda a apropriar */
	@Test
	public void estornoDoPeriodo() throws Exception {
		List<String> t = SLFLancamentosTest.textos(ProcessoMultitec.factory.getSLF1103BO().getDadosRelatorio(data(2024, 3, 1), data(2024, 3, 31), 1, new HashMap<>()));
		int torno = t.indexOf("TORNO CNC"), prensa = t.indexOf("PRENSA");
		assertTrue(torno > 0 && prensa > 0, t.toString());
		// In the printed texts, the record number comes five texts before the asset name, and the
		// asset code comes just before it.
		assertEquals("9101", t.get(torno - 5), t.toString());
		assertEquals("0009101000", t.get(torno - 1), t.toString());
	}
}
