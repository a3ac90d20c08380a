/*
 * Condenses production launches generated by SPP, per product and per calendar month. Within each
 * month it keeps only launches whose lot/serial has no remaining stock balance, groups them by
 * bc02cc into the first launch of each group and sums their quantity and costs. The components
 * linked to each launch through its aggregation family and code are merged into that surviving
 * launch. obterComponentes builds those component maps, and it collects the ids of duplicate
 * components for deletion. Work runs either in one transaction for all products or in one per
 * product. The codes of the products that were processed are appended to the caller's list.
 */
package sam.business.sce;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.business.spp.SPP0710BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;

@SuppressWarnings({"rawtypes","serial"})
public class SCE0615BO extends ProcessoMultitec {
	// Collaborators are taken from the factories once, in the constructor, and are reused for
	// every product and month.
	private Ab01DAO ab01Dao;
	private Ab50DAO ab50Dao;
	private Bc02DAO bc02Dao;
	private Bc03DAO bc03Dao;
	private SPP0710BO spp0710Bo;
	private SCE0607BO sce0607Bo;
	
	public SCE0615BO()  {
		ab01Dao = RootDAO.factory.getAb01DAO();
		ab50Dao = RootDAO.factory.getAb50DAO();
		bc02Dao = RootDAO.factory.getBc02DAO();
		bc03Dao = RootDAO.factory.getBc03DAO();
		spp0710Bo = ProcessoMultitec.factory.getSPP0710BO();
		sce0607Bo = ProcessoMultitec.factory.getSCE0607BO();
	}
	
	public void sintetizarLctosGeradosSPP(ParametrosWhere wh, Date dataInicial, Date dataFinal, boolean todosEmUmaTransacao, final List<String> itensSintetizados) throws ThreadCanceladaException, Exception, ValidacaoException {
		List lstItensSintetizados = null;
		
		Transaction session = null;
		try {
			lstItensSintetizados = new ArrayList();
			// Gives sce0607Bo this process's thread control; sce0607Bo is called for each product
			// that was condensed.
			sce0607Bo.setControleThread(getControleThread());

			// Each CAS parameter is a field number that chooses which numbered bc02 column the DAO
			// queries and updates read or write. A missing parameter aborts before any transaction
			// is opened.
			Decimal campoDocQtde = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
			if (campoDocQtde == null)
				throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
			
			Decimal campoQtdeSce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (campoQtdeSce == null)
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			
			Decimal campoDocUnit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			if (campoDocUnit == null)
				throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
			
			Decimal campoDocTotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			if (campoDocTotal == null)
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
			
			Decimal campoCustoFixo = ab01Dao.findOneDecimalByCcp("CAMPOCUSTOFIXO", "CAS");
			if (campoCustoFixo == null)
				throw new ValidacaoException("Parâmetro CAMPOCUSTOFIXO - CAS não encontrado.");
			
			List codigosMovimentacao = spp0710Bo.obterValidarListaCodigosMovimentacao(true);
			
			// Widens the range to whole months. For example, 15 Jan to 10 Mar becomes 1 Jan to 31
			// Mar, and the loop below then visits Jan, Feb and Mar.
			Calendar dataInicio = new GregorianCalendar();
			dataInicio.setTime(dataInicial);
			dataInicio.set(Calendar.DATE, dataInicio.getActualMinimum(Calendar.DATE));
			Calendar dataFim = new GregorianCalendar();
			dataFim.setTime(dataFinal);
			dataFim.set(Calendar.DATE, dataFim.getActualMaximum(Calendar.DATE)); 
			
			super.setMensagem("Obtendo itens produzidos no per\u00edodo");
			List lstProdutos = bc02Dao.findIdsProdutosBetweenDataAndCodMov(wh, dataInicio.getTime(), dataFim.getTime(), codigosMovimentacao);
			if (lstProdutos == null || lstProdutos.size() == 0)
				throw new ValidacaoException("N\u00e3o foram encontrados lan\u00e7amentos de produ\u00e7\u00e3o no per\u00edodo informado.");
			
			// In single-transaction mode, one failure undoes every product. Otherwise each product
			// commits on its own, and only the current product is rolled back.
			if (todosEmUmaTransacao) {
				session = super.openTransaction();
				session.beginTransaction();
			}
			
			int contProdutos = 0;
			int totalProdutos = lstProdutos.size();
			for (Object objProduto : lstProdutos) {
				contProdutos++;
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				
				if (!todosEmUmaTransacao) {
					session = super.openTransaction();
					session.beginTransaction();
				}
				
				boolean houveSintetizacao = false;
				
				Long idProduto = (Long) objProduto;

				// The month window restarts at the first month for every product. Its end is
				// snapped to the month's last day, so that February ends on the 28th or 29th.
				Calendar dataInicioParcial = new GregorianCalendar();
				dataInicioParcial.setTime(dataInicio.getTime());
				dataInicioParcial.set(Calendar.DATE, dataInicioParcial.getActualMinimum(Calendar.DATE));
				Calendar dataFimParcial = new GregorianCalendar();
				dataFimParcial.setTime(dataInicioParcial.getTime());
				dataFimParcial.set(Calendar.DATE, dataFimParcial.getActualMaximum(Calendar.DATE));

				// processa o periodo mes a mes
				while (dataFimParcial.compareTo(dataFim) <= 0) {
					if (super.isCancelado())
						throw new ThreadCanceladaException();
				
					super.setMensagem("Sintetizando item " + contProdutos + " de " + totalProdutos + " - Mês/Ano " + new SimpleDateFormat("MM/YYYY").format(dataInicioParcial.getTime()));
					
					// The query returns the month's production launches for this product. The rows
					// include the summed quantity, variable cost and fixed cost columns (qt,
					// custoVar, custoFix), taken from the configured fields.
					ListResultSet rsLctos = bc02Dao.findLctosBetweenDataAndCodMov(idProduto, dataInicioParcial.getTime(), dataFimParcial.getTime(), codigosMovimentacao, campoDocQtde.intValue(), campoDocTotal.intValue(), campoCustoFixo.intValue());
					MultiMap mmLctos = new MultiMap(rsLctos);
					
					// A month with zero or one launch has nothing to merge and is skipped.
					if (mmLctos.size() > 1) {
						int idx = 0;
						// descarta as linhas cujo lote/serie ainda tem saldo
						for (idx = mmLctos.size() - 1; idx >= 0; idx--) {
							if (super.isCancelado())
								throw new ThreadCanceladaException();
							
							Decimal qtdeFisica = bc03Dao.findSaldoAtualByItemStatusLocalLoteSerie(idProduto, mmLctos.getValorLong(idx, "bc02stat"), mmLctos.getValorLong(idx, "bc02local"), mmLctos.getValorString(idx, "bc02lote"), mmLctos.getValorString(idx, "bc02serie"));
							if (qtdeFisica.compareTo(0d) != 0)
								mmLctos.removeRow(idx);
						}
						
						// Only launches whose lot/serial balance is zero remain. At least two of
						// them are needed for any merge.
						if (mmLctos.size() > 1) {
							mmLctos.addColuns("mapComponentes, linhaDestino");
	
							List idsParaExcluir = new ArrayList();
							// Row 0 always starts its own group, so it is its own destination.
							mmLctos.setValueAt(obterComponentes(mmLctos, 0, campoDocQtde.intValue(), campoDocTotal.intValue(), null, idsParaExcluir), 0, "mapComponentes");
							mmLctos.setValueAt(0, 0, "linhaDestino");
							
							// agrupa cada linha na primeira linha anterior com o mesmo bc02cc
							for (idx = 1; idx < mmLctos.size(); idx++) {
								if (super.isCancelado())
									throw new ThreadCanceladaException();
									
								Long familia = mmLctos.getValorLong(idx, "bc02cc");
								
								// Finds the first earlier row with the same bc02cc, where a null
								// cost center matches only another null. That row never matched an
								// earlier one, so it is always a group head, and merged rows
								// therefore always point at a head.
								int idxLinhaAnterior = -1;
								for (int i = 0; i < idx; i++) {
									Long familiaAux = mmLctos.getValorLong(i, "bc02cc");
									
									if (familia != null) {
										if (familia.equals(familiaAux)) {
											idxLinhaAnterior = i;
											break;
										}
									} else if (familia == null && familiaAux == null) {
										idxLinhaAnterior = i;
										break;
									}
								}
								
								// With no earlier match, this row heads a new group that has its
								// own component map.
								if (idxLinhaAnterior < 0) {
									mmLctos.setValueAt(obterComponentes(mmLctos, idx, campoDocQtde.intValue(), campoDocTotal.intValue(), null, idsParaExcluir), idx, "mapComponentes");
									mmLctos.setValueAt(idx, idx, "linhaDestino");
								} else {
									MultiKeyMap mmComponentes = (MultiKeyMap) mmLctos.getValueAt(idxLinhaAnterior, "mapComponentes");
									// Merges this row's components into the head's map; matching
									// keys are summed there and added to idsParaExcluir. Then the
									// row's qt, custoVar and custoFix are added to the head. For
									// example, qt 10 and 5 become 15 on the head.
									mmLctos.setValueAt(obterComponentes(mmLctos, idx, campoDocQtde.intValue(), campoDocTotal.intValue(), mmComponentes, idsParaExcluir), idxLinhaAnterior, "mapComponentes");
									mmLctos.setValueAt(idxLinhaAnterior, idx, "linhaDestino");
	
									Decimal acons1 = mmLctos.getValorDecimal(idxLinhaAnterior, "qt");
									Decimal acons2 = mmLctos.getValorDecimal(idx, "qt");
									Decimal acons = acons1.sum(acons2);
									Decimal acons_1 = mmLctos.getValorDecimal(idxLinhaAnterior, "custoVar");
									Decimal acons_2 = mmLctos.getValorDecimal(idx, "custoVar");
									Decimal custoVar = acons_1.sum(acons_2);
									Decimal acons_3 = mmLctos.getValorDecimal(idxLinhaAnterior, "custoFix");
									Decimal acons_4 = mmLctos.getValorDecimal(idx, "custoFix");
									Decimal custoFix = acons_3.sum(acons_4);
	
									mmLctos.setValueAt(acons, idxLinhaAnterior, "qt");
									
									mmLctos.setValueAt(custoVar, idxLinhaAnterior, "custoVar");
									mmLctos.setValueAt(custoFix, idxLinhaAnterior, "custoFix");
								}
							}
	
							// Deletes the component launches that were summed into another
							// component with the same key.
							if (idsParaExcluir.size() > 0)
								bc02Dao.deleteLancamentosByIds(idsParaExcluir);
							
							Object stbLoteSerie = null;
							List lstLctosParaExcluir = new ArrayList();
							ParametrosWhere wh2 = null;
							for (idx = 0; idx < mmLctos.size(); idx++) {
								if (super.isCancelado())
									throw new ThreadCanceladaException();
									
								// Rows whose destination is another row are queued for deletion.
								// Group heads are rewritten with their group totals.
								int linha = mmLctos.getValorInteger(idx, "linhaDestino");
								Long idLctoOrigem = mmLctos.getValorLong(idx, "bc02id");
								if (linha != idx) {
									lstLctosParaExcluir.add(idLctoOrigem);
								} else {
									Decimal qtde = mmLctos.getValorDecimal(idx, "qt");
									Decimal custoVar = mmLctos.getValorDecimal(idx, "custoVar");
									Decimal custoFixo = mmLctos.getValorDecimal(idx, "custoFix");
									// The unit cost is the variable cost divided by the quantity,
									// rounded to 6 places, or 0 when the quantity is not positive.
									// For example, 100 / 15 gives 6.666667.
									Decimal custoUnit = qtde.compareTo(0d) > 0 ? custoVar.divide(qtde, Scale.ROUND_6) : new Decimal(0);
									Long famAglut = mmLctos.getValorLong(idx, "bc02famaglut");
									String codAglut = mmLctos.getValorString(idx, "bc02codaglut");
	
									bc02Dao.updateAlteraValorLcto(idLctoOrigem, qtde, campoDocQtde.intValue(), qtde, campoQtdeSce.intValue(), custoUnit, campoDocUnit.intValue(), custoVar, campoDocTotal.intValue(), custoFixo, campoCustoFixo.intValue());
									
									MultiKeyMap mmComponentes = (MultiKeyMap) mmLctos.getValueAt(idx, "mapComponentes");
									// Each merged component is rewritten with the head's
									// aggregation family and code, its summed quantity and total,
									// and its unit value (total / qt, or 0 when qt is not
									// positive).
									for (Object key : mmComponentes.keySet()) {
										if (super.isCancelado())
											throw new ThreadCanceladaException();
											
										Long id = mmComponentes.getValorLong(key, "bc02id");
										Decimal qtdeComp = mmComponentes.getValorDecimal(key, "bc02qt");
										Decimal totalComp = mmComponentes.getValorDecimal(key, "bc02custo");
										
										Decimal acons1 = mmComponentes.getValorDecimal(key, "qt");
										Decimal acons2 = mmComponentes.getValorDecimal(key, "total");
										Decimal acons = acons1.compareTo(0d) > 0 ? acons2.divide(acons1, Scale.ROUND_6) : new Decimal(0);
										
										bc02Dao.updateAlteraValorLctoFamAglutCodAglut(id, famAglut, codAglut, acons1, campoDocQtde.intValue(), acons1, campoQtdeSce.intValue(), acons, campoDocUnit.intValue(), acons2, campoDocTotal.intValue(), qtdeComp, totalComp);
									}
								
									String[] colValues = new String[]{"loteOrigem" + idx, "serieOrigem" + idx};
									Object[] values = new Object[]{mmLctos.getValorString(idx, "bc02lote"), mmLctos.getValorString(idx, "bc02serie")};
									// The first term opens " AND ( " and later terms are joined
									// with OR. Each term gets parameter names suffixed with the
									// row index, so no two terms share a name. For example: AND (
									// (bc02lote = :loteOrigem0 AND bc02serie = :serieOrigem0) OR
									// (... :loteOrigem2 ...) ).
									ParametrosWhere wh3 = new ParametrosWhere((wh2 == null ? " AND ( " : "") + "(bc02lote = :loteOrigem" + idx + " AND bc02serie = :serieOrigem" + idx + ")", colValues, values);
									
									if (wh2 == null) {
										wh2 = new ParametrosWhere();
										wh2.addWhere("", wh3);
									} else
										wh2.addWhere("OR", wh3);
								}
							}
							
							// Closes the parenthesis opened by the first term. Row 0 is always a
							// head, so this clause always has at least one term.
							if (wh2 != null)
								wh2.addWhere("", " ) ");
							
							bc02Dao.updateZerarLoteSerie(idProduto, wh2);
							
							if (lstLctosParaExcluir.size() > 0)
								bc02Dao.deleteLancamentosByIds(lstLctosParaExcluir);
							
							// lotes/series das linhas unidas a outra linha
							ParametrosWhere whUnidas = null;
							// Builds the same kind of clause from the lots/serials of the rows
							// that were merged into a head. When no row was merged, it stays null.
							for (idx = 0; idx < mmLctos.size(); idx++) {
								if (super.isCancelado())
									throw new ThreadCanceladaException();
								
								if (mmLctos.getValorInteger(idx, "linhaDestino").intValue() != idx) {
									String[] colValues = new String[]{"loteOrigem" + idx, "serieOrigem" + idx};
									Object[] values = new Object[]{mmLctos.getValorString(idx, "bc02lote"), mmLctos.getValorString(idx, "bc02serie")};
									ParametrosWhere wh3 = new ParametrosWhere((whUnidas == null ? " AND ( " : "") + "(bc02lote = :loteOrigem" + idx + " AND bc02serie = :serieOrigem" + idx + ")", colValues, values);
									
									if (whUnidas == null) {
										whUnidas = new ParametrosWhere();
										whUnidas.addWhere("", wh3);
									} else
										whUnidas.addWhere("OR", wh3);
								}
							}
							if (whUnidas != null)
								whUnidas.addWhere("", " ) ");
							
							bc02Dao.updateZerarLoteSerie(idProduto, whUnidas);
							
							houveSintetizacao = true;
						}
					}
					
					// Adds one month and re-snaps the start and end of the window. For example,
					// the end date Jan 31 becomes Feb 28 or 29, and then Mar 31.
					dataInicioParcial.add(Calendar.MONTH, 1);
					dataInicioParcial.set(Calendar.DATE, dataInicioParcial.getActualMinimum(Calendar.DATE));
					dataFimParcial.add(Calendar.MONTH, 1);
					dataFimParcial.set(Calendar.DATE, dataFimParcial.getActualMaximum(Calendar.DATE));
				}
				
				// Updates ab50 and the dependent item launches only when at least one month of
				// this product was condensed. This runs in the same transaction as the product's
				// changes.
				if (houveSintetizacao) {
					ab50Dao.updateAtuLcto(idProduto, 1);
					sce0607Bo.atualizarLancamentosItensNecessarios(dataInicio.getTime());
				}
				
				if (!todosEmUmaTransacao)
					RootDAO.commit(session);
				
				// A product is reported as processed even when none of its months needed
				// condensing.
				lstItensSintetizados.add(idProduto);
			} 

			if (todosEmUmaTransacao)
				RootDAO.commit(session);
		} catch (Exception e) {
			// In single-transaction mode, nothing is reported after a failure, because all work
			// was rolled back. In per-product mode, products committed before the failure are
			// still reported.
			if (todosEmUmaTransacao)
				lstItensSintetizados = null;
			
			RootDAO.rollback(session);
			throw e;
		} finally {
			RootDAO.closeSession(session);
			
			// Runs on success and on failure alike. Each processed item is appended as its
			// position, starting at 1 and formatted by ajustarCampo to 3, followed by the item
			// code and aa50na.
			if (lstItensSintetizados != null && lstItensSintetizados.size() > 0) {
				ListResultSet rs = ab50Dao.findItensByIds(lstItensSintetizados);
				for (int i = 0; i < rs.size(); i++)
					itensSintetizados.add(StringUtils.ajustarCampo(i + 1, 3) + " - " + rs.getString(i, "ab50codigo") + " - " + rs.getString(i, "aa50na"));
			}
		}
	}
	
	// Adds the component launches that share the given row's bc02famaglut and bc02codaglut to
	// mmComponentes, creating the map when it is null. Passing an existing map merges the
	// components of several rows into one map.
	private MultiKeyMap obterComponentes(MultiMap mmLctos, int linha, int colQtde, int colTotal, MultiKeyMap mmComponentes, List idsParaExcluir) throws Exception, ThreadCanceladaException {
		if (mmComponentes == null)
			mmComponentes = new MultiKeyMap("bc02id, bc02qt, bc02custo, qt, total");

		ListResultSet rs = bc02Dao.findLctosByFamAndCodAglutinador(mmLctos.getValorLong(linha, "bc02famaglut"), mmLctos.getValorString(linha, "bc02codaglut"), colQtde, colTotal);
		if (rs != null && rs.size() > 0) {
			for (int idx = 0; idx < rs.size(); idx++) {
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				
				// componentes com a mesma chave sao somados no primeiro lancamento; os demais ficam para exclusao
				String key = rs.getLong(idx, "bc02item") + "|" + rs.getLong(idx, "bc02stat") + "|" + rs.getLong(idx, "bc02local") + "|" + rs.getString(idx, "bc02lote") + "|" + rs.getString(idx, "bc02serie") + "|" + rs.getLong(idx, "bc02tipo3") + "|" + rs.getInteger(idx, "bc02num3") + "|" + rs.getLong(idx, "bc02ent3") + "|" + rs.getLong(idx, "bc02cc") + "|" + rs.getInteger(idx, "bc02ctrlaglut");
				
				Long id = rs.getLong(idx, "bc02id");
				Decimal qtde = rs.getDecimal(idx, "bc02qt");
				Decimal custo = rs.getDecimal(idx, "bc02custo");
				Decimal qt = rs.getDecimal(idx, "qt");
				Decimal total = rs.getDecimal(idx, "total");

				// The first launch seen for a key keeps its id and holds the running sums of
				// bc02qt, bc02custo, qt and total. Each later launch with that key is added to the
				// sums, and its id is queued for deletion.
				if (!mmComponentes.containsKey(key))
					mmComponentes.put(key, id, qtde, custo, qt, total);
				else {
					Decimal qtde1 = mmComponentes.getValorDecimal(key, "bc02qt");
					Decimal qtde2 = qtde;
					Decimal qtdeTot = qtde1.sum(qtde2);
					Decimal custo1 = mmComponentes.getValorDecimal(key, "bc02custo");
					Decimal custo2 = custo;
					Decimal custoTot = custo1.sum(custo2);
					Decimal qt1 = mmComponentes.getValorDecimal(key, "qt");
					Decimal qt2 = qt;
					Decimal qtTot = qt1.sum(qt2);
					Decimal total1 = mmComponentes.getValorDecimal(key, "total");
					Decimal total2 = total;
					Decimal totalTot = total1.sum(total2);
					
					mmComponentes.put(key, mmComponentes.getValorLong(key, "bc02id"), qtdeTot, custoTot, qtTot, totalTot);
					
					idsParaExcluir.add(id);
				}
			}
		}

		return mmComponentes;
	}
}
