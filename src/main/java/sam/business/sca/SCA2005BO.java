/*
 * Produces the marks-by-period report from Fc101 data. The DAO query is limited by the usual
 * filters, the ab60codigo set, the date range and the window from horaInicial to horaFinal. Its
 * result is wrapped in an editable data set, each row gets a text label in a clas column derived
 * from fc101clas, and the data set fills the SCA2005R1 template.
 */
package sam.business.sca;

import java.sql.Time;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc101DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

/**
 Relatório de Marcações por Período
 */

public class SCA2005BO extends ProcessoMultitec {

    private Fc101DAO fc101Dao = RootDAO.factory.getFc101DAO();

    public JasperPrint getDadosRelatorio(ParametrosWhere parametrosAb30, ParametrosWhere parametrosAb83, ParametrosWhere parametrosCc, Set<Integer> ab60codigo, Date dataInicial, Date dataFinal, Time horaInicial, Time horaFinal, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados para o relatório.");

        Query query = this.fc101Dao.getMarcacoesPorPeriodo(parametrosAb30, parametrosAb83, parametrosCc, ab60codigo, dataInicial, dataFinal, horaInicial, horaFinal);

        EditableDataSet dataSet = new EditableDataSet(query);
        // The clas column has to exist before the loop writes labels into it.
        dataSet.adicionaColuna("clas");
        
        DataSetIterator iterator = new DataSetIterator(dataSet);
        int row = 0;
        while (iterator.next()) {
            String clas = null;
            // Codes 0 to 3 map in order to Entrada, Saída, Indefinida and Desconsiderado; any
            // other code leaves clas null for that row.
            switch (iterator.getInteger("fc101clas")) {
                case 0:
                    clas = "Entrada";
                    break;
                case 1:
                    clas = "Saída";
                    break;
                case 2:
                    clas = "Indefinida";
                    break;
                case 3:
                    clas = "Desconsiderado";
                    break;
            }

            // row advances once per next(), which keeps each label on the row currently being
            // read.
            dataSet.addValorColunaExtra(row, "clas", clas);
            row++;
        }

        return ReportUtils.fillReport(ReportUtils.getReport("SCA2005R1.jasper"), parametros, new MultitecDataSource(dataSet, super.getControleThread()));
    }

}
