/*
 * Builds and checks the eSocial S-2220 health-monitoring event, whose root tag is evtMonit, for
 * one worker record. gerar loads the Fa13 record tied to the profile, takes the worker from that
 * record and the sending company from the profile, and keeps these and tpAmb in fields.
 * criarESocial then walks a fixed tree of criar* methods that read those fields and append
 * elements, and the tree is serialized as UTF-8. The criar* methods need gerar to have filled the
 * fields first, and every call to gerar on one instance overwrites the state left by the previous
 * call. validar parses an XML string back and runs a set of ValidacaoESocial rules on it.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.List;

import sam.dao.cas.Aa16DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa131DAO;
import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import sam.vo.srh.Fa13;
import sam.vo.srh.Fa131;

public class GeradorS2220 extends GeradorESocial {

    private Aa16 perfil;
    private Fa13 fa13;
    private Ab83 trabalhador;
    private Aa65 company;
    private Integer tpAmb;
    /**
     * Both DAOs come from the factory when the generator is created: perfilDAO looks up the
     * earlier receipt number, and fa131dao loads the exam list.
     */
    private Aa16DAO perfilDAO = RootDAO.factory.getAa16DAO();
    private Fa131DAO fa131dao = RootDAO.factory.getFa131DAO();

    @Override
    public String gerar(Aa16 perfil, Integer tpAmb) {
        this.perfil = perfil;

        // obterRegistro is inherited. A null result means the profile has no Fa13 record, and
        // gerar then returns null instead of XML, so callers must expect null.
        this.fa13 = obterRegistro(Fa13.class, perfil);

        if (this.fa13 == null) {
            return null;
        }
        trabalhador = this.fa13.getAb83();
        // The company comes from the profile's sending-company field, not from the worker record.
        this.company = obterEmpresa(perfil.getAa16empenvio());

        this.tpAmb = tpAmb;

        return this.criarESocial().toString("UTF-8");
    }

    @Override
    public void validar(String xml) {
        // All rules run against the same parsed document, one after another, in the order listed.
        final XMLDoc doc = XMLConverter.string2Element(xml);

        ValidacaoESocial.REGRA_EVENTOS_EXTEMP(doc);
        ValidacaoESocial.REGRA_EVENTO_EXT_SEM_IMPACTO_FOPAG(doc);
        ValidacaoESocial.REGRA_EXISTE_CAT_OBITO_ANTERIOR(doc);
        ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
        ValidacaoESocial.REGRA_RETIFICA_MESMO_VINCULO(doc);
        ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CNIS(doc);
        ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
    }

    @Override
    protected String getCamposParaSerializarDelete() {
        return "fa13id";
    }

    @Override
    public String getNomeDoLayout() {
        return "S2220";
    }

    @Override
    protected List<String> getTagComparacaoXML() {
        return Arrays.asList("ideVinculo", "aso");
    }

    @Override
    public String getTagAssinatura() {
        return "evtMonit";
    }

    protected ElementXML criarESocial() {
        ElementXML eSocial = new ElementXML("eSocial");
        eSocial.setNamespace("http://www.esocial.gov.br/schema/evt/evtMonit/v02_04_02");
        criarEvtMonit(eSocial);
        return eSocial;
    }

    protected void criarEvtMonit(ElementXML eSocial) {
        final ElementXML evtMonit = eSocial.addFilho("evtMonit");
        // The inherited comporIdDoEvento builds the Id from the company's inscription type and
        // number, so company must already be set when this runs.
        evtMonit.setAttribute("Id", comporIdDoEvento(company.getAa65ti(), company.getAa65ni()));

        // Each call appends its block, so this call order fixes the order of the blocks inside
        // evtMonit.
        criarIdeEvento(evtMonit);
        criarIdeEmpregador(evtMonit);
        criarIdeVinculo(evtMonit);
        criarAso(evtMonit);
    }

    protected void criarIdeEvento(ElementXML evtMonit) {
        final ElementXML ideEvento = evtMonit.addFilho("ideEvento");
        // Profile type 0 yields indRetif 1, and any other type yields 2. The earlier receipt is
        // looked up by table, record id and layout only for type 1. Type 1 therefore gives
        // indRetif 2 with nrRecibo, while type 2 would give indRetif 2 without it.
        ideEvento.addFilho("indRetif", perfil.getAa16tipo().intValue() == 0 ? "1" : "2", true);
        if (perfil.getAa16tipo().intValue() == 1) {
            ideEvento.addFilho("nrRecibo", perfilDAO.findAa16ReciboByTabelaAndIdAndLayout(perfil.getAa16tabela(),
                    perfil.getAa16idregistro(), perfil.getAa16layout()), false);
        }
        ideEvento.addFilho("tpAmb", tpAmb, true);
        ideEvento.addFilho("procEmi", "1", true); // 1-Aplicativo do empregador
        ideEvento.addFilho("verProc", "SAM 3.01", true);
    }

    protected void criarIdeEmpregador(ElementXML evtMonit) {
        final ElementXML ideEmpregador = evtMonit.addFilho("ideEmpregador");
        // The stored type is shifted by one: 0 is written as tpInsc 1, and 1 as tpInsc 2.
        ideEmpregador.addFilho("tpInsc", company.getAa65ti() + 1, true); // 0-CNPJ, 1-CPF

        // Only the digits are kept. For type 0 the number is fitted to 14 characters with '0' fill
        // and then cut to its first 8, so only 8 characters are sent; any other type is fitted to
        // 11 characters.
        final String nrInsc = StringUtils.filtrarNumeros(company.getAa65ni());
        ideEmpregador.addFilho("nrInsc",
                company.getAa65ti() == 0 ? StringUtils.ajustarCampo(nrInsc, 14, '0', true).substring(0, 8)
                        : StringUtils.ajustarCampo(nrInsc, 11, '0', true),
                true); // Número de inscrição/CNPJ
    }

    protected void criarIdeVinculo(ElementXML evtMonit) {
        final ElementXML ideVinculo = evtMonit.addFilho("ideVinculo");
        // The CPF is reduced to its digits and fitted to 11 characters with '0'; the NIS keeps
        // only its digits, and matricula is the worker code as stored.
        ideVinculo
                .addFilho("cpfTrab",
                        StringUtils.ajustarCampo(StringUtils.filtrarNumeros(trabalhador.getAb83cpf()), 11, '0', true),
                        true);
        ideVinculo.addFilho("nisTrab", StringUtils.filtrarNumeros(trabalhador.getAb83nit()), false);
        ideVinculo.addFilho("matricula", trabalhador.getAb83codigo(), false);
    }

    protected void criarAso(ElementXML evtMonit) {
        final ElementXML aso = evtMonit.addFilho("aso");
        // Dates go through the inherited normalizeDate with the pattern yyyy-MM-dd, giving a
        // four-digit year, a two-digit month and a two-digit day.
        aso.addFilho("dtAso", normalizeDate(fa13.getFa13data(), "yyyy-MM-dd"), true);
        aso.addFilho("tpAso", fa13.getFa13tipo(), true);
        aso.addFilho("resAso", fa13.getFa13asoresult(), true);
        criarExame(aso);
        criarIdeServSaude(aso);
    }

    protected void criarExame(ElementXML aso) {

        // Exams are fetched by this Fa13's id. A null or empty list adds no exame element.
        // Otherwise each record adds one exame element, in list order, each followed by its own
        // respMonit block.
        final List<Fa131> fa131s = fa131dao.findFa131sByIdRegistroToESocial(fa13.getFa13id());
        if (fa131s != null && fa131s.size() > 0) {
            for (final Fa131 fa131 : fa131s) {
                final ElementXML exame = aso.addFilho("exame");
                exame.addFilho("dtExm", normalizeDate(fa131.getFa131data(), "yyyy-MM-dd"), true);
                exame.addFilho("procRealizado", fa131.getFa131proc(), false);
                exame.addFilho("obsProc", fa131.getFa131obs(), false);
                exame.addFilho("interprExm", fa131.getFa131cod(), true);
                exame.addFilho("ordExame", fa131.getFa131ordem(), true);
                exame.addFilho("dtIniMonit", normalizeDate(fa131.getFa131dti(), "yyyy-MM-dd"), true);
                exame.addFilho("dtFimMonit", normalizeDate(fa131.getFa131dtf(), "yyyy-MM-dd"), false);
                exame.addFilho("indResult", fa131.getFa131result(), false);
                criarRespMonit(exame, fa131);
            }
        }
    }

    protected void criarRespMonit(ElementXML exame, Fa131 fa131) {
        final ElementXML respMonit = exame.addFilho("respMonit");
        // The responsible person's NIS keeps only its digits, while the council registration and
        // UF are passed unchanged.
        respMonit.addFilho("nisResp", StringUtils.filtrarNumeros(fa131.getFa131respnis()), true);
        respMonit.addFilho("nrConsClasse", fa131.getFa131respreg(), true);
        respMonit.addFilho("ufConsClasse", fa131.getFa131respuf(), false);
    }

    protected void criarIdeServSaude(ElementXML aso) {
        final ElementXML ideServSaude = aso.addFilho("ideServSaude");
        ideServSaude.addFilho("codCNES", fa13.getFa13cnes(), false);
        ideServSaude.addFilho("frmCtt", fa13.getFa13contato(), true);
        ideServSaude.addFilho("email", fa13.getFa13email(), false);
        criarMedico(ideServSaude);
    }

    protected void criarMedico(ElementXML ideServSaude) {
        final ElementXML medico = ideServSaude.addFilho("medico");
        // The doctor's name, CRM number and CRM state are all read from the Fa13 record itself,
        // not from a separate table.
        medico.addFilho("nmMed", fa13.getFa13nome(), true);
        criarCrm(medico);
    }

    protected void criarCrm(ElementXML medico) {
        final ElementXML crm = medico.addFilho("crm");
        crm.addFilho("nrCRM", fa13.getFa13ni(), true);
        crm.addFilho("ufCRM", fa13.getFa13uf(), true);
    }

}
