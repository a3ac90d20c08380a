/*
 * Builds a Jasper report of entries filtered by operation, date range, CFOP interval or list, and
 * up to six value filters. The DAO query is wrapped in an editable data set, and extra columns are
 * filled row by row while the loop checks for cancellation. The finished set is then handed to the
 * template chosen by the sort option.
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
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class SLF4001BO extends ProcessoMultitec {

    public JasperPrint getDadosRelatorio(int oper, Date dataInicial, Date dataFinal, ParametrosWhere intervalCfop, ParametrosWhere listCfop,
            String filtroVlr1, String filtroVlr2, String filtroVlr3, String filtroVlr4, String filtroVlr5, String filtroVlr6, int ordenacao,
            Map<String, Object> paramMap) throws Exception, ThreadCanceladaException {
        super.setMensagem("Carregando dados do relatório");

        Query queryLcts = RootDAO.factory.getEa04DAO().getLctosByOperDataEntCfopANDValores(oper, dataInicial, dataFinal, intervalCfop, listCfop,
                filtroVlr1, filtroVlr2, filtroVlr3, filtroVlr4, filtroVlr5, filtroVlr6, ordenacao);
        EditableDataSet ds = new EditableDataSet(queryLcts);
        ds.adicionaColuna("st");
        ds.adicionaColuna("vlr1");
        ds.adicionaColuna("vlr2");
        ds.adicionaColuna("vlr3");
        ds.adicionaColuna("vlr4");
        ds.adicionaColuna("vlr5");
        ds.adicionaColuna("vlr6");

        DataSetIterator dsi = new DataSetIterator(ds);
        // Extra columns are addressed by row index, so this counter must advance in step with the
        // iterator over the same data set.
        int row = 0;
        while (dsi.next()) {
            if (isCancelado()) throw new ThreadCanceladaException();

            // Status code 0 becomes "N", 1 becomes "S", and every other value becomes "P/E".
            ds.addValorColunaExtra(row, "st", dsi.getInteger("ea04st").equals(Integer.valueOf(0)) ? "N" : dsi.getInteger("ea04st").equals(Integer.valueOf(1)) ? "S"
                    : "P/E");
            // A value column is read from the query only when its filter was given; a null filter
            // puts zero. For example, with filtroVlr3 null, vlr3 is 0 whatever the row holds.
            ds.addValorColunaExtra(row, "vlr1", filtroVlr1 == null ? new Decimal(0) : dsi.getDecimal("vlr1"));
            ds.addValorColunaExtra(row, "vlr2", filtroVlr2 == null ? new Decimal(0) : dsi.getDecimal("vlr2"));
            ds.addValorColunaExtra(row, "vlr3", filtroVlr3 == null ? new Decimal(0) : dsi.getDecimal("vlr3"));
            ds.addValorColunaExtra(row, "vlr4", filtroVlr4 == null ? new Decimal(0) : dsi.getDecimal("vlr4"));
            ds.addValorColunaExtra(row, "vlr5", filtroVlr5 == null ? new Decimal(0) : dsi.getDecimal("vlr5"));
            ds.addValorColunaExtra(row, "vlr6", filtroVlr6 == null ? new Decimal(0) : dsi.getDecimal("vlr6"));

            row++;
        }

        // Sort option 0 uses R1, 1 uses R2, and any other value falls back to R3.
        return ReportUtils.fillReport(ReportUtils.getReport(ordenacao == 0 ? "SLF4001R1.jasper" : ordenacao == 1 ? "SLF4001R2.jasper" : "SLF4001R3.jasper"),
                paramMap, new MultitecDataSource(ds, getControleThread()));
    }
}
