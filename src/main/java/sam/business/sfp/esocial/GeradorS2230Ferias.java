/*
 * Builds and checks an eSocial S-2230 temporary-leave event from a vacation record. It uses the
 * same layout name, signature tag, comparison tags and validation rules as the certificate-based
 * generator. The five-argument gerar stores the profile, company, vacation record, retification
 * indicator and flag, then serializes the criarESocial tree as UTF-8; the inherited two-argument
 * gerar returns null. Unlike the certificate case, the event always carries both the start and the
 * end of leave, with a fixed reason code and a fixed note.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.List;

import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import sam.vo.sfp.Fb10;

public class GeradorS2230Ferias extends GeradorESocial {

    private Aa16 perfil;
    private Aa65 company;
    private Fb10 ferias;
    private int indRetif;
    private boolean infoMesmoMtv;

    @Override
    public String gerar(Aa16 perfil, Integer tpAmb) {
        // Always returns null; the vacation record and indicators reach this generator only
        // through the other overload.
        return null;
    }

    public String gerar(final Aa16 perfil, final Aa65 company, final Fb10 ferias, final int indRetif, final boolean infoMesmoMtv) {
        this.perfil = perfil;
        this.company = company;
        this.ferias = ferias;
        this.indRetif = indRetif;
        this.infoMesmoMtv = infoMesmoMtv;

        return this.criarESocial().toString("UTF-8");
    }

    @Override
    public void validar(String xml) {
        final XMLDoc doc = XMLConverter.string2Element(xml);

        ValidacaoESocial.REGRA_AFASTAMENTO(doc);
        ValidacaoESocial.REGRA_EVENTOS_EXTEMP(doc);
        ValidacaoESocial.REGRA_EVENTO_EXT_SEM_IMPACTO_FOPAG(doc);
        ValidacaoESocial.REGRA_EXCLUI_EVENTO_AFASTAMENTO(doc);
        ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
        ValidacaoESocial.REGRA_RETIFICA_MESMO_VINCULO(doc);
        ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CNIS(doc);
        ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
        ValidacaoESocial.REGRA_TSV_ATIVO_NA_DTEVENTO(doc);
        ValidacaoESocial.REGRA_VINCULO_ATIVO_NA_DTEVENTO(doc);

        ValidacaoESocial.REGRA_GERAL_VALIDA_NOME(doc);
        ValidacaoESocial.REGRA_VALIDA_CNPJ(doc);
        ValidacaoESocial.REGRA_EXISTE_EVENTO_AFASTAMENTO(doc);
        
    }

    @Override
    protected String getCamposParaSerializarDelete() {
        // Returns the same comma-separated field names as the certificate-based S-2230 generator.
        return "fb02trab, fb02dtsai";
    }

    @Override
    public String getNomeDoLayout() {
        return "S2230";
    }

    @Override
    protected List<String> getTagComparacaoXML() {
        return Arrays.asList("ideVinculo", "infoAfastamento");
    }

    @Override
    public String getTagAssinatura() {
        return "evtAfastTemp";
    }

    protected ElementXML criarESocial() {
        ElementXML eSocial = new ElementXML("eSocial");
        eSocial.setNamespace("http://www.esocial.gov.br/schema/evt/evtAfastTemp/v02_04_02");
        criarEvtAfastTemp(eSocial);
        return eSocial;
    }

    protected void criarEvtAfastTemp(final ElementXML eSocial) {
        final ElementXML evtAfastTemp = eSocial.addFilho("evtAfastTemp");
        // The Id is derived from the company's inscription type and number, so company must be set
        // before this runs.
        evtAfastTemp.setAttribute("Id", this.comporIdDoEvento(this.company.getAa65ti(), company.getAa65ni()));

        criarIdeEvento(evtAfastTemp);
        criarIdeEmpregador(evtAfastTemp);
        criarIdeVinculo(evtAfastTemp);
        criarInfoAfastamento(evtAfastTemp);
    }

    protected void criarIdeEvento(final ElementXML evtAfastTemp) {
        final ElementXML ideEvento = evtAfastTemp.addFilho("ideEvento");
        // indRetif is copied from the caller as given.
        ideEvento.addFilho("indRetif", indRetif, true); // 1 -> Original, 2 -> Retificação
        ideEvento.addFilho("tpAmb", perfil.getAa16tpamb(), true);
        ideEvento.addFilho("procEmi", "1", true); // 1-Aplicativo do empregador
        ideEvento.addFilho("verProc", "SAM 3.01", true);

    }

    protected void criarIdeEmpregador(final ElementXML evtAfastTemp) {
        final ElementXML ideEmpregador = evtAfastTemp.addFilho("ideEmpregador");
        // The stored type is shifted by one, so 0 is written as 1 and 1 as 2.
        ideEmpregador.addFilho("tpInsc", this.company.getAa65ti() + 1, true); // 0-CNPJ, 1-CPF

        final String nrInsc = StringUtils.filtrarNumeros(this.company.getAa65ni());
        // For type 0 the digits are fitted to 14 characters and cut to the first 8; for other
        // types they are fitted to 11.
        ideEmpregador.addFilho("nrInsc",
                this.company.getAa65ti() == 0 ? StringUtils.ajustarCampo(nrInsc, 14, '0', true).substring(0, 8)
                : StringUtils.ajustarCampo(nrInsc, 11, '0', true),
                true); // Número de inscrição/CNPJ
    }

    protected void criarIdeVinculo(final ElementXML evtAfastTemp) {
        final ElementXML ideVinculo = evtAfastTemp.addFilho("ideVinculo");
        // The worker comes from the vacation record, so it must have an Ab83 attached.
        final Ab83 trabalhador = this.ferias.getAb83();
        ideVinculo
                .addFilho("cpfTrab",
                        StringUtils.ajustarCampo(StringUtils.filtrarNumeros(trabalhador.getAb83cpf()), 11, '0', true),
                        true);
        ideVinculo.addFilho("nisTrab", StringUtils.filtrarNumeros(trabalhador.getAb83nit()), false);
        ideVinculo.addFilho("matricula", trabalhador.getAb83codigo(), true);
        // codCateg appears only for worker types other than 0, and is null when there is no Aa44.
        if (trabalhador.getAb83tipo().intValue() != 0)
            ideVinculo.addFilho("codCateg", trabalhador.getAa44() != null ? trabalhador.getAa44().getAa44esocial() : null, false);
    }

    protected void criarInfoAfastamento(final ElementXML evtAfastTemp) {
        final ElementXML infoAfastamento = evtAfastTemp.addFilho("infoAfastamento");

        // No condition here: every vacation event writes iniAfastamento and then fimAfastamento.
        criarIniAfastamento(infoAfastamento);
        criarFimAfastamento(infoAfastamento);
    }

    protected void criarIniAfastamento(final ElementXML infoAfastamento) {
        final ElementXML iniAfastamento = infoAfastamento.addFilho("iniAfastamento");
        // The leave starts at fb10pgi. The reason is the fixed code 15 and the note the fixed text
        // Férias, so no reason lookup or accident-type check is made.
        iniAfastamento.addFilho("dtIniAfast", this.normalizeDate(ferias.getFb10pgi(), "yyyy-MM-dd"), true);
        iniAfastamento.addFilho("codMotAfast", "15", true);
        iniAfastamento.addFilho("infoMesmoMtv", (this.infoMesmoMtv ? "S" : "N"), false);

        iniAfastamento.addFilho("observacao", "Férias", false);
    }

    protected void criarFimAfastamento(final ElementXML infoAfastamento) {
        final ElementXML fimAfastamento = infoAfastamento.addFilho("fimAfastamento");

        // The end date is fb10pgf as stored, with no day subtracted, whereas the certificate
        // generator ends leave on the day before the return.
        fimAfastamento.addFilho("dtTermAfast", this.normalizeDate(ferias.getFb10pgf(), "yyyy-MM-dd"), true);

    }

}
