/*
 * Checks the functional records of workers: cargo and cost center movements, notes and the PPP
 * report. There is no @BeforeAll; each call to trabalhador installs the test system and prepares a
 * worker with salary 1000. Every test creates its own workers with distinct codes. Reports are
 * read as text through SRHCursosTest.textos.
 */
package sam.business.srh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab836;
import cadastro.Ab98;
import sam.business.sfp.SFPBOTest;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.srh.Fa10;

/** A ficha funcional dos trabalhadores: movimentações de cargo e centro de custo e anotações. */
public class SRHTrabalhadoresTest {

	static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	/**
	 * Runs SistemaTeste.instalar on every call; also renames the Ab98 record the worker points to
	 * as code plus "C", saving it before the worker.
	 */
	static Ab83 trabalhador(String codigo, String nome) throws Exception {
		SistemaTeste.instalar();
		Ab83 t = SFPBOTest.trabalhador();
		t.setAb83codigo(codigo);
		t.setAb83nome(nome);
		t.setAb83tipo(0);
		t.setAb83salvlr(new Decimal(1000));
		t.getAb98().setAb98codigo(codigo + "C");
		RootDAO.factory.getAb98DAO().update(t.getAb98());
		RootDAO.factory.getAb83DAO().update(t);
		return t;
	}

	/**
	 * Only builds the movement without saving it; the company comes from the worker.
	 */
	static Fa10 movimentacao(Ab83 t, Ab98 cargo, Ab20 cc, Date inicio) {
		Fa10 m = new Fa10();
		m.setAa65(t.getAa65ByAb83empresa());
		m.setAb83(t);
		m.setAb98(cargo);
		m.setAb20(cc);
		m.setFa10dti(inicio);
		return m;
	}

	/** a movimentação leva o trabalhador ao novo cargo e centro de custo, com o salário do cargo quando ele tem um; a exclusão apaga a movimentação */
	@Test
	public void movimentacoes() throws Exception {
		Ab83 ana = trabalhador("M101", "ANA MOV"), bia = trabalhador("M102", "BIA MOV");
		Ab98 gerente = new Ab98();
		gerente.setAa65(ana.getAa65ByAb83empresa());
		gerente.setAb98codigo("M1GER");
		gerente.setAb98salario(new Decimal(5000));
		RootDAO.factory.getAb98DAO().save(gerente);
		Ab98 auxiliar = new Ab98();
		auxiliar.setAa65(ana.getAa65ByAb83empresa());
		auxiliar.setAb98codigo("M1AUX");
		auxiliar.setAb98salario(new Decimal(0));
		RootDAO.factory.getAb98DAO().save(auxiliar);
		// The two workers swap cost centers: ana goes to gerente with bia's, bia to auxiliar with
		// ana's.
		Fa10 daAna = movimentacao(ana, gerente, bia.getAb20(), data(2024, 4, 1)), daBia = movimentacao(bia, auxiliar, ana.getAb20(), data(2024, 4, 1));
		// Read before the movements are stored, so the check compares against the cost center bia
		// had at setup.
		Long ccDaBia = bia.getAb20().getAb20id();
		ProcessoMultitec.factory.getSRH1001P1BO().gravarMovimentacoes(Set.of(daAna, daBia));
		Ab83 a = RootDAO.factory.getAb83DAO().get(ana.getAb83id()), b = RootDAO.factory.getAb83DAO().get(bia.getAb83id());
		assertEquals("M1GER", a.getAb98().getAb98codigo());
		assertEquals(ccDaBia, a.getAb20().getAb20id());
		// ana takes the salary 5000 of gerente.
		assertEquals(0, a.getAb83salvlr().compareTo(new Decimal(5000)));
		assertEquals("M1AUX", b.getAb98().getAb98codigo());
		// bia keeps her 1000, since auxiliar has a salary of 0.
		assertEquals(0, b.getAb83salvlr().compareTo(new Decimal(1000)));
		assertEquals(1, RootDAO.factory.getFa10DAO().findFa10sByConsultaTrabalhadores(ana.getAb83id()).size());
		// Deleting ana's movement must leave bia's in place.
		ProcessoMultitec.factory.getSRH1001P1BO().excluirMovimentacoes(Set.of(daAna));
		assertEquals(0, RootDAO.factory.getFa10DAO().findFa10sByConsultaTrabalhadores(ana.getAb83id()).size());
		assertEquals(1, RootDAO.factory.getFa10DAO().findFa10sByConsultaTrabalhadores(bia.getAb83id()).size());
	}

	/** relatório das anotações do período, dos trabalhadores do filtro */
	@Test
	public void anotacoes() throws Exception {
		Ab83 ana = trabalhador("N101", "ANA NOTA"), bia = trabalhador("N102", "BIA NOTA");
		Ab19 tipo = new Ab19();
		tipo.setAa65(ana.getAa65ByAb83empresa());
		tipo.setAb19codigo("AN1");
		tipo.setAb19descr("ADVERTENCIA");
		RootDAO.factory.getAb19DAO().save(tipo);
		anotacao(ana, tipo, data(2024, 3, 3), "ATRASO");
		anotacao(bia, tipo, data(2024, 3, 9), "FALTA");
		// Dated in May, outside the March period queried below, so the report must leave it out.
		anotacao(bia, tipo, data(2024, 5, 9), "FORA DO PERIODO");
		ParametrosWhere nada = new ParametrosWhere();
		List<String> t = SRHCursosTest.textos(ProcessoMultitec.factory.getSRH0110L1BO().getDadosRelatorioAnotacoes(
				ParametrosWhere.createWhere("ab83codigo IN (:t)", "t", Set.of("N101", "N102")), nada, nada, nada, nada, Set.of(0), data(2024, 3, 1),
				data(2024, 3, 31), new HashMap<>()));
		assertTrue(t.containsAll(List.of("N101", "ANA NOTA", "ATRASO", "N102", "BIA NOTA", "FALTA", "ADVERTENCIA")), t.toString());
		// ATRASO (3 March) must print before FALTA (9 March).
		assertTrue(!t.contains("FORA DO PERIODO") && t.indexOf("ATRASO") < t.indexOf("FALTA"), t.toString());
	}

	static void anotacao(Ab83 t, Ab19 tipo, Date data, String nota) throws Exception {
		Ab836 a = new Ab836();
		a.setAb83(t);
		a.setAb19(tipo);
		a.setAb836data(data);
		a.setAb836nota(nota);
		RootDAO.factory.getAb836DAO().save(a);
	}

	/** PPP: um registro por trabalhador com movimentação, com o sexo e a CTPS compostos */
	@Test
	public void perfilProfissiografico() throws Exception {
		// ana has sexo 1 and a full CTPS, bia sexo 0; the report must show them as "F" and "M",
		// with the three CTPS values joined by spaces as "12345 001 PR".
		Ab83 ana = trabalhador("P101", "ANA PPP"), bia = trabalhador("P102", "BIA PPP");
		ana.setAb83sexo(1);
		ana.setAb83ctpsnum("12345");
		ana.setAb83ctpsserie("001");
		ana.setAb83ctpsee("PR");
		RootDAO.factory.getAb83DAO().update(ana);
		bia.setAb83sexo(0);
		RootDAO.factory.getAb83DAO().update(bia);
		for (Ab83 t : new Ab83[] { ana, bia })
			RootDAO.factory.getFa10DAO().save(movimentacao(t, t.getAb98(), t.getAb20(), data(2023, 1, 1)));
		ParametrosWhere nada = new ParametrosWhere();
		List<String> t = SRHCursosTest.textos(ProcessoMultitec.factory.getSRH8001BO().getDadosRelatorioPPP(
				ParametrosWhere.createWhere("ab83codigo IN (:t)", "t", Set.of("P101", "P102")), nada, nada, Set.of(0), new HashMap<>()));
		assertTrue(t.containsAll(List.of("ANA PPP", "F", "12345 001 PR", "BIA PPP", "M")), t.toString());
		assertTrue(t.indexOf("ANA PPP") < t.indexOf("BIA PPP"), t.toString());
	}
}
