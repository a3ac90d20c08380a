/*
 * Creates documents 661 and 662, each with one item, for a single type and client. It exports them
 * through SRF0210BO to an XML file, filtered by the type code, numbers 600 to 699 and a one-month
 * date range. Each XML element is then deserialized with the SRF0211BO serializer. Every document
 * read back must point to the same client and type ids as the originals and carry one item.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeMap;

import org.jdom.Element;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab15;
import cadastro.Ab80;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.serializacao.SerializadorXML;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;

/** Intercâmbio de documentos em XML: exportação (SRF0210BO) e leitura com as chaves únicas dos cadastros (SRF0211BO). */
public class IntercambioXMLTest {

	@TempDir
	File dir;

	@Test
	public void documentosExportadosSaoLidosComOsCadastrosDoDestino() throws Exception {
		SistemaTeste.instalar();
		Ab15 tipo = DadosSRF.tipoDocumento();
		Ab80 cliente = DadosSRF.entidade("CLIENTE XML");
		for (int n = 661; n <= 662; n++) {
			Ea01 doc = DadosSRF.documento(tipo, n, cliente, new GregorianCalendar(2024, 2, 10).getTime());
			// Item codes are "78966661" and "78966662", with sequences "1" and "2" from n - 660.
			DadosSRF.itemDoc(doc, DadosSRF.item("78966" + n), String.valueOf(n - 660));
		}
		File xml = new File(dir, "docs.xml");
		ProcessoMultitec.factory.getSRF0210BO().gerarXML(xml.getPath(), ParametrosWhere.createWhere("ab15codigo = :tipo", "tipo", tipo.getAb15codigo()), new ParametrosWhere(),
				600, 699, new GregorianCalendar(2024, 2, 1).getTime(), new GregorianCalendar(2024, 2, 31).getTime(), new ParametrosWhere());
		SerializadorXML leitor = ProcessoMultitec.factory.getSRF0211BO().getSerializadorXML();
		List<Element> docs = leitor.getListElements(xml);
		TreeMap<Integer, String> lidos = new TreeMap<Integer, String>();
		for (Element e : docs) {
			Ea01 d = (Ea01) leitor.desserializa(e);
			// Ids are compared rather than objects, because the deserialized document holds its
			// own entity and type instances.
			lidos.put(d.getEa01num(), d.getAb80ByEa01ent().getAb80id().equals(cliente.getAb80id()) + " " + d.getAb15ByEa01tipo().getAb15id().equals(tipo.getAb15id()) + " "
					+ d.getEa011s().size());
		}
		assertEquals("{661=true true 1, 662=true true 1}", lidos.toString());
	}
}
