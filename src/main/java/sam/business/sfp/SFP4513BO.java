/*
 * Builds the Fb311 provision report. The query combines the hierarchy, filter and option clauses,
 * the chosen vínculo indices, the reference month and year, provisaoFerias and agrupado. The
 * result set goes into a MultiMap, gets a derived trabalhador column, and fills one of four Jasper
 * templates picked by vinculoAtivo and provisaoFerias.
 */
package sam.business.sfp;

import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb311DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SFP4513BO
  extends ProcessoMultitec
{
  private Fb311DAO fb311dao = RootDAO.factory.getFb311DAO();

  public JasperPrint getDadosRelatorioProvisaoFerias13Salario(ParametrosWhere parametrosHierarquia, ParametrosWhere parametrosFiltros, ParametrosWhere parametrosOpcoes, Set<Integer> indicesVinculos, int mesReferencia, int anoReferencia, boolean provisaoFerias, boolean vinculoAtivo, boolean agrupado, Map<String, Object> parametros)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    JasperReport report;
    super.setMensagem("Compondo dados do relatório.");
    Query q = this.fb311dao.getValoresByRelatorioProvisaoFerias(parametrosHierarquia, parametrosFiltros, parametrosOpcoes, indicesVinculos, mesReferencia, anoReferencia, provisaoFerias, agrupado);
    MultiMap map = new MultiMap(q.getListResultSet());
    map.addColuns("trabalhador");
    // Every row gets trabalhador as ab83codigo, " - ", then ab83nome. For example, code 0012 and
    // name ABC give "0012 - ABC".
    for (int i = 0; i < map.size(); i++) {
      map.setValueAt(map.getValorString(i, "ab83codigo") + " - " + map.getValorString(i, "ab83nome"), i, "trabalhador");
    }

    MultiMapDataSet dataSet = new MultiMapDataSet(map);
    String nome = null;

    // vinculoAtivo is used only to pick the template, not in the query. When true it picks R1 for
    // provisaoFerias and R2 otherwise. When false it picks R3 or R4 the same way.
    if (vinculoAtivo)
    {
      if (provisaoFerias) {
        nome = "SFP4513R1.jasper";
      }
      else
        nome = "SFP4513R2.jasper";
    }
    else if (provisaoFerias) {
      nome = "SFP4513R3.jasper";
    }
    else {
      nome = "SFP4513R4.jasper";
    }
    report = ReportUtils.getReport(nome);

    // The MultiMap data set is passed with the process's thread control, and the filled
    // JasperPrint is returned.
    return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dataSet, super.getControleThread()));
  }
}
