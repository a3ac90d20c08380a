/*
 * Recalculates, in one transaction, every installment that findValoresPorPeriodoDeFatorVariavel
 * returns for a month, using accounting totals supplied by the caller. Each installment goes
 * through SLF1101BO's seven-argument calcularValoresCIAPFator with its ficha's model and is then
 * saved. Any exception, including cancellation, rolls back all records, and the session is closed
 * in every case.
 */
package sam.business.slf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.slf.Ee021DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.vo.slf.Ee021;

public class SLF1104BO extends ProcessoMultitec{
	
	private Ee021DAO ee021Dao;
	
	public SLF1104BO(){
		this.ee021Dao = RootDAO.factory.getEe021DAO();
	}
	
	public void gravarCalculoCIAPFator(Date dataPeriodo, Decimal vlrContabil, Decimal isentas, Decimal outras, Decimal ipi, Decimal bcIcms, Date inicioCIAP) throws ThreadCanceladaException, Exception, ValidacaoException{
		Transaction transaction = null;
		try{			
			transaction = super.openTransaction();
			transaction.beginTransaction();				
			
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(dataPeriodo);
			
			// dataPeriodo is compared as given, without moving to day 1, so it must fall after
			// inicioCIAP; an empty result is refused as well.
			if(calendar.getTime().compareTo(inicioCIAP) <= 0)
				throw new ValidacaoException("O período informado para o cálculo está bloqueado. Processo cancelado.");
						
			List<Ee021> lista = ee021Dao.findValoresPorPeriodoDeFatorVariavel(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
			if(lista == null || lista.size() == 0)
				throw new ValidacaoException("Nenhuma ficha do CIAP foi encontrada para manutenção com os parâmetros informados.");
			
			SLF1101BO slf1101BO = ProcessoMultitec.factory.getSLF1101BO();
			
			for(Ee021 tmp : lista){
				if(super.isCancelado())	
					throw new ThreadCanceladaException();
				
				super.setMensagem("Refazendo ficha: " + tmp.getEe02().getEe02num());
								
				tmp = slf1101BO.calcularValoresCIAPFator(tmp.getEe02().getEe02modelo(), tmp, isentas, vlrContabil, bcIcms, outras, ipi);
							
				ee021Dao.saveOrUpdate(tmp);
			}		
						
			RootDAO.commit(transaction);
		}
		catch(Exception ex){			
			RootDAO.rollback(transaction);
			throw ex;
		}
		finally{			
			RootDAO.closeSession(transaction);
		}		
	}		
}
