/*
 * Deletes the commission calculations selected by a filter and a date range in one transaction. It
 * first refuses the whole run if any calculation in that selection has not yet been posted, then
 * deletes the Dc02, Dc03 and Dc04 records found in that order. Before each single deletion it
 * checks whether the process was cancelled and, if so, throws, which rolls back everything deleted
 * so far.
 */
package sam.business.scc;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc02DAO;
import sam.dao.scc.Dc03DAO;
import sam.dao.scc.Dc04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.vo.scc.Dc02;
import sam.vo.scc.Dc03;
import sam.vo.scc.Dc04;

@SuppressWarnings("serial")
public class SCC0202BO extends ProcessoMultitec {

	public void excluirCalculos(
			ParametrosWhere in_w, 
			Date in_dataIni, 
			Date in_dataFin) 
					throws 
					ThreadCanceladaException,
					Exception,
					ValidacaoException {
		
		Transaction
		t = null;
		
		try {
			
			t = super.openTransaction();
			t.beginTransaction();
			
			Dc02DAO
			dc02DAO =
				RootDAO.factory.getDc02DAO();
			List<Dc02>
			dc02List = null;
			// Any unposted calculation in the range stops the run before anything is deleted.
			boolean
			continua =
					dc02DAO.existeCalculoASerLancado(
							in_w, 
							in_dataIni, 
							in_dataFin
							);
			if (continua) {
				throw 
					new ValidacaoException(
							"Existem cálculos que não foram lançados no SGC ou SCF. Processo cancelado."
							);
			}
			dc02List = 
					dc02DAO.findByRepAndData(
							in_w,
							in_dataIni,
							in_dataFin
							);
			for (Dc02 dc02 : dc02List) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				dc02DAO.delete(dc02);
			}

			Dc03DAO
			dc03DAO =
				RootDAO.factory.getDc03DAO();
			List<Dc03>
			dc03List = 
					dc03DAO.findByRepAndDtCalc(
							in_w, 
							in_dataIni, 
							in_dataFin
							);
			for (Dc03 dc03 : dc03List) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				// Dc03 records go through the DAO's specific posting delete, not the generic one.
				dc03DAO.deleteEspecificoLcto(dc03);
			}
			
			Dc04DAO
			dc04DAO =
				RootDAO.factory.getDc04DAO();
			List<Dc04>
			dc04List =
					dc04DAO.findByRepAndDtCalculo(
							in_w, 
							in_dataIni,
							in_dataFin
							);
			for (Dc04 dc04 : dc04List) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				dc04DAO.deleteEspecificoDocumento(dc04);
			}
			RootDAO.commit(t);
		}
		catch (Exception e) {
			RootDAO.rollback(t);
			// The rollback undoes deletions of all three record kinds, so a failure leaves none of
			// the range removed.
			throw e;
		}
		finally {
			RootDAO.closeSession(t);
		}
	}
}
