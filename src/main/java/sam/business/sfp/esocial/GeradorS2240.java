/*
 * Builds the evtExpRisco event XML for layout S2240 from one Fa12 risk record chosen by the
 * sending profile. gerar loads the record and returns null when none is found. Otherwise it stores
 * the record, its worker (Ab83), the sending company and the environment code in fields, and
 * criarESocial walks a tree of criar* methods that each add one element under their parent and
 * read those fields. The criar* methods therefore only work after gerar has filled the fields.
 * validar parses a finished XML string and runs a fixed list of ValidacaoESocial rules on it.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.List;

import sam.dao.cgs.Ab834DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import cadastro.Ab834;
import sam.vo.srh.Fa12;

public class GeradorS2240 extends GeradorESocial {
	
	/**
	 * Risk record loaded by gerar. Every criar* method under infoExpRisco reads its dates, codes
	 * and EPC/EPI flags from here.
	 */
	private Fa12 fatorRisco;
	/**
	 * Worker taken from fatorRisco in gerar. criarIdeVinculo reads its CPF, NIT and code, and
	 * criarRespReg reads its id.
	 */
	private Ab83 trabalhador;
	/**
	 * Sending company from obterEmpresa. Its Aa65ti and Aa65ni feed both the event Id and
	 * ideEmpregador.
	 */
	private Aa65 company;
	/**
	 * Environment code given to gerar and written unchanged into the tpAmb element of ideEvento.
	 */
	private Integer tpAmb;
	/**
	 * Fetched from RootDAO.factory when each generator instance is built. Only criarRespReg uses
	 * it.
	 */
	private Ab834DAO ab834dao = RootDAO.factory.getAb834DAO();

	/** (non-Javadoc)
	 * @see sam.business.sfp.esocial.GeradorESocial#gerar(sam.vo.cadastro.Aa16, java.lang.Integer)
	 */
	@Override
	public String gerar(Aa16 perfil, Integer tpAmb) {
		// When no Fa12 is found for the profile, the method returns null without building any XML.
		// Fields from a previous call stay as they were.
		fatorRisco = obterRegistro(Fa12.class, perfil);
		if (fatorRisco == null) {
			return null;
		}
		// trabalhador is read from the risk record, not from the profile. If the record has no
		// Ab83, criarIdeVinculo and criarRespReg will fail with a null pointer.
		trabalhador = this.fatorRisco.getAb83();
		company = obterEmpresa(perfil.getAa16empenvio());
		
		this.tpAmb = tpAmb;
		
		// All fields must be set before this point, because criarESocial and the methods it calls
		// read them instead of taking arguments. The finished tree is serialised as UTF-8.
		return criarESocial().toString("UTF-8");
	}

	/**
	 * Aplica as regras de validacao do e-Social ao XML.
	 * @param xml
	 */
	@Override
	public void validar(String xml) {
		// The string is parsed once, and the same document is passed to each rule in turn.
		XMLDoc doc = XMLConverter.string2Element(xml);
		ValidacaoESocial.REGRA_DUPLICIDADE_EVENTO_CDT(doc);
		ValidacaoESocial.REGRA_EVENTOS_EXTEMP(doc);
		ValidacaoESocial.REGRA_EXCLUI_EVENTO_CDT_INICIO(doc);
		ValidacaoESocial.REGRA_EXISTE_CAT_OBITO_ANTERIOR(doc);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_RETIFICA_MESMO_VINCULO(doc);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CNIS(doc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
		ValidacaoESocial.REGRA_TSV_ATIVO_NA_DTEVENTO(doc);
		ValidacaoESocial.REGRA_VINCULO_ATIVO_NA_DTEVENTO(doc);
		ValidacaoESocial.REGRA_EXISTE_EVENTO_INICIO_CDT(doc);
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
		return "S2240";
	}
	/**
	 * Lists the two content elements that criarEvtExpRisco builds under evtExpRisco after
	 * ideEvento and ideEmpregador.
	 */
	@Override
	protected List<String> getTagComparacaoXML() {
		return Arrays.asList(new String[]{"ideVinculo","infoExpRisco"});
	}
	/**
	 * Same element name that criarEvtExpRisco creates and gives the Id attribute.
	 */
	@Override
	public String getTagAssinatura() {
		return "evtExpRisco";
	}
	
	/** 
	   <eSocial xmlns="http://www.esocial.gov.br/schema/evt/evtExpRisco/v02_04_02">
	   </eSocial>
	 * @return Parte do XML.
	 */
	protected ElementXML criarESocial(){
		ElementXML root = new ElementXML("eSocial");
		root.setNamespace("http://www.esocial.gov.br/schema/evt/evtExpRisco/v02_04_02");
		
		criarEvtExpRisco(root);
		
		return root;
	}

	/**
 	  <eSocial xmlns="http://www.esocial.gov.br/schema/evt/evtExpRisco/v02_04_02">
	    <evtExpRisco Id="...">
	    </evtExpRisco>
      </eSocial>
	 * @param eSocial xml
	 */
	protected void criarEvtExpRisco(ElementXML eSocial){
		ElementXML evtTSVInicio = eSocial.addFilho("evtExpRisco");
		// The Id is composed from the company's registration type and number, so company must
		// already be set when this runs.
		evtTSVInicio.setAttribute("Id", this.comporIdDoEvento(company.getAa65ti(), company.getAa65ni()));
		
		criarIdeEvento(evtTSVInicio);
		criarIdeEmpregador(evtTSVInicio);
		criarIdeVinculo(evtTSVInicio);
		criarInfoExpRisco(evtTSVInicio);
		
	}

	/**
	 * <ideEvento>
         <indRetif>1</indRetif>
         <tpAmb>1</tpAmb>
         <procEmi>1</procEmi>
         <verProc>SAM 3.01</verProc>
        </ideEvento>
	 * @param evtTSVInicio 
	 */
	protected void criarIdeEvento(ElementXML evtTSVInicio) {
		ElementXML ideEvento = evtTSVInicio.addFilho("ideEvento");
		// indRetif is fixed at 1 and no receipt number is added, so this generator only emits
		// non-rectifying events.
		ideEvento.addFilho("indRetif", "1", true);
		ideEvento.addFilho("tpAmb", this.tpAmb, true);
		ideEvento.addFilho("procEmi", "1", true);
		ideEvento.addFilho("verProc", "SAM 3.01", true);
	}

	/**
    <ideEmpregador>
        <tpInsc>1</tpInsc>
        <nrInsc>00000000</nrInsc>
    </ideEmpregador>
	 * @param evtTSVInicio 
	 */
	protected void criarIdeEmpregador(ElementXML evtTSVInicio) {
		ElementXML ideEmpregador = evtTSVInicio.addFilho("ideEmpregador");
		// The type code is shifted by one: Aa65ti 0 gives tpInsc 1, and Aa65ti 1 gives tpInsc 2.
		ideEmpregador.addFilho("tpInsc", company.getAa65ti()+1, true);
		String doc = StringUtils.filtrarNumeros(company.getAa65ni());
		String docCorrigido;
		// For type 0, the digits are adjusted to 14 characters with '0' and only the first 8 are
		// kept, e.g. 12345678000190 becomes 12345678. Any other type is adjusted to 11 characters
		// and kept whole.
		if(company.getAa65ti() == 0)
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
	 * @param evtTSVInicio
	 */
	protected void criarIdeVinculo(ElementXML evtTSVInicio) {
		ElementXML ideVinculo = evtTSVInicio.addFilho("ideVinculo");
		// The CPF digits are adjusted to 11 characters with '0' as fill. The NIT and code below
		// are passed as read from the worker.
		ideVinculo.addFilho("cpfTrab", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(trabalhador.getAb83cpf()), 11, '0', true), true);
		ideVinculo.addFilho("nisTrab", StringUtils.filtrarNumeros(trabalhador.getAb83nit()), false);
		ideVinculo.addFilho("matricula", trabalhador.getAb83codigo(), false);
	}

	/**
	 <infoExpRisco>
         <iniExpRisco>
	 * @param evtTSVInicio 
	 */
	protected void criarInfoExpRisco(ElementXML evtTSVInicio) {
		ElementXML infoExpRisco = evtTSVInicio.addFilho("infoExpRisco");
		// iniExpRisco is always added. altExpRisco and fimExpRisco appear only when the record has
		// an end date, and respReg follows once per responsible entry found.
		criarIniExpRisco(infoExpRisco);
		criarAltExpRisco(infoExpRisco);
		criarFimExpRisco(infoExpRisco);
		criarRespReg(infoExpRisco);
	}

	/**
	 * 
	 * @param infoExpRisco 
	 */
	protected void criarIniExpRisco(ElementXML infoExpRisco) {
		ElementXML iniExpRisco = infoExpRisco.addFilho("iniExpRisco");
		// dtIniCondicao is Fa12dti formatted as yyyy-MM-dd, e.g. 2017-02-11.
		iniExpRisco.addFilho("dtIniCondicao", this.normalizeDate(this.fatorRisco.getFa12dti(), "yyyy-MM-dd"), true);
		criarInfoAmb(iniExpRisco);
	}

	/**
     <iniExpRisco>
        <dtIniCondicao>2017-02-11</dtIniCondicao>
        <infoAmb>
            <codAmb>000000000900000</codAmb>
            <infoAtiv>
                <dscAtivDes></dscAtivDes>
            </infoAtiv>
            <fatRisco>
                <codFatRis>01.01.001</codFatRis>
                <intConc>90 db</intConc>
                <tecMedicao>outro</tecMedicao>
                <epcEpi>
                    <utilizEPC>N</utilizEPC>
                    <utilizEPI>S</utilizEPI>
                    <epc>
                        <dscEpc></dscEpc>
                        <eficEpc>S</eficEpc>
                    </epc>
                    <epi>
                        <caEPI>12345</caEPI>
                        <eficEpi>S</eficEpi>
                        <medProtecao>S</medProtecao>
                        <condFuncto>S</condFuncto>
                        <przValid>S</przValid>
                        <periodicTroca>S</periodicTroca>
                        <higienizacao>S</higienizacao>
                    </epi>
                </epcEpi>
            </fatRisco>
        </infoAmb>
    </iniExpRisco>
	 * @param iniExpRisco
	 */
	protected void criarInfoAmb(ElementXML iniExpRisco) {
		ElementXML infoAmb = iniExpRisco.addFilho("infoAmb");
		// codAmb is the Ab82 code when the record links an Ab82, otherwise null is passed. This
		// method runs for the ini block and, with an end date, for the alt and fim blocks too, so
		// every copy carries the same environment and risk data.
		infoAmb.addFilho("codAmb", (this.fatorRisco.getAb82()!=null ? this.fatorRisco.getAb82().getAb82codigo() : null), true);
		criarInfoAtiv(infoAmb);
		criarFatRisco(infoAmb);
	}

	/**
	 * <infoAtiv>
            <dscAtivDes>Descrição da atividade desempenhada</dscAtivDes>
        </infoAtiv>
	 * @param infoAmb 
	 */
	protected void criarInfoAtiv(ElementXML infoAmb) {
		ElementXML infoAtiv = infoAmb.addFilho("infoAtiv");
		infoAtiv.addFilho("dscAtivDes", this.fatorRisco.getFa12ativ(), true);
	}

	/**
	<fatRisco>
         <codFatRis>01.08.004</codFatRis>
         <intConc>0</intConc>
         <tecMedicao></tecMedicao>
         <epcEpi>
	 * @param infoAmb 
	 */
	protected void criarFatRisco(ElementXML infoAmb) {
		ElementXML fatRisco = infoAmb.addFilho("fatRisco");
		fatRisco.addFilho("codFatRis", this.fatorRisco.getFa12codfr(), true);
		fatRisco.addFilho("intConc", this.fatorRisco.getFa12intens(), false);
		fatRisco.addFilho("tecMedicao", this.fatorRisco.getFa12tecnica(), false);
		criarEpcEpi(fatRisco);
	}

	/**
     <epcEpi>
        <utilizEPC>N</utilizEPC>
        <utilizEPI>S</utilizEPI>
        <epc>
            <dscEpc></dscEpc>
            <eficEpc>S</eficEpc>
        </epc>
        <epi>
            <caEPI>12345</caEPI>
            <eficEpi>S</eficEpi>
            <medProtecao>S</medProtecao>
            <condFuncto>S</condFuncto>
            <przValid>S</przValid>
            <periodicTroca>S</periodicTroca>
            <higienizacao>S</higienizacao>
        </epi>
    </epcEpi>
	 * @param fatRisco 
	 */
	protected void criarEpcEpi(ElementXML fatRisco) {
		ElementXML epcEpi = fatRisco.addFilho("epcEpi");
		// utilizEPC and utilizEPI are written as stored. The efficiency and EPI flags below are
		// instead mapped from numbers to N or S.
		epcEpi.addFilho("utilizEPC", this.fatorRisco.getFa12utilizepc(), true);
		epcEpi.addFilho("utilizEPI", this.fatorRisco.getFa12utilizepi(), true);
		criarEpc(epcEpi);
		criarEpi(epcEpi);
	}

	/**
     <epc>
        <dscEpc></dscEpc>
        <eficEpc>S</eficEpc>
    </epc>
	 * @param epcEpi 
	 */
	protected void criarEpc(ElementXML epcEpi) {
		// The epc block is added only when a description exists. eficEpc maps Fa12epc 0 to 'N' and
		// any other value to 'S'.
		if(this.fatorRisco.getFa12descrepc()!=null){
		ElementXML epc = epcEpi.addFilho("epc");
		epc.addFilho("dscEpc", this.fatorRisco.getFa12descrepc(), true);
		epc.addFilho("eficEpc", ((this.fatorRisco.getFa12epc()==0)?'N':'S'), false);
		}
	}

	/**
     <epi>
        <caEPI>12345</caEPI>
        <eficEpi>S</eficEpi>
        <medProtecao>S</medProtecao>
        <condFuncto>S</condFuncto>
        <przValid>S</przValid>
        <periodicTroca>S</periodicTroca>
        <higienizacao>S</higienizacao>
    </epi>
	 * @param epcEpi 
	 */
	protected void criarEpi(ElementXML epcEpi) {
		// The epi block depends on a CA number being present. Each flag below maps 0 to 'N' and
		// anything else to 'S', e.g. Fa12troca 2 gives periodicTroca S.
		if(this.fatorRisco.getFa12caepi()!=null){
			ElementXML epi = epcEpi.addFilho("epi");
			epi.addFilho("caEPI", this.fatorRisco.getFa12caepi(), false);
			epi.addFilho("eficEpi", ((this.fatorRisco.getFa12epi()==0)?'N':'S'), true);
			epi.addFilho("medProtecao", ((this.fatorRisco.getFa12protecao()==0)?'N':'S'), true);
			epi.addFilho("condFuncto", ((this.fatorRisco.getFa12usoepi()==0)?'N':'S'), true);
			epi.addFilho("przValid", ((this.fatorRisco.getFa12validade()==0)?'N':'S'), true);
			epi.addFilho("periodicTroca", ((this.fatorRisco.getFa12troca()==0)?'N':'S'), true);
			epi.addFilho("higienizacao", ((this.fatorRisco.getFa12higiene()==0)?'N':'S'), true);
		}
	}

	/**
         <altExpRisco>
            <dtAltCondicao>2017-08-30</dtAltCondicao>
            <infoAmb>
                <codAmb>00021</codAmb>
                <fatRisco>
                    <codFatRis>09.01.001</codFatRis>
                </fatRisco>
            </infoAmb>
        </altExpRisco>
	 * @param infoExpRisco 
	 */
	protected void criarAltExpRisco(ElementXML infoExpRisco) {
		// altExpRisco is dated from Fa12dtf, the same date fimExpRisco uses, and gets its own
		// infoAmb built by criarInfoAmb with the same values.
		if(this.fatorRisco.getFa12dtf()!=null){
			ElementXML altExpRisco =  infoExpRisco.addFilho("altExpRisco");
			altExpRisco.addFilho("dtAltCondicao", this.normalizeDate(this.fatorRisco.getFa12dtf(), "yyyy-MM-dd"), true);
			criarInfoAmb(altExpRisco);
		}
	}

	/**
 		<fimExpRisco>
            <dtFimCondicao>2017-08-30</dtFimCondicao> 
            <infoAmb>
                <codAmb>00021</codAmb> 
                <fatRisco>
                    <codFatRis>09.01.001</codFatRis> 
                </fatRisco>
            </infoAmb>
        </fimExpRisco>
	 * @param infoExpRisco 
	 */
	protected void criarFimExpRisco(ElementXML infoExpRisco) {
		if(this.fatorRisco.getFa12dtf()!=null){
			ElementXML fimExpRisco =  infoExpRisco.addFilho("fimExpRisco");
			fimExpRisco.addFilho("dtFimCondicao", this.normalizeDate(this.fatorRisco.getFa12dtf(), "yyyy-MM-dd"), true);
			criarInfoAmb(fimExpRisco);
		}
	}

	/**
     <respReg>
        <dtIni>2016-08-29</dtIni>
        <dtFim></dtFim>
        <nisResp>00000000000</nisResp>
        <nrOc>...</nrOc>
    </respReg>
	 * @param infoExpRisco 
	 */
	protected void criarRespReg(ElementXML infoExpRisco) {
		// Each Ab834 returned for the trabalhador adds one respReg element. A null or empty list
		// adds none.
		List<Ab834> ab834s = this.ab834dao.findDadosAb834sByRespZero(this.trabalhador.getAb83id());
		if(ab834s!= null && ab834s.size()>0){
			for(Ab834 ab834 : ab834s){
				ElementXML respReg = infoExpRisco.addFilho("respReg");
				respReg.addFilho("dtIni", this.normalizeDate(ab834.getAb834dti(), "yyyy-MM-dd"), true);
				respReg.addFilho("dtFim",this.normalizeDate(ab834.getAb834dtf(), "yyyy-MM-dd"), false);
				respReg.addFilho("nisResp",StringUtils.filtrarNumeros(ab834.getAb834nit()), true);
				respReg.addFilho("nrOc", ab834.getAb834registro(), true);
			}
		}
	}

}
