/*
 * Produces the hours-to-compensate report. It takes the DAO query of workers with hours to
 * compensate for the given filters, contract models and dates, and wraps it in an editable data
 * set. A liquido column is computed row by row from extras and faltas, and the data set then fills
 * the SCA2001R1 template.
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
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

/**
 Relatório de Horas a Compensar
 */

public class SCA2001BO extends ProcessoMultitec {

    private Fc10DAO fc10dao = RootDAO.factory.getFc10DAO();

    public JasperPrint getDadosRelatorio(ParametrosWhere parametrosAb30, ParametrosWhere parametrosAb83, ParametrosWhere parametrosCc, Set<Integer> modelocontrato, Date dataInicial, Date dataFinal, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados para o relatório.");

        Query query = this.fc10dao.getTrabalhadoresComHorasACompensar(parametrosAb30, parametrosAb83, parametrosCc, modelocontrato, dataInicial, dataFinal);
        EditableDataSet editableDataSet = new EditableDataSet(query);
        // The extra column has to be declared before the loop below writes values into it.
        editableDataSet.adicionaColuna("liquido");

        // row must advance exactly once per next(), so that each computed value lands on the row
        // the iterator is reading.
        int row = 0;
        DataSetIterator iterator = new DataSetIterator(editableDataSet);

        while (iterator.next()) {
            // liquido keeps only the size of the difference and drops its sign: extras 120 with
            // faltas 200 gives -80, which is stored as 80.
            Integer horas = iterator.getInteger("extras") - iterator.getInteger("faltas");

            editableDataSet.addValorColunaExtra(row, "liquido", horas < 0 ? horas * (-1) : horas);

            row++;
        }

        return ReportUtils.fillReport(ReportUtils.getReport("SCA2001R1.jasper"), parametros, new MultitecDataSource(editableDataSet, super.getControleThread()));
    }

}
