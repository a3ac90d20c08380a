/*
 * Builds the XML text of an eSocial S2205 worker-registration-change event for the worker record
 * tied to a profile, and checks such XML against a fixed set of validation rules. gerar loads the
 * worker and the employer into fields, then criarESocial builds a tree rooted at eSocial whose
 * single evtAltCadastral child holds event, employer and worker identification plus an alteracao
 * block. The alteracao block carries personal data, documents, address, disability flags,
 * dependents, retirement and contact. The criar methods only read the fields that gerar sets, so
 * they depend on gerar having run on the same instance first. Dependents come from a separate DAO
 * query keyed by the worker id.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import sam.dao.cgs.Ab831DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import cadastro.Ab831;

public class GeradorS2205 extends GeradorESocial {
	/**
	 * Worker, employer and environment code are set only in gerar and read by every criar method
	 * below.
	 */
	private Ab83 trabalhador;
	private Aa65 company;
	private Integer tpAmb;
	/**
	 * Created once per instance from the DAO factory; only criarDependente uses it, to load the
	 * worker's dependents.
	 */
	private Ab831DAO ab831dao = RootDAO.factory.getAb831DAO();

	@Override
	public String gerar(Aa16 perfil, Integer tpAmb) {
		this.trabalhador = obterRegistro(Ab83.class, perfil);
		// No worker record for the profile means there is nothing to report, so null is returned
		// before the employer is looked up or any XML is built.
		if (this.trabalhador == null) {
			return null;
		}
		this.company = obterEmpresa(perfil.getAa16empenvio());
		this.tpAmb = tpAmb;
		// The fields must be assigned before this call, because criarESocial and everything under
		// it reads them rather than taking parameters.
		return criarESocial().toString("UTF-8");
	}

	@Override
	public void validar(String arquivo) {
		// The file is parsed back into a tree, and every rule then inspects that same tree in the
		// order listed.
		XMLDoc xml = XMLConverter.string2Element(arquivo);
		ValidacaoESocial.REGRA_EVENTOS_EXTEMP(xml);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(xml);
		ValidacaoESocial.REGRA_EXISTE_TRABALHADOR(xml);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CNIS(xml);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CPF(xml);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(xml);
		ValidacaoESocial.REGRA_GERAL_VALIDA_NOME(xml);
	}

	@Override
	protected String getCamposParaSerializarDelete() {
		return "ab83codigo";
	}

	@Override
	public String getNomeDoLayout() {
		return "S2205";
	}

	@Override
	protected List<String> getTagComparacaoXML() {
		return Arrays.asList("alteracao");
	}

	@Override
	public String getTagAssinatura() {
		// Matches the element name created in criarEvtAltCadastral.
		return "evtAltCadastral";
	}

	protected ElementXML criarESocial() {
		ElementXML eSocial = new ElementXML("eSocial");
		// The namespace is set on the root only; child elements are added without their own
		// namespace here.
		eSocial.setNamespace(
				"http://www.esocial.gov.br/schema/evt/evtAltCadastral/v02_04_02");
		criarEvtAltCadastral(eSocial);
		return eSocial;
	}

	protected void criarEvtAltCadastral(ElementXML xml) {
		ElementXML evtAltCadastral = xml.addFilho("evtAltCadastral");
		// The event Id is built from the employer's registration type and number, so it depends on
		// company having been loaded in gerar.
		evtAltCadastral.setAttribute("Id",
				comporIdDoEvento(company.getAa65ti(), company.getAa65ni()));
		// Call order fixes the order of the child elements in the output: ideEvento,
		// ideEmpregador, ideTrabalhador, then alteracao.
		criarIdeEvento(evtAltCadastral);
		criarIdeEmpregador(evtAltCadastral);
		criarIdeTrabalhador(evtAltCadastral);
		criarAlteracao(evtAltCadastral);
	}

	protected void criarIdeEvento(ElementXML xml) {
		ElementXML ideEvento = xml.addFilho("ideEvento");
		// indRetif, procEmi and verProc are constants; only tpAmb comes from the caller of gerar.
		ideEvento.addFilho("indRetif", "1", true);
		ideEvento.addFilho("tpAmb", tpAmb, true);
		ideEvento.addFilho("procEmi", "1", true);
		ideEvento.addFilho("verProc", "SAM 3.01", true);
	}

	protected void criarIdeEmpregador(ElementXML xml) {
		ElementXML ideEmpregador = xml.addFilho("ideEmpregador");
		// The stored type is shifted by one for the tag: stored 0 is sent as 1 and stored 1 as 2.
		ideEmpregador.addFilho("tpInsc", company.getAa65ti().intValue() + 1, true);

		// Tipo 0 (CNPJ) envia apenas a raiz de 8 digitos; caso contrario, o CPF com 11 digitos
		String nrInsc = StringUtils.filtrarNumeros(company.getAa65ni());
		// Example for type 0: "12.345.678/0001-90" filters to "12345678000190", stays 14
		// characters after padding, and its first 8 characters "12345678" are sent.
		if (company.getAa65ti().intValue() == 0) {
			nrInsc = StringUtils.ajustarCampo(nrInsc, 14, '0', true).substring(0, 8);
		} else {
			nrInsc = StringUtils.ajustarCampo(nrInsc, 11, '0', true);
		}
		ideEmpregador.addFilho("nrInsc", nrInsc, true);
	}

	protected void criarIdeTrabalhador(ElementXML xml) {
		ElementXML ideTrabalhador = xml.addFilho("ideTrabalhador");
		// The worker's CPF is reduced to digits and padded to 11 characters with '0'.
		ideTrabalhador.addFilho("cpfTrab", StringUtils.ajustarCampo(
				StringUtils.filtrarNumeros(trabalhador.getAb83cpf()), 11, '0', true), true);
	}

	protected void criarAlteracao(ElementXML xml) {
		ElementXML alteracao = xml.addFilho("alteracao");
		// The change date is the current date at generation time, not a date stored on the worker
		// record.
		alteracao.addFilho("dtAlteracao", normalizeDate(new Date(), "yyyy-MM-dd"), true);
		criarDadosTrabalhador(alteracao);
	}

	protected void criarDadosTrabalhador(ElementXML xml) {
		ElementXML dadosTrabalhador = xml.addFilho("dadosTrabalhador");
		dadosTrabalhador.addFilho("nisTrab", StringUtils.filtrarNumeros(trabalhador.getAb83nit()),
				false);
		dadosTrabalhador.addFilho("nmTrab", trabalhador.getAb83nome(), true);
		// Stored 0 maps to 'M' and any other value to 'F'; a null sex value throws
		// NullPointerException at intValue.
		dadosTrabalhador.addFilho("sexo", (trabalhador.getAb83sexo().intValue() == 0 ? 'M' : 'F'),
				true);
		// Each lookup entity is null-checked, so a missing race, marital status or education
		// record yields a null value for that tag.
		dadosTrabalhador.addFilho("racaCor",
				(trabalhador.getAa49() != null ? trabalhador.getAa49().getAa49esocial() : null),
				true);
		dadosTrabalhador.addFilho("estCiv",
				(trabalhador.getAa47() != null ? trabalhador.getAa47().getAa47esocial() : null),
				false);
		dadosTrabalhador.addFilho("grauInstr",
				(trabalhador.getAa46() != null ? trabalhador.getAa46().getAa46esocial() : null),
				true);
		// These calls fix the order of the nested blocks inside dadosTrabalhador.
		criarNascimento(dadosTrabalhador);
		criarDocumentos(dadosTrabalhador);
		criarEndereco(dadosTrabalhador);
		criarTrabEstrangeiro(dadosTrabalhador);
		criarInfoDeficiencia(dadosTrabalhador);
		criarDependente(dadosTrabalhador);
		// The aposentadoria block is added only when recapos is exactly 1.
		if (trabalhador.getAb83recapos().intValue() == 1) {
			criarAposentadoria(dadosTrabalhador);
		}
		criarContato(dadosTrabalhador);
	}

	protected void criarNascimento(ElementXML xml) {
		ElementXML nascimento = xml.addFilho("nascimento");
		nascimento.addFilho("dtNascto", normalizeDate(trabalhador.getAb83nasc(), "yyyy-MM-dd"),
				true);
		// Only the birth municipality is null-checked; the state is reached through its getAa60
		// without a separate check.
		nascimento.addFilho("codMunic",
				(trabalhador.getAa601ByAb83munnasc() != null
				? trabalhador.getAa601ByAb83munnasc().getAa601codibge() : null), false);
		nascimento.addFilho("uf",
				(trabalhador.getAa601ByAb83munnasc() != null
				? trabalhador.getAa601ByAb83munnasc().getAa60().getAa60uf() : null), false);
		nascimento.addFilho("paisNascto",
				(trabalhador.getAa66ByAb83paisnasc() != null
				? trabalhador.getAa66ByAb83paisnasc().getAa66esocial() : null), true);
		nascimento.addFilho("paisNac",
				(trabalhador.getAa66ByAb83paisorigem() != null
				? trabalhador.getAa66ByAb83paisorigem().getAa66esocial() : null), true);
		nascimento.addFilho("nmMae", trabalhador.getAb83mae(), false);
		nascimento.addFilho("nmPai", trabalhador.getAb83pai(), false);
	}

	protected void criarDocumentos(ElementXML xml) {
		// The documentos element appears only if at least one of the five document numbers is
		// present, and each sub-builder repeats its own check, so only the documents that exist
		// are written.
		if (trabalhador.getAb83ctpsnum() != null || trabalhador.getAb83rg() != null
				|| trabalhador.getAb83rnenum() != null || trabalhador.getAb83crnr() != null
				|| trabalhador.getAb83cnh() != null) {

			ElementXML documentos = xml.addFilho("documentos");
			criarCTPS(documentos);
			criarRG(documentos);
			criarRNE(documentos);
			criarOC(documentos);
			criarCNH(documentos);
		}
	}

	protected void criarCTPS(ElementXML xml) {
		if (trabalhador.getAb83ctpsnum() != null) {
			ElementXML ctps = xml.addFilho("CTPS");
			ctps.addFilho("nrCtps", StringUtils.filtrarNumeros(trabalhador.getAb83ctpsnum()), true);
			ctps.addFilho("serieCtps", trabalhador.getAb83ctpsserie(), true);
			ctps.addFilho("ufCtps", trabalhador.getAb83ctpsee(), true);
		}

	}

	protected void criarRG(ElementXML xml) {
		if (trabalhador.getAb83rg() != null) {
			ElementXML rg = xml.addFilho("RG");
			rg.addFilho("nrRg", StringUtils.filtrarNumeros(trabalhador.getAb83rg()), true);
			// The issuing body is the two stored parts joined with no separator, e.g. "SSP" and
			// "SP" give "SSPSP".
			rg.addFilho("orgaoEmissor", trabalhador.getAb83rgoe() + trabalhador.getAb83rgee(), true);
			rg.addFilho("dtExped", normalizeDate(trabalhador.getAb83rgexped(), "yyyy-MM-dd"), false);
		}
	}

	protected void criarRNE(ElementXML xml) {
		if (trabalhador.getAb83rnenum() != null) {
			ElementXML rne = xml.addFilho("RNE");
			rne.addFilho("nrRne", StringUtils.filtrarNumeros(trabalhador.getAb83rnenum()), true);
			rne.addFilho("orgaoEmissor", trabalhador.getAb83rneoe(), true);
			rne.addFilho("dtExped", normalizeDate(trabalhador.getAb83rnedtexped(), "yyyy-MM-dd"),
					false);
		}
	}

	protected void criarOC(ElementXML xml) {
		if (trabalhador.getAb83crnr() != null) {
			ElementXML oc = xml.addFilho("OC");
			oc.addFilho("nrOc", StringUtils.filtrarNumeros(trabalhador.getAb83crnr()), true);
			oc.addFilho("orgaoEmissor", trabalhador.getAb83crnome(), true);
			oc.addFilho("dtExped", normalizeDate(trabalhador.getAb83crdtexped(), "yyyy-MM-dd"),
					false);
			oc.addFilho("dtValid", normalizeDate(trabalhador.getAb83crdtvalid(), "yyyy-MM-dd"),
					false);
		}
	}

	protected void criarCNH(ElementXML xml) {
		if (trabalhador.getAb83cnh() != null) {
			ElementXML cnh = xml.addFilho("CNH");
			cnh.addFilho("nrRegCnh", StringUtils.filtrarNumeros(trabalhador.getAb83cnh()), true);
			cnh.addFilho("dtExped", normalizeDate(trabalhador.getAb83cnhdtexped(), "yyyy-MM-dd"),
					false);
			cnh.addFilho("ufCnh", trabalhador.getAb83cnhuf(), true);
			cnh.addFilho("dtValid", normalizeDate(trabalhador.getAb83cnhdtvcto(), "yyyy-MM-dd"),
					true);
			cnh.addFilho("dtPriHab", normalizeDate(trabalhador.getAb83cnhprihab(), "yyyy-MM-dd"),
					false);
			cnh.addFilho("categoriaCnh", trabalhador.getAb83cnhcat(), true);
		}
	}

	protected void criarEndereco(ElementXML xml) {
		// An endereco element with a brasil child is always written, even when every address field
		// is null.
		criarBrasil(xml.addFilho("endereco"));
	}

	protected void criarBrasil(ElementXML xml) {
		ElementXML brasil = xml.addFilho("brasil");
		brasil.addFilho("tpLograd",
				(trabalhador.getAa19() != null ? trabalhador.getAa19().getAa19codigo() : null),
				true);
		brasil.addFilho("dscLograd", trabalhador.getAb83endereco(), true);
		brasil.addFilho("nrLograd", trabalhador.getAb83numero(), true);
		brasil.addFilho("complemento", trabalhador.getAb83complem(), false);
		brasil.addFilho("bairro", trabalhador.getAb83bairro(), false);
		brasil.addFilho("cep",
				(trabalhador.getAa62ByAb83cep() != null ? trabalhador.getAa62ByAb83cep().getAa62cep()
				: null), true);
		brasil.addFilho("codMunic",
				(trabalhador.getAa601ByAb83municipio() != null
				? trabalhador.getAa601ByAb83municipio().getAa601codibge() : null), true);
		brasil.addFilho("uf",
				(trabalhador.getAa601ByAb83municipio() != null
				? trabalhador.getAa601ByAb83municipio().getAa60().getAa60uf() : null), true);
	}

	protected void criarTrabEstrangeiro(ElementXML xml) {
		// The foreigner block is emitted only when an arrival date exists; the two flags map 0 to
		// 'N' and any other value to 'S'.
		if (trabalhador.getAb83dtcheg() != null) {
			ElementXML trabEstrangeiro = xml.addFilho("trabEstrangeiro");
			trabEstrangeiro.addFilho("dtChegada",
					normalizeDate(trabalhador.getAb83dtcheg(), "yyyy-MM-dd"), true);
			trabEstrangeiro.addFilho("classTrabEstrang", trabalhador.getAb83clasestrang(), true);
			trabEstrangeiro.addFilho("casadoBr",
					(trabalhador.getAb83conjbras().intValue() == 0 ? 'N' : 'S'), true);
			trabEstrangeiro.addFilho("filhosBr",
					(trabalhador.getAb83filhobras().intValue() == 0 ? 'N' : 'S'), true);
		}
	}

	protected void criarInfoDeficiencia(ElementXML xml) {
		// The disability block is always emitted; each flag maps 0 to 'N' and anything else to
		// 'S', and reabReadap is always "N".
		ElementXML infoDeficiencia = xml.addFilho("infoDeficiencia");
		infoDeficiencia.addFilho("defFisica",
				(trabalhador.getAb83deffisico().intValue() == 0 ? 'N' : 'S'), true);
		infoDeficiencia.addFilho("defVisual",
				(trabalhador.getAb83defvisual().intValue() == 0 ? 'N' : 'S'), true);
		infoDeficiencia.addFilho("defAuditiva",
				(trabalhador.getAb83defauditivo().intValue() == 0 ? 'N' : 'S'), true);
		infoDeficiencia.addFilho("defMental",
				(trabalhador.getAb83defmental().intValue() == 0 ? 'N' : 'S'), true);
		infoDeficiencia.addFilho("defIntelectual",
				(trabalhador.getAb83defintelecto().intValue() == 0 ? 'N' : 'S'), true);
		infoDeficiencia.addFilho("reabReadap", "N", true);
		infoDeficiencia.addFilho("infoCota",
				(trabalhador.getAb83defcota().intValue() == 0 ? 'N' : 'S'), false);
		infoDeficiencia.addFilho("observacao", trabalhador.getAb83defobs(), false);
	}

	protected void criarDependente(ElementXML xml) {
		List depList = ab831dao.findAb831sByIdTrabalhadorToESocial(trabalhador.getAb83id());
		// A null or empty result writes no dependente elements; otherwise one element is written
		// per row, in the order the query returns them.
		if (depList != null && depList.size() > 0) {
			Iterator iterator = depList.iterator();
			while (iterator.hasNext()) {
				// The raw list is cast element by element, so the query is expected to return only
				// Ab831 rows.
				Ab831 ab831 = (Ab831) iterator.next();

				ElementXML dependente = xml.addFilho("dependente");
				dependente.addFilho("tpDep",
						(ab831.getAb19() != null
						? ab831.getAb19().getAb19codigo() : null), true);
				dependente.addFilho("nmDep", ab831.getAb831nome(), true);
				dependente.addFilho("dtNascto",
						normalizeDate(ab831.getAb831dtnasc(), "yyyy-MM-dd"), true);
				dependente.addFilho("cpfDep",
						StringUtils.ajustarCampo(
								StringUtils.filtrarNumeros(ab831.getAb831cpf()), 11,
								'0', true),
						false);

				// Example: salfam 2 gives depSF 'S' and incTrab 'S', salfam 1 gives 'S' and 'N',
				// and salfam 0 gives 'N' and 'N'.
				dependente.addFilho("depIRRF",
						(ab831.getAb831ir().intValue() == 0 ? 'N' : 'S'), true);
				dependente.addFilho("depSF",
						(ab831.getAb831salfam().intValue() == 0 ? 'N' : 'S'), true);
				dependente.addFilho("incTrab",
						(ab831.getAb831salfam().intValue() == 2 ? 'S' : 'N'), true);
			}
		}
	}

	protected void criarAposentadoria(ElementXML xml) {
		ElementXML aposentadoria = xml.addFilho("aposentadoria");
		// Because the caller adds this block only when recapos is 1, trabAposent is written as 'S'
		// on every path that reaches it.
		aposentadoria.addFilho("trabAposent",
				(trabalhador.getAb83recapos().intValue() == 0 ? 'N' : 'S'), true);
	}

	protected void criarContato(ElementXML xml) {
		ElementXML contato = xml.addFilho("contato");
		// A phone is sent only when both area code and number exist; they are joined and reduced
		// to digits, e.g. "(11)" and "3333-4444" give "1133334444".
		contato.addFilho("fonePrinc",
				(trabalhador.getAb83ddd1() != null && trabalhador.getAb83fone1() != null
				? StringUtils.filtrarNumeros(trabalhador.getAb83ddd1() + trabalhador.getAb83fone1())
				: null), false);
		contato.addFilho("foneAlternat",
				(trabalhador.getAb83ddd2() != null && trabalhador.getAb83fone2() != null
				? StringUtils.filtrarNumeros(trabalhador.getAb83ddd2() + trabalhador.getAb83fone2())
				: null), false);
		contato.addFilho("emailPrinc", trabalhador.getAb83email(), false);
	}

}
