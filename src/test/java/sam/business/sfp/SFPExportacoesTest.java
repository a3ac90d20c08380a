/*
 * Tests the payroll export processes against one shared fixture built once in banco(). In that
 * fixture the active company gets identity data and a municipality. Two workers each get one March
 * calculation with a salary item and an INSS item, and both events are linked to one CAE, so the
 * net per worker is 1500 - 120 = 1380.00 and 2000 - 160 = 1840.00. Each test calls one business
 * object through ProcessoMultitec.factory and checks saved rows, a written text file or an XML
 * against those figures. The company fields changed in the fixture are saved first and restored
 * after all tests; homolognet changes further shared objects that are not restored.
 */
package sam.business.sfp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab19;
import cadastro.Ab92;
import cadastro.Ab93;
import cadastro.Ab931;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sgt.Ed09;
import sam.vo.sgt.Ed091;

/** Valores da folha levados a outros módulos e arquivos: as retenções de IR do SGT (SFP9006), o MANAD (SFP9005), a SEFIP (SFP9002) e a Homolognet (SFP9013). */
public class SFPExportacoesTest {

	/**
	 * JUnit injects a new temporary directory into this instance field for each test method. Each
	 * export test writes its file there and reads it back by name.
	 */
	@TempDir
	File dir;

	/**
	 * Snapshot of the five company fields named in banco(), taken before they are overwritten and
	 * handed back by devolverEmpresa.
	 */
	static Map<String, Object> empresaAntes;
	static Aa65 empresa;
	/**
	 * Both workers' calculations feed every export; the fixture loop gives the second worker the
	 * larger amounts.
	 */
	static Ab83 ana, bia;
	static Ab19 cr, rendimento;
	/**
	 * salario (tipo 0) and inss (tipo 1) are linked to the CAE; gerado is not, and is only handed
	 * to the SGT export.
	 */
	static Ab93 salario, inss, gerado;
	static Ab92 cae;
	/**
	 * Suffix taken from SistemaTeste.unico() modulo 100000. It forms the worker codes (lote + "1",
	 * lote + "2") and the CAE code, and through substring(3) the event codes: for lote "X12345"
	 * the events become "S345", "I345" and "G345".
	 */
	static String lote = "X" + SistemaTeste.unico() % 100000;

	@AfterAll
	static void devolverEmpresa() throws Exception {
		// Runs once after every test in the class and restores the snapshot, so the active company
		// leaves with its earlier values.
		EmpresaAtivaTeste.devolver(empresaAntes);
	}

	static Date data(int ano, int mes, int dia) {
		// GregorianCalendar months are zero-based, hence mes - 1; data(2024, 3, 31) is 31 March
		// 2024 at local midnight.
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	/**
	 * Saves an Ab19 table entry under a group number; the tests use groups 24, 25, 10 and 11 to
	 * keep the entries apart.
	 */
	static Ab19 tabela(int grupo, String codigo, String descr) throws Exception {
		Ab19 t = new Ab19();
		// The owner is the centralizing company for this entity's own centralizer name, not the
		// active company.
		t.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(t.getNomeEmpCentralizadora()));
		t.setAb19grupo(grupo);
		t.setAb19codigo(codigo);
		t.setAb19descr(descr);
		RootDAO.factory.getAb19DAO().save(t);
		return t;
	}

	static Ab93 evento(String codigo, String nome, int tipo) throws Exception {
		Ab93 e = new Ab93();
		e.setAa65(empresa);
		e.setAb93codigo(codigo);
		e.setAb93nome(nome);
		e.setAb93tipo(tipo);
		RootDAO.factory.getAb93DAO().save(e);
		return e;
	}

	/**
	 * Links an event to a CAE; the expected nets (1500 with cv 0 minus 120 with cv 1 gives 1380)
	 * show cv 0 adds and cv 1 subtracts.
	 */
	static void noCae(Ab92 cae, Ab93 evento, int cv) throws Exception {
		Ab931 c = new Ab931();
		c.setAb93(evento);
		c.setAb92(cae);
		c.setAb931cv(cv);
		RootDAO.factory.getAb931DAO().save(c);
	}

	/**
	 * One payroll item on a calculation, copying the calculation's Ab20; ref and valor become
	 * Decimals, e.g. ref 30 and valor 1500 for the first salary.
	 */
	static void valor(Fb01 calculo, Ab93 evento, double ref, double valor) throws Exception {
		Fb011 v = new Fb011();
		v.setFb01(calculo);
		v.setAb93(evento);
		v.setAb20(calculo.getAb20());
		v.setFb011ref(new Decimal(ref));
		v.setFb011valor(new Decimal(valor));
		RootDAO.factory.getFb011DAO().save(v);
	}

	static Ab83 trabalhador(String codigo, String nome, String cpf, String nit) throws Exception {
		// The base worker comes from SFPBOTest.trabalhador() and is updated, not saved, after
		// these fields are overridden.
		Ab83 t = SFPBOTest.trabalhador();
		t.setAb83codigo(codigo);
		t.setAb83nome(nome);
		t.setAb83cpf(cpf);
		t.setAb83nit(nit);
		t.setAb83tipo(0);
		t.setAb83nasc(data(1990, 1, 2));
		// The CR entry set here is part of the key under which the SGT export files each
		// retention.
		t.setAb19ByAb83cr(cr);
		t.setAb83dtadmis(data(2024, 3, 1));
		t.setAb83saltipo(1);
		t.setAb83salvlr(new Decimal(1500));
		t.setAb83hs(44);
		RootDAO.factory.getAb83DAO().update(t);
		return t;
	}

	@BeforeAll
	static void banco() throws Exception {
		// Order matters: the system is installed first, the company is snapshotted before any
		// setter runs, and cr must exist before the workers reference it.
		SistemaTeste.instalar();
		empresaAntes = EmpresaAtivaTeste.guardar("Aa65ti", "Aa65ni", "Aa65rs", "Aa65sfpti1", "Aa601ByAa65municipio");
		empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ti(0);
		// The CNPJ is stored masked; MANAD, SEFIP and the XML all expect it as the plain digits
		// 12345678000190.
		empresa.setAa65ni("12.345.678/0001-90");
		empresa.setAa65rs("EMPRESA FOLHA LTDA");
		empresa.setAa65sfpti1(1);
		Aa60 uf = new Aa60();
		uf.setAa60uf("PR");
		RootDAO.factory.getAa60DAO().save(uf);
		Aa601 municipio = new Aa601();
		municipio.setAa60(uf);
		municipio.setAa601nome("LONDRINA");
		municipio.setAa601codibge("4113700");
		// The municipality with its IBGE code is saved before it is attached to the company, so
		// the company update references a persisted row.
		RootDAO.factory.getAa601DAO().save(municipio);
		empresa.setAa601ByAa65municipio(municipio);
		RootDAO.factory.getAa65DAO().update(empresa);
		cr = tabela(24, "0561", "RENDIMENTO DO TRABALHO ASSALARIADO");
		rendimento = tabela(25, "RT", "RENDIMENTO TRIBUTAVEL");
		ana = trabalhador(lote + "1", "ANA SILVA", "529.982.247-25", "123.45678.90-1");
		bia = trabalhador(lote + "2", "BIA SOUZA", "111.444.777-35", "987.65432.10-0");
		cae = new Ab92();
		cae.setAa65(empresa);
		cae.setAb92codigo(lote);
		RootDAO.factory.getAb92DAO().save(cae);
		salario = evento("S" + lote.substring(3), "SALARIO", 0);
		inss = evento("I" + lote.substring(3), "INSS", 1);
		gerado = evento("G" + lote.substring(3), "BASE DIRF", 0);
		noCae(cae, salario, 0);
		noCae(cae, inss, 1);
		// i picks the amounts: the first pass writes salary 1500 and INSS 120, the second 2000 and
		// 160; i++ sits in the last call so both calls of one pass see the same i.
		int i = 0;
		for (Ab83 t : new Ab83[] { ana, bia }) {
			Fb01 calculo = new Fb01();
			calculo.setAa65(empresa);
			calculo.setAb83(t);
			calculo.setAb20(t.getAb20());
			calculo.setAb98(t.getAb98());
			calculo.setAb96(t.getAb96ByAb83sindsindical());
			calculo.setFb01tipo(0);
			// Calculated in March and paid on 5 April: MANAD and SEFIP select by the March
			// competence, the SGT export by an April payment range.
			calculo.setFb01dtcalc(data(2024, 3, 31));
			calculo.setFb01dtpgto(data(2024, 4, 5));
			calculo.setFb01salvlr(new Decimal(1500));
			calculo.setFb01saltipo(1);
			calculo.setFb01hs(44);
			calculo.setFb01sit(0); // situação do trabalhador que o cálculo grava: trabalhando
			calculo.setFb01nit(t.getAb83nit());
			calculo.setFb01codigo(t.getAb83codigo());
			calculo.setFb01nome(t.getAb83nome());
			calculo.setFb01nasc(t.getAb83nasc());
			calculo.setFb01dtadmis(t.getAb83dtadmis());
			RootDAO.factory.getFb01DAO().save(calculo);
			valor(calculo, salario, 30, 1500 + 500 * i);
			valor(calculo, inss, 0, 120 + 40 * i++);
		}
	}

	/** exportação ao SGT: por trabalhador e data de pagamento, o CAE somado (vencimentos menos descontos) numa retenção com o centro de resultado do trabalhador */
	@Test
	public void exportarValoresAoSGT() throws Exception {
		// One row with the columns cae, idCR, is13 and idValorIR: this CAE, a null idCR, is13
		// false and the rendimento entry under which the value is posted.
		MultiMap dados = new MultiMap("cae, idCR, is13, idValorIR");
		dados.addRow(lote, null, Boolean.FALSE, rendimento.getAb19id());
		// o filtro das empresas da tela, em texto
		ParametrosWhere daEmpresa = ParametrosWhere.createWhere("aa65codigo = :emp", "emp", empresa.getAa65codigo());
		// Covers calculations paid from 1 to 30 April of the company matched by the filter;
		// salario and gerado are the events handed to the export.
		ProcessoMultitec.factory.getSFP9006BO().exportarValoresAoSGT(daEmpresa, data(2024, 4, 1), data(2024, 4, 30), salario, gerado, dados);
		// The retentions belong to the centralizing company for "Ed", so lookups use its id, not
		// the active company's.
		Long central = VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora("Ed").getAa65id();
		Ed09 a = RootDAO.factory.getEd09DAO().findByUniqueKeyEmpresa(central, ana.getAb83id(), cr.getAb19id(), data(2024, 4, 5), 0);
		Ed09 b = RootDAO.factory.getEd09DAO().findByUniqueKeyEmpresa(central, bia.getAb83id(), cr.getAb19id(), data(2024, 4, 5), 0);
		Ed091 va = RootDAO.factory.getEd091DAO().findByUniqueKey(a.getEd09id(), rendimento.getAb19id());
		Ed091 vb = RootDAO.factory.getEd091DAO().findByUniqueKey(b.getEd09id(), rendimento.getAb19id());
		// 1380.00 and 1840.00 are each worker's CAE net, and the origin field names the exporting
		// process.
		assertEquals("1380.00 1840.00 SFP9006", va.getEd091valor().setScale(2).toPlainString() + " " + vb.getEd091valor().setScale(2).toPlainString() + " " + a.getEd09origem());
		// os itens do evento gerado, temporários, não ficam na folha
		assertEquals(false, RootDAO.factory.getFb011DAO().existeValorParaEvento(gerado.getAb93id()));
	}

	/** MANAD da folha (SFP9005): bloco K com os trabalhadores, os eventos, os totais do CAE e os itens de cada pagamento */
	@Test
	public void manad() throws Exception {
		// Covers 1 to 31 March; the three lote arguments equal the CAE code and the worker-code
		// prefix. Every null and the zero Decimal leave the remaining options off.
		ProcessoMultitec.factory.getSFP9005BO().gerarManad(dir.getPath(), "manad", data(2024, 3, 1), data(2024, 3, 31), "60", "0", false, lote, lote, lote, null, null,
				null, null, null, null, null, null, new Decimal(0));
		// The file is read as MANAD.txt although the name argument is lowercase.
		List<String> l = Files.readAllLines(new File(dir, "MANAD.txt").toPath());
		// The company digits plus the field separator, which follow the record type at the start
		// of each K record checked.
		String ni = "12345678000190|";
		// trabalhadores, eventos e, por trabalhador, o líquido do CAE e cada item da folha de março
		assertEquals(List.of("K050|" + ni + "01032024|" + lote + "1|52998224725|12345678901||ANA SILVA|02011990|01032024|||||",
				"K050|" + ni + "01032024|" + lote + "2|11144477735|98765432100||BIA SOUZA|02011990|01032024|||||"), l.subList(8, 10));
		String s = "S" + lote.substring(3), i = "I" + lote.substring(3);
		// K250 carries each worker's net twice; each K300 carries one item, with the INSS code
		// marked D and the salary code marked P.
		assertEquals(List.of("K250|" + ni + "1|91|" + lote + "1|032024|05042024||||||1380.00|1380.00", "K250|" + ni + "1|91|" + lote + "2|032024|05042024||||||1840.00|1840.00",
				"K300|" + ni + "1|91|" + lote + "1|032024|" + i + "|120.00|D|1|8", "K300|" + ni + "1|91|" + lote + "1|032024|" + s + "|1500.00|P|1|8",
				"K300|" + ni + "1|91|" + lote + "2|032024|" + i + "|160.00|D|1|8", "K300|" + ni + "1|91|" + lote + "2|032024|" + s + "|2000.00|P|1|8", "K990|13"),
				l.subList(13, 20));
		// The fixed subList positions and these closing values hold only for exactly this fixture;
		// adding a worker or item shifts them.
		assertEquals(List.of("9990|24", "9999|44"), l.subList(l.size() - 2, l.size()));
	}

	/** SEFIP (SFP9002): cabeçalho com a competência e o código de recolhimento, o registro 10 da empresa e um 30 por trabalhador da folha */
	@Test
	public void sefip() throws Exception {
		// Competence is March 2024, and "115" is the collection code that the header check finds
		// after 202403. The trailing lote arguments match the CAE code.
		ProcessoMultitec.factory.getSFP9002BO().gerarSEFIP(dir.getPath(), "sefip", data(2024, 3, 1), false, 1, "12.345.678/0001-90", "EMPRESA FOLHA LTDA", "CENTRO",
				"RUA A", "LONDRINA", "86000-000", "JOSE", "PR", "43 3333-4444", "rh@empresa.com", "115", 0, 1, null, 0, null, new Decimal(0),
				ParametrosWhere.createWhere("aa65codigo = :emp", "emp", empresa.getAa65codigo()), java.util.Set.of(0), java.util.Set.of(0, 1), false, "0", new Decimal(0), "0000", new Decimal(0), new Decimal(0),
				"0000", "0000", new Decimal(0), lote, lote, lote, lote, lote, lote, lote, lote, lote, lote, lote, lote);
		List<String> l = Files.readAllLines(new File(dir, "SEFIP.re").toPath());
		// Five lines are expected: header, the company record, one record per worker at indexes 2
		// and 3, and the trailer at index 4; the whole file is shown on failure.
		assertEquals(5, l.size(), String.join("\n", l));
		// The header holds the contact field padded by 46 spaces and then the competence 202403
		// followed by the code 115.
		assertTrue(l.get(0).contains("rh@empresa.com" + " ".repeat(46) + "202403115 1"), l.get(0));
		// um registro 30 por trabalhador: NIT, nome e a remuneração (o líquido do CAE) em centavos
		for (int i = 0; i < 2; i++) {
			String r = l.get(2 + i);
			// Record 30 starts with its type, a digit and the company's 14 digits.
			assertEquals("30112345678000190", r.substring(0, 17));
			assertEquals(i == 0 ? "12345678901" : "98765432100", r.substring(32, 43));
			// Fixed columns: the NIT digits at 32 to 43 and the name, space-padded, at 53 to 123.
			assertEquals(i == 0 ? "ANA SILVA" : "BIA SOUZA", r.substring(53, 123).trim());
			// Amounts are in cents, 1380.00 becoming 138000 zero-padded and written twice; the
			// slice is located at the first run of nine zeros, so an earlier such run in the
			// record would shift it.
			assertEquals(i == 0 ? "000000000138000000000000138000" : "000000000184000000000000184000", r.substring(r.indexOf("000000000"), r.indexOf("000000000") + 30));
			assertEquals(360, r.length());
		}
		// The trailer is type 90 followed by 51 nines.
		assertTrue(l.get(4).startsWith("90" + "9".repeat(51)));
	}

	/** Homolognet (SFP9013): o XML da rescisão de um trabalhador, com a empresa, o sindicato, o empregado e o contrato */
	@Test
	public void homolognet() throws Exception {
		cadastro.Ab94 rescisao = new cadastro.Ab94();
		rescisao.setAa65(empresa);
		rescisao.setAb94codigo("01");
		rescisao.setAb94nome("SEM JUSTA CAUSA");
		// Ab94afast "2" is what the XML carries as TPCausaAfastamento.
		rescisao.setAb94afast("2");
		RootDAO.factory.getAb94DAO().save(rescisao);
		// os dados da empresa, do sindicato e do trabalhador que o termo de rescisão pede
		sam.vo.cadastro.Aa62 cep = new sam.vo.cadastro.Aa62();
		// The CEP is saved masked and appears as 86000000 in the XML.
		cep.setAa62cep("86000-000");
		cep.setAa601(empresa.getAa601ByAa65municipio());
		RootDAO.factory.getAa62DAO().save(cep);
		empresa.setAa65cnae("62.01-5/01");
		empresa.setAa62ByAa65cep(cep);
		empresa.setAa65endereco("AV BRASIL");
		empresa.setAa65numero("1000");
		empresa.setAa65bairro("CENTRO");
		RootDAO.factory.getAa65DAO().update(empresa);
		// Union, role and first worker are the shared fixture objects; they are changed and saved
		// here and not restored after the class.
		cadastro.Ab96 sindicato = ana.getAb96ByAb83sindsindical();
		sindicato.setAb96cnpj("11.222.333/0001-81");
		sindicato.setAb96codent("123456");
		new sam.dao.cgs.Ab96DAO().update(sindicato);
		cadastro.Ab98 cargo = ana.getAb98();
		// The group 10 entry "2124-05" shows up as NRCbo 212405.
		cargo.setAb19(tabela(10, "2124-05", "ANALISTA"));
		RootDAO.factory.getAb98DAO().update(cargo);
		sam.vo.cadastro.Aa44 categoria = new sam.vo.cadastro.Aa44();
		categoria.setAa44codigo("01");
		categoria.setAa44descr("EMPREGADO");
		RootDAO.factory.getAa44DAO().save(categoria);
		ana.setAa62ByAb83cep(cep);
		ana.setAb83endereco("RUA DAS FLORES");
		ana.setAb83numero("100");
		ana.setAb83bairro("JARDIM");
		ana.setAa601ByAb83municipio(empresa.getAa601ByAa65municipio());
		ana.setAb83ctpsnum("12345");
		ana.setAb83ctpsserie("001");
		ana.setAb83ctpsee("PR");
		ana.setAb19ByAb83tpcontrato(tabela(11, "1", "PRAZO INDETERMINADO"));
		ana.setAa44(categoria);
		ana.setAb83natativ(1);
		RootDAO.factory.getAb83DAO().update(ana);
		Decimal z = new Decimal(0);
		// The three dates become the notice (1 March), leaving (31 March) and settlement (5 April)
		// dates in the XML; the CAE is passed twice.
		ProcessoMultitec.factory.getSFP9013BO().gerarHomolognet(dir.getPath(), "homolog", ana, ana.getAb96ByAb83sindsindical(), rescisao, cae, cae, true, true, 1, 1, 12, 12,
				1, 1, 12, 12, 1, 12, 12, 30, false, false, data(2024, 3, 1), data(2024, 3, 31), data(2024, 4, 5), z, z, z, false, 0, z, 0, z, z, z, z, z, z, z, z, z, z, z, z);
		// This file keeps the lowercase name given, unlike MANAD.txt and SEFIP.re.
		String xml = Files.readString(new File(dir, "homolog.xml").toPath());
		// Each fragment is checked with contains, which fixes tag order inside a fragment but not
		// the order between fragments.
		for (String esperado : List.of("<NRCnpjCei>12345678000190</NRCnpjCei><NORazaoSocial>EMPRESA FOLHA LTDA</NORazaoSocial><NRCnpjEspCees>11222333000181</NRCnpjEspCees>",
				"<Cnae>6201501</Cnae><Endereco><NRCep>86000000</NRCep><EDLogradouro>AV BRASIL</EDLogradouro>",
				"<Empregado><NRPisPasep>12345678901</NRPisPasep><NRCpf>52998224725</NRCpf><NOEmpregado>ANA SILVA</NOEmpregado><DTNascimento>19900102</DTNascimento>",
				"<NRCtps>12345</NRCtps><NRSerieCTPS>001</NRSerieCTPS><SGUfCtps>PR</SGUfCtps><Contratos><Contrato><NRCbo>212405</NRCbo>",
				"<DTAdmissao>20240301</DTAdmissao><NRTrabalhoSemanal>44</NRTrabalhoSemanal><DTAvisoPrevio>20240301</DTAvisoPrevio><DTAfastamento>20240331</DTAfastamento><TPCausaAfastamento>2</TPCausaAfastamento>",
				"<TPCategoriaTrabalhador>01</TPCategoriaTrabalhador>", "<DTQuitacaoRescisao>20240405</DTQuitacaoRescisao>"))
			assertTrue(xml.contains(esperado), esperado + "\n" + xml);
	}
}
