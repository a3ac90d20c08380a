/*
 * Fills one of two component listing reports, each from a single query: one for an item's
 * components and one for its alternative components. Both are filtered by the caller's where
 * clause and tipoLog. Each method checks cancellation once, runs its DAO query, wraps the query in
 * a SQLDataSet and fills its own template.
 */
package sam.business.cgs;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab7611DAO;
import sam.dao.cgs.Ab76111DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class CGS1013BO extends ProcessoMultitec {
    /**
     * Builds the component report. The cancel check comes before the query, so a cancelled run
     * reads no data.
     */
    public JasperPrint getDadosRelatorioByComponentes(ParametrosWhere pwhere, int tipoLog, Map<String, Object> parametros)
            throws Exception, ThreadCanceladaException {

        super.setMensagem("Compondo dados para o relatório");

        if (isCancelado()) {
            throw new ThreadCanceladaException();
        }

        Ab7611DAO dao = RootDAO.factory.getAb7611DAO();

        Query query = dao.getComponentesByItem(pwhere, tipoLog);

        SQLDataSet dados = new SQLDataSet(query);

        JasperReport report = ReportUtils.getReport("CGS1013L1R1.jasper");

        JasperPrint print = ReportUtils.fillReport(report, parametros, new MultitecDataSource(dados, this
                .getControleThread()));

        return print;
    }

    /**
     * Same steps as the component report, but with the alternatives query and the CGS1013L1R2
     * template.
     */
    public JasperPrint getDadosRelatorioByAlternativos(ParametrosWhere pwhere, int tipoLog, Map<String, Object> parametros)
            throws Exception, ThreadCanceladaException {

        super.setMensagem("Compondo dados para o relatório");

        if (isCancelado()) {
            throw new ThreadCanceladaException();
        }

        Ab76111DAO dao = RootDAO.factory.getAb76111DAO();

        Query query = dao.getComponentesAlternativosByItem(pwhere, tipoLog);

        SQLDataSet dados = new SQLDataSet(query);

        JasperReport report = ReportUtils.getReport("CGS1013L1R2.jasper");

        JasperPrint print = ReportUtils.fillReport(report, parametros, new MultitecDataSource(dados, this
                .getControleThread()));

        return print;
    }

}
