/*
 * Integration tests for the SFP vacation, absence and worker-report business objects, run against
 * one database that SistemaTeste installs once before any test. Static helpers build worker,
 * vacation, calculation, absence and value records with fixed defaults. Each test stores records
 * through RootDAO or a business object from ProcessoMultitec.factory. It then reads them back by
 * id, or flattens a report with SFPArquivosTest.textos and checks texts at offsets from a worker
 * code. Each test gives its workers a distinct code prefix, so its IN or LIKE filters see only its
 * own rows even though records from the other tests stay in the shared database.
 */
package sam.business.sfp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import cadastro.Ab83;
import cadastro.Ab93;
import cadastro.Ab95;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.Fb02;
import sam.vo.sfp.Fb10;

/** As férias dos trabalhadores: cálculo gravado e excluído, coletivas, período aquisitivo e relatórios de saldo e vencidas. */
public class SFPFeriasTest {

	/**
	 * Active company, read once in banco and set on the records the helpers build.
	 */
	static Aa65 empresa;
	/**
	 * Ab95 record with code FER, saved once before any test; its id filters the Fc01 queries, and
	 * it is passed to the coletivas and afastamento calls.
	 */
	static Ab95 medico;
	/**
	 * Empty where-parameters, passed wherever a report takes a filter the test leaves
	 * unrestricted.
	 */
	static ParametrosWhere nada = new ParametrosWhere();

	/**
	 * GregorianCalendar counts months from zero, so mes is reduced by one: data(2024, 3, 1) builds
	 * month index 2, March 1st, at midnight in the default time zone.
	 */
	static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	@BeforeAll
	static void banco() throws Exception {
		// The system must be installed before the active company can be read; records saved
		// afterwards persist across every test of the class.
		SistemaTeste.instalar();
		empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		medico = new Ab95();
		medico.setAa65(empresa);
		medico.setAb95codigo("FER");
		medico.setAb95nome("FERIAS");
		medico.setAb95atualpa(0);
		medico.setAb95pagarfer(0);
		// Saved here so its generated id exists before any test filters by medico.getAb95id().
		RootDAO.factory.getAb95DAO().save(medico);
	}

	static Ab83 trabalhador(String codigo, String nome, Date admissao) throws Exception {
		// Starts from the worker built by SFPBOTest.trabalhador and overwrites code, name, tipo,
		// sca and admission date, then writes it with update rather than save.
		Ab83 t = SFPBOTest.trabalhador();
		t.setAb83codigo(codigo);
		t.setAb83nome(nome);
		// Tipo 0 is the same value the reports below receive in Set.of(0).
		t.setAb83tipo(0);
		t.setAb83sca(1);
		t.setAb83dtadmis(admissao);
		RootDAO.factory.getAb83DAO().update(t);
		return t;
	}

	/**
	 * Builds an unsaved Fb10 with 30 days of right and the given days taken, and zero abono,
	 * advance and lr days; pai and paf bound the period, pgi and pgf the gozo, and the vacation
	 * date copies pgi. Callers either save it or hand it to a business object, which sets fb10id.
	 */
	static Fb10 ferias(Ab83 t, Date pai, Date paf, Date pgi, Date pgf, int dias) {
		Fb10 f = new Fb10();
		f.setAa65(empresa);
		f.setAb83(t);
		f.setFb10tipocalc(1);
		f.setFb10pai(pai);
		f.setFb10paf(paf);
		f.setFb10pgi(pgi);
		f.setFb10pgf(pgf);
		f.setFb10dtferias(pgi);
		f.setFb10diasdireito(30);
		f.setFb10diasferias(dias);
		f.setFb10diasabono(0);
		f.setFb10diasadiant(0);
		f.setFb10diaslr(0);
		return f;
	}

	/**
	 * Builds an unsaved Fb01 of tipo 3 whose calculation and payment dates are both the given
	 * date; the worker's Ab20 is copied so values added by valor can reuse it.
	 */
	static Fb01 calculo(Ab83 t, Date data) {
		Fb01 c = new Fb01();
		c.setAa65(empresa);
		c.setAb83(t);
		c.setAb20(t.getAb20());
		c.setFb01tipo(3);
		c.setFb01dtcalc(data);
		c.setFb01dtpgto(data);
		return c;
	}

	/** férias gravadas com o cálculo e o afastamento do período; o saldo de dias; as vencidas a partir do último período; a exclusão desfaz tudo */
	@Test
	public void gravarEExcluirFerias() throws Exception {
		// Bia gets no Fb10 at all, yet the vencidas report must still list her next to Ana.
		Ab83 ana = trabalhador("F101", "ANA FERIAS", data(2022, 1, 10)), bia = trabalhador("F102", "BIA FERIAS", data(2023, 2, 1));
		// Ana's period runs 2022-01-10 to 2023-01-09, and she takes 20 of her 30 days from March
		// 1st to 20th 2024.
		Fb10 f = ferias(ana, data(2022, 1, 10), data(2023, 1, 9), data(2024, 3, 1), data(2024, 3, 20), 20);
		Fb01 c = calculo(ana, data(2024, 2, 28));
		// Afterwards exactly one Fc01 record must cover the gozo dates with medico's id.
		ProcessoMultitec.factory.getSFP1001BO().gravarFerias(f, Set.of(c), true, "FER");
		assertEquals(1, RootDAO.factory.getFc01DAO().findFc01sByDataAndTrabalhadorAndAfastamento(ana.getAb83id(), data(2024, 3, 1), data(2024, 3, 20), medico.getAb95id()).size());
		ParametrosWhere dosDois = ParametrosWhere.createWhere("ab83codigo IN ('F101', 'F102')");

		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP1013BO().getDadosRelatorioSaldoDeFerias(dosDois, nada, false, new HashMap<>()));
		int i = t.indexOf("F101");
		// The saldo sits four texts after the code: 30 days of right less the 20 taken gives the
		// expected 10. The check i > 0 also catches a missing code, where indexOf returns -1.
		assertTrue(i > 0 && t.get(i + 4).equals("10"), t.toString());

		t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP1011BO().getDadosRelatorioFeriasVencidas(dosDois, nada, data(2024, 6, 30), 1, true, new HashMap<>()));
		assertTrue(t.containsAll(List.of("F101", "ANA FERIAS", "F102", "BIA FERIAS")), t.toString());

		// Deleting takes the same Fb10, calculation and code; the record, the calculation and the
		// Fc01 on the gozo dates must all be gone.
		ProcessoMultitec.factory.getSFP1003BO().excluirFerias(f, List.of(c), "FER");
		assertNull(RootDAO.factory.getFb10DAO().get(f.getFb10id()));
		assertNull(RootDAO.factory.getFb01DAO().get(c.getFb01id()));
		assertEquals(0, RootDAO.factory.getFc01DAO().findFc01sByDataAndTrabalhadorAndAfastamento(ana.getAb83id(), data(2024, 3, 1), data(2024, 3, 20), medico.getAb95id()).size());
	}

	/** férias coletivas de dois trabalhadores, com afastamento; período aquisitivo gravado */
	@Test
	public void coletivasEPeriodoAquisitivo() throws Exception {
		Ab83 clara = trabalhador("F201", "CLARA", data(2022, 5, 2)), dora = trabalhador("F202", "DORA", data(2022, 6, 1));
		// Each row holds the vacation and one calculation per month touched by the gozo, which
		// runs from December 20th to January 8th.
		MultiMap coletivas = new MultiMap("férias, valorMes1, valorMes2");
		Fb10 fc = ferias(clara, data(2022, 5, 2), data(2023, 5, 1), data(2024, 12, 20), data(2025, 1, 8), 20), fd = ferias(dora, data(2022, 6, 1), data(2023, 5, 31), data(2024, 12, 20), data(2025, 1, 8), 20);
		coletivas.addRow(fc, calculo(clara, data(2024, 12, 18)), calculo(clara, data(2025, 1, 8)));
		// Dora has only the first month's calculation, so the null second value must be accepted.
		coletivas.addRow(fd, calculo(dora, data(2024, 12, 18)), null);
		ProcessoMultitec.factory.getSFP1002BO().gravarFeriasColetivas(coletivas, medico, true, "FER");
		// fd is read back by the id the business object put on the passed object.
		assertEquals(20, RootDAO.factory.getFb10DAO().get(fd.getFb10id()).getFb10diasferias());
		assertEquals(1, RootDAO.factory.getFc01DAO().findFc01sByDataAndTrabalhadorAndAfastamento(clara.getAb83id(), data(2024, 12, 20), data(2025, 1, 8), medico.getAb95id()).size());

		// A period with no gozo dates and zero days, covering the year after Dora's first one.
		Fb10 periodo = ferias(dora, data(2023, 6, 1), data(2024, 5, 31), null, null, 0);
		ProcessoMultitec.factory.getSFP1004BO().gravarPeriodoAquisitivoFerias(List.of(periodo));
		assertEquals(data(2024, 5, 31), RootDAO.factory.getFb10DAO().get(periodo.getFb10id()).getFb10paf());
	}

	/** relações de trabalhadores: em férias no período, aniversariantes do mês (sem os demitidos) e demitidos no período */
	@Test
	public void relacoes() throws Exception {
		// Only Eva gets an Fb10, July 1st to 30th, inside the July 2024 window asked below; Flor
		// and Gil have none.
		Ab83 eva = trabalhador("G301", "EVA", data(2020, 1, 6)), flor = trabalhador("G302", "FLOR", data(2021, 3, 1)), gil = trabalhador("G303", "GIL", data(2019, 8, 1));
		eva.setAb83nasc(data(1990, 7, 20));
		RootDAO.factory.getAb83DAO().update(eva);
		flor.setAb83nasc(data(1985, 7, 3));
		RootDAO.factory.getAb83DAO().update(flor);
		gil.setAb83nasc(data(1980, 7, 9));
		// Gil's termination in June keeps him out of the July birthdays but puts him in the June
		// dismissals.
		gil.setAb83dtres(data(2024, 6, 15));
		RootDAO.factory.getAb83DAO().update(gil);
		RootDAO.factory.getFb10DAO().save(ferias(eva, data(2023, 1, 6), data(2024, 1, 5), data(2024, 7, 1), data(2024, 7, 30), 30));
		ParametrosWhere dosTres = ParametrosWhere.createWhere("ab83codigo LIKE 'G30%'");
		Set<Integer> tipos = Set.of(0);
		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP5036BO().getDadosRelacaoTrabalhadoresEmFerias(dosTres, nada, nada, data(2024, 7, 1),
				data(2024, 7, 31), tipos, true, new HashMap<>()));
		// 30 matches both Eva's days of right and her days taken.
		assertTrue(t.containsAll(List.of("G301", "EVA", "30")) && !t.contains("G302"), t.toString());
		t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP5037BO().getDadosRelacaoAniversariantes(dosTres, nada, nada, 7, tipos, true, new HashMap<>()));
		// Flor, born on the 3rd, must come before Eva, born on the 20th; Gil, also born in July,
		// is left out.
		assertTrue(t.indexOf("FLOR") > 0 && t.indexOf("FLOR") < t.indexOf("EVA") && !t.contains("GIL"), t.toString());
		t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP5039BO().getDadosRelatorioRelacaoDemitidos(dosTres, nada, nada, data(2024, 6, 1), data(2024, 6, 30),
				tipos, 0, new HashMap<>()));
		assertTrue(t.contains("G303") && t.contains("GIL") && !t.contains("EVA"), t.toString());
	}

	/** relatório de afastamentos: os que saíram no período, com retorno até a data pedida ou sem retorno */
	@Test
	public void afastamentos() throws Exception {
		Ab83 hugo = trabalhador("H401", "HUGO", data(2020, 1, 6)), iris = trabalhador("H402", "IRIS", data(2020, 1, 6));
		// Hugo leaves and returns inside April; Iris leaves April 20th with no return date.
		Fb02 a = afastamento(hugo, data(2024, 4, 3), data(2024, 4, 10)), b = afastamento(iris, data(2024, 4, 20), null);
		// Iris's February absence lies outside the April window, so it must not add a row.
		afastamento(iris, data(2024, 2, 1), data(2024, 2, 5));
		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP0102L1BO().getDadosRelatorioAfastamentos(ParametrosWhere.createWhere("ab83codigo LIKE 'H40%'"),
				nada, nada, nada, data(2024, 4, 1), data(2024, 4, 30), null, data(2024, 4, 30), false, List.of(0), new HashMap<>()));
		assertTrue(t.contains(a.getFb02id().toString()) && t.contains(b.getFb02id().toString()), t.toString());
		// Each worker id appears once, so a total of two shows that the February record repeats
		// neither worker.
		assertEquals(2, t.stream().filter(x -> x.equals(hugo.getAb83id().toString()) || x.equals(iris.getAb83id().toString())).count(), t.toString());
	}

	/**
	 * Saves an Fb02 straight through the DAO with medico as Ab95ByFb02ma; a null retorno leaves
	 * fb02dtret null.
	 */
	static Fb02 afastamento(Ab83 t, Date saida, Date retorno) throws Exception {
		Fb02 f = new Fb02();
		f.setAa65(empresa);
		f.setAb83(t);
		f.setAb95ByFb02ma(medico);
		f.setFb02dtsai(saida);
		f.setFb02dtret(retorno);
		RootDAO.factory.getFb02DAO().save(f);
		return f;
	}

	/** férias pagas no período: por trabalhador, o valor das férias, o do abono e o total pago */
	@Test
	public void feriasPagas() throws Exception {
		Ab83 jo = trabalhador("J501", "JO FERIAS", data(2020, 1, 6)), ju = trabalhador("J502", "JU FERIAS", data(2020, 1, 6));
		Ab93 fer = SFPArquivosTest.evento("FP1", "FERIAS", 0), abono = SFPArquivosTest.evento("AB1", "ABONO", 0);
		// One row per worker in loop order: vacation value, then abono value; a zero abono writes
		// no Fb011 at all.
		double[][] valores = { { 2000, 600 }, { 1500, 0 } };
		int i = 0;
		for (Ab83 t : new Ab83[] { jo, ju }) {
			Fb10 f = ferias(t, data(2023, 1, 6), data(2024, 1, 5), data(2024, 8, 1), data(2024, 8, 20), 20);
			RootDAO.factory.getFb10DAO().save(f);
			Fb01 c = calculo(t, data(2024, 7, 30));
			// The calculation points to the saved Fb10, whose gozo starts August 1st, inside the
			// window asked below.
			c.setFb10(f);
			RootDAO.factory.getFb01DAO().save(c);
			// Vacation values use tipo 0, abono values tipo 1.
			valor(c, fer, 0, valores[i][0]);
			if (valores[i][1] > 0)
				valor(c, abono, 1, valores[i][1]);
			i++;
		}
		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP1012BO().getDadosRelatorioFeriasPagas(ParametrosWhere.createWhere("ab83codigo LIKE 'J50%'"),
				nada, data(2024, 8, 1), data(2024, 8, 31), 0, "FP1", "AB1", new HashMap<>()));
		int a = t.indexOf("J501"), b = t.indexOf("J502");
		assertTrue(a > 0 && b > a, t.toString());
		// Seven to nine texts after Jo's code: 2000 of vacation, 600 of abono and their sum, 2600.
		assertEquals(List.of(new Decimal(2000), new Decimal(600), new Decimal(2600)),
				List.of(new Decimal(t.get(a + 7)), new Decimal(t.get(a + 8)), new Decimal(t.get(a + 9))), t.toString());
		// Ju's total is only the 1500 vacation value, since no abono row exists for her.
		assertEquals(0, new Decimal(t.get(b + 9)).compareTo(new Decimal(1500)), t.toString());
	}

	/** férias pagas por nome: dois trabalhadores de mesmo nome e mesma data de férias saem cada um na sua linha */
	@Test
	public void feriasPagasHomonimos() throws Exception {
		Ab93 fer = SFPArquivosTest.evento("FP2", "FERIAS", 0);
		// Both workers share name, dates and value and differ only by code.
		for (String codigo : new String[] { "J511", "J512" }) {
			Ab83 t = trabalhador(codigo, "JO HOMONIMO", data(2020, 1, 6));
			Fb10 f = ferias(t, data(2023, 1, 6), data(2024, 1, 5), data(2024, 9, 2), data(2024, 9, 21), 20);
			RootDAO.factory.getFb10DAO().save(f);
			Fb01 c = calculo(t, data(2024, 8, 30));
			c.setFb10(f);
			RootDAO.factory.getFb01DAO().save(c);
			valor(c, fer, 0, 1000);
		}
		// The ordering argument is 1 here against 0 in feriasPagas; both codes must still appear.
		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP1012BO().getDadosRelatorioFeriasPagas(ParametrosWhere.createWhere("ab83codigo LIKE 'J51%'"),
				nada, data(2024, 9, 1), data(2024, 9, 30), 1, "FP2", "AB2", new HashMap<>()));
		assertTrue(t.contains("J511") && t.contains("J512"), t.toString());
	}

	/**
	 * Saves one Fb011 on the calculation with reference 0 and the calculation's Ab20.
	 */
	static void valor(Fb01 c, Ab93 e, int tipo, double valor) throws Exception {
		Fb011 v = new Fb011();
		v.setFb01(c);
		v.setAb93(e);
		v.setAb20(c.getAb20());
		v.setFb011tipo(tipo);
		v.setFb011ref(new Decimal(0));
		v.setFb011valor(new Decimal(valor));
		RootDAO.factory.getFb011DAO().save(v);
	}

	/** aviso e recibo de férias do período: uma página de cada por férias, com o gozo acrescido dos dias pedidos */
	@Test
	public void avisosERecibos() throws Exception {
		Ab83 kai = trabalhador("K601", "KAI", data(2020, 1, 6)), lia = trabalhador("K602", "LIA", data(2020, 1, 6));
		// Kai's gozo ends September 21st, Lia's September 28th.
		Fb10 a = ferias(kai, data(2023, 1, 6), data(2024, 1, 5), data(2024, 9, 2), data(2024, 9, 21), 20), b = ferias(lia, data(2023, 1, 6), data(2024, 1, 5), data(2024, 9, 9), data(2024, 9, 28), 20);
		RootDAO.factory.getFb10DAO().save(a);
		RootDAO.factory.getFb10DAO().save(b);
		// The 2 before the map matches the days added to the gozo end: 21 + 2 gives the 23rd, and
		// 28 + 2 gives the 30th.
		net.sf.jasperreports.engine.JasperPrint print = ProcessoMultitec.factory.getSFP1010BO().getDadosRelatorioAvisosRecibosFerias(
				ParametrosWhere.createWhere("ab83codigo LIKE 'K60%'"), nada, data(2024, 9, 1), data(2024, 9, 30), null, null, null, null, true, true, false, false,
				false, false, null, null, null, 2, new HashMap<>());
		List<String> t = SFPArquivosTest.textos(print);
		assertTrue(t.contains("SFP1010R1") && t.contains("SFP1010R2"), t.toString());
		// Each end date is counted twice, once on the aviso and once on the recibo page of that
		// vacation.
		assertEquals(2, t.stream().filter(data(2024, 9, 23).toString()::equals).count(), t.toString());
		assertEquals(2, t.stream().filter(data(2024, 9, 30).toString()::equals).count(), t.toString());
		assertTrue(t.contains(a.getFb10id().toString()) && t.contains(b.getFb10id().toString()), t.toString());
	}

	/** trabalhadores por centro de custo, pelo cadastro: cada um com o cargo, a situação de hoje e o salário */
	@Test
	public void trabalhadoresPorCentroDeCusto() throws Exception {
		Ab83 max = trabalhador("T701", "MAX", data(2020, 1, 6)), nina = trabalhador("T702", "NINA", data(2021, 1, 6));
		for (Ab83 t : new Ab83[] { max, nina }) {
			t.setAb83nasc(data(1990, 1, 1));
			t.setAb83sexo(0);
			// Max earns 3000 and Nina 2500, both with saltipo 1.
			t.setAb83salvlr(new Decimal(t == max ? 3000 : 2500));
			t.setAb83saltipo(1);
			RootDAO.factory.getAb83DAO().update(t);
		}
		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP5023BO().getDadosRelatorioTrabalhadoresPorCentroDeCusto(
				ParametrosWhere.createWhere("ab83codigo LIKE 'T70%'"), nada, Set.of(0), false, true, null, true, false, true, new HashMap<>()));
		int m = t.indexOf("T701"), n = t.indexOf("T702");
		assertTrue(m > 0 && n > 0, t.toString());
		// Name and Ab20 code follow the worker code directly; the situation is ten texts after the
		// code and the salary twelve.
		assertEquals(List.of("MAX", max.getAb20().getAb20codigo()), t.subList(m + 1, m + 3), t.toString());
		assertEquals("Trab", t.get(m + 10), t.toString());
		assertEquals(0, new Decimal(t.get(m + 12)).compareTo(new Decimal(3000)), t.toString());
		assertEquals(0, new Decimal(t.get(n + 12)).compareTo(new Decimal(2500)), t.toString());
	}

	/** trabalhadores por centro de custo, pela folha do mês e pelo cadastro: somente os ativos deixa de fora o demitido */
	@Test
	public void trabalhadoresPorCentroDeCustoPelaFolha() throws Exception {
		Ab83 ivo = trabalhador("T711", "IVO", data(2020, 1, 6)), lia = trabalhador("T712", "LIA", data(2021, 1, 6));
		for (Ab83 t : new Ab83[] { ivo, lia }) {
			// A tipo 0 calculation for May 2024 carrying code, name, birth date and situation: 0
			// for Ivo, 3 for Lia.
			Fb01 c = calculo(t, data(2024, 5, 31));
			c.setFb01tipo(0);
			c.setAb98(t.getAb98());
			c.setFb01codigo(t.getAb83codigo());
			c.setFb01nome(t.getAb83nome());
			c.setFb01nasc(data(1990, 1, 1));
			c.setFb01sit(t == ivo ? 0 : 3);
			RootDAO.factory.getFb01DAO().save(c);
		}
		ivo.setAb83nasc(data(1990, 1, 1));
		RootDAO.factory.getAb83DAO().update(ivo);
		lia.setAb83nasc(data(1990, 1, 1));
		// Lia's termination on May 31st is also stored in the cadastro.
		lia.setAb83dtres(data(2024, 5, 31));
		RootDAO.factory.getAb83DAO().update(lia);
		// The same filter and the May 15th reference date are run once from the folha and once
		// from the cadastro; both must keep T711 and drop T712.
		for (boolean porCadastro : new boolean[] { false, true }) {
			List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP5023BO().getDadosRelatorioTrabalhadoresPorCentroDeCusto(
					ParametrosWhere.createWhere("ab83codigo LIKE 'T71%'"), nada, Set.of(0), false, porCadastro, data(2024, 5, 15), false, false, true, new HashMap<>()));
			assertTrue(t.contains("T711") && !t.contains("T712"), t.toString());
		}
	}

	/** relação de salários pelo cadastro: o salário do mês (o horista por 44 horas x 5), o adicional pelo índice e o total */
	@Test
	public void relacaoDeSalarios() throws Exception {
		Ab83 ot = trabalhador("W801", "OTO", data(2020, 1, 6)), pia = trabalhador("W802", "PIA", data(2021, 1, 6));
		// Oto is paid 2000 with saltipo 1; Pia is paid 10 per hour with saltipo 0.
		ot.setAb83salvlr(new Decimal(2000));
		ot.setAb83saltipo(1);
		pia.setAb83salvlr(new Decimal(10));
		pia.setAb83saltipo(0);
		for (Ab83 t : new Ab83[] { ot, pia }) {
			// The 44 hours give Pia's month: 10 × 44 × 5 = 2200.
			t.setAb83hs(44);
			RootDAO.factory.getAb83DAO().update(t);
		}
		// Decimal 0.1 is the index for the adicional: Oto gets 2000 × 0.1 = 200, for a total of
		// 2200; Pia's total is 2200 × 1.1 = 2420.
		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP5040BO().getDadosRelatorioRelacaoSalarios(ParametrosWhere.createWhere("ab83codigo LIKE 'W80%'"),
				nada, nada, Set.of(0), 0, true, null, true, true, false, new Decimal("0.1"), new Decimal(0), new HashMap<>()));
		// Rows are labelled with code and name; the salary is seven texts later, the adicional
		// eight and the total ten.
		int o = t.indexOf("W801 - OTO"), p = t.indexOf("W802 - PIA");
		assertTrue(o > 0 && p > o, t.toString());
		assertEquals(List.of(new Decimal(2000), new Decimal(200), new Decimal(2200)),
				List.of(new Decimal(t.get(o + 7)), new Decimal(t.get(o + 8)), new Decimal(t.get(o + 10))), t.toString());
		assertEquals(List.of(new Decimal(2200), new Decimal(2420)), List.of(new Decimal(t.get(p + 7)), new Decimal(t.get(p + 10))), t.toString());
	}

	/** afastamento e retorno: o afastamento abre o registro de ausência até 2099, o retorno o fecha na véspera; excluído, somem os dois */
	@Test
	public void afastamentoERetorno() throws Exception {
		Ab83 rita = trabalhador("R901", "RITA", data(2020, 1, 6)), saulo = trabalhador("R902", "SAULO", data(2020, 1, 6));
		SFP0201BO bo = ProcessoMultitec.factory.getSFP0201BO();
		// Both workers leave October 1st with medico, CID J11 and 15 days; the final true marks an
		// afastamento.
		for (Ab83 t : new Ab83[] { rita, saulo })
			bo.gravarAfastamentosRetornos(t, data(2024, 10, 1), medico, 1, "J11", 15, "DR HOUSE", 1, "12345", "PR", "GRIPE", null, true);
		// The retorno call passes only the date, medico and a note, with false; Rita's last Fb02
		// then carries the return date and keeps its CID.
		bo.gravarAfastamentosRetornos(rita, data(2024, 10, 16), medico, null, null, null, null, null, null, null, null, "RETORNOU", false);
		Fb02 atestado = RootDAO.factory.getFb02DAO().findFb02UltimoAfastamentoByIdTrabalhador(rita.getAb83id());
		assertEquals(data(2024, 10, 16), atestado.getFb02dtret());
		assertEquals("J11", atestado.getFb02cid());
		// The Fc01 record now ends on the 15th, the day before the return.
		assertEquals(1, RootDAO.factory.getFc01DAO().findFc01sByDataAndTrabalhadorAndAfastamento(rita.getAb83id(), data(2024, 10, 1), data(2024, 10, 15), medico.getAb95id()).size());
		// Saulo never returned and is deleted instead; no Fb02 and no Fc01 may remain up to the
		// far end date.
		bo.excluirAfastamento(saulo);
		assertNull(RootDAO.factory.getFb02DAO().findFb02UltimoAfastamentoByIdTrabalhador(saulo.getAb83id()));
		assertEquals(0, RootDAO.factory.getFc01DAO().findFc01sByDataAndTrabalhadorAndAfastamento(saulo.getAb83id(), data(2024, 10, 1), data(2099, 12, 31), medico.getAb95id()).size());
	}

	/** retorno de afastamento longo que perde períodos: o primeiro perdido começa no dia seguinte ao fim do último período calculado */
	@Test
	public void retornoComPeriodosPerdidos() throws Exception {
		Ab83 tito = trabalhador("R903", "TITO", data(2020, 1, 6));
		// One calculated period, 2020-01-06 to 2021-01-05, with its gozo in February 2021.
		RootDAO.factory.getFb10DAO().save(ferias(tito, data(2020, 1, 6), data(2021, 1, 5), data(2021, 2, 1), data(2021, 3, 2), 30));
		Ab95 auxilio = new Ab95();
		auxilio.setAa65(empresa);
		auxilio.setAb95codigo("AUX");
		auxilio.setAb95nome("AUXILIO DOENCA");
		// Unlike medico, this code has atualpa 1.
		auxilio.setAb95atualpa(1);
		auxilio.setAb95pagarfer(0);
		RootDAO.factory.getAb95DAO().save(auxilio);
		SFP0201BO bo = ProcessoMultitec.factory.getSFP0201BO();
		// Tito is away from March 1st to October 1st 2022.
		bo.gravarAfastamentosRetornos(tito, data(2022, 3, 1), auxilio, 1, "J11", 200, "DR HOUSE", 1, "12345", "PR", "DOENCA", null, true);
		bo.gravarAfastamentosRetornos(tito, data(2022, 10, 1), auxilio, null, null, null, null, null, null, null, null, "RETORNOU", false);
		// Lost periods are the Fb10 records whose gozo start equals the period end.
		List<Date> perdidos = RootDAO.factory.getFb10DAO().findFb10sByIdTrabalhador(tito.getAb83id()).stream()
				.filter(f -> f.getFb10pgi() != null && f.getFb10pgi().equals(f.getFb10paf())).map(Fb10::getFb10pai).toList();
		// The first lost period starts the day after 2021-01-05 and the next one a year later; the
		// expected order, later first, depends on the order the DAO returns.
		assertEquals(List.of(data(2022, 1, 6), data(2021, 1, 6)), perdidos);
	}

	/** requerimento do seguro-desemprego: os dados montados pela tela preenchem o layout do caminho escolhido, uma linha por trabalhador */
	@Test
	public void requerimentoSeguroDesemprego() throws Exception {
		// Columns are named like the fields the layout prints.
		MultiMap dados = new MultiMap("ab83codigo, ab83nome, ab83nasc, ab20codigo, ab20nome");
		dados.addRow("U1", "TITO", data(1980, 1, 2), "9100001", "FABRICA");
		dados.addRow("U2", "VERA", data(1982, 3, 4), "9100002", "ESCRITORIO");
		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP2011BO().getDadosRelatorioSeguroDesemprego(dados, "etc/rptComp/SFP5037R1.jasper",
				new HashMap<>()));
		assertTrue(t.containsAll(List.of("U1", "TITO", "FABRICA", "U2", "VERA", "ESCRITORIO")), t.toString());
		// Rows must print in the order they were added.
		assertTrue(t.indexOf("TITO") < t.indexOf("VERA"), t.toString());
	}

	/** requerimento num layout do usuário dado só pelo nome do arquivo, da pasta de trabalho: cada linha seguida da do sub-relatório ao lado dele */
	@Test
	public void requerimentoSeguroDesempregoComSubRelatorioPeloNome() throws Exception {
		// Both compiled files go to the working directory, where the main layout has to find the
		// sub-report by its bare file name.
		File idmm = new File("IDMM.jasper"), idms = new File("IDMS.jasper");
		try {
			// The jrxml sources are loaded from the test class's own package on the classpath.
			JasperCompileManager.compileReportToFile(JRXmlLoader.load(getClass().getResourceAsStream("IDMS.jrxml")), idms.getPath());
			JasperCompileManager.compileReportToFile(JRXmlLoader.load(getClass().getResourceAsStream("IDMM.jrxml")), idmm.getPath());
			MultiMap dados = new MultiMap("nome, valor");
			dados.addRow("ANA", 10);
			dados.addRow("BRUNO", 20);
			List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP2011BO().getDadosRelatorioSeguroDesemprego(dados, "IDMM.jasper", new HashMap<>()));
			assertEquals(List.of("ANA", "10", "SUB ANA", "BRUNO", "20", "SUB BRUNO"), t);
		} finally {
			// Deleted in finally so that a failed assertion leaves no compiled layouts behind for
			// later runs.
			idmm.delete();
			idms.delete();
		}
	}

	/** impressão de documentos: o layout escolhido pela tela com os admitidos no período, na ordem pedida */
	@Test
	public void impressaoDeDocumentos() throws Exception {
		// D102 is created first and admitted a day before D101; D103 was admitted in 2022, outside
		// the 2023 window.
		trabalhador("D102", "ZECA", data(2023, 5, 2));
		trabalhador("D101", "YARA", data(2023, 5, 3));
		trabalhador("D103", "XUXA", data(2022, 5, 3));
		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP5003BO().getDadosRelatorioImpressaoDocumentos("etc/rptComp/SMR5003R1.jasper",
				ParametrosWhere.createWhere("ab83codigo LIKE 'D10%'"), nada, nada, nada, nada, Set.of(0), 0, data(2023, 1, 1), data(2023, 12, 31), 3, new HashMap<>()));
		// D101 must still precede D102, so the order follows neither creation nor admission date.
		assertTrue(t.indexOf("D101") > 0 && t.indexOf("D101") < t.indexOf("D102") && !t.contains("D103"), t.toString());
		assertTrue(t.contains("YARA") && t.contains("ZECA"), t.toString());
	}

	/** admitidos no período, com o contrato de experiência pelo sindicato de cada um */
	@Test
	public void admitidos() throws Exception {
		// Caio is admitted a year earlier and must fall outside February 2024.
		Ab83 ada = trabalhador("A111", "ADA", data(2024, 2, 1)), bob = trabalhador("A112", "BOB", data(2024, 2, 15));
		trabalhador("A113", "CAIO", data(2023, 2, 15));
		for (Ab83 t : new Ab83[] { ada, bob }) {
			// Each admitted worker's sindicato gets 45 days of experience and 45 of renewal,
			// written with a new Ab96DAO.
			cadastro.Ab96 sindicato = t.getAb96ByAb83sindsindical();
			sindicato.setAb96exp(45);
			sindicato.setAb96renovexp(45);
			new sam.dao.cgs.Ab96DAO().update(sindicato);
		}
		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP5038BO().getDadosRelacaoAdmitidos(ParametrosWhere.createWhere("ab83codigo LIKE 'A11%'"),
				nada, nada, data(2024, 2, 1), data(2024, 2, 29), Set.of(0), 0, true, new HashMap<>()));
		assertTrue(t.indexOf("A111") > 0 && t.indexOf("A111") < t.indexOf("A112") && !t.contains("A113"), t.toString());
		// Four 45s are expected: the experience and the renewal for each of the two admitted
		// workers.
		assertEquals(4, t.stream().filter("45"::equals).count(), t.toString());
	}
}
