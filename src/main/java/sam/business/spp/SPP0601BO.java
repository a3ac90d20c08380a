package sam.business.spp;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.business.cgs.Ab59BO;
import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.spp.Ba01DAO;
import sam.dao.spp.Ba10DAO;
import sam.dao.spp.Ba1112DAO;
import sam.dao.spp.Ba111DAO;
import sam.dao.spp.Ba11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.Custom;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab73;
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc032;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1111;
import sam.vo.batch.Ba1112;

public class SPP0601BO extends ProcessoMultitec
{

	public SPP0601BO()
	{
		super();
	}

	/**
	 * Rotina que efetua a criacao de estoque virtual individualizado para execucao do processo.
	 * 
	 * @param quantidades : Mapa contendo o ID do Sub-Documento relacionado a acao a ser executada
	 * @return O processo de criacao de estoque virtual e efetuado e 4 listas serao gravadas cada uma com um respectivo "mapa"
	 *         listaVirtual : Sera feito um laco sobre esta lista onde podera ser lido quais itens devem ser reservados
	 *         mapArmazenamento : Mapa com todos os controles de armazenamento para cada item (ITEM ID / LISTA DE CAs)
	 *         mapQtdeReservar : Mapa com a quantidade que devera ser reservada para cada CA (CH PRIM CA / QTDE RESERVAR)
	 *         mapEstoque : Mapa com a quantidade atual disponivel em cada CA (ID CA / QTDE ATUAL)
	 * @throws ThreadCanceladaException
	 * @throws ValidacaoException
	 * @throws Exception
	 */
	@Custom(projeto = "Aurora")
	public MultiMap criarEstoqueVirtualIndividualizado(Map<Long, Integer> quantidades) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		try
		{
			//Variaveis regras de negocio
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ba1112DAO ba1112DAO = RootDAO.factory.getBa1112DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
			Ba111DAO ba111DAO = RootDAO.factory.getBa111DAO();

			super.setMensagem("Processando informa\u00E7\u00F5es...");

			//Parametros
			Decimal resLocalProc = ab01DAO.findOneDecimalByCcp("RESLOCALPROC", "SPP"); //Definir se o controle de armazenamento sera do local
			//de armazenamento do processo ou do item atribuido ao processo

			MultiMap listaVirtual = new MultiMap("idItem, ba111id, bc03, quantidade, qtdePreReserva, acao"); //Para cada um podera existir 1 ou mais linhas
			Map mapArmazenamento = new HashMap(); //Sendo um mapa com todos os controles de armazenamento para cada item (ITEM ID / LISTA DE CAs)
			Map mapQtdeReservar = new HashMap(); //Sendo um mapa com a quantidade que devera ser reservada para cada CA (CH PRIM CA / QTDE RESERVAR)
			Map mapEstoque = new HashMap(); //Sendo um mapa com a quantidade atual disponivel em cada CA (ID CA / QTDE ATUAL)

			//IDs dos sub-documentos
			ArrayList idsSubDocs = new ArrayList(quantidades.keySet());

			//Itens dos sub-documentos
			List itensSubDocs = ba1112DAO.findItensBySubDocs(idsSubDocs);
			//Montar a lista de CAs de cada item
			if (itensSubDocs != null && itensSubDocs.size() > 0)
			{
				// Each item is loaded only once. The stock item stands in for the item when one is
				// linked, so every later lookup in mapArmazenamento uses the stock item id.
				for (Long idItem : (List<Long>) itensSubDocs)
				{
					Ab50 item = ab50DAO.get(idItem);
					//Se o item possuir item de estoque, utilizar o item de estoque
					if (item.getAb50ByAb50itemest() != null)
					{
						item = item.getAb50ByAb50itemest();
					}
					//Apena validar um item uma unica vez
					//Verifica se possui movimentacao para poder buscar os controles de armazenamento
					if (item.getAb50movest().equals(0) || mapArmazenamento.containsKey(item.getAb50id()))
						continue;

					//Verificar se o usuario nao cancelou o processo
					if (super.isCancelado())
					{
						throw new ThreadCanceladaException();
					}
					super.setMensagem("Obtendo Controles de Armazenamento do item " + item.getAb50codigo());

					//Obter controles de armazenamento do item
					List saldos = bc03DAO.findSaldoAtualByItem(item.getAb50id(), false);

					//Montar uma lista com todos os controles de armazenamentos do item que sejam validos para reservas
					List armazenamentos = new ArrayList();
					// Only controls whose status has ab54disp = 1 take part in the reservation.
					// Each one starts with a 0 entry in mapQtdeReservar under the key
					// "itemId/bc03id", so the later sum() calls always find a value to add to.
					if (saldos != null && saldos.size() > 0)
					{
						for (Bc03 controle : (List<Bc03>) saldos)
						{
							//Valido - Incluir controle de armazenamento na lista
							if (controle.getAb54().getAb54disp().equals(1))
							{
								//Montar o mapa com as listas de armazenamentos por item
								armazenamentos.add(controle);
								//Montar o mapa de quantidade por item/ca
								mapQtdeReservar.put(item.getAb50id() + "/" + controle.getBc03id(), new Decimal(0));
								//Montat o mapa de quantidade por ca
								mapEstoque.put(controle.getBc03id(), controle.getBc03qtdatu());
							}
						}//Fim for cas
					}//Fim lista ca <> null
					//Montar listas com os CAs por item e qtde individual de cada CA
					mapArmazenamento.put(item.getAb50id(), armazenamentos);
				}//Fim carregar CAs de todos os sub-documentos 
			}//Fim lista <> nuill

			//Para criar uma lista unica com o ID do sub-documento que ainda nao foi tocado por uma reserva sem notas
			//Estrutura HashSet
			Set idsSemNotas = new HashSet(idsSubDocs);

			/*Verificacao dos sub-documentos (mesclado = 0)
			 * Inicializar o processo baseado na quantidade exigida
			 * Para cada sub-documento validar as notas
			 */
			List mesclados = ba111DAO.findByMesclado(idsSubDocs, 0);
			// Non-merged sub-documents (mesclado = 0) are handled first. They consume the balances
			// in mapArmazenamento before the merged ones do, because the Bc03 objects are shared
			// and decremented in place.
			if (mesclados != null && mesclados.size() > 0)
			{
				for (Ba111 subDoc : (List<Ba111>) mesclados)
				{

					//Acao do sub-documento
					Integer qtd = quantidades.get(subDoc.getBa111id());

					//Parametros de reserva e local do CA
					Ab19 local = null;
					Integer loteFixo = 0;
					// When RESLOCALPROC = 1, only controls in the process location may be used. If
					// the process also has a fixed lot (ab73lotefixo = 1), only controls with the
					// sub-document's lot may be used. Both conditions are checked up front, so the
					// loops below never meet a null local or lot.
					if (resLocalProc != null && resLocalProc.intValue() == 1)
					{
						Ab73 procedimento = subDoc.getAb73();
						local = procedimento.getAb19();
						if (local == null)
						{
							throw new ValidacaoException("O par\u00E2metro SPP-RESLOCALPROC est\u00E1 indicando que a reserva dever\u00E1 ser efetuada em local\nindicado " +
									"no cadastro de processo. Contudo, o processo " + procedimento.getAb73codigo() + " est\u00E1 sem local cadastrado.");
						}

						//Caso o processo esteja indicando que o Lote do CA e fixo e igual ao valor indicado no subdocumento
						loteFixo = procedimento.getAb73lotefixo();
						if (loteFixo.equals(1) && subDoc.getBa111lote() == null)
						{
							throw new ValidacaoException("No processo do sub-documento " + subDoc.getBa111num() + " est\u00E1 indicando que o lote dos\n" +
									"componentes ser\u00E1 o mesmo que o lote do sub-documento. Contudo, o lote que consta neste sub-documento est\u00E1 vazio.");
						}

					}//Fim parametros		

					//Caso o sub-documento possa possuir notas tentar achar os sub-documentos "filhos"
					if (subDoc.getBa1112s() != null && subDoc.getBa1112s().size() > 0)
					{

						//O sub-documento possui notas, ou seja, componentes. Remover o id da estrutura que nao estava tratada
						idsSemNotas.remove(subDoc.getBa111id());

						for (Ba1112 nota : subDoc.getBa1112s())
						{

							//Quantidade do componente necessaria
							Decimal qtdNota = nota.getBa1112qtr();

							// A note with zero quantity adds nothing, which prevents rows of
							// quantity 0.
							if (qtdNota.compareTo(0.0) == 0)
							{
								continue;
							}

							Ab50 itemNota = nota.getAb50();

							//Verificando se o item foi transferido para outro estoque
							if (itemNota.getAb50ByAb50itemest() != null)
							{
								itemNota = itemNota.getAb50ByAb50itemest();
							}

							//Verificando se o item possui movimentacao de estoque
							if (itemNota.getAb50movest().equals(0))
							{
								//Despresa os itens que nao possuem movimentacao de estoque
								continue;
							}

							Long itemId = itemNota.getAb50id();

							//Verificar se o usuario nao cancelou o processo
							if (super.isCancelado())
							{
								throw new ThreadCanceladaException();
							}

							super.setMensagem("Verificando Sub-Documento " + subDoc.getBa111num() + " Item " + itemNota.getAb50codigo());

							/*
							 * Validar se os itens sao rastreaveis
							 */

							if (itemNota.getAb50rastreavel().equals(1))
							{
								Decimal auxiliarSaldo, auxiliarSoma;

								//Variavel Auxiliar para ultimo controle de armazenamento
								Bc03 auxiliarUltimo = null;

								/*
								 * Estoque Real
								 */

								//Buscar os CAs do item para percorrer cada um
								List armazenados = (List) mapArmazenamento.get(itemId);

								if (armazenados != null && armazenados.size() > 0)
								{
									//Contador de CAs
									int contaCas = 1;
									//Tamanho da lista de CAs
									int qntdCas = armazenados.size();
									//Auxiliar para validar loop
									int alcancado = 0;

									// Running example for a non-traceable item: controls A=3 and
									// B=4, need 5. A is reserved in full (3, A becomes 0), then B
									// reaches the sum 7 ≥ 5, so 2 is reserved from B and B keeps
									// 2.
									for (Bc03 controleArmazenamento : (List<Bc03>) armazenados)
									{

										// With the location filter on, a control from another
										// location or lot is skipped. If that skipped control is
										// the last one in the list, the whole remaining need is
										// placed on the last valid control (auxiliarUltimo), and
										// that control may go negative.
										if (resLocalProc != null && resLocalProc.intValue() == 1)
										{
											//Valida/Busca o controle de armazenagem baseado no local do processo e o lote fixo e igual ao <> do
											//sub-documento.

											//Local do CA
											Ab19 ca_local = (controleArmazenamento.getAb19());

											//CA de outro local ou de outro lote: pular o CA
											if (!local.getAb19id().equals(ca_local.getAb19id())
													|| !loteFixo.equals(0) && !subDoc.getBa111lote().equals(controleArmazenamento.getBc03lote()))
											{
												// contaCas counts from 1, so contaCas == qntdCas
												// means this is the last control in the list.
												if (contaCas == qntdCas)
												{
													if (auxiliarUltimo != null)
													{
														auxiliarSaldo = auxiliarUltimo.getBc03qtdatu();

														//Montar o mapa de quantidade a ser reservada por CA
														mapQtdeReservar.put(itemId + "/" + auxiliarUltimo.getBc03id(),
																((Decimal) mapQtdeReservar.get(itemId + "/" + auxiliarUltimo.getBc03id())).sum(qtdNota));

														//Decrementa o saldo do CA
														auxiliarUltimo.setBc03qtdatu(auxiliarSaldo.subtract(qtdNota));

														//Montar a lista de reserva
														listaVirtual.addRow(itemId, subDoc.getBa111id(), auxiliarUltimo, auxiliarSaldo,
																auxiliarUltimo.getBc03qtdatu().absolute(), qtd);
														break;
													}
													else
													{
														//Montar um controle de armazenamento novo
														Bc03 controleNovo = new Bc03();
														//Montar o novo ID do CA (substituir sinal)
														controleNovo.setBc03id(-1L * local.getAb19id());
														//Montar o path para o o item
														controleNovo.setAb50(itemNota);
														//Montar o path para o status
														controleNovo.setAb54(itemNota.getAb54());
														//Montar o path para o local
														controleNovo.setAb19(local);

														//Montar o lote
														controleNovo.setBc03lote(loteFixo.equals(0) ? "0" : subDoc.getBa111lote());
														controleNovo.setBc03serie("0");

														controleNovo.setBc03num(0);
														controleNovo.setBc03qtdant(new Decimal(0));
														controleNovo.setBc03qtdatu(new Decimal(0));

														auxiliarSaldo = controleNovo.getBc03qtdatu();

														auxiliarSoma = qtdNota;

														//Montar o mapa de quantidade por CAs
														mapQtdeReservar.put(itemId + "/" + controleNovo.getBc03id(), auxiliarSoma);

														//Decrementa o saldo do CA
														controleNovo.setBc03qtdatu(auxiliarSaldo.subtract(auxiliarSoma));

														//Montar lista geral com as reservas para cada sub-documento
														listaVirtual.addRow(itemId, subDoc.getBa111id(), controleNovo, auxiliarSaldo,
																controleNovo.getBc03qtdatu().absolute(), qtd);

														//Adicionar o novo CA ao mapa/lista de CAs do item
														armazenados.add(controleNovo);
														mapArmazenamento.put(itemId, armazenados);

														//Feito - sair do laco
														break;
													}
												}
												contaCas++;
												continue;
											}
											auxiliarUltimo = controleArmazenamento;
										}

										//Saldo atual do CA
										auxiliarSaldo = controleArmazenamento.getBc03qtdatu();

										//Montar valor a ser guardado
										auxiliarSoma = new Decimal(0);

										//Verificar se a soma do saldo atual em relacao a qtd exigida
										//Caso o controle de saldo tenha um saldo maior que a necessaria
										if (auxiliarSaldo.compareTo(qtdNota) >= 0)
										{
											//Maior - Diminuir a quantidade, zerar o laco
											auxiliarSoma = qtdNota;
											auxiliarSaldo = auxiliarSaldo.subtract(auxiliarSoma);

											//Montar o mapa de quantidade a ser reservada por CA
											mapQtdeReservar.put(itemId + "/" + controleArmazenamento.getBc03id(),
													((Decimal) mapQtdeReservar.get(itemId + "/" + controleArmazenamento.getBc03id())).sum(auxiliarSoma));

											//Decrementa o saldo do CA
											controleArmazenamento.setBc03qtdatu(auxiliarSaldo);

											//Montar lista geral com as reservas para cada sub-documento
											listaVirtual.addRow(itemId, subDoc.getBa111id(), controleArmazenamento, auxiliarSoma, new Decimal(0), qtd);

											//Feito - sair do laco
											break;
										}
										else
										{
											//Menor - devera pegar o maximo que puder
											//Necessario verificar se mais CAs (que nao estao nesta lista) possuem a mesma partida

											int primeiroEncontrado = 0;
											int segundoEncontrado = 0;
											//CAs da mesma partida encontrados durante a reserva
											int encontradosReserva = 0;

											//Cenarios possiveis apos a leitura dos CAs
											//1 - Encontrou varios CAs com a mesma partida, sendo que ao somar todos atingiu a quantidade necessaria
											//2 - Encontrou varios CAs com a mesma partida, porem nao atingiu a quantidade necessaria. Neste caso devera reservar em todos,
											//ate zerar os saldos de todos. Caso o saldo geral seria maior que a necessaria devera destribuir conforme os saldos e formula.
											//3- Encontrou uma unica partida e com este CA conseguiu atingir a quantidade necessaria
											//4- Encontrou uma unica partida, porem a quantidade deste CA nao foi suficiente.

											//Preparar o auxiliar da soma, com o saldo atual do CA
											auxiliarSoma = auxiliarSaldo;

											// State machine: on pass 0 the loop only checks
											// whether other controls with the same lot can
											// complete the sum. Once primeiroEncontrado = 1, the
											// next pass reserves the current control in full and
											// then spreads the rest over the others of the same
											// lot.
											while (primeiroEncontrado <= 1)
											{
												if (auxiliarSaldo.compareTo(0.0) > 0)
												{

													//Variavel para quantidades auxiliares, acumulador
													auxiliarSoma = new Decimal(0);
													auxiliarSoma = auxiliarSaldo;

													//Caso nao seja o primeiro CA deve reservar/descontar deste CA todo o seu saldo
													if (primeiroEncontrado == 1)
													{
														//Montar o mapa de quantidade a ser reservada por CA
														mapQtdeReservar.put(itemId + "/" + controleArmazenamento.getBc03id(),
																((Decimal) mapQtdeReservar.get(itemId + "/" + controleArmazenamento.getBc03id())).sum(auxiliarSoma));

														//Decrementa o saldo do CA
														controleArmazenamento.setBc03qtdatu(new Decimal(0));

														//Montar lista geral com as reservas para cada sub-documento
														listaVirtual.addRow(itemId, subDoc.getBa111id(), controleArmazenamento, auxiliarSoma, new Decimal(0), qtd);
													}

													for (Bc03 controleArmazenamento2 : (List<Bc03>) armazenados)
													{

														if (resLocalProc != null && resLocalProc.intValue() == 1)
														{
															//Valida/Busca o controle de armazenagem baseado no local do processo e o lote fixo e igual ao <> do
															//sub-documento.

															//Local do CA
															Ab19 ca_local = (controleArmazenamento2.getAb19());

															if (!local.getAb19id().equals(ca_local.getAb19id()))
															{
																continue;
															}

															// This test looks at the lot of the outer control,
															// not of controleArmazenamento2, so the loop skips
															// all or none of the inner controls.
															if (!loteFixo.equals(0) && !subDoc.getBa111lote().equals(controleArmazenamento.getBc03lote()))
															{
																continue;
															}
														}

														//Verifica se ja lido o controle
														//devera pular ele
														if (controleArmazenamento.equals(controleArmazenamento2))
														{
															continue;
														}

														// If both lots are null, nothing is skipped. If only
														// one lot is null, the lots are taken as different.
														if (controleArmazenamento.getBc03lote() == null ? controleArmazenamento2.getBc03lote() != null
																: !controleArmazenamento.getBc03lote().equals(controleArmazenamento2.getBc03lote()))
														{
															//Verificar a partir do proximo CA caso o lote seja diferente
															continue;
														}

														//Controle primeiro ja foi lido
														if (primeiroEncontrado == 0)
														{
															segundoEncontrado++;
														}

														if (primeiroEncontrado == 1)
														{
															encontradosReserva++;
														}

														//Lote e CA encontrado atingiu o numero
														//Buscar o segundo saldo
														Decimal saldoControle2 = controleArmazenamento2.getBc03qtdatu();
														auxiliarSoma = auxiliarSoma.sum(saldoControle2);

														//Verificar se ja atingiu ou excedeu o valor necessario para continuar
														if (auxiliarSoma.compareTo(qtdNota) >= 0)
														{
															//Na primeira leitura apenas marca que a quantidade sera atingida
															if (primeiroEncontrado == 0)
															{
																// On pass 0, reaching the need only marks that it
																// can be met and restarts the loop to reserve.
																primeiroEncontrado = 1;
																break;
															}
															else if (primeiroEncontrado == 1)
															{
																//Exceder
																Decimal aux2 = new Decimal(0);
																// aux2 is the surplus. This control gives
																// saldoControle2 minus the surplus and keeps the
																// surplus as its balance. Example: sum 7, need 5,
																// balance 4 gives 2 reserved and 2 left.
																aux2 = auxiliarSoma.subtract(qtdNota);

																//Novo saldo do CA, o excesso
																Decimal novoSaldo = auxiliarSoma.subtract(qtdNota);

																//Montar o mapa de quantidade a ser reservada por CA
																mapQtdeReservar.put(itemId + "/" + controleArmazenamento2.getBc03id(), ((Decimal) mapQtdeReservar.get(itemId + "/"
																		+ controleArmazenamento2.getBc03id())).sum(saldoControle2.subtract(aux2)));

																//Decrementa o saldo do CA
																controleArmazenamento2.setBc03qtdatu(novoSaldo);

																//Montar lista geral com as reservas para cada sub-documento
																listaVirtual.addRow(itemId, subDoc.getBa111id(), controleArmazenamento2, saldoControle2.subtract(aux2),
																		new Decimal(0), qtd);

																//Feito - sair do laco
																alcancado = 1;
																break;
															}
														}//Fim teste saldo - maior 
														else
														{

															if (primeiroEncontrado == 1)
															{
																//Menor - Tomar o saldo geral deste lote, zera-lo e tentar outros serial/patidas
																//caso exista  
																//Ou tem que exceder no ultimo CA da lista do item
																//Verificar a contagem
																if (!(contaCas == qntdCas && encontradosReserva == segundoEncontrado))
																{
																	//Montar o mapa de quantidade a ser reservada por CA
																	mapQtdeReservar.put(itemId + "/" + controleArmazenamento2.getBc03id(), ((Decimal) mapQtdeReservar.get(itemId + "/"
																			+ controleArmazenamento2.getBc03id())).sum(saldoControle2));

																	//Decrementa o saldo do CA
																	controleArmazenamento2.setBc03qtdatu(new Decimal(0));

																	//Montar lista geral com as reservas para cada sub-documento
																	listaVirtual.addRow(itemId, subDoc.getBa111id(), controleArmazenamento2, saldoControle2, new Decimal(0), qtd);
																}
																else
																{
																	//Ultimo CA: reservar o restante neste CA
																	Decimal aux2 = new Decimal(0);
																	aux2 = qtdNota.subtract(auxiliarSoma);

																	//Montar o mapa de quantidade a ser reservada por CA
																	mapQtdeReservar.put(itemId + "/" + controleArmazenamento2.getBc03id(), ((Decimal) mapQtdeReservar.get(itemId + "/"
																			+ controleArmazenamento2.getBc03id())).sum(saldoControle2.sum(aux2)));

																	//Decrementa o saldo do CA
																	controleArmazenamento2.setBc03qtdatu(auxiliarSoma.subtract(qtdNota));

																	//Montar lista geral com as reservas para cada sub-documento
																	listaVirtual.addRow(itemId, subDoc.getBa111id(), controleArmazenamento2, saldoControle2,
																			controleArmazenamento2.getBc03qtdatu().absolute(), qtd);

																	//Feito - sair do laco
																	alcancado = 1;
																	break;
																}
															}
														}//Fim teste saldo - menor

													}//Fim laco ca de dentro

													//Se tudo verificado, e a quantidade necessaria ainda nao foi atingida.
													if (auxiliarSoma.compareTo(qtdNota) < 0)
													{
														//Ultimo CA e foram encontrados outros CAs da mesma partida: iniciar a reserva
														if (contaCas == qntdCas && primeiroEncontrado == 0 && (encontradosReserva > 0 || segundoEncontrado > 0))
														{
															primeiroEncontrado = 1;
														}
														else
														{
															break;
														}
													}

													if (alcancado == 1)
														break;

												}//Fim possui saldo
												else
													break;
											}//Fim primeiroEncontrado 

											if (alcancado == 1)
												break;

											// If the last control could not be covered by the
											// same-lot search, the whole qtdNota is placed on it,
											// and it goes negative by the missing part.
											if (contaCas == qntdCas)
											{
												if (auxiliarSaldo.compareTo(qtdNota) < 0)
												{
													//Montar o mapa de quantidade a ser reservada por CA
													mapQtdeReservar.put(itemId + "/" + controleArmazenamento.getBc03id(),
															((Decimal) mapQtdeReservar.get(itemId + "/" + controleArmazenamento.getBc03id())).sum(qtdNota));

													//Decrementa o saldo do CA
													controleArmazenamento.setBc03qtdatu(auxiliarSaldo.subtract(qtdNota));

													//Montar lista geral com as reservas para cada sub-documento
													listaVirtual.addRow(itemId, subDoc.getBa111id(), controleArmazenamento, auxiliarSaldo,
															controleArmazenamento.getBc03qtdatu().absolute(), qtd);
												}
											}

										}//Fim teste saldo

										// contaCas is only advanced here or at the skip point,
										// which keeps it in step with the position in the list.
										contaCas++;

									}//Fim CAs

								}//Fim lista CAs
								else
								{
									//Validar mapa de sub-documento / quantidade
									if (mapQtdeReservar.containsKey((new Long(-1 * itemId)).toString()))
									{
										//Caso exista adicionar apenas a quantidade
										mapQtdeReservar.put((new Long(-1 * itemId)).toString(), ((Decimal) mapQtdeReservar.get((new Long(-1 * itemId)).toString())).sum(qtdNota));
									}
									else
									{
										//Adicionar o novo Sub documento ID/Qtde
										mapQtdeReservar.put((new Long(-1 * itemId)).toString(), qtdNota);
									}

									//Registrar para que baixe o produto sem CA
									//Sub-documento | nenhum CA | quantidade | nada
									listaVirtual.addRow(itemId, subDoc.getBa111id(), null, qtdNota, new Decimal(0), qtd);

								}

							}//Fim item rastreavel
							else
							{
								// Non-traceable: balances are added in list order. Each control,
								// except the one that closes the need, is emptied completely.
								Decimal auxiliarSaldo, auxiliarSoma;

								//Necessario ler todos antes de reservar

								auxiliarSoma = new Decimal(0);

								//Valido - Nao e rastreavel
								//Buscar os CAs do item para percorrer cada um
								List armazenados = (List) mapArmazenamento.get(itemId);

								Bc03 auxiliarUltimo = null;

								if (armazenados != null && armazenados.size() > 0)
								{
									//Contador de CAs
									int contaCas = 1;
									//Tamanho da lista de CAs
									int qntdCas = armazenados.size();

									for (Bc03 controleArmazenamento : (List<Bc03>) armazenados)
									{
										if (resLocalProc != null && resLocalProc.intValue() == 1)
										{
											//Valida/Busca o controle de armazenagem baseado no local do processo e o lote fixo e igual ao <> do
											//sub-documento.

											//Local do CA
											Ab19 ca_local = (controleArmazenamento.getAb19());

											//CA de outro local ou de outro lote: pular o CA
											if (!local.getAb19id().equals(ca_local.getAb19id())
													|| !loteFixo.equals(0) && !subDoc.getBa111lote().equals(controleArmazenamento.getBc03lote()))
											{
												if (contaCas == qntdCas)
												{
													if (auxiliarUltimo != null)
													{
														//Pegar saldo de auxuliar
														auxiliarSaldo = auxiliarUltimo.getBc03qtdatu();

														//Somar a ultima partida
														auxiliarSoma = auxiliarSoma.sum(auxiliarSaldo);

														//Calcular quantidade excedida
														//Montar o mapa de quantidade a ser reservada por CA
														mapQtdeReservar.put(itemId + "/" + auxiliarUltimo.getBc03id(), ((Decimal) mapQtdeReservar.get(itemId + "/" + auxiliarUltimo.getBc03id())).sum(
																auxiliarSaldo.sum(qtdNota.subtract(auxiliarSoma))));

														//Decrementa o saldo do CA
														auxiliarUltimo.setBc03qtdatu(auxiliarSoma.subtract(qtdNota));

														//Montar lista geral com as reservas para cada sub-documento
														listaVirtual.addRow(itemId, subDoc.getBa111id(), auxiliarUltimo, auxiliarSaldo, auxiliarUltimo.getBc03qtdatu().absolute(),
																qtd);
														break;
													}
													else
													{
														//Montar um controle de armazenamento novo

														Bc03 controleNovo = new Bc03();
														//Montar o novo ID do CA (substituir sinal)
														controleNovo.setBc03id(-1L * local.getAb19id());
														//Montar o path para o o item
														controleNovo.setAb50(itemNota);
														//Montar o path para o status
														controleNovo.setAb54(itemNota.getAb54());
														//Montar o path para o local
														controleNovo.setAb19(local);

														//Montar o lote
														controleNovo.setBc03lote(loteFixo.equals(0) ? "0" : subDoc.getBa111lote());
														controleNovo.setBc03serie("0");

														controleNovo.setBc03num(0);
														controleNovo.setBc03qtdant(new Decimal(0));
														controleNovo.setBc03qtdatu(new Decimal(0));

														auxiliarSaldo = controleNovo.getBc03qtdatu();

														//Acumular o saldo
														auxiliarSoma = auxiliarSoma.sum(auxiliarSaldo);

														//Calcular quantidade excedida
														Decimal aux2 = qtdNota.subtract(auxiliarSoma);

														//Montar o mapa de quantidade por CAs
														mapQtdeReservar.put(itemId + "/" + controleNovo.getBc03id(), new Decimal(0).sum(auxiliarSaldo.sum(aux2)));

														//Decrementa o saldo do CA
														controleNovo.setBc03qtdatu(auxiliarSoma.subtract(qtdNota));

														//Montar lista geral com as reservas para cada sub-documento
														listaVirtual.addRow(itemId, subDoc.getBa111id(), controleNovo, auxiliarSaldo,
																controleNovo.getBc03qtdatu().absolute(), qtd);

														//Adicionar o novo CA ao mapa/lista de CAs do item
														armazenados.add(controleNovo);
														mapArmazenamento.put(itemId, armazenados);
														break;
													}
												}
												contaCas++;
												continue;
											}
											auxiliarUltimo = controleArmazenamento;
										}

										//Saldo atual do CA
										auxiliarSaldo = controleArmazenamento.getBc03qtdatu();

										auxiliarSoma = auxiliarSoma.sum(auxiliarSaldo);

										//Caso tenha valor suficiente
										if (auxiliarSoma.compareTo(qtdNota) >= 0)
										{
											//Montar a quantidade excedida
											Decimal aux2 = new Decimal(0);
											aux2 = auxiliarSoma.subtract(qtdNota);

											//Montar o mapa de quantidade a ser reservada por CA
											mapQtdeReservar.put(itemId + "/" + controleArmazenamento.getBc03id(),
													((Decimal) mapQtdeReservar.get(itemId + "/" + controleArmazenamento.getBc03id())).sum(auxiliarSaldo.subtract(aux2)));

											//Decrementa o saldo do CA
											controleArmazenamento.setBc03qtdatu(aux2);

											//Montar lista geral com as reservas para cada sub-documento
											listaVirtual.addRow(itemId, subDoc.getBa111id(), controleArmazenamento, auxiliarSaldo.subtract(aux2), new Decimal(0), qtd);

											//Alcancado - sair do laco
											break;
										}
										else
										{
											//Caso seja o ultimo CA entra no if-else

											if (contaCas == qntdCas)
											{
												//Ultimo CA: reservar o restante neste CA, deixando o saldo negativo

												//Calcular quantidade excedida
												Decimal aux2 = new Decimal(0);
												aux2 = qtdNota.subtract(auxiliarSoma);

												//Montar o mapa de quantidade a ser reservada por CA
												//Dever ser a soma de todos, dai o sum + excesso
												mapQtdeReservar.put(itemId + "/" + controleArmazenamento.getBc03id(),
														((Decimal) mapQtdeReservar.get(itemId + "/" + controleArmazenamento.getBc03id())).sum(auxiliarSaldo.sum(aux2)));

												//Decrementa o saldo do CA
												controleArmazenamento.setBc03qtdatu(auxiliarSoma.subtract(qtdNota));

												//Montar lista geral com as reservas para cada sub-documento
												listaVirtual.addRow(itemId, subDoc.getBa111id(), controleArmazenamento, auxiliarSaldo,
														controleArmazenamento.getBc03qtdatu().absolute(), qtd);

												//Efetuado - sair do laco
												break;
											}
											else
											{
												//Montar o mapa de quantidade a ser reservada por CA
												mapQtdeReservar.put(itemId + "/" + controleArmazenamento.getBc03id(),
														((Decimal) mapQtdeReservar.get(itemId + "/" + controleArmazenamento.getBc03id())).sum(auxiliarSaldo));

												//Decrementa o saldo do CA
												controleArmazenamento.setBc03qtdatu(new Decimal(0));

												//Montar lista geral com as reservas para cada sub-documento
												listaVirtual.addRow(itemId, subDoc.getBa111id(), controleArmazenamento, auxiliarSaldo, new Decimal(0), qtd);
											}

										}//Fim valor suficiente

										contaCas++;

									}//Fim CAs
								}//Fim lista CAs
								else
								{
									//Validar mapa de sub-documento / quantidade
									if (mapQtdeReservar.containsKey((new Long(-1 * itemId)).toString()))
									{
										//Caso exista adicionar apenas a quantidade
										mapQtdeReservar.put((new Long(-1 * itemId)).toString(), ((Decimal) mapQtdeReservar.get((new Long(-1 * itemId)).toString())).sum(qtdNota));
									}
									else
									{
										//Adicionar o novo Sub documento ID/Qtde
										mapQtdeReservar.put((new Long(-1 * itemId)).toString(), qtdNota);
									}

									//Registrar para que baixe o produto sem CA
									//Sub-documento | nenhum CA | quantidade | nada
									listaVirtual.addRow(itemId, subDoc.getBa111id(), null, qtdNota, new Decimal(0), qtd);
								}

							}//Fim Nao rastreavel

						}//Fim Nota

					}//Fim Notas <> null

				}

			}//Fim mesclado = 0

			/*Verificacao dos sub-documentos (mesclado = 1)
			 * Inicializar o processo baseado na quantidade exigida
			 * Para cada sub-documento validar as notas
			 */
			List mesclados_ = ba111DAO.findByMesclado(idsSubDocs, 1);
			// Merged sub-documents (mesclado = 1) always use the cumulative rule, with no lot
			// check. Their virtual control gets lot "0" even when the process fixes the lot.
			if (mesclados_ != null && mesclados_.size() > 0)
			{
				for (Ba111 subDoc : (List<Ba111>) mesclados_)
				{

					//Acao do sub-documento
					Integer qtd = quantidades.get(subDoc.getBa111id());

					//Parametros de reserva e local do CA
					Ab19 local = null;
					Integer loteFixo = 0;
					if (resLocalProc != null && resLocalProc.intValue() == 1)
					{
						Ab73 procedimento = subDoc.getAb73();
						local = procedimento.getAb19();
						if (local == null)
						{
							throw new ValidacaoException("O par\u00E2metro SPP-RESLOCALPROC est\u00E1 indicando que a reserva dever\u00E1 ser efetuada em local\nindicado " +
									"no cadastro de processo. Contudo, o processo " + procedimento.getAb73codigo() + " est\u00E1 sem local cadastrado.");
						}

						//Caso o processo esteja indicando que o Lote do CA e fixo e igual ao valor indicado no subdocumento
						loteFixo = procedimento.getAb73lotefixo();
						if (loteFixo.equals(1) && subDoc.getBa111lote() == null)
						{
							throw new ValidacaoException("No processo do sub-documento " + subDoc.getBa111num() + " est\u00E1 indicando que o lote dos\n" +
									"componentes ser\u00E1 o mesmo que o lote do sub-documento. Contudo, o lote que consta neste sub-documento est\u00E1 vazio.");
						}

					}//Fim parametros		

					//Caso o sub-documento possa possuir notas tentar achar os sub-documentos "filhos"
					if (subDoc.getBa1112s() != null && subDoc.getBa1112s().size() > 0)
					{

						//O sub-documento possui notas, ou seja, componentes. Remover o id da estrutura que nao estava tratada
						idsSemNotas.remove(subDoc.getBa111id());

						for (Ba1112 nota : subDoc.getBa1112s())
						{

							//Quantidade do componente necessaria
							Decimal qtdNota = nota.getBa1112qtr();

							if (qtdNota.compareTo(0.0) == 0)
							{
								continue;
							}

							Ab50 itemNota = nota.getAb50();

							//Verificando se o item foi transferido para outro estoque
							if (itemNota.getAb50ByAb50itemest() != null)
							{
								itemNota = itemNota.getAb50ByAb50itemest();
							}

							//Verificando se o item possui movimentacao de estoque
							if (itemNota.getAb50movest().equals(0))
							{
								//Despresa os itens que nao possuem movimentacao de estoque
								continue;
							}

							Long itemId = itemNota.getAb50id();

							//Verificar se o usuario nao cancelou o processo
							if (super.isCancelado())
							{
								throw new ThreadCanceladaException();
							}

							super.setMensagem("Sub-Documento " + subDoc.getBa111num() + " Item " + itemNota.getAb50codigo());

							Decimal auxiliarSaldo, auxiliarSoma;

							//Necessario ler todos antes de reservar

							auxiliarSoma = new Decimal(0);

							//Buscar os CAs do item para percorrer cada um
							List armazenados = (List) mapArmazenamento.get(itemId);

							Bc03 auxiliarUltimo = null;

							if (armazenados != null && armazenados.size() > 0)
							{
								//Contador de CAs
								int contaCas = 1;
								//Tamanho da lista de CAs
								int qntdCas = armazenados.size();

								for (Bc03 controleArmazenamento : (List<Bc03>) armazenados)
								{
									if (resLocalProc != null && resLocalProc.intValue() == 1)
									{
										//Valida/Busca o controle de armazenagem baseado no local do processo e o lote fixo e igual ao <> do
										//sub-documento.

										//Local do CA
										Ab19 ca_local = (controleArmazenamento.getAb19());

										//CA de outro local ou de outro lote: pular o CA
										if (!local.getAb19id().equals(ca_local.getAb19id())
												|| !loteFixo.equals(0) && !subDoc.getBa111lote().equals(controleArmazenamento.getBc03lote()))
										{
											if (contaCas == qntdCas)
											{
												if (auxiliarUltimo != null)
												{
													//Pegar saldo de auxuliar
													auxiliarSaldo = auxiliarUltimo.getBc03qtdatu();

													//Somar a ultima partida
													auxiliarSoma = auxiliarSoma.sum(auxiliarSaldo);

													//Calcular quantidade excedida
													//Montar o mapa de quantidade a ser reservada por CA
													mapQtdeReservar.put(itemId + "/" + auxiliarUltimo.getBc03id(), ((Decimal) mapQtdeReservar.get(itemId + "/" + auxiliarUltimo.getBc03id())).sum(
															auxiliarSaldo.sum(qtdNota.subtract(auxiliarSoma))));

													//Decrementa o saldo do CA
													auxiliarUltimo.setBc03qtdatu(auxiliarSoma.subtract(qtdNota));

													//Montar lista geral com as reservas para cada sub-documento
													listaVirtual.addRow(itemId, subDoc.getBa111id(), auxiliarUltimo, auxiliarSaldo, auxiliarUltimo.getBc03qtdatu().absolute(),
															qtd);
													break;
												}
												else
												{
													//Montar um controle de armazenamento novo

													Bc03 controleNovo = new Bc03();
													//Montar o novo ID do CA (substituir sinal)
													controleNovo.setBc03id(-1L * local.getAb19id());
													//Montar o path para o o item
													controleNovo.setAb50(itemNota);
													//Montar o path para o status
													controleNovo.setAb54(itemNota.getAb54());
													//Montar o path para o local
													controleNovo.setAb19(local);

													//Montar o lote
													controleNovo.setBc03lote("0");
													controleNovo.setBc03serie("0");

													controleNovo.setBc03num(0);
													controleNovo.setBc03qtdant(new Decimal(0));
													controleNovo.setBc03qtdatu(new Decimal(0));

													auxiliarSaldo = controleNovo.getBc03qtdatu();

													//Acumular o saldo
													auxiliarSoma = auxiliarSoma.sum(auxiliarSaldo);

													//Calcular quantidade excedida
													Decimal aux2 = qtdNota.subtract(auxiliarSoma);

													//Montar o mapa de quantidade por CAs
													mapQtdeReservar.put(itemId + "/" + controleNovo.getBc03id(), new Decimal(0).sum(auxiliarSaldo.sum(aux2)));

													//Decrementa o saldo do CA
													controleNovo.setBc03qtdatu(auxiliarSoma.subtract(qtdNota));

													//Montar lista geral com as reservas para cada sub-documento
													listaVirtual.addRow(itemId, subDoc.getBa111id(), controleNovo, auxiliarSaldo, controleNovo.getBc03qtdatu().absolute(),
															qtd);

													//Adicionar o novo CA ao mapa/lista de CAs do item
													armazenados.add(controleNovo);
													mapArmazenamento.put(itemId, armazenados);
													break;
												}
											}
											contaCas++;
											continue;
										}
										auxiliarUltimo = controleArmazenamento;
									}

									//Saldo atual do CA
									auxiliarSaldo = controleArmazenamento.getBc03qtdatu();

									auxiliarSoma = auxiliarSoma.sum(auxiliarSaldo);

									//Caso tenha valor suficiente
									if (auxiliarSoma.compareTo(qtdNota) >= 0)
									{
										//Montar a quantidade excedida
										Decimal aux2 = new Decimal(0);
										aux2 = auxiliarSoma.subtract(qtdNota);

										//Montar o mapa de quantidade a ser reservada por CA
										mapQtdeReservar.put(itemId + "/" + controleArmazenamento.getBc03id(),
												((Decimal) mapQtdeReservar.get(itemId + "/" + controleArmazenamento.getBc03id())).sum(auxiliarSaldo.subtract(aux2)));

										//Decrementa o saldo do CA
										controleArmazenamento.setBc03qtdatu(aux2);

										//Montar lista geral com as reservas para cada sub-documento
										listaVirtual.addRow(itemId, subDoc.getBa111id(), controleArmazenamento, auxiliarSaldo.subtract(aux2), new Decimal(0), qtd);

										//Alcancado - sair do laco
										break;
									}
									else
									{
										//Caso seja o ultimo CA entra no if-else

										if (contaCas == qntdCas)
										{
											//Ultimo CA: reservar o restante neste CA, deixando o saldo negativo

											//Calcular quantidade excedida
											Decimal aux2 = new Decimal(0);
											aux2 = qtdNota.subtract(auxiliarSoma);

											//Montar o mapa de quantidade a ser reservada por CA
											//Dever ser a soma de todos, dai o sum + excesso
											mapQtdeReservar.put(itemId + "/" + controleArmazenamento.getBc03id(),
													((Decimal) mapQtdeReservar.get(itemId + "/" + controleArmazenamento.getBc03id())).sum(auxiliarSaldo.sum(aux2)));

											//Decrementa o saldo do CA
											controleArmazenamento.setBc03qtdatu(auxiliarSoma.subtract(qtdNota));

											//Montar lista geral com as reservas para cada sub-documento
											listaVirtual.addRow(itemId, subDoc.getBa111id(), controleArmazenamento, auxiliarSaldo, controleArmazenamento.getBc03qtdatu().absolute(),
													qtd);

											//Efetuado - sair do laco
											break;
										}
										else
										{
											//Montar o mapa de quantidade a ser reservada por CA
											mapQtdeReservar.put(itemId + "/" + controleArmazenamento.getBc03id(),
													((Decimal) mapQtdeReservar.get(itemId + "/" + controleArmazenamento.getBc03id())).sum(auxiliarSaldo));

											//Decrementa o saldo do CA
											controleArmazenamento.setBc03qtdatu(new Decimal(0));

											//Montar lista geral com as reservas para cada sub-documento
											listaVirtual.addRow(itemId, subDoc.getBa111id(), controleArmazenamento, auxiliarSaldo, new Decimal(0), qtd);
										}

									}//Fim valor suficiente

									contaCas++;

								}//Fim CAs
							}//Fim lista CAs
							else
							{
								//Validar mapa de sub-documento / quantidade
								if (mapQtdeReservar.containsKey((new Long(-1 * itemId)).toString()))
								{
									//Caso exista adicionar apenas a quantidade
									mapQtdeReservar.put((new Long(-1 * itemId)).toString(), ((Decimal) mapQtdeReservar.get((new Long(-1 * itemId)).toString())).sum(qtdNota));
								}
								else
								{
									//Adicionar o novo Sub documento ID/Qtde
									mapQtdeReservar.put((new Long(-1 * itemId)).toString(), qtdNota);
								}

								//Registrar para que baixe o produto sem CA
								//Sub-documento | nenhum CA | quantidade | nada
								listaVirtual.addRow(itemId, subDoc.getBa111id(), null, qtdNota, new Decimal(0), qtd);
							}

						}//Fim Nota

					}//Fim Notas <> null

				}

			}//Fim mesclado = 1

			//Para todos que nao entraram em nenhuma das verificacoes por possuirem notas
			if (idsSemNotas != null && idsSemNotas.size() > 0)
			{

				for (Long idSubDocumento : (Set<Long>) idsSemNotas)
				{

					Integer qtd = quantidades.get(idSubDocumento);
					//Adicionar o sub-documento sem quantidade necessaria de componentes
					listaVirtual.addRow(null, idSubDocumento, null, new Decimal(0), new Decimal(0), qtd);

				}
			}//Fim sub-Documentos sem notas

			//Verifica se a lista de reservas possui registros
			if (listaVirtual == null || listaVirtual.size() == 0)
			{
				throw new ValidacaoException("N\u00E3o foi poss\u00EDvel criar uma lista de componentes para serem reservados.\nVerificar processos, composi\u00E7\u00F5es, componentes" +
						", documentos de produ\u00E7\u00E3o, sub-documentos e quantidades(n\u00E3o podem ser zeradas).");
			}

			// A single row bundles the four structures that iniciarProducao receives.
			MultiMap resultado = new MultiMap("listaVirtual, mapArmazenamento, mapQtdeReservar, mapEstoque");
			resultado.addRow(listaVirtual, mapArmazenamento, mapQtdeReservar, mapEstoque);

			return resultado;

		}
		catch (Exception exception)
		{
			throw exception;
		}
	}

	/*
	 * --------------------------------------------------------------------------------------------------------------------
	 * 
	 * INICIO PROCESSO
	 * 
	 * --------------------------------------------------------------------------------------------------------------------
	 */

	/**
	 * 
	 * Utiliza a hora atual e a baixa automatica
	 * 
	 * @param data
	 * @param quantidades
	 * @param listaReserva
	 * @param mapArmazenamento
	 * @param mapQtdeReservar
	 * @throws ValidacaoException
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 */
	@Custom(projeto = "Aurora")
	public void iniciarProducao(Date data, Map<Long, Integer> quantidades, MultiMap listaReserva, Map<Long, List<Bc03>> mapArmazenamento,
			Map<Long, Decimal> mapQtdeReservar) throws ThreadCanceladaException, ValidacaoException, Exception
	{
		// Convenience form: it uses the current time and turns on automatic conclusion of the
		// processes.
		iniciarProducao(data, new Time(new java.util.Date().getTime()), quantidades, listaReserva, mapArmazenamento, mapQtdeReservar, true);
	}

	/**
	 * Método principal que efetua o processo de iniciar a produção dos sub-documentos, efetuando as reservas dos componentes.
	 * 
	 * @param data
	 *          - Data
	 * @param hora
	 *          - Hora
	 * @param quantidades
	 *          - Map<ID do Sub-Documento,Acao>
	 * @param listaReserva
	 *          - MultiMap<ID do Item, ID do Sub-Documento, Controle de Armazenamento ou NULL, Quantidade, Qtde Pre-Reserva, Acao>
	 * @param mapArmazenamento
	 *          - Map<ID do Item, Lista de Controles de Armazenamento>
	 * @param mapQtdeReservar
	 *          - Map <ID do Controle de Armazenamento, Saldo do Controle de Armazenamento>
	 * @param automaticoProcessos
	 *          - Indica se a conclusao dos processos sera automatica
	 * @throws ThreadCanceladaException
	 * @throws ValidacaoException
	 * @throws Exception
	 */
	public void iniciarProducao(Date data, Time hora, Map<Long, Integer> quantidades, MultiMap listaReserva, Map<Long, List<Bc03>> mapArmazenamento,
			Map<Long, Decimal> mapQtdeReservar, boolean automaticoProcessos) throws ThreadCanceladaException, ValidacaoException, Exception
	{

		Transaction transaction = null;

		try
		{
			//Variaveis regras de negocio
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
			Ba111DAO ba111DAO = RootDAO.factory.getBa111DAO();
			Ab54DAO ab54DAO = RootDAO.factory.getAb54DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();

			//Verificar se o usuario nao cancelou o processo
			if (super.isCancelado())
			{
				throw new ThreadCanceladaException();
			}

			super.setMensagem("Iniciando a produ\u00E7\u00E3o...");

			// All stock postings and updates in this method share this transaction. Any failure
			// rolls it back, and the session is closed in finally.
			transaction = openTransaction();
			transaction.beginTransaction();

			Ab59BO ab59BO = factory.getAb59BO();

			//Validar o codigo de movimentacao de entrada
			String codMovEntrada = ab01DAO.findOneStringByCcp("INIPRODRESENT", "SPP");
			if (codMovEntrada == null)
			{
				throw new ValidacaoException("Par\u00E2metro INIPRODRESENT - SPP n\u00E3o cadastrado.");
			}
			// Movement codes are checked by type: 0 for the entry code (INIPRODRESENT) and 1 for
			// the exit code (INIPRODRESSAI).
			ab59BO.validarCodigoMovimentacao(codMovEntrada, 0);

			//Validar o codigo de movimentacao de saida
			String codMovSaida = ab01DAO.findOneStringByCcp("INIPRODRESSAI", "SPP");
			if (codMovSaida == null)
			{
				throw new ValidacaoException("Par\u00E2metro INIPRODRESSAI - SPP n\u00E3o cadastrado.");
			}
			ab59BO.validarCodigoMovimentacao(codMovSaida, 1);

			//Validar se a data do dia esta aberta e montar um vetor de dia anterior e posterior
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();

			// datas[0] is the posting date used in the transfers.
			Date[] datas = bc02BO.confirmarDataLancamento(data);

			//Obter o cadastro de entrada/saida
			Ab59DAO ab59DAO = RootDAO.factory.getAb59DAO();

			Ab59 movimentacaoSaida = ab59DAO.findByUniqueKey(codMovSaida);
			//Verifica se existe o código de movimentação
			if (movimentacaoSaida == null)
			{
				throw new ValidacaoException("C\u00F3digo de movimenta\u00E7\u00E3o " + codMovSaida + " n\u00E3o encontrado.");
			}

			Ab59 movimentacaoEntrada = ab59DAO.findByUniqueKey(codMovEntrada);

			if (movimentacaoEntrada == null)
			{
				throw new ValidacaoException("C\u00F3digo de movimenta\u00E7\u00E3o " + codMovEntrada + " n\u00E3o encontrado.");
			}

			//Verificar status a ser colocado na reserva parametrizado
			String codigoStatus = ab01DAO.findOneStringByCcp("INIPRODRESSTAT", "SPP");
			if (codigoStatus == null)
			{
				throw new ValidacaoException("Par\u00E2metro INIPRODRESSTAT - SPP n\u00E3o encontrado.");
			}

			Ab54 status = ab54DAO.findByUniqueKey(codigoStatus);
			if (status == null)
			{
				throw new ValidacaoException("Status " + codigoStatus + " Par\u00E2metro INIPRODRESSTAT - SPP n\u00E3o encontrado.");
			}

			//Buscar Tipo de Doc de Entrada
			String codTipoDoc = ab01DAO.findOneStringByCcp("SUBDOCTIPO", "SPP");
			if (codTipoDoc == null)
			{
				throw new ValidacaoException("Par\u00E2metro SUBDOCTIPO - SPP n\u00E3o encontrado.");
			}

			Ab15 tipodoc = RootDAO.factory.getAb15DAO().findByUniqueKey(codTipoDoc);

			if (tipodoc == null)
			{
				throw new ValidacaoException("Tipo de documento " + codTipoDoc + " n\u00E3o encontrado.");
			}
			/*Fim Validacoes*/

			//IDs das composicoes atualizadas, para atualizar os planos ao termino do processo
			Set idsPlanos = new HashSet();

			//Verificar se existem itens a serem reservados
			if (listaReserva != null && listaReserva.size() > 0)
			{
				Integer acao;
				Ab50 item;

				for (int i = 0; i < listaReserva.size(); i++)
				{

					acao = listaReserva.getValorInteger(i, "acao");
					//Buscar o item
					item = ab50DAO.get(listaReserva.getValorLong(i, "idItem"), false);

					//Verificar se o usuario nao cancelou o processo
					if (super.isCancelado())
					{
						throw new ThreadCanceladaException();
					}
					if (item != null)
						setMensagem("Efetuando reserva do item " + item.getAb50codigo());

					//Pegar o controle de armazenamento 
					Bc03 controleArmazenamento = ((Bc03) listaReserva.getValueAt(i, "bc03"));

					//Verificar se a leitura foi feita de modo correto, verificar se ainda existe saldo para baixar
					if (controleArmazenamento != null &&
							mapQtdeReservar.containsKey(controleArmazenamento.getBc03id()))
					{
						//Verificar se o saldo atual inicial da reserva esta diferente do saldo atual
						if (mapQtdeReservar.get(controleArmazenamento.getBc03id()).compareTo(
								bc03DAO.findSaldoByControleArmazenamento(controleArmazenamento.getBc03id())) != 0)
						{
							throw new ValidacaoException("Processo interrompido. O saldo em estoque foi alterado." +
									"\nNecess\u00E1rio efetuar o processo novamente.");
						}
						//Caso os saldos estejam corretos devera remover o controle para garantir que nao ira gravar duas
						//reservas no mesmo controle				
						mapQtdeReservar.remove(controleArmazenamento.getBc03id());
					}

					//Buscar o sub-docuemento
					Ba111 subDoc = ba111DAO.get(listaReserva.getValorLong(i, "ba111id"));

					//Montar Objeto da classe pois Data de Emissao depende da BA11
					Date dataEmissao = subDoc.getBa11().getBa11data(); //Data de emissao
					Integer numSubDoc = subDoc.getBa111num(); //Numero do documento

					//Montarr quantidade a ser reservada
					Decimal quantidade = listaReserva.getValorDecimal(i, "quantidade").sum(listaReserva
							.getValorDecimal(i, "qtdePreReserva")); //Quantidade a ser reservada

					//Realizar a reserva

					if (item != null && quantidade.compareTo(0.0) > 0)
					{
						//Montar MultiMap para executar transferencias
						MultiMap bc02 = new MultiMap(
								"dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, " +
										"bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, " +
										"bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, " +
										"bc02ent3Saida, bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, " +
										"bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, " +
										"quantidade");

						int linha = 0;
						bc02.addRow();
						//Data lancamento
						bc02.setValueAt(datas[0], linha, "dataLancamento");
						//ID do item
						bc02.setValueAt(item, linha, "bc02Item");
						//Data de Emissao
						bc02.setValueAt(dataEmissao, linha, "dataEmissao");
						//ID do tipo de documento de entrada
						bc02.setValueAt(tipodoc.getAb15id(), linha, "bc02tipoDoc");
						//Numero do sub-documento que emitiu a baixa
						bc02.setValueAt(numSubDoc, linha, "bc02numDoc");

						bc02.setValueAt(null, linha, "bc02ent");
						//Serie sem dados
						bc02.setValueAt("0", linha, "bc02ecfserie");
						bc02.setValueAt(null, linha, "bc02cc");
						bc02.setValueAt(null, linha, "bc02un");
						bc02.setValueAt(null, linha, "bc02tipoped");
						//Sem pedido de venda
						bc02.setValueAt(new Integer(0), linha, "bc02numped");
						//Pegar o codigo de movimento novo
						bc02.setValueAt(movimentacaoSaida.getAb59id(), linha, "bc02CodMovSaida");
						//Status do CA ou do item
						bc02.setValueAt((controleArmazenamento != null ? controleArmazenamento.getAb54().getAb54id() : item.getAb54().getAb54id()), linha,
								"bc02statSaida");
						bc02.setValueAt((controleArmazenamento != null ? controleArmazenamento.getAb19().getAb19id() : item.getAb19ByAb50local().getAb19id()), linha,
								"bc02LocalSaida");
						//Lote antigo sera 0 caso nao possua CA
						bc02.setValueAt((controleArmazenamento != null ? controleArmazenamento.getBc03lote() : "0"), linha, "bc02loteSaida");
						//numero serie antigo utilizara o 0 como numero serie tambem
						bc02.setValueAt((controleArmazenamento != null ? controleArmazenamento.getBc03serie() : "0"), linha, "bc02serieSaida");
						//Referencia de documento anterior - sem CA sera null e zero

						Long idTipoDoc3 = null;
						Long idEnt3 = null;

						//Se possuir um CA, procura o seu documento de movimentacao
						if (controleArmazenamento != null)
						{
							//Validar se no CA existe algum documento principal
							if (controleArmazenamento.getBc032s() != null && controleArmazenamento.getBc032s().size() > 0)
							{
								//Pegar o primeiro documento do CA
								Iterator i_ = controleArmazenamento.getBc032s().iterator();
								if (i_.hasNext())
								{
									Bc032 entrada = (Bc032) i_.next();
									//Dados do documento de origem
									idTipoDoc3 = entrada.getAb15().getAb15id();
									idEnt3 = entrada.getAb80().getAb80id();
								}
							}
						}

						bc02.setValueAt(idTipoDoc3, linha, "bc02tipoDoc3Saida");
						bc02.setValueAt((controleArmazenamento != null ? controleArmazenamento.getBc03num() : 0), linha, "bc02numDoc3Saida");
						bc02.setValueAt(idEnt3, linha, "bc02ent3Saida");
						//Pegar o codigo de movimento de entrada
						bc02.setValueAt(movimentacaoEntrada.getAb59id(), linha, "bc02CodMovEntrada");
						//Todos irao para o mesmo estados
						bc02.setValueAt(status.getAb54id(), linha, "bc02statEntrada");
						//Local do CA ou do item
						bc02.setValueAt((controleArmazenamento != null ? controleArmazenamento.getAb19().getAb19id() : item.getAb19ByAb50local().getAb19id()), linha,
								"bc02LocalEntrada");
						//Lote novo sera o mesmo
						bc02.setValueAt((controleArmazenamento != null ? controleArmazenamento.getBc03lote() : "0"), linha, "bc02loteEntrada");
						//Serie nova tambem sera a mesma
						bc02.setValueAt((controleArmazenamento != null ? controleArmazenamento.getBc03serie() : "0"), linha, "bc02serieEntrada");
						//Referencia de documento anterior
						bc02.setValueAt(idTipoDoc3, linha, "bc02tipoDoc3Entrada");
						bc02.setValueAt((controleArmazenamento != null ? controleArmazenamento.getBc03num() : 0), linha, "bc02numDoc3Entrada");
						bc02.setValueAt(idEnt3, linha, "bc02ent3Entrada");

						bc02.setValueAt(quantidade, linha, "quantidade");

						//Realizar a transferencia de estoque de acordo com o MultiMap
						bc02BO.geraLctoTransfEstoque(bc02, datas, movimentacaoSaida.getAb59prereserva().equals(1), false, false);

					}// Fim lancar pre-reserva

					//Atualizar o sub-documento e as composicoes
					atualizaSubDocumentoAndBatchAposIniciarProducao(subDoc, data, hora, acao, idsPlanos, automaticoProcessos);

				}// Fim ListaReservas
			}// Fim Reservas

			//Atualizar todos os sub-documentos informados
			if (quantidades != null && quantidades.size() > 0)
			{
				Integer acao;
				// Every sub-document passed in is updated again, including the ones that produced
				// no row.
				for (Long idSubDoc : quantidades.keySet())
				{

					acao = quantidades.get(idSubDoc);
					//Atualizar o sub-documento e as composicoes
					atualizaSubDocumentoAndBatchAposIniciarProducao(ba111DAO.get(idSubDoc), data, hora, acao, idsPlanos, automaticoProcessos);

				}//Fim sub-documentos
			}//Fim quantidades

			//Atualizando dados nos planos de producao
			atualizaPlanoProducaoAposIniciarProducao(idsPlanos);

			RootDAO.commit(transaction);
		}
		catch (ValidacaoException e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		catch (Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Atualiza o sub-documento e o lote/batch para que seja possivel identificar onde a produção encontra-se.
	 * 
	 * @param subDoc
	 * @param data
	 * @param hora
	 * @param a111sce
	 * @param idsPlanos
	 * @param automaticoProcessos
	 * @throws Exception
	 * @throws ValidacaoException
	 * @throws ThreadCanceladaException
	 */
	public void atualizaSubDocumentoAndBatchAposIniciarProducao(Ba111 subDoc, Date data, Time hora, Integer a111sce, Set<Long> idsPlanos, boolean automaticoProcessos)
			throws Exception, ValidacaoException, ThreadCanceladaException
	{

		Transaction transaction = null;
		try
		{
			Ba10DAO ba10DAO = RootDAO.factory.getBa10DAO();
			Ba11DAO ba11DAO = RootDAO.factory.getBa11DAO();

			//Data do Lote
			subDoc.getBa11().getBa11data();

			//Verificar se o usuario nao cancelou o processo
			if (super.isCancelado())
			{
				throw new ThreadCanceladaException();
			}

			super.setMensagem("Atualizando dados do sub-documento " + subDoc.getBa111num());

			//Atualizar o sub-doc - Dados de :
			//- Data real
			//- status = 1(Diferente de Novo)
			Ba11 lote = subDoc.getBa11();

			//Liberado - (Requisitado ou Reservado)
			if (a111sce.equals(1) || a111sce.equals(3))
			{
				subDoc.setBa111sce(1);

				if (subDoc.getBa111scedata() == null)
				{
					subDoc.setBa111scedata(data);
				}

				if (subDoc.getBa111scehora() == null)
				{
					subDoc.setBa111scehora(hora);
				}
			}
			else
			{
				if (a111sce.equals(5))
				{
					subDoc.setBa111sce(2);
				}
			}

			//Somente calcular o inicio de produção, caso os dados nao estejam vindo de "Reservado"
			if (!a111sce.equals(3))
			{
				subDoc.setBa111producao(1);

				//Caso nao exista primeiro processo
				if (subDoc.getBa111realdti() == null)
				{
					subDoc.setBa111realdti(data);
				}
				//Caso nao exista hora inicial
				if (subDoc.getBa111realhi() == null)
				{
					subDoc.setBa111realhi(hora);
				}

				//Baixa automatica
				if (automaticoProcessos)
				{
					subDoc.setBa111autconcl(1);
					if (subDoc.getBa111autconcldata() == null)
					{
						subDoc.setBa111autconcldata(data);
					}
					if (subDoc.getBa111autconclhora() == null)
					{
						subDoc.setBa111autconclhora(hora);
					}
				}
			}

			// The lot is set to status 1 every time a sub-document is started.
			lote.addToBa111s(subDoc);
			//Caso o sub-documento esteja sendo iniciado, muda o status
			lote.setBa11stat(1);

			//Gravar o lote
			ba11DAO.saveOrUpdate(lote);

			//Atualizar as composicoes dos detalhes do sub-documento
			if (subDoc.getBa1111s() != null && subDoc.getBa1111s().size() > 0)
			{
				for (Ba1111 subDetalhe : subDoc.getBa1111s())
				{
					//Atualizar ou incluir datas na composicao
					Ba10 subPlanoP = subDetalhe.getBa101().getBa10();
					//Detalhes
					if (subPlanoP.getBa10realdti() == null)
					{
						subPlanoP.setBa10realdti(data);

					}

					if (subPlanoP.getBa10realhi() == null)
					{
						subPlanoP.setBa10realhi(hora);
					}

					//Atualiza status da composicao
					subPlanoP.setBa10stat(2);

					ba10DAO.saveOrUpdate(subPlanoP);

					//Adicionar o id em uma estrutura unica
					idsPlanos.add(subPlanoP.getBa10id());
				}
			}

			RootDAO.commit(transaction);

		}
		catch (ValidacaoException e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		catch (Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}

	}

	/**
	 * Atualiza o status dos planos de produção das composições informadas.
	 * 
	 * @param idsPlanos
	 * @throws Exception
	 * @throws ValidacaoException
	 * @throws ThreadCanceladaException
	 */
	public void atualizaPlanoProducaoAposIniciarProducao(Set<Long> idsPlanos) throws Exception, ValidacaoException, ThreadCanceladaException
	{

		Transaction transaction = null;
		try
		{
			Ba10DAO ba10DAO = RootDAO.factory.getBa10DAO();
			Ba01DAO ba01DAO = RootDAO.factory.getBa01DAO();

			// An empty or null set returns before any query.
			if (idsPlanos == null || idsPlanos.size() == 0)
				return;

			//Obter os planos conforme as composicoes envolvidas
			List planos = ba10DAO.findIdsPlanosProducao(idsPlanos);

			//Atualizar os planos encontrados
			if (planos != null && planos.size() > 0)
			{
				setMensagem("Alterando dados nos planos de produ\u00E7\u00E3o");

				//Atualizar status para 1
				ba01DAO.updateStatusPlanos(planos, 1);
			}

			RootDAO.commit(transaction);

		}
		catch (ValidacaoException e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		catch (Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}

}
