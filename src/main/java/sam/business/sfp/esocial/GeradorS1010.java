/*
 * Builds the XML text of an eSocial pay-item table event from one pay-item record chosen by the
 * profile, and checks generated XML against a fixed rule list. gerar stores the profile and
 * environment code, loads the pay item, and resolves the sending company from the profile.
 * criarESocial then writes the event Id, the employer block, and an inclusion, change or deletion
 * block chosen by the profile type. The criar methods and validar read the fields that gerar sets,
 * so gerar must be called first.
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
import cadastro.Ab93;

public class GeradorS1010 extends GeradorESocial{
    private Aa65 company;
    /**
     * The pay-item record loaded in gerar; its code, name, type and incidence codes fill
     * ideRubrica and dadosRubrica.
     */
    private Ab93 eventType;
    private Integer tpAmb;
    private Aa16 perfil;

    @Override
    public String gerar(Aa16 perfil, Integer tpAmb) {
        this.perfil = perfil;
        this.tpAmb = tpAmb;
        
        eventType = obterRegistro(Ab93.class, perfil);
        // With no pay-item record the method returns null before the company is looked up or any
        // XML is built.
        if(eventType == null) return null;
        
        // The company comes from the profile's sending-company reference, not from the pay item,
        // and supplies the event Id and ideEmpregador.
        company = obterEmpresa(perfil.getAa16empenvio());
        return criarESocial().toString("UTF-8");
    }

    @Override
    public void validar(String xml) {
        XMLDoc doc = XMLConverter.string2Element(xml);
        
        ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
        ValidacaoESocial.REGRA_TABGERAL_ALTERACAO_PERIODO_CONFLITANTE(doc);
        ValidacaoESocial.REGRA_TABGERAL_EXISTE_REGISTRO_ALTERADO(doc);
        ValidacaoESocial.REGRA_TABGERAL_EXISTE_REGISTRO_EXCLUIDO(doc);
        ValidacaoESocial.REGRA_TABGERAL_INCLUSAO_PERIODO_CONFLITANTE(doc);
        // The deletion-permission rule is checked only when the stored profile is a deletion.
        if (perfil.getAa16tipo() == EXCLUSAO) {
            ValidacaoESocial.REGRA_TAB_PERMITE_EXCLUSAO(doc);
        }
        ValidacaoESocial.REGRA_VALIDA_DT_FUTURA(doc);
        ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
    }
    
    @Override
    protected String getCamposParaSerializarDelete() {
        return "ab93codigo, ab93esdti";
    }
    
    
    @Override
    public String getNomeDoLayout() {
        return "S1010";
    }
    
    @Override
    protected List<String> getTagComparacaoXML() {
        return Arrays.asList("dadosRubrica");
    }
    
    @Override
    public String getTagAssinatura() {
        return "evtTabRubrica";
    }
    
    protected ElementXML criarESocial() {
        // The root element is built directly here rather than through the base-class helper, and
        // the evtTabRubrica schema namespace is set on it.
        ElementXML esocial = new ElementXML("eSocial");
        esocial.setNamespace("http://www.esocial.gov.br/schema/evt/evtTabRubrica/v02_04_02");
        criarEvtTabRubrica(esocial);
        return esocial;
    }

    protected void criarEvtTabRubrica(ElementXML esocial) {
        ElementXML evtTabRubrica = esocial.addFilho("evtTabRubrica");
        evtTabRubrica.setAttribute("Id", comporIdDoEvento(company.getAa65ti(), company.getAa65ni()));
        
        criarIdeEvento(evtTabRubrica);
        criarIdeEmpregador(evtTabRubrica);
        criarInfoRubrica(evtTabRubrica);
    }

    protected void criarIdeEvento(ElementXML evtTabRubrica) {
        ElementXML ideEvento = evtTabRubrica.addFilho("ideEvento");
        ideEvento.addFilho("tpAmb", tpAmb, true);
        ideEvento.addFilho("procEmi", "1", true);
        ideEvento.addFilho("verProc", "SAM 3.01", true);
    }

    protected void criarIdeEmpregador(ElementXML evtTabRubrica) {
        ElementXML ideEmpregador = evtTabRubrica.addFilho("ideEmpregador");
        ideEmpregador.addFilho("tpInsc", company.getAa65ti() + 1, true);
        
        String doc = StringUtils.filtrarNumeros(company.getAa65ni());
        String nrInsc;
        if (company.getAa65ti() == 0) { // CNPJ
            // Only the first 8 of the 14 padded CNPJ digits are sent. Any type code other than 0
            // is treated as a CPF padded to 11.
            nrInsc = StringUtils.ajustarCampo(doc, 14, '0', true).substring(0, 8); 
        } else { // CPF
            nrInsc = StringUtils.ajustarCampo(doc, 11, '0', true);
        }
        
        ideEmpregador.addFilho("nrInsc", nrInsc, true);
    }

    protected void criarInfoRubrica(ElementXML evtTabRubrica) {
        ElementXML infoRubrica = evtTabRubrica.addFilho("infoRubrica");
        
        // Any type other than INCLUSAO or ALTERACAO produces a deletion block.
        if (perfil.getAa16tipo() == INCLUSAO) {
            criarInclusao(infoRubrica);
        } else if (perfil.getAa16tipo() == ALTERACAO) {
            criarAlteracao(infoRubrica);
        } else {
            criarExclusao(infoRubrica);
        }
    }

    protected void criarInclusao(ElementXML infoRubrica) {
        ElementXML inclusao = infoRubrica.addFilho("inclusao");
        
        criarIdeRubrica(inclusao);
        criarDadosRubrica(inclusao);
    }

    protected void criarIdeRubrica(ElementXML inclusao) {
        ElementXML ideRubrica = inclusao.addFilho("ideRubrica");
        
        ideRubrica.addFilho("codRubr", eventType.getAb93codigo(), true);
        // The same pay-item code fills both codRubr and ideTabRubr.
        ideRubrica.addFilho("ideTabRubr", eventType.getAb93codigo(), true);
        // An inclusion starts validity in the current month, while a change or deletion reuses the
        // stored start date. Either way only "yyyy-MM" is kept.
        Date dtValid = perfil.getAa16tipo() == INCLUSAO ? new Date() : eventType.getAb93esdti();
        String iniValid = normalizeDate(dtValid, "yyyy-MM");
        ideRubrica.addFilho("iniValid", iniValid, true);
    }

    protected void criarDadosRubrica(ElementXML inclusao) {
        ElementXML dadosRubrica = inclusao.addFilho("dadosRubrica");
        
        dadosRubrica.addFilho("dscRubr", eventType.getAb93nome(), true);
        
        // When no nature record is linked, natRubr is added with a null value.
        Object natRubr = eventType.getAb19ByAb93erubr() != null ? eventType.getAb19ByAb93erubr().getAb19codigo() : null;
        dadosRubrica.addFilho("natRubr", natRubr, true);
        
        // Type 0 maps to 1 and type 1 maps to 2; every other stored type, not only 2, maps to 3.
        int tpRubr = eventType.getAb93tipo() == 0 ? 1 : eventType.getAb93tipo() == 1 ? 2 : 3;
        dadosRubrica.addFilho("tpRubr", tpRubr, true);
        
        // Each of the four incidence codes is padded to two characters with '0' by the same call
        // before it is written.
        String codIncCP = StringUtils.ajustarCampo(eventType.getAb93ecp(), 2, '0', true);
        dadosRubrica.addFilho("codIncCP", codIncCP, true);

        String codIncIRRF = StringUtils.ajustarCampo(eventType.getAb93eir(), 2, '0', true);
        dadosRubrica.addFilho("codIncIRRF", codIncIRRF, true);
        
        String codIncFGTS = StringUtils.ajustarCampo(eventType.getAb93efgts(), 2, '0', true);
        dadosRubrica.addFilho("codIncFGTS", codIncFGTS, true);
        
        String codIncSIND = StringUtils.ajustarCampo(eventType.getAb93esind(), 2, '0', true);
        dadosRubrica.addFilho("codIncSIND", codIncSIND, true);
    }

    protected void criarAlteracao(ElementXML infoRubrica) {
        ElementXML alteracao = infoRubrica.addFilho("alteracao");
        
        // A change repeats identification and data, then appends novaValidade.
        criarIdeRubrica(alteracao);
        criarDadosRubrica(alteracao);
        criarNovaValidade(alteracao);
    }

    protected void criarNovaValidade(ElementXML alteracao) {
        ElementXML novaValidade = alteracao.addFilho("novaValidade");        

        // The new validity is always the current month, whatever the stored start date is.
        String iniValid = normalizeDate(new Date(), "yyyy-MM");
        novaValidade.addFilho("iniValid", iniValid, true);
    }

    protected void criarExclusao(ElementXML infoRubrica) {
        ElementXML exclusao = infoRubrica.addFilho("exclusao");
        // A deletion carries only ideRubrica, whose iniValid is the stored start date.
        criarIdeRubrica(exclusao);
    }
    
}
