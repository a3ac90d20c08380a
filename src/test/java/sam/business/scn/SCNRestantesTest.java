/*
 * Tests that SCN0801BO turns pending consumption entries into one document per entity. The
 * @BeforeAll method maps the twelve CAS field parameters to field indexes 1–12 and sets the
 * outgoing cost center. It then saves a document type and a type-0 formula whose text is just
 * "return", and recompiles the shared formula map entry 0. Next it creates a parameter record that
 * uses that formula and document type, a payment condition with one installment, and a unit. The
 * test saves three entries for two entities and runs the generation. It reads each entity's
 * document items back into a sorted summary string and checks that the source entries were
 * deleted.
 */
package sam.business.scn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab31;
import cadastro.Ab311;
import cadastro.Ab36;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.business.scf.Financeiro;
import sam.business.scv.SCVPedidoTest;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scn.Db10;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

/** Jobs do SCN ainda sem teste: documentos gerados dos lançamentos pendentes. */
public class SCNRestantesTest {

	/**
	 * The parameter at index i gets the value i + 1, so CAMPOQTDEFAT maps to 1 and CAMPODOCUNIT to
	 * 4. The test reads quantity with `getValor(1)` and unit price with `getValor(4)`.
	 */
	static final String[] CAMPOS = { "CAMPOQTDEFAT", "CAMPODOCQTDE", "CAMPOQTDESCE", "CAMPODOCUNIT", "CAMPODESCONTO", "CAMPOACRESCIMO", "CAMPODOCTOTAL",
			"CAMPOTOTALGERAL", "CAMPOIPI", "CAMPOICMSST", "CAMPOFRETE", "CAMPOFRETERED" };
	static String cod;
	static Ab18 parametro;
	static Ab31 condicao;
	static Ab36 unidade;
	static int lct;

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		// A run-unique prefix shared by every code created here. The test strips it again with
		// `substring(cod.length())` to get stable item suffixes.
		cod = "N" + SistemaTeste.unico() % 100000000;
		for (int i = 0; i < CAMPOS.length; i++)
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(CAMPOS[i], "CAS", String.valueOf(i + 1));
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CCUSTOSAIDA", "SRF", Financeiro.cc.getAb20codigo());
		Ab15 tipo = empresa(zerado(new Ab15()));
		tipo.setAb15codigo(cod);
		tipo.setAb15nome("NOTA");
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipo);
		// fórmula de cálculo do documento (tipo 0) que nada altera
		cadastro.Ab04 tipoFormula = RootDAO.factory.getAb04DAO().findByUniqueKey(0);
		if (tipoFormula == null) {
			tipoFormula = empresa(new cadastro.Ab04());
			tipoFormula.setAb04tipo(0);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipoFormula);
		}
		cadastro.Ab041 formula = new cadastro.Ab041();
		formula.setAb04(tipoFormula);
		formula.setAb041nome("calc" + cod);
		formula.setAb041textocomp("return");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		Map<Integer, Object> formulas = sam.vo.VariaveisDoSistemaVO.getInstance().getFormulas();
		// Locks the shared formula map while entry 0 is replaced with a fresh compilation of
		// type-0 formulas, so the formula saved above becomes available.
		synchronized (formulas) {
			formulas.put(0, ProcessoMultitec.factory.getFormulaBO().compilarFormula(0));
		}
		parametro = empresa(zerado(new Ab18()));
		parametro.setAb041ByAb18fcd(formula);
		parametro.setAb18codigo(cod);
		parametro.setAb18oper(1);
		parametro.setAb18tipooper(1);
		parametro.setAb15ByAb18doctipo(tipo);
		RootDAO.factory.getAb18DAO().saveOrUpdate(parametro);
		condicao = zerado(new Ab31());
		condicao.setAb31codigo(cod);
		RootDAO.factory.getAb31DAO().saveOrUpdate(condicao);
		Ab311 parc = zerado(new Ab311());
		parc.setAb31(condicao);
		// A single installment: 100% due in 30 days.
		parc.setAb311dias(30);
		parc.setAb311percentual(new Decimal(100));
		RootDAO.factory.getAb311DAO().saveOrUpdate(parc);
		unidade = empresa(zerado(new Ab36()));
		unidade.setAb36codigo(cod);
		unidade.setAb36descr("Loja");
		RootDAO.factory.getAb36DAO().saveOrUpdate(unidade);
	}

	static Ab50 item(String codigo) throws Exception {
		Ab50 item = SCVPedidoTest.item(codigo);
		// Also saves the item's Aa50 after passing it through `zerado`.
		RootDAO.factory.getAa50DAO().saveOrUpdate(zerado(item.getAa50()));
		return item;
	}

	/**
	 * Numbers entries from a static counter that starts at 0, so this run's three entries get 1, 2
	 * and 3. Each one is saved straight through the DAO, dated 2 April 2024.
	 */
	static Db10 lancamento(Ab80 ent, Ab50 item, int qt, int unit) throws Exception {
		Db10 l = empresa(zerado(new Db10()));
		l.setDb10lct(++lct);
		l.setDb10data(SCVPedidoTest.data(2024, 4, 2));
		l.setAb80ByDb10ent(ent);
		l.setAb36(unidade);
		l.setAb50(item);
		l.setAb20(Financeiro.cc);
		l.setAb40(Financeiro.nat);
		l.setDb10qt(new Decimal(qt));
		l.setDb10unit(new Decimal(unit));
		l.setDb10total(new Decimal(qt * unit));
		RootDAO.factory.getDb10DAO().saveOrUpdate(l);
		return l;
	}

	/** SCN0801BO: um documento por entidade com um item por lançamento; os lançamentos são excluídos */
	@Test
	public void gerarDocumentosDosLancamentos() throws Exception {
		Ab80 ana = Financeiro.entidade("ANA " + cod), bia = Financeiro.entidade("BIA " + cod);
		Ab50 item1 = item(cod + "1"), item2 = item(cod + "2");
		// Ana gets two entries (item 1: 2 × 10, item 2: 3 × 5) and Bia gets one (item 1: 4 × 10).
		Db10 a1 = lancamento(ana, item1, 2, 10), a2 = lancamento(ana, item2, 3, 5), b1 = lancamento(bia, item1, 4, 10);
		// Restricts the generation to entries of these two entities, so entries from other tests
		// are ignored.
		ParametrosWhere todas = ParametrosWhere.createWhere("db10ent IN (:a, :b)", new String[] { "a", "b" }, new Object[] { ana.getAb80id(), bia.getAb80id() });
		// The April 1–30 range covers the 2 April entries. The two April 5 dates are passed as the
		// remaining dates.
		ProcessoMultitec.factory.getSCN0801BO().gerarDocumentos(new ParametrosWhere(), todas, parametro, condicao, SCVPedidoTest.data(2024, 4, 1),
				SCVPedidoTest.data(2024, 4, 30), SCVPedidoTest.data(2024, 4, 5), SCVPedidoTest.data(2024, 4, 5));
		Map<String, String> docs = new TreeMap<String, String>();
		for (Ab80 ent : new Ab80[] { ana, bia }) {
			// Opens a session per entity and always closes it in the finally block.
			sam.orm.Session session = RootDAO.sessionFactory.openSession();
			List<Long> deEnt;
			try {
				sam.orm.Query q = session.createQuery("SELECT ea01id FROM Ea01 WHERE ea01ent = :e");
				q.setParametro("e", ent.getAb80id());
				// Unchecked cast: the query is asked for LONG values and its list is treated as
				// List<Long>.
				deEnt = (List<Long>) q.getList(sam.types.MultiSQLType.LONG);
			} finally {
				RootDAO.closeSession(session);
			}
			assertEquals(1, deEnt.size());
			StringBuilder s = new StringBuilder();
			// A TreeSet with a comparator on `ea011seq` orders the items by sequence. Each item is
			// appended as "<suffix>:<qty>x<unit>", e.g. "1:2x10".
			for (Ea011 it : new java.util.TreeSet<Ea011>(java.util.Comparator.comparing(Ea011::getEa011seq)) {{ addAll(RootDAO.factory.getEa01DAO().get(deEnt.get(0)).getEa011s()); }})
				s.append(it.getAb50().getAb50codigo().substring(cod.length())).append(":").append(it.getValor(1).intValue()).append("x").append(it.getValor(4).intValue()).append(" ");
			// The first three letters of the entity name ("ANA", "BIA") become the key. The
			// TreeMap keeps keys sorted, so `toString` is deterministic.
			docs.put(ent.getAa80().getAa80na().substring(0, 3), s.toString().trim());
		}
		assertEquals("{ANA=1:2x10 2:3x5, BIA=1:4x10}", docs.toString());
		// Each source entry must be gone after the documents were generated.
		for (Db10 l : new Db10[] { a1, a2, b1 })
			assertEquals(null, RootDAO.factory.getDb10DAO().get(l.getDb10id()));
	}
}
