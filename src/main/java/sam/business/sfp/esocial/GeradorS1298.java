/*
 * Builds and checks the XML for the S-1298 event. The four-argument gerar stores its inputs in
 * fields and then calls criarESocial. criarESocial writes the root, the event element with its Id,
 * ideEvento, ideEmpregador and the criarInformacoes hook, in that order. getTagAssinatura names
 * both the event element and the last namespace segment, so a subclass that overrides it changes
 * both.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;

/**
 * Gera o evento S-1298 (reabertura dos eventos periódicos) do e-Social.
 */
public class GeradorS1298 extends GeradorESocial {
	/**
	 * These fields are shared state between gerar and the criar* methods, and they must be set
	 * before criarESocial runs.
	 */
	protected Aa65 empresa;
	protected Aa16 perfil;
	protected int tpAmb;
	protected Date perApur;

	@Override
	public String gerar(Aa16 perfil, Integer tpAmb) {
		return null;
	}

	/**
	 * The assignments must come before criarESocial, because every criar* step reads these fields
	 * rather than taking parameters.
	 */
	public String gerar(Aa65 empresa, Aa16 perfil, int tpAmb, Date perApur) {
		this.empresa = empresa;
		this.perfil = perfil;
		this.tpAmb = tpAmb;
		this.perApur = perApur;
		return this.criarESocial().toString("UTF-8");
	}

	@Override
	public void validar(String xml) {
		// The XML is parsed once, and each rule then checks the same document.
		XMLDoc doc = XMLConverter.string2Element(xml);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_REABERTURA_VALIDA_PERIODO_APURACAO(doc);
		ValidacaoESocial.REGRA_VALIDA_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
	}

	@Override
	protected String getCamposParaSerializarDelete() {
		return "";
	}

	@Override
	public String getNomeDoLayout() {
		return "S1298";
	}

	@Override
	protected List<String> getTagComparacaoXML() {
		return Arrays.asList("ideEvento");
	}

	@Override
	public String getTagAssinatura() {
		return "evtReabreEvPer";
	}

	protected ElementXML criarESocial() {
		ElementXML xml = this.criarElementXMLESocial();
		// For this class the namespace ends in "/evtReabreEvPer/" followed by the version
		// constant.
		xml.setNamespace("http://www.esocial.gov.br/schema/evt/" + this.getTagAssinatura() + "/" + GeradorESocial.VERSAO);
		ElementXML evento = xml.addFilho(this.getTagAssinatura());
		// The Id is derived from the company's inscription type and number.
		evento.setAttribute("Id", super.comporIdDoEvento(empresa.getAa65ti(), empresa.getAa65ni()));
		this.criarIdeEvento(evento);
		this.criarIdeEmpregador(evento);
		this.criarInformacoes(evento);
		return xml;
	}

	protected void criarIdeEvento(ElementXML xml) {
		ElementXML ideEvento = xml.addFilho("ideEvento");
		ideEvento.addFilho("indApuracao", 1, true); // 1-mensal
		// Only the year and month of perApur are written.
		ideEvento.addFilho("perApur", this.normalizeDate(perApur, PATTERN_YYYY_MM), true);
		ideEvento.addFilho("tpAmb", tpAmb, true);
		ideEvento.addFilho("procEmi", "1", true);
		ideEvento.addFilho("verProc", "SAM 3.01", true);
	}

	protected void criarIdeEmpregador(ElementXML xml) {
		ElementXML ideEmpregador = xml.addFilho("ideEmpregador");
		// The stored type is shifted by one, so aa65ti 0 produces tpInsc 1.
		ideEmpregador.addFilho("tpInsc", empresa.getAa65ti() + 1, true);
		// Only the digits are kept. For example, "12.345.678/0001-90" becomes "12345678000190",
		// which is then cut to "12345678".
		String nrInsc = StringUtils.filtrarNumeros(empresa.getAa65ni());
		// CNPJ: só a raiz de 8 dígitos; CPF: 11 dígitos
		if (empresa.getAa65ti() == 0)
			nrInsc = StringUtils.ajustarCampo(nrInsc, 14, '0', true).substring(0, 8);
		else
			nrInsc = StringUtils.ajustarCampo(nrInsc, 11, '0', true);
		ideEmpregador.addFilho("nrInsc", nrInsc, true);
	}

	/** A reabertura não tem outros grupos. */
	protected void criarInformacoes(ElementXML evento) {
	}
}
