/*
 * Produces the analytic hour-bank report. It loads the filtered entries, adds a saldo column
 * holding each worker's running balance, and fills SCA3010R1.jasper with the given parameters
 * through a data source tied to the thread control.
 */
package sam.business.sca;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SCA3010BO extends ProcessoMultitec
{
  private Fc20DAO fc20dao = RootDAO.factory.getFc20DAO();

  public JasperPrint getDadosBancoDeHorasAnalitico(ParametrosWhere workerWhere, ParametrosWhere ccWhere, ParametrosWhere positionWhere, ParametrosWhere eventWhere, Set<Integer> workerTypes, Date dateStart, Date dateEnd, boolean isSubordinadas, Map<String, Object> parametrosRelatorio)
    throws Exception, ThreadCanceladaException
  {
    super.setMensagem("Compondo dados do relatório.");

    ListResultSet rsTemp = this.fc20dao.findBancoHorasByRelatorioAnalitico(workerWhere, ccWhere, positionWhere, eventWhere, workerTypes, dateStart, dateEnd, isSubordinadas);

    MultiMap mmBancoHoras = new MultiMap(rsTemp);
    mmBancoHoras.addColuns("saldo");

    if ((mmBancoHoras != null) && (mmBancoHoras.size() > 0))
    {
      String worker = null;
      int saldo = 0;
      // The balance resets only when ab83codigo differs from the previous row, so it relies on the
      // query returning each worker's rows together. For one worker, a row with fc20hp 120 and
      // fc20hn 0 followed by one with 0 and 30 gives saldo 120 and then 90.
      for (int idx = 0; idx < mmBancoHoras.size(); idx++) {
        if (super.isCancelado()) {
          throw new ThreadCanceladaException();
        }

        // running balance restarts for each worker
        if ((worker != null) && (!worker.equals(mmBancoHoras.getValorString(idx, "ab83codigo"))))
        {
          saldo = 0;
        }

        // A paid entry leaves the balance unchanged but still receives the current saldo.
        if (mmBancoHoras.getValorDate(idx, "fc20dtpagto") == null)
          saldo += mmBancoHoras.getValorInteger(idx, "fc20hp").intValue() - mmBancoHoras.getValorInteger(idx, "fc20hn").intValue();

        mmBancoHoras.setValueAt(Integer.valueOf(saldo), idx, "saldo");

        worker = mmBancoHoras.getValorString(idx, "ab83codigo");
      }

    }

    MultiMapDataSet mmds = new MultiMapDataSet(mmBancoHoras);

    return ReportUtils.fillReport(ReportUtils.getReport("SCA3010R1.jasper"), parametrosRelatorio, new MultitecDataSource(mmds, getControleThread()));
  }
}
