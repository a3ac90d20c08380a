/*
 * Produces the overtime report in one step. The DAO query of workers with extras, limited by the
 * filters, the ab60codigo set and the date range, is wrapped in an SQLDataSet and filled into the
 * SCA2003R1 template, with the process's thread control attached to the data source.
 */
package sam.business.sca;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

/**
 Relatório de Horas Extras
 */
public class SCA2003BO extends ProcessoMultitec {

    private Fc10DAO fc10dao = RootDAO.factory.getFc10DAO();

    public JasperPrint getDadosRelatorio(ParametrosWhere parametrosAb30, ParametrosWhere parametrosAb83, ParametrosWhere parametrosCc, Set<Integer> ab60codigo, Date dataInicial, Date dataFinal, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados para o relatório.");

        Query qtdHoras = this.fc10dao.getTrabalhadoresComExtras(parametrosAb30, parametrosAb83, parametrosCc, ab60codigo, dataInicial, dataFinal);

        // No column is added or changed here, so the template reads the query's own columns.
        SQLDataSet sqlDataSet = new SQLDataSet(qtdHoras);

        return ReportUtils.fillReport(ReportUtils.getReport("SCA2003R1.jasper"), parametros, new MultitecDataSource(sqlDataSet, super.getControleThread()));
    }

}
