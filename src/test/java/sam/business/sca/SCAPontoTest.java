/*
 * Exercises the SCA time-keeping jobs on one worker with a fixed schedule table. Covered are
 * consolidating and totalising day records, the two export files built from them, reports, the
 * hour bank, event changes, blocking and visitor accesses. banco sets night-time parameters and
 * stores the worker, its day type, schedule and table once. The helpers horario and ponto then add
 * a table entry per day and a day record whose marks alternate entry and exit. Most tests use
 * their own days of the same month, so date-filtered reports see only that test's records. Tests
 * that change company data or the block date restore them in a finally block.
 */
package sam.business.sca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Time;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab19;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab87;
import cadastro.Ab89;
import cadastro.Ab891;
import cadastro.Ab93;
import cadastro.Ab96;
import cadastro.Ab98;
import sam.dao.cgs.Ab96DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.dao.sca.Fc50DAO;
import sam.dao.sca.Fc51DAO;
import sam.vo.sca.Fc10;
import sam.vo.sca.Fc101;
import sam.vo.sca.Fc50;
import sam.vo.sca.Fc501;
import sam.vo.sca.Fc51;

/** Controle de acesso: a tabela de horário de um trabalhador, seus pontos do dia e o que deles se apura. */
public class SCAPontoTest {

	/**
	 * Shared fixtures built once in banco and used by every helper. segunda and terca are the two
	 * days whose table entries banco creates.
	 */
	static Ab83 trabalhador;
	static Ab19 util;
	static Ab87 comercial;
	static Ab89 tabela;
	static Date segunda = dia(4), terca = dia(5);

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// The night window runs from 22:00 to 05:00, which is why the 22:00 to 23:00 record in
		// consistirPonto counts as night hours.
		String[][] parametros = { { "HORNOTINICIAL", "22:00" }, { "HORNOTFINAL", "05:00" }, { "DIVHORASNORMAIS", "0" }, { "CAMPOFALTADESC", "0" } };
		// Each value is stored as a parameter of the SCA system.
		for (String[] p : parametros) ProcessoMultitec.factory.getAb01BO().atualizarParametro(p[0], "SCA", p[1]);
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Ab98 cargo = new Ab98();
		cargo.setAa65(empresa);
		RootDAO.factory.getAb98DAO().save(cargo);
		Ab20 cc = new Ab20();
		cc.setAa65(empresa);
		// For a non-negative unico, 1000000 plus a remainder below 1000000 has seven digits. The
		// code is then eight characters, and the SCA0508 file line keeps its first seven.
		cc.setAb20codigo("8" + (1000000 + SistemaTeste.unico() % 1000000));
		RootDAO.factory.getAb20DAO().save(cc);
		Ab96 sindicato = new Ab96();
		sindicato.setAa65(empresa);
		new Ab96DAO().save(sindicato);
		trabalhador = new Ab83();
		trabalhador.setAa65ByAb83empresa(empresa);
		trabalhador.setAb98(cargo);
		trabalhador.setAb20(cc);
		trabalhador.setAb96ByAb83sindsindical(sindicato);
		// The exports expect only the digits, 12345678901, padded with a leading zero to twelve.
		trabalhador.setAb83nit("123.45678.90-1");
		trabalhador.setAb83tipo(0);
		// These weekly hours set the day length the hour-bank summary divides by.
		trabalhador.setAb83hs(44);
		trabalhador.setAb83codigo("T001");
		trabalhador.setAb83nome("JOAO DA SILVA");
		RootDAO.factory.getAb83DAO().save(trabalhador);
		util = new Ab19();
		util.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		util.setAb19codigo("U");
		util.setAb19descr("DIA UTIL");
		RootDAO.factory.getAb19DAO().save(util);
		comercial = new Ab87();
		comercial.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		comercial.setAb87codigo("0001");
		comercial.setAb87nome("COMERCIAL");
		comercial.setAb87horae(hora("08:00"));
		comercial.setAb87interv1e(hora("12:00"));
		comercial.setAb87interv1s(hora("13:00"));
		comercial.setAb87horas(hora("17:00"));
		RootDAO.factory.getAb87DAO().save(comercial);
		tabela = new Ab89();
		tabela.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		tabela.setAb89codigo("TAB1");
		tabela.setAb89nome("TABELA 1");
		tabela.setAb89compfalhe(0);
		RootDAO.factory.getAb89DAO().save(tabela);
		// The table is linked only after both are stored, so the worker is saved a second time.
		trabalhador.setAb89(tabela);
		RootDAO.factory.getAb83DAO().saveOrUpdate(trabalhador);
		// segunda has two periods totalling 480 minutes; terca has one hour inside the night
		// window.
		horario(segunda, "08:00", "12:00", "13:00", "17:00");
		horario(terca, "22:00", "23:00");
	}

	static Date dia(int d) {
		return new GregorianCalendar(2024, 2, d).getTime();
	}

	static Time hora(String hhmm) {
		return Time.valueOf(hhmm + ":00");
	}

	/**
	 * Takes two or four times: entry and exit of the first period, then optionally of the second.
	 * Exactly three would index past the array end.
	 */
	static void horario(Date data, String... horas) throws Exception {
		Ab891 h = new Ab891();
		h.setAb89(tabela);
		h.setAb891data(data);
		h.setAb19(util);
		h.setAb87(comercial);
		h.setAb891e1(hora(horas[0]));
		h.setAb891s1(hora(horas[1]));
		if (horas.length > 2) {
			h.setAb891e2(hora(horas[2]));
			h.setAb891s2(hora(horas[3]));
		}
		// Every remaining counter is set to 0 explicitly before saving.
		h.setAb891pa1(0);
		h.setAb891pa2(0);
		h.setAb891pa3(0);
		h.setAb891vp(0);
		h.setAb891vn(0);
		h.setAb891div0(0);
		h.setAb891div1(0);
		h.setAb891div2(0);
		h.setAb891div3(0);
		h.setAb891div4(0);
		h.setAb891com0(0);
		h.setAb891com1(0);
		h.setAb891com2(0);
		h.setAb891com3(0);
		h.setAb891com4(0);
		RootDAO.factory.getAb891DAO().save(h);
	}

	/** o ponto do dia com as marcações (entrada, saída, ...) batidas no relógio */
	static Fc10 ponto(Date data, int jornada, String... marcas) throws Exception {
		Fc10 p = new Fc10();
		p.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		p.setAb83(trabalhador);
		p.setFc10data(data);
		p.setAb19(util);
		p.setAb89(tabela);
		p.setFc10jlch(jornada);
		p.setAb20(trabalhador.getAb20());
		p.setFc10sit(0);
		p.setFc10cons(0);
		// The day hours start at the given day length and every other counter at zero.
		p.setFc10hd(jornada);
		p.setFc10hn(0);
		p.setFc10hed(0);
		p.setFc10hen(0);
		p.setFc10hf(0);
		p.setFc10hfc(0);
		p.setFc10hec(0);
		for (int i = 0; i < marcas.length; i++) {
			Fc101 m = new Fc101();
			m.setFc101base(hora(marcas[i]));
			m.setFc101rep(hora(marcas[i]));
			m.setFc101clas(i % 2); // 0 entrada, 1 saída
			m.setFc101pa(0);
			// Every mark carries the same clock number, which the AFDT lines repeat.
			m.setFc101numrep("00004004330001234");
			// Marks are added in argument order, so even positions are entries and odd positions
			// exits.
			p.addToFc101s(m);
		}
		RootDAO.factory.getFc10DAO().save(p);
		return p;
	}

	/** consistir o ponto (SCA0503): 08-12 e 13-17 são 480 minutos diurnos; 22-23 são 60 noturnos */
	@Test
	public void consistirPonto() throws Exception {
		SCA0503BO bo = ProcessoMultitec.factory.getSCA0503BO();
		Fc10 diurno = ponto(segunda, 480, "08:00", "12:00", "13:00", "17:00");
		// Consolidation stores its result; the record is reloaded so the stored counters are
		// compared.
		bo.gravarPontoConsistido(diurno, new Decimal(0), false);
		Fc10 gravado = RootDAO.factory.getFc10DAO().get(diurno.getFc10id());
		// jb and div0 are both 480: 240 minutes before lunch plus 240 after.
		assertEquals("jb=480 hd=480 hn=0 hed=0 hen=0 div0=480", apurado(gravado));
		Fc10 noturno = ponto(terca, 60, "22:00", "23:00");
		bo.gravarPontoConsistido(noturno, new Decimal(0), false);
		// 22:00 to 23:00 lies inside the night window, so all 60 minutes go to hn and none to hd.
		assertEquals("jb=60 hd=0 hn=60 hed=0 hen=0 div0=60", apurado(RootDAO.factory.getFc10DAO().get(noturno.getFc10id())));
	}

	/**
	 * Formats the counters compared by the consolidation and totalising tests.
	 */
	static String apurado(Fc10 p) {
		return "jb=" + p.getFc10jb() + " hd=" + p.getFc10hd() + " hn=" + p.getFc10hn() + " hed=" + p.getFc10hed() + " hen=" + p.getFc10hen() + " div0=" + p.getFc10div0();
	}

	/** arquivo ACJEF (SCA2103): cabeçalho, um registro por horário contratual, um por dia de ponto, e o trailer */
	@Test
	public void arquivoACJEF(@TempDir Path pasta) throws Exception {
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		// The current identifiers are kept so the finally block can put them back for other tests.
		Integer ti = empresa.getAa65ti();
		String ni = empresa.getAa65ni(), cei = empresa.getAa65cei(), rs = empresa.getAa65rs();
		empresa.setAa65ti(0);
		// Stored with punctuation; the header expects only its 14 digits.
		empresa.setAa65ni("11.222.333/0001-81");
		empresa.setAa65cei("");
		empresa.setAa65rs("EMPRESA TESTE LTDA");
		RootDAO.factory.getAa65DAO().saveOrUpdate(empresa);
		try {
			// Any failure inside still reaches the restore below.
			arquivosDoPeriodo(pasta);
		} finally {
			empresa.setAa65ti(ti);
			empresa.setAa65ni(ni);
			empresa.setAa65cei(cei);
			empresa.setAa65rs(rs);
			RootDAO.factory.getAa65DAO().saveOrUpdate(empresa);
		}
	}

	static void arquivosDoPeriodo(Path pasta) throws Exception {
		// Days 11 and 12 get full table entries; the second day's first mark is two minutes late.
		horario(dia(11), "08:00", "12:00", "13:00", "17:00");
		horario(dia(12), "08:00", "12:00", "13:00", "17:00");
		ponto(dia(11), 480, "08:00", "12:00", "13:00", "17:00");
		ponto(dia(12), 480, "08:02", "12:00", "13:00", "17:00");
		// Passing the name acjef is expected to produce ACJEF.txt in the temporary folder.
		ProcessoMultitec.factory.getSCA2103BO().gerarACJEF(new ParametrosWhere(), new ParametrosWhere(), List.of(0), List.of(0), dia(11), dia(12), "acjef",
				pasta.toString(), null, null, null, null, new int[4]);
		List<String> linhas = Files.readAllLines(pasta.resolve("ACJEF.txt"), Charset.defaultCharset());
		// Two days give 1 header + 1 schedule + 2 day records + 1 trailer = 5 lines.
		assertEquals(5, linhas.size(), String.join("\n", linhas));
		// Each line starts with a nine-digit sequence number and a record type. The header then
		// holds the company number without punctuation, twelve spaces for the empty CEI and the
		// company name.
		assertEquals("000000001" + "1" + "1" + "11222333000181" + "            " + "EMPRESA TESTE LTDA", linhas.get(0).substring(0, 55));
		// The schedule record repeats the schedule code 0001 and the four times of comercial.
		assertEquals("000000002" + "2" + "0001" + "0800" + "1200" + "1300" + "1700", linhas.get(1));
		// Day records hold the worker number padded to twelve, the day as ddMMyyyy (zero-based
		// month 2 prints as 03) and the first mark. On the second day that mark is 0802.
		assertEquals("000000003" + "3" + "012345678901" + "11032024" + "0800" + "0001" + "0800", linhas.get(2).substring(0, 42));
		assertEquals("000000004" + "3" + "012345678901" + "12032024" + "0802" + "0001" + "0800", linhas.get(3).substring(0, 42));
		// The trailer is only its sequence number and type 9.
		assertEquals("000000005" + "9", linhas.get(4));
		// AFDT (SCA2102): cabeçalho, uma linha por marcação e o trailer
		ProcessoMultitec.factory.getSCA2102BO().gerarAFDT(new ParametrosWhere(), new ParametrosWhere(), List.of(0), List.of(0), dia(11), dia(12), "afdt", pasta.toString());
		linhas = Files.readAllLines(pasta.resolve("AFDT.txt"), Charset.defaultCharset());
		// 8 marks plus header and trailer give 10 lines; position 9 holds the type, and 8 lines
		// have type 2.
		assertEquals(10, linhas.size(), String.join("\n", linhas));
		assertEquals(8, linhas.stream().filter(l -> l.substring(9, 10).equals("2")).count());
		// First mark: sequence 2, day, time, worker number, clock number, E for an entry, pair 01,
		// then O.
		assertEquals("000000002" + "2" + "11032024" + "0800" + "012345678901" + "00004004330001234" + "E" + "01" + "O", linhas.get(1).substring(0, 55));
		// The fourth mark of day 11 is the second exit, so it carries S and 02.
		assertEquals("000000005" + "2" + "11032024" + "1700" + "012345678901" + "00004004330001234" + "S" + "02" + "O", linhas.get(4).substring(0, 55));
	}

	/** totalizar (SCABO) com saída depois do horário: os minutos além da tabela são excedentes diurnos */
	@Test
	public void totalizarComHoraExcedente() throws Exception {
		// Never saved: totalizarHorasBase fills the counters of this object, which apurado then
		// reads.
		Fc10 p = new Fc10();
		p.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		p.setAb83(trabalhador);
		p.setFc10data(segunda);
		p.setAb19(util);
		p.setAb89(tabela);
		p.setFc10jlch(480);
		// 08:00 to 12:00 is 240 minutes and 13:00 to 18:30 is 330, so jb = 570. The table's 480
		// stay in hd, and the 90 past 17:00 go to hed.
		String[] marcas = { "08:00", "12:00", "13:00", "18:30" };
		for (int i = 0; i < marcas.length; i++) {
			Fc101 m = new Fc101();
			m.setFc101base(hora(marcas[i]));
			m.setFc101rep(hora(marcas[i]));
			m.setFc101clas(i % 2);
			m.setFc101pa(0);
			p.addToFc101s(m);
		}
		ProcessoMultitec.factory.getSCABO().totalizarHorasBase(p, new Decimal(0), 0, false);
		assertEquals("jb=570 hd=480 hn=0 hed=90 hen=0 div0=480", apurado(p));
	}

	/** bloquear pontos (SCA0506): grava a data de bloqueio do SCA */
	@Test
	public void bloquearPontos() throws Exception {
		try {
			// The new date is read back from the SCA DATABLOQUEIO parameter.
			ProcessoMultitec.factory.getSCA0506BO().bloquearPontos(dia(31));
			assertEquals(dia(31), RootDAO.factory.getAb01DAO().findOneDateByCcp("DATABLOQUEIO", "SCA"));
			assertEquals("A nova data de bloqueio não foi informada.", assertThrows(ValidacaoException.class, () -> ProcessoMultitec.factory.getSCA0506BO().bloquearPontos(null)).getMessage());
		} finally {
			// Puts the block date back to an early day so it does not carry over to other tests.
			ProcessoMultitec.factory.getAb01BO().atualizarParametro("DATABLOQUEIO", "SCA", "01/01/2000");
		}
	}

	/**
	 * Reduces every page's elements to the full text of the text elements, in page and element
	 * order; the report assertions index into that order.
	 */
	static List<String> textos(JasperPrint print) {
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** relatórios dos pontos do período: horas a compensar (SCA2001), extras (SCA2003), pontos (SCA2004), marcações (SCA2005, SCA2006, SCA2011), espelho (SCA2101) */
	@Test
	public void relatorios() throws Exception {
		horario(dia(18), "08:00", "12:00", "13:00", "17:00");
		horario(dia(19), "08:00", "12:00", "13:00", "17:00");
		SCA0503BO bo = ProcessoMultitec.factory.getSCA0503BO();
		// Day 18 is exactly on schedule; day 19 leaves at 18:30, 90 minutes past the table.
		bo.gravarPontoConsistido(ponto(dia(18), 480, "08:00", "12:00", "13:00", "17:00"), new Decimal(0), false);
		bo.gravarPontoConsistido(ponto(dia(19), 480, "08:00", "12:00", "13:00", "18:30"), new Decimal(0), false);
		ParametrosWhere todos = new ParametrosWhere();
		// Only situation 0 is selected, the value ponto sets.
		Set<Integer> sit = Set.of(0);
		Map<String, Object> m = new HashMap<>();
		Date de = dia(18), ate = dia(19);
		List<String> t = textos(ProcessoMultitec.factory.getSCA2001BO().getDadosRelatorio(todos, todos, todos, sit, de, ate, m));
		assertEquals(List.of("T001", "JOAO DA SILVA", "90", "0", "90"), t.subList(t.indexOf("T001"), t.size())); // horas a compensar: extras, faltas, líquido
		t = textos(ProcessoMultitec.factory.getSCA2003BO().getDadosRelatorio(todos, todos, todos, sit, de, ate, m));
		assertEquals(List.of("T001", "JOAO DA SILVA", "DIA UTIL"), t.subList(t.indexOf("T001"), t.indexOf("T001") + 3)); // extras: só o dia 19
		// The cell after the day type is skipped; the next three hold extras, absences and net:
		// 90, 0, 90.
		assertEquals(List.of("90", "0", "90"), t.subList(t.indexOf("T001") + 4, t.indexOf("T001") + 7));
		t = textos(ProcessoMultitec.factory.getSCA2004BO().getDadosRelatorio(todos, todos, todos, sit, de, ate, m));
		assertEquals(2, t.stream().filter("T001"::equals).count()); // os dias com suas horas
		// The last row is day 19: 570 shown twice, then the 480 day hours, at offsets 8 to 10 from
		// its worker code.
		assertEquals(List.of("570", "570", "480"), t.subList(t.lastIndexOf("T001") + 8, t.lastIndexOf("T001") + 11));
		t = textos(ProcessoMultitec.factory.getSCA2005BO().getDadosRelatorio(todos, todos, todos, sit, de, ate, hora("00:00"), hora("23:59"), m));
		// Four entries and four exits over two days. The single 18:30 mark is expected to print
		// its time twice, hence the division by two.
		assertEquals(List.of(4L, 4L, 1L), List.of(t.stream().filter("Entrada"::equals).count(), t.stream().filter("Saída"::equals).count(), t.stream().filter("18:30:00"::equals).count() / 2));
		t = textos(ProcessoMultitec.factory.getSCA2006BO().getDadosRelatorio(todos, todos, todos, sit, de, ate, m));
		assertEquals(8, t.stream().filter("T001 - JOAO DA SILVA"::equals).count()); // uma linha por marcação, com o seu ponto
		t = textos(ProcessoMultitec.factory.getSCA2101BO().getDadosRelatorio(todos, todos, todos, de, ate, sit, m)); // espelho do ponto: as marcações de cada dia numa linha
		// Distinct lines starting at 08:00 give one line per day with its four marks.
		assertEquals(List.of("08:00      12:00      13:00      17:00", "08:00      12:00      13:00      18:30"), t.stream().filter(x -> x.startsWith("08:00")).distinct().collect(Collectors.toList()));
		t = textos(ProcessoMultitec.factory.getSCA2011BO().getDadosRelatorioVerificacoesPorAcesso(todos, todos, todos, sit, de, ate, false, m)); // marcações com o horário do dia
		assertEquals(8, t.stream().filter("T001"::equals).count());
		// Only day 19 has an 18:30 mark, and its time appears twice.
		assertEquals(List.of("18:30:00", "18:30:00"), t.stream().filter("18:30:00"::equals).collect(Collectors.toList()));
	}

	/** acessos de visitantes: lançar (SCA9010), listar no período (SCA9050) e excluir (SCA9014) */
	@Test
	public void acessosDeVisitantes() throws Exception {
		// This type is saved without setting its single flag.
		Fc51 visita = new Fc51();
		visita.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		visita.setFc51codigo("VIS");
		visita.setFc51descr("VISITA");
		new Fc51DAO().save(visita);
		// Open entries at 09:00 on days 20 and 21, with no exit.
		Fc501 a = acesso(visitante("V01", "CARLOS"), visita, 20, "REUNIAO"), b = acesso(visitante("V02", "DORA"), visita, 21, "ENTREGA");
		List<String> t = textos(ProcessoMultitec.factory.getSCA9050BO().getDadosRelatorioAcessos(new ParametrosWhere(), new ParametrosWhere(), dia(20), dia(21), new HashMap<>()));
		assertEquals(List.of("V01 - CARLOS", "V02 - DORA"), t.stream().filter(x -> x.matches("V0\\d - .*")).collect(Collectors.toList()));
		assertEquals(List.of("REUNIAO", "ENTREGA"), t.stream().filter(x -> x.matches("REUNIAO|ENTREGA")).collect(Collectors.toList()));
		// a is deleted as the object acesso saved, without reloading it.
		ProcessoMultitec.factory.getSCA9014BO().excluirAcessos(List.of(a));
		t = textos(ProcessoMultitec.factory.getSCA9050BO().getDadosRelatorioAcessos(new ParametrosWhere(), new ParametrosWhere(), dia(20), dia(21), new HashMap<>()));
		assertEquals(List.of("V02 - DORA"), t.stream().filter(x -> x.matches("V0\\d - .*")).collect(Collectors.toList()));
	}

	static Fc50 visitante(String codigo, String nome) throws Exception {
		Fc50 v = new Fc50();
		v.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		v.setFc50codigo(codigo);
		v.setFc50nome(nome);
		new Fc50DAO().save(v);
		return v;
	}

	/**
	 * Records an open entry at 09:00 on the given day through SCA9010BO and returns the saved
	 * object.
	 */
	static Fc501 acesso(Fc50 quem, Fc51 tipo, int dia, String motivo) throws Exception {
		Fc501 a = new Fc501();
		a.setFc50(quem);
		a.setFc51(tipo);
		a.setFc501dataent(dia(dia));
		a.setFc501horaent(hora("09:00"));
		a.setFc501motivo(motivo);
		ProcessoMultitec.factory.getSCA9010BO().gravarLancamentosAcessos(a);
		return a;
	}

	/** banco de horas: apurar dos eventos dos pontos (SCA3002: extra pelo fator, atraso em minutos), listar (SCA3010, SCA3011), pagar (SCA3004) e eliminar (SCA3003) */
	@Test
	public void bancoDeHoras() throws Exception {
		// Tipo 0 with factor 1.5 is the extra event and tipo 1 with factor 1 the late event; both
		// take the default sfp 2.
		Ab93 extra = evento("E50", 0, "1.5"), atraso = evento("ATR", 1, "1");
		horario(dia(25), "08:00", "12:00", "13:00", "17:00");
		horario(dia(26), "08:00", "12:00", "13:00", "17:00");
		Fc10 d25 = ponto(dia(25), 480, "08:00", "12:00", "13:00", "18:00"), d26 = ponto(dia(26), 480, "08:30", "12:00", "13:00", "17:00");
		// Slot 0 of day 25 holds 60 extra minutes; slot 1 of day 26 holds 30 late minutes.
		d25.setHorasFolha(0, 60);
		d25.setEvento(0, extra);
		d26.setHorasFolha(1, 30);
		d26.setEvento(1, atraso);
		RootDAO.factory.getFc10DAO().saveOrUpdate(d25);
		RootDAO.factory.getFc10DAO().saveOrUpdate(d26);
		ParametrosWhere todos = new ParametrosWhere();
		try {
			ProcessoMultitec.factory.getSCA3002BO().atualizarBancoHoras(todos, todos, todos, Set.of(0), dia(24), dia(26));
			// 60 × 1.5 = 90 positive minutes on day 25; the 30 late minutes go negative on day 26.
			assertEquals("25=90/0 26=0/30", horasNoBanco());
			// banco de horas analítico (SCA3010): o saldo corrente, 90 e depois 60
			List<String> t = textos(ProcessoMultitec.factory.getSCA3010BO().getDadosBancoDeHorasAnalitico(todos, todos, todos, todos, Set.of(0), dia(25), dia(26), false, new HashMap<>()));
			assertEquals(List.of("90", "0", "", "90"), t.subList(t.indexOf("T001") + 8, t.indexOf("T001") + 12));
			// Last row: 0 positive, 30 negative, an empty cell and the balance 90 - 30 = 60.
			assertEquals(List.of("0", "30", "", "60"), t.subList(t.size() - 4, t.size()));
			// resumo (SCA3011): saldo de 60 minutos, em dias de 44h semanais / 6 = 440 min
			t = textos(ProcessoMultitec.factory.getSCA3011BO().getDadosRelatorioResumoDeHoras(todos, todos, todos, todos, Set.of(0), dia(25), dia(26), false, new HashMap<>()));
			// 60 / 440 = 0.136, shown as 0.14; the label sits five cells from the end.
			assertEquals(List.of("T001 - JOAO DA SILVA", "60", "0.14"), List.of(t.get(t.size() - 5), t.get(t.size() - 2), t.get(t.size() - 1)));
			ProcessoMultitec.factory.getSCA3004BO().pagarHoras(todos, todos, todos, Set.of(0), dia(25), dia(26), dia(31));
			// Both bank rows must carry day 31 as their payment date.
			assertEquals(2, RootDAO.factory.getFc20DAO().findBancoHorasByTrabAndCCAndCargoAndData(todos, todos, todos, Set.of(0), dia(25), dia(26)).stream()
					.filter(f -> dia(31).equals(f.getFc20dtpagto())).count());
			ProcessoMultitec.factory.getSCA3003BO().eliminarHorasPagas(todos, todos, todos, Set.of(0), dia(25), dia(26));
			// Removing the paid rows leaves nothing in the range.
			assertEquals("", horasNoBanco());
		} finally {
			// Restores the same block date as bloquearPontos.
			ProcessoMultitec.factory.getAb01BO().atualizarParametro("DATABLOQUEIO", "SCA", "01/01/2000");
		}
	}

	/**
	 * Lists the bank rows of days 25 and 26 for situation 0 as day=positive/negative, sorted by
	 * date and joined by spaces. The result is empty when there are none.
	 */
	static String horasNoBanco() {
		return RootDAO.factory.getFc20DAO().findBancoHorasByTrabAndCCAndCargoAndData(new ParametrosWhere(), new ParametrosWhere(), new ParametrosWhere(), Set.of(0), dia(25), dia(26)).stream()
				.sorted((a, b) -> a.getFc20data().compareTo(b.getFc20data())).map(f -> new java.text.SimpleDateFormat("d").format(f.getFc20data()) + "=" + f.getFc20hp() + "/" + f.getFc20hn())
				.collect(Collectors.joining(" "));
	}

	/**
	 * Shortcut for an event with sfp 2.
	 */
	static Ab93 evento(String codigo, int tipo, String fator) throws Exception {
		return evento(codigo, tipo, fator, 2);
	}

	/** evento da folha; sfp 2 vai ao banco de horas, 1 à folha */
	static Ab93 evento(String codigo, int tipo, String fator, int sfp) throws Exception {
		Ab93 e = new Ab93();
		e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		e.setAb93codigo(codigo);
		e.setAb93nome(codigo);
		e.setAb93tipo(tipo);
		e.setAb93fatorsb(new Decimal(fator));
		e.setAb93sfp(sfp);
		e.setAb93unid(1);
		RootDAO.factory.getAb93DAO().save(e);
		return e;
	}

	/** trocar o evento dos pontos (SCA0507); horas por evento (SCA1001), pontos com seus eventos (SCA2007) e o arquivo deles (SCA0508) */
	@Test
	public void eventosDosPontos(@TempDir Path pasta) throws Exception {
		// Both events use sfp 1; normal has factor 1.6 and dobrada has factor 2.
		Ab93 normal = evento("N60", 0, "1.6", 1), dobrada = evento("D100", 0, "2", 1);
		horario(dia(27), "08:00", "12:00", "13:00", "17:00");
		Fc10 d27 = ponto(dia(27), 480, "08:00", "12:00", "13:00", "19:00");
		d27.setHorasFolha(0, 120);
		d27.setEvento(0, normal);
		RootDAO.factory.getFc10DAO().saveOrUpdate(d27);
		// Replaces normal by dobrada on the reloaded record; the stored event of slot 0 then reads
		// D100.
		ProcessoMultitec.factory.getSCA0507BO().alterarPontosPorEvento(List.of(RootDAO.factory.getFc10DAO().get(d27.getFc10id())), normal, dobrada);
		assertEquals("D100", RootDAO.factory.getFc10DAO().get(d27.getFc10id()).getAb93ByFc10eve00().getAb93codigo());
		ParametrosWhere todos = new ParametrosWhere();
		List<String> t = textos(ProcessoMultitec.factory.getSCA1001BO().getDadosRelatorio(todos, todos, todos, Set.of(0), dia(27), dia(27), 0, new HashMap<>()));
		// After the worker come the event code and name (both D100), two labels, the 120 minutes
		// and 2.
		assertEquals(List.of("T001", "JOAO DA SILVA", "D100", "D100", "Rendimento", "Horas", "120", "2"), t.subList(t.indexOf("T001"), t.size()));
		t = textos(ProcessoMultitec.factory.getSCA2007BO().getDadosRelatorio(todos, todos, todos, todos, Set.of(0), dia(27), dia(27), 0, new HashMap<>()));
		assertEquals(List.of("D100", "D100", "120"), t.subList(t.size() - 3, t.size()));
		// The worker label sits 13 cells before the end.
		assertEquals("T001 - JOAO DA SILVA", t.get(t.size() - 13));
		ProcessoMultitec.factory.getSCA0508BO().gerarArquivoPontosPorEventos(todos, todos, dia(27), dia(27), "eventos", pasta.toString());
		// arquivo dos pontos por evento (SCA0508): trabalhador, evento, centro de custo e as horas (2,00)
		List<String> linhas = Files.readAllLines(pasta.resolve("EVENTOS.txt"), Charset.defaultCharset());
		assertEquals(1, linhas.size());
		// Worker code padded to ten, event code, the first seven characters of the cost centre
		// code, then 00200 for the 120 minutes and two trailing spaces.
		assertEquals("T001      D100" + trabalhador.getAb20().getAb20codigo().substring(0, 7) + "00200  ", linhas.get(0));
	}

	/** interjornada (SCA0510): os pontos recalculados pela tela ficam gravados juntos */
	@Test
	public void atualizarInterjornada() throws Exception {
		horario(dia(28), "08:00", "12:00", "13:00", "17:00");
		horario(dia(29), "08:00", "12:00", "13:00", "17:00");
		Fc10 a = ponto(dia(28), 480, "08:00", "12:00", "13:00", "17:00"), b = ponto(dia(29), 480, "08:00", "12:00", "13:00", "17:00");
		a.setFc10obs("INTERJORNADA 11H");
		b.setFc10obs("INTERJORNADA 15H");
		// a and b are not saved beforehand; the job receives them in insertion order, and the
		// reloads below show both stored with their notes.
		ProcessoMultitec.factory.getSCA0510BO().atualizarInterjornadaDosPontos(new java.util.LinkedHashSet<>(List.of(a, b)));
		assertEquals("INTERJORNADA 11H INTERJORNADA 15H", RootDAO.factory.getFc10DAO().get(a.getFc10id()).getFc10obs() + " " + RootDAO.factory.getFc10DAO().get(b.getFc10id()).getFc10obs());
	}

	/** acessos importados do relógio (SCA9011): a primeira marcação do visitante abre o acesso, a seguinte o fecha */
	@Test
	public void acessosImportados() throws Exception {
		Fc51 entrega = new Fc51();
		entrega.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		entrega.setFc51codigo("ENT");
		entrega.setFc51descr("ENTREGA");
		// Flag 0, so one visitor's marks are paired into an entry and an exit.
		entrega.setFc51unico(0);
		new Fc51DAO().save(entrega);
		Fc50 eva = visitante("V03", "EVA"), ivo = visitante("V04", "IVO");
		MultiMap marcas = new MultiMap("fc50, data, hora");
		marcas.addRow(eva, dia(22), hora("08:00"));
		marcas.addRow(ivo, dia(22), hora("09:00"));
		// The first visitor's second mark closes the access opened at 08:00, even with another
		// visitor's mark between.
		marcas.addRow(eva, dia(22), hora("17:00"));
		ProcessoMultitec.factory.getSCA9011BO().gravarAcessosImportados(marcas, entrega, "IMPORTADO");
		Fc501 daEva = RootDAO.factory.getFc501DAO().findUltimoAcesso(eva.getFc50id()), doIvo = RootDAO.factory.getFc501DAO().findUltimoAcesso(ivo.getFc50id());
		assertEquals("08:00:00-17:00:00 IMPORTADO", daEva.getFc501horaent() + "-" + daEva.getFc501horasai() + " " + daEva.getFc501motivo());
		// A lone mark leaves the access open, with its exit time printed as null.
		assertEquals("09:00:00-null", doIvo.getFc501horaent() + "-" + doIvo.getFc501horasai());
	}

	/** faltas do período (SCA2002) */
	@Test
	public void relatorioDeFaltas() throws Exception {
		horario(dia(30), "08:00", "12:00", "13:00", "17:00");
		// Only the morning marks are given. The record is not consolidated, so the 240 missing
		// afternoon minutes are set as absence by hand.
		Fc10 p = ponto(dia(30), 480, "08:00", "12:00");
		p.setFc10hf(240);
		RootDAO.factory.getFc10DAO().saveOrUpdate(p);
		ParametrosWhere todos = new ParametrosWhere();
		// tipo 0: dos pontos consistentes; 1: só dos inconsistentes (nenhum); 2: todos, no leiaute por centro de custo
		List<String> t = textos(ProcessoMultitec.factory.getSCA2002BO().getDadosRelatorio(todos, todos, todos, Set.of(0), dia(30), dia(30), 0, 0, new HashMap<>()));
		assertEquals(List.of("T001", "JOAO DA SILVA", "DIA UTIL"), t.subList(t.indexOf("T001"), t.indexOf("T001") + 3));
		// The absence total is the last cell.
		assertEquals("240", t.get(t.size() - 1));
		// Type 1 renders a print with no text elements at all.
		assertEquals(List.of(), textos(ProcessoMultitec.factory.getSCA2002BO().getDadosRelatorio(todos, todos, todos, Set.of(0), dia(30), dia(30), 0, 1, new HashMap<>())));
		t = textos(ProcessoMultitec.factory.getSCA2002BO().getDadosRelatorio(todos, todos, todos, Set.of(0), dia(30), dia(30), 0, 2, new HashMap<>()));
		assertEquals(List.of("T001", "JOAO DA SILVA", "DIA UTIL"), t.subList(t.indexOf("T001"), t.indexOf("T001") + 3));
	}
}
