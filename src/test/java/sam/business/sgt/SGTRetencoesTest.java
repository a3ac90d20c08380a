/*
 * Saves income tax withholdings once for the whole class and checks the reports, the DARF, the
 * DIRF file and deletion built from them. banco edits the active company, creates two tax tables,
 * two entities with three Ed10 entries in March and April 2024, and one worker with a 320 Ed09
 * entry in March. It keeps the company fields it edits so that devolverEmpresa can put them back
 * after the class. Each report is turned into its list of printed texts, and the values are found
 * by position in that list. exclusao uses 2025 dates, so the data it adds and deletes stays out of
 * the 2024 periods the other tests read.
 */
package sam.business.sgt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab19;
import cadastro.Ab80;
import cadastro.Ab83;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.business.sfp.SFPBOTest;
import sam.business.sfp.EmpresaAtivaTeste;
import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed101DAO;
import sam.dao.sgt.Ed11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import sam.vo.sgt.Ed09;
import sam.vo.sgt.Ed091;
import sam.vo.sgt.Ed10;
import sam.vo.sgt.Ed101;
import sam.vo.sgt.Ed11;

/** As retenções de imposto de renda lançadas para entidades (Ed10) e trabalhadores (Ed09): relatórios, DARF e exclusão. */
public class SGTRetencoesTest {

	/**
	 * Original values of the three company fields edited in banco, as returned by
	 * EmpresaAtivaTeste.guardar and given back after all tests.
	 */
	static Map<String, Object> empresaAntes;

	@AfterAll
	static void devolverEmpresa() throws Exception {
		EmpresaAtivaTeste.devolver(empresaAntes);
	}

	static Aa65 empresa;
	static Ab19 servicos, rendimento;
	static Ab80 alfa, beta;
	static Ab83 ana;
	/**
	 * nada is an empty filter; dasDuas limits the entity reports to R601 and R602, so other
	 * entities in the shared database do not shift the positions the asserts read.
	 */
	static ParametrosWhere nada = new ParametrosWhere(), dasDuas = ParametrosWhere.createWhere("ab80codigo IN ('R601', 'R602')");

	static Date data(int ano, int mes, int dia) {
		// Takes a 1-based month and converts it to the calendar's zero-based month.
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// The fields must be saved before the company is changed on the next lines.
		empresaAntes = EmpresaAtivaTeste.guardar("Aa65ti", "Aa65ni", "Aa65rs");
		empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ti(0);
		empresa.setAa65ni("12.345.678/0001-90");
		empresa.setAa65rs("EMPRESA TESTE LTDA");
		RootDAO.factory.getAa65DAO().update(empresa);
		servicos = tabela("1708", "SERVICOS PROFISSIONAIS");
		rendimento = tabela("R01", "RENDIMENTO TRIBUTAVEL");
		// Links the rendimento table to the company with the DARF and DIRF flags both set to 1.
		Ed11 darf = new Ed11();
		darf.setAa65(empresa);
		darf.setAb19(rendimento);
		darf.setEd11darf(1);
		darf.setEd11dirf(1);
		new Ed11DAO().save(darf);
		alfa = entidade("R601", "ALFA SERVICOS");
		beta = entidade("R602", "BETA CONSULTORIA");
		// ALFA has 150 in March and 50 in April, and BETA has 75 in March; the expected monthly
		// columns, totals and DARF sum all come from these three amounts.
		lancamento(alfa, data(2024, 3, 10), 101, 150);
		lancamento(alfa, data(2024, 4, 10), 102, 50);
		lancamento(beta, data(2024, 3, 20), 201, 75);
		// Takes the worker from SFPBOTest and gives it code R603 and the CPF that the DIRF prints
		// as 52998224725.
		ana = SFPBOTest.trabalhador();
		ana.setAb83codigo("R603");
		ana.setAb83nome("ANA RETIDA");
		ana.setAb83cpf("529.982.247-25");
		RootDAO.factory.getAb83DAO().update(ana);
		Ed09 l = new Ed09();
		l.setAa65(empresa);
		l.setAb83(ana);
		l.setAb19(servicos);
		l.setEd09data(data(2024, 3, 31));
		l.setEd09decterc(0);
		RootDAO.factory.getEd09DAO().save(l);
		Ed091 v = new Ed091();
		v.setEd09(l);
		v.setAb19(rendimento);
		// The worker's withheld value, 320, appears in the DIRF as 32000.
		v.setEd091valor(new Decimal(320));
		RootDAO.factory.getEd091DAO().save(v);
	}

	static Ab19 tabela(String codigo, String descr) throws Exception {
		Ab19 t = new Ab19();
		t.setAa65(empresa);
		t.setAb19codigo(codigo);
		t.setAb19descr(descr);
		RootDAO.factory.getAb19DAO().save(t);
		return t;
	}

	static Ab80 entidade(String codigo, String nome) throws Exception {
		Aa80 a = new Aa80();
		a.setAa80na(nome);
		a.setAa80nome(nome);
		a.setAa80ti(0);
		// The NI ends with the code from its third character, so R601 gives 98.765.432/0001-01,
		// printed in the DIRF as 98765432000101.
		a.setAa80ni("98.765.432/0001-" + codigo.substring(2));
		RootDAO.factory.getAa80DAO().save(a);
		Ab80 e = new Ab80();
		e.setAa65(empresa);
		e.setAa80(a);
		e.setAb80codigo(codigo);
		RootDAO.factory.getAb80DAO().save(e);
		return e;
	}

	/**
	 * Header Ed10 under the services table 1708 and a single Ed101 value row under table R01; both
	 * codes are expected in the reports.
	 */
	static Ed10 lancamento(Ab80 ent, Date data, int num, double valor) throws Exception {
		Ed10 l = new Ed10();
		l.setAa65(empresa);
		l.setAb80(ent);
		l.setAb19(servicos);
		l.setEd10data(data);
		l.setEd10num(num);
		RootDAO.factory.getEd10DAO().save(l);
		Ed101 v = new Ed101();
		v.setEd10(l);
		v.setAb19(rendimento);
		v.setEd101valor(new Decimal(valor));
		new Ed101DAO().save(v);
		return l;
	}

	/**
	 * Full text of every text element, page after page in print order, so that the tests can find
	 * a field with indexOf and reach its neighbours by offset.
	 */
	static List<String> textos(JasperPrint print) {
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** retenções das entidades: analítico do período e sintético do ano, um valor por mês e o total */
	@Test
	public void retencoesDasEntidades() throws Exception {
		SGT6001L1BO bo = ProcessoMultitec.factory.getSGT6001L1BO();
		// Only March: entries 101 and 201 appear, and April's 102 does not.
		List<String> t = textos(bo.getDadosAnalitico(dasDuas, nada, data(2024, 3, 1), data(2024, 3, 31), new HashMap<>()));
		assertTrue(t.containsAll(List.of("R601", "ALFA SERVICOS", "1708", "101", "R602", "201", "R01")) && !t.contains("102"), t.toString());
		t = textos(bo.getDadosSintetico(dasDuas, nada, 2024, new HashMap<>()));
		int alfa = t.indexOf("R601");
		// The January column sits 6 texts after the entity code, so 13 texts are the 12 months
		// plus the total: March 150, April 50, total 200.
		assertEquals(List.of("0", "0", "150", "50", "0", "0", "0", "0", "0", "0", "0", "0", "200"), t.subList(alfa + 6, alfa + 19));
		int beta = t.indexOf("R602");
		// beta + 8 is March (6 + 2) and beta + 18 is the total (6 + 12), both 75.
		assertEquals(List.of("75", "75"), List.of(t.get(beta + 8), t.get(beta + 18)));
	}

	/** retenções dos trabalhadores: analítico e sintético */
	@Test
	public void retencoesDosTrabalhadores() throws Exception {
		SGT6003L1BO bo = ProcessoMultitec.factory.getSGT6003L1BO();
		ParametrosWhere daAna = ParametrosWhere.createWhere("ab83codigo = 'R603'");
		List<String> t = textos(bo.getDadosAnalitico(daAna, nada, data(2024, 3, 1), data(2024, 3, 31), new HashMap<>()));
		assertTrue(t.containsAll(List.of("R603", "ANA RETIDA", "1708", "R01")), t.toString());
		t = textos(bo.getDadosSintetico(daAna, nada, 2024, new HashMap<>()));
		assertTrue(t.contains("R603") && t.stream().anyMatch(s -> s.startsWith("320")), t.toString());
	}

	/** DARF do período: as retenções das entidades e dos trabalhadores somadas por código de receita */
	@Test
	public void darf() throws Exception {
		// March only: ALFA's 150, BETA's 75 and the worker's 320 add up to 545 under code 1708,
		// and ALFA's April 50 is left out.
		List<String> t = textos(new SGT6010BO().getDadosRelatorio(null, nada, data(2024, 3, 1), data(2024, 3, 31), 2, new HashMap<>()));
		assertTrue(t.contains("1708"), t.toString());
		assertTrue(t.stream().anyMatch(s -> s.startsWith("545")), t.toString());
	}

	/** exclusão das retenções do período e filtro, e de um lançamento só: some a do trabalhador e a da entidade; sem nenhuma, a mensagem */
	@Test
	public void exclusao() throws Exception {
		// A new entity, R609, with one entry in January 2025, so the deletion touches no other
		// data.
		Ed10 gama = lancamento(entidade("R609", "GAMA"), data(2025, 1, 5), 901, 10);
		ProcessoMultitec.factory.getSGT6001P1BO().excluirLancamentos(data(2025, 1, 1), data(2025, 1, 31), ParametrosWhere.createWhere("ab80codigo = 'R609'"), nada);
		assertEquals(null, RootDAO.factory.getEd10DAO().get(gama.getEd10id()));
		// The same period with no filter finds nothing left once GAMA's entry is deleted, and that
		// raises the message.
		assertEquals("Nenhum lançamento foi encontrado com o parâmetros informados.", assertThrows(ValidacaoException.class,
				() -> ProcessoMultitec.factory.getSGT6001P1BO().excluirLancamentos(data(2025, 1, 1), data(2025, 1, 31), nada, nada)).getMessage());
		// Deletes one entry by itself, through Ed10BO rather than by period.
		Ed10 delta = lancamento(gama.getAb80(), data(2025, 3, 5), 902, 10);
		ProcessoMultitec.factory.getEd10BO().excluirLancamento(delta);
		assertEquals(null, RootDAO.factory.getEd10DAO().get(delta.getEd10id()));
		// A worker entry in February 2025 with no value row, deleted by period and by the R603
		// filter.
		Ed09 l = new Ed09();
		l.setAa65(empresa);
		l.setAb83(ana);
		l.setAb19(servicos);
		l.setEd09data(data(2025, 2, 1));
		RootDAO.factory.getEd09DAO().save(l);
		ProcessoMultitec.factory.getSGT6003P1BO().excluirLancamentos(data(2025, 2, 1), data(2025, 2, 28), ParametrosWhere.createWhere("ab83codigo = 'R603'"), nada);
		assertEquals(null, RootDAO.factory.getEd09DAO().get(l.getEd09id()));
	}

	/** DIRF do ano: cabeçalho, responsável, declarante e, por código de receita, os beneficiários pessoa física e jurídica com os rendimentos de cada mês */
	@Test
	public void dirf(@TempDir Path dir) throws Exception {
		ProcessoMultitec.factory.getSGT6020BO().gerarDIRF(dir.toString(), "dirf", List.of(empresa.getAa65id()), 2024, "1", 1, "529.982.247-25", null, false, null,
				"529.982.247-25", "FULANO", 43, 33334444, null, null, "rh@teste.com", false, false, false, false, false, false, false, null, null, null, null,
				null, null, null, null, "EMPRESA TESTE", "12.345.678/0001-90", new Decimal(0));
		List<String> l = Files.readAllLines(dir.resolve("DIRF.txt"), java.nio.charset.Charset.forName("ISO-8859-1"));
		// Header line: the year 2024 and the values passed in the call.
		assertEquals("Dirf|0001|2024|1||Q84FV63|", l.get(0));
		assertTrue(l.get(1).startsWith("RESPO|52998224725|FULANO|43|33334444|"), l.get(1));
		assertTrue(l.get(2).startsWith("DECPJ|12345678000190|EMPRESA TESTE LTDA|0|52998224725|"), l.get(2));
		String todas = String.join("\n", l);
		assertTrue(todas.contains("IDREC|1708|"), todas);
		assertTrue(todas.contains("BPFDEC|52998224725|ANA RETIDA|"), todas);
		assertTrue(todas.contains("BPJDEC|98765432000101|ALFA SERVICOS|"), todas);
		// The worker's 320 is written with no separator, 32000, after two empty fields for January
		// and February.
		assertTrue(todas.contains("RTRT|||32000|"), todas);
		// ALFA's March 150 and April 50, as 15000 and 5000 in consecutive month fields.
		assertTrue(todas.contains("|||15000|5000|"), todas);
	}
}
