/*
 * Builds the eSocial contract-change event XML (evtAltContratual) for one record. gerar loads the
 * record tied to the profile, resolves the sending company, and stores both with the environment
 * type in fields. criarESocial then walks a fixed tree of builder methods; each appends one child
 * element and its leaves, reading those fields, so gerar must run first. When no record is found,
 * gerar returns null and builds nothing. validar parses an XML string and runs a fixed list of
 * ValidacaoESocial rules on it, and the small overrides give the base class the layout name,
 * signed tag, comparison tags and delete field.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab833DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import cadastro.Ab833;

public class GeradorS2206 extends GeradorESocial{
	/**
	 * These fields are written by gerar on each call and read by every builder method, so a second
	 * gerar on the same instance replaces the state of the first.
	 */
	private Ab83 funcionario;
	private Aa65 empresa;
	private Integer tipoAmbiente;
	
	/**
	 * Taken from RootDAO.factory when the instance is created; only criarHorario uses it, to fetch
	 * the schedule rows.
	 */
	private Ab833DAO ab833dao = RootDAO.factory.getAb833DAO();
	
	@Override
	public String gerar(Aa16 perfil, Integer tipoAmbiente) {
		// obterRegistro, inherited from GeradorESocial, resolves the Ab83 record that the profile
		// points to.
		this.funcionario = obterRegistro(Ab83.class, perfil);
		
		// A missing record yields null instead of XML, so callers must handle a null result.
		if (funcionario == null)
			return null;
		// The company comes from the profile's sending-company value, not from the record, and it
		// feeds the event Id, ideEmpregador and localTrabGeral.
		this.empresa = this.obterEmpresa(perfil.getAa16empenvio());
		this.tipoAmbiente = tipoAmbiente;
		
		// The whole tree is built only at this point, after all three fields are set, and is
		// serialized with UTF-8 encoding.
		return this.criarESocial().toString("UTF-8");
	}

	@Override
	public void validar(String xml) {
		// The XML string is parsed once, and every rule below runs in the listed order on that
		// same document.
		XMLDoc doc = XMLConverter.string2Element(xml);
		
		ValidacaoESocial.REGRA_ADMISSAO_VALIDA_DURACAO_CONTRATO(doc);
		ValidacaoESocial.REGRA_ALTERA_CATEG(doc);
		ValidacaoESocial.REGRA_EVENTOS_EXTEMP(doc);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_EXISTE_VINCULO(doc);
		ValidacaoESocial.REGRA_GERAL_VALIDA_DADOS_TABCONTRIB(doc);
		ValidacaoESocial.REGRA_RETIFICA_MESMO_VINCULO(doc);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CNIS(doc);
		ValidacaoESocial.REGRA_VINCULO_ATIVO_NA_DTEVENTO(doc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
	}
	
	@Override
	protected String getCamposParaSerializarDelete() {
		// The field name handed to the base class for delete serialization.
		return "ab83codigo";
	}
	
	@Override
	public String getNomeDoLayout(){
		return "S2206";
	}
	
	@Override
	protected List<String> getTagComparacaoXML(){
		// Names the ideVinculo and altContratual elements, which the base class uses when
		// comparing XML.
		return Arrays.asList("ideVinculo", "altContratual");
	}
	
	@Override
	public String getTagAssinatura(){
		// Must match the element name created in criarEvtAltContratual, or the tag looked up for
		// signing will not be found.
		return "evtAltContratual";
	}
	
	/**
	 * Cria o XML principal
	 * @return
	 */
	protected ElementXML criarESocial() {
		//esocial
		ElementXML esocial = new ElementXML("eSocial");
		// The namespace names the evtAltContratual schema; it must stay in step with the element
		// names built below.
		esocial.setNamespace("http://www.esocial.gov.br/schema/evt/evtAltContratual/v02_04_02");
		this.criarEvtAltContratual(esocial);
		return esocial;
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param esocial
	 */
	protected void criarEvtAltContratual(ElementXML esocial){
		// The Id attribute is composed from the company's inscription type and number, so it
		// depends on the empresa field set in gerar.
		ElementXML evtAltContratual = esocial.addFilho("evtAltContratual");
		
		//Id do evento
		evtAltContratual.setAttribute("Id", comporIdDoEvento(this.empresa.getAa65ti(), this.empresa.getAa65ni()));
		
		// Elements appear in the order these builders are called, so reordering the calls reorders
		// the XML.
		this.criarIdeEvento(evtAltContratual);
		this.criarIdeEmpregador(evtAltContratual);
		this.criarIdeVinculo(evtAltContratual);
		this.criarAltContratual(evtAltContratual);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param evtAltContratual
	 */
	protected void criarIdeEvento(ElementXML evtAltContratual){
		ElementXML ideEvento = evtAltContratual.addFilho("ideEvento");
		
		// indRetif is always "1" here and no nrRecibo is added, unlike the CAT generator, which
		// chooses the value from the profile.
		ideEvento.addFilho("indRetif", "1", true);
		// The environment type is passed through unchanged from the gerar argument.
		ideEvento.addFilho("tpAmb", this.tipoAmbiente, true);
		ideEvento.addFilho("procEmi", "1", true); 
		ideEvento.addFilho("verProc", "SAM 3.01", true);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param evtAltContratual
	 */
	protected void criarIdeEmpregador(ElementXML evtAltContratual){
		ElementXML ideEmpregador = evtAltContratual.addFilho("ideEmpregador");
		
		// The stored type is shifted by one, so type 0 is sent as 1 and type 1 as 2.
		ideEmpregador.addFilho("tpInsc", this.empresa.getAa65ti() + 1, true);
		
		String nrInsc = StringUtils.filtrarNumeros(this.empresa.getAa65ni());
		
		// For type 0 the number is padded to 14 characters and only the first 8 are sent; a
		// 14-digit value such as 12345678000190 becomes 12345678. Any other type is padded to 11.
		if (this.empresa.getAa65ti() == 0)
			nrInsc = StringUtils.ajustarCampo(nrInsc, 14, '0', true).substring(0, 8);
		else
			nrInsc = StringUtils.ajustarCampo(nrInsc, 11, '0', true);
		
		ideEmpregador.addFilho("nrInsc", nrInsc, true);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param evtAltContratual
	 */
	protected void criarIdeVinculo(ElementXML evtAltContratual){
		ElementXML ideVinculo = evtAltContratual.addFilho("ideVinculo");
		// The CPF is reduced by filtrarNumeros and padded to 11 characters with '0'; the NIS below
		// is not padded.
		ideVinculo.addFilho("cpfTrab", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(this.funcionario.getAb83cpf()), 11, '0', true), true);
		ideVinculo.addFilho("nisTrab", StringUtils.filtrarNumeros(this.funcionario.getAb83nit()), true);
		ideVinculo.addFilho("matricula", this.funcionario.getAb83codigo(), true);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param evtAltContratual
	 */
	protected void criarAltContratual(ElementXML evtAltContratual){
		ElementXML altContratual= evtAltContratual.addFilho("altContratual");
		
		// dtAlteracao is the date of generation, not a stored value, so generating the same record
		// on another day changes it.
		altContratual.addFilho("dtAlteracao", this.normalizeDate(new Date(), "yyyy-MM-dd"), true);
		// The effective date comes from the record's alteration date, and dscAlt from its
		// justification text.
		altContratual.addFilho("dtEf", this.normalizeDate(this.funcionario.getAb83dtalt(),"yyyy-MM-dd"), false);
		altContratual.addFilho("dscAlt", this.funcionario.getAb83justalt(), false);
		
		// This order sets the sequence of vinculo, infoRegimeTrab and infoContrato inside
		// altContratual.
		this.criarVinculo(altContratual);
		this.criarInfoRegimeTrab(altContratual);
		this.criarInfoContrato(altContratual);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param altContratual
	 */
	protected void criarVinculo(ElementXML altContratual){
		ElementXML vinculo= altContratual.addFilho("vinculo");
		
		// Only tpRegPrev is written under vinculo.
		vinculo.addFilho("tpRegPrev", this.funcionario.getAb83tpprev(), true);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param altContratual
	 */
	protected void criarInfoRegimeTrab(ElementXML altContratual){
		ElementXML infoRegimeTrab = altContratual.addFilho("infoRegimeTrab");
		
		// Only the infoCeletista branch is ever built under infoRegimeTrab.
		this.criarInfoCeletista(infoRegimeTrab); 
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param infoRegimeTrab
	 */
	protected void criarInfoCeletista(ElementXML infoRegimeTrab){
		ElementXML infoCeletista = infoRegimeTrab.addFilho("infoCeletista");
		
		infoCeletista.addFilho("tpRegJor", this.funcionario.getAb83regjor(), true);
		infoCeletista.addFilho("natAtividade", this.funcionario.getAb83natativ(), true);
		infoCeletista.addFilho("dtBase", this.funcionario.getAb83mesdtbase(), false);
		// This uses the same cnpj that criarFiliacaoSindical later checks for null before it emits
		// filiacaoSindical.
		infoCeletista.addFilho("cnpjSindCategProf", StringUtils.filtrarNumeros(this.funcionario.getAb96ByAb83sindsindical().getAb96cnpj()), true);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param altContratual
	 */
	protected void criarInfoContrato(ElementXML altContratual){
		ElementXML infoContrato = altContratual.addFilho("infoContrato");
		

		// An employee with no linked job record gets no job code.
		infoContrato.addFilho("codCargo", this.funcionario.getAb98() != null ? this.funcionario.getAb98().getAb98codigo() : null, false);
		// With no linked Aa44 record, codCateg is passed as null.
		infoContrato.addFilho("codCateg", this.funcionario.getAa44() != null ? this.funcionario.getAa44().getAa44esocial() : null, true);
		
		// The order of these calls sets the child order inside infoContrato: remuneracao, duracao,
		// localTrabalho, horContratual, filiacaoSindical.
		this.criarRemuneracao(infoContrato);
		this.criarDuracao(infoContrato);
		this.criarLocalTrabalho(infoContrato);
		this.criarHorContratual(infoContrato);
		this.criarFiliacaoSindical(infoContrato);
		
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param infoContrato
	 */
	protected void criarRemuneracao(ElementXML infoContrato){
		ElementXML remuneracao = infoContrato.addFilho("remuneracao");
		
		// The salary is formatted by the inherited normalizeDecimal with 2 as its precision
		// argument.
		remuneracao.addFilho("vrSalFx", this.normalizeDecimal(this.funcionario.getAb83salvlr(), 2, false), true);
		remuneracao.addFilho("undSalFixo", this.funcionario.getAb83saltipo() == 0 ? 1 : 5, true); //transforma SAM 0-Mensal para eSocial 1- Mensal, e SAM 1 - Horário para eSocial 5 - Horário 
		remuneracao.addFilho("dscSalVar", this.funcionario.getAb83saldescr(), false);
		
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param infoContrato
	 */
	protected void criarDuracao(ElementXML infoContrato){
		ElementXML duracao = infoContrato.addFilho("duracao");
		
		// The contract type starts as the code of the linked Ab19 record, or null when none is
		// linked.
		String tpContr = this.funcionario.getAb19ByAb83tpcontrato() != null ? this.funcionario.getAb19ByAb83tpcontrato().getAb19codigo() : null;
		
		// Any code other than "1" is collapsed to "2"; for example "3" becomes "2", while a null
		// code stays null.
		if (tpContr != null && !tpContr.equals("1"))
			tpContr = "2";
		
		duracao.addFilho("tpContr", tpContr, true); //1=Prazo Indeterminado; 2=Prazo Determinado
		
		// dtTerm, taken from the record's Ab83dtfc date, is added only for type "2"; types "1" and
		// null get no end date.
		if (tpContr != null && tpContr.equals("2"))
			duracao.addFilho("dtTerm", this.normalizeDate(this.funcionario.getAb83dtfc(), "yyyy-MM-dd"), false);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param infoContrato
	 */
	protected void criarLocalTrabalho(ElementXML infoContrato){
		ElementXML localTrabalho = infoContrato.addFilho("localTrabalho");
		
		
		// localTrabalho only ever holds localTrabGeral.
		this.criarLocalTrabGeral(localTrabalho);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param localTrabalho
	 */
	protected void criarLocalTrabGeral(ElementXML localTrabalho){
		ElementXML localTrabGeral = localTrabalho.addFilho("localTrabGeral");
		
		// tpInsc is fixed at "1" here whatever the company's type is, and nrInsc is the full
		// number padded to 14 characters, not cut to 8 as in ideEmpregador.
		localTrabGeral.addFilho("tpInsc", "1", true);
		localTrabGeral.addFilho("nrInsc", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(this.empresa.getAa65ni()), 14, '0', true), true);
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param infoContrato
	 */
	protected void criarHorContratual(ElementXML infoContrato){
		ElementXML horContratual = infoContrato.addFilho("horContratual");
		
		// Weekly hours, journey type, description and the partial-time value are copied from the
		// record without conversion.
		horContratual.addFilho("qtdHrsSem", this.funcionario.getAb83hs(), true);
		horContratual.addFilho("tpJornada", this.funcionario.getAb83jortipo(), true);
		horContratual.addFilho("dscTpJorn", this.funcionario.getAb83jordescr(), false);
		horContratual.addFilho("tmpParc", this.funcionario.getAb83regparc(),true);
		
		
		// horario elements follow the four leaves above inside horContratual.
		this.criarHorario(horContratual);		
	}
	
	/**
	 * Cria o XML do outro campo 
	 * @param horContratual
	 */
	protected void criarHorario(ElementXML horContratual){
		
		// Schedule rows are fetched by the record's Ab83id through the DAO query for eSocial.
		List<Ab833> horarios = this.ab833dao.findAb833sByIdTrabalhadorToESocial(this.funcionario.getAb83id());
		
		// A null or empty list adds no horario element; otherwise each row becomes one horario, in
		// list order.
		if (horarios != null && horarios.size() > 0){
			for (Ab833 hor : horarios){
		
				ElementXML horario = horContratual.addFilho("horario");

				horario.addFilho("dia", hor.getAb833dia(), true);
				// codHorContrat is the code of the Ab87 record linked to the row.
				horario.addFilho("codHorContrat", hor.getAb87().getAb87codigo(), true);
				
			}
		}
	}
	

	/**
	 * Cria o XML do outro campo 
	 * @param infoContrato
	 */
	protected void criarFiliacaoSindical(ElementXML infoContrato){
		
		// filiacaoSindical is added only when the cnpj read by getAb96ByAb83sindsindical is
		// non-null, and it holds that cnpj reduced by filtrarNumeros.
		if (this.funcionario.getAb96ByAb83sindsindical().getAb96cnpj() != null){
			ElementXML filiacaoSindical = infoContrato.addFilho("filiacaoSindical");
			filiacaoSindical.addFilho("cnpjSindTrab", StringUtils.filtrarNumeros(this.funcionario.getAb96ByAb83sindsindical().getAb96cnpj()), true);
		}
	}
	
}
