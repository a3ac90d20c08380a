package sam.business.srf;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import sam.business.cgs.Ab76BO;
import sam.business.sce.Bc02BO;
import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab10DAO;
import sam.dao.cgs.Ab13DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab16DAO;
import sam.dao.cgs.Ab17DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import cadastro.Ab13;
import cadastro.Ab80;
import sam.vo.sce.Bc02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea014;
import sam.vo.srf.Ea02;

/**
 * Builds an industrialization return: picks stock from batches and component formulas, then writes
 * the return document and marks the source stock entries as returned.
 */
public class SRF0202BO extends ProcessoMultitec {

	/**
	 * Selecionar o estoque que será movimentado tendo como base a composição do item.
	 * @param itens multimap com os itens filtrados na pesquisa
	 * @param lotesPorItem multimap com os lotes dos itens.
	 * @param lctoGrpParamVenda número do campo de valor (bc02vlr) usado como unitário.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public MultiKeyMap selecionarEstoqueMovimentadoBaseadoNaComposicaoFormula(MultiMap itens, 
			Map<Long, MultiMap> lotesPorItem, int lctoGrpParamVenda) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
		Ab76BO ab76BO = ProcessoMultitec.factory.getAb76BO();
		
		ab76BO.setControleThread(super.getControleThread());
		
		super.setMensagem("Selecionando estoque movimentado");
		MultiKeyMap estoque = new MultiKeyMap(
			"data, mps, codigo, descricao, umu, quantidade, unitario, total, tipo, documento, numero, ab50id, bc02tipo3, bc02id, lote, serie");
		
		//os itens da composição no item
		Map quantidadesComponentes = new HashMap();
		Map composicoes = new HashMap();
		if(itens != null && itens.size() > 0) {
			
			for(int i = 0; i < itens.size(); i++) {
			
				if(super.isCancelado()) {
					
					throw new ThreadCanceladaException();
				}
				
				Integer formula = itens.getValorInteger(i, "formula");
				Decimal quantidade = itens.getValorDecimal(i, "quantidade");
				
				// Only rows with a positive formula and a positive quantity are exploded. Zero or
				// negative rows add nothing to the selection.
				if(formula.compareTo(0) > 0 && quantidade.compareTo(0) > 0) {
					
					// Fills quantidadesComponentes and composicoes, which are keyed by ab50id. The
					// quantities for an ab50id are summed across every item that uses it.
					ab76BO.explodirComposicaoListaComponentes(itens.getValorLong(i, "ab50id"), formula, 
							quantidade, quantidadesComponentes, composicoes, true, false, true);
				}
			}
		}
		
		super.setMensagem("Selecionando estoque movimentado a partir dos componentes");
		//quantidade de decimais para quantidades
		Decimal qtdeDecimais = ab01DAO.findOneDecimalByCcp("QTDECQTDES", "AB01");
		
		if(qtdeDecimais == null) {
			
			throw new ValidacaoException("Parâmetro QTDECQTDES - AB01 não encontrado.");
		}
		
		if(quantidadesComponentes != null && quantidadesComponentes.size() > 0) {
		
			Iterator iterator = quantidadesComponentes.keySet().iterator();
			
			while(iterator.hasNext()) {
				
				if(super.isCancelado()) {
					
					throw new ThreadCanceladaException();
				}
				
				Long ab50id = (Long)iterator.next();
				Decimal quantidade = (Decimal)quantidadesComponentes.get(ab50id);
				
				//verificando se o item possui lotes
				if(lotesPorItem.containsKey(ab50id)) {
					
					MultiMap mmLotes = lotesPorItem.get(ab50id);
					
					if(mmLotes != null && mmLotes.size() > 0) {
						
						for(int j = 0; j < mmLotes.size(); j++) {
					
							if(super.isCancelado()) {
								
								throw new ThreadCanceladaException();
							}
							
							Decimal quantidadeLote = mmLotes.getValorDecimal(j, "quantidade");
							
							if(quantidadeLote.compareTo(0) != 0) {
								
								Decimal qtdeLote = new Decimal(0);
								
								//a quantidade pedida é maior ou igual à do lote, então todo o lote é utilizado
								if(quantidade.compareTo(quantidadeLote) >= 0) {
									
									//subtraindo a quantidade do lote do total
									quantidade = quantidade.subtract(quantidadeLote);
									qtdeLote = quantidadeLote;									
								} else {
									
									//o lote possui quantidade suficiente para atender toda a quantidade pedida
									qtdeLote = quantidade;
									quantidade = new Decimal(0);
								}
								
								Long bc02id = mmLotes.getValorLong(j, "bc02id");
								
								// The first use of a lot entry copies its descriptive data and
								// looks up its entry price. Any later use only adds to its
								// quantity.
								if(!estoque.containsKey(bc02id)) {
									
									Long bc02tipo3 = mmLotes.getValorLong(j, "bc02tipo3");
									Integer bc02num3 = mmLotes.getValorInteger(j, "bc02num3");
									Long bc02ent3 = mmLotes.getValorLong(j, "bc02ent3");
									String lote = mmLotes.getValorString(j, "lote");
									String serie = mmLotes.getValorString(j, "serie");
									
									estoque.put(bc02id, "mps", mmLotes.getValorString(j, "mps"));
									estoque.put(bc02id, "codigo", mmLotes.getValorString(j, "codigo"));
									estoque.put(bc02id, "descricao", mmLotes.getValorString(j, "descricao"));
									estoque.put(bc02id, "umu", mmLotes.getValorString(j, "umu"));
									estoque.put(bc02id, "quantidade", qtdeLote);
									
									//selecionando os dados da entrada deste item que vai ser apropriado na saída do componente do item.
									ListResultSet lrs = bc02DAO.findLctoEntradaByItemANDTipoANDNumeroANDEntidadeTerceiro(ab50id, 
										bc02tipo3, bc02num3, bc02ent3, lote, serie, lctoGrpParamVenda);
									
									if(lrs != null && lrs.size() > 0) {
										
										Date bc02dtemis = lrs.getDate(0, "bc02dtemis");
										// The unit price is read from the bc02vlr column selected
										// by lctoGrpParamVenda. For example, a value of 3 reads
										// bc02vlr3.
										Decimal unitario = lrs.getDecimal(0, "bc02vlr" + lctoGrpParamVenda);
										Decimal total = qtdeLote.multiply(unitario);
										
										estoque.put(bc02id, "data", bc02dtemis);
										estoque.put(bc02id, "unitario", unitario);
										estoque.put(bc02id, "total", total);
									}
									
									estoque.put(bc02id, "bc02id", bc02id);
									estoque.put(bc02id, "ab50id", ab50id);
									estoque.put(bc02id, "bc02tipo3", bc02tipo3);
									estoque.put(bc02id, "tipo", mmLotes.getValorString(j, "tipo"));
									estoque.put(bc02id, "documento", mmLotes.getValorString(j, "documento"));
									estoque.put(bc02id, "numero", bc02num3);
									estoque.put(bc02id, "lote", mmLotes.getValorString(j, "lote"));
									estoque.put(bc02id, "serie", mmLotes.getValorString(j, "serie"));
								} else {
									
									// Reuse of a bc02id adds to the quantity and recomputes the
									// total from the stored unit price. If the first lookup found
									// no entry, "unitario" was never set for that key.
									Decimal saldoLote = estoque.getValorDecimal(bc02id, "quantidade").sum(qtdeLote);
									estoque.put(bc02id, "quantidade", saldoLote);
									estoque.put(bc02id, "total", saldoLote.multiply(estoque.getValorDecimal(bc02id, "unitario")));
								}
								
								// Writes the lot's remaining balance back into the caller's
								// lotesPorItem. Later items and components then see the lot as
								// partly or fully used, so the caller's map is changed by this
								// call.
								mmLotes.setValueAt(quantidadeLote.subtract(qtdeLote), j, "quantidade");
								
								if(quantidade.compareTo(0) == 0) {
									
									break;
								}
							}									
						}					
					}
				}
				
				//verificando se ainda resta quantidade para atender a composicao
				if(quantidade.compareTo(0) > 0) {
					
					//buscando a composição deste item
					Map mapComponentes = (Map)composicoes.get(ab50id);
					
					if(mapComponentes != null && mapComponentes.size() > 0) {
				
						Iterator iteratorComponente = mapComponentes.keySet().iterator();
						
						while(iteratorComponente.hasNext()) {
							
							Long ab50idComp = (Long)iteratorComponente.next();
							Decimal variavel = (Decimal)mapComponentes.get(ab50idComp);
							// The component quantity is the remaining item quantity times the
							// formula variable, rounded to QTDECQTDES decimals. For example, 3 ×
							// 0.3333 with 2 decimals gives 1.00.
							Decimal quantidadeComponente = quantidade.multiply(variavel).round(qtdeDecimais.intValue());
							
							//verificando se o componente possui lotes
							if(lotesPorItem.containsKey(ab50idComp)) {
								
								MultiMap mmLotesComponente = lotesPorItem.get(ab50idComp);
								
								if(mmLotesComponente != null && mmLotesComponente.size() > 0) {
									
									for(int j = 0; j < mmLotesComponente.size(); j++) {
								
										//validando se a operação foi cancelada
										if(super.isCancelado()) {
											
											throw new ThreadCanceladaException();
										}
										
										//verificando se o componente possui estoque
										Decimal quantidadeLoteComponente = mmLotesComponente.getValorDecimal(j, "quantidade");
										
										if(quantidadeLoteComponente.compareTo(0) != 0) {
											
											//quantidade que vai existir deste lote para este componente
											Decimal qtdeLote = new Decimal(0);
											
											//a quantidade pedida é maior ou igual à do lote, então a quantidade 
											//atendida vai ser toda a quantidade existente no lote
											if(quantidadeComponente.compareTo(quantidadeLoteComponente) >= 0) {
												
												qtdeLote = quantidadeLoteComponente;
												quantidadeComponente = quantidadeComponente.subtract(quantidadeLoteComponente);
											} else {
												
												//o lote possui quantidade suficiente para atender toda a quantidade pedida
												qtdeLote = quantidadeComponente;
												quantidadeComponente = new Decimal(0);		
											}
											
											Long bc02id = mmLotesComponente.getValorLong(j, "bc02id");
											
											if(!estoque.containsKey(bc02id)) {
												
												
												Long bc02tipo3 = mmLotesComponente.getValorLong(j, "bc02tipo3");
												Integer bc02num3 = mmLotesComponente.getValorInteger(j, "bc02num3");
												Long bc02ent3 = mmLotesComponente.getValorLong(j, "bc02ent3");
												String lote = mmLotesComponente.getValorString(j, "lote");
												String serie = mmLotesComponente.getValorString(j, "serie");
												
												estoque.put(bc02id, "mps", mmLotesComponente.getValorString(j, "mps"));
												estoque.put(bc02id, "codigo", mmLotesComponente.getValorString(j, "codigo"));
												estoque.put(bc02id, "descricao", mmLotesComponente.getValorString(j, "descricao"));
												estoque.put(bc02id, "umu", mmLotesComponente.getValorString(j, "umu"));
												estoque.put(bc02id, "quantidade", qtdeLote);
												
												//selecionando os dados da entrada deste item que vai ser apropriado na saída do componente do item.
												ListResultSet lrs = bc02DAO.findLctoEntradaByItemANDTipoANDNumeroANDEntidadeTerceiro(ab50idComp, 
													bc02tipo3, bc02num3, bc02ent3, lote, serie, lctoGrpParamVenda);
												
												if(lrs != null && lrs.size() > 0) {
													
													Date bc02dtemis = lrs.getDate(0, "bc02dtemis");
													Decimal unitario = lrs.getDecimal(0, "bc02vlr" + lctoGrpParamVenda);
													Decimal total = qtdeLote.multiply(unitario);
													
													estoque.put(bc02id, "data", bc02dtemis);
													estoque.put(bc02id, "unitario", unitario);
													estoque.put(bc02id, "total", total);
												}
												
												estoque.put(bc02id, "bc02id", bc02id);
												estoque.put(bc02id, "ab50id", ab50idComp);
												estoque.put(bc02id, "bc02tipo3", bc02tipo3);
												estoque.put(bc02id, "tipo", mmLotesComponente.getValorString(j, "tipo"));
												estoque.put(bc02id, "documento", mmLotesComponente.getValorString(j, "documento"));
												estoque.put(bc02id, "numero", bc02num3);
												estoque.put(bc02id, "lote", mmLotesComponente.getValorString(j, "lote"));
												estoque.put(bc02id, "serie", mmLotesComponente.getValorString(j, "serie"));
											} else {
												
												Decimal saldoLote = estoque.getValorDecimal(bc02id, "quantidade").sum(qtdeLote);
												estoque.put(bc02id, "quantidade", saldoLote);
												estoque.put(bc02id, "total", saldoLote.multiply(estoque.getValorDecimal(bc02id, "unitario")));
											}
																					
											mmLotesComponente.setValueAt(quantidadeLoteComponente.subtract(qtdeLote), j, "quantidade");
											
											if(quantidadeComponente.compareTo(0) == 0) {
											
												quantidadeComponente = new Decimal(0);
												break;
											}
										}
									}
								}
							}					
				
							//verificando se ainda existe quantidade do item utilizado para atender a quantidade pedida
							if(quantidadeComponente.compareTo(0) > 0) {
								
								//atualizando a quantidade restante que será ainda atendida como componente
								quantidade = quantidadeComponente.divide(variavel, Scale.ROUND_6);
							} else {
								
								// The loop stops once a component is fully covered, and components
								// after it are never consumed. HashMap iteration order decides
								// which component comes first.
								break;
							}
						}
					}
				}
			}
		}
		
		// Keyed by bc02id, so one stock entry appears once, with the quantity from every item and
		// component that used it added together.
		return estoque;
	}

	/**
	 * Salvar o retorno da industrialização
	 * @param documentoDeEntradaRetorno documento que está sendo incluído
	 * @param lctosRetorno itens do documento que está sendo incluído
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gravarRetornoIndustrializacao(Ea01 documentoDeEntradaRetorno, 
			MultiMap lctosRetorno, MultiKeyMap lctosParaRetornar) throws ThreadCanceladaException, 
				Exception, ValidacaoException {
		
		Transaction transaction = null;
		
		try {
		
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();
			Ab13DAO ab13DAO = RootDAO.factory.getAb13DAO();
			Ab17DAO ab17DAO = RootDAO.factory.getAb17DAO();
			Ab16DAO ab16DAO = RootDAO.factory.getAb16DAO();
			Ab19DAO ab19DAO = RootDAO.factory.getAb19DAO();
			Ab80DAO ab80DAO = RootDAO.factory.getAb80DAO();
			Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			Ab10DAO ab10DAO = RootDAO.factory.getAb10DAO();
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			
			bc02BO.setControleThread(super.getControleThread());
			
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
			ea01BO.setControleThread(super.getControleThread());
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			//campos para atualização da quantidade, unitário e total dos registros no bc02
			Decimal campodocQtde = ab01DAO.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
			
			if(campodocQtde == null) {
				
				throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
			}
			
			Decimal campoQtdeSce = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			
			if(campoQtdeSce == null) {
				
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			}
			
			Decimal campoDocUnit = ab01DAO.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			
			if(campoDocUnit == null) {
				
				throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
			}
			
			Decimal campoDocTotal = ab01DAO.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			
			if(campoDocTotal == null) {
				
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
			}
			
			/* O item de nota fiscal do retorno poderá retornar uma parte de um item enviado, como um os itens de saída
			 * poderão ter sido em diversos itens. Sendo assim teremos que relacionar um item de nota fiscal a n lançamentos
			 * que originou
			**/
			
			super.setMensagem("Agrupando lançamentos itens a retornar por item, tipo do documento, número, entidade, cfop e unitário");
			
			//contendo os lançamentos que foram utilizados para atender a movimentação do item de retorno
			Map<Long, Decimal> mapSituacoes = new HashMap<Long, Decimal>(); 
			MultiKeyMap mmBasesRetorno = new MultiKeyMap(
				"baseRetornoSaida, quantidade, unitario, total, data, saldo, ab13id, ab17id, ab16id, ab19idDipamb, " +
				"ab19idCsticms, obsRet, ab10id, codenqlegal, ab19idNatoper, ab19idCstipi, ab19idCstpis, ab19idCstcofins, " +
				"ab19idCsosn, ab80id, motdeso, lote, serie");
			
			//possuirá os itens que o saldo não foi utilizado para atender a movimentação dos itens
			Map mapNaoUtilizados = new HashMap();
			
			for (int i = 0; lctosRetorno != null && i < lctosRetorno.size(); i++) {
				
				//verificando se a operação foi cancelada
				if(super.isCancelado()) {
					
					throw new ThreadCanceladaException();
				}
				
				Long ab50id = lctosRetorno.getValorLong(i, "ab50id");
				Long bc02tipo3 = lctosRetorno.getValorLong(i, "bc02tipo3");
				Integer bc02num3 = lctosRetorno.getValorInteger(i, "numero");
				Long ab80id = lctosRetorno.getValorLong(i, "ab80id");
				Decimal quantidade = lctosRetorno.getValorDecimal(i, "quantidade");
				Decimal unitario = lctosRetorno.getValorDecimal(i, "unitario");
				Decimal total = lctosRetorno.getValorDecimal(i, "total");
				Date data = lctosRetorno.getValorDate(i, "data");
				Long bc02id = lctosRetorno.getValorLong(i, "bc02id");
				Long ab13id = lctosRetorno.getValorLong(i, "ab13id");
				Long ab17id = lctosRetorno.getValorLong(i, "ab17id");
				Long ab16id = lctosRetorno.getValorLong(i, "ab16id");
				Long ab19idDipamb = lctosRetorno.getValorLong(i, "ab19idDipamb");
				Long ab19idCsticms = lctosRetorno.getValorLong(i, "ab19idCsticms");
				String obsRet = lctosRetorno.getValorString(i, "obsRet");
				Long ab10id = lctosRetorno.getValorLong(i, "ab10id");
				String codEnqLegal = lctosRetorno.getValorString(i, "codenqlegal");
				Long ab19idNatoper = lctosRetorno.getValorLong(i, "ab19idNatoper");
				Long ab19idCstipi = lctosRetorno.getValorLong(i, "ab19idCstipi");
				Long ab19idCstpis = lctosRetorno.getValorLong(i, "ab19idCstpis");
				Long ab19idCstcofins = lctosRetorno.getValorLong(i, "ab19idCstcofins");
				Long ab19idCsosn = lctosRetorno.getValorLong(i, "ab19idCsosn");
				Integer motdeso = lctosRetorno.getValorInteger(i, "motdeso");
				String lote = lctosRetorno.getValorString(i, "lote");
				String serie = lctosRetorno.getValorString(i, "serie");
				
				//quantidade não utilizada para atender a quantidade do item
				Decimal quantidadeNaoUtilizada = lctosParaRetornar.getValorDecimal(bc02id, "quantidade").subtract(
					quantidade);
				
				//base de agrupamento dos itens a retornar
				Ea014.BaseRetorno base = new Ea014().new BaseRetorno(ab50id, bc02tipo3, bc02num3, ab13id, unitario,
					ab10id, ab80id, lote, serie);
				
				//verificando se a base ja existe
				if(!mmBasesRetorno.containsKey(base)) {
					
					mmBasesRetorno.put(base, "baseRetornoSaida", base);
					mmBasesRetorno.put(base, "quantidade", quantidade);
					mmBasesRetorno.put(base, "unitario", unitario);
					mmBasesRetorno.put(base, "total", total);
					mmBasesRetorno.put(base, "data", data);
					mmBasesRetorno.put(base, "saldo", new Decimal(0));
					mmBasesRetorno.put(base, "ab13id", ab13id);
					mmBasesRetorno.put(base, "ab17id", ab17id);
					mmBasesRetorno.put(base, "ab16id", ab16id);
					mmBasesRetorno.put(base, "ab19idDipamb", ab19idDipamb);
					mmBasesRetorno.put(base, "ab19idCsticms", ab19idCsticms);
					mmBasesRetorno.put(base, "obsRet", obsRet);
					mmBasesRetorno.put(base, "ab10id", ab10id);
					mmBasesRetorno.put(base, "codenqlegal", codEnqLegal);
					mmBasesRetorno.put(base, "ab19idNatoper", ab19idNatoper);
					mmBasesRetorno.put(base, "ab19idCstipi", ab19idCstipi);
					mmBasesRetorno.put(base, "ab19idCstpis", ab19idCstpis);
					mmBasesRetorno.put(base, "ab19idCstcofins", ab19idCstcofins);
					mmBasesRetorno.put(base, "ab19idCsosn", ab19idCsosn);
					mmBasesRetorno.put(base, "motdeso", motdeso);
					mmBasesRetorno.put(base, "lote", lote);
					mmBasesRetorno.put(base, "serie", serie);
				} else {
					
					Decimal quantidadeBase = mmBasesRetorno.getValorDecimal(base, "quantidade").sum(quantidade);
					Decimal totalBase = quantidadeBase.multiply(mmBasesRetorno.getValorDecimal(base, "unitario"));
					mmBasesRetorno.put(base, "quantidade", quantidadeBase);
					mmBasesRetorno.put(base, "total", totalBase);
				}
				
				//verificando se existe saldo que não foi utilizado pelos itens
				Ea014.BaseRetornoNaoUtilizado naoUtilizado = new Ea014().new BaseRetornoNaoUtilizado(ab50id, bc02tipo3, 
						bc02num3);
					
				//verificando se o saldo do lançamento ja foi computado
				if(mapSituacoes.containsKey(bc02id)) {
					
					throw new ValidacaoException("Não é permitido retornar um mesmo lançamento mais que uma vez.");
				}
				
				mapSituacoes.put(bc02id, quantidadeNaoUtilizada);
				
				//adicionando aos não utilizados se restar quantidade
				if(quantidadeNaoUtilizada.compareTo(0) > 0) {
					
					if(!mapNaoUtilizados.containsKey(naoUtilizado)) {
						
						mapNaoUtilizados.put(naoUtilizado, quantidadeNaoUtilizada);
					} else {
						
						mapNaoUtilizados.put(naoUtilizado, ((Decimal)mapNaoUtilizados.get(naoUtilizado)).sum(quantidadeNaoUtilizada));
					}
				}
				
				// Removes the entry that has been handled, so that what remains in
				// lctosParaRetornar is the entries with no matching return row. This empties the
				// caller's map as it goes.
				lctosParaRetornar.remove(bc02id);
			}
			
			/*adicionando ao map de não utilizados os itens dos itens e nota fiscal que ainda resta saldo
			 * mas nenhum item correspondente.
			 */
			super.setMensagem("Agrupando lançamentos não utilizados para retornar");
			
			if(lctosParaRetornar != null && lctosParaRetornar.size() > 0) {
				
				Iterator iteratorLctos = lctosParaRetornar.keySet().iterator();
				
				while(iteratorLctos.hasNext()) {
					
					//vericando se a operacao foi cancelada
					if(super.isCancelado()) {
						
						throw new ThreadCanceladaException();
					}
					
					Long bc02id = (Long)iteratorLctos.next();
					Long ab50id = lctosParaRetornar.getValorLong(bc02id, "ab50id");
					Long bc02tipo3 = lctosParaRetornar.getValorLong(bc02id, "bc02tipo3");
					Integer bc02num3 = lctosParaRetornar.getValorInteger(bc02id, "numero");
					// The whole quantity of an entry that has no return row counts as unused.
					Decimal quantidadeNaoUtilizada = lctosParaRetornar.getValorDecimal(bc02id, "quantidade");
					
					//verificando se existe saldo que não foi utilizado pelos itens
					Ea014.BaseRetornoNaoUtilizado naoUtilizado = new Ea014().new BaseRetornoNaoUtilizado(ab50id, bc02tipo3, 
							bc02num3);
					
					if(!mapNaoUtilizados.containsKey(naoUtilizado)) {
						
						mapNaoUtilizados.put(naoUtilizado, quantidadeNaoUtilizada);
					} else {
						
						Decimal quantidadeBase = (Decimal)mapNaoUtilizados.get(naoUtilizado);
						mapNaoUtilizados.put(naoUtilizado, quantidadeBase.sum(quantidadeNaoUtilizada));
					}
				}				
			}
			
			super.setMensagem("Compondo saldo dos itens a retornar\nGravando retorno de industrialização");
			
			//salvando o retorno da industrialização
			Ab80 ab80Industrializador = documentoDeEntradaRetorno.getAb80ByEa01ent();
			int ea014seq = 1;
			
			//conterá os dados de classificação por CFOP
			Set setab13 = new HashSet();
			
			//quantidade sumarizada do valor que está ser retornando
			Decimal ea01total = new Decimal(0);
			
			if(mmBasesRetorno != null && mmBasesRetorno.size() > 0) {
				
				Iterator iteratorBases = mmBasesRetorno.keySet().iterator();
				
				while(iteratorBases.hasNext()) {
					
					if(super.isCancelado()) {
						
						throw new ThreadCanceladaException();
					}
					
					Ea014.BaseRetorno base = (Ea014.BaseRetorno)iteratorBases.next();
					
					//consultando saldo para o item de retorno
					Decimal saldoItem = bc03DAO.findSomaSaldoAtualByItemANDTipo3ANDNum3ANDEnt3(base.getAb50id(), base.getAb15id(), 
						base.getNumero(), ab80Industrializador.getAb80id(), 0L);
					
					//somando ao saldo a quantidade não utilizada
					Ea014.BaseRetornoNaoUtilizado naoUtilizado = new Ea014().new BaseRetornoNaoUtilizado(base.getAb50id(), base.getAb15id(), 
							base.getNumero());
					
					if(mapNaoUtilizados.containsKey(naoUtilizado)) {
						
						saldoItem = saldoItem.sum((Decimal)mapNaoUtilizados.get(naoUtilizado));
					}
					
					mmBasesRetorno.put(base, "saldo", saldoItem);
					
					// One line is created per grouped base, with the sequence starting at 1. Line
					// order follows the hash iteration of the bases.
					Ea014 ea014 = new Ea014();
					//número sequêncial que será inserido
					ea014.setEa014seq(ea014seq);
					//adicionando o tipo do documento
					ea014.setAb15(ab15DAO.load(base.getAb15id()));
					//adicionando o item
					ea014.setAb50(ab50DAO.load(base.getAb50id()));
					//adicionando a data
					ea014.setEa014data(mmBasesRetorno.getValorDate(base, "data"));
					//adicionando o número
					ea014.setEa014num(base.getNumero());
					//adicionando a entidade
					ea014.setAb80(ab80DAO.load(base.getAb80id()));
					//adicionando a quantidade
					ea014.setEa014qt(mmBasesRetorno.getValorDecimal(base, "quantidade"));
					ea014.setEa014unit(mmBasesRetorno.getValorDecimal(base, "unitario"));
					ea014.setEa014total(mmBasesRetorno.getValorDecimal(base, "total"));
					//saldo
					ea014.setEa014saldo(mmBasesRetorno.getValorDecimal(base, "saldo"));
					//adicionando o cfop
					ea014.setAb13(ab13DAO.load(mmBasesRetorno.getValorLong(base, "ab13id")));
					ea014.setAb17(ab17DAO.load(mmBasesRetorno.getValorLong(base, "ab17id")));
					ea014.setAb16(ab16DAO.load(mmBasesRetorno.getValorLong(base, "ab16id")));
					//adicionando cotidigo do DIPAMB
					ea014.setAb19ByEa014dipamb(ab19DAO.load(mmBasesRetorno.getValorLong(base, "ab19idDipamb")));
					//adicionando a sitação tributária - ICMS
					ea014.setAb19ByEa014csticms(ab19DAO.load(mmBasesRetorno.getValorLong(base, "ab19idCsticms")));
					//adicionando observação
					ea014.setEa014obs(mmBasesRetorno.getValorString(base, "obsRet"));
					ea014.setAb10(ab10DAO.load(mmBasesRetorno.getValorLong(base, "ab10id")));
					//adicionando código de enquadramento legal
					ea014.setEa014codenqlegal(mmBasesRetorno.getValorString(base, "codenqlegal"));
					//adicionando a natureza de operação
					ea014.setAb19ByEa014natoper(ab19DAO.load(mmBasesRetorno.getValorLong(base, "ab19idNatoper")));
					//adicionando a situação tributária - IPI
					ea014.setAb19ByEa014cstipi(ab19DAO.load(mmBasesRetorno.getValorLong(base, "ab19idCstipi")));
					//adicionando a situeação tributária - PIS
					ea014.setAb19ByEa014cstpis(ab19DAO.load(mmBasesRetorno.getValorLong(base, "ab19idCstpis")));
					//adicionando situeação tributária - COFINS
					ea014.setAb19ByEa014cstcofins(ab19DAO.load(mmBasesRetorno.getValorLong(base, "ab19idCstcofins")));
					//adicioando a situação tributária - CSOSN
					ea014.setAb19ByEa014csosn(ab19DAO.load(mmBasesRetorno.getValorLong(base, "ab19idCsosn")));
					//adicionando o motido da desoneração
					ea014.setMotdeso(mmBasesRetorno.getValorInteger(base, "motdeso"));
					//adicionando o lote
					ea014.setEa014lote(mmBasesRetorno.getValorString(base, "lote"));
					//adicionando o número de série
					ea014.setEa014serie(mmBasesRetorno.getValorString(base, "serie"));
					
					//adicionando os dados do item a nota fiscal
					documentoDeEntradaRetorno.addToEa014s(ea014);
					
					if(ea014.getAb13() != null) {
						
						setab13.add(ea014.getAb13());
					}
					
					// The document's return total is the sum of the totals of the lines.
					ea01total = ea01total.sum(ea014.getEa014total());
					
					ea014seq = ea014seq + 1;
				}							
			}
			
			super.setMensagem("Compondo lista de CFOP's");
			
			//compondo lista de CFOP's
			String ea01cfop = documentoDeEntradaRetorno.getEa01cfop();
			
			if(setab13 != null && setab13.size() > 0) {
				
				Iterator iterIb13 = setab13.iterator();
				
				while(iterIb13.hasNext()) {
					
					Ab13 ab13cfop = (Ab13)iterIb13.next();
					
					// Appends each distinct CFOP to any CFOP the document already has, separated
					// by "/". For example, an existing "5902" plus 5124 gives "5902/5124".
					if(ea01cfop == null) {
						
						ea01cfop = ab13cfop.getAb13codigo();
					} else {
						
						ea01cfop = ea01cfop + "/" + ab13cfop.getAb13codigo();
					}
				}			
			}
			
			documentoDeEntradaRetorno.setEa01cfop(ea01cfop);
			//salvando o total deste retorno
			documentoDeEntradaRetorno.setEa01totalret(ea01total);			
			
			super.setMensagem("Alterando lançamentos para 2-Retornado" +
					"\nRelacionando esses lançamentos no Documento");
			
			//atualizando os lançamentos que foram retornados
			if(mapSituacoes != null) {
				
				Iterator iterLctos = mapSituacoes.keySet().iterator();
					
				while(iterLctos.hasNext()) {
					
					//vericando se a operacao foi cancelada
					if(super.isCancelado()) {
						
						throw new ThreadCanceladaException();
					}
					
					Long bc02id = (Long)iterLctos.next();
					Bc02 stockMovement = bc02DAO.get(bc02id);
					//quantidade do lançamento que não foi utilizada
					Decimal quantidadeRetornada = mapSituacoes.get(bc02id);
					//quantidade do lançamento que deveria ficar no indicador 2-Retornado.
					Decimal quantidadeColocarRetornado = stockMovement.getBc02qt().subtract(quantidadeRetornada);
					
					// The entry is split: a new entry holds the used part marked as returned, and
					// the original keeps the remainder at the same average price. When nothing is
					// left over, the original entry itself is marked returned.
					if(quantidadeRetornada.compareTo(0) > 0) {
						
						/* Houve sobra no lançamento: a parte utilizada passa para um novo lançamento
						 * e a sobra permanece no lançamento original
						 */
						
						Bc02 lancamentoSobra = new Bc02();
						
						lancamentoSobra.comporEntidade(
								getVariaveisDoSistema().getEmpresaCentralizadora(stockMovement.getNomeEmpCentralizadora()),
								stockMovement.getBc02data(), 
								stockMovement.getAb50ByBc02item(), 
								stockMovement.getBc02umd(), 
								stockMovement.getAb59(), 
								stockMovement.getBc02mov(), 
								stockMovement.getBc02descrmov(), 
								stockMovement.getAb20(), 
								stockMovement.getAb54(), 
								stockMovement.getAb19(), 
								stockMovement.getBc02lote(), 
								stockMovement.getBc02serie(), 
								stockMovement.getBc02codaglut(), 
								new Decimal(0), 
								new Decimal(0), 
								new Decimal(0), 
								new Decimal(0), 
								new Decimal(0), 
								new Decimal(0), 
								new Decimal(0), 
								new Decimal(0), 
								stockMovement.getAb15ByBc02tipoped(), 
								stockMovement.getBc02numped(), 
								stockMovement.getAb15ByBc02tipo(), 
								stockMovement.getBc02num(), 
								"0", 
								stockMovement.getAb80ByBc02ent(), 
								stockMovement.getBc02dtfabric(), 
								stockMovement.getBc02dtvalid(), 
								stockMovement.getBc02dtemis(), 
								stockMovement.getAb36(), 
								stockMovement.getBc02resbx(), 
								stockMovement.getAb15ByBc02tipo3(), 
								stockMovement.getBc02num3(), 
								stockMovement.getAb80ByBc02ent3(), 
								MetodosDiversos.getDataUsrUltimaAlteracao(), 
								getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
						
						//atualizando os campos da quantidade
						lancamentoSobra.setValor(campodocQtde.intValue(), quantidadeColocarRetornado);
						lancamentoSobra.setValor(campoQtdeSce.intValue(), quantidadeColocarRetornado);
						
						//calculando o unitario e o total
						Decimal unitario = stockMovement.getBc02pm();
						
						lancamentoSobra.setValor(campoDocUnit.intValue(), unitario);
						// The total uses the entry's average price, bc02pm, for both halves. For
						// example, with 10 units at 2.50, returning 6 gives a new entry of 15.00
						// and leaves 4 units, or 10.00, on the original.
						lancamentoSobra.setValor(campoDocTotal.intValue(), quantidadeColocarRetornado.multiply(unitario));
						
						//calculando o valor para atender as formulas e quantidades
						bc02BO.executarFormulaSCE(lancamentoSobra, stockMovement.getAb50ByBc02item());						
						
						/* Indicador 2-Retornado será atrelado esse novo lançamento, pois o lançamento original está 
						 * sendo dividido em dois lançamentos: um é retornado e o outro fica com a sobra.
						 */
						lancamentoSobra.setBc02retorno(2);
						
						bc02DAO.saveOrUpdate(lancamentoSobra);
						
						//relacionando o lançamento a nota fiscal de origem do retorno
						Ea02 ea02 = new Ea02();
						ea02.setBc02(lancamentoSobra);
						documentoDeEntradaRetorno.addToEa02s(ea02);					
						
						//o lançamento original fica com a quantidade não utilizada
						stockMovement.setValor(campodocQtde.intValue(), quantidadeRetornada);
						stockMovement.setValor(campoQtdeSce.intValue(), quantidadeRetornada);
						stockMovement.setValor(campoDocUnit.intValue(), unitario);
						stockMovement.setValor(campoDocTotal.intValue(), quantidadeRetornada.multiply(unitario));
						
						//calculando o valor para atender as formulas e quantidades
						bc02BO.executarFormulaSCE(stockMovement, stockMovement.getAb50ByBc02item());												
						
						bc02DAO.saveOrUpdate(stockMovement);
						
					} else {
						
						stockMovement.setBc02retorno(2);
						bc02DAO.saveOrUpdate(stockMovement);
						
						//relacionando esse lançamento a nota fiscal de retorno
						Ea02 ea02 = new Ea02();
						ea02.setBc02(stockMovement);
						documentoDeEntradaRetorno.addToEa02s(ea02);					
					}
					
					
				}
			}
			
			// The fiscal entry is produced only when ea01slf is 1. ea01slf must not be null here.
			if(documentoDeEntradaRetorno.getEa01slf().equals(1)) {
				
				super.setMensagem("Gerando Lançamento Fiscal");
				
				//validando se a operação foi cancelada
				if(super.isCancelado()) {
					
					throw new ThreadCanceladaException();
				}
				
				//executando o processo de retorno do Lançamento Fiscal
				ea01BO.comporLancamentoFiscal(documentoDeEntradaRetorno, ea01BO.lancamentoFiscalRetorno(documentoDeEntradaRetorno, new MultiKeyMap(
					"baseLctoFiscal, pfcd, cfop, txicms, data, vlrcontabil, qt, valor, desconto, bcicms, icms, " +
					"isentasicms, outrasicms, bcipi, ipi, isentasipi, outrasipi, obs, vlrgia, bcicmsst, txicmsst, " +
					"icmsst, codantst, frete, seguro, piscofins, complem, servnaotrib, outrasdesp, icmsstcomp, bcicmsstrem, icmsstrem, " +
					"apuripi, st, dipamb, valordipamb, uf, subitem1, valorsubitem1, subitem2, valorsubitem2, mapItens"), 
					documentoDeEntradaRetorno.getEa01emissao(), documentoDeEntradaRetorno.getEa01dtemis(), 
					documentoDeEntradaRetorno.getEa01dtes()));
			}
			
			//efetuando o registro do retorno de industrialização
			ea01BO.efetuarRegistroRetornoIndustrializacao(documentoDeEntradaRetorno, "SRF0202");
			
			super.setMensagem("Gravando Documento");
			ea01DAO.saveOrUpdate(documentoDeEntradaRetorno);
			
			// All entry splits, status changes and the document are committed together.
			RootDAO.commit(transaction);
			
		} catch (Exception e) {

			// Any failure, including cancellation, rolls back every write made in this call.
			RootDAO.rollback(transaction);
			throw e;

		} finally {

			RootDAO.closeSession(transaction);
		}
	}
}
