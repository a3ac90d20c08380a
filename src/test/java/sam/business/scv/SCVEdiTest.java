/*
 * Sets up a client and two items with EAN codes, a value layout, a calculation formula and an
 * order parameter. It then writes a fixed-position text file with one header record and two item
 * records and imports it through SCV3040BO.importarTXT. The test reads back the newest document of
 * the order type and checks its client. For each item it checks the sequence, item code, client
 * order number and values 1, 2 and 3: values 1 and 2 come from the file through the layout
 * alignment, and value 3 comes from the formula.
 */
package sam.business.scv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab06;
import cadastro.Ab061;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

/** Pedido de compra de um cliente recebido por EDI (arquivo texto de posições fixas) com dois itens. */
public class SCVEdiTest {

	/** linha de posições fixas: zeros, com os campos dados nas suas posições */
	static String linha(Object... posicaoTexto) {
		// Each argument pair is a start position followed by the text written there over the 330
		// zeros. Pairs are read at i and i + 1, so an odd count throws, and text running past
		// position 329 makes getChars throw. For example, linha(0, "03", 2, num) fills columns 0–1
		// with "03" and columns 2–16 with the 15-character number.
		char[] l = new char[330];
		Arrays.fill(l, '0');
		for (int i = 0; i < posicaoTexto.length; i += 2) {
			String t = (String) posicaoTexto[i + 1];
			t.getChars(0, t.length(), l, (Integer) posicaoTexto[i]);
		}
		return new String(l);
	}

	@Test
	public void importacaoDoPedidoPorEdi() throws Exception {
		SistemaTeste.instalar();
		// The client EAN is 7890000000000 plus at most 999999, so it always has 13 digits; each
		// item below keeps its first 12 digits and adds 0 or 1.
		String cod = "D" + SistemaTeste.unico() % 100000000, ean = String.valueOf(7890000000000L + SistemaTeste.unico() % 1000000);
		Aa80 aa80 = zerado(new Aa80());
		aa80.setAa80na("CLIENTE " + cod);
		aa80.setAa80ean(ean);
		RootDAO.factory.getAa80DAO().saveOrUpdate(aa80);
		Ab80 cliente = empresa(zerado(new Ab80()));
		cliente.setAa80(aa80);
		cliente.setAb80codigo(cod);
		RootDAO.factory.getAb80DAO().saveOrUpdate(cliente);
		Ab50[] itens = new Ab50[2];
		for (int i = 0; i < 2; i++) {
			itens[i] = SCVPedidoTest.item(cod + (i + 1));
			itens[i].setAb50ean(ean.substring(0, 12) + i);
			RootDAO.factory.getAb50DAO().saveOrUpdate(itens[i]);
		}
		cadastro.Ab20 cc = empresa(zerado(new cadastro.Ab20()));
		cc.setAb20codigo(cod);
		RootDAO.factory.getAb20DAO().saveOrUpdate(cc);
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CCUSTOVENDA", "SCV", cod); // centro de custo das vendas
		// alinhamento de valores do layout 50: quantidade no campo 1, unitário no campo 2
		Ab06 layout = new sam.dao.cgs.Ab06DAO().findByUniqueKey(50);
		if (layout == null) {
			layout = empresa(zerado(new Ab06()));
			layout.setAb06layout(50);
		}
		for (String[] c : new String[][] { { "QTDE-SOLICITADA", "1" }, { "VALOR-BRUTO-UNITÁRIO", "2" } }) {
			// A field already mapped to the wanted value number in register 03 of layout 50 is
			// skipped, so repeated runs add no duplicate Ab061 rows; the layout is saved in both
			// cases.
			if (Integer.valueOf(c[1]).equals(ProcessoMultitec.factory.getAb061BO().comporCposValoresByLayout(50).get("03-" + c[0]))) continue; // já alinhado
			Ab061 campo = zerado(new Ab061());
			campo.setAb061reg("03");
			campo.setAb061campo(c[0]);
			campo.setAb061numvlr(Integer.valueOf(c[1]));
			layout.addToAb061s(campo);
		}
		new sam.dao.cgs.Ab06DAO().saveOrUpdate(layout);
		// parâmetro de cálculo do pedido tipo 001: total (campo 3) = quantidade x unitário
		Ab04 tipoFormula = RootDAO.factory.getAb04DAO().findByUniqueKey(0);
		if (tipoFormula == null) {
			tipoFormula = new Ab04();
			tipoFormula.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tipoFormula.getNomeEmpCentralizadora()));
			tipoFormula.setAb04tipo(0);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipoFormula);
		}
		Ab041 calculo = new Ab041();
		calculo.setAb04(tipoFormula);
		calculo.setAb041nome("edi" + cod);
		calculo.setAb041textocomp("ea011.setValor(3, ea011.getValor(1).multiply(ea011.getValor(2)))");
		RootDAO.factory.getAb041DAO().saveOrUpdate(calculo);
		// After the new calculation is saved, the compiled formulas of type 0 are rebuilt and put
		// back into the shared map while its lock is held.
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		synchronized (formulas) {
			formulas.put(0, ProcessoMultitec.factory.getFormulaBO().compilarFormula(0));
		}
		Ab15 tipoPedido = empresa(zerado(new Ab15()));
		tipoPedido.setAb15codigo(cod);
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipoPedido);
		Ab18 parametro = empresa(zerado(new Ab18()));
		parametro.setAb18codigo(cod);
		parametro.setAb18oper(3);
		parametro.setAb15ByAb18doctipo(tipoPedido);
		parametro.setAb041ByAb18fcd(calculo);
		cadastro.Ab40 natureza = empresa(zerado(new cadastro.Ab40()));
		natureza.setAb40codigo(cod);
		RootDAO.factory.getAb40DAO().saveOrUpdate(natureza);
		parametro.setAb40ByAb18natitem(natureza);
		RootDAO.factory.getAb18DAO().saveOrUpdate(parametro);
		// pedido 4501 de 12 do item 1 a 2,50 e 3 do item 2 a 10,00
		File dir = Files.createTempDirectory("edi").toFile();
		File txt = new File(dir, "PED" + cod + ".TXT");
		txt.deleteOnExit();
		String num = String.format("%-15s", "4501");
		// Header record 01 carries the order number padded to 15, "001", two dates and the client
		// EAN at positions 58, 84 and 97. Each 03 record carries an item EAN at 21, the quantity
		// at 78 and the unit price at 87.
		Files.write(txt.toPath(), Arrays.asList(linha(0, "01", 2, num, 17, "001", 20, "20200110", 36, "20200120", 58, ean, 84, ean, 97, ean, 110, "CIF"),
				linha(0, "03", 2, num, 17, "EAN", 21, itens[0].getAb50ean(), 78, "000012000", 87, "00000000002500000"),
				linha(0, "03", 2, num, 17, "EAN", 21, itens[1].getAb50ean(), 78, "000003000", 87, "00000000010000000")));
		List<String> docs = new ArrayList<String>();
		ProcessoMultitec.factory.getSCV3040BO().importarTXT(dir.getPath(), txt.getName(), null, 0, parametro, null, null, null, 0, 0, false, 99, docs);
		assertEquals(1, docs.size());
		Ea01 pedido = RootDAO.factory.getEa01DAO().findByTipoMaiorId(tipoPedido.getAb15id());
		assertEquals(cliente.getAb80id(), pedido.getAb80ByEa01ent().getAb80id());
		List<String> r = new ArrayList<String>();
		// The client order number is trimmed because the file pads it with spaces to 15
		// characters. Expected totals: 12 × 2.5 = 30 and 3 × 10 = 30; the rows are sorted next, so
		// the iteration order of the item set does not matter.
		for (Ea011 it : pedido.getEa011s())
			r.add(it.getEa011seq() + " " + it.getAb50().getAb50codigo() + " " + it.getEa011pedcli().trim() + " " + it.getValor(1) + " " + it.getValor(2) + " " + it.getValor(3));
		Collections.sort(r);
		// as quantidades (em milésimos) e os unitários (em milionésimos) do arquivo, com o total da fórmula
		assertEquals("[1 " + cod + "1 4501 12 2.5 30, 2 " + cod + "2 4501 3 10 30]", r.toString());
	}
}
