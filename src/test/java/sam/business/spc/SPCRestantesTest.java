/*
 * Reruns SPCCustoTest's setup, then adds a movement code whose formula copies the field 5 total
 * into each entry's cost, and posts the bread and cake entries again under that code. The fixtures
 * are used to check SPC0201, which derives cost-center amounts from stock entries, and SPC6001,
 * which calculates phase costs from a flour composition and a cost worksheet. Every fixture comes
 * from the static fields of SPCCustoTest, which banco reassigns.
 */
package sam.business.spc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab041;
import cadastro.Ab50;
import cadastro.Ab59;
import cadastro.Ab73;
import cadastro.Ab76;
import cadastro.Ab761;
import cadastro.Ab7611;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.spc.Bd01;
import sam.vo.spc.Bd011;
import sam.vo.spc.Bd03;
import sam.vo.spc.Bd031;
import sam.vo.spc.Bd04;
import sam.vo.spc.Bd041;
import sam.vo.spc.Bd60;

/** Custos do SPC sobre as entradas de produção do estoque (a mesma preparação de SPCCustoTest). */
public class SPCRestantesTest {

	/**
	 * The movement code whose formula carries the entry total into its cost.
	 */
	static Ab59 comCusto;

	@BeforeAll
	static void banco() throws Exception {
		// A fresh set of fixtures is built under a new unique code, which overwrites
		// SPCCustoTest's static fields.
		SPCCustoTest.banco();
		// código de movimentação cuja fórmula leva ao custo do lançamento o total do campo 5
		Ab041 formula = new Ab041();
		// Formula type 1 is guaranteed to exist by the banco call above.
		formula.setAb04(RootDAO.factory.getAb04DAO().findByUniqueKey(1));
		formula.setAb041nome("custo" + SPCCustoTest.producao.getAb59codigo());
		formula.setAb041textocomp("bc02.setBc02custo(bc02.getValor(5))");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		// The type 1 formulas are recompiled so the cached entry includes this new formula.
		synchronized (formulas) {
			formulas.put(1, ProcessoMultitec.factory.getFormulaBO().compilarFormula(1));
		}
		comCusto = new Ab59();
		comCusto.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(comCusto.getNomeEmpCentralizadora()));
		comCusto.setAb59codigo("C" + SPCCustoTest.producao.getAb59codigo());
		comCusto.setAb041(formula);
		comCusto.setAb59mov(0);
		comCusto.setAb59requerent(0);
		comCusto.setAb59requerdoc(0);
		comCusto.setAb59requercc(0);
		comCusto.setAb59scq(0);
		RootDAO.factory.getAb59DAO().saveOrUpdate(comCusto);
		// entrada reads SPCCustoTest.producao, so the field is pointed at comCusto for the two
		// postings (60.00 and 40.00) and then restored.
		Ab59 producao = SPCCustoTest.producao;
		SPCCustoTest.producao = comCusto;
		SPCCustoTest.entrada(SPCCustoTest.pao, 5, 30, "60.00");
		SPCCustoTest.entrada(SPCCustoTest.bolo, 6, 10, "40.00");
		SPCCustoTest.producao = producao;
	}

	/** centros de custo pelos lançamentos do estoque (SPC0201): o custo das entradas do mês no seu centro de custo, a entrada subtrai */
	@Test
	public void centrosDeCustoPelosLancamentosDoEstoque() throws Exception {
		// Links the comCusto movement code to both items.
		Bd04 codigo = new Bd04();
		codigo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(codigo.getNomeEmpCentralizadora()));
		codigo.setAb59(comCusto);
		for (Ab50 item : new Ab50[] { SPCCustoTest.pao, SPCCustoTest.bolo }) {
			Bd041 i = new Bd041();
			i.setAb50(item);
			codigo.addToBd041s(i);
		}
		RootDAO.factory.getBd04DAO().save(codigo);
		// 20 August 2024 (month 7, zero based) falls in the month of the 5th and 6th. The result
		// is keyed by cost-center id.
		Map<Long, Decimal> custos = ProcessoMultitec.factory.getSPC0201BO().obterCCustoByLctosSCE(new GregorianCalendar(2024, 7, 20).getTime());
		assertEquals(1, custos.size());
		// The two entries subtract: -(60.00 + 40.00) = -100.00. compareTo ignores scale, so -100
		// and -100.00 compare as equal.
		assertEquals(new Decimal("-100.00").compareTo(custos.get(SPCCustoTest.padaria.getAb20id())), 0, "" + custos);
	}

	/** calcular custos (SPC6001): o custo fixo da fase rateado pela quantidade, gravado no mês e levado ao custo dos itens */
	@Test
	public void calcularCustosDaFase() throws Exception {
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("QTDECQTDES", "AB01", "4");
		// pão: meio quilo de farinha por unidade; bolo: um quilo; a farinha custa 2,00
		Ab50 farinha = SPCCustoTest.item("FAR" + SPCCustoTest.producao.getAb59codigo());
		farinha.setAb50mps(0);
		farinha.setAb50custo(new Decimal("2.00"));
		RootDAO.factory.getAb50DAO().saveOrUpdate(farinha);
		composicao(SPCCustoTest.pao, farinha, "0.5");
		composicao(SPCCustoTest.bolo, farinha, "1");
		// custo fixo estimado pela planilha: metade dos 400 da padaria em setembro vai à fase 1
		Bd01 aluguel = new Bd01();
		aluguel.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		aluguel.setBd01codigo("ALUGUEL");
		aluguel.setBd01rateio(0);
		aluguel.setBd01fase(1);
		aluguel.setAb20(SPCCustoTest.padaria);
		Bd011 cc = new Bd011();
		cc.setAb20(SPCCustoTest.padaria);
		cc.setBd011percentual(new Decimal(50));
		cc.setBd011origem(1);
		aluguel.addToBd011s(cc);
		RootDAO.factory.getBd01DAO().save(aluguel);
		Bd03 planilha = new Bd03();
		planilha.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		planilha.setBd03ano(2024);
		planilha.setBd03mes(9);
		Bd031 valor = new Bd031();
		valor.setAb20(SPCCustoTest.padaria);
		valor.setBd031valor(new Decimal("400.00"));
		planilha.addToBd031s(valor);
		RootDAO.factory.getBd03DAO().save(planilha);
		// Phase 1 quantities: 30 breads and 10 cakes.
		MultiMap dados = new MultiMap("fase,item,qtde");
		dados.addRow(1, SPCCustoTest.pao.getAb50id(), new Decimal(30));
		dados.addRow(1, SPCCustoTest.bolo.getAb50id(), new Decimal(10));
		GregorianCalendar setembro = new GregorianCalendar(2024, 8, 1);
		// Cost is read from ab50custo, as the flour's 2.00 is, and the unit result is written to
		// ab50precolivre. The second identical call must leave a single Bd60 for September with
		// quantity 40, not 80.
		ProcessoMultitec.factory.getSPC6001BO().calcularCustos(setembro, setembro, setembro, 1, "ab50custo", "ab50precolivre", null, 1, dados);
		ProcessoMultitec.factory.getSPC6001BO().calcularCustos(setembro, setembro, setembro, 1, "ab50custo", "ab50precolivre", null, 1, dados);
		List<Bd60> custos = RootDAO.factory.getBd60DAO().findLancamentosBd60sByMesAno(9, 2024);
		assertEquals(1, custos.size());
		// 30 + 10 = 40 units, and 50 percent of the 400 worksheet value gives 200 fixed.
		assertEquals(0, custos.get(0).getBd60qt().compareTo(new Decimal(40)));
		assertEquals(0, custos.get(0).getBd60fixo().compareTo(new Decimal(200)));
		assertEquals(2, custos.get(0).getBd601s().size());
		// 200 por 40 unidades, mais a farinha: 5 + 1 o pão, 5 + 2 o bolo
		assertEquals(0, RootDAO.factory.getAb50DAO().get(SPCCustoTest.pao.getAb50id()).getAb50precolivre().compareTo(new Decimal("6.00")));
		assertEquals(0, RootDAO.factory.getAb50DAO().get(SPCCustoTest.bolo.getAb50id()).getAb50precolivre().compareTo(new Decimal("7.00")));
	}

	/**
	 * Builds a one-step composition for the item with one component at the given quantity. The
	 * process code "P" plus the item code keeps the bread and cake structures apart.
	 */
	static void composicao(Ab50 item, Ab50 componente, String qt) throws Exception {
		Ab76 c = new Ab76();
		c.setAa65(item.getAa65());
		c.setAb50(item);
		c.setAb76formula(1);
		RootDAO.factory.getAb76DAO().saveOrUpdate(c);
		Ab73 proc = new Ab73();
		proc.setAa65(item.getAa65());
		proc.setAb73codigo("P" + item.getAb50codigo());
		RootDAO.factory.getAb73DAO().saveOrUpdate(proc);
		Ab761 p = new Ab761();
		p.setAb76(c);
		p.setAb73(proc);
		RootDAO.factory.getAb761DAO().saveOrUpdate(p);
		Ab7611 comp = new Ab7611();
		comp.setAb761(p);
		comp.setAb7611seq(1);
		comp.setAb50(componente);
		comp.setAb7611qt(new Decimal(qt));
		comp.setAb7611qtfixa(0);
		comp.setAb7611formula(0);
		RootDAO.factory.getAb7611DAO().saveOrUpdate(comp);
	}
}
