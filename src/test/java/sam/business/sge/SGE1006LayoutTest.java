/*
 * Builds an item, a document type and two documents numbered 1001 and 1002, each with one line of
 * that item. It then turns the SGE1006 report data into a flat list of texts with TextosRelatorio.
 * The last "1006" in that list marks the summary, so the checks split the texts there. Each
 * document's item values are expected before that point and the summed values after it.
 */
package sam.business.sge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab50;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextosRelatorio;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa65;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

/**
 * SGE1006R1 imprime, em cada documento, os itens do subdataset sge1006r1s1DS e, no sumário, o resumo dos itens que o
 * SGE1006BO passa no parâmetro RESUMO_ITENS.
 */
class SGE1006LayoutTest {

	@Test
	void documentosComItensEResumo() throws Exception {
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Aa50 aa50 = new Aa50();
		aa50.setAa50na("CAIXA");
		aa50.setAa50descr("CAIXA");
		RootDAO.factory.getAa50DAO().save(aa50);
		Ab50 item = new Ab50();
		item.setAa65(empresa);
		item.setAa50(aa50);
		item.setAb50codigo("1006");
		item.setAb50mps(0);
		RootDAO.factory.getAb50DAO().saveOrUpdate(item);
		Ab15 tipo = new Ab15();
		tipo.setAa65(empresa);
		tipo.setAb15codigo("PV16");
		RootDAO.factory.getAb15DAO().save(tipo);
		Date dia = new GregorianCalendar(2024, 2, 1).getTime();
		// One row per document, holding its number and id in the column order named here; it is
		// passed to getDadosRelatorio as the documents to report.
		MultiMap documentos = new MultiMap("numero, ea01id");
		// For num 1 and 2 the line values are 3 and 10, then 6 and 20.
		for (int num = 1; num <= 2; num++) {
			Ea01 doc = new Ea01();
			doc.setAa65(empresa);
			doc.setEa01oper(1);
			doc.setEa01emissao(0);
			doc.setEa01tipooper(0);
			doc.setAb15ByEa01tipo(tipo);
			doc.setEa01num(1000 + num);
			doc.setEa01dtemis(dia);
			RootDAO.factory.getEa01DAO().save(doc);
			Ea011 ea011 = new Ea011();
			ea011.setEa01ByEa011doc(doc);
			ea011.setAb50(item);
			ea011.setEa011seq(1);
			ea011.setEa011descr("CAIXA");
			ea011.setEa011umv("UN");
			ea011.setEa011vlr1(new Decimal(num * 3));
			ea011.setEa011vlr2(new Decimal(num * 10));
			RootDAO.factory.getEa011DAO().save(ea011);
			documentos.addRow(1000 + num, doc.getEa01id());
		}

		List<String> textos = TextosRelatorio.de(ProcessoMultitec.factory.getSGE1006BO().getDadosRelatorio(documentos, true, true, 1, 2, 1, 2,
				new HashMap<String, Object>()));

		assertTrue(textos.containsAll(Arrays.asList("SGE1006R1", "1001", "1002", "M", "1006", "CAIXA", "UN")), textos.toString());
		// os itens de cada documento (3 e 10, 6 e 20) e o resumo do item somado nos dois (9 e 30)
		int resumo = textos.lastIndexOf("1006");
		assertEquals(Arrays.asList("CAIXA", "UN", "9", "30", "9", "30"), textos.subList(resumo + 1, resumo + 7));
		// Each of the two documents prints the code once, plus once for the summary, giving 3.
		assertEquals(2 + 1, textos.stream().filter("1006"::equals).count(), textos.toString());
		// Document lines come before the summary, so their raw values must all lie before that
		// index.
		assertTrue(textos.subList(0, resumo).containsAll(Arrays.asList("3", "10", "6", "20")), textos.toString());
	}
}
