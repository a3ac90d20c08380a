/*
 * Builds a complete sale document in the test database and checks pieces of the NF-e XML that the
 * 4G and 3G generators produce from it. The setup covers a layout 02 alignment, a municipality
 * with its IBGE codes, a postal code, issuer data on the active company, a country, a fiscal
 * situation, a model 55 document type, an NCM, two items and a recipient address. A second test
 * uses reflection to read the private numCpoVlr map of each generator and checks the full layout
 * 02 field set. It also checks the maps composed for layouts 51 and 24. Installation runs once
 * before the tests, and installation and admin login are repeated after them.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.Map;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab06;
import cadastro.Ab061;
import cadastro.Ab10;
import cadastro.Ab12;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab80;
import sam.dao.cgs.Ab06DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa66;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;

/** Geração do XML da NF-e com os campos de valores do alinhamento (layout 02). */
public class GeracaoNFeTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/**
	 * Runs once after the whole class. The first test changes the active company in memory
	 * (municipality, CEP, name, tax numbers, country) and never saves it, so reinstalling and
	 * logging in as ADMIN on company 01 starts the next class from a fresh session.
	 */
	@AfterAll
	static void recarregarEmpresa() throws Exception {
		SistemaTeste.instalar().login("ADMIN", "admin", "01");
	}

	/**
	 * Reuses the Ab19 row found by its unique key of group and code. Only when none exists does it
	 * create one through DadosSRF, described as "CST " plus the code, so a second row with the
	 * same key is never attempted.
	 */
	static Ab19 tabela(int grupo, String codigo) throws Exception {
		Ab19 t = RootDAO.factory.getAb19DAO().findByUniqueKey(grupo, codigo);
		return t != null ? t : DadosSRF.tabela(grupo, codigo, "CST " + codigo);
	}

	/**
	 * NF-e de venda de dois itens com só três campos do layout 02 alinhados (quantidade e valor do item, total da nota): os demais
	 * campos requeridos, como a quantidade de volumes, saem zerados.
	 */
	@Test
	public void nfeDeDoisItensComPoucosCamposAlinhados() throws Exception {
		// The layout header is saved before the loop because each Ab061 row below points to it.
		Ab06 layout = new Ab06();
		layout.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(layout.getNomeEmpCentralizadora()));
		layout.setAb06layout(2);
		new Ab06DAO().save(layout);
		// Each pair holds a layout field id and the value-field number it reads. The third pair
		// points to field 5, which is where the document total of 35.00 is set further down.
		// Layout fields with no pair get no Ab061 row.
		String[][] alinhados = { { "109-I10", "0" }, { "110-I11", "2" }, { "341-W16", "5" } };
		for (String[] a : alinhados) {
			Ab061 campo = new Ab061();
			campo.setAb06(layout);
			campo.setAb061reg(a[0]);
			// The field name is the text after the first hyphen; for example "109-I10" gives
			// indexOf 3 and substring "I10".
			campo.setAb061campo(a[0].substring(a[0].indexOf('-') + 1));
			campo.setAb061numvlr(Integer.valueOf(a[1]));
			RootDAO.factory.getAb061DAO().save(campo);
		}
		// Campinas is given its municipal IBGE code and its state is given "35". Both the
		// municipality and the state are then saved, because the codes sit on two different
		// records.
		Aa601 campinas = DadosSRF.municipio("SP", "CAMPINAS");
		campinas.setAa601codibge("3509502");
		campinas.getAa60().setAa60ibge("35");
		RootDAO.factory.getAa601DAO().saveOrUpdate(campinas);
		RootDAO.factory.getAa60DAO().saveOrUpdate(campinas.getAa60());
		Aa62 cep = new Aa62();
		cep.setAa62cep("13010000");
		RootDAO.factory.getAa62DAO().save(cep);
		// Only the in-memory active company is changed here; nothing in this test saves it.
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa601ByAa65municipio(campinas);
		empresa.setAa62ByAa65cep(cep);
		empresa.setAa65rs("EMPRESA TESTE LTDA");
		empresa.setAa65endereco("RUA A");
		empresa.setAa65numero("10");
		empresa.setAa65bairro("CENTRO");
		empresa.setAa65ie("123456789110");
		empresa.setAa65ni("12345678000190");
		empresa.setAa65crt(3);
		empresa.setAa65ti(0);
		Aa66 brasil = new Aa66();
		brasil.setAa66codigo(DadosSRF.cod());
		brasil.setAa66nome("BRASIL");
		brasil.setAa66ibge("1058");
		RootDAO.factory.getAa66DAO().save(brasil);
		empresa.setAa66ByAa65pais(brasil);
		// The same situation row for group 12, code "00", is used by the Ab12 fiscal record and by
		// the document's sitdoc.
		Ab19 situacao = tabela(12, "00");
		Ab12 fiscal = new Ab12();
		fiscal.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(fiscal.getNomeEmpCentralizadora()));
		fiscal.setAb19(situacao);
		fiscal.setAb12nfe("00");
		RootDAO.factory.getAb12DAO().save(fiscal);
		Ab15 nfe = DadosSRF.tipoDocumento();
		nfe.setAb15modelo("55");
		RootDAO.factory.getAb15DAO().saveOrUpdate(nfe);
		Ab80 cliente = DadosSRF.entidade("CLIENTE NFE");
		Ab13 venda = ConsultasSRFTest.cfop("5102");
		Ab10 ncm = new Ab10();
		ncm.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(ncm.getNomeEmpCentralizadora()));
		ncm.setAb10codigo("73181500");
		RootDAO.factory.getAb10DAO().save(ncm);
		// Document number 1001 for the client. Validation, issuer and operation flags are set to 0
		// and the CFOP to 5102 before the document is saved.
		Ea01 nota = DadosSRF.documento(nfe, 1001, cliente, new GregorianCalendar(2024, 2, 10).getTime());
		nota.setAb19ByEa01sitdoc(situacao);
		nota.setEa01natoper("VENDA");
		nota.setEa01validnfe(0);
		nota.setEa01emisdoc(0);
		nota.setEa01tipooper(0);
		nota.setEa01cfop("5102");
		// The document total in value field 5 is 35.00, the sum of the item values 10.00 and
		// 25.00. It must come out as vNF in the XML.
		nota.setValor(5, new Decimal("35.00"));
		RootDAO.factory.getEa01DAO().saveOrUpdate(nota);
		// Product codes are "789100101" and "789100102", and the item sequence is "1" and "2". The
		// item value is 10.00 for i == 1 and 25.00 otherwise.
		for (int i = 1; i <= 2; i++) {
			cadastro.Ab50 produto = DadosSRF.item("78910010" + i);
			produto.setAb50modbcicms(3);
			RootDAO.factory.getAb50DAO().saveOrUpdate(produto);
			// 1 x 10,00 e 2 x 12,50
			Ea011 item = DadosSRF.itemDoc(nota, produto, String.valueOf(i), "0", i == 1 ? "10.00" : "25.00");
			item.setEa011descr("PRODUTO " + i);
			item.setEa011umv("UN");
			item.setAb13(venda);
			item.setAb10(ncm);
			item.setEa011indescala(0);
			item.setEa011umt("UN");
			item.setEa011soma(1);
			// The CST rows are found or created through tabela: ICMS "000" in group 20, PIS "01"
			// in group 21, COFINS "01" in group 22.
			item.setAb19ByEa011csticms(tabela(20, "000"));
			item.setAb19ByEa011cstpis(tabela(21, "01"));
			item.setAb19ByEa011cstcofins(tabela(22, "01"));
			RootDAO.factory.getEa011DAO().saveOrUpdate(item);
		}
		Ea012 destinatario = DadosSRF.transporte(nota, 1);
		destinatario.setAa601ByEa012municipio(campinas);
		destinatario.setEa012endereco("RUA B");
		destinatario.setEa012numero("20");
		destinatario.setEa012bairro("JARDIM");
		destinatario.setEa012ti(0);
		destinatario.setEa012presenca(1);
		destinatario.setEa012consfinal(0);
		destinatario.setEa012contribicms(1);
		destinatario.setEa012modfrete(0);
		RootDAO.factory.getEa012DAO().saveOrUpdate(destinatario);
		// The generator receives the document just fetched again by id, not the in-memory object
		// this test built. The 3G call below fetches it again as well.
		String xml = ProcessoMultitec.factory.getSRF0205BO_4G().gerarArquivoNFe(1, RootDAO.factory.getEa01DAO().get(nota.getEa01id()), 1, null, null, null);
		// qCom is printed with four decimals and vUnCom as 0, since no field here supplies a unit
		// price. For item 2 the XML must read qCom 2.0000 and vProd 25.00.
		assertEquals(true, xml.contains("<xProd>PRODUTO 1</xProd><NCM>73181500</NCM><CFOP>5102</CFOP><uCom>UN</uCom><qCom>1.0000</qCom><vUnCom>0</vUnCom><vProd>10.00</vProd>"), xml);
		assertEquals(true, xml.contains("<xProd>PRODUTO 2</xProd><NCM>73181500</NCM><CFOP>5102</CFOP><uCom>UN</uCom><qCom>2.0000</qCom><vUnCom>0</vUnCom><vProd>25.00</vProd>"), xml);
		assertEquals(true, xml.contains("<vOutro>0</vOutro><vNF>35.00</vNF>"), xml);
		// qVol has no alignment row, yet the tag must still appear, with 0 as its value.
		assertEquals(true, xml.contains("<vol><qVol>0</qVol>"), xml);
		// o layout 3.10 lê os mesmos campos
		xml = ProcessoMultitec.factory.getSRF0205BO_3G().gerarArquivoNFe(1, RootDAO.factory.getEa01DAO().get(nota.getEa01id()), 1, null, null, null);
		// The 3G generator must stamp versao 3.10 and print the same item, total and volume values
		// as the 4G one.
		assertEquals(true, xml.contains("versao=\"3.10\""), xml);
		assertEquals(true, xml.contains("<qCom>2.0000</qCom><vUnCom>0</vUnCom><vProd>25.00</vProd>"), xml);
		assertEquals(true, xml.contains("<vNF>35.00</vNF>"), xml);
		assertEquals(true, xml.contains("<vol><qVol>0</qVol></vol>"), xml);
	}

	@SuppressWarnings("unchecked")
	static Map<String, Integer> camposLidos(Object nfe) throws Exception {
		Field f = nfe.getClass().getDeclaredField("numCpoVlr");
		f.setAccessible(true);
		return (Map<String, Integer>) f.get(nfe);
	}

	/** sem alinhamento gravado todos os campos do layout 02 existem, em 130 (zero): nenhuma TAG requerida sai nula */
	@Test
	public void layout02TemTodosOsCamposQueANFeLe() throws Exception {
		// The same checks run against both generators in turn.
		for (Object nfe : new Object[] { ProcessoMultitec.factory.getSRF0205BO_4G(), ProcessoMultitec.factory.getSRF0205BO_3G() }) {
			Map<String, Integer> campos = camposLidos(nfe);
			// 263 is the expected number of layout 02 fields in the map; adding or removing a
			// layout field changes this count.
			assertEquals(263, campos.size());
			for (String c : new String[] { "382-X27", "328-W03", "347-W22", "367-X12", "370-X15", "392-Y04", "394-Y06", "171.1-N17b", "184.1-N23a", "192.2-N28a" })
				assertEquals(Integer.valueOf(130), campos.get(c), c);
		}
		// EDI INVOIC (51) e NFS-e ABRASF 2.02 (24)
		assertEquals(41, ProcessoMultitec.factory.getAb061BO().comporCposValoresByLayout(51).size());
		// Layout 51 must compose 41 entries, and in layout 24 the key "1-ValorServicos" must map
		// to 130.
		assertEquals(Integer.valueOf(130), ProcessoMultitec.factory.getAb061BO().comporCposValoresByLayout(24).get("1-ValorServicos"));
	}
}
