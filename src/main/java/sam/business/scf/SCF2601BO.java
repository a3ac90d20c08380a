/*
 * Builds the cash-flow report. The opening balance is either the one supplied or is computed by
 * SCFBO.calcularSaldoAnterior, whose parts are copied into report parameters. SCFBO.comporFluxo
 * then returns flow rows whose values are keyed by formatted date, and every row except the
 * liquidity one is expanded into one descr/data/valor row per period from dataInicial to
 * dataFinal. That table reaches the report only through the "subDs" parameter, since the main
 * report is filled from an empty data source. The caller's map is changed in place.
 */
package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperPrint;

import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

/**
 * Holds no fields of its own; each call depends only on its arguments, the shared map and the
 * SCFBO obtained from the factory.
 */
public class SCF2601BO extends ProcessoMultitec {


  /**
   * 
   * Monta o relatório do Fluxo de Caixa.
   *
   * @param dataInicial
   * @param dataFinal
   * @param sdoAnteriorInformado saldo anterior informado; se zero, é calculado
   * @param opcaoDiario // Diário ou Mensal
   * @param dh - Formato das datas do relatório 
   * 
   * @return relatório preenchido
   * @throws ThreadCanceladaException caso o processo seja cancelado
   * 
   */
  public JasperPrint getCashFlowI(Date dataInicial, 
                                  Date dataFinal, 
                                  Decimal sdoAnteriorInformado, 
                                  boolean opcaoDiario, 
                                  SimpleDateFormat dh, 
                                  boolean opcaoA,
                                  ParametrosWhere contas, 
                                  ParametrosWhere tes, 
                                  ParametrosWhere cc, 
                                  ParametrosWhere nat,
                                  ParametrosWhere rns, 
                                  boolean opcaoB, 
                                  boolean opcaoC, 
                                  boolean opcaoD,
                                  boolean opcaoE, 
                                  boolean opcaoF, 
                                  boolean opcaoG, 
                                  boolean opcaoH,
                                  boolean opcaoI,
                                  Date dataPrevIni, 
                                  Date dataPrevFim,
                                  boolean opcao01, 
                                  boolean opcao02, 
                                  boolean opcao03, 
                                  ParametrosWhere filRegr,
                                  boolean opcao04, 
                                  ParametrosWhere tdcDccDcc, 
                                  ParametrosWhere moeda, 
                                  ParametrosWhere tpAtivo,
                                  ParametrosWhere planoAtivos, 
                                  boolean opcaoMoeda, 
                                  boolean opcaoFluxoCaixa,
                                  boolean opcaoNaoMostrarLctosSN, 
                                  boolean opcaoApartarPorLetra,
                                  ParametrosWhere buscaVendedorRepresentante, 
                                  boolean opcaoCapitalProprio, 
                                  ParametrosWhere tipoCartigos,
                                  ParametrosWhere IdArmazem, 
                                  ParametrosWhere IdGrupoPatrimonio, 
                                  boolean opcaoEquipamentos, 
                                  boolean pedidosVdaOuCpra,
                                  int opcaoPedido,
                                  Map<String, Object> map)
                  throws ThreadCanceladaException, Exception {

    SCFBO scfbo = factory.getSCFBO();
    

    Decimal sdoAnterior = new Decimal(0);
    // The balance is computed only when the supplied value equals zero; a null value throws
    // NullPointerException here. With a non-zero value the breakdown parameters below are not set
    // by this method.
    if(!sdoAnteriorInformado.equals(0D)) {

      sdoAnterior = sdoAnteriorInformado;
      
    } else {

      MultiMap saldoAnterior = scfbo.calcularSaldoAnterior(contas, tes, cc, nat, rns, opcaoB, opcaoA, dataInicial, dataPrevIni, dataPrevFim, opcaoC,
              opcaoD, opcaoE, opcaoF, opcaoG, opcaoH, opcaoI);

      // Only row 0 of the result is read, so the total and every component come from that single
      // row.
      sdoAnterior = saldoAnterior.getValorDecimal(0, "sdoAnterior");
      
      map.put("SDOINICONTAS", saldoAnterior.getValorDecimal(0, "sdoIniContas"));
      map.put("TESOURARIA", saldoAnterior.getValorDecimal(0, "tesouraria"));
      map.put("LIMITE", saldoAnterior.getValorDecimal(0, "limite"));
      map.put("ARECEBER", saldoAnterior.getValorDecimal(0, "aReceber"));
      map.put("ARECEBEREXCLUIR", saldoAnterior.getValorDecimal(0, "aReceberAExcluir"));
      map.put("PREVARECEBER", saldoAnterior.getValorDecimal(0, "prevAReceber"));
      map.put("APAGAR", saldoAnterior.getValorDecimal(0, "aPagar"));
      map.put("PREVAPAGAR", saldoAnterior.getValorDecimal(0, "prevAPagar"));
      map.put("PEDCPRA", saldoAnterior.getValorDecimal(0, "pedCpra"));
      map.put("PEDVDA", saldoAnterior.getValorDecimal(0, "pedVda"));
      
    }
    
    // Set on both paths, so the report always receives the balance actually used.
    map.put("SDO_ANTERIOR", sdoAnterior);
    
    // comporFluxo receives sdoAnteriorInformado as supplied, zero included, not the sdoAnterior
    // chosen above; opcaoDiario and the date range tell it which date columns to produce.
    MultiMap fluxo = scfbo.comporFluxo(sdoAnteriorInformado, contas, tes, cc, nat, rns, opcaoB, opcaoD, opcaoE, opcaoF, opcaoG, opcaoC, opcaoI, opcaoH, dataPrevIni, dataPrevFim, filRegr, tdcDccDcc, moeda, tpAtivo, planoAtivos, opcao04, opcao01, opcao02, opcao03, opcaoMoeda, buscaVendedorRepresentante, tipoCartigos, IdArmazem, IdGrupoPatrimonio, opcaoCapitalProprio, opcaoFluxoCaixa, opcaoNaoMostrarLctosSN, opcaoApartarPorLetra, opcaoEquipamentos, opcaoA, dataInicial, dataFinal, pedidosVdaOuCpra, opcaoPedido, opcaoDiario);

    // Column list for the rows of the subreport data set.
    MultiMap subDados = new MultiMap("descr, data, valor");

    int contador = 0;

    // One calendar is reused for all rows and is reset to dataInicial before each row's date walk.
    GregorianCalendar calendar = new GregorianCalendar();
    for (int i = 0; i < fluxo.size(); i++) {

      // Cancellation is checked once per flow row and again per generated date, so a long period
      // can be stopped partway through a row.
      if (this.isCancelado()) {
        throw new ThreadCanceladaException();
      }

      // Rows whose key is scfbo.keyLiquidez are left out of the subreport.
      if (!fluxo.getValorString(i, "key").equals(scfbo.keyLiquidez)) {

        // cria uma linha no subdados para cada data do período

        calendar.setTime(dataInicial);
        // Starts at dataInicial and stops once dateDif with dataFinal turns negative. With monthly
        // steps from Jan 15 and an end of Mar 10, the loop visits Jan 15 and Feb 15, and Mar 15
        // ends it.
        while (MetodosDiversos.dateDif(calendar.getTime(), dataFinal, MetodosDiversos.TipoData.DIAS) >= 0) {

          if (this.isCancelado()) {
            throw new ThreadCanceladaException();
          }

          subDados.addRow();


          // addRow appends, so the last index is the row just added.
          int linha = subDados.size() - 1;
          subDados.setValueAt(fluxo.getValorString(i, "descr"), linha, "descr");
          subDados.setValueAt(dh.format(calendar.getTime()), linha, "data");
          // The formatted date is also the column name in fluxo, so dh must produce the same text
          // comporFluxo used for its keys.
          subDados.setValueAt(fluxo.getValorDecimal(i, dh.format(calendar.getTime())), linha, "valor");

          // Overwritten on every date, so the parameter ends up holding the value of the last date
          // of the last included row.
          map.put("SDO_ATUAL", fluxo.getValorDecimal(i, dh.format(calendar.getTime())));

          // Steps one day or one month. GregorianCalendar clamps the day of month, so Jan 31 plus
          // one month becomes the last day of February, and later steps keep that smaller day.
          calendar.add(opcaoDiario ? Calendar.DATE : Calendar.MONTH, 1);
        }

      }

    }

    MultiMapDataSet ds = new MultiMapDataSet(subDados);
    // The detail table is passed as a parameter for the subreport, with no thread control given to
    // its data source.
    map.put("subDs", new MultitecDataSource(ds, null));

    // =======================================================================
    // Instancia o relatório
    // =======================================================================
    JasperPrint report = ReportUtils.fillReport(ReportUtils.getReport("SCF2601R1.jasper"), 
                                                map, new JREmptyDataSource());

    return report;
  }

}
