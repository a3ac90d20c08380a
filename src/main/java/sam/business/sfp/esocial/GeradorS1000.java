/*
 * Builds the e-Social S-1000 employer event for one Aa65 company. gerar keeps the profile and
 * environment in fields, loads the company through obterRegistro, and builds the tree in order:
 * event id, ideEvento, ideEmpregador, then an inclusao, alteracao or exclusao block chosen by the
 * profile's tipo. validar reads the stored profile, so it must run after gerar on the same
 * instance. An exclusion reads only the company's inscription type, inscription number and
 * validity start date, the same columns named for delete serialization.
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
 * <p>
 * Gera o evento S-1000 (informações do empregador) do e-Social.
 * </p>
 */
public class GeradorS1000 extends GeradorESocial {
	/**
	 * Set by gerar and read by the criar methods; reusing the instance for another profile
	 * overwrites them.
	 */
	private Aa65 empresa;
	private Integer tpAmb;
	private Aa16 perfil;

	@Override
	public String gerar(final Aa16 perfil, final Integer tpAmb){
		this.perfil = perfil;
		this.tpAmb = tpAmb;

		this.empresa = super.obterRegistro(Aa65.class, perfil);
		// No company means no event: gerar returns null and nothing is built.
		if(this.empresa == null) return null;

		return this.criarESocial().toString("UTF-8");
	}

	@Override
	public void validar(final String xml){
		final XMLDoc doc = XMLConverter.string2Element(xml);

		// The period conflict rule is skipped for exclusions and the exclusion permission rule
		// runs only for them; the other rules run for every type.
		if(this.perfil.getAa16tipo() != EXCLUSAO)
			ValidacaoESocial.REGRA_INFO_EMP_PERIODO_CONFLITANTE(doc, this.getNomeDoLayout());

		ValidacaoESocial.REGRA_INFO_EMP_VALIDA_CLASSTRIB_BASE_ALCANTARA(doc);
		ValidacaoESocial.REGRA_INFO_EMP_VALIDA_DTINICIAL(doc);
		ValidacaoESocial.REGRA_INFO_EMP_VALIDA_RAIZ_CNPJ(doc);

		if(this.perfil.getAa16tipo() == EXCLUSAO)
			ValidacaoESocial.REGRA_TAB_PERMITE_EXCLUSAO(doc);

		ValidacaoESocial.REGRA_VALIDA_DT_FUTURA(doc);
		ValidacaoESocial.REGRA_VALIDA_EMPREGADOR(doc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
	}

	@Override
	protected String getCamposParaSerializarDelete(){
		// The columns an exclusion needs: inscription type and number for the Id and
		// ideEmpregador, and the validity start for iniValid.
		return "aa65ti, aa65ni, aa65esdti";
	}

	@Override
	public String getNomeDoLayout(){
		return "S1000";
	}

	@Override
	protected List<String> getTagComparacaoXML() {
		// Only infoCadastro decides whether two generated XMLs are equal.
		return Arrays.asList("infoCadastro");
	}

	@Override
	public String getTagAssinatura() {
		return "evtInfoEmpregador";
	}

	protected ElementXML criarESocial(){
		final ElementXML xml = this.criarElementXMLESocial();
			xml.setNamespace(
				"http://www.esocial.gov.br/schema/evt/evtInfoEmpregador/"+GeradorESocial.VERSAO
			);
			this.criarEvtInfoEmpregador(xml);

		return xml;
	}

	protected void criarEvtInfoEmpregador(final ElementXML xml){
		final ElementXML evento = xml.addFilho("evtInfoEmpregador");
			// Id built from the company's inscription type and number; each call uses up one
			// sequence number.
			evento.setAttribute("Id", super.comporIdDoEvento(empresa.getAa65ti(), empresa.getAa65ni()));
			this.criarIdeEvento(evento);
			this.criarIdeEmpregador(evento);
			this.criarInfoEmpregador(evento);
	}

	protected void criarIdeEvento(final ElementXML xml){
		final ElementXML ideEvento = xml.addFilho("ideEvento");
			// tpAmb comes from the caller; procEmi and verProc are fixed values.
			ideEvento.addFilho("tpAmb", this.tpAmb, true);
			ideEvento.addFilho("procEmi", "1", true);
			ideEvento.addFilho("verProc", "SAM 3.01", true);
	}

	protected void criarIdeEmpregador(final ElementXML xml){
		final ElementXML ideEmpregador = xml.addFilho("ideEmpregador");
			// tpInsc is the stored type plus one, so 0 gives 1. Type 0 sends the first 8 of 14
			// padded digits, so "12.345.678/0001-90" gives "12345678"; any other type sends 11
			// digits.
			ideEmpregador.addFilho("tpInsc", this.empresa.getAa65ti() + 1, true);

			String nrInsc = null;
			final String ni = StringUtils.filtrarNumeros(this.empresa.getAa65ni());

			if(this.empresa.getAa65ti() == 0)
				nrInsc = StringUtils.ajustarCampo(ni, 14, '0', true).substring(0, 8);
			else
				nrInsc = StringUtils.ajustarCampo(ni, 11, '0', true);

			ideEmpregador.addFilho("nrInsc", nrInsc, true);
	}

	protected void criarInfoEmpregador(final ElementXML xml){
		final ElementXML infoEmpregador = xml.addFilho("infoEmpregador");

		// Any tipo other than inclusion or alteration falls into exclusao.
		if(perfil.getAa16tipo() == INCLUSAO)
			this.criarInclusao(infoEmpregador);
		else if(perfil.getAa16tipo() == ALTERACAO)
			this.criarAlteracao(infoEmpregador);
		else
			this.criarExclusao(infoEmpregador);
	}

	protected void criarInclusao(final ElementXML xml){
		final ElementXML inclusao = xml.addFilho("inclusao");
			this.criarIdePeriodo(inclusao);
			this.criarInfoCadastro(inclusao);
	}

	protected void criarIdePeriodo(final ElementXML xml){
		// iniValid is the current month for inclusions and the company's stored start date
		// otherwise, formatted as yyyy-MM.
		xml.addFilho("idePeriodo")
			.addFilho("iniValid",  this.normalizeDate(
				perfil.getAa16tipo() == INCLUSAO ? new Date() : this.empresa.getAa65esdti(),
				PATTERN_YYYY_MM
			), true);
	}

	protected void criarInfoCadastro(final ElementXML xml){
		final ElementXML infoCadastro = xml.addFilho("infoCadastro");
			infoCadastro.addFilho("nmRazao",   this.empresa.getAa65rs(),			 true, 100);
			// classTrib and natJurid are padded with '0' to 2 and 4 digits.
			infoCadastro.addFilho("classTrib", StringUtils.ajustarCampo(this.empresa.getAa65classtrib(), 2, '0', true), true, 2);
			infoCadastro.addFilho("natJurid",  StringUtils.ajustarCampo(this.empresa.getAa65natjurid(), 4, '0', true), false, 4);
			infoCadastro.addFilho("indCoop",   this.empresa.getAa65coop(),		 false);
			infoCadastro.addFilho("indConstr", this.empresa.getAa65constr(),	 false);
			infoCadastro.addFilho("indDesFolha", this.empresa.getAa65desfolha(), true);
			infoCadastro.addFilho("indOptRegEletron", this.empresa.getAa65regeletron(), true);
			// An apprentice flag of 0 maps to 'N' and any other value to 'S'; indEtt is always
			// "N".
			infoCadastro.addFilho("indEntEd", this.empresa.getAa65aprendiz() == 0 ? 'N' : 'S', false);
			infoCadastro.addFilho("indEtt", "N", true);
			this.criarContato(infoCadastro);
			this.criarSoftwareHouse(infoCadastro);
			this.criarInfoComplementares(infoCadastro);
	}

	protected void criarContato(final ElementXML xml){
		final ElementXML contato = xml.addFilho("contato");
			contato.addFilho("nmCtt",     this.empresa.getAa65rnome(), 	true, 70);
			// Only the digits of the contact's CPF are kept, padded to 11.
			contato.addFilho("cpfCtt",    StringUtils.ajustarCampo(StringUtils.filtrarNumeros(this.empresa.getAa65rcpf()), 11, '0', true), true, 11);
			// The area code and number are concatenated before padding. If either is null, no
			// value is sent for the field.
			contato.addFilho("foneFixo",  this.empresa.getAa65rdddfone() == null || this.empresa.getAa65rfone() == null ? null : StringUtils.ajustarCampo(this.empresa.getAa65rdddfone() + this.empresa.getAa65rfone(), 13, '0', true),  false, 13);
			contato.addFilho("email",     this.empresa.getAa65remail(),  false, 60);
	}

	protected void criarSoftwareHouse(final ElementXML xml){
		final ElementXML softwareHouse = xml.addFilho("softwareHouse");
			// The software house CNPJ and name are constants; only the contact name, phone and
			// email come from the company.
			softwareHouse.addFilho("cnpjSoftHouse", "11222333000181", 			       true);
			softwareHouse.addFilho("nmRazao", 		"Softhouse Exemplo S.A.",  true, 110);
			softwareHouse.addFilho("nmCont", 	    this.empresa.getAa65anome(), 	   true,  70);
			// Unlike foneFixo, telefone makes no null check on its parts before padding.
			softwareHouse.addFilho("telefone",      StringUtils.ajustarCampo(StringUtils.concat(this.empresa.getAa65adddfone(), this.empresa.getAa65afone()), 13, '0', true),  true, 13);
			softwareHouse.addFilho("email", 	    this.empresa.getAa65aemail(),  false, 60);
	}

	protected void criarInfoComplementares(final ElementXML xml){
		final ElementXML infoComplementares = xml.addFilho("infoComplementares");
			this.criarSituacaoPJ(infoComplementares);
	}

	protected void criarSituacaoPJ(final ElementXML xml){
		xml.addFilho("situacaoPJ").addFilho("indSitPJ", this.empresa.getAa65sitpj(), true);
	}

	/**
	 * Same children as inclusao; only the iniValid source differs, here the stored date.
	 */
	protected void criarAlteracao(final ElementXML xml){
		final ElementXML alteracao = xml.addFilho("alteracao");
			this.criarIdePeriodo(alteracao);
			this.criarInfoCadastro(alteracao);
	}

	/**
	 * An exclusion carries only idePeriodo.
	 */
	protected void criarExclusao(final ElementXML xml){
		this.criarIdePeriodo(xml.addFilho("exclusao"));
	}
}
