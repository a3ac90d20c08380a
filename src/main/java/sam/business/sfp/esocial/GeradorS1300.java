/*
 * Builds the eSocial S1300 employer union-contribution event as XML. The five-argument gerar looks
 * up the company record for the profile and stores it in fields. It also stores the profile, the
 * contribution map and the period settings. It then calls criarESocial, which nests the event
 * element and fills ideEvento, ideEmpregador and one contribSind per map row from that shared
 * state, so the builder methods depend on gerar having run first. validar parses a generated
 * string and applies the shared eSocial rule checks to it.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import sam.kernel.util.ElementXML;
import sam.kernel.util.MultiMap;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;

public class GeradorS1300 extends GeradorESocial {
	private Aa65 company;
	private Aa16 perfil ;
	private MultiMap mapContribuicoes;
	
	private int indRetif;
	private int indApuracao;
	private Date perApur;

	
	@Override
	public String gerar(Aa16 p, Integer indRetif) {
		// Returns null without building anything; XML is produced through the five-argument
		// overload.
		return null;
	}

	public String gerar(Aa16 p, MultiMap mapContribuicoes, int indRetif, int indApuracao, Date perApur){
		this.company = obterRegistro(Aa65.class, p);
		// Without a company record nothing is generated and null is returned, since the event Id
		// and the employer fields both read from that record.
		if (this.company == null) {
			return null;
		}
		
		this.perfil=p;
		this.mapContribuicoes = mapContribuicoes;
		
		this.indRetif = indRetif;
		this.indApuracao = indApuracao;
		this.perApur = perApur;
		
		return criarESocial().toString("UTF-8");
	}
	
	@Override
	public void validar(String xmlString) {
		XMLDoc doc = XMLConverter.string2Element(xmlString);

		ValidacaoESocial.REGRA_EVENTOS_EXTEMP(doc);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_VALIDA_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
	}
	
	@Override
	protected String getCamposParaSerializarDelete() {
		return "";
	}
	
	@Override
	public String getNomeDoLayout() {
		return "S1300";
	}

	@Override
	protected List<String> getTagComparacaoXML() {
		return Arrays.asList("contribSind");
	}

	@Override
	public String getTagAssinatura() {
		return "evtContrSindPatr";
	}
	
	protected ElementXML criarESocial() {
		ElementXML xml = new ElementXML("eSocial");
		xml.setNamespace("http://www.esocial.gov.br/schema/evt/evtContrSindPatr/v02_04_02");
		criarEvtContrSindPatr(xml);
		return xml;
	}

	protected void criarEvtContrSindPatr(ElementXML xml) {
		ElementXML evento = xml.addFilho("evtContrSindPatr");
		// The Id is composed from the company's inscription type and number, the same values
		// ideEmpregador writes.
		evento.setAttribute("Id", comporIdDoEvento(this.company.getAa65ti(), this.company.getAa65ni()));
		criarIdeEvento(evento);
		criarIdeEmpregador(evento);
		criarContribSind(evento);
	}
	
	protected void criarIdeEvento(ElementXML xml) {
		ElementXML ideEvento = xml.addFilho("ideEvento");
		ideEvento.addFilho("indRetif", Integer.valueOf(indRetif), true);
		ideEvento.addFilho("indApuracao", Integer.valueOf(indApuracao), true);
		// An indApuracao of 1 writes year and month ("yyyy-MM"); any other value writes only the
		// year.
		ideEvento.addFilho("perApur", indApuracao == 1 ? normalizeDate(perApur, "yyyy-MM") : normalizeDate(perApur, "yyyy"), true);
		ideEvento.addFilho("tpAmb", perfil.getAa16tpamb(), true);
		ideEvento.addFilho("procEmi", "1", true);
		ideEvento.addFilho("verProc", "SAM 3.01", true);
	}
	
	protected void criarIdeEmpregador(ElementXML xml) {
		ElementXML ideEmpregador = xml.addFilho("ideEmpregador");
		// The stored type code is zero-based while the tag is one-based, so 0 is written as 1 (the
		// CNPJ branch below) and 1 as 2.
		ideEmpregador.addFilho("tpInsc", Integer.valueOf(this.company.getAa65ti().intValue() + 1), true);
		String numero = StringUtils.filtrarNumeros(this.company.getAa65ni());
		
		String nrInsc;
		if (this.company.getAa65ti().intValue() == 0) {
			// CNPJ: only the 8-digit root identifies the employer
			nrInsc = StringUtils.ajustarCampo(numero, 14, '0', true).substring(0, 8);
		} else {
			// Other inscription types use the full number, adjusted with '0' to 11 characters.
			nrInsc = StringUtils.ajustarCampo(numero, 11, '0', true);
		}
		
		ideEmpregador.addFilho("nrInsc", nrInsc, true);
	}
	
	protected void criarContribSind(ElementXML xml) {
		// A null or empty map adds no contribSind elements to the event.
		if (mapContribuicoes!=null&&mapContribuicoes.size()>0)
		for (int i = 0; i < mapContribuicoes.size(); i++) {
			ElementXML contribSind = xml.addFilho("contribSind");
			// Each row i supplies cnpj, tipo and valor; only the CNPJ's digits are kept and the
			// value is normalized to two decimal places.
			contribSind.addFilho("cnpjSindic", StringUtils.filtrarNumeros(this.mapContribuicoes.getValorString(i,"cnpj")), true);
			contribSind.addFilho("tpContribSind", this.mapContribuicoes.getValorInteger(i,"tipo"), true);
			contribSind.addFilho("vlrContribSind", normalizeDecimal(this.mapContribuicoes.getValorDecimal(i,"valor"), 2, false), true);
		}
	}


}
