/*
 * Writes the payroll export files and several reports against one data set built once in banco().
 * That set is the active company with fixed identity fields and a municipality, an Ab45 record,
 * and two Ab83 whose codes start with a per-run lot. It also holds an Ab92 with a salary Ab93 and,
 * per worker, a March 2024 Fb01 with salary and INSS values. Each test runs one BO writer into its
 * own temporary directory and checks fixed-width slices of the lines. Other tests flatten a
 * JasperPrint through textos() and check the order and neighbours of texts. The company fields are
 * saved before changes and restored after all tests, and records added by one test stay in the
 * shared database for the tests that run after it.
 */
package sam.business.sfp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab45;
import cadastro.Ab83;
import cadastro.Ab92;
import cadastro.Ab93;
import cadastro.Ab931;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import cadastro.Ab94;
import sam.vo.cadastro.Aa44;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.Fb20;

/** Os arquivos da folha para os órgãos: seguro-desemprego, qualificação cadastral, CAGED, RAIS, GRRF. */
public class SFPArquivosTest {

	/**
	 * Holds the values of the six company fields named in banco(), taken before they are changed.
	 */
	static Map<String, Object> empresaAntes;

	@AfterAll
	static void devolverEmpresa() throws Exception {
		// Runs once after every test, so the active company gets back the field values it had
		// before this class.
		EmpresaAtivaTeste.devolver(empresaAntes);
	}

	/**
	 * "L" plus the unique number mod 100000, so at most five digits; for example 1234567 gives
	 * "L34567". The worker codes are this plus "1" and "2", and the Ab92 code is the lot itself.
	 */
	static String lote = "L" + SistemaTeste.unico() % 100000;
	static Ab83 ana, bia;
	static Ab92 cae;
	static Ab45 banco;
	/**
	 * The last three characters of the lot; for "L34567" this is "567", so the events are coded
	 * "S567" and "I567".
	 */
	static String ev = lote.substring(lote.length() - 3);
	/**
	 * Selects only the two banco() workers, because their codes start with the lot. The
	 * "N"-prefixed workers of arquivoNis start with "N", so this filter leaves them out.
	 */
	static ParametrosWhere doLote = ParametrosWhere.createWhere("ab83codigo LIKE :lote", "lote", lote + "%");

	/**
	 * JUnit creates a fresh empty directory for each test, which is why qualificacaoCadastral can
	 * expect exactly one file there.
	 */
	@TempDir
	Path dir;

	/**
	 * Month is 1-based here and converted to the 0-based Calendar month, so data(2024, 3, 31) is
	 * March 31.
	 */
	static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// Exactly the fields set below are captured, so devolverEmpresa can undo every change
		// banco() makes to the company.
		empresaAntes = EmpresaAtivaTeste.guardar("Aa65ti", "Aa65ni", "Aa65sfpti1", "Aa65regtrib", "Aa65rs", "Aa601ByAa65municipio");
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ti(0);
		// This CNPJ appears digits-only as "12345678000190" in most of the expected file lines.
		empresa.setAa65ni("12.345.678/0001-90");
		empresa.setAa65sfpti1(1);
		empresa.setAa65regtrib(1);
		empresa.setAa65rs("EMPRESA TESTE LTDA");
		// The state and the municipality are saved before the company points to them, and update
		// then persists all the company changes.
		Aa60 uf = new Aa60();
		uf.setAa60uf("PR");
		RootDAO.factory.getAa60DAO().save(uf);
		Aa601 municipio = new Aa601();
		municipio.setAa60(uf);
		municipio.setAa601nome("LONDRINA");
		municipio.setAa601codibge("4113700");
		RootDAO.factory.getAa601DAO().save(municipio);
		empresa.setAa601ByAa65municipio(municipio);
		RootDAO.factory.getAa65DAO().update(empresa);
		banco = new Ab45();
		banco.setAa65(empresa);
		banco.setAb45codigo("341");
		banco.setAb45nome("BANCO TESTE");
		banco.setAb45agencia("1234");
		banco.setAb45digagencia("5");
		banco.setAb45conta("98765");
		banco.setAb45digconta("0");
		// remessaPagamento relies on this layout, and remessaHoleriteAoBanco switches it to 510
		// for its call and back to 511.
		banco.setAb45layout(511);
		RootDAO.factory.getAb45DAO().save(banco);
		// The first worker has a null address complement and the second has "AP 3".
		// seguroDesemprego checks both forms of the address field.
		ana = trabalhador(lote + "1", "ANA SILVA", "529.982.247-25", "123.45678.90-1", "100", null);
		bia = trabalhador(lote + "2", "BIA SOUZA", "111.444.777-35", "987.65432.10-0", "20", "AP 3");
		// a folha de março: salário (vencimento, no CAE do lote) e INSS (desconto) de cada um
		cae = new Ab92();
		cae.setAa65(empresa);
		cae.setAb92codigo(lote);
		RootDAO.factory.getAb92DAO().save(cae);
		// Tipo 0 is the salary event and tipo 1 the INSS event.
		Ab93 salario = evento("S" + ev, "SALARIO", 0), inss = evento("I" + ev, "INSS", 1);
		Ab931 noCae = new Ab931();
		noCae.setAb93(salario);
		noCae.setAb92(cae);
		// Only the salary event is linked to the Ab92, so valoresPorCae expects the salary alone,
		// 1500 and 2000.
		noCae.setAb931cv(0);
		RootDAO.factory.getAb931DAO().save(noCae);
		// i is 0 for the first worker and 1 for the second; the INSS line increments it after use.
		int i = 0;
		for (Ab83 t : new Ab83[] { ana, bia }) {
			Fb01 calculo = new Fb01();
			calculo.setAa65(empresa);
			calculo.setAb83(t);
			calculo.setAb20(t.getAb20());
			calculo.setAb98(t.getAb98());
			calculo.setAb96(t.getAb96ByAb83sindsindical());
			calculo.setFb01tipo(0);
			calculo.setFb01dtcalc(data(2024, 3, 31));
			calculo.setFb01dtpgto(data(2024, 4, 5));
			calculo.setFb01salvlr(new Decimal(1500));
			calculo.setFb01saltipo(1);
			calculo.setFb01hs(44);
			RootDAO.factory.getFb01DAO().save(calculo);
			// Salary of 1500 + 500 * i, with reference 30: 1500 for the first worker and 2000 for
			// the second.
			valor(calculo, salario, 30, 1500 + 500 * i);
			// INSS of 120 + 40 * i: 120 and 160, giving nets of 1380 and 1840 that later tests
			// expect.
			valor(calculo, inss, 0, 120 + 40 * i++);
		}
	}

	static Ab93 evento(String codigo, String nome, int tipo) throws Exception {
		Ab93 e = new Ab93();
		e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		e.setAb93codigo(codigo);
		e.setAb93nome(nome);
		e.setAb93tipo(tipo);
		RootDAO.factory.getAb93DAO().save(e);
		return e;
	}

	static void valor(Fb01 calculo, Ab93 evento, double ref, double valor) throws Exception {
		Fb011 v = new Fb011();
		v.setFb01(calculo);
		v.setAb93(evento);
		v.setAb20(calculo.getAb20());
		v.setFb011ref(new Decimal(ref));
		v.setFb011valor(new Decimal(valor));
		RootDAO.factory.getFb011DAO().save(v);
	}

	static Ab83 trabalhador(String codigo, String nome, String cpf, String nit, String numero, String complem) throws Exception {
		// Starts from an Ab83 already saved with its own Ab98, Ab20 and Ab96, then fills every
		// field the writers read and persists them with update.
		Ab83 t = SFPBOTest.trabalhador();
		t.setAb83codigo(codigo);
		t.setAb83nome(nome);
		t.setAb83cpf(cpf);
		t.setAb83nit(nit);
		t.setAb83endereco("RUA DAS FLORES");
		t.setAb83numero(numero);
		t.setAb83complem(complem);
		t.setAb83tipo(0);
		t.setAb83sexo(0);
		t.setAb83nasc(data(1990, 1, 2));
		t.setAb45(banco);
		t.setAb83agencia("4321");
		// The last character of the code plus "2345" gives accounts "12345" and "22345", shown
		// with digit 9 as "12345 - 9" in relacaoParaDepositos.
		t.setAb83conta(codigo.substring(codigo.length() - 1) + "2345");
		t.setAb83digcta("9");
		// An admission on March 1, 2024 places both workers inside the March CAGED month and the
		// 2024 qualification period.
		t.setAb83dtadmis(data(2024, 3, 1));
		t.setAb83segdesemp(0);
		t.setAb83saltipo(1);
		t.setAb83salvlr(new Decimal(1500));
		t.setAb83hs(44);
		t.setAb83deffisico(0);
		t.setAb83defvisual(0);
		t.setAb83defauditivo(0);
		t.setAb83defmental(0);
		t.setAb83defintelecto(0);
		t.setAb83defreabil(0);
		t.setAb83aprendiz(0);
		t.setAb83alvara(0);
		t.setAb83tsind(0);
		RootDAO.factory.getAb83DAO().update(t);
		return t;
	}

	List<String> linhas(File arquivo) throws Exception {
		// Files.readAllLines decodes as UTF-8 and strips line terminators, so the length checks
		// exclude the line break.
		return Files.readAllLines(arquivo.toPath());
	}

	/** seguro-desemprego: cabeçalho, um registro 01 por trabalhador (endereço sem complemento não leva "null") e o rodapé com a contagem */
	@Test
	public void seguroDesemprego() throws Exception {
		// The name "lote" produces the file LOTE.SD, and Set.of(0) matches the tipo 0 given to
		// both workers.
		new SFP9015BO().gerarSeguroDesemprego(dir.toString(), "lote", doLote, Set.of(0), cae);
		List<String> l = linhas(dir.resolve("LOTE.SD").toFile());
		// Four lines: one header, one 01 record for each of the two workers, and the footer.
		assertEquals(4, l.size());
		assertTrue(l.get(0).startsWith("00"));
		// A record is found by "01" followed by the worker's CPF digits; the name occupies columns
		// 13 to 53.
		String r = l.stream().filter(x -> x.startsWith("0152998224725")).findFirst().get();
		assertEquals("ANA SILVA", r.substring(13, 53).trim());
		// Columns 93 to 109 hold the number and the complement. With a null complement they hold
		// only "100" padded to 16, and the second worker gives "20 AP 3".
		assertEquals("100             ", r.substring(93, 109));
		r = l.stream().filter(x -> x.startsWith("0111144477735")).findFirst().get();
		assertEquals("20 AP 3         ", r.substring(93, 109));
		// The footer carries the count 00002 and, like the other records, is 300 characters wide.
		assertTrue(l.get(3).startsWith("9900002"));
		assertEquals(300, l.get(3).length());
	}

	/** qualificação cadastral: o nome do arquivo leva a hora de 24 horas; uma linha por admitido no período */
	@Test
	public void qualificacaoCadastral() throws Exception {
		// HH is the 24-hour hour, matched against the file name the writer builds.
		String hora = new SimpleDateFormat("yyyyMMddHH").format(new Date());
		new SFP9016BO().gerarQualificacaoCadastral(dir.toString(), doLote, Set.of(0), data(2024, 1, 1), data(2024, 12, 31), "12");
		File[] arquivos = dir.toFile().listFiles();
		assertEquals(1, arquivos.length);
		assertTrue(arquivos[0].getName().startsWith("D.CNS.CPF001." + hora), arquivos[0].getName());
		List<String> l = linhas(arquivos[0]);
		assertEquals(2, l.size());
		// Shows the CPF and NIT as digits only and the name padded to 60 characters (9 + 51). The
		// birth date 1990-01-02 is written as 02011990.
		assertEquals("52998224725;12345678901;ANA SILVA" + " ".repeat(51) + ";02011990", l.get(0));
		assertTrue(l.get(1).startsWith("11144477735;98765432100;BIA SOUZA"));
	}

	/** CAGED da competência: registro A com a quantidade de registros C, B da empresa e um C por admitido no mês, com PIS e CPF só em dígitos */
	@Test
	public void caged() throws Exception {
		ParametrosWhere daEmpresa = ParametrosWhere.createWhere("aa65id = :emp", "emp", VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa65id());
		new SFP9003BO().gerarCAGED(dir.toString(), "caged", data(2024, 3, 15), 0, daEmpresa, false, 1, 1, "12.345.678/0001-90", "EMPRESA TESTE",
				"CONTATO", "86000000", "PR", "43", "33334444", "41137", true, 1, 1);
		List<String> l = linhas(dir.resolve("CAGED.txt").toFile());
		// Four lines: the A record, the B record, and one C record for each worker admitted in
		// March.
		assertEquals(4, l.size(), String.join("\n", l));
		assertTrue(l.get(0).startsWith("AL2009   032024100001112345678000190EMPRESA TESTE"), l.get(0));
		assertTrue(l.get(0).contains("0000100002"), l.get(0));
		assertTrue(l.get(1).startsWith("B1123456780001900000211"), l.get(1));
		String c = l.get(2);
		// The C record holds the NIT digits, then "1", then the birth date 02011990.
		assertEquals("C11234567800019000003" + "12345678901" + "1" + "02011990", c.substring(0, 41), c);
		// This slice shows the salary 1500, the hours value 44 and the admission date 01032024 in
		// fixed widths.
		assertEquals("001500004401032024", c.substring(47, 65), c);
		assertEquals("ANA SILVA", c.substring(69, 109).trim());
		assertEquals("52998224725", c.substring(140, 151), c);
		// The second worker's C record has its NIT at columns 21 to 32 and its CPF at columns 140
		// to 151.
		assertEquals("98765432100", l.get(3).substring(21, 32));
		assertEquals("11144477735", l.get(3).substring(140, 151));
	}

	/**
	 * The flag chooses the full or the negative file; every other argument is fixed test data.
	 */
	private void rais(boolean completo) throws Exception {
		ParametrosWhere daEmpresa = ParametrosWhere.createWhere("aa65id = :emp", "emp", VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa65id());
		new SFP9004BO().gerarRAIS(dir.toString(), "rais", completo, daEmpresa, Set.of(0), "12.345.678/0001-90", 1, "EMPRESA TESTE", "TESTE", "2062",
				null, "CENTRO", "86000000", "LONDRINA", "4113700", "PR", "43", "33334444", false, null, data(2025, 2, 1), "rh@teste.com", "FULANO",
				"123.456.789-09", null, null, 2024, "12.345.678/0001-90", null, null, "70", "001", "002", "003", "004", "005", "006", "007", "008",
				"009", "010", "011", "012");
	}

	/** RAIS, completa e negativa: registro 0 do responsável, 1 da empresa e um 2 por trabalhador com cálculo no ano, PIS e CPF só em dígitos */
	@Test
	public void rais() throws Exception {
		rais(true);
		List<String> l = linhas(dir.resolve("RAIS.txt").toFile());
		// Five lines: the responsible record, the company record, one record per worker and a
		// closing line.
		assertEquals(5, l.size(), String.join("\n", l));
		assertTrue(l.get(0).startsWith("000001123456780001900001123456780001901EMPRESA TESTE"), l.get(0));
		assertTrue(l.get(1).startsWith("00000212345678000190001EMPRESA TESTE LTDA"), l.get(1));
		// Each line begins with a six-digit sequence number, here 000003, followed by the CNPJ
		// digits.
		assertEquals("0000031234567800019000212345678901ANA SILVA", l.get(2).substring(0, 43));
		assertEquals("52998224725", l.get(2).substring(102, 113), l.get(2));
		assertEquals("11144477735", l.get(3).substring(102, 113), l.get(3));
		assertTrue(l.get(4).startsWith("00000500000000000000009000001000002"), l.get(4));
		// The second run overwrites RAIS.txt, and in this form the CPF sits at column 94 instead
		// of 102.
		rais(false);
		l = linhas(dir.resolve("RAIS.txt").toFile());
		String r = l.stream().filter(x -> x.startsWith("0000031234567800019000212345678901")).findFirst().get();
		assertEquals("52998224725", r.substring(94, 105), r);
	}

	/** GRRF: cabeçalho, empresa, um registro 40 por rescisão do período (PIS e CPF só em dígitos) e o fim */
	@Test
	public void grrf() throws Exception {
		// The Aa44 and Ab94 codes carry the lot so each run creates distinct rows.
		Aa44 categoria = new Aa44();
		categoria.setAa44codigo("G" + lote);
		categoria.setAa44grrf("01");
		RootDAO.factory.getAa44DAO().save(categoria);
		Ab94 causa = new Ab94();
		causa.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		causa.setAb94codigo("G" + lote);
		causa.setAb94fgts("I1");
		causa.setAb94saquefgts("01");
		causa.setAb94avprevgrrf(2);
		RootDAO.factory.getAb94DAO().save(causa);
		// Each worker gets the Aa44 and a rescission on March 20, inside the March 1 to 31 period
		// passed to gerarGRRF.
		for (Ab83 t : new Ab83[] { ana, bia }) {
			t.setAa44(categoria);
			RootDAO.factory.getAb83DAO().update(t);
			Fb20 rescisao = new Fb20();
			rescisao.setAa65(t.getAa65ByAb83empresa());
			rescisao.setAb83(t);
			rescisao.setAb94(causa);
			rescisao.setFb20dtres(data(2024, 3, 20));
			rescisao.setFb20diasaviso(0);
			RootDAO.factory.getFb20DAO().save(rescisao);
		}
		new SFP9007BO().gerarGRRF(dir.toString(), "grrf", data(2024, 3, 25), doLote, 1, "12.345.678/0001-90", "EMPRESA TESTE", "FULANO", "RUA A",
				"CENTRO", "86000-000", "LONDRINA", "PR", "4333334444", "rh@teste.com", data(2024, 3, 1), data(2024, 3, 31), null, "101", "001",
				"002", "003", "004", "005", "006");
		List<String> l = linhas(dir.resolve("GRRF.re").toFile());
		// Five lines: a header, the company record, one 40 record per worker, and the closing 90
		// record.
		assertEquals(5, l.size(), String.join("\n", l));
		assertTrue(l.get(1).startsWith("10112345678000190"), l.get(1));
		String r = l.get(2);
		assertEquals("4011234567800019000000000000000012345678901010320240" + "1ANA SILVA", r.substring(0, 62), r);
		assertEquals("52998224725", r.substring(274, 285), r);
		assertEquals("11144477735", l.get(3).substring(274, 285), l.get(3));
		assertTrue(l.get(4).startsWith("90999"));
	}

	/** remessa de holerite: por trabalhador, o registro 01 (PIS e CPF só em dígitos), os eventos 02 e os totais 03 */
	@Test
	public void remessaHolerite() throws Exception {
		Set<Integer> tipos = Set.of(0);
		// Selects Fb011 rows for the salary event "S" + ev with payment date April 5, the date set
		// on each Fb01.
		ListResultSet trabalhadores = RootDAO.factory.getFb011DAO().findDadosFb011sByExportarHoleriteParaTxt(doLote, new ParametrosWhere(), tipos, tipos,
				Set.of("S" + ev), data(2024, 4, 5));
		new SFP8003BO().gerarRemessaHolerite("hol", dir.toString(), trabalhadores, new ParametrosWhere(), tipos, data(2024, 4, 5), data(2024, 3, 1), lote,
				"X", "X", "X", new LinkedHashSet<>(List.of("BOM TRABALHO")));
		List<String> l = linhas(dir.resolve("HOL.txt").toFile());
		// Five lines per worker (01, two 02 events, 03 totals, 04 message), so ten lines in total.
		assertEquals(10, l.size(), String.join("\n", l));
		String r = l.get(0);
		assertEquals("01 " + lote + "1", r.substring(0, 3 + lote.length() + 1));
		assertEquals("12345678901 ", r.substring(171, 183), r);
		assertEquals("52998224725 ", r.substring(233, 245), r);
		assertEquals("02 S" + ev, l.get(1).substring(0, 7));
		// String.format uses the default locale, so the expected amounts follow the same decimal
		// separator. The salary ends in the earnings column followed by a blank 15-character
		// column, while INSS fills the last column.
		assertTrue(l.get(1).endsWith(String.format("%15s", String.format("%.2f", 1500.0)) + " ".repeat(15)), l.get(1));
		assertTrue(l.get(2).endsWith(String.format("%15s", String.format("%.2f", 120.0))), l.get(2));
		// The totals line reads earnings 1500, deductions 120, net 1380 (1500 − 120), then 1500
		// again.
		assertEquals("03" + String.format("%17s%16s%16s%16s", String.format("%.2f", 1500.0), String.format("%.2f", 120.0), String.format("%.2f", 1380.0), String.format("%.2f", 1500.0)),
				l.get(3).substring(0, 67));
		assertEquals("04 BOM TRABALHO", l.get(4).trim());
		assertEquals("98765432100 ", l.get(5).substring(171, 183));
		assertEquals("11144477735 ", l.get(5).substring(233, 245));
		assertTrue(l.get(8).contains(String.format("%.2f", 2000.0)) && l.get(8).contains(String.format("%.2f", 1840.0)), l.get(8));
	}

	/** remessa de pagamento (layout 511): cabeçalho com a hora de 24 horas, segmentos A (conta e valor) e B (CPF) de cada um e os trailers */
	@Test
	public void remessaPagamento() throws Exception {
		Set<Integer> tipos = Set.of(0);
		ListResultSet dados = RootDAO.factory.getFb011DAO().findDadosFb011sByRemessaPgtoFuncionarios(doLote, new ParametrosWhere(), tipos, tipos,
				Set.of("S" + ev), banco.getAb45id(), data(2024, 4, 1), data(2024, 4, 30));
		// Each row puts fixed content into header record 0 at 1-based positions 19 and 33, so the
		// CNPJ starts at index 18 and "CONV01" at index 32 of the header.
		MultiMap parametros = new MultiMap("registro, PI, conteudo");
		parametros.addRow(0, 19, "12345678000190");
		parametros.addRow(0, 33, "CONV01");
		// The hour is read before and after generation, so the check passes even if the hour
		// changes while the file is written.
		String antes = new SimpleDateFormat("HH").format(new Date());
		new SFP8001BO().gerarRemessaPagamentoFuncionarios("pag", dir.toString(), dados, parametros, banco, data(2024, 4, 5), null);
		String depois = new SimpleDateFormat("HH").format(new Date());
		List<String> l = linhas(dir.resolve("PAG.txt").toFile());
		// Eight lines: the file header, the batch header, an A and a B segment for each worker,
		// the batch trailer and the file trailer.
		assertEquals(8, l.size(), String.join("\n", l));
		String h = l.get(0);
		assertEquals("34100000         212345678000190CONV01", h.substring(0, 38), h);
		String hora = h.substring(151, 153);
		assertTrue(hora.equals(antes) || hora.equals(depois), h);
		assertEquals("3410001300001A", l.get(2).substring(0, 14));
		// Shows agency 04321 and account 12345 with digit 9 from the first worker's fields.
		assertEquals("04321 0000000123459 ANA SILVA", l.get(2).substring(23, 52));
		assertTrue(l.get(2).contains("05042024BRL000000000000000000000000150000"), l.get(2));
		assertEquals("B   100052998224725", l.get(3).substring(13, 32));
		assertTrue(l.get(4).contains("BIA SOUZA"));
		// The batch trailer holds the record count 000006 and the total 3500.00 (1500 + 2000)
		// without a decimal point.
		assertEquals("34100015         000006000000000000350000", l.get(6).substring(0, 41));
	}

	/** relação para depósitos: por banco, o valor líquido de cada um com a agência e a conta compostas */
	@Test
	public void relacaoParaDepositos() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> t = textos(ProcessoMultitec.factory.getSFP5031BO().getDadosRelacaoParaDepositos(doLote, nada, nada, nada, nada, Set.of(0), Set.of(0), Set.of("S" + ev), data(2024, 4, 1),
				data(2024, 4, 30), 0, new java.util.HashMap<>(), false));
		// The account is composed as number, " - ", digit.
		assertTrue(t.containsAll(List.of("ANA SILVA", "BIA SOUZA", "341", "BANCO TESTE", "4321", "12345 - 9", "22345 - 9")), t.toString());
		assertTrue(t.indexOf("ANA SILVA") < t.indexOf("BIA SOUZA"), t.toString());
	}

	/** relação de contribuição pelo evento do mês: cada trabalhador com o salário e o valor descontado */
	@Test
	public void relacaoDeContribuicao() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> t = textos(ProcessoMultitec.factory.getSFP5032BO().getDadosRelacaoContribuicaoSindical(doLote, nada, nada, nada, Set.of(0), data(2024, 3, 10),
				"I" + ev, 1, new java.util.HashMap<>()));
		// Both codes must be found and the first worker printed first; the value checked sits six
		// fields after each code.
		int ana = t.indexOf(lote + "1"), bia = t.indexOf(lote + "2");
		assertTrue(ana > 0 && bia > ana, t.toString());
		// compareTo compares numerically, so the printed scale does not matter: 120 and 160 are
		// the INSS values.
		assertEquals(0, new Decimal(t.get(ana + 6)).compareTo(new Decimal(120)), t.toString());
		assertEquals(0, new Decimal(t.get(bia + 6)).compareTo(new Decimal(160)), t.toString());
	}

	/** valores por centro de custo: o total de cada evento do período em cada centro de custo */
	@Test
	public void valoresPorCentroDeCusto() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> t = textos(ProcessoMultitec.factory.getSFP5006BO().getDadosRelatorioRelacaoValoresPorCentroDeCusto(doLote, nada, nada, nada, data(2024, 3, 1),
				data(2024, 3, 31), Set.of(0), Set.of(0), 0, new java.util.HashMap<>()));
		// depois do título e dos 6 cabeçalhos, 6 campos por linha: centro de custo, evento, nome, tipo, referência e valor
		java.util.Set<String> linhas = new java.util.HashSet<>();
		// Starts after the title and headers and steps 6 fields at a time, reading the event code
		// at i + 1 and the value at i + 5. Each worker has its own Ab20, so four distinct pairs
		// are expected.
		for (int i = 7; i + 6 <= t.size(); i += 6)
			linhas.add(t.get(i + 1) + "=" + new Decimal(t.get(i + 5)).toPlainString());
		assertEquals(java.util.Set.of("S" + ev + "=1500", "I" + ev + "=120", "S" + ev + "=2000", "I" + ev + "=160"), linhas, t.toString());
	}

	/** valores por CAE do período: por trabalhador, o total dos eventos do CAE */
	@Test
	public void valoresPorCae() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> t = textos(ProcessoMultitec.factory.getSFP5033BO().getDadosRelacaoDeValoresPorCAE(doLote, nada, nada, nada, nada, data(2024, 3, 1), data(2024, 3, 31),
				Set.of(0), Set.of(0), true, 0, 1, new java.util.HashMap<>()));
		int ana = t.indexOf(lote + "1"), bia = t.indexOf(lote + "2");
		assertTrue(ana > 0 && bia > ana, t.toString());
		// The name sits one field after the code and the Ab92 code four fields after it.
		assertEquals(List.of("ANA SILVA", lote), List.of(t.get(ana + 1), t.get(ana + 4)), t.toString());
		assertEquals(0, new Decimal(t.get(ana + 7)).compareTo(new Decimal(1500)), t.toString());
		assertEquals(0, new Decimal(t.get(bia + 7)).compareTo(new Decimal(2000)), t.toString());
	}

	/** valores por eventos do período: por trabalhador, o total da referência e dos valores */
	@Test
	public void valoresPorEventos() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> t = textos(ProcessoMultitec.factory.getSFP5034BO().getDadosRelacaoDeValoresPorEventos(doLote, nada, nada, nada, nada, Set.of(0), Set.of(0),
				data(2024, 3, 1), data(2024, 3, 31), true, 0, 0, new java.util.HashMap<>()));
		int ana = t.indexOf(lote + "1"), bia = t.indexOf(lote + "2");
		assertTrue(ana > 0 && bia > ana, t.toString());
		// cada linha começa pelo vínculo, que é o código do trabalhador
		assertEquals(0, new Decimal(t.get(ana + 8)).compareTo(new Decimal(1620)), t.toString());
		assertEquals(0, new Decimal(t.get(bia + 8)).compareTo(new Decimal(2160)), t.toString());
	}

	/** emissão de cheques: o layout escolhido pela tela com um cheque por trabalhador pago no período */
	@Test
	public void emissaoDeCheques() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> t = textos(ProcessoMultitec.factory.getSFP5005BO().getDadosEmissaoCheques(doLote, nada, nada, Set.of(0), Set.of(0), Set.of("S" + ev),
				data(2024, 4, 1), data(2024, 4, 30), 0, null, "etc/rptComp/SMR5003R1.jasper", new java.util.HashMap<>()));
		assertTrue(t.indexOf(lote + "1") > 0 && t.indexOf(lote + "1") < t.indexOf(lote + "2"), t.toString());
		assertTrue(t.contains("ANA SILVA") && t.contains("BIA SOUZA"), t.toString());
	}

	/** folha analítica do período: por centro de custo, cada trabalhador com o total de rendimentos, descontos e o líquido */
	@Test
	public void folhaAnalitica() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> t = textos(ProcessoMultitec.factory.getSFP5001BO().getDadosRelatorioFolhaAnalitica(nada, nada, nada, nada, doLote, data(2024, 3, 1), data(2024, 3, 31),
				Set.of(0), Set.of(0), Set.of(0), true, false, false, false, false, 0, null, null, null, null, null, null, null, null, "0", new java.util.HashMap<>()));
		int ana = t.indexOf(lote + "1"), bia = t.indexOf(lote + "2");
		assertTrue(ana > 0 && bia > 0, t.toString());
		// Fields 9, 10 and 11 after the code hold earnings, deductions and net: 1500, 120 and
		// 1380.
		assertEquals(List.of(new Decimal(1500), new Decimal(120), new Decimal(1380)),
				List.of(new Decimal(t.get(ana + 9)), new Decimal(t.get(ana + 10)), new Decimal(t.get(ana + 11))), t.toString());
		assertEquals(0, new Decimal(t.get(bia + 11)).compareTo(new Decimal(1840)), t.toString());
	}

	/** recibo de pagamento no layout escolhido pela tela: duas vias por trabalhador pago no período */
	@Test
	public void reciboDePagamento() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> codigos = new java.util.ArrayList<>();
		// Thirteen codes, "B0" to "B12", are passed to the recibo call.
		for (int i = 0; i < 13; i++)
			codigos.add("B" + i);
		List<String> t = textos(ProcessoMultitec.factory.getSFP5002BO().getDadosRelatorioReciboPagamento("etc/rptComp/SMR5003R1.jasper", nada, doLote, nada, nada, nada,
				data(2024, 3, 1), data(2024, 3, 31), Set.of(0), Set.of(0), 0, null, null, null, null, null, null, null, null, null, codigos, new java.util.HashMap<>()));
		// Each name appears exactly twice, one per copy of the receipt.
		assertEquals(2, t.stream().filter("ANA SILVA"::equals).count(), t.toString());
		assertEquals(2, t.stream().filter("BIA SOUZA"::equals).count(), t.toString());
	}

	/** ficha de registro dos empregados admitidos no período: a primeira página de cada um com o endereço, o sexo e o tipo de salário */
	@Test
	public void fichaDeRegistro() throws Exception {
		// A worker without a municipality gets the company's, so the sheet can print the
		// municipality and the state.
		for (Ab83 t : new Ab83[] { ana, bia })
			if (t.getAa601ByAb83municipio() == null) {
				t.setAa601ByAb83municipio(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa601ByAa65municipio());
				RootDAO.factory.getAb83DAO().update(t);
			}
		ParametrosWhere nada = new ParametrosWhere();
		net.sf.jasperreports.engine.JasperPrint p = ProcessoMultitec.factory.getSFP5022BO().getDadosRelatorioFichaRegistroEmpregados(doLote, nada, nada, Set.of(0),
				data(2024, 3, 1), data(2024, 3, 31), data(2024, 3, 1), data(2024, 3, 31), true, false, false, false, false, false, false, null, true,
				new java.util.HashMap<>());
		List<String> t = textos(p);
		assertTrue(t.containsAll(List.of("ANA SILVA", "BIA SOUZA", "LONDRINA", "PR")), t.toString());
	}

	/** arquivo do NIS da empresa: o cabeçalho com o CNPJ e um registro por trabalhador ainda sem NIT, com o nome e o nascimento; a atualização grava os cadastros */
	@Test
	public void arquivoNis() throws Exception {
		// Both have a null NIT, and their "N" code prefix keeps them out of doLote and out of the
		// other tests' totals.
		Ab83 caio = trabalhador("N" + lote + "1", "CAIO SEM NIT", "390.533.447-05", null, "1", null), davi = trabalhador("N" + lote + "2", "DAVI SEM NIT", "050.423.674-11", null, "2", null);
		for (Ab83 t : new Ab83[] { caio, davi }) {
			t.setAb83tiponac(0);
			t.setAb83cp(0);
			t.setAb83dtadmis(data(2023, 1, 2)); // fora da competência do CAGED
			t.setAa601ByAb83municipio(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa601ByAa65municipio());
		}
		// atualizarNIS runs before gerarNIS, so the saved records are what the file is built from.
		ProcessoMultitec.factory.getSFP9009BO().atualizarNIS(Set.of(caio, davi));
		ProcessoMultitec.factory.getSFP9009BO().gerarNIS(dir.toString(), "nis", new ParametrosWhere(), true, true, data(2024, 4, 1), Set.of(0), false, "01");
		String todas = String.join("\n", linhas(dir.resolve("NIS.txt").toFile()));
		assertTrue(todas.contains("0829000012345678000190"), todas);
		assertTrue(todas.contains("CAIO SEM NIT") && todas.contains("DAVI SEM NIT") && todas.contains("02011990"), todas);
		// The first worker already has a NIT, so it is left out of the file.
		assertTrue(!todas.contains("ANA SILVA"), todas);
	}

	/** arquivo do NIS de várias empresas: as empresas escolhidas pelo filtro entram no arquivo */
	@Test
	public void arquivoNisVariasEmpresas() throws Exception {
		ProcessoMultitec.factory.getSFP9009BO().gerarNIS(dir.toString(), "nisv", ParametrosWhere.createWhere("aa65codigo = :emp", "emp", "01"), false, true, data(2024, 4, 1), Set.of(0), false, "01");
		String todas = String.join("\n", linhas(dir.resolve("NISV.txt").toFile()));
		assertTrue(todas.contains("0829000012345678000190"), todas);
	}

	/** remessa de holerite ao banco (layout 510): o cabeçalho da empresa, por trabalhador o registro 1 com a conta e o CPF e um registro por evento do mês */
	@Test
	public void remessaHoleriteAoBanco() throws Exception {
		Set<Integer> tipos = Set.of(0);
		ListResultSet trabalhadores = RootDAO.factory.getFb011DAO().findDadosFb011sByExportarHoleriteParaTxt(doLote, new ParametrosWhere(), tipos, tipos,
				Set.of("S" + ev), data(2024, 4, 5));
		for (Ab83 t : new Ab83[] { ana, bia }) {
			// Sets a name on each worker's Ab98 before the file is written.
			t.getAb98().setAb98nome("AUXILIAR");
			RootDAO.factory.getAb98DAO().update(t.getAb98());
		}
		// The change is made only on the shared in-memory Ab45 and undone right after the call, so
		// later tests see layout 511.
		banco.setAb45layout(510);
		ProcessoMultitec.factory.getSFP8002BO().gerarRemessaHolerite("hpag", dir.toString(), trabalhadores, new ParametrosWhere(), tipos, banco, data(2024, 3, 1), data(2024, 3, 31),
				data(2024, 4, 5), 1, 0, 1, false, 0, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "0", new java.util.HashSet<String>());
		banco.setAb45layout(511);
		List<String> l = linhas(dir.resolve("HPAG.txt").toFile());
		assertTrue(l.get(0).startsWith("0REMESSA HPAG EMPRESA000000001000000001012345678000190" + "05042024I00777"), l.get(0));
		String r1 = l.stream().filter(x -> x.startsWith("1I001")).findFirst().get();
		// The start holds 032024 and 05042024, then agency 04321, account 12345 zero-padded to 13
		// digits and digit 09, then the CPF split into 529982247 and 25.
		assertTrue(r1.startsWith("1I00103202405042024023704321" + "0000000012345" + "09" + "529982247" + "25"), r1);
		// One SALARIO line per worker.
		assertEquals(2, l.stream().filter(x -> x.contains("SALARIO")).count(), String.join("\n", l));
	}

	/**
	 * Keeps only the text elements in page and element order, which the indexOf comparisons in the
	 * report tests depend on.
	 */
	static List<String> textos(net.sf.jasperreports.engine.JasperPrint print) {
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof net.sf.jasperreports.engine.JRPrintText)
				.map(e -> ((net.sf.jasperreports.engine.JRPrintText) e).getFullText()).collect(java.util.stream.Collectors.toList());
	}
}
