/*
 * Builds a summary report of entries whose grouping depends on the sort option, which picks both
 * the DAO summary query and the matching template. The query result is wrapped in an editable data
 * set, and six value columns are filled per row while honouring cancellation. The set is then
 * passed to JasperReports through MultitecDataSource.
 */
package sam.business.slf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class SLF4003BO extends ProcessoMultitec {

    public JasperPrint getResumo(int oper, Date dataInicial, Date dataFinal, ParametrosWhere filtrarCfop, ParametrosWhere listCfop, int ordenacao,
            boolean agruparPorAliquota, String filtroVlr1, String filtroVlr2, String filtroVlr3, String filtroVlr4, String filtroVlr5, String filtroVlr6,
            Map<String, Object> paramMap) throws Exception, ThreadCanceladaException {
        super.setMensagem("Carregando dados do relatório");

        Ea04DAO ea04Dao = RootDAO.factory.getEa04DAO();
        Query queryResumo = null;

        // Option 0 uses the CFOP summary, 1 the Entidade one, 2 the Aliquota one, and any other
        // value the UF one. agruparPorAliquota is passed only to the Aliquota query and has no
        // effect otherwise.
        if (ordenacao == 0) queryResumo = ea04Dao.getResumoLctosByOperDataCFOP(oper, dataInicial, dataFinal, filtrarCfop, listCfop, filtroVlr1, filtroVlr2,
                filtroVlr3, filtroVlr4, filtroVlr5, filtroVlr6);
        else if (ordenacao == 1) queryResumo = ea04Dao.getResumoLctosByOperDataEntidade(oper, dataInicial, dataFinal, filtrarCfop, listCfop, filtroVlr1,
                filtroVlr2, filtroVlr3, filtroVlr4, filtroVlr5, filtroVlr6);
        else if (ordenacao == 2) queryResumo = ea04Dao.getResumoLctosByAliquota(oper, dataInicial, dataFinal, filtrarCfop, listCfop, agruparPorAliquota,
                filtroVlr1, filtroVlr2, filtroVlr3, filtroVlr4, filtroVlr5, filtroVlr6);
        else queryResumo = ea04Dao.getResumoLctosByOperDataUF(oper, dataInicial, dataFinal, filtrarCfop, listCfop, filtroVlr1, filtroVlr2, filtroVlr3,
                    filtroVlr4, filtroVlr5, filtroVlr6);

        EditableDataSet ds = new EditableDataSet(queryResumo);
        ds.adicionaColuna("vlr1");
        ds.adicionaColuna("vlr2");
        ds.adicionaColuna("vlr3");
        ds.adicionaColuna("vlr4");
        ds.adicionaColuna("vlr5");
        ds.adicionaColuna("vlr6");

        DataSetIterator dsi = new DataSetIterator(ds);
        int row = 0;
        while (dsi.next()) {
            if (isCancelado()) throw new ThreadCanceladaException();

            // A null filter makes its column zero on every row; otherwise the column copies the
            // query's own value. For example, giving only filtroVlr1 and filtroVlr4 leaves vlr2,
            // vlr3, vlr5 and vlr6 at zero.
            ds.addValorColunaExtra(row, "vlr1", filtroVlr1 == null ? new Decimal(0) : dsi.getDecimal("vlr1"));
            ds.addValorColunaExtra(row, "vlr2", filtroVlr2 == null ? new Decimal(0) : dsi.getDecimal("vlr2"));
            ds.addValorColunaExtra(row, "vlr3", filtroVlr3 == null ? new Decimal(0) : dsi.getDecimal("vlr3"));
            ds.addValorColunaExtra(row, "vlr4", filtroVlr4 == null ? new Decimal(0) : dsi.getDecimal("vlr4"));
            ds.addValorColunaExtra(row, "vlr5", filtroVlr5 == null ? new Decimal(0) : dsi.getDecimal("vlr5"));
            ds.addValorColunaExtra(row, "vlr6", filtroVlr6 == null ? new Decimal(0) : dsi.getDecimal("vlr6"));

            row++;
        }

        // The template numbers do not follow the option: 0 maps to R1, 1 to R3, 2 to R2, and
        // anything else to R4. Changing the query mapping above therefore requires changing this
        // one too.
        return ReportUtils.fillReport(ReportUtils.getReport(ordenacao == 0 ? "SLF4003R1.jasper" : ordenacao == 1 ? "SLF4003R3.jasper" : ordenacao == 2 ? "SLF4003R2.jasper"
                : "SLF4003R4.jasper"), paramMap, new MultitecDataSource(ds, getControleThread()));
    }
}
