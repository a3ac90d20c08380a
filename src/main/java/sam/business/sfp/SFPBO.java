/*
 * Counts days for one worker within the month of a base date. calcularDiasTrabalhados takes the
 * elapsed days of that month, or the days since admission when admission falls in the same month,
 * and subtracts calcularDiasFerias and calcularDiasAfastados, never returning less than 0.
 * Vacation periods come from the Fb10 DAO and leave records from the Fb02 DAO, and all day
 * differences use MetodosDiversos.dateDif.
 */
package sam.business.sfp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb02DAO;
import sam.dao.sfp.Fb10DAO;
import sam.util.MetodosDiversos;
import sam.vo.sfp.Fb02;
import sam.vo.sfp.Fb10;

public class SFPBO {
	
	private Fb10DAO feriasDao;
	private Fb02DAO atestadoDao;
	
	public SFPBO() {
		feriasDao = RootDAO.factory.getFb10DAO();
		atestadoDao = RootDAO.factory.getFb02DAO();
	}

	public int calcularDiasTrabalhados(Long ab83id, Date dtadm, Date dtbase) {
		
		Calendar mBaseTempo = new GregorianCalendar();
		mBaseTempo.setTime(dtbase);
		
		int dias = 0;
		int diasMes;
		
		Calendar mAdmissao = new GregorianCalendar();
		mAdmissao.setTime(dtadm);
		
		// Returns 0 when dateDif from dtbase to dtadm is positive.
		if (MetodosDiversos.dateDif(dtbase, dtadm, MetodosDiversos.TipoData.DIAS) > 0) {
			return 0;
		} else {
			if ((mBaseTempo.get(Calendar.MONTH) == mAdmissao.get(Calendar.MONTH)) && 
				(mBaseTempo.get(Calendar.YEAR) == mAdmissao.get(Calendar.YEAR))) {
				// For admission on day 10 and a base date on day 25 of the same month, this gives
				// 25 - 10 + 1 = 16 days. In any other month the base day, 25, is used.
				diasMes = mBaseTempo.get(Calendar.DATE) - mAdmissao.get(Calendar.DATE) + 1;
			} else {
				diasMes = mBaseTempo.get(Calendar.DATE);
			}
			
			dias = diasMes - calcularDiasFerias(ab83id, dtbase) - 
					calcularDiasAfastados(ab83id, dtbase);

			return dias < 0 ? 0 : dias;
		}
	}

	public int calcularDiasFerias(Long ab83id, Date dtbase) {
		int dias = 0;
		
		Calendar mBaseTempo = new GregorianCalendar();
		mBaseTempo.setTime(dtbase);
		List<Fb10> listaFerias;
		
		// Calendar.MONTH counts from 0, so 1 is added for the query.
		listaFerias = feriasDao.findFb10sByIdTrabalhadorAndDataBase(ab83id, dtbase, mBaseTempo.get(Calendar.MONTH) + 1, mBaseTempo.get(Calendar.YEAR));

		for (Fb10 fe : listaFerias) {
			Calendar mFI = new GregorianCalendar();
			mFI.setTime(fe.getFb10pgi());
			Calendar mFF = new GregorianCalendar();
			mFF.setTime(fe.getFb10pgf());
			
			// A period starting in the base month counts from its start to either the base date or
			// its own end, as chosen by the dateDif test. The +1 counts both ends, so day 5
			// through day 14 gives 10.
			if ((mFI.get(Calendar.MONTH) == mBaseTempo.get(Calendar.MONTH)) && 
					(mFI.get(Calendar.YEAR) == mBaseTempo.get(Calendar.YEAR))) {
				dias += (MetodosDiversos.dateDif(mFI, MetodosDiversos.dateDif(mBaseTempo, mFF, 
						MetodosDiversos.TipoData.DIAS) > 0 ? mBaseTempo : mFF, MetodosDiversos.TipoData.DIAS) + 1);
			} else if ((mFF.get(Calendar.MONTH) == mBaseTempo.get(Calendar.MONTH)) && 
					  (mFF.get(Calendar.YEAR) == mBaseTempo.get(Calendar.YEAR))) {
				// A period ending in the base month counts in the same way, but from the 1st of
				// that month.
				Calendar mPI = new GregorianCalendar();
				mPI.setTime(mBaseTempo.getTime());
				mPI.set(Calendar.DATE, 1);
				
				dias += (int) (MetodosDiversos.dateDif(mPI, MetodosDiversos.dateDif(mBaseTempo, mFF, 
						MetodosDiversos.TipoData.DIAS) > 0 ? mBaseTempo : mFF, MetodosDiversos.TipoData.DIAS) + 1);
			} else {
				// Any other returned period adds the base day of month, as if it ran from the 1st
				// to the base date.
				dias += mBaseTempo.get(Calendar.DATE);
			}
		}

		return dias < 0 ? 0 : dias;
	}

	public int calcularDiasAfastados(Long ab83id, Date dtbase) {
		
		Calendar mRefat;
		int dias_afas;
		int dias; 
		
		dias = 0;
		List<Fb02> listaAfas = atestadoDao.findFb02sByMesAno(ab83id,dtbase);
		
		if ( (listaAfas != null) && (listaAfas.size() > 0) ) {
			mRefat = new GregorianCalendar();
			mRefat.setTime(dtbase);
			mRefat.set(Calendar.DATE, 1);
			
			for (Fb02 af : listaAfas) {
				// The leave starts at fb02dtsai when dateDif from the month's first day to it is
				// positive, and otherwise at the first day. It ends at fb02dtret when that exists
				// and dateDif from dtbase to it is not positive, and otherwise at dtbase.
				Date dtRefInicial = MetodosDiversos.dateDif(mRefat.getTime(), af.getFb02dtsai(), MetodosDiversos.TipoData.DIAS) > 0 ? af.getFb02dtsai() : mRefat.getTime();
				Date dtRefFinal = (af.getFb02dtret() != null) && 
								  (MetodosDiversos.dateDif(dtbase, af.getFb02dtret(), MetodosDiversos.TipoData.DIAS) <= 0) ? 
								  af.getFb02dtret() : dtbase;
				
				dias_afas = (int) MetodosDiversos.dateDif(dtRefInicial, dtRefFinal, MetodosDiversos.TipoData.DIAS);

				// One day is added when there is no return date, or when the end was clamped to a
				// base date different from the return date. An open leave from day 1 to a base
				// date on day 20 turns a dateDif of 19 into 20.
				if ((af.getFb02dtret() == null) || ((MetodosDiversos.dateDif(af.getFb02dtret(), dtbase, MetodosDiversos.TipoData.DIAS) != 0) && 
					(dtRefFinal.compareTo(dtbase) == 0))) {
					dias_afas++;
				}
				dias += dias_afas;
			}
		}

		return dias;
	}
	
}
