/*
 * Covers payroll setup data: composing one event from others, calculation scripts and their
 * reports, CAE events saved and removed, workers saved in batch with their status and code
 * padding, and work schedules replicated, copied and deleted by period. Setup saves three events
 * under a unique prefix that the tests share. Reports are checked through the text elements of the
 * filled output.
 */
package sam.business.cgs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Time;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab86;
import cadastro.Ab861;
import cadastro.Ab89;
import cadastro.Ab891;
import cadastro.Ab92;
import cadastro.Ab93;
import cadastro.Ab931;
import cadastro.Ab96;
import cadastro.Ab98;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.cgs.Ab96DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;

/** Cadastros da folha: eventos, a composição deles, roteiros de cálculo, eventos do CAE, trabalhadores e horários. */
public class CGSFolhaTest {

	static String cod;
	/**
	 * Shared events: salario and horas are of type 0 and inss of type 1; horas uses unit 1, the
	 * others unit 0.
	 */
	static Ab93 salario, horas, inss;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cod = "F" + SistemaTeste.unico() % 10000000;
		// In the reports, type 0 prints as "0-Rendimento" and type 1 as "1-Descontos"; unit 0
		// prints as "0-Valor" and unit 1 as "1-Horas".
		salario = evento("1", 0, 0);
		horas = evento("2", 0, 1);
		inss = evento("3", 1, 0);
	}

	static Ab93 evento(String c, int tipo, int unid) throws Exception {
		Ab93 e = new Ab93();
		e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		e.setAb93codigo(cod + c);
		e.setAb93nome("EVENTO " + c);
		e.setAb93tipo(tipo);
		e.setAb93unid(unid);
		RootDAO.factory.getAb93DAO().saveOrUpdate(e);
		return e;
	}

	static List<String> textos(JasperPrint jp) {
		return jp.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** o INSS é composto pelo salário e pelas horas (uma vez só); roteiro de cálculo e relatórios com tipo e unidade por extenso */
	@Test
	public void composicaoDeEventosERoteiro() throws Exception {
		CGS5004P1BO bo = ProcessoMultitec.factory.getCGS5004P1BO();
		bo.gravarComposicaoEve(new HashSet<>(Arrays.asList(inss)), Arrays.asList(salario, horas), 1);
		// Saving again with a fresh copy of inss and only salario still leaves two parts, so
		// salario is not added a second time.
		bo.gravarComposicaoEve(new HashSet<>(Arrays.asList(RootDAO.factory.getAb93DAO().get(inss.getAb93id(), false))), Arrays.asList(salario), 1);
		assertEquals(2, RootDAO.factory.getAb93DAO().get(inss.getAb93id(), false).getAb932s().size());

		Ab86 roteiro = new Ab86();
		roteiro.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		roteiro.setAb86codigo(cod);
		roteiro.setAb86descr("MENSAL");
		// Lines are numbered 1 to 3 in the order salario, horas, inss.
		int seq = 0;
		for (Ab93 e : new Ab93[] { salario, horas, inss }) {
			Ab861 l = new Ab861();
			l.setAb861seq(++seq);
			l.setAb93(e);
			roteiro.addToAb861s(l);
		}
		RootDAO.factory.getAb86DAO().saveOrUpdate(roteiro);
		ParametrosWhere filtro = ParametrosWhere.createWhere("ab86codigo = :r", "r", cod);
		// Both reports filter on the script code; the event list shows each event's type and unit
		// spelled out.
		List<String> t = textos(ProcessoMultitec.factory.getCGS5011L1BO().getDadosRelatorioRoteirosCalculo(filtro, false, new HashMap<>()));
		assertTrue(t.contains(cod + "1") && t.contains(cod + "3"), t.toString());
		assertTrue(t.contains("0-Rendimento") && t.contains("1-Descontos") && t.contains("1-Horas"), t.toString());
		t = textos(ProcessoMultitec.factory.getCGS5004L1BO().getDadosRelatorioEventosDaComposicao(filtro, new HashMap<>()));
		assertTrue(t.contains("1-Descontos") && t.contains("0-Valor"), t.toString());
	}

	/** eventos do CAE gravados e depois excluídos de uma vez */
	@Test
	public void eventosDoCAE() throws Exception {
		Ab92 cae = new Ab92();
		cae.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		cae.setAb92codigo(cod);
		RootDAO.factory.getAb92DAO().saveOrUpdate(cae);
		// Two lines link the CAE to salario and inss and are saved together in one call.
		HashSet<Ab931> eventos = new HashSet<>();
		for (Ab93 e : new Ab93[] { salario, inss }) {
			Ab931 l = new Ab931();
			l.setAb92(cae);
			l.setAb93(e);
			l.setAb931cv(0);
			eventos.add(l);
		}
		CGS5004P2BO bo = ProcessoMultitec.factory.getCGS5004P2BO();
		bo.gravarEventosDoCAE(eventos);
		assertEquals(2, RootDAO.factory.getAb931DAO().findEventosByIdCAE(cae.getAb92id()).size());
		// Removes every event line of the CAE, found by its id.
		bo.excluirEventosDoCAE(cae.getAb92id());
		assertTrue(RootDAO.factory.getAb931DAO().findEventosByIdCAE(cae.getAb92id()).isEmpty());
	}

	/** trabalhadores gravados em lote, a situação de cada um e os códigos numéricos formatados com zeros à esquerda */
	@Test
	public void trabalhadores() throws Exception {
		// A numeric code from 1 to 100000, so the padding step below has a number to format.
		String n = String.valueOf(SistemaTeste.unico() % 100000 + 1);
		Ab83 ativo = new Ab83(), demitido = new Ab83();
		ativo.setAb83codigo(n);
		ativo.setAb83nome("ATIVO");
		demitido.setAb83codigo(cod + "D");
		demitido.setAb83nome("DEMITIDO");
		// A resignation date gives this worker status 3; the active worker, without one, gets 0.
		demitido.setAb83dtres(new GregorianCalendar(2020, 0, 31).getTime());
		Ab98 cargo = new Ab98();
		cargo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		cargo.setAb98codigo(cod);
		RootDAO.factory.getAb98DAO().saveOrUpdate(cargo);
		Ab96 sindicato = new Ab96();
		sindicato.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		sindicato.setAb96codigo(cod);
		new Ab96DAO().saveOrUpdate(sindicato); // o DAOFactory não entrega o Ab96DAO
		Ab20 cc = new Ab20();
		cc.setAb20codigo(cod + "CC");
		RootDAO.factory.getAb20DAO().saveOrUpdate(cc);
		// Both workers share the company, job, union and cost center, which are saved before them.
		for (Ab83 t : new Ab83[] { ativo, demitido }) {
			t.setAa65ByAb83empresa(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			t.setAb98(cargo);
			t.setAb96ByAb83sindsindical(sindicato);
			t.setAb20(cc);
		}
		ProcessoMultitec.factory.getCGS5012BO().gravarDados(new HashSet<>(Arrays.asList(ativo, demitido)));
		Ab83BO bo = ProcessoMultitec.factory.getAb83BO();
		assertEquals(0, bo.obterSituacaoDoTrabalhador(RootDAO.factory.getAb83DAO().get(ativo.getAb83id(), false)));
		assertEquals(3, bo.obterSituacaoDoTrabalhador(RootDAO.factory.getAb83DAO().get(demitido.getAb83id(), false)));

		// Pads numeric codes to 8 digits; the code containing letters stays as it was.
		ProcessoMultitec.factory.getCGS4002BO().formatarCodigosTrabalhadores(8);
		assertEquals(String.format("%08d", Integer.parseInt(n)), RootDAO.factory.getAb83DAO().get(ativo.getAb83id(), false).getAb83codigo());
		assertEquals(cod + "D", RootDAO.factory.getAb83DAO().get(demitido.getAb83id(), false).getAb83codigo());
	}

	static Ab89 horario(String c) throws Exception {
		Ab89 h = new Ab89();
		h.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		h.setAb89codigo(cod + c);
		RootDAO.factory.getAb89DAO().saveOrUpdate(h);
		return h;
	}

	/**
	 * Day d of one fixed month (month index 3, counted from zero), so tests can name days by
	 * number.
	 */
	static Date dia(int d) {
		return new GregorianCalendar(2024, 3, d).getTime();
	}

	/** marcações do horário: replicadas em sequência a partir de uma data, copiadas para outros horários e excluídas por período */
	@Test
	public void horariosDeTrabalho() throws Exception {
		Ab89 origem = horario("H1"), destino = horario("H2"), copia = horario("H3");
		// Day 1 ends its first period at 12:00 and day 2 at 11:00, so each copy shows which source
		// day it came from.
		for (int d = 1; d <= 2; d++) {
			Ab891 m = new Ab891();
			m.setAb89(origem);
			m.setAb891data(dia(d));
			m.setAb891e1(Time.valueOf("08:00:00"));
			m.setAb891s1(Time.valueOf(d == 1 ? "12:00:00" : "11:00:00"));
			RootDAO.factory.getAb891DAO().saveOrUpdate(m);
		}
		// Repeats the two-day pattern of days 1 and 2 twice from day 10: days 10 and 12 follow day
		// 1, and days 11 and 13 follow day 2, which gives four marks and 11:00 on day 13.
		ProcessoMultitec.factory.getCGS5021P1BO().replicarHorario(origem.getAb89id(), destino, dia(1), dia(2), dia(10), 2L);
		List<?> replicadas = RootDAO.factory.getAb891DAO().findAb891BetweenData(destino.getAb89id(), dia(1), dia(30));
		assertEquals(4, replicadas.size());
		assertEquals(Time.valueOf("11:00:00"), RootDAO.factory.getAb891DAO().findByUniqueKey(destino.getAb89id(), dia(13)).getAb891s1());

		// Copies only day 2 of the source schedule to the schedule matched by H3.
		ProcessoMultitec.factory.getCGS5021P3BO().copiarHorarios(origem.getAb89id(), ParametrosWhere.createWhere("ab89codigo = :h", "h", cod + "H3"), new HashSet<>(Arrays.asList(dia(2))));
		assertEquals(Time.valueOf("11:00:00"), RootDAO.factory.getAb891DAO().findByUniqueKey(copia.getAb89id(), dia(2)).getAb891s1());

		// H_ matches all three schedules, but only days 11 and 12 are removed: the destination
		// keeps days 10 and 13, and the source keeps days 1 and 2.
		ProcessoMultitec.factory.getCGS5021P2BO().excluirHorario(ParametrosWhere.createWhere("ab89codigo LIKE :h", "h", cod + "H_"), dia(11), dia(12));
		assertEquals(2, RootDAO.factory.getAb891DAO().findAb891BetweenData(destino.getAb89id(), dia(1), dia(30)).size());
		assertEquals(2, RootDAO.factory.getAb891DAO().findAb891BetweenData(origem.getAb89id(), dia(1), dia(30)).size());
	}
}
