package sam.business.spc;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.business.cgs.Ab01BO;
import sam.business.cgs.Ab76BO;
import sam.business.sce.SCE0607BO;
import sam.business.sce.SCE0611BO;
import sam.business.spp.SPP0710BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.spc.Bd013DAO;
import sam.dao.spc.Bd01DAO;
import sam.dao.spc.Bd02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringToken;
import cadastro.Ab01;
import cadastro.Ab50;
import cadastro.Ab59;
import sam.vo.sce.Bc02;
import sam.vo.spc.Bd02;
import sam.vo.spc.Bd022;
import sam.vo.spc.Bd0221;

public class SPC0501BO extends ProcessoMultitec{

	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
	private Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
	private Ab59DAO ab59Dao = RootDAO.factory.getAb59DAO();
	private Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	private Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();
	private Bd01DAO bd01Dao = RootDAO.factory.getBd01DAO();
	private Bd013DAO bd013Dao = RootDAO.factory.getBd013DAO();
	private Bd02DAO bd02Dao = RootDAO.factory.getBd02DAO();

	public void atualizarItens(Bd02 bd, Integer tipoFabricacao, boolean revalorizar, Date dataInicio, Date dataFim) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trn = null;
		try{
			Ab01BO ab01BO = super.factory.getAb01BO();
			ab01BO.setControleThread(getControleThread());
			Ab76BO ab76BO = super.factory.getAb76BO();
			ab76BO.setControleThread(getControleThread());
			SCE0607BO sce0607 = super.factory.getSCE0607BO();
			sce0607.setControleThread(getControleThread());
			SPP0710BO spp0710 = super.factory.getSPP0710BO();
			SCE0611BO ce0611 = super.factory.getSCE0611BO();
			ce0611.setControleThread(getControleThread());
			
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			if (bd == null)
				throw new ValidacaoException("Não há registro de cálculo para atualizar os itens.");
			if (super.isCancelado())
				throw new ThreadCanceladaException();

			super.setMensagem("Verificando dados e parâmetros");

			//Obtem o parametro CAMPODOCUNIT
			Decimal paramDocUnit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			if (paramDocUnit == null)
				throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");

			//Obtem o parametro CAMPODOCTOTAL
			Decimal paramDocTotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			if (paramDocTotal == null)
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");

			//Obtem o parametro CAMPOCUSTOFIXO
			Decimal paramCustoFixo = ab01Dao.findOneDecimalByCcp("CAMPOCUSTOFIXO", "CAS");
			if (paramCustoFixo == null)
				throw new ValidacaoException("Parâmetro CAMPOCUSTOFIXO - CAS não encontrado.");

			//Obtem e valida a lista de códigos de movimentação do parametro FIMPRODENT tem que ser igual ou conter FIMPRODENTCUSTO.
			//Se houver alguma que estiver em FIMPRODENTCUSTO e não estiver em FIMPRODENT, lança exceção
			List<Long> codMovProducao = spp0710.obterValidarListaCodigosMovimentacao(true);
			// Every code in FIMPRODENTCUSTO must also be in FIMPRODENT; the first one missing
			// stops processing.
			Set<Long> codMovPermitidos = new HashSet<Long>();
			codMovPermitidos.addAll(codMovProducao);
			List<Long> codMovCusto = spp0710.obterValidarListaCodigosMovimentacao(true, false);
			for (Long l : codMovCusto){
				if (!codMovPermitidos.contains(l)){
					Ab59 ab59 = ab59Dao.get(l, false);
					throw new ValidacaoException("Código de movimentação " + ab59.getAb59codigo() + " informado no parâmetro SPC-FIMPRODENTCUSTO não está contido entre os informados no SPP-FIMPRODENT");
				}
			}

			//Obtem e valida o tipo de documento do parametro SUBDOCTIPO
			String subDocTipo = ab01Dao.findOneStringByCcp("SUBDOCTIPO", "SPP");
			if (subDocTipo == null)
				throw new ValidacaoException("Parâmetro SUBDOCTIPO - SPP não encontrado.");
			else if (ab15Dao.findByUniqueKey(subDocTipo) == null)
				throw new ValidacaoException("Tipo de documento " + subDocTipo + " informado no parâmetro SUBDOCTIPO - SPP não encontrado.");
			
						
			//Obtem a data inicial e final do processamento
			Integer ano = bd.getBd02ano();
			Integer mes = bd.getBd02mes();
			// The period starts at midnight of the first day and ends at the last millisecond of
			// the last day.
			Calendar inicio = new GregorianCalendar();
			inicio.set(Calendar.HOUR_OF_DAY, 0);
			inicio.set(Calendar.MINUTE, 0);
			inicio.set(Calendar.SECOND, 0);
			inicio.set(Calendar.MILLISECOND, 0);
			inicio.set(Calendar.YEAR, ano);
			// Calendar months are zero-based, so month 1 is January.
			inicio.set(Calendar.MONTH, mes-1);
			inicio.set(Calendar.DAY_OF_MONTH, inicio.getActualMinimum(Calendar.DAY_OF_MONTH));
			Calendar fim = new GregorianCalendar();
			fim.set(Calendar.HOUR_OF_DAY, 23);
			fim.set(Calendar.MINUTE, 59);
			fim.set(Calendar.SECOND, 59);
			fim.set(Calendar.MILLISECOND, 999);
			fim.set(Calendar.YEAR, ano);
			fim.set(Calendar.MONTH, mes-1);
			// The last day comes from inicio, which already holds the same year and month; e.g.
			// February 2024 ends on day 29.
			fim.set(Calendar.DAY_OF_MONTH, inicio.getActualMaximum(Calendar.DAY_OF_MONTH));

			//Abre Transação
			trn = super.openTransaction();
			trn.beginTransaction();

			//Obtem os itens existentes para zerar o valor do custo fixo que está nos lctos do estoque
			Long idLctoBd02 = bd.getBd02id();
			if (super.isCancelado())
				throw new ThreadCanceladaException();
			super.setMensagem("Obtendo itens para zerar o valor do custo fixo nos lctos do SCE");
			List<Long> itensLcto = bd013Dao.findByLcto(idLctoBd02);
			if (itensLcto != null && itensLcto.size() > 0){
				for (Long idItem : itensLcto){
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					super.setMensagem("Zerando valor do custo fixo nos lctos do SCE do item id: " + idItem);
					//Atualiza os lançamentos
					bc02Dao.updateLancamentosBetweenDataAndItemAndCodMov(idItem, inicio.getTime(), fim.getTime(), codMovCusto, paramCustoFixo.intValue());
				}
			}

			//Obtem as Fases
			if (super.isCancelado())
				throw new ThreadCanceladaException();
			super.setMensagem("Obtendo e ordenando as fases existentes");
			List<Integer> fases = bd01Dao.findFasesByLancamento(idLctoBd02);
			// With no phases there is nothing to apportion, so the call fails rather than saving
			// an empty result.
			if (fases == null || fases.size() <= 0)
				throw new ValidacaoException("Não foram encontradas fases para atualizar os itens.");
			//Descarta os custos de um cálculo anterior do mês
			if (bd.getBd022s() != null)
				bd.getBd022s().clear();
			//Para cada fase
			for (Integer fase : fases){
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				super.setMensagem("Obtendo os itens da Fase " + fase);

				//Declara Conjunto de Itens do BD022
				Set<Bd022> itensBd022 = new HashSet<Bd022>();

				//Declara mapa para armazenar a somatória dos dados para depois rateio
				MultiKeyMap mapDados = new MultiKeyMap("totalQtdeProduzida, totalMinutosAplicados, totalCustoMateriaPrimaVariavel, totalQtdeConvertida");

				//Obtem os itens do Lçto e Fase
				List<Long> itensLctoFase = bd013Dao.findByLctoAndFase(idLctoBd02, fase);
				if (itensLctoFase != null && itensLctoFase.size() > 0){
					//Para cada item do lcto bd02 e fase
					for (Long idItem : itensLctoFase){
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						super.setMensagem("Obtendo a qtde produzida e o custo variável do item id: " + idItem + " da Fase " + fase);

						//Obtem os centros de custo e as listas de códigos de movimentação do item na fase
						Set<Long> ccs = new HashSet<Long>();
						Set<String> listasCodMov = new HashSet<String>();
						ListResultSet lrsCC = bd013Dao.findCcsCodsMovByLctoAndFaseAndItem(idLctoBd02, fase, idItem);
						// Every item of the phase must have at least one cost configuration row.
						if (lrsCC == null || lrsCC.size() == 0)
							throw new ValidacaoException("Não foram encontradas configurações de custo.");
						//Obtém as listas distintas
						for (int c = 0; c < lrsCC.size(); c++){
							ccs.add(lrsCC.getLong(c, "bd01cc"));
							listasCodMov.add(lrsCC.getString(c, "bd01listacodmov"));
						}
						//Valida se no mesmo item/fase: Ou algum está com CC e outro não está ou todos
						//estão sem ou todos estão com. Nunca pode estar um com CC e outro sem
						validaCentrosCusto(ccs, idItem, fase);
						//Para cada linha obtida
						for (int c = 0; c < lrsCC.size(); c++){
							if (super.isCancelado())
								throw new ThreadCanceladaException();
							//Obtem do registro
							Long idCC = lrsCC.getLong(c, "bd01cc");
							String listaCodMov = lrsCC.getString(c, "bd01listacodmov");
							//Obtem a lista de códigos
							List<Long> listaItensCodMov = obterListaIdsCodMov(listaCodMov, codMovCusto);
							//Obtem a qtde produzida e o valor variável para ratear nos Centros de Custos
							Decimal somaQtde = new Decimal(0);
							long segundosFab = 0;
							Decimal somaValor = new Decimal(0);
							Decimal percentual = new Decimal(0);
							long totalSegundos = 0;
							ListResultSet lrsQtde = bc02Dao.findSomaLancamentosBetweenDataAndItemAndCodMov(idItem, inicio.getTime(), fim.getTime(), listaItensCodMov, idCC, paramDocTotal.intValue());
							if (lrsQtde != null && lrsQtde.size() > 0){
								somaQtde = lrsQtde.getDecimal(0, "somaQtde");
								somaQtde = somaQtde.round(2);
								somaValor = lrsQtde.getDecimal(0, "somaValor");
								somaValor = somaValor.round(2);
							}
							//Se a soma da qtde for maior que zero
							if (somaQtde.compareTo(0d) > 0){
								//Calcula o tempo para produzir a quantidade do item
								segundosFab = ab76BO.obterSegundosTotalFabricacaoItem(idItem, tipoFabricacao, somaQtde);
								// Integer division drops leftover seconds, so 150 seconds counts
								// as 2 minutes; this truncated value feeds both the time-based
								// apportionment and bd022minutos.
								long minutosFab = segundosFab / 60;								
								//Obtem todos os IDs de custo de cada item
								List<Long> lIdCusto = bd013Dao.findIdCustoByIdItemAndFase(idItem, idCC, fase);
								if (lIdCusto != null && lIdCusto.size() > 0){
									//Para cada ID
									for (Long idCusto : lIdCusto){
										Decimal totalQtdeProduzida = new Decimal(0);
										long totalMinutosAplicados = 0;
										Decimal totalCustoMateriaPrimaVariavel = new Decimal(0);
										Decimal totalQtdeConvertida = new Decimal(0);
										//Verifica se o ID em questão já consta no mapa. Se sim, reatribui as linhas para a soma de tudo
										if (mapDados.containsKey(idCusto)){
											totalQtdeProduzida = mapDados.getValorDecimal(idCusto, "totalQtdeProduzida");
											totalMinutosAplicados = mapDados.getValorLong(idCusto, "totalMinutosAplicados");
											totalCustoMateriaPrimaVariavel = mapDados.getValorDecimal(idCusto, "totalCustoMateriaPrimaVariavel");
											totalQtdeConvertida = mapDados.getValorDecimal(idCusto, "totalQtdeConvertida");
										}
										//Acumula o total da qtde e custo variável que deverão ser rateados
										totalQtdeProduzida = totalQtdeProduzida.sum(somaQtde);
										totalCustoMateriaPrimaVariavel = totalCustoMateriaPrimaVariavel.sum(somaValor);
										//Obtem o rateio do ID de custo
										Integer rateio = bd01Dao.findRateioById(idCusto);
										//Se o rateio for igual a Qtde convertida
										if (rateio.equals(4)){
											// Apportionment 4 uses quantity times the item's
											// ab50fcuc factor, rounded to 2 places, matching the
											// per-item figure computed later so the shares add up
											// to the total.
											totalQtdeConvertida = totalQtdeConvertida.sum((somaQtde.multiply(ab50Dao.findValorColunaDecimalByIdItem(idItem, "ab50fcuc"))).round(2));
										}
										//Se o rateio for igual a Percentual * Qtde convertida
										else if (rateio.equals(5)){
											//Obtem o percentual que tem que ser multiplicado pela qtde convertida
											percentual = bd013Dao.findPercentualByCustoAndItem(idCusto, idItem);
											// Apportionment 5 uses quantity times the item's
											// percentage for this cost; the same product is
											// recomputed per item in the apportionment loop below.
											totalQtdeConvertida = totalQtdeConvertida.sum((somaQtde.multiply(percentual)).round(2));
										}
										//Obtem tempo de fabricação do item
										if (super.isCancelado())
											throw new ThreadCanceladaException();
										super.setMensagem("Obtendo os minutos aplicados ao item id: " + idItem + " da Fase " + fase);
										// The key is named for minutes and receives minutes: the
										// running total plus this item's whole minutes, not
										// seconds.
										totalSegundos = totalMinutosAplicados + minutosFab;
										//Move os dados para o mapa
										mapDados.put(idCusto, "totalQtdeProduzida", totalQtdeProduzida);
										mapDados.put(idCusto, "totalMinutosAplicados", totalSegundos);
										mapDados.put(idCusto, "totalCustoMateriaPrimaVariavel", totalCustoMateriaPrimaVariavel);
										mapDados.put(idCusto, "totalQtdeConvertida", totalQtdeConvertida);
									}
								}
								//Cria a entidade de Bd022
								Bd022 bd022 = new Bd022();
								bd022.setBd022fase(fase);
								bd022.setBd022producao(somaQtde);
								bd022.setBd022minutos((int)minutosFab);
								bd022.setBd022variavel(somaValor);
								bd022.setAb50(ab50Dao.load(idItem));
								bd022.setAb20(idCC != null ? ab20Dao.load(idCC) : null);
								bd022.setBd022listacodmov(listaCodMov);
								bd022.setAb59ids(listaItensCodMov);
								bd022.setBd02(bd);
								//A adiciona a uma coleção para somente depois gravar no Banco
								itensBd022.add(bd022);
							}
						}
					}
				}
				//Se houve itens na fase, rateia os custos entre eles
				if (itensBd022 != null && itensBd022.size() > 0){
					//Para cada item obtido
					for (Bd022 b22 : itensBd022){
						//Obtem o item, Centro de custo, códigos de movimentação, produção, minutos, variavel
						Ab50 item = b22.getAb50();
						Long idItem = item.getAb50id();
						Long ccId = b22.getAb20() != null ? b22.getAb20().getAb20id() : null;
						String grupoCodMov = b22.getBd022listacodmov();
						List<Long> listaItensAb59 = b22.getAb59ids();
						Decimal producao = b22.getBd022producao();
						int minutos = b22.getBd022minutos();
						Decimal variavel = b22.getBd022variavel();
						
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						super.setMensagem("Obtendo Custos para o item id: " + idItem + " da Fase " + fase);
						//Obtem e itera os custos para computar os custos para o item
						Decimal custoTotal = new Decimal(0);
						ListResultSet lrsCustos = bd013Dao.findCustosByLctoAndItemAndCCAndFase(idLctoBd02, idItem, ccId, grupoCodMov, fase);
						if (lrsCustos != null && lrsCustos.size() > 0){
							for (int cus = 0; cus < lrsCustos.size(); cus++){
								String codCusto = lrsCustos.getString(cus, "bd01codigo");
								Long idCusto = lrsCustos.getLong(cus, "bd021custo");
								Decimal custo = lrsCustos.getDecimal(cus, "bd021valor");
								Integer rateio = lrsCustos.getInteger(cus, "bd01rateio");
								Decimal percentual = lrsCustos.getDecimal(cus, "bd013percentual");

								//Obtem os totalizadores acumulados do ID de custo
								if (super.isCancelado())
									throw new ThreadCanceladaException();
								super.setMensagem("Calculando Custo " + codCusto + " para o item id: " + idItem + " da Fase " + fase);
								Decimal totalQtde = mapDados.getValorDecimal(idCusto, "totalQtdeProduzida");
								long totalMinutos = mapDados.getValorLong(idCusto, "totalMinutosAplicados");
								Decimal totalCusto = mapDados.getValorDecimal(idCusto, "totalCustoMateriaPrimaVariavel");
								Decimal totalQtdeConv = mapDados.getValorDecimal(idCusto, "totalQtdeConvertida");

								//Rateia pela Qtde produzida
								Decimal indice = new Decimal(0);
								// Each index is the item's part of the cost id's total for the
								// chosen basis, computed to 34 places; a zero total leaves the
								// index at 0 so no division by zero happens. E.g. producing 30 of
								// a total of 120 gives 0.25.
								if (rateio.equals(0)){
									if (totalQtde.compareTo(0d) > 0){
										indice = producao.divide(totalQtde, Scale.ROUND_34);
									}
								}
								//Rateia pelo Percentual
								else if (rateio.equals(1)){
									// Apportionment 1 ignores totals: percentage 40 gives an index
									// of 0.40 regardless of other items.
									indice = percentual.divide(new Decimal(100), Scale.ROUND_34);
								}
								//Rateia pelo Tempo Total
								else if (rateio.equals(2)){
									if (totalMinutos > 0){
										indice = (new Decimal(minutos)).divide((new Decimal(totalMinutos)), Scale.ROUND_34);
									}
								}
								//Rateia pelo Custo Variável
								else if (rateio.equals(3)){
									if (totalCusto.compareTo(0d) > 0){
										indice = variavel.divide(totalCusto, Scale.ROUND_34);
									}
								}
								//Rateia pela Qtde Convertida
								else if (rateio.equals(4)){
									if (totalQtdeConv.compareTo(0d) > 0){
										Decimal qtdeConv = producao.multiply(item.getAb50fcuc()).round(2);
										indice = qtdeConv.divide(totalQtdeConv, Scale.ROUND_34);
									}
								}
								//Rateia por Percentual * Qtde convertida
								else if (rateio.equals(5)){
									if (totalQtdeConv.compareTo(0d) > 0){
										Decimal qtdeConv = producao.multiply(percentual).round(2);
										indice = qtdeConv.divide(totalQtdeConv, Scale.ROUND_34);
									}
								}

								//Aplica o Custo rateado
								Decimal valorRateado = custo.multiply(indice);
								valorRateado = valorRateado.round(2);
								//Soma o valor rateado no custo total do item
								custoTotal = custoTotal.sum(valorRateado);

								//Cria instancia do Custo de Bd022 e seta a associação com bd022
								Bd0221 bd0221 = new Bd0221();
								bd0221.setBd01(bd01Dao.load(idCusto));
								bd0221.setBd0221fixo(valorRateado);
								bd0221.setBd022(b22);
								//Adiciona na coleção de Bd0221s do bd022
								b22.addToBd0221s(bd0221);
							}
						}

						//Agora distribui o custo total do item entre os lctos
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						super.setMensagem("Distribuindo entre os lctos de entrada o custo total\nobtido para o item id: " + idItem + " da Fase " + fase);
						//Declara acumulador
						Decimal acumulado = new Decimal(0);
						//Obtem os lançamentos e distribui o custo total nos lçtos conforme a qtde
						ListResultSet lrsLctos = bc02Dao.findLancamentosBetweenDataAndItemAndCCAndCodMov(idItem, ccId, inicio.getTime(), fim.getTime(), listaItensAb59);
						if (lrsLctos != null && lrsLctos.size() > 0){
							for (int lcto = 0; lcto < lrsLctos.size(); lcto++){
								Long idLcto = lrsLctos.getLong(lcto, "bc02id");
								Decimal qt = lrsLctos.getDecimal(lcto, "bc02qt");
								String codAglut = lrsLctos.getString(lcto, "bc02codaglut");
								Long idFamAglut = lrsLctos.getLong(lcto, "bc02famaglut");
								
								//Obtem o CU, aplicando o aglutinador no CU
								Decimal valorLcto = new Decimal(0);
								Decimal custoMovAnt = new Decimal(0);
								Decimal custoLinha = new Decimal(0);
								Decimal custoAglutinado = new Decimal(0);
								Decimal custoMovPos = new Decimal(0);
								Decimal custoUnitario = new Decimal(0);
								Decimal fator = new Decimal(0);

								if (super.isCancelado())
									throw new ThreadCanceladaException();
								super.setMensagem("Alterando lcto de entrada id: " + idLcto + " com os valores de custo\nfixo e variável para o item id: " + idItem + " da Fase " + fase);
								

								// A null aggregator code means the entry cannot be tied to its
								// cost family, so processing stops with the entry's details.
								if (codAglut == null){
									Bc02 bc02 = bc02Dao.get(idLcto, false);
									throw new ValidacaoException(
										"Há lançamento(s) no estoque com códigos de movimentação específicos para encerramento\n" +
										"de produção utilizados fora deste contexto causando inconsistência no cálculo do custo.\n" +
										"Código aglutinador Null (vazio)." +
										(bc02 != null ? 
												"\nLcto. Data: " + sdf.format(bc02.getBc02data()) + " - Item: " + bc02.getAb50ByBc02item().getAb50codigo() + " - Cód. Mov.: " + bc02.getAb59().getAb59codigo() + 
												" - Tipo Doc.: " + (bc02.getAb15ByBc02tipo() != null ? bc02.getAb15ByBc02tipo().getAb15codigo() : "") + " - Número: " + bc02.getBc02num() + "." 
												: "")
									);
								}
								
								//Rateia para o último lcto o resto para não ficar resto ao fazer o rateio de valor/qt ao passar por todos os lctos
								if (lcto + 1 == lrsLctos.size()){
									// The last entry takes custoTotal minus what was already
									// handed out, so rounding each share to 2 places never leaves
									// a remainder; e.g. 100.00 over three equal quantities gives
									// 33.33, 33.33 and 33.34.
									valorLcto = custoTotal.subtract(acumulado);
								}
								//Senão, calcula a parte do valor por qtde_do_lcto/qtde_total * custo_total
								else{
									// The share is qt/producao times custoTotal, rounded to 2
									// places; with no production the factor stays 0 and the whole
									// cost falls on the last entry.
									fator = (producao.compareTo(0d) > 0 ? qt.divide(producao, Scale.ROUND_34) : new Decimal(0));
									valorLcto = custoTotal.multiply(fator).round(2);
								}
								//Acumula o valor já distribuído
								acumulado = acumulado.sum(valorLcto);
								
								//Obtem o Esforço
								custoMovAnt = bc02Dao.findSomaValorCustoByCtrlAndFamAndCodAglutinador(2, idFamAglut, codAglut);
								
								//Obtem o fator para distribuição
								Decimal qtdeTotalLctosCustosAnteriores = bc02Dao.findQtByCtrlAglutAndFamAglut(0, 3, idFamAglut);
								// qt is used as a divisor only when positive, like the unit cost
								// below; the factor is then capped at 1 so no more than the full
								// aggregated fixed cost is carried into this entry.
								fator = (qt.compareTo(0d) > 0 ? qtdeTotalLctosCustosAnteriores.divide(qt, Scale.ROUND_34) : new Decimal(0));
								//Limita o fator a 1
								if (fator.compareTo(1d) > 0)
									fator = new Decimal(1);
																
								//Obtém o custo fixo aglutinado
								Decimal custoFixoAglut = bc02Dao.findValorCustoByCtrlAglutAndFamAglut(1, 1, idFamAglut);
								//Obtém o custo para distribuição
								custoFixoAglut = custoFixoAglut.multiply(fator).round(6);

								//Aplica o esforço anterior e seta o posterior
								custoLinha = custoMovAnt.sum(custoFixoAglut);
								custoAglutinado = custoLinha;
								custoMovPos = custoAglutinado;
								
								//Calcula o custo unitário pelo aglutinado e pela qt
								if (qt.compareTo(0d) > 0){
									custoUnitario = custoAglutinado.divide(qt, Scale.ROUND_6);
								}
								else{
									custoUnitario = new Decimal(0);
								}
								
								//Atualiza o lancamento do estoque
								bc02Dao.updateAlteraValorLcto(idLcto, valorLcto, paramCustoFixo.intValue(), custoMovPos, paramDocTotal.intValue(), custoUnitario, paramDocUnit.intValue());
							}
							//Marca o item para atualização dos lançamentos
							ab50Dao.updateAtuLcto(idItem, 1);
						}
					}
					//Atualiza o parâmetro DATAATULCTOS com a data inicial do período
					ab01BO.atualizarParametroDataAtuLctosSCE(inicio.getTime());
					//Atualiza os lçtos alterados com os códigos de SCE solicitados
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					super.setMensagem("Efetuando atualização dos lctos alterados na Fase " + fase);
					sce0607.atualizarLancamentosItensNecessarios(ab01Dao.findOneDateByCcp("DATAATULCTOS", "SCE"));
				}
				//Grava os custos da fase
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				super.setMensagem("Gravando Custos da Fase " + fase);

				//Adiciona a Bd022 o que estiver no Set
				if (itensBd022 != null && itensBd022.size() > 0){
					for (Bd022 b : itensBd022){
						bd.addToBd022s(b);
					}
					//Atualiza a data da última atualização de fase calculada
					bd.setBd02dtatu(new Date());
				}				
			}
			if (super.isCancelado())
				throw new ThreadCanceladaException();
			super.setMensagem("Gravando Custos");
			bd02Dao.saveOrUpdate(bd);

			//Faz a revalorizacao de entradas de produção
			if (revalorizar){
				super.setMensagem("Revalorizando Entradas por Produção");
				List<Ab01> ccpsAb50 = ab01Dao.findBetweenCcp("AB50TIPO00", "AB50TIPO99", "AB50");
				List<Integer> tiposEntrada = new ArrayList<Integer>();
				for (Ab01 a : ccpsAb50)
					tiposEntrada.add(Integer.parseInt(a.getAb01ccp().substring(8, 10)));

				ce0611.revalorizarEntradasPorProducao(new ParametrosWhere(), tiposEntrada, dataInicio, dataFim);
			}

			//Comita somente após processar todas as fases
			RootDAO.commit(trn);
		}
		catch (Exception e){
			RootDAO.rollback(trn);
			throw e;
		}
		finally{
			RootDAO.closeSession(trn);
		}
	}

	/**
	 * Fails only when more than one distinct value exists and one of them is null; a set of just
	 * null or just cost centres passes.
	 */
	private void validaCentrosCusto(Set<Long> ccs, Long idItem, int fase){
		//Se o tamanho do vetor de CCs for maior que 1
		if (ccs != null && ccs.size() > 1){
			//Para cada CC
			for (Long cc : ccs){
				//Se for null => Ou o CC não esta preenchido em algum ou não esta em nenhum, invalida se houver null
				//no meio de valores de CC
				if (cc == null){
					Ab50 ab50 = RootDAO.factory.getAb50DAO().get(idItem, false);
					throw new ValidacaoException("O item " + ab50.getAb50codigo() + " está contido em cadastro de Custo com e sem Centro de Custo na fase " + fase + ".\nNuma mesma fase, o centro de custo deve ser informado em todos os Custos ou em nenhum.");
				}
			}
		}
	}

	/**
	 * A null list means the item uses every code of FIMPRODENTCUSTO; otherwise each
	 * comma-separated code must exist, be an entry movement (ab59mov 0) and belong to
	 * FIMPRODENTCUSTO, or the call fails. Duplicates are kept.
	 */
	private List<Long> obterListaIdsCodMov(String listaCodMov, List<Long> codMovCusto){
		//Se a lista for null, então retorna a lista de CodMov do parâmetro SPC-FIMPRODENTCUSTO
		if (listaCodMov == null){
			return codMovCusto;
		}
		else{
			List<Long> ids = null;
			//Senão, separa os salvos e obtem os IDs. Lança exceção se não houver IDs encontrados
			StringToken st = new StringToken(listaCodMov, ",");
			List<String> codigos = st.getTexts();
			if (codigos != null && codigos.size() > 0){
				//Para cada código, verifica se existe o código, se for de entrada e adiciona no vector de IDs
				for (String codigo : codigos){
					Ab59 ab59 = ab59Dao.findByUniqueKey(codigo.trim());
					if (ab59 == null)
						throw new ValidacaoException("Código de movimentação " + codigo.trim() + " definido no cadastro de custo não encontrado.");
					else if (!ab59.getAb59mov().equals(0))
						throw new ValidacaoException("Código de movimentação " + codigo.trim() + " definido no cadastro de custo não é de entrada.");
					else
						if (ids == null)
							ids = new ArrayList<Long>();
					ids.add(ab59.getAb59id());
				}
			}
			if (ids == null || ids.size() == 0){
				throw new ValidacaoException("Não foi obtida a lista de códigos de movimentação.");
			}
			//Valida a lista salva. Se houver algum código que não esteja contido em FIMPRODENTCUSTO então lança exceção
			else{
				Set<Long> codMovPermitidos = new HashSet<Long>();
				codMovPermitidos.addAll(codMovCusto);
				for (Long l : ids){
					if (!codMovPermitidos.contains(l)){
						Ab59 ab59 = ab59Dao.get(l, false);
						throw new ValidacaoException("Código de movimentação " + ab59.getAb59codigo() + " informado na lista de códigos de movimentação\ndo cadastro de custo não está contido entre os informados no SPC-FIMPRODENTCUSTO");
					}
				}
			}
			return ids;
		}
	}
}
