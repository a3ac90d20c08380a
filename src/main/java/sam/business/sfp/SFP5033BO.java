/*
 * Builds a report of payroll values grouped by worker, or by ab20codigo when tipo is 3, summing
 * Fb011 rows with a control break. The query result must be ordered so rows of one group are
 * contiguous, and a group closes when the next row's codes differ or the input ends. Values whose
 * ab931cv is 0 are added and the others subtracted. formato 2 spreads totals over twelve month
 * columns, other formats fill totalRef and totalValor, and formato 1 also records each source row
 * in a detail set linked to its group by key.
 */
package sam.business.sfp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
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
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SFP5033BO extends ProcessoMultitec {

   private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();

   public JasperPrint getDadosRelacaoDeValoresPorCAE(ParametrosWhere filtroEmpresa, ParametrosWhere filtroCentro, ParametrosWhere filtroCargo, ParametrosWhere filtroSituacao, ParametrosWhere filtroBanco, Date dataInicio, Date dataFim, Set<Integer> ids, Set<Integer> idsCae, boolean porDataCalculo, int tipo, int formato, Map<String, Object> parametros)
         throws Exception, ThreadCanceladaException {
      super.setMensagem("Compondo dados do relatório.");
      // porDataCalculo is passed to the query and also chooses, below, which date places a row in
      // a month.
      ListResultSet dados = fb011dao.findDadosFb011sByRelacaoPorCAE(filtroEmpresa, filtroCentro, filtroCargo, filtroSituacao, filtroBanco, dataInicio, dataFim, ids, idsCae, porDataCalculo, tipo);
      // Both maps carry a key column, which ties each detail row to its summary row.
      MultiMap linhas = new MultiMap("key, ab83codigo, ab83nome, ab20codigo, ab20nome, ab92codigo, ab92nome, totalRef, totalValor, vlrJan, vlrFev, vlrMar, vlrAbr, vlrMai, vlrJun, vlrJul, vlrAgo, vlrSet, vlrOut, vlrNov, vlrDez");
      MultiMap detalhes = new MultiMap("key, ab93codigo, ab93nome, fb011ref, fb011valor");

      // With no data both maps stay empty, and an empty report is still filled.
      if (dados != null && dados.size() > 0) {
         Decimal zero = new Decimal(0);
         if (formato == 2) { //por mês
            // Running totals for the current group, all reset to zero each time a group row is
            // written.
            Decimal vlrJan = zero, vlrFev = zero, vlrMar = zero, vlrAbr = zero, vlrMai = zero, vlrJun = zero, vlrJul = zero, vlrAgo = zero, vlrSet = zero, vlrOut = zero, vlrNov = zero, vlrDez = zero, vlrTotal = zero;
            for (int i = 0; i < dados.size(); i++) {
               if (super.isCancelado()) {
                  throw new ThreadCanceladaException();
               }

               Calendar data = new GregorianCalendar();
               // Month placement uses fb01dtcalc when porDataCalculo is set, otherwise fb01dtpgto.
               data.setTime(porDataCalculo ? dados.getDate(i, "fb01dtcalc") : dados.getDate(i, "fb01dtpgto"));
               int cv = dados.getInteger(i, "ab931cv");
               Decimal valor = dados.getDecimal(i, "fb011valor");

               // Calendar.MONTH counts from 0 for January, and the final else catches 11,
               // December.
               if (data.get(Calendar.MONTH) == 0) {
                  vlrJan = cv == 0 ? vlrJan.sum(valor) : vlrJan.subtract(valor);
               } else if (data.get(Calendar.MONTH) == 1) {
                  vlrFev = cv == 0 ? vlrFev.sum(valor) : vlrFev.subtract(valor);
               } else if (data.get(Calendar.MONTH) == 2) {
                  vlrMar = cv == 0 ? vlrMar.sum(valor) : vlrMar.subtract(valor);
               } else if (data.get(Calendar.MONTH) == 3) {
                  vlrAbr = cv == 0 ? vlrAbr.sum(valor) : vlrAbr.subtract(valor);
               } else if (data.get(Calendar.MONTH) == 4) {
                  vlrMai = cv == 0 ? vlrMai.sum(valor) : vlrMai.subtract(valor);
               } else if (data.get(Calendar.MONTH) == 5) {
                  vlrJun = cv == 0 ? vlrJun.sum(valor) : vlrJun.subtract(valor);
               } else if (data.get(Calendar.MONTH) == 6) {
                  vlrJul = cv == 0 ? vlrJul.sum(valor) : vlrJul.subtract(valor);
               } else if (data.get(Calendar.MONTH) == 7) {
                  vlrAgo = cv == 0 ? vlrAgo.sum(valor) : vlrAgo.subtract(valor);
               } else if (data.get(Calendar.MONTH) == 8) {
                  vlrSet = cv == 0 ? vlrSet.sum(valor) : vlrSet.subtract(valor);
               } else if (data.get(Calendar.MONTH) == 9) {
                  vlrOut = cv == 0 ? vlrOut.sum(valor) : vlrOut.subtract(valor);
               } else if (data.get(Calendar.MONTH) == 10) {
                  vlrNov = cv == 0 ? vlrNov.sum(valor) : vlrNov.subtract(valor);
               } else {
                  vlrDez = cv == 0 ? vlrDez.sum(valor) : vlrDez.subtract(valor);
               }

               // For example, a group with January 100 (cv 0), January 30 (cv 1) and March 50 (cv
               // 0) ends with vlrJan 70, vlrMar 50 and vlrTotal 120.
               vlrTotal = cv == 0 ? vlrTotal.sum(valor) : vlrTotal.subtract(valor);

               String codAB83 = dados.getString(i, "ab83codigo");
               String codAB92 = dados.getString(i, "ab92codigo");
               String key = codAB83 + "/" + codAB92;

               // Closes the group on the last row or when the next row's ab83codigo or ab92codigo
               // differs. If the input is not sorted by these codes, one pair yields several rows.
               if (i == dados.size() - 1 || !(codAB83).equals(dados.getString(i + 1, "ab83codigo")) || !(codAB92).equals(dados.getString(i + 1, "ab92codigo"))) {
                  // totalRef is written as zero in this format, since references are not summed
                  // here.
                  linhas.addRow(key, codAB83, dados.getString(i, "ab83nome"), dados.getString(i, "ab20codigo"), dados.getString(i, "ab20nome"), codAB92, dados.getString(i, "ab92nome"),
                        zero, vlrTotal, vlrJan, vlrFev, vlrMar, vlrAbr, vlrMai, vlrJun, vlrJul, vlrAgo, vlrSet, vlrOut, vlrNov, vlrDez);

                  vlrJan = zero;
                  vlrFev = zero;
                  vlrMar = zero;
                  vlrAbr = zero;
                  vlrMai = zero;
                  vlrJun = zero;
                  vlrJul = zero;
                  vlrAgo = zero;
                  vlrSet = zero;
                  vlrOut = zero;
                  vlrNov = zero;
                  vlrDez = zero;
                  vlrTotal = zero;
               }
            }
         } else {
            Decimal totalRef = zero, totalValor = zero;
            for (int i = 0; i < dados.size(); i++) {
               if (super.isCancelado()) {
                  throw new ThreadCanceladaException();
               }

               int cv = dados.getInteger(i, "ab931cv");
               Decimal ref = dados.getDecimal(i, "fb011ref");
               Decimal valor = dados.getDecimal(i, "fb011valor");

               // References are always added whatever ab931cv holds; only the value follows the
               // sign rule.
               totalRef = totalRef.sum(ref);
               totalValor = cv == 0 ? totalValor.sum(valor) : totalValor.subtract(valor);

               // tipo 3 groups by ab20codigo instead of ab83codigo. In that case the worker code,
               // the worker name and the composite key are left null in the row.
               String key = tipo == 3 ? dados.getString(i, "ab20codigo") : dados.getString(i, "ab83codigo");
               String nextKey = i == dados.size() - 1 ? null : (tipo == 3 ? dados.getString(i + 1, "ab20codigo") : dados.getString(i + 1, "ab83codigo"));
               String ab92codigo = dados.getString(i, "ab92codigo");
               String ab92codigoNext = i == dados.size() - 1 ? null : dados.getString(i + 1, "ab92codigo");
               String keyReal = tipo == 3 ? null : key + "/" + ab92codigo;

               // nextKey is null only on the last row, which always closes the group. Otherwise a
               // change in the group code or in ab92codigo closes it.
               if (nextKey == null || !key.equals(nextKey) || !ab92codigo.equals(ab92codigoNext)) {
                  // The twelve month columns are zero outside formato 2.
                  linhas.addRow(keyReal, tipo == 3 ? null : key, tipo == 3 ? null : dados.getString(i, "ab83nome"), dados.getString(i, "ab20codigo"), dados.getString(i, "ab20nome"), ab92codigo,
                        dados.getString(i, "ab92nome"), totalRef, totalValor, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero);

                  totalRef = zero;
                  totalValor = zero;
               }

               if (formato == 1) { // detalhado
                  // Each source row becomes a detail under the same keyReal, its value negated
                  // when ab931cv is not 0, so detail signs match the totals.
                  detalhes.addRow(keyReal, dados.getString(i, "ab93codigo"), dados.getString(i, "ab93nome"), ref, cv == 0 ? valor : valor.multiply(-1.0));
               }
            }
         }
      }

      MultiMapDataSet dataSet = new MultiMapDataSet(linhas);
      // Detail rows are attached as sub data set sfp5033r1DS, passing key as the column name on
      // both sides. In formato 2 this set is empty.
      dataSet.addSubDataSet(new MultiMapDataSet(detalhes), "sfp5033r1DS", "key", "key");
      // tipo 3 selects R4 and tipo 2 selects R2 whatever the formato. Otherwise formato 2 selects
      // R3, and any other formato selects R1.
      return ReportUtils.fillReport(ReportUtils.getReport(tipo == 3 ? "SFP5033R4.jasper" : (tipo == 2 ? "SFP5033R2.jasper" : (formato == 2 ? "SFP5033R3.jasper" : "SFP5033R1.jasper"))), parametros, new MultitecDataSource(dataSet, super.getControleThread()));
   }

}
