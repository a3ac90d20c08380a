/*
 * Drives a fiscal printer through static Bematech calls and, when tipo is non-zero, through the
 * BemaFI32 native library bound with JNA. emiteCupom is the main flow. It reads parameters, opens
 * the coupon, sends each Ea011 item and closes with the payment forms. It then copies printer
 * numbers, keys and status into the Ea01 document, and cancels the coupon on any failure. Each
 * printer call's integer result, plus the printer's status bytes, goes through validaExecucaoECF,
 * which throws ValidacaoException unless the command counts as done. The tipo fixed on the one
 * shared instance picks the path: 0 for plain calls, 1 for NFC-e, 2 for SAT.
 */
package sam.business.ecf;

import bemajava.BemaInteger;
import bemajava.BemaString;
import bemajava.Bematech;

import com.sun.jna.Native;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import sam.dao.cgs.Ab01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.util.StringUtils;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import cadastro.Ab15;
import cadastro.Ab38;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;

/**
 * Most public methods send one printer command and wrap its result, plus any value read back, in a
 * RetornoECF whose message comes from validaExecucaoECF; isImpressoraLigada is the one that skips
 * that check.
 */
public class ECFBematech implements ImpressoraFiscal {
	
	/**
	 * Created by the first getInstance call and returned to every later caller, so the tipo given
	 * first decides the behaviour for the whole process.
	 */
	private static ECFBematech instance; 
	/**
	 * Money format for printer strings: pt-BR comma decimal separator, no grouping, two to three
	 * fraction digits, so 12.5 gives "12,50" and 0.125 gives "0,125".
	 */
	private final NumberFormat formatador;
	/**
	 * Always exactly three fraction digits, used for quantities and, when tipo is 0, unit prices:
	 * 2 gives "2,000".
	 */
	private final NumberFormat formatadorQtdeFracionaria;
	/**
	 * 0 uses only the static Bematech calls, 1 adds the NFC-e calls and consumer data, 2 adds the
	 * SAT calls; the NFC-e and SAT query methods reject any other value with ValidacaoException.
	 */
	private final int tipo;
	/**
	 * Null when tipo is 0, so every jna call in this class sits on a path guarded by tipo 1 or
	 * tipo 2.
	 */
	private final BematechJNA jna;
	
	/**
	 * Reads configuration parameters by code and group, such as CAMPODOCQTDE in group CAS, which
	 * emiteCupom needs before the coupon is opened.
	 */
	Ab01DAO ab01Dao = new Ab01DAO();

	private ECFBematech(int tipo) {
		// The pt-BR locale supplies the comma decimal separator carried in the printer strings;
		// grouping is switched off so no thousands separator reaches them.
		formatador = NumberFormat.getNumberInstance(new Locale("pt","BR"));
		formatador.setGroupingUsed(false);
		formatador.setMinimumFractionDigits(2);
		formatador.setMaximumFractionDigits(3);
		
		formatadorQtdeFracionaria = NumberFormat.getNumberInstance(new Locale("pt","BR"));
		formatadorQtdeFracionaria.setGroupingUsed(false);
		formatadorQtdeFracionaria.setMinimumFractionDigits(3);
		formatadorQtdeFracionaria.setMaximumFractionDigits(3);
		
		this.tipo = tipo;
		// The native library is loaded only for non-zero types; if loading throws, the constructor
		// fails and instance stays unset, so the next getInstance call tries again.
		if (tipo != 0) {
			this.jna = Native.loadLibrary("BemaFI32", BematechJNA.class);
		} else {
			jna = null;
		}
	}
	
	/**
	 * Lazily creates the shared instance; once it exists, tipoEcf is ignored and the existing
	 * instance is returned unchanged.
	 */
	public static ECFBematech getInstance(int tipoEcf) {
		if (null == instance) {
			instance = new ECFBematech(tipoEcf);
			if (tipoEcf > 0) {
				// Runs only on first creation and only for a positive type, before any other
				// command from this instance, passing "1" to
				// HabilitaDesabilitaRetornoEstendidoMFD.
				Bematech.HabilitaDesabilitaRetornoEstendidoMFD("1");
			}
		}
		return instance;
	}

	/**
	 * Sends the steps in a fixed order: open, NFC-e consumer data, items, SAT software-house data,
	 * start of closing, payments, end of closing, then reading numbers and status into documento.
	 * Configuration checks run before the coupon opens, but per-item checks run inside the loop
	 * after earlier items were already sent, and any exception from then on reaches the outer
	 * handlers that cancel the coupon. Returns the warning text, if any, of the last result kept
	 * in erro.
	 */
	@Override
	public RetornoECF emiteCupom(Ea01 documento, String cpfCnpjConsumidor, String tipoAcrescimoDesconto, Decimal valorAcrescimoDesconto, MultiMap mmpFormaPagamento, String mensagemFinalizacao, List<Ea011> listaProduto, String cnpjSoftwareHouse, String assinaturaSoftwareHouse) {
		// An empty payment map is rejected before any parameter read or printer call, so no coupon
		// is opened.
		if (mmpFormaPagamento.size() == 0) {
			throw new ValidacaoException("Necessário informar a forma de pagamento.");
		}
		
		// Each CAS parameter is an index into the item's values read by p.getValor: if
		// CAMPODOCQTDE holds 3, every item's quantity is p.getValor(3). A missing parameter stops
		// the sale before the coupon opens.
		Decimal campoQtde = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE","CAS"); 
		if (campoQtde == null) {
			throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
		}
		Decimal campoUnit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT","CAS"); 
		if (campoUnit == null) {
			throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
		}
		
		Decimal campoDesconto = ab01Dao.findOneDecimalByCcp("CAMPODESCONTO","CAS"); 
		if (campoDesconto == null) {
			throw new ValidacaoException("Parâmetro CAMPODESCONTO - CAS não encontrado.");
		}
		Decimal campoAcrescimo = ab01Dao.findOneDecimalByCcp("CAMPOACRESCIMO","CAS"); 
		if (campoAcrescimo == null) {
			throw new ValidacaoException("Parâmetro CAMPOACRESCIMO - CAS não encontrado.");
		}

		// These stay null for tipo 0; the consumer fields are filled only for tipo 1 with a
		// non-empty document number and are sent only in that same case.
		Map mapCposVal = null;
		String modalidadeBcIcms = null;
		String modalidadeBcIcmsSt = null;
		Decimal campoIss = null;
		String cpfcnpj = null;
		String nome = null;
		String endereco = null;
		String complemento = null;
		String numero = null; 
		String bairro = null;
		String codigoIbgeMunicipio = null;
		String municipio = null;
		String uf = null;
		String cep = null;
		String codigoIbgePais = null; 
		String pais = null;
		String telefone = null;
		String indicadorIe = null;
		String nrIe = null;
		String suframa = null;
		String emailEntidade = null;
		
		if (tipo > 0) {
			// Maps names such as "Item-PIS" to value indices for layout 60; the item loop for
			// non-zero tipo reads 22 of these entries and casts each one to Integer.
			mapCposVal = ProcessoMultitec.factory.getAb061BO().comporCposValoresByLayout(60);
			if ((mapCposVal == null) || (mapCposVal.size() == 0)) {
				throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 60.");
			}
			
			// Both modality strings are passed unchanged to VendeItemCompleto for every item.
			modalidadeBcIcms = ab01Dao.findOneStringByCcp("MODALIDADEBCICMS", "SPV");
			if (modalidadeBcIcms == null) {
				throw new ValidacaoException("Parâmetro MODALIDADEBCICMS - SPV não encontrado.");
			}

			modalidadeBcIcmsSt = ab01Dao.findOneStringByCcp("MODALIDADEBCICMSST", "SPV");
			if (modalidadeBcIcmsSt == null) {
				throw new ValidacaoException("Parâmetro MODALIDADEBCICMSST - SPV não encontrado.");
			}

			// CAMPOISS marks service items. An item whose value at this index is above zero gets
			// NCM "99" and ISS fields, and it sends no CST ICMS.
			campoIss = ab01Dao.findOneDecimalByCcp("CAMPOISS","CAS"); 
			if (campoIss == null) {
				throw new ValidacaoException("Parâmetro CAMPOISS - CAS não encontrado.");
			}
			
			// Consumer identification is collected only for NFC-e with a document number; each
			// text field is fitted by ajustarCampo, which cuts to the given width and strips
			// accents.
			if ((tipo == 1) && (cpfCnpjConsumidor != null) && (cpfCnpjConsumidor.length() > 0)) {
				Ea012 ea012 = documento.getDadosAdicionaisEa012();
				try {
					cpfcnpj = cpfCnpjConsumidor;
					// Only the name is mandatory here; the other address fields may come out empty
					// and are checked below only when a street is given.
					if (ea012.getEa012nome() == null || ea012.getEa012nome().length() == 0)
						throw new ValidacaoException("Não foi encontrado o nome da entidade da venda.");
					nome          = ajustarCampo(ea012.getEa012nome(), 60);
					endereco      = ajustarCampo(ea012.getEa012endereco(), 60);
					complemento   = ajustarCampo(ea012.getEa012complem(), 60);
					numero        = ea012.getEa012numero() != null ? ea012.getEa012numero().toString() : "";
					bairro        = ajustarCampo(ea012.getEa012bairro(), 60);
					Aa601 cidade = ea012.getAa601ByEa012municipio();
					codigoIbgeMunicipio = cidade != null ? cidade.getAa601codibge() : "";
					municipio  = cidade != null ? ajustarCampo(cidade.getAa601nome(), 60) : "";
					// UF comes from the city's state; when there is no city, or its state has no
					// UF, the active company's municipality supplies it.
					uf = cidade != null ? cidade.getAa60().getAa60uf() : null;
					uf = uf == null? VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa601ByAa65municipio().getAa60().getAa60uf() : uf;
					cep = ea012.getAa62ByEa012cep() != null ? ea012.getAa62ByEa012cep().getAa62cep()  : ""; 
					codigoIbgePais = ea012.getAa66() != null ? ea012.getAa66().getAa66ibge() : null;
					codigoIbgePais = codigoIbgePais == null? "1058" : codigoIbgePais; 
					pais = ea012.getAa66() != null ? ajustarCampo(ea012.getAa66().getAa66nome(), 60)  : "";
					String ddd = ea012.getEa012ddd()  != null ? ea012.getEa012ddd()  : ""; 
					// Area code and number are joined with no separator, e.g. ddd "12" and fone
					// "3456" give "123456"; either part may be empty.
					telefone =   ddd +  (ea012.getEa012fone()  != null ? ea012.getEa012fone()   : "");
					// The contributor flag is "1" when the entity's contribicms equals 1, and "2"
					// for any other value.
					indicadorIe = documento.getAb80ByEa01ent().getAa80().getAa80contribicms().equals(1)? "1" : "2";
					// Only the digits of the state registration are kept.
					nrIe =  StringUtils.filtrarNumeros(ea012.getEa012ie()); 
					suframa = ajustarCampo(ea012.getEa012suframa(), 9);
					emailEntidade = ajustarCampo(ea012.getEa012email(), 60);
					
				} catch(ValidacaoException e) {
					throw e;
				} catch(Exception e) {
					throw new MultitecRuntimeException(e);
				}
				
				// When a street is given, number, district, municipality code, municipality and UF
				// must all be non-empty; a blank street skips the check.
				if (endereco.length() > 0)
					if (numero.length() <= 0 || bairro.length() <= 0 || codigoIbgeMunicipio.length() <= 0 || municipio.length() <= 0 || uf.length() <= 0) {
						throw new ValidacaoException("O endereço para NFC-e deve conter o logradouro, número, bairro, código IBGE do município, município e UF");
					}

			}			
		}
		
			
		// Everything from opening the coupon onward runs inside this try, whose handlers at the
		// end cancel the coupon before rethrowing.
		try {
			// Holds the warning text returned by validaExecucaoECF; each later assignment replaces
			// it, so the returned RetornoECF carries only the last kept message.
			String erro = "";
			try {
				// A null consumer document is sent as an empty string; NFC-e consumer data goes
				// right after the opening call and before any item.
				validaExecucaoECF(Bematech.AbreCupom(cpfCnpjConsumidor == null? "" : cpfCnpjConsumidor));
				if ((tipo == 1) && (cpfCnpjConsumidor != null) && (cpfCnpjConsumidor.length() > 0)) {
					validaExecucaoECF(jna.Bematech_FI_DadosConsumidorNFCe(cpfcnpj, nome, endereco, complemento, numero, bairro, codigoIbgeMunicipio, municipio, uf, cep, codigoIbgePais, pais, telefone, indicadorIe, nrIe, suframa, emailEntidade));
				}
			} catch(ValidacaoException e) {
				// Errors are rethrown with a stage prefix so the operator sees which step failed;
				// the outer handlers still cancel the coupon.
				throw new ValidacaoException("Problema ao executar a abertura do Cupom Fiscal\n" + e.getMessage());
			} catch(Throwable ex) {
				throw new MultitecRuntimeException("Erro ao executar a abertura do Cupom Fiscal.", ex);
			}
	
			// The same "00" is sent with every item.
			String sequencial = "00";
	
			String qtde;
			String vlrUnitario;
			String vlrAcrescimo;
			String vlrDesconto;
			String codProduto;
			String descricao;
			String aliquota;
			String unidadeMedida;
			String codigoCfop;
			String ufCodigoIbgeMunicipio;
			// Declared outside the loop but reset or reassigned for each item on the non-zero
			// path, so no value is carried over from the previous item.
			String codigoServico = "";
			String indicadorIncentivo = "";
			String csosn = "";
			String baseCalculoSn = "";
			String icmsRetidoSt = "";
			String percReducaoBc = "";
			String percMargemIcmsSt = "";
			String percReducaoBcIcmsSt = "";
			String reducaoBcIcmsSt = "";
			String aliquotaIcmsSt = "";
			String icmsSt = "";
			String icmsDesonerado = "";
			String motivoDesoneracao = "";
			String aliqCalcCredito = "";
			String creditoIcmsSn = "";
			String impostosIncidentes = "";
			String cstPis = "";
			String baseCalculoPis = "";
			String aliquotaPis = "";
			String pis = "";
			String qtdeVendidaPis = "";
			String valorPerAliqPis = "";
			String cstCofins = "";
			String baseCalculoCofins = "";
			String aliquotaCofins = "";
			String cofins = "";
			String qtdeVendidaCofins = "";
			String valorPerAliqCofins = "";
			String cest = "";
			String codEnqLegal = "";
		
			for (Ea011 p : listaProduto) {
				// The quantity is read through the CAMPODOCQTDE index and always carries three
				// decimals, e.g. 2 becomes "2,000".
				qtde         = formatadorQtdeFracionaria.format(p.getValor(campoQtde.intValue())); 
				// The unit price uses three decimals for tipo 0 and two to three otherwise, e.g.
				// 12.5 becomes "12,500" or "12,50".
				if (tipo == 0)
					vlrUnitario  = formatadorQtdeFracionaria.format(p.getValor(campoUnit.intValue())); 
				else
					vlrUnitario  = formatador.format(p.getValor(campoUnit.intValue())); 
				vlrAcrescimo = formatador.format(p.getValor(campoAcrescimo.intValue()));
				vlrDesconto  = formatador.format(p.getValor(campoDesconto.intValue()));
				
				// The free code is required for every tipo, although only the tipo 0 item call
				// sends it.
				codProduto   = p.getAb50().getAb50livre();
				if (codProduto == null) {
					throw new ValidacaoException("O Código Livre do item \"" + p.getAb50().getAa50().getAa50na() + "\" está inválido");
				}
				
				aliquota     = p.getEa011aliqecf();
				if (aliquota == null) {
					throw new ValidacaoException("O valor da Alíquota para ECF do item \"" + p.getAb50().getAa50().getAa50na() + "\" está inválido");
				}

				// A zero quantity, e.g. 0.0 at the CAMPODOCQTDE index, is rejected; earlier items
				// are already on the open coupon, so the outer handler cancels it.
				if (p.getValor(campoQtde.intValue()).compareTo(0.0) == 0) {
					throw new ValidacaoException("A quantidade do item \"" + p.getAb50().getAa50().getAa50na() + "\" está zerada");
				}
				if (qtde == null) {
					throw new ValidacaoException("A quantidade do item \"" + p.getAb50().getAa50().getAa50na() + "\" está inválida");
				}
				if (vlrUnitario == null) {
					throw new ValidacaoException("O unitário do item \"" + p.getAb50().getAa50().getAa50na() + "\" está inválido");
				}
				if (vlrAcrescimo == null) {
					throw new ValidacaoException("O acréscimo do item \"" + p.getAb50().getAa50().getAa50na() + "\" está inválido");
				}
				if (vlrDesconto == null) {
					throw new ValidacaoException("O desconto do item \"" + p.getAb50().getAa50().getAa50na() + "\" está inválido");
				}
				
				try {
					codProduto   = p.getAb50().getAb50livre(); 
					descricao    = p.getAb50().getAa50().getAa50na();
					// Descriptions of 30 or more characters are cut to their first 29, and a null
					// description is sent as "Item".
					descricao    = descricao != null ? (descricao.length() < 30 ? descricao : descricao.substring(0, 29)) : "Item";
					aliquota     = p.getEa011aliqecf();
					unidadeMedida = p.getEa011umv();
					// Units longer than two characters keep the first two, e.g. "UNID" becomes
					// "UN"; null becomes empty.
					unidadeMedida = unidadeMedida != null ? (unidadeMedida.length() <= 2 ? unidadeMedida : unidadeMedida.substring(0, 2)) : "";
	
					// tipo 0 sends only code, text, rate, values and unit, with no tax detail;
					// every other tipo builds the full fiscal record below.
					if (tipo == 0) { 
						validaExecucaoECF(Bematech.VendeItemDepartamento(codProduto, descricao, aliquota, vlrUnitario, qtde, vlrAcrescimo, vlrDesconto, sequencial, unidadeMedida));
					}else {
						
						// The product code must be 3 to 14 characters long, so a 2-character code
						// is rejected before the item is sent.
						String codigo = p.getAb50().getAb50codigo();
						if ((codigo.length() < 3) || (codigo.length() > 14))
							throw new ValidacaoException("O Código do item \"" + p.getAb50().getAa50().getAa50na() + "\" está inválido. Deve ter entre 3 e 14 caracteres.");
						String ean  = p.getAb50().getAb50ean();
						// A missing EAN is sent empty, while a present one must have 8, 12, 13 or
						// 14 characters; the same value is also sent as the taxable EAN.
						if (ean == null)
							ean = "";
						else if ((ean.length() != 8) && ((ean.length() != 12)) && ((ean.length() != 13)) && ((ean.length() != 14)))
							throw new ValidacaoException("O Código EAN do item \"" + p.getAb50().getAa50().getAa50na() + "\" está com quantidade de caracteres inválido.");
						
						String eanTributavel = ean;//codigo de barra(ean) do item
						String infoAdicionalProduto = p.getEa011descr();
						// Additional product text is cut to 232 characters when it has 233 or
						// more, and defaults to "Item".
						infoAdicionalProduto = infoAdicionalProduto != null ? (infoAdicionalProduto.length() < 233 ? infoAdicionalProduto : infoAdicionalProduto.substring(0, 232)) : "Item"; 
	  
						String informarFracionadoIcms = "F";
						String decimaisValorItem = "3";
						// Quantidade e unitário enviados sem separador decimal
						String quantidade = qtde.replace(",", "");
						String decimaisQtdeItem = "2";
						// Removing the comma turns "2,000" into "2000" and "12,50" into "1250", so
						// the digit count follows the formatter used above.
						String valorUnitarioItem = vlrUnitario.replace(",", "");
						String moeda = "$";
						String indicadorAcrescimoSubtotal = "A";
						String valorAcrescimoItem = "";
						// NCM comes from the item's Ab10 code, or is empty when there is none.
						String codigoNcm = p.getAb10() != null ? p.getAb10().getAb10codigo() : "";

						// Itens com ISS usam NCM "99"
						if (p.getValor(campoIss.intValue()).compareTo(0.0) > 0)
							codigoNcm = "99";
						else {
							// Everything from the first "/" onward is dropped, e.g. "84713012/1"
							// becomes "84713012"; a slash at position 0 is left in place.
							if (codigoNcm.indexOf("/") > 0)
								codigoNcm = codigoNcm.substring(0, codigoNcm.indexOf("/"));
						}
						// After the ISS or slash handling, the NCM must have 2 to 8 characters, so
						// an empty NCM stops the sale.
						if ((codigoNcm.length() < 2) || (codigoNcm.length() > 8))
							throw new ValidacaoException("O Código NCM do item \"" + p.getAb50().getAa50().getAa50na() + "\" está inválido. Deve ter entre 2 e 8 caracteres.");
						// CFOP must have at least four characters; a missing Ab13 gives an empty
						// code and is rejected.
						codigoCfop = p.getAb13() != null ? p.getAb13().getAb13codigo() : "";
						if (codigoCfop.length() < 4) {
							throw new ValidacaoException("O CFOP do item \"" + p.getAb50().getAa50().getAa50na() + "\" está inválido ou não informado.");
						}
						String infoAdicional = p.getEa011msg() != null ? p.getEa011msg() : "";
						// Item messages of 500 or more characters are cut to 499.
						infoAdicional = infoAdicional.length() < 500 ? infoAdicional : infoAdicional.substring(0, 499);
						String origemIcms = null;
						String cstIcms = null;
						// For ISS items, origemIcms and cstIcms stay null and are passed as null.
						if (p.getValor(campoIss.intValue()).compareTo(0.0) == 0) {
							// O primeiro dígito é a origem e os dois seguintes o CST ICMS
							cstIcms = p.getAb19ByEa011csticms() != null ? p.getAb19ByEa011csticms().getAb19codigo() : "";
							// The code must have exactly three characters: "060" splits into
							// origin "0" and CST "60".
							if (cstIcms.length() != 3) {
								throw new ValidacaoException("O CST ICMS do item \"" + p.getAb50().getAa50().getAa50na() + "\" está inválido ou não informado.");
							}
							origemIcms = cstIcms.substring(0, 1);
							cstIcms = cstIcms.substring(1, 3);
						}
						codigoServico = "";
						String ipi = "";
						String ipiTributado = "";

						// The active company's municipality code, or empty when absent, is sent
						// with every item.
						ufCodigoIbgeMunicipio = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa601ByAa65municipio().getAa601codibge();
						ufCodigoIbgeMunicipio = ufCodigoIbgeMunicipio != null ? ufCodigoIbgeMunicipio : "";

						// Dados de ISSQN somente para itens de serviço
						indicadorIncentivo = "";
						if (p.getValor(campoIss.intValue()).compareTo(0.0) > 0) {
							codigoServico = p.getAb50().getAb19ByAb50codserv() != null ? p.getAb50().getAb19ByAb50codserv().getAb19codigo() : "";
							// The incentive flag is "1" when ab50incentivo equals 1 and "2"
							// otherwise; non-service items send it empty.
							indicadorIncentivo = p.getAb50().getAb50incentivo().equals(1) ? "" + 1 : "2";
						}
						csosn = "";
						if (VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa65crt().equals(1)) {
							//Se o emitente for Optante do Simples
							csosn = p.getAb19ByEa011csosn() != null ? p.getAb19ByEa011csosn().getAb19codigo() : "";
							// CSOSN must have at least three characters. A four-character code
							// drops its first character, e.g. "0102" becomes "102", and longer
							// codes pass unchanged.
							if (csosn.length() < 3) {
								throw new ValidacaoException("O CSOSN do item \"" + p.getAb50().getAa50().getAa50na() + "\" está inválido ou não informado (Empresa caracterizada como Simples Nacional).");
							}
							if (csosn.length() == 4) {
								csosn = csosn.substring(1,4);
							}
						}
						// Each tax value is read through the index mapped for its layout-60 name
						// and formatted with two to three decimals, e.g. 1.5 becomes "1,50".
						baseCalculoSn = formatador.format(p.getValor((Integer) mapCposVal.get("Item-BASECALCULOSN")));
						icmsRetidoSt = formatador.format(p.getValor((Integer) mapCposVal.get("Item-ICMSRETIDOSN")));
						percReducaoBc = formatador.format(p.getValor((Integer) mapCposVal.get("Item-PERCREDUCAOBC")));
						percMargemIcmsSt = formatador.format(p.getValor((Integer) mapCposVal.get("Item-PERCMARGEMICMSST")));
						percReducaoBcIcmsSt = formatador.format(p.getValor((Integer) mapCposVal.get("Item-PERCREDUCAOBCICMSST")));
						reducaoBcIcmsSt = formatador.format(p.getValor((Integer) mapCposVal.get("Item-REDUCAOBCICMSST")));
						aliquotaIcmsSt = formatador.format(p.getValor((Integer) mapCposVal.get("Item-ALIQUOTAICMSST")));
						icmsSt = formatador.format(p.getValor((Integer) mapCposVal.get("Item-ICMSST")));
						icmsDesonerado = formatador.format(p.getValor((Integer) mapCposVal.get("Item-ICMSDESONERADO")));
						// The exemption reason is fitted to two characters by
						// StringUtils.ajustarCampo.
						motivoDesoneracao = StringUtils.ajustarCampo(p.getEa011motdeso(),2);
						aliqCalcCredito = formatador.format(p.getValor((Integer) mapCposVal.get("Item-ALIQCALCCREDITOSN")));
						creditoIcmsSn = formatador.format(p.getValor((Integer) mapCposVal.get("Item-CREDITOICMSSN")));
						impostosIncidentes = formatador.format(p.getValor((Integer) mapCposVal.get("Item-IMPOSTOSINCIDENTES")));

						// The PIS and COFINS CST codes default to empty when no Ab19 is linked.
						cstPis = p.getAb19ByEa011cstpis() != null ? p.getAb19ByEa011cstpis().getAb19codigo() : "";
						baseCalculoPis = formatador.format(p.getValor((Integer) mapCposVal.get("Item-BASECALCULOPIS")));
						aliquotaPis = formatador.format(p.getValor((Integer) mapCposVal.get("Item-ALIQUOTAPIS")));
						pis = formatador.format(p.getValor((Integer) mapCposVal.get("Item-PIS")));
						qtdeVendidaPis = formatador.format(p.getValor((Integer) mapCposVal.get("Item-QTDEVENDIDAPIS")));
						valorPerAliqPis = formatador.format(p.getValor((Integer) mapCposVal.get("Item-VALORPERCALIQPIS")));

						cstCofins = p.getAb19ByEa011cstcofins() != null ? p.getAb19ByEa011cstcofins().getAb19codigo(): "";
						baseCalculoCofins = formatador.format(p.getValor((Integer) mapCposVal.get("Item-BASECALCULOCOFINS")));
						aliquotaCofins = formatador.format(p.getValor((Integer) mapCposVal.get("Item-ALIQUOTACOFINS")));
						cofins = formatador.format(p.getValor((Integer) mapCposVal.get("Item-COFINS")));
						qtdeVendidaCofins = formatador.format(p.getValor((Integer) mapCposVal.get("Item-QTDEVENDIDACOFINS")));
						valorPerAliqCofins = formatador.format(p.getValor((Integer) mapCposVal.get("Item-VALORPERCALIQCOFINS")));

						// cest and codEnqLegal default to empty strings when the product has none.
						cest        = p.getAb50().getAb50cest();
						cest        = cest == null? "" : cest;
						codEnqLegal = p.getAb50().getAb50codenqlegal();
						codEnqLegal = codEnqLegal == null? "" : codEnqLegal;
						String codClassificacao = "";
						// The complete item call carries all the fiscal data, with trailing empty
						// strings filling the remaining parameters. Only quantity and unit price
						// are sent without the comma.
						erro = validaExecucaoECF(Bematech.VendeItemCompleto(codigo, eanTributavel, infoAdicionalProduto, sequencial, aliquota, unidadeMedida, informarFracionadoIcms, decimaisValorItem, quantidade, decimaisQtdeItem, valorUnitarioItem, moeda, vlrAcrescimo, vlrDesconto, indicadorAcrescimoSubtotal, codigoNcm, codigoCfop, infoAdicional, cstIcms, origemIcms, ipi, codigoServico, ipiTributado, indicadorIncentivo, ufCodigoIbgeMunicipio, csosn, baseCalculoSn, icmsRetidoSt, modalidadeBcIcms, percReducaoBc, modalidadeBcIcmsSt, percMargemIcmsSt, percReducaoBcIcmsSt, reducaoBcIcmsSt, aliquotaIcmsSt, icmsSt, icmsDesonerado, motivoDesoneracao, aliqCalcCredito, creditoIcmsSn, impostosIncidentes, cstPis, baseCalculoPis, aliquotaPis, pis, qtdeVendidaPis, valorPerAliqPis, cstCofins, baseCalculoCofins, aliquotaCofins, cofins, qtdeVendidaCofins, valorPerAliqCofins, cest, codEnqLegal, codClassificacao, "", "", "", "", "", "", "", ""));
					}
				} catch(ValidacaoException e) {
					// Validation errors thrown inside this block, such as the NCM or CFOP checks,
					// also get this prefix.
					throw new ValidacaoException("Problema ao adicionar item no Cupom Fiscal.\n" + e.getMessage());
				} catch(Throwable e) {
					throw new MultitecRuntimeException("Erro ao adicionar item no Cupom Fiscal.", e);
				}
			}

			// SAT software-house data goes after the last item and before closing starts, and only
			// when both values are given. Both strings are converted with the platform default
			// charset.
			if ((tipo == 2) && (cnpjSoftwareHouse != null) && (assinaturaSoftwareHouse != null)) {
				try {
					validaExecucaoECF(jna.Bematech_FI_DadosSoftwareHouseSAT(cnpjSoftwareHouse.getBytes(), assinaturaSoftwareHouse.getBytes()));
				} catch(ValidacaoException e) {
					throw new ValidacaoException("Problema ao enviar dados software house ao Cupom Fiscal (SAT).\n" + e.getMessage());
				} catch(Throwable ex) {
					throw new MultitecRuntimeException("Erro ao enviar dados software house ao Cupom Fiscal (SAT).", ex);
				}
			}
			


			String valor;
			
			try {
				// Starts closing with the coupon-level surcharge or discount type and its amount,
				// e.g. 5 becomes "5,00".
				erro = validaExecucaoECF(Bematech.IniciaFechamentoCupom(tipoAcrescimoDesconto, "$", formatador.format(valorAcrescimoDesconto)));
			} catch(ValidacaoException e) {
				throw new ValidacaoException("Problema ao executar início do fechamento do Cupom Fiscal.\n" + e.getMessage());
			} catch(Throwable ex) {
				throw new MultitecRuntimeException("Erro ao iniciar fechamento do Cupom Fiscal.", ex);
			}
	
			if (tipo == 1) {
				// Totaliza as formas de pagamento por tipo de documento e entidade
				MultiKeyMap formaPgtoTotalizada = new MultiKeyMap("ab15, ab80, valor");

				if ((mmpFormaPagamento != null) && (mmpFormaPagamento.size() > 0)) {
					for (int j = 0; j < mmpFormaPagamento.size(); j++) {
						
						Ab38 ab38 = (Ab38) mmpFormaPagamento.getValueAt(j, "ab38");
						Ab80 entidade = ab38 != null ? ab38.getAb80() : null;
						Ab15 tipoDocumento = (Ab15) mmpFormaPagamento.getValueAt(j, "ab15");
						Decimal vlrMp = mmpFormaPagamento.getValorDecimal(j, "valor");
						if (tipoDocumento == null) {
							throw new ValidacaoException("Não foi encontrado o tipo de documento na forma de pagamento/parcela.");
						}
						
						// Lines with the same document type code and entity code are merged: for
						// key "10" with no entity, payments of 30,00 and 20,00 become one 50,00
						// entry.
						String key = tipoDocumento.getAb15codigo() + (entidade == null ? "" : entidade.getAb80codigo());
						Decimal valor2 = new Decimal(0);
						if (formaPgtoTotalizada.containsKey(key)) {
							valor2 = formaPgtoTotalizada.getValorDecimal(key, "valor");
							valor2 = valor2.sum(vlrMp);
						} else {
							valor2 = vlrMp;
						}
						
						formaPgtoTotalizada.put(key, "ab15", tipoDocumento);
						formaPgtoTotalizada.put(key, "ab80", entidade);
						formaPgtoTotalizada.put(key, "valor", valor2);
					}
				}
				
				if ((formaPgtoTotalizada != null) && (formaPgtoTotalizada.size() > 0)) {
					// Sorting the keys sends payments in key order rather than input order.
					TreeSet keys = new TreeSet();
					keys.addAll(formaPgtoTotalizada.keySet());
					for (Object key : keys) {
						Ab15 tipoPgto = (Ab15) formaPgtoTotalizada.getValueAt(key, "ab15");
						Ab80 entidade = (Ab80) formaPgtoTotalizada.getValueAt(key, "ab80");
						Decimal vlrMp = formaPgtoTotalizada.getValorDecimal(key, "valor");
						String nome2 = null;
						// formapgto numbers map to fixed payment names; any value without a branch
						// is sent as "Outros".
						if (tipoPgto.getAb15formapgto().equals(1)) {
							nome2 = "Dinheiro";
						} else if (tipoPgto.getAb15formapgto().equals(2)) {
							nome2 = "Cheque";
						} else if (tipoPgto.getAb15formapgto().equals(3)) {
							nome2 = "Cartao Credito";
						} else if (tipoPgto.getAb15formapgto().equals(4)) {
							nome2 = "Cartao Debito";
						} else if (tipoPgto.getAb15formapgto().equals(5)) {
							nome2 = "Credito Loja";
						} else if (tipoPgto.getAb15formapgto().equals(10)) {
							nome2 = "Vale Aliment.";
						} else if (tipoPgto.getAb15formapgto().equals(11)) {
							nome2 = "Vale Refeicao";
						} else if (tipoPgto.getAb15formapgto().equals(12)) {
							nome2 = "Vale Presente";
						} else if (tipoPgto.getAb15formapgto().equals(13)) {
							nome2 = "Vale Combust.";
						} else
							nome2 = "Outros";
	
						String valorTexto = formatador.format(vlrMp);
						String cnpjOuCpfCredenciadora = null;
						String bandeiraArredondamento = null;
						String codigoAutorizacao = null;
						String tipoIntegracao = null;
						
						// Cartão de crédito ou débito.
						if ((tipoPgto.getAb15formapgto().equals(3)) || (tipoPgto.getAb15formapgto().equals(4))) {
							// Card payments send tipoIntegracao "2". The CNPJ/CPF field and
							// bandeiraArredondamento are filled only when the entity's
							// ab80opcartaonfce has exactly two characters.
							tipoIntegracao = "2";
							if ((entidade != null) && (entidade.getAb80opcartaonfce() != null) && (entidade.getAb80opcartaonfce().length() == 2)) {
								// Only the digits of the entity's Aa80ni are kept, fitted to 14
								// characters.
								cnpjOuCpfCredenciadora = StringUtils.ajustarCampo(StringUtils.filtrarNumeros(entidade.getAa80().getAa80ni()),14);
								bandeiraArredondamento = entidade.getAb80opcartaonfce();
							}
						}

						try {
							// Fields not set above reach the native call as null, and
							// codigoAutorizacao is always null here.
							erro = validaExecucaoECF(jna.Bematech_FI_EfetuaFormaPagamentoNFCeEx(nome2, valorTexto, cnpjOuCpfCredenciadora, bandeiraArredondamento, codigoAutorizacao, tipoIntegracao));
						} catch(ValidacaoException e) {
							throw new ValidacaoException("Problema ao adicionar forma de pagamento no Cupom Fiscal.\n" + e.getMessage());
						} catch(Throwable ex) {
							throw new MultitecRuntimeException("Erro ao adicionar forma de pagamento ao Cupom Fiscal.", ex);
						}
					}
				}
					
			} else {
				// Other types send each payment line as given, without merging. The description
				// loses its accents and is cut to 16 characters, so a 20-character name keeps its
				// first 16.
				if ((mmpFormaPagamento != null) && (mmpFormaPagamento.size() > 0)) {
					for (int j = 0; j < mmpFormaPagamento.size(); j++) {
						String nome2 = mmpFormaPagamento.getValorString(j, "descrFormaPgto");
						Decimal vlrMp = mmpFormaPagamento.getValorDecimal(j, "valor");
						valor = formatador.format(vlrMp);
	
						try {
							nome2 = StringUtils.retirarAcentos(nome2);
							nome2 = nome2.length() > 16 ? nome2.substring(0,16) : nome2;
							erro = validaExecucaoECF(Bematech.EfetuaFormaPagamento(nome2, valor));
						} catch(ValidacaoException e) {
							throw new ValidacaoException("Problema ao adicionar forma de pagamento no Cupom Fiscal.\n" + e.getMessage());
						} catch(Throwable ex) {
							throw new MultitecRuntimeException("Erro ao adicionar forma de pagamento ao Cupom Fiscal.", ex);
						}
					}
				}
			}

			try {
				// After the coupon ends, the serial, cashier number and model are read; a failure
				// in any of those reads lands in the catch below as a closing failure.
				erro = validaExecucaoECF(Bematech.TerminaFechamentoCupom(mensagemFinalizacao));
				
				Object[] ret2 = null;
				
				String numSerie = (String) getNumeroSerie().getValorRetorno();
				// The serial is trimmed unless it is null or blank; a blank serial is kept as it
				// came.
				numSerie = (numSerie == null ? numSerie : (numSerie.toString().trim().length() == 0 ? numSerie : numSerie.toString().trim()));
				// getNumeroCaixa parses its buffer as an integer, so a non-numeric value throws
				// here and is reported as a closing failure.
				Integer numeroCaixa = (Integer) getNumeroCaixa().getValorRetorno();
				String modelo = (String) getModelo().getValorRetorno();
	
				// SAT coupons take their number from the SAT information below instead.
				if (tipo != 2) {
					documento.setEa01num((Integer) getNumeroCupom().getValorRetorno());
				}
				documento.setEa01ecfserie(numSerie);
				documento.setEa01ecfcaixa(numeroCaixa);
				documento.setEa01ecfmod(modelo);
	
				if (tipo == 1) {
					
					// The status is read only after the coupon has ended; a null status leaves
					// every NFC-e field on documento unset.
					String statusNFCE = (String) getStatusUltimaNFCe().getValorRetorno();
					
					if (statusNFCE != null) {
						Integer codigo = new Integer(statusNFCE);
						String descricaoStatus = null;
						Object protocolo = null;
						// Code 100, and any code other than 99990, records an authorized document
						// with its protocol; 99990 records contingency as validnfe 2, with no
						// protocol.
						if (codigo.equals(100)) {
							descricaoStatus = "Autorizado o uso da NF-e";
							documento.setEa01codvalidnfe(100);
							documento.setEa01descrvalidnfe(descricaoStatus);
							documento.setEa01validnfe(3);
							documento.setEa01protnfe((String) getProtocoloUltimaNFCe().getValorRetorno());
						} else {
							if (codigo.equals(99990)) {
								descricaoStatus = "Impresso em modo contingência";
								documento.setEa01validnfe(2);
							} else {
								descricaoStatus = "Autorizado o uso da NF-e*";
								documento.setEa01codvalidnfe(100);
								documento.setEa01descrvalidnfe(descricaoStatus);
								documento.setEa01validnfe(3);
								documento.setEa01protnfe((String) getProtocoloUltimaNFCe().getValorRetorno());
							}
						}
						// The key and series are stored for every non-null status, contingency
						// included.
						documento.setEa01chavenfe((String) getUltimaChaveAcessoNFCe().getValorRetorno());
						documento.setEa01serie((String) getNumeroSerieNFCe().getValorRetorno());
					}
					
				} else if (tipo == 2) {
					// Fixed buffers of 47, 6 and 9 bytes receive the key, the number and the SAT
					// identifier; they are decoded only when the call returns 1.
					byte[] bufferNumeroCFe = new byte[47];
					byte[] bufferNumeroSerie = new byte[6]; 
					byte[] bufferNumeroCaixa = new byte[9];
					int retorno = jna.Bematech_FI_UltimasInformacoesSAT(bufferNumeroCFe, bufferNumeroSerie, bufferNumeroCaixa);
					
					String chaveSAT = null;
					Integer numeroCFe = null;
					String numeroSAT = null;
					
					if (retorno == 1) {
						try {
							chaveSAT = new String(bufferNumeroCFe, "UTF8");
							
							String bufferNumeroSerieStr = new String(bufferNumeroSerie, "UTF8");
							// A non-numeric number buffer throws NumberFormatException here, which
							// is reported as a closing failure.
							numeroCFe = Integer.parseInt(bufferNumeroSerieStr);
							
							numeroSAT = new String(bufferNumeroCaixa, "UTF8");
						} catch (UnsupportedEncodingException e) {
							throw new MultitecRuntimeException("Erro ao obter últimas informações SAT");
						}
					}
					
					documento.setEa01num(numeroCFe); 
					// The first three characters of the key text are dropped, so 47 bytes give a
					// 44-character key; both fields are set before retorno is checked.
					documento.setEa01chavenfe(chaveSAT.substring(3));
					
					validaExecucaoECF(retorno);
					
					byte[] bufferMensagemRetorno = new byte[255];
					byte[] bufferCodigoSaidaValidacao = new byte[3];
				 	byte[] bufferMensagemValidacao = new byte[255];
				 	byte[] bufferCodigoValidacao = new byte[4];
				 	// On this success path only the return message and exit code are decoded; the
				 	// validation buffers are read only by the failure handler below.
				 	retorno = jna.Bematech_FI_RetornaMensagemSeFazSAT(bufferMensagemRetorno, bufferCodigoSaidaValidacao, bufferMensagemValidacao, bufferCodigoValidacao);
				 	
				 	String mensagemRetorno = null;
				 	String codigoSaidaValidacao = null;
				 	
				 	if (retorno == 1) {
				 		try {
					 		mensagemRetorno = new String(bufferMensagemRetorno, "UTF8");

					 		codigoSaidaValidacao = new String(bufferCodigoSaidaValidacao, "UTF8");
						} catch (UnsupportedEncodingException e) {
							throw new MultitecRuntimeException("Erro ao obter retorno mensagem SeFaz SAT");
						}
				 	}
				 	
				 	validaExecucaoECF(retorno);
				 	
				 	// The observation lists the number fitted to six characters, the key and the
				 	// SAT identifier on separate lines, then adds Msg and Cód. Msg lines when
				 	// present. The key here is the full buffer text, not the shortened value
				 	// stored on the document.
				 	String mensagemModoVendaSAT = "N\u00FAm. CFe: " + StringUtils.ajustarCampo(numeroCFe,6) + "\n" + "Chave: " + chaveSAT + "\n" + "N\u00FAm. SAT: " + numeroSAT;
				 	if (mensagemRetorno != null && mensagemRetorno.trim().length() > 0) {
				 		mensagemModoVendaSAT += "\nMsg: " + mensagemRetorno.trim();
				 	}
				 	if (codigoSaidaValidacao != null) {
				 		mensagemModoVendaSAT += "\nCód. Msg: " + codigoSaidaValidacao;
				 	}
				 	documento.setEa01obs6(mensagemModoVendaSAT);
					// Definição de Modo de Operação S@T
					documento.setEa01validnfe(6);
				}
				return new RetornoECF(erro);
			} catch(ValidacaoException e) {
				if (tipo == 1) {
	        		String mensagemErro = e.getMessage();
	        		// The text matches the message that validaExecucaoECF builds for extended code
	        		// 18.
	        		if (mensagemErro.contains("COMANDO NÃO EFETIVADO")) {
	        			String statusNFCE = (String) getStatusUltimaNFCe().getValorRetorno();
	        			if (statusNFCE != null) {
	        				Integer codigo = new Integer(statusNFCE);
	        				// The status is parsed as an integer, so a status "539" adds
	        				// "Rejeição: 539".
	        				String mensagemRejeicao = "Rejei\u00e7\u00e3o: " + codigo;
	        				mensagemErro += "\n" + mensagemRejeicao;
	        			}
	        		}
					throw new ValidacaoException("Falha ao fechar Cupom Fiscal\n" + mensagemErro);
				} else if (tipo == 2) {
					String mensagemErro = e.getMessage();
	        		if (mensagemErro.contains("COMANDO NÃO EFETIVADO")) {
	        			// Faz a consulta de validação SAT
	        			byte[] bufferMensagemRetorno = new byte[255];
						byte[] bufferCodigoSaidaValidacao = new byte[3];
					 	byte[] bufferMensagemValidacao = new byte[255];
					 	byte[] bufferCodigoValidacao = new byte[4];
					 	// The validation message and code are requested only when the closing
					 	// command was not carried out.
					 	int retorno = jna.Bematech_FI_RetornaMensagemSeFazSAT(bufferMensagemRetorno, bufferCodigoSaidaValidacao, bufferMensagemValidacao, bufferCodigoValidacao);
					 	
					 	String mensagemValidacao = null;
					 	String codigoValidacao = null;
					 	
					 	if (retorno == 1) {
					 		try {
						 		mensagemValidacao = new String(bufferMensagemValidacao, "UTF8");
						 		codigoValidacao = new String(bufferCodigoValidacao, "UTF8");
							} catch (UnsupportedEncodingException e2) {
								throw new MultitecRuntimeException("Erro ao obter retorno mensagem SeFaz SAT");
							}
					 	}
					 	
					 	// Validation text is appended only when both values were decoded and the
					 	// message is not blank.
					 	if (codigoValidacao != null && mensagemValidacao != null && mensagemValidacao.trim().length() > 0) {
					 		mensagemErro += "\nValidação SAT: " + codigoValidacao + "\n" + mensagemValidacao.trim();
					 	}
					 	
					 	// If this query fails, its own ValidacaoException replaces the assembled
					 	// message.
					 	validaExecucaoECF(retorno);
	        		}
					throw new ValidacaoException("Falha ao fechar Cupom Fiscal\n" + mensagemErro);
				}
				throw new MultitecRuntimeException("Erro ao fechar Cupom Fiscal.", e);
			} catch(Throwable e) {
				throw new MultitecRuntimeException("Erro ao fechar Cupom Fiscal.", e);	
			}
		} catch (ValidacaoException ex) {
			// Each handler tries to cancel the open coupon, ignores any failure of that cancel,
			// and rethrows the original exception unchanged.
			try {
				cancelaCupom();
			} catch(Exception e) {}
			throw ex;
		} catch (MultitecRuntimeException ex) {
			try {
				cancelaCupom();
			} catch(Exception e) {}
			throw ex;
		}catch (Exception ex) {
			try {
				cancelaCupom();
			} catch(Exception e) {}
			throw ex;
		} catch (Throwable ex) {
			try {
				cancelaCupom();
			} catch(Exception e) {}
			throw ex;
		}
	}
	
	/**
	 * Null becomes empty, text longer than tamanho is fitted by StringUtils.ajustarCampo, and
	 * accents are removed last; a 70-character name, for example, is fitted to 60.
	 */
	private String ajustarCampo(String str, int tamanho) throws Exception{
		if (str == null)
			str = "";
		
		str = str.length() > tamanho ? StringUtils.ajustarCampo(str,tamanho) : str;		
		
		return StringUtils.retirarAcentos(str);
		
	}

	/**
	 * Only for NFC-e. Copies the current printer number, serial, cashier and model into documento,
	 * then queries that number's NFC-e information with type "4". A status byte "S" sets validnfe
	 * 8, and anything else sets 7.
	 */
	@Override
	public void verificaCancelamentoNFCe(Ea01 documento) {
		if (tipo != 1)
			throw new ValidacaoException("Verificação do cancelamento permitida\nsomente para o uso da Plataforma Bematech NFC-e.");
		
		Integer numero = (Integer) getNumeroCupom().getValorRetorno();
		String numSerie = (String) getNumeroSerie().getValorRetorno();
		numSerie = (numSerie == null ? numSerie : (numSerie.toString().trim().length() == 0 ? numSerie : numSerie.toString().trim()));
		Integer numeroCaixa = (Integer) getNumeroCaixa().getValorRetorno();
		String modelo = (String) getModelo().getValorRetorno();

		documento.setEa01num(numero);
		documento.setEa01ecfserie(numSerie);
		documento.setEa01ecfcaixa(numeroCaixa);
		documento.setEa01ecfmod(modelo);
		
        String codigoTipoStr = "4";
        
        String numeroCupomStr = numero.toString();
		
        // Each buffer receives one field written by the native call, but only status is decoded.
        byte[] chaveNfce = new byte[44];
        byte[] estado = new byte[3];
        byte[] protocolo = new byte[15];
        byte[] status = new byte[1];
        byte[] hora = new byte[5];
        byte[] valor = new byte[15];
        byte[] chaveNota = new byte[19];
        byte[] cpfCnpj = new byte[15];
        byte[] data = new byte[15];

        jna.Bematech_FI_RetornaInformacoesNFCe(codigoTipoStr, numeroCupomStr, chaveNfce, estado, protocolo, status, hora, valor, chaveNota, cpfCnpj, data);
        	
		try {
			String statusCanc = new String(status,"UTF8");
			if (statusCanc.equals("S"))
				documento.setEa01validnfe(8);
			else
				documento.setEa01validnfe(7);
		} catch (Exception e) {
			throw new MultitecRuntimeException(e);
		}
	}

	/**
	 * Sends one payment with the description as given, without the accent removal and 16-character
	 * cut done in emiteCupom. Any failure, validation included, becomes MultitecRuntimeException.
	 */
	@Override
	public RetornoECF efetuaFormaPagamento(String descricaoFormaPagamento, Decimal valor) {
		try {
			return new RetornoECF(validaExecucaoECF(Bematech.EfetuaFormaPagamento(descricaoFormaPagamento,formatador.format(valor))));
		} catch(Throwable e) {
			throw new MultitecRuntimeException("Erro ao definir forma de pagamento", e);
		}
	}
	
	/**
	 * Reads the current document number in the way each type requires. Any other tipo leaves
	 * retvalue at 0, so validaExecucaoECF reports a communication error.
	 */
	@Override
	public RetornoECF getNumeroCupom() {
		int retvalue = 0;
		Integer numero = null;
		if (tipo == 0) {
			BemaString bs = new BemaString();
			// The BemaString buffer is pre-sized with six spaces before the call writes the number
			// into it.
			bs.buffer = StringUtils.space(6);
			retvalue = Bematech.NumeroCupom(bs); 
			if (retvalue == 1) {
				numero = Integer.parseInt(bs.buffer);
			}
		} else if (tipo == 1) {
			byte[] nota = new byte[6];
			// The 6-byte buffer is decoded as UTF-8 and parsed, e.g. "000123" gives 123.
			retvalue = jna.Bematech_FI_NumeroNotaNFCe(nota);
			if (retvalue == 1) {
				try {
					String notastr = new String(nota,"UTF8");
					numero = Integer.parseInt(notastr);
				} catch (UnsupportedEncodingException e) {
					throw new MultitecRuntimeException("Erro ao obter número da NFCe");
				}
			}
		} else if (tipo == 2) {
			byte[] bufferNumeroCFe = new byte[47];
			byte[] bufferNumeroSerie = new byte[6]; 
			byte[] bufferNumeroCaixa = new byte[9];
			// The SAT number comes from the second buffer of the last-information call, the same
			// value emiteCupom stores.
			retvalue = jna.Bematech_FI_UltimasInformacoesSAT(bufferNumeroCFe, bufferNumeroSerie, bufferNumeroCaixa);
			if (retvalue == 1) {
				try {
					String bufferNumeroSerieStr = new String(bufferNumeroSerie, "UTF8");
					numero = Integer.parseInt(bufferNumeroSerieStr);
				} catch (UnsupportedEncodingException e) {
					throw new MultitecRuntimeException("Erro ao obter últimas informações SAT");
				}
			}
		}		
		// Parsing happens before the result check; on failure numero stays null and
		// validaExecucaoECF throws.
		return new RetornoECF(validaExecucaoECF(retvalue),numero);
	}
	
	/**
	 * Reads a four-character cashier number and parses it, e.g. "0001" gives 1.
	 */
	@Override
	public RetornoECF getNumeroCaixa() {
		BemaString bs = new BemaString();
		bs.buffer = StringUtils.space(4);
		int retvalue = Bematech.NumeroCaixa(bs); 
		Integer numeroCaixa = null;
		if (retvalue == 1) {
			numeroCaixa = Integer.parseInt(bs.buffer);
		}
		return new RetornoECF(validaExecucaoECF(retvalue),numeroCaixa);
	}

	/**
	 * Returns the ten-character model buffer untrimmed.
	 */
	@Override
	public RetornoECF getModelo() {
		BemaString bs = new BemaString();
		bs.buffer = StringUtils.space(10);
		int retvalue = Bematech.ModeloImpressora(bs);
		String modelo = null;
		if (retvalue == 1) {
			modelo = bs.buffer;
		}
		return new RetornoECF(validaExecucaoECF(retvalue),modelo);
	}

	/**
	 * Reads the serial into a 50-character buffer and returns it trimmed.
	 */
	@Override
	public RetornoECF getNumeroSerie() {
		BemaString bs = new BemaString();
		bs.buffer = StringUtils.space(50);
		int retvalue = Bematech.NumeroSerieMFD(bs);
		String numSerie = null;
		if (retvalue == 1) {
			numSerie = bs.buffer;
		}
		return new RetornoECF(validaExecucaoECF(retvalue),numSerie.trim());
	}

	/**
	 * Cancels the current coupon; emiteCupom calls it from every one of its failure handlers.
	 */
	@Override
	public RetornoECF cancelaCupom() {
		return new RetornoECF(validaExecucaoECF(Bematech.CancelaCupom()));
	}
	
	/**
	 * Validation and library failures alike are wrapped in MultitecRuntimeException.
	 */
	@Override
	public RetornoECF leituraX() {
		try {
			return new RetornoECF(validaExecucaoECF(Bematech.LeituraX()));
		} catch (Throwable ex) {
			throw new MultitecRuntimeException("Erro ao executar a leitura X", ex);
		}
	}
	
	/**
	 * Empty strings are passed for both arguments, and every failure is wrapped in
	 * MultitecRuntimeException.
	 */
	@Override
	public RetornoECF reducaoZ() {
		try {
			return new RetornoECF(validaExecucaoECF(Bematech.ReducaoZ("","")));
		} catch (Throwable ex) {
			throw new MultitecRuntimeException("Erro ao executar a redução Z", ex);
		}
	}

	/**
	 * The parameter tipo hides the field tipo and is passed to the printer as given. The rate is
	 * sent as hundredths in four digits: 18 becomes "1800" and 7.5 becomes "0750".
	 */
	@Override
	public RetornoECF setProgramaAliquota(Decimal aliquota, Integer tipo) {
		int i = aliquota.multiply(new Decimal(100)).intValue();
		return new RetornoECF(validaExecucaoECF(Bematech.ProgramaAliquota(String.format("%04d",i), tipo)));
	}
	
	/**
	 * The opening amount uses formatador, e.g. 100 becomes "100,00".
	 */
	@Override
	public RetornoECF aberturaDoDia(Decimal valor, String identificacaoOperador) {
		return new RetornoECF(validaExecucaoECF(Bematech.AberturaDoDia(formatador.format(valor), identificacaoOperador)));
	}

	@Override
	public RetornoECF fechamentoDoDia() {
		return new RetornoECF(validaExecucaoECF(Bematech.FechamentoDoDia()));
	}
	
	/**
	 * The amount is formatted with two to three decimals.
	 */
	@Override
	public RetornoECF sangria(Decimal valor) {
		return new RetornoECF(validaExecucaoECF(Bematech.Sangria(formatador.format(valor))));
	}
	
	/**
	 * The amount is formatted like sangria, and an empty string is passed as the second argument.
	 */
	@Override
	public RetornoECF suprimento(Decimal valor) {
		return new RetornoECF(validaExecucaoECF(Bematech.Suprimento(formatador.format(valor),"")));
	}

	/**
	 * Skips validaExecucaoECF, so it never throws for an off printer; the value is true only when
	 * the call returns 1, and the message is null.
	 */
	@Override
	public RetornoECF isImpressoraLigada() {
		return new RetornoECF(null,Bematech.VerificaImpressoraLigada() == 1); 
	}

	/**
	 * Reads date and time into seven-character buffers, trims both and parses them together as
	 * ddMMyyHHmmss, six date digits followed by six time digits. A parse error becomes
	 * RuntimeException carrying only its message.
	 */
	@Override
	public RetornoECF getDataHoraImpressora() {
		BemaString bsData = new BemaString();
		bsData.buffer = StringUtils.space(7);
		BemaString bsHora = new BemaString();
		bsHora.buffer = StringUtils.space(7);
		int retvalue = Bematech.DataHoraImpressora(bsData, bsHora);
		Date data = null;
		if (retvalue == 1) {
			String sData = bsData.buffer;
			String sHora = bsHora.buffer;
			SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyHHmmss");
			try {
				data = sdf.parse(sData.trim()+sHora.trim());
			} catch (ParseException e) {
				throw new RuntimeException(e.getMessage());
			}
			return new RetornoECF(validaExecucaoECF(retvalue),data);
		} else {
			return new RetornoECF(validaExecucaoECF(retvalue),data);
		}
	}
	
	@Override
	public RetornoECF programaHorarioVerao() {
		return new RetornoECF(validaExecucaoECF(Bematech.ProgramaHorarioVerao()));
	}

	/**
	 * Returns the ten-character version buffer untrimmed.
	 */
	@Override
	public RetornoECF getVersaoDLL() {
		BemaString bsData = new BemaString();
		bsData.buffer = StringUtils.space(10);
		int retvalue = Bematech.VersaoDll(bsData);
		String versao = null;
		if (retvalue == 1) {
			versao = bsData.buffer;
		}
		return new RetornoECF(validaExecucaoECF(retvalue),versao);

	}

	/**
	 * Returns the seven-character firmware buffer untrimmed.
	 */
	@Override
	public RetornoECF getVersaoFirmware() {
		BemaString bsData = new BemaString();
		bsData.buffer = StringUtils.space(7);
		int retvalue = Bematech.VersaoFirmwareMFD(bsData);
		String versao = null;
		if (retvalue == 1) {
			versao = bsData.buffer;
		}
		return new RetornoECF(validaExecucaoECF(retvalue),versao);
	}
	
	/**
	 * The one-character answer is parsed as an integer, e.g. "1" gives 1.
	 */
	@Override
	public RetornoECF verificaZPendente() {
		BemaString bsData = new BemaString();
		bsData.buffer = StringUtils.space(1);
		int retvalue = Bematech.VerificaZPendente(bsData);
		Integer zpendente = null;
		if (retvalue == 1) {
			zpendente = Integer.parseInt(bsData.buffer);
		}
		return new RetornoECF(validaExecucaoECF(retvalue),zpendente);
		
	}

	/**
	 * Applies the same parsing as getDataHoraImpressora to the buffers filled by DataHoraReducao.
	 */
	@Override
	public RetornoECF getDataHoraUltimaReducaoZ() {
		BemaString bsData = new BemaString();
		bsData.buffer = StringUtils.space(7);
		BemaString bsHora = new BemaString();
		bsHora.buffer = StringUtils.space(7);
		int retvalue = Bematech.DataHoraReducao(bsData, bsHora);
		Date data = null;
		if (retvalue == 1) {
			String sData = bsData.buffer;
			String sHora = bsHora.buffer;
			SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyHHmmss");
			try {
				data = sdf.parse(sData.trim()+sHora.trim());
			} catch (ParseException e) {
				throw new RuntimeException(e.getMessage());
			}
			return new RetornoECF(validaExecucaoECF(retvalue),data);
		} else {
			return new RetornoECF(validaExecucaoECF(retvalue),data);
		}
	}

	/**
	 * Parses the trimmed seven-character buffer as ddMMyy.
	 */
	@Override
	public RetornoECF getDataMovimento() {
		BemaString bsData = new BemaString();
		bsData.buffer = StringUtils.space(7);
		int retvalue = Bematech.DataMovimento(bsData);
		Date data = null;
		if (retvalue == 1) {
			String sData = bsData.buffer;
			SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
			try {
				data = sdf.parse(sData.trim());
			} catch (ParseException e) {
				throw new RuntimeException(e.getMessage());
			}
			return new RetornoECF(validaExecucaoECF(retvalue),data);
		} else {
			return new RetornoECF(validaExecucaoECF(retvalue),data);
		}
	}

	/**
	 * The one-character answer is parsed as an integer, so a non-numeric reply throws
	 * NumberFormatException.
	 */
	@Override
	public RetornoECF verificaModoOperacao() {
		BemaString bsData = new BemaString();
		bsData.buffer = StringUtils.space(1);
		int retvalue = Bematech.VerificaModoOperacao(bsData);
		Integer modoOperacao = null;
		if (retvalue == 1) {
			modoOperacao = Integer.parseInt(bsData.buffer);
		}
		return new RetornoECF(validaExecucaoECF(retvalue),modoOperacao);
	}

	/**
	 * Registers the payment description with "0" as the second argument.
	 */
	@Override
	public RetornoECF setProgramaFormaPagamento(String descricao) {
		return new RetornoECF(validaExecucaoECF(Bematech.ProgramaFormaPagamentoMFD(descricao,"0")));
	}

	/**
	 * Passes an empty first argument and the date as dd/MM/yyyy. Any result other than 1 throws in
	 * validaExecucaoECF, so a returned RetornoECF always carries true.
	 */
	@Override
	public RetornoECF geraRegistrosCAT52(Date data) {
		BemaString bsRetorno = new BemaString();
		bsRetorno.buffer = StringUtils.space(512);
		int retvalue = Bematech.GeraRegistrosCAT52MFD("",new SimpleDateFormat("dd/MM/yyyy").format(data));
		boolean sucesso = false;
		if (retvalue == 1) {
			sucesso = true;
		}
		return new RetornoECF(validaExecucaoECF(retvalue),sucesso);
		
	}

	/**
	 * Builds the file name as "SINTEGRA_" plus tipo, plus finalidade fitted to two characters,
	 * plus ".TXT". It passes the active company's data, each field fitted to a fixed width, with
	 * tipoint 0x3F; as with CAT52, a returned result always carries true.
	 */
	@Override
	public RetornoECF geraRegistrosSintegra(Integer tipo,Integer finalidade) {
		int tipoint = 0x3F;
		String finalidadeStr = StringUtils.ajustarCampo(finalidade, 2);
		String tipoStr = tipo.toString();
		String path = "SINTEGRA_"+tipoStr+finalidadeStr+".TXT";
		
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		
		int retvalue = Bematech.RelatorioSintegraMFD(tipoint,
				                                              path,
				                                              finalidadeStr,
				                                              tipoStr,
				                                              StringUtils.ajustarCampo(empresa.getAa65rs(), 35),
				                                              StringUtils.ajustarCampo(empresa.getAa65endereco(), 34),
				                                              StringUtils.ajustarCampo(empresa.getAa65numero(), 5),
				                                              StringUtils.ajustarCampo(empresa.getAa65complem(), 22),
				                                              StringUtils.ajustarCampo(empresa.getAa65bairro(), 15),
				                                              StringUtils.ajustarCampo(empresa.getAa601ByAa65municipio().getAa601nome(), 30),
				                                              StringUtils.ajustarCampo(empresa.getAa62ByAa65cep().getAa62cep(), 8),
				                                              StringUtils.ajustarCampo(empresa.getAa65fone(), 12),
				                                              StringUtils.ajustarCampo(empresa.getAa65fax(), 10),
				                                              StringUtils.ajustarCampo(empresa.getAa65contato(), 18));
		boolean sucesso = false;
		if (retvalue == 1) {
			sucesso = true;
		}
		return new RetornoECF(validaExecucaoECF(retvalue),sucesso);
		
	}

	@Override
	public RetornoECF geraRegistrosSPED(Date dataIni, Date dataFim, String codigoPerfil, String tipoAtividade, Decimal valorInicial, Decimal valorFinal) {
		String path = "SPED_"+new SimpleDateFormat("ddMMyyyy").format(dataIni)+"_"+new SimpleDateFormat("ddMMyyyy").format(dataFim)+".TXT";
		String dataIniStr = new SimpleDateFormat("dd/MM/yyyy").format(dataIni);
		String dataFimStr = new SimpleDateFormat("dd/MM/yyyy").format(dataFim);
		String valInicial = formatador.format(valorInicial);
		String valFinal = formatador.format(valorFinal);
		String paramCodigoIdentificacaoAssinante = " ";
		
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		
		int retorno = Bematech.GeraRegistrosSpedCompleto(null,
				                                               path,
				                                               dataIniStr,
				                                               dataFimStr,
				                                               codigoPerfil,
				                                               tipoAtividade,
				                                               paramCodigoIdentificacaoAssinante,
				                                               valInicial,
				                                               valFinal,
				                                               StringUtils.ajustarCampo(empresa.getAa65rs(), 80),
				                                               StringUtils.ajustarCampo(empresa.getAa601ByAa65municipio().getAa601codibge(), 7));
		
		
		boolean sucesso = false;
		if (retorno == 1) {
			sucesso = true;
		}
		return new RetornoECF(validaExecucaoECF(retorno),sucesso);
	}
	
	
	/**
	 * Turns a library return code into operator text and decides success. Code 1 marks the command
	 * done, and each listed error code adds one message. The printer status is then read and
	 * decoded. Throws ValidacaoException listing every message when the command is not done;
	 * otherwise returns the messages as a warning, or null when there are none.
	 */
	private String validaExecucaoECF(int retornoMetodo) {
		List listaRetorno = new ArrayList<>();
		boolean comando = false;
	    // Unlisted codes, e.g. -9, add no text but leave comando false, so the exception carries
	    // only its header.
	    switch(retornoMetodo){
	       case 1: comando = true; 		
		    		  break;
	       case 0: listaRetorno.add("Erro de Comunica\u00e7\u00e3o");
	   		         break;
	       case -1: listaRetorno.add("Erro de Execu\u00e7\u00e3o na Fun\u00e7\u00e3o");
	   		         break;
           case -2: listaRetorno.add("Par\u00e2metro Inv\u00e1lido");
	   		         break;
	       case -3: listaRetorno.add("Al\u00edquota n\u00e3o programada");
	      		     break;
		   case -4: listaRetorno.add("Arquivo BemaFI32.INI n\u00e3o encontrado");
	      	         break;
	       case -5: listaRetorno.add("Erro ao Abrir a Porta de Comunica\u00e7\u00e3o");
	      	         break;
		   case -6: listaRetorno.add("Impressora Desligada ou Desconectada");
	      	         break;
		   case -7: listaRetorno.add("Banco N\u00e3o Cadastrado no Arquivo BemaFI32.ini");
        	         break;
		   case -8: listaRetorno.add("Erro ao Criar ou Gravar no Arquivo Retorno.txt ou Status.txt");
		      	     break;
		   case -18: listaRetorno.add("N\u00e3o foi poss\u00edvel abrir arquivo INTPOS.001");
		      	     break;
		   case -19: listaRetorno.add("Par\u00e2metros Diferentes");
		      	     break;
		   case -20: listaRetorno.add("Transa\u00e7\u00e3o Cancelada pelo Operador");
		      	     break;
		   case -21: listaRetorno.add("A Transa\u00e7\u00e3o n\u00e3o foi Aprovada");
		      	     break;
		   case -22: listaRetorno.add("N\u00e3o foi Poss\u00edvel Terminar a Impress\u00e3o");
		      	     break;
		   case -23: listaRetorno.add("N\u00e3o foi Poss\u00edvel Terminar a Opera\u00e7\u00e3o");
		      	     break;
		   case -24: listaRetorno.add("Forma de Pagamento n\u00e3o Programada");
		      	     break;
		   case -25: listaRetorno.add("Totalizador n\u00e3o Fiscal n\u00e3o Programado");
		      	     break;
		   case -26: listaRetorno.add("Transa\u00e7\u00e3o j\u00e1 Efetuada");
		      	     break;
		   case -28: listaRetorno.add("N\u00e3o h\u00e1 Informa\u00e7\u00f5es para serem impressas");
		      	     break;

	    } 
	    
		// These out parameters are filled by the status call: ret gates the decoding, valor and
		// rrrr hold bit flags, and sss holds an extended code.
		BemaInteger ret = new BemaInteger();
		BemaInteger valor = new BemaInteger();
		BemaInteger rrrr = new BemaInteger();
		BemaInteger sss = null;

		int retorno2 = 0;
		// tipo 0 uses the plain status call; other types use the MFD variant, which also fills
		// sss.
		if (tipo == 0) {
			retorno2 = Bematech.RetornoImpressora(ret, valor, rrrr); 
		} else {
			sss = new BemaInteger();
			retorno2 = Bematech.RetornoImpressoraMFD(ret, valor, rrrr, sss); 
		}
		
		// Decodifica os bits de status da impressora
		if (retorno2 == 1) {
			// Status bits are decoded only when the status call succeeded and ret equals 6;
			// otherwise only the return-code message, if any, is reported.
			if (ret.number == 6) {
				// Each byte is decoded from its highest bit down, subtracting every bit found:
				// valor 130 yields "Fim de Papel" for 128 and "Cupom Aberto" for 2.
				if( valor.number >= 128 ) {
					valor.number = valor.number - 128;
					listaRetorno.add("Fim de Papel");
				}
				if( valor.number >= 64 ) {
					valor.number = valor.number - 64;
					listaRetorno.add("Pouco Papel");
				}
				if( valor.number >= 32 ) {
					valor.number = valor.number - 32;
					listaRetorno.add("Erro no Rel\u00f3gio");
				}
				if( valor.number >= 16 ) {
					valor.number = valor.number - 16;
					listaRetorno.add("Impressora em ERRO");
				}
				if( valor.number >= 8 ) {
					valor.number = valor.number - 8;
					listaRetorno.add("CMD n\u00e3o iniciado com ESC");
				}
				if( valor.number >= 4 ) {
					valor.number = valor.number - 4;
					listaRetorno.add("Comando Inexistente");
				}
				if( valor.number >= 2 ) {
					valor.number = valor.number - 2;
					listaRetorno.add("Cupom Aberto");
				}
				if( valor.number >= 1 ) {
					valor.number = valor.number - 1;
					listaRetorno.add("N\u00ba de Par\u00e2metros Inv\u00e1lidos");
				}
				if( rrrr.number >= 128 ) {
					rrrr.number = rrrr.number - 128;
					listaRetorno.add("Tipo de Par\u00e2metro Inv\u00e1lido");
				}
				if( rrrr.number >= 64 ) {
					rrrr.number = rrrr.number - 64;
					listaRetorno.add("Mem\u00f3ria Fiscal Lotada");
				}
				if( rrrr.number >= 32 ) {
					rrrr.number = rrrr.number - 32;
					listaRetorno.add("CMOS n\u00e3o Vol\u00e1til");
				}
				if( rrrr.number >= 16 ) {
					rrrr.number = rrrr.number - 16;
					listaRetorno.add("Al\u00edquota N\u00e3o Programada");
				}
				if( rrrr.number >= 8 ) {
					rrrr.number = rrrr.number - 8;
					listaRetorno.add("Al\u00edquotas lotadas");
				}
				if( rrrr.number >= 4 ) {
					rrrr.number = rrrr.number - 4;
					listaRetorno.add("Cancelamento n\u00e3o Permitido");
				}
				if( rrrr.number >= 2 ) {
					rrrr.number = rrrr.number - 2;
					listaRetorno.add("CGC/IE n\u00e3o Programados");
				}
				// The lowest bit of rrrr makes the command count as failed, even when the return
				// code was 1.
				if( rrrr.number >= 1 ) {
					rrrr.number = rrrr.number - 1;
					listaRetorno.add("Comando n\u00e3o Executado");
					comando = false;
				}
				// An extended code of 0 marks the command as done, even after earlier checks left
				// it false; any other listed code adds its message without changing comando.
				if (sss != null) {
					switch (sss.number) {
					case 0: 
						comando = true;
						break;
					case 1:
						listaRetorno.add("COMANDO INV\u00C1LIDO");
						break;
					case 2:
						listaRetorno.add("ERRO DESCONHECIDO");
						break;
					case 3:
						listaRetorno.add("N\u00DAMERO DE PAR\u00C2METRO INV\u00C1LIDO");
						break;
					case 4:
						listaRetorno.add("TIPO DE PAR\u00C2METRO INV\u00C1LIDO");
						break;
					case 5:
						listaRetorno.add("TODAS AL\u00CDQUOTAS J\u00C1 PROGRAMADAS");
						break;
					case 6:
						listaRetorno.add("TOTALIZADOR N\u00C3O FISCAL J\u00C1 PROGRAMADO");
						break;
					case 7:
						listaRetorno.add("CUPOM FISCAL ABERTO");
						break;
					case 8:
						listaRetorno.add("CUPOM FISCAL FECHADO");
						break;
					case 9:
						listaRetorno.add("ECF OCUPADO");
						break;
					case 10:
						listaRetorno.add("IMPRESSORA EM ERRO");
						break;
					case 11:
						listaRetorno.add("IMPRESSORA SEM PAPEL");
						break;
					case 12:
						listaRetorno.add("IMPRESSORA COM CABE\u00C7A LEVANTADA");
						break;
					case 13:
						listaRetorno.add("IMPRESSORA OFF LINE");
						break;
					case 14:
						listaRetorno.add("AL\u00CDQUOTA N\u00C3O PROGRAMADA");
						break;
					case 15:
						listaRetorno.add("TERMINADOR DE STRING FALTANDO");
						break;
					case 16:
						listaRetorno.add("ACR\u00C9SCIMO OU DESCONTO MAIOR QUE O TOTAL DO CUPOM FISCAL");
						break;
					case 17:
						listaRetorno.add("CUPOM FISCAL SEM ITEM VENDIDO");
						break;
					case 18:
						// The closing handler in emiteCupom looks for this exact text before
						// adding NFC-e or SAT details.
						listaRetorno.add("COMANDO N\u00C3O EFETIVADO");
						break;
					case 19:
						listaRetorno.add("SEM ESPA\u00C7O PARA NOVAS FORMAS DE PAGAMENTO");
						break;
					case 20:
						listaRetorno.add("FORMA DE PAGAMENTO N\u00C3O PROGRAMADA");
						break;
					case 21:
						listaRetorno.add("\u00CDNDICE MAIOR QUE N\u00daMERO DE FORMA DE PAGAMENTO");
						break;
					case 22:
						listaRetorno.add("FORMAS DE PAGAMENTO ENCERRADAS");
						break;
					case 23:
						listaRetorno.add("CUPOM N\u00C3O TOTALIZADO");
						break;
					case 24:
						listaRetorno.add("COMANDO MAIOR QUE 7Fh (127d)");
						break;
					case 25:
						listaRetorno.add("CUPOM FISCAL ABERTO E SEM \u00CDTEM");
						break;
					case 26:
						listaRetorno.add("CANCELAMENTO N\u00C3O IMEDIATAMENTE AP\u00D3S");
						break;
					case 27:
						listaRetorno.add("CANCELAMENTO J\u00C1 EFETUADO");
						break;
					case 28:
						listaRetorno.add("COMPROVANTE DE CR\u00C9DITO OU D\u00C9BITO N\u00C3O PERMITIDO OU J\u00C1 EMITIDO");
						break;
					case 29:
						listaRetorno.add("MEIO DE PAGAMENTO N\u00C3O PERMITE TEF");
						break;
					case 30:
						listaRetorno.add("SEM COMPROVANTE N\u00C3O FISCAL ABERTO");
						break;
					case 31:
						listaRetorno.add("COMPROVANTE DE CR\u00C9DITO OU D\u00C9BITO J\u00C1 ABERTO");
						break;
					case 32:
						listaRetorno.add("REIMPRESS\u00C3O N\u00C3O PERMITIDA");
						break;
					case 33:
						listaRetorno.add("COMPROVANTE N\u00C3O FISCAL J\u00C1 ABERTO");
						break;
					case 34:
						listaRetorno.add("TOTALIZADOR N\u00C3O FISCAL N\u00C3O PROGRAMADO");
						break;
					case 35:
						listaRetorno.add("CUPOM N\u00C3O FISCAL SEM \u00CDTEM VENDIDO");
						break;
					case 36:
						listaRetorno.add("ACR\u00C9SCIMO E DESCONTO MAIOR QUE TOTAL CNF");
						break;
					case 37:
						listaRetorno.add("MEIO DE PAGAMENTO N\u00C3O INDICADO");
						break;
					case 38:
						listaRetorno.add("MEIO DE PAGAMENTO DIFERENTE DO TOTAL DO RECEBIMENTO");
						break;
					case 39:
						listaRetorno.add("N\u00C3O PERMITIDO MAIS DE UMA SANGRIA OU SUPRIMENTO");
						break;
					case 40:
						listaRetorno.add("RELAT\u00D3RIO GERENCIAL J\u00C1 PROGRAMADO");
						break;
					case 41:
						listaRetorno.add("RELAT\u00D3RIO GERENCIAL N\u00C3O PROGRAMADO");
						break;
					case 42:
						listaRetorno.add("RELAT\u00D3RIO GERENCIAL N\u00C3O PERMITIDO");
						break;
					case 43:
						listaRetorno.add("MFD N\u00C3O INICIALIZADA");
						break;
					case 44:
						listaRetorno.add("MFD AUSENTE");
						break;
					case 45:
						listaRetorno.add("MFD SEM N\u00DAMERO DE S\u00C9RIE");
						break;
					case 46:
						listaRetorno.add("MFD J\u00C1 INICIALIZADA");
						break;
					case 47:
						listaRetorno.add("MFD LOTADA");
						break;
					case 48:
						listaRetorno.add("CUPOM N\u00C3O FISCAL ABERTO");
						break;
					case 49:
						listaRetorno.add("MEM\u00D3RIA FISCAL DESCONECTADA");
						break;
					case 50:
						listaRetorno.add("MEM\u00D3RIA FISCAL SEM N\u00DAMERO DE S\u00C9RIE DA MFD");
						break;
					case 51:
						listaRetorno.add("MEM\u00D3RIA FISCAL LOTADA");
						break;
					case 52:
						listaRetorno.add("DATA INICIAL INV\u00C1LIDA");
						break;
					case 53:
						listaRetorno.add("DATA FINAL INV\u00C1LIDA");
						break;
					case 54:
						listaRetorno.add("CONTADOR DE REDU\u00C7\u00C3O Z INICIAL INV\u00C1LIDO");
						break;
					case 55:
						listaRetorno.add("CONTADOR DE REDU\u00C7\u00C3O Z FINAL INV\u00C1LIDO");
						break;
					case 56:
						listaRetorno.add("ERRO DE ALOCA\u00C7\u00C3O");
						break;
					case 57:
						listaRetorno.add("DADOS DO RTC INCORRETOS");
						break;
					case 58:
						listaRetorno.add("DATA ANTERIOR AO \u00DALTIMO DOCUMENTO EMITIDO");
						break;
					case 59:
						listaRetorno.add("FORA DE INTERVEN\u00C7\u00C3O T\u00C9CNICA");
						break;
					case 60:
						listaRetorno.add("EM INTERVEN\u00C7\u00C3O T\u00C9CNICA");
						break;
					case 61:
						listaRetorno.add("ERRO NA MEM\u00D3RIA DE TRABALHO");
						break;
					case 62:
						listaRetorno.add("J\u00C1 HOUVE MOVIMENTO NO DIA");
						break;
					case 63:
						listaRetorno.add("BLOQUEIO POR RZ");
						break;
					case 64:
						listaRetorno.add("FORMA DE PAGAMENTO ABERTA");
						break;
					case 65:
						listaRetorno.add("AGUARDANDO PRIMEIRO PROPRIET\u00C1RIO");
						break;
					case 66:
						listaRetorno.add("AGUARDANDO RZ");
						break;
					case 67:
						listaRetorno.add("ECF OU LOJA IGUAL A ZERO");
						break;
					case 68:
						listaRetorno.add("CUPOM ADICIONAL N\u00C3O PERMITIDO");
						break;
					case 69:
						listaRetorno.add("DESCONTO MAIOR QUE TOTAL VENDIDO EM ICMS");
						break;
					case 70:
						listaRetorno.add("RECEBIMENTO N\u00C3O FISCAL NULO N\u00C3O PERMITIDO");
						break;
					case 71:
						listaRetorno.add("ACR\u00C9SCIMO OU DESCONTO MAIOR QUE TOTAL N\u00C3O FISCAL");
						break;
					case 72:
						listaRetorno.add("MEM\u00D3RIA FISCAL LOTADA PARA NOVO CARTUCHO");
						break;
					case 73:
						listaRetorno.add("ERRO DE GRAVA\u00C7\u00C3O NA MF");
						break;
					case 74:
						listaRetorno.add("ERRO DE GRAVA\u00C7\u00C3O NA MFD");
						break;
					case 75:
						listaRetorno.add("DADOS DO RTC ANTERIORES AO \u00DALTIMO DOC ARMAZENADO");
						break;
					case 76:
						listaRetorno.add("MEM\u00D3RIA FISCAL SEM ESPA\u00C7O PARA GRAVAR LEITURAS DA MFD");
						break;
					case 77:
						listaRetorno.add("MEM\u00D3RIA FISCAL SEM ESPA\u00C7O PARA GRAVAR VERSAO DO SB");
						break;
					case 78:
						listaRetorno.add("DESCRI\u00C7\u00C3O IGUAL A DEFAULT N\u00C3O PERMITIDO");
						break;
					case 79:
						listaRetorno.add("EXTRAPOLADO N\u00DAMERO DE REPETI\u00C7\u00D5ES PERMITIDAS");
						break;
					case 80:
						listaRetorno.add("SEGUNDA VIA DO COMPROVANTE DE CR\u00C9DITO OU D\u00C9BITO N\u00C3O PERMITIDO");
						break;
					case 81:
						listaRetorno.add("PARCELAMENTO FORA DA SEQU\u00CANCIA");
						break;
					case 82:
						listaRetorno.add("COMPROVANTE DE CR\u00C9DITO OU D\u00C9BITO ABERTO");
						break;
					case 83:
						listaRetorno.add("TEXTO COM SEQU\u00CANCIA DE ESC INV\u00C1LIDA");
						break;
					case 84:
						listaRetorno.add("TEXTO COM SEQU\u00CANCIA DE ESC INCOMPLETA");
						break;
					case 85:
						listaRetorno.add("VENDA COM VALOR NULO");
						break;
					case 86:
						listaRetorno.add("ESTORNO DE VALOR NULO");
						break;
					case 87:
						listaRetorno.add("FORMA DE PAGAMENTO DIFERENTE DO TOTAL DA SANGRIA");
						break;
					case 88:
						listaRetorno.add("REDU\u00C7\u00C3O N\u00C3O PERMITIDA EM INTERVEN\u00C7\u00C3O T\u00C9CNICA");
						break;
					case 89:
						listaRetorno.add("AGUARDANDO RZ PARA ENTRADA EM INTERVEN\u00C7\u00C3O T\u00C9CNICA");
						break;
					case 90:
						listaRetorno.add("FORMA DE PAGAMENTO COM VALOR NULO N\u00C3O PERMITIDO");
						break;
					case 91:
						listaRetorno.add("ACR\u00C9SCIMO E DESCONTO MAIOR QUE VALOR DO \u00CDTEM");
						break;	
					case 92:
						listaRetorno.add("AUTENTICA\u00C7\u00C3O N\u00C3O PERMITIDA");
						break;	
					case 93:
						listaRetorno.add("TIMEOUT NA VALIDA\u00C7\u00C3O");
						break;
					case 94:
						listaRetorno.add("COMANDO N\u00C3O EXECUTADO EM IMPRESSORA BILHETE DE PASSAGEM");
						break;	
					case 95:
						listaRetorno.add("COMANDO N\u00C3O EXECUTADO EM IMPRESSORA DE CUPOM FISCAL");
						break;
					case 96:
						listaRetorno.add("CUPOM N\u00C3O FISCAL FECHADO");
						break;
					case 97:
						listaRetorno.add("PAR\u00C2METRO N\u00C3O ASCII EM CAMPO ASCII");
						break;
					case 98:
						listaRetorno.add("PAR\u00C2METRO N\u00C3O ASCII NUM\u00C9RICO EM CAMPO ASCII NUM\u00C9RICO");
						break;
					case 99:
						listaRetorno.add("TIPO DE TRANSPORTE INV\u00C1LIDO");
						break;
					case 100:
						listaRetorno.add("DATA E HORA INV\u00C1LIDA");
						break;
					case 101:
						listaRetorno.add("SEM RELAT\u00D3RIO GERENCIAL OU COMPROVANTE DE CR\u00C9DITO OU D\u00C9BITO ABERTO");
						break;	
					case 102:
						listaRetorno.add("N\u00DAMERO DO TOTALIZADOR N\u00C3O FISCAL INV\u00C1LIDO");
						break;
					case 103:
						listaRetorno.add("PAR\u00C2METRO DE ACR\u00C9SCIMO OU DESCONTO INV\u00C1LIDO");
						break;
					case 104:
						listaRetorno.add("ACR\u00C9SCIMO OU DESCONTO EM SANGRIA OU SUPRIMENTO N\u00C3O PERMITIDO");
						break;
					case 105:
						listaRetorno.add("N\u00DAMERO DO RELAT\u00D3RIO GERENCIAL INV\u00C1LIDO");
						break;
					case 106:
						listaRetorno.add("FORMA DE PAGAMENTO ORIGEM N\u00C3O PROGRAMADA");
						break;
					case 107:
						listaRetorno.add("FORMA DE PAGAMENTO DESTINO N\u00C3O PROGRAMADA");
						break;
					case 108:
						listaRetorno.add("ESTORNO MAIOR QUE FORMA PAGAMENTO");
						break;
					case 109:
						listaRetorno.add("CARACTER NUM\u00C9RICO NA CODIFICA\u00C7\u00C3O GT N\u00C3O PERMITIDO");
						break;
					case 110:
						listaRetorno.add("ERRO NA INICIALIZA\u00C7\u00C3O DA MF");
						break;
					case 111:
						listaRetorno.add("NOME DO TOTALIZADOR EM BRANCO N\u00C3O PERMITIDO");
						break;
					case 112:
						listaRetorno.add("DATA E HORA ANTERIORES AO \u00DALTIMO DOC ARMAZENADO");
						break;
					case 113:
						listaRetorno.add("PAR\u00C2METRO DE ACR\u00C9SCIMO OU DESCONTO INV\u00C1LIDO");
						break;	
					case 114:
						listaRetorno.add("\u00CDTEM ANTERIOR AOS TREZENTOS \u00DALTIMOS");
						break;
					case 115:
						listaRetorno.add("\u00CDTEM N\u00C3O EXISTE OU J\u00C1 CANCELADO");
						break;
					case 116:
						listaRetorno.add("C\u00D3DIGO COM ESPA\u00C7OS N\u00C3O PERMITIDO");
						break;
					case 117:
						listaRetorno.add("DESCRICAO SEM CARACTER ALFAB\u00C9TICO N\u00C3O PERMITIDO");
						break;
					case 118:
						listaRetorno.add("ACR\u00C9SCIMO MAIOR QUE VALOR DO \u00CDTEM");
						break;
					case 119:
						listaRetorno.add("DESCONTO MAIOR QUE VALOR DO \u00CDTEM");
						break;
					case 120:
						listaRetorno.add("DESCONTO EM ISS N\u00C3O PERMITIDO");
						break;
					case 121:
						listaRetorno.add("ACR\u00C9SCIMO EM \u00CDTEM J\u00C1 EFETUADO");
						break;
					case 122:
						listaRetorno.add("DESCONTO EM \u00CDTEM J\u00C1 EFETUADO");
						break;
					case 123:
						listaRetorno.add("ERRO NA MEM\u00D3RIA FISCAL CHAMAR CREDENCIADO");
						break;
					case 124:
						listaRetorno.add("AGUARDANDO GRAVA\u00C7\u00C3O NA MEM\u00D3RIA FISCAL");
						break;
					case 125:
						listaRetorno.add("CARACTER REPETIDO NA CODIFICA\u00C7\u00C3O DO GT");
						break;
					case 126:
						listaRetorno.add("VERS\u00C3O J\u00C1 GRAVADA NA MEM\u00D3RIA FISCAL");
						break;
					case 127:
						listaRetorno.add("ESTOURO DE CAPACIDADE NO CHEQUE");
						break;
					case 128:
						listaRetorno.add("TIMEOUT NA LEITURA DO CHEQUE");
						break;
					case 129:
						listaRetorno.add("M\u00CAS INV\u00C1LIDO");
						break;
					case 130:
						listaRetorno.add("COORDENADA INV\u00C1LIDA");
						break;
					case 131:
						listaRetorno.add("SOBREPOSI\u00C7\u00C3O DE TEXTO");
						break;
					case 132:
						listaRetorno.add("SOBREPOSI\u00C7\u00C3O DE TEXTO NO VALOR");
						break;
					case 133:
						listaRetorno.add("SOBREPOSI\u00C7\u00C3O DE TEXTO NO EXTENSO");
						break;
					case 134:
						listaRetorno.add("SOBREPOSI\u00C7\u00C3O DE TEXTO NO FAVORECIDO");
						break;
					case 135:
						listaRetorno.add("SOBREPOSI\u00C7\u00C3O DE TEXTO NA LOCALIDADE");
						break;
					case 136:
						listaRetorno.add("SOBREPOSI\u00C7\u00C3O DE TEXTO NO OPCIONAL");
						break;
					case 137:
						listaRetorno.add("SOBREPOSI\u00C7\u00C3O DE TEXTO NO DIA");
						break;
					case 138:
						listaRetorno.add("SOBREPOSI\u00C7\u00C3O DE TEXTO NO M\u00CAS");
						break;
					case 139:
						listaRetorno.add("SOBREPOSI\u00C7\u00C3O DE TEXTO NO ANO");
						break;
					case 140:
						listaRetorno.add("USANDO MFD DE OUTRO ECF");
						break;
					case 141:
						listaRetorno.add("PRIMEIRO DADO DIFERENTE DE ESC OU 1C");
						break;
					case 142:
						listaRetorno.add("N\u00C3O PERMITIDO ALTERAR SEM INTERVEN\u00C7\u00C3O T\u00C9CNICA");
						break;
					case 143:
						listaRetorno.add("DADOS DA \u00DALTIMA RZ CORROMPIDOS");
						break;
					case 144:
						listaRetorno.add("COMANDO N\u00C3O PERMITIDO NO MODO INICIALIZA\u00C7\u00C3O");
						break;
					case 145:
						listaRetorno.add("AGUARDANDO ACERTO DE REL\u00D3GIO");
						break;
					case 146:
						listaRetorno.add("MFD J\u00C1 INICIALIZADA PARA OUTRA MF");
						break;
					case 147:
						listaRetorno.add("AGUARDANDO ACERTO DO REL\u00D3GIO OU DESBLOQUEIO PELO TECLADO");
						break;
					case 148:
						listaRetorno.add("VALOR FORMA DE PAGAMENTO MAIOR QUE M\u00C1XIMO PERMITIDO");
						break;
					case 149:
						listaRetorno.add("RAZ\u00C3O SOCIAL EM BRANCO");
						break;
					case 150:
						listaRetorno.add("NOME DE FANTASIA EM BRANCO");
						break;
					case 151:
						listaRetorno.add("ENDERE\u00C7O EM BRANCO");
						break;
					case 152:
						listaRetorno.add("ESTORNO DE CDC N\u00C3O PERMITIDO");
						break;
					case 153:
						listaRetorno.add("DADOS DO PROPRIET\u00C1RIO IGUAIS AO ATUAL");
						break;
					case 154:
						listaRetorno.add("ESTORNO DE FORMA DE PAGAMENTO N\u00C3O PERMITIDO");
						break;
					case 155:
						listaRetorno.add("DESCRI\u00C7\u00C3O FORMA DE PAGAMENTO IGUAL J\u00C1 PROGRAMADA");
						break;
					case 156:
						listaRetorno.add("ACERTO DE HOR\u00C1RIO DE VER\u00C3O S\u00D3 IMEDIATAMENTE AP\u00D3S RZ");
						break;
					case 157:
						listaRetorno.add("IT N\u00C3O PERMITIDA MF RESERVADA PARA RZ");
						break;
					case 158:
						listaRetorno.add("SENHA CNPJ INV\u00C1LIDA");
						break;
					case 159:
						listaRetorno.add("TIMEOUT NA INICIALIZA\u00C7\u00C3O DA NOVA MF");
						break;
					case 160:
						listaRetorno.add("N\u00C3O ENCONTRADO DADOS NA MFD");
						break;
					case 161:
						listaRetorno.add("SANGRIA OU SUPRIMENTO DEVEM SER \u00DANICOS NO CNF");
						break;
					case 162:
						listaRetorno.add("\u00CDNDICE DA FORMA DE PAGAMENTO NULO N\u00C3O PERMITIDO");
						break;
					case 163:
						listaRetorno.add("UF DESTINO INV\u00C1LIDA");
						break;
					case 164:
						listaRetorno.add("TIPO DE TRANSPORTE INCOMPAT\u00CDVEL COM UF DESTINO");
						break;
					case 165:
						listaRetorno.add("DESCRI\u00C7\u00C3O DO PRIMEIRO \u00CDTEM DO BILHETE DE PASSAGEM DIFERENTE DE 'TARIFA'");
						break;
					case 166:
						listaRetorno.add("AGUARDANDO IMPRESS\u00C3O DE CHEQUE OU AUTENTICA\u00C7\u00C3O");
						break;
					case 167:
						listaRetorno.add("N\u00C3O PERMITIDO PROGRAMA\u00C7AO CNPJ IE COM ESPA\u00C7OS EM BRANCO");
						break;
					case 168:
						listaRetorno.add("N\u00C3O PERMITIDO PROGRAMA\u00C7\u00C3O UF COM ESPA\u00C7OS EM BRANCO");
						break;
					case 169:
						listaRetorno.add("N\u00DAMERO DE IMPRESS\u00D5ES DA FITA DETALHE NESTA INTERVEN\u00C7\u00C3O T\u00C9CNICA ESGOTADO");
						break;
					case 170:
						listaRetorno.add("CF J\u00C1 SUBTOTALIZADO");
						break;
					case 171:
						listaRetorno.add("CUPOM N\u00C3O SUBTOTALIZADO");
						break;
					case 172:
						listaRetorno.add("ACR\u00C9SCIMO EM SUBTOTAL J\u00C1 EFETUADO");
						break;
					case 173:
						listaRetorno.add("DESCONTO EM SUBTOTAL J\u00C1 EFETUADO");
						break;
					case 174:
						listaRetorno.add("ACR\u00C9SCIMO NULO N\u00C3O PERMITIDO");
						break;
					case 175:
						listaRetorno.add("DESCONTO NULO N\u00C3O PERMITIDO");
						break;
					case 176:
						listaRetorno.add("CANCELAMENTO DE ACR\u00C9SCIMO OU DESCONTO EM SUBTOTAL N\u00C3O PERMITIDO");
						break;
					case 177:
						listaRetorno.add("DATA INV\u00C1LIDA");
						break;
					case 178:
						listaRetorno.add("VALOR DO CHEQUE NULO N\u00C3O PERMITIDO");
						break;
					case 179:
						listaRetorno.add("VALOR DO CHEQUE INV\u00C1LIDO");
						break;
					case 180:
						listaRetorno.add("CHEQUE SEM LOCALIDADE N\u00C3O PERMITIDO");
						break;
					case 181:
						listaRetorno.add("CANCELAMENTO ACR\u00C9SCIMO EM \u00CDTEM N\u00C3O PERMITIDO");
						break;
					case 182:
						listaRetorno.add("CANCELAMENTO DESCONTO EM \u00CDTEM N\u00C3O PERMITIDO");
						break;
					case 183:
						listaRetorno.add("N\u00DAMERO M\u00C1XIMO DE \u00CDTENS ATINGIDO");
						break;
					case 184:
						listaRetorno.add("N\u00DAMERO DE \u00CDTEM NULO N\u00C3O PERMITIDO");
						break;
					case 185:
						listaRetorno.add("MAIS QUE DUAS AL\u00CDQUOTAS DIFERENTES NO BILHETE DE PASSAGEM N\u00C3O PERMITIDO");
						break;
					case 186:
						listaRetorno.add("ACR\u00C9SCIMO OU DESCONTO EM ITEM N\u00C3O PERMITIDO");
						break;
					case 187:
						listaRetorno.add("CANCELAMENTO DE ACR\u00C9SCIMO OU DESCONTO EM ITEM N\u00C3O PERMITIDO");
						break;
					case 188:
						listaRetorno.add("CLICHE J\u00C1 IMPRESSO");
						break;
					case 189:
						listaRetorno.add("TEXTO OPCIONAL DO CHEQUE EXCEDEU O M\u00C1XIMO PERMITIDO");
						break;	
					case 190:
						listaRetorno.add("IMPRESS\u00C3O AUTOM\u00C1TICA NO VERSO N\u00C3O PERMITIDO NESTE EQUIPAMENTO");
						break;
					case 191:
						listaRetorno.add("TIMEOUT NA INSER\u00C7\u00C3O DO CHEQUE");
						break;
					case 192:
						listaRetorno.add("OVERFLOW NA CAPACIDADE DE TEXTO DO COMPROVANTE DE CR\u00C9DITO OU D\u00C9BITO");
						break;
					case 193:
						listaRetorno.add("PROGRAMA\u00C7\u00C3O DE ESPA\u00C7OS ENTRE CUPONS MENOR QUE O M\u00CDNIMO PERMITIDO");
						break;
					case 194:
						listaRetorno.add("EQUIPAMENTO N\u00C3O POSSUI LEITOR DE CHEQUE");
						break;
					case 195:
						listaRetorno.add("PROGRAMA\u00C7\u00C3O DE AL\u00CDQUOTA COM VALOR NULO N\u00C3O PERMITIDO");
						break;
					case 196:
						listaRetorno.add("PAR\u00C2METRO BAUD RATE INV\u00C1LIDO");
						break;
					case 197:
						listaRetorno.add("CONFIGURA\u00C7\u00C3O PERMITIDA SOMENTE PELA PORTA DOS FISCO");
						break;
					case 198:
						listaRetorno.add("VALOR TOTAL DO ITEM EXCEDE 11 D\u00CDGITOS");
						break;
					case 199:
						listaRetorno.add("PROGRAMA\u00C7\u00C3O DA MOEDA COM ESPA\u00C7OS EM BRACO N\u00C3O PERMITIDO");
						break;
					case 200:
						listaRetorno.add("CASAS DECIMAIS DEVEM SER PROGRAMADAS COM 2 OU 3");
						break;
					case 201:
						listaRetorno.add("N\u00C3O PERMITE CADASTRAR USU\u00C1RIOS DIFERENTES NA MESMA MFD");
						break;
					case 202:
						listaRetorno.add("IDENTIFICA\u00C7\u00C3O DO CONSUMIDOR N\u00C3O PERMITIDA PARA SANGRIA OU SUPRIMENTO");
						break;
					case 203:
						listaRetorno.add("CASAS DECIMAIS EM QUANTIDADE MAIOR DO QUE A PERMITIDA");
						break;
					case 204:
						listaRetorno.add("CASAS DECIMAIS DO UNIT\u00C1RIO MAIOR DO QUE O PERMITIDA");
						break;
					case 205:
						listaRetorno.add("POSI\u00C7\u00C3O RESERVADA PARA ICMS");
						break;
					case 206:
						listaRetorno.add("POSI\u00C7\u00C3O RESERVADA PARA ISS");
						break;
					case 207:
						listaRetorno.add("TODAS AS AL\u00CDQUOTAS COM A MESMA VINCULA\u00C7\u00C3O N\u00C3O PERMITIDO");
						break;
					case 208:
						listaRetorno.add("DATA DE EMBARQUE ANTERIOR A DATA DE EMISS\u00C3O");
						break;
					case 209:
						listaRetorno.add("AL\u00CDQUOTA DE ISS N\u00C3O PERMITIDA SEM INSCRI\u00C7\u00C3O MUNICIPAL");
						break;
					case 210:
						listaRetorno.add("RETORNO PACOTE CLICHE FORA DA SEQU\u00CANCIA");
						break;
					case 211:
						listaRetorno.add("ESPA\u00C7O PARA ARMAZENAMENTO DO CLICHE ESGOTADO");
						break;
					case 212:
						listaRetorno.add("CLICHE GR\u00C1FICO N\u00C3O DISPON\u00CDVEL PARA CONFIRMA\u00C7\u00C3O");
						break;
					case 213:
						listaRetorno.add("CRC DO CLICHE GR\u00C1FICO DIFERENTE DO INFORMADO");
						break;
					case 214:
						listaRetorno.add("INTERVALO INV\u00C1LIDO");
						break;
					case 215:
						listaRetorno.add("USU\u00C1RIO J\u00C1 PROGRAMADO");
						break;	
					// Code 216, and any code above 218, adds no message.
					case 217:
						listaRetorno.add("DETECTADA ABERTURA DO EQUIPAMENTO");
						break;
					case 218:
						listaRetorno.add("CANCELAMENTO DE ACR\u00C9SCIMO/DESCONTO N\u00C3O PERMITIDO");
						break;					
					}
				}
			}
		}
		// Each message is followed by a newline, e.g. "Pouco Papel\n" when only bit 64 of valor is
		// set.
		StringBuilder sb = new StringBuilder("");
		for (String str: (List<String>)listaRetorno) {
			sb.append(str).append("\n"); 
		}
		// A failed command throws with the header and all messages. A successful one returns them
		// as a warning, such as "Retorno da Impressora Fiscal:\nPouco Papel\n".
		if (!comando) {
			throw new ValidacaoException("Retorno da Impressora Fiscal:\n" + sb.toString());
		} else
			if (sb.length() > 0)
				return "Retorno da Impressora Fiscal:\n" + sb.toString();
			else
				return null; 
	}	
	
	/**
	 * NFC-e only. Requests the access key for the given number, fitted to six characters, into a
	 * 44-character buffer, with "1" as the first argument; the key is set only when the call
	 * returns 1.
	 */
	@Override
	public RetornoECF getChaveAcessoNFCe(Integer numeroNfce) {
		
		if (tipo != 1)
			throw new ValidacaoException("Obtenção da Chave de Acesso da NFC-e permitida\nsomente para o uso da Plataforma Bematech NFC-e.");
	
		BemaString bs = new BemaString();
		bs.buffer = StringUtils.space(44);
		int retorno = Bematech.ChaveAcessoNFCe("1", StringUtils.ajustarCampo(numeroNfce, 6), bs);
		String chave = null;
		if (retorno == 1)
			chave = bs.buffer;
			
		return new RetornoECF(validaExecucaoECF(retorno),chave);
	}
	
	/**
	 * Works like getChaveAcessoNFCe but through UltimaChaveAcessoNFCe, which takes no number.
	 */
	@Override
	public RetornoECF getUltimaChaveAcessoNFCe() {
		
		if (tipo != 1)
			throw new ValidacaoException("Obtenção da Última Chave de Acesso da NFC-e permitida\nsomente para o uso da Plataforma Bematech NFC-e.");
	
		BemaString bs = new BemaString();
		bs.buffer = StringUtils.space(44);
		int retorno = Bematech.UltimaChaveAcessoNFCe(bs);
		String chave = null;
		if (retorno == 1)
			chave = bs.buffer;
			
		return new RetornoECF(validaExecucaoECF(retorno),chave);
	}
	
	/**
	 * Returns the five-character status buffer untrimmed; emiteCupom parses it with new Integer
	 * after closing.
	 */
	@Override
	public RetornoECF getStatusUltimaNFCe() {
		
		if (tipo != 1)
			throw new ValidacaoException("Obtenção do Status da Última NFC-e permitida\nsomente para o uso da Plataforma Bematech NFC-e.");
	
		BemaString bs = new BemaString();
		bs.buffer = StringUtils.space(5);
		int retorno = Bematech.StatusUltimaNFCe(bs);
		String status = null;
		if (retorno == 1)
			status = bs.buffer;
			
		return new RetornoECF(validaExecucaoECF(retorno),status);
	}
	
	/**
	 * Has the same shape as getStatusUltimaNFCe, reading through StatusUltimoCancelamentoNFCe.
	 */
	@Override
	public RetornoECF getStatusUltimoCancelamentoNFCe() {
		
		if (tipo != 1)
			throw new ValidacaoException("Obtenção do Status do Último Cancelamento NFC-e permitida\nsomente para o uso da Plataforma Bematech NFC-e.");
	
		BemaString bs = new BemaString();
		bs.buffer = StringUtils.space(5);
		int retorno = Bematech.StatusUltimoCancelamentoNFCe(bs);
		String status = null;
		if (retorno == 1)
			status = bs.buffer;
			
		return new RetornoECF(validaExecucaoECF(retorno),status);
	}
	
	/**
	 * Rejects counters of more than six digits, e.g. 1234567, before any printer call. The value
	 * is sent as text with "4" as the first argument and returned as that text.
	 */
	@Override
	public RetornoECF programaContadorNFCe(Integer contador) {
		if (tipo != 1)
			throw new ValidacaoException("Programação do contador (número) da NFC-e permitida\nsomente para o uso da Plataforma Bematech NFC-e.");
		
		String strValor = contador.toString();
		
		if (strValor.length() > 6) {
			throw new ValidacaoException("Programação do contador (número) da NFC-e permitida para somente até 6 algarismos.");
		}
		int retorno = Bematech.ProgramaContadorNFCe("4", strValor);

		return new RetornoECF(validaExecucaoECF(retorno),strValor);
	}
	
	/**
	 * Returns the three-character series buffer, which emiteCupom stores as the document series.
	 */
	@Override
	public RetornoECF getNumeroSerieNFCe() {
		if (tipo != 1)
			throw new ValidacaoException("Obtenção da série da NFC-e permitida\nsomente para o uso da Plataforma Bematech NFC-e.");
		
		BemaString serie = new BemaString();
		serie.buffer = StringUtils.space(3);
		int retorno = Bematech.NumeroSerieNFCe(serie);
		String seriestr = null;
		if (retorno == 1) {
			seriestr = serie.buffer;
		}
		return new RetornoECF(validaExecucaoECF(retorno),seriestr);
	}
	
	/**
	 * Reads the protocol into a 15-byte buffer, alongside a 20-byte companion buffer, and passes
	 * the text through StringUtils.filtrarNumeros before returning it.
	 */
	@Override
	public RetornoECF getProtocoloUltimaNFCe() {
		if (tipo != 1)
			throw new ValidacaoException("Obtenção do protocolo da NFC-e permitida\nsomente para o uso da Plataforma Bematech NFC-e.");
		
		byte[] protocolo = new byte[15];
		byte[] aplicacao = new byte[20];
		int retorno = jna.Bematech_FI_ProtocoloUltimaNFCe(protocolo, aplicacao);

		String protocolostr = null;
		
		if (retorno == 1) {
			try {
				protocolostr = new String(protocolo, "UTF8");
			} catch (UnsupportedEncodingException e) {
				throw new MultitecRuntimeException("Erro ao obter protocolo da NFCe");
			}
		}
		protocolostr = StringUtils.filtrarNumeros(protocolostr);
			
		return new RetornoECF(validaExecucaoECF(retorno),protocolostr);
	}
	
	/**
	 * SAT only. Returns an Object array of key text, coupon number and SAT identifier. A
	 * non-numeric number buffer gives 0 here; on failure all three stay null and validaExecucaoECF
	 * throws.
	 */
	@Override
	public RetornoECF getUltimasInformacoesSAT() {
		
		if (tipo != 2)
			throw new ValidacaoException("Obtenção das últimas informações do SAT\nsomente para o uso da Plataforma Bematech SAT.");
		
		byte[] bufferNumeroCFe = new byte[47];
		byte[] bufferNumeroSerie = new byte[6]; 
		byte[] bufferNumeroCaixa = new byte[9];
		int retorno = jna.Bematech_FI_UltimasInformacoesSAT(bufferNumeroCFe, bufferNumeroSerie, bufferNumeroCaixa);
		
		Object chaveSAT = null;
		Integer numeroCFe = null;
		Object numeroSAT = null;
		
		Object[] ret = new Object[3];
		
		if (retorno == 1) {
			try {
				chaveSAT = new String(bufferNumeroCFe, "UTF8");
				
				String bufferNumeroSerieStr = new String(bufferNumeroSerie, "UTF8");
				
				try {
					numeroCFe = Integer.parseInt(bufferNumeroSerieStr);
				} catch (NumberFormatException e) {
					numeroCFe = 0;
				}
				
				numeroSAT = new String(bufferNumeroCaixa, "UTF8");
			} catch (UnsupportedEncodingException e) {
				throw new MultitecRuntimeException("Erro ao obter últimas informações SAT");
			}
		}
		
		ret[0] = chaveSAT;
		ret[1] = numeroCFe;
		ret[2] = numeroSAT;
		
		return new RetornoECF(validaExecucaoECF(retorno),ret);
	}
}
