/*
 * Integration test of cost items across the units of a group, run as one ordered scenario. The
 * @BeforeAll method saves a group, two units ("A" and "B") and two items. The test inserts a grid
 * of rows into every unit, then raises prices, removes one item from the first unit only, and
 * replicates the first unit's items onto the second. After each step it reads the units back
 * through the Db01 DAO. Each step's expected counts and prices depend on the steps before it.
 */
package sam.business.scn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab35;
import cadastro.Ab36;
import cadastro.Ab50;
import sam.business.scf.Financeiro;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.scn.Db01;

/** Itens de custo das unidades de um grupo: inserir, atualizar preços, eliminar e replicar. */
public class SCN01BOTest {

	static Ab35 grupo;
	static Ab36 u1, u2;
	static Ab50 arroz, feijao;

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		grupo = new Ab35();
		grupo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// Unit codes are this code plus "A" or "B", so they are distinct within a run.
		grupo.setAb35codigo("R" + SistemaTeste.unico() % 10000);
		grupo.setAb35descr("Refeitórios");
		RootDAO.factory.getAb35DAO().saveOrUpdate(grupo);
		u1 = unidade("A");
		u2 = unidade("B");
		arroz = item("ARROZ");
		feijao = item("FEIJAO");
	}

	static Ab36 unidade(String codigo) throws Exception {
		Ab36 u = new Ab36();
		u.setAa65(grupo.getAa65());
		u.setAb35(grupo);
		u.setAb36codigo(grupo.getAb35codigo() + codigo);
		u.setAb36descr("Refeitório " + codigo);
		RootDAO.factory.getAb36DAO().saveOrUpdate(u);
		return u;
	}

	static Ab50 item(String codigo) throws Exception {
		Ab50 i = new Ab50();
		i.setAa65(grupo.getAa65());
		i.setAb50mps(0);
		// `unico() % 10000` keeps the suffix between 0 and 9999 for a non-negative value, e.g.
		// "ARROZ5678".
		i.setAb50codigo(codigo + SistemaTeste.unico() % 10000);
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i;
	}

	/**
	 * Lists a unit's Db01 rows, passing a one-element array {0} and an empty filter to the DAO
	 * query.
	 */
	static List<Db01> itens(Ab36 u) throws Exception {
		return RootDAO.factory.getDb01DAO().findByUnidadeNegocioBetweenItem(u.getAb36id(), new Integer[] { 0 }, new ParametrosWhere());
	}

	@Test
	public void itensDasUnidades() throws Exception {
		// The column names come as one comma-separated string. Each `addRow` below supplies its
		// values in that same order.
		MultiMap grade = new MultiMap("ab50Item, formula, unitario, Quantidade, ab20, ab40, vigenciaI, vigenciaF");
		// Rice costs 4 per unit with quantity 2, uses the shared cost center and nature fixtures,
		// and is valid for all of 2024.
		grade.addRow(arroz, 0, new Decimal(4), new Decimal(2), Financeiro.cc, Financeiro.nat, Financeiro.data(2024, 1, 1), Financeiro.data(2024, 12, 31));
		grade.addRow(feijao, 0, new Decimal(6), new Decimal(1), Financeiro.cc, Financeiro.nat, Financeiro.data(2024, 1, 1), Financeiro.data(2024, 12, 31));
		ParametrosWhere todas = new ParametrosWhere();
		// An empty filter selects every unit of the group, so both units receive both rows, as the
		// next two assertions check.
		ProcessoMultitec.factory.getSCN0101P1BO().insereItens(grupo.getAb35id(), todas, grade);
		assertEquals(2, itens(u1).size());
		assertEquals(2, itens(u2).size());
		// A factor of 1.5 on rice's unit price of 4 gives 6.0. `compareTo` returns 0 for numeric
		// equality, so the check holds whatever the Decimal's scale.
		ProcessoMultitec.factory.getSCN0101P4BO().atualizarPrecos(grupo, todas, new Integer[] { 0 }, new ParametrosWhere(), false, new Decimal(1.5));
		assertEquals(0, RootDAO.factory.getDb01DAO().findByUniqueKey(u1.getAb36id(), arroz.getAb50id()).getDb01unit().compareTo(6.0));
		// Restricts the following removal to the first unit.
		ParametrosWhere so1 = ParametrosWhere.createWhere("ab36id = :u", "u", u1.getAb36id());
		ProcessoMultitec.factory.getSCN0101P2BO().eliminarItens(grupo.getAb35id(), so1, Collections.singletonList(feijao));
		assertNull(RootDAO.factory.getDb01DAO().findByUniqueKey(u1.getAb36id(), feijao.getAb50id()));
		// The second unit is untouched, so it still has rice and beans.
		assertEquals(2, itens(u2).size());
		// a unidade 2 passa a ter só os itens da 1
		ProcessoMultitec.factory.getSCN0101P3BO().replicarItens(grupo.getAb35id(), ParametrosWhere.createWhere("ab36id = :u", "u", u2.getAb36id()), itens(u1));
		// After replication the second unit holds only rice, carrying the already raised price of
		// 6.0. Its bean row is gone, not kept alongside the copy.
		List<Db01> copia = itens(u2);
		assertEquals(1, copia.size());
		assertEquals(arroz.getAb50id(), copia.get(0).getAb50().getAb50id());
		assertEquals(0, copia.get(0).getDb01unit().compareTo(6.0));
	}
}
