/*
 * Integration tests for reservations of business units. The @BeforeAll method saves a guest
 * entity, a group with one chalet unit, two service items and two statuses, "Confirmada" and
 * "Cancelada". `reservar` records a reservation through SCN0501BO with two service lines and an
 * optional deposit document, then returns it as re-read from the DAO. The tests cover numbering
 * and status change, cancellation, deletion by group up to a time, check-in with its undo and a
 * transfer, the overlap query, and three reports. One of those reports uses a Jasper layout
 * compiled into a JUnit temporary folder. All tests share the unit and the statuses, and they use
 * small numeric start and end times to tell their reservations apart.
 */
package sam.business.scn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import cadastro.Ab35;
import cadastro.Ab36;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.business.scf.Financeiro;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da02;
import sam.vo.scn.Db20;
import sam.vo.scn.Db201;
import sam.vo.scn.Db21;

/** Reservas de unidades de negócio: gravação, status, cancelamento e exclusão por grupo. */
public class SCN05BOTest {

	static Ab35 grupo;
	static Ab36 unidade;
	static Ab80 hospede;
	static Ab50 diaria, cafe;
	static Db21 confirmada, cancelada;
	/**
	 * JUnit creates this folder once for the class; the compiled IDM layout is written into it.
	 */
	@TempDir
	static File pasta;

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		hospede = Financeiro.entidade("Hóspede");
		grupo = new Ab35();
		grupo.setAa65(hospede.getAa65());
		grupo.setAb35codigo("G" + SistemaTeste.unico() % 10000);
		grupo.setAb35descr("Chalés");
		RootDAO.factory.getAb35DAO().saveOrUpdate(grupo);
		unidade = new Ab36();
		unidade.setAa65(hospede.getAa65());
		unidade.setAb35(grupo);
		unidade.setAb36codigo("CH" + SistemaTeste.unico() % 10000);
		unidade.setAb36descr("Chalé 1");
		unidade.setAb36une(0);
		RootDAO.factory.getAb36DAO().saveOrUpdate(unidade);
		diaria = item("DIARIA");
		cafe = item("CAFE");
		confirmada = status("C", "Confirmada");
		cancelada = status("X", "Cancelada");
	}

	static Ab50 item(String codigo) throws Exception {
		Ab50 i = new Ab50();
		i.setAa65(hospede.getAa65());
		i.setAb50mps(2);
		i.setAb50codigo(codigo + SistemaTeste.unico() % 10000);
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i;
	}

	/**
	 * Each status code is the letter plus a run-unique number. The tests compare statuses by id or
	 * by this full code, not by the letter alone.
	 */
	static Db21 status(String codigo, String descr) throws Exception {
		Db21 s = new Db21();
		s.setAa65(hospede.getAa65());
		s.setDb21codigo(codigo + SistemaTeste.unico() % 10000);
		s.setDb21descr(descr);
		s.setDb21disponivel(0);
		RootDAO.factory.getDb21DAO().saveOrUpdate(s);
		return s;
	}

	/**
	 * Builds an unsaved service line with total = qt × unit: a daily rate of 2 × 40 = 80 and
	 * breakfast of 2 × 5 = 10. `gravarReserva` receives these lines.
	 */
	static Db201 servico(Ab50 item, double qt, double unit) {
		Db201 s = new Db201();
		s.setAb50(item);
		s.setDb201qt(new Decimal(qt));
		s.setDb201unit(new Decimal(unit));
		s.setDb201total(new Decimal(qt * unit));
		return s;
	}

	/** reserva nova pelo SCN0501BO, com dois serviços e o documento do depósito */
	static Db20 reservar(long inicio, long fim, boolean deposito) throws Exception {
		// Every reservation made here starts in the confirmed status and targets the shared unit.
		Db20 r = new Db20();
		r.setAa65(hospede.getAa65());
		r.setAb36ByDb20un(unidade);
		r.setAb80(hospede);
		r.setDb20reservante("Maria");
		r.setDb20reservai(inicio);
		r.setDb20reservaf(fim);
		r.setDb20deposito(new Decimal(0));
		r.setDb21(confirmada);
		// o SCN0501BO grava o documento com o número da reserva
		Da02 doc = deposito ? Financeiro.novoDocumento(hospede, 0, 0, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 3, 10), 90, null) : null;
		ProcessoMultitec.factory.getSCN0501BO().gravarReserva(r, doc, Arrays.asList(servico(diaria, 2, 40), servico(cafe, 2, 5)));
		// Re-reads the record, so callers see what `gravarReserva` persisted: its number, its
		// service lines and its document link.
		return RootDAO.factory.getDb20DAO().get(r.getDb20id());
	}

	/** cada reserva nova toma o número seguinte; o documento leva o número da reserva */
	@Test
	public void gravarReservas() throws Exception {
		// `a` has no deposit and `b` has one, so only `b` can be checked for the document's number
		// below.
		Db20 a = reservar(1000L, 2000L, false), b = reservar(3000L, 4000L, true);
		assertEquals(a.getDb20num() + 1, b.getDb20num().intValue());
		assertEquals(2, b.getDb201s().size());
		assertEquals(b.getDb20num(), RootDAO.factory.getDa02DAO().get(b.getDa02().getDa02id()).getDa02num());
		// Both reservations move to cancelled; the check only looks at `a`.
		ProcessoMultitec.factory.getSCN0504BO().alterarStatus(Arrays.asList(a, b), cancelada);
		assertEquals(cancelada.getDb21id(), RootDAO.factory.getDb20DAO().get(a.getDb20id()).getDb21().getDb21id());
	}

	/** cancelada sem valor: o depósito em aberto é excluído e a observação fica na reserva */
	@Test
	public void cancelarReserva() throws Exception {
		Db20 r = reservar(5000L, 6000L, true);
		// The id is kept before cancelling, because the document is then looked up by id to
		// confirm it is gone.
		Long doc = r.getDa02().getDa02id();
		// Cancels with the flag false, a zero value and the note "Desistência", leaving the
		// remaining arguments null.
		ProcessoMultitec.factory.getSCN0508BO().efetuarCancelamentoReserva(r, cancelada, false, new Decimal(0), "Desistência", null, null, null, null);
		Db20 lida = RootDAO.factory.getDb20DAO().get(r.getDb20id());
		assertEquals("Desistência", lida.getDb20obs());
		// Cancelling stamps a cancellation date-time on the reservation.
		assertNotNull(lida.getDb20dthrcanc());
		assertNull(RootDAO.factory.getDa02DAO().get(doc));
	}

	/** exclusão das reservas do grupo que terminam até a data */
	@Test
	public void excluirReservasDoGrupo() throws Exception {
		Db20 antes = reservar(7000L, 8000L, false), depois = reservar(9000L, 99000L, false);
		// With a cutoff of 8500, the reservation ending at 8000 is deleted and the one ending at
		// 99000 survives.
		ProcessoMultitec.factory.getSCN0501P1BO().excluirReservas(grupo, 8500L);
		assertNull(RootDAO.factory.getDb20DAO().get(antes.getDb20id()));
		assertNotNull(RootDAO.factory.getDb20DAO().get(depois.getDb20id()));
	}

	/** check-in liga a unidade ao hóspede; desfeito, a reserva volta ao status do parâmetro */
	@Test
	public void checkInETransferencia() throws Exception {
		Db20 r = reservar(10000L, 11000L, false);
		// Month 2 is March (zero-based), at 14:00. The check-in is stored as epoch milliseconds
		// and compared against `getTimeInMillis()`.
		GregorianCalendar chegada = new GregorianCalendar(2024, 2, 1, 14, 0);
		SCN0505BO bo = ProcessoMultitec.factory.getSCN0505BO();
		bo.gravarCheckIn(r, chegada, hospede, confirmada, null, "Chegou cedo", null);
		Db20 lida = RootDAO.factory.getDb20DAO().get(r.getDb20id());
		assertEquals(chegada.getTimeInMillis(), lida.getDb20checkin().longValue());
		// Check-in links the unit to the guest passed in, which is read back through the unit DAO.
		assertEquals(hospede.getAb80id(), RootDAO.factory.getAb36DAO().get(unidade.getAb36id()).getAb80().getAb80id());
		// Stores the cancelled status's code in the SCN parameter STATUSDESFAZERCHECKIN. After the
		// undo, the reservation is expected to carry that status.
		ProcessoMultitec.factory.getAb01BO().atualizarParametro("STATUSDESFAZERCHECKIN", "SCN", cancelada.getDb21codigo());
		bo.desfazerCheckIn(lida);
		lida = RootDAO.factory.getDb20DAO().get(r.getDb20id());
		assertNull(lida.getDb20checkin());
		assertEquals(cancelada.getDb21id(), lida.getDb21().getDb21id());
		// Undoing also clears the guest from the unit.
		assertNull(RootDAO.factory.getAb36DAO().get(unidade.getAb36id()).getAb80());
		Ab36 outra = new Ab36();
		outra.setAa65(hospede.getAa65());
		outra.setAb35(grupo);
		outra.setAb36codigo("CH" + SistemaTeste.unico() % 10000);
		outra.setAb36descr("Chalé 2");
		outra.setAb36une(0);
		RootDAO.factory.getAb36DAO().saveOrUpdate(outra);
		// Moves the reservation from the original unit to a new one in the same group. The test
		// then checks that the reservation points at the new unit.
		ProcessoMultitec.factory.getSCN0507BO().transferirReserva(unidade, lida, outra, null);
		assertEquals(outra.getAb36id(), RootDAO.factory.getDb20DAO().get(r.getDb20id()).getAb36ByDb20un().getAb36id());
	}

	/** uma reserva que cabe inteira no período novo é conflito; um período depois dela não é */
	@Test
	public void reservaDentroDoPeriodoNovo() throws Exception {
		// A fresh unit, so no reservation from the other tests can sit on it and affect the
		// overlap query.
		Ab36 un = new Ab36();
		un.setAa65(hospede.getAa65());
		un.setAb35(grupo);
		un.setAb36codigo("CH" + SistemaTeste.unico() % 10000);
		un.setAb36descr("Chalé 3");
		un.setAb36une(0);
		RootDAO.factory.getAb36DAO().saveOrUpdate(un);
		Db20 r = new Db20();
		r.setAa65(hospede.getAa65());
		r.setAb36ByDb20un(un);
		r.setAb80(hospede);
		r.setDb20reservante("Maria");
		r.setDb20reservai(30000L);
		r.setDb20reservaf(31000L);
		r.setDb20deposito(new Decimal(0));
		r.setDb21(confirmada);
		ProcessoMultitec.factory.getSCN0501BO().gravarReserva(r, null, Arrays.asList(servico(diaria, 1, 40)));
		// The 29000–32000 window fully contains the reservation's 30000–31000 span. Both overloads
		// must report it; the second one is called with a trailing null.
		assertTrue(RootDAO.factory.getDb20DAO().existeReservaByUNAndVigenciasAndHorarios(un.getAb36id(), 29000L, 32000L, 0L));
		assertTrue(RootDAO.factory.getDb20DAO().existeReservaByUNAndVigenciasAndHorarios(un.getAb36id(), 29000L, 32000L, 0L, null));
		// A window from 32000 to 33000 starts after the reservation ends at 31000, so the query
		// finds nothing.
		assertEquals(false, RootDAO.factory.getDb20DAO().existeReservaByUNAndVigenciasAndHorarios(un.getAb36id(), 32000L, 33000L, 0L));
	}

	/** relatórios das reservas do grupo: reservas por unidade, histórico de status e o IDM */
	@Test
	public void relatoriosDeReservas() throws Exception {
		Db20 r = reservar(20000L, 21000L, false);
		ProcessoMultitec.factory.getSCN0504BO().alterarStatus(Arrays.asList(r), cancelada);
		String num = r.getDb20num().toString();
		// The epoch date serves as both start and end of the report period. The `esta` filter
		// narrows every report to this one reservation.
		Date dia = new Date(0);
		ParametrosWhere esta = ParametrosWhere.createWhere("db20id = :r", "r", r.getDb20id()), nada = new ParametrosWhere();
		HashMap<String, Object> p = new HashMap<String, Object>();
		List<String> t = Financeiro.textos(ProcessoMultitec.factory.getSCN1002BO().getDadosRelatorio(grupo.getAb35id(), dia, dia, esta, nada, true, p));
		// The reservation report lists the reservation number and the unit as "<code> - Chalé 1".
		assertTrue(t.contains(num) && t.contains(unidade.getAb36codigo() + " - Chalé 1"), t.toString());
		t = Financeiro.textos(ProcessoMultitec.factory.getSCN1003BO().getDadosRelatorio(grupo.getAb35id(), dia, dia, esta, nada, p));
		assertEquals(2, t.stream().filter(num::equals).count()); // confirmada e depois cancelada
		assertTrue(t.contains(cancelada.getDb21codigo()));
		// o IDM é um layout do usuário: aqui, o número e o status de cada reserva
		File idm = new File(pasta, "IDM.jasper");
		// The inline JRXML declares two fields, `db20num` (Integer) and `db21codigo` (String). It
		// has a single detail band that prints both side by side, and the compiled result is
		// written to the .jasper file.
		JasperCompileManager.compileReportToFile(JRXmlLoader.load(new ByteArrayInputStream(("<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" name=\"IDM\" "
				+ "pageWidth=\"595\" pageHeight=\"842\" columnWidth=\"555\"><field name=\"db20num\" class=\"java.lang.Integer\"/><field name=\"db21codigo\" class=\"java.lang.String\"/>"
				+ "<detail><band height=\"14\"><textField><reportElement x=\"0\" y=\"0\" width=\"100\" height=\"14\"/><textFieldExpression><![CDATA[String.valueOf($F{db20num})]]>"
				+ "</textFieldExpression></textField><textField><reportElement x=\"100\" y=\"0\" width=\"100\" height=\"14\"/><textFieldExpression><![CDATA[$F{db21codigo}]]>"
				+ "</textFieldExpression></textField></band></detail></jasperReport>").getBytes(StandardCharsets.UTF_8))), idm.getPath());
		t = Financeiro.textos(ProcessoMultitec.factory.getSCN1004BO().getDadosIDM(idm.getPath(), grupo.getAb35id(), dia, dia, esta, nada));
		// The filter matches one reservation, so the output holds exactly one row: its number
		// followed by the cancelled status code.
		assertEquals(Arrays.asList(num, cancelada.getDb21codigo()), t);
	}
}
