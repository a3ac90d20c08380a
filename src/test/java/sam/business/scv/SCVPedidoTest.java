/*
 * Integration tests for sales-order operations, run against the database that
 * SistemaTeste.instalar prepares. banco seeds, once and under a unique code prefix, two document
 * types, a customer, a calculation profile, two items, a stock status, a location, three movement
 * codes and their formulas, and keeps them in static fields that the tests read. Each test builds
 * orders, packing lists, supply orders or current accounts through the DAOs and the helpers
 * pedido, lancar, romaneio and ordemSuprimento. It then calls one business object and checks
 * stored records, stock balances read by saldo, report rows or exported files. Stock postings rely
 * on the CAS parameters that banco maps to value fields 1 to 5, and on the recompiled type-1
 * formula that sets the posted quantity from field 2. restaurar writes those parameters back after
 * all tests.
 */
package sam.business.scv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab05;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab504;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.business.kernel.RetornoConsistencia;
import sam.business.sce.Bc02BO;
import sam.business.sce.SCEEstoqueTest;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import net.sf.jasperreports.engine.JasperPrint;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.ParametrosWhere;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa80;
import sam.vo.sce.Bc02;
import sam.vo.scv.Cb02;
import sam.vo.scv.Cb03;
import sam.vo.scv.Cb031;
import sam.vo.scv.Cb05;
import sam.vo.scv.Cb051;
import sam.vo.scv.Cb06;
import sam.vo.scv.Cb061;
import sam.vo.scv.Cb0611;
import sam.vo.scv.Cb053;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea018;
import sam.vo.srf.Ea07;

/**
 * Pedidos de venda de dois itens gravados pelos DAOs como a tela de pedidos, com os lançamentos
 * de estoque que o pedido gerou (tipo, número e entidade do pedido).
 */
public class SCVPedidoTest {

	/**
	 * Unique prefix for every seeded code: "V" followed by SistemaTeste.unico() modulo 100000000,
	 * so repeated runs on the same database create fresh records. Suffixes such as "A", "N", "M"
	 * or "R" tell the records of one run apart.
	 */
	static String cod;
	/**
	 * Most orders use tipoA. tipoB is the target of the rename test, the type of the delivery note
	 * and of the account's source document, and the filter of the XML export.
	 */
	static Ab15 tipoA, tipoB;
	static Ab80 cliente;
	static Ab18 calculo;
	/**
	 * pedido puts item1 on the first order line and item2 on every later one. The partial-delivery
	 * test sets item1's ab50fcvu, and the change stays on this shared object for the rest of the
	 * run.
	 */
	static Ab50 item1, item2;
	static Ab54 status;
	static Ab19 local;
	/**
	 * codMov carries the type-1 formula "return" and is the default code of lancar and of
	 * lancamentos. entrada and saida both carry the formula that sets the posted quantity from
	 * field 2; saida additionally has ab59mov set to 1.
	 */
	static Ab59 codMov, entrada, saida;
	/**
	 * Order matters: banco gives the parameter at index i the value i + 1. So CAMPOQTDEFAT maps to
	 * field 1, CAMPOQTDESCE to 2, CAMPODOCQTDE to 3, CAMPODOCUNIT to 4 and CAMPODOCTOTAL to 5, the
	 * field numbers that pedido, lancar and the price test write.
	 */
	static final String[] CAMPOS = { "CAMPOQTDEFAT", "CAMPOQTDESCE", "CAMPODOCQTDE", "CAMPODOCUNIT", "CAMPODOCTOTAL" };

	public static Date data(int ano, int mes, int dia) {
		// GregorianCalendar counts months from 0, hence mes - 1: data(2020, 1, 10) is 10 January
		// 2020 at midnight in the default time zone.
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	/** os campos Integer e Decimal ainda nulos passam a zero, como a tela os inicia */
	public static <T> T zerado(T o) throws Exception {
		// Walks every public method, inherited ones included, looking for setters with exactly one
		// parameter.
		for (Method m : o.getClass().getMethods()) {
			if (!m.getName().startsWith("set") || m.getParameterTypes().length != 1) continue;
			Class<?> t = m.getParameterTypes()[0];
			// Only boxed Integer and Decimal properties are zeroed. Setters taking int, String,
			// dates or entities are skipped, and so is setValor(int, Decimal), which has two
			// parameters.
			if (t != Integer.class && t != Decimal.class) continue;
			Method get;
			try {
				// The getter name is the setter name with "set" replaced by "get"; a setter with
				// no such getter is skipped instead of failing.
				get = o.getClass().getMethod("get" + m.getName().substring(3));
			} catch (NoSuchMethodException e) {
				continue;
			}
			// The setter is called only when the getter returns the very same type and currently
			// yields null, so values already set are kept. A null Integer becomes 0 and a null
			// Decimal becomes new Decimal(0).
			if (get.getReturnType() == t && get.invoke(o) == null) m.invoke(o, t == Integer.class ? (Object) 0 : new Decimal(0));
		}
		return o;
	}

	public static <T extends sam.types.EntidadeMultitec> T empresa(T o) throws Exception {
		// Looks up setAa65(Aa65Base) by reflection and passes the central company that
		// VariaveisDoSistemaVO returns for the entity's own name. A class without that exact
		// setter makes getMethod throw NoSuchMethodException. Returns the same object so calls
		// nest with zerado.
		o.getClass().getMethod("setAa65", sam.vo.cas.base.Aa65Base.class).invoke(o, VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(o.getNomeEmpCentralizadora()));
		return o;
	}

	/**
	 * Runs once before any test; records that others point to are saved before the records that
	 * reference them.
	 */
	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cod = "V" + SistemaTeste.unico() % 100000000;
		tipoA = empresa(zerado(new Ab15()));
		tipoA.setAb15codigo(cod + "A");
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipoA);
		tipoB = empresa(zerado(new Ab15()));
		tipoB.setAb15codigo(cod + "B");
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipoB);
		// The Aa80 name record is saved before the Ab80 customer that points to it, as item does
		// with Aa50 and Ab50.
		Aa80 aa80 = zerado(new Aa80());
		aa80.setAa80na("CLIENTE " + cod);
		RootDAO.factory.getAa80DAO().saveOrUpdate(aa80);
		cliente = empresa(zerado(new Ab80()));
		cliente.setAa80(aa80);
		cliente.setAb80codigo(cod);
		RootDAO.factory.getAb80DAO().saveOrUpdate(cliente);
		calculo = empresa(zerado(new Ab18()));
		calculo.setAb18codigo(cod);
		RootDAO.factory.getAb18DAO().saveOrUpdate(calculo);
		item1 = item(cod + "1");
		item2 = item(cod + "2");
		// Reuses the formula type with key 1 when it exists and creates it otherwise, so the
		// formulas saved below have a type to belong to.
		Ab04 tipo = RootDAO.factory.getAb04DAO().findByUniqueKey(1);
		if (tipo == null) {
			tipo = new Ab04();
			tipo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tipo.getNomeEmpCentralizadora()));
			tipo.setAb04tipo(1);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipo);
		}
		Ab041 formula = new Ab041();
		formula.setAb04(tipo);
		formula.setAb041nome("mov" + cod);
		formula.setAb041textocomp("return");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		// Shared cache of compiled formulas keyed by formula type. Its type-1 entry is replaced
		// further down, once the new formulas are saved.
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		codMov = empresa(zerado(new Ab59()));
		codMov.setAb59codigo(cod);
		codMov.setAb041(formula);
		RootDAO.factory.getAb59DAO().saveOrUpdate(codMov);
		status = zerado(new Ab54());
		status.setAb54codigo(cod);
		status.setAb54disp(1);
		RootDAO.factory.getAb54DAO().saveOrUpdate(status);
		local = zerado(new Ab19());
		local.setAb19codigo(cod);
		RootDAO.factory.getAb19DAO().saveOrUpdate(local);
		// quantidade faturada no campo 1, a do estoque no campo 2 (os demais campos dos lançamentos a seguir)
		for (int i = 0; i < CAMPOS.length; i++)
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(CAMPOS[i], "CAS", String.valueOf(i + 1));
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAEXCLUSIVA", "SCE", ""); // lança na data pedida
		// a fórmula de movimentação lança no estoque a quantidade do campo 2
		Ab041 movQt = new Ab041();
		movQt.setAb04(tipo);
		movQt.setAb041nome("movqt" + cod);
		movQt.setAb041textocomp("bc02.setBc02qt(bc02.getValor(2))");
		RootDAO.factory.getAb041DAO().saveOrUpdate(movQt);
		// Compiles type 1 again only after both the "return" formula and movQt are stored, and
		// swaps the cached entry while holding the map's monitor, so the cache includes the two
		// formulas just saved.
		synchronized (formulas) {
			formulas.put(1, ProcessoMultitec.factory.getFormulaBO().compilarFormula(1));
		}
		entrada = empresa(zerado(new Ab59()));
		entrada.setAb59codigo(cod + "N");
		entrada.setAb041(movQt);
		RootDAO.factory.getAb59DAO().saveOrUpdate(entrada);
		saida = empresa(zerado(new Ab59()));
		saida.setAb59codigo(cod + "S");
		// ab59mov set to 1 is the only field in which saida differs from entrada.
		saida.setAb59mov(1);
		saida.setAb041(movQt);
		RootDAO.factory.getAb59DAO().saveOrUpdate(saida);
	}

	@AfterAll
	static void restaurar() throws Exception {
		// Writes fixed values rather than values read before the run: "0" for each field parameter
		// and "01/01/2000" for DATAEXCLUSIVA.
		for (String c : CAMPOS) ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(c, "CAS", "0");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAEXCLUSIVA", "SCE", "01/01/2000");
	}

	public static Ab50 item(String codigo) throws Exception {
		// Each call creates a new Aa50/Ab50 pair, so a test that posts to an item made here starts
		// from an empty stock history for it. ab50movest is set to 1 and the unit to "UN".
		Aa50 aa50 = new Aa50();
		aa50.setAa50na("NOME " + codigo);
		aa50.setAa50descr("DESCR " + codigo);
		RootDAO.factory.getAa50DAO().saveOrUpdate(aa50);
		Ab50 item = empresa(zerado(new Ab50()));
		item.setAa50(aa50);
		item.setAb50codigo(codigo);
		item.setAb50movest(1);
		item.setAb50umu("UN");
		RootDAO.factory.getAb50DAO().saveOrUpdate(item);
		return item;
	}

	/** pedido do tipo e número dados, um item por quantidade (campo 0) */
	static Ea01 pedido(Ab15 tipo, int num, int... qtdes) throws Exception {
		// Builds and saves a whole order dated 10 January 2020, inside the January 2020 ranges the
		// reports are queried with. Series "0" matches what lancamentos and the stock keys look
		// for.
		Ea01 doc = empresa(zerado(new Ea01()));
		doc.setAb15ByEa01tipo(tipo);
		doc.setEa01num(num);
		doc.setEa01ecfserie("0");
		doc.setAb80ByEa01ent(cliente);
		doc.setAb18(calculo);
		doc.setEa01dtemis(data(2020, 1, 10));
		doc.setEa01oper(3);
		doc.setEa01sce(1);
		// Fresh sets are needed before addToEa011s and addToEa012s; every order gets one zeroed
		// Ea012.
		doc.setEa011s(new LinkedHashSet<Ea011>());
		doc.setEa012s(new LinkedHashSet<Ea012>());
		doc.addToEa012s(zerado(new Ea012()));
		// Line i gets sequence i + 1. pedido(tipoA, 7, 3, 2) has 3 of item1 and 2 of item2, while
		// a third quantity would make a second item2 line.
		for (int i = 0; i < qtdes.length; i++) {
			Ea011 it = zerado(new Ea011());
			it.setEa011seq(i + 1);
			it.setAb50(i == 0 ? item1 : item2);
			// The same quantity goes to fields 0, 2 and 3; field 1 is left to the tests that need
			// it.
			it.setValor(0, new Decimal(qtdes[i]));
			it.setValor(2, new Decimal(qtdes[i])); // CAMPOQTDESCE
			it.setValor(3, new Decimal(qtdes[i])); // CAMPODOCQTDE
			doc.addToEa011s(it);
		}
		RootDAO.factory.getEa01DAO().saveOrUpdate(doc);
		return doc;
	}

	/** lançamento de estoque que o pedido gerou para o item */
	static void lancar(Ea01 doc, Ab50 item, int mov, int qt) throws Exception {
		// Posts with the shared codMov, the code that lancamentos counts.
		lancar(doc, item, mov, qt, codMov);
	}

	static void lancar(Ea01 doc, Ab50 item, int mov, int qt, Ab59 codMov) throws Exception {
		Bc02 l = zerado(empresa(new Bc02()));
		l.setValor(2, new Decimal(qt));
		// With no document, the posting is an opening entry dated 2 January 2020, before every
		// order date, with number 0, series "0" and no type or entity. That placeholder Ea01 is
		// never saved.
		if (doc == null) { // entrada avulsa
			doc = new Ea01();
			doc.setEa01dtemis(data(2020, 1, 2));
			doc.setEa01num(0);
			doc.setEa01ecfserie("0");
		}
		l.setAb50ByBc02item(item);
		l.setAb54(status);
		l.setAb19(local);
		l.setAb59(codMov);
		l.setBc02mov(mov);
		// Type, number, entity and series are copied from the document, which is what ties the
		// posting to the order and what the rename test queries.
		l.setBc02data(doc.getEa01dtemis());
		l.setBc02qt(new Decimal(qt));
		l.setAb15ByBc02tipo(doc.getAb15ByEa01tipo());
		l.setBc02num(doc.getEa01num());
		l.setAb80ByBc02ent(doc.getAb80ByEa01ent());
		l.setBc02ecfserie(doc.getEa01ecfserie());
		new Bc02BO().gravarLancamentoEstoque(l, true, item, 4, 4, new Decimal(0), new Decimal(0));
	}

	static int lancamentos(Ab50 item, Ab15 tipo, int num) throws Exception {
		// Counts postings by item, the shared codMov, status, the given type and number, the
		// seeded customer and series "0". Postings made with entrada or saida are not counted.
		return RootDAO.factory.getBc02DAO().findLancamentosByIdItemAndCodMovAndStatusAndTipoAndNumAndEntidadeAndEcfSerie(item.getAb50id(), codMov.getAb59id(), status.getAb54id(),
				tipo.getAb15id(), num, cliente.getAb80id(), "0").size();
	}

	/**
	 * Order 7 of tipoA gets two postings and is then renamed to tipoB through a one-row
	 * ea01id/ab15id map.
	 */
	@Test
	public void renomearTipoLevaOsLancamentosDoPedido() throws Exception {
		Ea01 doc = pedido(tipoA, 7, 3, 2);
		lancar(doc, item1, 0, 3);
		lancar(doc, item2, 0, 2);
		MultiMap m = new MultiMap("ea01id, ab15id");
		m.addRow(doc.getEa01id(), tipoB.getAb15id());
		new SCV3014BO().alterarTipoDocumentoRenomear(m);
		Ea01 renomeado = RootDAO.factory.getEa01DAO().get(doc.getEa01id());
		assertEquals(tipoB.getAb15id(), renomeado.getAb15ByEa01tipo().getAb15id());
		// os lançamentos passam do tipo e número antigos aos novos
		assertEquals(0, lancamentos(item1, tipoA, 7) + lancamentos(item2, tipoA, 7));
		// The new number is read back from the stored order rather than assumed to stay 7.
		assertEquals(1, lancamentos(item1, tipoB, renomeado.getEa01num()));
		assertEquals(1, lancamentos(item2, tipoB, renomeado.getEa01num()));
	}

	@Test
	public void ajusteDoPedidoPelaEntregaParcialDevolveSoOSaldo() throws Exception {
		// a fórmula de cálculo copia a quantidade faturada na do estoque
		Ab04 tipo = RootDAO.factory.getAb04DAO().findByUniqueKey(0);
		// Formula type 0, created when missing, holds the calculation formula, and its compiled
		// entry is then swapped into the cache under key 0.
		if (tipo == null) {
			tipo = new Ab04();
			tipo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tipo.getNomeEmpCentralizadora()));
			tipo.setAb04tipo(0);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipo);
		}
		Ab041 formula = new Ab041();
		formula.setAb04(tipo);
		formula.setAb041nome("calc" + cod);
		formula.setAb041textocomp("ea011.setValor(2, ea011.getValor(1))");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		synchronized (formulas) {
			formulas.put(0, ProcessoMultitec.factory.getFormulaBO().compilarFormula(0));
		}
		Ab54 estorno = zerado(new Ab54());
		estorno.setAb54codigo(cod + "E");
		estorno.setAb54disp(1);
		RootDAO.factory.getAb54DAO().saveOrUpdate(estorno);
		// A second calculation profile: the copy formula, entrada and saida as entry and exit
		// codes, status as the normal state and estorno as the reversal state.
		Ab18 ajuste = empresa(zerado(new Ab18()));
		ajuste.setAb18codigo(cod + "J");
		ajuste.setAb041ByAb18fcd(formula);
		ajuste.setAb59ByAb18codmove(entrada);
		ajuste.setAb59ByAb18codmovs(saida);
		ajuste.setAb54ByAb18state(status);
		ajuste.setAb54ByAb18stater(estorno);
		RootDAO.factory.getAb18DAO().saveOrUpdate(ajuste);
		item1.setAb50fcvu(new Decimal(1));
		RootDAO.factory.getAb50DAO().saveOrUpdate(item1);

		// A one-line order of item1 is moved onto the ajuste profile and given 10 in fields 1 and
		// 2. Then 10 units are posted in with entrada to back it.
		Ea01 doc = pedido(tipoA, 20, 0);
		doc.setAb18(ajuste);
		Ea011 it = doc.getEa011s().iterator().next();
		it.setValor(1, new Decimal(10));
		it.setValor(2, new Decimal(10));
		RootDAO.factory.getEa01DAO().saveOrUpdate(doc);
		lancar(doc, item1, 0, 10, entrada);
		// nota que atendeu 6 do pedido
		Ea01 nota = pedido(tipoB, 20, 0);
		Ea011 itNota = nota.getEa011s().iterator().next();
		itNota.setValor(2, new Decimal(6));
		RootDAO.factory.getEa01DAO().saveOrUpdate(nota);
		// Ea018 links the order line to the note line that served it.
		Ea018 atendido = new Ea018();
		atendido.setEa01ByEa018doc(doc);
		atendido.setEa011ByEa018seq(it);
		atendido.setEa01ByEa018doca(nota);
		atendido.setEa011ByEa018seqa(itNota);
		RootDAO.factory.getEa018DAO().saveOrUpdate(atendido);

		// The status balance is read before and after, because status also holds item1 postings
		// from other tests. estorno is used by this test alone, so its absolute balance can be
		// checked.
		Decimal antes = saldo(status);
		new SCV3005BO().ajustarPedidoPelaEntregaParcial(Arrays.asList(doc.getEa01id()));
		Ea011 ajustado = RootDAO.factory.getEa01DAO().get(doc.getEa01id()).getEa011s().iterator().next();
		// o pedido fica com o que foi entregue; só o saldo não entregue (4) volta pelo status de estorno
		assertEquals("6 6", ajustado.getValor(1) + " " + ajustado.getValor(2));
		// Ordered 10, delivered 6: the 4 not delivered leave status and reach estorno.
		assertEquals(0, saldo(estorno).compareTo(4.0));
		assertEquals(0, antes.subtract(saldo(status)).compareTo(4.0));
	}

	static Decimal saldo(Ab54 st) throws Exception {
		// Shortcut for item1.
		return saldo(item1, st);
	}

	static Decimal saldo(Ab50 item, Ab54 st) throws Exception {
		// Reads the current quantity of the Bc03 balance for the item, the given status and the
		// seeded location, with lot "0", serial "0" and 0 as the remaining key parts.
		return RootDAO.factory.getBc03DAO().findByUniqueKey(item.getAb50id(), st.getAb54id(), local.getAb19id(), "0", "0", 0).getBc03qtdatu();
	}

	@Test
	public void excluirPedidosSoOsEscolhidos() throws Exception {
		// Order 32 has two lines and order 31 one; only 32 is passed for deletion.
		Ea01 fica = pedido(tipoA, 31, 1), sai = pedido(tipoA, 32, 2, 3);
		ProcessoMultitec.factory.getSCV3016BO().excluirPedidos(Arrays.asList(sai.getEa01id()));
		assertEquals(null, RootDAO.factory.getEa01DAO().get(sai.getEa01id()));
		// Order 31 must survive with its single line.
		assertEquals(1, RootDAO.factory.getEa01DAO().get(fica.getEa01id()).getEa011s().size());
	}

	@Test
	public void cancelarPedidoEstornaOAbatimentoNaContaCorrente() throws Exception {
		Ea01 doc = pedido(tipoA, 40, 5);
		// ea01sce is set to 0 and saved before the order is cancelled.
		doc.setEa01sce(0);
		RootDAO.factory.getEa01DAO().saveOrUpdate(doc);
		// conta corrente do cliente de 100, da qual o pedido abateu 30
		Cb05 conta = empresa(zerado(new Cb05()));
		conta.setAb80(cliente);
		// The account's source document is order 41 of tipoB, which the reports show in their
		// first column.
		conta.setEa01(pedido(tipoB, 41, 1)); // o adiantamento que gerou a conta
		conta.setCb05data(data(2020, 1, 2));
		conta.setCb05vlrtotal(new Decimal(100));
		conta.setCb05vlrabatido(new Decimal(30));
		conta.setCb05vlrsaldo(new Decimal(70));
		RootDAO.factory.getCb05DAO().saveOrUpdate(conta);
		// The abatement is tied to order 40 by tipoA, number and customer, not by the order's id.
		Cb053 abatimento = new Cb053();
		abatimento.setCb05(conta);
		abatimento.setAb15(tipoA);
		abatimento.setCb053num(40);
		abatimento.setAb80(cliente);
		abatimento.setCb053data(doc.getEa01dtemis());
		abatimento.setCb053valor(new Decimal(30));
		RootDAO.factory.getCb053DAO().saveOrUpdate(abatimento);
		ParametrosWhere doCliente = new ParametrosWhere("ab80codigo = :codCliente", "codCliente", cliente.getAb80codigo());
		JasperPrint print = ProcessoMultitec.factory.getSCV0116BO().getDadosRelatorio(doCliente, true, false, data(2020, 1, 1), data(2020, 1, 31), new HashMap<String, Object>());
		// abatimentos: o pedido 40 abateu 30 da conta do documento 41
		assertEquals("[41 100 30 70 40 30]", SCEEstoqueTest.linhas(print, 16, 5, 7, 9, 10, 13, 15).toString());
		// Cancels on 15 January 2020 at the seeded location, with a reason.
		ProcessoMultitec.factory.getSCV3001P1BO().cancelarPedidos(Arrays.asList(doc.getEa01id()), data(2020, 1, 15), local.getAb19id(), "desistência");
		Ea01 cancelado = RootDAO.factory.getEa01DAO().get(doc.getEa01id());
		assertEquals(data(2020, 1, 15), cancelado.getEa01cancdata());
		assertEquals("desistência", cancelado.getEa01cancobs());
		ParametrosWhere todos = new ParametrosWhere("1 = 1");
		// Cancellation listing filtered by tipoA's code, numbers 1 to 99, January emission and
		// cancellation on 15 January. The other filters are left open with "1 = 1" or an empty
		// ParametrosWhere.
		print = ProcessoMultitec.factory.getSCV5003BO().getDadosRelatorio(false, new ParametrosWhere("ab15codigo = :tipo", "tipo", tipoA.getAb15codigo()), 1, 99, data(2020, 1, 1),
				data(2020, 1, 31), new ParametrosWhere(), todos, todos, todos, todos, todos, new ParametrosWhere(), data(2020, 1, 15), data(2020, 1, 15), new ParametrosWhere(), true,
				new HashMap<String, Object>());
		assertEquals("[" + tipoA.getAb15codigo() + " 40 " + local.getAb19codigo() + " desistência]", SCEEstoqueTest.linhas(print, 12, 1, 2, 7, 10).toString());
		conta = RootDAO.factory.getCb05DAO().get(conta.getCb05id());
		// Cancelling gives the 30 back: abated drops to 0 and the balance rises to 100.
		assertEquals("0 100", conta.getCb05vlrabatido() + " " + conta.getCb05vlrsaldo());
		print = ProcessoMultitec.factory.getSCV0115BO().getDadosRelatorio(doCliente, true, true, data(2020, 1, 1), data(2020, 1, 31), new HashMap<String, Object>());
		assertEquals("[41 100 0 100]", SCEEstoqueTest.linhas(print, 15, 5, 8, 10, 11).toString());
	}

	@Test
	public void importacaoB2BSemPcdOClienteUsaOPcdDeCliente() throws Exception {
		// Two profiles, one with ab18oper 3 and one with 2, both pointing to tipoA as document
		// type. Their codes end in "B3" and "B2".
		Ab18 venda = empresa(zerado(new Ab18())), compra = empresa(zerado(new Ab18()));
		venda.setAb18oper(3);
		compra.setAb18oper(2);
		for (Ab18 p : new Ab18[] { venda, compra }) {
			p.setAb18codigo(cod + "B" + p.getAb18oper());
			p.setAb15ByAb18doctipo(tipoA);
			RootDAO.factory.getAb18DAO().saveOrUpdate(p);
		}
		// The shared customer keeps these two profiles for the rest of the run.
		cliente.setAb18ByAb80cpcd(venda);
		cliente.setAb18ByAb80fpcd(compra);
		RootDAO.factory.getAb80DAO().saveOrUpdate(cliente);
		// A minimal XML with document number 1 and empty commercial and item sections, so no
		// profile comes from the file.
		File xml = new File(Files.createTempDirectory("b2b").toFile(), "b2b.xml");
		xml.deleteOnExit();
		Files.write(xml.toPath(), "<B2B><documento><num>1</num></documento><comercial/><itens/></B2B>".getBytes("UTF-8"));
		// pedido de venda para cliente (tipo de entidade 0), sem PCD informado nem no configurador B2B
		Ea01 doc = ProcessoMultitec.factory.getEa01BO().gerarDocEa01ByXMLB2B(xml.getPath(), cliente, null, null, null, 3, 0);
		// The call gets 3 and 0 and no profile, and the document must take the customer's
		// ab18ByAb80cpcd profile, venda, not compra.
		assertEquals(venda.getAb18codigo(), doc.getAb18().getAb18codigo());
	}

	static Cb03 ordemSuprimento(int num, Ab50... itens) throws Exception {
		// Saved through SCV1001BO rather than the DAO. Item i gets quantity 2 × (i + 1), so the
		// first item gets 2 and the second 4.
		Cb03 os = empresa(zerado(new Cb03()));
		os.setCb03num(num);
		os.setCb03data(data(2020, 1, 10));
		os.setCb031s(new LinkedHashSet<Cb031>());
		for (int i = 0; i < itens.length; i++) {
			Cb031 it = zerado(new Cb031());
			it.setAb50(itens[i]);
			it.setCb031qt(new Decimal(2 * (i + 1)));
			os.addToCb031s(it);
		}
		ProcessoMultitec.factory.getSCV1001BO().gravarOrdemSuprimento(os);
		return os;
	}

	/** os itens da ordem a baixar ou transferir, como a tela os passa */
	static MultiMap itensSuprimento(Cb03 os, Ab50 item, Ab54 destino) throws Exception {
		// Columns are positional and must match the header. The order is read back so each row
		// carries a saved cb031 id, one row per line of the given item. Each row draws from status
		// at the seeded location with lot and serial "0", and carries a destination status only
		// when one is passed.
		MultiMap m = new MultiMap("cb031id, cb031item, cb031cc, cb031un, ab54, ab19, lote, serie, cb031qt, ab54destino, ab19destino");
		for (Cb031 it : RootDAO.factory.getCb03DAO().get(os.getCb03id()).getCb031s())
			if (it.getAb50().getAb50id().equals(item.getAb50id()))
				m.addRow(it.getCb031id(), item.getAb50id(), null, null, status.getAb54id(), local.getAb19id(), "0", "0", it.getCb031qt(), destino == null ? null : destino.getAb54id(), local.getAb19id());
		return m;
	}

	@Test
	public void ordemDeSuprimentoBaixadaETransferida() throws Exception {
		// TIPODOCOS is set to tipoA's code for the supply-order steps.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("TIPODOCOS", "SCV", tipoA.getAb15codigo());
		// Fresh items, each given 10 units by an opening entry, so the balances checked below
		// start at 10.
		Ab50 material = item(cod + "M"), peca = item(cod + "P");
		lancar(null, material, 0, 10, entrada);
		lancar(null, peca, 0, 10, entrada);
		// Order 50 asks for 2 of material and 4 of peca; order 51 asks for 2 of material.
		Cb03 os = ordemSuprimento(50, material, peca), outra = ordemSuprimento(51, material);
		Ab54 destino = zerado(new Ab54());
		destino.setAb54codigo(cod + "D");
		RootDAO.factory.getAb54DAO().saveOrUpdate(destino);
		// baixa o material (2) e transfere a peça (4) para outro status
		ProcessoMultitec.factory.getSCV1001P1BO().baixarItensOrdemSuprimento(itensSuprimento(os, material, null), saida, data(2020, 1, 11), RootDAO.factory.getCb03DAO().get(os.getCb03id()));
		// Writing off the material line moves order 50 to cb03status 1; the peca transfer then
		// moves it to 2.
		assertEquals(1, RootDAO.factory.getCb03DAO().get(os.getCb03id()).getCb03status().intValue());
		ProcessoMultitec.factory.getSCV1001P2BO().transferirItensOrdemSuprimento(itensSuprimento(os, peca, destino), saida, entrada, data(2020, 1, 11), RootDAO.factory.getCb03DAO().get(os.getCb03id()));
		assertEquals(2, RootDAO.factory.getCb03DAO().get(os.getCb03id()).getCb03status().intValue());
		// 10 − 2 = 8 material left, 10 − 4 = 6 peca left in status, and 4 peca now in destino.
		assertEquals("8 6 4", saldo(material, status) + " " + saldo(peca, status) + " " + saldo(peca, destino));
		// listagens das ordens: número, item e quantidade
		String esperado = "[50 2 " + material.getAb50codigo() + " 2, 50 2 " + peca.getAb50codigo() + " 4, 51 0 " + material.getAb50codigo() + " 2]";
		// Both listings, over numbers 50 to 51 in January, must return identical rows.
		JasperPrint print = ProcessoMultitec.factory.getSCV1010BO().getDadosRelatorio(50, 51, data(2020, 1, 1), data(2020, 1, 31), new HashMap<String, Object>());
		assertEquals(esperado, SCEEstoqueTest.linhas(print, 14, 1, 4, 6, 11).toString());
		print = ProcessoMultitec.factory.getSCV1001L1BO().getDadosRelatorio(50, 51, data(2020, 1, 1), data(2020, 1, 31), new HashMap<String, Object>());
		assertEquals(esperado, SCEEstoqueTest.linhas(print, 15, 1, 4, 6, 11).toString());
		// Only order 51 is deleted.
		ProcessoMultitec.factory.getSCV1002BO().excluirOrdensSuprimento(Arrays.asList(outra.getCb03id()));
		assertEquals(null, RootDAO.factory.getCb03DAO().get(outra.getCb03id()));
	}

	static Cb06 romaneio(Ea01 doc, int num, int stat) throws Exception {
		// One packing-list line per order line, with that line's field 0 quantity; the caller
		// chooses cb06stat.
		Cb06 r = empresa(zerado(new Cb06()));
		r.setEa01ByCb06doc(doc);
		r.setCb06num(num);
		r.setCb06data(data(2020, 1, 12));
		r.setCb06stat(stat);
		r.setCb061s(new LinkedHashSet<Cb061>());
		for (Ea011 it : doc.getEa011s()) {
			Cb061 item = zerado(new Cb061());
			item.setEa011(it);
			item.setCb061qt(it.getValor(0));
			r.addToCb061s(item);
		}
		RootDAO.factory.getCb06DAO().saveOrUpdate(r);
		return r;
	}

	@Test
	public void romaneioTransfereEstornaEFaturadosSaoExcluidos() throws Exception {
		Ab50 produto = item(cod + "R");
		lancar(null, produto, 0, 10, entrada);
		// The order line is item1, while the transfer below moves produto under the order's type,
		// number 60 and customer.
		Ea01 doc = pedido(tipoA, 60, 3);
		// r starts at cb06stat 0 and faturado at 2; only faturado is expected to go in the cleanup
		// at the end.
		Cb06 r = romaneio(doc, 60, 0), faturado = romaneio(doc, 61, 2);
		Ab54 separado = zerado(new Ab54());
		separado.setAb54codigo(cod + "X");
		RootDAO.factory.getAb54DAO().saveOrUpdate(separado);
		// a tela monta a transferência do status do estoque para o de separados, no documento do romaneio
		MultiMap stocks = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade");
		// One row matching the 28-column header by position: 3 units leave status through saida
		// and enter separado through entrada, both at the seeded location on 12 January.
		stocks.addRow(data(2020, 1, 12), produto, data(2020, 1, 12), tipoA.getAb15id(), 60, cliente.getAb80id(), "0", null, null, null, 0, saida.getAb59id(), status.getAb54id(), local.getAb19id(), "0", "0", null, 0, null,
				entrada.getAb59id(), separado.getAb54id(), local.getAb19id(), "0", "0", null, 0, null, new Decimal(3));
		Date[] datas = { data(2020, 1, 12), data(2020, 1, 12) };
		SCV3030BO bo = ProcessoMultitec.factory.getSCV3030BO();
		bo.transferirEstoque(stocks, datas, r);
		// The transfer moves r to cb06stat 1 and splits the 10 units into 7 and 3.
		assertEquals(1, RootDAO.factory.getCb06DAO().get(r.getCb06id()).getCb06stat().intValue());
		assertEquals("7 3", saldo(produto, status) + " " + saldo(produto, separado));
		// The reversal on 13 January returns r to 0 and the 3 units to status.
		bo.estornarTransferirEstoque(datas, RootDAO.factory.getCb06DAO().get(r.getCb06id()), doc, data(2020, 1, 13), entrada, separado, tipoA, saida, status);
		assertEquals(0, RootDAO.factory.getCb06DAO().get(r.getCb06id()).getCb06stat().intValue());
		assertEquals("10 0", saldo(produto, status) + " " + saldo(produto, separado));
		// Deletion up to 31 January removes the list at status 2 and keeps r, which is back at 0.
		ProcessoMultitec.factory.getSCV3030P3BO().excluirRomaneios(data(2020, 1, 31));
		assertEquals(null, RootDAO.factory.getCb06DAO().get(faturado.getCb06id()));
		assertNotNull(RootDAO.factory.getCb06DAO().get(r.getCb06id()));
	}

	@Test
	public void unidadesDoRomaneioGravadasEListadas() throws Exception {
		Ea01 doc = pedido(tipoA, 70, 5);
		Cb06 r = romaneio(doc, 70, 0);
		// The packing-list line is read back so it has its saved id.
		Cb061 item = RootDAO.factory.getCb06DAO().get(r.getCb06id()).getCb061s().iterator().next();
		MultiMap unidades = new MultiMap("cb0611stat, cb0611local, cb0611lote, cb0611serie, cb0611qt");
		// Two units, at lots L1 and L2, with 2 and 1.
		unidades.addRow(status.getAb54id(), local.getAb19id(), "L1", "0", new Decimal(2));
		unidades.addRow(status.getAb54id(), local.getAb19id(), "L2", "0", new Decimal(1));
		ProcessoMultitec.factory.getSCV3030P1BO().gravarUnidadesRomaneio(item, unidades);
		// a quantidade do item do romaneio passa a ser a soma das unidades
		assertEquals(0, RootDAO.factory.getCb061DAO().get(item.getCb061id()).getCb061qt().compareTo(3.0));
		// Listing for packing list 70, limited to this order by the cb06doc filter.
		JasperPrint print = ProcessoMultitec.factory.getSCV3030L1BO().getDadosRelatorio(70, 70, data(2020, 1, 1), data(2020, 1, 31), Arrays.asList(0), Arrays.asList(0), 0,
				new HashMap<String, Object>(), new Integer[] { 0 }, new ParametrosWhere("cb06doc = :idPed", "idPed", doc.getEa01id()), new ParametrosWhere());
		assertEquals("[" + item1.getAb50codigo() + " 2 L1, " + item1.getAb50codigo() + " 1 L2]", SCEEstoqueTest.linhas(print, 39, 22, 25, 29).toString());
		// exportação em texto de posições fixas: uma linha por unidade
		File dir = Files.createTempDirectory("rom").toFile();
		// The name is passed in lower case, but the file is read as "ROM" + cod + ".txt".
		ProcessoMultitec.factory.getSCV3030P4BO().exportarRomaneios(dir.getPath(), "rom" + cod, 70, 70, data(2020, 1, 1), data(2020, 1, 31));
		File txt = new File(dir, "ROM" + cod + ".txt");
		txt.deleteOnExit();
		List<String> linhas = Files.readAllLines(txt.toPath());
		List<String> campos = new java.util.ArrayList<String>();
		// Fixed positions: characters 0 to 22 hold list number, date and order number, 95 to 109
		// the lot, and the last 20 the quantity. For example "000070" + "12012020" + "000000070",
		// and 2 written as "00000000000002000000".
		for (String l : linhas) campos.add(l.substring(0, 23) + " " + l.substring(95, 110).trim() + " " + l.substring(l.length() - 20));
		// romaneio 70 de 12/01/2020, pedido 70, lote e quantidade (6 decimais) de cada unidade
		assertEquals("[00007012012020000000070 L1 00000000000002000000, 00007012012020000000070 L2 00000000000001000000]", campos.toString());
	}

	@Test
	public void consistenciaBloqueiaEDesbloqueiaOPedido() throws Exception {
		Ab05 consistencia = empresa(zerado(new Ab05()));
		consistencia.setAb05codigo(cod);
		RootDAO.factory.getAb05DAO().saveOrUpdate(consistencia);
		Ea01 doc = pedido(tipoA, 80, 1);
		ConsistenciaAuxiliarBO bo = ProcessoMultitec.factory.getConsistenciaAuxiliarBO();
		RetornoConsistencia interromper = new RetornoConsistencia();
		interromper.addInterromper("cliente inativo");
		// An interrupting result throws ValidacaoException, and its message ends with the reason.
		ValidacaoException e = assertThrows(ValidacaoException.class, () -> bo.verificarRetornoConsistencia(interromper, consistencia.getAb05id(), cod, "1", doc, "SCV3002"));
		assertTrue(e.getMessage().endsWith("cliente inativo"), e.getMessage());
		RetornoConsistencia bloquear = new RetornoConsistencia();
		bloquear.addBloquear("limite de crédito");
		// A blocking result does not throw. It sets ea01sce to 0 and ea01obs3 on the in-memory
		// order, which must then be saved to store the Ea07 block record.
		bo.verificarRetornoConsistencia(bloquear, consistencia.getAb05id(), cod, "1", doc, "SCV3002");
		assertEquals("0 Pedido bloqueado.", doc.getEa01sce() + " " + doc.getEa01obs3());
		RootDAO.factory.getEa01DAO().saveOrUpdate(doc);
		Ea07 bloqueio = RootDAO.factory.getEa01DAO().get(doc.getEa01id()).getEa07s().iterator().next();
		assertEquals("limite de crédito", bloqueio.getEa07msgcons());
		Map<Long, Long> bloqueios = new HashMap<Long, Long>();
		bloqueios.put(bloqueio.getEa07id(), doc.getEa01id());
		// The B2B send path is read first, blanked during unlocking and restored in finally even
		// if unlocking throws.
		String b2b = RootDAO.factory.getAb01DAO().findOneStringByCcp("PATHB2BAENVIAR", "SCV");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("PATHB2BAENVIAR", "SCV", ""); // o site não troca XMLs B2B
		try {
			// Unlocks the single block as the ADMIN user, with a justification.
			bo.desbloquearConsistencias(bloqueios, RootDAO.factory.getAa30DAO().findByUniqueKey("ADMIN"), "liberado pelo gerente", false);
		} finally {
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("PATHB2BAENVIAR", "SCV", b2b);
		}
		Ea01 liberado = RootDAO.factory.getEa01DAO().get(doc.getEa01id());
		// Unlocking stamps the unlock date, appends the full-unlock note after the block note and
		// stores the justification on the Ea07 record.
		assertNotNull(liberado.getEa01dtdesbloq());
		assertTrue(liberado.getEa01obs3().startsWith("Pedido bloqueado.\nPedido totalmente desbloqueado."), liberado.getEa01obs3());
		assertEquals("liberado pelo gerente", RootDAO.factory.getEa07DAO().get(bloqueio.getEa07id()).getEa07justificativa());
	}

	@Test
	public void solicitacaoGeradaDosPedidosDeVenda() throws Exception {
		Ea01 doc = pedido(tipoA, 90, 4, 6);
		// One entry per order line keyed by item id: its quantity, a set holding the line's id,
		// and no cb021 yet.
		MultiKeyMap itens = new MultiKeyMap("quantidade, ea011ids, cb021");
		for (Ea011 it : doc.getEa011s())
			itens.put(it.getAb50().getAb50id(), it.getValor(0), new HashSet<Long>(Arrays.asList(it.getEa011id())), null);
		// The number is read before generation, and the new request is then looked up under it.
		int num = RootDAO.factory.getCb02DAO().findUltimoNumLcto();
		ProcessoMultitec.factory.getSCV0203BO().gerarSI(data(2020, 1, 20), null, null, null, "VENDAS", itens);
		Cb02 si = RootDAO.factory.getCb02DAO().get(RootDAO.factory.getCb02DAO().findIdUniqueKey(num));
		// The request's note names the source order 90.
		assertEquals("SI gerada a partir dos Pedidos de Venda.\n[90]", si.getCb02obs());
		// cada item do pedido aponta o item da solicitação com a sua quantidade
		for (Ea011 it : RootDAO.factory.getEa01DAO().get(doc.getEa01id()).getEa011s())
			assertEquals(0, it.getCb021().getCb021qt().compareTo(it.getValor(0)));
	}

	@Test
	public void itensDosPedidosDeVendaLadoALado() throws Exception {
		// p1 has 4 of item1 and 6 of item2, and p2 has 3 of item1. The LinkedHashMap keeps the
		// labels in the order P100, P101.
		Ea01 p1 = pedido(tipoA, 100, 4, 6), p2 = pedido(tipoA, 101, 3);
		Map<Long, String> pedidos = new LinkedHashMap<Long, String>();
		pedidos.put(p1.getEa01id(), "P100");
		pedidos.put(p2.getEa01id(), "P101");
		// The first result row holds the matrix under "mapDados": rows keyed "M " plus item code,
		// one column per order label and a "total" column. item2 is absent from P101, so it reads
		// 0 there.
		MultiKeyMap m = (MultiKeyMap) ProcessoMultitec.factory.getSCV3017BO().obterItensPedidosVenda(pedidos, true, false, new Integer[] { 0 }, new ParametrosWhere(), null, data(2020, 12, 31))
				.getValueAt(0, "mapDados");
		String c1 = "M " + item1.getAb50codigo(), c2 = "M " + item2.getAb50codigo();
		assertEquals("4 3 7 | 6 0 6", m.getValorDecimal(c1, "P100") + " " + m.getValorDecimal(c1, "P101") + " " + m.getValorDecimal(c1, "total") + " | "
				+ m.getValorDecimal(c2, "P100") + " " + m.getValorDecimal(c2, "P101") + " " + m.getValorDecimal(c2, "total"));
		// recomposição pelos estoques: o total dos pedidos e o que sobra do estoque do item
		m = ProcessoMultitec.factory.getSCV3013BO().obterItensPedidosVenda(pedidos, new Integer[] { 0 }, new ParametrosWhere());
		// This view keys by item id: totalPedidos is 4 + 3 = 7, and the net stock must equal
		// available minus 7, whatever the available amount is.
		Decimal estoque = m.getValorDecimal(item1.getAb50id(), "estoqueDisponivel");
		assertEquals("7", m.getValorDecimal(item1.getAb50id(), "totalPedidos").toString());
		assertEquals(0, estoque.subtract(new Decimal(7)).compareTo(m.getValorDecimal(item1.getAb50id(), "estoqueLiquido")));
	}

	@Test
	public void redefinicaoDosPedidosAAtenderPeloEstoque() throws Exception {
		Ab50 item = item(cod + "Z");
		lancar(null, item, 0, 10, entrada);
		// Orders are created with item1, then their single line is switched to the fresh item and
		// saved through the line's DAO.
		Ea01 p1 = pedido(tipoA, 110, 6), p2 = pedido(tipoA, 111, 7);
		for (Ea01 p : new Ea01[] { p1, p2 }) { // o pedido é do item com estoque
			Ea011 it = RootDAO.factory.getEa01DAO().get(p.getEa01id()).getEa011s().iterator().next();
			it.setAb50(item);
			RootDAO.factory.getEa011DAO().saveOrUpdate(it);
		}
		// mapItens starts null and the call fills it per row; alt is false for both orders.
		MultiMap campo = new MultiMap("ea01id, alt, mapItens");
		campo.addRow(p1.getEa01id(), false, null);
		campo.addRow(p2.getEa01id(), false, null);
		MultiMap r = ProcessoMultitec.factory.getSCV3015BO().redefinirPedidosAtender(campo);
		MultiKeyMap itens = (MultiKeyMap) r.getValueAt(0, "mapItensRedefinidos");
		// o estoque de 10 atende 6 + 7 e falta 3
		assertEquals("10 13 -3", itens.getValorDecimal(item.getAb50id(), "estoque") + " " + itens.getValorDecimal(item.getAb50id(), "atender") + " "
				+ itens.getValorDecimal(item.getAb50id(), "saldo"));
		// The second order's line keeps its full 7.
		assertEquals("7", ((MultiMap) campo.getValueAt(1, "mapItens")).getValorDecimal(0, "qtde").toString());
	}

	@Test
	public void redefinicaoPelosAlternativosComSaldoParcial() throws Exception {
		Ab50 item = item(cod + "Y"), a1 = item(cod + "Y1"), a2 = item(cod + "Y2");
		lancar(null, item, 0, 4, entrada);
		lancar(null, a1, 0, 2, entrada);
		lancar(null, a2, 0, 20, entrada);
		int seq = 1;
		// Each alternative is linked with sequence 1 then 2, factor 1 and ab504mesclar 1.
		for (Ab50 alt : new Ab50[] { a1, a2 }) { // alternativos mesclados, fator 1
			Ab504 r = new Ab504();
			r.setAb50ByAb504item(item);
			r.setAb50ByAb504itemalt(alt);
			r.setAb504seq(seq++);
			r.setAb504fator(new Decimal(1));
			r.setAb504mesclar(1);
			RootDAO.factory.getAb504DAO().saveOrUpdate(r);
		}
		Ea01 p = pedido(tipoA, 112, 10);
		Ea011 it = RootDAO.factory.getEa01DAO().get(p.getEa01id()).getEa011s().iterator().next();
		// The order of 10 is moved onto item Y, and this time alt is true.
		it.setAb50(item);
		RootDAO.factory.getEa011DAO().saveOrUpdate(it);
		MultiMap campo = new MultiMap("ea01id, alt, mapItens");
		campo.addRow(p.getEa01id(), true, null);
		ProcessoMultitec.factory.getSCV3015BO().redefinirPedidosAtender(campo);
		// The call fills the row's mapItens with one line per item drawn on.
		MultiMap linhas = (MultiMap) campo.getValueAt(0, "mapItens");
		// TreeMap sorts by code, and cod + "Y" sorts before cod + "Y1" and cod + "Y2", which keeps
		// the expected string stable.
		Map<String, String> qt = new TreeMap<String, String>();
		for (int i = 0; i < linhas.size(); i++)
			qt.put(linhas.getValorString(i, "codigo"), linhas.getValorDecimal(i, "qtde").toString());
		// 4 do próprio item, todo o saldo 2 do primeiro alternativo e o resto 4 do segundo
		assertEquals("{" + item.getAb50codigo() + "=4, " + a1.getAb50codigo() + "=2, " + a2.getAb50codigo() + "=4}", qt.toString());
	}

	@Test
	public void pedidosExportadosEmXml() throws Exception {
		// tipoB orders 120 (5 of item1 and 1 of item2) and 121 (2 of item1). Other tipoB documents
		// fall outside the 120 to 121 number range.
		pedido(tipoB, 120, 5, 1);
		pedido(tipoB, 121, 2);
		File xml = new File(Files.createTempDirectory("ped").toFile(), "pedidos.xml");
		xml.deleteOnExit();
		ProcessoMultitec.factory.getSCV3004BO().gerarXML(xml.getPath(), new ParametrosWhere("ab15codigo = :tipo", "tipo", tipoB.getAb15codigo()), new ParametrosWhere(), 120, 121,
				data(2020, 1, 1), data(2020, 1, 31));
		String texto = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
		// os dois pedidos, com os itens pelo código
		assertEquals(2, texto.split("<Ea01>", -1).length - 1);
		assertTrue(texto.contains("<ea01num>120</ea01num>") && texto.contains("<ea01num>121</ea01num>"));
		// split with limit -1 keeps trailing empty strings, so parts minus one counts every
		// occurrence, even one at the very end: item1 twice, item2 once.
		assertEquals(2, texto.split("<ab50codigo>" + item1.getAb50codigo() + "</ab50codigo>", -1).length - 1);
		assertEquals(1, texto.split("<ab50codigo>" + item2.getAb50codigo() + "</ab50codigo>", -1).length - 1);
	}

	@Test
	public void unidadesDoRomaneioLidasDoColetor() throws Exception {
		Ea01 doc = pedido(tipoA, 130, 5);
		Cb06 r = romaneio(doc, 130, 0);
		// Collector rows: item, status, location, lot, serial and quantity.
		MultiMap txt = new MultiMap("idItem, idStatus, idLocal, lote, serie, quantidade");
		txt.addRow(item1.getAb50id(), status.getAb54id(), local.getAb19id(), "L1", "0", new Decimal(3));
		txt.addRow(item1.getAb50id(), status.getAb54id(), local.getAb19id(), "L2", "0", new Decimal(2));
		ProcessoMultitec.factory.getSCV3030P2BO().gravarUnidades(txt, r, null);
		Cb061 item = RootDAO.factory.getCb06DAO().get(r.getCb06id()).getCb061s().iterator().next();
		Map<String, String> unidades = new java.util.TreeMap<String, String>();
		for (Cb0611 u : item.getCb0611s()) unidades.put(u.getCb0611lote(), u.getCb0611qt().toString());
		// The line quantity becomes the sum of the units read, 3 + 2.
		assertEquals("5 {L1=3, L2=2}", item.getCb061qt() + " " + unidades);
	}

	/** duas leituras do coletor importadas, a segunda com um lote da primeira: o item fica só com as unidades da última */
	@Test
	public void unidadesDoRomaneioLidasDuasVezes() throws Exception {
		Ea01 doc = pedido(tipoA, 132, 5);
		Cb06 r = romaneio(doc, 132, 0);
		// Reading 0 brings L1 and L2, and reading 1 brings L1 and L3, each at 3 and 2.
		for (int vez = 0; vez < 2; vez++) {
			MultiMap txt = new MultiMap("idItem, idStatus, idLocal, lote, serie, quantidade");
			txt.addRow(item1.getAb50id(), status.getAb54id(), local.getAb19id(), "L1", "0", new Decimal(3));
			txt.addRow(item1.getAb50id(), status.getAb54id(), local.getAb19id(), "L" + (2 + vez), "0", new Decimal(2));
			ProcessoMultitec.factory.getSCV3030P2BO().gravarUnidades(txt, r, null);
		}
		Cb061 item = RootDAO.factory.getCb06DAO().get(r.getCb06id()).getCb061s().iterator().next();
		List<String> unidades = new java.util.ArrayList<String>();
		for (Cb0611 u : item.getCb0611s()) unidades.add(u.getCb0611lote() + "=" + u.getCb0611qt());
		java.util.Collections.sort(unidades);
		// The quantity is 3 + 2, not the 10 of both readings, and L2 is gone.
		assertEquals("5 [L1=3, L3=2]", item.getCb061qt() + " " + unidades);
	}

	/** o mesmo item em duas linhas do pedido: as unidades lidas do coletor vão para uma das linhas do romaneio */
	@Test
	public void unidadesDoRomaneioComOItemEmDuasLinhas() throws Exception {
		// Both lines get item1, overriding item2 on the second, and the order is saved before the
		// packing list is built. The list therefore has two item1 lines of 5 each.
		Ea01 doc = pedido(tipoA, 131, 5, 5);
		for (Ea011 it : doc.getEa011s()) it.setAb50(item1);
		RootDAO.factory.getEa01DAO().saveOrUpdate(doc);
		Cb06 r = romaneio(doc, 131, 0);
		MultiMap txt = new MultiMap("idItem, idStatus, idLocal, lote, serie, quantidade");
		txt.addRow(item1.getAb50id(), status.getAb54id(), local.getAb19id(), "L1", "0", new Decimal(3));
		txt.addRow(item1.getAb50id(), status.getAb54id(), local.getAb19id(), "L2", "0", new Decimal(2));
		ProcessoMultitec.factory.getSCV3030P2BO().gravarUnidades(txt, r, null);
		List<String> unidades = new java.util.ArrayList<String>();
		// Units are gathered across both lines, so the check holds whichever line received them.
		for (Cb061 item : RootDAO.factory.getCb06DAO().get(r.getCb06id()).getCb061s())
			for (Cb0611 u : item.getCb0611s()) unidades.add(u.getCb0611lote() + "=" + u.getCb0611qt());
		java.util.Collections.sort(unidades);
		assertEquals("[L1=3, L2=2]", unidades.toString());
	}

	@Test
	public void abatimentoDeQuantidadeNaContaCorrente() throws Exception {
		Ea01 doc = pedido(tipoA, 140, 5, 6);
		Cb05 conta = empresa(zerado(new Cb05()));
		conta.setAb80(cliente);
		conta.setCb05data(data(2020, 1, 2));
		// Account quantities: total 11 = 5 + 6, all still open.
		conta.setCb05qttotal(new Decimal(11));
		conta.setCb05qtsaldo(new Decimal(11));
		conta.setCb051s(new LinkedHashSet<Cb051>());
		for (Ea011 it : doc.getEa011s()) { // uma linha da conta por item do pedido
			Cb051 linha = zerado(new Cb051());
			linha.setEa011(it);
			linha.setCb051qttotal(it.getValor(0));
			conta.addToCb051s(linha);
		}
		RootDAO.factory.getCb05DAO().saveOrUpdate(conta);
		Map<Long, Decimal> valores = new LinkedHashMap<Long, Decimal>();
		for (Cb051 linha : RootDAO.factory.getCb05DAO().get(conta.getCb05id()).getCb051s())
			valores.put(linha.getCb051id(), linha.getCb051qttotal().subtract(new Decimal(3))); // abate 2 e 3
		// The map is keyed by account line id and holds the quantity to abate on each line.
		ProcessoMultitec.factory.getSCV0111BO().gravarAbatimento(valores, conta.getCb05id());
		conta = RootDAO.factory.getCb05DAO().get(conta.getCb05id());
		// Abated 2 + 3 = 5, and the balance is 11 − 5 = 6.
		assertEquals("5 6", conta.getCb05qtabatida() + " " + conta.getCb05qtsaldo());
		Map<String, String> linhas = new java.util.TreeMap<String, String>();
		// Keyed by each line's total, so 5 maps to 2 and 6 to 3.
		for (Cb051 linha : conta.getCb051s()) linhas.put(linha.getCb051qttotal().toString(), linha.getCb051qtabatida().toString());
		assertEquals("{5=2, 6=3}", linhas.toString());
	}

	@Test
	public void ultimosPrecosDoItemPorFornecedor() throws Exception {
		// The current TIPOMOVCOMPRA value is kept and restored in finally after the query.
		String tipoCompra = RootDAO.factory.getAb01DAO().findOneStringByCcp("TIPOMOVCOMPRA", "SCV");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("TIPOMOVCOMPRA", "SCV", "7");
		// Movement code whose ab59tipo equals the parameter just set, reusing entrada's formula.
		Ab59 compra = empresa(zerado(new Ab59()));
		compra.setAb59codigo(cod + "C");
		compra.setAb59tipo(7); // movimentação de compra
		compra.setAb041(entrada.getAb041());
		RootDAO.factory.getAb59DAO().saveOrUpdate(compra);
		Ab50 item = item(cod + "F");
		// Two suppliers with ab80for 1 and codes cod + "F0" and cod + "F1".
		Ab80[] fornecedores = new Ab80[2];
		for (int f = 0; f < 2; f++) {
			Aa80 aa80 = zerado(new Aa80());
			aa80.setAa80na("FORNECEDOR " + f);
			RootDAO.factory.getAa80DAO().saveOrUpdate(aa80);
			fornecedores[f] = empresa(zerado(new Ab80()));
			fornecedores[f].setAa80(aa80);
			fornecedores[f].setAb80codigo(cod + "F" + f);
			fornecedores[f].setAb80for(1);
			RootDAO.factory.getAb80DAO().saveOrUpdate(fornecedores[f]);
		}
		// compras: fornecedor 0 a 10 e depois a 12; fornecedor 1 a 11
		int[][] compras = { { 0, 4, 10, 5 }, { 0, 2, 12, 20 }, { 1, 3, 11, 15 } };
		// Each row is supplier index, quantity, unit price and day of January 2020: 4 units on the
		// 5th and 2 on the 20th for supplier 0, and 3 units on the 15th for supplier 1.
		for (int[] c : compras) {
			Bc02 l = zerado(empresa(new Bc02()));
			l.setAb50ByBc02item(item);
			l.setAb54(status);
			l.setAb19(local);
			l.setAb59(compra);
			l.setBc02mov(0);
			l.setBc02data(data(2020, 1, c[3]));
			l.setBc02qt(new Decimal(c[1]));
			l.setValor(2, new Decimal(c[1]));
			// Fields 3 and 4 carry quantity and unit price, as mapped by banco.
			l.setValor(3, new Decimal(c[1])); // CAMPODOCQTDE
			l.setValor(4, new Decimal(c[2])); // CAMPODOCUNIT
			l.setAb80ByBc02ent(fornecedores[c[0]]);
			new Bc02BO().gravarLancamentoEstoque(l, true, item, 4, 4, new Decimal(0), new Decimal(0));
		}
		MultiMap precos;
		try {
			precos = ProcessoMultitec.factory.getSCV0101P1BO().obterUltimosPrecosItemPorFornecedor(item.getAb50id());
		} finally {
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("TIPOMOVCOMPRA", "SCV", tipoCompra);
		}
		// Rows of other suppliers are dropped by the code prefix. Each remaining row is that
		// supplier's latest purchase: 2 × 12 = 24 for F0 (the 20th beats the 5th) and 3 × 11 = 33
		// for F1.
		java.util.List<String> r = new java.util.ArrayList<String>();
		for (int i = 0; i < precos.size(); i++)
			if (precos.getValorString(i, "fornecedor").startsWith(cod))
				r.add(precos.getValorString(i, "fornecedor") + " " + precos.getValorDecimal(i, "quantidade") + " " + precos.getValorDecimal(i, "unitario") + " " + precos.getValorDecimal(i, "valor"));
		assertEquals("[" + cod + "F0 FORNECEDOR 0 2 12 24, " + cod + "F1 FORNECEDOR 1 3 11 33]", r.toString());
	}
}
