package sam.kernel.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

import sam.kernel.exceptions.MultitecRuntimeException;

/**
 * Parses XML text into an XMLDoc on its root element.
 */
public class XMLConverter {

	public static XMLDoc string2Element(String xml) {
		try {
			return new XMLDoc(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))));
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao converter o texto em XML.", e);
		}
	}
}
