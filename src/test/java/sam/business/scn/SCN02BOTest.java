/*
 * Tests recording consumption entries for one unit and the SCN1001 report built from them. The
 * @BeforeAll method saves a guest entity, a group holding one room, and two items, each with its
 * own Aa50 description. `consumo` builds an unsaved entry dated 2 March 2024 for that guest and
 * room. The test records water (2 × 3) and wine (1 × 80) in one call. It then reads the report as
 * plain text through `Financeiro.textos`, once with each value of the report's last flag.
 */
package sam.business.scn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab35;
import cadastro.Ab36;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.business.scf.Financeiro;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.scn.Db10;

/** Consumo lançado nas unidades (comandas) e o relatório de lançamentos por unidade e entidade. */
public class SCN02BOTest {

	static Ab36 quarto;
	static Ab80 hospede;
	static Ab50 agua, vinho;

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		hospede = Financeiro.entidade("Hóspede do consumo");
		Ab35 grupo = new Ab35();
		grupo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		grupo.setAb35codigo("Q" + SistemaTeste.unico() % 10000);
		grupo.setAb35descr("Quartos");
		RootDAO.factory.getAb35DAO().saveOrUpdate(grupo);
		quarto = new Ab36();
		quarto.setAa65(grupo.getAa65());
		quarto.setAb35(grupo);
		// Yields a room code of group code + "01", which the report later shows as "<code> -
		// Quarto 01".
		quarto.setAb36codigo(grupo.getAb35codigo() + "01");
		quarto.setAb36descr("Quarto 01");
		RootDAO.factory.getAb36DAO().saveOrUpdate(quarto);
		agua = item("Água");
		vinho = item("Vinho");
	}

	static Ab50 item(String descr) throws Exception {
		Aa50 a = new Aa50();
		// Both fields get the same text, so the report can show "Água" and "Vinho" whichever of
		// the two it prints.
		a.setAa50na(descr);
		a.setAa50descr(descr);
		RootDAO.factory.getAa50DAO().saveOrUpdate(a);
		Ab50 i = new Ab50();
		i.setAa65(quarto.getAa65());
		i.setAa50(a);
		i.setAb50mps(0);
		i.setAb50codigo("C" + SistemaTeste.unico() % 100000);
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i;
	}

	/**
	 * The total is qt × unit computed in double before wrapping: water gives 2 × 3 = 6, wine gives
	 * 1 × 80 = 80. Discount and surcharge are set to zero.
	 */
	static Db10 consumo(Ab50 item, double qt, double unit) {
		Db10 l = new Db10();
		l.setAa65(quarto.getAa65());
		l.setDb10data(Financeiro.data(2024, 3, 2));
		l.setDb10cmd(77);
		l.setAb80ByDb10ent(hospede);
		l.setAb36(quarto);
		l.setAb50(item);
		l.setDb10formula(0);
		l.setDb10qt(new Decimal(qt));
		l.setDb10unit(new Decimal(unit));
		l.setDb10total(new Decimal(qt * unit));
		l.setDb10desc(new Decimal(0));
		l.setDb10acresc(new Decimal(0));
		l.setDb10sce(0);
		l.setDb10spv(0);
		return l;
	}

	@Test
	public void consumoERelatorio() throws Exception {
		Db10 a = consumo(agua, 2, 3), v = consumo(vinho, 1, 80);
		// The entry numbers are assigned during this call. The next assertion expects them
		// consecutive in list order: water gets n, wine gets n + 1.
		ProcessoMultitec.factory.getSCN0202BO().gravarLancamentos(Arrays.asList(a, v), false, null, null);
		assertEquals(a.getDb10lct() + 1, v.getDb10lct().intValue());
		ParametrosWhere un = ParametrosWhere.createWhere("ab36id = :u", "u", quarto.getAb36id()), nada = new ParametrosWhere();
		// Filters the report to this room for the whole of March 2024, which contains the 2 March
		// entries. The last argument is true here.
		List<String> t = Financeiro.textos(ProcessoMultitec.factory.getSCN1001BO().getDadosRelatorio(un, Financeiro.data(2024, 3, 1), Financeiro.data(2024, 3, 31),
				nada, new Integer[] { 0 }, nada, nada, true, false, new HashMap<String, Object>(), true));
		assertTrue(t.contains("Água") && t.contains("Vinho") && t.contains("80"), t.toString());
		assertTrue(t.contains(quarto.getAb36codigo() + " - Quarto 01"));
		// Only asserts that the letters "M" and "N" both appear somewhere in the report text.
		assertTrue(t.contains("M") && t.contains("N"));
		// Same call with the last flag false. In that layout the unit's total appears immediately
		// before its code: 6 + 80 = 86.
		t = Financeiro.textos(ProcessoMultitec.factory.getSCN1001BO().getDadosRelatorio(un, Financeiro.data(2024, 3, 1), Financeiro.data(2024, 3, 31),
				nada, new Integer[] { 0 }, nada, nada, true, false, new HashMap<String, Object>(), false));
		assertEquals("86", t.get(t.indexOf(quarto.getAb36codigo()) - 1)); // total da unidade
	}
}
