package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab45;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.vo.scf.Da02;

/** Cobrança bancária: movimento dos documentos e arquivo de remessa. */
public class SCF30BOTest {

	static Ab80 cliente;
	@TempDir
	static File pasta;

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		cliente = Financeiro.entidade("Cliente cobrado");
	}

	/** remessa de dois documentos do movimento: registros de 400 posições, o valor em 13 */
	static List<String> remessa(int layout) throws Exception {
		Ab45 b = Financeiro.banco(layout);
		Da02 d1 = Financeiro.documento(cliente, 0, 7001 + layout, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 100, b);
		Financeiro.documento(cliente, 0, 7001 + layout, "2", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 5, 1), 250.5, b);
		Integer mov = RootDAO.factory.getDa022DAO().findMovimentoAEnviarByBco(b.getAb45id(), true);
		assertEquals(mov, RootDAO.factory.getDa022DAO().findByDoctoAndMovimento(d1.getDa02id(), mov).getDa022movim());
		Map<String, String> parametros = new HashMap<String, String>();
		ProcessoMultitec.factory.getSCF3001P1BO().gerarRemessaCobranca(pasta.getPath(), "cb" + layout, "rem", mov, 1, Financeiro.data(2024, 3, 2), b, parametros, null, null);
		List<String> linhas = Files.readAllLines(new File(pasta, "CB" + layout + ".rem").toPath(), StandardCharsets.ISO_8859_1);
		assertEquals(4, linhas.size());
		for (String l : linhas) assertEquals(400, l.length(), l);
		return linhas;
	}

	@Test
	public void remessaLayout080() throws Exception {
		List<String> linhas = remessa(80);
		assertEquals("0000000025050", linhas.get(2).substring(126, 139));
	}

	@Test
	public void remessaLayout110() throws Exception {
		List<String> linhas = remessa(110);
		assertEquals("000002", linhas.get(1).substring(394));
		assertEquals("000004", linhas.get(3).substring(394));
	}
}
