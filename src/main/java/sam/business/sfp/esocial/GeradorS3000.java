/*
 * Builds and checks the XML for an eSocial S3000 exclusion event, which points back to an earlier
 * event through its receipt number. The public seven-argument gerar copies its inputs into fields
 * and then calls criarESocial. criarESocial builds the tree top-down: an eSocial root with a
 * namespace, then evtExclusao with an Id, then ideEvento, ideEmpregador and infoExclusao.
 * infoExclusao holds ideTrabalhador and, for some event types only, ideFolhaPagto. The builder
 * methods take no inputs of their own and read only the fields, so gerar has to fill the fields
 * before the tree is built, and each call overwrites the last call's values. validar parses an XML
 * string back into an XMLDoc and runs it through four rules in ValidacaoESocial.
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

public class GeradorS3000 extends GeradorESocial {
	/**
	 * Shared state for one generation: gerar writes these fields and the criar* builders read them
	 * while the tree is being built.
	 */
	private Aa65 company;
	private String tpEvento;
	private String nrRecEvt;
	private String cpfTrab;
	private String nisTrab;
	private int indApuracao;
	private int tpAmb;

	/**
	 * tipoAmbienteEsocial is unboxed into the int field tpAmb, so passing null throws
	 * NullPointerException before any XML is built.
	 */
	public String gerar(Aa65 company, String tpEvento, String nrRecEvt, String cpfTrab, String nisTrab,
			int indApuracao, Integer tipoAmbienteEsocial) {
		this.company = company;
		this.tpEvento = tpEvento;
		this.nrRecEvt = nrRecEvt;
		this.cpfTrab = cpfTrab;
		this.nisTrab = nisTrab;
		this.indApuracao = indApuracao;
		this.tpAmb = tipoAmbienteEsocial;
		return criarESocial().toString("UTF-8");
	}

	@Override
	protected String getCamposParaSerializarDelete() {
		return "";
	}

	@Override
	public String getNomeDoLayout() {
		return "S3000";
	}

	@Override
	public String gerar(Aa16 perfil, Integer anoMes) {
		return null;
	}

	@Override
	public void validar(String arquivoXmlGerado) {
		// Each rule receives the same parsed document, one after another in the order written
		// here.
		XMLDoc resultado = XMLConverter.string2Element(arquivoXmlGerado);
		ValidacaoESocial.REGRA_EVE_EXCLUSAO_VALIDA_NRRECIBO(resultado);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(resultado);
		ValidacaoESocial.REGRA_VALIDA_EMPREGADOR(resultado);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(resultado);
	}

	@Override
	protected List<String> getTagComparacaoXML() {
		return Arrays.asList("infoExclusao");
	}

	@Override
	public String getTagAssinatura() {
		return "evtExclusao";
	}

	protected ElementXML criarESocial() {
		ElementXML eSocial = new ElementXML("eSocial");
		eSocial.setNamespace("http://www.esocial.gov.br/schema/evt/evtExclusao/v02_04_02");
		criarEvtExclusao(eSocial);
		return eSocial;
	}

	protected void criarEvtExclusao(ElementXML eSocial) {
		ElementXML evtExclusao = eSocial.addFilho("evtExclusao");
		// The Id comes from the company's aa65ti and aa65ni through the inherited
		// comporIdDoEvento. The three calls below add their child elements in this order.
		evtExclusao.setAttribute("Id", comporIdDoEvento(company.getAa65ti(), company.getAa65ni()));
		criarIdeEvento(evtExclusao);
		criarIdeEmpregador(evtExclusao);
		criarInfoExclusao(evtExclusao);
	}

	protected void criarIdeEvento(ElementXML evtExclusao) {
		ElementXML ideEvento = evtExclusao.addFilho("ideEvento");
		// procEmi and verProc are fixed literals, and only tpAmb comes from the caller.
		ideEvento.addFilho("tpAmb", tpAmb, true);
		ideEvento.addFilho("procEmi", "1", true);
		ideEvento.addFilho("verProc", "SAM 3.01", true);
	}

	protected void criarIdeEmpregador(ElementXML evtExclusao) {
		ElementXML ideEmpregador = evtExclusao.addFilho("ideEmpregador");
		// Shifts aa65ti up by one, so 0 is written as 1 and 1 is written as 2.
		ideEmpregador.addFilho("tpInsc", company.getAa65ti() + 1, true);

		String nroInscricao = StringUtils.filtrarNumeros(company.getAa65ni());
		// When aa65ti is 0, the digits are adjusted to 14 characters and then cut to their first
		// 8. For example, "12345678000190" becomes "12345678". Any other aa65ti keeps the full
		// number, adjusted to 11 characters.
		if (company.getAa65ti() == 0) {
			nroInscricao = StringUtils.ajustarCampo(nroInscricao, 14, '0', true).substring(0, 8);
		} else {
			nroInscricao = StringUtils.ajustarCampo(nroInscricao, 11, '0', true);
		}

		ideEmpregador.addFilho("nrInsc", nroInscricao, true);
	}

	protected void criarInfoExclusao(ElementXML evtExclusao) {
		ElementXML infoExclusao = evtExclusao.addFilho("infoExclusao");
		infoExclusao.addFilho("tpEvento", tpEvento, true);
		infoExclusao.addFilho("nrRecEvt", nrRecEvt, true);
		criarIdeTrabalhador(infoExclusao);
		// The comparison is exact and case-sensitive, so a value such as "S1200" adds no
		// ideFolhaPagto. A null tpEvento throws NullPointerException here.
		if (tpEvento.equals("S-1200") || tpEvento.equals("S-1210") || tpEvento.equals("S-1300")) {
			criarIdeFolhaPagto(infoExclusao);
		}
	}

	protected void criarIdeTrabalhador(ElementXML infoExclusao) {
		ElementXML ideTrabalhador = infoExclusao.addFilho("ideTrabalhador");
		ideTrabalhador.addFilho("cpfTrab", StringUtils.filtrarNumeros(cpfTrab), true);
		// cpfTrab is added with the flag true and nisTrab with false. These are the same filtered
		// values, passed with different flags.
		ideTrabalhador.addFilho("nisTrab", StringUtils.filtrarNumeros(nisTrab), false);
	}

	protected void criarIdeFolhaPagto(ElementXML infoExclusao) {
		ElementXML ideFolhaPagto = infoExclusao.addFilho("ideFolhaPagto");
		ideFolhaPagto.addFilho("indApuracao", indApuracao, true);
		// The period is taken from the current clock, not from any input. An indApuracao of 1
		// gives year and month as "yyyy-MM", and any other value gives only "yyyy".
		String perApur = (indApuracao == 1) ? normalizeDate(new Date(), "yyyy-MM") : normalizeDate(new Date(), "yyyy");
		ideFolhaPagto.addFilho("perApur", perApur, true);
	}
}
