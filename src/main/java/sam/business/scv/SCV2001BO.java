/*
 * Holds the single-order purchase-order operations: saving an order, approving it for a user, and
 * clearing links from requests (SI) to an order and recomputing those requests' status. Each
 * public method opens its own transaction through openTransaction, commits on success, rolls back
 * and rethrows on any exception, and always closes the session in finally. aprovarOrdemCompra runs
 * in a fixed order: check that cost centers and natures are active, move the approval row between
 * users, reload the order, then derive its approval date. SCV2001P1BO and SCV2001P2BO call
 * atualizarSIByOC from inside their own transactions.
 */
package sam.business.scv;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb021DAO;
import sam.dao.scv.Cb02DAO;
import sam.dao.scv.Cb042DAO;
import sam.dao.scv.Cb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.exception.UniqueConstraintException;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import cadastro.Ab20;
import cadastro.Ab40;
import sam.vo.scv.Cb04;
import sam.vo.scv.Cb041;
import sam.vo.scv.Cb0412;
import sam.vo.scv.Cb042;

public class SCV2001BO extends ProcessoMultitec {
	
	/**
	 * saveOrUpdate inserts or updates the whole order as passed. A UniqueConstraintException is
	 * caught before the general Exception handler so that it reaches the caller as a
	 * ValidacaoException with a readable message.
	 */
	public void gravarOrdemCompra(Cb04 ordemCompra) throws ThreadCanceladaException, Exception {
		Transaction transacao = null;
		
		try {
			Cb04DAO daoCb04 = RootDAO.factory.getCb04DAO();
			transacao = super.openTransaction();
			transacao.beginTransaction();
			
			daoCb04.saveOrUpdate(ordemCompra);
			RootDAO.commit(transacao);
		} catch (UniqueConstraintException e) {
			RootDAO.rollback(transacao);
			throw new ValidacaoException("Registro já existe.");
		} catch (Exception e) {
			RootDAO.rollback(transacao);
			throw e;
		} finally {
			RootDAO.closeSession(transacao);
		}
	}
	
	/**
	 * usuarioAnterior and usuarioAtual must be non-null, because equals and getAa30id are called
	 * on them. A null order is rejected only after the transaction has begun, so the rollback and
	 * close in catch and finally still run.
	 */
	public void aprovarOrdemCompra(Cb04 ordemCompra, Aa30 usuarioAnterior, Aa30 usuarioAtual) throws ThreadCanceladaException, Exception {
		Transaction transacao = null;
		
		try {
			Cb042DAO daoCb042 = RootDAO.factory.getCb042DAO();
			Cb04DAO daoCb04 = RootDAO.factory.getCb04DAO();
			
			transacao = super.openTransaction();
			transacao.beginTransaction();
			
			if(ordemCompra == null) {
				throw new ValidacaoException("Ordem de compra não encontrada.");
			} else {
				//TESTA INATIVIDADE DE CENTRO DE CUSTO E NATUREZA
				Calendar dataAtual = new GregorianCalendar();
				// Both sides of each comparison are set to midnight, so only the day counts. An
				// inactive date of today at 15:00 compares equal to today and blocks approval. An
				// inactive date of tomorrow compares as earlier and passes.
				MetodosDiversos.zerarTempoCalendar(dataAtual);
				if (ordemCompra.getCb041s() != null && ordemCompra.getCb041s().size() > 0) {
					for (Cb041 itemOC: ordemCompra.getCb041s()) {
						if (itemOC.getCb0412s() != null && itemOC.getCb0412s().size() > 0) {
							for (Cb0412 apropriacao: itemOC.getCb0412s()) {
								Ab20 cc = apropriacao.getAb20();
								if(cc != null && cc.getAb20di() != null) {
									Calendar dataInativoCC = new GregorianCalendar();
									dataInativoCC.setTime(cc.getAb20di());
									MetodosDiversos.zerarTempoCalendar(dataInativoCC);
									
									// compareTo >= 0 means the inactive date is today or already
									// past. The first inactive cost center found stops the whole
									// approval before any approval row is touched.
									if(dataAtual.compareTo(dataInativoCC) >= 0) {
										throw new ValidacaoException("O centro de custo "+ cc.getAb20codigo() +" está inativo. Aprovação não efetuada.");
									}
								}
								
								Ab40 natureza = apropriacao.getAb40();
								if(natureza != null && natureza.getAb40di() != null) {
									Calendar dataInativoAb40 = new GregorianCalendar();
									dataInativoAb40.setTime(natureza.getAb40di());
									MetodosDiversos.zerarTempoCalendar(dataInativoAb40);
									
									
									// Natures follow the same day-only rule as cost centers. An
									// apportionment whose Ab20 or Ab40 is null, or has no inactive
									// date, is skipped.
									if(dataAtual.compareTo(dataInativoAb40) >= 0) {
										throw new ValidacaoException("A natureza "+ natureza.getAb40codigo() +" está inativa. Aprovação não efetuada.");
									}
								}
								
							}
						} 
					}
				}
				//FIM TESTA INATIVIDADE DE CENTRO DE CUSTO E NATUREZA
				
				//Removendo do documento a aprovação anterior àquela que está sendo alterada.
				if (!usuarioAnterior.equals(usuarioAtual)) { //ALTERAÇÃO DE APROVAÇÃO PARA OUTRO SUPERIOR.
					// When approval passes to a different user, any row the current user already
					// holds on this order is deleted. The previous user's row is then reassigned
					// to the current user below, so the current user does not keep a second row on
					// the order.
					Cb042 cb042 = daoCb042.findByUniqueKey(ordemCompra.getCb04id(), usuarioAtual.getAa30id());
					if (cb042 != null)
						daoCb042.delete(cb042);
				}
				
				super.setMensagem("Aprovando Ordem de Compra - Usuário: " + usuarioAtual.getAa30user());
				
				// The previous user's row is reassigned to the current user and stamped with the
				// current date and time. If that user has no row on this order, no approval is
				// recorded, and the date check below finds nothing new.
				Cb042 cb042 = daoCb042.findByUniqueKey(ordemCompra.getCb04id(), usuarioAnterior.getAa30id());
				if (cb042 != null) {
					cb042.setCb04(ordemCompra);
					cb042.setAa30(usuarioAtual);
					cb042.setCb042data(new Date());
					daoCb042.saveOrUpdate(cb042);
				}
				
				// The order is re-read through the DAO, and getCb042s is scanned on that loaded
				// instance rather than on the one passed in.
				ordemCompra = daoCb04.get(ordemCompra.getCb04id());

				super.setMensagem("Verificando totalidade de aprovação da Ordem de Compra.");

				// dataAprovacao becomes the latest approval date only when every approval row has
				// a date. With rows dated 3 May and 5 May it is 5 May. If any row has a null date,
				// or there are no rows, it stays null.
				Date dataAprovacao = null;
				if (ordemCompra.getCb042s() != null && ordemCompra.getCb042s().size() > 0) {
					for (Cb042 item : ordemCompra.getCb042s()) {
						if (item.getCb042data() == null) {
							dataAprovacao = null;
							break;
						} else {
							if (dataAprovacao == null)
								dataAprovacao = item.getCb042data();
							else if (item.getCb042data().compareTo(dataAprovacao) > 0)
								dataAprovacao = item.getCb042data();
						}
					}
				}

				// The order's approval date is written only when approval is complete. A null
				// result leaves whatever value is already stored.
				if (dataAprovacao != null) {
					ordemCompra.setCb04aprovdata(dataAprovacao);
					daoCb04.saveOrUpdate(ordemCompra);
				}
			}
			transacao.commit();
		} catch (Exception e) {
			RootDAO.rollback(transacao);
			throw e;
		} finally {
			RootDAO.closeSession(transacao);
		}	
	}
	
	/**
	 * The SI ids are read while the order links still exist. updateAnulaIdsItensOrdensCompra then
	 * runs with true, and only after that is each SI's status recomputed: 0 if isSICriada holds,
	 * otherwise 1.
	 */
	public void atualizarSIByOC(Long cb04id) {
		Transaction transacao = null;
		
		try {
			Cb021DAO daoCb021 = RootDAO.factory.getCb021DAO();
			Cb02DAO daoCb02 = RootDAO.factory.getCb02DAO();
			
			transacao = super.openTransaction();
			transacao.beginTransaction();
			
			List<Long> idsSIs = daoCb021.findIdsSIsByOC(cb04id);
			daoCb021.updateAnulaIdsItensOrdensCompra(cb04id, true);
			if (idsSIs != null && idsSIs.size() > 0) {
				for (Long cb02id: idsSIs)
					daoCb02.updateStatusSI(cb02id, daoCb021.isSICriada(cb02id) ? 0 : 1);
			}
			transacao.commit();
		} catch (Exception e) {
			RootDAO.rollback(transacao);
			throw e;
		} finally {
			RootDAO.closeSession(transacao);
		}
	}
	
	/**
	 * Works like atualizarSIByOC, but the ids are found and cleared through the item-level DAO
	 * calls. The parameter cb04id is passed to them as it stands.
	 */
	public void atualizarSIByItemOC(Long cb04id) {
		Transaction transacao = null;
		
		try {
			Cb021DAO daoCb021 = RootDAO.factory.getCb021DAO();
			Cb02DAO daoCb02 = RootDAO.factory.getCb02DAO();
			
			transacao = super.openTransaction();
			transacao.beginTransaction();
			
			List<Long> idsSIs = daoCb021.findIdsSIsByItemOC(cb04id);
			daoCb021.updateApagaIdItemOCByItemOC(cb04id, true);
			if (idsSIs != null && idsSIs.size() > 0) {
				for (Long cb02id: idsSIs)
					daoCb02.updateStatusSI(cb02id, daoCb021.isSICriada(cb02id) ? 0 : 1);
			}
			transacao.commit();
		} catch (Exception e) {
			RootDAO.rollback(transacao);
			throw e;
		} finally {
			RootDAO.closeSession(transacao);
		}
	}
}
