/*
 * Two tests check dates computed in May 2025 (month index 4). The first saves two O.S. on the 10th
 * and 11th, each with one line needing 1 and 2 of a part with a lead time of 3. It asks SMR2011BO
 * for the need dated the 20th and expects a suggestion of 3 with a purchase date of the 17th. The
 * second stores four Be051 schedules on the 3rd and 4th through Be05BO.agendarServico. It
 * generates O.S. with SMR2002BO and checks the planned start and end of each day's O.S., reached
 * through the schedules' links.
 */
package sam.business.smr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Time;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab25;
import cadastro.Ab50;
import sam.business.spp.SPPTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.smr.Be01;
import sam.vo.smr.Be05;
import sam.vo.smr.Be051;
import sam.vo.smr.Be25;
import sam.vo.smr.Be251;
import sam.vo.smr.Be2511;

/** Datas que a manutenção calcula: compra da peça antes da necessidade e fim previsto da O.S. gerada da agenda. */
public class SMRFalhasTest {

	static Ab25 bem;
	static Be01 servico, outro;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		bem = SMRTeste.bem("Torno");
		servico = SMRTeste.servico("SRV", 30);
		outro = SMRTeste.servico("OUT", 30);
	}

	static Date dia(int d, int h, int m) {
		return new GregorianCalendar(2025, 4, d, h, m).getTime();
	}

	/** peça necessária em 20/05 com lead time de 3 dias: a compra é sugerida em 17/05 */
	@Test
	public void dataDeCompraDescontaOLeadTime() throws Exception {
		Ab50 peca = SPPTeste.item("P", 0, "4");
		peca.setAb50lotemin(new Decimal(0));
		peca.setAb50multilote(new Decimal(0));
		peca.setAb50leadtime(3);
		RootDAO.factory.getAb50DAO().saveOrUpdate(peca);
		Be25[] os = new Be25[2];
		for (int i = 0; i < os.length; i++) {
			os[i] = new Be25();
			os[i].setAa65(bem.getAa65());
			os[i].setAb25(bem);
			// Adding i to the per-run base gives the two O.S. consecutive numbers.
			os[i].setBe25num((int) (SistemaTeste.unico() % 100000) + 700000 + i);
			os[i].setBe25data(dia(10 + i, 0, 0));
			os[i].setBe25hora(Time.valueOf("08:00:00"));
			os[i].setBe25tipo(0);
			Be251 s = new Be251();
			s.setBe251seq(1);
			s.setBe01(servico);
			s.setBe251tempo(30);
			Be2511 p = new Be2511();
			p.setAb50(peca);
			p.setBe2511qtprev(new Decimal(i + 1));
			p.setBe2511qtreal(new Decimal(0));
			p.setBe2511sce(0);
			s.addToBe2511s(p);
			os[i].addToBe251s(s);
			ProcessoMultitec.factory.getBe25BO().gravarOS(os[i], false);
		}
		// With zero lots the suggestion is 1 + 2 = 3. The purchase date is 20 − 3 days = the 17th
		// at midnight.
		MultiMap n = ProcessoMultitec.factory.getSMR2011BO().calcularNecessidade(Arrays.asList(os[0].getBe25id(), os[1].getBe25id()), false, false, false, dia(20, 0, 0));
		SPPTeste.igual("3", n.getValorDecimal(0, "sugestaoCompra"));
		assertEquals(dia(17, 0, 0), n.getValueAt(0, "dataCompra"));
	}

	/** O.S. da agenda: o fim previsto é o do agendamento que termina por último (08:00+60 e 10:00+30 dão 10:30; 08:00+180 e 10:00+30 dão 11:00) */
	@Test
	public void fimPrevistoDaOSDaAgenda() throws Exception {
		Be05 agenda = new Be05();
		agenda.setAa65(bem.getAa65());
		agenda.setAb25(bem);
		// For each day, the earlier schedule starts first. On the 4th, the earlier 180-minute
		// schedule ends after the later one.
		Be051[] a = { agendado(servico, 3, "08:00:00", 60), agendado(outro, 3, "10:00:00", 30), agendado(servico, 4, "08:00:00", 180), agendado(outro, 4, "10:00:00", 30) };
		for (Be051 s : a)
			agenda.addToBe051s(s);
		ProcessoMultitec.factory.getBe05BO().agendarServico(agenda);
		// Keyed by each Be051. Every entry gets 08:00 whatever its own start hour, which is why
		// the 3rd's O.S. starts at 08:00.
		MultiKeyMap selecionados = new MultiKeyMap("data, hora, descricao");
		for (Be051 s : a) {
			selecionados.put(s, "data", s.getBe051data());
			selecionados.put(s, "hora", Time.valueOf("08:00:00"));
			selecionados.put(s, "descricao", "preventiva");
		}
		ProcessoMultitec.factory.getSMR2002BO().gerarOSPorAgendamento(selecionados);
		// The O.S. are found by reloading a[0] (the 3rd) and a[2] (the 4th) and following their
		// Be25 link.
		Be25 os3 = RootDAO.factory.getBe25DAO().get(RootDAO.factory.getBe051DAO().get(a[0].getBe051id()).getBe25().getBe25id());
		Be25 os4 = RootDAO.factory.getBe25DAO().get(RootDAO.factory.getBe051DAO().get(a[2].getBe051id()).getBe25().getBe25id());
		assertEquals(dia(3, 8, 0).getTime(), os3.getBe25previni());
		assertEquals(dia(3, 10, 30).getTime(), os3.getBe25prevfim());
		assertEquals(dia(4, 11, 0).getTime(), os4.getBe25prevfim());
	}

	/**
	 * Builds an unsaved Be051 at midnight of the day, with the start hour and the length in
	 * minutes. It is stored only through the agenda it is added to.
	 */
	static Be051 agendado(Be01 serv, int d, String hora, int tempo) {
		Be051 s = new Be051();
		s.setBe01(serv);
		s.setBe051data(dia(d, 0, 0));
		s.setBe051hi(Time.valueOf(hora));
		s.setBe051tempo(tempo);
		s.setBe051perdias(0);
		return s;
	}
}
