/*
 * Builds the eSocial S2200 admission event as XML for one record and checks a finished XML against
 * admission rules. gerar loads the Ab83 record and the sending company into fields, stores tpAmb,
 * and then calls criarESocial. criarESocial builds the tree top-down: evtAdmissao holds ideEvento,
 * ideEmpregador, trabalhador and vinculo. Each criar method appends children to the parent element
 * it receives, so the call order inside a method fixes the element order in the output. Every
 * criar method reads the fields that gerar sets, so they only work after gerar has assigned them.
 * Three DAOs supply dependents, weekly schedules and the latest leave.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.cgs.Ab831DAO;
import sam.dao.cgs.Ab833DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb02DAO;
import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import cadastro.Ab831;
import cadastro.Ab833;
import sam.vo.sfp.Fb02;

/**
 * Arquivo de integração com o eSocial = S2200 – Cadastramento Inicial do Vínculo e Admissão/Ingresso de Trabalhador
 */
public class GeradorS2200 extends GeradorESocial {

	/**
	 * State for a single gerar call. trabalhador, company and tpAmb are read by every criar
	 * method, so one instance should not build two events at the same time.
	 */
	private Aa16 aa16;
	private Ab83 trabalhador;
	private Aa65 company;
	private Integer tpAmb;

	/**
	 * DAOs are taken from the RootDAO factory when the object is built. They are only queried from
	 * criarDependente, criarHorario and criarAfastamento, each by the record's ab83id.
	 */
	private Ab831DAO ab831dao = RootDAO.factory.getAb831DAO();
	private Ab833DAO ab833dao = RootDAO.factory.getAb833DAO();
	private Fb02DAO fb02dao = RootDAO.factory.getFb02DAO();


	@Override
	public String gerar(Aa16 aa16, Integer tpAmb) {
		this.aa16 = aa16;
		this.trabalhador = obterRegistro(Ab83.class, aa16);
		if (trabalhador == null) return null; // Se não existe registro, não cria evento

		this.company = obterEmpresa(aa16.getAa16empenvio());
		this.tpAmb = tpAmb;

		// Cria o eSocial
		return criarESocial().toString("UTF-8");
	}


	@Override
	public void validar(String esocialXML) {
		// The XML string is parsed once, and the same document is passed to each ValidacaoESocial
		// rule in the listed order.
		XMLDoc doc = XMLConverter.string2Element(esocialXML);
		ValidacaoESocial.REGRA_ADMISSAO_POSTERIOR_INICIO_ATIVIDADES(doc);
		ValidacaoESocial.REGRA_ADMISSAO_RETIFICA_DT_ADM(doc);
		ValidacaoESocial.REGRA_ADMISSAO_VALIDA_DT_ADM(doc);
		ValidacaoESocial.REGRA_ADMISSAO_VALIDA_DURACAO_CONTRATO(doc);
		ValidacaoESocial.REGRA_ADMISSAO_VALIDA_MATRICULA(doc);
		ValidacaoESocial.REGRA_BLOQUEIA_USO_CPF_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_COMPATIBILIDADE_CATEGORIA_CLASSTRIB(doc);
		ValidacaoESocial.REGRA_COMPATIB_CATEG_EVENTO(doc);
		ValidacaoESocial.REGRA_EVENTOS_EXTEMP(doc);
		ValidacaoESocial.REGRA_EVETRAB_VALIDA_OPCAO_FGTS(doc);
		ValidacaoESocial.REGRA_EXCLUSAO_EVENTO_ADMISSAO(doc);
		ValidacaoESocial.REGRA_GERAL_VALIDA_DADOS_TABCONTRIB(doc);
		ValidacaoESocial.REGRA_RETIFICA_MESMO_VINCULO(doc);
		ValidacaoESocial.REGRA_VALIDA_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CNIS(doc);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CPF(doc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
		ValidacaoESocial.REGRA_GERAL_VALIDA_NOME(doc);
	}

	@Override
	protected String getCamposParaSerializarDelete() {
		// Names the ab83codigo field. This is the same value that criarVinculo writes as
		// matricula.
		return "ab83codigo";
	}


	@Override
	public String getNomeDoLayout() {
		return "S2200";
	}


	@Override
	protected List<String> getTagComparacaoXML() {
		// Lists the event's trabalhador and vinculo sections, which are the two top-level groups
		// criarEvtAdmissao builds after the identification blocks.
		return Arrays.asList("trabalhador", "vinculo");
	}


	@Override
	public String getTagAssinatura() {
		return "evtAdmissao";
	}


	protected ElementXML criarESocial() {
		// The root element carries the evtAdmissao schema namespace. Everything else hangs under
		// it through criarEvtAdmissao.
		ElementXML esocialEl = new ElementXML("eSocial");
		esocialEl.setNamespace("http://www.esocial.gov.br/schema/evt/evtAdmissao/v02_04_02");

		criarEvtAdmissao(esocialEl);

		return esocialEl;
	}

	protected void criarEvtAdmissao(ElementXML pai) {
		ElementXML evtAdmissaoEl = pai.addFilho("evtAdmissao");
		// The Id attribute is composed from the company's registration type and number, so company
		// must already be loaded by gerar.
		evtAdmissaoEl.setAttribute("Id", comporIdDoEvento(company.getAa65ti(), company.getAa65ni()));

		criarIdeEvento(evtAdmissaoEl);

		criarIdeEmpregador(evtAdmissaoEl);

		criarTrabalhador(evtAdmissaoEl);

		criarVinculo(evtAdmissaoEl);
	}

	protected void criarIdeEvento(ElementXML pai) {
		ElementXML ideEventoEl = pai.addFilho("ideEvento");
		// procEmi and verProc are fixed literals as well, so only tpAmb varies between calls in
		// this block.
		ideEventoEl.addFilho("indRetif", "1", true); //Indicativo de Retificação = 1 Original
		ideEventoEl.addFilho("tpAmb", tpAmb, true);
		ideEventoEl.addFilho("procEmi", "1", true);
		ideEventoEl.addFilho("verProc", "SAM 3.01", true);
	}

	protected void criarIdeEmpregador(ElementXML pai) {
		ElementXML ideEmpregadorEl = pai.addFilho("ideEmpregador");
		// tpInsc is the stored type plus one. With type 0 the branch below keeps the CNPJ root;
		// with any other type it pads to an 11-digit CPF. For example, type 0 gives tpInsc 1 and
		// an 8-character nrInsc.
		ideEmpregadorEl.addFilho("tpInsc", company.getAa65ti() + 1, true);

		String nrInsc = StringUtils.filtrarNumeros(company.getAa65ni());
		if (company.getAa65ti() == 0) {
			// CNPJ (Raiz)
			nrInsc = StringUtils.ajustarCampo(nrInsc, 14, '0', true);
			// ajustarCampo first fits the digits to 14 characters with '0'. Only the first eight
			// are kept, so the employer is identified by its root and not by a full establishment
			// number.
			nrInsc = nrInsc.substring(0, 8);

		} else {
			// CPF
			nrInsc = StringUtils.ajustarCampo(nrInsc, 11, '0', true);
		}

		ideEmpregadorEl.addFilho("nrInsc", nrInsc, true);
	}

	protected void criarTrabalhador(ElementXML pai) {
		ElementXML trabalhadorEl = pai.addFilho("trabalhador");
		// Non-digits are stripped and the result is fitted to 11 characters with '0', so a CPF
		// stored with punctuation or missing leading zeros still yields the fixed-width form.
		trabalhadorEl.addFilho("cpfTrab", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(trabalhador.getAb83cpf()), 11, '0', true), true);
		trabalhadorEl.addFilho("nisTrab", StringUtils.filtrarNumeros(trabalhador.getAb83nit()), true);
		trabalhadorEl.addFilho("nmTrab", trabalhador.getAb83nome(), true);
		// sexo is 'M' only when the stored value is 0; any other value gives 'F'.
		trabalhadorEl.addFilho("sexo", trabalhador.getAb83sexo()==0?'M':'F', true);

		// racaCor
		trabalhadorEl.addFilho("racaCor", trabalhador.getAa49()!=null?trabalhador.getAa49().getAa49esocial():null, true);

		// estCiv (opcional)
		trabalhadorEl.addFilho("estCiv", trabalhador.getAa47()!=null?trabalhador.getAa47().getAa47esocial():null, false);

		// grauInstr
		trabalhadorEl.addFilho("grauInstr", trabalhador.getAa46()!=null?trabalhador.getAa46().getAa46esocial():null, true);

		// indPriEmpr
		trabalhadorEl.addFilho("indPriEmpr", trabalhador.getAb83primempr()==0?'N':'S', true);

		// The children are appended in the order the trabalhador section expects, so reordering
		// these calls changes the output order.
		criarNascimento(trabalhadorEl);

		// documentos
		criarDocumentos(trabalhadorEl);

		criarEndereco(trabalhadorEl);

		criarTrabEstrangeiro(trabalhadorEl);

		// infoDeficiencia
		criarInfoDeficiencia(trabalhadorEl);

		// criarDependente may add nothing when the DAO returns no rows.
		criarDependente(trabalhadorEl);

		// aposentadoria
		if (trabalhador.getAb83recapos() == 1) {
			// Reached only when ab83recapos is 1, so the block it creates always reports 'S'.
			criarAposentadoria(trabalhadorEl);
		}

		criarContato(trabalhadorEl);
	}

	protected void criarNascimento(ElementXML pai) {
		ElementXML nascimentoEl = pai.addFilho("nascimento");
		// Dates are formatted through the inherited normalizeDate with the ISO pattern used
		// throughout the event.
		nascimentoEl.addFilho("dtNascto", normalizeDate(trabalhador.getAb83nasc(), "yyyy-MM-dd"), true);

		// codMunic (opcional)
		nascimentoEl.addFilho("codMunic", trabalhador.getAa601ByAb83munnasc()!=null?trabalhador.getAa601ByAb83munnasc().getAa601codibge():null, false);

		// uf: Sigla da unidade federativa (opcional)
		nascimentoEl.addFilho("uf", trabalhador.getAa601ByAb83munnasc()!=null?trabalhador.getAa601ByAb83munnasc().getAa60().getAa60uf():null, false);

		// paisNascto
		nascimentoEl.addFilho("paisNascto", trabalhador.getAa66ByAb83paisnasc()!=null?trabalhador.getAa66ByAb83paisnasc().getAa66esocial():null, true);

		// paisNac
		nascimentoEl.addFilho("paisNac", trabalhador.getAa66ByAb83paisorigem()!=null?trabalhador.getAa66ByAb83paisorigem().getAa66esocial():null, true);

		// nmMae
		nascimentoEl.addFilho("nmMae", trabalhador.getAb83mae(), false);

		// nmPai
		nascimentoEl.addFilho("nmPai", trabalhador.getAb83pai(), false);
	}

	/**
	 * The documentos wrapper is created only if at least one of the five document numbers is set.
	 * Each criar method below repeats its own null check, so only the documents actually present
	 * appear inside.
	 */
	protected void criarDocumentos(ElementXML pai) {
		// Não tem conteúdo, então sai sem fazer nada
		if (   trabalhador.getAb83ctpsnum()==null
				&& trabalhador.getAb83rg()==null
				&& trabalhador.getAb83rnenum()==null
				&& trabalhador.getAb83crnr()==null
				&& trabalhador.getAb83cnh()==null) return;

		ElementXML documentosEl = pai.addFilho("documentos");

		// CTPS
		criarCTPS(documentosEl);

		// RG
		criarRG(documentosEl);

		// RNE
		criarRNE(documentosEl);

		// OC
		criarOC(documentosEl);

		// CNH
		criarCNH(documentosEl);
	}

	protected void criarCTPS(ElementXML pai) {
		if (trabalhador.getAb83ctpsnum()==null) return; // Não tem conteúdo, então sai sem fazer nada

		ElementXML ctpsEl = pai.addFilho("CTPS");
		ctpsEl.addFilho("nrCtps", StringUtils.filtrarNumeros(trabalhador.getAb83ctpsnum()), true);
		ctpsEl.addFilho("serieCtps", trabalhador.getAb83ctpsserie(), true);
		ctpsEl.addFilho("ufCtps", trabalhador.getAb83ctpsee(), true);
	}

	protected void criarRG(ElementXML pai) {
		if (trabalhador.getAb83rg()==null) return; // Não tem conteúdo, então sai sem fazer nada

		ElementXML rgEl = pai.addFilho("RG");
		rgEl.addFilho("nrRg", StringUtils.filtrarNumeros(trabalhador.getAb83rg()), true);
		// The issuing body is the stored issuer followed directly by the issuing state,
		// concatenated with no separator.
		rgEl.addFilho("orgaoEmissor", trabalhador.getAb83rgoe()+trabalhador.getAb83rgee(), true);
		rgEl.addFilho("dtExped", normalizeDate(trabalhador.getAb83rgexped(), "yyyy-MM-dd"), false);
	}

	protected void criarRNE(ElementXML pai) {
		if (trabalhador.getAb83rnenum()==null) return; // Não tem conteúdo, então sai sem fazer nada

		ElementXML rneEl = pai.addFilho("RNE");
		rneEl.addFilho("nrRne", StringUtils.filtrarNumeros(trabalhador.getAb83rnenum()), true);
		rneEl.addFilho("orgaoEmissor", trabalhador.getAb83rneoe(), true);
		rneEl.addFilho("dtExped", normalizeDate(trabalhador.getAb83rnedtexped(), "yyyy-MM-dd"), false);
	}

	protected void criarOC(ElementXML pai) {
		if (trabalhador.getAb83crnr()==null) return; // Não tem conteúdo, então sai sem fazer nada

		ElementXML ocEl = pai.addFilho("OC");
		ocEl.addFilho("nrOc", StringUtils.filtrarNumeros(trabalhador.getAb83crnr()), true);
		ocEl.addFilho("orgaoEmissor", trabalhador.getAb83crnome(), true);
		ocEl.addFilho("dtExped", normalizeDate(trabalhador.getAb83crdtexped(), "yyyy-MM-dd"), false);
		ocEl.addFilho("dtValid", normalizeDate(trabalhador.getAb83crdtvalid(), "yyyy-MM-dd"), false);
	}

	protected void criarCNH(ElementXML pai) {
		if (trabalhador.getAb83cnh()==null) return; // Não tem conteúdo, então sai sem fazer nada

		ElementXML cnhEl = pai.addFilho("CNH");
		cnhEl.addFilho("nrRegCnh", StringUtils.filtrarNumeros(trabalhador.getAb83cnh()), true);
		cnhEl.addFilho("dtExped", normalizeDate(trabalhador.getAb83cnhdtexped(), "yyyy-MM-dd"), false);
		cnhEl.addFilho("ufCnh", trabalhador.getAb83cnhuf(), true);
		// Unlike the other document dates, the licence's validity date is passed as required.
		cnhEl.addFilho("dtValid", normalizeDate(trabalhador.getAb83cnhdtvcto(), "yyyy-MM-dd"), true);
		cnhEl.addFilho("dtPriHab", normalizeDate(trabalhador.getAb83cnhprihab(), "yyyy-MM-dd"), false);

		// categoriaCnh
		cnhEl.addFilho("categoriaCnh", trabalhador.getAb83cnhcat(), true);
	}

	protected void criarEndereco(ElementXML pai) {
		ElementXML enderecoEl = pai.addFilho("endereco");

		// Only the Brazilian address form is ever produced here; there is no branch for a foreign
		// address.
		criarBrasil(enderecoEl);
	}

	protected void criarBrasil(ElementXML pai) {
		ElementXML brasilEl = pai.addFilho("brasil");

		// tpLograd
		brasilEl.addFilho("tpLograd", trabalhador.getAa19()!=null?trabalhador.getAa19().getAa19codigo():null, true);

		// dscLograd
		brasilEl.addFilho("dscLograd", trabalhador.getAb83endereco(), true);

		// nrLograd
		brasilEl.addFilho("nrLograd", trabalhador.getAb83numero(), true);

		// complemento
		brasilEl.addFilho("complemento", trabalhador.getAb83complem(), false);

		// bairro
		brasilEl.addFilho("bairro", trabalhador.getAb83bairro(), false);

		// CEP
		brasilEl.addFilho("cep", trabalhador.getAa62ByAb83cep()!=null?trabalhador.getAa62ByAb83cep().getAa62cep():null, true);

		// codMunic
		brasilEl.addFilho("codMunic", trabalhador.getAa601ByAb83municipio()!=null?trabalhador.getAa601ByAb83municipio().getAa601codibge():null, true);

		// uf - Sigla da unidade federativa
		brasilEl.addFilho("uf", trabalhador.getAa601ByAb83municipio()!=null?trabalhador.getAa601ByAb83municipio().getAa60().getAa60uf():null, true);
	}

	protected void criarTrabEstrangeiro(ElementXML pai) {
		// Presence of an arrival date is the only test for a foreign worker. All four child fields
		// then use the record as stored.
		if (trabalhador.getAb83dtcheg()==null) return; // Não tem conteúdo, então sai sem fazer nada

		ElementXML trabEstrangeiroEl = pai.addFilho("trabEstrangeiro");
		trabEstrangeiroEl.addFilho("dtChegada", normalizeDate(trabalhador.getAb83dtcheg(), "yyyy-MM-dd"), true);
		trabEstrangeiroEl.addFilho("classTrabEstrang", trabalhador.getAb83clasestrang(), true);
		trabEstrangeiroEl.addFilho("casadoBr", trabalhador.getAb83conjbras()==0?'N':'S', true);
		trabEstrangeiroEl.addFilho("filhosBr", trabalhador.getAb83filhobras()==0?'N':'S', true);
	}

	protected void criarInfoDeficiencia(ElementXML pai) {
		ElementXML infoDeficienciaEl = pai.addFilho("infoDeficiencia");
		infoDeficienciaEl.addFilho("defFisica", trabalhador.getAb83deffisico()==0?'N':'S', true);
		infoDeficienciaEl.addFilho("defVisual", trabalhador.getAb83defvisual()==0?'N':'S', true);
		infoDeficienciaEl.addFilho("defAuditiva", trabalhador.getAb83defauditivo()==0?'N':'S', true);
		infoDeficienciaEl.addFilho("defMental", trabalhador.getAb83defmental()==0?'N':'S', true);
		infoDeficienciaEl.addFilho("defIntelectual", trabalhador.getAb83defintelecto()==0?'N':'S', true);
		// reabReadap is always "N"; the other flags map 0 to 'N' and anything else to 'S'.
		infoDeficienciaEl.addFilho("reabReadap", "N", true);
		infoDeficienciaEl.addFilho("infoCota", trabalhador.getAb83defcota()==0?'N':'S', true);
		infoDeficienciaEl.addFilho("observacao", trabalhador.getAb83defobs(), false);
	}

	protected void criarDependente(ElementXML pai) {
		// One dependente element is added per returned row, in the order the DAO returns them. A
		// null or empty list adds nothing.
		List<Ab831> lista =  ab831dao.findAb831sByIdTrabalhadorToESocial(trabalhador.getAb83id());
		if (lista == null || lista.size() == 0) return; // Não tem conteúdo, então sai sem fazer nada

		for (Ab831 dependente : lista) {
			ElementXML dependenteEl = pai.addFilho("dependente");

			// tpDep
			dependenteEl.addFilho("tpDep", dependente.getAb19()!=null?dependente.getAb19().getAb19codigo():null, true);

			dependenteEl.addFilho("nmDep", dependente.getAb831nome(), true);

			dependenteEl.addFilho("dtNascto", normalizeDate(dependente.getAb831dtnasc(), "yyyy-MM-dd"), true);

			dependenteEl.addFilho("cpfDep", dependente.getAb831cpf()!=null?StringUtils.ajustarCampo(StringUtils.filtrarNumeros(dependente.getAb831cpf()), 11, '0', true) : null, false);

			dependenteEl.addFilho("depIRRF", dependente.getAb831ir()==0?'N':'S', true);

			dependenteEl.addFilho("depSF", dependente.getAb831salfam()==0?'N':'S', true);
			// depSF and incTrab both come from ab831salfam. A value of 0 gives N/N, 2 gives S/S,
			// and any other nonzero value, such as 1, gives S/N.
			dependenteEl.addFilho("incTrab", dependente.getAb831salfam()==2?'S':'N', true);
		}
	}

	protected void criarAposentadoria(ElementXML pai) {
		ElementXML aposentadoriaEl = pai.addFilho("aposentadoria");
		// The test against 0 remains, but because of the caller's guard the result here is 'S'.
		aposentadoriaEl.addFilho("trabAposent", trabalhador.getAb83recapos()==0?'N':'S', true);
	}

	protected void criarContato(ElementXML pai) {
		ElementXML contatoEl = pai.addFilho("contato");
		// fone 1
		String fonePrinc = null;
		// A phone is emitted only when both the area code and the number are non-null. They are
		// concatenated before non-digits are stripped, so "11" and "3333-4444" become
		// "1133334444".
		if (trabalhador.getAb83ddd1() != null && trabalhador.getAb83fone1() != null) {
			fonePrinc = StringUtils.filtrarNumeros(trabalhador.getAb83ddd1() + trabalhador.getAb83fone1());
		}
		contatoEl.addFilho("fonePrinc", fonePrinc, false);
		// fone 2
		String foneAlternat = null;
		if (trabalhador.getAb83ddd2() != null && trabalhador.getAb83fone2() != null) {
			foneAlternat = StringUtils.filtrarNumeros(trabalhador.getAb83ddd2() + trabalhador.getAb83fone2());
		}
		contatoEl.addFilho("foneAlternat", foneAlternat, false);

		contatoEl.addFilho("emailPrinc", trabalhador.getAb83email(), false);
	}

	protected void criarVinculo(ElementXML pai) {
		ElementXML vinculoEl = pai.addFilho("vinculo");
		// matricula is taken directly from ab83codigo, and tpRegTrab is fixed to the CLT code.
		vinculoEl.addFilho("matricula", trabalhador.getAb83codigo(), true);
		vinculoEl.addFilho("tpRegTrab", "1", true); // 1 – CLT
		vinculoEl.addFilho("tpRegPrev", trabalhador.getAb83tpprev(), true);
		// GregorianCalendar months are zero-based, so the month argument 02 denotes the third
		// month of that year. This is the reference date that cadIni is compared against.
		Calendar marco = new GregorianCalendar(2018, 02, 01);
		// Usa a data de transferência quando posterior ao envio inicial; senão, a data de admissão
		Date dttransf = trabalhador.getAb83dttransf();
		// The admission date is used whenever the transfer date or the company's initial-send date
		// is missing, or when dateDif between them is zero or negative.
		if (   dttransf == null
				|| company.getAa65dtenvinicial() == null
				|| MetodosDiversos.dateDif(company.getAa65dtenvinicial(), dttransf, MetodosDiversos.TipoData.DIAS) <= 0) {
			dttransf = trabalhador.getAb83dtadmis();
		}
		// cadIni is "N" when dateDif from the reference date to the chosen date is zero or more,
		// and "S" otherwise. The chosen date therefore decides whether the bond is flagged as
		// initial registration.
		vinculoEl.addFilho("cadIni", MetodosDiversos.dateDif(marco.getTime(), dttransf, MetodosDiversos.TipoData.DIAS) >= 0?"N":"S", true);
		criarInfoRegimeTrab(vinculoEl);
		criarInfoContrato(vinculoEl);
		// sucessaoVinc
		if (trabalhador.getAb83eacnpj() != null) {
			criarSucessaoVinc(vinculoEl);
		}
		// criarAfastamento adds at most one element and adds nothing when no leave is found.
		criarAfastamento(vinculoEl);
	}

	protected void criarInfoRegimeTrab(ElementXML pai) {
		ElementXML infoRegimeTrabEl = pai.addFilho("infoRegimeTrab");

		criarInfoCeletista(infoRegimeTrabEl);
	}

	protected void criarInfoCeletista(ElementXML pai) {
		ElementXML infoCeletistaEl = pai.addFilho("infoCeletista");

		// The admission date also feeds dtOpcFGTS in criarFGTS and the fallback for cadIni, so all
		// three stay consistent.
		infoCeletistaEl.addFilho("dtAdm", normalizeDate(trabalhador.getAb83dtadmis(), "yyyy-MM-dd"), true);
		// tpAdmissao
		infoCeletistaEl.addFilho("tpAdmissao", trabalhador.getAa45()!=null?trabalhador.getAa45().getAa45esocial():null, true);
		// indAdmissao
		infoCeletistaEl.addFilho("indAdmissao", trabalhador.getAb83indadmis(), true);

		// tpRegJor:
		infoCeletistaEl.addFilho("tpRegJor", trabalhador.getAb83regjor(), true);
		// natAtividade:
		infoCeletistaEl.addFilho("natAtividade", trabalhador.getAb83natativ(), true);
		// dtBase: mês da data-base
		infoCeletistaEl.addFilho("dtBase", trabalhador.getAb83mesdtbase(), false);
		// cnpjSindCategProf
		infoCeletistaEl.addFilho("cnpjSindCategProf", StringUtils.filtrarNumeros(trabalhador.getAb96ByAb83sindsindical().getAb96cnpj()), true);
		//FGTS
		criarFGTS(infoCeletistaEl);
	}

	protected void criarFGTS(ElementXML pai) {
		ElementXML fgtsEl = pai.addFilho("FGTS");
		// opcFGTS is always "1", and the option date is the admission date.
		fgtsEl.addFilho("opcFGTS", "1", true);
		fgtsEl.addFilho("dtOpcFGTS", normalizeDate(trabalhador.getAb83dtadmis(), "yyyy-MM-dd"), false);
	}

	protected void criarInfoContrato(ElementXML pai) {
		ElementXML infoContratoEl = pai.addFilho("infoContrato");
		// A worker with no ab98 record gets no codCargo, which is optional.
		infoContratoEl.addFilho("codCargo", trabalhador.getAb98() != null ? trabalhador.getAb98().getAb98codigo() : null, false);
		// codCateg is required, but it is null when the worker has no Aa44 record.
		infoContratoEl.addFilho("codCateg", trabalhador.getAa44()!=null?trabalhador.getAa44().getAa44esocial():null, true);
		// remuneração
		criarRemuneracao(infoContratoEl);
		// duração
		criarDuracao(infoContratoEl);
		// local de trabalho
		criarLocalTrabalho(infoContratoEl);
		// horário de trabalho
		criarHorContratual(infoContratoEl);
		//filiaçãoSindical:
		criarFiliacaoSindical(infoContratoEl);
	}

	protected void criarRemuneracao(ElementXML pai) {
		ElementXML remuneracao = pai.addFilho("remuneracao");
		remuneracao.addFilho("vrSalFx", normalizeDecimal(trabalhador.getAb83salvlr(), 2, false), true);
		// undSalFixo is 1 when ab83saltipo is 0 and 5 for any other value. vrSalFx goes through
		// normalizeDecimal with two decimal places.
		remuneracao.addFilho("undSalFixo", trabalhador.getAb83saltipo()==0?1:5, true);
		remuneracao.addFilho("dscSalVar", trabalhador.getAb83saldescr(), false);
	}

	protected void criarDuracao(ElementXML pai) {
		ElementXML duracao = pai.addFilho("duracao");
		String tipoContrato = trabalhador.getAb19ByAb83tpcontrato()!=null?trabalhador.getAb19ByAb83tpcontrato().getAb19codigo():null;

		// A null code stays null, "1" stays "1", and any other code, for example "3", is collapsed
		// to "2".
		if (tipoContrato != null && !tipoContrato.equals("1")) {
			// Se não for 1, sempre será 2
			tipoContrato = "2";
		}

		// tpContr
		duracao.addFilho("tpContr", tipoContrato, true);

		// dtTerm and clauAssec are written only for the collapsed code "2". A null or "1" contract
		// gets just tpContr.
		if (tipoContrato != null && tipoContrato.equals("2")) {
			duracao.addFilho("dtTerm", normalizeDate(trabalhador.getAb83dtfc(), "yyyy-MM-dd"), false);
			// This reads the original code again, because tipoContrato has been overwritten.
			// Original "2" gives "S"; any other collapsed code, such as "3", gives "N".
			duracao.addFilho("clauAssec", trabalhador.getAb19ByAb83tpcontrato().getAb19codigo().equals("2")?"S":"N", false);
		}
	}

	protected void criarLocalTrabalho(ElementXML pai) {
		ElementXML localTrabalho = pai.addFilho("localTrabalho");

		criarLocalTrabGeral(localTrabalho);
	}

	protected void criarLocalTrabGeral(ElementXML pai) {
		ElementXML localTrabGeral = pai.addFilho("localTrabGeral");

		localTrabGeral.addFilho("tpInsc", "1", true);
		// The workplace uses the full 14-character company number with tpInsc fixed at "1", unlike
		// ideEmpregador, which keeps only the 8-character root.
		localTrabGeral.addFilho("nrInsc", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(company.getAa65ni()), 14, '0', true), true);
	}

	protected void criarHorContratual(ElementXML pai) {
		ElementXML horContratual = pai.addFilho("horContratual");
		horContratual.addFilho("qtdHrsSem", trabalhador.getAb83hs(), true);
		horContratual.addFilho("tpJornada", trabalhador.getAb83jortipo(), true);
		horContratual.addFilho("dscTpJorn", trabalhador.getAb83jordescr(), false);
		horContratual.addFilho("tmpParc", trabalhador.getAb83regparc(), true);
		// criarHorario adds the horario rows last, after the scalar workload fields.
		criarHorario(horContratual);
	}

	protected void criarHorario(ElementXML pai) {
		// One horario element is added per returned row. The codHorContrat of each row comes from
		// its Ab87 record.
		List<Ab833> lista = ab833dao.findAb833sByIdTrabalhadorToESocial(trabalhador.getAb83id());
		if (lista == null || lista.size() == 0) return; // Não tem conteúdo, então sai sem fazer nada

		for (Ab833 horario : lista) {
			ElementXML horarioEl = pai.addFilho("horario");
			horarioEl.addFilho("dia", horario.getAb833dia(), true);
			horarioEl.addFilho("codHorContrat", horario.getAb87().getAb87codigo(), true);
		}
	}

	protected void criarFiliacaoSindical(ElementXML pai) {
		// filiacaoSindical is skipped when the union has no CNPJ, but it still reads the union
		// record itself unguarded.
		if (trabalhador.getAb96ByAb83sindsindical().getAb96cnpj() == null) return; // Não tem conteúdo, então sai sem fazer nada

		ElementXML filiacaoSindical = pai.addFilho("filiacaoSindical");
		filiacaoSindical.addFilho("cnpjSindTrab", StringUtils.filtrarNumeros(trabalhador.getAb96ByAb83sindsindical().getAb96cnpj()), true);
	}

	protected void criarSucessaoVinc(ElementXML pai) {
		ElementXML sucessaoVinc = pai.addFilho("sucessaoVinc");
		sucessaoVinc.addFilho("cnpjEmpregAnt", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(trabalhador.getAb83eacnpj()), 14, '0', true), true);
		sucessaoVinc.addFilho("matricAnt", trabalhador.getAb83eamatric(), false);
		// dtTransf is always the stored transfer date, even when criarVinculo fell back to the
		// admission date for cadIni.
		sucessaoVinc.addFilho("dtTransf", normalizeDate(trabalhador.getAb83dttransf(), "yyyy-MM-dd"), true);
	}

	protected void criarAfastamento(ElementXML pai) {
		// Only the most recent leave returned by the DAO is reported. Its exit date becomes
		// dtIniAfast and its Ab95 code becomes the reason.
		Fb02 vo = fb02dao.findFb02UltimoAfastamentoByIdTrabalhadorToESocial(trabalhador.getAb83id());
		if (vo == null) return; // Não tem conteúdo, então sai sem fazer nada

		ElementXML afastamentoEl = pai.addFilho("afastamento");
		afastamentoEl.addFilho("dtIniAfast", normalizeDate(vo.getFb02dtsai(), "yyyy-MM-dd"), true);
		afastamentoEl.addFilho("codMotAfast", vo.getAb95ByFb02ma().getAb95esocial(), true);
	}
}
