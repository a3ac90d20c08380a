/*
 * Runs every production plan matched by a filter and a date range through document generation,
 * optional stock checking, subdocument creation, production start and, optionally, level-by-level
 * conclusion, all inside one transaction. For each plan, lot rows with a positive balance left to
 * allocate are passed to SPP0201P1BO, and the set of production document ids it returns drives
 * every later step. Subdocuments found for those ids are split by tipoControle: they either get an
 * individualized virtual stock or go straight to SPP0601BO. Each helper business object is given
 * this process's thread control before use.
 */
package sam.business.spp;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba01DAO;
import sam.dao.spp.Ba111DAO;
import sam.dao.spp.Ba112DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa30;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.batch.Ba01;
import sam.vo.batch.Ba011;
import sam.vo.batch.Ba111;

public class SPP0103BO extends ProcessoMultitec {

	/**
	 * Commits only after every plan has been handled, so one failure rolls back all plans. Throws
	 * ValidacaoException when no plan is found. concluirOrdemProducao turns on the stock checks,
	 * baixarOrdemProducao gives each production document its own subdocument call, and
	 * criarOrdemProducao turns on the conclusion stage.
	 */
	public void processarProducaoPlano(
		final ParametrosWhere where
			, final Date dataInicial
			, final Date dataFinal
			, final boolean criarOrdemProducao
			, final boolean concluirOrdemProducao
			, final boolean baixarOrdemProducao
			, final boolean concluirSubDocumento
			, final boolean baixarSubDocumento
			, final int tipoControle
			, final Ab15 tipoDocumentoProducao
			, final Date dataDocumento
			, final Date vencimento
			, final List<Long> listaIds
			, final Ab59 movementCodeIn
			, final Ab59 movementCodeOut
			, final Ab20 cc
			, final Ab54 status
			, final Ab19 local
			, final Time hora
			, final Aa30 contexto
									) 
		throws ThreadCanceladaException, Exception, ValidacaoException 
	{
		Transaction t = null;
		try {
			
			// data access objects
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ba01DAO ba01DAO = RootDAO.factory.getBa01DAO();
			Ba111DAO subDocDAO = RootDAO.factory.getBa111DAO();
			Ba112DAO subDocSubDocDAO = RootDAO.factory.getBa112DAO();
			
			// business objects
			SPP0201P1BO spp0201p1BO = ProcessoMultitec.factory.getSPP0201P1BO();
			spp0201p1BO.setControleThread(getControleThread());
			SPP0201P4BO spp0201p4BO = ProcessoMultitec.factory.getSPP0201P4BO();
			spp0201p4BO.setControleThread(getControleThread());
			SPP0301BO spp0301BO = ProcessoMultitec.factory.getSPP0301BO();
			spp0301BO.setControleThread(getControleThread());
			SPP0601BO spp0601BO = ProcessoMultitec.factory.getSPP0601BO();
			spp0601BO.setControleThread(getControleThread());
			SPP0711BO spp0711BO = ProcessoMultitec.factory.getSPP0711BO();
			spp0711BO.setControleThread(getControleThread());
			
			t = openTransaction();
			t.beginTransaction();
			
			// parâmetros do SPP
			Decimal ctrlLoteSerie = ab01DAO.findOneDecimalByCcp("CTRLLOTESERIE", "SPP");
			Decimal ctrlNumOrdLote = ab01DAO.findOneDecimalByCcp("CTRLNUMORDLOTE", "SPP");
			Decimal ctrlNumOrdSerie = ab01DAO.findOneDecimalByCcp("CTRLNUMORDSERIE", "SPP");
			
			List planos = ba01DAO.findPlanosByIntervaloNumAndData(where, dataInicial, dataFinal);
			if (planos != null && planos.size() > 0) {
				for (Iterator iterPlanos = planos.iterator(); iterPlanos.hasNext();) {
					// Cancellation is checked once per plan, before that plan's work starts, and
					// not between its steps.
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					Ba01 plano = (Ba01) iterPlanos.next();
					super.setMensagem("Processando Plano de Produção " + StringUtils.ajustarCampo(plano.getBa01num(), 9));
					// Holds one row per lot line that still has quantity to allocate. Rows are
					// appended in line-number order.
					MultiMap lotes =
						new MultiMap(
							"ba011id, destinar"
											);
					
					if (plano.getBa011s() != null && plano.getBa011s().size() > 0) {
						// The comparator uses only the line number, so lines that share a number
						// count as duplicates and the TreeSet keeps only the first one added.
						TreeSet sortedSet = new TreeSet(new Comparator() {
							public int compare(Object o1, Object o2) {
								final Ba011 linha1 = (Ba011) o1; 
								final Ba011 linha2 = (Ba011) o2;
								return linha1.getBa011linha().compareTo(linha2.getBa011linha());
							}
						});
						sortedSet.addAll(plano.getBa011s());
						Decimal destinar;
						// idx counts only the rows actually appended, so each setValueAt call
						// fills the row that addRow just created.
						int idx = 0;
						for (Iterator j = sortedSet.iterator(); j.hasNext();) {
							Ba011 lote = (Ba011) j.next();
							// Example: a line with ba011nl 10 and ba011destprod 4 gives destinar 6
							// and is added. With 10 and 10 it gives 0 and the line is skipped.
							destinar = lote.getBa011nl().subtract(lote.getBa011destprod());
							if (destinar.compareTo(0.0) > 0) {
								lotes.addRow();
								lotes.setValueAt(lote.getBa011id(), idx, "ba011id");
								lotes.setValueAt(destinar, idx, "destinar");
								++idx;
							}
						}	
					}
					
					// The returned set holds production document ids, and later code casts each
					// one to Long. When it is null or empty, the rest of this plan is skipped.
					Set conjuntoProducao = spp0201p1BO.gerarDocumentosProducao(
						plano, lotes, tipoDocumentoProducao, dataDocumento, vencimento
																							);
					if (conjuntoProducao != null && conjuntoProducao.size() > 0) {
						
						if (concluirOrdemProducao) {
							
							// The virtual stock is built first, and that same map is passed to
							// both the insufficiency check and the swap to alternative components,
							// in that order.
							List listaOrdens = new ArrayList(conjuntoProducao);
							
							// chamada do processo para verificar se há material insuficiente no estoque
							MultiKeyMap mapEstoque = spp0201p4BO.criarEstoqueVirtual(listaOrdens);
							spp0201p4BO.verificarEstoque(listaOrdens, mapEstoque);
							spp0201p4BO.trocarComponentesPorComponentesAlternativos(listaOrdens, mapEstoque);
						}
						
						if (baixarOrdemProducao) {
							
							// cria um subdocumento para cada documento de produção
							Long idDocProduzido = null;
							// Example: with ids {7, 9}, this branch makes two calls, each with a
							// one-element set. The else branch makes one call with both ids.
							for (Iterator it = conjuntoProducao.iterator(); it.hasNext();) {
								idDocProduzido = (Long) it.next();
								Set soc = new HashSet();
								soc.add(idDocProduzido);
								spp0301BO.criarSubDocumento(
									soc
										, plano.getBa01descr()
										, concluirSubDocumento
										, baixarSubDocumento
										, dataDocumento
												);
							}
							
						} else {
							spp0301BO.criarSubDocumento(
								conjuntoProducao
									, plano.getBa01descr()
									, concluirSubDocumento
									, baixarSubDocumento
									, dataDocumento
								);
						}
						
						// Subdocuments are looked up by the production document ids after the
						// creation calls above have run.
						List idsSubDoc = subDocDAO.findIdsSubDocsByIdsDocProds(conjuntoProducao);
						if (idsSubDoc != null && idsSubDoc.size() > 0) {
							Map mapSubDocs = new HashMap();
							Map mapSubDocsSemControle = new HashMap();
							MultiMap multiMapListaVirtual = null;
							Map mapArmazenamento = null;
							Map mapEstoqueBA = null;
							Long idSubDoc = null;
							// For tipoControle 1 or 3, the ids go to the individualized stock
							// builder and only its first row's three values are used, while
							// mapSubDocsSemControle stays empty. For any other value, the ids go
							// into mapSubDocsSemControle and the three stock arguments stay null.
							if (tipoControle == 1 || tipoControle == 3) {
								for (Iterator k = idsSubDoc.iterator(); k.hasNext();) {
									idSubDoc = (Long) k.next();
									mapSubDocs.put(idSubDoc, tipoControle);
								}
								MultiMap multiMapEstoque = spp0601BO.criarEstoqueVirtualIndividualizado(mapSubDocs);
								if (multiMapEstoque != null && multiMapEstoque.size() > 0) {
									multiMapListaVirtual = (MultiMap) multiMapEstoque.getValueAt(0, "listaVirtual");
									mapArmazenamento = (Map) multiMapEstoque.getValueAt(0, "mapArmazenamento");
									mapEstoqueBA = (Map) multiMapEstoque.getValueAt(0, "mapEstoque");
								}
							} else {
								for (Iterator m = idsSubDoc.iterator(); m.hasNext();) {
									idSubDoc = (Long) m.next();
									mapSubDocsSemControle.put(idSubDoc, tipoControle);
								}
							}
							
							spp0601BO.iniciarProducao(
								dataDocumento
									, hora
									, mapSubDocsSemControle
									, multiMapListaVirtual
									, mapArmazenamento
									, mapEstoqueBA
									, true
											);
							
							if (criarOrdemProducao) {
								super.setMensagem(
									"Processando Conclusão do Plano de Produção " 
										+ StringUtils.ajustarCampo(plano.getBa01num(), 9)
													);
								
								// Each row of arvoreProducao is one tree level holding a list of
								// subdocument ids. Level 0 is the subdocuments with no superior.
								// idsPendentes starts with every subdocument id, and ids are
								// removed as they are placed.
								MultiMap arvoreProducao = new MultiMap("lista");
								Set idsPendentes = new HashSet(idsSubDoc);
								ListResultSet rs = subDocSubDocDAO.findSubDocsSemSuperiorBySubDocs(idsSubDoc);
								if (rs != null && rs.size() > 0) {
									List list = new ArrayList();
									Long id = null;
									for (int i1 = 0; i1 < rs.size(); i1++) {
										id = rs.getLong(i1, "ba112subdoc");
										list.add(id);
										idsPendentes.remove(id); // remove da lista de submontagens
																						 // pendentes 
																						 // (que ainda não foram avaliadas)
									}
									arvoreProducao.addRow(new Object[] {list});
									
									// This loop ends when every subdocument has been placed
									// in a level. If a level comes back empty while ids are still
									// pending, the loop stops and those ids are left out of the
									// tree.
									while (idsPendentes.size() > 0) { // itera enquanto houver submontagens pendentes
										// The next level is made of the subdocuments whose
										// superiors are in the previous level's list.
										rs = subDocSubDocDAO.findSubDocsBySubDocsSuperiores(list);
										// monta lista da próxima iteração com base nos itens
										// superiores da iteração anterior
										list = new ArrayList();
										id = null;
										if (rs != null && rs.size() > 0) {
											for (int i = 0; i < rs.size(); i++) {
												id = rs.getLong(i, "ba112subdoc");
												list.add(id);
												idsPendentes.remove(id); // remove da lista de submontagens 
																								 // pendentes
											}
											arvoreProducao.addRow(new Object[] {list});
										} else {
											break;
										}
									}
								}
								if (arvoreProducao != null && arvoreProducao.size() > 0) {
									List ids = null;
									// k representa o nível da árvore de submontagens
									for (int k = arvoreProducao.size()-1; k >= 0; k--) {
										ids = (List) arvoreProducao.getValueAt(k, "lista");
										// A new conclusion table is built for each level, and i
										// serves as both the index into ids and the row number.
										MultiMap conclusoes =
											new MultiMap(
												"ba111id"
													+ ", qtdeProduzida"
													+ ", mapEntradasItem"
													+ ", saldoAConcluir"
													+ ", qtdeNaoProduzida"
													+ ", lote"
													+ ", serie"
													+ ", ab19local"
															);
										Long ba111id = null;
										Ba111 ba111vo = null;
										// i representa o índice da lista de identificadores
										for (int i = 0, intervalo = ids.size(); i < intervalo; i++) {
											ba111id = (Long) ids.get(i);
											ba111vo = subDocDAO.get(ba111id);
											conclusoes.addRow();
											conclusoes.setValueAt(ba111id, i, "ba111id");
											// Quantity produced and balance to conclude both start
											// at ba111qtproc, quantity not produced starts at
											// zero, and every row gets the same storage location.
											conclusoes.setValueAt(ba111vo.getBa111qtproc(), i, "qtdeProduzida");
											conclusoes.setValueAt(null, i, "mapEntradasItem");
											conclusoes.setValueAt(ba111vo.getBa111qtproc(), i, "saldoAConcluir");
											conclusoes.setValueAt(new Decimal(0), i, "qtdeNaoProduzida");
											conclusoes.setValueAt(ba111vo.getBa111lote(), i, "lote");
											conclusoes.setValueAt(ba111vo.getBa111serie(), i, "serie");
											conclusoes.setValueAt(local, i, "ab19local");
											
											// se item possuir quantidade a ser produzida, for rastreável, for o último
											// processo e o sistema estiver controlando lote e/ou série
											if (ba111vo.getBa111qtproc().compareTo(0.0) > 0 
												&& ba111vo.getAb50().getAb50rastreavel().equals(1) 
												&& ba111vo.getBa111ultproc().equals(1) &&
												ctrlLoteSerie.intValue() > 0) {
												
												// Only whole quantities get per-unit entries.
												// Example: 4.0 minus trunc 4 is 0, so entries are
												// built. For 2.5 the fractional part is 0.5, and
												// mapEntradasItem stays null.
												Decimal parteFracionaria = 
													ba111vo.getBa111qtproc().subtract(ba111vo.getBa111qtproc().trunc(0));
												if ((ctrlNumOrdLote.intValue() == 1 || ctrlNumOrdSerie.intValue() == 1) 
													&& parteFracionaria.compareTo(0.0) == 0) {
													// Entries are keyed 1 to ba111qtproc. Entry 1 copies
													// the subdocument's lot and serial, and each later
													// entry is derived from the one before it.
													MultiKeyMap entradas = new MultiKeyMap("seqEntrada, lote, serie");
													entradas.put(1, "seqEntrada", 1);
													entradas.put(1, "lote", ba111vo.getBa111lote());
													entradas.put(1, "serie", ba111vo.getBa111serie());
													for (int j = 1; j < ba111vo.getBa111qtproc().intValue(); j++) {
														entradas.put(j+1, "seqEntrada", j+1);
														String lote = entradas.getValorString(j, "lote");
														if (ctrlNumOrdLote.intValue() == 1) {
															try {
																// Example: lot "100" with a quantity of 3 gives
																// "100", "101", "102". A null, non-numeric or
																// out-of-int-range value throws
																// NumberFormatException, and that value is then
																// repeated unchanged.
																Integer numLote = Integer.parseInt(lote);
																numLote++;
																entradas.put(j+1, "lote", numLote.toString());
															} catch (NumberFormatException exc) {
																entradas.put(j+1, "lote", lote);
															}	
														} else {
															entradas.put(j+1, "lote", lote);
														}
														String serie = entradas.getValorString(j, "serie");
														if (ctrlNumOrdSerie.intValue() == 1) {
															try {
																Integer numSerie = Integer.parseInt(serie);
																numSerie++;
																entradas.put(j+1, "serie", numSerie.toString());
															} catch (NumberFormatException exc) {
																entradas.put(j+1, "serie", serie);
															}
														} else {
															entradas.put(j+1, "serie", serie);
														}
													}
													conclusoes.setValueAt(entradas, i, "mapEntradasItem");
												}
												
											}
											
										}
										// Called once per level with that level's table. All other
										// arguments are the same for every level.
										spp0711BO.gravarConclusaoProducaoMultipla(
											conclusoes
												, listaIds
												, movementCodeIn
												, movementCodeOut
												, cc
												, status
												, dataDocumento
												, hora
												, false
												, false
												, null
												, contexto
													);
									}
								}
								
								
							}
							
						}
					}
					
				}
			} else {
				throw new ValidacaoException("Nenhum plano de produção foi processado.");
			}
			
			// Reached only after every plan is processed. An empty plan list throws before this
			// point and is rolled back.
			RootDAO.commit(t);
		} catch (ValidacaoException exc) {
			// Rolls back and then rethrows the same exception, so the caller sees the original
			// error.
			RootDAO.rollback(t);
			throw exc;
		} catch (Exception exc) {
			RootDAO.rollback(t);
			throw exc;
		} finally {
			RootDAO.closeSession(t);
		}
	}
	
}
