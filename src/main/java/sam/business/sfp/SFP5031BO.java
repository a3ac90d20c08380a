/*
 * Produces the report of worker payments for deposit, with bank agency and account formatted for
 * display. The Fb011 query result is copied into a MultiMap, and two text columns are added and
 * filled from the raw agency and account fields. The map then reaches JasperReports through a
 * MultitecDataSource.
 */
package sam.business.sfp;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SFP5031BO extends ProcessoMultitec {

   private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();

   public JasperPrint getDadosRelacaoParaDepositos(ParametrosWhere filtroEmpresa, ParametrosWhere filtroCentro, ParametrosWhere filtroCargo, ParametrosWhere filtroSituacao, ParametrosWhere filtroBanco, Set<Integer> ids, Set<Integer> idsCargo, Set<String> codigos, Date dataInicio, Date dataFim, int tipo, Map<String, Object> parametros, boolean detalhado)
         throws Exception, ThreadCanceladaException {
      super.setMensagem("Compondo dados do relatório.");
      Query dados = fb011dao.getDadosFb011sByRelacaoParaDepositos(filtroEmpresa, filtroCentro, filtroCargo, filtroSituacao, filtroBanco, dataInicio, dataFim, ids, idsCargo, codigos, tipo);
      MultiMap linhas = new MultiMap(dados.getListResultSet());
      // The new columns must exist before the loop writes to them.
      linhas.addColuns("agencia, conta");

      for (int linha = 0; linha < linhas.size(); linha++) {
         // Joins number and check digit as "number - digit"; for example, agency "1234" with digit
         // "5" gives "1234 - 5". A null digit leaves just the number, and the account on the next
         // line follows the same rule.
         linhas.setValueAt(linhas.getValorString(linha, "ab83digagencia") == null ? linhas.getValorString(linha, "ab83agencia") : linhas.getValorString(linha, "ab83agencia") + " - " + linhas.getValorString(linha, "ab83digagencia"), linha, "agencia");
         linhas.setValueAt(linhas.getValorString(linha, "ab83digcta") == null ? linhas.getValorString(linha, "ab83conta") : linhas.getValorString(linha, "ab83conta") + " - " + linhas.getValorString(linha, "ab83digcta"), linha, "conta");
      }

      Object stream = null;
      // detalhado only matters when tipo is 2. tipo 2 with detalhado selects R3, tipo 2 alone
      // selects R2, and any other tipo selects R1.
      String nomeRelatorio = detalhado && tipo == 2 ? "SFP5031R3.jasper" : (tipo == 2 ? "SFP5031R2.jasper" : "SFP5031R1.jasper");

      MultiMapDataSet dataSet = new MultiMapDataSet(linhas);

      return ReportUtils.fillReport(ReportUtils.getReport(nomeRelatorio), parametros, new MultitecDataSource(dataSet, super.getControleThread()));
   }
}
