/*
 * Builds the evtInsApo event XML for layout S2241 from one Fa12 risk record chosen by the sending
 * profile. The flow is the same as in GeradorS2240, but with an insalPeric section that carries
 * only the environment and risk-factor codes. gerar returns null when no record exists. Otherwise
 * it stores the record, its worker, the sending company and the environment code in fields, which
 * the criar* methods then read. validar parses an XML string and applies a fixed list of
 * ValidacaoESocial rules.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.List;

import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import sam.vo.srh.Fa12;

public class GeradorS2241 extends GeradorESocial{
	/**
	 * Risk record loaded by gerar. It supplies the dates, the Ab82 environment code and the
	 * risk-factor code.
	 */
	private Fa12 fatorRisco;
	private Aa65 company;
	private Ab83 trabalhador;
	private Integer tpAmb;
	/** (non-Javadoc)
	 * @see sam.business.sfp.esocial.GeradorESocial#gerar(sam.vo.cadastro.Aa16, java.lang.Integer)
	 */
	@Override
	public String gerar(Aa16 perfil, Integer tpAmb) {
		// Returns null when the profile has no Fa12, leaving fields from any previous call in
		// place.
		fatorRisco = obterRegistro(Fa12.class, perfil);
		if (fatorRisco == null) {
			return null;
		}
		company  = this.obterEmpresa(perfil.getAa16empenvio());
		// The worker is read from the risk record, and criarIdeVinculo needs it to be non-null.
		trabalhador = this.fatorRisco.getAb83();
		this.tpAmb = tpAmb;
		return criarESocial().toString("UTF-8");
	}

	/**
	 * Aplica as regras de validacao do e-Social ao XML.
	 * @param xml
	 */
	@Override
	public void validar(String xml) {
		XMLDoc doc = XMLConverter.string2Element(xml);
		// Unlike GeradorS2240.validar, this list calls REGRA_DUPLICIDADE_EVENTO_INS,
		// REGRA_EVENTO_EXT_SEM_IMPACTO_FOPAG, REGRA_EXISTE_INFO_COND_AMB and
		// REGRA_EXISTE_EVENTO_INICIO_INS.
		ValidacaoESocial.REGRA_DUPLICIDADE_EVENTO_INS(doc);
		ValidacaoESocial.REGRA_EVENTOS_EXTEMP(doc);
		ValidacaoESocial.REGRA_EVENTO_EXT_SEM_IMPACTO_FOPAG(doc);
		ValidacaoESocial.REGRA_EXCLUI_EVENTO_CDT_INICIO(doc);
		ValidacaoESocial.REGRA_EXISTE_CAT_OBITO_ANTERIOR(doc);
		ValidacaoESocial.REGRA_EXISTE_INFO_COND_AMB(doc);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_RETIFICA_MESMO_VINCULO(doc);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CNIS(doc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
		ValidacaoESocial.REGRA_TSV_ATIVO_NA_DTEVENTO(doc);
		ValidacaoESocial.REGRA_VINCULO_ATIVO_NA_DTEVENTO(doc);
		ValidacaoESocial.REGRA_EXISTE_EVENTO_INICIO_INS(doc);
	}

	/** (non-Javadoc)
	 * @see sam.business.sfp.esocial.GeradorESocial#getCamposParaSerializarDelete()
	 */
	@Override
	protected String getCamposParaSerializarDelete() {
		return "fa12id";
	}
	/** (non-Javadoc)
	 * @see sam.business.sfp.esocial.GeradorESocial#getNomeDoLayout()
	 */
	@Override
	public String getNomeDoLayout() {
		return "S2241";
	}
	@Override
	protected List<String> getTagComparacaoXML() {
		// Names the two content elements that criarEvtInsApo builds after the identification
		// blocks.
		return Arrays.asList(new String[]{"ideVinculo","insalPeric"});
	}
	@Override
	public String getTagAssinatura() {
		// Matches the element created by criarEvtInsApo, which carries the Id attribute.
		return "evtInsApo";
	}
	/** 
	   <eSocial>
	   </eSocial>
	 */
	protected ElementXML criarESocial(){
		ElementXML eSocial = new ElementXML("eSocial");
		eSocial.setNamespace("http://www.esocial.gov.br/schema/evt/evtInsApo/v02_04_02");
		
		criarEvtInsApo(eSocial);
		
		return eSocial;
	}

	
	/**
 	  <eSocial xmlns="http://www.esocial.gov.br/schema/evt/evtInsApo/v02_04_02">
	    <evtInsApo Id="...">
	    </evtInsApo>
      </eSocial>
	 * @param eSocial xml
	 */
	protected void criarEvtInsApo(ElementXML eSocial){
		ElementXML evtInsApo = eSocial.addFilho("evtInsApo");
		// Building the Id needs company, so gerar must have set it first.
		evtInsApo.setAttribute("Id", this.comporIdDoEvento(this.company.getAa65ti(), this.company.getAa65ni()));
		
		criarIdeEvento(evtInsApo);
		criarIdeEmpregador(evtInsApo);
		criarIdeVinculo(evtInsApo);
		criarInsalPeric(evtInsApo);
		
	}
	/**
	 * <ideEvento>
         <indRetif>1</indRetif>
         <tpAmb>1</tpAmb>
         <procEmi>1</procEmi>
         <verProc>SAM 1.0</verProc>
        </ideEvento>
	 * @param evtInsApo 
	 */
	protected void criarIdeEvento(ElementXML evtInsApo) {
		ElementXML ideEvento= evtInsApo.addFilho("ideEvento");
		// indRetif is fixed at 1 and no receipt is written, so only original events are produced.
		ideEvento.addFilho("indRetif", "1", true);
		ideEvento.addFilho("tpAmb", this.tpAmb, true);
		ideEvento.addFilho("procEmi", "1", true);
		ideEvento.addFilho("verProc", "SAM 1.0", true);
	}

	/**
    <ideEmpregador>
        <tpInsc>1</tpInsc>
        <nrInsc>00000000</nrInsc>
    </ideEmpregador>
	 * @param evtInsApo 
	 */
	protected void criarIdeEmpregador(ElementXML evtInsApo) {
		ElementXML ideEmpregador= evtInsApo.addFilho("ideEmpregador");
		// Aa65ti is shifted by one, so 0 becomes tpInsc 1. Type 0 keeps the first 8 of 14 adjusted
		// characters, and other types keep all 11.
		ideEmpregador.addFilho("tpInsc", this.company.getAa65ti()+1, true);
		String doc = StringUtils.filtrarNumeros(this.company.getAa65ni());
		String docCorrigido;
		if(this.company.getAa65ti() == 0)
			docCorrigido = StringUtils.ajustarCampo(doc, 14, '0', true).substring(0, 8);
		else
			docCorrigido = StringUtils.ajustarCampo(doc, 11, '0', true);
		ideEmpregador.addFilho("nrInsc", docCorrigido, true);
	}

	/**
    <ideVinculo>
        <cpfTrab>00000000000</cpfTrab>
        <nisTrab>00000000000</nisTrab>
        <matricula>...</matricula>
    </ideVinculo>
	 * @param evtInsApo
	 */
	protected void criarIdeVinculo(ElementXML evtInsApo) {
		ElementXML ideVinculo= evtInsApo.addFilho("ideVinculo");
		// CPF digits are adjusted to 11 characters filled with '0'.
		ideVinculo.addFilho("cpfTrab", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(trabalhador.getAb83cpf()), 11, '0', true), true);
		ideVinculo.addFilho("nisTrab", StringUtils.filtrarNumeros(trabalhador.getAb83nit()), false);
		ideVinculo.addFilho("matricula", trabalhador.getAb83codigo(), false);
	}

	/**
	 	<insalPeric>
            <iniInsalPeric>
	 * @param evtInsApo 
	 */
	protected void criarInsalPeric(ElementXML evtInsApo) {
		ElementXML insalPeric = evtInsApo.addFilho("insalPeric");
		// iniInsalPeric is always built. alt and fim depend on Fa12dtf, so a record without an end
		// date yields only iniInsalPeric.
		this.criarIniInsalPeric(insalPeric);
		this.criarAltInsalPeric(insalPeric);
		this.criarFimInsalPeric(insalPeric);
		
	}

	/**
	 * 	<iniInsalPeric>
            <dtIniCondicao>2014-05-06</dtIniCondicao>
            <infoAmb>
                <codAmb>00021</codAmb>
                <fatRisco>
                    <codFatRis>09.01.001</codFatRis>
                </fatRisco>
            </infoAmb>
        </iniInsalPeric>
	 * @param insalPeric
	 */
	protected void criarIniInsalPeric(ElementXML insalPeric) {
		ElementXML iniInsalPeric = insalPeric.addFilho("iniInsalPeric");
		iniInsalPeric.addFilho("dtIniCondicao", this.normalizeDate(this.fatorRisco.getFa12dti(), "yyyy-MM-dd"), true);
		criarInfoAmb(iniInsalPeric);
	}
	/**
	 * <infoAmb>
                <codAmb>00021</codAmb>
                <fatRisco>
                    <codFatRis>09.01.001</codFatRis>
                </fatRisco>
            </infoAmb>
	 * @param iniInsalPeric 
	 */
	protected void criarInfoAmb(ElementXML iniInsalPeric) {
		ElementXML infoAmb = iniInsalPeric.addFilho("infoAmb");
		// codAmb falls back to null when no Ab82 is linked. iniInsalPeric and fimInsalPeric both
		// use this block.
		infoAmb.addFilho("codAmb", (this.fatorRisco.getAb82()!=null ? this.fatorRisco.getAb82().getAb82codigo() : null), true);
		criarFatRisco(infoAmb);
		
	}

	/**
	 * <fatRisco>
                    <codFatRis>09.01.001</codFatRis>
                </fatRisco>
	 * @param infoAmb 
	 */
	protected void criarFatRisco(ElementXML infoAmb) {
		ElementXML fatRisco = infoAmb.addFilho("fatRisco");
		// Only the risk-factor code is written here, unlike the S2240 fatRisco, which also carries
		// intensity, technique and EPC/EPI data.
		fatRisco.addFilho("codFatRis", this.fatorRisco.getFa12codfr(), true);
	}

	/**
	 * <altInsalPeric>
            <dtAltCondicao>2017-04-30</dtAltCondicao>
            <infoamb>
                <codAmb>00021</codAmb>
                <fatRisco>
                    <codFatRis>09.01.001</codFatRis>
                </fatRisco>
            </infoamb>
        </altInsalPeric>
	 * @param insalPeric 
	 */
	protected void criarAltInsalPeric(ElementXML insalPeric) {
		if(this.fatorRisco.getFa12dtf()!=null){
			ElementXML altInsalPeric = insalPeric.addFilho("altInsalPeric");
			altInsalPeric.addFilho("dtAltCondicao", this.normalizeDate(this.fatorRisco.getFa12dtf(), "yyyy-MM-dd"), true);
			// Calls criarInfoamb, which adds an element spelled infoamb rather than the infoAmb
			// used in the ini and fim blocks.
			this.criarInfoamb(altInsalPeric);
		}
	}
	/**
	  <infoamb>
                <codAmb>00021</codAmb>
                <fatRisco>
                    <codFatRis>09.01.001</codFatRis>
                </fatRisco>
            </infoamb>
	 * @param altInsalPeric
	 */
	protected void criarInfoamb(ElementXML altInsalPeric) {
		// Same content as criarInfoAmb; only the element name differs in letter case.
		ElementXML infoamb = altInsalPeric.addFilho("infoamb");
		infoamb.addFilho("codAmb", (this.fatorRisco.getAb82()!=null ? this.fatorRisco.getAb82().getAb82codigo() : null), true);
		criarFatRisco(infoamb);
		
	}

	/**
 		<fimInsalPeric>
            <dtFimCondicao>2017-04-30</dtFimCondicao>
            <infoAmb>
                <codAmb>00021</codAmb>
                <fatRisco>
                    <codFatRis>09.01.001</codFatRis>
                </fatRisco>
            </infoAmb>
        </fimInsalPeric>
	 * @param insalPeric 
	 */
	protected void criarFimInsalPeric(ElementXML insalPeric) {
		if(this.fatorRisco.getFa12dtf()!=null){
			ElementXML fimInsalPeric = insalPeric.addFilho("fimInsalPeric");
			fimInsalPeric.addFilho("dtFimCondicao", this.normalizeDate(this.fatorRisco.getFa12dtf(), "yyyy-MM-dd"), true);
			// fimInsalPeric uses the same Fa12dtf date as altInsalPeric, together with the infoAmb
			// form of the environment block.
			this.criarInfoAmb(fimInsalPeric);
		}
	}
}
