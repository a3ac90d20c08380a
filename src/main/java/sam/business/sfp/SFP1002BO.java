/*
 * Saves collective vacations for many workers in one transaction. Each row of the MultiMap
 * supplies a vacation in column "férias" and one or two payroll periods in "valorMes1" and
 * "valorMes2". For each row the code may add a leave record for the pay dates and a paid-leave
 * absence for the licence days, then saves the vacation and its periods. Cancellation is checked
 * before each row, and cancelling or any failure rolls back every row already written.
 */
package sam.business.sfp;

import java.util.Calendar;
import java.util.GregorianCalendar;

import sam.dao.cgs.Ab95DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc01DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb02DAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import cadastro.Ab83;
import cadastro.Ab95;
import sam.vo.sca.Fc01;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb02;
import sam.vo.sfp.Fb10;

public class SFP1002BO extends ProcessoMultitec {

	private Fb10DAO feriasDao;
	private Fb01DAO payrollPeriodDao;
	private Fb02DAO atestadoDao;
	private Fc01DAO fc01dao;
	private Ab95DAO motivoAfastamentoDao;

	public SFP1002BO() {
		feriasDao = RootDAO.factory.getFb10DAO();
		payrollPeriodDao = RootDAO.factory.getFb01DAO();
		atestadoDao = RootDAO.factory.getFb02DAO();
		fc01dao = RootDAO.factory.getFc01DAO();
		motivoAfastamentoDao = RootDAO.factory.getAb95DAO();
	}
	
	public void gravarFeriasColetivas(MultiMap ferias, Ab95 motivoAfastamento, boolean gerarAfastamento, String codigoMotivoAfastamento) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			super.setMensagem("Gravando férias coletiva.");

			tx = super.openTransaction();
			tx.beginTransaction();

			for(int i = 0; i < ferias.size(); i++) {
				if(super.isCancelado()) {
					// This is thrown inside the try, so the catch rolls back the whole batch
					// rather than keeping the rows done so far.
					throw new ThreadCanceladaException();
				}
				// The cast expects a Fb10 in that column; any other type throws ClassCastException
				// and rolls back the batch.
				Fb10 fb10 = (Fb10) ferias.getValueAt(i, "férias");
				Ab83 ab83 = fb10.getAb83();
				// Leave is only generated for workers whose flag is 1 and when a reason code was
				// given.
				if(gerarAfastamento && ab83.getAb83sca().intValue() == 1 && codigoMotivoAfastamento != null) {
					Fc01 fc = new Fc01();
					fc.setAb83(ab83);
					fc.setFc01dti(fb10.getFb10pgi());
					fc.setFc01dtf(fb10.getFb10pgf());
					fc.setFc01sit(1);
					fc.setFc01descr(fb10.getFb10tipocalc() == 0 ? "Adiant. de férias (SFP1001)." : "Férias (SFP1001).");
					fc.setFc01aplic(0);

					// The reason is looked up again on every row with the same code; the motivoAfastamento
					// argument is used only for the paid-leave record.
					Ab95 motivo = motivoAfastamentoDao.findByUniqueKey(codigoMotivoAfastamento);
					if(motivo != null) {
						fc.setAb95(motivo);
						fc.setAb041(motivo.getAb041() != null ? motivo.getAb041() : null);
					}

					fc.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(fc.getNomeEmpCentralizadora()));
					fc.setFc01du(MetodosDiversos.getDataUsrUltimaAlteracao());
					fc.setFc01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

					fc01dao.saveOrUpdate(fc);
				}

				//Gerar afastamento da licença remunerada
				if(fb10.getFb10diaslr() > 0) {
					// The absence is found by worker id and licence start date, the same key
					// SFP1003 uses to delete it, so rerunning updates the existing absence.
					Fb02 fb02 = atestadoDao.findByUniqueKey(ab83.getAb83id(), fb10.getFb10pli());

					if(fb02 == null)
						fb02 = new Fb02();

					fb02.setAb83(ab83);
					fb02.setFb02dtsai(fb10.getFb10pli());
					Calendar c = new GregorianCalendar();
					c.setTime(fb10.getFb10plf());
					// The return date is the day after the licence end: an end on the 10th gives a
					// return on the 11th.
					c.add(Calendar.DATE, 1);
					fb02.setFb02dtret(c.getTime());
					fb02.setAb95ByFb02ma(motivoAfastamento);
					fb02.setFb02diasafast(fb10.getFb10diaslr());
					fb02.setFb02oc(1);
					fb02.setFb02at(3);
					// The note embeds both day counts, e.g. 20 vacation days and 10 licence days
					// give "...de 20 dias. Licença remunerada de 10 dias."
					fb02.setFb02obs("Férias coletivas de " + fb10.getFb10diasferias() + " dias. Licença remunerada de " + fb10.getFb10diaslr() + " dias.");
					fb02.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(fb02.getNomeEmpCentralizadora()));
					fb02.setFb02du(MetodosDiversos.getDataUsrUltimaAlteracao());
					fb02.setFb02nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

					atestadoDao.saveOrUpdate(fb02);
				}

				feriasDao.saveOrUpdate(fb10);

				Fb01 fb = (Fb01) ferias.getValueAt(i, "valorMes1");
				// The first period is always saved; the second is optional and skipped when its
				// column is null.
				payrollPeriodDao.saveOrUpdate(fb);
				
				Fb01 fb2 = (Fb01) ferias.getValueAt(i, "valorMes2");
				if(fb2 != null)
					payrollPeriodDao.saveOrUpdate(fb2);
			}

			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

}
