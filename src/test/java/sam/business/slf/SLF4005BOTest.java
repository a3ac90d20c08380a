/*
 * Builds three March 2024 sales notes and checks the SLF4005 report of fiscal entry lines filtered
 * by CFOP. nota saves each note, its single Ea04 entry under one CFOP, and a pair of rows per
 * item, Ea011 and Ea041, that share one sequence number. The report is run for CFOP 5101 only,
 * with quantity and accounting value as the two value columns. The analytic form lists every line
 * and the synthetic form sums by item, and both are read back as the report's printed texts.
 */
package sam.business.slf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea04;
import sam.vo.srf.Ea041;

/** Itens dos lançamentos fiscais por CFOP (SLF4005): analítico, uma linha por item, e sintético, somado por item. */
public class SLF4005BOTest {

	static Ab50 parafuso, porca;
	/**
	 * An empty filter for the second filter argument of the report.
	 */
	static ParametrosWhere nada = new ParametrosWhere();

	/**
	 * Runs once after all tests: installs the test system again and logs in as ADMIN on company
	 * 01.
	 */
	@AfterAll
	static void recarregarEmpresa() throws Exception {
		SistemaTeste.instalar().login("ADMIN", "admin", "01");
	}

	/**
	 * Saves the Aa50 description first, because the Ab50 item points to it.
	 */
	static Ab50 item(String codigo, String descr) throws Exception {
		Aa50 aa50 = new Aa50();
		aa50.setAa50descr(descr);
		aa50.setAa50na(codigo);
		RootDAO.factory.getAa50DAO().save(aa50);
		Ab50 i = new Ab50();
		i.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(i.getNomeEmpCentralizadora()));
		i.setAa50(aa50);
		i.setAb50codigo(codigo);
		i.setAb50mps(0);
		RootDAO.factory.getAb50DAO().save(i);
		return i;
	}

	/** nota de saída com um lançamento no CFOP e uma linha de lançamento por item: {quantidade, valor contábil} */
	static void nota(Ab15 tipo, Ab80 ent, Ab13 cfop, int num, Date data, Object[][] itens) throws Exception {
		Ea01 d = new Ea01();
		d.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(d.getNomeEmpCentralizadora()));
		d.setAb15ByEa01tipo(tipo);
		d.setAb80ByEa01ent(ent);
		d.setEa01oper(1);
		d.setEa01num(num);
		d.setEa01serie("1");
		d.setEa01emissao(0);
		d.setEa01dtemis(data);
		RootDAO.factory.getEa01DAO().save(d);
		// One entry per note under the CFOP; the report filters on the CFOP of this entry.
		Ea04 l = new Ea04();
		l.setEa01(d);
		l.setAb13(cfop);
		l.setEa04data(data);
		l.setEa04st(0);
		RootDAO.factory.getEa04DAO().save(l);
		// One counter numbers both Ea011 and Ea041, so that item and entry line share seq 1, 2, ….
		int seq = 0;
		for (Object[] it : itens) {
			seq++;
			Ea011 i = new Ea011();
			i.setEa01ByEa011doc(d);
			i.setEa011seq(seq);
			i.setAb50((Ab50) it[0]);
			i.setEa011umv("PC");
			// All 130 item values are zero; quantity and value come only from the Ea041 line.
			for (int v = 0; v < 130; v++) i.setValor(v, new Decimal(0));
			RootDAO.factory.getEa011DAO().save(i);
			Ea041 li = new Ea041();
			li.setEa04(l);
			li.setEa041seq(seq);
			li.setEa041origem(0);
			// The casts need the array to hold an Integer quantity and a Double value, e.g. 10 and
			// 100.0; a value written as 100 would be an Integer and fail the Double cast.
			li.setEa041qt(new Decimal((Integer) it[1]));
			li.setEa041vlrcontabil(new Decimal((Double) it[2]));
			RootDAO.factory.getEa041DAO().save(li);
		}
	}

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		Ab15 nf = new Ab15();
		nf.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(nf.getNomeEmpCentralizadora()));
		nf.setAb15codigo("NF");
		nf.setAb15nome("NOTA FISCAL");
		RootDAO.factory.getAb15DAO().save(nf);
		Ab13 venda = new Ab13();
		venda.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(venda.getNomeEmpCentralizadora()));
		venda.setAb13codigo("5101");
		venda.setAb13descr("VENDA");
		RootDAO.factory.getAb13DAO().save(venda);
		Ab13 remessa = new Ab13();
		remessa.setAa65(venda.getAa65());
		remessa.setAb13codigo("5949");
		remessa.setAb13descr("REMESSA");
		RootDAO.factory.getAb13DAO().save(remessa);
		Aa80 a = new Aa80();
		a.setAa80nome("CLIENTE ITENS");
		a.setAa80na("CLITENS");
		RootDAO.factory.getAa80DAO().save(a);
		Ab80 ent = new Ab80();
		ent.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(ent.getNomeEmpCentralizadora()));
		ent.setAa80(a);
		ent.setAb80codigo("CI1");
		RootDAO.factory.getAb80DAO().save(ent);
		parafuso = item("PAR01", "PARAFUSO");
		porca = item("POR01", "PORCA");
		// Notes 101 and 102 are under 5101; note 103, with 99 nuts for 999.0, is under 5949 so the
		// filter must drop it.
		nota(nf, ent, venda, 101, new GregorianCalendar(2024, 2, 5).getTime(), new Object[][] { { parafuso, 10, 100.0 }, { porca, 4, 20.0 } });
		nota(nf, ent, venda, 102, new GregorianCalendar(2024, 2, 9).getTime(), new Object[][] { { parafuso, 5, 50.5 } });
		nota(nf, ent, remessa, 103, new GregorianCalendar(2024, 2, 9).getTime(), new Object[][] { { porca, 99, 999.0 } });
	}

	static List<String> textos(JasperPrint print) {
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/**
	 * March 2024, CFOP 5101, with ea041qt and ea041vlrcontabil as the value columns.
	 */
	JasperPrint relatorio(boolean analitico) throws Exception {
		return ProcessoMultitec.factory.getSLF4005BO().getDadosRelatorio(1, new GregorianCalendar(2024, 2, 1).getTime(), new GregorianCalendar(2024, 2, 31).getTime(),
				ParametrosWhere.createWhere("ab13codigo = '5101'"), nada, "ea041qt", "ea041vlrcontabil", null, null, null, null, analitico, new HashMap<>());
	}

	@Test
	public void analitico() throws Exception {
		List<String> t = textos(relatorio(true));
		// só as linhas do CFOP 5101: o item, a unidade de venda, a quantidade e o valor contábil de cada linha
		int i = t.indexOf("PORCA");
		// The nut's line reads code, description, unit, quantity 4 and value 20.
		assertEquals(List.of("N", "POR01", "PORCA", "PC", "4", "20", "0"), t.subList(i - 2, i + 5));
		// Two screw lines, one from note 101 and one from 102.
		assertEquals(2, t.stream().filter("PARAFUSO"::equals).count());
		i = t.lastIndexOf("PARAFUSO");
		// The last screw line is note 102: 5 units, 50.5.
		assertEquals(List.of("102", "PARAFUSO", "PC", "5", "50.5"), List.of(t.get(t.indexOf("102")), t.get(i), t.get(i + 1), t.get(i + 2), t.get(i + 3)));
		assertTrue(!t.contains("103") && !t.contains("99"), t.toString());
	}

	@Test
	public void sintetico() throws Exception {
		List<String> t = textos(relatorio(false));
		// Screw summed over both notes: 10 + 5 = 15 units and 100 + 50.5 = 150.5; the nut only 4
		// and 20, as note 103's 99 are under the other CFOP.
		assertEquals(List.of("PAR01", "PARAFUSO", "PC", "15", "150.5", "0", "0", "0", "0", "POR01", "PORCA", "PC", "4", "20", "0", "0", "0", "0"),
				t.subList(t.indexOf("PAR01"), t.size()));
	}
}
