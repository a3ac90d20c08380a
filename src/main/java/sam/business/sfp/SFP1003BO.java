/*
 * Deletes one vacation and everything derived from it, in one transaction. In order, it removes
 * the leave records matching its pay dates and reason, the paid-leave absence when it has licence
 * days, the given payroll periods with their items, its own items and finally the vacation itself.
 * Each child is removed before the row it belongs to. Cancellation is checked while deleting leave
 * records and periods, and cancelling or any failure rolls back all deletions.
 */
package sam.business.sfp;

import java.util.List;

import sam.dao.cgs.Ab95DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc01DAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb02DAO;
import sam.dao.sfp.Fb101DAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab83;
import cadastro.Ab95;
import sam.vo.sca.Fc01;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.Fb02;
import sam.vo.sfp.Fb10;
import sam.vo.sfp.Fb101;

public class SFP1003BO extends ProcessoMultitec {

	private Fb10DAO feriasDao;
	private Fb101DAO feriasItemDao;
	private Fb01DAO payrollPeriodDao;
	private Fb011DAO payrollItemDao;
	private Fb02DAO atestadoDao;
	private Fc01DAO fc01dao;
	private Ab95DAO motivoAfastamentoDao;

	public SFP1003BO() {
		feriasDao = RootDAO.factory.getFb10DAO();
		feriasItemDao = RootDAO.factory.getFb101DAO();
		payrollPeriodDao = RootDAO.factory.getFb01DAO();
		payrollItemDao = RootDAO.factory.getFb011DAO();
		atestadoDao = RootDAO.factory.getFb02DAO();
		fc01dao = RootDAO.factory.getFc01DAO();
		motivoAfastamentoDao = RootDAO.factory.getAb95DAO();
	}

	public void excluirFerias(Fb10 fb10, List<Fb01> fb01s, String codigoMotivoAfastamento) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			super.setMensagem("Excluindo férias.");

			tx = super.openTransaction();
			tx.beginTransaction();

			/************************************ Deletar Afastamento ******************************************** **/
			Ab83 ab83 = fb10.getAb83();
			// Leave records are only removed when the reason code resolves, since the search
			// matches on that reason; otherwise they stay.
			if(codigoMotivoAfastamento != null) {
				Ab95 motivoAfastamento = motivoAfastamentoDao.findByUniqueKey(codigoMotivoAfastamento);
				if(motivoAfastamento != null) {
					// Matched by worker, the vacation's pay dates and the reason, the same values
					// used when the leave was created.
					List<Fc01> lstFc01 = fc01dao.findFc01sByDataAndTrabalhadorAndAfastamento(ab83.getAb83id(), fb10.getFb10pgi(), fb10.getFb10pgf(), motivoAfastamento.getAb95id());
					// A null result is treated as nothing to delete.
					if(lstFc01 != null) {
						for(Fc01 fc: lstFc01) {
							if(super.isCancelado()) {
								throw new ThreadCanceladaException();
							}
							fc01dao.delete(fc);
						}
					}
				}
			}
			/************************************ Deletar Afastamento ******************************************** **/

			/************************************* Deletar afastamento da licença remunerada ********************** **/
			if(fb10.getFb10diaslr() > 0) {
				// This uses the same worker id and licence start key under which SFP1002 saves the
				// absence; a missing absence is skipped.
				Fb02 fb02 = atestadoDao.findByUniqueKey(ab83.getAb83id(), fb10.getFb10pli());
				if(fb02 != null) {
					atestadoDao.delete(fb02);
				}
			}
			/************************************* Deletar afastamento da licença remunerada ********************** **/

			//Deletar Fb01 e seus itens Fb011
			for(Fb01 fb: fb01s) {
				if(super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				// Items go before their period, so the period is never deleted while its items
				// still exist.
				for(Fb011 fb011: fb.getFb011s()) {
					payrollItemDao.delete(fb011);
				}
				payrollPeriodDao.delete(fb);
			}

			for(Fb101 fb101: fb10.getFb101s()) {
				feriasItemDao.delete(fb101);
			}

			// The vacation is deleted last, after its own items and every row derived from it.
			feriasDao.delete(fb10);

			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

}
