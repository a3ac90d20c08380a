package sam.business.spp;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba01DAO;
import sam.dao.spp.Ba10DAO;
import sam.dao.srf.Ea011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;

/**
 * Deletes production plans together with the document references that point to them, in one
 * transaction.
 */
public class SPP0102BO extends ProcessoMultitec {
	/**
	 * Método que exclui os planos selecionados do sistema, e retira dos documentos
	 * as referências feitas aos planos.
	 * 
	 * @param idsPlanos
	 *            Identificadores dos planos de produção a serem excluídos.
	 * @throws ThreadCanceladaException
	 *             Exceção lançada caso o processo seja cancelado.
	 * @throws Exception
	 *             Exceção lançada caso algum problema ocorra durante a exclusão
	 *             dos planos de produção.
	 */
	public void excluirPlanos(List<Long> idsPlanos) throws ThreadCanceladaException, Exception {
		Transaction trans = null;

		try {
			trans = openTransaction();
			trans.beginTransaction();

			Ba01DAO ba01Dao = RootDAO.factory.getBa01DAO();
			Ba10DAO ba10Dao = RootDAO.factory.getBa10DAO();
			Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
			
			// A null or empty list opens and commits an empty transaction.
			if (idsPlanos != null && idsPlanos.size() > 0) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				super.setMensagem("Retirando as referências dos planos de produção nos documentos de produção.");
				// References are cleared before the plans are deleted, in the same transaction, so
				// documents never keep a link to a deleted plan.
				ba10Dao.updateRetirarPlanoProducao(idsPlanos);
				ea011Dao.updateApagaIdPlanoProducao(idsPlanos);
				
				for (Long id : idsPlanos) {
					// Cancelling midway throws, and the rollback restores both the cleared
					// references and any plans already deleted.
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					super.setMensagem("Excluindo planos de produção.");
					ba01Dao.delete(id);
				}
			}
			
			RootDAO.commit(trans);
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			RootDAO.closeSession(trans);
		}

	}
}
