/*
 * Produces a report of entries selected by operation, date range and CFOP interval or list. It
 * adds a "despesas" column to each row before filling the single SLF4002R1 template, and it stops
 * with ThreadCanceladaException when the process is cancelled.
 */
package sam.business.slf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SLF4002BO extends ProcessoMultitec {

    public JasperPrint getDadosRelatorio(int oper, Date dataInicial, Date dataFinal, ParametrosWhere intervalCfop, ParametrosWhere listCfop,
            Map<String, Object> paramMap) throws Exception, ThreadCanceladaException {
        super.setMensagem("Carregando dados do relatório");

        Query queryLcts = RootDAO.factory.getEa04DAO().getLctosByOperDataEntCfop(oper, dataInicial, dataFinal, intervalCfop, listCfop);
        EditableDataSet ds = new EditableDataSet(queryLcts);
        ds.adicionaColuna("despesas");

        DataSetIterator dsi = new DataSetIterator(ds);
        // The row counter must track the iterator so each total lands on the row it was computed
        // from.
        int row = 0;
        while (dsi.next()) {
            if (isCancelado()) throw new ThreadCanceladaException();

            // Despesas is the sum of the six item columns 991, 992, 993, 997, 998 and 999; for
            // example, 10, 5, 0, 2, 0 and 3 give 20.
            ds.addValorColunaExtra(row, "despesas", (dsi.getDecimal("ea04item991").sum(dsi.getDecimal("ea04item992"))).sum(dsi.getDecimal("ea04item993"))
                    .sum(dsi.getDecimal("ea04item997")).sum(dsi.getDecimal("ea04item998")).sum(dsi.getDecimal("ea04item999")));

            row++;
        }

        return ReportUtils.fillReport(ReportUtils.getReport("SLF4002R1.jasper"), paramMap, new MultitecDataSource(ds, getControleThread()));
    }
}
