/*
 * Copies one source line per chosen date onto every rule returned by findByAb89InicialFinal for
 * parametrosWhere. For each date, the source line is looked up by idFuncionario and date. Then
 * each target rule's line for that date is updated in place or created, and its fields are
 * overwritten from the source. All dates and targets share one transaction, so a single missing
 * source date discards every copy made before it.
 */
package sam.business.cgs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

import sam.dao.cgs.Ab891DAO;
import sam.dao.cgs.Ab89DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import cadastro.Ab89;
import cadastro.Ab891;

public class CGS5021P3BO extends ProcessoMultitec {

	private Ab891DAO attendanceRuleLineDao = RootDAO.factory.getAb891DAO();
	private Ab89DAO attendanceRuleDao 			= RootDAO.factory.getAb89DAO();
	
	public void copiarHorarios(Long idFuncionario, ParametrosWhere parametrosWhere, Set<Date> dates) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		
		try {
			// The empty check runs before any transaction is opened, so a null or empty set
			// reaches the catch block while transaction is still null.
			if (dates == null || dates.size() == 0)
				throw new ValidacaoCadastroException("Necessário informar uma data para cópia.");
			
			super.setMensagem("Copiando horários.");

			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			for (Date data : dates) {
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				
				// The source is looked up with the same key shape, an owner id and a date, that is
				// used for the targets below.
				Ab891 attendanceRuleLineOld = attendanceRuleLineDao.findByUniqueKey(idFuncionario, data);
				
				if (attendanceRuleLineOld == null)
					throw new ValidacaoCadastroException("Marcação do dia " + new SimpleDateFormat("dd/MM/yyyy").format(data) + " não encontrada no horário de origem.");
				
				// The targets are queried again for each date; with 3 dates and 4 matching rules,
				// 12 lines are saved.
				for (Ab89 attendanceRule : attendanceRuleDao.findByAb89InicialFinal(parametrosWhere)) {
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					
					Ab891 attendanceRuleLine = attendanceRuleLineDao.findByUniqueKey(attendanceRule.getAb89id(), data);
					
					// Reusing the existing line for the date means that running the copy twice for
					// the same date updates that line instead of adding another.
					if (attendanceRuleLine == null)
						attendanceRuleLine = new Ab891();
					
					// Only the parent and the date come from the target side; every other field,
					// including Ab88, is taken from the source line.
					attendanceRuleLine.setAb89(attendanceRule);
					attendanceRuleLine.setAb891data(data);
					attendanceRuleLine.setAb19(attendanceRuleLineOld.getAb19());
					attendanceRuleLine.setAb87(attendanceRuleLineOld.getAb87());
					attendanceRuleLine.setAb891e1(attendanceRuleLineOld.getAb891e1());
					attendanceRuleLine.setAb891s1(attendanceRuleLineOld.getAb891s1());
					attendanceRuleLine.setAb891e2(attendanceRuleLineOld.getAb891e2());
					attendanceRuleLine.setAb891s2(attendanceRuleLineOld.getAb891s2());
					attendanceRuleLine.setAb891e3(attendanceRuleLineOld.getAb891e3());
					attendanceRuleLine.setAb891s3(attendanceRuleLineOld.getAb891s3());
					attendanceRuleLine.setAb891e4(attendanceRuleLineOld.getAb891e4());
					attendanceRuleLine.setAb891s4(attendanceRuleLineOld.getAb891s4());
					attendanceRuleLine.setAb891pa1(attendanceRuleLineOld.getAb891pa1());
					attendanceRuleLine.setAb891pa2(attendanceRuleLineOld.getAb891pa2());
					attendanceRuleLine.setAb891pa3(attendanceRuleLineOld.getAb891pa3());
					attendanceRuleLine.setAb891jb(attendanceRuleLineOld.getAb891jb());
					attendanceRuleLine.setAb891vp(attendanceRuleLineOld.getAb891vp());
					attendanceRuleLine.setAb891vn(attendanceRuleLineOld.getAb891vn());
					attendanceRuleLine.setAb891jl(attendanceRuleLineOld.getAb891jl());
					
					attendanceRuleLine.setAb891div0(attendanceRuleLineOld.getAb891div0());
					attendanceRuleLine.setAb891div1(attendanceRuleLineOld.getAb891div1());
					attendanceRuleLine.setAb891div2(attendanceRuleLineOld.getAb891div2());
					attendanceRuleLine.setAb891div3(attendanceRuleLineOld.getAb891div3());
					attendanceRuleLine.setAb891div4(attendanceRuleLineOld.getAb891div4());
					
					attendanceRuleLine.setAb891com0(attendanceRuleLineOld.getAb891com0());
					attendanceRuleLine.setAb891com1(attendanceRuleLineOld.getAb891com1());
					attendanceRuleLine.setAb891com2(attendanceRuleLineOld.getAb891com2());
					attendanceRuleLine.setAb891com3(attendanceRuleLineOld.getAb891com3());
					attendanceRuleLine.setAb891com4(attendanceRuleLineOld.getAb891com4());
					
					attendanceRuleLine.setAb88(attendanceRuleLineOld.getAb88());
					
					// Each target line is saved individually within the shared transaction, and
					// nothing is committed until all dates are done.
					attendanceRuleLineDao.saveOrUpdate(attendanceRuleLine);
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
}
