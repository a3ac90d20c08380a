package sam.business.scn;

import java.util.Calendar;
import java.util.Set;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab36DAO;
import sam.dao.cgs.Ab37DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scn.Db20DAO;
import sam.dao.scn.Db21DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab36;
import cadastro.Ab37;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scn.Db20;
import sam.vo.scn.Db21;

/**
 * Classe de regras de negócio encapsulando as operações de check-in de uma reserva.
 * 
 */
public class SCN0505BO extends ProcessoMultitec {
	
	/**
	 * Grava um check-in realizando uma atualização na entidade de uma unidade.
	 * 
	 * @param  db        Reserva.
	 * @param  data      Data/Hora do check-in.
	 * @param  localAlt  Entidade.
	 * @param  status    Novo status.
	 * @param  unBloq    Unidade de negócio associada à reserva.
	 * @param  obsBloq   Observação da reserva.
	 * @param  items     Relação de itens de uma unidade de negócio.
	 * 
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gravarCheckIn( 
		Db20 db, Calendar data, Ab80 localAlt, Db21 status, Ab36 unBloq, String obsBloq, Set<Ab37> items )
	throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;
		try {

			// Abre uma transação
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// The checks come after the transaction is opened, so their exceptions pass through
			// rollback and close. data is not checked and must not be null.
			if(db == null) {
				throw new ValidacaoException("Necessário informar a reserva para o check-in.");
			}

			if(localAlt == null) {
				throw new ValidacaoException("Necessário informar a entidade para o check-in.");
			}
			
			super.setMensagem("Gravando check-in.");

			Db20DAO db20DAO = RootDAO.factory.getDb20DAO();	
			Ab36DAO ab36DAO = RootDAO.factory.getAb36DAO();	
			Ab37DAO ab37DAO = RootDAO.factory.getAb37DAO();
			Da02DAO da02DAO = RootDAO.factory.getDa02DAO();
			
			db.setAb80(localAlt);
			db.setDb20obs(obsBloq);
			db.setDb20checkin(data.getTimeInMillis());
			db.setAb36ByDb20unr(unBloq);
			db.setDb21(status);

			// Grava o check-in
			db20DAO.saveOrUpdate(db);
			
			// This is the reservation's own unit (Ab36ByDb20un). It is different from unBloq,
			// which is stored separately in Ab36ByDb20unr.
			Ab36 ub = db.getAb36ByDb20un();
			ub.setAb80(localAlt);
			// Associa a unidade informada, quando houver
			if(unBloq != null) {
				ub.setAb36(unBloq);
			}

			// Grava a unidade e limpa a associação dos itens com ela
			ab36DAO.saveOrUpdate(ub);
			// All items are first detached from the unit. Only the items passed in items are then
			// attached again, so any item left out ends up without a unit.
			ab37DAO.updateNullByIdUN(ub.getAb36id());
			
			// Grava os itens do check-in de uma reserva
			if(items != null && items.size() > 0) {
				for(Ab37 i : items) {
					i.setAb36(ub);
					// Salva ou atualiza o item
					ab37DAO.saveOrUpdate(i);
				}
			}

			// Atualiza a entidade do documento associado com a reserva
			if(db.getDa02() != null) {
				Da02 da02 = db.getDa02();
				// Only a document with a settlement value of 0 is updated. A settled document
				// keeps its entity and unit.
				if(da02.getDa02quita().equals(0)) {
					da02.setAb80ByDa02ent(localAlt);
					// The unit given for the reservation takes precedence. If it is null, the
					// reservation's own unit is used.
					da02.setAb36(unBloq != null ? unBloq : ub);
					da02DAO.salvarEspecificoBODocumento(da02);
				}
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
	 * Desfaz um check-in.
	 * 
	 * @param  db Reserva.
	 * 
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void desfazerCheckIn( Db20 db )
	throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;
		try {

			// Abre uma transação
			transaction = super.openTransaction();
			transaction.beginTransaction();

			super.setMensagem("Desfazendo check-in.");
			
			Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
			Db20DAO db20Dao = RootDAO.factory.getDb20DAO();
			Db21DAO db21Dao = RootDAO.factory.getDb21DAO();
			Ab36DAO ab36DAO = RootDAO.factory.getAb36DAO();
			Ab37DAO ab37DAO = RootDAO.factory.getAb37DAO();
			
			Db21 dbStatus = null;
			
			// The status applied when a check-in is undone comes from the STATUSDESFAZERCHECKIN
			// parameter of SCN. Both a missing parameter and an unknown code stop the operation.
			String statusCod = ab01Dao.findOneStringByCcp("STATUSDESFAZERCHECKIN", "SCN");
			if ( statusCod == null ) {
				throw new ValidacaoException ( "Parâmetro STATUSDESFAZERCHECKIN - SCN não encontrado." );
			} else {
				dbStatus = db21Dao.findByUniqueKey(statusCod);
				if ( dbStatus == null ) {
					throw new ValidacaoException ( "Status definido no parâmetro STATUSDESFAZERCHECKIN - SCN não encontrado no cadastro." );
				}
			}
			
			db.setDb20checkin(null);
			db.setDb21(dbStatus);
			
			db20Dao.saveOrUpdate(db);
						
			Ab36 ub = db.getAb36ByDb20un();
			
			// The entity and the link of the unit are only cleared when Ab36une equals 0. The unit
			// is saved in either case.
			if(ub.getAb36une().equals(0)) {
				ub.setAb80(null);
				ub.setAb36(null);
			}
			
			ab36DAO.saveOrUpdate(ub);	
			// Every item attached to the unit is detached when the check-in is undone.
			ab37DAO.updateNullByIdUN(ub.getAb36id());
			
			// Commita a transação
			RootDAO.commit(transaction);

		} catch (Exception ex){
			RootDAO.rollback(transaction);
			throw ex;

		} finally {
			RootDAO.closeSession(transaction);
		}
	}

}
