/*
 * Exercises the payroll registration business objects against the test database set up once in
 * banco: worker occurrences, the accounting sheet of events per cost center, and salary
 * adjustments. All three tests share the static company, the two workers and the two events
 * created in banco, and they all save into the same database. Counts asserted per worker or cost
 * center therefore include rows left by earlier steps of the same test. The helpers build unsaved
 * Fb03 and Fb04 rows, save Ab21 accounts, and flatten a JasperPrint into its texts so that reports
 * can be checked by content and position.
 */
package sam.business.sfp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab24;
import cadastro.Ab83;
import cadastro.Ab93;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.Fb03;
import sam.vo.sfp.Fb30;
import sam.vo.sfp.Fb04;
import sam.vo.sfp.Fb06;

/** Os cadastros da folha: ocorrências dos trabalhadores e a planilha contábil dos eventos. */
public class SFPCadastrosTest {

	static Aa65 empresa;
	static Ab83 ana, bia;
	static Ab93 horaExtra, vale;

	static Date data(int ano, int mes, int dia) {
		// GregorianCalendar months are zero-based, so the month is shifted down by one; data(2024,
		// 3, 1) gives 1 March 2024 at midnight in the default time zone.
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	@BeforeAll
	static void banco() throws Exception {
		// Runs first because the next step reads the active company from VariaveisDoSistemaVO, and
		// every later step saves through the RootDAO and ProcessoMultitec factories.
		SistemaTeste.instalar();
		empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		ana = SFPBOTest.trabalhador();
		bia = SFPBOTest.trabalhador();
		// SFPBOTest.trabalhador returns the workers already saved, so each changed code is written
		// back with update.
		ana.setAb83codigo("S201");
		RootDAO.factory.getAb83DAO().update(ana);
		bia.setAb83codigo("S202");
		RootDAO.factory.getAb83DAO().update(bia);
		// The codes H51 and V52 are what the duplicate message and the report assertions look for
		// further down.
		horaExtra = SFPArquivosTest.evento("H51", "HORA EXTRA 50%", 0);
		vale = SFPArquivosTest.evento("V52", "VALE TRANSPORTE", 1);
	}

	static List<String> textos(JasperPrint print) {
		// Walks every page in order and keeps only text elements, so the list follows the layout
		// order; later assertions rely on that order when they look for values placed right after
		// a given code.
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	static Fb03 ocorrencia(Ab83 t, Ab93 e, Date dti, Date dtf, double valor) {
		// Returns an unsaved occurrence for the shared company; each caller decides how it gets
		// saved.
		Fb03 o = new Fb03();
		o.setAa65(empresa);
		o.setAb83(t);
		o.setAb93(e);
		o.setFb03dti(dti);
		o.setFb03dtf(dtf);
		o.setFb03valor(new Decimal(valor));
		return o;
	}

	/** ocorrências: gravadas as válidas; data inicial depois da final e centro de custo grupo recusados; geradas e excluídas */
	@Test
	public void ocorrencias() throws Exception {
		Fb03BO bo = ProcessoMultitec.factory.getFb03BO();
		bo.gravarOcorrencias(Set.of(ocorrencia(ana, horaExtra, data(2024, 3, 1), data(2024, 3, 31), 10), ocorrencia(bia, vale, data(2024, 3, 1), data(2024, 12, 31), 6)));
		// The Decimal values are compared through compareTo equal to zero, so only the numeric
		// value counts.
		assertEquals(0, RootDAO.factory.getFb03DAO().findFb03sByIdTrabalhador(ana.getAb83id()).get(0).getFb03valor().compareTo(new Decimal(10)));
		// The start, 2 April, is after the end, 1 April, so saving this single occurrence must
		// fail with exactly this message.
		assertEquals("A data inicial não pode ser maior do que a data final.", assertThrows(ValidacaoCadastroException.class,
				() -> bo.gravarOcorrencias(ocorrencia(ana, vale, data(2024, 4, 2), data(2024, 4, 1), 1))).getMessage());
		Fb03 grupo = ocorrencia(ana, vale, data(2024, 4, 1), data(2024, 4, 30), 1);
		// An unsaved cost center that carries only code 91 is refused by the business object as a
		// group.
		Ab20 g = new Ab20();
		g.setAb20codigo("91");
		grupo.setAb20(g);
		assertEquals("O centro de custo não pode ser grupo.", assertThrows(ValidacaoCadastroException.class, () -> bo.gravarOcorrencias(grupo)).getMessage());
		// Both refusals saved nothing: ana still has only the overtime occurrence saved at the
		// start.
		assertEquals(1, RootDAO.factory.getFb03DAO().findFb03sByIdTrabalhador(ana.getAb83id()).size());

		Fb03 gerada = ocorrencia(ana, vale, data(2024, 5, 1), data(2024, 5, 31), 3);
		// Generation goes through a different business object from plain saving, and it adds a
		// second row for ana.
		ProcessoMultitec.factory.getSFP0103P2BO().gerarOcorrencias(Set.of(gerada));
		assertEquals(2, RootDAO.factory.getFb03DAO().findFb03sByIdTrabalhador(ana.getAb83id()).size());
		// Deleting the generated occurrence must remove only that one and leave the overtime row
		// saved first.
		ProcessoMultitec.factory.getSFP0103P1BO().excluirOcorrencias(Set.of(gerada));
		List<Fb03> restam = RootDAO.factory.getFb03DAO().findFb03sByIdTrabalhador(ana.getAb83id());
		assertEquals(1, restam.size());
		assertEquals(horaExtra.getAb93id(), restam.get(0).getAb93().getAb93id());
	}

	static Ab21 conta(String codigo, String nome) throws Exception {
		// Saves an account whose auxiliary code repeats its code; the exported file prints the
		// codes 31101 and 21101 of these accounts.
		Ab21 c = new Ab21();
		c.setAa65(empresa);
		c.setAb21codigo(codigo);
		c.setAb21nome(nome);
		c.setAb21codaux(codigo);
		RootDAO.factory.getAb21DAO().save(c);
		return c;
	}

	/** planilha contábil: lançamentos por evento, centro de custo e tipo, sem repetir a chave; cópia para outro centro de custo; o relatório com o tipo por extenso; a exportação da contabilização da folha por ela; a planilha da provisão de férias */
	@Test
	public void planilhaContabil(@TempDir java.nio.file.Path dir) throws Exception {
		Ab23 historico = new Ab23();
		historico.setAa65(empresa);
		historico.setAb23codigo("H01");
		historico.setAb23redacao("FOLHA DO MES");
		RootDAO.factory.getAb23DAO().save(historico);
		// The standard entry debits 31101, credits 21101 and carries the history FOLHA DO MES; the
		// sheet rows, the export and the vacation provision all point to it.
		Ab24 padrao = new Ab24();
		padrao.setAa65(empresa);
		padrao.setAb24codigo("LP1");
		padrao.setAb24descr("SALARIOS A PAGAR");
		padrao.setAb21ByAb24ctadeb(conta("31101", "DESPESA COM SALARIOS"));
		padrao.setAb21ByAb24ctacred(conta("21101", "SALARIOS A PAGAR"));
		padrao.setAb23(historico);
		RootDAO.factory.getAb24DAO().save(padrao);
		Ab20 ccAna = ana.getAb20(), ccBia = bia.getAb20();
		// The two rows for ana's cost center differ by event and by type (0 and 3), so both are
		// accepted.
		ProcessoMultitec.factory.getSFP0105P1BO().gravarPlanilha(Set.of(planilha(horaExtra, ccAna, 0, padrao), planilha(vale, ccAna, 3, padrao)));
		assertEquals(2, RootDAO.factory.getFb04DAO().findFb04sByIdCCusto(ccAna.getAb20id()).size());
		// Repeating an event, cost center and type that are already saved is refused, and the
		// message opens with the event code.
		assertTrue(assertThrows(ValidacaoCadastroException.class, () -> ProcessoMultitec.factory.getSFP0105P1BO().gravarPlanilha(Set.of(planilha(horaExtra, ccAna, 0, padrao))))
				.getMessage().startsWith("Já existe lançamento com evento: H51"));
		// The copy duplicates both rows of ana's cost center into bia's, which had none.
		ProcessoMultitec.factory.getSFP0105P2BO().copiarPlanilhaContabil(ccAna, ccBia);
		assertEquals(2, RootDAO.factory.getFb04DAO().findFb04sByIdCCusto(ccBia.getAb20id()).size());
		List<String> t = textos(ProcessoMultitec.factory.getSFP0105L1BO().getDadosRelatorioPlanilhacontabil(new ParametrosWhere(),
				ParametrosWhere.createWhere("ab20codigo = :cc", "cc", ccBia.getAb20codigo()), new ParametrosWhere(), List.of(0, 3), new HashMap<>()));
		assertTrue(t.containsAll(List.of("H51", "V52", "LP1", "31101", "21101", "FOLHA DO MES", "0-Folha", "3-Férias")), t.toString());
		// exportação da contabilização da folha do período: débito e crédito do lançamento padrão de cada evento e centro de custo
		Fb01 folha = new Fb01();
		folha.setAa65(empresa);
		folha.setAb83(ana);
		folha.setAb20(ccAna);
		folha.setFb01tipo(0);
		// The calculation date, 31 May 2019, lies inside the 1 to 31 May period exported below;
		// its value line of 100 under the overtime event is what gets posted.
		folha.setFb01dtcalc(data(2019, 5, 31));
		RootDAO.factory.getFb01DAO().save(folha);
		Fb011 v = new Fb011();
		v.setFb01(folha);
		v.setAb93(horaExtra);
		v.setAb20(ccAna);
		v.setFb011ref(new Decimal(10));
		v.setFb011valor(new Decimal(100));
		RootDAO.factory.getFb011DAO().save(v);
		// The export is written into the temporary directory under the name contab, and the
		// assertion reads it back as CONTAB.txt.
		ProcessoMultitec.factory.getSFP9001BO().gravarContabilizacao(null, data(2019, 5, 1), data(2019, 5, 31), Set.of(0), null, null, null, false, 2, dir.toString(),
				"contab", false, 0, null);
		List<String> l = java.nio.file.Files.readAllLines(dir.resolve("CONTAB.txt"));
		// Each expected line pads the account to 10 characters, then has a fixed-width field
		// ending in 100.00, then a 10-character cost center field, then the history padded to 50.
		// The debit line carries the first six characters of ana's cost center code and the credit
		// line leaves that field blank. substring(0, 6) throws if that code has fewer than six
		// characters.
		assertEquals(List.of(String.format("%-10s40000000000100.00%-10s%-50s", "31101", ccAna.getAb20codigo().substring(0, 6), "FOLHA DO MES"),
				String.format("%-10s50000000000100.00%-10s%-50s", "21101", "", "FOLHA DO MES")), l);
		// planilha contábil da provisão de férias: o lançamento padrão do valor em cada centro de custo
		for (Ab20 cc : new Ab20[] { ccAna, ccBia }) {
			// Each cost center gets one provision setup that uses the standard entry for the
			// vacation value.
			Fb30 provisao = new Fb30();
			provisao.setAa65(empresa);
			provisao.setAb20(cc);
			provisao.setAb24ByFb30lpvlrfer(padrao);
			RootDAO.factory.getFb30DAO().save(provisao);
		}
		List<String> r = textos(ProcessoMultitec.factory.getSFP4501L1BO().getDadosRelatorioPlanilhaContabil(true, new HashMap<>()));
		for (Ab20 cc : new Ab20[] { ccAna, ccBia })
			assertEquals(List.of("LP1", "SALARIOS A PAGAR"), r.subList(r.indexOf(cc.getAb20codigo()) + 2, r.indexOf(cc.getAb20codigo()) + 4), r.toString());
		List<Fb04> daBia = RootDAO.factory.getFb04DAO().findFb04sByIdCCusto(ccBia.getAb20id());
		// Removing one of bia's two copied rows leaves exactly one.
		ProcessoMultitec.factory.getSFP0105P1BO().excluirPlanilha(Set.of(daBia.get(0)));
		assertEquals(1, RootDAO.factory.getFb04DAO().findFb04sByIdCCusto(ccBia.getAb20id()).size());
	}

	static Fb04 planilha(Ab93 e, Ab20 cc, int tipo, Ab24 lp) {
		// Builds an unsaved sheet row; gravarPlanilha saves a set of these.
		Fb04 p = new Fb04();
		p.setAa65(empresa);
		p.setAb93(e);
		p.setAb20(cc);
		p.setFb04tipo(tipo);
		p.setAb24(lp);
		return p;
	}

	/** reajuste de salários: o histórico guarda o anterior e o atual, o trabalhador fica com o novo; o relatório do período lista os reajustes */
	@Test
	public void reajusteDeSalarios() throws Exception {
		// The salaries are set only in memory, with no update, and the history assertions below
		// expect 1000 as ana's previous value.
		ana.setAb83salvlr(new Decimal(1000));
		bia.setAb83salvlr(new Decimal(2000));
		ProcessoMultitec.factory.getSFP0202BO().gravarSalarios(Map.of(ana, new Decimal(1100), bia, new Decimal(2300)), data(2024, 5, 1), "DISSIDIO");
		assertEquals(0, RootDAO.factory.getAb83DAO().get(bia.getAb83id()).getAb83salvlr().compareTo(new Decimal(2300)));
		// The history is looked up by worker id and adjustment date.
		Fb06 h = RootDAO.factory.getFb06DAO().findByUniqueKey(ana.getAb83id(), data(2024, 5, 1));
		assertEquals(0, h.getFb06anterior().compareTo(new Decimal(1000)));
		assertEquals(0, h.getFb06atual().compareTo(new Decimal(1100)));
		List<String> t = textos(ProcessoMultitec.factory.getSFP0203L1BO().getDadosRelatorioHistoricoReajustesSalariais(
				ParametrosWhere.createWhere("ab83id IN (:t)", "t", Set.of(ana.getAb83id(), bia.getAb83id())), data(2024, 5, 1), data(2024, 5, 31), false, new HashMap<>()));
		// The reason text appears once per adjustment, so two workers give a count of two.
		assertEquals(2, t.stream().filter("DISSIDIO"::equals).count(), t.toString());
		assertTrue(t.contains(ana.getAb83id().toString()) && t.contains(bia.getAb83id().toString()), t.toString());
	}
}
