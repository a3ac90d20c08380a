/*
 * Creates two suppliers and two items and approves three supplier–item pairs, each with a unit
 * price. It then checks the approved-supplier report and the last purchase price per supplier of
 * item 1. Purchases are stock entries saved through the Bc02 DAO and tied to a movement code of
 * type 3. The SCV and CAS parameters are first pointed at that movement type and at values 3 and
 * 5.
 */
package sam.business.scv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.data;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import cadastro.Ab59;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JasperPrint;
import sam.business.sce.SCEEstoqueTest;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa80;
import sam.vo.scv.Cb01;
import sam.vo.sce.Bc02;

/** Dois fornecedores homologados para dois itens, com as entradas de compra de cada um. */
public class SCVFornecedorTest {

	static String cod;
	static Ab80 forn1, forn2;
	static Ab50 item1, item2;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cod = "F" + SistemaTeste.unico() % 100000000;
		item1 = SCVPedidoTest.item(cod + "1");
		item2 = SCVPedidoTest.item(cod + "2");
		forn1 = fornecedor(cod + "A");
		forn2 = fornecedor(cod + "B");
		// unitário da homologação no campo 2
		homologar(forn1, item1, 5);
		homologar(forn1, item2, 7);
		homologar(forn2, item1, 6);
	}

	/**
	 * Saves a registry record named "FORN " plus the code and a company-level Ab80 with ab80for =
	 * 1 that points to it. That name comes back as the second column of the last-price result.
	 */
	static Ab80 fornecedor(String codigo) throws Exception {
		Aa80 aa80 = zerado(new Aa80());
		aa80.setAa80na("FORN " + codigo);
		RootDAO.factory.getAa80DAO().saveOrUpdate(aa80);
		Ab80 f = empresa(zerado(new Ab80()));
		f.setAa80(aa80);
		f.setAb80codigo(codigo);
		f.setAb80for(1);
		RootDAO.factory.getAb80DAO().saveOrUpdate(f);
		return f;
	}

	/**
	 * The approval is dated 05/01/2020 with its quotation on 06/01, both inside the January range
	 * the report is asked for.
	 */
	static void homologar(Ab80 forn, Ab50 item, int unitario) throws Exception {
		Cb01 h = empresa(zerado(new Cb01()));
		h.setAb80(forn);
		h.setAb50(item);
		h.setCb01data(data(2020, 1, 5));
		h.setCb01cacotacao(data(2020, 1, 6));
		h.setCb01descr("HOMOLOGADO " + item.getAb50codigo());
		h.setValor(2, new Decimal(unitario));
		RootDAO.factory.getCb01DAO().saveOrUpdate(h);
	}

	@Test
	public void fornecedoresHomologadosPorItem() throws Exception {
		// Limits the report to suppliers whose codes start with cod, over January 2020.
		JasperPrint print = ProcessoMultitec.factory.getSCV0101L1BO().getDadosRelatorio(new ParametrosWhere("ab80codigo LIKE :forn", "forn", cod + "%"), new Integer[] { 0 },
				new ParametrosWhere(), 2, false, data(2020, 1, 1), data(2020, 1, 31), false, new HashMap<String, Object>());
		// por item: o item 1 nos dois fornecedores, o item 2 só no primeiro, com o unitário do campo 2
		assertEquals("[" + cod + "A " + cod + "1 5, " + cod + "B " + cod + "1 6, " + cod + "A " + cod + "2 7]", SCEEstoqueTest.linhas(print, 13, 0, 3, 12).toString());
	}

	/**
	 * Saves an entry with movement 0 and a number equal to the day, so the result shows which
	 * purchase was picked. Quantity goes in value 3 and the unit price in value 5 as well as in
	 * the unit cost. The average price is always 4, which is why precoMedio reads 4 for both
	 * suppliers.
	 */
	static void compra(Ab80 forn, Ab50 item, Ab59 codMov, int dia, int qtde, double unitario) throws Exception {
		Bc02 l = empresa(zerado(new Bc02()));
		l.setAb50ByBc02item(item);
		l.setAb80ByBc02ent(forn);
		l.setAb59(codMov);
		l.setBc02mov(0);
		l.setBc02data(data(2020, 1, dia));
		l.setBc02num(dia);
		l.setBc02umd("UN");
		l.setBc02qt(new Decimal(qtde));
		l.setBc02pm(new Decimal(4));
		l.setBc02custounit(new Decimal(unitario));
		l.setValor(3, new Decimal(qtde));
		l.setValor(5, new Decimal(unitario));
		RootDAO.factory.getBc02DAO().saveOrUpdate(l);
	}

	@Test
	public void ultimoPrecoDeCompraPorFornecedor() throws Exception {
		// compras do tipo de movimentação 3, quantidade no campo 3 e unitário no campo 5
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("TIPOMOVCOMPRA", "SCV", "3");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPODOCQTDE", "CAS", "3");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPODOCUNIT", "CAS", "5");
		Ab59 codMov = empresa(zerado(new Ab59()));
		codMov.setAb59codigo(cod);
		codMov.setAb59tipo(3);
		RootDAO.factory.getAb59DAO().saveOrUpdate(codMov);
		compra(forn1, item1, codMov, 8, 10, 5);
		compra(forn1, item1, codMov, 20, 4, 5.5);
		compra(forn2, item1, codMov, 15, 8, 6);
		compra(forn2, item2, codMov, 16, 3, 9);
		// Only item 1's purchases are requested, so supplier B's purchase of item 2 on day 16 is
		// left out. Supplier A's purchase on day 8 (10 at 5) gives way to its newer one on day 20;
		// supplier B has 8 × 6 = 48.
		MultiMap m = ProcessoMultitec.factory.getSCV0101P1BO().obterUltimosPrecosItemPorFornecedor(item1.getAb50id());
		StringBuilder b = new StringBuilder();
		// Each result row is written as its seven columns joined by spaces, with "; " after
		// custoAquisicao closing the row.
		for (int i = 0; i < m.size(); i++)
			for (String c : new String[] { "fornecedor", "numero", "quantidade", "unitario", "valor", "precoMedio", "custoAquisicao" })
				b.append(m.getValueAt(i, c)).append(c.equals("custoAquisicao") ? "; " : " ");
		// do primeiro fornecedor só a compra mais recente (dia 20): 4 a 5,50 = 22
		assertEquals(cod + "A FORN " + cod + "A 20 4 5.5 22 4 5.5; " + cod + "B FORN " + cod + "B 15 8 6 48 4 6; ", b.toString());
	}
}
