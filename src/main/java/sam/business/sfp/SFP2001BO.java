package sam.business.sfp;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc20DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab83;
import sam.vo.sca.Fc20;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb20;

/**
 * Fução responsável pelas regras de negócio do processo Rescisões. 
 *
 */
public class SFP2001BO extends ProcessoMultitec {
	
	private Ab83DAO workerDAO = RootDAO.factory.getAb83DAO();
	private Fb01DAO payrollPeriodDAO = RootDAO.factory.getFb01DAO();
	private Fb20DAO fb20dao = RootDAO.factory.getFb20DAO();
	private Fc20DAO fc20dao = RootDAO.factory.getFc20DAO();
	
	/**
	 * Método responsável por gravar a rescisão (Fb20) e o respectivo cálculo (Fb01).
	 * @param termination
	 * @param payrollPeriodRescisao
	 * @param saque
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gravarRescisão(Fb20 termination, Fb01 payrollPeriodRescisao, String saque) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction t = null;
		try {
			super.setMensagem("Gravando rescisão.");
			t = super.openTransaction();
			t.beginTransaction();
			List feriasPagasPorRecisao;
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(payrollPeriodRescisao.getFb01dtcalc());
			//Se existirem férias do tipo 3 para o trabalhador no mês da rescisão, o tipo delas passa a ser 5.
			if ((feriasPagasPorRecisao = payrollPeriodDAO.findFb01sFeriasByRescisao(payrollPeriodRescisao.getAb83().getAb83id(), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), 3)) != null && feriasPagasPorRecisao.size() > 0) {
				for (Iterator i = feriasPagasPorRecisao.iterator(); i.hasNext(); ) {
					Fb01 fb01Temp = (Fb01) i.next();
					fb01Temp.setFb01tipo(5);
					payrollPeriodDAO.saveOrUpdate(fb01Temp);
				}
			}
			//Só atualizará os dados do cadastro do trabalhador se fb20nc = 0.
			if (termination.getFb20nc().intValue() == 0) {
				Ab83 trabalhador = termination.getAb83();
				trabalhador.setAb94(termination.getAb94());
				trabalhador.setAb83dtres(termination.getFb20dtres());
				trabalhador.setAb83dtpgres(termination.getFb20dtpagto());
				trabalhador.setAb83saque(saque);
				// Homologation is always cleared here, even though its date is copied.
				trabalhador.setAb83homol(null);
				trabalhador.setAb83dthomol(termination.getFb20dthomol());
				// The projected termination date falls back to the termination date when none is
				// projected.
				trabalhador.setAb83dtprojres(termination.getFb20dtproj() != null? termination.getFb20dtproj() : termination.getFb20dtres());				
				workerDAO.saveOrUpdate(trabalhador);
			}
			//Alterando a data de pagamento das horas do banco de horas do trabalhador para a data de pagamento da rescisão.
			for (Fc20 fc : fc20dao.findHorasBancoByRescisao(termination.getAb83().getAb83id(), termination.getFb20dtres())) {
				fc.setFc20dtpagto(termination.getFb20dtres());
				fc20dao.saveOrUpdate(fc);
			}
			// The termination and its calculation are saved last, in the same transaction as the
			// changes above.
			fb20dao.saveOrUpdate(termination);
			payrollPeriodDAO.saveOrUpdate(payrollPeriodRescisao);
			RootDAO.commit(t);
		} catch (Exception e) {
			// Any failure rolls back every change made since beginTransaction, and the exception
			// is rethrown.
			RootDAO.rollback(t);
			throw e;
		} finally {
			// The session is closed whether the commit succeeded or not.
			RootDAO.closeSession(t);
		}
	}
}
