/*
 * Exercises three calculations of the composition business object: exploding a two-level bill of
 * materials into total component quantities, grossing a cost up to a sale price with percentages,
 * and scaling an activity time. Setup installs the test system and sets the quantity-decimals
 * parameter to 4 before any test runs. The helpers save items, a composition with one process, and
 * the component lines under that process.
 */
package sam.business.cgs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import cadastro.Ab73;
import cadastro.Ab76;
import cadastro.Ab761;
import cadastro.Ab7611;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;

public class Ab76BOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("QTDECQTDES", "AB01", "4");
	}

	/**
	 * Asserts numeric equality through compareTo returning 0, and puts both values in the failure
	 * message.
	 */
	static void igual(String esperado, Decimal valor) {
		assertEquals(0, new Decimal(esperado).compareTo(valor), esperado + " <> " + valor);
	}

	static Ab50 item(String cod, int mps) throws Exception {
		Ab50 i = new Ab50();
		i.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		i.setAb50codigo(cod + SistemaTeste.unico() % 100000000);
		i.setAb50mps(mps);
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i;
	}

	/**
	 * Saves a formula-1 composition for the item, a process whose code is the item code prefixed
	 * with P, and the line linking them; it returns that line so components can be attached to it.
	 */
	static Ab761 composicao(Ab50 item) throws Exception {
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
		return p;
	}

	/**
	 * Shared by every call and every test and only ever incremented, so each component line gets a
	 * sequence that was not used before.
	 */
	static int seq;

	static void componente(Ab761 proc, Ab50 item, String qt, int fixa, int formula) throws Exception {
		Ab7611 c = new Ab7611();
		c.setAb761(proc);
		c.setAb7611seq(++seq); // chave única: processo e sequência
		c.setAb50(item);
		c.setAb7611qt(new Decimal(qt));
		c.setAb7611qtfixa(fixa);
		c.setAb7611formula(formula);
		RootDAO.factory.getAb7611DAO().saveOrUpdate(c);
	}

	/** quantidades multiplicadas pelo nível de cima; subproduto explode na sua fórmula; quantidade fixa não multiplica */
	@Test
	public void explosaoDaComposicao() throws Exception {
		// The items with mps 1, the product and the subproduct, get their own compositions below;
		// the others are plain components.
		Ab50 prod = item("P", 1), sub = item("S", 1), a = item("A", 0), b = item("B", 0), f = item("F", 0);
		Ab761 p = composicao(prod), s = composicao(sub);
		componente(p, a, "2", 0, 0);
		// The subproduct enters with formula 1, the formula its own composition was saved with, so
		// the explosion can go down into it; the next line, for f, is the fixed-quantity one.
		componente(p, sub, "0.5", 0, 1);
		componente(p, f, "3", 1, 0);
		componente(s, a, "4", 0, 0);
		componente(s, b, "0.333333", 0, 0);

		Ab76BO bo = ProcessoMultitec.factory.getAb76BO();
		Map<Long, Decimal> m = bo.explodirComposicaoListaComponentes(prod.getAb50id(), 1, new Decimal(3), true, true);
		assertEquals(4, m.size());
		igual("12", m.get(a.getAb50id())); // 3 x 2 + (3 x 0,5) x 4
		igual("0.5", m.get(b.getAb50id())); // 1,5 x 0,333333 arredondado a QTDECQTDES (4) casas
		igual("3", m.get(f.getAb50id()));
		igual("1.5", m.get(sub.getAb50id())); // lista intermediária
		// With both flags false the subproduct is not exploded, so a keeps only its direct share
		// of 3 x 2 = 6.
		m = bo.explodirComposicaoListaComponentes(prod.getAb50id(), 1, new Decimal(3), false, false);
		assertEquals(3, m.size());
		igual("6", m.get(a.getAb50id()));
		igual("1.5", m.get(sub.getAb50id()));
	}

	/** preço de venda por dentro: custo / (1 - %) em três passos (custos adm., margem, encargos) */
	@Test
	public void precoDeVendaPorDentro() throws Exception {
		Ab76BO bo = ProcessoMultitec.factory.getAb76BO();
		// Cost 100 is grossed up in turn by 10, 20 and 10 percent: 100 / 0.9 = 111.111111
		// (indirect 11.111111), then / 0.8 = 138.888889 (margin 27.777778), then / 0.9 =
		// 154.320988 (taxes 15.432099).
		MultiMap r = bo.calcularCustos(new Decimal(100), new Decimal(20), new Decimal(5), false, new Decimal(10), new Decimal(20), new Decimal(10), true, true, true);
		igual("100", r.getValorDecimal(0, "custoOperacional"));
		igual("11.111111", r.getValorDecimal(0, "custoIndireto"));
		igual("111.111111", r.getValorDecimal(0, "subCustoTotal"));
		igual("27.777778", r.getValorDecimal(0, "margemLucro"));
		igual("15.432099", r.getValorDecimal(0, "impostos"));
		igual("154.320988", r.getValorDecimal(0, "precoVenda"));
		// custos de produção somados; percentual de 100 não entra
		r = bo.calcularCustos(new Decimal(100), new Decimal(20), new Decimal(5), true, new Decimal(100), new Decimal(0), new Decimal(0), true, false, false);
		igual("25", r.getValorDecimal(0, "custoProcesso"));
		igual("125", r.getValorDecimal(0, "precoVenda"));
	}

	/** tempo da atividade: padrão + incremento por bloco do multiplicador além do primeiro (bloco arredondado para cima) */
	@Test
	public void tempoDaAtividade() throws Exception {
		Ab76BO bo = ProcessoMultitec.factory.getAb76BO();
		// A multiplier of 25 in blocks of 10 is 2.5, rounded up to 3 blocks; the two blocks beyond
		// the first add 2 x 30 to 60, giving 120. Exactly one block, or a block size of 0, leaves
		// the standard 60.
		assertEquals(120, bo.obterSegundosCalculado(60, new Decimal(10), new Decimal(25), 30));
		assertEquals(60, bo.obterSegundosCalculado(60, new Decimal(10), new Decimal(10), 30));
		assertEquals(60, bo.obterSegundosCalculado(60, new Decimal(0), new Decimal(25), 30));
		// Works the other way: 600 minus the same 2 x 30 increment gives 540.
		assertEquals(540, bo.obterSegundosOriginal(600, new Decimal(10), new Decimal(25), 30));
	}
}
