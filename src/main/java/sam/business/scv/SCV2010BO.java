/*
 * Builds the purchase-order report. The filter parameters are passed unchanged to
 * Cb041DAO.getOrdensCompra, and its query is fed into one of two compiled report layouts.
 */
package sam.business.scv;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCV2010BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(ParametrosWhere statusId, Date dataInicial, Date dataFinal, ParametrosWhere tipoIds, Integer[] fornecedorIds, ParametrosWhere ordenacao, ParametrosWhere naturezaIds, boolean isResumido, int tipoCondPgto, int tipoCond, int cb041icms, int filtrarOpcao, boolean filtrarIpi, boolean cb04ipiresumo, boolean cb04icmsresumo, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		super.setMensagem("Obtendo dados de Ordens de Compra");
		
		if (isCancelado())
            throw new ThreadCanceladaException();
		
		// All filtering and sorting happens in the DAO query. This method does not check or change
		// any of the arguments.
		Query qry = RootDAO.factory.getCb041DAO().getOrdensCompra(statusId, dataInicial, dataFinal, tipoIds, fornecedorIds, ordenacao, naturezaIds, isResumido, tipoCondPgto, tipoCond, cb041icms, filtrarOpcao, filtrarIpi, cb04ipiresumo, cb04icmsresumo);
		
		SQLDataSet dsRelatorio = new SQLDataSet(qry);
		
        // isResumido both shapes the query and chooses the layout. True selects SCV2010R1.jasper
        // and false selects SCV2010R2.jasper, so the two must stay in agreement.
        JasperReport jrReport = ReportUtils.getReport(isResumido ? "SCV2010R1.jasper" : "SCV2010R2.jasper");

        // The caller's parameter map goes to the report unchanged. The thread control lets the
        // data source respond to cancellation while the report is filled.
        return ReportUtils.fillReport(jrReport, parameters, new MultitecDataSource(dsRelatorio, getControleThread()));
	}
}
