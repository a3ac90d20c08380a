/*
 * Builds the filled cost report for the range in params. It loads the cost rows, adds a readable
 * "rateio" column, attaches three sub-datasets matched on bd01codigo, and fills SPC0101L1R1.jasper
 * with the caller's map as report parameters. Cancellation is checked once per row during the
 * labelling pass, but not while the sub-datasets are built or the report is filled.
 */
package sam.business.spc;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SPC0101L1BO extends ProcessoMultitec {

  public JasperPrint getDadosRelatorio(ParametrosWhere params, Map map) throws Exception, ThreadCanceladaException {
    super.setMensagem("Compondo dados do custo.");

    Query query = RootDAO.factory.getBd01DAO().getCustosByInicialFinal(params);

    EditableDataSet editableDS = new EditableDataSet(query);
    editableDS.adicionaColuna("rateio");

    // Trocando os nome campos por um mais legivel.
    DataSetIterator itDS = new DataSetIterator(editableDS);

    // i counts rows in iterator order, so each label is written to the same row index it was read
    // from.
    for (int i = 0; itDS.next(); i++) {
      if (super.isCancelado()) {
        throw new ThreadCanceladaException();
      }
      // 0 gives "0-Quantidade", 1 gives "1-Percentual", and any other value, for example 5, falls
      // through to "2-Horas".
      editableDS.addValorColunaExtra(i, "rateio", itDS.getInteger("bd01rateio") == 0 ? "0-Quantidade" : itDS.getInteger("bd01rateio") == 1 ? "1-Percentual"
          : "2-Horas");
    }

    // Montando o SubDATASET centro de custo.
    Query queryCCusto = RootDAO.factory.getBd011DAO().getCCustoByBetweenCusto(params);
    SQLDataSet subDS = new SQLDataSet(queryCCusto);
    // Rows of subDS are joined to the main rows by matching bd01codigo on both sides; the next two
    // sub-datasets follow the same pattern.
    editableDS.addSubDataSet(subDS, "spc0101r1l1s1DS", "bd01codigo", "bd01codigo");

    // Montando o SubDATASET contas contábeis.
    Query queryContas = RootDAO.factory.getBd012DAO().getContasByBetweenCusto(params);
    subDS = new SQLDataSet(queryContas);
    editableDS.addSubDataSet(subDS, "spc0101r1l1s2DS", "bd01codigo", "bd01codigo");

    // Montando o SubDATASET item custo.
    Query queryItens = RootDAO.factory.getBd013DAO().getItensByBetweenCusto(params);
    subDS = new SQLDataSet(queryItens);
    editableDS.addSubDataSet(subDS, "spc0101r1l1s3DS", "bd01codigo", "bd01codigo");

    // Chamando o relatório.
    JasperPrint result = null;
    result = ReportUtils.fillReport(ReportUtils.getReport("SPC0101L1R1.jasper"), map, new MultitecDataSource(editableDS, this.getControleThread()));

    return result;
  }

}
