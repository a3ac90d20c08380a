/*
 * Replicates a block of attendance rule lines onto a destination rule. The lines of rule id
 * between dataInicial and dataFinal are read, a destination range starting at dataFinalDestino is
 * cleared, and copies are appended to attendanceRule day after day, quantidadeRepetir times.
 * Everything runs in one transaction. The new lines are not saved one by one; they are only added
 * with addToAb891s to attendanceRule, which is saved once at the end.
 */
package sam.business.cgs;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.cgs.Ab891DAO;
import sam.dao.cgs.Ab89DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import cadastro.Ab89;
import cadastro.Ab891;

public class CGS5021P1BO extends ProcessoMultitec {
	
	private Ab891DAO attendanceRuleLineDao	= RootDAO.factory.getAb891DAO();
	private Ab89DAO attendanceRuleDao				= RootDAO.factory.getAb89DAO();
	
	public void replicarHorario(Long id, Ab89 attendanceRule, Date dataInicial, Date dataFinal, Date dataFinalDestino, Long quantidadeRepetir) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		
		try {
			super.setMensagem("Replicando horários.");
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			List lista = attendanceRuleLineDao.findAb891BetweenData(id, dataInicial, dataFinal);
			
			// An empty source period aborts before anything is deleted, and the exception passes
			// through the rollback path.
			if (lista == null || lista.size() == 0)
				throw new ValidacaoException("Não foram encontradas marcações para o período selecionado.");
			
			// The number of days to clear is the span in days times the repetitions: if dateDif
			// yields 6 for the source period, that gives 7 days per pass, and with
			// quantidadeRepetir 3 it gives 21 days to clear from dataFinalDestino on.
			int quantidadeDias = (int) ((MetodosDiversos.dateDif(dataInicial, dataFinal, MetodosDiversos.TipoData.DIAS) + 1L) * quantidadeRepetir);
			attendanceRuleLineDao.deleteAb891BetweenDataByDif(attendanceRule.getAb89id(), dataFinalDestino, quantidadeDias);
			
			// calendar starts at dataFinalDestino and advances one day per copied line, not per
			// source date. The destination therefore covers lista.size() times quantidadeRepetir
			// days, and any gap between source dates is closed up.
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(dataFinalDestino);
			
			for (int i = 0; i < quantidadeRepetir; i++) {
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				
				for (Ab891 attendanceRuleLineOld : (List<Ab891>) lista) {	
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					
					// Each copy is a fresh Ab891 that takes every value field from the source line
					// except the parent and the date, which come from attendanceRule and calendar.
					Ab891 attendanceRuleLineNew = new Ab891();
					
					attendanceRuleLineNew.setAb89(attendanceRule);
					attendanceRuleLineNew.setAb891data(calendar.getTime());
					attendanceRuleLineNew.setAb19(attendanceRuleLineOld.getAb19());
					attendanceRuleLineNew.setAb87(attendanceRuleLineOld.getAb87());
					attendanceRuleLineNew.setAb891e1(attendanceRuleLineOld.getAb891e1());
					attendanceRuleLineNew.setAb891s1(attendanceRuleLineOld.getAb891s1());
					attendanceRuleLineNew.setAb891e2(attendanceRuleLineOld.getAb891e2());
					attendanceRuleLineNew.setAb891s2(attendanceRuleLineOld.getAb891s2());
					attendanceRuleLineNew.setAb891e3(attendanceRuleLineOld.getAb891e3());
					attendanceRuleLineNew.setAb891s3(attendanceRuleLineOld.getAb891s3());
					attendanceRuleLineNew.setAb891e4(attendanceRuleLineOld.getAb891e4());
					attendanceRuleLineNew.setAb891s4(attendanceRuleLineOld.getAb891s4());
					attendanceRuleLineNew.setAb891pa1(attendanceRuleLineOld.getAb891pa1());
					attendanceRuleLineNew.setAb891pa2(attendanceRuleLineOld.getAb891pa2());
					attendanceRuleLineNew.setAb891pa3(attendanceRuleLineOld.getAb891pa3());
					attendanceRuleLineNew.setAb891jb(attendanceRuleLineOld.getAb891jb());
					attendanceRuleLineNew.setAb891vp(attendanceRuleLineOld.getAb891vp());
					attendanceRuleLineNew.setAb891vn(attendanceRuleLineOld.getAb891vn());
					attendanceRuleLineNew.setAb891jl(attendanceRuleLineOld.getAb891jl());
					
					attendanceRuleLineNew.setAb891div0(attendanceRuleLineOld.getAb891div0());
					attendanceRuleLineNew.setAb891div1(attendanceRuleLineOld.getAb891div1());
					attendanceRuleLineNew.setAb891div2(attendanceRuleLineOld.getAb891div2());
					attendanceRuleLineNew.setAb891div3(attendanceRuleLineOld.getAb891div3());
					attendanceRuleLineNew.setAb891div4(attendanceRuleLineOld.getAb891div4());
					
					attendanceRuleLineNew.setAb891com0(attendanceRuleLineOld.getAb891com0());
					attendanceRuleLineNew.setAb891com1(attendanceRuleLineOld.getAb891com1());
					attendanceRuleLineNew.setAb891com2(attendanceRuleLineOld.getAb891com2());
					attendanceRuleLineNew.setAb891com3(attendanceRuleLineOld.getAb891com3());
					attendanceRuleLineNew.setAb891com4(attendanceRuleLineOld.getAb891com4());
					
					attendanceRuleLineNew.setAb88(attendanceRuleLineOld.getAb88());
					
					attendanceRule.addToAb891s(attendanceRuleLineNew);
					
					calendar.add(GregorianCalendar.DAY_OF_MONTH, 1);
				}			
			}
			
			// The parent is saved once, after all repetitions; a cancel leaves before this point,
			// so nothing is committed.
			attendanceRuleDao.saveOrUpdate(attendanceRule);

			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
