/*
 * Deletes a list of Fc501 access records in one transaction. A cancellation or error at any
 * element rolls back the deletes already made, so either every record goes or none does, and the
 * exception is passed on to the caller.
 */
package sam.business.sca;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc501DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sca.Fc501;

public class SCA9014BO  extends ProcessoMultitec{
	private Fc501DAO fc501dao = RootDAO.factory.getFc501DAO();

	public void excluirAcessos(List<Fc501> acessos) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction session = null;
		try {
			super.setMensagem("Excluindo acessos.");
			session = super.openTransaction();
			session.beginTransaction();
			for(Fc501 acesso : acessos) {
				if(super.isCancelado()) throw new ThreadCanceladaException();
				fc501dao.delete(acesso);
			}
			RootDAO.commit(session);
		}catch(Exception e) {
			RootDAO.rollback(session);
			throw e;
		}finally {
			RootDAO.closeSession(session);
		}
	}
}
