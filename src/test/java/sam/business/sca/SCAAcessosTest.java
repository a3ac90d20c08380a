/*
 * Drives visitor access records through entry (SCA9010BO), import (SCA9011BO) and deletion
 * (SCA9014BO), and checks each result through the SCA9050BO report rendered to text. Two visitors
 * and two access types are created once and shared by both tests. Each test uses its own range of
 * days, so one test's rows stay outside the other's report range. Assertions compare the report's
 * tail after its acessante cell, with every text cell joined by a pipe.
 */
package sam.business.sca;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Time;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc50DAO;
import sam.dao.sca.Fc51DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextosRelatorio;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sca.Fc50;
import sam.vo.sca.Fc501;
import sam.vo.sca.Fc51;

/** Controle de acessos de visitantes: lançar (SCA9010), importar (SCA9011), excluir (SCA9014) e o relatório (SCA9050). */
public class SCAAcessosTest {

	static Fc50 carlos, diana;
	static Fc51 visita, entrega;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		carlos = acessante("V01", "CARLOS VISITANTE");
		diana = acessante("V02", "DIANA ENTREGADORA");
		// The last argument is the type's single flag: visita gets 0 and entrega 1. The import
		// test relies on that difference to pair marks or not.
		visita = tipo("VIS", "VISITA", 0);
		entrega = tipo("ENT", "ENTREGA", 1);
	}

	static Fc50 acessante(String codigo, String nome) throws Exception {
		Fc50 a = new Fc50();
		a.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		a.setFc50codigo(codigo);
		a.setFc50nome(nome);
		new Fc50DAO().save(a);
		return a;
	}

	static Fc51 tipo(String codigo, String descr, int unico) throws Exception {
		Fc51 t = new Fc51();
		t.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		t.setFc51codigo(codigo);
		t.setFc51descr(descr);
		t.setFc51unico(unico);
		new Fc51DAO().save(t);
		return t;
	}

	/**
	 * Days of one fixed month; the month argument 7 is zero-based.
	 */
	static Date dia(int d) {
		return new GregorianCalendar(2023, 7, d).getTime();
	}

	/**
	 * Time.valueOf needs hh:mm:ss, so seconds are appended; a malformed string makes it throw
	 * IllegalArgumentException.
	 */
	static Time hora(String hhmm) {
		return Time.valueOf(hhmm + ":00");
	}

	/**
	 * Renders the access report for days de to ate with empty filters and an empty parameter map,
	 * then joins every text cell of the print with a pipe.
	 */
	static String relatorio(int de, int ate) throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSCA9050BO().getDadosRelatorioAcessos(new ParametrosWhere(), new ParametrosWhere(), dia(de), dia(ate), new HashMap<String, Object>());
		return String.join("|", TextosRelatorio.de(print));
	}

	/** lançar dois acessos, listá-los no relatório e excluir um deles */
	@Test
	public void lancarListarExcluir() throws Exception {
		Fc501 a1 = new Fc501();
		a1.setFc50(carlos);
		a1.setFc51(visita);
		a1.setFc501dataent(dia(1));
		a1.setFc501horaent(hora("09:00"));
		a1.setFc501datasai(dia(1));
		a1.setFc501horasai(hora("10:30"));
		a1.setFc501motivo("REUNIAO");
		ProcessoMultitec.factory.getSCA9010BO().gravarLancamentosAcessos(a1);
		// This access gets no exit date or time, so its row shows two empty cells where the first
		// row has the exit.
		Fc501 a2 = new Fc501();
		a2.setFc50(diana);
		a2.setFc51(visita);
		a2.setFc501dataent(dia(2));
		a2.setFc501horaent(hora("14:00"));
		a2.setFc501motivo("ENTREGA");
		ProcessoMultitec.factory.getSCA9010BO().gravarLancamentosAcessos(a2);
		// Expected row: code, name, entry date, entry time, exit date, exit time, type code and
		// name, reason, four empty cells, then the code and name label. Dates are concatenated via
		// Date.toString, so the report must print them the same way.
		String carlosLinha = "V01|CARLOS VISITANTE|" + dia(1) + "|09:00:00|" + dia(1) + "|10:30:00|VIS|VISITA|REUNIAO|||||V01 - CARLOS VISITANTE";
		String dianaLinha = "V02|DIANA ENTREGADORA|" + dia(2) + "|14:00:00|||VIS|VISITA|ENTREGA|||||V02 - DIANA ENTREGADORA";
		// The second relatorio call only builds the failure message.
		assertTrue(relatorio(1, 3).endsWith("|acessante|" + carlosLinha + "|" + dianaLinha), relatorio(1, 3));
		// a1 is reloaded by id before deletion; afterwards only the second visitor's row is left
		// in the range.
		ProcessoMultitec.factory.getSCA9014BO().excluirAcessos(List.of(RootDAO.factory.getFc501DAO().get(a1.getFc501id())));
		assertTrue(relatorio(1, 3).endsWith("|acessante|" + dianaLinha), relatorio(1, 3));
	}

	/** importar marcações: no tipo de acesso único cada uma é um acesso; no outro a segunda fecha o acesso aberto pela primeira */
	@Test
	public void importarAcessos() throws Exception {
		// Rows of visitor, day and time, in the column order named here.
		MultiMap unicos = new MultiMap("fc50, data, hora");
		unicos.addRow(carlos, dia(10), hora("08:00"));
		unicos.addRow(diana, dia(10), hora("08:15"));
		// With entrega (flag 1), each mark becomes its own access, opened and closed at the same
		// time, as the expected 08:00 to 08:00 rows show.
		ProcessoMultitec.factory.getSCA9011BO().gravarAcessosImportados(unicos, entrega, "ARQUIVO");
		MultiMap pares = new MultiMap("fc50, data, hora");
		pares.addRow(carlos, dia(11), hora("13:00"));
		pares.addRow(carlos, dia(11), hora("15:45"));
		// With visita (flag 0), the second mark of the same visitor and day closes the access the
		// first opened: 13:00 to 15:45.
		ProcessoMultitec.factory.getSCA9011BO().gravarAcessosImportados(pares, visita, "CATRACA");
		// Rows are expected ordered by visitor and then by day, so the second visitor's day-10 row
		// comes last.
		assertTrue(relatorio(10, 11).endsWith("|acessante|V01|CARLOS VISITANTE|" + dia(10) + "|08:00:00|" + dia(10) + "|08:00:00|ENT|ENTREGA|ARQUIVO|||||V01 - CARLOS VISITANTE"
				+ "|V01|CARLOS VISITANTE|" + dia(11) + "|13:00:00|" + dia(11) + "|15:45:00|VIS|VISITA|CATRACA|||||V01 - CARLOS VISITANTE"
				+ "|V02|DIANA ENTREGADORA|" + dia(10) + "|08:15:00|" + dia(10) + "|08:15:00|ENT|ENTREGA|ARQUIVO|||||V02 - DIANA ENTREGADORA"), relatorio(10, 11));
	}
}
