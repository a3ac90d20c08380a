/**
 * Puts this package's elements, local ones included, in the NFe namespace by default.
 */
@XmlSchema(namespace = "http://www.portalfiscal.inf.br/nfe", elementFormDefault = XmlNsForm.QUALIFIED)
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
