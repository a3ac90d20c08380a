package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab45;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.util.MultiMap;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da02;

/** Pagamento escritural: movimento dos documentos a pagar e arquivo de remessa. */
public class SCF32BOTest {

	static Ab80 fornecedor;
	@TempDir
	static File pasta;

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		fornecedor = Financeiro.entidade("Fornecedor pago");
	}

	/** layout 005: registros de 500 posições; vencimento do título em toda forma de pagamento */
	@Test
	public void remessaLayout005() throws Exception {
		Ab45 b = Financeiro.banco(5);
		Da02 d1 = Financeiro.documento(fornecedor, 1, 8001, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 100, null);
		Da02 d2 = Financeiro.documento(fornecedor, 1, 8001, "2", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 5, 2), 80, null);
		Integer mov = RootDAO.factory.getDa022DAO().findProximoMovimento(false);
		MultiMap docs = new MultiMap("da02, historico, leitor, codBarras, fp, dtPgto");
		docs.addRow(d1, null, false, null, 1, Financeiro.data(2024, 4, 1));
		docs.addRow(d2, null, false, null, 3, Financeiro.data(2024, 5, 2));
		ProcessoMultitec.factory.getSCF3201BO().gravarMovimentoPagamento(mov, b, docs);
		ProcessoMultitec.factory.getSCF3201P1BO().gerarRemessaPagamento(pasta.getPath(), "pg", "rem", mov, Financeiro.data(2024, 3, 2), 1, b,
				new HashMap<String, String>(), null, null);
		// relatórios do movimento de pagamento: com a integração (3202) e só os documentos (3203)
		HashMap<String, Object> p = new HashMap<String, Object>();
		ParametrosWhere nada = new ParametrosWhere();
		Financeiro.contem(ProcessoMultitec.factory.getSCF3202BO().getDocumentosByMovimento(mov.longValue(), mov.longValue(), nada, nada, null,
				Financeiro.data(2099, 1, 1), null, Financeiro.data(2099, 1, 1), p), "8001", "0", "2", "0", "Fri Mar 01 00:00:00 UTC 2024", "Thu May 02 00:00:00 UTC 2024",
				"80", fornecedor.getAb80codigo(), "Fornecedor pago");
		Financeiro.contem(ProcessoMultitec.factory.getSCF3203BO().getDocumentosByMovimento(mov.longValue(), mov.longValue(), nada, p), "80", fornecedor.getAb80codigo(),
				"Fornecedor pago", b.getAb45codigo(), "Banco", mov.toString(), "1", "Sat Mar 02 00:00:00 UTC 2024");
		List<String> linhas = Files.readAllLines(new File(pasta, "PG.rem").toPath(), StandardCharsets.ISO_8859_1);
		assertEquals(4, linhas.size());
		for (String l : linhas) assertEquals(500, l.length(), l);
		assertEquals("20240401", linhas.get(1).substring(165, 173));
		assertEquals("20240502", linhas.get(2).substring(165, 173));
	}
}
