/*
 * Groups seventeen optional child elements, each bound to its own class under an explicit
 * upper-case element name. Any field that is not null is marshalled, in the propOrder sequence. On
 * unmarshal, each element that is present fills its field and the rest stay null. The setters do
 * not clear the other fields, and nothing here checks how many are set, so setting two of them
 * writes both, in propOrder order. Callers pick the variant by which getter returns non-null.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"icms00", "icms10", "icms20", "icms30", "icms40", "icms51", "icms60", "icms70", "icms90", "icmsPart", "icmsst", "icmssn101", "icmssn102", "icmssn201", "icmssn202", "icmssn500", "icmssn900"})
public class ICMS {

    // propOrder holds the lower-case field names, while @XmlElement supplies the XML names, so for
    // example icms00 is written as ICMS00; keep both in step when renaming.
    @XmlElement(name = "ICMS00")
    protected ICMS00 icms00;
    @XmlElement(name = "ICMS10")
    protected ICMS10 icms10;
    @XmlElement(name = "ICMS20")
    protected ICMS20 icms20;
    @XmlElement(name = "ICMS30")
    protected ICMS30 icms30;
    @XmlElement(name = "ICMS40")
    protected ICMS40 icms40;
    @XmlElement(name = "ICMS51")
    protected ICMS51 icms51;
    @XmlElement(name = "ICMS60")
    protected ICMS60 icms60;
    @XmlElement(name = "ICMS70")
    protected ICMS70 icms70;
    @XmlElement(name = "ICMS90")
    protected ICMS90 icms90;
    // The camel-case field icmsPart maps to the element ICMSPart, so the propOrder entry must
    // match the field spelling exactly, icmsPart, and not the element name.
    @XmlElement(name = "ICMSPart")
    protected ICMSPart icmsPart;
    // This variant sits between icmsPart and the SN group in propOrder, so when it is set it is
    // written after any ICMSPart element and before any ICMSSN101 element.
    @XmlElement(name = "ICMSST")
    protected ICMSST icmsst;
    // The ICMSSN101 to ICMSSN900 fields come last in propOrder, so they are always written after
    // the ICMS00 to ICMSST group when both kinds are set.
    @XmlElement(name = "ICMSSN101")
    protected ICMSSN101 icmssn101;
    @XmlElement(name = "ICMSSN102")
    protected ICMSSN102 icmssn102;
    @XmlElement(name = "ICMSSN201")
    protected ICMSSN201 icmssn201;
    @XmlElement(name = "ICMSSN202")
    protected ICMSSN202 icmssn202;
    @XmlElement(name = "ICMSSN500")
    protected ICMSSN500 icmssn500;
    @XmlElement(name = "ICMSSN900")
    protected ICMSSN900 icmssn900;

    // Each getter returns its field as is, so null means that element was absent or was never set.
    public ICMS00 getICMS00() { return icms00; }
    public void setICMS00(ICMS00 value) { this.icms00 = value; }

    public ICMS10 getICMS10() { return icms10; }
    public void setICMS10(ICMS10 value) { this.icms10 = value; }

    public ICMS20 getICMS20() { return icms20; }
    public void setICMS20(ICMS20 value) { this.icms20 = value; }

    public ICMS30 getICMS30() { return icms30; }
    public void setICMS30(ICMS30 value) { this.icms30 = value; }

    public ICMS40 getICMS40() { return icms40; }
    public void setICMS40(ICMS40 value) { this.icms40 = value; }

    public ICMS51 getICMS51() { return icms51; }
    public void setICMS51(ICMS51 value) { this.icms51 = value; }

    public ICMS60 getICMS60() { return icms60; }
    public void setICMS60(ICMS60 value) { this.icms60 = value; }

    public ICMS70 getICMS70() { return icms70; }
    public void setICMS70(ICMS70 value) { this.icms70 = value; }

    public ICMS90 getICMS90() { return icms90; }
    public void setICMS90(ICMS90 value) { this.icms90 = value; }

    public ICMSPart getICMSPart() { return icmsPart; }
    public void setICMSPart(ICMSPart value) { this.icmsPart = value; }

    public ICMSST getICMSST() { return icmsst; }
    public void setICMSST(ICMSST value) { this.icmsst = value; }

    public ICMSSN101 getICMSSN101() { return icmssn101; }
    public void setICMSSN101(ICMSSN101 value) { this.icmssn101 = value; }

    public ICMSSN102 getICMSSN102() { return icmssn102; }
    public void setICMSSN102(ICMSSN102 value) { this.icmssn102 = value; }

    public ICMSSN201 getICMSSN201() { return icmssn201; }
    public void setICMSSN201(ICMSSN201 value) { this.icmssn201 = value; }

    public ICMSSN202 getICMSSN202() { return icmssn202; }
    public void setICMSSN202(ICMSSN202 value) { this.icmssn202 = value; }

    public ICMSSN500 getICMSSN500() { return icmssn500; }
    public void setICMSSN500(ICMSSN500 value) { this.icmssn500 = value; }

    public ICMSSN900 getICMSSN900() { return icmssn900; }
    public void setICMSSN900(ICMSSN900 value) { this.icmssn900 = value; }

}
