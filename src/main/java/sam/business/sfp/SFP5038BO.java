/*
 * Takes rows from the Ab83 DAO and adds computed date columns before filling either the detailed
 * or the summary template. For each row, five checkpoint dates are derived from ab83dtadmis, and
 * two end dates come from ab96exp and ab96renovexp. The loop polls the cancel flag on every row.
 */
package sam.business.sfp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ParametrosWhere;

public class SFP5038BO extends ProcessoMultitec
{
	private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();

	public JasperPrint getDadosRelacaoAdmitidos(ParametrosWhere filtroPrincipal, ParametrosWhere filtroSecundario, ParametrosWhere filtroTerciario
			, Date dataInicial, Date dataFinal, Set<Integer> codigos, int tipoRelacao, boolean detalhado, Map<String, Object> parametros) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");

		MultiMap ab83s = ab83dao.findAb83sByRelacaoAdmitidos(filtroPrincipal, filtroSecundario, filtroTerciario, dataInicial, dataFinal, codigos, tipoRelacao);

		if (ab83s != null && ab83s.size() > 0)
		{
			// The columns are added only when rows exist, and the setValueAt calls below write
			// into them.
			ab83s.addColuns("dias30, dias45, dias60, dias75, dias90, terminoExp, terminoExpRen");
			Calendar cal = new GregorianCalendar();

			for (int i = 0; i < ab83s.size(); i++)
			{
				if (super.isCancelado())
					throw new ThreadCanceladaException();

				cal.setTime(ab83s.getValorDate(i, "ab83dtadmis"));
				// The admission day counts as day one, so adding 29 lands on day 30; each later
				// +15 step gives days 45, 60, 75 and 90.
				cal.add(Calendar.DATE, 29);
				ab83s.setValueAt(cal.getTime(), i, "dias30");
				cal.add(Calendar.DATE, 15);
				ab83s.setValueAt(cal.getTime(), i, "dias45");
				cal.add(Calendar.DATE, 15);
				ab83s.setValueAt(cal.getTime(), i, "dias60");
				cal.add(Calendar.DATE, 15);
				ab83s.setValueAt(cal.getTime(), i, "dias75");
				cal.add(Calendar.DATE, 15);
				ab83s.setValueAt(cal.getTime(), i, "dias90");
				// Resets to the admission date because cal has moved 89 days forward by this
				// point.
				cal.setTime(ab83s.getValorDate(i, "ab83dtadmis"));
				// Uses the same inclusive counting: with ab96exp 45, day one plus 44 gives day 45
				// as terminoExp.
				cal.add(Calendar.DATE, ab83s.getValorInteger(i, "ab96exp") - 1);
				ab83s.setValueAt(cal.getTime(), i, "terminoExp");
				// Added onto terminoExp with no minus one, so ab96exp 45 with ab96renovexp 45 puts
				// terminoExpRen on day 90.
				cal.add(Calendar.DATE, ab83s.getValorInteger(i, "ab96renovexp"));
				ab83s.setValueAt(cal.getTime(), i, "terminoExpRen");
			}
		}

	    MultiMapDataSet dataSet = new MultiMapDataSet(ab83s);

		// detalhado picks SFP5038R1, otherwise SFP5038R2; both are filled from the same dataset.
		return ReportUtils.fillReport(ReportUtils.getReport(((detalhado) ? "SFP5038R1.jasper" : "SFP5038R2.jasper")), parametros, new MultitecDataSource(dataSet, getControleThread()));
	}
}
