/*
 * Deletes one accounting entry (Ed10) in a single transaction. First, each Ea0127 row that
 * findByLctoIR returns for the entry's id has its Ed10 link set to null and is saved. Then the
 * entry is deleted and the work committed. Any exception rolls all of it back and is rethrown
 * wrapped in MultitecRuntimeException, and the session is closed either way.
 */
package sam.business.sgt;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed10DAO;
import sam.dao.srf.Ea0127DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.orm.Transaction;
import sam.vo.sgt.Ed10;
import sam.vo.srf.Ea0127;

/**
 * Business Object do lançamento contábil (Ed10).
 */
public class Ed10BO extends ProcessoMultitec {

	private Ed10DAO ed10Dao = RootDAO.factory.getEd10DAO();

	/**
	 * Exclui um lançamento contábil do lote.
	 * @param ed10 <code>Ed10</code> VO com o lançamento a ser excluído
	 */
	public void excluirLancamento(Ed10 ed10) {
		Transaction transaction = null;

		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// Clearing the links inside the same transaction as the delete means a failed delete
			// also undoes the cleared links.
			Ea0127DAO ea0127Dao = RootDAO.factory.getEa0127DAO();
			List<Ea0127> ea0127s = ea0127Dao.findByLctoIR(ed10.getEd10id());
			for(Ea0127 ea0127 : ea0127s) {
				ea0127.setEd10(null);
				ea0127Dao.saveOrUpdate(ea0127);
			}

			ed10Dao.deleteLctoIREspecificoEd10BO(ed10);
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException("Erro ao excluir lançamento do lote contábil.", e);
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

}
