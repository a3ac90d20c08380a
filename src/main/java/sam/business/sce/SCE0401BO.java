/*
 * Turns a data-collector text file into an inventory grid and then posts the counted results to
 * stock. importarTXT reads the file line by line under the layout held in a Bc04, skips lines by a
 * content test or by company, resolves item, status, location, lot, series and third-party
 * document data, looks up the stock balance as of a given day and merges lines with the same
 * combination into one grid row. gravarLancamentos takes grids of counted, adjusted and unchanged
 * combinations and writes a Bc02 stock posting through Bc02BO plus a Bc01 inventory balance for
 * the rows. It also flags the touched items and updates stock parameters, all in one transaction
 * that is committed at the end or rolled back on any exception. Both methods poll the inherited
 * cancellation flag and report progress through setMensagem; the grids gravarLancamentos reads use
 * columns such as "quantidade", "atuLcto", "saldoExistente" and "saldoInventariado", which
 * importarTXT does not write.
 */
package sam.business.sce;

import java.io.IOException;
import java.math.MathContext;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import sam.business.cgs.Ab01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc01DAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc032DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.vo.sce.Bc01;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc032;
import sam.vo.sce.Bc04;
import sam.vo.sce.Bc06;

/**
 * Inherits from ProcessoMultitec the cancellation check, progress messages, system variables
 * (active company, logged user) and the transaction handling that both methods use.
 */
public class SCE0401BO extends ProcessoMultitec {

	/**
	 * Returns a grid with one row per distinct combination of item, status, location, lot, series,
	 * document number, document type and entity found in the file at pathArq. statusParam and
	 * localParam, when not null, override whatever the layout or the line would give. ano, mes and
	 * dia set the day up to which the current balance is computed. When limparOpcoesAnteriores is
	 * true, status and location do not fall back to the item's defaults and no balance is looked
	 * up, so every row's saldo is zero. Any bad line aborts the whole import with a
	 * ValidacaoException naming the line.
	 */
	public MultiMap importarTXT(String pathArq, Bc04 paramArquivoColeta, Ab54 statusParam, Ab19 localParam, int ano, int mes, int dia, boolean limparOpcoesAnteriores) throws ThreadCanceladaException, Exception, ValidacaoException, IOException {
		TextFile arq = null;
		
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
			Bc031DAO bc031DAO = RootDAO.factory.getBc031DAO();
			Bc032DAO bc032DAO = RootDAO.factory.getBc032DAO();
			Ab19DAO ab19DAO = RootDAO.factory.getAb19DAO();
			Ab54DAO ab54DAO = RootDAO.factory.getAb54DAO();
			Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();
			Ab80DAO ab80DAO = RootDAO.factory.getAb80DAO();
			
			SCEBO sceBO = ProcessoMultitec.factory.getSCEBO();
			
			// The parameter value is the index of the quantity field in the layout, passed to
			// getValorPi, getValorTam and getValorCD; only the field branch reads quantity through
			// it, but a missing parameter aborts before the file is even opened.
			Decimal campoQtdeid = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE" ,"CAS");
			
			if (campoQtdeid == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			}

			MultiMap grade = new MultiMap("mps, codigo, descricao, umu, saldo, inventario, diferenca, status, local, lote, serie, bc03item, bc03local, bc03stat, tipo, documento, numero, entidade, nome, bc032tipo, bc032ent, bc03id");
			// Maps each combination key built further down to the grid row index that holds it, so
			// repeated lines add to one row instead of creating new ones.
			Map indiceGrade = new HashMap();
			
			// A null separator means a fixed-width layout: every field is read by start position
			// and length with getSubString. Otherwise the file is delimited and the same start
			// position is used as a field index with getCampo. Layout positions are 1-based, so
			// each read subtracts one; e.g. a position of 5 with length 3 reads getSubString(4,
			// 7), or getCampo(4) when delimited.
			if (paramArquivoColeta.getBc04separador() == null) {
				arq = new TextFile(pathArq, true, TextFile.TipoArquivo.LEITURA);
			} else {
				arq = new TextFile(pathArq, true, paramArquivoColeta.getBc04separador(), TextFile.TipoArquivo.LEITURA);
			}
			
			// numLinha counts every line read, skipped ones included, and only feeds progress and
			// error messages; inc counts grid rows and is the index the next new row will get.
			int numLinha = 0;
			int inc = 0;
			
			String mps;
			String codigo;
			Ab50 item;
			String lote;
			String serie;
			Decimal qt, qtE;
			Ab54 status;
			Ab19 local;
			Ab15 tipo = null;
			Integer num = new Integer(0);
			Ab80 entidade = null;
			
			Bc03 bc03 = null;
			Decimal saldo = new Decimal(0);
			
			while (arq.nextLine()) {
				
				numLinha++;
				
				// Cancellation is checked once per line, before any parsing, and ends the import
				// with ThreadCanceladaException; the finally block still closes the file.
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				super.setMensagem("Importando itens - Linha: " + numLinha);
				
				// Per-line values are reset here so nothing from the previous line leaks into the
				// key or the grid; qt is not reset, but both branches below assign it before it is
				// used.
				mps = null;
				codigo = null;
				item = null;
				lote = null;
				serie = null;
				qtE = new Decimal(0);
				status = null;
				local = null;
				tipo = null;
				num = 0;
				entidade = null;
				bc03 = null;
				saldo = new Decimal(0);
				
				String valorTeste = null;
				//-- Verifica a Validação
				try {
					// The test value is read only when its position is above zero; any failure
					// reading it, such as a line too short for the position, becomes a
					// ValidacaoException.
					if (paramArquivoColeta.getBc04valpi().intValue() > 0) {
						if (paramArquivoColeta.getBc04separador() == null) {
							valorTeste = arq.getSubString(paramArquivoColeta.getBc04valpi().intValue() - 1, (paramArquivoColeta.getBc04valpi().intValue() - 1) + paramArquivoColeta.getBc04valtam().intValue());
						} else {
							valorTeste = arq.getCampo(paramArquivoColeta.getBc04valpi().intValue() - 1);
						}
					}
				} catch (Exception e) {
					throw new ValidacaoException("A obtenção da validação de conteúdo da linha " + numLinha + " está inválida ou o coletor está definido errado.");
				}
				
				// When a test text is configured and a test value was read, the line is skipped if
				// the condition holds. Codes: 0 not equal, 1 equal, 2 less, 3 greater, 4 less or
				// equal, 5 greater or equal; any other code never skips. Comparisons are on
				// strings and so are lexicographic: "10" compares less than "9".
				String condicao = paramArquivoColeta.getBc04valcont();
				if (condicao != null) {
					
					if (valorTeste != null) {
						boolean atendeCondicao;
						
						if ((paramArquivoColeta.getBc04valcond().equals(0))) {
							atendeCondicao = (!valorTeste.equals(condicao));
						} else if (paramArquivoColeta.getBc04valcond().equals(1)) {
							atendeCondicao = (valorTeste.equals(condicao));
						} else if (paramArquivoColeta.getBc04valcond().equals(2)) {
							atendeCondicao = (valorTeste.compareTo(condicao) < 0);
						} else if (paramArquivoColeta.getBc04valcond().equals(3)) {
							atendeCondicao = (valorTeste.compareTo(condicao) > 0);
						} else if (paramArquivoColeta.getBc04valcond().equals(4)) {
							atendeCondicao = (valorTeste.compareTo(condicao) <= 0);
						} else if (paramArquivoColeta.getBc04valcond().equals(5)) {
							atendeCondicao = (valorTeste.compareTo(condicao) >= 0);								
						} else {
							atendeCondicao = false;
						}
						
						if (atendeCondicao) {
							continue;
						}
					}
				}
		
				//-- Verifica empresa
				try {
					// In fixed-width mode the company code is always three characters from its
					// position. A non-empty code different from the active company's code skips
					// the line; an empty string lets the line through.
					if (paramArquivoColeta.getBc04empresapi().intValue() > 0) {
						String empresa = null;
						if (paramArquivoColeta.getBc04separador() == null) {
							empresa = arq.getSubString(paramArquivoColeta.getBc04empresapi().intValue() - 1, (paramArquivoColeta.getBc04empresapi().intValue() - 1) + 3);
						} else {
							empresa = arq.getCampo(paramArquivoColeta.getBc04empresapi().intValue() - 1);
						}

						if (empresa != null && empresa.length() > 0) {
							if (!getVariaveisDoSistema().getEmpresaAtiva().getAa65codigo().equals(empresa)) {
								//Não inclui o item
								continue;
							}
						}
					}
				} catch (Exception e) {
					throw new ValidacaoException("A validação de empresa contida na linha " + numLinha + " está inválida ou o coletor está definido errado.");
				}
				
				//-- Verifica Código SAM
				if (paramArquivoColeta.getBc04etiqsampi().intValue() > 0) {
					Bc06 etiqueta;
					String etiquetaSAM;
					
					try {
						if (paramArquivoColeta.getBc04separador() == null) {
							etiquetaSAM = arq.getSubString(paramArquivoColeta.getBc04etiqsampi().intValue() - 1, (paramArquivoColeta.getBc04etiqsampi().intValue() - 1) + paramArquivoColeta.getBc04etiqsamtam().intValue());
						} else {
							etiquetaSAM = arq.getCampo(paramArquivoColeta.getBc04etiqsampi().intValue() - 1);
						}
						
						etiqueta = sceBO.verificaLeituraCodBarSam(etiquetaSAM.trim());
					
					} catch (ValidacaoException vE) {
						throw new ValidacaoException("A identificação da etiqueta SAM a ser obtida na linha " + numLinha + " está inválida ou o coletor está definido errado.\n" + vE.getMessage());
					} catch (Exception e) {
						throw new ValidacaoException("A identificação da etiqueta SAM a ser obtida na linha " + numLinha + " está inválida ou o coletor está definido errado.");
					}
	
					if (etiqueta == null) {
						throw new ValidacaoException("Leitura incorreta do código de barras - linha " + numLinha);
					}

					item = etiqueta.getAb50();
					// Item type code 0 shows as "M", 1 as "P" and any other value as "S".
					mps = ((item.getAb50mps().equals(0)) ? "M" : ((item.getAb50mps().equals(1)) ? "P" : "S"));
					codigo = (item.getAb50codigo());
					// A missing lot or series becomes "0", the same default the field branch uses,
					// so keys built from both modes agree.
					lote = etiqueta.getBc06lote() != null ? etiqueta.getBc06lote() : "0";
					serie = etiqueta.getBc06serie() != null ? etiqueta.getBc06serie() : "0";
					qt = etiqueta.getBc06qt();

					// Status is chosen in this order: the screen value, the layout's fixed status,
					// then the trimmed code read from the line. If the status position is zero the
					// lookup runs with a null code. A lookup error aborts the import; a lookup
					// that finds nothing leaves status null.
					status = statusParam;
					if (status == null) {
						try {
							if (paramArquivoColeta.getAb54() != null) {
								status = paramArquivoColeta.getAb54();
							} else {
								String statusCodigo = null;
								
								if (paramArquivoColeta.getBc04statpi().intValue() > 0) {
									if (paramArquivoColeta.getBc04separador() == null) {
										statusCodigo = arq.getSubString(paramArquivoColeta.getBc04statpi().intValue() - 1, (paramArquivoColeta.getBc04statpi().intValue() - 1) + paramArquivoColeta.getBc04stattam().intValue());										
									} else {
										statusCodigo = arq.getCampo(paramArquivoColeta.getBc04statpi().intValue() - 1);
									}
									
									statusCodigo = statusCodigo.trim();
								}
								
								status = ab54DAO.findByUniqueKey(statusCodigo);
							}
						} catch (Exception e) {
							throw new ValidacaoException("O status a ser obtido na linha " + numLinha + " está inválido ou o coletor está definido errado ou deve ser informado na tela.");
						}
					}
					
					// Only when previous options are kept does a still-null status fall back to
					// the item's own status; otherwise it may stay null, which later skips the
					// balance lookup.
					if (status == null && !limparOpcoesAnteriores) {
						status = item.getAb54();
					}

					// Location follows the same order as status: screen value, the layout's fixed
					// location, then the trimmed code read from the line.
					local = localParam;
					if (local == null) {
						try {
							if (paramArquivoColeta.getAb19() != null) {
								local = paramArquivoColeta.getAb19();
							} else {
								String localCodigo = null;
								if (paramArquivoColeta.getBc04localpi().intValue() > 0) {
									if (paramArquivoColeta.getBc04separador() == null) {
										localCodigo = arq.getSubString(paramArquivoColeta.getBc04localpi().intValue() - 1, (paramArquivoColeta.getBc04localpi().intValue() - 1) + paramArquivoColeta.getBc04localtam().intValue());
									} else {
										localCodigo = arq.getCampo(paramArquivoColeta.getBc04localpi().intValue() - 1);
									}
									
									localCodigo = localCodigo.trim();
								}
								
								local = ab19DAO.findByUniqueKey(10, localCodigo);
							}
						} catch (Exception e) {
							throw new ValidacaoException("O Local a ser obtido na linha " + numLinha + " está inválido ou o coletor está definido errado ou deve ser informado na tela.");
						}
					}
					
					// As with status, the item's default location is used only when previous
					// options are kept.
					if (local == null && !limparOpcoesAnteriores) {
						local = item.getAb19ByAb50local();
					}
					
				} else {
					
					//-- Verifica MPS
					String mpsStr = paramArquivoColeta.getBc04tipompfix();
					String codigoStr = null;
					Integer mpsInt = null;
					
					if (mpsStr == null || mpsStr.length() == 0) {
						//-- MPS Variável
						if (paramArquivoColeta.getBc04tipomppi() != null && paramArquivoColeta.getBc04tipomppi().intValue() > 0) {
							if (paramArquivoColeta.getBc04separador() == null) {
								mpsStr = arq.getSubString(paramArquivoColeta.getBc04tipomppi().intValue() - 1, (paramArquivoColeta.getBc04tipomppi().intValue() - 1) + 1);
							} else {
								mpsStr = arq.getCampo(paramArquivoColeta.getBc04tipomppi().intValue() - 1);
							}
							
						} else {
							//-- Não informado tipo
							throw new ValidacaoException("O tipo do item informado na linha " + numLinha + " é inválido ou o coletor está definido errado.");
						}
					}
					
					// Only "0", "1" and "2" are accepted, giving "M", "P" or "S" for the grid and
					// 0, 1 or 2 for the item lookup; anything else, including a blank, aborts.
					if (mpsStr.equals("0")) {
						mps = "M";
						mpsInt = 0;
					} else if (mpsStr.equals("1")) {
						mps = "P";
						mpsInt = 1;
					} else if (mpsStr.equals("2")) {
						mps = "S";
						mpsInt = 2;
					} else {
						//-- Tipo Inválido ou não obtido
						throw new ValidacaoException("O tipo do item informado na linha " + numLinha + " é inválido ou o coletor está definido errado.");
					}
				
					//-- Verifica Código
					if (paramArquivoColeta.getBc04separador() == null) {
						// The item code read has no position check and no surrounding try, so a
						// read error here propagates as is rather than as a ValidacaoException.
						codigoStr = arq.getSubString(paramArquivoColeta.getBc04codmppi().intValue() - 1, (paramArquivoColeta.getBc04codmppi().intValue() - 1) + paramArquivoColeta.getBc04codmptam().intValue());
					} else {
						codigoStr = arq.getCampo(paramArquivoColeta.getBc04codmppi().intValue() - 1);
					}
					codigoStr = codigoStr.trim();
	
					if (codigoStr == null) {
						throw new ValidacaoException("O código do item informado na linha " + numLinha + " é inválido ou o coletor está definido errado.");
					}
					
					// The item is found by type and trimmed code; an unknown combination aborts
					// with both values in the message.
					item = ab50DAO.findByMpsAndCodigo(mpsInt, codigoStr);
					
					if (item == null) {
						throw new ValidacaoException("O item informado na linha " + numLinha + " é inválido. Tipo: " + mps + " Código: " + codigoStr + " ou o coletor está definido errado.");
					}
					
					codigo = codigoStr;
					
					try {
						String campoStr;
						if (paramArquivoColeta.getBc04separador() == null) {
							// Position, length and decimal count of the quantity come from the
							// layout entry indexed by campoQtdeid. The text is parsed and, when
							// the decimal count is above zero, divided by ten to that power, with
							// a MathContext built from the same count; e.g. with 2 decimals the
							// read value is divided by 100. Any error here aborts the import.
							campoStr = arq.getSubString(paramArquivoColeta.getValorPi(campoQtdeid.intValue() ).intValue() - 1, (paramArquivoColeta.getValorPi(campoQtdeid.intValue()).intValue() - 1) + paramArquivoColeta.getValorTam(campoQtdeid.intValue()).intValue());
						} else {
							campoStr = arq.getCampo(paramArquivoColeta.getValorPi(campoQtdeid.intValue()).intValue() - 1);
						}
			   			
						
						qt = new Decimal(campoStr);							
						
			   			if (paramArquivoColeta.getValorCD(campoQtdeid.intValue()).intValue() > 0)
			  			{
			   				qt = qt.divide((new Decimal(10)).pow(paramArquivoColeta.getValorCD(campoQtdeid.intValue())), new MathContext(paramArquivoColeta.getValorCD(campoQtdeid.intValue()).intValue()));
			  			}
			   			
					} catch (Exception e) {
						throw new ValidacaoException("A quantidade (CAMPOQTDESCE-CAS definida no coletor) a ser obtida na linha " + numLinha + " está inválida ou o coletor está definido errado.");
					}
	
					//-- Verifica Lote
					try {
						// Lot takes the layout's fixed value first, then the trimmed field when
						// its position is above zero, and "0" when neither gives a value.
						lote = paramArquivoColeta.getBc04lotefix();
						if (lote == null && paramArquivoColeta.getBc04lotepi().intValue() > 0) {
							if (paramArquivoColeta.getBc04separador() == null) {
								lote = arq.getSubString(paramArquivoColeta.getBc04lotepi().intValue() - 1, (paramArquivoColeta.getBc04lotepi().intValue() - 1) + paramArquivoColeta.getBc04lotetam().intValue());
							} else {
								lote = arq.getCampo(paramArquivoColeta.getBc04lotepi().intValue() - 1);
							}
							
							lote = lote.trim();
						}
	
						if (lote == null) {
							lote = "0";
						}
					} catch (Exception e) {
						throw new ValidacaoException("O lote a ser obtido na linha " + numLinha + " está inválido ou o coletor está definido errado.");
					}
	
					//-- Verifica Série
					try {
						// Series follows the same rules as lot: fixed value, then trimmed field,
						// then "0".
						serie = paramArquivoColeta.getBc04seriefix();
						if (serie == null && paramArquivoColeta.getBc04seriepi().intValue() > 0) {
							if (paramArquivoColeta.getBc04separador() == null) {
								serie = arq.getSubString(paramArquivoColeta.getBc04seriepi().intValue() - 1, (paramArquivoColeta.getBc04seriepi().intValue() - 1) + paramArquivoColeta.getBc04serietam().intValue());
							} else {
								serie = arq.getCampo(paramArquivoColeta.getBc04seriepi().intValue() - 1);
							}
							
							serie = serie.trim();
						}
						
						if (serie == null) {
							serie = "0";
						}
						
					} catch (Exception e) {
						throw new ValidacaoException("A série a ser obtida na linha " + numLinha + " está inválida ou o coletor está definido errado.");
					}
	
					// Status and location below repeat the rules already applied in label mode.
					status = statusParam;
					if (status == null) {
						try {
							if (paramArquivoColeta.getAb54() != null) {
								status = paramArquivoColeta.getAb54();
							} else {
								String statusCodigo = null;
								if (paramArquivoColeta.getBc04statpi().intValue() > 0) {
									if (paramArquivoColeta.getBc04separador() == null) {
										statusCodigo = arq.getSubString(paramArquivoColeta.getBc04statpi().intValue() - 1, (paramArquivoColeta.getBc04statpi().intValue() - 1) + paramArquivoColeta.getBc04stattam().intValue());
									} else {
										statusCodigo = arq.getCampo(paramArquivoColeta.getBc04statpi().intValue() - 1);
									}
	
									statusCodigo = statusCodigo.trim();
								}
								
								status = ab54DAO.findByUniqueKey(statusCodigo);
							}
						} catch (Exception e) {
							throw new ValidacaoException("O status a ser obtido na linha " + numLinha + " está inválido ou o coletor está definido errado ou deve ser informado na tela.");
						}
						
					}

					if (status == null && !limparOpcoesAnteriores) {
						status = item.getAb54();
					}

					local = localParam;
					if (local == null) {
						try {
							if (paramArquivoColeta.getAb19() != null) {
								local = paramArquivoColeta.getAb19();
							} else {
								String localCodigo = null;
								if (paramArquivoColeta.getBc04localpi().intValue() > 0) {
									if (paramArquivoColeta.getBc04separador() == null) {
										localCodigo = arq.getSubString(paramArquivoColeta.getBc04localpi().intValue() - 1, (paramArquivoColeta.getBc04localpi().intValue() - 1) + paramArquivoColeta.getBc04localtam().intValue());
									} else {
										localCodigo = arq.getCampo(paramArquivoColeta.getBc04localpi().intValue() - 1);
									}
									
									localCodigo = localCodigo.trim();
								}
								local = ab19DAO.findByUniqueKey(10, localCodigo);
							}
						} catch (Exception e) {
							throw new ValidacaoException("O Local a ser obtido na linha " + numLinha + " está inválido ou o coletor está definido errado ou deve ser informado na tela.");
						}
					}
					
					if (local == null && !limparOpcoesAnteriores) {
						local = item.getAb19ByAb50local();
					}					

					//Tipo de Documento 3º
					try {
						// Third-party document type is optional: a blank field leaves tipo null,
						// while a code with no Ab15 aborts. The ValidacaoException thrown inside
						// is caught by the outer catch and rethrown with the same text.
						if (paramArquivoColeta.getBc04tipopi().intValue() > 0) {
							String tipo3Codigo = null;
							if (paramArquivoColeta.getBc04separador() == null) {
								tipo3Codigo = arq.getSubString(paramArquivoColeta.getBc04tipopi().intValue() - 1, (paramArquivoColeta.getBc04tipopi().intValue() - 1) + paramArquivoColeta.getBc04tipotam().intValue());
							} else {
								tipo3Codigo = arq.getCampo(paramArquivoColeta.getBc04tipopi().intValue() - 1);
							}
							
							tipo3Codigo = tipo3Codigo.trim();
							
							if (tipo3Codigo != null && tipo3Codigo.length() > 0) {
								tipo = ab15DAO.findByUniqueKey(tipo3Codigo);
								if (tipo == null) {
									throw new ValidacaoException("O tipo de documento 3º a ser obtido na linha " + numLinha + " está inválido ou o coletor está definido errado.");
								}
							}
						}
					} catch (Exception e) {
						throw new ValidacaoException("O tipo de documento 3º a ser obtido na linha " + numLinha + " está inválido ou o coletor está definido errado.");
					}

					//Número
					try {
						// The document number stays 0 when blank; text that Integer.parseInt
						// rejects, including a value beyond int range, aborts.
						if (paramArquivoColeta.getBc04numpi().intValue() > 0) {
							String num3 = null;
							if (paramArquivoColeta.getBc04separador() == null) {
								num3 = arq.getSubString(paramArquivoColeta.getBc04numpi().intValue() - 1, (paramArquivoColeta.getBc04numpi().intValue() - 1) + paramArquivoColeta.getBc04numtam().intValue());
							} else {
								num3 = arq.getCampo(paramArquivoColeta.getBc04numpi().intValue() - 1);
							}
							
							num3 = num3.trim();
							
							if (num3 != null && num3.length() > 0) {
								num = Integer.parseInt(num3);
							}
						}
					} catch (Exception e) {
						throw new ValidacaoException("O número documento 3º a ser obtido na linha " + numLinha + " está inválido ou o coletor está definido errado.");
					}
						
					//-- Verifica Entidade
					try {
						// Entity is optional in the same way as the document type; a code with no
						// Ab80 aborts.
						if (paramArquivoColeta.getBc04entpi().intValue() > 0) {
							String entStr = null;
							if (paramArquivoColeta.getBc04separador() == null) {
								entStr = arq.getSubString(paramArquivoColeta.getBc04entpi().intValue() - 1, (paramArquivoColeta.getBc04entpi().intValue() - 1) + paramArquivoColeta.getBc04enttam().intValue());
							} else {
								entStr = arq.getCampo(paramArquivoColeta.getBc04entpi().intValue() - 1);
							}
							
							entStr = entStr.trim();
							
							if (entStr != null && entStr.length() > 0) {
								entidade = ab80DAO.findByCodigo(entStr);
								if (entidade == null) {
									throw new ValidacaoException("A entidade 3º a ser obtida na linha " + numLinha + " está inválida ou o coletor está definido errado.");
								}
							}
						}
					} catch (Exception e) {
						throw new ValidacaoException("A entidade 3º a ser obtida na linha " + numLinha + " está inválida ou o coletor está definido errado.");
					}						
				}
	
				boolean linhaCombinou = false;
				// The key joins the ids and values with "|", with "null" standing for a missing
				// status, location, type or entity; e.g. item 15, status 3, location 7, default
				// lot and series and no third-party data give "15|3|7|0|0|0|null|null". Two lines
				// share a grid row only if every part matches.
				String chave = item.getAb50id() + "|" +
							   (status != null ? status.getAb54id() : null) + "|" +
							   (local != null ? local.getAb19id() : null) + "|" +
							   lote + "|" +  
							   serie + "|" +
							   num + "|" +
							   (tipo != null ? tipo.getAb15id() : null) + "|" + 
							   (entidade != null ? entidade.getAb80id() : null);
	
				if (indiceGrade.containsKey(chave)) {
					linhaCombinou = true;
				}

				// The balance is looked up only for the first line of a combination, only when
				// previous options are kept, and only when status and location are known; in every
				// other case saldo stays zero and bc03 null.
				if (!limparOpcoesAnteriores && !linhaCombinou) {
					if (status != null && local != null) {
						//Obter o saldo do item: saldo do mês anterior mais os lançamentos do mês até o dia informado
						
	            		Calendar dataInicioL = new GregorianCalendar();
	            		dataInicioL.set(Calendar.YEAR, ano);
	            		dataInicioL.set(Calendar.MONTH, mes-1);
	            		dataInicioL.set(Calendar.DATE, 1);
	            		
	            		Calendar dataFimL = new GregorianCalendar();
	            		dataFimL.set(Calendar.YEAR, ano);
	            		dataFimL.set(Calendar.MONTH, mes-1);
	            		dataFimL.set(Calendar.DATE, dia);

	            		//Obter mes anterior
	            		Calendar dataSaldo = new GregorianCalendar();
	            		dataSaldo.set(Calendar.YEAR, ano);  
	            		dataSaldo.set(Calendar.MONTH, mes-1);
	            		dataSaldo.set(Calendar.DATE, 1);
	            		dataSaldo.add(Calendar.MONTH, -1);
	            		
						// Three cases: no document type, no entity and number 0 look up the plain
						// Bc03; type and entity both set with a number above zero look up the
						// Bc032 and use its Bc03; any other mix aborts. When the Bc032 is missing
						// but a plain Bc03 exists for the same item, status, location, lot, series
						// and number, the line is rejected as a wrong combination; if neither
						// exists, bc03 stays null and saldo zero.
						if (entidade == null && tipo == null && num.equals(0)) {
			   				bc03 = bc03DAO.findByUniqueKey(item.getAb50id(),
			   												  					 status.getAb54id(),
			   												  					 local.getAb19id(),
			   												  					 lote,
			   												  					 serie,
			   																 num);
							
						} else if (entidade != null && tipo != null && num.compareTo(0) > 0) {
							Bc032 bc032 =
								bc032DAO.findByUniqueKey(item.getAb50id(),
																	   		  status.getAb54id(),
																	   		  local.getAb19id(),
																	   		  lote,
																	   		  serie,
																	   		  num,
																	   		  tipo.getAb15id(),
																 	   		  entidade.getAb80id());
							if (bc032 == null) {
								bc03 = bc03DAO.findByUniqueKey(item.getAb50id(),
 										 										 status.getAb54id(),
 	   												  			 				 local.getAb19id(),
 	   												  			 				 lote,
 	   												  			 				 serie,
 	   																 			 num);
								if (bc03 != null) {
									throw new ValidacaoException("Lançamento no estoque deve conter a combinação correta de\nTipo do Documento, Número e Entidade de/com terceiros.\n Problema encontrado na linha " + numLinha + ".");
								}
							} else {
								bc03 = bc032.getBc03();
							}
						} else {
							throw new ValidacaoException("Lançamento no estoque de/com terceiros deve conter Tipo do Documento, Número e Entidade.\n Problema encontrado na linha " + numLinha + ".");
						}
		   				
		   				if (bc03 != null) {
		   	   				
		   	   				// Balance = last Bc031 saldo of the previous month + the sum of period
		   	   				// postings found with 0 as fourth argument − the sum found with 1,
		   	   				// both filtered by the Bc03 combination and the line's third-party
		   	   				// data; e.g. 100 + 30 − 45 = 85.
		   	   				saldo = bc031DAO.findUltimoSaldoByIdBc031ANDMesANDAno(bc03.getBc03id(), dataSaldo.get(Calendar.YEAR), dataSaldo.get(Calendar.MONTH) + 1, true).
		   	   				sum(bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(bc03.getAb50().getAb50id(),
																			   																   		   dataInicioL.getTime(),
																			   																   		   dataFimL.getTime(),
																			   																   		   0,
																			   																   		   bc03.getAb54().getAb54id(),
																			   																   		   bc03.getAb19().getAb19id(),
																			   																   		   bc03.getBc03lote(),
																			   																   		   bc03.getBc03serie(),
																			   																   		   (tipo != null ? tipo.getAb15id() : null),
																			   																   		   num,
																			   																   		   (entidade != null ? entidade.getAb80id() : null))).
		   	   				subtract(bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(bc03.getAb50().getAb50id(),
										   																				   								dataInicioL.getTime(),
										   																				   								dataFimL.getTime(),
										   																				   								1,
										   																				   								bc03.getAb54().getAb54id(),
										   																				   								bc03.getAb19().getAb19id(),
										   																				   								bc03.getBc03lote(),
										   																				   								bc03.getBc03serie(),
										   																				   								(tipo != null ? tipo.getAb15id() : null),
										   																				   								num,
										   																				   								(entidade != null ? entidade.getAb80id() : null)));
		   	   				
		   				}
					}
				}
				
				//Adicionar resultado à grade
				if (!linhaCombinou) {
					// A new combination is stored at row inc and indexed by its key; diferenca is
					// count minus balance, e.g. a count of 90 against a saldo of 85 gives 5.
					grade.addRow();
					grade.setValueAt(mps,                                  inc, "mps");
					grade.setValueAt(codigo,                               inc, "codigo");
					grade.setValueAt(item.getAa50().getAa50descr(),        inc, "descricao");
					grade.setValueAt(item.getAb50umu(),                    inc, "umu");
					grade.setValueAt(saldo,                                inc, "saldo");
					grade.setValueAt(qt,                                   inc, "inventario");
					grade.setValueAt(qt.subtract(saldo),                   inc, "diferenca");
					grade.setValueAt(((status != null) ? status.getAb54codigo() : null), inc, "Status");
					grade.setValueAt(((local != null) ? local.getAb19codigo() : null), inc, "local");
					grade.setValueAt(lote,                                 inc, "lote");
					grade.setValueAt(serie,                                inc, "serie");
					grade.setValueAt(item.getAb50id(),                     inc, "bc03item");
					grade.setValueAt(((local != null) ? local.getAb19id() : null), inc, "bc03local");
					grade.setValueAt(((status != null) ? status.getAb54id() : null), inc, "bc03stat");
					grade.setValueAt((tipo != null ? tipo.getAb15codigo() : null), inc, "tipo");
					grade.setValueAt((tipo != null ? tipo.getAb15nome() : null), inc, "documento");
					grade.setValueAt(num, inc, "numero");
					grade.setValueAt(entidade != null ? entidade.getAb80codigo() : null, inc, "entidade");
					grade.setValueAt(entidade != null ? entidade.getAa80().getAa80na() : null, inc, "nome");
					grade.setValueAt(tipo != null ? tipo.getAb15id() : null, inc, "bc032tipo");
					grade.setValueAt(entidade != null ? entidade.getAb80id() : null, inc, "bc032ent");
					grade.setValueAt((bc03 != null) ? bc03.getBc03id() : null, inc, "bc03id");
					indiceGrade.put(chave, inc);
					inc++;
					
				} else {
					// A repeated combination adds its quantity to the row's inventario and
					// recomputes diferenca against the saldo stored for the first line; e.g.
					// counts 10 and 5 against a saldo of 20 give inventario 15 and diferenca -5.
					Integer linhaGrade = (Integer) indiceGrade.get(chave);
					
					//Atualiza quantidade
					Decimal quantidade = grade.getValorDecimal(linhaGrade, "inventario");
					Decimal novaQtde = quantidade.sum(qt);
					grade.setValueAt(novaQtde, linhaGrade, "inventario");
					
					//Informa a nova diferença em relação ao saldo
					grade.setValueAt(novaQtde.subtract(grade.getValorDecimal(linhaGrade, "saldo")), 
									 linhaGrade,
									 "diferenca");
				}
			}
			
			return grade;
			
		} finally {
            // arq is still null when the failure came before the file was opened, such as a
            // missing CAMPOQTDESCE parameter.
            if (arq != null) {
            	arq.close();
            }
		}
	}
	
	/**
	 * Writes postings and balances for three grids in one transaction. multiMapInventario rows
	 * point to a Bc03 by "bc03id"; multiMapAjuste and multiMapSemRetorno rows carry item, status,
	 * location, lot, series, number, type and entity directly. mcEntrada or mcSaida is chosen by
	 * the sign of each row's quantity, tipo and num3 go onto every posting, and datas is passed to
	 * atualizarDatasEstoque at the end. Each grid is emptied row by row as it is processed, and
	 * rows already removed stay removed if a later failure rolls the transaction back.
	 */
	public void gravarLancamentos(MultiMap multiMapInventario, MultiMap multiMapAjuste, Date dataLcto, MultiMap multiMapSemRetorno, Date[] datas, Ab59 mcEntrada, Ab59 mcSaida, Ab15 tipo, Integer num3) 
		throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction objTransaction = null;
	
		try {
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
			Bc01DAO bc01DAO = RootDAO.factory.getBc01DAO();
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();
			Ab19DAO ab19DAO = RootDAO.factory.getAb19DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			Ab54DAO ab54DAO = RootDAO.factory.getAb54DAO();
			Ab80DAO ab80DAO = RootDAO.factory.getAb80DAO();
			
			Ab01BO ab01BO = ProcessoMultitec.factory.getAb01BO();
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			Ab50 item = null;
			Bc02 bc02 = null;
			Decimal quantidadeDoc = null;
			Decimal quantidade = null;
			Decimal valorUnitario = null;
			Ab59 mcLcto = null;
			
			// Bc02BO receives this process's thread control before any posting is written through
			// it.
			bc02BO.setControleThread(getControleThread());
	
			// The transaction is opened before the parameter lookups, so a missing parameter also
			// ends in the rollback of the catch block.
			objTransaction = super.openTransaction();
			objTransaction.beginTransaction();
			
			// Each of the four parameters is the index of a value field in a Bc02, used with
			// setValor below; a missing one aborts before the first posting.
			Decimal quantidadeDocId = ab01DAO.findOneDecimalByCcp("CAMPODOCQTDE","CAS");
			if (quantidadeDocId == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCQTDE não encontrado.");
			}
			Decimal quantidadeId = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE","CAS");
			if (quantidadeId == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE não encontrado.");
			}
			Decimal pcUnitId = ab01DAO.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			if (pcUnitId == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCUNIT não encontrado.");
			}
			Decimal pcTotalId = ab01DAO.findOneDecimalByCcp("CAMPODOCTOTAL","CAS");
			if (pcTotalId == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL não encontrado.");
			}
			
			super.setMensagem("Gravando Lançamentos de Inventário");
			
			// itensNecessarioAtuLctos maps item id to 0 or 1; once an item holds 1 it keeps it,
			// because an existing key is only ever overwritten with 1. atuLctos becomes 1 if any
			// row asks for it, and the two flags record which results gravarLancamentoEstoque
			// returned.
			Map itensNecessarioAtuLctos = new HashMap();
			boolean entrouAtuSaldos = false;
			boolean entrouAtuRecalc = false;
			int atuLctos = 0;
	
			if (multiMapInventario != null && multiMapInventario.size() > 0) {
				ListResultSet rs = null;
				
				// Rows are walked from last to first because each is removed at the end of its
				// iteration; removing from the end leaves the lower indices still valid.
				for (int j = multiMapInventario.size() - 1; j >= 0; j--) {
	
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					// The combination used for the posting and the balance is read from row 0 of
					// the Bc03 found by the grid's "bc03id".
					rs = bc03DAO.findById(multiMapInventario.getValorLong(j, "bc03id"));
					item = ab50DAO.get(rs.getLong(0, "bc03item"), false);
	
					quantidadeDoc = null;
					quantidade = new Decimal(0);
					valorUnitario = null;
					mcLcto = null;
					
					// A positive quantity becomes an entry with mcEntrada; zero or negative
					// becomes an exit with mcSaida and the sign flipped, so the posted quantity is
					// never negative, e.g. -4 posts 4 as an exit.
					if (multiMapInventario.getValorDecimal(j, "quantidade").compareTo(0.0) > 0) {
						//Entrada
						mcLcto = mcEntrada;
						quantidadeDoc = multiMapInventario.getValorDecimal(j, "quantidade");
					} else {
						mcLcto = mcSaida;
						quantidadeDoc = multiMapInventario.getValorDecimal(j, "quantidade").negative();
					}
					
					bc02 = new Bc02();
					// Arguments are positional, so their order must match comporEntidade: movement
					// kind and description come from the chosen Ab59, status, location, lot,
					// series and third-party type, number and entity from the Bc03 row, and tipo
					// and num3 from the parameters.
					bc02.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(bc02.getNomeEmpCentralizadora()), 
										dataLcto,
										item,
										item.getAb50umu(),
										mcLcto,
										mcLcto.getAb59mov(),
										mcLcto.getAb59descr(),
										null,
										ab54DAO.load(rs.getLong(0, "bc03stat")),
										ab19DAO.load(rs.getLong(0, "bc03local")),
										rs.getString(0, "bc03lote"),
										rs.getString(0, "bc03serie"),
										null,
										new Decimal(0),
										new Decimal(0),
										new Decimal(0),
										new Decimal(0),
										new Decimal(0),
										new Decimal(0),
										new Decimal(0),
										new Decimal(0),
										null,
										null,
										tipo,
										num3,
										"0",
										null,
										null,
										null,
										dataLcto,
										null,
										new Decimal(0),
										ab15DAO.load(rs.getLong(0, "bc032tipo")),
										rs.getInteger(0, "bc03num"), 
										ab80DAO.load(rs.getLong(0, "bc032ent")),
										MetodosDiversos.getDataUsrUltimaAlteracao(),
										getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					
					// The same quantity goes into the document-quantity and stock-quantity fields;
					// the unit value is the item's getAb50pmatu and the total is quantity times
					// unit, e.g. 4 × 2.50 = 10.00.
					bc02.setValor(quantidadeDocId.intValue(), quantidadeDoc);
					bc02.setValor(quantidadeId.intValue(), quantidadeDoc);
					
					valorUnitario = item.getAb50pmatu();
						
					bc02.setValor(pcUnitId.intValue(), valorUnitario);
					bc02.setValor(pcTotalId.intValue(), quantidadeDoc.multiply(valorUnitario));
					
					Integer atuLcto = multiMapInventario.getValorInteger(j, "atuLcto");
					Decimal saldoE = multiMapInventario.getValorDecimal(j, "saldoExistente");
					
					Integer nAtuLctos = 0;
					if (atuLcto.equals(1)) {
						nAtuLctos = 1;
						atuLctos = 1;
					}
	
					if (!itensNecessarioAtuLctos.containsKey(item.getAb50id())) {
						itensNecessarioAtuLctos.put(item.getAb50id(), nAtuLctos);
					} else {
						if (nAtuLctos.equals(1)) {
							itensNecessarioAtuLctos.put(item.getAb50id(), nAtuLctos);
						}
					}					
					
					// Result 0 sets entrouAtuSaldos and 1 sets entrouAtuRecalc; other values set
					// neither. Both flags are handed to atualizarDatasEstoque before commit.
					Integer indicaAtualizacao = bc02BO.gravarLancamentoEstoque(bc02);
					
					if (indicaAtualizacao == 0) {
						entrouAtuSaldos = true;
					} else if (indicaAtualizacao == 1){
						entrouAtuRecalc = true;
					}
					
					Decimal objSaldoFinalParaSaldos = multiMapInventario.getValorDecimal(j, "saldoInventariado");

					super.setMensagem("Gravando Saldo Inventariado do item " + item.getAb50codigo());
	
					Long idAb50 = item.getAb50id();
					Long idAb54 = rs.getLong(0, "bc03stat");
					Long idAb19 = rs.getLong(0, "bc03local");
					String objlote = rs.getString(0, "bc03lote");
					String objSerie = rs.getString(0, "bc03serie");
					Integer objNum = rs.getInteger(0, "bc03num");
					Long objTipo3 = rs.getLong(0, "bc032tipo");
					Long objEnt3 = rs.getLong(0, "bc032ent");
					Date data = dataLcto;
					
					// The Bc01 for this combination and date is reused if found, otherwise
					// created; either way every field is rewritten, with saldo from
					// "saldoExistente" and invent from "saldoInventariado".
					Bc01 saldoInventario = bc01DAO.findByItemDataStatusLocalLoteSerieNumeroTipoEntidade(idAb50,
																									  	idAb54,
																									  	idAb19,
																									  	objlote,
																									  	objSerie,
																									  	objNum,
																									  	objTipo3,
																									  	objEnt3,
																									  	data);
	
					if (saldoInventario == null) {
						saldoInventario = new Bc01();
					}
	
					saldoInventario.setAb50(item);
					saldoInventario.setBc01data(dataLcto);
					saldoInventario.setAb54(bc02.getAb54());
					saldoInventario.setAb19(bc02.getAb19());
					saldoInventario.setBc01lote(bc02.getBc02lote());
					saldoInventario.setBc01serie(bc02.getBc02serie());
					saldoInventario.setBc01saldo(saldoE);
					saldoInventario.setBc01invent(objSaldoFinalParaSaldos);
					saldoInventario.setBc01num(bc02.getBc02num3());
					saldoInventario.setAb15(bc02.getAb15ByBc02tipo3());
					saldoInventario.setAb80(bc02.getAb80ByBc02ent3());
					saldoInventario.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(saldoInventario.getNomeEmpCentralizadora()));
					saldoInventario.setBc01du(MetodosDiversos.getDataUsrUltimaAlteracao());
					saldoInventario.setBc01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					
					bc01DAO.saveOrUpdate(saldoInventario);
					saldoInventario = null;
					quantidadeDoc = null;
					quantidade = null;
					valorUnitario = null;
					mcLcto = null;
	
					multiMapInventario.removeRow(j);
				}
			}
			
			item = null;
			bc02 = null;
			quantidadeDoc = null;
			
			// Adjustment rows follow the same steps as inventory rows, but the combination comes
			// from the grid's own columns ("lote", "serie", "numero", "bc032tipo", "bc032ent")
			// instead of a Bc03 lookup.
			if (multiMapAjuste != null && multiMapAjuste.size() > 0) {
				for (int j = multiMapAjuste.size() - 1; j >= 0; j--) {
	
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					item = ab50DAO.get(multiMapAjuste.getValorLong(j, "bc03item"), false);
	
					quantidadeDoc = null;
					quantidade = new Decimal(0);
					valorUnitario = null;
					mcLcto = null;
					
					if (multiMapAjuste.getValorDecimal(j, "quantidade").compareTo(0.0) > 0) {
						//Entrada
						mcLcto = mcEntrada;
						quantidadeDoc = multiMapAjuste.getValorDecimal(j, "quantidade");
					} else {
						mcLcto = mcSaida;
						quantidadeDoc = multiMapAjuste.getValorDecimal(j, "quantidade").negative();
					}
					
					bc02 = new Bc02();
					bc02.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(bc02.getNomeEmpCentralizadora()), 
										dataLcto,
										item,
										item.getAb50umu(),
										mcLcto,
										mcLcto.getAb59mov(),
										mcLcto.getAb59descr(),
										null,
										ab54DAO.load(multiMapAjuste.getValorLong(j, "bc03stat")),
										ab19DAO.load(multiMapAjuste.getValorLong(j, "bc03local")),
										multiMapAjuste.getValorString(j, "lote"),
										multiMapAjuste.getValorString(j, "serie"),
										null,
										new Decimal(0),
										new Decimal(0),
										new Decimal(0),
										new Decimal(0),
										new Decimal(0),
										new Decimal(0),
										new Decimal(0),
										new Decimal(0),
										null,
										null,
										tipo,
										num3,
										"0",
										null,
										null,
										null,
										dataLcto,
										null,
										new Decimal(0),
										ab15DAO.load(multiMapAjuste.getValorLong(j, "bc032tipo")),
										multiMapAjuste.getValorInteger(j, "numero"), 
										ab80DAO.load(multiMapAjuste.getValorLong(j, "bc032ent")),
										MetodosDiversos.getDataUsrUltimaAlteracao(),
										getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					
					bc02.setValor(quantidadeDocId.intValue(), quantidadeDoc);
					bc02.setValor(quantidadeId.intValue() ,quantidadeDoc);
					
					valorUnitario = item.getAb50pmatu();
					
					bc02.setValor(pcUnitId.intValue(), valorUnitario);
					bc02.setValor(pcTotalId.intValue(), quantidadeDoc.multiply(valorUnitario));
					
					Integer atuLcto = multiMapAjuste.getValorInteger(j, "atuLcto");
					Decimal saldoE = multiMapAjuste.getValorDecimal(j, "saldoExistente");
					
					Integer nAtuLctos = 0;
					if (atuLcto.equals(1)) {
						nAtuLctos = 1;
						atuLctos = 1;
					}
	
					if (!itensNecessarioAtuLctos.containsKey(item.getAb50id())) {
						itensNecessarioAtuLctos.put(item.getAb50id(), nAtuLctos);
					} else {
						if (nAtuLctos.equals(1)) {
							itensNecessarioAtuLctos.put(item.getAb50id(), nAtuLctos);
						}
					}					
					
					Integer indicaAtualizacao = bc02BO.gravarLancamentoEstoque(bc02);
					
					if (indicaAtualizacao == 0) {
						entrouAtuSaldos = true;
					} else if (indicaAtualizacao == 1){
						entrouAtuRecalc = true;
					}
					
					Decimal objSaldoFinalParaSaldos = multiMapAjuste.getValorDecimal(j, "saldoInventariado");
	
					super.setMensagem("Gravando Saldo Inventariado do item " + item.getAb50codigo());
	
					Long idAb50 = item.getAb50id();
					Long idAb54 = multiMapAjuste.getValorLong(j, "bc03stat");
					Long idAb19 = multiMapAjuste.getValorLong(j, "bc03local");
					String objlote = multiMapAjuste.getValorString(j, "lote");
					String objSerie = multiMapAjuste.getValorString(j, "serie");
					Integer objNum = multiMapAjuste.getValorInteger(j, "numero");
					Long objTipo3 = multiMapAjuste.getValorLong(j, "bc032tipo");
					Long objEnt3 = multiMapAjuste.getValorLong(j, "bc032ent");
					Date data = dataLcto;
					
					Bc01 saldoInventario = bc01DAO.findByItemDataStatusLocalLoteSerieNumeroTipoEntidade(idAb50,
																									   	 idAb54,
																									   	 idAb19,
																									   	 objlote,
																									   	 objSerie,
																									   	 objNum,
																									   	 objTipo3,
																									   	 objEnt3,
																									   	 data);
	
					if (saldoInventario == null) {
						saldoInventario = new Bc01();
					}
	
					saldoInventario.setAb50(item);
					saldoInventario.setBc01data(dataLcto);
					saldoInventario.setAb54(bc02.getAb54());
					saldoInventario.setAb19(bc02.getAb19());
					saldoInventario.setBc01lote(bc02.getBc02lote());
					saldoInventario.setBc01serie(bc02.getBc02serie());
					saldoInventario.setBc01saldo(saldoE);
					saldoInventario.setBc01invent(objSaldoFinalParaSaldos);
					saldoInventario.setBc01num(bc02.getBc02num3());
					saldoInventario.setAb15(bc02.getAb15ByBc02tipo3());
					saldoInventario.setAb80(bc02.getAb80ByBc02ent3());
					saldoInventario.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(saldoInventario.getNomeEmpCentralizadora()));
					saldoInventario.setBc01du(MetodosDiversos.getDataUsrUltimaAlteracao());
					saldoInventario.setBc01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					
					bc01DAO.saveOrUpdate(saldoInventario);
					saldoInventario = null;
					quantidadeDoc = null;
					quantidade = null;
					valorUnitario = null;
					mcLcto = null;
	
					multiMapAjuste.removeRow(j);
				}
			}
			
			item = null;
			bc02 = null;
			quantidadeDoc = null;			
			
			//Atualizar os saldos que não sofreram alteração
			if (multiMapSemRetorno != null && multiMapSemRetorno.size() > 0) {
	
				super.setMensagem("Gravando Saldo Inventariado dos itens que não sofreram alteração");
				
				// Unchanged combinations get no posting, only a Bc01 whose saldo and invent both
				// take the grid's "saldo", so the count equals the balance.
				for (int j = multiMapSemRetorno.size() - 1; j >= 0; j--) {
	
					Long idAb50 = multiMapSemRetorno.getValorLong(j, "bc03item");
					Long idAb54 = multiMapSemRetorno.getValorLong(j, "bc03stat");
					Long idAb19 = multiMapSemRetorno.getValorLong(j, "bc03local");
					String objlote = multiMapSemRetorno.getValorString(j, "lote");
					String objSerie = multiMapSemRetorno.getValorString(j, "serie");
					Integer objNum = multiMapSemRetorno.getValorInteger(j, "numero");
					Long objTipo3 = multiMapSemRetorno.getValorLong(j, "bc032tipo");
					Long objEnt3 = multiMapSemRetorno.getValorLong(j, "bc032ent");
					Date data = dataLcto;
					
					Bc01 saldoInventario = bc01DAO.findByItemDataStatusLocalLoteSerieNumeroTipoEntidade(idAb50, idAb54, idAb19, objlote, objSerie, objNum, objTipo3, objEnt3, data);
	
					if (saldoInventario == null) {
						saldoInventario = new Bc01();
					}
	
					saldoInventario.setAb50(ab50DAO.load(multiMapSemRetorno.getValorLong(j, "bc03item")));
					saldoInventario.setBc01data(dataLcto);
					saldoInventario.setAb54(ab54DAO.load(multiMapSemRetorno.getValorLong(j, "bc03stat")));
					saldoInventario.setAb19(ab19DAO.load(multiMapSemRetorno.getValorLong(j, "bc03local")));
					saldoInventario.setBc01lote(multiMapSemRetorno.getValorString(j, "lote"));
					saldoInventario.setBc01serie(multiMapSemRetorno.getValorString(j, "serie"));
					Decimal saldoDecimal = multiMapSemRetorno.getValorDecimal(j, "saldo");
					saldoInventario.setBc01saldo(saldoDecimal);
					saldoInventario.setBc01invent(saldoDecimal);
					saldoInventario.setBc01num(multiMapSemRetorno.getValorInteger(j, "numero"));
					saldoInventario.setAb15(ab15DAO.load(multiMapSemRetorno.getValorLong(j, "bc032tipo")));
					saldoInventario.setAb80(ab80DAO.load(multiMapSemRetorno.getValorLong(j, "bc032ent")));
					saldoInventario.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(saldoInventario.getNomeEmpCentralizadora()));
					saldoInventario.setBc01du(MetodosDiversos.getDataUsrUltimaAlteracao());
					saldoInventario.setBc01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					
					bc01DAO.saveOrUpdate(saldoInventario);
					
					// These items are registered with 0 only when absent, so a 1 set by an earlier
					// grid is kept, and the item still gets its last-inventory date below.
					if (!itensNecessarioAtuLctos.containsKey(multiMapSemRetorno.getValorLong(j, "bc03item"))) {
						itensNecessarioAtuLctos.put(multiMapSemRetorno.getValorLong(j, "bc03item"), 0);
					}
					
					saldoInventario = null;
					multiMapSemRetorno.removeRow(j);
				}
			}
			
			
			//Chegou aqui significa que gravou todos os lançamentos e saldos.
			//- Falta verificar se existem itens que necessitam atualizar seus lançamentos.
			
			item = null;
			
			// Every item registered by any grid gets its last-inventory date set to dataLcto; only
			// those holding 1 also get Ab50atulctos set to 1. A missing item aborts and rolls
			// back. HashMap iteration order is unspecified, so items are saved in no fixed order.
			if (itensNecessarioAtuLctos != null && itensNecessarioAtuLctos.size() > 0) {
				
				super.setMensagem("Atualizando Cadastro de Itens");
				
				Long k;
				Set keys = itensNecessarioAtuLctos.keySet();
				Iterator it = keys.iterator();
	
				while (it.hasNext()) {
					k = (Long) it.next();
					item = ab50DAO.get(k, false);
					if (item == null) {
						throw new ValidacaoException("Item não encontrado para atualização.");
					}
	
					if (((Integer)itensNecessarioAtuLctos.get(k)).equals(1)) {
						item.setAb50atulctos(1);
					}
					
					item.setAb50dtultinv(dataLcto);
					
					ab50DAO.saveOrUpdate(item);					
				}
	
				k = null;
				keys = null;
				it = null;
			}
			
			item = null;
		
			// The SCE parameter date is updated only when at least one inventory or adjustment row
			// had atuLcto 1.
			if (atuLctos != 0) {
				
				super.setMensagem("Setando necessidade de atualização de lançamentos");
				
				ab01BO.atualizarParametroDataAtuLctosSCE(dataLcto);
			}
			
			// Runs on every call, with the flags collected from all postings.
			ab01BO.atualizarDatasEstoque(datas, entrouAtuSaldos, entrouAtuRecalc);
			
			// Commit happens only after every grid, item and parameter update succeeded; any
			// exception before it goes to the catch, which rolls back and rethrows it unchanged.
			RootDAO.commit(objTransaction);			
			
		} catch (Exception e) {
			RootDAO.rollback(objTransaction);
			throw e;
		} finally {
			// The session is closed on success and failure alike.
			RootDAO.closeSession(objTransaction);
		}
	}
}
