/*
 * Builds the eSocial S-1250 XML for one company's purchases from rural producers and returns it as
 * UTF-8 text. The nine-argument gerar stores its inputs in fields, and criarESocial then builds
 * the tree from the top down: evtAqProd holds ideEvento, ideEmpregador and infoAquisProd. Inside
 * infoAquisProd there is one tpAquis block for each non-empty document list. Each block holds
 * producer groups with their totals and one nfs entry per document. Amounts are read from each
 * Ea01 through field numbers looked up in numCpoVlr under "S-1250-" keys.
 */
package sam.business.sfp.esocial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import sam.kernel.util.ElementXML;
import sam.types.Decimal;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import sam.vo.srf.Ea01;

public class GeradorS1250 extends GeradorESocial {

	private Aa65 company;
	private Aa16 perfil;
	private int indRetif;
	private int indApuracao;
	private Date perApur;
	private List<Ea01> documentos1;
	private List<Ea01> documentos2;
	private List<Ea01> documentos3;
	/**
	 * Maps "S-1250-" keys to the field number passed to Ea01.getValor. The "S-1250-vlrTotAquis"
	 * key must be present, because comporValor takes an int and a null from get would fail on
	 * unboxing.
	 */
	private Map<String, Integer> numCpoVlr;
	
	@Override
	public String gerar(Aa16 perfil, Integer periodo) {
		// Não usado
		return null;
	}
	/**
	 * @param documentos1	Compras de produtores (indAquis 1)
	 * @param documentos2   Compras de produtores (indAquis 2)
	 * @param documentos3   Compras de produtores (indAquis 3)
	 */
	public String gerar (Aa65 company, Aa16 perfil, int indRetif, int indApuracao, Date perApur, 
			List<Ea01> documentos1, List<Ea01> documentos2, List<Ea01> documentos3, Map<String, Integer> numCpoVlr) {
		// The criar* builders read these fields instead of taking parameters, so they must be set
		// before criarESocial runs; each call to gerar replaces all of them.
		this.company = company;
		this.perfil = perfil;
		this.indRetif = indRetif;
		this.indApuracao = indApuracao;
		this.perApur = perApur;
		this.documentos1 = documentos1;
		this.documentos2 = documentos2;
		this.documentos3 = documentos3;
		this.numCpoVlr = numCpoVlr;

		ElementXML eSocial = criarESocial();
		return eSocial.toString("UTF-8");
	}
	
	@Override
	public void validar(String xml) {
		
	}
	
	@Override
	protected String getCamposParaSerializarDelete() {
		// Não deve haver exclusão	
		return "";
	}
	
	@Override
	public String getNomeDoLayout() {
		return "S1250";
	}

	@Override
	protected List<String> getTagComparacaoXML() {
		return Arrays.asList(new String[] {"infoAquisProd"});
	}
	
	@Override
	public String getTagAssinatura() {
		return "evtAqProd";
	}
	
	protected ElementXML criarESocial() {
		ElementXML eSocial = new ElementXML("eSocial");
		eSocial.setNamespace("http://www.esocial.gov.br/schema/evt/evtAqProd/v02_04_02");
		criarEvtAqProd(eSocial);
		return eSocial;
	}
	
	protected void criarEvtAqProd(ElementXML xml) {
		
		ElementXML evtAqProd = xml.addFilho("evtAqProd");		
		// The Id comes from the company's inscription type and number, the same two values used
		// for ideEmpregador.
		evtAqProd.setAttribute("Id", comporIdDoEvento(company.getAa65ti(), company.getAa65ni()));
		criarIdeEvento(evtAqProd);
		criarIdeEmpregador(evtAqProd);
		criarInfoAquisProd(evtAqProd);
	}
	
	protected void criarIdeEvento(ElementXML xml) {
		ElementXML ideEvento = xml.addFilho("ideEvento");
		ideEvento.addFilho("indRetif", indRetif, true);
		ideEvento.addFilho("indApuracao", indApuracao, true);//1-mensal, 2-anual
		// Only indApuracao 1 gives a year-month period; any other value gives a year-only period.
		ideEvento.addFilho("perApur",  indApuracao == 1? 
				normalizeDate(perApur, "yyyy-MM"):  // para indApuracao = 1
				normalizeDate(perApur, "yyyy"), true);// para indApuracao = 2
		ideEvento.addFilho("tpAmb", perfil.getAa16tpamb(), true);
		ideEvento.addFilho("procEmi", "1", true);
		ideEvento.addFilho("verProc", "SAM 3.01", true); //versao do software
	}
	
	protected void criarIdeEmpregador(ElementXML xml) {
		ElementXML ideEmpregador = xml.addFilho("ideEmpregador");        
        // Adding one to Aa65ti turns 0 into 1 (CNPJ) and anything else into ti+1, so this matches
        // the comment only when ti is 0 or 1.
        ideEmpregador.addFilho("tpInsc", company.getAa65ti()+1, true);//1-CNPJ, 2-CPF
        String nrInsc = StringUtils.filtrarNumeros(company.getAa65ni());
        // For a CNPJ the digits are padded with '0' to 14 characters and only the first 8 are
        // kept. A CPF keeps all 11 padded digits.
        if (company.getAa65ti() == 0) {
        	nrInsc = StringUtils.ajustarCampo(nrInsc, 14, '0', true).substring(0, 8);
        } else {
        	nrInsc = StringUtils.ajustarCampo(nrInsc, 11, '0', true);
        }
        ideEmpregador.addFilho("nrInsc", nrInsc, true);
	}
	
	protected void criarInfoAquisProd(ElementXML xml) {
		ElementXML infoAquisProd = xml.addFilho("infoAquisProd");
		criarIdeEstabAdquir(infoAquisProd);
	}
	protected void criarIdeEstabAdquir(ElementXML xml) {
		ElementXML ideEstabAdquir = xml.addFilho("ideEstabAdquir");
        ideEstabAdquir.addFilho("tpInscAdq", company.getAa65ti()+1, true);//1-CNPJ, 2-CPF
        String nrInscAdq = StringUtils.filtrarNumeros(company.getAa65ni());
        // Unlike nrInsc in ideEmpregador, the acquiring establishment keeps the full 14-character
        // CNPJ, with no cut to 8.
        if (company.getAa65ti() == 0) {
        	nrInscAdq = StringUtils.ajustarCampo(nrInscAdq, 14, '0', true);
        } else {
        	nrInscAdq = StringUtils.ajustarCampo(nrInscAdq, 11, '0', true);
        }
        ideEstabAdquir.addFilho("nrInscAdq", nrInscAdq, true);
        criarTpAquis(ideEstabAdquir);
	}
	protected void criarTpAquis(ElementXML xml) {
		// Each list gives a tpAquis only when it is non-null and non-empty, always in the order 1,
		// 2, 3. vlrTotAquis is the sum of the vlrTotAquis field over every document in that list.
		if (documentos1 != null && documentos1.size() > 0) {
			ElementXML tpAquis = xml.addFilho("tpAquis");
	        tpAquis.addFilho("indAquis", 1, true);
	        tpAquis.addFilho("vlrTotAquis", normalizeDecimal(comporValor(documentos1, numCpoVlr.get("S-1250-vlrTotAquis")), 2, false), true);
	        criarIdeProdutor(tpAquis, documentos1, 1);
		}
		if (documentos2 != null && documentos2.size() > 0) {
			ElementXML tpAquis = xml.addFilho("tpAquis");
	        tpAquis.addFilho("indAquis", 2, true);
	        tpAquis.addFilho("vlrTotAquis", normalizeDecimal(comporValor(documentos2, numCpoVlr.get("S-1250-vlrTotAquis")), 2, false), true);
	        criarIdeProdutor(tpAquis, documentos2, 2);
		}
		if (documentos3 != null && documentos3.size() > 0) {
			ElementXML tpAquis = xml.addFilho("tpAquis");
	        tpAquis.addFilho("indAquis", 3, true);
	        tpAquis.addFilho("vlrTotAquis", normalizeDecimal(comporValor(documentos3, numCpoVlr.get("S-1250-vlrTotAquis")), 2, false), true);
	        criarIdeProdutor(tpAquis, documentos3, 3);
		}
		
	}
	
	/**
	 * Groups only consecutive documents that share a producer number, so the list must already be
	 * ordered by producer. For example, producers A, A, B give two ideProdutor elements: at i=1
	 * the next number differs, so A is written with the sum of two documents; at i=2 the list
	 * ends, so B is written with one.
	 */
	protected void criarIdeProdutor(ElementXML xml, List<Ea01> documentos, int indAquis) {
		Decimal vlrBruto = new Decimal(0);
		Decimal vrCPDescPR = new Decimal(0);
		Decimal vrRatDescPR = new Decimal(0);
		Decimal vrSenarDesc = new Decimal(0);
		
		List<Ea01> grupo = new ArrayList<Ea01>();
		for(int i = 0; i < documentos.size(); i++) {
			Ea01 doc = documentos.get(i);
			vlrBruto = vlrBruto.sum (doc.getValor(numCpoVlr.get("S-1250-vlrBruto")));
        	vrCPDescPR = vrCPDescPR.sum(doc.getValor(numCpoVlr.get("S-1250-vrCPDescPR")));
        	vrRatDescPR = vrRatDescPR.sum(doc.getValor(numCpoVlr.get("S-1250-vrRatDescPR")));
        	vrSenarDesc = vrSenarDesc.sum(doc.getValor(numCpoVlr.get("S-1250-vrSenarDesc")));
        	
			grupo.add(doc);		
			// The || short-circuits, so documents.get(i+1) is read only when i is not the last
			// index.
			if (i == documentos.size()-1 || //ultima nota
				!doc.getAb80ByEa01ent().getAa80().getAa80ni().equals
					(documentos.get(i+1).getAb80ByEa01ent().getAa80().getAa80ni())){
				
				ElementXML ideProdutor = xml.addFilho("ideProdutor");        
				// indAquis 3 writes inscription type 1 with a 14-digit number. Lists 1 and 2 write
				// type 2 with 11 digits.
				ideProdutor.addFilho("tpInscProd", indAquis == 3? 1 : 2, true);		        
		        String nrInscProd = StringUtils.filtrarNumeros(doc.getAb80ByEa01ent().getAa80().getAa80ni());
		        if (indAquis == 3) {
		        	nrInscProd = StringUtils.ajustarCampo(nrInscProd, 14, '0', true);
		        } else {
		        	nrInscProd = StringUtils.ajustarCampo(nrInscProd, 11, '0', true);
		        }
		        ideProdutor.addFilho("nrInscProd", nrInscProd, true);
				ideProdutor.addFilho("vlrBruto", normalizeDecimal(vlrBruto, 2, false), true);
				ideProdutor.addFilho("vrCPDescPR", normalizeDecimal(vrCPDescPR, 2, false), true);
		        ideProdutor.addFilho("vrRatDescPR", normalizeDecimal(vrRatDescPR, 2, false), true);
		        ideProdutor.addFilho("vrSenarDesc", normalizeDecimal(vrSenarDesc, 2, false), true);
		        
        		criarNfs(ideProdutor, grupo);
        		
				// The accumulators are reset and grupo is replaced by a new list, not cleared.
				// This lets the next producer start from zero and leaves the list already given to
				// criarNfs unchanged.
				vlrBruto = new Decimal(0);
				vrCPDescPR = new Decimal(0);
				vrRatDescPR = new Decimal(0);
				vrSenarDesc = new Decimal(0);
				
				grupo = new ArrayList<Ea01>();
			}
		}
	}
	
	/**
	 * Writes each document's own amounts, not group sums. serie is the only child here added with
	 * false as the last argument.
	 */
	protected void criarNfs(ElementXML xml, List<Ea01> documentos) {
		for (Ea01 documento : documentos) {
			ElementXML nfs = xml.addFilho("nfs");
			nfs.addFilho("serie", documento.getEa01serie(), false);
			nfs.addFilho("nrDocto", documento.getEa01num(), true);
			nfs.addFilho("dtEmisNF", normalizeDate(documento.getEa01dtemis(), "yyyy-MM-dd"), true);
			nfs.addFilho("vlrBruto", normalizeDecimal(documento.getValor(numCpoVlr.get("S-1250-vlrBruto")), 2, false), true);
	        nfs.addFilho("vrCPDescPR", 
	        		normalizeDecimal(documento.getValor(numCpoVlr.get("S-1250-vrCPDescPR")), 2, false), true);
	        nfs.addFilho("vrRatDescPR", 
	        		normalizeDecimal(documento.getValor(numCpoVlr.get("S-1250-vrRatDescPR")), 2, false), true);
	        nfs.addFilho("vrSenarDesc", 
	        		normalizeDecimal(documento.getValor(numCpoVlr.get("S-1250-vrSenarDesc")), 2, false), true);
	        		
		}
	}
	/**
	 * Adds the chosen field over the list; an empty list gives zero.
	 */
	private Decimal comporValor(List<Ea01> documentos, int numCpoValor) {
		Decimal valor = new Decimal(0);
		for (Ea01 doc : documentos) {
			valor = valor.sum (doc.getValor(numCpoValor));
		}
		return valor;
	}
}
