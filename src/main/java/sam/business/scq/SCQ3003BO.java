/*
 * Builds the SCQ3003R1 report from one query over stock directions and their fichas. Each row gets
 * two extra columns: bb10qt, which appears only on the first row seen for that ficha, and an M/P
 * flag. Meanwhile a summary keyed by ab80codigo accumulates those quantities, available and
 * unavailable direction quantities, and counts of fichas with status 1 and status 2. The summary
 * then becomes sorted rows with PPM and IQF plus a TOTAL line, passed to the report as the RESUMO
 * parameter.
 */
package sam.business.scq;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scq.Bb102DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class SCQ3003BO extends ProcessoMultitec
{
  public JasperPrint getDadosRelatorio(Integer fichaDe, Integer fichaAte, Date emissaoInicial, Date emissaoFinal, Date dataLiberacaoInicial, Date dataLiberacaoFinal, boolean entrada, boolean saida, boolean saldo, boolean transferencia,
      ParametrosWhere fichaWhere, Integer[] statusFicha, ParametrosWhere entidadeParam, ParametrosWhere itemParam, ParametrosWhere dataParam, String entidadeNum, String itemNum, String lote, String serie, Map<String, Object> parameters)
          throws Exception, ThreadCanceladaException
  {
    Bb102DAO bb102DAO = RootDAO.factory.getBb102DAO();

    super.setMensagem("Obtendo dados fichas/lançamentos do estoque/direcionamentos");

    Query q = bb102DAO.getDirecionamentosEstoqueBetweenFichaEntidadeItem(fichaDe, fichaAte, emissaoInicial, emissaoFinal, dataLiberacaoInicial, dataLiberacaoFinal, entrada, saida, saldo, transferencia, fichaWhere, statusFicha,
        entidadeParam, itemParam, dataParam, entidadeNum, itemNum, lote, serie);

    EditableDataSet dataSet = new EditableDataSet(q);

    dataSet.adicionaColuna("qtLcto");
    dataSet.adicionaColuna("mps");

    // Holds the bb10ids already counted, so a ficha spanning several direction rows adds its
    // bb10qt and status count only once.
    Set idsProcessados = new HashSet();

    // Each entry holds running totals for one ab80codigo and is replaced by the put below on every
    // row.
    MultiKeyMap resumo = new MultiKeyMap("ab80codigo, " + // 0
        "aa80na, " + // 1
        "qtde, " + "qtdeDisp, " + "totalValid, " + "qtdeIndisp, " + "totalRej");

    DataSetIterator itDataSet = new DataSetIterator(dataSet);
    // l counts the rows read so far, starting at 0, and is the row index given to
    // addValorColunaExtra.
    int l = 0;

    while (itDataSet.next())
    {
      if (isCancelado())
      {
        throw new ThreadCanceladaException();
      }

      String ab80codigo = itDataSet.getString("ab80codigo");

      // A null code is grouped under the empty string, which sorts first in the summary.
      if (ab80codigo == null)
      {
        ab80codigo = "";
      }

      setMensagem("Entidade " + ab80codigo + " - Item " + itDataSet.getString("ab50codigo"));

      Long bb10id = itDataSet.getLong("bb10id");
      Integer status = itDataSet.getInteger("bb10status");

      Decimal qtFicha = itDataSet.getDecimal("bb10qt");
      Decimal qtLcto = new Decimal(0);

      Decimal qtdeDisp = new Decimal(0);
      int totalValid = 0;

      Decimal qtdeIndisp = new Decimal(0);
      int totalRej = 0;

      if (!idsProcessados.contains(bb10id))
      {
        idsProcessados.add(bb10id);

        // Example: a ficha with bb10qt 100 and two direction rows gets qtLcto 100 on its first row
        // and 0 on its second.
        qtLcto = qtFicha;

        if (status.equals(1))
        {
          totalValid = 1;
        }
        else if (status.equals(2))
        {
          totalRej = 1;
        }
      }

      Decimal qtLcto2 = qtLcto;

      // A row's bb102qt counts as available when ab54disp is 1 and as unavailable for any other
      // value.
      if (itDataSet.getInteger("ab54disp").equals(1))
      {
        qtdeDisp = itDataSet.getDecimal("bb102qt");
      }
      else
      {
        qtdeIndisp = itDataSet.getDecimal("bb102qt");
      }

      dataSet.addValorColunaExtra(l, "qtLcto", qtLcto);
      // An ab50mps of 0 is shown as M; any other value is shown as P.
      dataSet.addValorColunaExtra(l, "mps", itDataSet.getInteger("ab50mps").equals(0) ? "M" : "P");

      //Se já está no resumo...
      if (resumo.containsKey(ab80codigo))
      {
        //acumula
        qtLcto2 = qtLcto2.sum(resumo.getValorDecimal(ab80codigo, "qtde"));

        // The stored totals are added to this row's values, so after the put the entry holds the
        // sum over every row seen for the code.
        qtdeDisp = qtdeDisp.sum(resumo.getValorDecimal(ab80codigo, "qtdeDisp"));
        totalValid += resumo.getValorInteger(ab80codigo, "totalValid").intValue();

        qtdeIndisp = qtdeIndisp.sum(resumo.getValorDecimal(ab80codigo, "qtdeIndisp"));
        totalRej += resumo.getValorInteger(ab80codigo, "totalRej").intValue();
      }

      resumo.put(ab80codigo, ab80codigo, itDataSet.getString("aa80na"), qtLcto2, qtdeDisp, new Integer(totalValid), qtdeIndisp, new Integer(totalRej));

      l++;
    }

    MultiMap dsRes = new MultiMap("ab80codigo, " + // 0
        "aa80na, " + // 1
        "qtde, " + "qtdeDisp, " + "totalValid, " + "qtdeIndisp, " + "totalRej, ppm, iqf");

    //Compõe ds
    if (resumo != null && resumo.size() > 0)
    {
      // The TreeSet orders the summary codes in natural string order before the rows are built.
      TreeSet A = new TreeSet();

      A.addAll(resumo.keySet());

      Decimal qt = new Decimal(0);
      Decimal qtDisp = new Decimal(0);
      int totalValid = 0;

      Decimal qtIndisp = new Decimal(0);
      int totalRej = 0;

      super.setMensagem("Compondo resumo");

      //Soma
      for (Object _key : A)
      {
        if (isCancelado())
        {
          throw new ThreadCanceladaException();
        }

        String key = (String) _key;

        Decimal temp_qt = resumo.getValorDecimal(key, "qtde");
        Decimal temp_qtDisp = resumo.getValorDecimal(key, "qtdeDisp");
        Integer temp_totalValid = resumo.getValorInteger(key, "totalValid");
        Decimal temp_qtIndisp = resumo.getValorDecimal(key, "qtdeIndisp");
        Integer temp_totalRej = resumo.getValorInteger(key, "totalRej");

        //PPM
        Decimal temp_ppm = new Decimal(0);

        // PPM is unavailable quantity per million of summed bb10qt. For example, 5 out of 2000
        // gives 5 / 2000 × 1,000,000 = 2500. With a quantity of zero it stays 0.
        if (temp_qt.compareTo(0.0) > 0)
        {
          temp_ppm = temp_qtIndisp.divide(temp_qt, Scale.ROUND_34).multiply(new Decimal(1000000)).round(6);
        }

        Decimal temp_iqf = new Decimal(0);

        // IQF is the share of status-2 fichas among status-1 and status-2 ones. For example, 3 and
        // 1 give 1 / 4 = 0.25. It stays 0 when both counts are zero.
        if (temp_totalValid.intValue() + temp_totalRej.intValue() > 0)
        {
          temp_iqf = new Decimal(temp_totalRej.intValue()).divide(new Decimal(temp_totalValid.intValue() + temp_totalRej.intValue()), Scale.ROUND_6);
        }

        dsRes.addRow(resumo.getValorString(key, "ab80codigo"), resumo.getValorString(key, "aa80na"), temp_qt, temp_qtDisp, temp_totalValid, temp_qtIndisp, temp_totalRej, temp_ppm, temp_iqf);

        qt = qt.sum(temp_qt);
        qtDisp = qtDisp.sum(temp_qtDisp);
        totalValid += temp_totalValid.intValue();

        qtIndisp = qtIndisp.sum(temp_qtIndisp);
        totalRej += temp_totalRej.intValue();
      }

      Decimal totalPpm = new Decimal(0);

      // The TOTAL line recomputes PPM and IQF from the summed figures rather than averaging the
      // per-code values.
      if (qt.compareTo(0.0) > 0)
      {
        totalPpm = qtIndisp.divide(qt, Scale.ROUND_34).multiply(new Decimal(1000000)).round(6);
      }

      //IQF
      Decimal totalIqf = new Decimal(0);

      if (totalValid + totalRej > 0)
      {
        totalIqf = new Decimal(totalRej).divide(new Decimal(totalValid + totalRej), Scale.ROUND_6);
      }

      dsRes.addRow("TOTAL:", "", qt, qtDisp, new Integer(totalValid), qtIndisp, new Integer(totalRej), totalPpm, totalIqf);
    }

    MultiMapDataSet dataSetRes = new MultiMapDataSet(dsRes);
    // The summary reaches the report as a data source parameter, while the detail data set with
    // its extra columns is the main source.
    parameters.put("RESUMO", new MultitecDataSource(dataSetRes, getControleThread()));

    return ReportUtils.fillReport(ReportUtils.getReport("SCQ3003R1.jasper"), parameters, new MultitecDataSource(dataSet, getControleThread()));
  }
}
