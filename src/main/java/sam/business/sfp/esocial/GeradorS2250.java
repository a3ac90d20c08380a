/*
 * Builds the evtAvPrevio event XML for layout S2250 from one Fb19 record chosen by the sending
 * profile. The event has a detAvPrevio block and, when a cancellation date exists, a cancAvPrevio
 * block. gerar keeps the profile and loads the record, returning null when none exists. Otherwise
 * it stores the company and environment code, and criarESocial walks the criar* methods, which
 * read these fields. Unlike the risk-event generators, ideEvento can mark a rectifying event and
 * then looks up the earlier receipt through Aa16DAO.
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
import sam.vo.sfp.Fb19;

public class GeradorS2250 extends GeradorESocial {
	
	/**
	 * Kept so criarIdeEvento can read the event type, plus the table, id and layout used for the
	 * receipt lookup.
	 */
	private Aa16 perfil;
	private Fb19 notice;
	private Aa65 company;
	private Integer tpAmb;
	/**
	 * Used only by criarIdeEvento for the receipt lookup.
	 */
	private Aa16DAO perfilDAO = RootDAO.factory.getAa16DAO();

	
	/** (non-Javadoc)
	 * @see sam.business.sfp.esocial.GeradorESocial#gerar(sam.vo.cadastro.Aa16, java.lang.Integer)
	 */
	@Override
	public String gerar(Aa16 perfil, Integer tpAmb) {
		this.perfil = perfil;
		// perfil is stored before the lookup, so it is replaced even when this call returns null.
		notice = obterRegistro(Fb19.class, perfil);
		if (notice == null) {
			return null;
		}
		this.company = obterEmpresa(perfil.getAa16empenvio());
		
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
		ValidacaoESocial.REGRA_AVISO_PREVIO_DT_FUTURA(doc);
		ValidacaoESocial.REGRA_DUPLICIDADE_AVISO_PREVIO(doc);
		ValidacaoESocial.REGRA_EVENTOS_EXTEMP(doc);
		ValidacaoESocial.REGRA_EVENTO_EXT_SEM_IMPACTO_FOPAG(doc);
		ValidacaoESocial.REGRA_EXCLUI_EVENTO_AVISO_PREVIO(doc);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_EXISTE_VINCULO(doc);
		ValidacaoESocial.REGRA_RETIFICA_MESMO_VINCULO(doc);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CNIS(doc);
		ValidacaoESocial.REGRA_VINCULO_ATIVO_NA_DTEVENTO(doc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
		ValidacaoESocial.REGRA_EXISTE_EVENTO_AVISO_PREVIO(doc);
	}

	/** (non-Javadoc)
	 * @see sam.business.sfp.esocial.GeradorESocial#getCamposParaSerializarDelete()
	 */
	@Override
	protected String getCamposParaSerializarDelete() {
		return "fb19codigo";
	}
	/** (non-Javadoc)
	 * @see sam.business.sfp.esocial.GeradorESocial#getNomeDoLayout()
	 */
	@Override
	public String getNomeDoLayout() {
		return "S2250";
	}
	@Override
	protected List<String> getTagComparacaoXML() {
		return Arrays.asList(new String[]{"ideVinculo","infoAvPrevio"});
	}
	@Override
	public String getTagAssinatura() {
		return "evtAvPrevio";
	}
	
	protected ElementXML criarESocial(){
		ElementXML root = new ElementXML("eSocial");
		root.setNamespace("http://www.esocial.gov.br/schema/evt/evtAvPrevio/v02_04_02");
		
		criarEvtAvPrevio(root);
		
		return root;
	}
	
	protected void criarEvtAvPrevio(ElementXML eSocial){
		ElementXML evtRemun = eSocial.addFilho("evtAvPrevio");
		evtRemun.setAttribute("Id", this.comporIdDoEvento(company.getAa65ti(), company.getAa65ni()));
		
		criarIdeEvento(evtRemun);
		criarIdeEmpregador(evtRemun);
		criarIdeVinculo(evtRemun);
		criarInfoAvPrevio(evtRemun);
		
	}
	
	protected void criarIdeEvento(ElementXML evtRemun) {
		// Aa16tipo 0 gives indRetif 1; any other value gives 2.
		String indRetif = perfil.getAa16tipo() == 0 ? "1" : "2";
		ElementXML ideEvento = evtRemun.addFilho("ideEvento");
		ideEvento.addFilho("indRetif", indRetif, true);
		// Retificacao: informa o recibo do evento original
		if(perfil.getAa16tipo() == 1){
			// The lookup uses the profile's table, record id and layout, not the Fb19 loaded in
			// gerar.
			String nrRecibo = perfilDAO.findAa16ReciboByTabelaAndIdAndLayout(perfil.getAa16tabela(),perfil.getAa16idregistro(),perfil.getAa16layout());
			ideEvento.addFilho("nrRecibo", nrRecibo, false);
		}
		ideEvento.addFilho("tpAmb", this.tpAmb, true);
		ideEvento.addFilho("procEmi", "1", true);
		ideEvento.addFilho("verProc", "SAM 3.01", true);
	}
	
	protected void criarIdeEmpregador(ElementXML evtRemun) {
		ElementXML ideEmpregador = evtRemun.addFilho("ideEmpregador");
		// tpInsc is Aa65ti plus 1. Type 0 keeps the first 8 of 14 adjusted characters, and other
		// types keep all 11.
		ideEmpregador.addFilho("tpInsc", company.getAa65ti()+1, true);
		String doc = StringUtils.filtrarNumeros(company.getAa65ni());
		String docCorrigido;
		if(company.getAa65ti() == 0)
			docCorrigido = StringUtils.ajustarCampo(doc, 14, '0', true).substring(0, 8);
		else
			docCorrigido = StringUtils.ajustarCampo(doc, 11, '0', true);
		ideEmpregador.addFilho("nrInsc", docCorrigido, true);
		
	}

	protected void criarIdeVinculo(ElementXML evtRemun) {
		ElementXML ideVinculo = evtRemun.addFilho("ideVinculo");
		// The worker comes from the notice's Ab83, read three times, so the notice must link one.
		// Here NIT and code are passed with true, unlike in the risk events.
		ideVinculo.addFilho("cpfTrab", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(notice.getAb83().getAb83cpf()), 11, '0', true), true);
		ideVinculo.addFilho("nisTrab", StringUtils.filtrarNumeros(notice.getAb83().getAb83nit()), true);
		ideVinculo.addFilho("matricula", notice.getAb83().getAb83codigo(), true);
	}
	
	
	protected void criarInfoAvPrevio(ElementXML evtRemun) {
		ElementXML infoAvPrevio = evtRemun.addFilho("infoAvPrevio");
		// detAvPrevio is always written, and cancAvPrevio only when Fb19capdata is set, so both
		// can appear in one event.
		this.criarDetAvPrevio(infoAvPrevio);
		this.criarCancAvPrevio(infoAvPrevio);
		
	}
	
	protected void criarDetAvPrevio(ElementXML infoAvPrevio) {
		ElementXML detAvPrevio = infoAvPrevio.addFilho("detAvPrevio");
		detAvPrevio.addFilho("dtAvPrv", this.normalizeDate(notice.getFb19dtaviso(), "yyyy-MM-dd"), true);
		detAvPrevio.addFilho("dtPrevDeslig", this.normalizeDate(notice.getFb19dtres(), "yyyy-MM-dd"), true);
		// tpAvPrevio is written as stored in Fb19tipo, without any mapping.
		detAvPrevio.addFilho("tpAvPrevio", notice.getFb19tipo(), true);
		detAvPrevio.addFilho("observacao", notice.getFb19obsaviso(), false);
	}
	
	protected void criarCancAvPrevio(ElementXML infoAvPrevio) {
		if(notice.getFb19capdata() != null){
			ElementXML cancAvPrevio = infoAvPrevio.addFilho("cancAvPrevio");
			cancAvPrevio.addFilho("dtCancAvPrv", this.normalizeDate(notice.getFb19capdata(), "yyyy-MM-dd"), true);
			cancAvPrevio.addFilho("observacao", notice.getFb19capobs(), false);			
		}
	}
}
