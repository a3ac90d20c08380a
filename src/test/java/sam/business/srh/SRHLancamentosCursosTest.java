/*
 * Records course sessions and their participants through SRH2502P1BO and checks the validation,
 * the deletion and three reports. banco creates its own cargo, puts it into SRHCursosTest.cargo so
 * that SRHCursosTest.curso links NR-35 to it, and creates two workers holding that cargo. Only ana
 * takes part in the March session, so bia is the one who still lacks the course. Sessions are
 * found again by course and date, participants by session and worker.
 */
package sam.business.srh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab19;
import cadastro.Ab83;
import cadastro.Ab98;
import sam.business.sfp.SFPBOTest;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.util.MultiMap;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.srh.Fa25;
import sam.vo.srh.Fa26;
import sam.vo.srh.Fa261;

/** Os lançamentos dos cursos feitos pelos trabalhadores e os relatórios dos feitos e dos que faltam. */
public class SRHLancamentosCursosTest {

	static Aa65 empresa;
	static Ab98 cargo;
	static Fa25 nr35;
	static Ab83 ana, bia;
	/**
	 * Built at class load, before banco runs; it matches only the two worker codes created here.
	 */
	static ParametrosWhere dosDois = ParametrosWhere.createWhere("ab83codigo IN (:trabs)", "trabs", Set.of("K251", "K252"));

	static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		cargo = new Ab98();
		cargo.setAa65(empresa);
		cargo.setAb98codigo("K25");
		cargo.setAb98nome("ELETRICISTA");
		RootDAO.factory.getAb98DAO().save(cargo);
		// Must come before the curso call, which links the new course to the cargo held in
		// SRHCursosTest.
		SRHCursosTest.cargo = cargo;
		nr35 = SRHCursosTest.curso(empresa, "K35", "NR-35 ALTURA", 2);
		ana = trabalhador("K251", "ANA CURSO");
		bia = trabalhador("K252", "BIA CURSO");
		// Column names of the participant rows; addRow values follow the same order, so ana gets 1
		// and 0 in the two middle columns and "BOM" as the last.
		MultiMap rows = new MultiMap("Trabalhador, Eficácia, Certificado, Aproveitamento");
		rows.addRow(ana, 1, 0, "BOM");
		// Session of 15 March 2024 with 135 in the hours argument, later read back as getFa26ch
		// and printed as "02:15": 135 = 2 × 60 + 15.
		ProcessoMultitec.factory.getSRH2502P1BO().incluirLancamentosCursosTreinamentos(nr35, data(2024, 3, 15), "T1", 135, "TRABALHO EM ALTURA", null, null, rows);
	}

	/**
	 * Gives every worker the static cargo, so banco must set cargo before calling this.
	 */
	static Ab83 trabalhador(String codigo, String nome) throws Exception {
		Ab83 t = SFPBOTest.trabalhador();
		t.setAb83codigo(codigo);
		t.setAb83nome(nome);
		t.setAb83tipo(0);
		t.setAb98(cargo);
		t.setAb83dtadmis(data(2020, 1, 1));
		RootDAO.factory.getAb83DAO().update(t);
		return t;
	}

	/** o lançamento grava a turma do curso e quem o fez; sem trabalhador, nada; a exclusão apaga o participante */
	@Test
	public void lancarEExcluir() throws Exception {
		// The session is found by course id and date, the participant below by session id and
		// worker id.
		Fa26 turma = RootDAO.factory.getFa26DAO().findByUniqueKey(nr35.getFa25id(), data(2024, 3, 15));
		assertEquals(135, turma.getFa26ch());
		Fa261 feito = RootDAO.factory.getFa261DAO().findByUniqueKey(turma.getFa26id(), ana.getAb83id());
		assertEquals("BOM", feito.getFa261aproveitam());
		MultiMap semTrab = new MultiMap("Trabalhador, Eficácia, Certificado, Aproveitamento");
		// A row with no worker must reject the whole call with the worker message.
		semTrab.addRow(null, 0, 0, null);
		assertEquals("Necessário informar o trabalhador.", assertThrows(ValidacaoCadastroException.class, () -> ProcessoMultitec.factory.getSRH2502P1BO()
				.incluirLancamentosCursosTreinamentos(nr35, data(2024, 5, 1), "T2", 60, null, null, null, semTrab)).getMessage());
		// No session may exist for 1 May, so the rejected call stored nothing.
		assertNull(RootDAO.factory.getFa26DAO().findByUniqueKey(nr35.getFa25id(), data(2024, 5, 1)));
		MultiMap rows = new MultiMap("Trabalhador, Eficácia, Certificado, Aproveitamento");
		rows.addRow(bia, 0, 1, "REGULAR");
		ProcessoMultitec.factory.getSRH2502P1BO().incluirLancamentosCursosTreinamentos(nr35, data(2024, 6, 1), "T3", 60, null, null, null, rows);
		Fa26 t3 = RootDAO.factory.getFa26DAO().findByUniqueKey(nr35.getFa25id(), data(2024, 6, 1));
		Fa261 daBia = RootDAO.factory.getFa261DAO().findByUniqueKey(t3.getFa26id(), bia.getAb83id());
		// Removes only bia's participation; the check below looks only at that participant row.
		ProcessoMultitec.factory.getSRH2502P2BO().excluirLancamentosCursosTreinamentos(List.of(daBia));
		assertNull(RootDAO.factory.getFa261DAO().findByUniqueKey(t3.getFa26id(), bia.getAb83id()));
	}

	/** lançamentos do período com eficácia, tipo e carga em horas; cursos que faltam a quem o cargo pede; a ficha de cursos de cada um */
	@Test
	public void relatorios() throws Exception {
		ParametrosWhere nada = new ParametrosWhere(), doCurso = ParametrosWhere.createWhere("fa25codigo = :c", "c", "K35");
		List<String> t = SRHCursosTest.textos(ProcessoMultitec.factory.getSRH2502L1BO().getDadosRelatorioLancamentosCursosTreinamentos(doCurso, dosDois,
				data(2024, 3, 1), data(2024, 3, 31), true, new HashMap<>()));
		// March session of ana: her id, "BOM", the S and N values of her row, the course type text
		// and 135 shown as "02:15".
		assertTrue(t.containsAll(List.of(ana.getAb83id().toString(), "BOM", "S", "N", "2-Obrigatório por lei", "02:15")), t.toString());
		t = SRHCursosTest.textos(ProcessoMultitec.factory.getSRH2550BO().getDadosRelatorioCursosNaoRealizados(nada, dosDois, doCurso, data(2024, 1, 1),
				data(2024, 12, 31), Set.of(0), new HashMap<>()));
		// bia holds the cargo that requires K35 but has no stored participation (her June entry,
		// if stored, was deleted in lancarEExcluir), so she is listed and ana is not.
		assertTrue(t.contains("K252 - BIA CURSO") && !t.contains("K251 - ANA CURSO"), t.toString());
		assertTrue(t.containsAll(List.of("K35 - NR-35 ALTURA", "K25 - ELETRICISTA", "Obrigatório por Lei")), t.toString());
		t = SRHCursosTest.textos(ProcessoMultitec.factory.getSRH2551BO().getDadosRelatorioFichaCursos(nada, dosDois, nada, doCurso, data(2024, 1, 1),
				data(2024, 12, 31), Set.of(0), true, new HashMap<>()));
		assertTrue(t.containsAll(List.of("K251", "ANA CURSO", "K252", "BIA CURSO", "ELETRICISTA")), t.toString());
	}

	/** a ficha de cursos traz o CBO do cargo do trabalhador */
	@Test
	public void fichaDeCursosComOCboDoCargo() throws Exception {
		// Saves a new Ab19 record and attaches it to the cargo reloaded by id, so the course
		// record report must show its code and description.
		Ab19 cbo = new Ab19();
		cbo.setAb19codigo("K25CBO");
		cbo.setAb19descr("ELETRICISTA DE MANUTENCAO");
		RootDAO.factory.getAb19DAO().saveOrUpdate(cbo);
		Ab98 comCbo = RootDAO.factory.getAb98DAO().get(cargo.getAb98id());
		comCbo.setAb19(cbo);
		RootDAO.factory.getAb98DAO().saveOrUpdate(comCbo);
		ParametrosWhere nada = new ParametrosWhere(), doCurso = ParametrosWhere.createWhere("fa25codigo = :c", "c", "K35");
		List<String> t = SRHCursosTest.textos(ProcessoMultitec.factory.getSRH2551BO().getDadosRelatorioFichaCursos(nada, dosDois, nada, doCurso, data(2024, 1, 1),
				data(2024, 12, 31), Set.of(0), true, new HashMap<>()));
		assertTrue(t.containsAll(List.of("K25CBO", "ELETRICISTA DE MANUTENCAO")), t.toString());
	}
}
