/*
 * Builds one entity, one document type and two documents numbered 811 and 812, then renders the
 * SRF8101BO report over exactly that number range. The report text is checked for the document
 * data, for values rounded to two decimal places, for the entity's CNPJ, and for the absence of
 * any date grouping. Everything the report reads is created and saved inside the single test, so
 * nothing is shared with other tests.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;

/** SRF8101R1, sem o agrupamento por data, imprime os valores que o SRF8101BO acrescenta a cada documento. */
class SRF8101LayoutTest {

	@Test
	void documentosSemAgrupamentoPorData() throws Exception {
		// Runs before the next line reads the active company, which every saved record below is
		// tied to.
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Aa80 pessoa = new Aa80();
		pessoa.setAa80na("CLIENTE 8101");
		pessoa.setAa80ni("12345678000190");
		RootDAO.factory.getAa80DAO().save(pessoa);
		Ab80 entidade = new Ab80();
		entidade.setAa65(empresa);
		entidade.setAa80(pessoa);
		entidade.setAb80codigo("8101");
		RootDAO.factory.getAb80DAO().save(entidade);
		Ab15 tipo = new Ab15();
		tipo.setAa65(empresa);
		tipo.setAb15codigo("NF81");
		RootDAO.factory.getAb15DAO().save(tipo);
		Ab18 pcd = new Ab18();
		pcd.setAa65(empresa);
		RootDAO.factory.getAb18DAO().save(pcd);
		// GregorianCalendar months are zero-based, so 4 is the fifth month; the same instant
		// serves as emission, approval, unblock date and both ends of the report's date range.
		Date dia = new GregorianCalendar(2024, 4, 17).getTime();
		// num 1 and 2 give document numbers 811 and 812, exactly the 811–812 range passed to the
		// report, and values of 100.456 and 200.456.
		for (int num = 1; num <= 2; num++) {
			Ea01 doc = new Ea01();
			doc.setAa65(empresa);
			doc.setAb18(pcd);
			doc.setEa01oper(1);
			doc.setEa01emissao(0);
			doc.setEa01tipooper(0);
			doc.setAb15ByEa01tipo(tipo);
			doc.setAb80ByEa01ent(entidade);
			doc.setEa01num(810 + num);
			doc.setEa01dtemis(dia);
			doc.setEa01aprovdata(dia);
			doc.setEa01dtdesbloq(dia);
			doc.setEa01validnfe(0);
			// 100 * 1 + 0.456 = 100.456, which the report shows rounded as 100.46; the second
			// document gives 200.46.
			doc.setEa01vlr1(new Decimal(100 * num + 0.456));
			RootDAO.factory.getEa01DAO().save(doc);
			// The Ea012 row points at doc, so it is saved only after doc itself has been saved.
			Ea012 ea012 = new Ea012();
			ea012.setEa01(doc);
			RootDAO.factory.getEa012DAO().save(ea012);
		}

		// campo opcional 0: o CNPJ da entidade; valores arredondados a duas casas
		JasperPrint print = ProcessoMultitec.factory.getSRF8101BO().getDadosRelatorio(1, 0, new ParametrosWhere(), new ParametrosWhere(), 811, 812, dia, dia,
				new ParametrosWhere(), 0, new ParametrosWhere(), "ea01vlr1 AS valorOriginal1", "ea01vlr1 AS valorOriginal2", "ea01vlr1 AS valorOriginal3",
				"ea011vlr1", "ea011vlr1", "ea011vlr1", false, false, false, new ParametrosWhere(), 0, Arrays.asList(0), false, new ParametrosWhere(),
				new HashMap<String, Object>());

		// Flattens the rendered print into its text elements so the assertions can count how many
		// times a value occurs.
		List<String> textos = TextosRelatorio.de(print);
		assertTrue(textos.containsAll(Arrays.asList("SRF8101R1", "811", "812", "NF81", "CLIENTE 8101")), textos.toString());
		// The count is 3 because the three valorOriginal columns all select the same ea01vlr1, so
		// each document's value is printed once per column.
		assertEquals(3, textos.stream().filter("100.46"::equals).count(), textos.toString());
		assertEquals(3, textos.stream().filter("200.46"::equals).count(), textos.toString());
		// Written as 2 * 2: the optional field 0 (Arrays.asList(0)) prints the CNPJ twice for each
		// of the two documents.
		assertEquals(2 * 2, textos.stream().filter("12345678000190"::equals).count(), textos.toString());
		// The report is called with date grouping off, so the grouping label must not show up
		// anywhere in the output.
		assertFalse(textos.contains("dataprincipal"));
	}
}
