/*
 * Wraps one DOM element to build XML and query it. New children are created through the wrapped
 * element's owner document, and each is returned as a new wrapper so calls can be chained down the
 * tree. Lookups come in two kinds: get* methods look only at direct children and reject dotted
 * names. find* methods accept dot-separated paths whose first segment matches descendants at any
 * depth and whose later segments match direct children. Both return null rather than an empty list
 * when nothing matches, and the single-node forms throw when more than one element matches.
 */
package sam.kernel.util;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import sam.kernel.exceptions.ValidacaoException;

public class XMLDoc implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The wrapped node; every read and write in this class acts on it and on its owner document.
	 */
	protected Element element;

	/**
	 * Wraps the document's root element, not the document itself.
	 */
	public XMLDoc(Document doc) {
		this.element = doc.getDocumentElement();
	}

	public XMLDoc(Element nodeXml) {
		this.element = nodeXml;
	}
	
	/**
	 * Surrounding whitespace is trimmed from the tag name before the element is created.
	 */
	public XMLDoc addChild(String tag) {
		Element elementChild = element.getOwnerDocument().createElement(tag.trim());
		this.element.appendChild(elementChild);
		return new XMLDoc(elementChild);
	}

	public XMLDoc addChild(String tag, Object valor) {
		return addChild(tag, valor, false);
	}

	public XMLDoc addChild(String tag, Object valor, boolean obrigatorio) {
		return this.addChild(tag, valor, obrigatorio, -1);
	}

	/**
	 * A null value throws ValidacaoException when the tag is required; otherwise it returns null
	 * and appends nothing. With maxlenght -1 the trimmed text is kept whole; otherwise it is cut
	 * and trimmed again, so "abcd efg" with a limit of 5 becomes "abcd".
	 */
	public XMLDoc addChild(String tag, Object valor, boolean obrigatorio, int maxlenght) {
		if (obrigatorio && valor == null)
			throw new ValidacaoException("Valor nulo informado na TAG requerida: " + tag);
		if (valor == null)
			return null;

		Element elemento = element.getOwnerDocument().createElement(tag.trim());
		this.element.appendChild(elemento);
		XMLDoc element = new XMLDoc(elemento);
		if (valor != null) {
			if (maxlenght == -1) {
				element.setNodeValue(valor.toString().trim());
			} else {
				String val = valor.toString().trim();
				val = val.length() > maxlenght ? val.substring(0, maxlenght).trim() : val;
				element.setNodeValue(val);
			}
		}

		return element;
	}

	/**
	 * Replaces the existing children with a single text node built from the normalized value, and
	 * returns this wrapper for chaining.
	 */
	public XMLDoc setNodeValue(String nodeValue) {
		NodeList childs = element.getChildNodes();
		if (childs != null && childs.getLength() > 0) {
			for (int i = 0; i < childs.getLength(); i++) {
				element.removeChild(childs.item(i));
			}
		}
		this.element.appendChild(element.getOwnerDocument().createTextNode(normalizeValue(nodeValue)));
		return this;
	}

	/**
	 * Strips line feeds and swaps the five XML special characters for entity references, replacing
	 * "&" first so that the entities it adds are not replaced again, then trims.
	 */
	private String normalizeValue(String valor) {
		if (valor == null)
			return valor;

		return valor.replace("\n", "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;").trim();
	}

	public XMLDoc setAttribute(String attName, String attValue) {
		element.setAttribute(attName, attValue);
		return this;
	}

	public XMLDoc removeAttribute(String attName) {
		element.removeAttribute(attName);
		return this;
	}

	/**
	 * Resolves a dotted path through findChildNode and returns that node's text, or null when the
	 * path matches nothing.
	 */
	public String findChildValue(String elementsName) {
		XMLDoc nodeResult = this.findChildNode(elementsName);
		if (nodeResult == null)
			return null;

		return nodeResult.getValue();
	}

	/**
	 * Tries each path in order and returns the text of the first one that matches; an ambiguous
	 * path still throws from findChildNode.
	 */
	public String findFirstChildValue(String... childsNames) {
		for (String nodeName : childsNames) {
			XMLDoc nodeResult = this.findChildNode(nodeName);
			if (nodeResult != null) {
				return nodeResult.getValue();
			}
		}
		return null;
	}

	/**
	 * Throws when the path matches more than one element, so it is only for paths expected to be
	 * unique.
	 */
	public XMLDoc findChildNode(String elementsName) {
		List<XMLDoc> nodeResultList = this.findChildNodes(elementsName);
		if (nodeResultList == null)
			return null;
		else if (nodeResultList.size() > 1)
			throw new RuntimeException(
					"A busca no XML pela consulta '" + elementsName + "' retornou mais de uma ocorrência, utilize a busca especifica para listas");

		return nodeResultList.get(0);
	}

	/**
	 * Same single-match rule as findChildNode, but only direct children of this element are
	 * examined.
	 */
	public XMLDoc getChildNode(String elementName) {
		if (elementName.contains("."))
			throw new RuntimeException(
					"Não é permitido utilizar . no método getChildNode, utilize o findChildNode para localizar elementos");

		List<XMLDoc> nodeResultList = this.getChildNodes(elementName);
		if (nodeResultList == null)
			return null;
		else if (nodeResultList.size() > 1)
			throw new RuntimeException("A busca no XML pelo elemento de nome '" + elementName + "' retornou mais de uma ocorrência,"
					+ " utilize a busca especifica para listas");

		return nodeResultList.get(0);
	}

	public List<XMLDoc> getChildNodes(String elementName) {
		if (elementName.contains("."))
			throw new RuntimeException(
					"Não é permitido utilizar . no método getChildNodes, utilize o findChildNodes para localizar elementos");

		return this.getDirectChildNodesOnThisElement(elementName);

	}

	/**
	 * Returns the full text content of the one direct child with this tag, or null when there is
	 * none.
	 */
	public String getChildValue(String tag) {
		if (tag.contains("."))
			throw new RuntimeException(
					"Não é permitido utilizar . no método getChildValue, utilize o findChildValue para localizar elementos");
		XMLDoc elementResult = this.getChildNode(tag);

		if (elementResult == null)
			return null;

		return elementResult.getValue();

	}

	public XMLDoc findFirstChildNode(String... childsNames) {
		for (String nodeName : childsNames) {
			XMLDoc nodeResult = this.findChildNode(nodeName);
			if (nodeResult != null) {
				return nodeResult;
			}
		}
		return null;
	}

	/**
	 * For "a.b.c", every descendant named a is found at any depth, then the direct b children of
	 * each are collected, then the direct c children of those. An intermediate empty result stays
	 * an empty list so the loop can continue, and it becomes null only at the end.
	 */
	public List<XMLDoc> findChildNodes(String elementsName) {
		String[] splittedElementName = elementsName.split("\\.");
		if (splittedElementName.length == 1) {
			return this.findChildNodesOnThisElement(splittedElementName[0]);
		}

		List<XMLDoc> nodeResultList = this.findChildNodesOnThisElement(splittedElementName[0]);

		for (int i = 1; i < splittedElementName.length; i++) {
			nodeResultList = this.getChildNodesForAllElementsByName(nodeResultList, splittedElementName[i]);
		}
		if (nodeResultList.size() == 0) {
			nodeResultList = null;
		}
		return nodeResultList;
	}

	private List<XMLDoc> getDirectChildNodesOnThisElement(String elementsName) {
		return this.createListElementsByNodeList(elementsName.trim(), element.getChildNodes());
	}

	private List<XMLDoc> findChildNodesOnThisElement(String elementsName) {
		return this.createListElementsByNodeList(elementsName, element.getElementsByTagName(elementsName));
	}

	/**
	 * Gathers the matching direct children of every node in the list into one flat list; a null
	 * input list or a node with no match adds nothing.
	 */
	private List<XMLDoc> getChildNodesForAllElementsByName(List<XMLDoc> huntResultElementList, String elementName) {
		List<XMLDoc> tempNodeResultList2 = new ArrayList<>();
		if (huntResultElementList != null) {
			for (XMLDoc nodeResult : huntResultElementList) {
				List<XMLDoc> tempNodeResultList = nodeResult.getChildNodes(elementName);
				if (tempNodeResultList != null) {
					tempNodeResultList2.addAll(tempNodeResultList);
				}
			}
		}
		return tempNodeResultList2;
	}

	/**
	 * Keeps only element nodes whose exact, case-sensitive name equals elementName, and turns an
	 * empty result into null.
	 */
	private List<XMLDoc> createListElementsByNodeList(String elementName, NodeList nodeList) {
		List<XMLDoc> nodeResultList = new ArrayList<>();
		for (int i = 0; i < nodeList.getLength(); i++) {
			if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE && nodeList.item(i).getNodeName().equals(elementName)) {
				XMLDoc xmlElement = new XMLDoc((Element) nodeList.item(i));
				nodeResultList.add(xmlElement);
			}
		}

		if (nodeResultList.size() == 0) {
			return null;
		}

		return nodeResultList;
	}

	/**
	 * Text of all descendants concatenated, so on an element with children it is not just its own
	 * text node.
	 */
	public String getValue() {
		return element.getTextContent();

	}

	/**
	 * The name match is case-insensitive. The method returns null when the element has no
	 * attributes at all, but throws when it has some and none matches.
	 */
	public String getAttValue(String attName) {
		NamedNodeMap nodeMap = this.element.getAttributes();
		if (nodeMap == null || nodeMap.getLength() == 0)
			return null;

		for (int i = 0; i < nodeMap.getLength(); i++) {
			if (nodeMap.item(i).getNodeName().equalsIgnoreCase(attName))
				return nodeMap.item(i).getNodeValue();
		}
		throw new RuntimeException("O Atributo '" + attName + "' não existe dentro do XML: '" + element.getNodeName() + "'");
	}

	public Element getDomElement() {
		return element;
	}

	public String getNodeName() {
		return element.getNodeName();

	}

	/**
	 * Serializes this element and its subtree with two-space indentation and no XML declaration;
	 * the indent-amount key is specific to the Apache-based transformer implementation.
	 */
	public String toFormatString() {
		try {
			Transformer tf = TransformerFactory.newInstance().newTransformer();
			tf.setOutputProperty(OutputKeys.INDENT, "yes");
			tf.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			tf.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			StringWriter writer = new StringWriter();
			StreamResult result = new StreamResult(writer);
			Source source = new DOMSource(element);
			tf.transform(source, result);
			return result.getWriter().toString();
		} catch (Exception e) {
			throw new RuntimeException("Erro ao formatar XML", e);

		}
	}
	
		/**
		 * Serializes without indentation, removes CR and LF, then repeatedly removes any space
		 * after ">" until none remains, so "<a>  x</a>" becomes "<a>x</a>". This also strips
		 * leading spaces from text content.
		 */
		public String toFlatString() {
		try {
			Transformer tf = TransformerFactory.newInstance().newTransformer();
		    
			StringWriter writer = new StringWriter();
			StreamResult result = new StreamResult(writer);
			Source source = new DOMSource(element);
			tf.transform(source, result);
			String flatString = result.getWriter().toString();
			
			flatString = flatString.replace("\n","").replace("\r","");
			
			while (flatString.contains("> ")){
				flatString = flatString.replace("> ",">");
			}
			
			return flatString;
		} catch (Exception e) {
			throw new RuntimeException("Erro ao formatar XML", e);
		}
	}

}
