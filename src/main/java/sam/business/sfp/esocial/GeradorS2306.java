/*
 * Builds the alteration event XML (evtTSVAltContr) for one Ab83 record and lists the rules that
 * check it. gerar loads the record and the sending company and keeps them, with the environment
 * type, in fields. It then builds the tree top-down: criarESocial makes the namespaced root,
 * criarEvtTSVAltContr adds the Id and four groups, and each criar method appends its children to
 * the parent it is given. Every builder reads those fields, so the builders only work after gerar
 * has set them. The result is the tree serialised as UTF-8 text.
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
import cadastro.Ab83;

public class GeradorS2306 extends GeradorESocial {
	/**
	 * These fields are set by gerar and read by every builder, so they hold the values of the
	 * latest call.
	 */
	private Ab83 ab83;
	private Aa65 aa65;
	private Integer tpAmb;
	
	@Override
	public String gerar(Aa16 aa, Integer tpAmb) {
		this.ab83 = obterRegistro(Ab83.class, aa);
		// When no record is found, the method returns null and builds nothing, and aa65 and tpAmb
		// keep whatever an earlier call left in them.
		if (this.ab83 == null) {
			return null;
		}
		
		this.aa65 = obterEmpresa(aa.getAa16empenvio());
		this.tpAmb = tpAmb;
		
		return criarESocial().toString("UTF-8");
	}
	
	@Override
	public void validar(String xml) {
		// Parses the XML text once and runs each rule check on that same document, in this order.
		XMLDoc doc = XMLConverter.string2Element(xml);
		ValidacaoESocial.REGRA_EVENTOS_EXTEMP(doc);
		ValidacaoESocial.REGRA_EXISTE_EVENTO_TSV_INICIO(doc);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CNIS(doc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
		ValidacaoESocial.REGRA_VALIDA_CNPJ(doc);
	}	
	
	@Override
	protected String getCamposParaSerializarDelete() {
		return "ab83codigo";
	}

	@Override
	public String getNomeDoLayout() {
		return "S2306";
	}

	@Override
	protected List<String> getTagComparacaoXML() {
		// Names the two groups built by criarIdeTrabSemVinculo and criarInfoTSVAlteracao.
		return Arrays.asList("ideTrabSemVinculo", "infoTSVAlteracao");
	}
	
	@Override
	public String getTagAssinatura() {
		return "evtTSVAltContr";
	}

	protected ElementXML criarESocial() {
		ElementXML eSocial = new ElementXML("eSocial");
		eSocial.setNamespace("http://www.esocial.gov.br/schema/evt/evtTSVAltContr/v02_04_02");
		
		criarEvtTSVAltContr(eSocial);
		
		return eSocial;
	}
	
	protected void criarEvtTSVAltContr(ElementXML eSocial) {
		ElementXML evtTSVAltContr = eSocial.addFilho("evtTSVAltContr");
		// The Id attribute is composed from the company's inscription type and number, and the
		// four groups below appear in the output in the order they are added.
		evtTSVAltContr.setAttribute("Id", comporIdDoEvento(aa65.getAa65ti(), aa65.getAa65ni()));
		
		criarIdeEvento(evtTSVAltContr);
		criarIdeEmpregador(evtTSVAltContr);
		criarIdeTrabSemVinculo(evtTSVAltContr);
		criarInfoTSVAlteracao(evtTSVAltContr);
	}
	
	protected void criarIdeEvento(ElementXML pai) {
		ElementXML ideEvento = pai.addFilho("ideEvento");
		// indRetif is fixed to "1" here, while tpAmb is the value passed to gerar.
		ideEvento.addFilho("indRetif", "1", true);
		ideEvento.addFilho("tpAmb", tpAmb, true);
		ideEvento.addFilho("procEmi", "1", true);
		ideEvento.addFilho("verProc", "SAM 3.01", true);
	}
	
	protected void criarIdeEmpregador(ElementXML pai) {
		ElementXML ideEmpregador = pai.addFilho("ideEmpregador");
		
		// tpInsc is the stored type plus one, so type 0 gives 1 and type 1 gives 2.
		ideEmpregador.addFilho("tpInsc", aa65.getAa65ti() + 1, true);		
		
		// Only the digits are kept. For type 0 they are adjusted to 14 characters with '0' and the
		// first 8 are sent. Any other type is adjusted to 11 characters and sent whole.
		String numero = StringUtils.filtrarNumeros(aa65.getAa65ni());
		String zerada;
		if (aa65.getAa65ti() == 0) {
			zerada = StringUtils.ajustarCampo(numero, 14, '0', true).substring(0, 8);
		} else {
			zerada = StringUtils.ajustarCampo(numero, 11, '0', true);
		}
		ideEmpregador.addFilho("nrInsc", zerada, true);
	}
	
	protected void criarIdeTrabSemVinculo(ElementXML pai) {
		ElementXML ideTrabSemVinculo = pai.addFilho("ideTrabSemVinculo");
		
		// The CPF is reduced to digits and adjusted to 11 characters with '0'. codCateg is null
		// when no Aa44 is linked.
		ideTrabSemVinculo.addFilho("cpfTrab", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ab83.getAb83cpf()), 11, '0', true), true);
		ideTrabSemVinculo.addFilho("nisTrab", StringUtils.filtrarNumeros(ab83.getAb83nit()), false);
		ideTrabSemVinculo.addFilho("codCateg", ab83.getAa44() != null ? ab83.getAa44().getAa44esocial() : null, true);		
	}
	
	protected void criarInfoTSVAlteracao(ElementXML pai) {		
		ElementXML infoTSVAlteracao = pai.addFilho("infoTSVAlteracao");
		
		// The alteration date is the system date at generation time, in yyyy-MM-dd form, not a
		// date stored on the record.
		infoTSVAlteracao.addFilho("dtAlteracao", normalizeDate(new Date(), "yyyy-MM-dd"), true);
		
		String aa44esocial = ab83.getAa44() != null ? ab83.getAa44().getAa44esocial() : null;
		// natAtividade is written only when a category code exists and is none of the four listed
		// codes. With no Aa44 linked, the element is left out.
		if (aa44esocial != null && 
				!aa44esocial.equals("721") &&
				!aa44esocial.equals("722") &&
				!aa44esocial.equals("901") &&
				!aa44esocial.equals("305")) {
			infoTSVAlteracao.addFilho("natAtividade", ab83.getAb83natativ(), false);
		}
		
		criarInfoComplementares(infoTSVAlteracao);
	}

	protected void criarInfoComplementares(ElementXML pai) {
		ElementXML infoComplementares = pai.addFilho("infoComplementares");
		
		criarCargoFuncao(infoComplementares);
		criarRemuneracao(infoComplementares);
		
		// The intern block is added only when ab83estagiario is exactly 1. Any other value omits
		// it.
		if (ab83.getAb83estagiario() == 1) {
			criarInfoEstagiario(infoComplementares);
		}
	}
	
	protected void criarCargoFuncao(ElementXML pai) {
		ElementXML cargoFuncao = pai.addFilho("cargoFuncao");
		
		// codCargo is the code of the record's linked Ab98.
		cargoFuncao.addFilho("codCargo", ab83.getAb98().getAb98codigo(), true);		
	}
	
	protected void criarRemuneracao(ElementXML pai) {
		ElementXML remuneracao = pai.addFilho("remuneracao");
		
		// The fixed salary is formatted with two decimals. undSalFixo becomes 1 when ab83saltipo
		// is 0 and 5 for any other value.
		remuneracao.addFilho("vrSalFx", normalizeDecimal(ab83.getAb83salvlr(), 2, false), true);
		remuneracao.addFilho("undSalFixo", ab83.getAb83saltipo() == 0 ? 1 : 5, true);
		remuneracao.addFilho("dscSalVar", ab83.getAb83saldescr(), false);		
	}

	protected void criarInfoEstagiario(ElementXML pai) {
		ElementXML infoEstagiario = pai.addFilho("infoEstagiario");
		
		// natEstagio maps ab83estnat 0 to "N" and every other value to "O". dtPrevTerm stays null
		// when no end date is stored.
		infoEstagiario.addFilho("natEstagio", ab83.getAb83estnat() == 0 ? "N" : "O", true);
		infoEstagiario.addFilho("nivEstagio", ab83.getAb83estnivel(), true);
		infoEstagiario.addFilho("areaAtuacao", ab83.getAb83estareaatu(), false);
		infoEstagiario.addFilho("nrApol", ab83.getAb83estapolseg(), false);
		infoEstagiario.addFilho("vlrBolsa", normalizeDecimal(ab83.getAb83estvlrbolsa(), 2, false), false);
		infoEstagiario.addFilho("dtPrevTerm", ab83.getAb83estdtterm() != null ? normalizeDate(ab83.getAb83estdtterm(), "yyyy-MM-dd") : null, true);
		
		// instEnsino is added every time, while the agent and supervisor groups appear only when
		// their CNPJ or CPF is present.
		criarInstEnsino(infoEstagiario);

		if (ab83.getAb83aiecnpj() != null) {
			criarAgeIntegracao(infoEstagiario);
		}
		
		if (ab83.getAb83estcpfsup() != null) {
			criarSupervisorEstagio(infoEstagiario);
		}		
	}
	
	protected void criarInstEnsino(ElementXML pai) {
		ElementXML instEnsino = pai.addFilho("instEnsino");
		
		// Each linked value is null when its link is missing, so cep follows the CEP link, and
		// codMunic and uf follow the municipality link. uf is read through the municipality's
		// Aa60.
		instEnsino.addFilho("cnpjInstEnsino", ab83.getAb83ieecnpj() != null ? StringUtils.filtrarNumeros(ab83.getAb83ieecnpj()) : null, false);
		instEnsino.addFilho("nmRazao", ab83.getAb83ieenome(), true);
		instEnsino.addFilho("dscLograd", ab83.getAb83ieeendereco(), false);
		instEnsino.addFilho("nrLograd", ab83.getAb83ieenumero(), false);
		instEnsino.addFilho("bairro", ab83.getAb83ieebairro(), false);
		instEnsino.addFilho("cep", ab83.getAa62ByAb83ieecep() != null ? ab83.getAa62ByAb83ieecep().getAa62cep() : null, false);
		instEnsino.addFilho("codMunic", ab83.getAa601ByAb83ieemunicipio() != null ? ab83.getAa601ByAb83ieemunicipio().getAa601codibge() : null, false);
		instEnsino.addFilho("uf", ab83.getAa601ByAb83ieemunicipio() != null ? ab83.getAa601ByAb83ieemunicipio().getAa60().getAa60uf() : null, false);		
	}

	protected void criarAgeIntegracao(ElementXML pai) {
		ElementXML ageIntegracao = pai.addFilho("ageIntegracao");
		
		// criarInfoEstagiario calls this only when the CNPJ is set, so cnpjAgntInteg receives the
		// CNPJ's digits.
		ageIntegracao.addFilho("cnpjAgntInteg", ab83.getAb83aiecnpj() != null ? StringUtils.filtrarNumeros(ab83.getAb83aiecnpj()) : null, true);
		ageIntegracao.addFilho("nmRazao", ab83.getAb83aienome(), true);
		ageIntegracao.addFilho("dscLograd", ab83.getAb83aieendereco(), true);
		ageIntegracao.addFilho("nrLograd", ab83.getAb83aienumero(), true);
		ageIntegracao.addFilho("bairro", ab83.getAb83aiebairro(), false);
		ageIntegracao.addFilho("cep", ab83.getAa62ByAb83aiecep() != null ? ab83.getAa62ByAb83aiecep().getAa62cep() : null, true);
		ageIntegracao.addFilho("codMunic", ab83.getAa601ByAb83aiemunicipio() != null ? ab83.getAa601ByAb83aiemunicipio().getAa601codibge() : null, false);
		ageIntegracao.addFilho("uf", ab83.getAa601ByAb83aiemunicipio() != null ? ab83.getAa601ByAb83aiemunicipio().getAa60().getAa60uf() : null, true);
	}
	
	protected void criarSupervisorEstagio(ElementXML pai) {
		ElementXML supervisorEstagio = pai.addFilho("supervisorEstagio");
		
		// The supervisor CPF is sent as digits only, with no adjustment to 11 characters as is
		// done for cpfTrab.
		supervisorEstagio.addFilho("cpfSupervisor", ab83.getAb83estcpfsup() != null ? StringUtils.filtrarNumeros(ab83.getAb83estcpfsup()) : null, true);
		supervisorEstagio.addFilho("nmSuperv", ab83.getAb83estnomesup(), true);		
	}
	
}
