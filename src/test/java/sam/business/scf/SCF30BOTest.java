/*
 * Tests bank collection end to end: documents for one client are created through the Financeiro
 * helpers, grouped into a bank movement, and written out as a remittance file or as boletos whose
 * fixed-width text is checked by position. remessa() is the shared step for the remittance tests;
 * it also stores the movement number in the static movimento, which remessaLayout080ERetorno reads
 * right after the call to feed a return row back through SCF3101BO. The client and the temporary
 * folder are created once and shared by every test, so each test uses its own document number to
 * keep its documents apart.
 */
package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab45;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.scf.Da02;
import sam.vo.scf.Da022;
import sam.vo.scf.Da10;
import sam.vo.scf.Da20;
import sam.vo.scf.Da201;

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

	/**
	 * Written by remessa() as a side effect and overwritten by each later call, so a test must
	 * read it straight after its own remessa() call.
	 */
	static Integer movimento;

	/** remessa de dois documentos do movimento: registros de 400 posições, o valor em 13 */
	static List<String> remessa(int layout) throws Exception {
		// Both documents below carry this bank, which is how findMovimentoAEnviarByBco finds the
		// movement they were placed in.
		Ab45 b = Financeiro.banco(layout);
		Da02 d1 = Financeiro.documento(cliente, 0, 7001 + layout, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 100, b);
		Financeiro.documento(cliente, 0, 7001 + layout, "2", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 5, 1), 250.5, b);
		Integer mov = RootDAO.factory.getDa022DAO().findMovimentoAEnviarByBco(b.getAb45id(), true);
		// Confirms the first document's integration row belongs to the movement just found before
		// that movement is exported.
		assertEquals(mov, RootDAO.factory.getDa022DAO().findByDoctoAndMovimento(d1.getDa02id(), mov).getDa022movim());
		movimento = mov;
		Map<String, String> parametros = new HashMap<String, String>();
		// The name is passed as "cb"+layout with extension "rem", but the file is read below as
		// "CB"+layout+".rem", so the test expects the generator to upper-case the name.
		ProcessoMultitec.factory.getSCF3001P1BO().gerarRemessaCobranca(pasta.getPath(), "cb" + layout, "rem", mov, 1, Financeiro.data(2024, 3, 2), b, parametros, null, null);
		// ISO-8859-1 maps each byte to one char, so the 400-length check counts file positions
		// rather than decoded characters.
		List<String> linhas = Files.readAllLines(new File(pasta, "CB" + layout + ".rem").toPath(), StandardCharsets.ISO_8859_1);
		// Two document records plus two more records.
		assertEquals(4, linhas.size());
		for (String l : linhas) assertEquals(400, l.length(), l);
		return linhas;
	}

	/** remessa 080; no retorno, o banco informa o nosso número e o recebimento entra num movimento financeiro */
	@Test
	public void remessaLayout080ERetorno() throws Exception {
		List<String> linhas = remessa(80);
		// Columns 126 to 138 (13 positions) of the record at index 2 hold 250.5 in cents,
		// zero-padded: 25050 becomes 0000000025050.
		assertEquals("0000000025050", linhas.get(2).substring(126, 139));
		List<Da02> docs = RootDAO.factory.getDa02DAO().findDocumentosByMovimentoBancario(movimento, true);
		Da20 m = new Da20();
		m.setAa65(cliente.getAa65());
		m.setDa20nome("Retorno");
		m.setDa20data(Financeiro.data(2024, 4, 2));
		m.setAa30(VariaveisDoSistemaVO.getInstance().getUsuarioLogado());
		// The financial movement is saved first so it has an id; it is reloaded by that id when
		// passed to atualizarDocumentos.
		ProcessoMultitec.factory.getDa20BO().gravarMovimentoFinanceiro(m, false);
		Decimal zero = new Decimal(0);
		// addRow below must supply its twelve values in exactly this column order.
		MultiMap retorno = new MultiMap("da02id, movimento, ocorrencia, nossonum, dv, ab49, vlrRecebido, dataCredito, multa, juros, encargos, desconto");
		retorno.addRow(docs.get(0).getDa02id(), movimento, "06 Liquidação", 555L, "1", Financeiro.recebimento(), new Decimal(100), Financeiro.data(2024, 4, 2), zero, zero,
				zero, zero);
		// Links the document to row 0 of retorno.
		Map<Da02, Integer> posicoes = new HashMap<Da02, Integer>();
		posicoes.put(docs.get(0), 0);
		Da10 conta = Financeiro.conta();
		ProcessoMultitec.factory.getSCF3101BO().atualizarDocumentos(retorno, posicoes, RootDAO.factory.getDa20DAO().get(m.getDa20id()), conta, Financeiro.data(2024, 4, 2),
				0);
		Da022 integracao = RootDAO.factory.getDa022DAO().findByDoctoAndMovimento(docs.get(0).getDa02id(), movimento);
		assertEquals("06 Liquidação", integracao.getDa022histret());
		assertEquals(555L, integracao.getDa022nossonum().longValue());
		// Only one return row was processed, so the movement's first item is the one just created.
		Da201 recebido = RootDAO.factory.getDa20DAO().get(m.getDa20id()).getDa201s().iterator().next();
		assertEquals(docs.get(0).getDa02id(), recebido.getDa02().getDa02id());
		assertEquals(0, recebido.getDa201liquidoq().compareTo(100.0));
	}

	@Test
	public void remessaLayout110() throws Exception {
		List<String> linhas = remessa(110);
		// The last six positions hold the record's position counted from 1: index 1 gives 000002
		// and index 3 gives 000004.
		assertEquals("000002", linhas.get(1).substring(394));
		assertEquals("000004", linhas.get(3).substring(394));
	}

	/** movimento de cobrança montado na tela: nosso número de cada documento; relatórios do movimento; exclusão */
	@Test
	public void movimentoDeCobranca() throws Exception {
		Ab45 b = Financeiro.banco(1);
		// Documents are created without a bank here, and the movement is built by
		// gravarMovimentoCobranca from the rows below instead of being looked up.
		Da02 d1 = Financeiro.documento(cliente, 0, 7101, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 100, null);
		Da02 d2 = Financeiro.documento(cliente, 0, 7101, "2", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 5, 1), 250.5, null);
		Integer mov = RootDAO.factory.getDa022DAO().findProximoMovimento(true);
		MultiMap docs = new MultiMap("da02, historico, nossoNum, dv");
		docs.addRow(d1, "Cobrança", 101L, "7");
		docs.addRow(d2, "Cobrança", 102L, "5");
		SCF3001BO bo = ProcessoMultitec.factory.getSCF3001BO();
		bo.gravarMovimentoCobranca(mov, b, docs);
		// The nosso número is written both to the integration row and to the document.
		assertEquals(102L, RootDAO.factory.getDa022DAO().findByDoctoAndMovimento(d2.getDa02id(), mov).getDa022nossonum().longValue());
		assertEquals(102L, RootDAO.factory.getDa02DAO().get(d2.getDa02id()).getDa02nossonum().longValue());
		HashMap<String, Object> p = new HashMap<String, Object>();
		ParametrosWhere nada = new ParametrosWhere();
		Date d0 = Financeiro.data(2000, 1, 1), d9 = Financeiro.data(2099, 12, 31);
		String c = cliente.getAb80codigo(), dp = "DP", n = "7101";
		// The movement range is [mov, mov], with open start dates and end dates far in the future,
		// so only this movement's documents are reported.
		Financeiro.contem(ProcessoMultitec.factory.getSCF3002BO().getDadosIntegracaoBancaria(mov.longValue(), mov.longValue(), nada, nada, null, d9, null, d9, p),
				dp, "Duplicata", n, "0", "2", "0", "Fri Mar 01 00:00:00 UTC 2024", "Wed May 01 00:00:00 UTC 2024", "250.5", c, "Cliente cobrado");
		Financeiro.contem(ProcessoMultitec.factory.getSCF3003BO().getDocumentosByMovimento(mov.longValue(), mov.longValue(), nada, nada, nada, 0, 999999, d0, d9, d0, d9, p),
				"100", c, "Cliente cobrado", b.getAb45codigo(), "Banco", mov.toString(), "0", "", "101", "7");
		bo.excluirMovimentoCobranca(b.getAb45id(), mov, null, null);
		// After deletion the document has no integration row left in that movement.
		assertNull(RootDAO.factory.getDa022DAO().findByDoctoAndMovimento(d1.getDa02id(), mov));
	}

	/** boletos do Banco do Brasil (layout 001, carteira 9): código de barras com fator de vencimento, valor e campo livre, e a linha digitável */
	@Test
	public void boleto() throws Exception {
		Ab45 b = Financeiro.banco(1);
		b.setAb45numero("001");
		// The bank number is saved before the documents are created, so the boleto codes are built
		// with it.
		RootDAO.factory.getAb45DAO().saveOrUpdate(b);
		Da02 d1 = Financeiro.documento(cliente, 0, 7301, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 100, b);
		Da02 d2 = Financeiro.documento(cliente, 0, 7301, "2", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 5, 1), 250.5, b);
		Integer mov = RootDAO.factory.getDa022DAO().findMovimentoAEnviarByBco(b.getAb45id(), true);
		// Each document prints six fields in this order, so index 11 is the second document's
		// cb_leitor.
		String layout = Financeiro.layout(pasta, "BOLETO", "da02num", "da02parcela", "da02valor", "nossoNumero", "cb_digitavel", "cb_leitor");
		List<String> t = Financeiro.textos(ProcessoMultitec.factory.getSCF3010BO().getBoleto(layout, new HashSet<Long>(Arrays.asList(d1.getDa02id(), d2.getDa02id())),
				mov, 9, new HashMap<String, Object>()));
		// banco 001, moeda 9, dígito 7, fator 9673 (01/04/2024), valor 100,00, agência 1234, carteira 09, conta 0005678
		assertEquals(Arrays.asList("7301", "1", "100", "0", "00191.23405 90000.000001 00005.678909 7 96730000010000",
				"00197967300000100001234090000000000000567890"), t.subList(0, 6));
		// The due date 01/05/2024 is 30 days after 01/04/2024, so the factor is 9673+30=9703,
		// followed by the value 250,50 as 0000025050.
		assertEquals("00197970300000250501234090000000000000567890", t.get(11));
	}

	/** vencimento depois de 21/02/2025 (fator 9999): o fator recomeça em 1000 e o código de barras segue com 44 dígitos */
	@Test
	public void boletoComFatorReiniciado() throws Exception {
		Ab45 b = Financeiro.banco(1);
		b.setAb45numero("001");
		RootDAO.factory.getAb45DAO().saveOrUpdate(b);
		Da02 d = Financeiro.documento(cliente, 0, 7302, "1", Financeiro.data(2025, 3, 1), Financeiro.data(2025, 3, 3), 100, b);
		Integer mov = RootDAO.factory.getDa022DAO().findMovimentoAEnviarByBco(b.getAb45id(), true);
		String layout = Financeiro.layout(pasta, "BOLETO2", "cb_leitor");
		String cb = Financeiro.textos(ProcessoMultitec.factory.getSCF3010BO().getBoleto(layout, d.getDa02id(), mov, 9, new HashMap<String, Object>())).get(0);
		assertEquals(44, cb.length(), cb);
		// 21/02/2025 is factor 9999 and 22/02 is 1000; 03/03/2025 is nine days later, so positions
		// 5 to 8 hold 1009.
		assertEquals("1009", cb.substring(5, 9));
	}
}
