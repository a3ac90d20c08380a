/*
 * Checks the asset maintenance schedule: agendamentos turned into an O.S., new agendamentos
 * generated from each service's periodicity, exclusion up to a date, and two reports. The setup
 * creates one asset and two services that both tests share. The first test runs its steps in
 * order, each one reading what the previous one saved, so the steps cannot be split apart.
 */
package sam.business.smr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Time;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab25;
import sam.business.spp.SPPTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiKeyMap;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.smr.Be01;
import sam.vo.smr.Be05;
import sam.vo.smr.Be051;
import sam.vo.smr.Be25;

/** Agenda de serviços dos bens: O.S. gerada dos agendamentos, nova agenda pela periodicidade, exclusão e relatório dos serviços. */
public class SMR0202BOTest {

	static Ab25 bem;
	static Be01 lubrificar, inspecionar;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		bem = SMRTeste.bem("Compressor");
		lubrificar = SMRTeste.servico("LUB", 30);
		inspecionar = SMRTeste.servico("INS", 20);
	}

	/**
	 * Days of June 2024; the lenient calendar carries days past 30 into July, so dia(33) is 3
	 * July.
	 */
	static Date dia(int d) {
		return new GregorianCalendar(2024, 5, d).getTime();
	}

	/**
	 * Limits the schedule operations to this test's asset.
	 */
	static ParametrosWhere doBem() {
		return ParametrosWhere.createWhere("be05bem = :bem", "bem", bem.getAb25id());
	}

	/**
	 * The agendamento takes its duration from the service; perdias is the periodicity in days, and
	 * 0 means none.
	 */
	static Be051 agendado(Be01 serv, Date data, String hora, int perdias) {
		Be051 s = new Be051();
		s.setBe01(serv);
		s.setBe051data(data);
		s.setBe051hi(Time.valueOf(hora));
		s.setBe051tempo(serv.getBe01tempo());
		s.setBe051perdias(perdias);
		return s;
	}

	/** os dois serviços do dia viram uma O.S. com dois serviços; a próxima agenda vem 30 dias depois; excluir até uma data apaga os agendamentos até ela */
	@Test
	public void osDaAgendaNovaAgendaEExclusao() throws Exception {
		Be05 agenda = new Be05();
		agenda.setAa65(bem.getAa65());
		agenda.setAb25(bem);
		Be051 a = agendado(lubrificar, dia(3), "08:00:00", 30), b = agendado(inspecionar, dia(3), "09:00:00", 0);
		agenda.addToBe051s(a);
		agenda.addToBe051s(b);
		ProcessoMultitec.factory.getBe05BO().agendarServico(agenda);
		// Each chosen agendamento gets a date, hour and description under the declared keys; both
		// get 3 June at 08:00, so they end up in one O.S.
		MultiKeyMap selecionados = new MultiKeyMap("data, hora, descricao");
		for (Be051 s : new Be051[] {a, b}) {
			selecionados.put(s, "data", dia(3));
			selecionados.put(s, "hora", Time.valueOf("08:00:00"));
			selecionados.put(s, "descricao", "preventiva");
		}
		ProcessoMultitec.factory.getSMR2002BO().gerarOSPorAgendamento(selecionados);
		Be25 os = RootDAO.factory.getBe051DAO().get(a.getBe051id()).getBe25();
		assertNotNull(os);
		os = RootDAO.factory.getBe25DAO().get(os.getBe25id());
		assertEquals(2, os.getBe251s().size());
		assertEquals(os.getBe25id(), RootDAO.factory.getBe051DAO().get(b.getBe051id()).getBe25().getBe25id());
		// The O.S. starts at the chosen time, 3 June at 08:00.
		assertEquals(new GregorianCalendar(2024, 5, 3, 8, 0).getTimeInMillis(), os.getBe25previni());

		ParametrosWhere nada = ParametrosWhere.createWhere("");
		// Only lubrificar has a periodicity (30 days), so one agendamento is added on 3 July
		// (dia(3 + 30)), making three in all.
		ProcessoMultitec.factory.getSMR0202BO().gerarAgendas(nada, nada, doBem());
		agenda = RootDAO.factory.getBe05DAO().get(agenda.getBe05id());
		assertEquals(3, agenda.getBe051s().size());
		assertNotNull(RootDAO.factory.getBe051DAO().findByUniqueKey(agenda.getBe05id(), dia(3 + 30), lubrificar.getBe01id()));

		List<String> t = SPPTeste.textos(ProcessoMultitec.factory.getSMR5001BO().getDadosRelatorio(nada, doBem(), dia(1), dia(30), true, new HashMap<>()));
		// The report for 1 to 30 June shows lubrificar once, because the 3 July agendamento lies
		// outside the period.
		assertEquals(1, t.stream().filter(lubrificar.getBe01codigo()::equals).count(), t.toString()); // agendamentos do período
		assertTrue(t.contains(inspecionar.getBe01codigo()), t.toString());
		// Excluding up to 10 June removes both 3 June agendamentos and leaves only the one on 3
		// July.
		ProcessoMultitec.factory.getSMR0203BO().excluirAgendamentos(doBem(), nada, dia(10), false);
		agenda = RootDAO.factory.getBe05DAO().get(agenda.getBe05id());
		assertEquals(1, agenda.getBe051s().size());
		assertEquals(dia(33), agenda.getBe051s().iterator().next().getBe051data());
	}

	/** relatório do cadastro de serviços com a execução por extenso */
	@Test
	public void relatorioDosServicos() throws Exception {
		ParametrosWhere servicos = ParametrosWhere.createWhere("be01id IN (:ids)", "ids", java.util.Arrays.asList(lubrificar.getBe01id(), inspecionar.getBe01id()));
		List<String> t = SPPTeste.textos(ProcessoMultitec.factory.getSMR0101L1BO().getRelatorioServicos(servicos, true, true, new HashMap<>()));
		assertTrue(t.contains(lubrificar.getBe01codigo()) && t.contains(inspecionar.getBe01codigo()), t.toString());
		assertTrue(t.contains("0-Interno"), t.toString());
	}
}
