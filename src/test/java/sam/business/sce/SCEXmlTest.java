/*
 * Exports SCEFimTest's January 2020 entries for its items to a temporary XML file and imports them
 * back into the same database under SCEFimTest.codMov. The test then lists every entry of both
 * items up to 31 January. It expects each original entry to appear twice, once as stored and once
 * as imported.
 */
package sam.business.sce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.data;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.types.ParametrosWhere;
import sam.vo.sce.Bc02;

/** Lançamentos de janeiro dos itens de SCEFimTest levados por XML a outra base (a mesma, aqui). */
public class SCEXmlTest {

	@BeforeAll
	static void banco() throws Exception {
		SCEFimTest.banco();
		// Only the two AB01 parameters are set here, with the same values SCEInventarioTest uses.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("QTDECQTDES", "AB01", "3");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("QTDECPRECOS", "AB01", "2");
	}

	@AfterAll
	static void restaurar() throws Exception {
		SCEFimTest.restaurar();
	}

	@Test
	public void importacaoDosLancamentosExportados() throws Exception {
		// A new temporary directory per run; deleteOnExit removes only the file when the JVM
		// exits.
		File xml = new File(Files.createTempDirectory("sce").toFile(), "lctos.xml");
		xml.deleteOnExit();
		// Exports entries from 1 to 31 January 2020 with an empty ParametrosWhere.
		ProcessoMultitec.factory.getSCE0620BO().gerarXML(xml.getPath(), new Integer[] { 0 }, SCEFimTest.itens, data(2020, 1, 1), data(2020, 1, 31), new ParametrosWhere());
		ProcessoMultitec.factory.getSCE0621BO().importarXML(xml.getPath(), SCEFimTest.codMov, SCEFimTest.codMov, false);
		// cada lançamento exportado volta como um novo lançamento do mesmo item, movimento e quantidade
		List<String> r = new ArrayList<String>();
		for (cadastro.Ab50 item : new cadastro.Ab50[] { SCEFimTest.item1, SCEFimTest.item2 })
			for (Long id : RootDAO.factory.getBc02DAO().findLancamentosByIdItemANDDataMenorIgual(item.getAb50id(), data(2020, 1, 31))) {
				Bc02 l = RootDAO.factory.getBc02DAO().get(id);
				r.add(item.getAb50codigo() + " " + l.getBc02num() + " " + l.getBc02mov() + " " + l.getBc02qt() + " " + l.getAb54().getAb54codigo());
			}
		// Sorting makes each original and its imported copy adjacent, whatever order the DAO
		// returns.
		Collections.sort(r);
		String cod = SCEFimTest.cod, st = " " + SCEFimTest.status.getAb54codigo();
		// Item 1 has entries 1 (mov 0, qty 10) and 2 (mov 1, qty 4), and item 2 has entry 3 (mov
		// 0, qty 6), each doubled, all with SCEFimTest.status.
		assertEquals("[" + cod + "1 1 0 10" + st + ", " + cod + "1 1 0 10" + st + ", " + cod + "1 2 1 4" + st + ", " + cod + "1 2 1 4" + st + ", " + cod + "2 3 0 6" + st + ", " + cod
				+ "2 3 0 6" + st + "]", r.toString());
	}
}
