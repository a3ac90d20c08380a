/*
 * Builds the eSocial evtCAT event XML for one accident record. gerar keeps the profile, loads the
 * record through obterRegistro(Fa11.class), takes the person linked to it, resolves the sending
 * company, and stores the environment type; every builder reads these fields. The profile's tipo
 * decides whether the event is an original or a rectification, and for a rectification a receipt
 * number is looked up through Aa16DAO. The cat element holds the accident's data, place, body
 * parts, causing agents, an optional medical certificate and an optional origin CAT. validar
 * parses an XML string and runs a fixed list of ValidacaoESocial rules on it.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.List;

import sam.dao.cas.Aa16DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import sam.vo.srh.Fa11;

public class GeradorS2210 extends GeradorESocial{
	/**
	 * The profile is kept, unlike in GeradorS2206, because criarIdeEvento reads its tipo, table,
	 * record id and layout.
	 */
	private Aa16 perfil;
	private Fa11 fa11;
	private Ab83 funcionario;
	private Aa65 empresa;
	private Integer tipoAmbiente;
	
	/**
	 * Used only in criarIdeEvento, to look up the receipt for a rectification.
	 */
	private Aa16DAO aa16dao = RootDAO.factory.getAa16DAO();
	
	@Override
	public String gerar(Aa16 perfil, Integer tipoAmbiente) {
		this.perfil = perfil;
		// A missing record makes gerar return null before any field other than perfil is set.
		this.fa11 = obterRegistro(Fa11.class, perfil);
		
		if (this.fa11 == null)
			return null;
		
		// The person is the one linked to the record, not a separate lookup from the profile.
		this.funcionario = this.fa11.getAb83();
		
		this.empresa = this.obterEmpresa(perfil.getAa16empenvio());
		this.tipoAmbiente = tipoAmbiente;

		// The tree is built only after every field is set, and is serialized with UTF-8 encoding.
		return this.criarESocial().toString("UTF-8");
	}

	
	@Override
	public void validar(String xml) {
		// The string is parsed once, and all eleven rules below run in order on that document.
		XMLDoc doc = XMLConverter.string2Element(xml);
		
		ValidacaoESocial.REGRA_CAT_IDENTIFICACAO_TRABALHADOR(doc);
		ValidacaoESocial.REGRA_EVENTOS_EXTEMP(doc);
		ValidacaoESocial.REGRA_EVENTO_EXT_SEM_IMPACTO_FOPAG(doc);
		ValidacaoESocial.REGRA_EXCLUI_EVENTO_CAT(doc);
		ValidacaoESocial.REGRA_EXISTE_CAT_OBITO_ANTERIOR(doc);
		ValidacaoESocial.REGRA_EXISTE_CAT_ORIGEM(doc);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_RETIFICA_DT_ACIDENTE(doc);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CNIS(doc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
		ValidacaoESocial.REGRA_GERAL_VALIDA_NOME(doc);
	}
	
	@Override
	protected String getCamposParaSerializarDelete() {
		// Two comma-separated field names are given to the base class for delete serialization.
		return "fa11num, fa11trab";
	}
	
	@Override
	public String getNomeDoLayout(){
		return "S2210";
	}
	
	
	@Override
	protected List<String> getTagComparacaoXML(){
		// ideTrabalhador and cat are the elements the base class compares between XML versions.
		return Arrays.asList("ideTrabalhador", "cat");
	}
	
	@Override
	public String getTagAssinatura(){
		// Must equal the element name created in criarEvtCAT.
		return "evtCAT";
	}
	
	/**
	 * Cria o XML principal
	 * @return
	 */
	protected ElementXML criarESocial() {
		//esocial
		ElementXML esocial = new ElementXML("eSocial");
		// The namespace names the evtCAT schema and must stay in step with the element names
		// below.
		esocial.setNamespace("http://www.esocial.gov.br/schema/evt/evtCAT/v02_04_02");
		this.criarEvtCAT(esocial);
		return esocial;
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param esocial
	 */
	protected void criarEvtCAT(ElementXML esocial){
		// The Id attribute is built from the company's inscription type and number.
		ElementXML evtCAT = esocial.addFilho("evtCAT");
		
		//Id do evento
		evtCAT.setAttribute("Id", this.comporIdDoEvento(this.empresa.getAa65ti(), this.empresa.getAa65ni()));
		
		// Child order in evtCAT follows these calls: ideEvento, ideRegistrador, ideEmpregador,
		// ideTrabalhador, cat.
		this.criarIdeEvento(evtCAT);
		this.criarIdeRegistrador(evtCAT);
		this.criarIdeEmpregador(evtCAT);
		this.criarIdeTrabalhador(evtCAT);
		this.criarCat(evtCAT);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param evtCAT
	 */
	protected void criarIdeEvento(ElementXML evtCAT){
		ElementXML ideEvento = evtCAT.addFilho("ideEvento");
		
		// A profile tipo of 0 gives "1"; any other value gives "2".
		ideEvento.addFilho("indRetif", this.perfil.getAa16tipo() == 0 ? "1" : "2", true);
		
		// The receipt is searched by the profile's table, record id and layout, and only when tipo
		// is exactly 1.
		if (this.perfil.getAa16tipo() == 1) //Caso seja uma retificação
			ideEvento.addFilho("nrRecibo", this.aa16dao.findAa16ReciboByTabelaAndIdAndLayout(this.perfil.getAa16tabela(), this.perfil.getAa16idregistro(), this.perfil.getAa16layout()),false);
		
		ideEvento.addFilho("tpAmb", this.tipoAmbiente, true);
		ideEvento.addFilho("procEmi", "1", true);
		ideEvento.addFilho("verProc", "SAM 3.01", true);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param evtCAT
	 */
	protected void criarIdeRegistrador(ElementXML evtCAT){
		ElementXML ideRegistrador = evtCAT.addFilho("ideRegistrador");
		
		// The registrador type is fixed at "1", and the inscription below comes from the same
		// company as ideEmpregador, so the two blocks carry the same tpInsc and nrInsc.
		ideRegistrador.addFilho("tpRegistrador", "1", true);
		// The type is shifted by one (0 to 1, 1 to 2); for type 0 the padded 14-character number
		// is cut to its first 8 characters, otherwise it is padded to 11.
		ideRegistrador.addFilho("tpInsc", this.empresa.getAa65ti() + 1, true);
		
		String nrInsc = StringUtils.filtrarNumeros(this.empresa.getAa65ni());
		
		if (this.empresa.getAa65ti() == 0)
			nrInsc = StringUtils.ajustarCampo(nrInsc, 14, '0', true).substring(0, 8);
		else
			nrInsc = StringUtils.ajustarCampo(nrInsc, 11, '0', true);
		
		ideRegistrador.addFilho("nrInsc", nrInsc, true);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param evtCAT
	 */
	protected void criarIdeEmpregador(ElementXML evtCAT){
		ElementXML ideEmpregador = evtCAT.addFilho("ideEmpregador");
		
		// This uses the same derivation as ideRegistrador, so the two inscription blocks cannot
		// differ.
		ideEmpregador.addFilho("tpInsc", this.empresa.getAa65ti() + 1, true);
		
		String nrInsc = StringUtils.filtrarNumeros(this.empresa.getAa65ni());
		
		if (this.empresa.getAa65ti() == 0)
			nrInsc = StringUtils.ajustarCampo(nrInsc, 14, '0', true).substring(0, 8);
		else
			nrInsc = StringUtils.ajustarCampo(nrInsc, 11, '0', true);
		
		ideEmpregador.addFilho("nrInsc", nrInsc, true);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param evtCAT
	 */
	protected void criarIdeTrabalhador(ElementXML evtCAT){
		ElementXML ideTrabalhador = evtCAT.addFilho("ideTrabalhador");
		
		// The CPF is padded to 11 characters; the NIS is reduced by filtrarNumeros only.
		ideTrabalhador.addFilho("cpfTrab", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(this.funcionario.getAb83cpf()), 11, '0', true), true);
		ideTrabalhador.addFilho("nisTrab", StringUtils.filtrarNumeros(this.funcionario.getAb83nit()), false);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param evtCAT
	 */
	protected void criarCat(ElementXML evtCAT){
		ElementXML cat = evtCAT.addFilho("cat");
		
		// Dates are formatted as yyyy-MM-dd and times as HHmm; for example 14:05 becomes "1405".
		cat.addFilho("dtAcid", this.normalizeDate(this.fa11.getFa11data(), "yyyy-MM-dd"),true);
		// The accident type code is padded to 6 characters with '0'.
		cat.addFilho("tpAcid", StringUtils.ajustarCampo(this.fa11.getFa11codacid(), 6, '0', true),true);
		cat.addFilho("hrAcid", this.normalizeTime(this.fa11.getFa11hora(), "HHmm"), true);
		cat.addFilho("hrsTrabAntesAcid", this.normalizeTime(this.fa11.getFa11horastrab(), "HHmm"), true);
		cat.addFilho("tpCat", this.fa11.getFa11tipo(), true);
		// A stored 0 maps to 'N' and any other value to 'S'; indComunPolicia uses the same rule.
		cat.addFilho("indCatObito", this.fa11.getFa11obito() == 0 ? 'N' : 'S', true);
		cat.addFilho("dtObito", this.normalizeDate(this.fa11.getFa11dtobito(),  "yyyy-MM-dd"), false);
		cat.addFilho("indComunPolicia", this.fa11.getFa11policia() == 0 ? 'N' : 'S', true);
		cat.addFilho("codSitGeradora", this.fa11.getFa11sitgeradora(), false);
		cat.addFilho("iniciatCAT", this.fa11.getFa11iniciativa(),true);
		cat.addFilho("observacao", this.fa11.getFa11obs(), false);
		
		// localAcidente comes first in cat, before the body parts and the causing agents.
		this.criarLocalAcidente(cat);
		
		// Body parts for slots 1 to 5 are emitted first, then causing agents for slots 1 to 5; a
		// null slot is skipped, and slots are not compacted.
		if (this.fa11.getFa11pa1() != null)
			this.criarParteAtingida(cat, this.fa11.getFa11pa1(), this.fa11.getFa11lat1());
		
		if (this.fa11.getFa11pa2() != null)
			this.criarParteAtingida(cat, this.fa11.getFa11pa2(), this.fa11.getFa11lat2());
		
		if (this.fa11.getFa11pa3() != null)
			this.criarParteAtingida(cat, this.fa11.getFa11pa3(), this.fa11.getFa11lat3());
		
		if (this.fa11.getFa11pa4() != null)
			this.criarParteAtingida(cat, this.fa11.getFa11pa4(), this.fa11.getFa11lat4());
		
		if (this.fa11.getFa11pa5() != null)
			this.criarParteAtingida(cat, this.fa11.getFa11pa5(), this.fa11.getFa11lat5());
		
		if (this.fa11.getFa11ac1() != null)
			this.criarAgenteCausador(cat, this.fa11.getFa11ac1());
		
		if (this.fa11.getFa11ac2() != null)
			this.criarAgenteCausador(cat, this.fa11.getFa11ac2());

		if (this.fa11.getFa11ac3() != null)
			this.criarAgenteCausador(cat, this.fa11.getFa11ac3());
	
		if (this.fa11.getFa11ac4() != null)
			this.criarAgenteCausador(cat, this.fa11.getFa11ac4());
		
		if (this.fa11.getFa11ac5() != null)
			this.criarAgenteCausador(cat, this.fa11.getFa11ac5());
		
		// atestado and catOrigem are appended last and may add nothing, since each checks its own
		// source value.
		this.criarAtestado(cat);
		
		this.criarCatOrigem(cat);		
		
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param cat
	 */
	protected void criarLocalAcidente(ElementXML cat){
		ElementXML localAcidente = cat.addFilho("localAcidente");
		
		
		// Only tpLocal is passed with true; the other location fields are passed with false and
		// may be null.
		localAcidente.addFilho("tpLocal", this.fa11.getFa11latipo(),true);
		localAcidente.addFilho("dscLocal",this.fa11.getFa11laespeclocal(),false);
		localAcidente.addFilho("dscLograd", this.fa11.getFa11laendereco(),false);
		localAcidente.addFilho("nrLograd", this.fa11.getFa11lanumero(),false);
		// Municipality and state are sent only when a municipality is linked.
		localAcidente.addFilho("codMunic", this.fa11.getAa601() != null ? this.fa11.getAa601().getAa601codibge() : null,false);
		// uf needs both a linked Aa601 and its Aa60; if either is missing it is passed as null.
		localAcidente.addFilho("uf", this.fa11.getAa601() != null && this.fa11.getAa601().getAa60() != null ? this.fa11.getAa601().getAa60().getAa60uf() : null,false);
		// The CNPJ of the accident place is reduced by filtrarNumeros and not padded.
		localAcidente.addFilho("cnpjLocalAcid",StringUtils.filtrarNumeros(this.fa11.getFa11lacnpj()),false);
		
		// With no linked Aa66 record, pais is passed as null.
		localAcidente.addFilho("pais", this.fa11.getAa66() != null ? this.fa11.getAa66().getAa66esocial() : null, false);
		
		localAcidente.addFilho("codPostal", this.fa11.getFa11lacodpostal(),false);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param cat
	 */
	protected void criarParteAtingida(ElementXML cat, String CodParteAting, int Lateralidade){
		ElementXML parteAtingida = cat.addFilho("parteAtingida");
		
		parteAtingida.addFilho("codParteAting", CodParteAting, true);
		// Lateralidade is a primitive int, so this element always gets a number, even for a slot
		// whose value was never set.
		parteAtingida.addFilho("lateralidade", Lateralidade, true);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param cat
	 * @param codigo
	 */
	protected void criarAgenteCausador(ElementXML cat, String codigo){
		// Each agent code gets its own agenteCausador element holding one codAgntCausador.
		ElementXML agenteCausador = cat.addFilho("agenteCausador");
		agenteCausador.addFilho("codAgntCausador",codigo, true);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param cat
	 */
	protected void criarAtestado(ElementXML cat){
		
		// The whole atestado block, emitente included, depends only on the certificate date being
		// non-null.
		if (this.fa11.getFa11amdata() != null){
			ElementXML atestado = cat.addFilho("atestado");
			
			atestado.addFilho("codCNES", this.fa11.getFa11amcodcnes(), false);
			atestado.addFilho("dtAtendimento", this.normalizeDate(this.fa11.getFa11amdata(), "yyyy-MM-dd"),true);
			atestado.addFilho("hrAtendimento", this.normalizeTime(this.fa11.getFa11amhora(), "HHmm"), true);
			// Both indicators map 0 to 'N' and any other value to 'S'.
			atestado.addFilho("indInternacao", this.fa11.getFa11aminternacao()== 0 ? 'N':'S',true);
			atestado.addFilho("durTrat", this.fa11.getFa11amdurtrat(),true);
			atestado.addFilho("indAfast", this.fa11.getFa11amafast() == 0 ? 'N':'S', true);
			atestado.addFilho("dscLesao", this.fa11.getFa11amlesao(), false);
			atestado.addFilho("dscCompLesao", this.fa11.getFa11amcompl(), false);
			atestado.addFilho("diagProvavel", this.fa11.getFa11amdiag(), false);
			atestado.addFilho("codCID", this.fa11.getFa11amcid(),true);
			atestado.addFilho("observacao", this.fa11.getFa11amobs(), false);
			
			// emitente is nested inside atestado, after all of its leaves.
			this.criarEmitente(atestado);
		}
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param atestado
	 */
	protected void criarEmitente(ElementXML atestado){
		ElementXML emitente = atestado.addFilho("emitente");
		
		// Physician name, class body, its number and state are copied from the record as stored.
		emitente.addFilho("nmEmit", this.fa11.getFa11ammedico(), true);
		emitente.addFilho("ideOC", this.fa11.getFa11amoc(), true);
		emitente.addFilho("nrOc", this.fa11.getFa11amnioc(),true);
		emitente.addFilho("ufOC", this.fa11.getFa11amufoc(), false);
		
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param cat
	 */
	protected void criarCatOrigem(ElementXML cat){
		// catOrigem is emitted only when the record points to an origin CAT (reopening or death
		// report), using that CAT's date as the origin CAT date.
		if (this.fa11.getFa11() != null){
			// dtCatOrig is the date of the linked origin record, in yyyy-MM-dd format.
			ElementXML catOrigem = cat.addFilho("catOrigem");
			catOrigem.addFilho("dtCatOrig", this.normalizeDate(this.fa11.getFa11().getFa11data(), "yyyy-MM-dd"), true);
		}
	}
}
