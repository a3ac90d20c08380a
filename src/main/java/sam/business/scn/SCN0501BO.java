package sam.business.scn;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import sam.business.scf.Da02BO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scn.Db201DAO;
import sam.dao.scn.Db20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.exception.UniqueConstraintException;
import sam.util.StringUtils;
import sam.vo.scf.Da02;
import sam.vo.scn.Db20;
import sam.vo.scn.Db201;

/**
 * Classe de regras de negócio encapsulando as operações realizadas com reservas.
 * 
 */
public class SCN0501BO extends ProcessoMultitec {

	/**
	 * The DAOs and the financial-document BO come from the shared factories once per instance.
	 * Every public method below does its work inside a transaction obtained from openTransaction.
	 */
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private Db20DAO db20Dao = RootDAO.factory.getDb20DAO();
	private Db201DAO db201Dao = RootDAO.factory.getDb201DAO();
	private Da02BO da02Bo = ProcessoMultitec.factory.getDa02BO();

	
	/**
	 * Grava uma reserva acompanhada ou não de um documento financeiro.
	 * 
	 * @param  db    Reserva.
	 * @param  da    Documento financeiro.
	 * @param  itens Relação de serviços de uma reserva.
	 * 
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gravarReserva( Db20 db, Da02 da, List<Db201> itens ) 
		throws ThreadCanceladaException, Exception, ValidacaoException {

		// This is declared outside the try so the catch and finally blocks can roll back and close
		// it, even if opening fails and it is still null.
		Transaction transaction = null;
		try {

			// Abre uma transação
			transaction = super.openTransaction();
			transaction.beginTransaction();

			Integer numero = null;
			Db201 banco = null;
			
			// Gera um número quando a reserva for nova
			if(db.getDb20id() == null) {
				// A reservation without an id counts as new. It gets the number returned by
				// findUltimoNumReserva and a creation time in epoch milliseconds. An existing
				// reservation keeps its current number.
				numero = db20Dao.findUltimoNumReserva();
				db.setDb20num(numero);
				db.setDb20datahora(new GregorianCalendar().getTimeInMillis());
			// Utiliza o mesmo número da reserva enquanto a mesma esteja sendo alterada
			} else {
				numero = db.getDb20num();
			}
			
			Da02 excluir = null;
			
			// Grava o documento financeiro e o associa à reserva
			if(da != null) {

				// The financial document takes the reservation number, so both carry the same
				// number.
				da.setDa02num(numero);
				da02Bo.gravaDocumentoFinanceiro(da);
				db.setDa02(da);

			// Remove um documento da reserva marcando o mesmo para exclusão	
			} else if(db.getDa02() != null) {					
				
				// The detached document is only deleted after the reservation has been saved
				// without it, so no saved reservation still points to it.
				excluir = db.getDa02();
				db.setDa02(null);

			}
			
			// Limpa os serviços atuais da reserva
			if(db.getDb201s() != null && db.getDb201s().size() > 0) {
				// The service set is emptied and rebuilt from itens. Any service missing from
				// itens is dropped from the reservation, and a null or empty itens leaves it with
				// no services.
				db.getDb201s().clear();
			}
				
			if(itens != null && itens.size() > 0) {
				
				for(Db201 item : itens) {		
					
					if(db.getDb20id() != null) {
						
						// For an existing reservation, a stored service with the same Ab50 is
						// reused and only its quantity, unit price and total are updated, so its
						// identity is kept. Otherwise the given item is added as it is. An item
						// without Ab50 fails here with NullPointerException.
						banco = db201Dao.findByUniqueKey(db.getDb20id(), item.getAb50().getAb50id());
						if (banco != null) {
							banco.setDb201qt(item.getDb201qt());
							banco.setDb201unit(item.getDb201unit());
							banco.setDb201total(item.getDb201total());
						} else {
							banco = item;
						}
						
					} else {
						banco = item;
					}
					
					db.addToDb201s(banco);
					
				}
			}
			
			// Salva ou atualiza uma reserva
			db20Dao.saveOrUpdate(db);
			
			// Exclui um documento financeiro se houver
			if(excluir != null) {
				da02Bo.excluirDocumentoFinanceiro(excluir);	
			}		

			// Commita a transação
			RootDAO.commit(transaction);

		} catch (UniqueConstraintException constraintException) {
			// A unique-key violation rolls back the changes and is passed on to the caller.
			RootDAO.rollback(transaction);
			throw constraintException;

		} catch (Exception ex){
			RootDAO.rollback(transaction);
			throw ex;

		} finally {
			// This runs on every path, including after a rollback.
			RootDAO.closeSession(transaction);
		}
	}
	
	/**
	 * Exclui todas reservas informadas e todos documentos financeiros associados a cada reserva.
	 * 
	 * @param  lista Reservas.
	 * 
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void excluirReservas( List<Db20> lista ) 
		throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;
		try {
			
			// A null or empty list is rejected before any transaction is opened.
			if(lista == null || lista.size() == 0) {
				throw new 
					ValidacaoException("Necessário informar a reserva a excluir.");
			}

			// Abre uma transação
			transaction = super.openTransaction();
			transaction.beginTransaction();

			for(Db20 item : lista) {
				
				// Cancellation is checked before each reservation. Throwing here rolls back the
				// deletions already made in this call.
				if(super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// Verifica se o documento financeiro da reserva já possui quitação
				Da02 da02 = item != null ? item.getDa02() : null;
				if(da02 != null) {
					
					// If the highest settlement value is above zero, the document has been paid.
					// The whole batch is then refused, because the exception rolls back the
					// reservations already deleted.
					Integer maxQuita = da02Dao.findMaxQuitaByUK(da02.getAb80ByDa02ent().getAb80id(), da02.getAb15().getAb15id(),
						da02.getDa02num(), da02.getDa02serie(), da02.getDa02parcela());
					
					if(maxQuita.compareTo(0) > 0) {
						throw new ValidacaoException(
							"A reserva " + 
							StringUtils.ajustarCampo(item.getDb20num(), 9) +
							" - U.N: " + item.getAb36ByDb20un().getAb36codigo() +
							" não pode ser excluída, pois já possui documento financeiro/depósito pago.");
					}

					// The document is deleted and unlinked before the reservation itself is
					// deleted.
					da02Bo.excluirDocumentoFinanceiro(da02);	
					item.setDa02(null);
				}
				
				// Exclui uma reserva
				db20Dao.delete(item);			

			}

			// Commita a transação
			RootDAO.commit(transaction);

		} catch (Exception ex){
			RootDAO.rollback(transaction);
			throw ex;

		} finally {
			RootDAO.closeSession(transaction);
		}
	}
	
	/**
	 * Exclui uma reserva e todos documentos financeiros associaos a reserva.
	 * 
	 * @param  db Reserva.
	 * 
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */	
	public void excluirReservas( Db20 db ) 
		throws ThreadCanceladaException, Exception, ValidacaoException {
		
		// A single reservation is wrapped in a one-element list, so it goes through the same
		// checks and the same transaction handling.
		List<Db20> lista = new ArrayList<Db20>();
		lista.add(db);
		this.excluirReservas(lista);
	}
	
}
