/*
 * Checks that SAC1001BO turns a service call into a sales document. It creates one Ea01 per call,
 * for the call's entity, with a single line for the call's item carrying the given quantity, and
 * it records a note on the call. Setup installs the financial data and maps four SFP parameter
 * fields. It also creates a document type and an operation parameter (Ab18) whose calculation
 * formula just returns, then compiles that formula into the shared formula map so document
 * calculation can find it. Codes come from SistemaTeste.unico to keep runs apart.
 */
package sam.business.sac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.business.scf.Financeiro;
import sam.business.scv.SCVPedidoTest;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.sac.Ca10;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

/** Jobs do SAC ainda sem teste: o pedido gerado do atendimento. */
public class SACRestantesTest {

	static final String[] CAMPOS = { "CAMPOQTDEFAT", "CAMPODOCQTDE", "CAMPOQTDESCE", "CAMPOTOTALGERAL" };
	static String cod;
	static Ab18 parametro;

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		cod = "S" + SistemaTeste.unico() % 100000000;
		// Each field name gets value i+1 under "CAS", so CAMPOQTDEFAT gets "1". The quantity is
		// later read with getValor(1).
		for (int i = 0; i < CAMPOS.length; i++)
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(CAMPOS[i], "CAS", String.valueOf(i + 1));
		Ab15 tipo = empresa(zerado(new Ab15()));
		tipo.setAb15codigo(cod);
		tipo.setAb15nome("PEDIDO");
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
		// The compiled formulas live in a map shared through the system singleton, so it is locked
		// while entry 0 is replaced. This makes the new "return" formula the one used when
		// documents are calculated.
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
	}

	/** SAC1001BO: um pedido por atendimento, da entidade e do item atendidos, com a quantidade pedida; o atendimento anota o pedido */
	@Test
	public void gerarPedidoDoAtendimento() throws Exception {
		Ab50 fogao = SCVPedidoTest.item(cod + "F"), geladeira = SCVPedidoTest.item(cod + "G");
		Ab80 ana = Financeiro.entidade("ANA " + cod), bia = Financeiro.entidade("BIA " + cod);
		// The SACTest helper builds the calls with February dates. Entities are attached
		// afterwards because that helper does not take one.
		Ca10 a = SACTest.atendimento(901, "ANA", fogao, SACTest.dia(3)), b = SACTest.atendimento(902, "BIA", geladeira, SACTest.dia(4));
		a.setAb80(ana);
		b.setAb80(bia);
		RootDAO.factory.getCa10DAO().saveOrUpdate(a);
		RootDAO.factory.getCa10DAO().saveOrUpdate(b);
		ProcessoMultitec.factory.getSAC1001BO().gerarDocumentos(a, parametro, new Decimal(2));
		// Call a is passed as built in memory, while b is reloaded from its DAO before generating.
		ProcessoMultitec.factory.getSAC1001BO().gerarDocumentos(RootDAO.factory.getCa10DAO().get(b.getCa10id()), parametro, new Decimal(3));
		// Each entry is the item code suffix after cod, the quantity and the document number. The
		// documents are numbered 1 and 2 in the order they were generated.
		String[] esperado = { "F:2 1", "G:3 2" };
		Ab80[] ents = { ana, bia };
		for (int e = 0; e < 2; e++) {
			sam.orm.Session session = RootDAO.sessionFactory.openSession();
			List<Long> deEnt;
			try {
				// Finds the documents by entity id through a raw ORM session, which is closed in
				// finally even if the query fails.
				sam.orm.Query q = session.createQuery("SELECT ea01id FROM Ea01 WHERE ea01ent = :e");
				q.setParametro("e", ents[e].getAb80id());
				deEnt = (List<Long>) q.getList(sam.types.MultiSQLType.LONG);
			} finally {
				RootDAO.closeSession(session);
			}
			assertEquals(1, deEnt.size());
			Ea01 doc = RootDAO.factory.getEa01DAO().get(deEnt.get(0));
			assertEquals(1, doc.getEa011s().size());
			Ea011 it = doc.getEa011s().iterator().next();
			assertEquals(esperado[e], it.getAb50().getAb50codigo().substring(cod.length()) + ":" + it.getValor(1).intValue() + " " + doc.getEa01num());
		}
		// The note on call b names the type code and name, and the document number 2.
		assertEquals("Gerado pedido de venda: " + cod + "-PEDIDO Nº 2", RootDAO.factory.getCa10DAO().get(b.getCa10id()).getCa10obsprov());
	}
}
