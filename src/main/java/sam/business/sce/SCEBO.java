package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.sce.Bc06DAO;
import sam.dao.srf.Ea011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.util.StringToken;
import sam.vo.sce.Bc06;

/**
 * Processos de negócio do SCE (estoque)
 */
public class SCEBO extends ProcessoMultitec {

	private Ab50DAO ab50Dao;
	private Bc02DAO bc02Dao;
	private Bc03DAO bc03Dao;
	private Bc031DAO bc031Dao;
	private Bc06DAO bc06Dao;
	private Ea011DAO ea011Dao;
	
	public SCEBO() {
		super();
		
		// Every DAO comes from the shared factory when the object is created.
		ab50Dao = RootDAO.factory.getAb50DAO();
		bc02Dao = RootDAO.factory.getBc02DAO();
		bc03Dao = RootDAO.factory.getBc03DAO();
		bc031Dao = RootDAO.factory.getBc031DAO();
		bc06Dao = RootDAO.factory.getBc06DAO();
		ea011Dao = RootDAO.factory.getEa011DAO();
	}//Fim de SCEBO()
	
	/**
	 * Método responsável por obter a quantidade de saldos (estoque) em uma data
	 * 
	 * @param idItem Id do item 
	 * @param idEntidade Id da entidade
	 * @param dataFim Data Fim, referente a data do movimento.
	 * @param dataIni Data Inicial, usada na busca dos preços do Recebimento de Mercadorias.
	 * @param fator Fator de conversão de fração da unidade.
	 * @param inventario Flag indicadora do tipo do movimento.
	 * @param tipoPreco Tipo de preço a ser utilizado.
	 * @param numeroColuna Número da coluna de preços do Recebimento de Mercadorias.
	 * @param percentual Percentual aplicado sobre o preço unitário.
	 * @param idItemOrigem Id do item usado na busca do preço, quando informado.
	 * @param casasQuantidade Quantidade de casas decimais para o arredondamento da quantidade do item.
	 * @param casasPreco Quantidade de casas decimais para o arredondamento do preco unitário do item.
	 * @return MultiMap contendo a listagem de [precoUnitario, saldoFinanceiro, saldoFisico]
	 */
	public MultiMap obterQtdeSaldos(final Long idItem, final Long idEntidade, final Date dataFim, final Date dataIni, final Decimal fator, final Integer inventario, final Integer tipoPreco, final Integer numeroColuna, final Decimal percentual, final Long idItemOrigem, final Integer casasQuantidade, final Integer casasPreco) {
		
		// 3 campos => precoUnitario, saldoFinanceiro, saldoFisico
		
		Calendar calendario = new GregorianCalendar();
		// dataFim sets both the year and month of the balance and the limit date of the launches,
		// so it must not be null.
		calendario.setTime(dataFim);
		
		// The column order here must match the order of the values passed to addRow.
		MultiMap map = new MultiMap("precoUnitario, saldoFinanceiro, saldoFisico");
		
		String[] colunas = new String[2];
		// tipoPreco picks the history column ([0]) and the fallback column in ab50 ([1]). Types 6
		// to 8 join numeroColuna to the column name. Values outside 0 to 8 are rejected before any
		// query.
		switch(tipoPreco.intValue()) {
			case 0:
				colunas[0] = "bc02pm";
				colunas[1] = "ab50pmant";
				break;
			case 1:
				colunas[0] = "bc02custounit";
				colunas[1] = "ab50custo";
				break;
			case 2:
				colunas[0] = "bc02maior";
				colunas[1] = "ab50maior";
				break;
			case 3:
				colunas[0] = "bc02menor";
				colunas[1] = "ab50menor";
				break;
			case 4:
				colunas[0] = "bc02ultimo";
				colunas[1] = "ab50ultimo";
				break;
			case 5:
				colunas[0] = "bc02precolivre";
				colunas[1] = "ab50precolivre";
				break;
			case 6:// Recebimento de Mercadorias - Último
				colunas[0] = "ea011vlr" + numeroColuna;
				colunas[1] = "ab50ultimo";
				break;
			case 7:// Recebimento de Mercadorias - Maior
				colunas[0] = "ea011vlr" + numeroColuna;
				colunas[1] = "ab50maior";
				break;
			case 8:// verificar histórico do Recebimento
				colunas[0] = "bc02vlr" + numeroColuna;
				colunas[1] = "bc02vlr" + numeroColuna;
				break;
			default:
				throw new ValidacaoException("N\u00e3o h\u00e1 pre\u00e7o definido para calcular os saldos.");
		}
		
		Long bc03id;
		Integer bc03num;
		Long tipo;
		Decimal saldoEstoque, precoUnitario, precoCalculado, saldoFinanceiro, entradas, saidas, quantidade, precoMedio, consumidos;
		
		// inventario 0 gives one row for the whole item. Any other value gives one row per
		// tipo/num group, which is then merged below.
		if(inventario.equals(0)) {// Quando não for carga inicial apenas será calculado os saldos baseado nos lançamentos.
			
			//O cálculo dos saldos baseia nos saldos em estoque e lançamentos.
			super.setMensagem("Obtendo os saldos em estoque do item");
			
			// Obtem o saldo do estoque.
			saldoEstoque = new Decimal(0);
			
			ListResultSet itens = bc03Dao.findIdsByItem(idItem, idEntidade);
			if(itens != null && itens.size() > 0) {
				for(int i = 0; i < itens.size(); i++) {
					// Soma o último saldo de cada estoque (bc03id) do item.
					bc03id = itens.getLong(i, "bc03id");
					
					// Calendar.MONTH is zero-based, so 1 is added to give the month as 1 to 12.
					// The last balance of each stock (bc03id) of the item is added up for that
					// year and month.
					saldoEstoque = saldoEstoque.sum(bc031Dao.findUltimoSaldoByIdBc031ANDMesANDAno(bc03id, calendario.get(Calendar.YEAR), calendario.get(Calendar.MONTH) + 1, true));
				}
			}
			
			// Obtem o saldo das SAÍDAS do estoque.
			super.setMensagem("Obtendo as sa\u00eddas do item");
			
			// This balance adds the last stock balance and the sum of launches with mov 1, up to
			// dataFim. The next step subtracts the sum with mov 0. The variable names follow that
			// order, not the meaning of each partial value.
			saidas = saldoEstoque.sum(bc02Dao.findSomaLancamentosByItemAndMovAndInventarioAndDataMenorIgualInformada(
					idItem,
					Integer.valueOf(1),
					false,
					inventario,
					calendario.getTime(),
					true,
					null, 
					Integer.valueOf(0),
					idEntidade,
					true));
			
			// Obtem o saldo das ENTRADAS do estoque.
			super.setMensagem("Obtendo as entradas do item");
			
			// The result of this subtraction is the real quantity, still in the item's own unit,
			// before the fator is applied.
			entradas = saidas.subtract(bc02Dao.findSomaLancamentosByItemAndMovAndInventarioAndDataMenorIgualInformada(
					idItem, 
					Integer.valueOf(0), 
					false,
					inventario,
					calendario.getTime(),
					true,
					null,
					Integer.valueOf(0),
					idEntidade,
					true));
			
			// Quantidade (quantidade convertida através do fator)
			quantidade = (entradas.multiply(fator)).round(casasQuantidade.intValue());
						
			super.setMensagem("Obtendo o pre\u00e7o unit\u00e1rio do estoque do item");
			
			precoUnitario = new Decimal(0);
			// Types 0 to 5 take the last price in the launch history up to dataFim. A null or zero
			// price falls back to the item column in ab50.
			if (tipoPreco.compareTo(Integer.valueOf(5)) <= 0) {
				precoUnitario = bc02Dao.findUltimoPrecoByItemANDDataMenorIgualInformada(
						idItemOrigem != null ? idItemOrigem : idItem, 
						dataFim, 
						colunas[0]);
				
				// The fallback uses idItem even when idItemOrigem was given for the first lookup.
				if (precoUnitario == null || precoUnitario.compareTo(0d) == 0) {
					precoUnitario = ab50Dao.findValorColunaDecimalByIdItem(
							idItem, 
							colunas[1]);
				}
				
			} else if (tipoPreco.compareTo(Integer.valueOf(6)) == 0) {
				
				// Último preço do Recebimento de Mercadorias no período; senão, até a data inicial.
				precoUnitario = ea011Dao.
					findUltimoValorDocSaidaCampoValorByIdItemBetweenData(
						idItemOrigem != null ? idItemOrigem : idItem, 
						dataIni, 
						dataFim,
						colunas[0]);
				
				// When nothing or only zero is found in the dataIni to dataFim range, the search
				// goes to the last value up to dataIni.
				if (precoUnitario == null || precoUnitario.compareTo(0d) == 0) {
					
					precoUnitario = ea011Dao.
						findUltimoValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(
							idItemOrigem != null ? idItemOrigem : idItem, 
							dataIni, 
							colunas[0]);
				}
								
				if (precoUnitario == null) {
					precoUnitario = new Decimal(0);
				}
				
			} else if (tipoPreco.compareTo(Integer.valueOf(7)) == 0) {
				
				precoUnitario = ea011Dao.
					findMaiorValorDocSaidaCampoValorByIdItemBetweenData(
						idItemOrigem != null ? idItemOrigem : idItem, 
						dataIni, 
						dataFim,
						colunas[0]);
				
				// For type 7, if the range has no positive maximum, the list up to dataIni is
				// walked. The first positive value is kept. If none is positive, the last one read
				// remains.
				if (precoUnitario == null || precoUnitario.compareTo(0d) == 0) {
					ListResultSet valores = ea011Dao.
							findMaiorValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(
								idItemOrigem != null ? idItemOrigem : idItem, 
								dataIni, 
								colunas[0]);
					
					if (valores != null && valores.size() > 0) {
						for (int i=0; i<valores.size(); i++) {
							precoUnitario = valores.getDecimal(i, "valor");
							
							if (precoUnitario != null && precoUnitario.compareTo(0d) > 0) {
								break;
							}
						}
					}
				}
				
				if (precoUnitario == null) {
					precoUnitario = new Decimal(0);
				}
				
			} else {
				// Type 8 is rejected when inventario is 0. It is accepted only in the other
				// branch, where prices come by stock type and number.
				throw new ValidacaoException("Posse e poder da empresa n\u00e3o permitida a utilizar op\u00e7\u00e3o 8 de Pre\u00e7o Unit\u00e1rio.");
			}
			
			super.setMensagem("Obtendo o pre\u00e7o unit\u00e1rio e saldo financeiro do invent\u00e1rio do item");
			
			precoCalculado = new Decimal(0);
			saldoFinanceiro = new Decimal(0);
			
			// Aplica o percentual sobre o preço unitário
			precoUnitario = (precoUnitario.multiply(percentual)).divide(100d, Scale.ROUND_6);
			precoUnitario = precoUnitario.round(casasPreco.intValue());
			
			//SE NÃO FOR FRAÇÃO, ACRESCENTA O PREÇO E CALCULA O SALDO FINANCEIRO
			if (fator.compareTo(1d) == 0) {
				
				saldoFinanceiro = (quantidade.multiply(precoUnitario)).round(2);
				
			}
			//SE FOR FRAÇÃO, CALCULA O SALDO PELA QUANTIDADE REAL E RECALCULA O PREÇO MÉDIO
			else if (quantidade.compareTo(0d) > 0) {
				
				saldoFinanceiro = (entradas.multiply(precoUnitario)).round(2);//recebe o vlr da qtde real e não a qtde convertida
				
				// PREÇO MÉDIO
				precoUnitario = (saldoFinanceiro.divide(quantidade, Scale.ROUND_6)).round(casasPreco.intValue());
				
			}
			
			map.addRow(precoUnitario, saldoFinanceiro, quantidade);
		}
		else {
			
			//O cálculo dos saldos baseia nos saldos em estoque e lançamentos.
			super.setMensagem("Obtendo os saldos em estoque do item");
			
			// Obtem o saldo do estoque.
			ListResultSet itens = bc03Dao.findIdsByItem(idItem, idEntidade);
			if(itens != null && itens.size() > 0) {
				
				for(int i = 0; i < itens.size(); i++) {
					// Obtem o tipo de cálculo
					tipo = itens.getLong(i, "bc032tipo");
					
					// Obtem a identificação.
					bc03id = itens.getLong(i, "bc03id");
					
					// Obtem o número de cálculo
					bc03num = itens.getInteger(i, "bc03num");
					
					// Stock rows with a null bc032tipo produce no output row. If every row is like
					// that, the map is returned empty.
					if (tipo != null) {
						
						saldoEstoque = bc031Dao.findUltimoSaldoByIdBc031ANDMesANDAno(
								bc03id, 
								calendario.get(Calendar.YEAR), 
								calendario.get(Calendar.MONTH) + 1, 
								true);
						
						//buscar a partir da linha subsequente do resultSet e somar os valores do saldo
						//enquanto o tipo/num da ficha forem os mesmos
						if(itens.size() > (i+1)) {
							
							// Rows that follow with the same bc032tipo and bc03num are merged into
							// this balance. Only adjacent rows are merged, so the query must
							// return equal tipo/num pairs next to each other. Otherwise the same
							// pair yields several output rows.
							for (int j = i + 1; j < itens.size(); j++) {
								Long tipoProximo = itens.getLong(j, "bc032tipo");
								
								// Obtem a identificação.
								Long bc03idProximo = itens.getLong(j, "bc03id");
								
								// Obtem o número de cálculo
								Integer bc03numProximo = itens.getInteger(j, "bc03num");
								
								if (tipoProximo != null) {
									//Verificar se o tipo de cálculo atual é o mesmo do acima.
									if (tipo.equals(tipoProximo) && bc03num.equals(bc03numProximo)) {
										saldoEstoque = saldoEstoque.sum(bc031Dao.findUltimoSaldoByIdBc031ANDMesANDAno(
												bc03idProximo, 
												calendario.get(Calendar.YEAR), 
												calendario.get(Calendar.MONTH) + 1, 
												true));
										
										// Avança o i para a linha já somada.
										i = j;
									}
									else {
										// Se for diferente sai fora do loop.
										break;
									}
								}
							}
						}
						
						// Obtem o saldo das SAÍDAS do estoque.
						super.setMensagem("Obtendo as sa\u00eddas do item");
						
						saidas = saldoEstoque.sum(bc02Dao.findSomaLancamentosByItemAndMovAndInventarioAndDataMenorIgualInformada(
								idItem,
								Integer.valueOf(1),
								false,
								inventario,
								calendario.getTime(),
								true,
								tipo,
								bc03num,
								idEntidade,
								false));
						
						// Obtem o saldo das ENTRADAS do estoque.
						super.setMensagem("Obtendo as entradas do item");
						
						entradas = saidas.subtract(bc02Dao.findSomaLancamentosByItemAndMovAndInventarioAndDataMenorIgualInformada(
								idItem, 
								Integer.valueOf(0), 
								false,
								inventario,
								calendario.getTime(),
								true,
								tipo,
								bc03num,
								idEntidade,
								false));
						
						super.setMensagem("Obtendo os lctos consumidos mas n\u00e3o retornados do item");
						
						// Launches consumed but not returned are added to the quantity. This is
						// done only in this branch.
						consumidos = entradas.sum(bc02Dao.
								findSomaLancamentosConsumidosNaoRetornadosByItemAndDataMenorIgualInformada(
								idItem, 
								calendario.getTime(),
								tipo,
								bc03num,
								idEntidade));
						
						// Quantidade (quantidade convertida através do fator)
						quantidade = (consumidos.multiply(fator)).round(casasQuantidade.intValue());
									
						super.setMensagem("Obtendo o pre\u00e7o unit\u00e1rio do estoque do item");
						
						precoUnitario = new Decimal(0);

						if (tipoPreco.compareTo(Integer.valueOf(5)) <= 0) {
							precoUnitario = bc02Dao.findUltimoPrecoByItemANDDataMenorIgualInformada(
									idItemOrigem != null ? idItemOrigem : idItem, 
									dataFim, 
									colunas[0]);
							
							if (precoUnitario == null || precoUnitario.compareTo(0d) == 0) {
								precoUnitario = ab50Dao.findValorColunaDecimalByIdItem(
										idItem, 
										colunas[1]);
							}
						} else if (tipoPreco.compareTo(Integer.valueOf(6)) == 0) {
														
							// Último preço do Recebimento de Mercadorias no período; senão, até a data inicial.
							precoUnitario = ea011Dao.
								findUltimoValorDocSaidaCampoValorByIdItemBetweenData(
									idItemOrigem != null ? idItemOrigem : idItem, 
									dataIni, 
									dataFim,
									colunas[0]);
							
							if (precoUnitario == null || precoUnitario.compareTo(0d) == 0) {
								
								precoUnitario = ea011Dao.
									findUltimoValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(
										idItemOrigem != null ? idItemOrigem : idItem, 
										dataIni, 
										colunas[0]);
							}

							if (precoUnitario == null) {
								precoUnitario = new Decimal(0);
							}
							
						} else if (tipoPreco.compareTo(Integer.valueOf(7)) == 0) {
							
							precoUnitario = ea011Dao.
								findMaiorValorDocSaidaCampoValorByIdItemBetweenData(
									idItemOrigem != null ? idItemOrigem : idItem, 
									dataIni, 
									dataFim,
									colunas[0]);
							
							if (precoUnitario == null || precoUnitario.compareTo(0d) == 0) {
								ListResultSet valores = ea011Dao.
										findMaiorValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(
											idItemOrigem != null ? idItemOrigem : idItem, 
											dataIni, 
											colunas[0]);
								
								if (valores != null && valores.size() > 0) {
									for (int j=0; j<valores.size(); j++) {
										precoUnitario = valores.getDecimal(j, "valor");
										
										if (precoUnitario != null && precoUnitario.compareTo(0d) > 0) {
											break;
										}
									}
								}
							}
							
							if (precoUnitario == null) {
								precoUnitario = new Decimal(0);
							}
							
						} else {
							
							// Preço do histórico por tipo e número do estoque.
							precoUnitario = bc02Dao.
								findPrecoByItemANDTipoAndNumAndEntidade(
									idItem, colunas[0], tipo, bc03num, idEntidade);
							if(null == precoUnitario){
								precoUnitario = new Decimal(0);						
							}
						}
						
						super.setMensagem("Obtendo o pre\u00e7o unit\u00e1rio e saldo financeiro do invent\u00e1rio do item");
						
						precoCalculado = new Decimal(0);
						saldoFinanceiro = new Decimal(0);
						
						// Aplica o percentual sobre o preço unitário
						precoUnitario = (precoUnitario.multiply(percentual)).divide(100d, Scale.ROUND_6);
						precoUnitario = precoUnitario.round(casasPreco.intValue());
						
						//SE NÃO FOR FRAÇÃO, ACRESCENTA O PREÇO E CALCULA O SALDO FINANCEIRO
						if (fator.compareTo(1d) == 0) {
							
							saldoFinanceiro = (quantidade.multiply(precoUnitario)).round(2);
							
						}
						//SE FOR FRAÇÃO, CALCULA O SALDO PELA QUANTIDADE REAL E RECALCULA O PREÇO MÉDIO
						else if (quantidade.compareTo(0d) > 0) {
							
							// As in the other branch, the value comes from the unconverted
							// quantity (consumidos), not from the converted one.
							saldoFinanceiro = (consumidos.multiply( precoUnitario)).round(2);//recebe o vlr da qtde real e não a qtde convertida
							
							// PREÇO MÉDIO
							precoUnitario = (saldoFinanceiro.divide( quantidade, Scale.ROUND_6)).round(casasPreco.intValue());
						}
						
						map.addRow(precoUnitario, saldoFinanceiro, quantidade);
					}
				}
			}
			else {
				// With no stock for the item, only a price is returned, with zero balances. For
				// type 8 the price remains 0.
				precoUnitario = new Decimal(0);
				
				if (tipoPreco.compareTo(Integer.valueOf(5)) <= 0) {
					precoUnitario = bc02Dao.findUltimoPrecoByItemANDDataMenorIgualInformada(
							idItemOrigem != null ? idItemOrigem : idItem, 
							dataFim, 
							colunas[0]);
					
					if (precoUnitario == null || precoUnitario.compareTo(0d) == 0) {
						precoUnitario = ab50Dao.findValorColunaDecimalByIdItem(
								idItem, 
								colunas[1]);
					}
				} else if (tipoPreco.compareTo(Integer.valueOf(6)) == 0) {
					
					// Último preço do Recebimento de Mercadorias no período; senão, até a data inicial.
					precoUnitario = ea011Dao.
						findUltimoValorDocSaidaCampoValorByIdItemBetweenData(
							idItemOrigem != null ? idItemOrigem : idItem, 
							dataIni, 
							dataFim,
							colunas[0]);

					if (precoUnitario == null || precoUnitario.compareTo(0d) == 0) {
						
						precoUnitario = ea011Dao.
							findUltimoValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(
								idItemOrigem != null ? idItemOrigem : idItem, 
								dataIni, 
								colunas[0]);
					}

					if (precoUnitario == null) {
						precoUnitario = new Decimal(0);
					}
					
				} else if (tipoPreco.compareTo(Integer.valueOf(7)) == 0) {
					
					precoUnitario = ea011Dao.
						findMaiorValorDocSaidaCampoValorByIdItemBetweenData(
							idItemOrigem != null ? idItemOrigem : idItem, 
							dataIni, 
							dataFim,
							colunas[0]);
					
					if (precoUnitario == null || precoUnitario.compareTo(0d) == 0) {
						ListResultSet valores = ea011Dao.
								findMaiorValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(
									idItemOrigem != null ? idItemOrigem : idItem, 
									dataIni, 
									colunas[0]);
						
						if (valores != null && valores.size() > 0) {
							// Only the first row of the list is taken here, even if it is zero.
							// The other branches search for the first positive value.
							precoUnitario = valores.getDecimal(0, "valor");
						}
					}

					if (precoUnitario == null) {
						precoUnitario = new Decimal(0);
					}
					
				} else {
					// Não há como calcular o preço médio
				}

				precoCalculado = new Decimal(0);
				
				// Aplica o percentual sobre o preço unitário.
				precoCalculado = (precoUnitario.multiply(percentual)).divide(100d, Scale.ROUND_6);
				precoCalculado = precoCalculado.round(casasPreco.intValue());
				
				// Insere os valores calculados neste map
				map.addRow(precoCalculado, new Decimal(0), new Decimal(0));
			}

			// With several rows, the result becomes one row. Only rows with a nonzero physical
			// balance count. The price is their total financial balance divided by their total
			// quantity. For rows (qty 5, fin 20.00), (qty 0, fin 3.00) and (qty 3, fin 12.00):
			// quantity 8, financial balance 32.00, price 4.00. The zero-quantity row's value is
			// dropped from the result too.
			if (map != null && map.size() > 1) {
				
				saldoFinanceiro = new Decimal(0);
				// saidas is reused here as the running total of physical quantity, not as
				// outflows.
				saidas = new Decimal(0);
				
				for (int i=0; i<map.size(); i++) {
					quantidade = map.getValorDecimal(i, "saldoFisico");
					
					if (quantidade.compareTo(0d) != 0) {
						// Soma apenas as linhas com saldo físico.
						saldoFinanceiro = saldoFinanceiro.sum(map.getValorDecimal(i, "saldoFinanceiro"));
						saidas = saidas.sum(quantidade);
					}
				}
				
				precoCalculado = new Decimal(0);
				// When the summed quantity is zero, the price stays 0 instead of dividing by zero.
				if (saidas.compareTo(0d) > 0) {
					// The division keeps 34 decimal places so rounding to casasPreco happens only
					// once, just below.
					precoCalculado = saldoFinanceiro.divide(saidas, Scale.ROUND_34);
				}
				
				precoCalculado = precoCalculado.round(casasPreco.intValue());
				saldoFinanceiro = saldoFinanceiro.round(2);
					
				map.clear();
				
				// Adiciona o preço unitário médio, saldo financeiro e o saldo físico.
				map.addRow(precoCalculado, saldoFinanceiro, saidas);
				
			} else if (map != null && map.size() == 1) {
				// A single row is rewritten with its financial balance rounded to cents. The price
				// and quantity stay as they are.
				precoUnitario = map.getValorDecimal(0, "precoUnitario");
		    	saldoFinanceiro = map.getValorDecimal(0, "saldoFinanceiro");
		    	quantidade = map.getValorDecimal(0, "saldoFisico");
		    	precoCalculado = precoUnitario;
		    	saldoFinanceiro = saldoFinanceiro.round(2);
		    	
				map.clear();
		    				
				// Adiciona o preço unitário, saldo financeiro e o saldo físico.
				map.addRow(precoCalculado, saldoFinanceiro, quantidade);
			}
			
		}

    	return map; 
	}//Fim de obterQtdeSaldos()
	
	
	/**
	 * Verifica se o código de barras é válido
	 * 
	 * @param codigo Código de barras lido
	 * @return Etiqueta encontrada, ou null quando o código for nulo
	 */
	public Bc06 verificaLeituraCodBarSam(String codigo) throws ValidacaoException {
		String codigoEtiqueta;
		String digitoVerificador;
		
		try {
			if (codigo == null)
				return null;
			
			// The code is split on "-". It may be a number with a check digit or a number alone.
			// Any other number of parts is rejected.
			StringToken st = new StringToken(codigo, "-");
			List partes = st.getTexts();
			Bc06 label;
			
			// Verifica o número de partes da etiqueta:
			// [número]-[dígito_verificador] ou apenas [número]
			if (partes.size() == 2) {
				codigoEtiqueta = (String) partes.get(0);
				digitoVerificador = (String) partes.get(1);
				
				if (digitoVerificador == null || digitoVerificador.length() == 0)
					throw new ValidacaoException("C\u00f3digo de barras inv\u00e1lido ou leitura incorreta.");
				
				// A digit that is not numeric throws NumberFormatException, which the generic
				// catch turns into an invalid-code message.
				if (Integer.parseInt(digitoVerificador) == MetodosDiversos.calculoDigitoVerificadorModulo11(codigoEtiqueta)) {
					label = bc06Dao.findByUniqueKey(codigoEtiqueta);
					
					if (label == null)
						throw new ValidacaoException("Etiqueta n\u00e3o encontrada no banco de dados ou no sistema de estoque da empresa ativa.");
					
					return label;
				} else
					throw new ValidacaoException("C\u00f3digo de barras inv\u00e1lido ou leitura incorreta.");
			} else if (partes.size() == 1) {
				// With no check digit, the label is looked up without validation.
				codigoEtiqueta = (String) partes.get(0);
				label = bc06Dao.findByUniqueKey(codigoEtiqueta);
				
				if (label == null)
					throw new ValidacaoException("Etiqueta n\u00e3o encontrada no banco de dados ou no sistema de estoque da empresa ativa.");
				
				return label;
			} else
				throw new ValidacaoException("C\u00f3digo de barras inv\u00e1lido.");
		} catch (ValidacaoException e) {
			// It is rethrown as is, so specific messages are not replaced by the generic one.
			throw e;
		} catch (Exception e) {
			throw new ValidacaoException("C\u00f3digo de barras inv\u00e1lido ou leitura incorreta.");
		}
	}//Fim de verificaLeituraCodBarSam()

	/**
	 * ParametrosWhere para a coluna bc02dtfabric; quando a data inicial da faixa de datas 
	 * for nula, aceita também datas de fabricação nulas
	 *
	 * @param dataIni Data inicial da faixa de datas
	 * @param dataFim Data final da faixa de datas
	 * @param alias Alias da tabela que contém a coluna bc02dtfabric
	 * @return ParametrosWhere
	 */
	public ParametrosWhere getWhereDataFabricacao(Date dataIni, Date dataFim, String alias) {
		// Without a start date, rows with a null manufacturing date are also accepted, along with
		// any date up to dataFim.
		if (dataIni == null) {
			return ParametrosWhere.createWhere(" (" +
					(alias != null ? alias + "." : "") + "bc02dtfabric IS NULL OR " +
					(alias != null ? alias + "." : "") + "bc02dtfabric <= :dtFin) ", "dtFin", dataFim);
		} else {
			// BETWEEN includes both limits.
			return ParametrosWhere.createWhere(" " +
					(alias != null ? alias + "." : "") + "bc02dtfabric BETWEEN :dtIni AND :dtFin ",
					new String[] {"dtIni", "dtFin"}, new Object[] {dataIni, dataFim});
		}
	}
	
	/**
	 * ParametrosWhere para a coluna bc02dtfabric, sem alias de tabela
	 *
	 * @param dataIni Data inicial da faixa de datas
	 * @param dataFim Data final da faixa de datas
	 * @return ParametrosWhere
	 */
	public ParametrosWhere getWhereDataFabricacao(Date dataIni, Date dataFim) {
		return getWhereDataFabricacao(dataIni, dataFim, null);
	}
	
	
}//Fim da classe SCEBO
