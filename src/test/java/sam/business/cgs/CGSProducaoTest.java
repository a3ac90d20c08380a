/*
 * Integration tests for the production registers: banco() runs once and persists, under codes that
 * start with cod, one jornada, two activities, two resources and two processes on a shared cost
 * center. proc1 also gets two activity lines (times 30 and 45) and one resource line (time 60).
 * The tests then run report BOs and check the printed texts collected by textos, or run the copy
 * and swap BOs and reload processes through the DAO to check what was stored. All fixtures are
 * static and shared, and the filter cod + "%" also matches processes that other tests add, so the
 * order tests run in decides which processes that copy reaches.
 */
package sam.business.cgs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab25;
import cadastro.Ab70;
import cadastro.Ab701;
import cadastro.Ab71;
import cadastro.Ab72;
import cadastro.Ab73;
import cadastro.Ab731;
import cadastro.Ab732;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.business.spp.Ba15BO;
import sam.dao.cgs.Ab70DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;

/** Cadastros da produção: jornadas, atividades, recursos e processos produtivos, e os seus relatórios. */
public class CGSProducaoTest {

	/**
	 * "J" plus the unique number modulo 10,000,000, so at most 8 characters; every activity and
	 * process code here is built from it, so LIKE filters on it select only this run's records.
	 */
	static String cod;
	static Ab70 jornada;
	static Ab71 at1, at2;
	static Ab72 rec1, rec2;
	static Ab73 proc1, proc2;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cod = "J" + SistemaTeste.unico() % 10000000;
		jornada = new Ab70();
		jornada.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		jornada.setAb70codigo(cod);
		jornada.setAb70descr("TURNO");
		new Ab70DAO().saveOrUpdate(jornada); // o DAOFactory não entrega o Ab70DAO
		at1 = atividade("1", 10);
		at2 = atividade("2", 20);
		// One cost center for both resources and both processes, saved before recurso and processo
		// reference it.
		Ab20 cc = new Ab20();
		cc.setAb20codigo(cod + "CC");
		RootDAO.factory.getAb20DAO().saveOrUpdate(cc);
		rec1 = recurso("1", cc);
		rec2 = recurso("2", cc);
		proc1 = processo("1", cc);
		proc2 = processo("2", cc);
		// These lines are added after proc1 was already saved by processo, so the saveOrUpdate at
		// the end is what stores them; their times add up to 30 + 45 = 75, which the copy test
		// checks on the destination.
		Ab731 l1 = new Ab731();
		l1.setAb731seq(1);
		l1.setAb71(at1);
		l1.setAb731tempo(30);
		proc1.addToAb731s(l1);
		Ab731 l2 = new Ab731();
		l2.setAb731seq(2);
		l2.setAb71(at2);
		l2.setAb731tempo(45);
		proc1.addToAb731s(l2);
		// A single resource line pointing at rec1, so a copied process should end up with exactly
		// one Ab732 pointing at rec1.
		Ab732 r = new Ab732();
		r.setAb732seq(1);
		r.setAb72(rec1);
		r.setAb732tempo(60);
		proc1.addToAb732s(r);
		RootDAO.factory.getAb73DAO().saveOrUpdate(proc1);
	}

	/**
	 * Saves an activity with code cod + c and standard cost custo and returns the persisted
	 * object, so later lines can reference it.
	 */
	static Ab71 atividade(String c, int custo) throws Exception {
		Ab71 a = new Ab71();
		a.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		a.setAb71codigo(cod + c);
		a.setAb71descr("ATIVIDADE " + c);
		a.setAb71cpadrao(new Decimal(custo));
		RootDAO.factory.getAb71DAO().saveOrUpdate(a);
		return a;
	}

	static Ab72 recurso(String c, Ab20 cc) throws Exception {
		Ab25 bem = new Ab25();
		bem.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// Takes the first 6 characters of "M" + unique number and appends c and "000", e.g. "M" +
		// five digits + "1" + "000" for c = "1"; substring throws if the number has fewer than
		// five digits.
		bem.setAb25codigo(("M" + SistemaTeste.unico()).substring(0, 6) + c + "000");
		bem.setAb25nome("MAQUINA " + c);
		bem.setAb25chapa(0);
		bem.setAb25construcao(0);
		bem.setAb20(cc);
		bem.setAb25aquis(new GregorianCalendar(2024, 0, 2).getTime());
		// The machine is saved through its BO before the Ab72 that points at it is saved.
		ProcessoMultitec.factory.getAb25BO().gravarBemPatrimonial(bem);
		Ab72 r = new Ab72();
		r.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		r.setAb25(bem);
		// Every resource hangs on the shared jornada, which is why the per-jornada report filtered
		// by ab70codigo = cod lists both machines.
		r.setAb70(jornada);
		r.setAb72cpadrao(new Decimal(50));
		RootDAO.factory.getAb72DAO().saveOrUpdate(r);
		return r;
	}

	static Ab73 processo(String c, Ab20 cc) throws Exception {
		Ab73 p = new Ab73();
		p.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		p.setAb73codigo(cod + c);
		p.setAb73descr("PROCESSO " + c);
		p.setAb20(cc);
		RootDAO.factory.getAb73DAO().saveOrUpdate(p);
		return p;
	}

	/**
	 * Walks every page in order and keeps the full text of each text element, skipping other
	 * elements; the assertions only test membership in this list.
	 */
	static List<String> textos(JasperPrint jp) {
		return jp.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** relatórios de atividades e de recursos por jornada */
	@Test
	public void relatoriosDeAtividadesERecursos() throws Exception {
		List<String> t = textos(ProcessoMultitec.factory.getCGS1002L1BO().getDadosRelatorio(
				ParametrosWhere.createWhere("ab71codigo LIKE :a", "a", cod + "%"), new HashMap<>()));
		assertTrue(t.contains(cod + "1") && t.contains(cod + "2") && t.contains("ATIVIDADE 2"), t.toString());
		t = textos(ProcessoMultitec.factory.getCGS1003L1BO().getDadosRelatorio(ParametrosWhere.createWhere("ab70codigo = :j", "j", cod),
				ParametrosWhere.createWhere("ab25nome LIKE :r", "r", "MAQUINA%"), new HashMap<>()));
		assertTrue(t.contains("MAQUINA 1") && t.contains("MAQUINA 2"), t.toString());
	}

	/** relatório dos processos com as suas atividades e recursos */
	@Test
	public void relatorioDeProcessos() throws Exception {
		// The activity and resource line filters both use proc1's id, and assertFalse on "PROCESSO
		// 2" shows that the process filter keeps proc2 out.
		ParametrosWhere proc = ParametrosWhere.createWhere("ab73codigo = :p", "p", cod + "1");
		List<String> t = textos(ProcessoMultitec.factory.getCGS1004L1BO().getDadosRelatorio(proc,
				ParametrosWhere.createWhere("ab731proc = :p1", "p1", proc1.getAb73id()), ParametrosWhere.createWhere("ab732proc = :p1", "p1", proc1.getAb73id()), new HashMap<>()));
		assertTrue(t.contains(cod + "1") && t.contains("PROCESSO 1"), t.toString());
		assertFalse(t.contains("PROCESSO 2"));
	}

	/** as atividades e recursos do processo origem são copiados para os processos da seleção */
	@Test
	public void copiarAtividadesDoProcesso() throws Exception {
		// The origin is reloaded instead of reusing proc1, so the copy works on the persisted
		// state.
		Ab73 origem = RootDAO.factory.getAb73DAO().get(proc1.getAb73id(), false);
		// The selection cod + "%" includes proc1 itself as well as proc2; the last assertion
		// checks that the origin still has exactly two lines afterwards.
		ProcessoMultitec.factory.getCGS1004P1BO().copiaAtividadesFormulas(origem, ParametrosWhere.createWhere("ab73codigo LIKE :p", "p", cod + "%"));
		Ab73 destino = RootDAO.factory.getAb73DAO().get(proc2.getAb73id(), false);
		assertEquals(2, destino.getAb731s().size());
		assertEquals(75, destino.getAb731s().stream().mapToInt(Ab731::getAb731tempo).sum());
		assertEquals(rec1.getAb72id(), destino.getAb732s().iterator().next().getAb72().getAb72id());
		assertEquals(2, RootDAO.factory.getAb73DAO().get(proc1.getAb73id(), false).getAb731s().size());
	}

	/** com dois processos na seleção, cada um recebe a sua cópia e a origem guarda as suas linhas */
	@Test
	public void copiarParaDoisProcessos() throws Exception {
		Ab20 cc = RootDAO.factory.getAb73DAO().get(proc1.getAb73id(), false).getAb20();
		// Codes cod + "C1" and cod + "C2" match the selection cod + "C%", while the origin code
		// cod + "1" does not.
		Ab73[] destinos = { processo("C1", cc), processo("C2", cc) };
		Ab73 origem = RootDAO.factory.getAb73DAO().get(proc1.getAb73id(), false);
		ProcessoMultitec.factory.getCGS1004P1BO().copiaAtividadesFormulas(origem, ParametrosWhere.createWhere("ab73codigo LIKE :p", "p", cod + "C%"));
		for (Ab73 d : destinos) {
			Ab73 lido = RootDAO.factory.getAb73DAO().get(d.getAb73id(), false);
			assertEquals(2, lido.getAb731s().size());
			assertEquals(1, lido.getAb732s().size());
		}
		// Every origin line still belongs to the origin and keeps its id, so the copy created new
		// lines instead of moving the existing ones.
		assertTrue(origem.getAb731s().stream().allMatch(l -> origem.getAb73id().equals(l.getAb73().getAb73id()) && l.getAb731id() != null));
		assertEquals(2, RootDAO.factory.getAb73DAO().get(proc1.getAb73id(), false).getAb731s().size());
	}

	/** alocação diária da jornada: uma linha por dia com tempo alocado e as horas dele */
	@Test
	public void alocacaoDaJornada() throws Exception {
		// GregorianCalendar months start at 0, so this is 11 March 2024 at 08:00, a Monday; two
		// days later is Wednesday 13 March, which matches "Seg" and "Qua" below.
		Calendar dia = new GregorianCalendar(2024, 2, 11, 8, 0);
		long pos = Ba15BO.convertHoraEmPosicao(dia);
		// With 15-minute positions a day has 4 * 24 = 96 of them, so 4 * 24 * 2 = 192 is the same
		// hour two days later.
		for (long p : new long[] { pos, pos + 1, pos + 2, pos + 4 * 24 * 2 }) { // 08:00-08:45 do dia 11 e 08:00-08:15 do dia 13
			Ab701 t = new Ab701();
			t.setAb70(jornada);
			t.setAb701tempo(p);
			RootDAO.factory.getAb701DAO().saveOrUpdate(t);
		}
		// The range 10 to 14 March covers both allocated days; one row per day gives cod twice in
		// the texts.
		JasperPrint jp = ProcessoMultitec.factory.getCGS1001L1BO().getDadosRelatorio(new GregorianCalendar(2024, 2, 10), new GregorianCalendar(2024, 2, 14), jornada, new HashMap<>());
		List<String> t = textos(jp);
		assertEquals(2, t.stream().filter(cod::equals).count(), t.toString());
		assertTrue(t.contains("Seg") && t.contains("Qua"), t.toString());
		// Three consecutive positions on the 11th sum to 45 minutes and one position on the 13th
		// to 15 minutes.
		assertTrue(t.contains("00:45:00") && t.contains("00:15:00"), t.toString());
	}

	/** nos processos da seleção a atividade e o recurso antigos dão lugar aos novos */
	@Test
	public void trocarAtividadeERecurso() throws Exception {
		Ab71 antiga = atividade("T1", 5), nova = atividade("T2", 6);
		Ab20 cc = RootDAO.factory.getAb73DAO().get(proc1.getAb73id(), false).getAb20();
		// Codes cod + "T1" and cod + "T2" are the only processes matched by cod + "T%"; each gets
		// one activity line with antiga and one resource line with rec2.
		Ab73[] procs = { processo("T1", cc), processo("T2", cc) };
		for (Ab73 p : procs) {
			Ab731 l = new Ab731();
			l.setAb731seq(1);
			l.setAb71(antiga);
			l.setAb731tempo(10);
			p.addToAb731s(l);
			Ab732 r = new Ab732();
			r.setAb732seq(1);
			r.setAb72(rec2);
			r.setAb732tempo(10);
			p.addToAb732s(r);
			RootDAO.factory.getAb73DAO().saveOrUpdate(p);
		}
		// The arguments are the selection, the old and new activity, then the old resource (rec2)
		// and the new one (rec1).
		ProcessoMultitec.factory.getCGS1004P2BO().trocaAtividadesAndRecursos(ParametrosWhere.createWhere("ab73codigo LIKE :p", "p", cod + "T%"), antiga, nova, rec2, rec1);
		for (Ab73 p : procs) {
			Ab73 lido = RootDAO.factory.getAb73DAO().get(p.getAb73id(), false);
			assertEquals(nova.getAb71id(), lido.getAb731s().iterator().next().getAb71().getAb71id());
			assertEquals(rec1.getAb72id(), lido.getAb732s().iterator().next().getAb72().getAb72id());
		}
		// proc1's code cod + "1" is outside cod + "T%", so its sequence 1 line must still point at
		// at1.
		assertEquals(at1.getAb71id(), RootDAO.factory.getAb73DAO().get(proc1.getAb73id(), false).getAb731s().stream().filter(l -> l.getAb731seq() == 1).findFirst().get().getAb71().getAb71id());
	}
}
