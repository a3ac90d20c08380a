/*
 * Builds the eSocial S2300 XML event for one worker record and checks a generated document against
 * a fixed set of rules. gerar loads the Ab83 record for the profile, stores it with the sending
 * company and the environment code in instance fields, then calls criarESocial. criarESocial
 * descends through the criar* builders, and each builder adds one group of child elements under
 * the element it receives. The builders take only the parent element and read the worker, company
 * and environment from those shared fields, so they work only after gerar has set them. Dependents
 * are the one part fetched separately, through ab831dao.
 */
package sam.business.sfp.esocial;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import sam.dao.cgs.Ab831DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import cadastro.Ab831;

public class GeradorS2300 extends GeradorESocial {

	/**
	 * Worker record loaded by gerar; nearly every builder reads its fields and linked records from
	 * here.
	 */
	private Ab83 trabalhador;
	/**
	 * Sending company from obterEmpresa; its Aa65ti and Aa65ni feed the event Id and the employer
	 * block, and its initial sending date feeds the cadIni choice.
	 */
	private Aa65 company;
	/**
	 * Environment code passed to gerar and written unchanged into ideEvento.
	 */
	private Integer tpAmb;
	/**
	 * Data access object for dependents, taken from the RootDAO factory once per instance and used
	 * by criarDependente.
	 */
	private Ab831DAO ab831dao;

	public GeradorS2300() {
		ab831dao = RootDAO.factory.getAb831DAO();
	}

	@Override
	public String gerar(Aa16 perfil, Integer tpAmb) {
		// When no Ab83 record is found for the profile, gerar returns null and leaves the other
		// fields as they were.
		trabalhador = obterRegistro(Ab83.class,perfil);
		if(trabalhador == null)
			return null;

		// Every field must be assigned before criarESocial runs, because the builders read
		// company, tpAmb and trabalhador instead of taking them as parameters.
		company = obterEmpresa(perfil.getAa16empenvio());
		this.tpAmb = tpAmb;
		// The built element tree is turned into a string with UTF-8 encoding.
		return criarESocial().toString("UTF-8");
	}

	@Override
	public void validar(String xmlString) {
		// Parses the XML text once, then passes the same document to each ValidacaoESocial rule in
		// the order listed.
		XMLDoc doc = XMLConverter.string2Element(xmlString);
		ValidacaoESocial.REGRA_COMPATIB_CATEG_EVENTO(doc);
		ValidacaoESocial.REGRA_EVENTOS_EXTEMP(doc);
		ValidacaoESocial.REGRA_EVETRAB_VALIDA_OPCAO_FGTS(doc);
		ValidacaoESocial.REGRA_EXCLUI_EVENTO_TSV_INICIO(doc);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_TSV_COMPATIBILIDADE_CLASSTRIB_CATEGORIA(doc);
		ValidacaoESocial.REGRA_TSV_RETIFICA_EVENTO_INICIO(doc);
		ValidacaoESocial.REGRA_TSV_VERIFICA_DUPLICIDADE(doc);
		ValidacaoESocial.REGRA_VALIDA_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CNIS(doc);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CPF(doc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
		ValidacaoESocial.REGRA_GERAL_VALIDA_NOME(doc);
		ValidacaoESocial.REGRA_VALIDA_CNPJ(doc);
	}

	@Override
	protected String getCamposParaSerializarDelete() {
		// Names the worker code field, returned to the base class for serializing deletes.
		return "ab83codigo"; //$NON-NLS-1$
	}

	@Override
	public String getNomeDoLayout() {
		return "S2300"; //$NON-NLS-1$
	}

	@Override
	protected List<String> getTagComparacaoXML() {
		// Returns the two group tags, trabalhador and infoTSVInicio, that this layout gives the
		// base class for XML comparison.
		return Arrays.asList("trabalhador", "infoTSVInicio"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	@Override
	public String getTagAssinatura() {
		// Name of the event element, the one that criarEvtTSVInicio creates.
		return "evtTSVInicio";
	}

	/**
	 * Root of the event; the namespace string is fixed and marked not to be changed.
	 */
	protected ElementXML criarESocial() {
		ElementXML xml = new ElementXML("eSocial"); //$NON-NLS-1$
		xml.setNamespace("http://www.esocial.gov.br/schema/evt/evtTSVInicio/v02_04_02");//NÃO ALTERAR

		criarEvtTSVInicio(xml);
		return xml;
	}

	protected void criarEvtTSVInicio(ElementXML xml) {
		ElementXML el = xml.addFilho("evtTSVInicio"); //$NON-NLS-1$

		// The Id attribute is composed from the company's registration type and number, so company
		// must already be set.
		el.setAttribute("Id", comporIdDoEvento(company.getAa65ti(), company.getAa65ni()));

		// The four groups are built in this sequence under evtTSVInicio.
		criarIdeEvento(el);
		criarIdeEmpregador(el);
		criarTrabalhador(el);
		criarInfoTSVInicio(el);
	}


	
	protected void criarIdeEvento(ElementXML xml) {
		ElementXML el = xml.addFilho("ideEvento"); //$NON-NLS-1$
		
		// indRetif and procEmi are always the fixed value "1", and verProc is a fixed literal;
		// only tpAmb varies between calls.
		el.addFilho("indRetif","1",true);
		el.addFilho("tpAmb",tpAmb,true);
		el.addFilho("procEmi","1",true);
		el.addFilho("verProc","SAM 3.01",true);
	}


	protected void criarIdeEmpregador(ElementXML xml) {
		ElementXML el = xml.addFilho("ideEmpregador"); //$NON-NLS-1$

		// tpInsc is the stored type plus one, so an Aa65ti of 0 is written as 1 and 1 as 2.
		el.addFilho("tpInsc", company.getAa65ti() + 1,true); //$NON-NLS-1$
		// Only the digits of the registration number are kept before it is sized.
		String numero = StringUtils.filtrarNumeros(company.getAa65ni());
		String nrInsc;
		// For type 0 the digits are adjusted to 14 positions with '0' and then cut to their first
		// eight characters; for example "12345678000190" becomes "12345678". Any other type is
		// adjusted to 11 positions instead.
		if(company.getAa65ti() == 0)
			nrInsc = StringUtils.ajustarCampo(numero, 14, '0', true).substring(0,8);
		else
			nrInsc = StringUtils.ajustarCampo(numero, 11, '0', true);
		el.addFilho("nrInsc",nrInsc,true); //$NON-NLS-1$
	}

	protected void criarTrabalhador(ElementXML xml) {
		ElementXML el = xml.addFilho("trabalhador"); //$NON-NLS-1$

		// CPF keeps only digits and is adjusted to 11 positions with '0'.
		el.addFilho("cpfTrab",StringUtils.ajustarCampo(StringUtils.filtrarNumeros(trabalhador.getAb83cpf()), 11, '0', true),true); //$NON-NLS-1$
		el.addFilho("nisTrab",StringUtils.filtrarNumeros(trabalhador.getAb83nit()),false); //$NON-NLS-1$
		el.addFilho("nmTrab", trabalhador.getAb83nome(),true); //$NON-NLS-1$
		// Sex code 0 is written as 'M'; any other value is written as 'F'.
		el.addFilho("sexo", trabalhador.getAb83sexo() == 0 ? 'M' : 'F',true); //$NON-NLS-1$
		// Each lookup below is null-guarded: a missing linked record passes null as the value
		// rather than throwing.
		el.addFilho("racaCor", trabalhador.getAa49() != null ? trabalhador.getAa49().getAa49esocial() : null,true); //$NON-NLS-1$
		el.addFilho("estCiv", trabalhador.getAa47() != null ? trabalhador.getAa47().getAa47esocial() : null, false); //$NON-NLS-1$
		el.addFilho("grauInstr", trabalhador.getAa46() != null ? trabalhador.getAa46().getAa46esocial() : null,true); //$NON-NLS-1$

		criarNascimento(el);
		criarDocumentos(el);
		criarEndereco(el);
		criarTrabEstrangeiro(el);
		criarInfoDeficiencia(el);
		criarDependente(el);
		criarContato(el);
	}

	protected void criarNascimento(ElementXML xml) {
		ElementXML el = xml.addFilho("nascimento"); //$NON-NLS-1$

		el.addFilho("dtNascto", normalizeDate(trabalhador.getAb83nasc(), "yyyy-MM-dd"),true); //$NON-NLS-1$ //$NON-NLS-2$
		// Both the city code and the UF come from the same birth municipality, so a missing
		// municipality leaves both as null.
		el.addFilho("codMunic",trabalhador.getAa601ByAb83munnasc() != null ? trabalhador.getAa601ByAb83munnasc().getAa601codibge() : null,false); //$NON-NLS-1$
		el.addFilho("uf",trabalhador.getAa601ByAb83munnasc() != null ? trabalhador.getAa601ByAb83munnasc().getAa60().getAa60uf() : null,false); //$NON-NLS-1$
		el.addFilho("paisNascto", trabalhador.getAa66ByAb83paisnasc() != null ? trabalhador.getAa66ByAb83paisnasc().getAa66esocial() : null,true); //$NON-NLS-1$
		el.addFilho("paisNac", trabalhador.getAa66ByAb83paisorigem() != null ? trabalhador.getAa66ByAb83paisorigem().getAa66esocial() : null,true); //$NON-NLS-1$
		el.addFilho("nmMae", trabalhador.getAb83mae(),false); //$NON-NLS-1$
		el.addFilho("nmPai", trabalhador.getAb83pai(),false); //$NON-NLS-1$
	}

	protected void criarDocumentos(ElementXML xml) {
		// The documentos group is skipped entirely when none of the five document numbers is set;
		// otherwise each sub-builder still checks its own number.
		if(trabalhador.getAb83ctpsnum() == null
				&& trabalhador.getAb83rg() == null
				&& trabalhador.getAb83rnenum() == null
				&& trabalhador.getAb83crnr() == null
				&& trabalhador.getAb83cnh() == null)
			return;

		ElementXML el = xml.addFilho("documentos");

		criarCTPS(el);
		criarRG(el);
		criarRNE(el);
		criarOC(el);
		criarCNH(el);
	}

	protected void criarCTPS(ElementXML xml) {
		if(trabalhador.getAb83ctpsnum() == null)
			return;

		ElementXML el = xml.addFilho("CTPS"); //$NON-NLS-1$

		// The CTPS number keeps only its digits, while series and state are copied as stored.
		el.addFilho("nrCtps", StringUtils.filtrarNumeros(trabalhador.getAb83ctpsnum()),true); //$NON-NLS-1$
		el.addFilho("serieCtps", trabalhador.getAb83ctpsserie(),true); //$NON-NLS-1$
		el.addFilho("ufCtps", trabalhador.getAb83ctpsee(),true); //$NON-NLS-1$
	}

	protected void criarRG(ElementXML xml) {
		if(trabalhador.getAb83rg() == null)
			return;

		ElementXML el = xml.addFilho("RG"); //$NON-NLS-1$

		el.addFilho("nrRg", StringUtils.filtrarNumeros(trabalhador.getAb83rg()), true); //$NON-NLS-1$
		// The issuing body is the stored issuer joined with the stored state by string
		// concatenation.
		el.addFilho("orgaoEmissor", trabalhador.getAb83rgoe() + trabalhador.getAb83rgee(),true); //$NON-NLS-1$
		el.addFilho("dtExped", normalizeDate(trabalhador.getAb83rgexped(), "yyyy-MM-dd"),false); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected void criarRNE(ElementXML xml) {
		if(trabalhador.getAb83rnenum() == null)
			return;

		ElementXML el = xml.addFilho("RNE"); //$NON-NLS-1$

		el.addFilho("nrRne", StringUtils.filtrarNumeros(trabalhador.getAb83rnenum()), true); //$NON-NLS-1$
		el.addFilho("orgaoEmissor", trabalhador.getAb83rneoe(),true); //$NON-NLS-1$
		el.addFilho("dtExped", normalizeDate(trabalhador.getAb83rnedtexped(), "yyyy-MM-dd"),false); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected void criarOC(ElementXML xml) {
		if(trabalhador.getAb83crnr() == null)
			return;

		ElementXML el = xml.addFilho("OC"); //$NON-NLS-1$

		// The number keeps only digits; issuer, issue date and validity come from the matching
		// crnome and crdt fields.
		el.addFilho("nrOc", StringUtils.filtrarNumeros(trabalhador.getAb83crnr()), true); //$NON-NLS-1$
		el.addFilho("orgaoEmissor", trabalhador.getAb83crnome(),true); //$NON-NLS-1$
		el.addFilho("dtExped", normalizeDate(trabalhador.getAb83crdtexped(), "yyyy-MM-dd"),false); //$NON-NLS-1$ //$NON-NLS-2$
		el.addFilho("dtValid", normalizeDate(trabalhador.getAb83crdtvalid(), "yyyy-MM-dd"),false); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected void criarCNH(ElementXML xml) {
		if(trabalhador.getAb83cnh() == null)
			return;

		ElementXML el = xml.addFilho("CNH"); //$NON-NLS-1$

		el.addFilho("nrRegCnh", StringUtils.filtrarNumeros(trabalhador.getAb83cnh()), true); //$NON-NLS-1$
		el.addFilho("dtExped", normalizeDate(trabalhador.getAb83cnhdtexped(), "yyyy-MM-dd"),false); //$NON-NLS-1$ //$NON-NLS-2$
		el.addFilho("ufCnh", trabalhador.getAb83cnhuf(),true); //$NON-NLS-1$
		// Unlike the issue and first-licence dates, the validity date is passed with true as the
		// third argument.
		el.addFilho("dtValid", normalizeDate(trabalhador.getAb83cnhdtvcto(), "yyyy-MM-dd"),true); //$NON-NLS-1$ //$NON-NLS-2$
		el.addFilho("dtPriHab", normalizeDate(trabalhador.getAb83cnhprihab(), "yyyy-MM-dd"),false); //$NON-NLS-1$ //$NON-NLS-2$
		el.addFilho("categoriaCnh", trabalhador.getAb83cnhcat(),true); //$NON-NLS-1$
	}

	protected void criarEndereco(ElementXML xml) {
		// The address is always built as a brasil block.
		criarBrasil(xml.addFilho("endereco")); //$NON-NLS-1$
	}



	protected void criarBrasil(ElementXML xml) {
		ElementXML el = xml.addFilho("brasil"); //$NON-NLS-1$

		el.addFilho("tpLograd", trabalhador.getAa19() != null ? trabalhador.getAa19().getAa19codigo() : null, true); //$NON-NLS-1$
		el.addFilho("dscLograd", trabalhador.getAb83endereco(), true); //$NON-NLS-1$
		el.addFilho("nrLograd", trabalhador.getAb83numero(), true); //$NON-NLS-1$
		el.addFilho("complemento",trabalhador.getAb83complem(),false); //$NON-NLS-1$
		el.addFilho("bairro",trabalhador.getAb83bairro(),false); //$NON-NLS-1$
		// CEP, city code and UF are looked up through linked records; each is null when its record
		// is missing, and city and UF share one municipality lookup.
		el.addFilho("cep", trabalhador.getAa62ByAb83cep() != null ? trabalhador.getAa62ByAb83cep().getAa62cep() : null, true); //$NON-NLS-1$
		el.addFilho("codMunic", trabalhador.getAa601ByAb83municipio() != null ? trabalhador.getAa601ByAb83municipio().getAa601codibge() : null, true); //$NON-NLS-1$
		el.addFilho("uf", trabalhador.getAa601ByAb83municipio() != null ? trabalhador.getAa601ByAb83municipio().getAa60().getAa60uf() : null, true); //$NON-NLS-1$
	}

	protected void criarTrabEstrangeiro(ElementXML xml) {
		// The foreign-worker group is written only when an arrival date is stored.
		if(trabalhador.getAb83dtcheg() == null)
			return;

		ElementXML el = xml.addFilho("trabEstrangeiro"); //$NON-NLS-1$

		el.addFilho("dtChegada", normalizeDate(trabalhador.getAb83dtcheg(), "yyyy-MM-dd"),true); //$NON-NLS-1$ //$NON-NLS-2$
		el.addFilho("classTrabEstrang", trabalhador.getAb83clasestrang(),true); //$NON-NLS-1$
		// For both flags, 0 maps to 'N' and any other value to 'S'.
		el.addFilho("casadoBr", trabalhador.getAb83conjbras() == 0 ? 'N' : 'S',true); //$NON-NLS-1$
		el.addFilho("filhosBr", trabalhador.getAb83filhobras() == 0 ? 'N' : 'S',true); //$NON-NLS-1$

	}

	protected void criarInfoDeficiencia(ElementXML xml) {
		// Always written; each disability flag maps 0 to 'N' and any other value to 'S', and
		// observacao is free text.
		ElementXML el = xml.addFilho("infoDeficiencia"); //$NON-NLS-1$

		el.addFilho("defFisica", trabalhador.getAb83deffisico() == 0 ? 'N' : 'S',true); //$NON-NLS-1$
		el.addFilho("defVisual", trabalhador.getAb83defvisual() == 0 ? 'N' : 'S',true); //$NON-NLS-1$
		el.addFilho("defAuditiva", trabalhador.getAb83defauditivo() == 0 ? 'N' : 'S',true); //$NON-NLS-1$
		el.addFilho("defMental", trabalhador.getAb83defmental() == 0 ? 'N' : 'S',true); //$NON-NLS-1$
		el.addFilho("defIntelectual", trabalhador.getAb83defintelecto() == 0 ? 'N' : 'S',true); //$NON-NLS-1$
		el.addFilho("reabReadap", trabalhador.getAb83defreabil() == 0 ? 'N' : 'S',true); //$NON-NLS-1$
		el.addFilho("observacao", trabalhador.getAb83defobs(),false); //$NON-NLS-1$

	}

	protected void criarDependente(ElementXML xml) {
		// Dependents come from the DAO by the worker's Ab83 id; a null or empty list adds nothing.
		List dependentes = ab831dao.findAb831sByIdTrabalhadorToESocial(trabalhador.getAb83id());
		if(dependentes== null || dependentes.size()<=0)
			return;

		for(Iterator i = dependentes.iterator();i.hasNext();){
			Ab831 dependente = (Ab831) i.next();
			// Each dependent becomes its own dependente element directly under trabalhador, in the
			// order the DAO returns them.
			ElementXML el = xml.addFilho("dependente"); //$NON-NLS-1$

			el.addFilho("tpDep", dependente.getAb19() != null ? dependente.getAb19().getAb19codigo() : null, true); //$NON-NLS-1$
			el.addFilho("nmDep", dependente.getAb831nome(),true); //$NON-NLS-1$
			el.addFilho("dtNascto", normalizeDate(dependente.getAb831dtnasc(), "yyyy-MM-dd"),true); //$NON-NLS-1$ //$NON-NLS-2$
			// Dependent CPF keeps only digits and is adjusted to 11 positions with '0', like the
			// worker CPF.
			el.addFilho("cpfDep", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(dependente.getAb831cpf()), 11, '0', true),false); //$NON-NLS-1$
			// depIRRF maps 0 to 'N' and other values to 'S'.
			el.addFilho("depIRRF", dependente.getAb831ir() == 0 ? 'N' : 'S',true); //$NON-NLS-1$
			// The same salfam value drives both flags: 0 gives depSF 'N' and incTrab 'N', 1 gives
			// 'S' and 'N', and 2 gives 'S' and 'S'.
			el.addFilho("depSF", dependente.getAb831salfam() == 0 ? 'N' : 'S',true); //$NON-NLS-1$
			el.addFilho("incTrab", dependente.getAb831salfam() == 2 ? 'S' : 'N',true); //$NON-NLS-1$

		}
	}

	protected void criarContato(ElementXML xml) {
		ElementXML el = xml.addFilho("contato"); //$NON-NLS-1$

		// A phone is written only when both area code and number are present; they are
		// concatenated and reduced to digits, so "(27)" and "3333-4444" give "2733334444".
		el.addFilho("fonePrinc",trabalhador.getAb83ddd1() != null && trabalhador.getAb83fone1() != null ? StringUtils.filtrarNumeros(trabalhador.getAb83ddd1() + trabalhador.getAb83fone1()) : null,false); //$NON-NLS-1$
		el.addFilho("foneAlternat",trabalhador.getAb83ddd2() != null && trabalhador.getAb83fone2() != null ? StringUtils.filtrarNumeros(trabalhador.getAb83ddd2() + trabalhador.getAb83fone2()) : null,false); //$NON-NLS-1$
		el.addFilho("emailPrinc", trabalhador.getAb83email(),false); //$NON-NLS-1$

	}

	protected void criarInfoTSVInicio(ElementXML xml) {
		ElementXML el = xml.addFilho("infoTSVInicio"); //$NON-NLS-1$
		
		// The category code stays null when no Aa44 record is linked, which also leaves out
		// natAtividade below.
		String codCateg = trabalhador.getAa44() != null ? trabalhador.getAa44().getAa44esocial() : null;
		Calendar calendar = new GregorianCalendar(2018, Calendar.MARCH, 1);
		Date dataRef;
		
		// The transfer date becomes the reference only when it and the company's initial sending
		// date both exist and dateDif in days between them is positive; in every other case the
		// admission date is used.
		if(trabalhador.getAb83dttransf() != null 
		  && company.getAa65dtenvinicial() != null 
		  && MetodosDiversos.dateDif(company.getAa65dtenvinicial(), trabalhador.getAb83dttransf(), MetodosDiversos.TipoData.DIAS) > 0)
			dataRef = trabalhador.getAb83dttransf();
		else
			dataRef = trabalhador.getAb83dtadmis();
		
		// cadIni is "N" when dateDif in days from the fixed calendar date to the reference date is
		// zero or more, and "S" when it is negative.
		el.addFilho("cadIni", MetodosDiversos.dateDif(calendar.getTime(),dataRef,MetodosDiversos.TipoData.DIAS) >= 0 ? "N" : "S", true);
		el.addFilho("codCateg", codCateg,true); //$NON-NLS-1$
		el.addFilho("dtInicio", normalizeDate(trabalhador.getAb83dtic(), "yyyy-MM-dd"),true); //$NON-NLS-1$ //$NON-NLS-2$
		// natAtividade is written only for a non-null category outside the four listed codes.
		if(codCateg != null && !codCateg.equals("721") && !codCateg.equals(  //$NON-NLS-1$
									"722") && !codCateg.equals("901") && !codCateg.equals( //$NON-NLS-1$ //$NON-NLS-2$
								"305")) //$NON-NLS-1$
			el.addFilho("natAtividade", trabalhador.getAb83natativ(),false); //$NON-NLS-1$
		criarInfoComplementares(el);
	}

	/**
	 * Cargo and pay are always built; the FGTS, union leader and intern groups each depend on
	 * their own stored condition.
	 */
	protected void criarInfoComplementares(ElementXML xml) {
		ElementXML el = xml.addFilho("infoComplementares"); //$NON-NLS-1$

		criarCargoFuncao(el);
		criarRemuneracao(el);
		// The FGTS group is added only when the stored FGTS rate is greater than zero.
		if(trabalhador.getAb83txfgts().compareTo(BigDecimal.ZERO) > 0)
			criarFgts(el);
		// A linked origin company is what triggers the union leader group.
		if(trabalhador.getAa65ByAb83emporigem() != null)
			criarInfoDirigenteSindical(el);
		// Only an estagiario value of exactly 1 adds the intern group.
		if(trabalhador.getAb83estagiario() == 1)
			criarInfoEstagiario(el);
	}

	protected void criarCargoFuncao(ElementXML xml) {
		ElementXML el = xml.addFilho("cargoFuncao"); //$NON-NLS-1$

		// The job code is read from the linked Ab98 record.
		el.addFilho("codCargo", trabalhador.getAb98().getAb98codigo(), true);
	}

	protected void criarRemuneracao(ElementXML xml) {
		ElementXML el = xml.addFilho("remuneracao"); //$NON-NLS-1$

		// The salary is formatted with two decimal places by normalizeDecimal.
		el.addFilho("vrSalFx",normalizeDecimal(trabalhador.getAb83salvlr(),2,false),true); //$NON-NLS-1$
		// A salary type of 0 is written as unit 1; any other type is written as 5.
		el.addFilho("undSalFixo",trabalhador.getAb83saltipo() == 0 ? 1 : 5,true); //$NON-NLS-1$
		el.addFilho("dscSalVar",trabalhador.getAb83saldescr(),false); //$NON-NLS-1$
	}

	protected void criarFgts(ElementXML xml) {
		ElementXML el = xml.addFilho("fgts"); //$NON-NLS-1$

		// The option flag is fixed at "1", and the option date reuses the admission date.
		el.addFilho("opcFGTS","1",true); //$NON-NLS-1$
		el.addFilho("dtOpcFGTS",normalizeDate(trabalhador.getAb83dtadmis(), "yyyy-MM-dd"),false); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected void criarInfoDirigenteSindical(ElementXML xml) {
		ElementXML el = xml.addFilho("infoDirigenteSindical"); //$NON-NLS-1$

		// Origin data is taken from the ea fields; the CNPJ keeps only its digits.
		el.addFilho("categOrig", trabalhador.getAb83eacateg(),true); //$NON-NLS-1$
		el.addFilho("cnpjOrigem", StringUtils.filtrarNumeros(trabalhador.getAb83eacnpj()),false); //$NON-NLS-1$
		el.addFilho("dtAdmOrig", normalizeDate(trabalhador.getAb83eaadmis(), "yyyy-MM-dd"),false); //$NON-NLS-1$ //$NON-NLS-2$
		el.addFilho("matricOrig", trabalhador.getAb83eamatric(),false); //$NON-NLS-1$
	}

	protected void criarInfoEstagiario(ElementXML xml) {
		ElementXML el = xml.addFilho("infoEstagiario"); //$NON-NLS-1$

		// A stored nature of 0 is written as "N" and any other value as "O".
		el.addFilho("natEstagio", trabalhador.getAb83estnat() == 0 ? "N" : "O",true); //$NON-NLS-1$
		el.addFilho("nivEstagio", trabalhador.getAb83estnivel(),true); //$NON-NLS-1$
		el.addFilho("areaAtuacao", trabalhador.getAb83estareaatu(),false); //$NON-NLS-1$
		el.addFilho("nrApol", trabalhador.getAb83estapolseg(),false); //$NON-NLS-1$
		el.addFilho("vlrBolsa", normalizeDecimal(trabalhador.getAb83estvlrbolsa(),2,false),false); //$NON-NLS-1$
		// The expected end date is formatted only when present and is otherwise passed as null.
		el.addFilho("dtPrevTerm", trabalhador.getAb83estdtterm() != null ? normalizeDate(trabalhador.getAb83estdtterm(),"yyyy-MM-dd") : null,true); //$NON-NLS-1$ //$NON-NLS-2$
		// The school block is always added; agency and supervisor blocks are added only when their
		// CNPJ or CPF is stored.
		criarInstEnsino(el);
		if(trabalhador.getAb83aiecnpj() != null)
			criarAgeIntegracao(el);
		if(trabalhador.getAb83estcpfsup() != null)
			criarSupervisorEstagio(el);
	}

	protected void criarInstEnsino(ElementXML xml) {
		ElementXML el = xml.addFilho("instEnsino"); //$NON-NLS-1$

		// Every school value is null-guarded, and the CNPJ is reduced to digits when present.
		el.addFilho("cnpjInstEnsino", trabalhador.getAb83ieecnpj() != null ? StringUtils.filtrarNumeros(trabalhador.getAb83ieecnpj()) : null,false); //$NON-NLS-1$
		el.addFilho("nmRazao", trabalhador.getAb83ieenome(),true); //$NON-NLS-1$
		el.addFilho("dscLograd", trabalhador.getAb83ieeendereco(),false); //$NON-NLS-1$
		el.addFilho("nrLograd", trabalhador.getAb83ieenumero(),false); //$NON-NLS-1$
		el.addFilho("bairro", trabalhador.getAb83ieebairro(),false); //$NON-NLS-1$
		el.addFilho("cep", trabalhador.getAa62ByAb83ieecep() != null ? trabalhador.getAa62ByAb83ieecep().getAa62cep() : null,false); //$NON-NLS-1$
		el.addFilho("codMunic", trabalhador.getAa601ByAb83ieemunicipio() != null ? trabalhador.getAa601ByAb83ieemunicipio().getAa601codibge() : null,false); //$NON-NLS-1$
		el.addFilho("uf", trabalhador.getAa601ByAb83ieemunicipio() != null ? trabalhador.getAa601ByAb83ieemunicipio().getAa60().getAa60uf() : null,false); //$NON-NLS-1$

	}

	protected void criarAgeIntegracao(ElementXML xml) {
		ElementXML el = xml.addFilho("ageIntegracao"); //$NON-NLS-1$

		// Agency values come from the aie fields; CEP, city code and UF are looked up through
		// linked records and are null when those records are missing.
		el.addFilho("cnpjAgntInteg", trabalhador.getAb83aiecnpj() != null ? StringUtils.filtrarNumeros(trabalhador.getAb83aiecnpj()) : null,true); //$NON-NLS-1$
		el.addFilho("nmRazao", trabalhador.getAb83aienome(),true); //$NON-NLS-1$
		el.addFilho("dscLograd", trabalhador.getAb83aieendereco(),true); //$NON-NLS-1$
		el.addFilho("nrLograd", trabalhador.getAb83aienumero(),true); //$NON-NLS-1$
		el.addFilho("bairro", trabalhador.getAb83aiebairro(),false); //$NON-NLS-1$
		el.addFilho("cep", trabalhador.getAa62ByAb83aiecep() != null ? trabalhador.getAa62ByAb83aiecep().getAa62cep() : null,true); //$NON-NLS-1$
		el.addFilho("codMunic", trabalhador.getAa601ByAb83aiemunicipio() != null ? trabalhador.getAa601ByAb83aiemunicipio().getAa601codibge() : null,false); //$NON-NLS-1$
		el.addFilho("uf", trabalhador.getAa601ByAb83aiemunicipio() != null ? trabalhador.getAa601ByAb83aiemunicipio().getAa60().getAa60uf() : null,true); //$NON-NLS-1$
	}

	protected void criarSupervisorEstagio(ElementXML xml) {
		ElementXML el = xml.addFilho("supervisorEstagio"); //$NON-NLS-1$

		// The supervisor CPF keeps only its digits; the name is copied as stored.
		el.addFilho("cpfSupervisor", trabalhador.getAb83estcpfsup() != null ? StringUtils.filtrarNumeros(trabalhador.getAb83estcpfsup()) : null,true); //$NON-NLS-1$
		el.addFilho("nmSuperv", trabalhador.getAb83estnomesup(),true); //$NON-NLS-1$
	}

}
