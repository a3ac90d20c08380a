/*
 * Posts a list of fiscal documents into the integrated subsystems inside one transaction. Each
 * document is first handed to Ea01BO.gravarDadosSistemasIntegrados. It may then add accounting
 * entries (Eb071 with Eb0711 apportionments) to a given Eb07 batch, and stock movement lines
 * (Bc101) to a given Bc10 movement. Entry numbers for both targets are carried from one document
 * to the next in local counters, so documents are numbered in list order. Status fields ea01sgc
 * and ea01sce are updated and saved per document, while the batch and the movement are saved after
 * the loop, followed by a single commit; any failure rolls the whole run back.
 */
package sam.business.srf;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.business.scv.Ea01BO;
import sam.business.sgc.Eb071BO;
import sam.business.sgc.Eb07BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc101DAO;
import sam.dao.sce.Bc10DAO;
import sam.dao.scv.Cb061DAO;
import sam.dao.sgc.Eb071DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea018DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.UniqueConstraintException;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa80;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.vo.sce.Bc10;
import sam.vo.sce.Bc101;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea031;

/**
 * Atualizar Sistemas Integrados
 */
public class SRF2502BO extends ProcessoMultitec {
	/**
	 * Ids that no longer resolve to a document are skipped. Batch entries need both loteContabil
	 * and gerarLctoCCE, and stock lines need both movEstoque and gerarMovSCE; when gerarLctoCCE is
	 * set without a batch, entry generation is left to Ea01BO instead.
	 */
	public void atualizarSistemasIntegrados(List<Long> seqDocs, Eb07 loteContabil, Bc10 movEstoque, boolean agruparLcto, boolean gerarMovSCE,
			boolean recalcular, boolean regerarSaldosCCE, boolean reprocessarCCE, boolean gerarLctoCCE) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction session = null;
		// Number of the document being processed; the catch blocks append it to the error message,
		// and it is cleared after the loop so failures while saving the batch or movement are
		// reported without it.
		Integer numDocErro = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Eb071DAO eb071DAO = RootDAO.factory.getEb071DAO();
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();

			Ea01BO ea01BO = factory.getEa01BO();
			// The helper business objects get this process's thread control object.
			ea01BO.setControleThread(getControleThread());
			
			Eb071BO eb071BO = factory.getEb071BO();
			eb071BO.setControleThread(getControleThread());
			
			Eb07BO eb07BO = factory.getEb07BO();
			eb07BO.setControleThread(getControleThread());

			Bc10DAO bc10DAO = RootDAO.factory.getBc10DAO();

			Bc101DAO bc101DAO = RootDAO.factory.getBc101DAO();
			Ea018DAO ea018DAO = RootDAO.factory.getEa018DAO();
			Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
			Cb061DAO cb061DAO = RootDAO.factory.getCb061DAO();

			// All work below runs in this one transaction; it commits only at the end, and every
			// catch block rolls it back.
			session = openTransaction();
			session.beginTransaction();
			
			super.setMensagem("Atualizando sistemas integrados");

			// COMPORHISTORICO picks the entity name used in entry histories: 0 selects aa80na,
			// anything else aa80nome. It is read under the same condition that guards its later
			// use.
			Decimal ccp_comphist_sgc = null;
			if (loteContabil != null && gerarLctoCCE) {
				//
				// Carregar dados
				//
				ccp_comphist_sgc = ab01DAO.findOneDecimalByCcp("COMPORHISTORICO", "SGC");
			}

			Decimal ccp_movcomp_estoque_srf = null;
			Decimal ccp_campoqtdeestoque_cas = null;
			if (movEstoque != null && gerarMovSCE) {
				//
				// Carregar dados 
				//
				ccp_movcomp_estoque_srf = ab01DAO.findOneDecimalByCcp("MOVSCECOMP", "SRF");
				// CAMPOQTDESCE selects which item value becomes the stock quantity through
				// Ea011.getValor, so without it the run stops before any document is read.
				ccp_campoqtdeestoque_cas = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
				if (ccp_campoqtdeestoque_cas == null) {
					throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
				}
			}
			
			// Never changed below, so every document is treated as outgoing in the SGC checks and
			// in the call to Ea01BO.
			boolean isEntrada = false;
			
			// -1 means not yet fetched: each counter is read from its DAO on first use, then
			// continued in memory so later documents get the following numbers.
			int lctSCE = -1;
			int lctCCE = -1;
			
			if (seqDocs != null && seqDocs.size() > 0) {
				for (Long seqDocumento : seqDocs) {
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}
					Ea01 documento = ea01DAO.get(seqDocumento, false);
					if (documento == null) {
						continue;
					}

					numDocErro = documento.getEa01num();
					
					super.setMensagem("Atualizando Documento de número " + numDocErro);
					
					// The CCE flag passed here is true only when no batch was given; with a batch,
					// Ea01BO gets false and the entries come from the block below instead.
					ea01BO.gravarDadosSistemasIntegrados(documento, "i", null, null, null, new Decimal(0), isEntrada, "SRF2502", gerarMovSCE, recalcular,
							regerarSaldosCCE, (gerarLctoCCE && loteContabil == null), reprocessarCCE);
					
					if (loteContabil != null && gerarLctoCCE) {
						boolean isSgcProcessar = true;
						// With isEntrada false, these checks leave a document eligible only when
						// ea01sgc is not 0, 1 or 3; a processed document is set to 3 below, so a
						// later run does not add its entries again.
						if (documento.getEa01sgc().equals(0) || (documento.getEa01sgc().equals(3) && !isEntrada)) {
							isSgcProcessar = false;
						}
						if (isEntrada && documento.getEa01sgc().equals(2)) {
							isSgcProcessar = false;
						}
						else if (!isEntrada && documento.getEa01sgc().equals(1)) {
							isSgcProcessar = false;
						}
						else if (documento.getEa01sgc().equals(3)) {
							if (documento.getEa03s() != null && documento.getEa03s().size() > 0) {
								for (Ea03 ea03 : documento.getEa03s()) {
									if (ea03.getEb04() == null) {
										isSgcProcessar = false;
									}
								}
							}
						}
						if (isSgcProcessar) {
							super.setMensagem("Gerando Lctos Contábeis - Lote");
							Aa80 entidade = documento.getAb80ByEa01ent().getAa80();
							Ab15 tipo = documento.getAb15ByEa01tipo();
							String ccp_nivelrateioccp_sgc = null;
							Set<Object> setAb36 = null;
							if (documento.getEa011s() != null && documento.getEa011s().size() > 0) {
								for (Ea011 ea011 : documento.getEa011s()) {
									if (ea011.getAb36() != null) {
										if (setAb36 == null) {
											setAb36 = new HashSet<>();
										}
										setAb36.add(ea011.getAb36().getAb36codigo());
									}
								}
							}
							if (setAb36 != null) {
								// Joins the distinct Ab36 codes of the items, e.g. codes 10 and 20
								// become "10, 20" in HashSet order; it stays null when no item has
								// one.
								ccp_nivelrateioccp_sgc = setAb36.toString().replace("[", "").replace("]", "");
							}
							// The first eligible document starts at the batch's next free number,
							// and later ones start one past the counter left by the previous
							// document: next free 10 and two entries give 10 and 11, leaving 12,
							// so the next document starts at 13.
							lctCCE = (lctCCE == -1 ? eb071DAO.findProxNumLctoByLote(loteContabil.getEb07id()).intValue() : lctCCE + 1);
							Decimal vTotLote = loteContabil.getEb07valor();
							if (documento.getEa03s() != null && documento.getEa03s().size() > 0) {
								//
								// Ordenar a lista
								//
								TreeSet<Ea03> treeEa03s = new TreeSet<>(new Comparator<Ea03>() {
									public int compare(Ea03 o1, Ea03 o2) {
										return (o1.getEa03lct().compareTo(o2.getEa03lct()));
									}
								});
								treeEa03s.addAll(documento.getEa03s());
								for (Ea03 ea03 : treeEa03s) {
									Ab21 ctaD = ea03.getAb21ByEa03ctadeb();
									Ab21 ctaC = ea03.getAb21ByEa03ctacred();
									String historico = ea03.getEa03hist();
									List<String> camposParam = new ArrayList<>();
									camposParam.add("?");
									String nomeEntidade = (ccp_comphist_sgc.intValue() == 0 ? entidade.getAa80na() : entidade.getAa80nome());
									if (nomeEntidade == null) {
										nomeEntidade = "";
									}
									String vHistorico = MetodosDiversos.montarHistorico(historico, tipo.getAb15nome(), documento.getEa01num(),
											documento.getEa01serie(), documento.getEa01dtemis(), nomeEntidade, documento.getEa01obs1(), null,
											camposParam, ccp_nivelrateioccp_sgc);
									Eb071 eb071 = new Eb071();
									// The entry date is ea01dtes for oper 0 and ea01dtemis
									// otherwise. A positive ea03ci is used as is, else the
									// document type's ab15ci. The type name is cut to 10
									// characters and the entity name to 50.
									eb071.comporEntidade(loteContabil, lctCCE, null, (documento.getEa01oper().equals(0) ? documento.getEa01dtes() : documento.getEa01dtemis()),
											ctaD, ctaC, ea03.getEa03ctacc(), ea03.getEa03valor(),
											(vHistorico != null ? vHistorico.substring(0, (vHistorico.length() <= 2000 ? vHistorico.length() : 2000)) : null),
											(ea03.getEa03ci().intValue() > 0 ? ea03.getEa03ci() : documento.getAb15ByEa01tipo().getAb15ci()), documento.getAb80ByEa01ent(),
											(documento.getAb15ByEa01tipo().getAb15nome() != null ? documento.getAb15ByEa01tipo().getAb15nome().substring(0, (documento
													.getAb15ByEa01tipo().getAb15nome().length() <= 10 ? documento.getAb15ByEa01tipo().getAb15nome().length() : 10)) : null),
											documento.getEa01num(), documento.getEa01serie(), documento.getEa01dtemis(),
											(nomeEntidade.length() <= 50 ? nomeEntidade : nomeEntidade.substring(0, 50)), null);
									// Any exception from validar aborts the run and rolls back the
									// transaction.
									eb071.validar();
									for(Ea031 ea031 : ea03.getEa031s()) {
										Eb0711 eb0711 = new Eb0711();
										// Each Ea031 apportionment of the source entry becomes an
										// Eb0711 composed against the new entry.
										eb0711.comporEntidade(eb071, ea031.getAb20(), ea031.getEa031valor());
									}
									lctCCE++;
									// The batch total grows by each entry's value and is written
									// back once the document's entries are done.
									vTotLote = vTotLote.sum(ea03.getEa03valor());
								}
								loteContabil.setEb07valor(vTotLote);
							}
							// Marks the document as posted (3), a value the eligibility checks
							// above exclude on later runs.
							documento.setEa01sgc(3);
							ea01DAO.saveOrUpdate(documento);
						}
					}
										
					if (movEstoque != null && gerarMovSCE) {
						boolean isSceProcessar = true;
						// Only documents with ea01sce 5 produce stock lines; they are set to 0
						// once done.
						if (!documento.getEa01sce().equals(5)) {
							isSceProcessar = false;
						}
						if (isSceProcessar) {
							super.setMensagem("Gerando Lctos no Movimento E/S do SCE");

							// Unlike the accounting counter, this one is not bumped between
							// documents, since it already points one past the last line used: next
							// number 5 and two items give 5 and 6, and the next document starts at
							// 7.
							lctSCE = (lctSCE == -1 ? bc101DAO.findNextNumLctoByMovim(movEstoque.getBc10id()).intValue() : lctSCE);
							Integer oper = documento.getEa01oper();
							Integer tipoOperacao = documento.getEa01tipooper();
							Ab15 tipoDoc = documento.getAb15ByEa01tipo();
							Integer numDoc = documento.getEa01num();
							Ab80 ent = documento.getAb80ByEa01ent();
							Date dtEmis = documento.getEa01dtemis();
							Ab18 ab18 = documento.getAb18();
							Ab59 ab59 = null;
							// Allowed pairs: oper 0 with tipo 0 or 7 uses the Ab18 entry movement
							// code, and oper 1 with tipo 1 or 7 uses its write-off code; any other
							// pair stops the run with ValidacaoException.
							if ((oper.equals(0) && (tipoOperacao.equals(0) || tipoOperacao.equals(7))) ||
								(oper.equals(1) && (tipoOperacao.equals(1) || tipoOperacao.equals(7)))) {
								if (oper.equals(0)) {
									ab59 = ab18.getAb59ByAb18codmovent();
									if (ab59 == null) {
										throw new ValidacaoException("Código de movimentação de Entrada não encontrado para gerar o movimento E/S.");
									}
								}
								else {
									ab59 = ab18.getAb59ByAb18codmovb();
									if (ab59 == null) {
										throw new ValidacaoException("Código de movimentação de Baixa não encontrado para gerar o movimento E/S.");
									}
								}
								if (documento.getEa011s() != null && documento.getEa011s().size() > 0) {
									for (Ea011 ea011 : documento.getEa011s()) {
										if (isCancelado()) {
											throw new ThreadCanceladaException();
										}
										// Only items with ea011ti 0 produce movement lines and
										// consume a line number.
										if (ea011.getEa011ti().equals(0)) {
											if (oper.equals(1)) {
												// For oper 1 items the linked order item is looked
												// up; a romaneio on it, or an order document with
												// ea01sce 1, stops the whole run.
												Long idItemDocPedido = ea018DAO.findIdSeqItemPedidoByIdSeqItemDocAtendimento(ea011.getEa011id());
												if (idItemDocPedido != null) {
													//
													// Verificar se pedido relacionado contem item de romaneio
													// 
													if (cb061DAO.findItemRomaneioByIdItemDoc(idItemDocPedido) != null) {
														throw new ValidacaoException("Não é possível gerar movimento E/S do SCE para documento que tenha pedido com romaneio.");
													}
													//
													// Verificar se o documento do pedido esta com estoque de saída reservado
													//													
													Ea011 ea011Pedido = ea011DAO.get(idItemDocPedido, false);
													if (ea011Pedido.getEa01ByEa011doc().getEa01sce().equals(1)) {
														throw new ValidacaoException("Não é possível gerar movimento E/S do SCE para documento que tenha pedido com estoque reservado.");
													}
												}
											}
											if (ea011.getEa0114s() != null && ea011.getEa0114s().size() > 0) {
												// Items split into Ea0114 rows produce one line per
												// row in ea0114seq order, all sharing the item's
												// line number; rows with equal seq count as equal
												// and only one is kept.
												TreeSet<Ea0114> treeEa0114s = new TreeSet<>(new Comparator<Ea0114>() {
													public int compare(Ea0114 o1, Ea0114 o2) {
														return (o1.getEa0114seq().compareTo(o2.getEa0114seq()));
													}
												});
												treeEa0114s.addAll(ea011.getEa0114s());
												for (Ea0114 ea0114 : treeEa0114s) {
													comporBc101(movEstoque, lctSCE, tipoOperacao, ea011, ea0114, ea0114.getEa0114qt(), ab59, tipoDoc, numDoc, ent, dtEmis, 0);
												}
											}
											else {
												// Formula 0 is passed when the item's formula is 0,
												// or is positive and MOVSCECOMP is 0; otherwise the
												// item's own formula goes along, e.g. formula 2 with
												// MOVSCECOMP 1 passes 2.
												if (ea011.getEa011formula().equals(0) || 
													(ea011.getEa011formula().compareTo(0) > 0 && ccp_movcomp_estoque_srf != null && ccp_movcomp_estoque_srf.intValue() == 0)) {
													comporBc101(movEstoque, lctSCE, tipoOperacao, ea011, null, ea011.getValor(ccp_campoqtdeestoque_cas.intValue()), ab59, tipoDoc, numDoc, ent,
															dtEmis, 0);
												}
												else {
													comporBc101(movEstoque, lctSCE, tipoOperacao, ea011, null, ea011.getValor(ccp_campoqtdeestoque_cas.intValue()), ab59, tipoDoc, numDoc,
															ent, dtEmis, ea011.getEa011formula());
												}
											}
											lctSCE++;
										}
									}
								}
								documento.setEa01sce(0);
								ea01DAO.saveOrUpdate(documento);
							}
							else {
								throw new ValidacaoException("Documento com operação " + oper + " e tipo de operação " + tipoOperacao + " não contemplado para gerar Movimento E/S do SCE.");
							}
						}
					}
				}
			}
			numDocErro = null;
			
			if (loteContabil != null && gerarLctoCCE) {
				// The batch, with its new total and entries, is saved before grouping, which works
				// from the batch id.
				eb07BO.gravarLoteContabil(loteContabil, false);
				if (agruparLcto) {
					eb071BO.agruparLancamentos(loteContabil.getEb07id());
				}
			}

			if (movEstoque != null && gerarMovSCE) {
				// Saves the movement that carries the Bc101 lines added by comporBc101.
				bc10DAO.saveOrUpdate(movEstoque);
			}
			
			session.commit();

		}
		catch (ValidacaoException e) {
			// Each handler rolls back first and, while a document was being processed, rethrows
			// with that document's number appended.
			RootDAO.rollback(session);
			if (numDocErro != null) {
				throw new ValidacaoException(e.getMessage() + "\nProblema identificado ao atualizar documento de número " + numDocErro + ".", e);
			}
			else {
				throw e;
			}
		}
		catch (UniqueConstraintException e) {
			RootDAO.rollback(session);
			// Violations of Eb04uk or Eb071uk are rethrown unchanged, without the document number
			// even when one is set.
			if (e.getConstraintName().equalsIgnoreCase("Eb04uk") || e.getConstraintName().equalsIgnoreCase("Eb071uk")) {
				throw e;
			}
			else 
			if (numDocErro != null) {
				throw new UniqueConstraintException(e.getMessage() + "\nProblema identificado ao atualizar documento de número " + numDocErro + ".", e, e.getConstraintName());
			}
			else {
				throw e;
			}
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			if (numDocErro != null) {
				throw new Exception(e.getMessage() + "\nProblema identificado ao atualizar documento de número " + numDocErro + ".", e);
			}
			else {
				throw e;
			}
		}
		finally {
			// Runs after commit or rollback, so the session is closed on every path.
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Compor movimento E/S SCE
	 */
	private void comporBc101(Bc10 bc10Param, int lctSCE, Integer oper, Ea011 ea011, Ea0114 ea0114, Decimal qtd, Ab59 ab59, Ab15 tipoDoc, Integer numDoc, Ab80 entidade,
			Date dtEmis, Integer formula) throws Exception {
		// Builds one movement line and appends it to bc10Param. Its oper parameter receives the
		// document's tipoOperacao, not ea01oper.
		Bc101 bc101 = new Bc101();
		bc101.setBc101lct(lctSCE);
		bc101.setAb50(ea011.getAb50());
		bc101.setAb15ByBc101tipo(tipoDoc); 
		bc101.setBc101num(numDoc);
		bc101.setAb80ByBc101ent(entidade);
		bc101.setBc101umd(ea011.getEa011umu());
		bc101.setBc101dtemis(dtEmis);
		bc101.setBc101dtfabric(ea011.getEa011dtfabric());
		bc101.setBc101dtvalid(ea011.getEa011dtvalid());
		bc101.setBc101qt(qtd);
		bc101.setAb59ByBc101codmov1(ab59);
		bc101.setBc101formula(formula);
		// The "1" fields come from the Ea0114 row when one is given, otherwise from the item.
		Ab20 ab20_c1 = (ea0114 == null ? ea011.getAb20() : ea0114.getAb20());
		Ab54 ab54_c1= (ea0114 == null ? ea011.getAb54() : ea0114.getAb54());
		Ab19 ab19_c1 = (ea0114 == null ? ea011.getAb19ByEa011local() : ea0114.getAb19());
		String lote_c1 = (ea0114 == null ? (ea011 != null ? ea011.getEa011lote() : null)  : ea0114.getEa0114lote());
		String serie_c1 = (ea0114 == null ? (ea011 != null ? ea011.getEa011serie() : null)  : ea0114.getEa0114serie());
		// The "3" origin fields use the current document when tipoOperacao is 0, otherwise the
		// reference stored on the row or item; e.g. tipo 7 with no row takes ea011.getAb15 and
		// ea011.getEa011num.
		Ab15 tipo_c3 =  (oper.equals(0) ? tipoDoc : (ea0114 == null ? ea011.getAb15() : ea0114.getAb15()));
		Integer numero_c3 = (oper.equals(0) ? numDoc : (ea0114 == null ? ea011.getEa011num() : ea0114.getEa0114num()));
		Ab80 entidade_c3 = (oper.equals(0) ? entidade : (ea0114 == null ? ea011.getAb80() : ea0114.getAb80()));
		bc101.setAb20ByBc101cc1(ab20_c1);
		bc101.setAb54ByBc101stat1(ab54_c1);
		bc101.setAb19ByBc101local1(ab19_c1);
		bc101.setBc101lote1(lote_c1);
		bc101.setBc101serie1(serie_c1);
		bc101.setAb15ByBc101tipo31(tipo_c3);
		bc101.setBc101num31(numero_c3);
		bc101.setAb80ByBc101ent31(entidade_c3);
		// A positive formula also fills the third movement code and cost center with the same
		// values as the first.
		if (formula.compareTo(0) > 0) {
			bc101.setAb59ByBc101codmov3(ab59);
			bc101.setAb20ByBc101cc3(ab20_c1);
		}
		bc10Param.addToBc101s(bc101);
	}

}
