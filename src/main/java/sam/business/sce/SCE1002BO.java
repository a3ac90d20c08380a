/*
 * Builds a stock balance report for the selected items at a reference date, physical only or with
 * value, and returns it filled into a Jasper template. One transaction spans the whole read phase.
 * Grade and digit parameters set the code prefix for each group level. For each eligible item,
 * balances are loaded into a provisional table, adjusted back to the reference date when it falls
 * inside the month, then priced and written as rows. Group subtotal rows are written when the code
 * prefix changes, and a grand total closes the data. The provisional table is cleared and refilled
 * per item, so its content is valid only within one item's iteration.
 */
package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import cadastro.Ab50;

/**
 * Relies on the inherited setMensagem for progress text, isCancelado for cancellation checks,
 * openTransaction for the session and getControleThread when the report is filled.
 */
public class SCE1002BO extends ProcessoMultitec{
	
	/**
	 * Rows carry a "grupo" marker: 0 for item and control rows, -1 for a per-item control total, 1
	 * up to grauMax-1 for group subtotals and 6 for the grand total. Throws ValidacaoException
	 * when a grade or digit parameter is missing, or when a price is needed and tipoPreco has no
	 * case.
	 */
	public JasperPrint getDadosRelatorio(int tipoMps, ParametrosWhere filtroItens, boolean filtroItem, boolean filtroAbc, boolean filtroInventariaveis, boolean filtroTipo, boolean filtroCriterio, List<Integer> listaIds, ParametrosWhere filtroAuxiliar, ParametrosWhere filtroSaldosA, ParametrosWhere filtroSaldosB, String grupoInicial, String grupoFinal, String localInicial, String localFinal, Date dataReferencia, boolean mostrarGrupo1, boolean mostrarGrupo2, boolean mostrarGrupo3, boolean mostrarGrupo4, boolean mostrarGrupo5, boolean usarNomeAbreviado, boolean exibirZerados,  boolean recalcular, boolean resumido, boolean semPreco, Integer tipoPreco, boolean buscarUltimoPreco, int criterio, int tipoCodigo, boolean codigoEntidadeAb80, Map<String, Object> parametrosRelatorio) throws Exception, ValidacaoException, ThreadCanceladaException{
		
        Object o = null;
        Transaction transaction = null;
        MultiMapDataSet dataSet;
	    try{
	    	// Any exception rolls the transaction back and is rethrown, and the session is closed
	    	// in every case. So the report-filling code after the try runs only when dataSet was
	    	// built and committed.
	    	transaction = super.openTransaction();
			transaction.beginTransaction();
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();;
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();;
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();;
			Bc031DAO bc031DAO = RootDAO.factory.getBc031DAO();;
			Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();;
			// The name returned here identifies the provisional table, and every bc031DAO call
			// below works on that table.
			String provisoria = RootDAO.factory.getSCEProvDAO().criaProvSaldo("SCE1002");
			
			super.setMensagem("Verificando datas");
			// All four calendars go through zerarTempoCalendar before any compareTo between them,
			// so those comparisons depend on each being normalized the same way.
			GregorianCalendar hoje = new GregorianCalendar();
			MetodosDiversos.zerarTempoCalendar(hoje);
			Calendar dataBase = new GregorianCalendar();
			dataBase.setTime(dataReferencia);
			MetodosDiversos.zerarTempoCalendar(dataBase);
			Calendar fimMes = new GregorianCalendar();
			fimMes.setTime(dataBase.getTime());
			// Moves to the last day of the reference month using getActualMaximum. For example, a
			// reference on the 10th of a 30-day month gives the 30th.
			fimMes.set(Calendar.DAY_OF_MONTH, dataBase.getActualMaximum(Calendar.DAY_OF_MONTH));
			MetodosDiversos.zerarTempoCalendar(fimMes);
			Calendar diaSeguinte = new GregorianCalendar();
			diaSeguinte.setTime(dataBase.getTime());
			diaSeguinte.setLenient(true);
			// Lenient add rolls past month and year ends. A reference on a month's last day gives
			// the 1st of the next month, but then dataBase equals fimMes and the movement
			// adjustment below is skipped anyway.
			diaSeguinte.add(Calendar.DAY_OF_YEAR, 1);
			MetodosDiversos.zerarTempoCalendar(diaSeguinte);
			
			super.setMensagem("Obtendo os graus dos itens");
			Decimal grauMax = new Decimal(0);
			// tipoMps 0 reads the material grade parameter. Any other value reads the product one
			// and also prints "P" in the mps column.
			if(tipoMps == 0) {
			    grauMax = ab01DAO.findOneDecimalByCcp("QTGRAUMAT", "AB50");
			}else {
	            grauMax = ab01DAO.findOneDecimalByCcp("QTGRAUPROD", "AB50");
			}
			if(grauMax == null) {
	            throw new ValidacaoException("Parâmetro QTGRAUMAT e/ou QTGRAUPROD - AB50 não encontrado.");
			}

			// One slot per group level, grauMax-1 in all, clamped to zero so grauMax of 0 or 1
			// gives empty arrays and no grouping. limitesDigitos holds cumulative prefix lengths.
			// For example, QTDIG1=2 and QTDIG2=3 give {2, 5}, so level 1 groups by the first 2
			// characters and level 2 by the first 5.
			int[] limitesDigitos = new int[(grauMax.intValue() -1) > 0 ? (grauMax.intValue() -1) : 0];
			Decimal[] qtdGrupo = new Decimal[(grauMax.intValue() -1) > 0 ? (grauMax.intValue() -1) : 0];
			Decimal[] valorGrupo = new Decimal[(grauMax.intValue() -1) > 0 ? (grauMax.intValue() -1) : 0];
			if(grauMax.intValue()-1 > 0) {
				for(int k = 0; k < grauMax.intValue() -1; k++){
					Decimal digitos = ab01DAO.findOneDecimalByCcp((tipoMps == 0) ? "QTDIGMAT" + (k+1) : "QTDIGPROD" + (k+1), "AB50");
					if(digitos == null) {
						throw new ValidacaoException("Parâmetro " + ((tipoMps == 0) ? "QTDIGMAT" + (k+1) : "QTDIGPROD" + (k+1)) + " - AB50 não encontrado.");
					}
					if(k == 0) {
						limitesDigitos[k] = digitos.intValue();
					}else {
						limitesDigitos[k] = limitesDigitos[k-1] + digitos.intValue();
					}
					qtdGrupo[k] = new Decimal(0);
					valorGrupo[k] = new Decimal(0);
				}
			}
			// Only five group flags exist, and the loops index this array up to grauMax-2. So
			// grouping needs grauMax-1 to be at most 5.
			boolean[] mostrarGrupo = new boolean[] {mostrarGrupo1, mostrarGrupo2, mostrarGrupo3, mostrarGrupo4, mostrarGrupo5};
			MultiMap multiMap = null;
			// Summary layouts omit controle and the control-detail columns. Price-free layouts
			// omit unitario and valor. Every write to those columns below is guarded by the same
			// flags.
			if(resumido) {
				if(semPreco) {
					multiMap = new MultiMap("grupo, mps, codigo, descricao, unid, abc, tipo, quantidade");
				}else {
					multiMap = new MultiMap("grupo, mps, codigo, descricao, unid, abc, tipo, quantidade, unitario, valor");
				}
			}else {
				if(semPreco) {
					multiMap = new MultiMap("grupo, controle, mps, codigo, descricao, unid, abc, tipo, status, local, lote, serie, numDoc3, codEnt3, quantidade");
				}else {
					multiMap = new MultiMap("grupo, controle, mps, codigo, descricao, unid, abc, tipo, status, local, lote, serie, numDoc3, codEnt3, quantidade, unitario, valor");
				}
			}
			
			super.setMensagem("Obtendo os itens");
			String[] campos = new String[2];
			// campos[0] is the bc02 column used when looking up the last price up to the reference
			// date, and campos[1] is the ab50 column used as the fallback. tipoPreco is unboxed by
			// the switch, so it must not be null.
			switch (tipoPreco) {
				case 0:{
					campos[0] = "bc02pm";
					campos[1] = "ab50pmant";
					break;
				}
				case 1:{
					campos[0] = "bc02custounit";
					campos[1] = "ab50custo";
					break;
				}
				case 2:{
					campos[0] = "bc02maior";
					campos[1] = "ab50maior";
					break;
				}
				case 3:{
					campos[0] = "bc02menor";
					campos[1] = "ab50menor";
					break;
				}
				case 4:{
					campos[0] = "bc02ultimo";
					campos[1] = "ab50ultimo";
					break;
				}
				case 5:{
					campos[0] = "bc02precolivre";
					campos[1] = "ab50precolivre";
					break;
				}
				case 6:{
					campos[0] = "bc02precolivre1";
					campos[1] = "ab50precolivre1";
					break;
				}
				// With semPreco set, campos stays unfilled. That is harmless, because both columns
				// are read only inside the !semPreco branch.
				default:{
					if(!semPreco) {
						throw new ValidacaoException("Não há preço definido para calcular os saldos.");
					}
				}
			}
			
			Decimal totalQtd = new Decimal(0);
			Decimal totalValor = new Decimal(0);
			// Index of the next row. Every addRow is followed by setValueAt calls at linha and
			// then linha++, which keeps the two in step.
			int linha = 0;
			String mps = (tipoMps == 0) ? "M" : "P";
			// Code of the last item whose group accumulation was recorded. Null means group rows
			// were just emitted, or no item has been processed yet.
			String codigoAnterior = null;
			
			// A group row is emitted whenever a prefix differs from the previous item's. So each
			// group appears once only if this list returns codes with equal prefixes adjacent.
			ListResultSet itens = ab50DAO.findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(tipoMps, filtroItens, filtroItem, filtroAbc, filtroInventariaveis,filtroTipo, filtroCriterio, listaIds, filtroAuxiliar, criterio);
			if(itens != null && itens.size() > 0) {
				for(int idx = 0; idx < itens.size(); idx++){
					// Cancellation is checked per item here and per balance row below.
					if(isCancelado()){
						throw new ThreadCanceladaException();
					}
					// Items with ab50di set are skipped unless recalcular is true. Skipped items
					// add no rows or totals and leave codigoAnterior unchanged.
					if(itens.getDate(idx, "ab50di") == null || recalcular == true){
						
						// Clears the provisional table so the previous item's balances do not mix
						// into this one.
						bc031DAO.deleteDadosProvisoria(provisoria);
						String codigoItem = itens.getString(idx, "ab50codigo");
						// Zero-padded to 5 and printed instead of the full code when tipoCodigo is
						// not 0.
						String reduzido = StringUtils.ajustarCampo(itens.getInteger(idx, "ab50reduzido"), 5);
						
						super.setMensagem("Obtendo o saldo físico " + ((semPreco) ? "" : "e financeiro") + " do item "+ codigoItem);
						Long idItem = itens.getLong(idx, "ab50id");
						boolean houveMudanca = false;
						// Before this item's rows, any open group the new code leaves is closed.
						// Levels are walked from deepest to shallowest so inner subtotals print
						// before outer ones. For example, with limits {2, 5}, a previous "01002AA"
						// and a current "01003BB" differ at level 2 ("01002" vs "01003"), so a
						// subtotal row is written for that level. Level 1 ("01") matches and keeps
						// accumulating.
						if(grauMax.intValue() > 1 && codigoAnterior != null) {
							for(int g = (grauMax.intValue() -2); g >= 0; g--) {
						        String prefixoAnterior;
								if(mostrarGrupo[g]) {
									try {
									    prefixoAnterior = codigoAnterior.substring(0,limitesDigitos[g]);
									}catch (Exception e){
									    throw new Exception("Problema na codificação do item " + codigoAnterior + ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.", e);
									}
						            String prefixoAtual;
						            try {
                                        prefixoAtual = codigoItem.substring(0,limitesDigitos[g]);
                                    }catch (Exception e){
                                        throw new Exception("Problema na codificação do item " + codigoItem + ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.", e);
                                    }
									if(!prefixoAnterior.equals(prefixoAtual)) {
										houveMudanca = true;
										// A subtotal row is written only when an item exists whose
										// code equals the prefix. Otherwise no row is written and
										// that level's accumulator is left as it is.
										Ab50 item = ab50DAO.findByMpsAndCodigo(tipoMps, prefixoAnterior);
										if(item != null) {
											// A zero group with exibirZerados off is reset
											// silently instead of printed.
											if(exibirZerados == false && qtdGrupo[g].compareTo(0.0) == 0) {
												qtdGrupo[g] = new Decimal(0);
												valorGrupo[g] = new Decimal(0);
											}else {
												multiMap.addRow();
												multiMap.setValueAt(g+1, linha, "grupo");
												multiMap.setValueAt(mps, linha, "mps");
												multiMap.setValueAt(item.getAb50codigo(), linha, "codigo");
												if(usarNomeAbreviado) {
													multiMap.setValueAt((item.getAa50() != null) ? item.getAa50().getAa50na() : "", linha, "descricao");
												}else {
													String descricao = "";
													if(item.getAa50() != null) {
														descricao = item.getAa50().getAa50descr();
													}
													multiMap.setValueAt((descricao != null) ? descricao : "", linha, "descricao");
												}
												multiMap.setValueAt(null, linha, "unid");
												multiMap.setValueAt(null, linha, "abc");
												multiMap.setValueAt(null, linha, "tipo");
												if(!resumido) {
                                                    multiMap.setValueAt(0, linha, "controle");
                                                    multiMap.setValueAt(null, linha, "status");
                                                    multiMap.setValueAt(null, linha, "local");
                                                    multiMap.setValueAt(null, linha, "lote");
                                                    multiMap.setValueAt(null, linha, "serie");
                                                    multiMap.setValueAt(null, linha, "numDoc3");
                                                    multiMap.setValueAt(null, linha, "codEnt3");
                                                }
												multiMap.setValueAt(qtdGrupo[g], linha, "quantidade");
												if(!semPreco) {
													multiMap.setValueAt(null, linha, "unitario");
													multiMap.setValueAt(valorGrupo[g], linha, "valor");
												}
												
												linha++;
												qtdGrupo[g] = new Decimal(0);
												valorGrupo[g] = new Decimal(0);
											}
										}
									}
								}
							}
							
							// Clearing codigoAnterior sends the accumulation step after this
							// item's balances to the branch that adds to every flagged level
							// without comparing prefixes again.
							if(houveMudanca) {
								codigoAnterior = null;
							}
						}
						
						
						Decimal qtdItem = new Decimal(0);
						Decimal precoUnit = new Decimal(0);
						Decimal valorItem = new Decimal(0);
						int qtdCtrls = 0;
						// The month is passed 1-based, since Calendar.MONTH is 0-based. The last
						// flag is false only when the reference is today and exibirZerados is off.
						bc031DAO.insereSaldosTabProvByIdBc031ANDMesANDAno(provisoria, dataBase.get(Calendar.YEAR), dataBase.get(Calendar.MONTH) + 1, idItem, filtroSaldosA, filtroSaldosB, grupoInicial, grupoFinal, localInicial, localFinal, (dataBase.compareTo(hoje) != 0 || exibirZerados) ? true : false);
						
						// Removes from the provisional table the rows whose ids this query
						// returns, before the balances are read.
						List idsNaoUltimos = bc031DAO.findIdsSaldosNaoUltimos(provisoria);
						if(idsNaoUltimos != null && idsNaoUltimos.size() >0) {
							bc031DAO.deleteSaldosProvisoria(provisoria, idsNaoUltimos);
						}
						// Zero balances are dropped here only when the reference is today or the
						// month's last day. For other dates they are dropped later, after
						// adjustment, by the check on saldoAtual.
						if(exibirZerados == false && (dataBase.compareTo(hoje) == 0 || dataBase.compareTo(fimMes) == 0)) {
							bc031DAO.deleteSaldosZeradosProvisoria(provisoria);
						}
						
						ListResultSet saldos = bc031DAO.findSaldosProvisoria(provisoria);
						int ctrlIdx = 0;
						if(saldos != null && saldos.size() > 0) {
							// Each row is one control of the item. ctrlIdx counts only the
							// controls actually kept, so the first kept control carries the item's
							// identifying columns and triggers the price lookup.
							for(int k = 0; k < saldos.size(); k++){
								if(isCancelado()){
									throw new ThreadCanceladaException();
								}
								Long idAcum = saldos.getLong(k, "bc031acum");
								
								super.setMensagem("Obtendo o saldo atual do item "+ codigoItem);
								Decimal saldoAtual = saldos.getDecimal(k, "bc031qtdsdo");
								ListResultSet bc03 = null;
								// For a reference inside the month (neither today nor month end),
								// the balance is moved back by movements from the day after the
								// reference through month end. The result is saldo - A + B, where
								// A sums flag 0 and B sums flag 1. For example, 100 - 30 + 10
								// gives 80. bc03 is loaded here and reused below.
								if(dataBase.compareTo(hoje) != 0 && dataBase.compareTo(fimMes) != 0) {
									bc03 = bc03DAO.findById(idAcum);
									saldoAtual = saldoAtual.subtract(
											bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(idItem, diaSeguinte.getTime(), fimMes.getTime(), 0, bc03.getLong(0, "bc03stat"), bc03.getLong(0, "bc03local"), bc03.getString(0, "bc03lote"), bc03.getString(0, "bc03serie"), bc03.getLong(0, "bc032tipo"), bc03.getInteger(0, "bc03num"), bc03.getLong(0, "bc032ent")))
											.sum(
											bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(idItem, diaSeguinte.getTime(), fimMes.getTime(), 1, bc03.getLong(0, "bc03stat"), bc03.getLong(0, "bc03local"), bc03.getString(0, "bc03lote"), bc03.getString(0, "bc03serie"), bc03.getLong(0, "bc032tipo"), bc03.getInteger(0, "bc03num"), bc03.getLong(0, "bc032ent")));
								}
								Decimal valor = new Decimal(0);
								if(!semPreco) {
									// The price is looked up once per item and reused for its
									// later controls. It starts at zero per item, and the lookup
									// repeats while no control has been kept yet.
									if(ctrlIdx == 0) {
										// The last price up to the reference date is read from the
										// chosen bc02 column. When it is null or zero, the item's
										// ab50 column is used instead.
										if(buscarUltimoPreco) {
											precoUnit = bc02DAO.findUltimoPrecoByItemANDDataMenorIgualInformada(idItem, dataBase.getTime(), campos[0]);
											if(precoUnit == null || precoUnit.compareTo(0.0) == 0) {
												precoUnit = ab50DAO.findValorColunaDecimalByIdItem(idItem, campos[1]);
												}
										}else {
											precoUnit = ab50DAO.findValorColunaDecimalByIdItem(idItem, campos[1]);;
										}
									}
									valor = saldoAtual.multiply(precoUnit);
									// Rounding per control happens only for single-control items.
									// With several controls, unrounded values are summed and
									// rounded once at valorTotalLinha. For example, three values
									// of 0.333 give 1.00, where rounding each would give 0.99.
									if(saldos.size() == 1) {
										valor = valor.round(2);
									}
								}
								// A zero balance is skipped unless exibirZerados. Skipped controls
								// add nothing to the item totals and do not count toward qtdCtrls.
								if(exibirZerados || saldoAtual.compareTo(0.0) != 0) {
									if(bc03 == null) {
										bc03 = bc03DAO.findById(idAcum);
									}
									// In summary mode no control rows are written, but balances
									// still accumulate into the item totals below.
									if(!resumido) {
										multiMap.addRow();
										multiMap.setValueAt(0, linha, "grupo");
										// Item columns are filled only on the first kept control
										// and left null afterwards. controle is 1 on that first
										// line and 0 on the rest.
										multiMap.setValueAt((ctrlIdx == 0) ? mps : null, linha, "mps");
										multiMap.setValueAt((ctrlIdx == 0) ? (tipoCodigo == 0 ? codigoItem : reduzido) : null, linha, "codigo");
										if(usarNomeAbreviado) {
											multiMap.setValueAt((ctrlIdx == 0) ? itens.getString(idx, "aa50na") : null, linha, "descricao");
										}else {
											multiMap.setValueAt((ctrlIdx == 0) ? ((itens.getString(idx, "aa50descr")) != null ? itens.getString(idx, "aa50descr") : "") : null, linha, "descricao");
										}
										multiMap.setValueAt((ctrlIdx == 0) ? itens.getString(idx, "ab50umu") : null, linha, "unid");
										multiMap.setValueAt((ctrlIdx == 0)  ? itens.getString(idx, "ab50abc") : null, linha, "abc");
										if(ctrlIdx == 0) {
											Integer tipoItem = itens.getInteger(idx, "ab50tipo");
											// Type text is the two-digit padded type, a hyphen,
											// then the AB50TIPOnn parameter string for that type.
											multiMap.setValueAt(StringUtils.ajustarCampo(tipoItem, 2) + "-" + (ab01DAO.findOneStringByCcp("AB50TIPO" + StringUtils.ajustarCampo(tipoItem, 2), "AB50")), linha, "tipo");
											multiMap.setValueAt(1, linha, "controle");
										}else {
											multiMap.setValueAt(null, linha, "tipo");
											multiMap.setValueAt(0, linha, "controle");
										}
										multiMap.setValueAt(bc03.getString(0, "ab54codigo"), linha, "status");
										multiMap.setValueAt(bc03.getString(0, "ab19codigo"), linha, "local");
										multiMap.setValueAt(bc03.getString(0, "bc03lote"), linha, "lote");
										multiMap.setValueAt(bc03.getString(0, "bc03serie"), linha, "serie");
										multiMap.setValueAt(bc03.getInteger(0, "bc03num"), linha, "numDoc3");
										// codEnt3 shows ab80codigo when codigoEntidadeAb80 is
										// true, otherwise aa80na.
										multiMap.setValueAt(bc03.getString(0, codigoEntidadeAb80 ? "ab80codigo" : "aa80na"), linha, "codEnt3");
										multiMap.setValueAt(saldoAtual, linha, "quantidade");
										
										if(!semPreco) {
											multiMap.setValueAt(precoUnit, linha, "unitario");
											multiMap.setValueAt(valor, linha, "valor");
										}
										linha++;
									}
									
									qtdItem = qtdItem.sum(saldoAtual);
									valorItem = valorItem.sum(valor);
									qtdCtrls++;
									ctrlIdx++;
								}
							}
						}
						
						// The item value is rounded to 2 places once. This rounded figure feeds
						// the group and grand totals.
						Decimal valorTotalLinha = valorItem.round(2);
						// A zero item with exibirZerados off writes no item rows and leaves the
						// group and grand totals untouched. Its code still becomes codigoAnterior,
						// so the next item's prefixes are compared against it.
						if(exibirZerados == false && qtdItem.compareTo(0.0) == 0) {
							codigoAnterior = codigoItem;
						}else {
							// A control total row is written only in detailed mode when more than
							// one control was kept. Its labels go in the status and lote columns,
							// and the control count goes in serie.
							if(!resumido && ctrlIdx > 1) {
								multiMap.addRow();
								multiMap.setValueAt(-1, linha, "grupo");
								multiMap.setValueAt(null, linha, "mps");
								multiMap.setValueAt(null, linha, "codigo");
								if(usarNomeAbreviado) {
									multiMap.setValueAt(null, linha, "descricao");
								}else {
									multiMap.setValueAt(null, linha, "descricao");
								}
								multiMap.setValueAt(null, linha, "unid");
								multiMap.setValueAt(null, linha, "abc");
								multiMap.setValueAt(null, linha, "tipo");
								multiMap.setValueAt(0, linha, "controle");
								multiMap.setValueAt("Total:", linha, "status");
								multiMap.setValueAt(null, linha, "local");
								multiMap.setValueAt("Qtde Ctrls:", linha, "lote");
								multiMap.setValueAt(qtdCtrls, linha, "serie");
								multiMap.setValueAt(null, linha, "numDoc3");
								multiMap.setValueAt(null, linha, "codEnt3");
								multiMap.setValueAt(qtdItem, linha, "quantidade");
								if(!semPreco) {
									multiMap.setValueAt(null, linha, "unitario");
									multiMap.setValueAt(valorTotalLinha, linha, "valor");
								}
								linha++;
							}
							

							// Adds this item into every flagged group level. When codigoAnterior
							// is set, a level whose prefix matches adds to its running value and a
							// level whose prefix differs restarts from this item. When
							// codigoAnterior is null, all flagged levels simply add.
							if(grauMax.intValue() > 1) {
								if(codigoAnterior != null) {
									for(int n = (grauMax.intValue() -2); n >= 0; n--) {
								        String prefixoAnterior;
										if(mostrarGrupo[n]) {
										    try {
                                                prefixoAnterior = codigoAnterior.substring(0,limitesDigitos[n]);
                                            }catch (Exception e){
                                                throw new Exception("Problema na codificação do item " + codigoAnterior + ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.", e);
                                            }
	                                        String prefixoAtual;
	                                        try {
                                                prefixoAtual = codigoItem.substring(0,limitesDigitos[n]);
                                            }catch (Exception e){
                                                throw new Exception("Problema na codificação do item " + codigoItem + ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.", e);
                                            }
											if(prefixoAnterior.equals(prefixoAtual)) {
												qtdGrupo[n] = qtdGrupo[n].sum(qtdItem);
												valorGrupo[n] = valorGrupo[n].sum(valorTotalLinha);
											}else {
												qtdGrupo[n] = qtdItem;
												valorGrupo[n] = valorTotalLinha;
											}
										}
									}
								}else if(codigoAnterior == null) {
									for(int n = (grauMax.intValue() -2); n >= 0; n--) {
										if(mostrarGrupo[n]) {
											qtdGrupo[n] = qtdGrupo[n].sum(qtdItem);
											valorGrupo[n] = valorGrupo[n].sum(valorTotalLinha);
										}
									}
								}
							}
							
							// Set only after the accumulation above, so the next item's prefixes
							// are compared with this one.
							codigoAnterior = codigoItem;
							
							// Summary mode writes one row per item. Its unitario is the price from
							// the last lookup for this item.
							if(resumido){
								multiMap.addRow();
								multiMap.setValueAt(0, linha, "grupo");
								multiMap.setValueAt(mps, linha, "mps");
								multiMap.setValueAt((tipoCodigo == 0) ? codigoItem : reduzido, linha, "codigo");
								if(usarNomeAbreviado) {
									multiMap.setValueAt(itens.getString(idx, "aa50na"), linha, "descricao");
								}else {
									multiMap.setValueAt(((itens.getString(idx, "aa50descr")) != null ? itens.getString(idx, "aa50descr") : ""), linha, "descricao");
								}
								multiMap.setValueAt(itens.getString(idx, "ab50umu") , linha, "unid");
								multiMap.setValueAt(itens.getString(idx, "ab50abc") , linha, "abc");
								Integer tipoItem = itens.getInteger(idx, "ab50tipo");
								multiMap.setValueAt(StringUtils.ajustarCampo(tipoItem, 2) + "-" + (ab01DAO.findOneStringByCcp("AB50TIPO" + StringUtils.ajustarCampo(tipoItem, 2), "AB50")), linha, "tipo");
								multiMap.setValueAt(qtdItem , linha, "quantidade");
								if(!semPreco) {
									multiMap.setValueAt(precoUnit, linha, "unitario");
									multiMap.setValueAt(valorTotalLinha, linha, "valor");
								}
								linha++;
							} else if(exibirZerados && qtdItem.compareTo(0.0) == 0) {
								multiMap.addRow();
								multiMap.setValueAt(0, linha, "grupo");
								multiMap.setValueAt((ctrlIdx == 0) ? mps : null, linha, "mps");
								multiMap.setValueAt((ctrlIdx == 0)  ? (tipoCodigo == 0 ? codigoItem : reduzido) : null, linha, "codigo");
								if(usarNomeAbreviado) {
									multiMap.setValueAt((ctrlIdx == 0)  ? itens.getString(idx, "aa50na") : null, linha, "descricao");
								}else {
									multiMap.setValueAt((ctrlIdx == 0)  ? ((itens.getString(idx, "aa50descr")) != null ? itens.getString(idx, "aa50descr") : "") : null, linha, "descricao");
								}
								multiMap.setValueAt((ctrlIdx == 0)  ? itens.getString(idx, "ab50umu") : null, linha, "unid");
								multiMap.setValueAt((ctrlIdx == 0)  ? itens.getString(idx, "ab50abc") : null, linha, "abc");
								if(ctrlIdx == 0) {
									Integer tipoItem = itens.getInteger(idx, "ab50tipo");
									multiMap.setValueAt(StringUtils.ajustarCampo(tipoItem, 2) + "-" + (ab01DAO.findOneStringByCcp("AB50TIPO" + StringUtils.ajustarCampo(tipoItem, 2), "AB50")), linha, "tipo");
									multiMap.setValueAt(1, linha, "controle");
								}else {
									multiMap.setValueAt(null, linha, "tipo");
									multiMap.setValueAt(0, linha, "controle");
								}
								multiMap.setValueAt(null, linha, "status");
								multiMap.setValueAt(null, linha, "local");
								multiMap.setValueAt(null, linha, "lote");
								multiMap.setValueAt(null, linha, "serie");
								multiMap.setValueAt(null, linha, "numDoc3");
								multiMap.setValueAt(null, linha, "codEnt3");
								multiMap.setValueAt(qtdItem, linha, "quantidade");
								if(!semPreco) {
									multiMap.setValueAt(precoUnit, linha, "unitario");
									multiMap.setValueAt(valorTotalLinha, linha, "valor");
								}
								linha++;
							}
							
							// The grand totals include only items that were not dropped by the
							// zero check above.
							totalQtd = totalQtd.sum(qtdItem);
							totalValor = totalValor.sum(valorTotalLinha);
						}
					}
				}
			}
			// Flushes the groups still open after the last item. The rules match the change check
			// at the top of the loop, but with no prefix comparison, since every open level ends
			// here. Nothing is written when no item set codigoAnterior.
			if(grauMax.intValue() > 1 && codigoAnterior != null) {
				for(int g = (grauMax.intValue() -2); g >= 0; g--) {
			        String prefixo;
					if(mostrarGrupo[g]) {
					    try {
                            prefixo = codigoAnterior.substring(0,limitesDigitos[g]);
                        }catch (Exception e){
                            throw new Exception("Problema na codificação do item " + codigoAnterior + ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.", e);
                        }
						Ab50 item = ab50DAO.findByMpsAndCodigo(tipoMps, prefixo);
						if(item != null) {
							if(exibirZerados == false && qtdGrupo[g].compareTo(0.0) == 0) {
								qtdGrupo[g] = new Decimal(0);
								valorGrupo[g] = new Decimal(0);
							}else {
								multiMap.addRow();
								multiMap.setValueAt(g+1, linha, "grupo");
								multiMap.setValueAt(mps, linha, "mps");
								multiMap.setValueAt(item.getAb50codigo(), linha, "codigo");
								if(usarNomeAbreviado) {
									multiMap.setValueAt((item.getAa50() != null) ? item.getAa50().getAa50na() : "", linha, "descricao");
								}else {
									String descricao = "";
									if(item.getAa50() != null) {
										descricao = item.getAa50().getAa50descr();
									}
									multiMap.setValueAt((descricao != null) ? descricao : "", linha, "descricao");
								}
								multiMap.setValueAt(null, linha, "unid");
								multiMap.setValueAt(null, linha, "abc");
								multiMap.setValueAt(null, linha, "tipo");
								if(!resumido) {
	                                multiMap.setValueAt(0, linha, "controle");
	                                multiMap.setValueAt(null, linha, "status");
	                                multiMap.setValueAt(null, linha, "local");
	                                multiMap.setValueAt(null, linha, "lote");
	                                multiMap.setValueAt(null, linha, "serie");
	                                multiMap.setValueAt(null, linha, "numDoc3");
	                                multiMap.setValueAt(null, linha, "codEnt3");
	                            }
								multiMap.setValueAt(qtdGrupo[g], linha, "quantidade");
								if(!semPreco) {
									multiMap.setValueAt(null, linha, "unitario");
									multiMap.setValueAt(valorGrupo[g], linha, "valor");
								}
								linha++;
							}
						}
					}
				}
			}
			
			// The grand total row is written even when no item produced rows, so the report always
			// has at least this line.
			multiMap.addRow();
			multiMap.setValueAt(6, linha, "grupo");
			multiMap.setValueAt(null, linha, "mps");
			multiMap.setValueAt(null, linha, "codigo");
			multiMap.setValueAt("TOTAL GERAL:", linha, "descricao");
			multiMap.setValueAt(null, linha, "unid");
			multiMap.setValueAt(null, linha, "abc");
			multiMap.setValueAt(null, linha, "tipo");
			if(!resumido) {
                multiMap.setValueAt(0, linha, "controle");
                multiMap.setValueAt(null, linha, "status");
                multiMap.setValueAt(null, linha, "local");
                multiMap.setValueAt(null, linha, "lote");
                multiMap.setValueAt(null, linha, "serie");
                multiMap.setValueAt(null, linha, "numDoc3");
                multiMap.setValueAt(null, linha, "codEnt3");
            }
			multiMap.setValueAt(totalQtd, linha, "quantidade");
			if(!semPreco) {
				multiMap.setValueAt(null, linha, "unitario");
				multiMap.setValueAt(totalValor, linha, "valor");
			}
			
			linha++;
			// The data set is built before the commit, so it exists only when the whole read phase
			// succeeded.
			dataSet = new MultiMapDataSet(multiMap);
			
		    RootDAO.commit(transaction);
	    } catch(Exception e) {
	    	RootDAO.rollback(transaction);
	    	throw e;
	    } finally {
			RootDAO.closeSession(transaction);
	    }
	    
	    String vazio = "";
	    String nomeRelatorio;
	    
	    // The four templates match the four column layouts chosen earlier: summary without price,
	    // summary with price, detailed without price and detailed with price.
	    if(resumido){
            if(semPreco) {
                nomeRelatorio = "SCE1002R1.jasper";
            }else {
                nomeRelatorio = "SCE1002R2.jasper";
            }
        }else{
            if(semPreco) {
                nomeRelatorio = "SCE1002R3.jasper";
            }else {
                nomeRelatorio = "SCE1002R4.jasper";
            }
        }
		// The report is filled after the session is closed, from the in-memory data set, and the
		// thread control is passed to the data source.
		return ReportUtils.fillReport( ReportUtils.getReport(nomeRelatorio), parametrosRelatorio, new MultitecDataSource(dataSet, getControleThread()));
	}

    /**
     * Keeps the original signature. It prints the full item code (tipoCodigo 0) and uses
     * ab80codigo for the entity column.
     */
    public JasperPrint getDadosRelatorio(int tipoMps, ParametrosWhere filtroItens, boolean filtroItem, boolean filtroAbc, boolean filtroInventariaveis, boolean filtroTipo, boolean filtroCriterio, List<Integer> listaIds, ParametrosWhere filtroAuxiliar, ParametrosWhere filtroSaldosA, ParametrosWhere filtroSaldosB, String grupoInicial, String grupoFinal, String localInicial, String localFinal, Date dataReferencia, boolean mostrarGrupo1, boolean mostrarGrupo2, boolean mostrarGrupo3, boolean mostrarGrupo4, boolean mostrarGrupo5, boolean usarNomeAbreviado, boolean exibirZerados,  boolean recalcular, boolean resumido, boolean semPreco, Integer tipoPreco, boolean buscarUltimoPreco, int criterio, Map<String, Object> parametrosRelatorio) throws Exception, ValidacaoException, ThreadCanceladaException{
	    return getDadosRelatorio(tipoMps, filtroItens, filtroItem, filtroAbc, filtroInventariaveis, filtroTipo, filtroCriterio, listaIds, filtroAuxiliar, filtroSaldosA, filtroSaldosB, grupoInicial, grupoFinal, localInicial, localFinal, dataReferencia, mostrarGrupo1, mostrarGrupo2, mostrarGrupo3, mostrarGrupo4, mostrarGrupo5, usarNomeAbreviado, exibirZerados, recalcular, resumido, semPreco, tipoPreco, buscarUltimoPreco, criterio, 0, true, parametrosRelatorio);
	}
}
