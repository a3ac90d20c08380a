/*
 * Sets up a customer, two items, a cost center, SCV and CAS parameters, a value formula, a
 * document type, a nature and an Ab18 record, all under one per-run code, then saves an Ea01 with
 * two lines. The document is exported to XML through SCV3004BO, using filters that match only its
 * type and number, and the file is imported back through SCV3003BO with the same Ab18. The import
 * must create exactly one new document of that type, and its lines must carry quantity, unit value
 * and total in value fields 1, 2 and 3.
 */
package sam.business.scv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.data;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;

/** Pedido de venda de dois itens exportado em XML e importado de volta como um novo pedido. */
public class SCVXmlPedidoTest {

	@Test
	public void importacaoDoPedidoExportado() throws Exception {
		SistemaTeste.instalar();
		// The remainder keeps the numeric part to at most eight digits. Customer, items, cost
		// center, type, nature and parameter all take this code, so lookups by code find only this
		// run's records.
		String cod = "X" + SistemaTeste.unico() % 100000000;
		Aa80 aa80 = zerado(new Aa80());
		aa80.setAa80na("CLIENTE " + cod);
		RootDAO.factory.getAa80DAO().saveOrUpdate(aa80);
		Ab80 cliente = empresa(zerado(new Ab80()));
		cliente.setAa80(aa80);
		cliente.setAb80codigo(cod);
		RootDAO.factory.getAb80DAO().saveOrUpdate(cliente);
		Ab50 item1 = SCVPedidoTest.item(cod + "1"), item2 = SCVPedidoTest.item(cod + "2");
		cadastro.Ab20 cc = empresa(zerado(new cadastro.Ab20()));
		cc.setAb20codigo(cod);
		RootDAO.factory.getAb20DAO().saveOrUpdate(cc);
		// Both the sales and the purchase cost-center parameters of module SCV point at the new
		// cost center's code.
		for (String p : new String[] { "CCUSTOVENDA", "CCUSTOCOMPRA" })
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p, "SCV", cod);
		// quantidade no campo 1, unitário no 2, total no 3; os demais valores do documento nos campos 4 a 10
		String[] campos = { "CAMPOQTDEFAT", "CAMPODOCUNIT", "CAMPOTOTALGERAL", "CAMPOTAXADESC", "CAMPODESCONTO", "CAMPOIPI", "CAMPOICMSST", "CAMPOFRETE", "CAMPOFRETERED" };
		// String.valueOf(i + 1) turns the zero-based array index into the one-based field number
		// stored as the CAS parameter value.
		for (int i = 0; i < campos.length; i++)
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(campos[i], "CAS", String.valueOf(i + 1));
		// The type-0 Ab04 is reused when one is found, and otherwise created for the centralizing
		// company, so a database that already has it gets no second one.
		Ab04 tipoFormula = RootDAO.factory.getAb04DAO().findByUniqueKey(0);
		if (tipoFormula == null) {
			tipoFormula = new Ab04();
			tipoFormula.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tipoFormula.getNomeEmpCentralizadora()));
			tipoFormula.setAb04tipo(0);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipoFormula);
		}
		Ab041 calculo = new Ab041();
		calculo.setAb04(tipoFormula);
		calculo.setAb041nome("xml" + cod);
		// The formula sets value field 3 to field 1 times field 2, so a line of 4 at 2.5 totals 10
		// and a line of 2 at 7 totals 14.
		calculo.setAb041textocomp("ea011.setValor(3, ea011.getValor(1).multiply(ea011.getValor(2)))");
		RootDAO.factory.getAb041DAO().saveOrUpdate(calculo);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		// The formulas map comes from the VariaveisDoSistemaVO singleton, so entry 0 is replaced
		// with a fresh compilation while holding the map's monitor, after the Ab041 has been
		// saved.
		synchronized (formulas) {
			formulas.put(0, ProcessoMultitec.factory.getFormulaBO().compilarFormula(0));
		}
		Ab15 tipo = empresa(zerado(new Ab15()));
		tipo.setAb15codigo(cod);
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipo);
		cadastro.Ab40 natureza = empresa(zerado(new cadastro.Ab40()));
		natureza.setAb40codigo(cod);
		RootDAO.factory.getAb40DAO().saveOrUpdate(natureza);
		Ab18 parametro = empresa(zerado(new Ab18()));
		parametro.setAb18codigo(cod);
		// Operation 3 is the same value the document sets through setEa01oper.
		parametro.setAb18oper(3);
		parametro.setAb15ByAb18doctipo(tipo);
		// Links the new formula as the Ab18's calculation and the new type and nature as its
		// document type and item nature.
		parametro.setAb041ByAb18fcd(calculo);
		parametro.setAb40ByAb18natitem(natureza);
		RootDAO.factory.getAb18DAO().saveOrUpdate(parametro);
		// pedido 300: 4 do item 1 a 2,50 e 2 do item 2 a 7,00
		Ea01 doc = empresa(zerado(new Ea01()));
		doc.setAb15ByEa01tipo(tipo);
		doc.setEa01num(300);
		doc.setEa01ecfserie("0");
		doc.setAb80ByEa01ent(cliente);
		doc.setAb18(parametro);
		doc.setEa01dtemis(data(2020, 1, 10));
		doc.setEa01oper(3);
		doc.setEa011s(new LinkedHashSet<Ea011>());
		doc.setEa012s(new LinkedHashSet<Ea012>());
		doc.addToEa012s(zerado(new Ea012()));
		// Each row holds quantity and unit value for item1 and item2, respectively.
		double[][] valores = { { 4, 2.5 }, { 2, 7 } };
		for (int i = 0; i < 2; i++) {
			Ea011 it = zerado(new Ea011());
			it.setEa011seq(i + 1);
			it.setAb50(i == 0 ? item1 : item2);
			it.setAb20(cc);
			it.setAb40(natureza);
			it.setValor(1, new Decimal(valores[i][0]));
			it.setValor(2, new Decimal(valores[i][1]));
			// The total is stored already computed: 4 * 2.5 = 10 and 2 * 7 = 14.
			it.setValor(3, new Decimal(valores[i][0] * valores[i][1]));
			doc.addToEa011s(it);
		}
		RootDAO.factory.getEa01DAO().saveOrUpdate(doc);
		File xml = new File(Files.createTempDirectory("xml").toFile(), "pedidos.xml");
		// deleteOnExit covers only the file; the temporary directory created for it is not
		// registered.
		xml.deleteOnExit();
		// The first filter keeps only this run's type, and the number range 300 to 300 with
		// January 2020 dates keeps only this document.
		ProcessoMultitec.factory.getSCV3004BO().gerarXML(xml.getPath(), new ParametrosWhere("ab15codigo = :tipo", "tipo", tipo.getAb15codigo()), new ParametrosWhere(), 300, 300,
				data(2020, 1, 1), data(2020, 1, 31));
		List<String> importados = ProcessoMultitec.factory.getSCV3003BO().importarXML(xml.getPath(), null, true, false, false, parametro, true, false, true);
		assertEquals(1, importados.size());
		// o pedido volta com o número seguinte do tipo, do mesmo cliente, com os itens e valores do XML
		Ea01 novo = RootDAO.factory.getEa01DAO().findByTipoMaiorId(tipo.getAb15id());
		assertEquals("301 " + cod, novo.getEa01num() + " " + novo.getAb80ByEa01ent().getAb80codigo());
		List<String> r = new ArrayList<String>();
		for (Ea011 it : novo.getEa011s())
			r.add(it.getEa011seq() + " " + it.getAb50().getAb50codigo() + " " + it.getValor(1) + " " + it.getValor(2) + " " + it.getValor(3));
		// Sorting by the text, which starts with seq, fixes the order of lines read from the set.
		Collections.sort(r);
		assertEquals("[1 " + cod + "1 4 2.5 10, 2 " + cod + "2 2 7 14]", r.toString());
	}
}
