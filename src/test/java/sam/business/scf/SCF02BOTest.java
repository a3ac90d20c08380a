/*
 * One movement is built in the class fixture and saved once through
 * Da20BO.gravarMovimentoFinanceiro. It holds one entry (Da201) with a single cost-centre/nature
 * split and two treasury items, one conciliated and one not. The report, persistence, approval and
 * IDM tests read that movement back by id. The remaining tests each build their own movement with
 * the lancamento and tesouraria helpers, save it, and reload it through the DAOs before calling
 * the business object under test. That reload makes every assertion look at persisted state, not
 * at the objects the test built in memory.
 */
package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab23;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.scf.Da02;
import sam.vo.scf.Da10;
import sam.vo.scf.Da20;
import sam.vo.scf.Da201;
import sam.vo.scf.Da2011;
import sam.vo.scf.Da20111;
import sam.vo.scf.Da2012;
import sam.vo.scf.Da202;

/** Movimento financeiro: lançamentos com tesouraria e os seus relatórios. */
public class SCF02BOTest {

	/**
	 * Account shared by every movement in this class: its Aa65 is copied onto each movement and
	 * entry, and liberarMovimento checks its balance through the Da101 DAO.
	 */
	static Da10 conta;
	/**
	 * Saved once in banco; five tests look it up by its generated id, so it must be saved before
	 * any of them runs.
	 */
	static Da20 movimento;

	/**
	 * Runs once before all tests; instalar comes first so the account, codes and other Financeiro
	 * data used below are created in the installed base.
	 */
	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		conta = Financeiro.conta();
		movimento = new Da20();
		movimento.setAa65(conta.getAa65());
		movimento.setDa20nome("Caixa do dia");
		movimento.setDa20data(Financeiro.data(2024, 3, 4));
		movimento.setAa30(VariaveisDoSistemaVO.getInstance().getUsuarioLogado()); // dono do registro
		// The entry carries 150 as gross and as net with every charge at zero, and its single
		// split repeats 150 at both the cost-centre and the nature level.
		Da201 l = new Da201();
		l.setDa20(movimento);
		l.setAa65(conta.getAa65());
		l.setDa201lct(1);
		l.setAb49(Financeiro.codigo("ENT", 6)); // entrada avulsa
		l.setDa10(conta);
		l.setDa201dc(0);
		l.setDa201dtpgto(Financeiro.data(2024, 3, 4));
		l.setDa201dtbaixa(Financeiro.data(2024, 3, 4));
		l.setDa201valorq(new Decimal(150));
		l.setDa201multaq(new Decimal(0));
		l.setDa201jurosq(new Decimal(0));
		l.setDa201encargosq(new Decimal(0));
		l.setDa201descontoq(new Decimal(0));
		l.setDa201liquidoq(new Decimal(150));
		l.setDa201hist("Recebimento avulso");
		Da2011 cc = new Da2011();
		cc.setDa201(l);
		cc.setAb20(Financeiro.cc);
		cc.setDa2011valor(new Decimal(150));
		Da20111 nat = new Da20111();
		nat.setDa2011(cc);
		nat.setAb40(Financeiro.nat);
		nat.setDa20111valor(new Decimal(150));
		cc.addToDa20111s(nat);
		l.addToDa2011s(cc);
		// The two treasury items add up to the entry's net, 100 + 50 = 150; only the first has
		// conc 1, which is what the conciliation filter in tesourariaDoMovimento tells apart.
		l.addToDa2012s(tesouraria(l, 11, 1, 100));
		l.addToDa2012s(tesouraria(l, 12, 0, 50));
		movimento.addToDa201s(l);
		// Called before the save; lancamentosDoMovimento later expects the ADMIN login among the
		// entry report's texts.
		new Da202().comporEntidade(movimento, VariaveisDoSistemaVO.getInstance().getUsuarioLogado(), null); // aprovação do ADMIN
		// The save assigns the ids (getDa20id, getDa201id) that the other tests use to reload the
		// movement.
		ProcessoMultitec.factory.getDa20BO().gravarMovimentoFinanceiro(movimento, false);
	}

	/** lançamento do movimento com um centro de custo/natureza; as tesourarias vêm depois */
	static Da201 lancamento(Da20 m, int lct, Ab49 codigo, Da02 documento, double valor, String hist) {
		// Builds a complete entry for movement m: the value goes to gross, net, the cost-centre
		// split and the nature split alike, and the dates come from the movement. The entry is
		// already added to m when it is returned, so callers only attach treasury items and then
		// save m.
		Da201 l = new Da201();
		l.setDa20(m);
		l.setAa65(conta.getAa65());
		l.setDa201lct(lct);
		l.setAb49(codigo);
		l.setDa02(documento);
		l.setDa10(conta);
		// dc starts at 0; emissaoDeCheques switches it to 1 on its entries after this helper
		// returns.
		l.setDa201dc(0);
		l.setDa201dtpgto(m.getDa20data());
		l.setDa201dtbaixa(m.getDa20data());
		l.setDa201valorq(new Decimal(valor));
		l.setDa201multaq(new Decimal(0));
		l.setDa201jurosq(new Decimal(0));
		l.setDa201encargosq(new Decimal(0));
		l.setDa201descontoq(new Decimal(0));
		l.setDa201liquidoq(new Decimal(valor));
		l.setDa201hist(hist);
		// ci and agrup start at 0, so agruparEExcluirLancamentos can see agrup turn to 1 after
		// grouping.
		l.setDa201ci(0);
		l.setDa201agrup(0);
		Da2011 cc = new Da2011();
		cc.setDa201(l);
		cc.setAb20(Financeiro.cc);
		cc.setDa2011valor(new Decimal(valor));
		Da20111 nat = new Da20111();
		nat.setDa2011(cc);
		nat.setAb40(Financeiro.nat);
		nat.setDa20111valor(new Decimal(valor));
		cc.addToDa20111s(nat);
		l.addToDa2011s(cc);
		m.addToDa201s(l);
		return l;
	}

	/**
	 * Builds a treasury item for entry l but does not add it; the caller has to call addToDa2012s.
	 * The type is always Financeiro.tipo, whose id the report and cheque tests pass as a filter,
	 * and the issue and due dates are fixed whatever the movement date is.
	 */
	static Da2012 tesouraria(Da201 l, int num, int conc, double valor) {
		Da2012 t = new Da2012();
		t.setDa201(l);
		t.setAb15(Financeiro.tipo);
		t.setDa2012num(num);
		t.setDa2012conc(conc);
		t.setDa2012dtemis(Financeiro.data(2024, 3, 4));
		t.setDa2012dtvcto(Financeiro.data(2024, 3, 20));
		t.setDa2012valor(new Decimal(valor));
		return t;
	}

	/** relatório da tesouraria do movimento: o filtro de conciliação separa os itens */
	@Test
	public void tesourariaDoMovimento() throws Exception {
		SCF0201L3BO bo = ProcessoMultitec.factory.getSCF0201L3BO();
		// Third argument 0 returns only item 11 (conc 1); the second call passes 2 and gets both
		// items.
		List<String> conciliados = Financeiro.textos(bo.getDadosRelatorio(movimento.getDa20id(), 0, 0, Financeiro.tipo.getAb15id(), 0, 999,
				new ParametrosWhere(), Financeiro.data(2024, 3, 1), Financeiro.data(2024, 3, 31), new HashMap<String, Object>()));
		assertTrue(conciliados.contains("11"));
		assertFalse(conciliados.contains("12"));
		List<String> todos = Financeiro.textos(bo.getDadosRelatorio(movimento.getDa20id(), 0, 2, Financeiro.tipo.getAb15id(), 0, 999,
				new ParametrosWhere(), Financeiro.data(2024, 3, 1), Financeiro.data(2024, 3, 31), new HashMap<String, Object>()));
		assertTrue(todos.contains("11"));
		assertTrue(todos.contains("12"));
		// The account code appears once per treasury row, so two rows give a count of 2.
		assertEquals(2, todos.stream().filter(conta.getDa10codigo()::equals).count());
	}

	/** o movimento gravado pelo Da20BO guarda o lançamento com os centros de custo e a tesouraria */
	@Test
	public void movimentoGravado() throws Exception {
		Da20 lido = RootDAO.factory.getDa20DAO().get(movimento.getDa20id());
		assertEquals(1, lido.getDa201s().size());
		Da201 l = lido.getDa201s().iterator().next();
		assertEquals(2, l.getDa2012s().size());
		// compareTo returns 0 only when the net equals 150, whatever scale the Decimal holds.
		assertEquals(0, l.getDa201liquidoq().compareTo(150.0));
	}

	/** relatório dos lançamentos do movimento com o valor líquido */
	@Test
	public void lancamentosDoMovimento() throws Exception {
		List<String> textos = Financeiro.textos(ProcessoMultitec.factory.getSCF0201L1BO().getDadosRelatorio(movimento.getDa20id(), new HashMap<String, Object>()));
		assertTrue(textos.contains("Recebimento avulso"));
		assertTrue(textos.contains("ADMIN"));
		// The report's last text is the net value of the only entry.
		assertEquals("150", textos.get(textos.size() - 1)); // líquido
	}

	/** o usuário aprova e desaprova o movimento */
	@Test
	public void aprovacaoDoMovimento() throws Exception {
		Aa30 admin = VariaveisDoSistemaVO.getInstance().getUsuarioLogado();
		Da202BO bo = ProcessoMultitec.factory.getDa202BO();
		// true stamps a date on the Da202 row keyed by movement id and user id; false clears that
		// date. The row is still found afterwards, since the assertion reads getDa202data from it.
		bo.aprovarOrDesaprovarMovimento(movimento, admin, admin, true);
		assertNotNull(RootDAO.factory.getDa202DAO().findByUniqueKey(movimento.getDa20id(), admin.getAa30id()).getDa202data());
		bo.aprovarOrDesaprovarMovimento(movimento, admin, admin, false);
		assertNull(RootDAO.factory.getDa202DAO().findByUniqueKey(movimento.getDa20id(), admin.getAa30id()).getDa202data());
	}

	/** liberado, o movimento lança o recebimento na conta e quita o documento; o estorno desfaz os dois */
	@Test
	public void liberarMovimento() throws Exception {
		// Receivable document for 80, issued on day 1 and due on day 10; the movement below is
		// dated day 11, and that is the payment date the test expects.
		Da02 doc = Financeiro.documento(Financeiro.entidade("Cliente que pagou"), 0, 2011, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 3, 10), 80, null);
		// The modulo keeps the numeric suffix to at most three digits while unico keeps the code
		// from repeating in the same base.
		Ab49 recebimento = Financeiro.codigo("REC" + SistemaTeste.unico() % 1000, 2);
		recebimento.setAb49ctac(1);
		recebimento.setAb49docum(1);
		recebimento.setAb49contab(0);
		recebimento.setAb49pgtocomis(0);
		RootDAO.factory.getAb49DAO().saveOrUpdate(recebimento);
		Da20 m = new Da20();
		m.setAa65(conta.getAa65());
		m.setDa20nome("Recebimentos");
		m.setDa20data(Financeiro.data(2024, 3, 11));
		m.setAa30(VariaveisDoSistemaVO.getInstance().getUsuarioLogado());
		// Entry and treasury item both carry 80, conciliated, so liberation has a single amount of
		// 80 to post.
		Da201 l = lancamento(m, 1, recebimento, doc, 80, "Recebimento");
		l.addToDa2012s(tesouraria(l, 21, 1, 80));
		ProcessoMultitec.factory.getDa20BO().gravarMovimentoFinanceiro(m, false);
		// The movement is reloaded before liberation so the business object gets the persisted
		// entry, with its ids.
		ProcessoMultitec.factory.getSCF0201P2BO().liberarMovimento(RootDAO.factory.getDa20DAO().get(m.getDa20id()), null, false, Financeiro.data(2024, 3, 1),
				Financeiro.data(2024, 3, 31), null, 0);
		// A balance of 80 after liberation and 0 after the reversal shows that both the posting
		// and its undo go through this account.
		assertEquals(80.0, RootDAO.factory.getDa101DAO().findSaldoConta(conta.getDa10id()).doubleValue(), 0.001);
		Da02 quitado = RootDAO.factory.getDa02DAO().get(doc.getDa02id());
		assertEquals(1, quitado.getDa02quita());
		assertEquals(Financeiro.data(2024, 3, 11), quitado.getDa02dtpgto());
		// The last argument becomes the document's obs, and quita goes back to 0, as the
		// assertions below check.
		ProcessoMultitec.factory.getSCF0102P1BO().estornarDocumentoFinanceiro(quitado, Financeiro.receber, "Estornado", Financeiro.operacao, Financeiro.portador,
				"Cheque devolvido");
		Da02 estornado = RootDAO.factory.getDa02DAO().get(doc.getDa02id());
		assertEquals(0, estornado.getDa02quita());
		assertEquals("Cheque devolvido", estornado.getDa02obs());
		assertEquals(0.0, RootDAO.factory.getDa101DAO().findSaldoConta(conta.getDa10id()).doubleValue(), 0.001);
	}

	/** lançamentos agrupados recebem o agrupamento e o nominal; os excluídos saem do movimento */
	@Test
	public void agruparEExcluirLancamentos() throws Exception {
		Ab49 avulsa = Financeiro.codigo("AV" + SistemaTeste.unico() % 1000, 6);
		Da20 m = new Da20();
		m.setAa65(conta.getAa65());
		m.setDa20nome("Avulsos");
		m.setDa20data(Financeiro.data(2024, 3, 12));
		m.setAa30(VariaveisDoSistemaVO.getInstance().getUsuarioLogado());
		// Two entries of 30 and 20 with the same code; their treasury items below are
		// unconciliated.
		Da201 a = lancamento(m, 1, avulsa, null, 30, "Primeiro"), b = lancamento(m, 2, avulsa, null, 20, "Segundo");
		a.addToDa2012s(tesouraria(a, 31, 0, 30));
		b.addToDa2012s(tesouraria(b, 32, 0, 20));
		ProcessoMultitec.factory.getDa20BO().gravarMovimentoFinanceiro(m, false);
		SCF0201BO bo = ProcessoMultitec.factory.getSCF0201BO();
		// The entry ids exist only after the save above. Both ids are grouped under number 1 with
		// nominal "Depósito", which the test then reads back from entry b.
		bo.agruparLancamentos(RootDAO.factory.getDa20DAO().get(m.getDa20id()), new HashSet<Long>(Arrays.asList(a.getDa201id(), b.getDa201id())), 1, "Depósito",
				Financeiro.data(2024, 3, 12), 0);
		Da201 lido = RootDAO.factory.getDa201DAO().get(b.getDa201id());
		assertEquals(1, lido.getDa201agrup());
		assertEquals("Depósito", lido.getDa201nominal());
		// Deleting entry a leaves entry b as the movement's only entry.
		bo.excluirLancamentos(Collections.singleton(a.getDa201id()));
		Da20 depois = RootDAO.factory.getDa20DAO().get(m.getDa20id());
		assertEquals(1, depois.getDa201s().size());
		assertEquals("Segundo", depois.getDa201s().iterator().next().getDa201hist());
	}

	/** documentos importados para o movimento: um lançamento por documento, valor e histórico montados */
	@Test
	public void importarDocumentos() throws Exception {
		Ab80 cliente = Financeiro.entidade("Cliente importado");
		// Document a is 100 due on the 15th of March; document b is 50 due on the 15th of April.
		// These due dates become the payment dates of the imported entries.
		Da02 a = Financeiro.documento(cliente, 0, 2012, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 3, 15), 100, null);
		Da02 b = Financeiro.documento(cliente, 0, 2012, "2", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 15), 50, null);
		Ab23 historico = new Ab23();
		historico.setAa65(conta.getAa65());
		historico.setAb23codigo("HR" + SistemaTeste.unico() % 1000);
		historico.setAb23redacao("Recebimento");
		// This history is saved and linked to the code as its ab49hp; the import rows pass a null
		// history, and the entries still end up with "Recebimento".
		RootDAO.factory.getAb23DAO().saveOrUpdate(historico);
		Ab49 recebimento = Financeiro.codigo("RI" + SistemaTeste.unico() % 1000, 2);
		recebimento.setAb49ctac(1);
		recebimento.setAb49docum(1);
		recebimento.setAb23ByAb49hp(historico);
		recebimento.setAb15(Financeiro.tipo); // documento da tesouraria gerada
		recebimento.setAb40ByAb49natjuros(Financeiro.nat);
		recebimento.setAb40ByAb49natdesconto(Financeiro.nat);
		RootDAO.factory.getAb49DAO().saveOrUpdate(recebimento);
		Da20 m = new Da20();
		m.setAa65(conta.getAa65());
		m.setDa20nome("Importados");
		m.setDa20data(Financeiro.data(2024, 3, 15));
		m.setAa30(VariaveisDoSistemaVO.getInstance().getUsuarioLogado());
		// The movement is saved empty first so it has an id to reload before the import.
		ProcessoMultitec.factory.getDa20BO().gravarMovimentoFinanceiro(m, false);
		Decimal zero = new Decimal(0);
		// Column names are positional: each addRow below must give its values in this same order.
		MultiMap docs = new MultiMap("da02, ab49, ab23, valor, multa, juros, encargos, desconto, da40");
		// Juros 2 on document a: net 100 + 2 = 102. On document b a discount of 5 gives 50 − 5 =
		// 45; both results are asserted below.
		docs.addRow(a, recebimento, null, new Decimal(100), zero, new Decimal(2), zero, zero, null);
		docs.addRow(b, recebimento, null, new Decimal(50), zero, zero, zero, new Decimal(5), null);
		ProcessoMultitec.factory.getSCF0201P1BO().importarDocumentos(docs, RootDAO.factory.getDa20DAO().get(m.getDa20id()), conta, 0, null, null, true, 0, null, null);
		Da20 lido = RootDAO.factory.getDa20DAO().get(m.getDa20id());
		assertEquals(2, lido.getDa201s().size());
		for (Da201 l : lido.getDa201s()) {
			boolean primeiro = l.getDa02().getDa02id().equals(a.getDa02id());
			assertEquals(primeiro ? 102.0 : 45.0, l.getDa201liquidoq().doubleValue(), 0.001);
			assertEquals(primeiro ? Financeiro.data(2024, 3, 15) : Financeiro.data(2024, 4, 15), l.getDa201dtpgto());
			assertEquals("Recebimento", l.getDa201hist());
			// The treasury item the import generates for each entry carries exactly the entry's
			// net.
			assertEquals(0, l.getDa2012s().iterator().next().getDa2012valor().compareTo(l.getDa201liquidoq()));
		}
	}

	/** o IDM do lançamento (layout do usuário) recebe o lançamento, o movimento e o usuário */
	@Test
	public void idmDoLancamento(@TempDir File pasta) throws Exception {
		Da201 l = RootDAO.factory.getDa20DAO().get(movimento.getDa20id()).getDa201s().iterator().next();
		// The four layout fields come back from getDadosIDM in the order they were listed: entry
		// number, history, movement name and net.
		String layout = Financeiro.layout(pasta, "IDM", "da201lct", "da201hist", "da20nome", "da201liquidoq");
		assertEquals(Arrays.asList("1", "Recebimento avulso", "Caixa do dia", "150"),
				Financeiro.textos(ProcessoMultitec.factory.getSCF0201L4BO().getDadosIDM(layout, l.getDa201id())));
	}

	/** arquivo texto de baixas: cada linha vira um lançamento do movimento com o valor e os juros em centavos */
	@Test
	public void importarArquivo(@TempDir File pasta) throws Exception {
		Ab80 cliente = Financeiro.entidade("Cliente do arquivo");
		Da02 a = Financeiro.documento(cliente, 0, 2013, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 3, 15), 100, null);
		// Only document 1 of this pair appears in the file, so the import yields one entry.
		Financeiro.documento(cliente, 0, 2013, "2", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 15), 50, null);
		File arquivo = new File(pasta, "baixas.txt");
		// The amounts in the line are in cents: 10000 becomes 100.00 and 200 becomes 2.00 of
		// juros, hence the net of 102 asserted below.
		java.nio.file.Files.write(arquivo.toPath(), Arrays.asList("0|" + cliente.getAb80codigo() + "|DP|2013|0|1|10000|0|200|0|0"));
		Da20 m = new Da20();
		m.setAa65(conta.getAa65());
		m.setDa20nome("Arquivo");
		m.setDa20data(Financeiro.data(2024, 3, 15));
		m.setAa30(VariaveisDoSistemaVO.getInstance().getUsuarioLogado());
		ProcessoMultitec.factory.getDa20BO().gravarMovimentoFinanceiro(m, false);
		ProcessoMultitec.factory.getSCF0201P3BO().importarDocumentosByTXT(RootDAO.factory.getDa20DAO().get(m.getDa20id()), arquivo.getPath(), Financeiro.recebimento(),
				"Recebido", Financeiro.pagar, "Pago", conta, Financeiro.data(2024, 3, 15), Financeiro.data(2024, 3, 15), 0);
		Da20 lido = RootDAO.factory.getDa20DAO().get(m.getDa20id());
		assertEquals(1, lido.getDa201s().size());
		Da201 l = lido.getDa201s().iterator().next();
		assertEquals(a.getDa02id(), l.getDa02().getDa02id());
		assertEquals(0, l.getDa201jurosq().compareTo(2.0));
		assertEquals(0, l.getDa201liquidoq().compareTo(102.0));
	}

	/** cheques dos pagamentos do movimento: o IDM imprime um por lançamento e os números vão para a tesouraria e o histórico */
	@Test
	public void emissaoDeCheques(@TempDir File pasta) throws Exception {
		// The company record is set up first because the cheque layout prints aa65municipio from
		// it.
		Financeiro.empresa();
		Ab49 pagamento = Financeiro.codigo("PGA" + SistemaTeste.unico() % 1000, 7);
		Da20 m = new Da20();
		m.setAa65(conta.getAa65());
		m.setDa20nome("Pagamentos");
		m.setDa20data(Financeiro.data(2024, 3, 20));
		m.setAa30(VariaveisDoSistemaVO.getInstance().getUsuarioLogado());
		// The "$7" in each history is replaced by the cheque number when alterarTesouraria runs.
		Da201 a = lancamento(m, 1, pagamento, null, 30, "Aluguel cheque $7"), b = lancamento(m, 2, pagamento, null, 45, "Luz cheque $7");
		for (Da201 l : new Da201[] { a, b }) {
			l.setDa201dc(1);
			l.setDa201nominal(l == a ? "Imobiliária" : "Companhia de luz");
			// Each payment gets one treasury item with number 0 and the entry's net, so the
			// numbers come only from the cheque run.
			l.addToDa2012s(tesouraria(l, 0, 0, l.getDa201liquidoq().doubleValue()));
		}
		ProcessoMultitec.factory.getDa20BO().gravarMovimentoFinanceiro(m, false);
		String layout = Financeiro.layout(pasta, "CHEQUE", "aa65municipio", "da2012valor", "da201nominal");
		Map<Da2012, Integer> numeros = new HashMap<Da2012, Integer>();
		SCF0201L2BO bo = ProcessoMultitec.factory.getSCF0201L2BO();
		// The starting number 100 is passed in; getDadosIDM prints one cheque per entry in entry
		// order and fills numeros with the number given to each treasury item.
		assertEquals(Arrays.asList("Londrina", "30", "Imobiliária", "Londrina", "45", "Companhia de luz"), Financeiro.textos(bo.getDadosIDM(layout, false, null,
				Financeiro.data(2024, 3, 20), m.getDa20id(), conta.getDa10id(), Financeiro.tipo.getAb15id(), 100, numeros)));
		assertEquals(new HashSet<Integer>(Arrays.asList(100, 101)), new HashSet<Integer>(numeros.values()));
		// Writes the numbers from numeros into the treasury items and the histories: entry a gets
		// 100, so "Aluguel cheque $7" becomes "Aluguel cheque 100 ", with a trailing space.
		bo.alterarTesouraria(RootDAO.factory.getDa20DAO().get(m.getDa20id()), numeros, Financeiro.data(2024, 3, 20), false, null, "001", "1234", "5678", null, 0);
		Da201 lido = RootDAO.factory.getDa201DAO().get(a.getDa201id());
		assertEquals(100, lido.getDa2012s().iterator().next().getDa2012num());
		assertEquals("Aluguel cheque 100 ", lido.getDa201hist());
	}
}
