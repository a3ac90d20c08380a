/*
 * Builds one company's fiscal data for March 2024 in a test database and checks fiscal reports,
 * export files and tax calculations against numbers that follow from that data. The @BeforeAll
 * setup first saves the active company's fields and points the company at a São Paulo
 * municipality. It then creates CFOPs, two customer entities, a document type, two exit notes with
 * entries, services and one occurrence, one entry note, and one April note that every March query
 * must leave out. The static helpers save each record through RootDAO and are called in dependency
 * order, since each record links to ones saved before it. Each test reads the generated
 * JasperPrint text through textos, or reads the written file, and @AfterAll puts the saved company
 * fields back.
 */
package sam.business.slf;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

import cadastro.Ab11;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.business.sfp.EmpresaAtivaTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import cadastro.Ab50;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import sam.vo.slf.Ee01;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea04;
import sam.vo.srf.Ea05;
import sam.vo.srf.Ea042;

/** Os lançamentos dos livros fiscais de março de 2024: duas notas de saída, de dois clientes, em dois CFOPs. */
public class SLFLancamentosTest {

	/**
	 * Company field values captured by EmpresaAtivaTeste.guardar before the setup changes them,
	 * and handed back in devolverEmpresa.
	 */
	static Map<String, Object> empresaAntes;

	@AfterAll
	static void devolverEmpresa() throws Exception {
		EmpresaAtivaTeste.devolver(empresaAntes);
	}

	static Aa65 empresa;
	static Ab13 venda, remessa;
	static Ab80 joao, maria;
	static Ab15 nf;
	/**
	 * nada is an empty filter; cfops keeps only the two exit CFOPs, so the 1102 entry stays out of
	 * the exit reports.
	 */
	static ParametrosWhere nada = new ParametrosWhere(), cfops = ParametrosWhere.createWhere("ab13codigo IN ('5101', '5949')");

	/**
	 * GregorianCalendar months start at zero, so mes - 1 turns data(2024, 3, 5) into 5 March 2024.
	 */
	static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	@BeforeAll
	static void banco() throws Exception {
		// The test system must be installed before anything reads the active company, and guardar
		// must run before the setters below overwrite the four named fields.
		SistemaTeste.instalar();
		empresaAntes = EmpresaAtivaTeste.guardar("Aa601ByAa65municipio", "Aa65rs", "Aa65ni", "Aa65ti");
		empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Aa60 sp = new Aa60();
		sp.setAa60uf("SP");
		sp.setAa60nome("SAO PAULO");
		RootDAO.factory.getAa60DAO().save(sp);
		Aa601 capital = new Aa601();
		capital.setAa60(sp);
		capital.setAa601nome("SAO PAULO");
		RootDAO.factory.getAa601DAO().save(capital);
		empresa.setAa601ByAa65municipio(capital);
		empresa.setAa65rs("EMPRESA TESTE LTDA");
		empresa.setAa65ni("12.345.678/0001-90");
		empresa.setAa65ti(0);
		// The name set here comes back in the book terms, and the CNPJ, without punctuation, comes
		// back as 12345678000190 in the PERDCOMP and ISS files.
		RootDAO.factory.getAa65DAO().update(empresa);
		venda = cfop("5101", "VENDA DE PRODUCAO");
		remessa = cfop("5949", "OUTRA SAIDA");
		// joao and maria must be assigned before any nota call, because nota compares its entity
		// with joao to set the ICMS contributor flag.
		joao = entidade("C101", "JOAO LTDA", capital);
		maria = entidade("C102", "MARIA SA", capital);
		nf = new Ab15();
		nf.setAa65(empresa);
		nf.setAb15codigo("N55");
		nf.setAb15nome("NOTA FISCAL");
		nf.setAb15na("NF");
		RootDAO.factory.getAb15DAO().save(nf);
		Ab11 estorno = new Ab11();
		estorno.setAa65(empresa);
		estorno.setAb11codigo("SP009");
		estorno.setAb11ocorrencia("ESTORNO DE CREDITO");
		RootDAO.factory.getAb11DAO().save(estorno);
		Ea042 ocorrencia = new Ea042();
		// The occurrence hangs only on the note 101 entry, so the occurrences report must show 101
		// with 33.33 and no 102.
		Ea04 l101 = lancamento(nota(joao, 101, data(2024, 3, 5)), venda, data(2024, 3, 5), 1000, 18, sp);
		ocorrencia.setEa04(l101);
		ocorrencia.setAb11(estorno);
		ocorrencia.setEa042valor(new Decimal("33.33"));
		RootDAO.factory.getEa042DAO().save(ocorrencia);
		// Note 102 on 20 March at 12%: ICMS 500 * 12 / 100 = 60, IPI 500 / 10 = 50.
		Ea04 l102 = lancamento(nota(maria, 102, data(2024, 3, 20)), remessa, data(2024, 3, 20), 500, 12, sp);
		// uma entrada de março, sem IPI
		Ea01 compra = nota(maria, 201, data(2024, 3, 12));
		// nota always saves an exit (oper 1); setting oper to 0 and updating turns note 201 into
		// the entry.
		compra.setEa01oper(0);
		RootDAO.factory.getEa01DAO().update(compra);
		// An entry of 300 at 12% gives the 36 of ICMS credit that apuracaoDoIcms expects.
		Ea04 entrada = lancamento(compra, cfop("1102", "COMPRA PARA COMERCIALIZACAO"), data(2024, 3, 12), 300, 12, sp);
		// lancamento sets IPI to a tenth of the value, so the entry's IPI base and tax are zeroed
		// afterwards, which leaves an IPI credit of 0 for apuracaoDoIpi.
		entrada.setEa04bcipi(new Decimal(0));
		entrada.setEa04ipi(new Decimal(0));
		RootDAO.factory.getEa04DAO().update(entrada);
		// ISS: 1000 at 5% gives 50 and 400 at 2% gives 8, so 1400 of services and 58 of ISS, which
		// the ISS file total writes in centavos as 140000 and 5800.
		servico(l101.getEa01(), 1000, 5);
		servico(l102.getEa01(), 400, 2);
		// Note 103 falls on 2 April, outside every March period; several tests check that "103"
		// never shows up.
		lancamento(nota(maria, 103, data(2024, 4, 2)), venda, data(2024, 4, 2), 700, 18, sp);
	}

	static Ab13 cfop(String codigo, String descr) throws Exception {
		Ab13 c = new Ab13();
		c.setAa65(empresa);
		c.setAb13codigo(codigo);
		c.setAb13descr(descr);
		RootDAO.factory.getAb13DAO().save(c);
		return c;
	}

	static Ab80 entidade(String codigo, String nome, Aa601 municipio) throws Exception {
		Aa80 a = new Aa80();
		a.setAa80na(nome);
		a.setAa80nome(nome);
		a.setAa601(municipio);
		// substring(2) drops the first two characters, so C101 gets 12.345.678/0001-01, which the
		// ISS file shows as 12345678000101.
		a.setAa80ni("12.345.678/0001-" + codigo.substring(2));
		RootDAO.factory.getAa80DAO().save(a);
		Ab80 e = new Ab80();
		e.setAa65(empresa);
		e.setAa80(a);
		e.setAb80codigo(codigo);
		RootDAO.factory.getAb80DAO().save(e);
		return e;
	}

	/**
	 * Saves an exit note header of type nf and series "1", then its address record copied from the
	 * entity's registry; the address links to the saved header, so it has to come second.
	 */
	static Ea01 nota(Ab80 ent, int num, Date emissao) throws Exception {
		Ea01 d = new Ea01();
		d.setAa65(empresa);
		d.setEa01oper(1);
		d.setAb15ByEa01tipo(nf);
		d.setAb80ByEa01ent(ent);
		d.setEa01num(num);
		d.setEa01serie("1");
		d.setEa01emissao(0);
		d.setEa01dtemis(emissao);
		RootDAO.factory.getEa01DAO().save(d);
		Ea012 endereco = new Ea012();
		endereco.setEa01(d);
		endereco.setAa601ByEa012municipio(ent.getAa80().getAa601());
		endereco.setEa012ti(0);
		// Reference comparison with the static joao: only João's notes are marked as ICMS
		// contributor.
		endereco.setEa012contribicms(ent == joao ? 1 : 0);
		endereco.setEa012ni(ent.getAa80().getAa80ni());
		endereco.setEa012nome(ent.getAa80().getAa80nome());
		RootDAO.factory.getEa012DAO().save(endereco);
		return d;
	}

	/** o serviço prestado na nota, com o ISS à alíquota dada */
	static void servico(Ea01 doc, double valor, double aliquota) throws Exception {
		Ea05 s = new Ea05();
		s.setEa01(doc);
		s.setEa05serv(new Decimal(valor));
		s.setEa05bciss(new Decimal(valor));
		s.setEa05txiss(new Decimal(aliquota));
		// The ISS is computed from value and rate, e.g. 1000 * 5 / 100 = 50.
		s.setEa05iss(new Decimal(valor * aliquota / 100));
		s.setEa05isento(new Decimal(0));
		s.setEa05remdev(new Decimal(0));
		s.setEa05tipoiss(0);
		RootDAO.factory.getEa05DAO().save(s);
	}

	/**
	 * Saves one fiscal entry for doc, with the ICMS base equal to the accounting value and the tax
	 * equal to contabil * aliquota / 100, e.g. 1000 at 18% gives 180.
	 */
	static Ea04 lancamento(Ea01 doc, Ab13 cfop, Date data, double contabil, double aliquota, Aa60 uf) throws Exception {
		Ea04 l = new Ea04();
		l.setEa01(doc);
		l.setAb13(cfop);
		l.setAa60(uf);
		l.setEa04data(data);
		l.setEa04st(0);
		l.setEa04vlrcontabil(new Decimal(contabil));
		l.setEa04bcicms(new Decimal(contabil));
		l.setEa04txicms(new Decimal(aliquota));
		l.setEa04icms(new Decimal(contabil * aliquota / 100));
		// Sets each named Decimal field through its setEa04 setter by reflection: zero, except
		// item991, which gets 10, the value the SLF4002 report shows; getMethod throws
		// NoSuchMethodException if a name has no matching setter.
		for (String z : new String[] { "isentasicms", "outrasicms", "bcipi", "ipi", "isentasipi", "outrasipi", "bcicmsst", "txicmsst", "icmsst", "vlrgia",
				"vlrdipamb", "item991", "item992", "item993", "item997", "item998", "item999" })
			Ea04.class.getMethod("setEa04" + z, Decimal.class).invoke(l, new Decimal(z.equals("item991") ? 10 : 0));
		// These two lines must come after the loop, which has just zeroed bcipi and ipi; IPI is a
		// tenth of the value, so 1000 gives 100.
		l.setEa04bcipi(new Decimal(contabil));
		l.setEa04ipi(new Decimal(contabil / 10));
		RootDAO.factory.getEa04DAO().save(l);
		return l;
	}

	/**
	 * Gathers the full text of every text element, page by page in element order; the tests read
	 * positions in this list, so they depend on the report layout.
	 */
	static List<String> textos(JasperPrint print) {
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** lançamentos de saída do período por CFOP: as duas notas de março, com os valores pedidos e as despesas */
	@Test
	public void lancamentosPorCfop() throws Exception {
		// The two value fields asked for are ea04vlrcontabil and ea04icms; 180 is the ICMS of note
		// 101 (1000 at 18%).
		List<String> t = textos(ProcessoMultitec.factory.getSLF4001BO().getDadosRelatorio(1, data(2024, 3, 1), data(2024, 3, 31), cfops, nada, "ea04vlrcontabil",
				"ea04icms", null, null, null, null, 0, new HashMap<>()));
		assertTrue(t.containsAll(List.of("101", "C101", "JOAO LTDA", "5101", "102", "C102", "5949", "N")) && !t.contains("103"), t.toString());
		// The lines come out ordered by CFOP, with 5101 before 5949.
		assertTrue(t.indexOf("5101") < t.indexOf("5949"), t.toString());
		assertTrue(t.contains("180.00") || t.contains("180"), t.toString());
		t = textos(ProcessoMultitec.factory.getSLF4002BO().getDadosRelatorio(1, data(2024, 3, 1), data(2024, 3, 31), cfops, nada, new HashMap<>()));
		assertTrue(t.containsAll(List.of("101", "JOAO LTDA", "102", "MARIA SA")) && !t.contains("103"), t.toString());
		// 10 is the item991 value that lancamento gives every entry.
		assertTrue(t.contains("10.00") || t.contains("10"), t.toString());
	}

	/** resumos do período: por CFOP, entidade, alíquota e UF; por CFOP e alíquota; por CFOP e UF */
	@Test
	public void resumos() throws Exception {
		// Runs all four orderings; depending on the grouping, the two notes show apart (1000 and
		// 500) or summed (1500), so either case passes.
		for (int ordem = 0; ordem < 4; ordem++) {
			List<String> t = textos(ProcessoMultitec.factory.getSLF4003BO().getResumo(1, data(2024, 3, 1), data(2024, 3, 31), cfops, nada, ordem, true,
					"ea04vlrcontabil", null, null, null, null, null, new HashMap<>()));
			assertTrue(t.stream().anyMatch(s -> s.startsWith("1000")) && t.stream().anyMatch(s -> s.startsWith("500")) || t.stream().anyMatch(s -> s.startsWith("1500")), ordem + " " + t);
		}
		List<String> t = textos(ProcessoMultitec.factory.getSLF4007BO().getResumo(1, data(2024, 3, 1), data(2024, 3, 31), cfops, new HashMap<>()));
		assertTrue(t.containsAll(List.of("5101", "VENDA DE PRODUCAO", "5949", "OUTRA SAIDA")), t.toString());
		t = textos(ProcessoMultitec.factory.getSLF4008BO().getRelatorio(1, data(2024, 3, 1), data(2024, 3, 31), nada, cfops, "ea04icms", null, null,
				null, null, null, new HashMap<>()));
		assertTrue(t.containsAll(List.of("VENDA DE PRODUCAO", "SP", "OUTRA SAIDA")), t.toString());
	}

	/** listagem das entidades do filtro, com o cadastro */
	@Test
	public void entidades() throws Exception {
		List<String> t = textos(ProcessoMultitec.factory.getSLF5010BO().getDadosRelatorio(ParametrosWhere.createWhere("ab80codigo IN ('C101', 'C102')"), new HashMap<>()));
		assertTrue(t.containsAll(List.of("C101", "JOAO LTDA", "C102", "MARIA SA", "SAO PAULO")), t.toString());
		// João's code must show only once, so the entity is not repeated.
		assertEquals(1, t.stream().filter("C101"::equals).count());
	}

	/** curva das entidades: ordem pelo valor do período, percentual de cada uma e o acumulado, a última fechando 100 */
	@Test
	public void curvaDasEntidades() throws Exception {
		// Ranks C101 and C102 by their March values, 1000 and 500, which make 1500 in all.
		List<String> t = textos(ProcessoMultitec.factory.getSLF4006BO().getDadosRelatorioEntidade(1, 99, ParametrosWhere.createWhere("ab80codigo IN ('C101', 'C102')"),
				data(2024, 3, 1), data(2024, 3, 31), new HashMap<>()));
		int joao = t.indexOf("C101"), maria = t.indexOf("C102");
		assertTrue(joao > 0 && maria > joao, t.toString());
		// Rank 1 sits right before C101, since João has the larger value.
		assertEquals(List.of("1", "C101", "JOAO LTDA"), t.subList(joao - 1, joao + 2));
		// The share is 1000 / 1500 = 66.6667% and 500 / 1500 = 33.3333% to four places, and the
		// accumulated column after Maria closes at 100; the offsets +4 and +5 follow the report's
		// column order.
		assertEquals(new Decimal("66.6667"), new Decimal(t.get(joao + 4)), t.toString());
		assertEquals(new Decimal("33.3333"), new Decimal(t.get(maria + 4)), t.toString());
		assertEquals(new Decimal(100), new Decimal(t.get(maria + 5)), t.toString());
	}

	/** ocorrências de apuração dos lançamentos do período, com o lançamento de cada uma */
	@Test
	public void ocorrencias() throws Exception {
		List<String> t = textos(ProcessoMultitec.factory.getSLF4004BO().getDadosRelatorio(1, data(2024, 3, 1), data(2024, 3, 31), new HashMap<>()));
		assertTrue(t.containsAll(List.of("101", "C101", "5101", "SP009", "ESTORNO DE CREDITO", "33.33")) && !t.contains("102"), t.toString());
	}

	/** listagem dos itens pelo MPS pedido e filtro */
	@Test
	public void itens() throws Exception {
		for (String[] i : new String[][] { { "I501", "PARAFUSO", "1" }, { "I502", "PORCA", "1" }, { "I503", "TORNO", "0" } }) {
			Aa50 base = new Aa50();
			base.setAa50na(i[1]);
			base.setAa50descr(i[1]);
			RootDAO.factory.getAa50DAO().save(base);
			Ab50 item = new Ab50();
			item.setAa65(empresa);
			item.setAa50(base);
			item.setAb50codigo(i[0]);
			item.setAb50mps(Integer.valueOf(i[2]));
			item.setAb50grupo(0);
			RootDAO.factory.getAb50DAO().save(item);
		}
		List<String> t = textos(ProcessoMultitec.factory.getSLF5011BO().getDadosRelatorio(new Integer[] { 1 }, ParametrosWhere.createWhere("ab50codigo LIKE 'I50%'"),
				new HashMap<>()));
		assertTrue(t.containsAll(List.of("I501", "PARAFUSO", "I502", "PORCA")) && !t.contains("TORNO"), t.toString());
	}

	/** arquivo de saídas do mês para a contabilidade: um registro R1 por lançamento, com os valores em centavos */
	@Test
	public void arquivoContimatic(@TempDir Path dir) throws Exception {
		// The file name comes back upper-cased as SAIDAS.txt, with one line for each March exit,
		// 101 and 102; the April note and the entry add no lines.
		ProcessoMultitec.factory.getSLF0901BO().gerarContimatic(dir.toString(), "saidas", "txt", data(2024, 3, 15), false);
		List<String> l = Files.readAllLines(dir.resolve("SAIDAS.txt"));
		assertEquals(2, l.size(), String.join("\n", l));
		// Only the first 77 characters are compared; 1000.00 and its ICMS of 180.00 appear in
		// centavos as 100000 and 18000, and note 102 gives 50000 and 6000.
		assertEquals("R10503050300NF 1  0001010001015101 000000100000000000100000180000000000018000", l.get(0).substring(0, 77));
		assertEquals("R12003200300NF 1  0001020001025949 000000050000000000050000120000000000006000", l.get(1).substring(0, 77));
	}

	/** livro de saídas do período (linha dupla): os lançamentos de março com os seus valores; sem lançamentos, a página de livro sem movimento; o termo com a empresa */
	@Test
	public void livroDeSaidas() throws Exception {
		SLF5002BO bo = ProcessoMultitec.factory.getSLF5002BO();
		List<String> t = textos(bo.getDadosLivro(data(2024, 3, 1), data(2024, 3, 31), true, false, new HashMap<>()));
		assertTrue(t.containsAll(List.of("101", "5101", "102", "5949", "NF")) && !t.contains("103"), t.toString());
		assertTrue(t.contains("SLF5002R2"), t.toString());
		// A March 2023 period has no entries, so the book prints its no-movement page, marked
		// SLF5002R4.
		assertTrue(textos(bo.getDadosLivro(data(2023, 3, 1), data(2023, 3, 31), true, false, new HashMap<>())).contains("SLF5002R4"));
		assertTrue(textos(bo.getTermoAberturaOrFechamento(new HashMap<>())).contains("EMPRESA TESTE LTDA"));
	}

	/** PER/DCOMP do período: um registro R12 por CFOP de saída com IPI, com a base e o imposto em centavos */
	@Test
	public void perdcomp(@TempDir Path dir) throws Exception {
		// Only 5101 and 5949 produce lines, because the entry's IPI was zeroed and note 103 is in
		// April.
		ProcessoMultitec.factory.getSGT7001BO().gerarPERDCOMP(dir.toString(), "perdcomp", data(2024, 3, 1), data(2024, 3, 31), null, 0);
		List<String> l = Files.readAllLines(dir.resolve("PERDCOMP.txt"));
		assertEquals(2, l.size(), String.join("\n", l));
		// The company CNPJ without punctuation, then the year 2024 and the month 03 of the period.
		String cabeca = "R12" + "12345678000190" + " ".repeat(14) + "12345678000190" + "2024" + "03" + "0";
		// Base 1000 and IPI 100 in centavos, 14 digits each: 100000 and 10000; note 102 gives
		// 50000 and 5000.
		assertEquals(cabeca + "5101" + "00000000100000" + "00000000010000" + "0".repeat(28), l.get(0));
		assertEquals(cabeca + "5949" + "00000000050000" + "00000000005000" + "0".repeat(28), l.get(1));
	}

	/** apuração do IPI do mês: o débito pelas saídas do mês, sem créditos; o livro de apuração do mês sai numa página */
	@Test
	public void apuracaoDoIpi() throws Exception {
		// With 1 as the first argument, the debit checked is the IPI of the March exits, 100 + 50
		// = 150; the entry's zeroed IPI leaves no credit.
		Ee01 apuracao = ProcessoMultitec.factory.getSLF0101BO().apurarICMS(1, data(2024, 3, 15), 0, null, null);
		assertEquals(0, apuracao.getEe01debimp().compareTo(new Decimal(150)), apuracao.getEe01debimp().toString());
		assertEquals(0, apuracao.getEe01credimp().compareTo(new Decimal(0)));
		assertEquals(3, apuracao.getEe01mes());
		JasperPrint livro = ProcessoMultitec.factory.getSLF5004BO().getDadosLivro(3, 2024, 0, new HashMap<>());
		assertEquals(1, livro.getPages().size());
		assertTrue(textos(livro).contains("SLF5004R2"));
		assertTrue(textos(ProcessoMultitec.factory.getSLF5004BO().getTermoAberturaOrFechamento(new HashMap<>())).contains("EMPRESA TESTE LTDA"));
	}

	/** ISS do mês: o arquivo dos serviços prestados, um registro por nota e o total; o livro modelo 51 com as notas do mês */
	@Test
	public void iss(@TempDir Path dir) throws Exception {
		ProcessoMultitec.factory.getSGT8001BO().gerarArquivoISS(dir.toString(), "iss", data(2024, 3, 10), true, data(2024, 4, 10), true);
		List<String> l = Files.readAllLines(dir.resolve("ISS.txt"));
		assertEquals(4, l.size(), String.join("\n", l));
		assertTrue(l.get(0).startsWith("0P112345678000190032024"), l.get(0));
		assertTrue(l.get(1).startsWith("1112345678000101JOAO LTDA"), l.get(1));
		assertTrue(l.get(3).contains("140000") && l.get(3).contains("5800"), l.get(3));
		List<String> t = textos(ProcessoMultitec.factory.getSLF5020BO().getDadosLivro51(3, 2024, new HashMap<>()));
		assertTrue(t.containsAll(List.of("101", "102")) && !t.contains("103"), t.toString());
	}

	/** saídas do período por UF e CFOP: a UF do destinatário com cada CFOP e o ICMS */
	@Test
	public void saidasPorUf() throws Exception {
		List<String> t = textos(ProcessoMultitec.factory.getSLF5012BO().getRelatorio(1, data(2024, 3, 1), data(2024, 3, 31), cfops, nada, true, new HashMap<>()));
		int venda = t.indexOf("5101"), remessa = t.indexOf("5949");
		assertTrue(venda > 0 && remessa > venda, t.toString());
		// SP sits three places before the CFOP and SAO PAULO two; the ICMS sits six places after
		// it, 180 for 5101 and 60 for 5949 (500 at 12%).
		assertEquals(List.of("SP", "SAO PAULO"), t.subList(venda - 3, venda - 1), t.toString());
		assertEquals(0, new Decimal(t.get(venda + 6)).compareTo(new Decimal(180)), t.toString());
		assertEquals(0, new Decimal(t.get(remessa + 6)).compareTo(new Decimal(60)), t.toString());
	}

	/** livro de entradas (P1) do período: as entradas de março com os seus valores; o termo com a empresa */
	@Test
	public void livroDeEntradas() throws Exception {
		SLF5001BO bo = ProcessoMultitec.factory.getSLF5001BO();
		List<String> t = textos(bo.getDadosLivro(data(2024, 3, 1), data(2024, 3, 31), true, new HashMap<>()));
		// 101 must be absent, since the exit notes do not reach the entry book.
		assertTrue(t.contains("SLF5001R2") && t.contains("201") && t.contains("1102") && !t.contains("101"), t.toString());
		assertTrue(textos(bo.getTermoAberturaOrFechamento(new HashMap<>())).contains("EMPRESA TESTE LTDA"));
	}

	/** apuração do ICMS do mês (débitos das saídas 240, créditos das entradas 36) e o livro de apuração do ICMS do mês */
	@Test
	public void apuracaoDoIcms() throws Exception {
		// With 0 as the first argument, the debit is the March exits' ICMS, 180 + 60 = 240, and
		// the credit is the entry's 300 at 12%, which is 36.
		Ee01 apuracao = ProcessoMultitec.factory.getSLF0101BO().apurarICMS(0, data(2024, 3, 15), 0, null, null);
		assertEquals(0, apuracao.getEe01debimp().compareTo(new Decimal(240)), apuracao.getEe01debimp().toString());
		assertEquals(0, apuracao.getEe01credimp().compareTo(new Decimal(36)), apuracao.getEe01credimp().toString());
		JasperPrint livro = ProcessoMultitec.factory.getSLF5003BO().getDadosLivro(3, 2024, 0, new ParametrosWhere(), new HashMap<>());
		assertTrue(textos(livro).contains("SLF5003R2"), textos(livro).toString());
		assertTrue(textos(ProcessoMultitec.factory.getSLF5003BO().getTermoAberturaOrFechamento(new HashMap<>())).contains("EMPRESA TESTE LTDA"));
	}
}
