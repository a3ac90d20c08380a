/*
 * Tests the business objects that save, delete and report payroll calculations, all against one
 * test database set up in banco. The calculo helper builds an unsaved Fb01 holding a single value
 * line under the shared C13 event; tests either save it through a DAO or hand it to a business
 * object. horas and dependente save hour-bank entries and dependents directly. Most tests create
 * their own workers with distinct codes, because data from other tests stays in the shared
 * database and the report filters select by those codes. Reports are read as text lists through
 * SFPArquivosTest.textos and checked by content and relative position.
 */
package sam.business.sfp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab83;
import cadastro.Ab94;
import cadastro.Ab831;
import cadastro.Ab93;
import sam.business.kernel.FormulaBO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.sca.Fc20;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.Fb03;
import sam.vo.sfp.Fb20;
import sam.vo.sfp.Fb31;
import sam.vo.sfp.Fb311;
import sam.vo.sfp.Fb42;

/** Os cálculos gravados da folha: 13º salário e arquivos de valores, com o banco de horas que eles pagam. */
public class SFPCalculosTest {

	static Aa65 empresa;
	static Ab83 ana, bia;
	static Ab93 salario;

	static Date data(int ano, int mes, int dia) {
		// GregorianCalendar months are zero-based, hence mes - 1.
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	@BeforeAll
	static void banco() throws Exception {
		// Must come first, because the active company, the workers and the event below depend on
		// the installed system.
		SistemaTeste.instalar();
		empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		ana = SFPBOTest.trabalhador();
		bia = SFPBOTest.trabalhador();
		// This is the single event shared by every calculation that calculo builds.
		salario = SFPArquivosTest.evento("C13", "13 SALARIO", 0);
	}

	static Fb01 calculo(Ab83 t, int tipo, Date data, double valor) {
		// The calculation and payment dates are the same date, and the one value line uses the
		// worker's cost center with reference 0; nothing is saved here.
		Fb01 c = new Fb01();
		c.setAa65(empresa);
		c.setAb83(t);
		c.setAb20(t.getAb20());
		c.setFb01tipo(tipo);
		c.setFb01dtcalc(data);
		c.setFb01dtpgto(data);
		Fb011 v = new Fb011();
		v.setAb93(salario);
		v.setAb20(t.getAb20());
		v.setFb011ref(new Decimal(0));
		v.setFb011valor(new Decimal(valor));
		// The value line hangs on the calculation through addToFb011s, and the tests read it back
		// through getFb011s.
		c.addToFb011s(v);
		return c;
	}

	/** 13º salário: o cálculo dos dois é gravado com os valores; a exclusão dos valores e a do cálculo apagam cada um o seu */
	@Test
	public void decimoTerceiro() throws Exception {
		// Both 13th salary calculations are type 2: 1500 for ana and 2100 for bia.
		Fb01 daAna = calculo(ana, 2, data(2024, 12, 20), 1500), daBia = calculo(bia, 2, data(2024, 12, 20), 2100);
		ProcessoMultitec.factory.getSFP3001BO().gravarCalculo13Salario(Set.of(daAna, daBia));
		// The read-back uses the id that the save assigned on the object passed in.
		Fb01 gravado = RootDAO.factory.getFb01DAO().get(daBia.getFb01id());
		assertEquals(1, gravado.getFb011s().size());
		assertEquals(0, gravado.getFb011s().iterator().next().getFb011valor().compareTo(new Decimal(2100)));
		// Deleting the values of ana's calculation leaves no calculation behind either.
		ProcessoMultitec.factory.getSFP3001BO().excluirValores13Salario(RootDAO.factory.getFb01DAO().get(daAna.getFb01id()));
		assertNull(RootDAO.factory.getFb01DAO().get(daAna.getFb01id()));
		ProcessoMultitec.factory.getSFP3002BO().excluir13Salario(gravado);
		assertNull(RootDAO.factory.getFb01DAO().get(daBia.getFb01id()));
		// The value line of bia's calculation went with it; its id comes from the copy loaded
		// before the deletion.
		assertNull(RootDAO.factory.getFb011DAO().get(gravado.getFb011s().iterator().next().getFb011id()));
	}

	static Fc20 horas(Ab83 t, Date data) throws Exception {
		// Saves 120 in hp with no payment date; the value-file and rescission tests check whether
		// one gets set.
		Fc20 h = new Fc20();
		h.setAa65(empresa);
		h.setAb83(t);
		h.setFc20data(data);
		h.setFc20hp(120);
		RootDAO.factory.getFc20DAO().save(h);
		return h;
	}

	/** arquivo de valores: gravado, paga o banco de horas do período com a data do cálculo; excluído, o banco volta a ficar sem pagamento */
	@Test
	public void arquivoDeValores() throws Exception {
		// Two entries fall in March 2024, one for ana and one for bia; ana's April entry lies
		// outside the period paid below.
		Fc20 marco = horas(ana, data(2024, 3, 10)), abril = horas(ana, data(2024, 4, 10)), daBia = horas(bia, data(2024, 3, 12));
		Fb01 valores = calculo(ana, 9, data(2024, 3, 31), 80), outros = calculo(bia, 9, data(2024, 3, 31), 40);
		// Saved for the period 1 to 31 March, ana's March entry gets the calculation date, 31
		// March, as its payment date, while her April entry stays unpaid.
		ProcessoMultitec.factory.getSFP4002BO().gravarArquivoDeValor(valores, true, data(2024, 3, 1), data(2024, 3, 31));
		ProcessoMultitec.factory.getSFP4002BO().gravarArquivoDeValor(outros, true, data(2024, 3, 1), data(2024, 3, 31));
		assertEquals(data(2024, 3, 31), RootDAO.factory.getFc20DAO().get(marco.getFc20id()).getFc20dtpagto());
		assertNull(RootDAO.factory.getFc20DAO().get(abril.getFc20id()).getFc20dtpagto());
		// excluirValores takes one calculation and excluirArquivosValores takes a list; both
		// remove the calculation and clear the payment date of its hour-bank entries.
		ProcessoMultitec.factory.getSFP4002BO().excluirValores(RootDAO.factory.getFb01DAO().get(valores.getFb01id()));
		assertNull(RootDAO.factory.getFb01DAO().get(valores.getFb01id()));
		assertNull(RootDAO.factory.getFc20DAO().get(marco.getFc20id()).getFc20dtpagto());
		ProcessoMultitec.factory.getSFP4003BO().excluirArquivosValores(List.of(RootDAO.factory.getFb01DAO().get(outros.getFb01id())));
		assertNull(RootDAO.factory.getFb01DAO().get(outros.getFb01id()));
		assertNull(RootDAO.factory.getFc20DAO().get(daBia.getFc20id()).getFc20dtpagto());
	}

	/** provisão do mês excluída com as suas linhas; sem provisão no mês, a mensagem */
	@Test
	public void provisoes() throws Exception {
		Fb31 provisao = new Fb31();
		// A provision for November 2023 with one line per worker.
		provisao.setAa65(empresa);
		provisao.setFb31ano(2023);
		provisao.setFb31mes(11);
		RootDAO.factory.getFb31DAO().save(provisao);
		for (Ab83 t : new Ab83[] { ana, bia }) {
			Fb311 linha = new Fb311();
			linha.setFb31(provisao);
			linha.setAb83(t);
			linha.setAb20(t.getAb20());
			RootDAO.factory.getFb311DAO().save(linha);
		}
		// A date of 15 November is enough, since the provision is found by its month and year.
		ProcessoMultitec.factory.getSFP4511BO().excluirProvisoes(data(2023, 11, 15));
		assertNull(RootDAO.factory.getFb31DAO().findProvisaoByMesAno(11, 2023));
		// The provision is already gone, so a second deletion for the same month must fail with
		// this message.
		assertEquals("Não existe cálculo de provisão na data selecionada.",
				assertThrows(ValidacaoCadastroException.class, () -> ProcessoMultitec.factory.getSFP4511BO().excluirProvisoes(data(2023, 11, 15))).getMessage());
	}

	/** apuração da SEFIP por centro de custo gravada; sem nenhuma, a mensagem */
	@Test
	public void sefip() throws Exception {
		// Two records for March 2024 with the same value, 11, differing only in cost center.
		Fb42 a = new Fb42(), b = new Fb42();
		for (Fb42 f : new Fb42[] { a, b }) {
			f.setAa65(empresa);
			f.setFb42ano(2024);
			f.setFb42mes(3);
			f.setFb42ret(new Decimal(11));
		}
		a.setAb20(ana.getAb20());
		b.setAb20(bia.getAb20());
		ProcessoMultitec.factory.getFb42BO().gravarSefip20(Set.of(a, b));
		assertEquals(0, RootDAO.factory.getFb42DAO().get(b.getFb42id()).getFb42ret().compareTo(new Decimal(11)));
		// An empty set is refused.
		assertThrows(ValidacaoCadastroException.class, () -> ProcessoMultitec.factory.getFb42BO().gravarSefip20(Set.of()));
	}

	/** encerramento do cálculo: a data no parâmetro, contribuição sindical marcada a quem a descontou no período, salário-família baixado aos 14 anos */
	@Test
	public void encerramento() throws Exception {
		// CS9 is the event code passed to encerrarCalculo below.
		Ab93 sindical = SFPArquivosTest.evento("CS9", "CONTRIBUICAO SINDICAL", 1);
		Fb01 folha = calculo(ana, 0, data(2024, 3, 31), 1000);
		RootDAO.factory.getFb01DAO().save(folha);
		// Adds a value of 33 under CS9 to ana's saved March calculation, so she is the one who had
		// the union contribution deducted in the period.
		SFPArquivosTest.valor(folha, sindical, 0, 33);
		// ana's dependent was born in February 2010 and bia's in February 2015; both start out
		// receiving salário-família.
		Ab831 filho = dependente(ana, data(2010, 2, 10)), filha = dependente(bia, data(2015, 2, 10));
		// Closes March 2024 with CS9 named as the union contribution event.
		ProcessoMultitec.factory.getSFP4004BO().encerrarCalculo(data(2024, 3, 1), data(2024, 3, 31), "CS9", false);
		// The closing date is stored as the system parameter DATAULTENC of SFP.
		assertEquals(data(2024, 3, 31), RootDAO.factory.getAb01DAO().findOneDateByCcp("DATAULTENC", "SFP"));
		// ana gets the value 2 in ab83cs because CS9 was deducted from her in the period.
		assertEquals(2, RootDAO.factory.getAb83DAO().get(ana.getAb83id()).getAb83cs());
		Ab831 baixado = RootDAO.factory.getAb831DAO().get(filho.getAb831id());
		// ana's dependent, who turns 14 in 2024, loses the benefit; bia's, born in 2015, keeps it.
		assertEquals(0, baixado.getAb831salfam());
		assertEquals(data(2024, 3, 10), baixado.getAb831dtbaixa());
		assertEquals(1, RootDAO.factory.getAb831DAO().get(filha.getAb831id()).getAb831salfam());
	}

	static Ab831 dependente(Ab83 t, Date nasc) throws Exception {
		// Saves a dependent named FILHO who receives salário-família; callers rename the dependent
		// or change its flags and then update.
		Ab831 d = new Ab831();
		d.setAb83(t);
		d.setAb831nome("FILHO");
		d.setAb831dtnasc(nasc);
		d.setAb831salfam(1);
		RootDAO.factory.getAb831DAO().save(d);
		return d;
	}

	/** rescisão gravada: o trabalhador fica demitido, as férias do mês passam a pagas na rescisão e o banco de horas é pago; excluída, tudo volta */
	@Test
	public void rescisao() throws Exception {
		// A fresh worker, so the dismissal does not touch the workers shared by other tests.
		Ab83 eva = SFPBOTest.trabalhador();
		Ab94 causa = new Ab94();
		causa.setAa65(empresa);
		causa.setAb94codigo("RSC");
		RootDAO.factory.getAb94DAO().save(causa);
		// A saved type 3 vacation calculation in June, the month of the dismissal.
		Fb01 ferias = calculo(eva, 3, data(2024, 6, 5), 900);
		RootDAO.factory.getFb01DAO().save(ferias);
		// An unpaid hour-bank entry in June.
		Fc20 banco = horas(eva, data(2024, 6, 10));
		Fb20 rescisao = new Fb20();
		rescisao.setAa65(empresa);
		rescisao.setAb83(eva);
		rescisao.setAb94(causa);
		rescisao.setFb20nc(0);
		rescisao.setFb20dtres(data(2024, 6, 20));
		rescisao.setFb20dtpagto(data(2024, 6, 30));
		// A type 4 calculation for the rescission, dated on the dismissal day.
		Fb01 calculoRescisao = calculo(eva, 4, data(2024, 6, 20), 2500);
		// Saving puts the dismissal date, the projected dismissal date and the cause on the
		// worker, turns the June vacation into type 5, and pays the hour bank with the dismissal
		// date, 20 June, rather than the payment date, 30 June.
		ProcessoMultitec.factory.getSFP2001BO().gravarRescisão(rescisao, calculoRescisao, "S");
		Ab83 demitido = RootDAO.factory.getAb83DAO().get(eva.getAb83id());
		assertEquals(data(2024, 6, 20), demitido.getAb83dtres());
		assertEquals(data(2024, 6, 20), demitido.getAb83dtprojres());
		assertEquals("RSC", demitido.getAb94().getAb94codigo());
		assertEquals(5, RootDAO.factory.getFb01DAO().get(ferias.getFb01id()).getFb01tipo());
		assertEquals(data(2024, 6, 20), RootDAO.factory.getFc20DAO().get(banco.getFc20id()).getFc20dtpagto());

		// The deletion takes the rescission and the calculation as loaded from the database, and
		// undoes every change checked above.
		ProcessoMultitec.factory.getSFP2002BO().excluirRescisao(RootDAO.factory.getFb20DAO().get(rescisao.getFb20id()), RootDAO.factory.getFb01DAO().get(calculoRescisao.getFb01id()));
		assertNull(RootDAO.factory.getAb83DAO().get(eva.getAb83id()).getAb83dtres());
		assertEquals(3, RootDAO.factory.getFb01DAO().get(ferias.getFb01id()).getFb01tipo());
		assertNull(RootDAO.factory.getFb20DAO().get(rescisao.getFb20id()));
		assertNull(RootDAO.factory.getFb01DAO().get(calculoRescisao.getFb01id()));
		assertNull(RootDAO.factory.getFc20DAO().get(banco.getFc20id()).getFc20dtpagto());
	}

	/** rescisão calculada no mês seguinte ao da demissão: excluída, as férias que a gravação passou a pagas na rescisão voltam ao tipo 3 */
	@Test
	public void rescisaoCalculadaNoMesSeguinte() throws Exception {
		Ab83 ivo = SFPBOTest.trabalhador();
		Ab94 causa = new Ab94();
		causa.setAa65(empresa);
		causa.setAb94codigo("RS2");
		RootDAO.factory.getAb94DAO().save(causa);
		Fb01 ferias = calculo(ivo, 3, data(2024, 7, 3), 900);
		RootDAO.factory.getFb01DAO().save(ferias);
		Fb20 rescisao = new Fb20();
		rescisao.setAa65(empresa);
		rescisao.setAb83(ivo);
		rescisao.setAb94(causa);
		rescisao.setFb20nc(0);
		// The dismissal is on 30 June, while the vacation is dated 3 July and the rescission
		// calculation 5 July, both in the next month.
		rescisao.setFb20dtres(data(2024, 6, 30));
		rescisao.setFb20dtpagto(data(2024, 7, 5));
		Fb01 calculoRescisao = calculo(ivo, 4, data(2024, 7, 5), 2500);
		ProcessoMultitec.factory.getSFP2001BO().gravarRescisão(rescisao, calculoRescisao, "S");
		// Even in the next month, saving moves the vacation to type 5, and the deletion must bring
		// it back to 3.
		assertEquals(5, RootDAO.factory.getFb01DAO().get(ferias.getFb01id()).getFb01tipo());
		ProcessoMultitec.factory.getSFP2002BO().excluirRescisao(RootDAO.factory.getFb20DAO().get(rescisao.getFb20id()), RootDAO.factory.getFb01DAO().get(calculoRescisao.getFb01id()));
		assertEquals(3, RootDAO.factory.getFb01DAO().get(ferias.getFb01id()).getFb01tipo());
	}

	/** ficha de salário-família: os admitidos no período com dependentes que o recebem, e a lista dos dependentes */
	@Test
	public void fichaSalarioFamilia() throws Exception {
		Ab83 joao = SFPBOTest.trabalhador(), jose = SFPBOTest.trabalhador();
		for (Ab83 t : new Ab83[] { joao, jose }) {
			// The codes SF1 and SF2 let the report filter pick only these two workers out of the
			// shared database.
			t.setAb83codigo(t == joao ? "SF1" : "SF2");
			t.setAb83nome(t == joao ? "JOAO PAI" : "JOSE PAI");
			t.setAb83tipo(0);
			// Admission on 1 June 2015 falls inside the 2015 report period below.
			t.setAb83dtadmis(data(2015, 6, 1));
			RootDAO.factory.getAb83DAO().update(t);
		}
		dependente(joao, data(2019, 4, 4));
		// Both dependents keep salfam 1 from the helper, and joao's keeps the name FILHO.
		Ab831 luiza = dependente(jose, data(2020, 8, 8));
		luiza.setAb831nome("LUIZA");
		RootDAO.factory.getAb831DAO().update(luiza);
		ParametrosWhere dosDois = ParametrosWhere.createWhere("ab83codigo IN ('SF1', 'SF2')"), nada = new ParametrosWhere();
		// With the last flag false the report lists the workers; the next call, with true, lists
		// their dependents.
		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP5021BO().getDadosRelatorioFichaSalarioFamilia(dosDois, nada, nada, data(2015, 1, 1),
				data(2015, 12, 31), Set.of(0), false, new java.util.HashMap<>()));
		assertTrue(t.containsAll(List.of("SF1", "JOAO PAI", "SF2", "JOSE PAI")), t.toString());
		t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP5021BO().getDadosRelatorioFichaSalarioFamilia(dosDois, nada, nada, data(2015, 1, 1),
				data(2015, 12, 31), Set.of(0), true, new java.util.HashMap<>()));
		assertTrue(t.containsAll(List.of("FILHO", "LUIZA")), t.toString());
	}

	/** termo de responsabilidade do salário-família e declaração de encargos para o IR: os trabalhadores com dependentes que os recebem */
	@Test
	public void termoEDeclaracao() throws Exception {
		Ab83 rui = SFPBOTest.trabalhador(), sol = SFPBOTest.trabalhador();
		for (Ab83 t : new Ab83[] { rui, sol }) {
			t.setAb83codigo(t == rui ? "TR1" : "TR2");
			t.setAb83nome(t == rui ? "RUI" : "SOL");
			t.setAb83tipo(0);
			t.setAb83cpf(t == rui ? "529.982.247-25" : "111.444.777-35");
			RootDAO.factory.getAb83DAO().update(t);
		}
		Ab831 deRui = dependente(rui, data(2018, 1, 1)), deSol = dependente(sol, data(2019, 1, 1));
		// rui's dependent receives salário-família but is not an income tax dependent; sol's
		// dependent is the reverse.
		deRui.setAb831ir(0);
		RootDAO.factory.getAb831DAO().update(deRui);
		deSol.setAb831salfam(0);
		deSol.setAb831ir(1);
		RootDAO.factory.getAb831DAO().update(deSol);
		ParametrosWhere dosDois = ParametrosWhere.createWhere("ab83codigo IN ('TR1', 'TR2')"), nada = new ParametrosWhere();
		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP5061BO().getDadosRelatorioTermoResponsabilidadeSF(dosDois, nada, nada, nada, Set.of(0), 0,
				new java.util.HashMap<>()));
		// The responsibility term lists only the worker whose dependent has salfam 1.
		assertTrue(t.contains("TR1") && t.contains("529.982.247-25") && !t.contains("TR2"), t.toString());
		t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP5060BO().getDadosRelatorioDeclaracaoEncargosParaIR(dosDois, nada, nada, nada, Set.of(0), 0,
				new java.util.HashMap<>()));
		// The income tax declaration lists only the worker whose dependent has ir 1.
		assertTrue(t.contains("TR2") && t.contains("SOL") && !t.contains("TR1"), t.toString());
	}

	/** exclusão de valores: os cálculos do tipo na data, dos trabalhadores do filtro, saem com os seus valores; sem nenhum, a mensagem */
	@Test
	public void exclusaoDeValores() throws Exception {
		Ab83 ugo = SFPBOTest.trabalhador(), vivi = SFPBOTest.trabalhador();
		ugo.setAb83codigo("EX1");
		RootDAO.factory.getAb83DAO().update(ugo);
		vivi.setAb83codigo("EX2");
		RootDAO.factory.getAb83DAO().update(vivi);
		// The two type 1 calculations on 15 February are the targets; the type 0 calculation on
		// the same date must survive.
		Fb01 a = calculo(ugo, 1, data(2024, 2, 15), 400), b = calculo(vivi, 1, data(2024, 2, 15), 500), outro = calculo(vivi, 0, data(2024, 2, 15), 900);
		for (Fb01 c : new Fb01[] { a, b, outro })
			RootDAO.factory.getFb01DAO().save(c);
		ParametrosWhere dosDois = ParametrosWhere.createWhere("ab83codigo IN ('EX1', 'EX2')");
		// Removes, together with their values, the type 1 calculations on that date for the
		// workers that match the filter.
		ProcessoMultitec.factory.getSFP9008BO().excluirValores(dosDois, data(2024, 2, 15), 1);
		assertNull(RootDAO.factory.getFb01DAO().get(a.getFb01id()));
		assertNull(RootDAO.factory.getFb01DAO().get(b.getFb01id()));
		// The other calculation keeps its single value line.
		assertEquals(1, RootDAO.factory.getFb01DAO().get(outro.getFb01id()).getFb011s().size());
		// No type 1 calculation is left on that date, so a repeat is refused with this message.
		assertEquals("Nenhum cálculo foi encontrado no filtro selecionado.", assertThrows(ValidacaoCadastroException.class,
				() -> ProcessoMultitec.factory.getSFP9008BO().excluirValores(dosDois, data(2024, 2, 15), 1)).getMessage());
	}

	/** relação de dependentes nascidos no período: cada um com o trabalhador */
	@Test
	public void relacaoDeDependentes() throws Exception {
		Ab83 wal = SFPBOTest.trabalhador();
		wal.setAb83codigo("DP1");
		wal.setAb83nome("WAL");
		wal.setAb83tipo(0);
		RootDAO.factory.getAb83DAO().update(wal);
		// Born in 2016 and 2017, both inside the report period; one has ir 1 and the other ir 0,
		// and both must be listed.
		Ab831 a = dependente(wal, data(2016, 5, 5)), b = dependente(wal, data(2017, 6, 6));
		a.setAb831nome("ALICE");
		a.setAb831ir(1);
		RootDAO.factory.getAb831DAO().update(a);
		b.setAb831nome("BRUNO");
		b.setAb831ir(0);
		RootDAO.factory.getAb831DAO().update(b);
		ParametrosWhere nada = new ParametrosWhere();
		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP5041BO().getDadosRelatorioRelacaoDependentes(ParametrosWhere.createWhere("ab83codigo = 'DP1'"),
				nada, nada, nada, data(2016, 1, 1), data(2017, 12, 31), Set.of(0), 0, new java.util.HashMap<>()));
		assertTrue(t.containsAll(List.of("DP1", "WAL", "ALICE", "BRUNO")), t.toString());
	}

	/** cálculo da folha pelas ocorrências do período: um cálculo por trabalhador do filtro, uma linha por ocorrência com a fórmula do evento aplicada; refeito, substitui o anterior */
	@Test
	public void calculoDaFolha() throws Exception {
		Ab83 xavi = SFPBOTest.trabalhador(), yuri = SFPBOTest.trabalhador();
		// a fórmula do evento (tipo 6, folha), como o site a cadastra: referência = horas, valor = horas x 15
		Ab04 folha = new Ab04();
		folha.setAa65(empresa);
		folha.setAb04tipo(6);
		RootDAO.factory.getAb04DAO().save(folha);
		Ab041 formula = new Ab041();
		formula.setAb04(folha);
		formula.setAb041nome("horaExtra");
		formula.setAb041textocomp("fb011.setFb011ref(fb011.getFb011base()); fb011.setFb011valor(new sam.types.Decimal(fb011.getFb011base().doubleValue() * 15));");
		RootDAO.factory.getAb041DAO().save(formula);
		// The type 6 formulas are compiled and stored under key 6 in the system variables before
		// the calculation runs.
		VariaveisDoSistemaVO.getInstance().getFormulas().put(6, new FormulaBO().compilarFormula(6));
		Ab93 extra = SFPArquivosTest.evento("HE9", "HORA EXTRA", 0);
		extra.setAb041(formula);
		extra.setAb93baserat(0);
		extra.setAb93rat(0);
		RootDAO.factory.getAb93DAO().update(extra);
		int i = 0;
		for (Ab83 t : new Ab83[] { xavi, yuri }) {
			// The pre-increment makes the codes CF1 and CF2 and the occurrence values 10 and 20.
			t.setAb83codigo("CF" + ++i);
			t.setAb83nome(i == 1 ? "XAVI" : "YURI");
			t.setAb83tipo(0);
			t.setAb83salvlr(new Decimal(2000));
			t.setAb83saltipo(1);
			t.setAb83hs(44);
			t.setAb83dtadmis(data(2023, 2, 1));
			RootDAO.factory.getAb83DAO().update(t);
			Fb03 ocorrencia = SFPCadastrosTest.ocorrencia(t, extra, data(2024, 8, 1), data(2024, 8, 31), 10 * i);
			// SFPCadastrosTest.ocorrencia reads that class's static company, which only its own
			// @BeforeAll sets, so the company is set again here.
			ocorrencia.setAa65(empresa);
			ocorrencia.setFb03ocofolha(1);
			ProcessoMultitec.factory.getFb03BO().gravarOcorrencias(ocorrencia);
		}
		Decimal zero = new Decimal(0);
		// Runs the calculation twice for the same period; the checks below still find one
		// calculation per worker with one line, so the second run replaced the first.
		for (int vez = 0; vez < 2; vez++)
			ProcessoMultitec.factory.getSFP4001BO().calcularSalarios(ParametrosWhere.createWhere("ab83.ab83codigo IN ('CF1', 'CF2')"), new ParametrosWhere(),
					new ParametrosWhere(), Set.of(0), false, data(2024, 8, 31), data(2024, 9, 5), data(2024, 8, 1), 0, true, data(2024, 8, 1), data(2024, 8, 31), false,
					null, null, false, null, null, false, null, null, null, null, false, null, null, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
					zero, zero, zero, zero, null, null, null, null, zero, zero, zero, zero);
		for (Ab83 t : new Ab83[] { xavi, yuri }) {
			// The calculation is found by its calculation date, 31 August, the worker and type 0,
			// and it must carry the payment date of 5 September.
			Fb01 calculo = RootDAO.factory.getFb01DAO().findByUniqueKey(data(2024, 8, 31), t.getAb83id(), 0);
			assertEquals(data(2024, 9, 5), calculo.getFb01dtpgto());
			assertEquals(0, calculo.getFb01salvlr().compareTo(new Decimal(2000)));
			assertEquals(1, calculo.getFb011s().size());
			Fb011 linha = calculo.getFb011s().iterator().next();
			assertEquals("HE9", linha.getAb93().getAb93codigo());
			// Worked example: xavi's occurrence of 10 gives reference 10 and value 10 × 15 = 150;
			// yuri's 20 gives 20 and 300.
			assertEquals(0, linha.getFb011ref().compareTo(new Decimal(t == xavi ? 10 : 20)), linha.getFb011ref().toString());
			assertEquals(0, linha.getFb011valor().compareTo(new Decimal(t == xavi ? 150 : 300)), linha.getFb011valor().toString());
		}
	}

	/** relatório da provisão de férias do mês: cada trabalhador com o salário da provisão */
	@Test
	public void relatorioDaProvisao() throws Exception {
		Ab83 zoe = SFPBOTest.trabalhador(), yan = SFPBOTest.trabalhador();
		Fb31 provisao = new Fb31();
		provisao.setAa65(empresa);
		provisao.setFb31ano(2023);
		// A provision for October 2023, matched by the 10 and 2023 passed to the report.
		provisao.setFb31mes(10);
		RootDAO.factory.getFb31DAO().save(provisao);
		int i = 0;
		for (Ab83 t : new Ab83[] { zoe, yan }) {
			t.setAb83codigo("PV" + ++i);
			t.setAb83nome(i == 1 ? "ZOE" : "YAN");
			t.setAb83tipo(0);
			RootDAO.factory.getAb83DAO().update(t);
			Fb311 linha = new Fb311();
			linha.setFb31(provisao);
			linha.setAb83(t);
			linha.setAb20(t.getAb20());
			// Salaries of 1000 for PV1 and 2000 for PV2.
			linha.setFb311salario(new Decimal(1000 * i));
			RootDAO.factory.getFb311DAO().save(linha);
		}
		ParametrosWhere nada = new ParametrosWhere();
		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP4513BO().getDadosRelatorioProvisaoFerias13Salario(
				ParametrosWhere.createWhere("ab83codigo IN ('PV1', 'PV2')"), nada, nada, Set.of(0), 10, 2023, true, true, false, new java.util.HashMap<>()));
		// Each worker appears as its code and name joined by " - ".
		assertTrue(t.contains("PV1 - ZOE") && t.contains("PV2 - YAN"), t.toString());
		int z = t.indexOf("PV1");
		// The text two places after the bare code PV1 holds its provision salary, 1000.
		assertEquals(0, new Decimal(t.get(z + 2)).compareTo(new Decimal(1000)), t.toString());
	}

	/** termo de rescisão dos trabalhadores do filtro: um por rescisão, com o salário do mês */
	@Test
	public void termoDeRescisao() throws Exception {
		Ab94 causa = new Ab94();
		causa.setAa65(empresa);
		causa.setAb94codigo("TRM");
		RootDAO.factory.getAb94DAO().save(causa);
		int i = 0;
		Ab83[] dois = { SFPBOTest.trabalhador(), SFPBOTest.trabalhador() };
		for (Ab83 t : dois) {
			t.setAb83codigo("RT" + ++i);
			t.setAb83nome(i == 1 ? "ARI" : "BETO");
			t.setAb83tipo(0);
			// Salaries of 1800 for ARI as RT1 and 3600 for BETO as RT2.
			t.setAb83salvlr(new Decimal(1800 * i));
			t.setAb83saltipo(1);
			t.setAb83hs(44);
			RootDAO.factory.getAb83DAO().update(t);
			Fb20 r = new Fb20();
			r.setAa65(empresa);
			r.setAb83(t);
			r.setAb94(causa);
			r.setFb20nc(0);
			r.setFb20dtres(data(2024, 7, 10));
			// The rescissions are saved directly through the DAO with dismissal on 10 July 2024
			// and no calculation.
			RootDAO.factory.getFb20DAO().save(r);
		}
		List<String> t = SFPArquivosTest.textos(ProcessoMultitec.factory.getSFP2010BO().getDadosRescisao(ParametrosWhere.createWhere("ab83codigo IN ('RT1', 'RT2')"),
				Set.of(0), new ParametrosWhere(), 0, null, null, null, false, false, false, true, false, false, null, false, null, false, null, false, null, false,
				null, false, new java.util.HashMap<>()));
		// o layout mostra os campos da rescisão: o trabalhador de cada uma, na ordem dos códigos
		int a = t.indexOf(dois[0].getAb83id().toString()), b = t.indexOf(dois[1].getAb83id().toString());
		assertTrue(a > 0 && b > a, t.toString());
		// The two texts after the first worker's id are "0" and the cause id, matching the nc
		// value and the cause set on that rescission.
		assertEquals(List.of("0", causa.getAb94id().toString()), t.subList(a + 1, a + 3), t.toString());
	}
}
