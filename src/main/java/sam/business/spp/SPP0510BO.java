/*
 * Builds a filled Jasper report of CRP allocations for a filter and date range, in one of three
 * layouts chosen by tipo. Each layout reads rows from its own Ba15DAO query and copies them into a
 * MultiMap whose column list must match the template's fields, converting slot positions to dates
 * through Ba15BO. The MultiMap is wrapped in a data set and a data source bound to the thread
 * control, then filled with the template picked by the same tipo. Cancellation is checked only
 * once, before any query.
 */
package sam.business.spp;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba15DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SPP0510BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(ParametrosWhere pw, Date dtInicio, Date dtFim, int tipo, Map<String, Object> params) throws Exception, ThreadCanceladaException {
		if (this.isCancelado()) throw new ThreadCanceladaException();
		Ba15DAO ba15Dao = RootDAO.factory.getBa15DAO();
		MultitecDataSource dataSource;
		MultiMap map = null;
		// Each row carries the resource code and name plus the inicio and fim positions returned
		// by the summary query.
		if (tipo == 0) {//sintético
			map = new MultiMap("ab25codigo, ab25nome, dataInicio, horaInicio, dataFim, horaFim");
			ListResultSet ltg = ba15Dao.findCRPSinteticoByRecursosAndDatas(pw, dtInicio, dtFim);
			if (ltg != null && ltg.size() > 0) {
				for (int idx = 0; idx < ltg.size(); idx++) {
					map.addRow();
					map.setValueAt(ltg.getString(idx, "ab25codigo"), idx, "ab25codigo");
					map.setValueAt(ltg.getString(idx, "ab25nome"), idx, "ab25nome");
					// The date and hour columns receive the same Date. The end adds one position,
					// so it shows the moment after the last allocated slot: fim 109 is shown as
					// position 110.
					map.setValueAt(Ba15BO.convertPosicaoEmHora(ltg.getLong(idx, "inicio")), idx, "dataInicio");
					map.setValueAt(Ba15BO.convertPosicaoEmHora(ltg.getLong(idx, "inicio")), idx, "horaInicio");
					map.setValueAt(Ba15BO.convertPosicaoEmHora(ltg.getLong(idx, "fim") + 1), idx, "dataFim");
					map.setValueAt(Ba15BO.convertPosicaoEmHora(ltg.getLong(idx, "fim") + 1), idx, "horaFim");
				}
			}
		} 
		else if (tipo == 1) { //analítico
			// Besides the resource, each detailed row carries ba111num and the ab73, ab50, aa50
			// and ab20 fields. Its range is ba15inicio to ba15tempo, the pair gravarAlocacoes
			// writes on the last row of each block.
			map = new MultiMap("ab25codigo, ab25nome, dataInicio, horaInicio, dataFim, horaFim, ba111num, ab73codigo, ab73descr, ab50codigo, aa50na, ab20codigo, ab20nome");
			ListResultSet ltg = ba15Dao.findCRPByRecursosAndDatas(pw, dtInicio, dtFim, 0);
			if (ltg != null && ltg.size() > 0) {
				for (int idx = 0; idx < ltg.size(); idx++) {
					map.addRow();
					map.setValueAt(ltg.getString(idx, "ab25codigo"), idx, "ab25codigo");
					map.setValueAt(ltg.getString(idx, "ab25nome"), idx, "ab25nome");
					map.setValueAt(Ba15BO.convertPosicaoEmHora(ltg.getLong(idx, "ba15inicio")), idx, "dataInicio");
					map.setValueAt(Ba15BO.convertPosicaoEmHora(ltg.getLong(idx, "ba15inicio")), idx, "horaInicio");
					map.setValueAt(Ba15BO.convertPosicaoEmHora(ltg.getLong(idx, "ba15tempo") + 1), idx, "dataFim");
					map.setValueAt(Ba15BO.convertPosicaoEmHora(ltg.getLong(idx, "ba15tempo") + 1), idx, "horaFim");
					map.setValueAt(ltg.getInteger(idx, "ba111num"), idx, "ba111num");
					map.setValueAt(ltg.getString(idx, "ab73codigo"), idx, "ab73codigo");
					map.setValueAt(ltg.getString(idx, "ab73descr"), idx, "ab73descr");
					map.setValueAt(ltg.getString(idx, "ab50codigo"), idx, "ab50codigo");
					map.setValueAt(ltg.getString(idx, "aa50na"), idx, "aa50na");
					map.setValueAt(ltg.getString(idx, "ab20codigo"), idx, "ab20codigo");
					map.setValueAt(ltg.getString(idx, "ab20nome"), idx, "ab20nome");
				}
			}
		} 
		else if (tipo == 2) {//Resumido
			// The short layout is keyed by ab73 code and description instead of the resource, with
			// the same +1 on the end.
			map = new MultiMap("ab73codigo, ab73descr, dataInicio, horaInicio, dataFim, horaFim");
			ListResultSet ltg = ba15Dao.findCRPResumidoByRecursosAndDatas(pw, dtInicio, dtFim);
			if (ltg != null && ltg.size() > 0) {
				for (int idx = 0; idx < ltg.size(); idx++) {
					map.addRow();
					map.setValueAt(ltg.getString(idx, "ab73codigo"), idx, "ab73codigo");
					map.setValueAt(ltg.getString(idx, "ab73descr"), idx, "ab73descr");
					map.setValueAt(Ba15BO.convertPosicaoEmHora(ltg.getLong(idx, "inicio")), idx, "dataInicio");
					map.setValueAt(Ba15BO.convertPosicaoEmHora(ltg.getLong(idx, "inicio")), idx, "horaInicio");
					map.setValueAt(Ba15BO.convertPosicaoEmHora(ltg.getLong(idx, "fim") + 1), idx, "dataFim");
					map.setValueAt(Ba15BO.convertPosicaoEmHora(ltg.getLong(idx, "fim") + 1), idx, "horaFim");
				}
			}
			
		}

		MultiMapDataSet mds = new MultiMapDataSet(map);


		JasperReport relatorio = null;
		// tipo 0 and 1 have their own templates, and any other value, including 2, uses the third.
		// For a tipo other than 0, 1 or 2, no MultiMap is built and map stays null.
		if (tipo == 0) relatorio = ReportUtils.getReport("SPP0510R1.jasper"); 
		else if (tipo == 1) relatorio = ReportUtils.getReport("SPP0510R2.jasper");
		else relatorio = ReportUtils.getReport("SPP0510R3.jasper");

		dataSource = new MultitecDataSource(mds, this.getControleThread());
		return ReportUtils.fillReport(relatorio, params, dataSource);
	}

}
