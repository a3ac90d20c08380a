/*
 * Turns formula texts stored per formula type into Groovy classes and runs their methods.
 * getTabelasFormula decides which entity classes a formula of a given type receives, and which
 * labelled fields each one exposes, reading the labels through Ab01DAO. comporMetodo turns that
 * list into a method signature, and montarFormulaByTipo wraps the Ab041 method texts, the shared
 * helpers in funcoesGlobais and the Ab04 main text in a class named FormulaTipo plus the type
 * number. compilarFormula parses that source and creates an instance of it. executaFormula takes
 * an instance from a static per-Ab04 cache (web mode) or from the map that carregarFormulas fills
 * on a background thread, then invokes the named method with the caller's arguments.
 */
package sam.business.kernel;

import groovy.lang.GroovyClassLoader;
import groovy.lang.GroovyObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.control.CompilationFailedException;

import sam.business.web.MultiThreadLocal;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.util.StringUtils;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa701;
import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab18;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab501;
import cadastro.Ab502;
import cadastro.Ab505;
import cadastro.Ab506;
import cadastro.Ab60;
import cadastro.Ab601;
import cadastro.Ab80;
import cadastro.Ab83;
import cadastro.Ab93;
import cadastro.EntidadeFormula;
import sam.vo.sca.Fc10;
import sam.vo.scc.Dc02;
import sam.vo.scc.Dc04;
import sam.vo.sce.Bc02;
import sam.vo.scn.Db01;
import sam.vo.scn.Db10;
import sam.vo.scn.Db20;
import sam.vo.scn.Db201;
import sam.vo.scv.Cb0411;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.SFPVar;
import sam.vo.sge.Ga01;
import sam.vo.sge.Ga1021;
import sam.vo.srf.DocVar;
import sam.vo.srf.DocVarFrete;
import sam.vo.srf.DocVarManip;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;

/**
 * 
 * O Objetivo dessa classe é armazenar os métodos que serão executados pelo sistema através das fórmulas
 * 
 */
public class FormulaBO extends ProcessoMultitec {
	
	/**
	 * Compiled formula objects for web mode, keyed by the Ab04 id rather than by the type number.
	 * It is static, so every FormulaBO instance shares it, and executaFormula reads and writes it
	 * only while holding its monitor. Formulas whose Ab04 belongs to the logged-in user are
	 * compiled fresh and never stored here.
	 */
	private static final Map<Long, Object> cacheFormulasWEB = new HashMap<Long, Object>();
	
	/**
	 * Returns, in parameter order, the entities a formula of the given type receives. comporMetodo
	 * turns each entry into one parameter named by the class's simple name in lower case.
	 * Reordering, adding or removing an entry therefore changes the generated signature and the
	 * arguments every caller of executaFormula must pass. Field labels are first read in batches
	 * from Ab01DAO, and each case adds only the fields whose label was found. A type outside 0 to
	 * 12 reaches the throw at the end.
	 */
	@SuppressWarnings("unchecked")
	public List<EntidadeFormula> getTabelasFormula(int tipo) {
		
		// Filled in order by the chosen case. Every supported case adds the Aa65 entity first, so
		// the first generated parameter is always named aa65.
		List<EntidadeFormula> l1 = new ArrayList<EntidadeFormula>();
		
		/* Múltiplos registro no cgs */
		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		// The label maps start null and are loaded only for the types whose conditions below allow
		// it. Every read checks both for null and for an empty map, so a skipped query and a
		// configuration with no labels both yield no extra fields.
		Map<String,String> mapNomeValor = null;
		Map<String,String> mapAb50Vlr = null;
		Map<String,String> mapAb502Vlr = null;
		Map<String,String> mapAb505Vlr = null;
		Map<String,String> mapAb506Vlr = null;
		
		Map<String,String> mapAb50Str = null;
		Map<String,String> mapAb502Str = null;
		Map<String,String> mapAb505Str = null;
		Map<String,String> mapAb506Str = null;
		
		// Holds the string, value and check labels for the Ab80 entity, all read with a single
		// query.
		Map<String,String> mapAb80 = null;
		
		// Type 5 is the only type that skips the 130 NOMEVALOR labels. It builds its own labels
		// from AB891 and SCA entries instead.
		if(tipo != 5) { // Recursos humanos.
			String[] saux = new String[130];
			for(int iCtrl=0; iCtrl < 130; iCtrl++) {
				// Each key is the prefix plus the index passed through StringUtils.ajustarCampo
				// with width 3. The cases below rebuild this same expression to read the map, so
				// both must stay identical or every lookup misses.
				saux[iCtrl] = "NOMEVALOR" + StringUtils.ajustarCampo(iCtrl, 3);
			}
			// One batched lookup for all 130 keys under the CAS group. The result is keyed by
			// these same key strings.
			mapNomeValor = ab01DAO.findStringByCcp(saux, "CAS");
		}
		
		// Item value labels are read for every type except 3, 4 and 5. Of the types that load
		// them, cases 0 and 2 use all four maps and case 1 uses only the Ab50 one.
		if(tipo != 3 && tipo != 4 && tipo != 5) {
			String[] saux = new String[20];
			String[] saux502 = new String[20];
			String[] saux505 = new String[20];
			String[] saux506 = new String[20];
			
			// Twenty value slots per item table, with the index adjusted to width 2. The string
			// slots further down use the bare digit instead.
			for(int iCtrl=0; iCtrl < 20; iCtrl++) {
				saux[iCtrl] = "AB50VLR" + StringUtils.ajustarCampo(iCtrl, 2);
				saux502[iCtrl] = "AB502VLR" + StringUtils.ajustarCampo(iCtrl, 2);
				saux505[iCtrl] = "AB505VLR" + StringUtils.ajustarCampo(iCtrl, 2);
				saux506[iCtrl] = "AB506VLR" + StringUtils.ajustarCampo(iCtrl, 2);
			}
			// Each item table has its own group name, matching the prefix of its keys.
			mapAb50Vlr = ab01DAO.findStringByCcp(saux, "AB50");
			mapAb502Vlr = ab01DAO.findStringByCcp(saux502, "AB502");
			mapAb505Vlr = ab01DAO.findStringByCcp(saux505, "AB505");
			mapAb506Vlr = ab01DAO.findStringByCcp(saux506, "AB506");
			
		}
		
		// Five string labels per item table. Their keys are the prefix plus a plain digit, so slot
		// 3 is looked up as AB50STR3.
		if(tipo != 3 && tipo != 4 && tipo != 5) {
			String[] saux = new String[5];
			String[] saux502 = new String[5];
			String[] saux505 = new String[5];
			String[] saux506 = new String[5];
			for(int iCtrl=0; iCtrl < 5; iCtrl++) {
				saux[iCtrl] = "AB50STR" + iCtrl;
				saux502[iCtrl] = "AB502STR" + iCtrl;
				saux505[iCtrl] = "AB505STR" + iCtrl;
				saux506[iCtrl] = "AB506STR" + iCtrl;
			}
			mapAb50Str = ab01DAO.findStringByCcp(saux, "AB50");
			mapAb502Str = ab01DAO.findStringByCcp(saux502, "AB502");
			mapAb505Str = ab01DAO.findStringByCcp(saux505, "AB505");
			mapAb506Str = ab01DAO.findStringByCcp(saux506, "AB506");
		}
		
		if(tipo != 3 && tipo != 4 && tipo != 5) {
			// Six keys per slot times five slots gives exactly 30 entries. pos runs from 0 to 29,
			// so slot 2 fills positions 12 to 17 in the order CSTR, CVLR, CCHK, FSTR, FVLR, FCHK.
			// Changing the loop count or the number of keys per slot also requires resizing the
			// array.
			String[] saux80 = new String[30];
			for(int iCtrl=0, pos=0; iCtrl < 5; iCtrl++) {
				saux80[pos++] = "AB80CSTR" + iCtrl;
				saux80[pos++] = "AB80CVLR" + iCtrl;
				saux80[pos++] = "AB80CCHK" + iCtrl;
				saux80[pos++] = "AB80FSTR" + iCtrl;
				saux80[pos++] = "AB80FVLR" + iCtrl;
				saux80[pos++] = "AB80FCHK" + iCtrl;
			}
			// All 30 AB80 keys are fetched in one query. Only cases 0, 1 and 2 read the result.
			mapAb80 = ab01DAO.findStringByCcp(saux80, "AB80");
		}
		
		// Each case builds and returns its own list. Falling out of the switch means the type has
		// no definition.
		switch (tipo) {
			
			case 0:
				// Type 0 receives thirteen entities in this order: Aa65, Ab18, Ab50, Ab501, Ab502,
				// Ab505, Ab506, Ab80, Aa701, Ab31, Ab60, Ea011 and DocVar. Its methods therefore
				// take thirteen arguments.
				EntidadeFormula entFormula = new EntidadeFormula(Aa65.class, "Empresa"); 
				l1.add(entFormula);
				entFormula = new EntidadeFormula(Ab18.class, "Parâmetro de Cálculo");
				l1.add(entFormula);
				// entFormula is reassigned to the item entity here but added only after both label
				// loops. Its third place in the list comes from that later add, not from this
				// line.
				entFormula = new EntidadeFormula(Ab50.class, "Item");
				EntidadeFormula entFormula502 = new EntidadeFormula(Ab502.class, "Item - Estado");
				EntidadeFormula entFormula505 = new EntidadeFormula(Ab505.class, "Item - Município");
				EntidadeFormula entFormula506 = new EntidadeFormula(Ab506.class, "Item - Entidade");
				
				// One pass fills the value fields of all four item tables, since they share the
				// same slot numbering.
				for(int iVlr=0; iVlr<20; iVlr++) {
					String key50 = "AB50VLR" + StringUtils.ajustarCampo(iVlr, 2);
					String key502 = "AB502VLR" + StringUtils.ajustarCampo(iVlr, 2);
					String key505 = "AB505VLR" + StringUtils.ajustarCampo(iVlr, 2);
					String key506 = "AB506VLR" + StringUtils.ajustarCampo(iVlr, 2);
					
					// A label found in the map becomes a field named with the lower-case prefix
					// and the plain index. Slot 7 adds ab50vlr7, even though the key it read was
					// built with the adjusted index.
					String value50 = (mapAb50Vlr != null && mapAb50Vlr.size() > 0) ? mapAb50Vlr.get(key50) : null;
					if (value50 != null) {
						entFormula.addCampo("ab50vlr"+iVlr, value50, "#", false);
					}
					
					String value502 = (mapAb502Vlr != null && mapAb502Vlr.size() > 0) ? mapAb502Vlr.get(key502) : null;
					if (value502 != null) {
						entFormula502.addCampo("ab502vlr"+iVlr, value502, "#", false);
					}
					
					String value505 = (mapAb505Vlr != null && mapAb505Vlr.size() > 0) ? mapAb505Vlr.get(key505) : null;
					if (value505 != null) {
						entFormula505.addCampo("ab505vlr"+iVlr, value505, "#", false);
					}
					
					String value506 = (mapAb506Vlr != null && mapAb506Vlr.size() > 0) ? mapAb506Vlr.get(key506) : null;
					if (value506 != null) {
						entFormula506.addCampo("ab506vlr"+iVlr, value506, "#", false);
					}
					
				}
				
				// Same pattern for the string slots. Here the field name and the key both end in
				// the plain digit.
				for(int iStr=0; iStr<5; iStr++){
					String key50 = "AB50STR" + iStr;
					String key502 = "AB502STR" + iStr;
					String key505 = "AB505STR" + iStr;
					String key506 = "AB506STR" + iStr;
					
					String value50 = (mapAb50Str != null && mapAb50Str.size() > 0) ? mapAb50Str.get(key50) : null;
					if (value50 != null) {
						entFormula.addCampo("ab50str" + iStr, value50, "$", false);
					}
					
					String value502 = (mapAb502Str != null && mapAb502Str.size() > 0) ? mapAb502Str.get(key502) : null;
					if (value502 != null) {
						entFormula502.addCampo("ab502str" + iStr, value502, "$", false);
					}
					
					String value505 = (mapAb505Str != null && mapAb505Str.size() > 0) ? mapAb505Str.get(key505) : null;
					if (value505 != null) {
						entFormula505.addCampo("ab505str" + iStr, value505, "$", false);
					}
					
					String value506 = (mapAb506Str != null && mapAb506Str.size() > 0) ? mapAb506Str.get(key506) : null;
					if (value506 != null) {
						entFormula506.addCampo("ab506str" + iStr, value506, "$", false);
					}
				}
				// Ab50 is added before Ab501 and the three per-state, per-municipality and
				// per-entity item entities, which fixes their relative order in the signature.
				l1.add(entFormula);
				
				l1.add(new EntidadeFormula(Ab501.class, "Item - Fatores de Conversão Unid. Compra para Uso"));
				l1.add(entFormula502);
				l1.add(entFormula505);
				l1.add(entFormula506);
				// The entity fields come from the 30 AB80 labels. Each of the five slots can add
				// up to six fields, and the code given to each follows the STR, VLR or CHK part of
				// its key.
				EntidadeFormula entFormula80 = new EntidadeFormula(Ab80.class, "Entidade");	
				for(int iCtrl=0; iCtrl < 5; iCtrl++) {
					String key80cstr = "AB80CSTR" + iCtrl;
					String key80cvlr = "AB80CVLR" + iCtrl;
					String key80cchk = "AB80CCHK" + iCtrl;
					String key80fstr = "AB80FSTR" + iCtrl;
					String key80fvlr = "AB80FVLR" + iCtrl;
					String key80fchk = "AB80FCHK" + iCtrl;
					
					// Each lookup repeats the null and empty check, so an empty map is handled the
					// same way as a missing one and adds nothing for this slot.
					String value80cstr = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80cstr) : null;
					if (value80cstr != null) {
						entFormula80.addCampo("ab80cstr"+iCtrl, value80cstr, "$", false);
					}
							
					String value80cvlr = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80cvlr) : null;
					if (value80cvlr != null) {
						entFormula80.addCampo("ab80cvlr"+iCtrl, value80cvlr, "#", false);
					}
							
					String value80cchk = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80cchk) : null;
					if (value80cchk != null) {
						entFormula80.addCampo("ab80cchk"+iCtrl, value80cchk, "%", false);
					}
							
					String value80fstr = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80fstr) : null;
					if (value80fstr != null) {
						entFormula80.addCampo("ab80fcstr"+iCtrl, value80fstr, "$", false);
					}
							
					String value80fvlr = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80fvlr) : null;
					if (value80fvlr != null) {
						entFormula80.addCampo("ab80fvlr"+iCtrl, value80fvlr, "#", false);
					}
							
					String value80fchk = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80fchk) : null;
					if (value80fchk != null) {
						entFormula80.addCampo("ab80fchk"+iCtrl, value80fchk, "%", false);
					}
							
				}
				l1.add(entFormula80);
				// Aa701, Ab31 and Ab60 are added with no fields attached here.
				l1.add(new EntidadeFormula(Aa701.class, "Moeda Estrangeira - Cotação"));
				l1.add(new EntidadeFormula(Ab31.class, "Condição de Pagamento"));
				l1.add(new EntidadeFormula(Ab60.class, "Tabela de Preço"));
				EntidadeFormula entFormula011 = new EntidadeFormula(Ea011.class, "Item do Documento");
				// Skipped entirely when the NOMEVALOR map was not loaded or came back empty.
				// Otherwise slot i becomes field ea011vlr plus i, up to ea011vlr129.
				if(mapNomeValor != null && mapNomeValor.size()>0) {
					for(int iCtrl=0; iCtrl < 130; iCtrl++) {
						String key1 = "NOMEVALOR" + StringUtils.ajustarCampo(iCtrl,3);
						String value1 = mapNomeValor.get(key1);
						if(value1 != null) {
							entFormula011.addCampo("ea011vlr" + iCtrl, "#", value1);
						}
					}
				}
				l1.add(entFormula011);
				// DocVar fields are fixed names, not read from any label table. The generated
				// parameter for this entity is named docvar.
				EntidadeFormula entFormulaVarDoc = new EntidadeFormula(DocVar.class, "Variáveis do Documento");
				entFormulaVarDoc.addCampo("ea01id", "Id do Documento", "&", false);
				entFormulaVarDoc.addCampo("ea01dtemis", "Data de Emissão", "D", false);
				entFormulaVarDoc.addCampo("ea01dtes", "Data Entrada/Saída", "D", false);
				entFormulaVarDoc.addCampo("ea012datacambio", "Data para Câmbio/Cotação", "D", false);
				entFormulaVarDoc.addCampo("ea01rep0", "Id do Representante 0", "&", false);
				entFormulaVarDoc.addCampo("ea01rep1", "Id do Representante 1", "&", false);
				entFormulaVarDoc.addCampo("ea01rep2", "Id do Representante 2", "&", false);
				entFormulaVarDoc.addCampo("ea01rep3", "Id do Representante 3", "&", false);
				entFormulaVarDoc.addCampo("ea01rep4", "Id do Representante 4", "&", false);
				entFormulaVarDoc.addCampo("ea01txcomis0", "Taxa de comissão do Representante 0", "#", false);
				entFormulaVarDoc.addCampo("ea01txcomis1", "Taxa de comissão do Representante 1", "#", false);
				entFormulaVarDoc.addCampo("ea01txcomis2", "Taxa de comissão do Representante 2", "#", false);
				entFormulaVarDoc.addCampo("ea01txcomis3", "Taxa de comissão do Representante 3", "#", false);
				entFormulaVarDoc.addCampo("ea01txcomis4", "Taxa de comissão do Representante 4", "#", false);
				entFormulaVarDoc.addCampo("ea01devmotivo", "Id do Motivo da Devolução", "&", false);
				entFormulaVarDoc.addCampo("ea012despacho", "Id da Transportadora Despacho", "&", false);
				entFormulaVarDoc.addCampo("ea012redespacho", "Id da Transportadora Redespacho", "&", false);
				entFormulaVarDoc.addCampo("ea012emunicipio", "Id do Município de Entrega", "&", false);
				entFormulaVarDoc.addCampo("tarefa", "Tarefa em execução", "$", false);
				l1.add(entFormulaVarDoc);
				
				return l1;
			
			case 1:
				// Type 1 receives four entities: Aa65, Ab50, Ab80 and Bc02. entFormulaCalc1 is
				// reused for each of them, which works only because every instance is added to the
				// list before the variable is reassigned.
				EntidadeFormula entFormulaCalc1 = new EntidadeFormula(Aa65.class, "Empresa");
				l1.add(entFormulaCalc1);
				entFormulaCalc1 = new EntidadeFormula(Ab50.class, "Item");
				for(int iVlr=0; iVlr<20; iVlr++) {
					String key50 = "AB50VLR" + StringUtils.ajustarCampo(iVlr, 2);
					String value50 = (mapAb50Vlr != null && mapAb50Vlr.size() > 0) ? mapAb50Vlr.get(key50) : null;
					if (value50 != null) {
						entFormulaCalc1.addCampo("ab50vlr"+iVlr, value50, "#", false);
					}
				}
				for(int iStr=0; iStr<5; iStr++){
					String key50 = "AB50STR" + iStr;
					String value50 = (mapAb50Str != null && mapAb50Str.size() > 0) ? mapAb50Str.get(key50) : null;
					if (value50 != null) {
						entFormulaCalc1.addCampo("ab50str" + iStr, value50, "$", false);
					}
				}
				// Unlike types 0 and 2, the item here also exposes ab50id, added after the
				// labelled fields.
				entFormulaCalc1.addCampo("ab50id", "Id do Item", "&", false);
				l1.add(entFormulaCalc1);
				entFormulaCalc1 = new EntidadeFormula(Ab80.class, "Entidade");	
				for(int iCtrl=0; iCtrl < 5; iCtrl++) {
					String key80cstr = "AB80CSTR" + iCtrl;
					String key80cvlr = "AB80CVLR" + iCtrl;
					String key80cchk = "AB80CCHK" + iCtrl;
					String key80fstr = "AB80FSTR" + iCtrl;
					String key80fvlr = "AB80FVLR" + iCtrl;
					String key80fchk = "AB80FCHK" + iCtrl;
					
					String value80cstr = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80cstr) : null;
					if (value80cstr != null) {
						entFormulaCalc1.addCampo("ab80cstr"+iCtrl, value80cstr, "$", false);
					}
							
					String value80cvlr = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80cvlr) : null;
					if (value80cvlr != null) {
						entFormulaCalc1.addCampo("ab80cvlr"+iCtrl, value80cvlr, "#", false);
					}
							
					String value80cchk = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80cchk) : null;
					if (value80cchk != null) {
						entFormulaCalc1.addCampo("ab80cchk"+iCtrl, value80cchk, "%", false);
					}
							
					String value80fstr = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80fstr) : null;
					if (value80fstr != null) {
						entFormulaCalc1.addCampo("ab80fcstr"+iCtrl, value80fstr, "$", false);
					}
							
					String value80fvlr = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80fvlr) : null;
					if (value80fvlr != null) {
						entFormulaCalc1.addCampo("ab80fvlr"+iCtrl, value80fvlr, "#", false);
					}
							
					String value80fchk = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80fchk) : null;
					if (value80fchk != null) {
						entFormulaCalc1.addCampo("ab80fchk"+iCtrl, value80fchk, "%", false);
					}
							
				}
				l1.add(entFormulaCalc1);
				// The stock entity gets ten fixed fields, plus up to 130 labelled bc02vlr fields
				// when NOMEVALOR labels exist.
				entFormulaCalc1 = new EntidadeFormula(Bc02.class, "Lcto Estoque");
				entFormulaCalc1.addCampo("bc02qt", "#", "Quantidade do Estoque");
				entFormulaCalc1.addCampo("bc02custounit", "#", "Custo Unitário de Aquisição Estoque");
				entFormulaCalc1.addCampo("bc02custo", "#", "Custo Total do Estoque");
				entFormulaCalc1.addCampo("bc02pm", "#", "Preço Médio Unitário do Estoque");
				entFormulaCalc1.addCampo("bc02maior", "#", "Maior Preço Unitário do Estoque");
				entFormulaCalc1.addCampo("bc02menor", "#", "Menor Preço Unitário do Estoque");
				entFormulaCalc1.addCampo("bc02ultimo", "#", "Último Preço Unitário do Estoque");
				entFormulaCalc1.addCampo("bc02precolivre", "#", "Preço Livre do Estoque");
				entFormulaCalc1.addCampo("bc02bcicmsstatu", "#", "BC ICMS ST cobrado anteriormente, médio atual - unitário");
				entFormulaCalc1.addCampo("bc02icmsstatu", "#", "ICMS ST cobrado anteriormente, médio atual - unitário");
				
				if(mapNomeValor != null && mapNomeValor.size()>0) {
					for(int iCtrl=0; iCtrl < 130; iCtrl++) {
						String key1 = "NOMEVALOR" + StringUtils.ajustarCampo(iCtrl,3);
						String value1 = mapNomeValor.get(key1);
						if(value1 != null) {
							entFormulaCalc1.addCampo("bc02vlr" + iCtrl, "#", value1);
						}
					}
				}
				
				l1.add(entFormulaCalc1);
				return l1;
			case 2:
				
				// Type 2 repeats the first eight entities of type 0, from Aa65 through Ab80, and
				// then adds Cb0411, giving nine parameters. The entity variables declared in case
				// 0 can be reused here because all cases of a switch share one scope.
				entFormula = new EntidadeFormula(Aa65.class, "Empresa");
				l1.add(entFormula);
				entFormula = new EntidadeFormula(Ab18.class, "Parâmetro de Cálculo");
				l1.add(entFormula);
				entFormula = new EntidadeFormula(Ab50.class, "Item");
				entFormula502 = new EntidadeFormula(Ab502.class, "Item - Estado");
				entFormula505 = new EntidadeFormula(Ab505.class, "Item - Município");
				entFormula506 = new EntidadeFormula(Ab506.class, "Item - Entidade");
				for(int iVlr=0; iVlr<20; iVlr++) {
					String key50 = "AB50VLR" + StringUtils.ajustarCampo(iVlr, 2);
					String key502 = "AB502VLR" + StringUtils.ajustarCampo(iVlr, 2);
					String key505 = "AB505VLR" + StringUtils.ajustarCampo(iVlr, 2);
					String key506 = "AB506VLR" + StringUtils.ajustarCampo(iVlr, 2);
					
					String value50 = (mapAb50Vlr != null && mapAb50Vlr.size() > 0) ? mapAb50Vlr.get(key50) : null;
					if (value50 != null) {
						entFormula.addCampo("ab50vlr"+iVlr, value50, "#", false);
					}
					
					String value502 = (mapAb502Vlr != null && mapAb502Vlr.size() > 0) ? mapAb502Vlr.get(key502) : null;
					if (value502 != null) {
						entFormula502.addCampo("ab502vlr"+iVlr, value502, "#", false);
					}
					
					String value505 = (mapAb505Vlr != null && mapAb505Vlr.size() > 0) ? mapAb505Vlr.get(key505) : null;
					if (value505 != null) {
						entFormula505.addCampo("ab505vlr"+iVlr, value505, "#", false);
					}
					
					String value506 = (mapAb506Vlr != null && mapAb506Vlr.size() > 0) ? mapAb506Vlr.get(key506) : null;
					if (value506 != null) {
						entFormula506.addCampo("ab506vlr"+iVlr, value506, "#", false);
					}
				}
				for(int iStr=0; iStr<5; iStr++){
					String key50 = "AB50STR" + iStr;
					String key502 = "AB502STR" + iStr;
					String key505 = "AB505STR" + iStr;
					String key506 = "AB506STR" + iStr;
					
					String value50 = (mapAb50Str != null && mapAb50Str.size() > 0) ? mapAb50Str.get(key50) : null;
					if (value50 != null) {
						entFormula.addCampo("ab50str" + iStr, value50, "$", false);
					}
					
					String value502 = (mapAb502Str != null && mapAb502Str.size() > 0) ? mapAb502Str.get(key502) : null;
					if (value502 != null) {
						entFormula502.addCampo("ab502str" + iStr, value502, "$", false);
					}
					
					String value505 = (mapAb505Str != null && mapAb505Str.size() > 0) ? mapAb505Str.get(key505) : null;
					if (value505 != null) {
						entFormula505.addCampo("ab505str" + iStr, value505, "$", false);
					}
					
					String value506 = (mapAb506Str != null && mapAb506Str.size() > 0) ? mapAb506Str.get(key506) : null;
					if (value506 != null) {
						entFormula506.addCampo("ab506str" + iStr, value506, "$", false);
					}
				}
				l1.add(entFormula);
				l1.add(new EntidadeFormula(Ab501.class, "Item - Fatores de Conversão Unid. Compra para Uso"));
				l1.add(entFormula502);
				l1.add(entFormula505);
				l1.add(entFormula506);
				entFormula80 = new EntidadeFormula(Ab80.class, "Entidade");	
				for(int iCtrl=0; iCtrl < 5; iCtrl++) {
					String key80cstr = "AB80CSTR" + iCtrl;
					String key80cvlr = "AB80CVLR" + iCtrl;
					String key80cchk = "AB80CCHK" + iCtrl;
					String key80fstr = "AB80FSTR" + iCtrl;
					String key80fvlr = "AB80FVLR" + iCtrl;
					String key80fchk = "AB80FCHK" + iCtrl;
					
					String value80cstr = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80cstr) : null;
					if (value80cstr != null) {
						entFormula80.addCampo("ab80cstr"+iCtrl, value80cstr, "$", false);
					}
							
					String value80cvlr = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80cvlr) : null;
					if (value80cvlr != null) {
						entFormula80.addCampo("ab80cvlr"+iCtrl, value80cvlr, "#", false);
					}
							
					String value80cchk = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80cchk) : null;
					if (value80cchk != null) {
						entFormula80.addCampo("ab80cchk"+iCtrl, value80cchk, "%", false);
					}
							
					String value80fstr = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80fstr) : null;
					if (value80fstr != null) {
						entFormula80.addCampo("ab80fcstr"+iCtrl, value80fstr, "$", false);
					}
							
					String value80fvlr = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80fvlr) : null;
					if (value80fvlr != null) {
						entFormula80.addCampo("ab80fvlr"+iCtrl, value80fvlr, "#", false);
					}
							
					String value80fchk = (mapAb80 != null && mapAb80.size() > 0) ? mapAb80.get(key80fchk) : null;
					if (value80fchk != null) {
						entFormula80.addCampo("ab80fchk"+iCtrl, value80fchk, "%", false);
					}
							
				}
				l1.add(entFormula80);
				// The quote item gets one fixed field, then up to 130 labelled cb0411vlr fields.
				EntidadeFormula cotacaoCompra = new EntidadeFormula(Cb0411.class, "Item da Cotação de Compra");
				cotacaoCompra.addCampo("cb0411caunitumu", "#", "Valor unitário da UMU");
				if(mapNomeValor != null && mapNomeValor.size()>0) {
					
					for(int iCtrl=0; iCtrl < 130; iCtrl++) {
						String key1 = "NOMEVALOR" + StringUtils.ajustarCampo(iCtrl,3);
						String value1 = mapNomeValor.get(key1);
						if(value1 != null) {
							cotacaoCompra.addCampo("cb0411vlr" + iCtrl, "#", value1);
						}
					}
				}
				l1.add(cotacaoCompra);
				return l1;
				
			case 3:
				// Types 3 and 4 both pass Aa65, Ab80 and a document entity, Dc04 or Dc02. Their
				// Ab80 has no labelled fields, because the AB80 labels are not loaded for these
				// types.
				EntidadeFormula empresa = new EntidadeFormula(Aa65.class, "Empresa");
				l1.add(empresa);
				EntidadeFormula entidade = new EntidadeFormula(Ab80.class, "Entidade");
				l1.add(entidade);
				// Dc04 gets one fixed field before its labelled dc04vlr fields. Dc02 in type 4
				// gets only labelled ones.
				EntidadeFormula documento = new EntidadeFormula(Dc04.class, "Documento");
				documento.addCampo("dc04bccomis", "#", "BC da Comissão");
				if(mapNomeValor != null && mapNomeValor.size()>0) {
					
					for(int iCtrl=0; iCtrl < 130; iCtrl++) {
						String key1 = "NOMEVALOR" + StringUtils.ajustarCampo(iCtrl,3);
						String value1 = mapNomeValor.get(key1);
						if(value1 != null) {
							documento.addCampo("dc04vlr" + iCtrl, "#", value1);
						}
					}
				}
				l1.add(documento);
				return l1;
			
			case 4:
				empresa = new EntidadeFormula(Aa65.class, "Empresa");
				l1.add(empresa);
				entidade = new EntidadeFormula(Ab80.class, "Entidade");
				l1.add(entidade);
				documento = new EntidadeFormula(Dc02.class, "Documento");
				if(mapNomeValor != null && mapNomeValor.size()>0) {
					
					for(int iCtrl=0; iCtrl < 130; iCtrl++) {
						String key1 = "NOMEVALOR" + StringUtils.ajustarCampo(iCtrl,3);
						String value1 = mapNomeValor.get(key1);
						if(value1 != null) {
							documento.addCampo("dc02vlr" + iCtrl, "#", value1);
						}
					}
				}
				l1.add(documento);
				return l1;
				
				
			case 5:	/* Recursos humanos*/
				// Type 5 passes Aa65, Ab83 and Fc10. Every Fc10 field uses the Q code, and its
				// labels come from AB891 and SCA entries rather than from NOMEVALOR.
				empresa = new EntidadeFormula(Aa65.class, "Empresa");
				l1.add(empresa);
				EntidadeFormula trabalador = new EntidadeFormula(Ab83.class, "Trabalhador");
				l1.add(trabalador);
				EntidadeFormula pontos = new EntidadeFormula(Fc10.class, "Pontos");
				pontos.addCampo("fc10jb", "Q", "Jornada Bruta");
				pontos.addCampo("fc10jl", "Q", "Jornada Líquida");
				pontos.addCampo("fc10cons", "%", "Consistência das marcações");
				// Each of the two single lookups returns an Object that is cast to String. A
				// missing entry simply leaves that field out.
				Object vp = ab01DAO.findOneStringByCcp("AB891VP", "AB891");
				if (vp != null) {
					pontos.addCampo("fc10vp", "Q", (String)vp);
				}
				Object vn = ab01DAO.findOneStringByCcp("AB891VN", "AB891");
				if (vn != null) {
					pontos.addCampo("fc10vn", "Q", (String)vn);
				}
				//Recupera dados de abonos, dias e compensações.
				String dados[] = new String[10];
				// Ten keys, two per slot, with DIV before COM, so slot 3 fills positions 6 and 7.
				for(int iFC01=0, iAux=0 ; iFC01<5 ; iFC01++){
					dados[iAux++] = "AB891DIV"+iFC01;
					dados[iAux++] = "AB891COM"+iFC01;
				}
				// The result is read with the same null and empty guard as the shared maps, so one
				// missing key drops only its own field.
				Map<String,String> mapAb891 = ab01DAO.findStringByCcp(dados,"AB891"); 
				for(int iFC02=0 ; iFC02<5 ; iFC02++){
					String key1 = "AB891DIV"+iFC02;
					String value1 = (mapAb891 != null && mapAb891.size() > 0) ? mapAb891.get(key1) : null;
					if(value1 != null) {
						pontos.addCampo("fc10div"+iFC02, "Q", value1);
					}
					
					key1 = "AB891COM"+iFC02;
					value1 = (mapAb891 != null && mapAb891.size() > 0) ? mapAb891.get(key1) : null;
					if(value1 != null) {
						pontos.addCampo("fc10com"+iFC02, "Q", value1);
					}
				}
				//Recupera horas diurnas\noturnas\etc
				pontos.addCampo("fc10hd", "Q", "Horas Diurnas (sem extras) em Minutos");
				pontos.addCampo("fc10hn", "Q", "Horas Noturnas (sem extras) em Minutos");
				pontos.addCampo("fc10hed", "Q", "Horas Extras Diurna em Minutos");
				pontos.addCampo("fc10hen", "Q", "Horas Extras Noturna em Minutos");
				pontos.addCampo("fc10hf", "Q", "Horas Faltantes em Minutos");
				pontos.addCampo("fc10hec", "Q", "Horas Extras a Compensar em Minutos");
				pontos.addCampo("fc10hfc", "Q", "Horas Faltantes a Compensar em Minutos");
				//Quantidade de horas do cartão ponto.
				String horasFolha[] = new String[20];
				// Twenty keys under the SCA group. Unlike the other tables, the generated field
				// name keeps the adjusted index, so it matches the key's suffix.
				for(int iFCA=0; iFCA<20; iFCA++){
					horasFolha[iFCA] = "HORASFOLHA"+StringUtils.ajustarCampo(iFCA, 2);
				}
				Map<String,String> mapHorasFolha = ab01DAO.findStringByCcp(horasFolha, "SCA");
				for(int iFCA=0; iFCA<20; iFCA++){
					String campo = "HORASFOLHA"+StringUtils.ajustarCampo(iFCA, 2);
					String value1 = (mapHorasFolha != null && mapHorasFolha.size() > 0) ? mapHorasFolha.get(campo) : null;
					if(value1 != null){
						pontos.addCampo("fc10folha"+StringUtils.ajustarCampo(iFCA, 2), "Q", value1);
					}
				}
				
				l1.add(pontos);
				return l1;
				
			case 6: /*Folha de pagamento*/
				
				// Type 6 passes Aa65, Ab83, Ab93, Fb011 and SFPVar. All its fields are fixed
				// names, and nothing is read from the label maps.
				empresa = new EntidadeFormula(Aa65.class, "Empresa");
				l1.add(empresa);
				
				trabalador = new EntidadeFormula(Ab83.class, "Trabalhador");
				l1.add(trabalador);
				
				EntidadeFormula evento = new EntidadeFormula(Ab93.class, "Evento");
				l1.add(evento);
				
				// fb011ref and fb011valor are the only fields in this method added with true as
				// the last argument.
				EntidadeFormula arqVlr = new EntidadeFormula(Fb011.class, "Arquivo de Valores - Eventos");
				arqVlr.addCampo("fb011ref", "#", "Referência", true);
				arqVlr.addCampo("fb011valor ", "#", "Valor", true);
				l1.add(arqVlr);
				
				// SFPVar gets a fixed list of payroll variables. The generated parameter for this
				// entity is named sfpvar.
				EntidadeFormula variaveisSFP = new EntidadeFormula(SFPVar.class, "Variáveis do SFP");
				
				variaveisSFP.addCampo("tipoCalc", "Tipo de cálculo", "%", false);
				
				variaveisSFP.addCampo("salarioMes", "Salário mensal", "#", false);
				variaveisSFP.addCampo("salarioMesHist", "Salário mensal do histórico", "#", false);
				variaveisSFP.addCampo("salarioDia", "Salário dia", "#", false);
				variaveisSFP.addCampo("salarioHora", "Salário hora", "#", false);
				variaveisSFP.addCampo("dataCalculo", "Data do cálculo", "D", false);
				variaveisSFP.addCampo("dataPagamento", "Data do pagamento", "D", false);
				variaveisSFP.addCampo("dependentesIR", "Quantidade de dependentes para Imposto de Renda", "%", false);
				variaveisSFP.addCampo("dependentesSF", "Quantidade de dependentes para Salário Família", "%", false);
				variaveisSFP.addCampo("valorDepIR", "Valor de cada dependente para Imposto de Renda", "#", false);
				variaveisSFP.addCampo("taxaContribPrevTerc0", "Taxa de contrib. previdenciária de terceiro 0", "#", false);
				variaveisSFP.addCampo("taxaContribPrevTerc1", "Taxa de contrib. previdenciária de terceiro 1", "#", false);
				variaveisSFP.addCampo("taxaContribPrevTerc2", "Taxa de contrib. previdenciária de terceiro 2", "#", false);
				variaveisSFP.addCampo("taxaContribPrevTerc3", "Taxa de contrib. previdenciária de terceiro 3", "#", false);
				variaveisSFP.addCampo("taxaContribPrevTerc4", "Taxa de contrib. previdenciária de terceiro 4", "#", false);
				variaveisSFP.addCampo("taxaContribPrevTerc5", "Taxa de contrib. previdenciária de terceiro 5", "#", false);
				variaveisSFP.addCampo("taxaRAT", "Taxa RAT da empresa", "#", false);
				variaveisSFP.addCampo("indiceFAP", "Índice FAP da empresa", "#", false);
				variaveisSFP.addCampo("taxaInssEmpresa", "Taxa de contrib. do Inss da empresa", "#", false);
				variaveisSFP.addCampo("taxaIsentaFilan", "Taxa de isenção de filantropia", "#", false);
				variaveisSFP.addCampo("valorVT0", "Valor unitário de vale transporte 0", "#", false);
				variaveisSFP.addCampo("valorVT1", "Valor unitário de vale transporte 1", "#", false);
				variaveisSFP.addCampo("valorVT2", "Valor unitário de vale transporte 2", "#", false);
				variaveisSFP.addCampo("valorVT3", "Valor unitário de vale transporte 3", "#", false);
				variaveisSFP.addCampo("valorVT4", "Valor unitário de vale transporte 4", "#", false);
				variaveisSFP.addCampo("rendArredAnterior", "Valor pago como arredondamento", "#", false);
				variaveisSFP.addCampo("rendComplAnterior", "Valor pago como complemento", "#", false);
				variaveisSFP.addCampo("totalRendimentos", "Total dos rendimentos", "#", false);
				variaveisSFP.addCampo("totalDescontos", "Total dos descontos", "#", false);
				variaveisSFP.addCampo("totalEventosRelacionados", "Valor total dos eventos relacionados", "#", false);
				variaveisSFP.addCampo("tetoInss", "Valor do teto de Inss", "#", false);
				variaveisSFP.addCampo("dataAuxCalc", "Data auxiliar do cálculo", "D", false);
				variaveisSFP.addCampo("diasMes", "Dias do mês", "%", false);
				variaveisSFP.addCampo("diasTrabalhados", "Dias trabalhados", "%", false);
				variaveisSFP.addCampo("diasFerias", "Dias de férias", "%", false);
				variaveisSFP.addCampo("diasAfastados", "Dias afastados", "%", false);
				variaveisSFP.addCampo("salarioMinimo", "Salário mínimo", "#", false);
				variaveisSFP.addCampo("vlrAuxiliar1", "Valor auxiliar 1", "#", false);
				variaveisSFP.addCampo("vlrAuxiliar2", "Valor auxiliar 2", "#", false);
				variaveisSFP.addCampo("vlrAuxiliar3", "Valor auxiliar 3", "#", false);
				variaveisSFP.addCampo("salarioMesAnterior", "Salário do mês anterior", "#", false);
				variaveisSFP.addCampo("ferMaiorRem", "Maior remuneração para férias", "#", false);
				variaveisSFP.addCampo("ferDiasDireito", "Dias de direito de férias", "%", false);
				variaveisSFP.addCampo("ferDiasGozo", "Dias de gozo de férias", "%", false);
				variaveisSFP.addCampo("ferDiasAbono", "Dias de abono pecuniário", "%", false);
				variaveisSFP.addCampo("ferPAI", "Período aquisitivo inicial", "D", false);
				variaveisSFP.addCampo("ferPAF", "Período aquisitivo final", "D", false);
				variaveisSFP.addCampo("ferPGI", "Período de gozo inicial", "D", false);
				variaveisSFP.addCampo("ferPGF", "Período de gozo final", "D", false);
				variaveisSFP.addCampo("resNumCompl", "Número do complemento", "%", false);
				variaveisSFP.addCampo("resDataAfast", "Data de afastamento", "D", false);
				variaveisSFP.addCampo("resMRSal", "Maior remuneração para salário", "#", false);
				variaveisSFP.addCampo("resMRFerVenc", "Maior remuneração para férias vencidas", "#", false);
				variaveisSFP.addCampo("resMRFerProp", "Maior remuneração para férias proporcionais", "#", false);
				variaveisSFP.addCampo("resMR13Sal", "Maior remuneração para 13º salário", "#", false);
				variaveisSFP.addCampo("resDiasDirFerVenc", "Dias de férias vencidas", "#", false);
				variaveisSFP.addCampo("resDiasDirFerProp", "Dias de férias proporcionais", "#", false);
				variaveisSFP.addCampo("resDiasFaltaFerVenc", "Dias de faltas para férias vencidas", "#", false);
				variaveisSFP.addCampo("resDiasFaltaFerProp", "Dias de faltas para férias proporcionais", "#", false);
				variaveisSFP.addCampo("resDiasAvPrev", "Dias de direito aviso prévio", "%", false);
				variaveisSFP.addCampo("resMesDir13", "Meses de direito a 13º salário", "%", false);
				variaveisSFP.addCampo("resMulta", "Percentual de multa rescisória", "%", false);
				variaveisSFP.addCampo("resSaldoFGTS", "Saldo do FGTS", "#", false);
				variaveisSFP.addCampo("resMRDataInicial", "Data inicial para maior remuneração", "D", false);
				variaveisSFP.addCampo("resMRDataFinal", "Data final para maior remuneração", "D", false);
				variaveisSFP.addCampo("dtsAdiantamento", "Adiantamentos efetuados nos eventos", "#", false);
				variaveisSFP.addCampo("dtsMesesBC", "Meses base de cálculo", "%", false);
				variaveisSFP.addCampo("dtsMesesFaltas", "Meses de faltas descontadas", "%", false);
				variaveisSFP.addCampo("dtsMesesAfastados", "Meses afastados", "%", false);
				variaveisSFP.addCampo("dtsMesesDireito", "Meses de direito", "%", false);
				variaveisSFP.addCampo("dtsDataInicial", "Data inicial para 13º salário", "D", false);
				variaveisSFP.addCampo("dtsDataFinal", "Data final para 13º salário", "D", false);
				l1.add(variaveisSFP);
				
				return l1;
				
			case 7: /*Frete do documento*/
				
				// Types 7, 8 and 9 all start with Aa65, Ea01 and Ea012, and Ea01 gets ea01vlr
				// fields from the NOMEVALOR labels. They differ only in their last entities:
				// DocVarFrete for 7, DocVarManip for 8, and Ga01 and Ga1021 for 9.
				empresa = new EntidadeFormula(Aa65.class, "Empresa");
				l1.add(empresa);
				
				EntidadeFormula saida = new EntidadeFormula(Ea01.class, "Documento - Dados Gerais I");
				if(mapNomeValor != null && mapNomeValor.size()>0) {
						
					for(int iCtrl=0; iCtrl < 130; iCtrl++) {
						String key = "NOMEVALOR" + StringUtils.ajustarCampo(iCtrl,3);
						Object value1 = mapNomeValor.get(key);
						if(value1 != null) {
							saida.addCampo("ea01vlr" + iCtrl, (String)value1, "#", false);
						}
					}
				}
		
				l1.add(saida);
				EntidadeFormula entFatDv = new EntidadeFormula(Ea012.class, "Documento - Dados Gerais II");
				l1.add(entFatDv);
				
				// The label text documents despredesp as choosing between the two freight values,
				// with 0 and 1 as its codes.
				EntidadeFormula fretes = new EntidadeFormula(DocVarFrete.class, "Variáveis de Cálculo de Frete");
				fretes.addCampo("despredesp", "Fórmula Executada: 0-Despacho 1-Redespacho", "%", false);
				fretes.addCampo("vlrdespacho", "#", "Valor do Frete Despacho");
				fretes.addCampo("vlrredespacho", "#", "Valor do Frete Redespacho");
				l1.add(fretes);
				
				return l1;
				
			case 8: /*DocVarManip*/
				
				empresa = new EntidadeFormula(Aa65.class, "Empresa");
				l1.add(empresa);
				
				saida = new EntidadeFormula(Ea01.class, "Documento - Dados Gerais I");
				if(mapNomeValor != null && mapNomeValor.size()>0) {
						
					for(int iCtrl=0; iCtrl < 130; iCtrl++) {
						String key = "NOMEVALOR" + StringUtils.ajustarCampo(iCtrl,3);
						Object value1 = mapNomeValor.get(key);
						if(value1 != null) {
							saida.addCampo("ea01vlr" + iCtrl, "#", (String)value1);
						}
					}
				}
		
				l1.add(saida);
				entFatDv = new EntidadeFormula(Ea012.class, "Documento - Dados Gerais II");
				l1.add(entFatDv);
				
				// The general-purpose variables for type 8 are all fixed names.
				EntidadeFormula manipDocEnt = new EntidadeFormula(DocVarManip.class, "Variáveis de uso geral");
				manipDocEnt.addCampo("tarefa", "Tarefa em execução", "$", false);
				manipDocEnt.addCampo("processo", "Em processo: 0-Não(Cadastro) 1-Sim 2-Não(após dados integrados)", "%", false);
				manipDocEnt.addCampo("executou", "Qtde de vezes em que foi executado", "%", false);
				manipDocEnt.addCampo("operacao", "Operação: i-Inclusão a-Alteração", "$", false);
				manipDocEnt.addCampo("botaomanual", "Executado manualmente através de botão: 0-Não 1-Sim 2-Não(após dados integrados)", "%", false);
				manipDocEnt.addCampo("ea01idPedFat", "Id do pedido faturado no SRF2001", "&", false);
				l1.add(manipDocEnt);
				
				return l1;
				
			case 9: /*Ocorrencia de Documento*/
				
				empresa = new EntidadeFormula(Aa65.class, "Empresa");
				l1.add(empresa);
				
				saida = new EntidadeFormula(Ea01.class, "Documento - Dados Gerais I");
				if(mapNomeValor != null && mapNomeValor.size()>0) {
						
					for(int iCtrl=0; iCtrl < 130; iCtrl++) {
						String key = "NOMEVALOR" + StringUtils.ajustarCampo(iCtrl,3);
						Object value1 = mapNomeValor.get(key);
						if(value1 != null) {
							saida.addCampo("ea01vlr" + iCtrl, (String)value1, "#", false);
						}
					}
				}
				
				l1.add(saida);
				entFatDv = new EntidadeFormula(Ea012.class, "Documento - Dados Gerais II");
				l1.add(entFatDv);
				
				// Ga01 is added bare, and Ga1021 gets only the ga1021valor field.
				EntidadeFormula ocorrencia = new EntidadeFormula(Ga01.class, "Ocorrência");
				l1.add(ocorrencia);
				
				EntidadeFormula ocorDoc= new EntidadeFormula(Ga1021.class, "Ocorrência de Documento");
				ocorDoc.addCampo("ga1021valor", "#", "Valor");
				l1.add(ocorDoc);
				
				return l1;
				
			case 10: /*Unidades de Negócios*/
				
				empresa = new EntidadeFormula(Aa65.class, "Empresa");
				l1.add(empresa);
				
				// Type 10 passes Aa65, Db10, Db01, Db20 and Db201. Only Db10 gets fields, and they
				// are fixed ones.
				EntidadeFormula lcto = new EntidadeFormula(Db10.class, "Lançamento");
				lcto.addCampo("db10qt", "#", "Quantidade");
				lcto.addCampo("db10unit", "#", "Preço Unitário");
				lcto.addCampo("db10total", "#", "Total");
				lcto.addCampo("db10desc", "#", "Desconto");
				l1.add(lcto);
				
				l1.add(new EntidadeFormula(Db01.class, "Item por Unidade de Negócio"));
				l1.add(new EntidadeFormula(Db20.class, "Reserva de Unidade de Negócio"));
				l1.add(new EntidadeFormula(Db201.class, "Reserva de Unidade de Negócio - Item Fixo"));
				
				return l1;
				
			case 11: /*Tabelas de Preço*/
				
				empresa = new EntidadeFormula(Aa65.class, "Empresa");
				l1.add(empresa);
				
				// Type 11 passes only Aa65 and Ab601, so its methods take two arguments.
				EntidadeFormula itemTP = new EntidadeFormula(Ab601.class, "Item da Tabela de Preço");
				l1.add(itemTP);
				
				return l1;
				
			case 12: /*Precificador de Itens*/
				
				empresa = new EntidadeFormula(Aa65.class, "Empresa");
				l1.add(empresa);
				
				// Type 12 passes Aa65, Ab50, Ab60 and Ab31 with no fields added. This item entity
				// is a new instance with none of the Ab50 labels used by types 0 to 2.
				EntidadeFormula itemPrecificador = new EntidadeFormula(Ab50.class, "Item");
				l1.add(itemPrecificador);
				
				l1.add(new EntidadeFormula(Ab60.class, "Tabela de Preço"));
				
				l1.add(new EntidadeFormula(Ab31.class, "Condição de Pagamento"));
				
				return l1;
		}
		// Reached for any type without a case, including negatives and values above 12. During
		// carregarFormulas this exception surfaces through comporMetodo when such a type has
		// method texts, and it is stored as that type's entry.
		throw new MultitecRuntimeException("O sistema não está preparado para executar fórmula onde o Ab04tipo = " + tipo);
	}
	
	/**
	 * Runs the method nomeMetodo of the compiled class for the given type, passing os2 as its
	 * arguments. They must match the parameters getTabelasFormula lists for that type, in number
	 * and order. A missing formula, or a compile exception stored in place of one, becomes a
	 * ValidacaoException. The generated methods are void and the result of the call is discarded,
	 * so null is always returned and any effect of a formula shows up in the objects it was given.
	 */
	public String executaFormula(int tipo, String nomeMetodo, Object... os2) throws ValidacaoException  {
		
		Object ret = null;
		
		// In web mode formulas are compiled on demand for each Ab04 record. Otherwise they come
		// from the map that carregarFormulas fills.
		if(MultiThreadLocal.sistemaWeb){
			// The lookup, the compilation and the cache update all run under this one lock, so
			// concurrent web calls wait for each other, even while a formula is compiling.
			synchronized (cacheFormulasWEB) { 
				Ab04 ab04 = RootDAO.factory.getAb04DAO().findByUniqueKey(tipo);
				if(ab04 == null) {
					// With no Ab04 for this type number, ret stays null and becomes the not-found
					// ValidacaoException below.
					ret = null;
				} else {
					// For all other users an existing instance is reused by every caller. That
					// shared instance is then invoked outside the lock.
					ret = cacheFormulasWEB.get(ab04.getAb04id());
					// When the Ab04's Aa30 equals the logged-in user, the cached entry is ignored
					// and the formula is recompiled on every call without being stored, so that
					// user sees edits at once. montarFormulaByTipo makes the same check to choose
					// the development text.
					boolean desenvolvedor = ab04.getAa30() != null && ab04.getAa30().equals(getVariaveisDoSistema().getUsuarioLogado());
					if(desenvolvedor) {
						ret = compilarFormula(tipo);
					} else if(ret == null) {
						// A compile failure here propagates out of executaFormula and nothing is
						// cached, so the next call tries to compile again.
						ret = compilarFormula(tipo);
						cacheFormulasWEB.put(ab04.getAb04id(), ret);
					} 
				}
			}
		} else {
			synchronized (VariaveisDoSistemaVO.getInstance().getFormulas()) { // Não remover synchronized, pois, a carga de fórmula pode ser assíncrona em uma Thread.
				// May hold a GroovyObject, a stored Exception, or null for a type that was never
				// loaded. The loader thread holds this same lock for its whole loop, so a call
				// made during loading waits until every type has been compiled.
				ret = getVariaveisDoSistema().getFormulas().get(tipo);
			} 
		}
				
		if(ret == null) {
			throw new ValidacaoException("Não foi localizada a fórmula para o tipo " + tipo);
		} else if(ret instanceof Exception) {
			// Only the desktop map can hold an Exception, stored there by carregarFormulas. It is
			// attached as the cause.
			throw new ValidacaoException("Houve um erro no momento da compilação da fórmula para o tipo " + tipo, (Exception)ret);
		}

		GroovyObject groovyObject = (GroovyObject) ret;

		// Chamar o init sempre antes de executar alguma fórmula.
		for (Object a : os2) {
			// Only FormulaVar arguments are initialised. Any other argument is passed on
			// unchanged.
			if(a instanceof FormulaVar){
				((FormulaVar)a).init();							
			}					
		}

		// Groovy picks the method by its name and by the runtime argument values. A wrong count or
		// incompatible types fail here, at call time.
		groovyObject.invokeMethod(nomeMetodo, os2);
		return null;
	}

	/**
	 * Compiles one formula per type on a new thread and returns immediately. The number of types
	 * is the number of legends found for ab04tipo, numbered from 0, so n legends load types 0 to
	 * n-1. Each type's slot ends up holding either the compiled object or the exception raised
	 * while building it, which executaFormula reports later.
	 */
	public void carregarFormulas() {
		new Thread(){
			@Override
			public void run() {
				// The whole loop holds the monitor of the shared map, the same one executaFormula
				// takes in non-web mode.
				synchronized (VariaveisDoSistemaVO.getInstance().getFormulas()) {
					GroovyObject groovyObject = null;
					String[] legendas = RootDAO.factory.getAa131DAO().findLegendaByNome("ab04tipo");
					
					// The loop index is also the type number passed to compilarFormula.
					for(int iTipo=0; iTipo < legendas.length; iTipo++) {
						try {
							
							groovyObject = compilarFormula(iTipo);
							VariaveisDoSistemaVO.getInstance().getFormulas().put(iTipo, groovyObject);
							
						} catch (Exception e) {
							
							// A exceção fica guardada no lugar da fórmula para ser relatada na execução.
							VariaveisDoSistemaVO.getInstance().getFormulas().put(iTipo, e);
							
						}
					}	
				}
			}
		}.start();
	}
	
	/**
	 * Compiles every method of the type and lets montarFormulaByTipo choose between development
	 * and compiled texts based on the Ab04 owner.
	 */
	public GroovyObject compilarFormula(int tipo) throws CompilationFailedException {
		return compilarFormula(tipo, null, false);
	}
	
	/**
	 * Builds the source for the type, optionally limited to one method name, and returns a new
	 * instance of the resulting class. Groovy compile errors are rethrown as they are, and any
	 * other failure from parsing or instantiation is wrapped in MultitecRuntimeException.
	 * Exceptions raised while building the source happen before the try and propagate unchanged.
	 */
	public GroovyObject compilarFormula(int tipo, String nomeMetodo, boolean compilacaoParaDesenvolvimento) throws CompilationFailedException {
		
		StringBuilder sb = new StringBuilder("");
		
		montarFormulaByTipo(sb, tipo, nomeMetodo, compilacaoParaDesenvolvimento);
		if (sb == null) {
			return null;
		}
		
		try {
			
			// Each call creates its own GroovyClassLoader. Its parent is this class's loader, so
			// the generated code can resolve the application classes used in signatures and
			// helpers.
			ClassLoader parent = this.getClass().getClassLoader();
    		GroovyClassLoader loader = new GroovyClassLoader(parent);
    		
    		// The class name is taken from the source: FormulaTipo plus the type.
    		Class<?> classe = loader.parseClass(sb.toString());
    	    
    		// Creates the instance with the no-argument constructor. Failures here fall to the
    		// generic catch below.
    		GroovyObject groovyObject = (GroovyObject) classe.newInstance();
			
    		return groovyObject;
			
		} catch (CompilationFailedException e) {
			throw e;
		} catch (Exception e){
			throw new MultitecRuntimeException("Erro ao compilar a fórmula do tipo " + tipo, e);
		}
	}
	
	/**
	 * Appends to sb one void method whose parameters are the entities from getTabelasFormula, each
	 * typed by its fully qualified class name and named by its simple name in lower case, followed
	 * by the stored body text. For type 11 and a method named calcular this gives public void
	 * calcular(sam.vo.cadastro.Aa65 aa65, cadastro.Ab601 ab601){, then the body and a closing
	 * brace. The entity list and its DAO queries are rebuilt for every method appended.
	 */
	private void comporMetodo(String ab041nome, String ab041text, int tipo, StringBuilder sb) {

		List<EntidadeFormula> list = getTabelasFormula(tipo);
		
		sb.append("public void ").append(ab041nome).append("(");

		// i counts from 1 so that no separator follows the last parameter. With two entities, only
		// one comma is written.
		int i = 1;
		for (EntidadeFormula entidadeFormula : list) {
			
			sb.append(entidadeFormula.getEntidadeClass().getName()).append(" ").append(entidadeFormula.getEntidadeClass().getSimpleName().toLowerCase());
			
			if(i != list.size()) {
				sb.append(", ");
			}
			
			i++;
		}
		
		sb.append("){\n");
		// The body is inserted verbatim, so its braces must balance or the whole class fails to
		// compile.
		sb.append(ab041text).append("\n");
		sb.append("}\n");
		
	}
	
	/**
	 * Writes into sb the Groovy source of class FormulaTipo plus the type: two imports, the class
	 * header, funcoesGlobais, one method per Ab041 record with text, the Ab04 main text if
	 * present, and the closing brace. nomeMetodo narrows which Ab041 records are read, and callers
	 * pass null to get them all. The caller's StringBuilder is the only output.
	 */
	public void montarFormulaByTipo(StringBuilder sb, int tipo, String nomeMetodo, boolean compilacaoParaDesenvolvimento) {
		List<Ab041> list = RootDAO.factory.getAb041DAO().findNomeAnTextoByTipoAndNome(tipo, nomeMetodo);
		// ListResultSet is imported because executarConsulta in funcoesGlobais returns it.
		sb.append("import sam.types.ListResultSet;\n");
		sb.append("import sam.dao.cgs.Ab01DAO;\n");
		sb.append("public class FormulaTipo").append(tipo).append("{\n");
		sb.append(funcoesGlobais);

		// With no Ab041 records, the class holds only the shared helpers and no Ab04 main text is
		// added, because the Ab04 is reached only through a record.
		if(list.size() > 0) {
			
			if(!compilacaoParaDesenvolvimento) {
				// The development text is also chosen when the owner of the first record's Ab04 is
				// the logged-in user, matching the check in the web path of executaFormula.
				compilacaoParaDesenvolvimento = list.get(0).getAb04().getAa30() != null && list.get(0).getAb04().getAa30().equals(getVariaveisDoSistema().getUsuarioLogado());
			}
			
			for (Ab041 f : list) {
				
				// A record whose selected text is null contributes no method, so a method that
				// exists only in the other text variant is absent from this build.
				String texto = compilacaoParaDesenvolvimento ? f.getAb041textodesenv() : f.getAb041textocomp();
				if(texto != null) {
					comporMetodo(f.getAb041nome(), texto, tipo, sb);
				}
				
			}
			
			// The owner and the main text are both read from the first record's Ab04.
			Ab04 ab04 = list.get(0).getAb04();
			boolean textoPrincipal = compilacaoParaDesenvolvimento ? ab04.getAb04textodesenv() != null : ab04.getAb04textocomp() != null;
			if(textoPrincipal) {
				// The main text is appended after all the methods and inside the class body, so it
				// can declare further members alongside them.
				sb.append(compilacaoParaDesenvolvimento ? ab04.getAb04textodesenv() : ab04.getAb04textocomp());
			}
		}
		
		if(sb.toString().equals(new StringBuilder("public class FormulaTipo").append(tipo).append("{\n").toString())) {
			sb = null;
		} else {
			sb.append("}");
		}
	}

	/**
	 * Returns the full source for the type built from the development texts of all its methods,
	 * the same text compilarFormula would parse in development mode, without compiling it.
	 */
	public String obterFormulaTipo(int tipo) {
		StringBuilder sb = new StringBuilder("");
		montarFormulaByTipo(sb, tipo, null, true);
		return sb.toString();
	}
	
	/**
	 * Groovy source placed at the top of every generated class, so any formula text can call these
	 * helpers. round uses HALF_EVEN and trunc uses FLOOR. At one decimal place, round gives 1.2
	 * for 1.25 and 1.4 for 1.35, while trunc gives 1.2 for 1.25 and -1.3 for -1.25. BigDecimal
	 * needs no import because Groovy imports java.math.BigDecimal by default. executarConsulta and
	 * executarUpdate pass raw SQL to a new Aa01DAO on each call.
	 */
	String funcoesGlobais = 
			"public BigDecimal round (BigDecimal valor, int casasDecimais) {\n" +
			"\tvalor = valor.setScale(casasDecimais, java.math.RoundingMode.HALF_EVEN);\n" +
			"\treturn valor;\n" +
			"}\n" +
			"public BigDecimal trunc (BigDecimal valor, int casasDecimais) {\n" +
			"\tvalor = valor.setScale(casasDecimais, java.math.RoundingMode.FLOOR);\n" +
			"\treturn valor;\n" +
			"}\n" +
			"private ListResultSet executarConsulta(String sql){\n" +
			"\treturn new sam.dao.cas.Aa01DAO().executaCosultaGeradorRelatorio(sql);\n" +
			"}\n"+
			"public int executarUpdate(String sql){\n" +
			"\treturn new sam.dao.cas.Aa01DAO().executeUpdate(sql);\n" +
			"}\n"+
			"private String obterWherePadrao(java.lang.String tabela){\n"+
			"\treturn sam.cliente.swing.tarefas.cas.CAS0301LBO.helperGetWherePadrao(tabela);\n"+
			"}\n"+
			"private sam.vo.cadastro.Aa65 obterEmpresaAtiva(){\n"+
			"\treturn sam.cliente.swing.tarefas.cas.CAS0301LBO.helperGetEmpresaAtiva();\n"+
			"}\n"+
			"private sam.vo.cadastro.Aa30 obterUsuarioLogado(){\n"+
			"\treturn sam.vo.VariaveisDoSistemaVO.getInstance().getUsuarioLogado();\n"+
			"}\n";
}
