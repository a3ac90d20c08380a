/*
 * Checks the SCQ3002 inspection record report against three records saved once before the test:
 * two for a bolt item and one for a nut, on different July days with statuses 1, 2 and 0. The
 * report is rendered for the whole month, and every printed text is joined with "|" so that whole
 * rows can be matched as substrings. Item codes get a per-run number, so expected rows read the
 * codes back from the saved items.
 */
package sam.business.scq;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.scq.Bb10;

/** Fichas de inspeção de dois itens e o relatório que as lista (SCQ3002). */
public class SCQFichaTest {

	/**
	 * Set in banco and read by the test to build the expected rows.
	 */
	static Ab50 parafuso, porca;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		parafuso = item("PARAFUSO");
		porca = item("PORCA");
		// 8101 (status 1) and 8102 (status 2) must appear in the report, and 8103 (status 0) must
		// not.
		ficha(8101, parafuso, dia(2), "500", "20", 1);
		ficha(8102, porca, dia(3), "300", "10", 2);
		ficha(8103, parafuso, dia(4), "100", "5", 0);
	}

	static Ab50 item(String nome) throws Exception {
		Aa50 descricao = new Aa50();
		descricao.setAa50na(nome);
		RootDAO.factory.getAa50DAO().save(descricao);
		Ab50 item = new Ab50();
		item.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// The first three letters of the name plus a number below 100000, for example "PAR"
		// followed by digits, so the codes differ per run.
		item.setAb50codigo(nome.substring(0, 3) + SistemaTeste.unico() % 100000);
		item.setAb50mps(0);
		item.setAb50umu("PC");
		item.setAa50(descricao);
		RootDAO.factory.getAb50DAO().saveOrUpdate(item);
		return item;
	}

	static Date dia(int d) {
		// Month 6 is July because GregorianCalendar months start at 0. dia(1) to dia(31) spans the
		// whole month.
		return new GregorianCalendar(2024, 6, d).getTime();
	}

	static Bb10 ficha(int num, Ab50 item, Date data, String qt, String amostra, int status) throws Exception {
		Bb10 f = new Bb10();
		f.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		f.setBb10num(num);
		f.setBb10data(data);
		f.setAb50(item);
		f.setBb10qt(new Decimal(qt));
		f.setBb10qtamostra(new Decimal(amostra));
		f.setBb10status(status);
		RootDAO.factory.getBb10DAO().save(f);
		return f;
	}

	static String textos(JasperPrint print) {
		// Empty texts show up as adjacent separators. The expected rows count them exactly, so an
		// added or missing column breaks the match.
		return String.join("|", TextosRelatorio.de(print));
	}

	/** as fichas do período com a situação pedida (liberadas e rejeitadas), em ordem de número */
	@Test
	public void relatorioDeFichas() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSCQ3002BO().getDadosRelatorio(8100, 8199, dia(1), dia(31), new Integer[] { 0 }, new ParametrosWhere(), new ParametrosWhere(),
				new ParametrosWhere(), false, true, true, false, new HashMap<String, Object>());
		String t = textos(print);
		// The date is expected as Date.toString of the same value that was saved.
		assertTrue(t.contains("|8101|" + dia(2) + "|0|" + parafuso.getAb50codigo() + "|PARAFUSO|PC|0||||500|20|1||||"), t);
		// endsWith makes 8102 the last row, so the rows are in number order.
		assertTrue(t.endsWith("|8102|" + dia(3) + "|0|" + porca.getAb50codigo() + "|PORCA|PC|0||||300|10|2|||"), t);
		assertTrue(!t.contains("8103"), t);
	}
}
