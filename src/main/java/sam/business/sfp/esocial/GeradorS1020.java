/*
 * Builds the XML text of an eSocial cost-allocation table event for one allocation record chosen
 * by the profile, and checks generated XML against a fixed rule list. gerar stores the profile and
 * environment code, loads the allocation record, and resolves the sending company from the
 * profile's reference. criarESocial then writes the event Id, the employer block, and an
 * inclusion, change or deletion block. The allocation's FPAS and third-party codes are read from
 * settings during generation. validar and the criar methods read fields that gerar sets.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab20;

public class GeradorS1020 extends GeradorESocial{
    private Aa65 company;
    private Integer tpAmb;
    private Aa16 perfil;
    /**
     * The allocation record loaded in gerar; its code, stored start date and allocation type fill
     * ideLotacao and dadosLotacao.
     */
    private Ab20 costCenter;

    /**
     * Supplies the FPAS and third-party code settings, read by key within the "SFP" group each
     * time an event is built.
     */
    private Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();    
    
    @Override
    public String gerar(Aa16 perfil, Integer tpAmb) {
        this.perfil = perfil;
        this.tpAmb = tpAmb;
        
        costCenter = obterRegistro(Ab20.class, perfil);
        // With no allocation record nothing is built and null is returned, before the company
        // lookup runs.
        if(costCenter == null) return null;
        
        // The company is taken from the profile's sending-company reference and used for the event
        // Id and ideEmpregador.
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
        // Four allocation-specific rules run in addition to the general table rules shared with
        // the other table events.
        ValidacaoESocial.REGRA_TABLOTACAO_COMPATIB_TPLOTACAO_CLASSTRIB(doc);
        ValidacaoESocial.REGRA_TABLOTACAO_EXISTE_TABOPERPORTUARIO(doc);
        ValidacaoESocial.REGRA_TABLOTACAO_VALIDA_CNO_PARCIAL(doc);
        ValidacaoESocial.REGRA_TABLOTACAO_VALIDA_FPASTERCEIROS(doc);
        // The deletion-permission rule runs only when the stored profile is a deletion.
        if (perfil.getAa16tipo() == EXCLUSAO) {
            ValidacaoESocial.REGRA_TAB_PERMITE_EXCLUSAO(doc);
        }
        ValidacaoESocial.REGRA_VALIDA_DT_FUTURA(doc);
        ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
    }
    
    @Override
    public String getNomeDoLayout() {
        return "S1020";
    }
    
    @Override
    protected String getCamposParaSerializarDelete() {
        return "ab20codigo, ab20esdti";
    }
    
    @Override
    protected List<String> getTagComparacaoXML() {
        return Arrays.asList("dadosLotacao");
    }
    
    @Override
    public String getTagAssinatura() {
        return "evtTabLotacao";
    }
    
    protected ElementXML criarESocial() {
        ElementXML esocial = new ElementXML("eSocial");
        esocial.setNamespace("http://www.esocial.gov.br/schema/evt/evtTabLotacao/v02_04_02");
        criarEvtTabLotacao(esocial);
        return esocial;
    }

    protected void criarEvtTabLotacao(ElementXML esocial) {
        ElementXML evtTabLotacao = esocial.addFilho("evtTabLotacao");
        evtTabLotacao.setAttribute("Id", comporIdDoEvento(company.getAa65ti(), company.getAa65ni()));
        
        criarIdeEvento(evtTabLotacao);
        criarIdeEmpregador(evtTabLotacao);
        criarInfoLotacao(evtTabLotacao);
    }

    protected void criarIdeEvento(ElementXML evtTabLotacao) {
        ElementXML ideEvento = evtTabLotacao.addFilho("ideEvento");
        ideEvento.addFilho("tpAmb", tpAmb, true);
        ideEvento.addFilho("procEmi", "1", true);
        ideEvento.addFilho("verProc", "SAM 3.01", true);
    }

    protected void criarIdeEmpregador(ElementXML evtTabLotacao) {
        ElementXML ideEmpregador = evtTabLotacao.addFilho("ideEmpregador");
        // The zero-based inscription type is written one higher, so 0 becomes 1.
        ideEmpregador.addFilho("tpInsc", company.getAa65ti() + 1, true);
        
        String doc = StringUtils.filtrarNumeros(company.getAa65ni());
        String nrInsc;
        if (company.getAa65ti() == 0) { // CNPJ
            // For a CNPJ, the digits are padded to 14 and cut to the first 8. For example,
            // "12345678000190" becomes "12345678".
            nrInsc = StringUtils.ajustarCampo(doc, 14, '0', true).substring(0, 8); 
        } else { // CPF
            nrInsc = StringUtils.ajustarCampo(doc, 11, '0', true);
        }
        
        ideEmpregador.addFilho("nrInsc", nrInsc, true);
    }

    protected void criarInfoLotacao(ElementXML evtTabLotacao) {
        ElementXML infoLotacao = evtTabLotacao.addFilho("infoLotacao");
        
        // Types other than INCLUSAO and ALTERACAO all produce the deletion block.
        if (perfil.getAa16tipo() == INCLUSAO) {
            criarInclusao(infoLotacao);
        } else if (perfil.getAa16tipo() == ALTERACAO) {
            criarAlteracao(infoLotacao);
        } else {
            criarExclusao(infoLotacao);
        }
    }

    protected void criarInclusao(ElementXML infoLotacao) {
        ElementXML inclusao = infoLotacao.addFilho("inclusao");
        
        criarIdeLotacao(inclusao);
        criarDadosLotacao(inclusao);
    }

    protected void criarIdeLotacao(ElementXML inclusao) {
        ElementXML ideLotacao = inclusao.addFilho("ideLotacao");
        
        ideLotacao.addFilho("codLotacao", costCenter.getAb20codigo(), true);
        // A new record starts in the current month; a change or deletion reuses the stored start
        // date, formatted as "yyyy-MM".
        Date dtValid = perfil.getAa16tipo() == INCLUSAO ? new Date() : costCenter.getAb20esdti();
        String iniValid = normalizeDate(dtValid, "yyyy-MM");
        ideLotacao.addFilho("iniValid", iniValid, true);
    }

    protected void criarDadosLotacao(ElementXML inclusao) {
        ElementXML dadosLotacao = inclusao.addFilho("dadosLotacao");
        
        // The stored allocation type is padded to two characters with '0' before it is written.
        String tpLotacao = StringUtils.ajustarCampo(costCenter.getAb20tipolot(), 2, '0', true);
        dadosLotacao.addFilho("tpLotacao", tpLotacao, true);
        
        criarFpasLotacao(dadosLotacao);
    }

    protected void criarFpasLotacao(ElementXML dadosLotacao) {
        ElementXML fpasLotacao = dadosLotacao.addFilho("fpasLotacao");
        
        // Both values are the same for every allocation, because they come from settings rather
        // than from the allocation record.
        fpasLotacao.addFilho("fpas", ab01dao.findOneStringByCcp("CODFPASEMPRESA", "SFP"), true);
        fpasLotacao.addFilho("codTercs", ab01dao.findOneStringByCcp("CODINSSTERC", "SFP"), true);
    }

    protected void criarAlteracao(ElementXML infoLotacao) {
        ElementXML alteracao = infoLotacao.addFilho("alteracao");
        
        // A change repeats identification and data, then appends novaValidade.
        criarIdeLotacao(alteracao);
        criarDadosLotacao(alteracao);
        criarNovaValidade(alteracao);
    }

    protected void criarNovaValidade(ElementXML alteracao) {
        ElementXML novaValidade = alteracao.addFilho("novaValidade");        

        // The new validity always starts in the current month, independent of the stored date.
        String iniValid = normalizeDate(new Date(), "yyyy-MM");
        novaValidade.addFilho("iniValid", iniValid, true);
    }

    protected void criarExclusao(ElementXML infoLotacao) {
        ElementXML exclusao = infoLotacao.addFilho("exclusao");
        // A deletion sends only ideLotacao, so no FPAS settings are read.
        criarIdeLotacao(exclusao);
    }
    
}
