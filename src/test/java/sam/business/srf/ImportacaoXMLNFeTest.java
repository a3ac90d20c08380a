/*
 * Tests how a supplier's NF-e XML is read into item and unit lists, and how a customer's XML is
 * checked before a document is generated. Setup once installs the test system and writes a
 * two-item NF-e file into a temporary directory. The supplier test records unit and item mappings
 * through separate services, then reads the lists again to see which lines are now marked as
 * registered. The customer test gives the entity two PCDs and expects a file without nfeProc to be
 * refused.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab18;
import cadastro.Ab50;
import cadastro.Ab56;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.vo.VariaveisDoSistemaVO;

/** Importação de XML de NF-e de fornecedor: itens e unidades do fornecedor e a lista do XML. */
public class ImportacaoXMLNFeTest {

	@TempDir
	static File dir;
	static File xml;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		xml = new File(dir, "nfe.xml");
		Files.writeString(xml.toPath(), "<nfeProc versao=\"4.00\"><NFe><infNFe Id=\"NFe1\">"
				+ det(1, "A1", "PARAFUSO", "UN", "10.0000", "1.5000000000") + det(2, "B2", "PORCA", "CX", "4.0000", "2.5000000000")
				+ "</infNFe></NFe></nfeProc>");
	}

	/**
	 * Joins the values into the markup without escaping them, so the arguments must not contain
	 * XML special characters.
	 */
	static String det(int n, String cProd, String xProd, String uCom, String qCom, String vUnCom) {
		return "<det nItem=\"" + n + "\"><prod><cProd>" + cProd + "</cProd><xProd>" + xProd + "</xProd><uCom>" + uCom + "</uCom><qCom>" + qCom
				+ "</qCom><vUnCom>" + vUnCom + "</vUnCom></prod></det>";
	}

	@Test
	public void fornecedorCriadoPelasUnidadesListaOsItensDoXML() throws Exception {
		Ab80 fornecedor = DadosSRF.entidade("FORNECEDOR XML");
		Ab50 parafuso = DadosSRF.item("7894444444444");
		// as unidades criam o fornecedor (SRF0201P4P2BO); depois os itens (SRF0201P4P1BO)
		MultiMap unidades = new MultiMap("uCom, unidSAM");
		unidades.addRow("UN", "PC");
		ProcessoMultitec.factory.getSRF0201P4P2BO().gravarUnidadesExternas(unidades, fornecedor.getAb80id());
		Ab56 ab56 = RootDAO.factory.getAb56DAO().findByUniqueKey(fornecedor.getAb80id());
		// Recording the units creates the Ab56 row keyed by the supplier's Ab80 id, and its flag
		// is expected to start at 0.
		assertEquals(0, ab56.getAb56obteritem().intValue());
		// a tela passa a entidade do fornecedor
		SRF0201P4BO bo = ProcessoMultitec.factory.getSRF0201P4BO();
		// Before any item mapping exists, row 1 is reported as not registered. Row 2's price is
		// read as the decimal 2.5.
		MultiKeyMap lista = bo.obterListaItensNFe(xml.getPath(), fornecedor.getAb80id(), 1, false);
		assertEquals(2, lista.size());
		assertEquals("PARAFUSO", lista.getValorString(1, "xProd"));
		assertEquals(0, lista.getValorInteger(1, "cadastrado").intValue());
		assertEquals(0, lista.getValorDecimal(2, "vUnCom").compareTo(2.5));
		MultiMap itens = new MultiMap("cProd, ab50id");
		itens.addRow("A1", parafuso.getAb50id());
		// This maps only A1 to the saved item, so after the list is read again row 1 should change
		// and row 2 should not.
		ProcessoMultitec.factory.getSRF0201P4P1BO().gravarItensFornecedor(itens, fornecedor.getAb80id());
		lista = bo.obterListaItensNFe(xml.getPath(), fornecedor.getAb80id(), 1, false);
		assertEquals(1, lista.getValorInteger(1, "cadastrado").intValue());
		assertEquals(parafuso.getAb50id(), ((Ab50) lista.getValueAt(1, "ab50")).getAb50id());
		assertEquals(0, lista.getValorInteger(2, "cadastrado").intValue());
		// UN was mapped to PC above, so row 1's unit counts as registered. CX on row 2 was never
		// mapped.
		MultiKeyMap un = bo.obterListaUnidadesMedidaItensNFe(xml.getPath(), fornecedor.getAb80id());
		assertEquals(1, un.getValorInteger(1, "cadastrado").intValue());
		assertEquals(0, un.getValorInteger(2, "cadastrado").intValue());
	}

	/**
	 * Saves a new PCD for the centralizing company with a fresh code, the given operation and a
	 * new document type.
	 */
	static Ab18 pcd(int oper) throws Exception {
		Ab18 pcd = new Ab18();
		pcd.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(pcd.getNomeEmpCentralizadora()));
		pcd.setAb18codigo(DadosSRF.cod());
		pcd.setAb18oper(oper);
		pcd.setAb15ByAb18doctipo(DadosSRF.tipoDocumento());
		RootDAO.factory.getAb18DAO().save(pcd);
		return pcd;
	}

	@Test
	public void semPcdInformadoOClienteUsaOPcdDeCliente() throws Exception {
		for (String campo : new String[] { "CAMPOVOLUME", "CAMPOPESOLIQ", "CAMPOPESOBRUTO" })
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(campo, "CAS", "0");
		Ab80 cliente = DadosSRF.entidade("CLIENTE XML");
		cliente.setAb18ByAb80cpcd(pcd(1));
		cliente.setAb18ByAb80fpcd(pcd(0));
		RootDAO.factory.getAb80DAO().saveOrUpdate(cliente);
		File outro = new File(dir, "outro.xml");
		Files.writeString(outro.toPath(), "<outro/>");
		// saída para cliente (tipo de entidade 0): o PCD de saída do cliente passa e o arquivo sem nfeProc é recusado
		ValidacaoException e = assertThrows(ValidacaoException.class,
				() -> ProcessoMultitec.factory.getSRF0201P4BO().gerarDocEa01ByXMLNFe(outro.getPath(), cliente, null, false, false, false, false, 1, 1, 0));
		// Checking the exact message shows that the refusal came from the XML check and not from
		// an earlier PCD check.
		assertEquals("O arquivo informado não é um xml Nfe válido.", e.getMessage());
	}
}
