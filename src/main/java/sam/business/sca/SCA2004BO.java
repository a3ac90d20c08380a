/*
 * Produces an overtime report per worker. The DAO's per-worker Fc10 query, limited by the filters,
 * contract models and date range, is wrapped in an editable data set. Each row then gets a het
 * column holding the sum of fc10hed and fc10hen, and the data set fills the SCA2004R1 template.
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
 Relatório de Horas Extras
 */
public class SCA2004BO extends ProcessoMultitec {

    private Fc10DAO fc10dao = RootDAO.factory.getFc10DAO();

    public JasperPrint getDadosRelatorio(ParametrosWhere parametrosAb30, ParametrosWhere parametrosAb83, ParametrosWhere parametrosCc, Set<Integer> modelocontrato, Date dataInicial, Date dataFinal, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados para o relatório.");

        Query query = this.fc10dao.getDadosFc10sByTrabalhador(parametrosAb30, parametrosAb83, parametrosCc, modelocontrato, dataInicial, dataFinal);
        EditableDataSet editableDataSet = new EditableDataSet(query);
        // het has to be declared before the loop writes into it.
        editableDataSet.adicionaColuna("het");

        DataSetIterator iterator = new DataSetIterator(editableDataSet);
        int row = 0;
        while (iterator.next()) {
            // Adds the two fields, so fc10hed 30 and fc10hen 45 give het 75; row moves in step
            // with the iterator so that each sum is stored on the current row.
            editableDataSet.addValorColunaExtra(row, "het", iterator.getInteger("fc10hed") + iterator.getInteger("fc10hen"));
            row++;
        }

        return ReportUtils.fillReport(ReportUtils.getReport("SCA2004R1.jasper"), parametros, new MultitecDataSource(editableDataSet, super.getControleThread()));
    }

}
