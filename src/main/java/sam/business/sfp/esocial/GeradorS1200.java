/*
 * Builds the eSocial S-1200 remuneration event XML (evtRemun) for one worker and one employer, and
 * runs a fixed set of validation rules over XML text. The seven-argument gerar stores its inputs
 * in fields, and criarESocial then drives a top-down chain: the event Id, ideEvento,
 * ideEmpregador, ideTrabalhador, then one dmDev per run of adjacent Fb01 entries sharing the same
 * tipo, merged in criarDmDev. Each dmDev nests infoPerApur, ideEstabLot and remunPerApur, where
 * criarItensRemun writes the filtered itensRemun rows and fills mapDetOper with per-operator
 * totals that criarInfoSaudeColet and criarDetOper emit afterwards. The fields are shared state,
 * so gerar must set them before any criar method runs, and criarItensRemun must run before
 * criarInfoSaudeColet for the same demonstrative.
 */
package sam.business.sfp.esocial;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.kernel.Scale;
import sam.kernel.util.ElementXML;
import sam.kernel.util.MultiMap;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.types.Decimal;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa44;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import cadastro.Ab831;
import cadastro.Ab93;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;

public class GeradorS1200 extends GeradorESocial{
	/**
	 * Set by gerar; the only value read from it is tpAmb, in criarIdeEvento.
	 */
	private Aa16 configuracao;
	/**
	 * criarDmDev merges only neighbouring entries with equal Fb01tipo, so the list order decides
	 * which entries end up in the same dmDev.
	 */
	private List<Fb01> demonstrativos;
	
	/*Tag ideEmpregador*/
	private Aa65 empregador;
	
	/*Tag ideTrabalhador*/
	private Ab83 trabalhador;
	
	/*Tag ideEvento*/
	private int indApuracao;
	/**
	 * Written as year-month when indApuracao is 1, and as the year alone for any other indicator.
	 */
	private Date mesAnoRef;
	private int indRetif;
	
	/**
	 * Rows of idAb93, cnpjOper, regANS and vrPgTit, one per operator CNPJ, filled by
	 * criarItensRemun and read by criarInfoSaudeColet and criarDetOper.
	 */
	private MultiMap mapDetOper;
	
	/**
	 * This overload returns null and builds nothing; XML comes only from the seven-argument gerar.
	 */
	@Override
	public String gerar(Aa16 perfil, Integer codigoTrabalhador) {
		return null;
	}
	
	/**
	 * Every criar method reads these fields instead of taking parameters, so they are all assigned
	 * before criarESocial is called; the result is the tree serialized as UTF-8 text.
	 */
	public String gerar(Aa16 perfil, List<Fb01> listaDemo, Aa65 empregador, 
			Ab83 trabalhador, int indApuracao, Date mesAnoRef, int indRetif){

		this.configuracao = perfil;
		this.demonstrativos = listaDemo;
		
		this.empregador = empregador;
		
		this.trabalhador = trabalhador;
		
		this.indApuracao = indApuracao;
		this.mesAnoRef = mesAnoRef;
		this.indRetif = indRetif;
		
		mapDetOper = new MultiMap("idAb93, cnpjOper, regANS, vrPgTit");

		ElementXML eSocial = this.criarESocial();
		
		return eSocial.toString("UTF-8");
	}
	
	@Override
	public void validar(String conteudoXml){
		
		// The text is parsed once, and each rule below receives the same document.
		XMLDoc xml = XMLConverter.string2Element(conteudoXml);
		ValidacaoESocial.REGRA_BLOQUEIA_USO_CPF_EMPREGADOR(xml);
		ValidacaoESocial.REGRA_COMPATIB_REGIME_PREV(xml);
		ValidacaoESocial.REGRA_EVENTOS_EXTEMP(xml);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(xml);
		ValidacaoESocial.REGRA_FAP_ALERTA(xml);
		ValidacaoESocial.REGRA_GERAL_VALIDA_DADOS_TABCONTRIB(xml);
		ValidacaoESocial.REGRA_REMUN_ANUAL_DEZEMBRO(xml);
		ValidacaoESocial.REGRA_REMUN_CATEG_COMPATIVEL_CLASSTRIB(xml);
		ValidacaoESocial.REGRA_REMUN_CATEG_COMPATIVEL_TPLOTACAO(xml);
		ValidacaoESocial.REGRA_REMUN_CATEG_EXISTENTE_RET(xml);
		ValidacaoESocial.REGRA_REMUN_CONTROLE_DUPLICIDADE(xml);
		ValidacaoESocial.REGRA_REMUN_EXISTE_ESTAB(xml);
		ValidacaoESocial.REGRA_REMUN_IND_RETIFICACAO(xml);
		ValidacaoESocial.REGRA_REMUN_JA_EXISTE_DESLIGAMENTO(xml);
		ValidacaoESocial.REGRA_REMUN_PERMITE_EXCLUSAO(xml);
		ValidacaoESocial.REGRA_REMUN_TRAB_EXISTENTE_RET(xml);
		ValidacaoESocial.REGRA_REMUN_VALIDA_INFO_COMPLEMENTAR(xml);
		ValidacaoESocial.REGRA_RUBRICA_COMPATIVEL_CATEGORIA(xml);
		ValidacaoESocial.REGRA_RUBRICA_COMPATIVEL_DECTERCEIRO(xml);
		ValidacaoESocial.REGRA_RUBRICA_COMPATIVEL_REGIME_PREV(xml);
		ValidacaoESocial.REGRA_RUBRICA_COMPATIVEL_RESC(xml);
		ValidacaoESocial.REGRA_TSV_ATIVO_NA_DTEVENTO(xml);
		ValidacaoESocial.REGRA_VALIDA_PERIODO_APURACAO(xml);
		ValidacaoESocial.REGRA_VALIDA_TRABALHADOR_BASE_CNIS(xml);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(xml);
		ValidacaoESocial.REGRA_GERAL_VALIDA_NOME(xml);
		
		
	}
	
	@Override
	protected String getCamposParaSerializarDelete() {
		return "ab83codigo";
	}
	
	@Override
	public String getNomeDoLayout() {
		return "S1200";
	}
	
	@Override
	protected List<String> getTagComparacaoXML() {
		return Arrays.asList("ideTrabalhador", "dmDev");
	}
	
	@Override
	public String getTagAssinatura() {
		return "evtRemun";
	}

	protected ElementXML criarESocial(){
		ElementXML eSocial = new ElementXML("eSocial");
		eSocial.setNamespace("http://www.esocial.gov.br/schema/evt/evtRemun/v02_04_02");

		criarEvtRemun(eSocial);

		return eSocial;
	}
	
	protected void criarEvtRemun(ElementXML eSocial){
		ElementXML evtAdmissao = eSocial.addFilho("evtRemun");

		// The Id comes from the base-class comporIdDoEvento, using the employer's inscription type
		// and number.
		evtAdmissao.setAttribute("Id", comporIdDoEvento(empregador.getAa65ti(), 
				empregador.getAa65ni()));

		// Children are appended in call order, so the output sequence is ideEvento, ideEmpregador,
		// ideTrabalhador, then the dmDev elements.
		criarIdeEvento(evtAdmissao);

		criarIdeEmpregador(evtAdmissao);

		criarIdeTrabalhador(evtAdmissao);

		criarDmDev(evtAdmissao);

	}

	protected void criarIdeEvento(ElementXML elemento){
		ElementXML ideEvento = elemento.addFilho("ideEvento");

		ideEvento.addFilho("indRetif", indRetif, true);
		
		ideEvento.addFilho("indApuracao", indApuracao, true);
		
		ideEvento.addFilho("perApur", indApuracao == 1 ? normalizeDate(mesAnoRef, "yyyy-MM")
				: normalizeDate(mesAnoRef, "yyyy"), true);

		ideEvento.addFilho("tpAmb", configuracao.getAa16tpamb(), true);

		//1 eSocial
		ideEvento.addFilho("procEmi", "1", true);

		//Será preenchida com o "SAM "
		ideEvento.addFilho("verProc", "SAM 3.01", true);

	}

	protected void criarIdeEmpregador(ElementXML elemento){
		ElementXML ideEmpregador = elemento.addFilho("ideEmpregador");

		// The stored type is written plus one: stored 0, which takes the 14-digit branch below,
		// becomes tpInsc 1, and any other stored type is shifted the same way.
		ideEmpregador.addFilho("tpInsc", empregador.getAa65ti()+1, true);

		String nrInsc = StringUtils.filtrarNumeros(empregador.getAa65ni());
		String campoNrInsc;

		// For type 0 the digits are left-padded with zeros to 14 and only the first 8 are kept;
		// for example "123456000199" becomes "00123456000199" and is written as "00123456". Any
		// other type is padded to 11 digits.
		if (empregador.getAa65ti() == 0){
			//CNPJ
			campoNrInsc = StringUtils.ajustarCampo(nrInsc, 14, '0', true)
					.substring(0, 8);
		} else {
			//CPF
			campoNrInsc = StringUtils.ajustarCampo(nrInsc, 11, '0', true);			
		}
		ideEmpregador.addFilho("nrInsc", campoNrInsc, true);
	}

	protected void criarIdeTrabalhador(ElementXML elemento){
		ElementXML ideTrabalhador = elemento.addFilho("ideTrabalhador");

		// Non-digits are stripped, and the result is left-padded with zeros to 11 digits.
		String cpf = StringUtils.ajustarCampo(StringUtils
				.filtrarNumeros(trabalhador.getAb83cpf()), 11, '0', true);
		
		ideTrabalhador.addFilho("cpfTrab", cpf, true);

		ideTrabalhador.addFilho("nisTrab", StringUtils
				.filtrarNumeros(trabalhador.getAb83nit()), false);
	}

	/**
	 * Walks the list once, keeping the previous same-tipo entry in demo and folding its items into
	 * the current entry, so each dmDev is written only at the last entry of a run. For tipos A, A,
	 * B this gives two dmDev: the second A carries the items of both A entries, and B is written
	 * alone. The merge changes the Fb011 objects and item sets of the input list itself.
	 */
	protected void criarDmDev(ElementXML eSocial){

		if (demonstrativos != null && demonstrativos.size() > 0){
			Fb01 demo = null;

			for (int i = 0; i < demonstrativos.size(); i++){
				Fb01 demoAtual = demonstrativos.get(i);

				if (demo != null){

					// This is a snapshot of the current items, so items appended by addToFb011s in
					// this loop are never matched against later items of demo, and the loop is not
					// iterating the set it modifies.
					Set<Fb011> computar = new HashSet<>(demoAtual.getFb011s()); 

					for (Fb011 item : demo.getFb011s()){

						boolean inserir = true;
						for (Fb011 itemAtual : computar){
							if (itemAtual.getAb93().getAb93codigo().equals
									(item.getAb93().getAb93codigo())){

								// Items are matched by Ab93 codigo, and base, ref and valor are
								// summed into the current entry's item object in place.
								itemAtual.setFb011base(itemAtual.getFb011base().sum(item.getFb011base()));
								itemAtual.setFb011ref(itemAtual.getFb011ref().sum(item.getFb011ref()));
								itemAtual.setFb011valor(itemAtual.getFb011valor().sum(item.getFb011valor()));

								inserir = false;
								break;
							}
						}
						if (inserir){
							demoAtual.addToFb011s(item);
						}
					}

					//Demonstrativo atual já acumulado e é o último do seu tipo
					if (i == demonstrativos.size() - 1 || 
							!demoAtual.getFb01tipo().equals
							(demonstrativos.get(i+1).getFb01tipo())){

						gerarDmDev(eSocial, demoAtual);
						demo = null;
					} else {
						demo = demoAtual;
					}


				} else {

					//A próxima demonstrativo não é do mesmo tipo, logo, é instrução única mesmo.
					if (i == demonstrativos.size() - 1 || 
							!demoAtual.getFb01tipo().equals
							(demonstrativos.get(i+1).getFb01tipo())){

						gerarDmDev(eSocial, demoAtual);
						demo = null;
					} else {
						//Próxima instrução é do mesmo tipo e precisa ser unificada
						demo = demoAtual;
					}
				}
			}
		}
	}

	/**
	 * ideDmDev carries the demonstrative's tipo, and codCateg is added only when the worker has an
	 * Aa44.
	 */
	protected void gerarDmDev(ElementXML eSocial, Fb01 demonstrativo){

		ElementXML dmDev = eSocial.addFilho("dmDev");

		dmDev.addFilho("ideDmDev", demonstrativo.getFb01tipo(), true);

		Aa44 categoria = trabalhador.getAa44();

		if (categoria != null){
			dmDev.addFilho("codCateg", 
					trabalhador.getAa44().getAa44esocial(), true);
		}

		criarInfoPerApur(dmDev, demonstrativo);
	}

	protected void criarInfoPerApur(ElementXML elemento, Fb01 demonstrativo){
		ElementXML infoPerApur = elemento.addFilho("infoPerApur");
		criarIdeEstabLot(infoPerApur, demonstrativo);
	}

	protected void criarIdeEstabLot(ElementXML elemento, Fb01 demonstrativo){
		ElementXML ideEstabLot = elemento.addFilho("ideEstabLot");

		//Como o DM é gerado por CNPJ, apenas dados do tipo 1 são necessários
		ideEstabLot.addFilho("tpInsc", 1, true);

		String nrInsc = StringUtils.filtrarNumeros(empregador.getAa65ni());
		// Here the full 14-digit number is written, not the 8-digit root used in ideEmpregador,
		// and tpInsc is fixed at 1 whatever the employer's stored type is.
		String campoNrInsc = StringUtils.ajustarCampo(nrInsc, 14, '0', true);

		ideEstabLot.addFilho("nrInsc", campoNrInsc, true);
		// Requires the demonstrative to have an Ab20; its codigo becomes the lotação code.
		ideEstabLot.addFilho("codLotacao", demonstrativo.getAb20().getAb20codigo(), true);

		criarRemunPerApur(ideEstabLot, demonstrativo);
	}

	protected void criarRemunPerApur(ElementXML elemento, Fb01 demonstrativo){
		ElementXML remunPerApur = elemento.addFilho("remunPerApur");

		remunPerApur.addFilho("matricula", trabalhador.getAb83codigo(), false);

		// Must come before criarItensRemun, which fills the map, and criarInfoSaudeColet, which
		// reads it.
		mapDetOper = new MultiMap("idAb93, cnpjOper, regANS, vrPgTit");

		criarItensRemun(remunPerApur, demonstrativo);

		criarInfoSaudeColet(remunPerApur);

		criarInfoAgNocivo(remunPerApur);
	}

	protected void criarItensRemun(ElementXML elemento, Fb01 demonstrativo){
		// Items are ordered by Ab93 codigo. Two items with the same codigo compare as equal, so
		// the TreeSet keeps only the first of them that is added.
		TreeSet<Fb011> itens = new TreeSet<Fb011>(new Comparator<Fb011>(){

			@Override
			public int compare(Fb011 o1, Fb011 o2) {
				return o1.getAb93().getAb93codigo()
						.compareTo(o2.getAb93().getAb93codigo());
			}
		});

		itens.addAll(demonstrativo.getFb011s());

		for (Fb011 item : itens){

			// Items with a zero or negative valor produce no itensRemun.
			if (item.getFb011valor().compareTo(new Decimal(0)) <= 0){
				continue;
			}

			Ab93 evento = item.getAb93();

			/*Suprime rubricas pela incidência (ecp/eir); para categorias iniciadas em 7 ou 9
			 *somente as rubricas com ecp 25, 26 ou 51 são mantidas.
			 */
			Aa44 categoria = trabalhador.getAa44();
			// The first matching rule decides. ecp 23, 24 or 61 suppresses; otherwise eir in the
			// listed set suppresses; otherwise a category without an eSocial code suppresses;
			// otherwise a category code starting with 7 or 9 suppresses unless ecp is 25, 26 or
			// 51. Codes are left-padded to two digits first, so ecp "5" is compared as "05".
			boolean suprimir = false;

			if (ValidacaoESocial.isCodigoValido
					(new String[]{"23", "24", "61"}, StringUtils.ajustarCampo(evento.getAb93ecp(), 2, '0', true))){
				suprimir = true;
			} else if (ValidacaoESocial.isCodigoValido
					(new String[]{"31", "32", "33", "34", "35", "51", "52", "53", "54", "55", "81", "82", "83"}, 
							StringUtils.ajustarCampo(evento.getAb93eir(), 2, '0', true))){
				suprimir = true;
			} else if (categoria != null && categoria.getAa44esocial() == null){
				//Categoria sem código eSocial
				suprimir = true;
			} else if (	categoria != null && categoria.getAa44esocial() != null &&
					((categoria.getAa44esocial().toString().startsWith("7")) || 
							(categoria.getAa44esocial().toString().startsWith("9")))){
				suprimir = true;
				if (categoria != null && categoria.getAa44esocial() != null &&
						((categoria.getAa44esocial().toString().startsWith("7")) || 
								(categoria.getAa44esocial().toString().startsWith("9")))){
					if (ValidacaoESocial.isCodigoValido
							(new String[]{"25", "26", "51"}, StringUtils.ajustarCampo(evento.getAb93ecp(), 2, '0', true))){
						suprimir = false;
					}
				}
			}


			if (suprimir){
				continue;
			}

			ElementXML itensRemun = elemento.addFilho("itensRemun");

			itensRemun.addFilho("codRubr", evento.getAb93codigo(), true);
			itensRemun.addFilho("ideTabRubr", evento.getAb93codigo(), true);
			itensRemun.addFilho("qtdRubr", normalizeDecimal(item.getFb011ref(), 2, false), false);
			itensRemun.addFilho("fatorRubr", normalizeDecimal(evento.getAb93fatorsb(), 2, false), false);

			Decimal valorUnitario;
			// When ref is positive, vrUnit is valor divided by ref, rounded to 2 places; for
			// example 300.00 over 4 gives 75.00. When ref is zero or negative, vrUnit is the whole
			// valor.
			if (item.getFb011ref().compareTo(BigDecimal.ZERO) > 0){
				valorUnitario = item.getFb011valor().divide(item.getFb011ref(), Scale.ROUND_2);
			} else {
				valorUnitario = item.getFb011valor();
			}

			itensRemun.addFilho("vrUnit", normalizeDecimal(valorUnitario, 2, false), false);
			itensRemun.addFilho("vrRubr", normalizeDecimal(item.getFb011valor(), 2, false), true);

			//Rubrica 9219 com operadora informada acumula o valor para infoSaudeColet
			if (evento.getAb19ByAb93erubr() != null && 
					evento.getAb19ByAb93erubr().getAb19codigo().equals("9219") && 
					evento.getAb93eopscnpj() != null){

				// Later 9219 items with the same operator CNPJ add to that operator's row; a new
				// operator CNPJ gets its own row. The map is recreated for each dmDev element,
				// so the total covers only the current demonstrative.
				int linha = -1;
				// The lookup compares the operator CNPJ strings exactly as stored, before digits
				// are filtered, so differently formatted forms of the same number end up in
				// separate rows.
				for (int i = 0; i < mapDetOper.size(); i++){
					if (evento.getAb93eopscnpj().equals(mapDetOper.getValueAt(i, "cnpjOper"))){
						linha = i;
						break;
					}
				}
				if (linha >= 0){
					Decimal totalPago = mapDetOper.getValorDecimal(linha, "vrPgTit")
							.sum(
							item.getFb011valor());
					mapDetOper.setValueAt(totalPago, linha, "vrPgTit");
				} else {
					mapDetOper.addRow(evento.getAb93id(), 
							evento.getAb93eopscnpj(), 
							evento.getAb93eopsreg(), 
							item.getFb011valor());
				}
			}
		}
	}

	protected void criarInfoSaudeColet(ElementXML elemento){

		// infoSaudeColet appears only when at least one 9219 item with an operator CNPJ was
		// recorded for this demonstrative.
		if (mapDetOper != null && mapDetOper.size() > 0){
			ElementXML infoSaudeColet = elemento.addFilho("infoSaudeColet");

			criarDetOper(infoSaudeColet);
		}
	}

	protected void criarDetOper(ElementXML elemento){
		// One detOper per map row, in insertion order. regANS is reduced to digits and left-padded
		// to 6.
		for (int i = 0; i < mapDetOper.size(); i++){
			ElementXML detOper = elemento.addFilho("detOper");

			String cnpjOper = StringUtils.filtrarNumeros((String) mapDetOper.getValueAt(i, "cnpjOper"));
			// Left-padded to 14 digits, like the CNPJ root, the CPF and RegANS.
			String campoCnpjOper = StringUtils.ajustarCampo(cnpjOper, 14, '0', true);

			detOper.addFilho("cnpjOper", campoCnpjOper, true);
		
			String regANS = 
					StringUtils.filtrarNumeros((String) mapDetOper.getValueAt(i, "regANS"));
			String campoRegANS = StringUtils.ajustarCampo(regANS, 6, '0', true);
		
			detOper.addFilho("regANS", campoRegANS, true);
			detOper.addFilho("vrPgTit", normalizeDecimal((Decimal) mapDetOper.getValueAt(i, "vrPgTit"), 2, false), true);

			// Dependents' plan details go only under the first operator's detOper.
			if (i == 0)
				criarDetPlano(detOper);
		}
	}

	/**
	 * Each dependent can yield up to two detPlano elements, one for each non-null pseve1 or pseve2
	 * reference, and each carries the matching psvlr1 or psvlr2 value. tpDep falls back to "99"
	 * when the dependent has no Ab19. The output order follows the iteration order of the Set
	 * returned by getAb831s.
	 */
	protected void criarDetPlano(ElementXML elemento){
		Set<Ab831> dependentes = trabalhador.getAb831s();

		if (dependentes != null && dependentes.size() > 0){

			for (Ab831 dependente : dependentes){

				if (dependente.getAb93ByAb831pseve1() != null){
					ElementXML detPlano = elemento.addFilho("detPlano");

					detPlano.addFilho("tpDep", dependente.getAb19() != null ? 
							dependente.getAb19().getAb19codigo() : "99", true);

					String cpfDep = StringUtils.ajustarCampo
							(StringUtils.filtrarNumeros(dependente.getAb831cpf()), 11, '0', true);
					
					detPlano.addFilho("cpfDep", cpfDep, false);

					detPlano.addFilho("nmDep", dependente.getAb831nome(), true);
					detPlano.addFilho("dtNascto", normalizeDate(dependente.getAb831dtnasc(), "yyyy-MM-dd"), true);
					detPlano.addFilho("vlrPgDep", normalizeDecimal(dependente.getAb831psvlr1(), 2, false), true);
				}

				if (dependente.getAb93ByAb831pseve2() != null){
					ElementXML detPlano = elemento.addFilho("detPlano");

					detPlano.addFilho("tpDep", dependente.getAb19() != null ? 
							dependente.getAb19().getAb19codigo() : "99", true);

					String cpfDep = StringUtils.ajustarCampo
							(StringUtils.filtrarNumeros(dependente.getAb831cpf()), 11, '0', true);
					
					detPlano.addFilho("cpfDep", cpfDep, false);

					detPlano.addFilho("nmDep", dependente.getAb831nome(), true);
					detPlano.addFilho("dtNascto", normalizeDate(dependente.getAb831dtnasc(), "yyyy-MM-dd"), true);
					detPlano.addFilho("vlrPgDep", normalizeDecimal(dependente.getAb831psvlr2(), 2, false), true);
				}
			}
		}
	}

	protected void criarInfoAgNocivo(ElementXML elemento){
		// txSat 0, 12, 9 and 6 map to grauExp 1, 2, 3 and 4. The check uses compareTo, so 12.00
		// matches 12. A null or any other rate writes no infoAgNocivo.
		Decimal txSat = trabalhador.getAb83txsat();

		if (txSat != null && ((txSat.compareTo(new Decimal(0)) == 0) || (txSat.compareTo(new Decimal(12)) == 0) || 
				(txSat.compareTo(new Decimal(9)) == 0) || (txSat.compareTo(new Decimal(6)) == 0))){
			ElementXML infoAgNocivo = elemento.addFilho("infoAgNocivo");

			String grauExp = txSat.compareTo(new Decimal(0)) == 0 ? "1" : 
				txSat.compareTo(new Decimal(12)) == 0 ? "2" : 
					txSat.compareTo(new Decimal(9)) == 0 ? "3" : "4" ; 

			infoAgNocivo.addFilho("grauExp", grauExp, true);
		}

	}
}
