/*
 * Produces the time-card report. The DAO returns Fc10 rows carrying an fc101clas value, and each
 * row gets three computed columns: a worker label joining code and name, extras as the sum of
 * fc10hed and fc10hen, and a one-letter class derived from fc101clas. The data set then fills the
 * SCA2006R1 template, with the process's thread control attached to the data source.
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
 Relatório de Cartões Ponto
 */


public class SCA2006BO extends ProcessoMultitec {

    private Fc10DAO fc10dao = RootDAO.factory.getFc10DAO();

    public JasperPrint getDadosRelatorio(ParametrosWhere parametrosAb30, ParametrosWhere parametrosAb83, ParametrosWhere parametrosCc, Set<Integer> ab60codigo, Date dataInicial, Date dataFinal, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados para o relatório.");

        Query query = this.fc10dao.getDadosFc10sComMarcacoes(parametrosAb30, parametrosAb83, parametrosCc, ab60codigo, dataInicial, dataFinal);
        EditableDataSet dados = new EditableDataSet(query);
        // All three columns are declared before the loop, because the loop writes values into them
        // by name on each row.
        dados.adicionaColuna("trabalhador");
        dados.adicionaColuna("clas");
        dados.adicionaColuna("extras");

        DataSetIterator iterator = new DataSetIterator(dados);
        int row = 0;
        while (iterator.next()) {
            //Trabalhador
            dados.addValorColunaExtra(row, "trabalhador", iterator.getString("ab83codigo") + " - " + iterator.getString("ab83nome"));            
            
            //hrExtras
            dados.addValorColunaExtra(row, "extras", iterator.getInteger("fc10hed") + iterator.getInteger("fc10hen"));
            
            String clas = null;
            // A null fc101clas is tested first and becomes an empty string, so the comparisons
            // below never unbox a null.
            if (iterator.getInteger("fc101clas") == null) {
                clas = "";
            } else if (iterator.getInteger("fc101clas") == 0) {
                clas = "E";
            } else if (iterator.getInteger("fc101clas") == 1) {
                clas = "S";
            } else if (iterator.getInteger("fc101clas") == 2) {
                clas = "I";
            } else {
                // Any code other than 0, 1 or 2, such as 3 or a negative value, falls through to
                // D.
                clas = "D";
            }
            
            // row advances once per next(), so the trabalhador, extras and clas values all land on
            // the row the iterator is reading.
            dados.addValorColunaExtra(row, "clas", clas);
            row++;
        }

        return ReportUtils.fillReport(ReportUtils.getReport("SCA2006R1.jasper"), parametros, new MultitecDataSource(dados, super.getControleThread()));
    }
}
