/*
 * Turns XML text into an XMLDoc that wraps the parsed Document, with external resolution switched
 * off.
 */
package sam.kernel.util;

import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

import sam.kernel.exceptions.MultitecRuntimeException;

/**
 * Parses XML text into an XMLDoc on its root element.
 */
public class XMLConverter {

	public static XMLDoc string2Element(String xml) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// These settings keep the parse to the given text: no external general or parameter
			// entities, no external DTD and no XInclude.
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setXIncludeAware(false);
			return new XMLDoc(factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))));
		} catch (Exception e) {
			// Any failure, from an unsupported feature to malformed text, comes out unchecked with
			// its cause kept.
			throw new MultitecRuntimeException("Erro ao converter o texto em XML.", e);
		}
	}
}
