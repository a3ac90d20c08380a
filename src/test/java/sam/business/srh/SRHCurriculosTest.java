/*
 * Tests the candidate-resume jobs of SRH: the SRH3050BO report, the query, validation and
 * situation changes, recruitment entries and deletion. @BeforeAll creates one job, one cost
 * center, a course and a phase record, and two resumes numbered 3001 and 3002, each with a
 * qualification. These static records are shared by all the tests. gravarCurriculosELancamentos
 * changes both resumes, so the other tests filter by situation sets that still include them.
 */
package sam.business.srh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab98;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.srh.Fa30;
import sam.vo.srh.Fa302;
import sam.vo.srh.Fa303;

/** Os currículos dos candidatos: relatório, validação, situação, lançamentos de recrutamento e exclusão. */
public class SRHCurriculosTest {

	static Aa65 empresa;
	static Ab98 cargo;
	static Ab20 cc;
	static Ab19 curso, fase;
	static Fa30 ana, bia;

	/**
	 * Takes a 1-based month and converts it to GregorianCalendar's zero-based one.
	 */
	static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		cargo = new Ab98();
		cargo.setAa65(empresa);
		cargo.setAb98codigo("C30");
		cargo.setAb98nome("TORNEIRO");
		RootDAO.factory.getAb98DAO().save(cargo);
		cc = new Ab20();
		cc.setAa65(empresa);
		cc.setAb20codigo("3050001");
		cc.setAb20nome("USINAGEM");
		RootDAO.factory.getAb20DAO().save(cc);
		// Ab19 records stand for both the qualification course and the recruitment phase; only the
		// code and description differ.
		curso = tabela("Q1", "TECNICO EM MECANICA");
		fase = tabela("F1", "ENTREVISTA");
		ana = curriculo(3001, "ANA CANDIDATA", 1);
		bia = curriculo(3002, "BIA CANDIDATA", 1);
		// ana's qualification has a detail and a start date; bia's has only the course, so the
		// report must handle both.
		Fa302 q = new Fa302();
		q.setFa30(ana);
		q.setAb19(curso);
		q.setFa302detalhe("SENAI");
		q.setFa302dt1(data(2020, 2, 1));
		RootDAO.factory.getFa302DAO().save(q);
		Fa302 q2 = new Fa302();
		q2.setFa30(bia);
		q2.setAb19(curso);
		RootDAO.factory.getFa302DAO().save(q2);
	}

	static Ab19 tabela(String codigo, String descr) throws Exception {
		Ab19 t = new Ab19();
		t.setAa65(empresa);
		t.setAb19codigo(codigo);
		t.setAb19descr(descr);
		RootDAO.factory.getAb19DAO().save(t);
		return t;
	}

	/**
	 * Every resume starts in situation 0 with the same job and cost center, so filters on those
	 * match all of them.
	 */
	static Fa30 curriculo(int num, String nome, int sexo) throws Exception {
		Fa30 c = new Fa30();
		c.setAa65(empresa);
		c.setFa30num(num);
		c.setFa30nome(nome);
		c.setFa30sexo(sexo);
		c.setFa30nasc(data(1995, 5, 10));
		c.setFa30ddd1("43");
		c.setFa30fone1("99999-0000");
		c.setFa30dtlctocur(data(2024, 3, 1));
		c.setFa30dtvalidcur(data(2024, 12, 31));
		c.setFa30sitcur(0);
		c.setAb98ByFa30cargo1(cargo);
		c.setAb20ByFa30cc1(cc);
		RootDAO.factory.getFa30DAO().save(c);
		return c;
	}

	/** relatório de currículos sem filtro de cargo e de centro de custo: os dois, com as qualificações */
	@Test
	public void relatorioDeCurriculos() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// Only the number filter is set, restricted to 3001 and 3002; the situation set 0 to 3
		// keeps both resumes even after another test moves them to 3 and 2.
		List<String> t = SRHCursosTest.textos(ProcessoMultitec.factory.getSRH3050BO().getDadosRelatorio(nada, nada, nada, nada, nada, nada, nada, nada,
				nada, nada, ParametrosWhere.createWhere("fa30num IN (:nums)", "nums", Set.of(3001, 3002)), nada, 3001, 3002, data(2024, 1, 1),
				data(2024, 12, 31), data(2024, 1, 1), data(2030, 12, 31), 1, Set.of(0, 1, 2, 3), 1, new HashMap<>()));
		assertTrue(t.contains("ANA CANDIDATA") && t.contains("BIA CANDIDATA"), t.toString());
		assertTrue(t.contains("TORNEIRO") && t.contains("USINAGEM"), t.toString());
		// filtro de cargo: a condição entra sozinha entre parênteses
		t = SRHCursosTest.textos(ProcessoMultitec.factory.getSRH3050BO().getDadosRelatorio(
				ParametrosWhere.createWhere("cargo1.ab98codigo = :cargo", "cargo", "C30"), nada, nada, nada, nada, nada, nada, nada, nada, nada,
				ParametrosWhere.createWhere("fa30num = :num", "num", 3002), nada, 3001, 3002, data(2024, 1, 1), data(2024, 12, 31), data(2024, 1, 1),
				data(2030, 12, 31), 1, Set.of(0, 1, 2, 3), 0, new HashMap<>()));
		assertTrue(t.contains("BIA CANDIDATA") && !t.contains("ANA CANDIDATA"), t.toString());
	}

	/** consulta de currículos sem filtros de cargo e de centro de custo: os dois */
	@Test
	public void consultaDeCurriculos() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// The situation set 0 to 3 keeps both resumes counted whatever order the tests run in.
		ListResultSet r = RootDAO.factory.getFa302DAO().findCurriculosByConsulta(nada, nada, nada, nada, nada, nada, nada, nada, nada, nada, nada, nada,
				data(2024, 1, 1), data(2024, 12, 31), data(2024, 1, 1), data(2030, 12, 31), 3001, 3002, 2, Set.of(0, 1, 2, 3));
		assertEquals(2, r.size());
	}

	/** validar currículos grava a data de validade; sem validar, a situação passa a 3; o lançamento de recrutamento, a situação e o código da folha são gravados */
	@Test
	public void gravarCurriculosELancamentos() throws Exception {
		// With validation on, each listed resume gets the new validity date; 3002 is checked.
		ProcessoMultitec.factory.getSRH3020BO().gravarCurriculos(Set.of(3001, 3002), true, data(2025, 6, 30));
		assertEquals(data(2025, 6, 30), RootDAO.factory.getFa30DAO().findByUniqueKey(3002).getFa30dtvalidcur());
		// Without validation and with a null date, 3001 moves to situation 3 while 3002, not
		// listed, stays at 0.
		ProcessoMultitec.factory.getSRH3020BO().gravarCurriculos(Set.of(3001), false, null);
		assertEquals(3, RootDAO.factory.getFa30DAO().findByUniqueKey(3001).getFa30sitcur());
		assertEquals(0, RootDAO.factory.getFa30DAO().findByUniqueKey(3002).getFa30sitcur());

		SRH3022BO bo = ProcessoMultitec.factory.getSRH3022BO();
		Fa30 c = RootDAO.factory.getFa30DAO().findByUniqueKey(3002);
		Fa303 l = new Fa303();
		l.setFa30(c);
		l.setFa303dtlcto(data(2024, 4, 2));
		l.setAb19ByFa303fase(fase);
		l.setFa303obs("APROVADA");
		l.setFa303aval(8);
		// The entry is recorded first, then the situation becomes 2 and the payroll code is
		// stored; the resume is reloaded before the checks.
		bo.gravarLancamento(l);
		bo.alterarSituacaoCurriculo(c, 2);
		bo.inserirCodigoSFP(c, "000777");
		c = RootDAO.factory.getFa30DAO().findByUniqueKey(3002);
		assertEquals(2, c.getFa30sitcur());
		assertEquals("000777", c.getFa30codigosfp());
		// Reads the observation from the first recruitment row found for this resume.
		assertEquals("APROVADA", RootDAO.factory.getFa303DAO().findRecrutamentosByIdCurriculo(c.getFa30id()).getString(0, "fa303obs"));
	}

	/** excluir currículos apaga os informados e deixa os outros */
	@Test
	public void excluirCurriculos() throws Exception {
		// Three fresh numbers, so deleting two cannot touch the resumes shared with the other
		// tests.
		curriculo(3091, "CLARA", 1);
		curriculo(3092, "DORA", 1);
		curriculo(3093, "EVA", 1);
		ProcessoMultitec.factory.getSRH3021BO().excluirCurriculos(Set.of(3091, 3092));
		assertNull(RootDAO.factory.getFa30DAO().findByUniqueKey(3091));
		assertNull(RootDAO.factory.getFa30DAO().findByUniqueKey(3092));
		// The resume left out of the delete set is still there, with its name unchanged.
		assertEquals("EVA", RootDAO.factory.getFa30DAO().findByUniqueKey(3093).getFa30nome());
	}
}
