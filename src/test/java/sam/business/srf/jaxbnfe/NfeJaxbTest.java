/*
 * Checks that the JAXB classes of this package read a processed electronic invoice (nfeProc) and
 * write it back. The sample holds two items with different ICMS groups, two installments, a
 * signature and an authorization protocol. One test parses from a file with namespace-aware SAX
 * and a strict event handler, checks nested values, and feeds the result into XmlNfeDataSet. The
 * other test marshals the invoice, unmarshals that output and marshals it again, expecting
 * identical text.
 */
package sam.business.srf.jaxbnfe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import net.sf.jasperreports.engine.design.JRDesignField;
import sam.kernel.relatorio.dataset.XmlNfeDataSet;

public class NfeJaxbTest {

	static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
		+ "<nfeProc xmlns=\"http://www.portalfiscal.inf.br/nfe\" versao=\"2.00\"><NFe><infNFe versao=\"2.00\" Id=\"NFe35150100000000000191550010000001231000001230\">"
		+ "<ide><cUF>35</cUF><natOp>VENDA</natOp><mod>55</mod><serie>1</serie><nNF>123</nNF><dEmi>2015-01-20</dEmi><tpNF>1</tpNF></ide>"
		+ "<emit><CNPJ>00000000000191</CNPJ><xNome>EMITENTE</xNome><enderEmit><xLgr>RUA A</xLgr><nro>1</nro><UF>SP</UF></enderEmit><IE>111</IE><CRT>3</CRT></emit>"
		+ "<dest><CPF>12345678909</CPF><xNome>CLIENTE</xNome><enderDest><xMun>CAMPINAS</xMun></enderDest></dest>"
		+ "<det nItem=\"1\"><prod><cProd>P1</cProd><xProd>PARAFUSO</xProd><NCM>73181500</NCM><CFOP>5102</CFOP><uCom>UN</uCom><qCom>10.0000</qCom><vUnCom>1.50</vUnCom><vProd>15.00</vProd></prod>"
		+ "<imposto><ICMS><ICMS00><orig>0</orig><CST>00</CST><vBC>15.00</vBC><pICMS>18.00</pICMS><vICMS>2.70</vICMS></ICMS00></ICMS><PIS><PISNT><CST>07</CST></PISNT></PIS><COFINS><COFINSNT><CST>07</CST></COFINSNT></COFINS></imposto></det>"
		+ "<det nItem=\"2\"><prod><cProd>P2</cProd><xProd>PORCA</xProd><vProd>5.00</vProd></prod><imposto><ICMS><ICMSSN102><orig>0</orig><CSOSN>102</CSOSN></ICMSSN102></ICMS></imposto></det>"
		+ "<total><ICMSTot><vBC>15.00</vBC><vICMS>2.70</vICMS><vProd>20.00</vProd><vNF>20.00</vNF></ICMSTot></total><transp><modFrete>0</modFrete></transp>"
		+ "<cobr><fat><nFat>123</nFat></fat><dup><nDup>123/1</nDup><dVenc>2015-02-20</dVenc><vDup>10.00</vDup></dup><dup><nDup>123/2</nDup><dVenc>2015-03-20</dVenc><vDup>10.00</vDup></dup></cobr></infNFe>"
		+ "<Signature xmlns=\"http://www.w3.org/2000/09/xmldsig#\"><SignedInfo><CanonicalizationMethod Algorithm=\"c14n\"/><SignatureMethod Algorithm=\"rsa-sha1\"/>"
		+ "<Reference URI=\"#NFe1\"><Transforms><Transform Algorithm=\"env\"/></Transforms><DigestMethod Algorithm=\"sha1\"/><DigestValue>AQID</DigestValue></Reference></SignedInfo>"
		+ "<SignatureValue>BAUG</SignatureValue><KeyInfo><X509Data><X509Certificate>BwgJ</X509Certificate></X509Data></KeyInfo></Signature></NFe>"
		+ "<protNFe versao=\"2.00\"><infProt><tpAmb>1</tpAmb><chNFe>35150100000000000191550010000001231000001230</chNFe><dhRecbto>2015-01-20T10:00:00</dhRecbto><nProt>135150000000001</nProt><cStat>100</cStat></infProt></protNFe></nfeProc>";

	/** Reads as SRF3001BO does: namespace-aware SAX without DOCTYPE, any non-warning event rejected, declared type TNfeProc. */
	@Test
	public void lerNfeProc(@TempDir Path dir) throws Exception {
		// The XML is written to a temporary file so it can be read from a URI, the way a stored
		// file would be.
		File file = Files.writeString(dir.resolve("1_1.xml"), XML).toFile();
		Unmarshaller unmarshaller = JAXBContext.newInstance("sam.business.srf.jaxbnfe").createUnmarshaller();
		// Returning true only for WARNING events tells JAXB to go on after warnings and to stop on
		// every error or fatal error.
		unmarshaller.setEventHandler(event -> event.getSeverity() == ValidationEvent.WARNING);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		// The Xerces feature makes the parser reject any document that contains a DOCTYPE
		// declaration.
		spf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		XMLReader xmlReader = spf.newSAXParser().getXMLReader();
		// Unmarshalling against the declared type TNfeProc yields a JAXBElement, and getValue
		// takes the object out of it.
		TNfeProc proc = unmarshaller.unmarshal(new SAXSource(xmlReader, new InputSource(file.toURI().toASCIIString())), TNfeProc.class).getValue();

		InfNFe inf = proc.getNFe().getInfNFe();
		assertEquals("2.00", proc.getVersao());
		assertEquals("123", inf.getIde().getNNF());
		assertEquals("SP", inf.getEmit().getEnderEmit().getUF());
		assertEquals("12345678909", inf.getDest().getCPF());
		assertEquals(2, inf.getDet().size());
		// nItem is a String attribute, so the second item compares as "2".
		assertEquals("2", inf.getDet().get(1).getNItem());
		assertEquals("2.70", inf.getDet().get(0).getImposto().getICMS().getICMS00().getVICMS());
		assertEquals("102", inf.getDet().get(1).getImposto().getICMS().getICMSSN102().getCSOSN());
		assertEquals("20.00", inf.getTotal().getICMSTot().getVNF());
		assertEquals(2, inf.getCobr().getDup().size());
		assertEquals("2015-03-20", inf.getCobr().getDup().get(1).getDVenc());
		// The digest is bound as a byte array, so the check compares its length rather than its
		// text.
		assertEquals(3, proc.getNFe().getSignature().getSignedInfo().getReference().getDigestValue().length);
		assertEquals("100", proc.getProtNFe().getInfProt().getCStat());

		// the DANFE data set reaches the note by its bean path NFe.infNFe.id
		XmlNfeDataSet ds = new XmlNfeDataSet(List.of(proc), Collections.singletonMap(inf.getId(), 3));
		// next() moves to the first and only record; getFieldValue is read only after that.
		ds.next();
		JRDesignField f = new JRDesignField();
		f.setName("numUltimaPagina");
		// The map passed above pairs the invoice id with 3, and the field returns that 3 for this
		// invoice.
		assertEquals(3, ds.getFieldValue(f));
	}

	@Test
	public void gravarELerTNFe() throws Exception {
		JAXBContext ctx = JAXBContext.newInstance("sam.business.srf.jaxbnfe");
		Unmarshaller u = ctx.createUnmarshaller();
		// Only the NFe part of the processed invoice is kept; the protocol is left out of the
		// round trip.
		TNFe nfe = u.unmarshal(new StreamSource(new StringReader(XML)), TNfeProc.class).getValue().getNFe();
		String xml1 = gravar(ctx, nfe);
		// The first output is read back with the declared type TNFe and written again; equal
		// strings show that writing does not change on a second pass.
		String xml2 = gravar(ctx, u.unmarshal(new StreamSource(new StringReader(xml1)), TNFe.class).getValue());
		assertEquals(xml1, xml2);
		// The second item, which has only a partial product block, still comes out with its nItem
		// attribute and product code.
		assertEquals(true, xml1.contains("<det nItem=\"2\"><prod><cProd>P2</cProd>"));
	}

	/**
	 * Wraps the TNFe in the NFe element from ObjectFactory so the marshaller has a root element to
	 * write.
	 */
	private static String gravar(JAXBContext ctx, TNFe nfe) throws Exception {
		StringWriter sw = new StringWriter();
		Marshaller m = ctx.createMarshaller();
		m.marshal(new ObjectFactory().createNFe(nfe), sw);
		return sw.toString();
	}
}
