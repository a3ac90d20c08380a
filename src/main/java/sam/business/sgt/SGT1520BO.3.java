package sam.business.sgt;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed31DAO;
import sam.dao.sgt.Ed32DAO;
import sam.dao.sgt.Ed33DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab21;
import sam.vo.sgt.Ed30;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea40;

public class SGT1520BO extends ProcessoMultitec {
    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
    private Ea03DAO ea03Dao = RootDAO.factory.getEa03DAO();
    private Ed31DAO ed31Dao = RootDAO.factory.getEd31DAO();
    private Ed32DAO ed32Dao = RootDAO.factory.getEd32DAO();
    private Ed33DAO ed33Dao = RootDAO.factory.getEd33DAO();
    
    private String selecionarCSTCofins(Ed30 tributo, String cst, Decimal valor) {
    	String _cst = cst;
    	// The tax's COFINS CST overrides the given one only when valor is not zero; a null valor
    	// throws NullPointerException.
    	if ((!valor.equals(0.0d)) && (tributo.getAb19ByEd30cstcofins() != null ))
    		_cst = tributo.getAb19ByEd30cstcofins().getAb19codigo();
    	return _cst;
    }
    
    /**
     * Função que retorna a conta contábil de débito ou de crédito do lançamento, e se possivel, retorna seu código auxiliar.
     * @param debito, true para a conta de débito, false para a conta de crédito
     * @param lancamentoId, lançamento do SLF que contém o lançamento contábil 
     * @param agrupar, flag de agrupar contas
     * @param contas, conjunto que recebe o código da conta encontrada
     * @return código auxiliar da conta do lançamento ou a mesma conta
     */
	private String selecionarCtaContabil(boolean debito, Long lancamentoId, boolean agrupar, Set<String> contas) {
    	String ctaSelecionada = null;
    	if (debito) {
    		ctaSelecionada = ea03Dao.findContaDebitoLctoSLF(lancamentoId);
    	} else {
    		ctaSelecionada = ea03Dao.findContaCreditoLctoSLF(lancamentoId);
    	}
    	
    	return selecionarCtaContabil(ctaSelecionada, agrupar, contas);
    }
    
    private String selecionarCtaContabil(String codigoCta, boolean groupByCode, Set<String> contas) {
    	// A null account is not added to contas but is still returned.
    	if (codigoCta != null) {
    		contas.add(codigoCta);
    	}
    	
    	String selecionado = codigoCta;
    	// With grouping, the auxiliary code replaces the account when the account exists, and may
    	// itself be null; the original code is still added to contas either way.
    	if (groupByCode) {
	    	Ab21 cta = ab21Dao.findByUniqueKey(selecionado);
	    	if (cta != null) 
	    		selecionado = cta.getAb21codaux();
    	}
    	
    	return selecionado;
    }
    
    private String formatarValor(Decimal valor, int decimal) {
    	return formatarValor(valor, decimal, true);
    }
    
    /**
     * Retorna valores com o formato utilizado no SPED fiscal/PisCofins
     * @return valor absoluto formatado; null se o valor for nulo, ou se for zero e zero for false
     */
    private String formatarValor(Decimal valor, int decimal, boolean zero) {
    	String result = null;
    	if (valor == null) {
    		return result;
    	} else if (valor.equals(0.0d) && (!zero)) {
    		return result;
    	}
    	
    	// Rounding comes before formatting so the output has exactly 'decimal' digits; the sign is
    	// dropped, e.g. -1234.567 with 2 decimals gives "1234,57", comma separator and no
    	// grouping.
    	Decimal value = valor.round(decimal);
    	// Building the Locale and NumberFormat on each call keeps no shared formatter state
    	// between calls.
    	NumberFormat nf = NumberFormat.getInstance(new Locale("pt", "BR"));
    	nf.setGroupingUsed(false);
    	nf.setMinimumFractionDigits(decimal);
    	nf.setMaximumFractionDigits(decimal);
    	result = nf.format(value.absolute());
    	
    	return result;
    }
    
    public static String retirarMascara(final String value){
		if(value == null) return "";
		String str;
		// Drops only dots, slashes and hyphens; other characters such as spaces stay, e.g.
		// "12.345.678/0001-90" gives "12345678000190".
		str = value.replaceAll("[.]", "");
		str = str.replaceAll("[/]", "");
		return str.replaceAll("[-]", "");
	}
    
    private String inscrEstadual(String inscrEstadual) {
    	String ie = null;
    	if (inscrEstadual != null) {
    		// Exempt registrations, in either spelling and any case, give null so the field stays
    		// empty; null input also gives null.
    		if (inscrEstadual.equalsIgnoreCase("ISENTO") ||
    				inscrEstadual.equalsIgnoreCase("ISENTA")) {
    			ie = null;
    		} else {
    			ie = retirarMascara(inscrEstadual);	
    		}
    	}
    	
    	return ie;
    }
    
    /**
	 * Função para verificar se há dados para o bloco A.
	 * 
	 * @return [true, false] 
	 */
	private boolean contemDadosBlocoA(List<Aa65> empresas, Date dataIni, Date dataFin, boolean flag) {
		// When the flag is unset no query runs.
		if (!flag) {
			return false; //Retorna false se o bloco A não for verificado
		}
		
		//REGISTRO A100
		for (Aa65 empresa : empresas) {
			// The search stops at the first company with any entry or exit document; the order of
			// companies changes only how many queries run.
			List resultados = ea01Dao.findDocumentosByEFDRegistroA100pcEntrada(dataIni, dataFin, empresa.getAa65id(), 0);
			if ((resultados != null) && (resultados.size() > 0)) {
				return true;
			}
			
			resultados = ea01Dao.findDocumentosByEFDRegistroA100pcSaida(dataIni, dataFin, empresa.getAa65id(), 0);
			if ((resultados != null) && (resultados.size() > 0)) {
				return true;
			}	
		}
		
		return false;
	}
	
	/**
	 * Função para verificar se há dados para o bloco C.
	 * 
	 * @return [true, false] 
	 */
	private boolean contemDadosBlocoC(Aa65 empresa, Date dataIni, Date dataFin, boolean c100, 
			boolean c380, boolean c395, boolean c400, boolean c500, boolean c860) {
		
		List<Aa65> empresas = new ArrayList<Aa65>();
		empresas.add(empresa);
		
		return contemDadosBlocoC(empresas, dataIni, dataFin, c100, c380, c395, c400, c500, c860);
	}
	
	private boolean contemDadosBlocoC(List<Aa65> empresas, Date dataIni, Date dataFin, boolean c100, 
			boolean c380, boolean c395, boolean c400, boolean c500, boolean c860) {
		
		// Register types are checked in a fixed order and the first hit returns, so later queries
		// are skipped.
		if (c100) {
			//REGISTRO C100
			for (Aa65 empresa : empresas) {
				List resultados = ea01Dao.findDocumentosByEFDRegistroC100PCEntrada(dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
				
				resultados = ea01Dao.findDocumentosByEFDRegistroC100PCSaída(dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
			
		}
		
		if (c380) {
			//REGISTRO C380
			for (Aa65 empresa : empresas) {
				List resultados = ea01Dao.findDocumentosByEFDRegistroC380PC(dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
		}
		
		if (c395) {
			//REGISTRO C395
			for (Aa65 empresa : empresas) {
				List resultados = ea01Dao.findDocumentosByEFDRegistroC395PC(dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
		}
		
		if (c400) {
			//REGISTRO C400
			for (Aa65 empresa : empresas) {
				ListResultSet resultados = ea01Dao.findDocumentosByEFDRegistroC400PC(dataIni, dataFin, empresa.getAa65id());
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
			
		}
		
		if (c500) {
			//REGISTRO C500
			for (Aa65 empresa : empresas) {
				List resultados = ea01Dao.findDocumentosByEFDRegistroC500PC(dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
		}
		
		if (c860) {
			//REGISTRO C860
			for (Aa65 empresa : empresas) {
				ListResultSet resultados = ea01Dao.findDocumentosByEFDRegistroC860PC(dataIni, dataFin, empresa.getAa65id());
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
		} 
		
		return false;
	}
	
	private boolean contemDadosBlocoD(Aa65 empresa, Date dataIni, Date dataFin, boolean d100, boolean d500) {
		List<Aa65> empresas = new ArrayList<Aa65>();
		empresas.add(empresa);
		return contemDadosBlocoD(empresas, dataIni, dataFin, d100, d500);
	}
	
	private boolean contemDadosBlocoD(List<Aa65> empresas, Date dataIni, Date dataFin, boolean d100, boolean d500) {
		
		//REGISTRO D100
		if (d100) {
			for (Aa65 empresa : empresas) {
				// The leading 2 and trailing 0 arguments are passed the same way as in F100.
				List resultados = ea01Dao.findDocumentosByEFDRegistroD100PC(2, dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
		}
		
		//REGISTRO D500
		if (d500) {
			for (Aa65 empresa : empresas) {
				List resultados = ea01Dao.findDocumentosByEFDRegistroD500PC(dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Função para verificar se há dados para o bloco F de uma empresa.
	 * 
	 * @return [true, false] 
	 */
	private boolean contemDadosBlocoF_ByEmpresa(Aa65 matriz, Aa65 empresa, Aa65 empresaLucro, Date dataIni, Date dataFin, 
			Integer periodoIni, Integer periodoFin, 
			MultiMap imp, MultiMap ald,
			boolean f100, boolean f120, boolean f130, boolean estabertura, boolean f550,
			boolean f620, boolean f630,
			Ed30 tributo, Map<String, Integer> campoFinanceiro) {
		
		// F100 and the opening stock use the matriz id, while F120/F130 filter by the given
		// empresa and F550/F620/F630 use empresaLucro.
		if (f100) {	
			//REGISTRO F100
			List resultados = ea01Dao.findDocumentosByEFDRegistroF100PC(2, dataIni, dataFin, matriz.getAa65id(), 0);
			if ((resultados != null) && (resultados.size() > 0)) {
				return true; //Retorna true imediatamente
			}
			
			//REGISTRO F100 - Operações de crédito
			List ativos = ed33Dao.findOperacoesCreditoByData(dataIni, dataFin, matriz.getAa65id());
			if ((ativos != null) && (ativos.size() > 0)) {
				return true; //Retorna true imediatamente
			}
		}
		
		if (f120) {
			//REGISTRO F120
			if (imp != null && imp.size() > 0) {
				for (int i = 0; i < imp.size(); i++) {
					Aa65 _empresa = (Aa65) imp.getValueAt(i, "empresa");
					// Each row's "empresa" entry must be non-null, otherwise this throws
					// NullPointerException.
					if (_empresa.getAa65id().equals(empresa.getAa65id())){
						return true;
					}
				}
			}
			
			
		}
		
		if (f130) {
				//REGISTRO F130
				if (ald != null && ald.size() > 0) {  
					for (int i = 0; i < ald.size(); i++) {
						Aa65 _empresa = (Aa65) ald.getValueAt(i, "empresa");
						if (_empresa.getAa65id().equals(empresa.getAa65id())){
							return true;
						}
					}
				}

		}
		
		if (estabertura) {
			//Estoque de abertura: valor informado com mês/ano nos últimos 12 meses
			Decimal estabertura_valor = ab01Dao.findDecimalByCcpAndEmpresa("ESTABERTVALOR", "SGT", matriz.getAa65id());
			
			// Both a stored value other than zero and a stored month/year are needed; either
			// missing means no opening stock data.
			if (estabertura_valor != null && !estabertura_valor.equals(0.0d)) {
				Date estabertura_data = ab01Dao.findDateByCcpAndEmpresa("ESTABERTMESANO", "SGT", matriz.getAa65id());
				
				if (estabertura_data != null) {
					Calendar c = new GregorianCalendar();
					c.setTime(estabertura_data);
					
					// Moving to the first day lets the month difference measure whole months from
					// the start of the informed month; a value dated 0 to 11 months before dataIni
					// counts, e.g. informed 03/2023 with dataIni 01/2024 gives 10 and returns
					// true.
					c.set(Calendar.DAY_OF_MONTH, 1);
					
					Long diferenca = MetodosDiversos.dateDif(c.getTime(), dataIni, MetodosDiversos.TipoData.MESES);
					
					// A date after dataIni gives a negative difference and is ignored, as is
					// anything 12 or more months back.
					if (diferenca >= 0 && diferenca < 12) {
						return true;
					}
				}
			}
		}
		
		if (f550) {
			
			//REGISTRO F550
			if (tributo.getEd30incidtrib() == 2 &&
					empresaLucro.getAa65lucpresum() == 1) {
				
				ListResultSet resultados2 = 
						ea01Dao.findDocumentosByEFDRegistroF550PC(dataIni, dataFin, empresaLucro.getAa65id(), 
								campoFinanceiro.get("F550-ALIQ_PIS").intValue(),
								campoFinanceiro.get("F550-ALIQ_COFINS").intValue(),
								campoFinanceiro.get("F550-VL_REC_COMP").intValue(),
								campoFinanceiro.get("F550-VL_DESC_PIS").intValue(),
								campoFinanceiro.get("F550-VL_BC_PIS").intValue(),
								campoFinanceiro.get("F550-VL_PIS").intValue(),
								campoFinanceiro.get("F550-VL_DESC_COFINS").intValue(),
								campoFinanceiro.get("F550-VL_BC_COFINS").intValue(),
								campoFinanceiro.get("F550-VL_COFINS").intValue());
				
				if ((resultados2 != null) && (resultados2.size() > 0)) {
					return true; //Retorna true imediatamente
				}
			}
		}

		if (f620) {
			//Retenções do período (Ed31)
			List resultados = ed31Dao.findRetencoesByPeriodo(empresaLucro.getAa65id(), periodoIni, periodoFin);
			if ((resultados != null) && (resultados.size() > 0)) {
				return true; //Retorna true imediatamente
			}
			
		}
		
		if (f630){
			//Retenções do período (Ed32)
			List resultados = ed32Dao.findRetencoesByPeriodo(empresaLucro.getAa65id(), periodoIni, periodoFin);
			if ((resultados != null) && (resultados.size() > 0)) {
				return true; //Retorna true imediatamente
			}			
		}
		
		return false;
	}
	
	/**
	 * Função para verificar se há dados para o bloco F.
	 * 
	 * @return [true, false] 
	 */
	private boolean contemDadosBlocoF(List<Aa65> empresas, List<Aa65> empresasLucro, Date dataIni, Date dataFin, 
			Integer periodoIni, Integer periodoFin, 
			MultiMap imp, MultiMap ald,
			boolean f100, boolean f120, boolean f130, boolean estabertura, boolean f550,
			boolean f620, boolean f630,
			Ed30 tributo, Map<String, Integer> campoFinanceiro) {
		
		if (f100) {	
			for (Aa65 empresa : empresas) {
				//REGISTRO F100 - Operação
				List resultados = ea01Dao.findDocumentosByEFDRegistroF100PC(2, dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true; //Retorna true imediatamente
				}
				
				//REGISTRO F100 - Operações de crédito
				List ativos = ed33Dao.findOperacoesCreditoByData(dataIni, dataFin, empresa.getAa65id());
				if ((ativos != null) && (ativos.size() > 0)) {
					return true; //Retorna true imediatamente
				}
			}
		}
		
		if (f120) {
			//REGISTRO F120
			if (imp != null && imp.size() > 0) {
				return true;
			}
			
		}
		
		if (f130) {
			//REGISTRO F130
			if (ald != null && ald.size() > 0) {
				return true;
			}

		}
		
		if (estabertura) {
			//Estoque de abertura: valor informado com mês/ano nos últimos 12 meses
			for (Aa65 empresa : empresas) {
				Decimal estabertura_valor = ab01Dao.findDecimalByCcpAndEmpresa("ESTABERTVALOR", "SGT", empresa.getAa65id());
				
				if (estabertura_valor != null && !estabertura_valor.equals(0.0d)) {
					Date estabertura_data = ab01Dao.findDateByCcpAndEmpresa("ESTABERTMESANO", "SGT", empresa.getAa65id());
					
					if (estabertura_data != null) {
						Calendar c = new GregorianCalendar();
						c.setTime(estabertura_data);
						
						c.set(Calendar.DAY_OF_MONTH, 1);
						
						Long diferenca = MetodosDiversos.dateDif(c.getTime(), dataIni, MetodosDiversos.TipoData.MESES);
						
						if (diferenca >= 0 && diferenca < 12) {
							return true;
						}
					}
				}	
			}
		}
		
		if (f550) {
			for (Aa65 empresa : empresasLucro) {
				//REGISTRO F550
				if (tributo.getEd30incidtrib() == 2 &&
						empresa.getAa65lucpresum() == 1) {
					
					ListResultSet resultados2 = 
							ea01Dao.findDocumentosByEFDRegistroF550PC(dataIni, dataFin, empresa.getAa65id(), 
									campoFinanceiro.get("F550-ALIQ_PIS").intValue(),
									campoFinanceiro.get("F550-ALIQ_COFINS").intValue(),
									campoFinanceiro.get("F550-VL_REC_COMP").intValue(),
									campoFinanceiro.get("F550-VL_DESC_PIS").intValue(),
									campoFinanceiro.get("F550-VL_BC_PIS").intValue(),
									campoFinanceiro.get("F550-VL_PIS").intValue(),
									campoFinanceiro.get("F550-VL_DESC_COFINS").intValue(),
									campoFinanceiro.get("F550-VL_BC_COFINS").intValue(),
									campoFinanceiro.get("F550-VL_COFINS").intValue());
					
					if ((resultados2 != null) && (resultados2.size() > 0)) {
						return true; //Retorna true imediatamente
					}
				}
			}
		}
		
		if (f620) {
			for (Aa65 empresa : empresasLucro) {
				//Retenções do período (Ed31)
				List resultados = ed31Dao.findRetencoesByPeriodo(empresa.getAa65id(), periodoIni, periodoFin);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true; //Retorna true imediatamente
				}
			}
		}
		
		if (f630){
			for (Aa65 empresa : empresasLucro) {
				//Retenções do período (Ed32)
				List resultados = ed32Dao.findRetencoesByPeriodo(empresa.getAa65id(), periodoIni, periodoFin);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true; //Retorna true imediatamente
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Função para verificar se há dados para o bloco P.
	 * 
	 * @return [true, false] 
	 */
	private boolean contemDadosBlocoP(List<Aa65> empresas, Date dataIni, Date dataFin, boolean flag) {
		if (!flag) {
			return false; //Retorna false se o bloco P não for verificado
		}
		
		//REGISTRO P100
		Set ids = new HashSet();
		for (Aa65 empresa : empresas) {
			ids.add(empresa.getAa65id());
		}
		boolean existe = ea01Dao.existeReceitaP100ByEFDPC(dataIni, dataFin, ids);
		
		return existe;
	}
	
	private boolean contemDadosBloco1(boolean k200, Set<Ea40> k200List,
								 	  boolean k210, Set<Ea40> k210List, 
							 		  boolean identificacao, boolean periodoApuracao) {
		// Each list counts only when its flag is set; identification alone gives no data, both
		// flags are required.
		boolean v1 = k200 && (k200List != null && k200List.size() > 0);
		if (v1) {
			return true;
		}
		
		boolean v2 = k210 && k210List != null && k210List.size() > 0;
		if (v2) {
			return true;
		}
		
		boolean v3 = identificacao && periodoApuracao;
		if (v3) {
			return true;
		}
		
		return false;
	}
	
	private MultiMap comporRegistroInfComplementar(Aa65 matriz, String infComplementar, MultiKeyMap registro0450) {
		MultiMap result = new MultiMap("cod_inf, txt_compl");
		
		// A null text yields an empty MultiMap; an empty string also yields one, since the loop
		// never runs.
		if (infComplementar != null) {
			String infRestante = infComplementar;
			
			String cod_inf;
			String txt_compl;
	
			// Cada volta consome até dois trechos de 255 caracteres: o primeiro vai ao registro 0450, o segundo ao resultado
			while (infRestante.length() > 0) {
				// The code is the next sequence number of the 0450 map, left-padded with zeros to
				// 6 digits, e.g. a map with 11 entries gives "000012"; it must be read before
				// comporRegistro0450 adds the new entry.
				cod_inf = "" + (registro0450.size()+1);
				cod_inf = StringUtils.ajustarCampo(cod_inf, 6, '0', true);
	
				txt_compl = "";
	
				if (infRestante.length() > 255) {
					txt_compl = infRestante.substring(0, 255);
					infRestante = infRestante.substring(255);
				} else {
					txt_compl = infRestante;
					infRestante = "";
				}
	
				// The 0450 entry and the returned row share the same cod_inf, so the second chunk
				// is tied to the first through that code.
				this.comporRegistro0450(registro0450, matriz, cod_inf, txt_compl);
	
				txt_compl = "";
	
				// When the text fits in one chunk this yields an empty txt_compl, so every loop
				// still adds a row, possibly with empty text. Example: 600 characters give 0450
				// with 255, row with 255, then 0450 with 90 and a row with empty text.
				if (infRestante.length() > 255) {
					txt_compl = infRestante.substring(0, 255);
					infRestante = infRestante.substring(255);
				} else {
					txt_compl = infRestante;
					infRestante = "";
				}
	
				int row = result.size(); //índice da nova linha
				result.addRow();
				result.setValueAt(cod_inf, row, "cod_inf");
				result.setValueAt(txt_compl, row, "txt_compl");
			}
		}
		
		return result;
	}
	
	/**
	 * Função para verificar Tipo de Pagamento
	 * 
	 * 0 - A vista
	 * 1 - A prazo
	 * 2 - Sem pagamento (versão de layout 3 ou maior)
	 * 9 - Sem pagamento (versões anteriores)
	 * 
	 * @param doc
	 * @return 
	 */
	private int verificarTipoPgto(Ea01 doc, Integer codVersao){
		// Unboxes codVersao, so a null version throws NullPointerException; codigoVersaoLayout
		// only ever yields 2 or 3.
		if (codVersao >= 3) {
			return this.verificarTipoPgtoAtual(doc);
		} else {
			return this.verificarTipoPgtoAntiga(doc);
		}
	}
	
	private int verificarTipoPgtoAtual(Ea01 doc) {
		int tipoPgmt;
		
		// Version 3 and later use code 2 for no payment.
		if (doc.getEa013s() == null || doc.getEa013s().size() == 0) {
			tipoPgmt = 2; //Sem Pagamento
		} else {
			// More than one installment always counts as term payment, whatever the due dates.
			if (doc.getEa013s().size() > 1) {
				tipoPgmt = 1; //A prazo - Mais de uma parcela
			} else {
				Iterator iter = doc.getEa013s().iterator();
				if (iter.hasNext()) {
					Ea013 parcela = (Ea013) iter.next();
					
					Long diasDiferenca = MetodosDiversos.dateDif(doc.getEa01dtemis(), parcela.getEa013dtvcton(), MetodosDiversos.TipoData.DIAS);
					// A single installment due on or before the issue date counts as cash payment;
					// a null date in either field is left to dateDif.
					if (diasDiferenca <= 0) {
						tipoPgmt = 0; //Pagamento a vista - uma parcela na data de emissão
					} else {
						tipoPgmt = 1; //Pagamento a prazo - única parcela após a data de emissão.
					}
				} else {
					tipoPgmt = 2; //Sem Pagamento 
				}
			}
		}
		
		return tipoPgmt;
	}
	
	private int verificarTipoPgtoAntiga(Ea01 doc) {
		int tipoPgmt;
		
		// Older layout versions use code 9 for no payment; the other codes match
		// verificarTipoPgtoAtual.
		if (doc.getEa013s() == null || doc.getEa013s().size() == 0) {
			tipoPgmt = 9; //Sem Pagamento
		} else {
			if (doc.getEa013s().size() > 1) {
				tipoPgmt = 1; //A prazo - Mais de uma parcela
			} else {
				Iterator iter = doc.getEa013s().iterator();
				if (iter.hasNext()) {
					Ea013 parcela = (Ea013) iter.next();
					
					Long diasDiferenca = MetodosDiversos.dateDif(doc.getEa01dtemis(), parcela.getEa013dtvcton(), MetodosDiversos.TipoData.DIAS);
					if (diasDiferenca <= 0) {
						tipoPgmt = 0; //Pagamento a vista - uma parcela na data de emissão
					} else {
						tipoPgmt = 1; //Pagamento a prazo - única parcela após a data de emissão.
					}
				} else {
					tipoPgmt = 9; //Sem Pagamento 
				}
			}
		}
		
		return tipoPgmt;
	}
	
	private Integer codigoVersaoLayout(Date refFiscal) {
		Integer versao;
		
		// Data a partir da qual vale a versão 3 do layout (01/07/2012)
		Calendar t = new GregorianCalendar();
		// Calendar months are zero-based, so 6 is July; the day of the current time is kept until
		// zerarTempoCalendar clears it, making the cutoff midnight of 01/07/2012.
		t.set(2012, 6, 01);
		
		MetodosDiversos.zerarTempoCalendar(t);
		
		// A refFiscal exactly at the cutoff instant counts as version 3; a null refFiscal throws.
		boolean fDesc = refFiscal.compareTo(t.getTime()) >= 0;
		
		if (fDesc) {
			versao = 3; //Ref fiscal >= 01/07/12
		} else {
			versao = 2; //Ref fiscal < 01/07/12
		}
		
		return versao;
	}
}
