/*
 * Drives the SCV business objects through purchase-order, quotation, item-request and
 * current-account flows against a test database that banco prepares once for the class. banco
 * stores two users and two items in static fields, and every helper and test reads them, so it
 * must run before ordem or solicitacao build and save Cb04 and Cb02 records from those items. Each
 * test calls one or more BO operations and then rereads the records through the DAOs, so the
 * assertions check what was persisted rather than the objects held in memory.
 */
package sam.business.scv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab50;
import net.sf.jasperreports.engine.JasperPrint;
import sam.business.sce.SCEEstoqueTest;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa30;
import sam.vo.scv.Cb02;
import sam.vo.scv.Cb021;
import sam.vo.scv.Cb04;
import sam.vo.scv.Cb041;
import sam.vo.scv.Cb0411;
import sam.vo.scv.Cb042;
import sam.vo.scv.Cb05;
import sam.vo.scv.Cb052;

/** Ordens de compra de dois itens, cada um com sua cotação, a aprovar por dois usuários. */
public class SCVOrdemCompraTest {

	/**
	 * Set by banco: the existing ADMIN user and the user created there. ordem and
	 * contaCorrenteAprovadaPorTodos both add them as approvers, admin first.
	 */
	static Aa30 admin, comprador;
	/**
	 * Two items whose codes differ only in the last character, 1 or 2, so item1's code sorts
	 * before item2's in every ordered comparison below.
	 */
	static Ab50 item1, item2;
	/**
	 * Static counter that ordem increments for each order number; it is never reset, so it keeps
	 * growing across all tests of the class.
	 */
	static int num = 0;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// The remainder modulo 100000000 keeps the numeric part to at most eight digits, so the
		// code is C followed by up to eight digits. The same code names the user and, with the
		// suffixes 1 and 2, both items.
		String cod = "C" + SistemaTeste.unico() % 100000000;
		SistemaTeste.usuario(cod, "x", null);
		admin = RootDAO.factory.getAa30DAO().findByUniqueKey("ADMIN");
		comprador = RootDAO.factory.getAa30DAO().findByUniqueKey(cod);
		item1 = SCVPedidoTest.item(cod + "1");
		item2 = SCVPedidoTest.item(cod + "2");
	}

	/**
	 * Builds two item lines with seq 1 and 2 and quantities seq*10, each holding one quotation
	 * whose unit value is seq, plus one Cb042 per user, and saves them through gravarOrdemCompra.
	 * The number is ++num + (unico() % 100000) * 10: with num reaching 1 and unico returning
	 * 123456, that is 1 + 23456*10 = 234561. The returned object is the one that was saved;
	 * callers reread it with ler.
	 */
	static Cb04 ordem() throws Exception {
		Cb04 oc = SCVPedidoTest.empresa(SCVPedidoTest.zerado(new Cb04()));
		oc.setCb04num(++num + (int) (SistemaTeste.unico() % 100000) * 10);
		oc.setCb04data(SCVPedidoTest.data(2020, 1, 10));
		// The sets are assigned before any addTo call, and LinkedHashSet keeps the line for item1
		// ahead of the line for item2.
		oc.setCb041s(new LinkedHashSet<Cb041>());
		oc.setCb042s(new LinkedHashSet<Cb042>());
		int seq = 0;
		for (Ab50 item : new Ab50[] { item1, item2 }) {
			Cb041 it = SCVPedidoTest.zerado(new Cb041());
			it.setCb041seq(++seq);
			it.setAb50(item);
			// Item1 gets 10 and item2 gets 20, the quantities the order report is expected to
			// print.
			it.setCb041qt(new Decimal(seq * 10));
			it.setCb0411s(new LinkedHashSet<Cb0411>());
			Cb0411 cotacao = SCVPedidoTest.zerado(new Cb0411());
			cotacao.setCb0411unitumu(new Decimal(seq));
			it.addToCb0411s(cotacao);
			oc.addToCb041s(it);
		}
		for (Aa30 u : new Aa30[] { admin, comprador }) {
			Cb042 aprovacao = new Cb042();
			aprovacao.setAa30(u);
			oc.addToCb042s(aprovacao);
		}
		// Saved only after the lines and approvals are attached. ler later reads oc.getCb04id(),
		// so the order must carry its id after this call.
		ProcessoMultitec.factory.getSCV2001BO().gravarOrdemCompra(oc);
		return oc;
	}

	/**
	 * Returns null for an id that has no row any more, which cancelarEExcluirOrdens relies on
	 * after deleting an order.
	 */
	static Cb04 ler(Cb04 oc) throws Exception {
		return RootDAO.factory.getCb04DAO().get(oc.getCb04id());
	}

	/**
	 * Concatenates the Cb0411aprov value of every quotation, line by line, in the order the reread
	 * sets return them. With one quotation per line and only the first one approved, the result is
	 * "10".
	 */
	static String cotacoes(Cb04 oc) throws Exception {
		StringBuilder b = new StringBuilder();
		for (Cb041 it : ler(oc).getCb041s())
			for (Cb0411 c : it.getCb0411s()) b.append(c.getCb0411aprov());
		return b.toString();
	}

	/**
	 * Checks that the order's approval date stays null until both attached approvers have
	 * approved, using the single-order SCV2001BO call for one approver and the batch SCV2003BO
	 * call for the other. It then checks that SCV2004BO clears both the order date and every
	 * approver's date. Before approving, it prints the order report for January 2020 and expects
	 * one line per item, with quantities 10 and 20.
	 */
	@Test
	public void aprovacaoCompletaSoQuandoTodosAprovam() throws Exception {
		Cb04 oc = ordem();
		assertEquals(2, ler(oc).getCb041s().size());
		JasperPrint print = ProcessoMultitec.factory.getSCV2001L1BO().getDadosRelatorio(oc.getCb04num(), oc.getCb04num(), SCVPedidoTest.data(2020, 1, 1), SCVPedidoTest.data(2020, 1, 31), new HashMap<String, Object>());
		assertEquals("[" + oc.getCb04num() + " " + item1.getAb50codigo() + " 10, " + oc.getCb04num() + " " + item2.getAb50codigo() + " 20]", SCEEstoqueTest.linhas(print, 16, 0, 4, 9).toString());
		ProcessoMultitec.factory.getSCV2001BO().aprovarOrdemCompra(oc, admin, admin);
		// falta o comprador
		assertNull(ler(oc).getCb04aprovdata());
		// The batch call takes a list of ids; here it holds only this order, and the second
		// approver acts for itself.
		ProcessoMultitec.factory.getSCV2003BO().aprovarOrdensCompra(Arrays.asList(oc.getCb04id()), comprador, comprador);
		assertNotNull(ler(oc).getCb04aprovdata());
		ProcessoMultitec.factory.getSCV2004BO().desaprovarOrdensCompra(Arrays.asList(oc.getCb04id()));
		assertNull(ler(oc).getCb04aprovdata());
		// Disapproval must reset each approver's own Cb042 date, not only the order date.
		for (Cb042 a : ler(oc).getCb042s()) assertNull(a.getCb042data());
	}

	/**
	 * Approves only the quotation of line seq 1 through SCV2002BO, then clears quotations for the
	 * whole order by order id through SCV2005BO. cotacoes reports the flags as "10" and then "00".
	 */
	@Test
	public void cotacoesAprovadasEDesaprovadas() throws Exception {
		Cb04 oc = ordem();
		Long cotacao1 = null;
		// The line is picked by seq, so the choice does not depend on the iteration order of the
		// reread set. ordem puts exactly one quotation in each line, so iterator().next() returns
		// it.
		for (Cb041 it : ler(oc).getCb041s())
			if (it.getCb041seq() == 1) cotacao1 = it.getCb0411s().iterator().next().getCb0411id();
		ProcessoMultitec.factory.getSCV2002BO().aprovarCotacoes(Arrays.asList(cotacao1));
		assertEquals("10", cotacoes(oc));
		ProcessoMultitec.factory.getSCV2005BO().desaprovarCotacoesOrdensCompra(Arrays.asList(oc.getCb04id()));
		assertEquals("00", cotacoes(oc));
	}

	@Test
	public void cancelarEExcluirOrdens() throws Exception {
		// Three orders are created so that cancelling one and deleting another can both be checked
		// against a third that neither call receives.
		Cb04 cancelada = ordem(), excluida = ordem(), fica = ordem();
		// Only the first text is checked; it is expected to end up in Cb04cancmotivo, and the
		// cancellation date must be set.
		ProcessoMultitec.factory.getSCV2001P1BO().cancelarOrdensCompra(Arrays.asList(cancelada.getCb04id()), "preço", "fornecedor desistiu", true);
		assertEquals("preço", ler(cancelada).getCb04cancmotivo());
		assertNotNull(ler(cancelada).getCb04cancdata());
		ProcessoMultitec.factory.getSCV2001P2BO().excluirOrdensCompra(Arrays.asList(excluida.getCb04id()), true);
		assertNull(ler(excluida));
		// The untouched order keeps a null cancellation date, so the cancel call acted only on the
		// id it was given.
		assertNull(ler(fica).getCb04cancdata());
	}

	/**
	 * Saves a Cb02 with the caller's number, dated 5 January 2020, with one line per item:
	 * quantity 5 and utilization dates 1 and 2 February 2020. Because the caller picks the number,
	 * solicitacaoComNumeroUsadoRecebeOProximo can pass one that is already taken.
	 */
	static Cb02 solicitacao(int num) throws Exception {
		Cb02 si = SCVPedidoTest.empresa(SCVPedidoTest.zerado(new Cb02()));
		si.setCb02num(num);
		si.setCb02data(SCVPedidoTest.data(2020, 1, 5));
		si.setCb021s(new LinkedHashSet<Cb021>());
		int dia = 0;
		for (Ab50 item : new Ab50[] { item1, item2 }) {
			Cb021 it = SCVPedidoTest.zerado(new Cb021());
			it.setAb50(item);
			it.setCb021dtutil(SCVPedidoTest.data(2020, 2, ++dia));
			it.setCb021qt(new Decimal(5));
			si.addToCb021s(it);
		}
		ProcessoMultitec.factory.getSCV0201BO().gravarSolicitacaoItens(si);
		return si;
	}

	/**
	 * The second request is given the first request's number, and gravarSolicitacaoItens is
	 * expected to move it to the next number while keeping both of its lines. The report over both
	 * numbers must list four lines of quantity 5, two per request. Deleting the first request
	 * through SCV0201P1BO must leave the second one in place.
	 */
	@Test
	public void solicitacaoComNumeroUsadoRecebeOProximo() throws Exception {
		Cb02 primeira = solicitacao(RootDAO.factory.getCb02DAO().findUltimoNumLcto()), segunda;
		Query.isClearVOInRollbackConnection = true; // como a tela de cadastro (TelaCadastroDAO) o liga
		// The flag is static and shared, so the finally block turns it off even if saving throws,
		// and later tests do not inherit it.
		try {
			segunda = solicitacao(primeira.getCb02num());
		} finally {
			Query.isClearVOInRollbackConnection = false;
		}
		// If the first request got number 41, the second is expected to be 42, even though 41 was
		// passed in.
		assertEquals(primeira.getCb02num() + 1, segunda.getCb02num().intValue());
		assertEquals(2, RootDAO.factory.getCb02DAO().get(segunda.getCb02id()).getCb021s().size());
		JasperPrint print = ProcessoMultitec.factory.getSCV0201L1BO().getDadosRelatorio(primeira.getCb02num(), segunda.getCb02num(), SCVPedidoTest.data(2020, 1, 1), SCVPedidoTest.data(2020, 1, 31), new HashMap<String, Object>());
		int n1 = primeira.getCb02num(), n2 = segunda.getCb02num();
		String i1 = item1.getAb50codigo(), i2 = item2.getAb50codigo();
		assertEquals("[" + n1 + " " + i1 + " 5, " + n1 + " " + i2 + " 5, " + n2 + " " + i1 + " 5, " + n2 + " " + i2 + " 5]", SCEEstoqueTest.linhas(print, 18, 0, 8, 11).toString());
		ProcessoMultitec.factory.getSCV0201P1BO().excluirSolicitacoesConcluidas(Arrays.asList(primeira.getCb02id()));
		assertNull(RootDAO.factory.getCb02DAO().get(primeira.getCb02id()));
		assertNotNull(RootDAO.factory.getCb02DAO().get(segunda.getCb02id()));
	}

	/**
	 * The Cb05 is saved directly through the DAO with two Cb052 approver rows. Cb05aprov is read
	 * back after each call: it is expected to stay 0 after admin alone approves, become 1 once
	 * comprador also approves, and return to 0 as soon as admin withdraws with false.
	 */
	@Test
	public void contaCorrenteAprovadaPorTodos() throws Exception {
		Cb05 conta = SCVPedidoTest.empresa(SCVPedidoTest.zerado(new Cb05()));
		conta.setCb05data(SCVPedidoTest.data(2020, 1, 2));
		conta.setCb052s(new LinkedHashSet<Cb052>());
		for (Aa30 u : new Aa30[] { admin, comprador }) {
			Cb052 aprovacao = new Cb052();
			aprovacao.setAa30(u);
			conta.addToCb052s(aprovacao);
		}
		RootDAO.factory.getCb05DAO().saveOrUpdate(conta);
		SCV0110BO bo = ProcessoMultitec.factory.getSCV0110BO();
		bo.aprovarDesaprovarContaCorrente(conta, admin, admin, true);
		assertEquals(0, RootDAO.factory.getCb05DAO().get(conta.getCb05id()).getCb05aprov().intValue());
		bo.aprovarDesaprovarContaCorrente(conta, comprador, comprador, true);
		assertEquals(1, RootDAO.factory.getCb05DAO().get(conta.getCb05id()).getCb05aprov().intValue());
		bo.aprovarDesaprovarContaCorrente(conta, admin, admin, false);
		assertEquals(0, RootDAO.factory.getCb05DAO().get(conta.getCb05id()).getCb05aprov().intValue());
	}

	/**
	 * gerarSI receives a map from item id to quantity, 7 and 3, with ALMOXARIFADO as solicitante.
	 * The result is looked up by the number findUltimoNumLcto returned before the call, so that
	 * number is expected to go to the generated request.
	 */
	@Test
	public void solicitacaoGeradaDosNiveisDeEstoque() throws Exception {
		Map<Long, Decimal> itens = new LinkedHashMap<Long, Decimal>();
		itens.put(item1.getAb50id(), new Decimal(7));
		itens.put(item2.getAb50id(), new Decimal(3));
		int num = RootDAO.factory.getCb02DAO().findUltimoNumLcto();
		ProcessoMultitec.factory.getSCV0202BO().gerarSI(SCVPedidoTest.data(2020, 1, 20), null, null, null, "ALMOXARIFADO", itens);
		Cb02 si = RootDAO.factory.getCb02DAO().get(RootDAO.factory.getCb02DAO().findIdUniqueKey(num));
		assertEquals("ALMOXARIFADO 0", si.getCb02solicitante() + " " + si.getCb02status());
		// A TreeMap keyed by item code makes the expected text independent of the set's order;
		// item1's code sorts first because it ends in 1.
		Map<String, String> qt = new TreeMap<String, String>();
		for (Cb021 it : si.getCb021s()) qt.put(it.getAb50().getAb50codigo(), it.getCb021qt().toString());
		assertEquals("{" + item1.getAb50codigo() + "=7, " + item2.getAb50codigo() + "=3}", qt.toString());
	}

	/**
	 * Sends three MultiMap rows whose values follow the column order given in the comma-separated
	 * header. The two rows without a cost center are expected to form one request that carries
	 * both observations, joined by a newline. The row with cc forms a second request whose
	 * observation is null. The two requests take consecutive numbers, starting at the value
	 * findUltimoNumLcto returned before the call.
	 */
	@Test
	public void inclusaoSimplificadaUmaSolicitacaoPorCentroDeCusto() throws Exception {
		Ab20 cc = SCVPedidoTest.empresa(SCVPedidoTest.zerado(new Ab20()));
		cc.setAb20codigo("CC" + item1.getAb50codigo());
		RootDAO.factory.getAb20DAO().saveOrUpdate(cc);
		MultiMap itens = new MultiMap("ab50id, quantidade, dataUtilizacao, ab20id, ab40id, ab36id, obs");
		itens.addRow(item1.getAb50id(), new Decimal(1), SCVPedidoTest.data(2020, 3, 1), null, null, null, "urgente");
		itens.addRow(item2.getAb50id(), new Decimal(2), SCVPedidoTest.data(2020, 3, 1), null, null, null, "conferir");
		itens.addRow(item1.getAb50id(), new Decimal(3), SCVPedidoTest.data(2020, 3, 2), cc.getAb20id(), null, null, null);
		int primeira = RootDAO.factory.getCb02DAO().findUltimoNumLcto();
		List<String> msgs = ProcessoMultitec.factory.getSCV0201P2BO().gerarSolicitacoesItensByInclusaoSimplificada(SCVPedidoTest.data(2020, 2, 20), "OBRA", itens);
		// Two messages are expected, matching the two requests built from three rows.
		assertEquals(2, msgs.size());
		Map<String, String> sis = new TreeMap<String, String>();
		for (int n = primeira; n <= primeira + 1; n++) {
			Cb02 si = RootDAO.factory.getCb02DAO().get(RootDAO.factory.getCb02DAO().findIdUniqueKey(n));
			// A request without a cost center may have a null Ab20 or an Ab20 with a null id; both
			// map to "sem cc". The "CC..." key sorts first in the TreeMap because uppercase
			// letters come before lowercase ones.
			sis.put(si.getAb20() == null || si.getAb20().getAb20id() == null ? "sem cc" : si.getAb20().getAb20codigo(), si.getCb021s().size() + " " + si.getCb02obs());
		}
		assertEquals("{CC" + item1.getAb50codigo() + "=1 null, sem cc=2 urgente\nconferir}", sis.toString());
		JasperPrint print = ProcessoMultitec.factory.getSCV0210BO().getDadosRelatorio(primeira, primeira + 1, SCVPedidoTest.data(2020, 2, 1), SCVPedidoTest.data(2020, 2, 29), true, false, false,
				new Integer[] { 0 }, new ParametrosWhere(), false, false, false, false, false, new HashMap<String, Object>());
		List<String> linhas = SCEEstoqueTest.linhas(print, 18, 2, 8, 11);
		// The lines are sorted, so print order does not matter. Item codes such as "C123..." sort
		// before "CC..." because a digit comes before the letter C, which puts the cost-center
		// line last.
		Collections.sort(linhas);
		assertEquals("[" + item1.getAb50codigo() + " 1, " + item2.getAb50codigo() + " 2, CC" + item1.getAb50codigo() + " " + item1.getAb50codigo() + " 3]", linhas.toString());
	}
}
