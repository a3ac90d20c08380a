package sam.business.sfp;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc20DAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb201DAO;
import sam.dao.sfp.Fb20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab83;
import sam.vo.sca.Fc20;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.Fb20;
import sam.vo.sfp.Fb201;

/**
 * Fução responsável pelas regras de negócio do processo Rescisões. 
 *
 */
public class SFP2002BO extends ProcessoMultitec {
	
	private Fb20DAO fb20dao = RootDAO.factory.getFb20DAO();
	private Fb201DAO fb201dao = RootDAO.factory.getFb201DAO();
	private Fb01DAO payrollPeriodDAO = RootDAO.factory.getFb01DAO();
	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();
	private Ab83DAO workerDAO = RootDAO.factory.getAb83DAO();
	private Fc20DAO fc20dao = RootDAO.factory.getFc20DAO();

	/**
	 * Método responsável por excluir a rescisão (Fb20) e o respectivo cálculo (Fb01).
	 * @param termination
	 * @param payrollPeriodRescisao
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void excluirRescisao(Fb20 termination, Fb01 payrollPeriodRescisao) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction t = null;
		try {
			super.setMensagem("Excluindo rescisão.");
			t = super.openTransaction();
			t.beginTransaction();
			//As horas do banco pagas na rescisão voltam ao banco: a data de pagamento é setada nula.
			List<Fc20> bancoHoras = fc20dao.findBancoHorasByAtualizarData(payrollPeriodRescisao.getAb83().getAb83id(), null, null, payrollPeriodRescisao.getFb01dtcalc());
			for (Iterator iterator = bancoHoras.iterator(); iterator.hasNext(); ) {
				Fc20 fc20 = (Fc20) iterator.next();
				fc20.setFc20dtpagto(null);
				fc20dao.saveOrUpdate(fc20);
			}
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(payrollPeriodRescisao.getFb01dtcalc());			
			// This undoes the save step: vacation periods of type 5 in the termination month go
			// back to type 3. The month and year come from the calculation date, as on save.
			List feriasPagasPorRescisao = payrollPeriodDAO.findFb01sFeriasByRescisao(termination.getAb83().getAb83id(), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), 5);
			if (feriasPagasPorRescisao != null && feriasPagasPorRescisao.size() > 0) {
				for (Iterator i = feriasPagasPorRescisao.iterator(); i.hasNext(); ) {
					Fb01 fb01Temp = (Fb01) i.next();
					fb01Temp.setFb01tipo(3);
					payrollPeriodDAO.saveOrUpdate(fb01Temp);
				}
			}
			if (payrollPeriodRescisao != null) {
				// The child Fb011 rows are deleted before their Fb01 parent, and the Fb201 rows
				// before the Fb20, so no parent is removed while its children remain.
				for (Fb011 fb011 : payrollPeriodRescisao.getFb011s())
					fb011dao.delete(fb011);
				payrollPeriodDAO.delete(payrollPeriodRescisao);
			}
			//Atualizando dados do trabalhador colocando em branco.
			if (termination.getFb20nc().intValue() == 0) {
				Ab83 trabalhador = termination.getAb83();
				trabalhador.setAb94(null);
				trabalhador.setAb83dtres(null);
				trabalhador.setAb83dtpgres(null);				
				trabalhador.setAb83saque(null);	
				trabalhador.setAb83homol(null);	
				trabalhador.setAb83dthomol(null);
				trabalhador.setAb83dtprojres(null);				
				workerDAO.saveOrUpdate(trabalhador);
			}
			for (Fb201 fb201 : termination.getFb201s())
				fb201dao.delete(fb201);
			fb20dao.delete(termination);
			RootDAO.commit(t);
		} catch (Exception e) {
			// Any failure rolls back all deletions and updates, then rethrows the exception.
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}	
}
