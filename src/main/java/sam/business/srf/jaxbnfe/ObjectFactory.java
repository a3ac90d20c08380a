/*
 * Builds the JAXB objects of this package and names the two elements that can be written as a
 * document root. Each no-argument create method returns a new, empty object of one bound class
 * from its constructor. createSignature and createNFe wrap a filled value in a JAXBElement, using
 * the static QName constants that match their @XmlElementDecl annotations. The factory holds no
 * state, so one instance can serve any number of calls in any order.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _Signature_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "Signature");
    /**
     * Qualified name of the NFe element, in the same namespace that package-info sets as the
     * default, so the wrapper element and the content inside it share one namespace.
     */
    private final static QName _NFe_QNAME = new QName("http://www.portalfiscal.inf.br/nfe", "NFe");

    /**
     * JAXB needs a public no-argument constructor to create the registry, and there is nothing to
     * initialise here.
     */
    public ObjectFactory() {
    }

    /**
     * The plain create methods only call a constructor, so every call returns a separate object
     * and nothing is cached or shared between calls; required fields are left for the caller to
     * set before marshalling.
     */
    public Cobr createCobr() {
        return new Cobr();
    }

    public TEnviNFe createTEnviNFe() {
        return new TEnviNFe();
    }

    public ICMS10 createICMS10() {
        return new ICMS10();
    }

    public Transporta createTransporta() {
        return new Transporta();
    }

    public Fat createFat() {
        return new Fat();
    }

    public ICMS70 createICMS70() {
        return new ICMS70();
    }

    public Deduc createDeduc() {
        return new Deduc();
    }

    public ICMSSN202 createICMSSN202() {
        return new ICMSSN202();
    }

    public RefECF createRefECF() {
        return new RefECF();
    }

    public PISNT createPISNT() {
        return new PISNT();
    }

    public ICMSST createICMSST() {
        return new ICMSST();
    }

    public Prod createProd() {
        return new Prod();
    }

    public TVeiculo createTVeiculo() {
        return new TVeiculo();
    }

    public DigestMethod createDigestMethod() {
        return new DigestMethod();
    }

    public Lacres createLacres() {
        return new Lacres();
    }

    public X509DataType createX509DataType() {
        return new X509DataType();
    }

    /**
     * createInfNFe, like the other plain methods, does not link the new object to any parent, so
     * the caller must attach it to the enclosing object by its setter.
     */
    public InfNFe createInfNFe() {
        return new InfNFe();
    }

    public ICMS60 createICMS60() {
        return new ICMS60();
    }

    public TRetEnviNFe createTRetEnviNFe() {
        return new TRetEnviNFe();
    }

    public ICMS40 createICMS40() {
        return new ICMS40();
    }

    public ICMSTot createICMSTot() {
        return new ICMSTot();
    }

    public ICMS90 createICMS90() {
        return new ICMS90();
    }

    public TProtNFe createTProtNFe() {
        return new TProtNFe();
    }

    public CanonicalizationMethod createCanonicalizationMethod() {
        return new CanonicalizationMethod();
    }

    public Compra createCompra() {
        return new Compra();
    }

    public ForDia createForDia() {
        return new ForDia();
    }

    public InfRec createInfRec() {
        return new InfRec();
    }

    public Avulsa createAvulsa() {
        return new Avulsa();
    }

    public TEndereco createTEndereco() {
        return new TEndereco();
    }

    public Emit createEmit() {
        return new Emit();
    }

    public TLocal createTLocal() {
        return new TLocal();
    }

    public IPI createIPI() {
        return new IPI();
    }

    public Exporta createExporta() {
        return new Exporta();
    }

    public IPINT createIPINT() {
        return new IPINT();
    }

    public PIS createPIS() {
        return new PIS();
    }

    public TransformsType createTransformsType() {
        return new TransformsType();
    }

    public COFINSAliq createCOFINSAliq() {
        return new COFINSAliq();
    }

    public ICMSSN500 createICMSSN500() {
        return new ICMSSN500();
    }

    public DI createDI() {
        return new DI();
    }

    public Adi createAdi() {
        return new Adi();
    }

    public ICMS createICMS() {
        return new ICMS();
    }

    public RetTransp createRetTransp() {
        return new RetTransp();
    }

    public RetTrib createRetTrib() {
        return new RetTrib();
    }

    public ProcRef createProcRef() {
        return new ProcRef();
    }

    /**
     * createSignatureType gives the bare value; to marshal it under the Signature element name,
     * pass it to createSignature.
     */
    public SignatureType createSignatureType() {
        return new SignatureType();
    }

    public ObsFisco createObsFisco() {
        return new ObsFisco();
    }

    public SignedInfoType createSignedInfoType() {
        return new SignedInfoType();
    }

    public RefNF createRefNF() {
        return new RefNF();
    }

    public PISST createPISST() {
        return new PISST();
    }

    public ISSQNtot createISSQNtot() {
        return new ISSQNtot();
    }

    public COFINS createCOFINS() {
        return new COFINS();
    }

    public ICMS51 createICMS51() {
        return new ICMS51();
    }

    public TConsReciNFe createTConsReciNFe() {
        return new TConsReciNFe();
    }

    public IPITrib createIPITrib() {
        return new IPITrib();
    }

    public Dest createDest() {
        return new Dest();
    }

    public ICMS20 createICMS20() {
        return new ICMS20();
    }

    public RefNFP createRefNFP() {
        return new RefNFP();
    }

    public Cana createCana() {
        return new Cana();
    }

    public Med createMed() {
        return new Med();
    }

    public KeyInfoType createKeyInfoType() {
        return new KeyInfoType();
    }

    public TEnderEmi createTEnderEmi() {
        return new TEnderEmi();
    }

    public Imposto createImposto() {
        return new Imposto();
    }

    public Comb createComb() {
        return new Comb();
    }

    public ICMS30 createICMS30() {
        return new ICMS30();
    }

    public Ide createIde() {
        return new Ide();
    }

    public NFref createNFref() {
        return new NFref();
    }

    public ICMSSN101 createICMSSN101() {
        return new ICMSSN101();
    }

    public VeicProd createVeicProd() {
        return new VeicProd();
    }

    public TRetConsReciNFe createTRetConsReciNFe() {
        return new TRetConsReciNFe();
    }

    public PISAliq createPISAliq() {
        return new PISAliq();
    }

    public Total createTotal() {
        return new Total();
    }

    /**
     * createTNFe gives the bare value; to marshal it as a root, pass it to createNFe so the
     * marshaller takes the element name from _NFe_QNAME.
     */
    public TNFe createTNFe() {
        return new TNFe();
    }

    public SignatureValueType createSignatureValueType() {
        return new SignatureValueType();
    }

    public COFINSST createCOFINSST() {
        return new COFINSST();
    }

    public ICMSSN201 createICMSSN201() {
        return new ICMSSN201();
    }

    public II createII() {
        return new II();
    }

    public Transp createTransp() {
        return new Transp();
    }

    public ICMSPart createICMSPart() {
        return new ICMSPart();
    }

    public Dup createDup() {
        return new Dup();
    }

    public InfAdic createInfAdic() {
        return new InfAdic();
    }

    public PISOutr createPISOutr() {
        return new PISOutr();
    }

    public ReferenceType createReferenceType() {
        return new ReferenceType();
    }

    public TransformType createTransformType() {
        return new TransformType();
    }

    public COFINSQtde createCOFINSQtde() {
        return new COFINSQtde();
    }

    public ICMSSN900 createICMSSN900() {
        return new ICMSSN900();
    }

    public COFINSOutr createCOFINSOutr() {
        return new COFINSOutr();
    }

    public SignatureMethod createSignatureMethod() {
        return new SignatureMethod();
    }

    public PISQtde createPISQtde() {
        return new PISQtde();
    }

    public Vol createVol() {
        return new Vol();
    }

    public Det createDet() {
        return new Det();
    }

    public CIDE createCIDE() {
        return new CIDE();
    }

    public ICMS00 createICMS00() {
        return new ICMS00();
    }

    public ISSQN createISSQN() {
        return new ISSQN();
    }

    public TNfeProc createTNfeProc() {
        return new TNfeProc();
    }

    public InfProt createInfProt() {
        return new InfProt();
    }

    public COFINSNT createCOFINSNT() {
        return new COFINSNT();
    }

    public ICMSSN102 createICMSSN102() {
        return new ICMSSN102();
    }

    public ObsCont createObsCont() {
        return new ObsCont();
    }

    public Arma createArma() {
        return new Arma();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SignatureType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.w3.org/2000/09/xmldsig#", name = "Signature")
    public JAXBElement<SignatureType> createSignature(SignatureType value) {
        // The element takes its name from _Signature_QNAME, its declared type from
        // SignatureType.class, and a null scope, which marks it as a global element not tied to
        // any enclosing class; the value is stored as given and is not checked here.
        return new JAXBElement<SignatureType>(_Signature_QNAME, SignatureType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TNFe }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.portalfiscal.inf.br/nfe", name = "NFe")
    public JAXBElement<TNFe> createNFe(TNFe value) {
        // Same construction for NFe; for example, marshaller.marshal(new
        // ObjectFactory().createNFe(nfe), out) writes an NFe element in the package's default
        // namespace with the fields of nfe inside it.
        return new JAXBElement<TNFe>(_NFe_QNAME, TNFe.class, null, value);
    }

}
