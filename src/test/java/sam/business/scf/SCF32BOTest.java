/*
 * Tests the payable side of bank integration: two supplier documents go into a payment movement
 * through SCF3201BO, SCF3201P1BO writes the remittance file, and the two movement reports are
 * checked. A return row for the first document then goes through SCF3301BO, which must record the
 * return text and add a payment item of 100 to a new financial movement. The supplier and the
 * temporary folder are set up once; the file's layout checks run last, on lines read before the
 * return is processed.
 */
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
import cadastro.Ab49;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.scf.Da02;
import sam.vo.scf.Da20;
import sam.vo.scf.Da201;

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
		// Each row carries a payment form (1 and 3 below) and a payment date equal to that
		// document's due date.
		MultiMap docs = new MultiMap("da02, historico, leitor, codBarras, fp, dtPgto");
		docs.addRow(d1, null, false, null, 1, Financeiro.data(2024, 4, 1));
		docs.addRow(d2, null, false, null, 3, Financeiro.data(2024, 5, 2));
		ProcessoMultitec.factory.getSCF3201BO().gravarMovimentoPagamento(mov, b, docs);
		// The name "pg" is read back as "PG.rem", so the test expects the generator to upper-case
		// the file name.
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
		// Read now but checked only at the end of the test.
		List<String> linhas = Files.readAllLines(new File(pasta, "PG.rem").toPath(), StandardCharsets.ISO_8859_1);
		// retorno: o banco confirma o pagamento do primeiro, que entra num movimento financeiro de pagamento
		Ab49 pagamento = Financeiro.codigo("PAG" + SistemaTeste.unico() % 1000, 3);
		pagamento.setAb49ctac(1);
		pagamento.setAb49docum(1);
		pagamento.setAb15(Financeiro.tipo);
		pagamento.setAb23ByAb49hp(Financeiro.recebimento().getAb23ByAb49hp());
		RootDAO.factory.getAb49DAO().saveOrUpdate(pagamento);
		Da20 m = new Da20();
		m.setAa65(fornecedor.getAa65());
		m.setDa20nome("Retorno pagamento");
		m.setDa20data(Financeiro.data(2024, 4, 1));
		m.setAa30(VariaveisDoSistemaVO.getInstance().getUsuarioLogado());
		ProcessoMultitec.factory.getDa20BO().gravarMovimentoFinanceiro(m, false);
		Decimal zero = new Decimal(0);
		// Eleven columns with no check digit column; addRow must follow this order.
		MultiMap retorno = new MultiMap("da02id, movimento, ocorrencia, nossonum, ab49, vlrRecebido, dataCredito, multa, juros, encargos, desconto");
		retorno.addRow(d1.getDa02id(), mov, "00 Pago", 777L, pagamento, new Decimal(100), Financeiro.data(2024, 4, 1), zero, zero, zero, zero);
		Map<Da02, Integer> posicoes = new HashMap<Da02, Integer>();
		// The key is the document reloaded from the DAO rather than d1.
		posicoes.put(RootDAO.factory.getDa02DAO().get(d1.getDa02id()), 0);
		ProcessoMultitec.factory.getSCF3301BO().atualizarDocumentos(retorno, posicoes, RootDAO.factory.getDa20DAO().get(m.getDa20id()), Financeiro.conta(), 0);
		assertEquals("00 Pago", RootDAO.factory.getDa022DAO().findByDoctoAndMovimento(d1.getDa02id(), mov).getDa022histret());
		Da201 pago = RootDAO.factory.getDa20DAO().get(m.getDa20id()).getDa201s().iterator().next();
		// The item is recorded with da201dc 1 for this payment.
		assertEquals(1, pago.getDa201dc());
		assertEquals(0, pago.getDa201liquidoq().compareTo(100.0));
		assertEquals(4, linhas.size());
		for (String l : linhas) assertEquals(500, l.length(), l);
		// Positions 165 to 172 hold each record's date as yyyyMMdd: 20240401 for the form-1
		// document and 20240502 for the form-3 one.
		assertEquals("20240401", linhas.get(1).substring(165, 173));
		assertEquals("20240502", linhas.get(2).substring(165, 173));
	}
}
