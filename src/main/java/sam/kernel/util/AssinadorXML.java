/*
 * Parses the text into a namespace-aware DOM and builds the transform list and KeyInfo once for
 * all signatures. It then gives each matching element, in document order, its own SignedInfo and
 * Signature in the same tree, and serializes the whole tree back to text.
 */
package sam.kernel.util;

import java.io.StringReader;
import java.io.StringWriter;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * XML digital signature in the form NF-e and NFS-e (ABRASF) ask for: every element named tag is
 * signed on its own, enveloped, referenced by its Id attribute, with inclusive C14N, SHA-1 digest
 * and RSA-SHA1, and the certificate in KeyInfo. Each Signature goes right after the signed element,
 * inside its parent.
 */
public class AssinadorXML {

	public String assinar(String xml, String tag, KeyStore keyStore, PrivateKey chavePrivada, X509Certificate certificado) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// The getElementsByTagNameNS lookup below matches by local name, and a parse that is not
		// namespace-aware gives elements no local name.
		dbf.setNamespaceAware(true);
		Document doc = dbf.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(xml)));

		XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");
		// Enveloped comes first so that, for a whole-document reference, the Signature itself is
		// left out of the digest; inclusive C14N follows. The same list serves every reference.
		List<Transform> transformacoes = Arrays.asList(fac.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null),
				fac.newTransform(CanonicalizationMethod.INCLUSIVE, (TransformParameterSpec) null));
		KeyInfoFactory kif = fac.getKeyInfoFactory();
		KeyInfo keyInfo = kif.newKeyInfo(Collections.singletonList(kif.newX509Data(Collections.singletonList(certificado))));

		// The "*" namespace lets tag match whether or not the element has a namespace or prefix.
		NodeList elementos = doc.getElementsByTagNameNS("*", tag);
		for (int i = 0; i < elementos.getLength(); i++) {
			Element elemento = (Element) elementos.item(i);
			// Id wins over id when both are present; with neither, the result is null.
			String atributo = elemento.hasAttribute("Id") ? "Id" : elemento.hasAttribute("id") ? "id" : null;
			// Marks the attribute as a DOM ID so the "#value" URI can be resolved while signing,
			// since nothing else declares it as an ID here.
			if (atributo != null)
				elemento.setIdAttribute(atributo, true);
			// Example: Id="NFe35" gives the URI "#NFe35". With no Id, the URI "" points at the
			// whole document.
			Reference ref = fac.newReference(atributo == null ? "" : "#" + elemento.getAttribute(atributo),
					fac.newDigestMethod(DigestMethod.SHA1, null), transformacoes, null, null);
			SignedInfo si = fac.newSignedInfo(fac.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
					fac.newSignatureMethod(SignatureMethod.RSA_SHA1, null), Collections.singletonList(ref));
			// The parent plus the next sibling puts the Signature right after the element. When
			// the element is last, the null sibling appends it at the end of the parent, which is
			// the same spot.
			DOMSignContext contexto = new DOMSignContext(chavePrivada, elemento.getParentNode());
			contexto.setNextSibling(elemento.getNextSibling());
			fac.newXMLSignature(si, keyInfo).sign(contexto);
		}

		Transformer t = TransformerFactory.newInstance().newTransformer();
		// Keeps the XML declaration only when the trimmed input began with one.
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, xml.trim().startsWith("<?xml") ? "no" : "yes");
		StringWriter sw = new StringWriter();
		t.transform(new DOMSource(doc), new StreamResult(sw));
		return sw.toString();
	}
}
