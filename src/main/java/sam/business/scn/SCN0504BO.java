package sam.business.scn;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scn.Db20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.scn.Db20;
import sam.vo.scn.Db21;

/**
 * Classe de regras de negócio encapsulando a alteração de status de reservas.
 * 
 */ 
public class SCN0504BO extends ProcessoMultitec {
	
	/**
	 * Altera o status de uma reserva.
	 * 
	 * @param  itens  Reservas.
	 * @param  status Novo status.
	 * 
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void alterarStatus( List<Db20> itens, Db21 status )
	throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;
		try {

			// Abre uma transação
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// These checks run after the transaction is opened, so a validation failure still goes
			// through rollback and close. An empty list commits without changing anything.
			if(itens == null) {
				throw new ValidacaoException("Nenhuma reserva foi informada.");
			}

			if(status == null) {
				throw new ValidacaoException("Necessário informar o novo status.");
			}
			
			super.setMensagem("Alterando status da reserva.");

			Db20DAO db20DAO = RootDAO.factory.getDb20DAO();	
			
			for(Db20 item : itens) {
				// The same status instance is assigned to every reservation. All of them are saved
				// in one transaction, so one failure rolls back the whole batch.
				item.setDb21(status);
				db20DAO.saveOrUpdate(item);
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
		
}
