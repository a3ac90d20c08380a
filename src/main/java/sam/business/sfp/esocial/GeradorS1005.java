/*
 * Builds the XML text of an eSocial establishment-table event for the company record tied to a
 * profile, and checks generated XML against a fixed set of rules. gerar stores the profile and
 * environment code in fields, loads the company, and then criarESocial builds the tree top-down:
 * event id, employer identification, then an inclusion, change or deletion block chosen by the
 * profile's type. Every criar method reads the fields that gerar sets, so gerar must run first.
 * validar also reads the stored profile, so it only works after gerar on the same instance.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.types.Decimal;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;

public class GeradorS1005 extends GeradorESocial{
    /**
     * Set only in gerar and null before it; each criar method reads it for the event Id, the
     * inscription numbers, CNAE and the worker counts.
     */
    private Aa65 company;
    private Integer tpAmb;
    private Aa16 perfil;

    /**
     * Supplies the RAT rate and FAP index as decimal settings looked up by key within the "SFP"
     * group.
     */
    private Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();    
    /**
     * Used only to list the CNPJs of educational entities written under infoApr.
     */
    private Ab83DAO workerDAO = RootDAO.factory.getAb83DAO();
    
    @Override
    public String gerar(Aa16 perfil, Integer tpAmb) {
        this.perfil = perfil;
        this.tpAmb = tpAmb;
        
        company = obterRegistro(Aa65.class, perfil);
        // When the profile has no company record there is nothing to serialize, so null is
        // returned and no XML is built.
        if(company == null) return null;
        
        return criarESocial().toString("UTF-8");
    }
    
    @Override
    public void validar(String xml) {
        XMLDoc doc = XMLConverter.string2Element(xml);
            
        ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
        ValidacaoESocial.REGRA_TABESTAB_VALIDA_ESTABELECIMENTO(doc);
        ValidacaoESocial.REGRA_TABESTAB_VALIDA_GILRAT(doc);
        ValidacaoESocial.REGRA_TABESTAB_VALIDA_INFO_CNO(doc);
        ValidacaoESocial.REGRA_TABGERAL_ALTERACAO_PERIODO_CONFLITANTE(doc);
        ValidacaoESocial.REGRA_TABGERAL_EXISTE_REGISTRO_ALTERADO(doc);
        ValidacaoESocial.REGRA_TABGERAL_EXISTE_REGISTRO_EXCLUIDO(doc);
        ValidacaoESocial.REGRA_TABGERAL_INCLUSAO_PERIODO_CONFLITANTE(doc);
        // The deletion-permission rule runs only for deletion profiles; perfil is the one stored
        // by the last gerar call.
        if (perfil.getAa16tipo() == EXCLUSAO) {
            ValidacaoESocial.REGRA_TAB_PERMITE_EXCLUSAO(doc);
        }
        ValidacaoESocial.REGRA_VALIDA_DT_FUTURA(doc);
        ValidacaoESocial.REGRA_VALIDA_FAP(doc);
        ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
    }

    @Override
    protected String getCamposParaSerializarDelete() {
        return "aa65ti, aa65ni, aa65esdti";
    }

    @Override
    public String getNomeDoLayout() {
        return "S1005";
    }

    @Override
    protected List<String> getTagComparacaoXML() {
     return Arrays.asList("dadosEstab");
    }

    @Override
    public String getTagAssinatura() {
        return "evtTabEstab";
    }

    protected ElementXML criarESocial() {
        ElementXML esocial = criarElementXMLESocial();
        esocial.setNamespace("http://www.esocial.gov.br/schema/evt/evtTabEstab/v02_04_02");
        criarEvtTabEstab(esocial);
        return esocial;
    }

    protected void criarEvtTabEstab(ElementXML esocial) {
        ElementXML evtTabEstab = esocial.addFilho("evtTabEstab");
        // The Id attribute comes from the company's inscription type and number, so it stays tied
        // to the same company as ideEmpregador.
        evtTabEstab.setAttribute("Id", comporIdDoEvento(company.getAa65ti(), company.getAa65ni()));
        
        criarIdeEvento(evtTabEstab);
        criarIdeEmpregador(evtTabEstab);
        criarInfoEstab(evtTabEstab);
    }

    protected void criarIdeEvento(ElementXML evtTabEstab) {
        ElementXML ideEvento = evtTabEstab.addFilho("ideEvento");
        ideEvento.addFilho("tpAmb", tpAmb, true);
        ideEvento.addFilho("procEmi", "1", true);
        ideEvento.addFilho("verProc", "SAM 3.01", true);
    }

    protected void criarIdeEmpregador(ElementXML evtTabEstab) {
        ElementXML ideEmpregador = evtTabEstab.addFilho("ideEmpregador");
        // The stored type code is zero-based and is written one higher: 0 (CNPJ) is sent as 1, and
        // 1 is sent as 2.
        ideEmpregador.addFilho("tpInsc", company.getAa65ti() + 1, true);
        
        String doc = StringUtils.filtrarNumeros(company.getAa65ni());
        String nrInsc;
        if (company.getAa65ti() == 0) { // CNPJ
            // The digits are padded to 14 and only the first 8 are kept. For example,
            // "12.345.678/0001-90" filters to "12345678000190" and is written as "12345678".
            nrInsc = StringUtils.ajustarCampo(doc, 14, '0', true).substring(0, 8); 
        } else { // CPF
            nrInsc = StringUtils.ajustarCampo(doc, 11, '0', true);
        }
        
        ideEmpregador.addFilho("nrInsc", nrInsc, true);
    }

    protected void criarInfoEstab(ElementXML evtTabEstab) {
        ElementXML infoEstab = evtTabEstab.addFilho("infoEstab");
        
        // Any type other than INCLUSAO or ALTERACAO falls through to the deletion block.
        if (perfil.getAa16tipo() == INCLUSAO) {
            criarInclusao(infoEstab);
        } else if (perfil.getAa16tipo() == ALTERACAO) {
            criarAlteracao(infoEstab);
        } else {
            criarExclusao(infoEstab);
        }
    }

    protected void criarInclusao(ElementXML infoEstab) {
        ElementXML inclusao = infoEstab.addFilho("inclusao");
        criarIdeEstab(inclusao);
        criarDadosEstab(inclusao);
    }

    protected void criarIdeEstab(ElementXML inclusao) {
        ElementXML ideEstab = inclusao.addFilho("ideEstab");
        ideEstab.addFilho("tpInsc", company.getAa65ti() + 1, true);
        
        String doc = StringUtils.filtrarNumeros(company.getAa65ni());
        // Unlike ideEmpregador, the full 14-digit CNPJ is kept here. A CPF goes out with its
        // digits only and no padding.
        if (company.getAa65ti() == 0) { // CNPJ
            doc = StringUtils.ajustarCampo(doc, 14, '0', true);
        }
                
        ideEstab.addFilho("nrInsc", doc, true);
        
        // data da validade inicial: somente mês e ano
        Date dtValid = perfil.getAa16tipo() == INCLUSAO ? new Date() : company.getAa65esdti();
        // An inclusion starts in the current month, while a change or deletion reuses the stored
        // start date, so it points at the record already sent. For example, a stored date in March
        // 2024 becomes "2024-03".
        String iniValid = normalizeDate(dtValid, "yyyy-MM");
        ideEstab.addFilho("iniValid", iniValid, true);
    }

    protected void criarDadosEstab(ElementXML inclusao) {
        ElementXML dadosEstab = inclusao.addFilho("dadosEstab");
        
        dadosEstab.addFilho("cnaePrep", company.getAa65cnae(), true);
        criarAliqGilrat(dadosEstab);
        criarInfoTrab(dadosEstab);
    }

    protected void criarAliqGilrat(ElementXML dadosEstab) {
        ElementXML aliqGilrat = dadosEstab.addFilho("aliqGilrat");
        
        Decimal aliqRat = ab01dao.findOneDecimalByCcp("TAXARAT", "SFP");
        aliqGilrat.addFilho("aliqRat", normalizeDecimal(aliqRat, 0, false), true);
        
        Decimal fap = ab01dao.findOneDecimalByCcp("INDICEFAP", "SFP");
        // FAP is formatted with 4 as the second argument, while the rate uses 0.
        aliqGilrat.addFilho("fap", normalizeDecimal(fap, 4, false), false);
        
        // With no FAP setting, the adjusted-rate element is still added with a null value instead
        // of being computed.
        if (fap == null) {
            aliqGilrat.addFilho("aliqRatAjust", null, false);
        } else {
            // The adjusted rate is the product of the two settings. For example, a rate of 2 and a
            // FAP of 1.5 give 3.
            Decimal aliqRatAjust = aliqRat.multiply(fap);
            aliqGilrat.addFilho("aliqRatAjust", normalizeDecimal(aliqRatAjust, 4, false), false);
        }
    }

    protected void criarInfoTrab(ElementXML dadosEstab) {
        ElementXML infoTrab = dadosEstab.addFilho("infoTrab");
        
        infoTrab.addFilho("regPt", company.getAa65regponto(), true);
        
        criarInfoApr(infoTrab);
        criarInfoPCD(infoTrab);
    }

    protected void criarInfoApr(ElementXML infoTrab) {
        ElementXML infoApr = infoTrab.addFilho("infoApr");
        
        infoApr.addFilho("contApr", company.getAa65contrapr(), true);
        
        // Any nonzero value in aa65aprendiz is written as 'S'; only zero gives 'N'.
        infoApr.addFilho("contEntEd", company.getAa65aprendiz() != 0 ? 'S' : 'N', false);
        
        criarInfoEntEduc(infoApr);
    }

    protected void criarInfoEntEduc(ElementXML infoApr) {
        List<String> listCnpj = workerDAO.findAb83CNPJEntidadeEducativa();
        // A null or empty list adds no infoEntEduc element; otherwise each CNPJ gets its own
        // element, in list order.
        if (listCnpj != null && listCnpj.size() > 0) {
            for (String cnpj : listCnpj) {
                ElementXML infoEntEduc = infoApr.addFilho("infoEntEduc");
                // Only the digits are kept, with no padding, unlike the company CNPJ.
                String cnpj_s = StringUtils.filtrarNumeros(cnpj);
                infoEntEduc.addFilho("nrInsc", cnpj_s, true);
            }
        }
    }

    protected void criarInfoPCD(ElementXML infoTrab) {
        ElementXML infoPCD = infoTrab.addFilho("infoPCD");
        
        infoPCD.addFilho("contPCD", company.getAa65pcd(), true);
    }

    protected void criarAlteracao(ElementXML infoEstab) {
        ElementXML alteracao = infoEstab.addFilho("alteracao");
        
        // A change repeats the full inclusion content and then adds novaValidade, which always
        // starts in the current month.
        criarIdeEstab(alteracao);
        criarDadosEstab(alteracao);
        criarNovaValidade(alteracao);
    }

    protected void criarNovaValidade(ElementXML alteracao) {
        ElementXML novaValidade = alteracao.addFilho("novaValidade");
        
        // nova validade a partir do mês corrente: somente mês e ano
        String iniValid = normalizeDate(new Date(), "yyyy-MM");
        novaValidade.addFilho("iniValid", iniValid, true);
    }

    protected void criarExclusao(ElementXML infoEstab) {
        // A deletion sends only the identification block, with no dadosEstab data.
        ElementXML exclusao = infoEstab.addFilho("exclusao");
        criarIdeEstab(exclusao);
    }

    
}
