package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.dao.cas.Aa16DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.kernel.Scale;
import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import cadastro.Ab831;
import cadastro.Ab93;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.Fb10;

/**
 * Classe responsável pela geração dos eventos S1210 (EVTPAGTOS) do eSocial.
 */
public class GeradorS1210 extends GeradorESocial {
	private Aa16 perfil;	
	private List<Fb01> payrollPeriods;
	private Aa65 company;
	private Ab83 trabalhador;
	private int mes;
	private int ano;
	private String codAb92DedDep;
	private String codAb92VrLiq;	
	private int indRetif;
	private Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();
	private Aa16DAO aa16dao = RootDAO.factory.getAa16DAO();
	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();	
	@Override
	public String gerar(Aa16 aa, Integer anoMesRef) {
		return null;
	}	
	public String gerar(Aa16 perfil, List<Fb01> payrollPeriods, Aa65 company, Ab83 ab83, int mes, int ano, String codAb92DedDep, String codAb92VrLiq, int indRetif) {
		this.perfil = perfil;
		this.payrollPeriods = payrollPeriods;
		this.company = company;
		this.trabalhador = ab83;
		this.mes = mes;
		this.ano = ano;
		this.codAb92DedDep = codAb92DedDep;
		this.codAb92VrLiq = codAb92VrLiq;
		this.indRetif = indRetif;
		// Stores every argument in a field first, because the criar* methods read these fields
		// instead of taking parameters.
		return criarESocial().toString("UTF-8");
	}
	/**
	 * validações de regras do eSocial
	 */
	@Override
	public void validar(String conteudoXML) {
		XMLDoc xmlDoc = XMLConverter.string2Element(conteudoXML);
		ValidacaoESocial.REGRA_EVENTOS_EXTEMP(xmlDoc);
		ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(xmlDoc);
		ValidacaoESocial.REGRA_PAGTO_IND_RETIFICACAO(xmlDoc);
		ValidacaoESocial.REGRA_PAGTO_PERMITE_EXCLUSAO(xmlDoc);
		ValidacaoESocial.REGRA_VALIDA_DT_PGTO(xmlDoc);
		ValidacaoESocial.REGRA_VALIDA_PER_APUR_PGTO(xmlDoc);
		ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(xmlDoc);
		ValidacaoESocial.REGRA_GERAL_VALIDA_NOME(xmlDoc);
	}
	// Campos que identificam o registro para uma possível exclusão
	@Override
	protected String getCamposParaSerializarDelete() {
		// Inherited deletion matching uses this field to identify the record.
		return "ab83codigo";
	}
	// Retorna o nome do layout
	@Override
	public String getNomeDoLayout() {
		return "S1210";
	}
	/*
	 * Retorna uma a tag que deve ser usada para comparar uma XML Antigo com o Novo a partir
	 * desta tag. Usual é o trabalhador
	 */
	@Override
	protected List<String> getTagComparacaoXML() {
		// The old and new XML are compared starting from ideBenef. The beneficiary CPF is the key.
		return Arrays.asList("ideBenef");
	}
	// Retorna a tag do evento que recebe a assinatura
	@Override
	public String getTagAssinatura() {
		return "evtPgtos";
	}
	protected ElementXML criarESocial(){
		ElementXML _root = new ElementXML("eSocial");
		String namespace = "http://www.esocial.gov.br/schema/evt/evtPgtos/v02_04_02";
		_root.setNamespace(namespace);
		criarEvtPgtos(_root);
		return _root;
	}
	protected void criarEvtPgtos(ElementXML _pai){
		ElementXML evtPgtos = _pai.addFilho("evtPgtos");
		// Id composto a partir do tipo e do número de inscrição
		evtPgtos.setAttribute("Id", comporIdDoEvento(company.getAa65ti(), company.getAa65ni()));
		criarIdeEvento(evtPgtos);
		criarIdeEmpregador(evtPgtos);
		criarIdeBenef(evtPgtos);
	}
	// Identificação do evento
	protected void criarIdeEvento(ElementXML _pai){				
		ElementXML ideEvento = _pai.addFilho("ideEvento");
		// indRetif is written exactly as the caller passed it.
		ideEvento.addFilho("indRetif", indRetif, true);				
		ideEvento.addFilho("indApuracao", "1", true);
		// Mês/ano de ref. da competência – informar ano e mês: AAAA-MM
		Calendar cal = new GregorianCalendar();
		// The day is set to 1 before month and year, so the Calendar never normalizes an
		// out-of-range day into the next month. The output is formatted yyyy-MM.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.MONTH, mes - 1);
		cal.set(Calendar.YEAR, ano);	
		ideEvento.addFilho("perApur", normalizeDate(cal.getTime(), "yyyy-MM"), true);				
		// Identificação do ambiente:
		// 1: produção 
		// 2: produção restrita (dados reais) 
		// 3: projeto de adaptação										
		ideEvento.addFilho("tpAmb", perfil.getAa16tpamb(), true);
		ideEvento.addFilho("procEmi", "1", true);
		ideEvento.addFilho("verProc", "SAM 3.01", true);	
	}
	// Identificação do empregador
	protected void criarIdeEmpregador(ElementXML _pai){		
		ElementXML ideEmpregador =  _pai.addFilho("ideEmpregador");		
		ideEmpregador.addFilho("tpInsc", company.getAa65ti() + 1, true);							
		// Número de inscrição (CNPJ ou CPF)
		String oaCNPJ = StringUtils.filtrarNumeros(company.getAa65ni());
		// Aa65 ti 0 is padded to 14 digits and only the first 8 are kept. Any other value is
		// padded to 11 digits. tpInsc is written as ti + 1 to match this.
		if (company.getAa65ti() == 0) {
			oaCNPJ = StringUtils.ajustarCampo(oaCNPJ, 14, '0', true);
			// pegar os primeiros 8 caracteres do CNPJ
			oaCNPJ = oaCNPJ.substring(0, 8);
		} else { // 1
			oaCNPJ = StringUtils.ajustarCampo(oaCNPJ, 11, '0', true);
		}		
		ideEmpregador.addFilho("nrInsc", oaCNPJ, true);		
	}
	// Identificação do beneficiário
	protected void criarIdeBenef(ElementXML _pai) {  
		ElementXML ideBenif = _pai.addFilho("ideBenef");		
		// The CPF is reduced to digits and left-padded with zeros to 11 characters.
		ideBenif.addFilho("cpfBenef", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(trabalhador.getAb83cpf()), 11, '0', true), true);								
		criarDeps(ideBenif);
		criarInfoPgto(ideBenif);		
	}	
	// Deduções por dependente
	protected void criarDeps(ElementXML _pai) {  				
		if (codAb92DedDep != null) {
			//<deps>		
			Decimal toESocial = calcularCAE(trabalhador.getAb83id(), mes, ano, codAb92DedDep);						 							
			_pai.addFilho("deps").addFilho("vrDedDep", normalizeDecimal(toESocial, 2, false), true);
		}
	}	
	// Recebimentos
	protected void criarInfoPgto(ElementXML _pai){				
		if (payrollPeriods != null && payrollPeriods.size() > 0) {		
			Fb01 previous = null;						
			for (int i = 0; i < payrollPeriods.size(); i++) {
				Fb01 current = payrollPeriods.get(i);				
				// Runs of consecutive periods with the same tipo are merged into the last one of
				// the run, and only that one is emitted. The list must already be grouped so that
				// equal tipos sit next to each other; otherwise each separated entry produces its
				// own infoPgto.
				if (previous != null) {											
					// juntar o valor de previous para o current
					Set<Fb011> newList = new HashSet<>(current.getFb011s());
					for (Fb011 fb012Prev : previous.getFb011s()) {
						boolean found = false;
						for (Fb011 fb011new : newList) {							
							// Items are matched by Ab93 code. If no item of current has the same
							// code, the previous item object itself is moved into current.
							if (fb011new.getAb93().getAb93codigo().equals(fb012Prev.getAb93().getAb93codigo())) {
								fb011new.setFb011base(fb011new.getFb011base().sum(fb012Prev.getFb011base()));
								fb011new.setFb011ref(fb011new.getFb011ref().sum(fb012Prev.getFb011ref()));
								fb011new.setFb011valor(fb011new.getFb011valor().sum(fb012Prev.getFb011valor()));
								found = true;
								break;
							}
						}
						if (!found) {
							// adicionar fb012Prev na currente, pois não existe o mesmo código de evento
							current.addToFb011s(fb012Prev);
						}
					}
					// se tiver mais de 1 periods do mesmo tipo, concatena com o próximo
					if (i == payrollPeriods.size() - 1 || !current.getFb01tipo().equals(payrollPeriods.get(i + 1).getFb01tipo())) {
						// é o último ou o próximo elemento é de outro tipo, encerrar a divisão
						gerarInfoPgto(_pai, current);
						previous = null;
					} else {
						// aguardar a comparação na próxima iteração
						previous = current;
					}
				} else { // previous é null
					// se tiver mais de um payroll period do mesmo tipo, concatena com o próximo
					if (i == payrollPeriods.size() - 1 || !current.getFb01tipo().equals(payrollPeriods.get(i + 1).getFb01tipo())) {
						// é o último ou o próximo elemento é de outro tipo
						gerarInfoPgto(_pai, current);
						previous = null;
					} else {
						// aguardar a comparação na próxima iteração
						previous = current;
					}
				}
			}						
		}	
	}	
	protected void gerarInfoPgto(ElementXML _pai, Fb01 payrollPeriod) {
		ElementXML infoPgto = _pai.addFilho("infoPgto");		
		infoPgto.addFilho("dtPgto", normalizeDate(payrollPeriod.getFb01dtpgto(), "yyyy-MM-dd"), true);
		// 1: Mensal (Rubrica cadastrada com expressão de incidência Mensal): Tipo de pagamento utilizado para o processamento normal do mês (folha de pagamento mensal), complemento de valores de rubricas mensais referente ao mês (folha de pagamento complementar mensal), para antecipação do 13º salário (folha de pagamento de antecipação do 13º salário), para pagamento de férias sem rescisão (folha de pagamento de férias sem rescisão), para pagamento de férias no mesmo mês da rescisão (folha de pagamento de férias no mês da rescisão), representa folha de pagamento referente ao rendimentos em moeda pagos em razão do trabalho de militar referentes ao mês de competência (caracteriza o fato gerador de incidência dos tributos e contribuições), do período de entressafra referente a trabalhador rural por pequeno prazo (campanhas) ou trabalhador rural por pequeno prazo comum, mesmo que o valor do rendimento seja zero.
		// 2: 13º Salário (Rubrica cadastrada com expressão de incidência 13º Salário ou FGTS de 13º Salário): Tipo de pagamento utilizado para o processamento da segunda parcela do 13º salário, representa folha de pagamento de natureza exclusiva do 13º, mesmo que o valor do rendimento seja zero.
		// 3: Rescisão (Rubrica cadastrada com expressão de incidência para rescisão): Tipo de pagamento utilizado exclusivamente para recolhimento da contribuição social e do imposto sobre a renda pessoa física sobre o 13º salário rescisório nos eventos de rescisão sem justa causa ou por culpa recíproca ou força maior, rescisão a pedido ou rescisão pelo empregado, mesmo que o valor do rendimento seja zero. ¹
		// 7: Exclusivo Imposto sobre a Renda. (Rubrica cadastrada com expressão de incidência Mensal): Tipo de pagamento utilizado para o processamento da folha mensal (complementar ou não), exclusivamente para proceder ao cálculo e recolhimento do imposto sobre a renda pessoa física sobre rendimentos de afastamento por licença saúde, licença-maternidade e afastamento por acidente do trabalho. Também pode ser utilizado para recolhimento da contribuição social e do imposto sobre a renda pessoa física sobre férias de exercícios anteriores ou ainda valores relativos a quarentena.
		// 9: Genérico
		int tipo = payrollPeriod.getFb01tipo().intValue();
		// Any tipo not matched below falls back to 9. Tipo 4 maps to 2 only when Ab83 tipo is 0;
		// every other Ab83 tipo maps to 3.
		int tipoPgto = 9;
		if (tipo == 0 || tipo == 1 || tipo == 9) {
			tipoPgto = 1;
		} else if (tipo == 4 && trabalhador.getAb83tipo().intValue() == 0) {
			tipoPgto = 2;
		} else if (tipo == 4) {
			tipoPgto = 3;
		} else if (tipo == 3) {
			tipoPgto = 7;
		}
		infoPgto.addFilho("tpPgto", tipoPgto, true);
		infoPgto.addFilho("indResBr", "S", true);				
		criarDetPgtoFl(infoPgto, payrollPeriod);
		criarDetPgtoFer(infoPgto, payrollPeriod);
	}
	// detPgtoFl (Especificação referente ao detalhamento do pagamento)
	protected void criarDetPgtoFl(ElementXML _pai, Fb01 payrollPeriod) {
		ElementXML detPgtoFl = _pai.addFilho("detPgtoFl");				
		// tipo 2: período de referência anual
		detPgtoFl.addFilho("perRef", 
				(payrollPeriod.getFb01tipo().intValue() == 2) 
				? normalizeDate(payrollPeriod.getFb01dtcalc(), "yyyy") 
				: normalizeDate(payrollPeriod.getFb01dtcalc(), "yyyy-MM"), false);		
		detPgtoFl.addFilho("ideDmDev", payrollPeriod.getFb01tipo(), true);
		detPgtoFl.addFilho("indPgtoTt", "S", true);			
		// Valor líquido      
		detPgtoFl.addFilho("vrLiq", normalizeDecimal(calcularCAE(trabalhador.getAb83id(), mes, ano, codAb92VrLiq), 2, false), true);
		// tipo 4: informar o número do recibo dos eventos S-2299 ou S-2399 do período
		if (payrollPeriod.getFb01tipo().intValue() == 4) {
		
			// If no S2299 or S2399 XML exists for the month, nrRecArq is written as null and the
			// tag is not required.
			String nrRecSeparation = null;
			// Se trabalhador 
			if (trabalhador.getAb83tipo().intValue() == 0) {
				// pegar do S-2299 do período vigente
				String s2299 = aa16dao.findAa16XmlByLayoutAndMesAno("S2299", mes, ano);
				if (s2299 != null && s2299.length() > 0) {
					XMLDoc s2299Xml = XMLConverter.string2Element(s2299);
					nrRecSeparation = s2299Xml.findChildValue("ideEvento.nrRecibo");
				}
			} else {
				// pegar do S-2399 do período vigente
				String s2399 = aa16dao.findAa16XmlByLayoutAndMesAno("S2399", mes, ano);
				if (s2399 != null && s2399.length() > 0) {
					XMLDoc s2399Xml = XMLConverter.string2Element(s2399);
					nrRecSeparation = s2399Xml.findChildValue("ideEvento.nrRecibo");
				}
			}
			detPgtoFl.addFilho("nrRecArq", nrRecSeparation, false);
		}
						
		criarRetPgtoTot(detPgtoFl, payrollPeriod);
	}	
	protected void criarRetPgtoTot(ElementXML _pai, Fb01 payrollPeriod) {		
		Set<Fb011> items = payrollPeriod.getFb011s();
		if (items != null && items.size() > 0) {
			// The TreeSet orders the output by Ab93 code. Items whose codes compare equal collapse
			// to a single entry, so after the merge above each code appears once.
			TreeSet<Fb011> tree = new TreeSet<>(new Comparator<Fb011>() {				
				@Override
				public int compare(Fb011 o1,  Fb011 o2) {					
					return o1.getAb93().getAb93codigo().compareTo(o2.getAb93().getAb93codigo());
				}});
			tree.addAll(items);
			for (Fb011 fb011 : tree) {
				// não enviar se o valor for <= 0
				if (fb011.getFb011valor().compareTo(new Decimal(0)) <= 0) { 
					continue;
				}			
				Ab93 ab93 = fb011.getAb93();  
				// 31	Rendimento do trabalho – em moeda 
				// 32	Rendimento do trabalho – em moeda de ecivs anteriores 
				// 33	13º salário 
				// 34	13º salário de exercícios anteriores 
				// 35	Indenização por tempo de serviço anterior à Lei 8.036/90 
				// 51	Previdência Oficial – Regime próprio – em moeda 
				// 52	Previdência Oficial – Regime próprio – em moeda de exercícios anteriores 
				// 53	Previdência Oficial – Regime próprio – 13º em moeda 
				// 54	Pagamento em juízo – Leilão – Precatórios – em moeda 
				// 55	Pagamento em juízo – Leilão – Precatórios – em moeda de exercícios anteriores 
				// 81	Rendimentos isentos e não tributáveis – 13º salário 
				// 82	Rendimentos isentos e não tributáveis – Parcela isenta de bolsa de estudo e estágio 
				// 83	Rendimentos isentos e não tributáveis – Bolsa de estudo e estágio
  				if (!ValidacaoESocial.isCodigoValido(new String[]{"31", "32", "33", "34", "35", "51", "52", "53", "54",
  						"55", "81", "82", "83"}, StringUtils.ajustarCampo(ab93.getAb93eir(), 2, '0', true))) {
  					continue;
  				}  				 
				ElementXML retPgtoTot = _pai.addFilho("retPgtoTot");							
				retPgtoTot.addFilho("codRubr", ab93.getAb93codigo(), true);
				retPgtoTot.addFilho("ideTabRubr",  ab93.getAb93codigo(), true);								
				retPgtoTot.addFilho("qtdRubr", normalizeDecimal(fb011.getFb011ref(), 2, false), false);												
				retPgtoTot.addFilho("fatorRubr",  normalizeDecimal(fb011.getAb93().getAb93fatorsb(), 2, false), false);													
				// vrUnit = valor / ref rounded to 2 places. For example, 300.00 / 2 gives 150.00.
				// When ref is 0 or below it is written as 0, which avoids dividing by zero.
				retPgtoTot.addFilho("vrUnit", normalizeDecimal((fb011.getFb011ref().compareTo(new Decimal(0)) > 0 ? fb011.getFb011valor().divide(fb011.getFb011ref(), Scale.ROUND_2) : new Decimal(0)), 2, false), false);								
				retPgtoTot.addFilho("vrRubr", normalizeDecimal(fb011.getFb011valor(), 2, false), true);
				// The same penAlim entries are repeated under every emitted rubric.
				criarPenAlim(retPgtoTot);
			}
		}
	}	
	protected void criarPenAlim(ElementXML _pai) {
		Set<Ab831> dependentes = trabalhador.getAb831s();
		if (dependentes != null && dependentes.size() > 0) {
			for (Ab831 ab831 : dependentes) {
				// Dependents with Ab831 pa equal to 0 get no penAlim.
				if (ab831.getAb831pa() == 0) {
					continue;
				}						
				ElementXML penAlim = _pai.addFilho("penAlim");				
				penAlim.addFilho("cpfBenef", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ab831.getAb831cpf()), 11, '0', true), true);				
				penAlim.addFilho("dtNasctoBenef", normalizeDate(ab831.getAb831dtnasc(), "yyyy-MM-dd"), false);
				penAlim.addFilho("nmBenefic", ab831.getAb831nome(), true);									
				// If the dependent has no pension event, the amount stays 0 and is still sent.
				Decimal pensao = new Decimal(0);
				if (ab831.getAb93ByAb831evepa() != null) {
					pensao = fb011dao.findValorFb011ByIdAb83AndMesAnoAndIdAb93ToESocial(trabalhador.getAb83id(), mes, ano
							, ab831.getAb93ByAb831evepa().getAb93id());
				}				
				penAlim.addFilho("vlrPensao", normalizeDecimal(pensao, 2, false), true);
			}
		}
	}	
	protected void criarDetPgtoFer(ElementXML _pai, Fb01 payrollPeriod) {
		Fb10 ferias = payrollPeriod.getFb10();
		// detPgtoFer is only written when the period has an Fb10 attached.
		if (ferias != null) {
			ElementXML detPgtoFer = _pai.addFilho("detPgtoFer");			
			//eSocial - Código da categoria do trabalhador
			detPgtoFer.addFilho("codCateg", trabalhador.getAa44().getAa44esocial(), true);								
			detPgtoFer.addFilho("matricula", trabalhador.getAb83codigo(), true);			
			detPgtoFer.addFilho("dtIniGoz", normalizeDate(ferias.getFb10pgi(), "yyyy-MM-dd"), true);								
			detPgtoFer.addFilho("qtDias", ferias.getFb10diasferias(), true);
			Decimal liquido = new Decimal(0);
			// The net vacation event code comes from the "EVEFERIASLIQUIDA" parameter. If it is
			// missing, vrLiq is 0.
			String ab93 = ab01dao.findOneStringByCcp("EVEFERIASLIQUIDA", "SFP"); 
			if (ab93 != null){
				liquido = fb011dao.findValorFb011ByIdAb83AndMesAnoAndCodAb93ToESocial(trabalhador.getAb83id(), mes, ano, ab93);
			}
			detPgtoFer.addFilho("vrLiq", normalizeDecimal(liquido, 2, false), true);
			criarDetRubrFer(detPgtoFer, payrollPeriod);
		}
	}	
	protected void criarDetRubrFer(ElementXML _pai, Fb01 payrollPeriod) {				
		Set<Fb011> fb011s = payrollPeriod.getFb011s();
		if (fb011s != null && fb011s.size() > 0) {
			TreeSet<Fb011> tree = new TreeSet<>(new Comparator<Fb011>() {				
				@Override
				public int compare(Fb011 o1,  Fb011 o2) {					
					return o1.getAb93().getAb93codigo().compareTo(o2.getAb93().getAb93codigo());
				}});			
			tree.addAll(fb011s);
			for (Fb011 fb011 : tree) {
				// não enviar se o valor for <= 0
				if (fb011.getFb011valor().compareTo(new Decimal(0)) <= 0) { 
					continue;
				}	
				Ab93 ab93 = fb011.getAb93();  
				// 00	Férias – Abono de 1/3 / Abono Pecuniário 
				// 01	Férias gozadas e indenizadas 
				// 13	Colaboração para Previdência Social 
				// 33	Imposto sobre a renda retido NAS FÉRIAS	
				// 43	Valor dos alimentos provisionais 
				// 46	Imposto sobre a renda retido – Lei 7.713/88 
				// 53	Contribuição para a União 
				// 63	Valor da pensão alimentícia 
				// 75	Diferença de contribuição para o SUS 
				// 93	Rendimentos com exigibilidade suspensa	
	  			if (!ValidacaoESocial.isCodigoValido(new String[]{"00", "01", "13", "33", "43", "46", "53", "63", "75",
	  					"93"}, StringUtils.ajustarCampo(ab93.getAb93eir(), 2, '0', true))) {
	  				continue;
	  			}				
				ElementXML detRubrFer = _pai.addFilho("detRubrFer");							
				detRubrFer.addFilho("codRubr", ab93.getAb93codigo(), true);
				detRubrFer.addFilho("ideTabRubr",  ab93.getAb93codigo(), true);
				detRubrFer.addFilho("qtdRubr", normalizeDecimal(fb011.getFb011ref(), 2, false), false);	
				detRubrFer.addFilho("fatorRubr",  normalizeDecimal(ab93.getAb93fatorsb(), 2, false), false);
				detRubrFer.addFilho("vrUnit", normalizeDecimal((fb011.getFb011ref().compareTo(new Decimal(0)) > 0 ? fb011.getFb011valor().divide(fb011.getFb011ref(), Scale.ROUND_2) : new Decimal(0)), 2, false), false);								
				detRubrFer.addFilho("vrRubr", normalizeDecimal(fb011.getFb011valor(), 2, false), true);								
				criarPenAlim(detRubrFer);
			}				
		}			
	}	
	/**
	 * Sums the month's values that the DAO returns for codCAE. Rows with ab931cv 0 are added and
	 * every other row is subtracted. For example, 100 with 0 and 30 with 1 gives 70. An empty or
	 * null result gives 0.
	 */
	protected Decimal calcularCAE(Long idAb83, int mes, int ano, String codCAE) {
		Decimal toESocial = new Decimal(0); 		
		ListResultSet rs = fb011dao.findDadosFb011sCAEByIdAb83AndMesAnoAndCodAb92ToESocial(idAb83, mes, ano, codCAE);
		if (rs != null && rs.size() > 0) {											
			for (int i = 0; i < rs.size(); i++) {
				// ab931cv 0 soma, demais subtraem
				if (rs.getInteger(i, "ab931cv") == 0) {
					toESocial = toESocial.sum(rs.getDecimal(i, "fb011valor"));
				} else
					toESocial = toESocial.subtract(rs.getDecimal(i, "fb011valor"));
			}
		}
		return toESocial;
	}
}
