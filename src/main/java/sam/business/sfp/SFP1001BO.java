/*
 * Saves one vacation record with its payroll period rows and, on request, a leave record spanning
 * the vacation's pay dates. The leave, the vacation and the periods are written in that order
 * inside one transaction that commits only at the end. Any exception rolls everything back and is
 * rethrown.
 */
package sam.business.sfp;

import java.util.Set;

import sam.dao.cgs.Ab95DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc01DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import cadastro.Ab95;
import sam.vo.sca.Fc01;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb10;

public class SFP1001BO extends ProcessoMultitec {

	private Ab95DAO motivoAfastamentoDao;
	private Fc01DAO fc01dao;
	private Fb10DAO feriasDao;
	private Fb01DAO payrollPeriodDao;
	
	public SFP1001BO() {
		motivoAfastamentoDao = RootDAO.factory.getAb95DAO();
		fc01dao = RootDAO.factory.getFc01DAO();
		feriasDao = RootDAO.factory.getFb10DAO();
		payrollPeriodDao = RootDAO.factory.getFb01DAO();
	}

	public void gravarFerias(Fb10 fb10, Set<Fb01> set, boolean gerarAfastamento, String codigoMotivoAfastamento) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			super.setMensagem("Gravando férias.");

			tx = super.openTransaction();
			tx.beginTransaction();

			if(gerarAfastamento) {
				Fc01 fc = new Fc01();

				fc.setAb83(fb10.getAb83());
				fc.setFc01dti(fb10.getFb10pgi());
				fc.setFc01dtf(fb10.getFb10pgf());
				fc.setFc01sit(1);
				// A calculation type of 0 marks an advance and gets the advance description; any
				// other value gets the plain vacation description.
				fc.setFc01descr(fb10.getFb10tipocalc() == 0 ? "Adiant. de férias (SFP1001)." : "Férias (SFP1001).");
				fc.setFc01aplic(0);

				Ab95 motivoAfastamento = motivoAfastamentoDao.findByUniqueKey(codigoMotivoAfastamento);
				// An unknown or null reason code still creates the leave record, just without a
				// reason.
				if(motivoAfastamento != null) {
					fc.setAb95(motivoAfastamento);
					fc.setAb041(motivoAfastamento.getAb041() != null ? motivoAfastamento.getAb041() : null);
				}

				// The company and audit fields are filled the same way as in the other saves of
				// this package.
				fc.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(fc.getNomeEmpCentralizadora()));
				fc.setFc01du(MetodosDiversos.getDataUsrUltimaAlteracao());
				fc.setFc01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

				fc01dao.saveOrUpdate(fc);
			}

			feriasDao.saveOrUpdate(fb10);

			// A null set throws here inside the try, so the leave and vacation already saved are
			// rolled back too.
			for(Fb01 fb: set) {
				payrollPeriodDao.saveOrUpdate(fb);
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
