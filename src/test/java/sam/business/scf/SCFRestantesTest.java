/*
 * Checks SCF5015BO.gerarDocumentos. banco() first stores numbered parameter fields, an Ab15, and
 * an Ab041 formula with text "return" compiled into the shared formula map under key 0. It also
 * saves an Ab18 linking those, a unit, and an item from SCVPedidoTest. contrato() splits 300
 * across two Ab20s, and the test reads each resulting Ea01 back through the Da304 of its contract
 * and due date.
 */
package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.business.scv.SCVPedidoTest;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiKeyMap;
import sam.types.Decimal;
import sam.vo.scf.Da30;
import sam.vo.scf.Da303;
import sam.vo.scf.Da3031;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;

/** Jobs do SCF ainda sem teste: documentos (notas) dos vencimentos dos contratos. */
public class SCFRestantesTest {

	/**
	 * Each name is stored with its index + 1, so CAMPOQTDEFAT is 1 and CAMPOFRETERED is 12.
	 * CAMPOTOTALCONT then gets 13.
	 */
	static final String[] CAMPOS = { "CAMPOQTDEFAT", "CAMPODOCQTDE", "CAMPOQTDESCE", "CAMPODOCUNIT", "CAMPODESCONTO", "CAMPOACRESCIMO", "CAMPODOCTOTAL",
			"CAMPOTOTALGERAL", "CAMPOIPI", "CAMPOICMSST", "CAMPOFRETE", "CAMPOFRETERED" };
	static String cod;
	static Ab18 parametro;
	static Ab36 unidade;
	static Ab50 servico;

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		// One code is shared by every record this class creates. The remainder keeps its digits at
		// eight or fewer.
		cod = "C" + SistemaTeste.unico() % 100000000;
		for (int i = 0; i < CAMPOS.length; i++)
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(CAMPOS[i], "CAS", String.valueOf(i + 1));
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPOTOTALCONT", "SCF", "13");
		Ab15 tipo = empresa(zerado(new Ab15()));
		tipo.setAb15codigo(cod);
		tipo.setAb15nome("NOTA DE SERVICO");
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
		// The map comes from VariaveisDoSistemaVO.getInstance(), so it is written under its own
		// lock.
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
		unidade = empresa(zerado(new Ab36()));
		unidade.setAb36codigo(cod);
		unidade.setAb36descr("Loja");
		RootDAO.factory.getAb36DAO().saveOrUpdate(unidade);
		servico = SCVPedidoTest.item(cod);
		// The item's Aa50 is saved after zerado() and before any contract refers to the item.
		RootDAO.factory.getAa50DAO().saveOrUpdate(zerado(servico.getAa50()));
	}

	/** contrato de 300 em dois centros de custo */
	static Da30 contrato(Ab80 cliente, Ab20 outroCentro, int... valores) throws Exception {
		Da30 c = new Da30();
		c.setAa65(cliente.getAa65());
		c.setDa30codigo("CT" + SistemaTeste.unico() % 100000);
		c.setDa30tipo(0);
		c.setAb80(cliente);
		c.setAb18(parametro);
		c.setAb50(servico);
		c.setDa30data(Financeiro.data(2024, 1, 2));
		c.setDa30valor(new Decimal(300));
		c.setDa30dti(Financeiro.data(2024, 1, 1));
		c.setDa30dtf(Financeiro.data(2024, 12, 31));
		c.setDa30diavcto("10");
		c.setAb19ByDa30clas(Financeiro.operacao);
		c.setAb19ByDa30status(Financeiro.operacao);
		c.setAb36(unidade);
		c.setDa30mesreaj(0);
		// valores supplies one amount per centre, in order: Financeiro.cc first, then outroCentro.
		// Callers pass pairs that sum to 300, the Da30 total. Fewer than two values throws
		// ArrayIndexOutOfBoundsException.
		Ab20[] centros = { Financeiro.cc, outroCentro };
		for (int i = 0; i < 2; i++) {
			Da303 item = new Da303();
			item.setDa30(c);
			item.setAb20(centros[i]);
			item.setDa303valor(new Decimal(valores[i]));
			Da3031 n = new Da3031();
			n.setDa303(item);
			n.setAb40(Financeiro.nat);
			n.setDa3031valor(new Decimal(valores[i]));
			item.addToDa3031s(n);
			c.addToDa303s(item);
		}
		RootDAO.factory.getDa30DAO().saveOrUpdate(c);
		return c;
	}

	/** SCF5015BO: uma nota por contrato, de um item com o valor do vencimento rateado pelos centros de custo do contrato (a última parte leva o resto) */
	@Test
	public void gerarNotasDosContratos() throws Exception {
		Ab20 outroCentro = new Ab20();
		outroCentro.setAa65(Financeiro.cc.getAa65());
		// 0100002 sorts after 0100001, which fixes the order inside each rateio TreeMap.
		outroCentro.setAb20codigo("0100002");
		outroCentro.setAb20nome("Filial");
		outroCentro.setAb20tipo(0);
		outroCentro.setAb20sco(0);
		RootDAO.factory.getAb20DAO().saveOrUpdate(outroCentro);
		Da30 c1 = contrato(Financeiro.entidade("CONTRATANTE A"), outroCentro, 100, 200),
				c2 = contrato(Financeiro.entidade("CONTRATANTE B"), outroCentro, 60, 240);
		// Rows are keyed by contract id, with values in the column order listed here.
		MultiKeyMap m = new MultiKeyMap("da30, valor, novoVcto, obs, serie, num");
		m.put(c1.getDa30id(), c1, new Decimal(300), Financeiro.data(2024, 2, 10), "Contrato", "1", 0);
		m.put(c2.getDa30id(), c2, new Decimal(300), Financeiro.data(2024, 2, 10), "Contrato", "1", 0);
		ProcessoMultitec.factory.getSCF5015BO().gerarDocumentos(m, Financeiro.data(2024, 2, 10));
		// A TreeMap keyed by client name gives the final string a stable order.
		Map<String, String> notas = new TreeMap<String, String>();
		for (Da30 c : new Da30[] { c1, c2 }) {
			Ea01 nota = RootDAO.factory.getEa01DAO().get(RootDAO.factory.getDa304DAO().findByUniqueKey(c.getDa30id(), Financeiro.data(2024, 2, 10)).getEa01().getEa01id());
			Ea011 item = nota.getEa011s().iterator().next();
			Map<String, String> rateio = new TreeMap<String, String>();
			// The ratios are 100/300 = 0.333333 and 200/300 = 0.666667 for A, and 60/300 = 0.2 and
			// 240/300 = 0.8 for B. Each pair sums to 1.
			for (Ea0114 r : item.getEa0114s())
				rateio.put(r.getAb20().getAb20codigo(), r.getAb20().getAb20codigo() + "=" + r.getEa0114qt().toPlainString());
			// Records the item count, getValor(8) as an integer, and the split by centre code.
			notas.put(c.getAb80().getAa80().getAa80na(), nota.getEa011s().size() + " " + item.getValor(8).intValue() + " " + rateio.values());
		}
		assertEquals("{CONTRATANTE A=1 300 [0100001=0.333333, 0100002=0.666667], CONTRATANTE B=1 300 [0100001=0.2, 0100002=0.8]}", notas.toString());
	}
}
