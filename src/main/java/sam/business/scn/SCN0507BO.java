/*
 * Moves a reservation from an origin business unit to a destination unit inside one transaction.
 * When the destination unit has no reservation, the origin unit's items (Ab37), periods (Db10) and
 * reservation are pointed at the destination unit, and the origin unit is released. When the
 * destination already holds a reservation, the two units swap contents. Each reservation record
 * stays in its unit and keeps its number, but takes the other's fields, financial document, Db201
 * and Db202 lines, items and periods. Any exception rolls everything back, and the session is
 * closed in every case.
 */
package sam.business.scn;

import java.util.List;

import sam.dao.cgs.Ab36DAO;
import sam.dao.cgs.Ab37DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scn.Db10DAO;
import sam.dao.scn.Db201DAO;
import sam.dao.scn.Db202DAO;
import sam.dao.scn.Db20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.exception.UniqueConstraintException;
import cadastro.Ab36;
import cadastro.Ab37;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scn.Db10;
import sam.vo.scn.Db20;
import sam.vo.scn.Db201;
import sam.vo.scn.Db202;

public class SCN0507BO extends ProcessoMultitec {
	
	/**
	 * dbDestino may be null; that choice alone selects the move path or the swap path below.
	 */
	public void transferirReserva( Ab36 unOrigem, Db20 dbOrigem, Ab36 unDestino, Db20 dbDestino ) 
		throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;
		try {

			// Abre uma transação
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			// The checks run after the transaction is opened, so a failed check goes through the
			// catch below, which rolls back and closes the session.
			if( unOrigem == null ) {
				throw new ValidacaoException("Necessário informar a unidade de negócio origem para efetuar a transferência.");
			}
			
			if( dbOrigem == null ) {
				throw new ValidacaoException("Necessário informar a reserva para efetuar a transferência.");
			}
			
			if( unDestino == null ) {
				throw new ValidacaoException("Necessário informar a unidade de negócio destino para efetuar a transferência.");
			}
			
			super.setMensagem("Gravando transferência.");

			Ab36DAO ab36DAO = RootDAO.factory.getAb36DAO();
			Ab37DAO ab37DAO = RootDAO.factory.getAb37DAO();
			Db10DAO db10DAO = RootDAO.factory.getDb10DAO();
			Db20DAO db20DAO = RootDAO.factory.getDb20DAO();
			Da02DAO da02DAO = RootDAO.factory.getDa02DAO();
			Db201DAO db201DAO = RootDAO.factory.getDb201DAO();
			Db202DAO db202DAO = RootDAO.factory.getDb202DAO();
			
			// Origin data is read before anything is changed, so these lists reflect the unit as
			// it was before the transfer.
			Ab80 entOrigem = dbOrigem.getAb80();
			List<Ab37> itemsOrigem = ab37DAO.findByUN(unOrigem.getAb36id());
			List<Db10> periodosOrigem = db10DAO.findByUnAndEntidade(unOrigem.getAb36id(), entOrigem.getAb80id());
			Da02 da02 = dbOrigem.getDa02();
			List<Db201> db201Origem = null;
			List<Db202> db202Origem = null;
			Db20 db20O = null;
			
			Ab80 entDestino = null;
			List<Ab37> itemsDestino = null;
			List<Db10> periodosDestino = null;
			Da02 da = null;
			List<Db201> db201Destino = null;
			List<Db202> db202Destino = null;
			Db20 db20D = null;
			
			// The destination snapshots, and the Db201 and Db202 line lists of both reservations,
			// are queried before any write. The swap below copies each side's lines from these
			// lists after the entity collections are cleared.
			if(dbDestino != null) {
				
				entDestino = dbDestino.getAb80();
				itemsDestino = ab37DAO.findByUN(unDestino.getAb36id());
				periodosDestino = db10DAO.findByUnAndEntidade(unDestino.getAb36id(), entDestino.getAb80id());
				da = dbDestino.getDa02();
				db201Destino = db201DAO.findByIdReserva(dbDestino.getValorId());
				db202Destino = db202DAO.findByIdReserva(dbDestino.getValorId());
				
				db201Origem = db201DAO.findByIdReserva(dbOrigem.getValorId());
				db202Origem = db202DAO.findByIdReserva(dbOrigem.getValorId());
				// db20O and db20D are the sources the swap copies field values from, one
				// reservation into the other.
				db20O = db20DAO.get(dbOrigem.getValorId());
				db20D = db20DAO.get(dbDestino.getValorId());
				
			}
			
			// Transferindo reserva Origem para Destino sendo que UN destino esteja vazia
			if(dbDestino == null) {
				
				// Move path: every origin item and period is reassigned to the destination unit.
				if(itemsOrigem != null && itemsOrigem.size() > 0) {
					for(Ab37 i : itemsOrigem) {
						i.setAb36(unDestino);
						ab37DAO.saveOrUpdate(i);
					}
				}
				
				if(periodosOrigem != null && periodosOrigem.size() > 0) {
					for(Db10 p : periodosOrigem) {
						p.setAb36(unDestino);
						db10DAO.saveOrUpdate(p);
					}
				}
				
				dbOrigem.setAb36ByDb20un(unDestino);
				
				// The document's unit becomes the reservation's Db20unr unit when one is set,
				// otherwise the destination unit.
				if(da02 != null) {
					da02.setAb36(dbOrigem.getAb36ByDb20unr() != null ? dbOrigem.getAb36ByDb20unr() : unDestino);
					da02DAO.salvarEspecificoBODocumento(da02);
				}
					
				db20DAO.saveOrUpdate(dbOrigem);
				// Only a checked-in reservation (non-null check-in time) passes its entity to the
				// destination unit. The origin unit loses its entity either way.
				if(dbOrigem.getDb20checkin() != null) {
					unDestino.setAb80(entOrigem);
					ab36DAO.saveOrUpdate(unDestino);
				}
				unOrigem.setAb80(null);
				// Libera a unidade de origem
				ab36DAO.saveOrUpdate(unOrigem);
			 
			// Transferindo reserva Origem para Destino sendo a UN destino que já possui uma reserva
			} else if(dbDestino != null) {
				
				// Swap path: origin items and periods go to the destination unit first. The
				// destination's own items and periods are sent back to the origin unit later, from
				// the lists read earlier.
				if(itemsOrigem != null && itemsOrigem.size() > 0) {
					for(Ab37 i : itemsOrigem) {
						i.setAb36(unDestino);
						ab37DAO.saveOrUpdate(i);
					}
				}
				
				if(periodosOrigem != null && periodosOrigem.size() > 0) {
					for(Db10 p : periodosOrigem) {
						p.setAb36(unDestino);
						db10DAO.saveOrUpdate(p);
					}
				}

				// The collections are emptied so that only the other reservation's lines, added
				// below, remain attached.
				if(dbOrigem.getDb201s() != null && dbOrigem.getDb201s().size() > 0) {		
					dbOrigem.getDb201s().clear();
				}	
				if(dbOrigem.getDb202s() != null && dbOrigem.getDb202s().size() > 0) {
					dbOrigem.getDb202s().clear();
				}
				
				// Every listed field is copied from the destination reservation. Db20num and
				// Db20un are not copied, so the origin record keeps its own number and unit.
				dbOrigem.setAb36ByDb20unr(db20D.getAb36ByDb20unr());
				dbOrigem.setAb80(entDestino);
				dbOrigem.setDb20datahora(db20D.getDb20datahora());
				dbOrigem.setDb20reservai(db20D.getDb20reservai());
				dbOrigem.setDb20reservaf(db20D.getDb20reservaf());
				dbOrigem.setDb20reservante(db20D.getDb20reservante());
				dbOrigem.setDb20checkin(db20D.getDb20checkin());
				dbOrigem.setDb20deposito(db20D.getDb20deposito());
				dbOrigem.setDb21(db20D.getDb21());
				dbOrigem.setDb20convidado(db20D.getDb20convidado());
				dbOrigem.setDb20email(db20D.getDb20email());
				dbOrigem.setDb20fone(db20D.getDb20fone());
				dbOrigem.setDb20obs(db20D.getDb20obs());
				dbOrigem.setDb20obs1(db20D.getDb20obs1());
				dbOrigem.setDb20obs2(db20D.getDb20obs2());
				dbOrigem.setDb20obs3(db20D.getDb20obs3());
				dbOrigem.setDb20obs4(db20D.getDb20obs4());
				dbOrigem.setDb20obs5(db20D.getDb20obs5());
				dbOrigem.setDb20obs6(db20D.getDb20obs6());
				// Documento
				dbOrigem.setDa02(da);
				// The destination's document follows its data onto the origin record and is
				// renumbered with the origin record's number, so the document number matches the
				// reservation that now holds it.
				if(da != null) {
					da.setAb36(dbOrigem.getAb36ByDb20unr() != null ? dbOrigem.getAb36ByDb20unr() : unOrigem);
					da.setDa02num(dbOrigem.getDb20num());
					da02DAO.salvarEspecificoBODocumento(da);
				}
					
				// The reservation is saved before its new lines, which reference it through
				// setDb20.
				db20DAO.saveOrUpdate(dbOrigem);	
				
				if(db201Destino != null && db201Destino.size() > 0) {
					for(Db201 i : db201Destino) {
						// With the id cleared and the version reset to 0, each line is handed to
						// saveOrUpdate without its former identity and linked to dbOrigem.
						i.setDb201id(null);
						i.setDb201versao(0);
						i.setDb20(dbOrigem);
						db201DAO.saveOrUpdate(i);
					}
				}
				
				if(db202Destino != null && db202Destino.size() > 0) {
					for(Db202 j : db202Destino) {
						j.setDb202id(null);
						j.setDb202versao(0);
						j.setDb20(dbOrigem);
						db202DAO.saveOrUpdate(j);
					}
				}
				
				// The check-in time was just copied from db20D. The origin unit therefore takes
				// the destination entity only if the destination reservation was checked in;
				// otherwise its entity is cleared.
				if(dbOrigem.getDb20checkin() != null) {
					unOrigem.setAb80(entDestino);
					ab36DAO.saveOrUpdate(unOrigem);
				} else {
					unOrigem.setAb80(null);
					ab36DAO.saveOrUpdate(unOrigem);
				}
				
				// The destination unit's items and periods move to the origin unit, completing the
				// exchange of unit contents.
				if(itemsDestino != null && itemsDestino.size() > 0) {
					for(Ab37 i : itemsDestino) {
						i.setAb36(unOrigem);
						ab37DAO.saveOrUpdate(i);
					}
				}
				if(periodosDestino != null && periodosDestino.size() > 0) {
					for(Db10 p : periodosDestino) {
						p.setAb36(unOrigem);
						// Target periods moved to the origin unit keep the target entity.
						p.setAb80ByDb10ent(entDestino);
						db10DAO.saveOrUpdate(p);
					}
				}
				
				if(dbDestino.getDb201s() != null && dbDestino.getDb201s().size() > 0) {		
					dbDestino.getDb201s().clear();
				}	
				if(dbDestino.getDb202s() != null && dbDestino.getDb202s().size() > 0) {
					dbDestino.getDb202s().clear();
				}

				// Mirror of the origin update: the destination record takes the origin
				// reservation's fields from db20O and keeps its own number and unit.
				dbDestino.setAb36ByDb20unr(db20O.getAb36ByDb20unr());
				dbDestino.setAb80(entOrigem);
				dbDestino.setDb20datahora(db20O.getDb20datahora());
				dbDestino.setDb20reservai(db20O.getDb20reservai());
				dbDestino.setDb20reservaf(db20O.getDb20reservaf());
				dbDestino.setDb20reservante(db20O.getDb20reservante());
				dbDestino.setDb20checkin(db20O.getDb20checkin());
				dbDestino.setDb20deposito(db20O.getDb20deposito());
				dbDestino.setDb21(db20O.getDb21());
				dbDestino.setDb20convidado(db20O.getDb20convidado());
				dbDestino.setDb20email(db20O.getDb20email());
				dbDestino.setDb20fone(db20O.getDb20fone());
				dbDestino.setDb20obs(db20O.getDb20obs());
				dbDestino.setDb20obs1(db20O.getDb20obs1());
				dbDestino.setDb20obs2(db20O.getDb20obs2());
				dbDestino.setDb20obs3(db20O.getDb20obs3());
				dbDestino.setDb20obs4(db20O.getDb20obs4());
				dbDestino.setDb20obs5(db20O.getDb20obs5());
				dbDestino.setDb20obs6(db20O.getDb20obs6());
				// Documento
				dbDestino.setDa02(da02);
				// The origin's document now belongs to the destination record, so it takes that
				// record's number and its Db20unr unit, or unDestino when that unit is null.
				if(da02 != null) {
					da02.setAb36(dbDestino.getAb36ByDb20unr() != null ? dbDestino.getAb36ByDb20unr() : unDestino);
					da02.setDa02num(dbDestino.getDb20num());
					da02DAO.salvarEspecificoBODocumento(da02);
				}
				
				db20DAO.saveOrUpdate(dbDestino);

				// The origin lines are rewritten under dbDestino in the same way as the
				// destination lines above.
				if(db201Origem != null && db201Origem.size() > 0) {
					for(Db201 i : db201Origem) {
						i.setDb201id(null);
						i.setDb201versao(0);
						i.setDb20(dbDestino);
						db201DAO.saveOrUpdate(i);
					}
				}
					
				if(db202Origem != null && db202Origem.size() > 0) {
					for(Db202 j : db202Origem) {
						j.setDb202id(null);
						j.setDb202versao(0);
						j.setDb20(dbDestino);
						db202DAO.saveOrUpdate(j);
					}
				}

				// The same check-in rule as for the origin unit: the destination unit keeps the
				// origin entity only when the copied check-in time is set.
				if(dbDestino.getDb20checkin() != null) {
					unDestino.setAb80(entOrigem);
					ab36DAO.saveOrUpdate(unDestino);
				} else {
					unDestino.setAb80(null);
					ab36DAO.saveOrUpdate(unDestino);
				}
				
			}

			// Commita a transação
			RootDAO.commit(transaction);

		} catch (UniqueConstraintException constraintException) {
			// A unique-key violation rolls back the changes and is passed on to the caller.
			RootDAO.rollback(transaction);
			// Rethrown unchanged, so the caller can tell a unique-key violation apart from other
			// failures.
			throw constraintException;

		} catch (Exception ex){
			RootDAO.rollback(transaction);
			throw ex;

		} finally {
			// The session is closed whether the transfer commits or rolls back.
			RootDAO.closeSession(transaction);
		}
	}

}
