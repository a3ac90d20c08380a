/*
 * Cancels a return or exchange still in processing by deleting its records in one transaction: the
 * Cc10 found by idDevolucao, the returned items and the Ea01 document it references, and, when it
 * has an Ab36, the Db10 rows matched by that Ab36 id and the value 1. Any exception rolls back all
 * deletions and is rethrown.
 */
package sam.business.spv;

import sam.dao.kernel.RootDAO;
import sam.dao.scn.Db10DAO;
import sam.dao.spv.Cc10DAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab36;
import sam.vo.spv.Cc10;
import sam.vo.srf.Ea01;

public class SPV0402BO extends ProcessoMultitec {
	
	public void cancelarDevolucaoTrocaEmProcesso(Long idDevolucao
	) throws ThreadCanceladaException, Exception,ValidacaoException {
		Transaction transaction = null;
		try{
			Cc10DAO cc10DAO = RootDAO.factory.getCc10DAO();
			Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			Db10DAO db10DAO = RootDAO.factory.getDb10DAO();
			
			super.setMensagem("Efetuando cancelamento...");
			
			if(idDevolucao == null)
				throw new ValidacaoException(
						"Não foi encontrada a devolução/troca em processamento para se efetuar o cancelamento.");
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			Cc10 devolucao = cc10DAO.get(idDevolucao,false);
			
			// Both references are read before the Cc10 is deleted, since they drive the deletions
			// that follow.
			Ea01 documentoDeDevolucao = devolucao.getEa01();
			Ab36 unitDeTroca = devolucao.getAb36();
			
			cc10DAO.delete(devolucao);
			ea019DAO.deleteItensDevolvidosByIdDocDevolucao(documentoDeDevolucao.getEa01id());
			ea01DAO.delete(documentoDeDevolucao);
			
			if(unitDeTroca != null)
				db10DAO.deleteByIdUNAndSPV(unitDeTroca.getAb36id(),1);
			
			RootDAO.commit(transaction);
		} catch(Exception e){
			RootDAO.rollback(transaction);
			throw e;
		} finally{
			RootDAO.closeSession(transaction);
		}
	}
}
