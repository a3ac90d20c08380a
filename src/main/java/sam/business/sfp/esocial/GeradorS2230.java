/*
 * Builds and checks the eSocial S-2230 temporary-leave event, whose root tag is evtAfastTemp, from
 * a medical certificate record. The caller passes the profile, company, certificate, retification
 * indicator and a flag to the five-argument gerar. That method stores them in fields and
 * serializes the tree built by criarESocial as UTF-8; the inherited two-argument gerar only
 * returns null. The criar* methods read those fields, so they must run after that gerar. Whether
 * the start block, the end block or both appear depends on the certificate's days of leave and
 * return date, and validar runs ValidacaoESocial rules on a parsed XML string.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import sam.vo.sfp.Fb02;

public class GeradorS2230 extends GeradorESocial {

    private Aa16 perfil;
    private Aa65 company;
    private Fb02 atestado;
    private int indRetif;
    private boolean infoMesmoMtv;

    @Override
    public String gerar(Aa16 perfil, Integer tpAmb) {
        // Always returns null, because this signature cannot carry the certificate, company or
        // indicators the event needs.
        return null;
    }

    public String gerar(final Aa16 perfil, final Aa65 company, final Fb02 atestado, final int indRetif, final boolean infoMesmoMtv) {
        this.perfil = perfil;
        this.company = company;
        this.atestado = atestado;
        this.indRetif = indRetif;
        this.infoMesmoMtv = infoMesmoMtv;

        return this.criarESocial().toString("UTF-8");
    }

    @Override
    public void validar(String xml) {
        final XMLDoc doc = XMLConverter.string2Element(xml);

        // Each rule is applied in turn to the same parsed document.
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
        // Returns the worker and leave-start field names as one comma-separated string for the
        // base class.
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
        // The Id is built from the company's inscription type and number, so gerar must have set
        // company before this runs.
        evtAfastTemp.setAttribute("Id", this.comporIdDoEvento(this.company.getAa65ti(), company.getAa65ni()));

        criarIdeEvento(evtAfastTemp);
        criarIdeEmpregador(evtAfastTemp);
        criarIdeVinculo(evtAfastTemp);
        criarInfoAfastamento(evtAfastTemp);
    }

    protected void criarIdeEvento(final ElementXML evtAfastTemp) {
        final ElementXML ideEvento = evtAfastTemp.addFilho("ideEvento");
        // indRetif is written exactly as the caller passed it; nothing here checks that it is 1 or
        // 2.
        ideEvento.addFilho("indRetif", indRetif, true); // 1 -> Original, 2 -> Retificação
        // Unlike S-2220, the environment is read from the profile rather than passed as a
        // parameter.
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
        // The worker comes from the certificate, so the certificate must have an Ab83 attached.
        final Ab83 trabalhador = this.atestado.getAb83();
        ideVinculo
                .addFilho("cpfTrab",
                        StringUtils.ajustarCampo(StringUtils.filtrarNumeros(trabalhador.getAb83cpf()), 11, '0', true),
                        true);
        ideVinculo.addFilho("nisTrab", StringUtils.filtrarNumeros(trabalhador.getAb83nit()), false);
        ideVinculo.addFilho("matricula", trabalhador.getAb83codigo(), true);
        // codCateg is added only for worker types other than 0. When the worker has no Aa44, null
        // is passed as its value.
        if (trabalhador.getAb83tipo().intValue() != 0)
            ideVinculo.addFilho("codCateg", trabalhador.getAa44() != null ? trabalhador.getAa44().getAa44esocial() : null, false);
    }

    protected void criarInfoAfastamento(final ElementXML evtAfastTemp) {
        final ElementXML infoAfastamento = evtAfastTemp.addFilho("infoAfastamento");

        // If days of leave is above zero, both blocks are attempted, but fimAfastamento still
        // needs a return date. Otherwise the return date alone decides. For example, 3 days with a
        // return date gives both blocks, null days with a return date gives only the end, and 0
        // days without a return date gives only the start.
        if (atestado.getFb02diasafast() != null && atestado.getFb02diasafast() > 0) {
            criarIniAfastamento(infoAfastamento);
            criarFimAfastamento(infoAfastamento);
        } else {
            if (atestado.getFb02dtret() == null) {
                criarIniAfastamento(infoAfastamento);
            }
            if (atestado.getFb02dtret() != null) {
                criarFimAfastamento(infoAfastamento);
            }
        }
    }

    protected void criarIniAfastamento(final ElementXML infoAfastamento) {
        final ElementXML iniAfastamento = infoAfastamento.addFilho("iniAfastamento");
        iniAfastamento.addFilho("dtIniAfast", this.normalizeDate(atestado.getFb02dtsai(), "yyyy-MM-dd"), true);
        iniAfastamento.addFilho("codMotAfast", atestado.getAb95ByFb02ma().getAb95esocial(), true);
        // Written as S when the caller's flag is true, otherwise as N.
        iniAfastamento.addFilho("infoMesmoMtv", (this.infoMesmoMtv ? "S" : "N"), false);

        // tpAcidTransito is written only when the reason's eSocial code is 01 or 03 and fb02at is
        // not 9. A null code skips the check entirely.
        if (atestado.getAb95ByFb02ma().getAb95esocial() != null) {
            if (atestado.getAb95ByFb02ma().getAb95esocial().equals("01") || atestado.getAb95ByFb02ma().getAb95esocial().equals("03")) {
                if (atestado.getFb02at().intValue() != 9) {
                    iniAfastamento.addFilho("tpAcidTransito", atestado.getFb02at(), false);
                }
            }
        }

        iniAfastamento.addFilho("observacao", atestado.getFb02motivo(), false);

        // The certificate block uses the same condition, days above zero, that made
        // criarInfoAfastamento add both blocks.
        if (atestado.getFb02diasafast() != null && atestado.getFb02diasafast() > 0) {
            criarInfoAtestado(iniAfastamento);
        }
    }

    protected void criarInfoAtestado(final ElementXML iniAfastamento) {
        final ElementXML infoAtestado = iniAfastamento.addFilho("infoAtestado");
        infoAtestado.addFilho("codCID", atestado.getFb02cid(), false);
        infoAtestado.addFilho("qtdDiasAfast", atestado.getFb02diasafast(), true);
        criarEmitente(infoAtestado);
    }

    protected void criarEmitente(final ElementXML infoAtestado) {
        final ElementXML emitente = infoAtestado.addFilho("emitente");
        // The issuer's name, council type, number and state all come straight from the
        // certificate.
        emitente.addFilho("nmEmit", atestado.getFb02medico(), true);
        emitente.addFilho("ideOC", atestado.getFb02oc(), true);
        emitente.addFilho("nrOc", atestado.getFb02nioc(), true);
        emitente.addFilho("ufOC", atestado.getFb02ufoc(), false);
    }

    protected void criarFimAfastamento(final ElementXML infoAfastamento) {
        // This is checked again here because the days-of-leave branch calls this method even
        // without a return date; in that case no fimAfastamento element is added.
        if (atestado.getFb02dtret() != null) {
            final ElementXML fimAfastamento = infoAfastamento.addFilho("fimAfastamento");

            // The last day of leave is the day before the return date
            Calendar data = new GregorianCalendar();
            data.setTime(atestado.getFb02dtret());
            // Calendar carries the change across months and years, so a return on the first of a
            // month ends the leave on the last day of the previous month.
            data.add(Calendar.DATE, -1);

            fimAfastamento.addFilho("dtTermAfast", this.normalizeDate(data.getTime(), "yyyy-MM-dd"), true);
        }
    }

}
