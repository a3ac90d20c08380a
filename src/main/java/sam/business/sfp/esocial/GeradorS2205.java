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

/**
 * Builds the S2205 event (worker registration change) from one Ab83 record; fields are filled by
 * gerar, so each instance serves one generation at a time and the create methods must not run
 * before gerar.
 */
public class GeradorS2205 extends GeradorESocial {
	private Ab83 jobPosition;
	private Aa65 company;
	private Integer tpAmb;
	private Ab831DAO ab831dao = RootDAO.factory.getAb831DAO();

	@Override
	public String gerar(Aa16 perfil, Integer tpAmb) {
		// No Ab83 record for the profile means no event at all: gerar returns null instead of a
		// document.
		this.jobPosition = obterRegistro(Ab83.class, perfil);
		if (this.jobPosition == null) {
			return null;
		}
		this.company = obterEmpresa(perfil.getAa16empenvio());
		this.tpAmb = tpAmb;
		return criarESocial().toString("UTF-8");
	}

	@Override
	public void validar(String arquivo) {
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
		return "evtAltCadastral";
	}

	protected ElementXML criarESocial() {
		ElementXML eSocial = new ElementXML("eSocial");
		eSocial.setNamespace(
				"http://www.esocial.gov.br/schema/evt/evtAltCadastral/v02_04_02");
		criarEvtAltCadastral(eSocial);
		return eSocial;
	}

	protected void criarEvtAltCadastral(ElementXML xml) {
		ElementXML evtAltCadastral = xml.addFilho("evtAltCadastral");
		evtAltCadastral.setAttribute("Id",
				comporIdDoEvento(company.getAa65ti(), company.getAa65ni()));
		criarIdeEvento(evtAltCadastral);
		criarIdeEmpregador(evtAltCadastral);
		criarIdeTrabalhador(evtAltCadastral);
		criarAlteracao(evtAltCadastral);
	}

	protected void criarIdeEvento(ElementXML xml) {
		ElementXML ideEvento = xml.addFilho("ideEvento");
		ideEvento.addFilho("indRetif", "1", true);
		ideEvento.addFilho("tpAmb", tpAmb, true);
		ideEvento.addFilho("procEmi", "1", true);
		ideEvento.addFilho("verProc", "SAM 3.01", true);
	}

	protected void criarIdeEmpregador(ElementXML xml) {
		ElementXML ideEmpregador = xml.addFilho("ideEmpregador");
		// The stored type is zero-based and the XML field is one-based, so a stored 0 goes out as
		// tpInsc 1 and a stored 1 as tpInsc 2.
		ideEmpregador.addFilho("tpInsc", company.getAa65ti().intValue() + 1, true);

		// Tipo 0 (CNPJ) envia apenas a raiz de 8 digitos; caso contrario, o CPF com 11 digitos
		String nrInsc = StringUtils.filtrarNumeros(company.getAa65ni());
		// Padding to 14 before cutting keeps the root right even when leading zeros were lost: a
		// 13-digit number gains one zero on the left, then its first 8 digits are kept.
		if (company.getAa65ti().intValue() == 0) {
			nrInsc = StringUtils.ajustarCampo(nrInsc, 14, '0', true).substring(0, 8);
		} else {
			nrInsc = StringUtils.ajustarCampo(nrInsc, 11, '0', true);
		}
		ideEmpregador.addFilho("nrInsc", nrInsc, true);
	}

	protected void criarIdeTrabalhador(ElementXML xml) {
		ElementXML ideTrabalhador = xml.addFilho("ideTrabalhador");
		ideTrabalhador.addFilho("cpfTrab", StringUtils.ajustarCampo(
				StringUtils.filtrarNumeros(jobPosition.getAb83cpf()), 11, '0', true), true);
	}

	protected void criarAlteracao(ElementXML xml) {
		ElementXML alteracao = xml.addFilho("alteracao");
		// The change date is the generation day, not a date from the record, so regenerating on
		// another day changes this value.
		alteracao.addFilho("dtAlteracao", normalizeDate(new Date(), "yyyy-MM-dd"), true);
		criarDadosTrabalhador(alteracao);
	}

	protected void criarDadosTrabalhador(ElementXML xml) {
		ElementXML dadosTrabalhador = xml.addFilho("dadosTrabalhador");
		dadosTrabalhador.addFilho("nisTrab", StringUtils.filtrarNumeros(jobPosition.getAb83nit()),
				false);
		dadosTrabalhador.addFilho("nmTrab", jobPosition.getAb83nome(), true);
		// Only 0 maps to M; any other stored value, not just 1, is sent as F. A null sex code
		// throws here.
		dadosTrabalhador.addFilho("sexo", (jobPosition.getAb83sexo().intValue() == 0 ? 'M' : 'F'),
				true);
		dadosTrabalhador.addFilho("racaCor",
				(jobPosition.getAa49() != null ? jobPosition.getAa49().getAa49esocial() : null),
				true);
		dadosTrabalhador.addFilho("estCiv",
				(jobPosition.getAa47() != null ? jobPosition.getAa47().getAa47esocial() : null),
				false);
		dadosTrabalhador.addFilho("grauInstr",
				(jobPosition.getAa46() != null ? jobPosition.getAa46().getAa46esocial() : null),
				true);
		criarNascimento(dadosTrabalhador);
		criarDocumentos(dadosTrabalhador);
		criarEndereco(dadosTrabalhador);
		criarTrabEstrangeiro(dadosTrabalhador);
		criarInfoDeficiencia(dadosTrabalhador);
		criarDependente(dadosTrabalhador);
		// The aposentadoria group is written only when the stored flag is exactly 1, so inside
		// criarAposentadoria trabAposent is always S.
		if (jobPosition.getAb83recapos().intValue() == 1) {
			criarAposentadoria(dadosTrabalhador);
		}
		criarContato(dadosTrabalhador);
	}

	protected void criarNascimento(ElementXML xml) {
		ElementXML nascimento = xml.addFilho("nascimento");
		nascimento.addFilho("dtNascto", normalizeDate(jobPosition.getAb83nasc(), "yyyy-MM-dd"),
				true);
		nascimento.addFilho("codMunic",
				(jobPosition.getAa601ByAb83munnasc() != null
				? jobPosition.getAa601ByAb83munnasc().getAa601codibge() : null), false);
		nascimento.addFilho("uf",
				(jobPosition.getAa601ByAb83munnasc() != null
				? jobPosition.getAa601ByAb83munnasc().getAa60().getAa60uf() : null), false);
		nascimento.addFilho("paisNascto",
				(jobPosition.getAa66ByAb83paisnasc() != null
				? jobPosition.getAa66ByAb83paisnasc().getAa66esocial() : null), true);
		nascimento.addFilho("paisNac",
				(jobPosition.getAa66ByAb83paisorigem() != null
				? jobPosition.getAa66ByAb83paisorigem().getAa66esocial() : null), true);
		nascimento.addFilho("nmMae", jobPosition.getAb83mae(), false);
		nascimento.addFilho("nmPai", jobPosition.getAb83pai(), false);
	}

	protected void criarDocumentos(ElementXML xml) {
		// The documentos group is opened only if at least one of the five numbers is present, so
		// no empty group is written; each sub-method repeats its own check and skips absent
		// documents.
		if (jobPosition.getAb83ctpsnum() != null || jobPosition.getAb83rg() != null
				|| jobPosition.getAb83rnenum() != null || jobPosition.getAb83crnr() != null
				|| jobPosition.getAb83cnh() != null) {

			ElementXML documentos = xml.addFilho("documentos");
			criarCTPS(documentos);
			criarRG(documentos);
			criarRNE(documentos);
			criarOC(documentos);
			criarCNH(documentos);
		}
	}

	protected void criarCTPS(ElementXML xml) {
		if (jobPosition.getAb83ctpsnum() != null) {
			ElementXML ctps = xml.addFilho("CTPS");
			ctps.addFilho("nrCtps", StringUtils.filtrarNumeros(jobPosition.getAb83ctpsnum()), true);
			ctps.addFilho("serieCtps", jobPosition.getAb83ctpsserie(), true);
			ctps.addFilho("ufCtps", jobPosition.getAb83ctpsee(), true);
		}

	}

	protected void criarRG(ElementXML xml) {
		if (jobPosition.getAb83rg() != null) {
			ElementXML rg = xml.addFilho("RG");
			rg.addFilho("nrRg", StringUtils.filtrarNumeros(jobPosition.getAb83rg()), true);
			// Issuer and state are joined with no separator; a null in either becomes the text
			// "null" through string concatenation.
			rg.addFilho("orgaoEmissor", jobPosition.getAb83rgoe() + jobPosition.getAb83rgee(), true);
			rg.addFilho("dtExped", normalizeDate(jobPosition.getAb83rgexped(), "yyyy-MM-dd"), false);
		}
	}

	protected void criarRNE(ElementXML xml) {
		if (jobPosition.getAb83rnenum() != null) {
			ElementXML rne = xml.addFilho("RNE");
			rne.addFilho("nrRne", StringUtils.filtrarNumeros(jobPosition.getAb83rnenum()), true);
			rne.addFilho("orgaoEmissor", jobPosition.getAb83rneoe(), true);
			rne.addFilho("dtExped", normalizeDate(jobPosition.getAb83rnedtexped(), "yyyy-MM-dd"),
					false);
		}
	}

	protected void criarOC(ElementXML xml) {
		if (jobPosition.getAb83crnr() != null) {
			ElementXML oc = xml.addFilho("OC");
			oc.addFilho("nrOc", StringUtils.filtrarNumeros(jobPosition.getAb83crnr()), true);
			oc.addFilho("orgaoEmissor", jobPosition.getAb83crnome(), true);
			oc.addFilho("dtExped", normalizeDate(jobPosition.getAb83crdtexped(), "yyyy-MM-dd"),
					false);
			oc.addFilho("dtValid", normalizeDate(jobPosition.getAb83crdtvalid(), "yyyy-MM-dd"),
					false);
		}
	}

	protected void criarCNH(ElementXML xml) {
		if (jobPosition.getAb83cnh() != null) {
			ElementXML cnh = xml.addFilho("CNH");
			cnh.addFilho("nrRegCnh", StringUtils.filtrarNumeros(jobPosition.getAb83cnh()), true);
			cnh.addFilho("dtExped", normalizeDate(jobPosition.getAb83cnhdtexped(), "yyyy-MM-dd"),
					false);
			cnh.addFilho("ufCnh", jobPosition.getAb83cnhuf(), true);
			cnh.addFilho("dtValid", normalizeDate(jobPosition.getAb83cnhdtvcto(), "yyyy-MM-dd"),
					true);
			cnh.addFilho("dtPriHab", normalizeDate(jobPosition.getAb83cnhprihab(), "yyyy-MM-dd"),
					false);
			cnh.addFilho("categoriaCnh", jobPosition.getAb83cnhcat(), true);
		}
	}

	protected void criarEndereco(ElementXML xml) {
		// Only the Brazilian address branch is produced; every worker is sent with a brasil
		// address.
		criarBrasil(xml.addFilho("endereco"));
	}

	protected void criarBrasil(ElementXML xml) {
		ElementXML brasil = xml.addFilho("brasil");
		brasil.addFilho("tpLograd",
				(jobPosition.getAa19() != null ? jobPosition.getAa19().getAa19codigo() : null),
				true);
		brasil.addFilho("dscLograd", jobPosition.getAb83endereco(), true);
		brasil.addFilho("nrLograd", jobPosition.getAb83numero(), true);
		brasil.addFilho("complemento", jobPosition.getAb83complem(), false);
		brasil.addFilho("bairro", jobPosition.getAb83bairro(), false);
		brasil.addFilho("cep",
				(jobPosition.getAa62ByAb83cep() != null ? jobPosition.getAa62ByAb83cep().getAa62cep()
				: null), true);
		brasil.addFilho("codMunic",
				(jobPosition.getAa601ByAb83municipio() != null
				? jobPosition.getAa601ByAb83municipio().getAa601codibge() : null), true);
		brasil.addFilho("uf",
				(jobPosition.getAa601ByAb83municipio() != null
				? jobPosition.getAa601ByAb83municipio().getAa60().getAa60uf() : null), true);
	}

	protected void criarTrabEstrangeiro(ElementXML xml) {
		// The arrival date alone decides whether the worker is treated as foreign; with it set,
		// the spouse and children flags must not be null or intValue throws.
		if (jobPosition.getAb83dtcheg() != null) {
			ElementXML trabEstrangeiro = xml.addFilho("trabEstrangeiro");
			trabEstrangeiro.addFilho("dtChegada",
					normalizeDate(jobPosition.getAb83dtcheg(), "yyyy-MM-dd"), true);
			trabEstrangeiro.addFilho("classTrabEstrang", jobPosition.getAb83clasestrang(), true);
			trabEstrangeiro.addFilho("casadoBr",
					(jobPosition.getAb83conjbras().intValue() == 0 ? 'N' : 'S'), true);
			trabEstrangeiro.addFilho("filhosBr",
					(jobPosition.getAb83filhobras().intValue() == 0 ? 'N' : 'S'), true);
		}
	}

	protected void criarInfoDeficiencia(ElementXML xml) {
		ElementXML infoDeficiencia = xml.addFilho("infoDeficiencia");
		// Each deficiency flag is N only for 0 and S for any other value; all of them must be
		// non-null.
		infoDeficiencia.addFilho("defFisica",
				(jobPosition.getAb83deffisico().intValue() == 0 ? 'N' : 'S'), true);
		infoDeficiencia.addFilho("defVisual",
				(jobPosition.getAb83defvisual().intValue() == 0 ? 'N' : 'S'), true);
		infoDeficiencia.addFilho("defAuditiva",
				(jobPosition.getAb83defauditivo().intValue() == 0 ? 'N' : 'S'), true);
		infoDeficiencia.addFilho("defMental",
				(jobPosition.getAb83defmental().intValue() == 0 ? 'N' : 'S'), true);
		infoDeficiencia.addFilho("defIntelectual",
				(jobPosition.getAb83defintelecto().intValue() == 0 ? 'N' : 'S'), true);
		// Rehabilitation is always sent as N, whatever the record holds.
		infoDeficiencia.addFilho("reabReadap", "N", true);
		infoDeficiencia.addFilho("infoCota",
				(jobPosition.getAb83defcota().intValue() == 0 ? 'N' : 'S'), false);
		infoDeficiencia.addFilho("observacao", jobPosition.getAb83defobs(), false);
	}

	protected void criarDependente(ElementXML xml) {
		// One dependente element is added per returned row, in the order the DAO returns them; a
		// null or empty list adds nothing.
		List depList = ab831dao.findAb831sByIdTrabalhadorToESocial(jobPosition.getAb83id());
		if (depList != null && depList.size() > 0) {
			Iterator iterator = depList.iterator();
			while (iterator.hasNext()) {
				Ab831 catalogDependente = (Ab831) iterator.next();

				ElementXML dependente = xml.addFilho("dependente");
				dependente.addFilho("tpDep",
						(catalogDependente.getAb19() != null
						? catalogDependente.getAb19().getAb19codigo() : null), true);
				dependente.addFilho("nmDep", catalogDependente.getAb831nome(), true);
				dependente.addFilho("dtNascto",
						normalizeDate(catalogDependente.getAb831dtnasc(), "yyyy-MM-dd"), true);
				// The dependent CPF is zero-padded to 11 digits the same way as the worker's.
				dependente.addFilho("cpfDep",
						StringUtils.ajustarCampo(
								StringUtils.filtrarNumeros(catalogDependente.getAb831cpf()), 11,
								'0', true),
						false);

				// depSF and incTrab read the same salfam field: 0 gives depSF N, 2 gives both S,
				// and 1 gives depSF S with incTrab N.
				dependente.addFilho("depIRRF",
						(catalogDependente.getAb831ir().intValue() == 0 ? 'N' : 'S'), true);
				dependente.addFilho("depSF",
						(catalogDependente.getAb831salfam().intValue() == 0 ? 'N' : 'S'), true);
				dependente.addFilho("incTrab",
						(catalogDependente.getAb831salfam().intValue() == 2 ? 'S' : 'N'), true);
			}
		}
	}

	protected void criarAposentadoria(ElementXML xml) {
		ElementXML aposentadoria = xml.addFilho("aposentadoria");
		aposentadoria.addFilho("trabAposent",
				(jobPosition.getAb83recapos().intValue() == 0 ? 'N' : 'S'), true);
	}

	protected void criarContato(ElementXML xml) {
		ElementXML contato = xml.addFilho("contato");
		// A phone is sent only when both area code and number exist; they are joined before
		// non-digits are stripped, so area code 11 and number 9999-8888 become 1199998888.
		contato.addFilho("fonePrinc",
				(jobPosition.getAb83ddd1() != null && jobPosition.getAb83fone1() != null
				? StringUtils.filtrarNumeros(jobPosition.getAb83ddd1() + jobPosition.getAb83fone1())
				: null), false);
		contato.addFilho("foneAlternat",
				(jobPosition.getAb83ddd2() != null && jobPosition.getAb83fone2() != null
				? StringUtils.filtrarNumeros(jobPosition.getAb83ddd2() + jobPosition.getAb83fone2())
				: null), false);
		contato.addFilho("emailPrinc", jobPosition.getAb83email(), false);
	}

}
