/*
 * Marks a list of production plans as concluded by setting each one's status to 2 and saving it.
 * All updates share one transaction, and a null or empty list throws ValidacaoException, which
 * rolls it back.
 */
package sam.business.spp;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.batch.Ba01;

public class SPP0104BO extends ProcessoMultitec {

	public void concluirPlanosComSaldosADestinar(final List<Long> ba01ids) 
		throws ThreadCanceladaException, ValidacaoException, Exception 
	{
		Transaction t = null;
		try {
			Ba01DAO ba01DAO = RootDAO.factory.getBa01DAO();
			t = openTransaction();
			t.beginTransaction();
			if (ba01ids != null && ba01ids.size() > 0) {
				Ba01 ba01VO;
				// Any failure while loading or saving one plan rolls back the updates already made
				// to earlier plans.
				for (Long ba01id : ba01ids) {
					ba01VO = ba01DAO.get(ba01id);
					ba01VO.setBa01stat(2);
					ba01DAO.saveOrUpdate(ba01VO);
				}
			} else {
				throw new ValidacaoException("Nenhum plano de produção foi concluído.");
			}
			RootDAO.commit(t);
		} catch (Exception exc) {
			RootDAO.rollback(t);
			throw exc;
		} finally {
			RootDAO.closeSession(t);
		}
	}
		
}
