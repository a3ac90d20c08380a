/*
 * Builds an inventory group from SCEFimTest's two items and checks three mid-January outputs: the
 * inventory balance map, the inventory register book and the production-and-stock book. The
 * @BeforeAll setup sets both items to one inventory unit per use unit and sets pricing parameters.
 * It then saves the group before generating its items, so all three tests read the same group and
 * filter from the static fields. Cleanup is delegated to SCEFimTest.restaurar.
 */
package sam.business.sce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sam.business.scv.SCVPedidoTest.data;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.sce.Bc20;

/**
 * Grupo de inventário dos dois itens de SCEFimTest (saldo de janeiro: 6 do item 1 a 2,00 e 6 do
 * item 2 a 3,00), a preço de custo unitário.
 */
public class SCEInventarioTest {

	/**
	 * Set once in banco and read by every test; its code is "01" followed by SCEFimTest.cod.
	 */
	static Bc20 grupo;
	/**
	 * Filter on the group code, shared by the two book tests.
	 */
	static ParametrosWhere doGrupo;

	@BeforeAll
	static void banco() throws Exception {
		SCEFimTest.banco();
		// A factor of 1 with unit "UN" carries quantities unchanged into inventory units, which is
		// why the expected rows show the same 6 as the stock balance.
		for (Ab50 item : new Ab50[] { SCEFimTest.item1, SCEFimTest.item2 }) { // uma unidade de inventário por unidade de uso
			Ab50 i = RootDAO.factory.getAb50DAO().get(item.getAb50id());
			i.setAb50fcui(new Decimal(1));
			i.setAb50umi("UN");
			i.setAb50inv(1);
			RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		}
		// Each triple is passed to atualizarParametroSFP as name, module and value, in the listed
		// order.
		for (String[] p : new String[][] { { "QTDECQTDES", "AB01", "3" }, { "QTDECPRECOS", "AB01", "2" }, { "MESESPRECOEXERC", "SCE", "0" }, { "MESESPRECOINV", "SCE", "1" }, { "CAMPOIPI", "CAS", "3" } })
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p[0], p[1], p[2]);
		// The group starts from SCVPedidoTest's zerado and empresa helpers before its own fields
		// are set.
		grupo = empresa(zerado(new Bc20()));
		grupo.setBc20codigo("01" + SCEFimTest.cod);
		grupo.setBc20descr("GRUPO " + SCEFimTest.cod);
		grupo.setBc20unit(1); // custo unitário dos lançamentos
		grupo.setBc20txunit(new Decimal(100));
		// Saved before gerarItensNoGrupo runs, which then fills the group with both SCEFimTest
		// items by id.
		RootDAO.factory.getBc20DAO().saveOrUpdate(grupo);
		ProcessoMultitec.factory.getSCE2001P1BO().gerarItensNoGrupo(grupo, Arrays.asList(SCEFimTest.item1.getAb50id(), SCEFimTest.item2.getAb50id()));
		doGrupo = new ParametrosWhere("bc20codigo = :grupo", "grupo", grupo.getBc20codigo());
	}

	@AfterAll
	static void restaurar() throws Exception {
		SCEFimTest.restaurar();
	}

	@Test
	public void saldosDoInventario() throws Exception {
		// Balances as of 15 January 2020; row 0 holds the totals and, under mapSaldosInventario, a
		// nested MultiMap with one row per item.
		MultiMap r = ProcessoMultitec.factory.getSCE2002BO().obterSaldosInventario(grupo, data(2020, 1, 15), false);
		// o saldo de janeiro a custo: 6 x 2,00 e 6 x 3,00
		StringBuilder b = new StringBuilder(r.getValueAt(0, "totalSaldoEstoque") + " " + r.getValueAt(0, "totalSaldoFinanceiroInventario"));
		MultiMap linhas = (MultiMap) r.getValueAt(0, "mapSaldosInventario");
		for (int i = 0; i < linhas.size(); i++)
			b.append("; ").append(linhas.getValueAt(i, "codigo") + " " + linhas.getValueAt(i, "saldoEstoque") + " " + linhas.getValueAt(i, "precoUnitario") + " "
					+ linhas.getValueAt(i, "saldoFinanceiroInventario"));
		String cod = SCEFimTest.cod;
		// Worked numbers: item 1 is 6 × 2 = 12 and item 2 is 6 × 3 = 18, so the totals are 12
		// units and 30 in value.
		assertEquals("12 30; " + cod + "1 6 2 12; " + cod + "2 6 3 18", b.toString());
	}

	@Test
	public void livroDeInventario() throws Exception {
		// The register is generated inside this test before getLivro reads it, so this test does
		// not depend on saldosDoInventario having run.
		ProcessoMultitec.factory.getSCE2003BO().gerarLivroRegistroInventario(doGrupo, data(2020, 1, 15));
		JasperPrint print = ProcessoMultitec.factory.getSCE2011BO().getLivro(doGrupo, data(2020, 1, 15), false, false, 0, false, false, new HashMap<String, Object>());
		// o livro de janeiro lista o registro gerado de cada item: quantidade, unitário e total
		String t = SCEEstoqueTest.textos(print).toString(), cod = SCEFimTest.cod;
		// The fragment lists group code, group description, M, item code, item description, unit,
		// an empty field, quantity, unit price and total, as the report texts joined by commas.
		assertTrue(t.contains(grupo.getBc20codigo() + ", GRUPO " + cod + ", M, " + cod + "1, DESCR " + cod + "1, UN, , 6, 2, 12,"), t);
		assertTrue(t.contains(grupo.getBc20codigo() + ", GRUPO " + cod + ", M, " + cod + "2, DESCR " + cod + "2, UN, , 6, 3, 18,"), t);
		// Exactly one register record per item for the group, 2020, month 1.
		assertEquals(2, RootDAO.factory.getBc21DAO().findAllItensBetweenGrupoAndAnoAndMes(doGrupo, 2020, 1, false, false).size());
	}

	@Test
	public void livroDeProducaoEEstoque() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSCE2010BO().getLivro(0, SCEFimTest.itens, Arrays.asList(0), data(2020, 1, 15), false, false, false, new HashMap<String, Object>());
		// uma linha por movimento de janeiro com o estoque corrente de cada item
		String cod = SCEFimTest.cod;
		// The last value of each row is the running stock: item 1 goes to 10, then to 10 − 4 = 6,
		// and item 2 goes to 6.
		assertEquals("[" + cod + "1 1 10 E 10 10, " + cod + "1 2 20 S 4 6, " + cod + "2 3 15 E 6 6]", SCEEstoqueTest.linhas(print, 20, 1, 7, 9, 12, 14, 17).toString());
	}
}
