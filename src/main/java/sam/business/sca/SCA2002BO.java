/*
 * Produces the absences report. The filters, code set, date range, ordenacao and tipoRelatorio all
 * go to the DAO absence query, and the resulting query feeds the report directly through an
 * SQLDataSet, with no computed columns.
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
 Relatório de Faltas
 */
public class SCA2002BO extends ProcessoMultitec {

    private Fc10DAO fc10Dao = RootDAO.factory.getFc10DAO();

    public JasperPrint getDadosRelatorio(ParametrosWhere parametrosAb30, ParametrosWhere parametrosAb83, ParametrosWhere parametrosCc, Set<Integer> ab60codigo, Date dataInicial, Date dataFinal, int ordenacao, int tipoRelatorio, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados para o relatório.");

        final Query query = fc10Dao.getTrabalhadoresComFaltas(parametrosAb30, parametrosAb83, parametrosCc, ab60codigo, dataInicial, dataFinal, ordenacao, tipoRelatorio);
        final SQLDataSet dataSet = new SQLDataSet(query);

        // tipoRelatorio 2 selects the SCA2002R2 template and any other value selects SCA2002R1;
        // the same value was also passed to the query above, so the query and the template choice
        // stay paired.
        return ReportUtils.fillReport(ReportUtils.getReport(tipoRelatorio == 2 ? "SCA2002R2.jasper" : "SCA2002R1.jasper"), parametros, new MultitecDataSource(dataSet, super.getControleThread()));
    }

}
