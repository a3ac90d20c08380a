/*
 * Reconciles ledger entries account by account, with each public method gathering account ids in
 * its own way. For each account, entries are fetched through an Eb04DAO query and handed to
 * Eb04BO.conciliarConta with the conciliaTodos flag. Every method runs in one transaction,
 * committed after all accounts are done and rolled back and rethrown on any exception.
 */
package sam.business.sgc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da102DAO;
import sam.dao.sgc.Eb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da102;

public class SGC0504BO extends ProcessoMultitec {

	private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
	private Da102DAO da102Dao = RootDAO.factory.getDa102DAO();
	private Eb04DAO eb04Dao = RootDAO.factory.getEb04DAO();

	public SGC0504BO() {
		super();
	}

	/**
	 * Validation happens before the transaction opens, so an empty list throws without touching
	 * the session. Each id is looked up as a Da102 with 1 as the second key; ids with no match are
	 * skipped, and matches reconcile the entries on their Ab21 account for the given date.
	 */
	public void conciliarContasCCor(boolean conciliaTodos, Date data, List<Long> entContas) 
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			
			if (entContas == null || entContas.size() == 0) {
				throw new ValidacaoException("Nenhuma conta corrente foi informada para conciliação.");
			}

			transaction = super.openTransaction();
			transaction.beginTransaction();

			Eb04BO eb04Bo = factory.getEb04BO();

			for (Long entContaId : entContas) {
				Da102 entCta = da102Dao.findByUniqueKey(entContaId, 1);
				if (entCta != null) {
					eb04Bo.conciliarConta(eb04Dao.findLctosByDataCta(data, (entCta == null ? null : entCta.getAb21().getAb21id()), 2),
							entCta.getAb21().getAb21id(), conciliaTodos);
				}
			}

			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Each map entry pairs an account id with an entity id, and the entries searched are those of
	 * that account and entity from dtIni. The empty-map check runs after the transaction opens, so
	 * its ValidacaoException passes through rollback.
	 */
	public void conciliarLancamentoFinanc(boolean conciliaTodos, Date dtIni, Map<Long, Long> contaEntidades) 
			throws Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			if (contaEntidades == null || contaEntidades.size() == 0) {
				throw new ValidacaoException("Nenhuma conta e entidade foi informada para conciliação.");
			}

			Eb04BO eb04Bo = factory.getEb04BO();
			
			super.setMensagem("Conciliando lançamentos.");
			
			for (Long conta : contaEntidades.keySet()) {
				eb04Bo.conciliarConta(
						eb04Dao.findLctosByDataCtaEnt(dtIni, conta, contaEntidades.get(conta), 2),
						conta, 
						conciliaTodos);
			}
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Wraps one account id in a list so the single-account case shares the list version's
	 * transaction and checks.
	 */
	public void conciliarLancamentos(boolean conciliaTodos, Date dtIni, Long ctaId) throws ThreadCanceladaException, Exception,
			ValidacaoException {
		List<Long> contaIds = new ArrayList<Long>();
		contaIds.add(ctaId);

		conciliarLancamentos(conciliaTodos, dtIni, contaIds);
	}

	public void conciliarLancamentos(boolean conciliaTodos, Date dtIni, List<Long> contaIds) 
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {

			if (contaIds == null || contaIds.size() == 0) {
				throw new ValidacaoException("Nenhuma conta contábil foi informada para conciliação.");
			}

			transaction = super.openTransaction();
			transaction.beginTransaction();

			// The search is by the calendar month and year of dtIni; one is added because Calendar
			// months start at 0, so a date in March gives mes 3.
			Calendar cal = new GregorianCalendar();
			cal.setTime(dtIni);

			Integer mes = cal.get(Calendar.MONTH) + 1;
			Integer ano = cal.get(Calendar.YEAR);

			Eb04BO eb04Bo = factory.getEb04BO();

			for (Long ctaId : contaIds) {
				eb04Bo.conciliarConta(
						eb04Dao.findLctoByPeriodoAndIdConta(mes, ano, ctaId),
						ctaId, 
						conciliaTodos);
			}
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	public void conciliarLancamentosFiscal(boolean conciliaTodos, Date dtIni, Date dtFim, ParametrosWhere contas) 
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			Eb04BO eb04Bo = factory.getEb04BO();

			// Account ids come from the ParametrosWhere range, and finding none is a validation
			// error.
			List<Long> ctaIds = ab21Dao.findIdsBetweenCtaContabil(contas);

			if (ctaIds == null || ctaIds.size() == 0) {
				throw new ValidacaoException("Nenhuma conta contábil foi informada para conciliação.");
			}

			for (Long contaId : ctaIds) {
				// The last query argument is 0 when reconciling all entries and 2 otherwise.
				eb04Bo.conciliarConta(
						eb04Dao.findLctosByBetweenDataCta(dtIni, dtFim, contaId, (conciliaTodos ? 0 : 2)), 
						contaId,
						conciliaTodos);
			}
			
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
