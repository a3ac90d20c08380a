/*
 * Cancels production for a list of Ba111 records inside one transaction. It first reads SPP
 * parameters through Ab01DAO and resolves the movement codes, statuses and document type they
 * name, and any missing one throws before anything is written. For each Ba111 flagged with
 * ba111sce 1, it builds transfer rows from the matching Bc02 reservation entries, deletes the Bc05
 * rows, annuls the reservation and posts the transfers through Bc02BO. It then clears the record's
 * start, authorization and production fields. Afterwards, each parent Ba11 left with no started or
 * reserved record gets status 0, and its Ba10 compositions are set back to status 1.
 */
package sam.business.spp;

import java.util.Date;
import java.util.HashSet;
import java.util.List;

import sam.business.cgs.Ab59BO;
import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc05DAO;
import sam.dao.spp.Ba10DAO;
import sam.dao.spp.Ba111DAO;
import sam.dao.spp.Ba11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1111;
import sam.vo.batch.Ba1112;

public class SPP0705BO extends ProcessoMultitec {

	/**
	 * ids must be non-null because the loop iterates it directly; dtLcto goes through
	 * confirmarDataLancamento, whose returned array supplies the launch date (element 0) and is
	 * passed whole to geraLctoTransfEstoque.
	 */
	public void cancelarProducao(List<Long> ids, Date dtLcto)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;
		
		try {
			
			Ba111DAO ba111dao = RootDAO.factory.getBa111DAO();
			Bc05DAO  bc05dao  = RootDAO.factory.getBc05DAO();
			Ab01DAO  ab01dao  = RootDAO.factory.getAb01DAO();
			Ab59BO   ab59bo   = ProcessoMultitec.factory.getAb59BO();
			Ab59DAO  ab59dao  = RootDAO.factory.getAb59DAO();
			Bc02BO   bc02bo   = ProcessoMultitec.factory.getBc02BO();
			Ba10DAO  ba10dao  = RootDAO.factory.getBa10DAO();
			Ba11DAO  ba11dao  = RootDAO.factory.getBa11DAO();
			Ab54DAO  ab54dao  = RootDAO.factory.getAb54DAO();
			Bc02DAO  bc02dao  = RootDAO.factory.getBc02DAO();
			
			super.setMensagem("Verificando parâmetros...");
			// The transaction opens before the parameter reads, so every lookup and write below
			// runs in it and the catch block can roll all of it back.
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			String  codConstEnt = ab01dao.findOneStringByCcp("CANCPRODENT", "SPP");
			if (codConstEnt == null)
				throw new ValidacaoException("Parâmetro CANCPRODENT - SPP não cadastrado.");
			// The entry code is validated with 0 and the exit code with 1, as the inline markers
			// show.
			ab59bo.validarCodigoMovimentacao(codConstEnt, new Integer(0)/*ENTRADA*/);
			
			String  codConstSaida = ab01dao.findOneStringByCcp("CANCPRODSAI", "SPP");
			if (codConstSaida == null)
				throw new ValidacaoException("Parâmetro CANCPRODSAI - SPP não cadastrado.");
			ab59bo.validarCodigoMovimentacao(codConstSaida, new Integer(1)/*SAIDA*/);
			
			Date[] dataehora = bc02bo.confirmarDataLancamento(dtLcto);
			
			String  tipoDoc = ab01dao.findOneStringByCcp("SUBDOCTIPO", "SPP");
			if (tipoDoc == null)
				throw new ValidacaoException("Parâmetro SUBDOCTIPO - SPP não encontrado.");
			Ab15 documentType = RootDAO.factory.getAb15DAO().findByUniqueKey(tipoDoc);
			if (documentType == null)
				throw new ValidacaoException("Tipo de documento "+tipoDoc+" não encontrado.");
			
			Ab59 codigoConstSaida = ab59dao.findByUniqueKey(codConstSaida);
			if (codigoConstSaida == null)
				throw new ValidacaoException("Código de movimentação "+codConstSaida+" não encontrado.");
			
			Ab59 codigoConstEnt = ab59dao.findByUniqueKey(codConstEnt);
			if (codigoConstEnt == null)
				throw new ValidacaoException("Código de movimentação "+codConstEnt+" não encontrado.");
			
			// The INIPRODRESENT code and the INIPRODRESSTAT status identify the reservation
			// entries searched per item; the SUBDOCESTSTAT status becomes the status the
			// transferred quantity enters under.
			String  codMovRes = ab01dao.findOneStringByCcp("INIPRODRESENT", "SPP");
			if (codMovRes == null)
				throw new ValidacaoException("Parâmetro INIPRODRESENT - SPP não cadastrado.");
			ab59bo.validarCodigoMovimentacao(codMovRes, new Integer(0)/*ENTRADA*/);
			Ab59 codigoReservaIni = ab59dao.findByUniqueKey(codMovRes);
			if (codigoReservaIni == null)
				throw new ValidacaoException("Código de movimentação "+codMovRes+" informado no parâmetro INIPRODRESENT - SPP não encontrado.");
			
			String  statusRes = ab01dao.findOneStringByCcp("INIPRODRESSTAT", "SPP");
			if (statusRes == null)
				throw new ValidacaoException("Parâmetro INIPRODRESSTAT - SPP não encontrado.");
			Ab54 statusIni = ab54dao.findByUniqueKey(statusRes);
			if (statusIni == null)
				throw new ValidacaoException("Status "+statusRes+" no Parâmetro INIPRODRESSTAT - SPP não encontrado.");
			
			String  statusSubdoc = ab01dao.findOneStringByCcp("SUBDOCESTSTAT", "SPP");
			if (statusSubdoc == null)
				throw new ValidacaoException("Parâmetro SUBDOCESTSTAT - SPP não encontrado.");
			Ab54 statusFim = ab54dao.findByUniqueKey(statusSubdoc);
			if (statusFim == null)
				throw new ValidacaoException("Status "+statusSubdoc+" no Parâmetro SUBDOCESTSTAT - SPP não encontrado.");
						
			// Collects each affected Ba11 once, so the status check after the loop runs once per
			// batch even when several ids share a parent; this relies on Ba11 equality.
			HashSet<Ba11> lotes = new HashSet<Ba11>();
			
			for (Long idSubDoc : ids) {
			
				Ba111 batchSubDocument = ba111dao.get(idSubDoc);
				Ba11     batch = batchSubDocument.getBa11();	
				
				// Cancellation is checked once per id, and the thrown exception reaches the catch,
				// which rolls back the records already changed.
				if (super.isCancelado())
					throw new ThreadCanceladaException();
			
				super.setMensagem("Cancelando Sub-Documento "+batchSubDocument.getBa111num());
					
				/*
				 *	Estorna a movimentação de crédito da reserva SCE.
				 */
				if (batchSubDocument.getBa111sce().equals(1)) {
					
					// These column names must match the names used in the setValueAt calls below
					// and the names expected by geraLctoTransfEstoque.
					MultiMap dadosLctoTransf = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, " +
							"bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, " +
							"bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade");
					
					// Row index into dadosLctoTransf, shared by all reservations of this record,
					// because addRow appends and linha must point at the row just added.
					int linha = 0;
					if (batchSubDocument.getBa1112s() != null && batchSubDocument.getBa1112s().size() > 0) {
						for (Ba1112 reserva : batchSubDocument.getBa1112s()) {
							
							// Quantity still to return is reserved minus qtb. Example: qtr 10 and
							// qtb 4 leave 6.
							Decimal qtResSCE = reserva.getBa1112qtr().subtract(reserva.getBa1112qtb());
						
							Ab50 item = reserva.getAb50();
							// Stock entries are looked up under the stock item when the item
							// points to one, and the transfer row below records that same
							// item.
							if (item.getAb50ByAb50itemest() != null)
								item = item.getAb50ByAb50itemest();
							
							// Matches entries by item, reservation movement code, initial status,
							// document type and number, with a null entity and ECF series "0".
							ListResultSet dados = bc02dao.findLancamentosByIdItemAndCodMovAndStatusAndTipoAndNumAndEntidadeAndEcfSerie(
									item.getAb50id(), codigoReservaIni.getAb59id(), statusIni.getAb54id(), documentType.getAb15id(), batchSubDocument.getBa111num(),
									null, "0");
																				
							if (dados != null && dados.size() > 0) {
								for (int i2 = 0; i2 < dados.size(); i2++) {
									// Spreads the remaining quantity over the entries in result
									// order. Example: with 6 left, a row with bc02qt 5 and
									// bc02resBx 1 yields 4 and leaves 2. The next row, with qt 8
									// and resBx 0, is capped at 2, and any later rows add nothing.
									if (qtResSCE.compareTo(new Double(0)) > 0/*Quantidade a retornar*/) {
										Decimal qttotal = dados.getDecimal(i2, "bc02qt");
										Decimal qtres = dados.getDecimal(i2, "bc02resBx");
										Decimal qtlocal = qttotal.subtract(qtres);
										if (qtlocal.compareTo(qtResSCE) > 0)
											qtlocal = qtResSCE;
										qtResSCE = qtResSCE.subtract(qtlocal);
										Long 	idTipo3 	= dados.getLong(i2, "bc02tipo3");
										Integer numT3 		= dados.getInteger(i2, "bc02num3");
										Long 	idEnt3 		= dados.getLong(i2, "bc02ent3"); 
										Long 	idlocal  	= dados.getLong(i2, "bc02local");
										String 	lote     	= dados.getString(i2, "bc02lote"); 
										String 	serie  		= dados.getString(i2, "bc02serie"); 
										
										// Each row moves qtlocal out under the exit code and
										// initial status, and back into the same location, lot and
										// series under the entry code and final status. The
										// quantity therefore changes status in place.
										dadosLctoTransf.addRow();
										dadosLctoTransf.setValueAt(dataehora[0], linha, "dataLancamento");
										dadosLctoTransf.setValueAt(item, linha, "bc02Item");
										dadosLctoTransf.setValueAt(batch.getBa11data(), linha, "dataEmissao");
										dadosLctoTransf.setValueAt(documentType.getAb15id(), linha, "bc02tipoDoc");
										dadosLctoTransf.setValueAt(batchSubDocument.getBa111num(), linha, "bc02numDoc");
										dadosLctoTransf.setValueAt(null, linha, "bc02ent");
										dadosLctoTransf.setValueAt("0", linha, "bc02ecfserie");
										dadosLctoTransf.setValueAt(null, linha, "bc02cc");
										dadosLctoTransf.setValueAt(null, linha, "bc02un");
										dadosLctoTransf.setValueAt(null, linha, "bc02tipoped");
										dadosLctoTransf.setValueAt(new Integer(0), linha, "bc02numped");
										dadosLctoTransf.setValueAt(codigoConstSaida.getAb59id(), linha, "bc02CodMovSaida");
										dadosLctoTransf.setValueAt(statusIni.getAb54id(), linha, "bc02statSaida");
										dadosLctoTransf.setValueAt(idlocal, linha, "bc02LocalSaida");
										dadosLctoTransf.setValueAt(lote, linha, "bc02loteSaida");
										dadosLctoTransf.setValueAt(serie, linha, "bc02serieSaida");
										dadosLctoTransf.setValueAt(idTipo3, linha, "bc02tipoDoc3Saida");
										dadosLctoTransf.setValueAt(numT3, linha, "bc02numDoc3Saida");
										dadosLctoTransf.setValueAt(idEnt3, linha, "bc02ent3Saida");
										dadosLctoTransf.setValueAt(codigoConstEnt.getAb59id(), linha, "bc02CodMovEntrada");
										dadosLctoTransf.setValueAt(statusFim.getAb54id(), linha, "bc02statEntrada");
										dadosLctoTransf.setValueAt(idlocal, linha, "bc02LocalEntrada");
										dadosLctoTransf.setValueAt(lote, linha, "bc02loteEntrada");
										dadosLctoTransf.setValueAt(serie, linha, "bc02serieEntrada");
										dadosLctoTransf.setValueAt(idTipo3, linha, "bc02tipoDoc3Entrada");
										dadosLctoTransf.setValueAt(numT3, linha, "bc02numDoc3Entrada");
										dadosLctoTransf.setValueAt(idEnt3, linha, "bc02ent3Entrada");
										dadosLctoTransf.setValueAt(qtlocal, linha, "quantidade");
										linha++;
									}
								}
							}
						}
					}
					
					// The transfer rows were already built from the entries as they stood, so
					// these calls can delete and annul before geraLctoTransfEstoque posts the
					// rows.
					bc05dao.deleteByTipoAndNum(documentType.getAb15id(), batchSubDocument.getBa111num());
					bc02dao.updateAnulaReservaByTipoANDNumero(documentType.getAb15id(), batchSubDocument.getBa111num());
					bc02bo.geraLctoTransfEstoque(dadosLctoTransf, dataehora, false, false, false);
				}
					
				// These resets run for every id, whether or not it had an SCE reservation.
				batchSubDocument.setBa111sce(new Integer(0)); /* 0 = NÃO */
				batchSubDocument.setBa111scedata(null);
				batchSubDocument.setBa111scehora(null);
				batchSubDocument.setBa111autini(new Integer(0));
				batchSubDocument.setBa111autinidata(null);
				batchSubDocument.setBa111autinihora(null);
				batchSubDocument.setBa111autiniobs(null);
				batchSubDocument.setBa111autconcl(new Integer(0));
				batchSubDocument.setBa111autconcldata(null);
				batchSubDocument.setBa111autconclhora(null);
				batchSubDocument.setBa111autconclobs(null);
				batchSubDocument.setBa111producao(new Integer(0));
				batchSubDocument.setBa111realdti(null);
				batchSubDocument.setBa111realhi(null);
				ba111dao.saveOrUpdate(batchSubDocument);
				
				if (!lotes.contains(batch))
					lotes.add(batch);
				
			}
			
			/* Volta o status do lote quando nenhum ba111 estiver iniciado ou com reserva SCE. */
			if (lotes != null && lotes.size() > 0) {
				for (Ba11 batch : lotes) {
					
					// A batch keeps its status while any of its records is still started or
					// SCE-reserved, which this query returns by id.
					List<Long> subdocs = ba111dao.findByBatchAndIniciadosOrSCEReservados(batch.getBa11id());
					if (subdocs != null && subdocs.size() != 0)
						continue;
					
					// The Ba10 reached through each Ba1111's Ba101 is reset to status 1 with its
					// real start date and time cleared. A composition shared by several activities
					// is saved once per activity.
					batch.setBa11stat(0);
					ba11dao.saveOrUpdate(batch);
					
					if (batch.getBa111s() != null && batch.getBa111s().size() > 0) {
						for (Ba111 sub : batch.getBa111s()) {
							if (sub.getBa1111s() != null && sub.getBa1111s().size() > 0) {
								for (Ba1111 atividade : sub.getBa1111s()) {
									Ba10 composition = atividade.getBa101().getBa10();
									composition.setBa10stat(1);
									composition.setBa10realdti(null);
									composition.setBa10realhi(null);
									ba10dao.saveOrUpdate(composition);
								}
							}
						}
					}
				}
			}
			
			// The commit comes only after all ids and batches are processed, so the whole list
			// succeeds or fails together.
			RootDAO.commit(transaction);
		} catch (Exception e) {
			// The rollback comes before the same exception is rethrown, and the finally block
			// closes the session on both paths.
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
	
	
	
}
