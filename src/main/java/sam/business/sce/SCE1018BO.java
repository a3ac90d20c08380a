/*
 * Builds a stock-movement analysis report. For each item matched by the filters, it walks month by
 * month through the requested period and nets the Bc02DAO sums per month. It then adds a total, an
 * average, a stock balance as of the reference date and, optionally, stock levels and prices. All
 * values go into one MultiMap of item label, column header and value, which is passed as the
 * crosstab data source under subDsCrossTab; the main report itself is filled from an empty data
 * source. Both period bounds are moved to day 1 of their months, so every month the range touches
 * counts as a whole month.
 */
package sam.business.sce;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;

/**
 * Runs as a ProcessoMultitec: setMensagem publishes progress text and isCancelado lets the caller
 * abort, which is checked before the work and inside the item, month and balance loops.
 */
public class SCE1018BO extends ProcessoMultitec {

  /**
   * dataInicial, dataFinal and dataReferencia are each passed to Calendar.setTime, and parametros
   * receives a put, so none of them can be null.
   */
  @SuppressWarnings("unchecked")
  public JasperPrint getDadosRelatorio(
    Integer[] abcs,
    ParametrosWhere filtroItens,
    boolean inventariavel,
    boolean comprado,
    boolean fabricado,
    boolean servico,
    boolean ativo,
    List<Integer> criterios,
    ParametrosWhere filtroCriterio,
    Date dataInicial,
    Date dataFinal,
    Set<Long> codMovs,
    ParametrosWhere filtroStatus,
    ParametrosWhere filtroLocal,
    String lote,
    String serie,
    String loteAdicional,
    String serieAdicional,
    Date dataReferencia,
    boolean incluirMovimentos,
    boolean incluirNiveis,
    boolean incluirPrecos,
    boolean usarNomeAa50,
    boolean incluirSemMovimento,
    Map<String, Object> parametros
  )throws Exception, ValidacaoException, ThreadCanceladaException{

    if (isCancelado()){
      throw new ThreadCanceladaException();
    }

    //******************************
    //INSTANCIANDO DAOS
    //******************************

    Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
    Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
    Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
    Bc031DAO bc031DAO = RootDAO.factory.getBc031DAO();

    //******************************
    //DELARANDO VARIAVEIS
    //******************************

    if (codMovs == null || codMovs.size() == 0){
      // An empty set is treated the same as no set, so the DAO sums always receive either null or
      // a non-empty list.
      codMovs = null;
    }

    // The set is copied into a list because the Bc02DAO sum lookups take a list; the element order
    // follows the set's iteration order.
    ArrayList codMovList = codMovs != null ? new ArrayList(codMovs) : null;

    super.setMensagem("Verificando datas");

    //DATA REFERENCIA E CONFIGURACOES DE USO
    Calendar dataRef = new GregorianCalendar();
    dataRef.setTime(dataReferencia);
    MetodosDiversos.zerarTempoCalendar(dataRef);

    //ULTIMO DIA DO MES DA DATA REFERENCIA
    Calendar fimMesRef = new GregorianCalendar();
    fimMesRef.setTime(dataRef.getTime());
    // getActualMaximum follows the real length of the month, so a reference date in February lands
    // on day 28 or 29.
    fimMesRef.set(Calendar.DATE, dataRef.getActualMaximum(Calendar.DATE));
    MetodosDiversos.zerarTempoCalendar(fimMesRef);

    Calendar diaSeguinteRef = new GregorianCalendar();
    diaSeguinteRef.setTime(dataRef.getTime());
    diaSeguinteRef.setLenient(true);
    // Lenient mode lets the extra day roll into the next month. That happens only when the
    // reference date is the month's last day, and then the balance adjustment that uses this date
    // is skipped.
    diaSeguinteRef.add(Calendar.DAY_OF_YEAR, 1);
    MetodosDiversos.zerarTempoCalendar(diaSeguinteRef);

    //DATA INICIAL E CONFIGURACOES DE USO
    Calendar inicioPeriodo = new GregorianCalendar();
    inicioPeriodo.setTime(dataInicial);
    inicioPeriodo.setLenient(true);
    // Day 1 of the start month, so a start date on the 15th still counts that month from its
    // beginning.
    inicioPeriodo.set(Calendar.DATE, inicioPeriodo.getActualMinimum(Calendar.DATE));
    MetodosDiversos.zerarTempoCalendar(inicioPeriodo);

    //FINAL
    Calendar fimPeriodo = new GregorianCalendar();
    fimPeriodo.setTime(dataFinal);
    fimPeriodo.setLenient(true);
    // Also set to day 1, which makes the month loop include the final month. For example, a range
    // from the 15th of one month to the 10th of two months later visits three months.
    fimPeriodo.set(Calendar.DATE, fimPeriodo.getActualMinimum(Calendar.DATE));
    MetodosDiversos.zerarTempoCalendar(fimPeriodo);

    //VARIAVEL DE XORDENACAO DA LISTA
    MultiMap tabela = new MultiMap("item, cabecalho, valor");

    super.setMensagem("Obtendo os itens");

    // Each row supplies the id, code, description, unit, stock-level and price columns read below.
    ListResultSet itens = ab50DAO.findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(abcs, filtroItens, inventariavel, comprado, fabricado, servico, ativo, criterios, filtroCriterio);

    if (itens != null && itens.size() > 0){

      for (int indice=0; indice < itens.size(); indice++){

        if (isCancelado()){
          throw new ThreadCanceladaException();
        }

        lida1: {

          Long itemId        = itens.getLong(indice, "ab50id");
          // Only an ab50mps of 0 gives M; any other value gives P.
          String tipoItem    = itens.getInteger(indice, "ab50mps").equals(0) ? "M": "P";
          String codigo      = itens.getString(indice, "ab50codigo");
          String descricao   = itens.getString(indice, (usarNomeAa50 ? "aa50na" : "aa50descr"));
          String umu         = itens.getString(indice, "ab50umu");
          // For P, code 123, description Bolt and unit UN this gives "P 123 Bolt - UN"; a null
          // unit drops the " - " suffix.
          String rotulo      = tipoItem +" "+ codigo +" "+ descricao + (umu != null ? " - "+ umu : "");

          super.setMensagem("Analisando item "+ codigo);

          Decimal totalMov  = new Decimal(0);
          Calendar mesAtual = new GregorianCalendar();

          // The month cursor restarts at the period start for every item.
          mesAtual.setTime(inicioPeriodo.getTime());
          mesAtual.setLenient(true);
          mesAtual.set(Calendar.DATE, mesAtual.getActualMinimum(Calendar.DATE));
          MetodosDiversos.zerarTempoCalendar(mesAtual);

          MultiMap movimentos       = new MultiMap("cabecalho, valor");
          // Counts the months visited; it is the divisor for the average.
          int numMeses              = 0;

          // Both calendars sit on day 1 at zero time, so the comparison steps exactly one month
          // per pass.
          while (mesAtual.compareTo(fimPeriodo) <= 0){

            if (isCancelado()){
              throw new ThreadCanceladaException();
            }

            lida2: {

              String ano         = StringUtils.ajustarCampo(mesAtual.get(Calendar.YEAR), 4);
              String mes         = StringUtils.ajustarCampo((mesAtual.get(Calendar.MONTH) + 1), 2);

              super.setMensagem("Obtendo movimentação do item "+ codigo +" Ano "+ ano +" Mês "+ mes);

              Calendar fimMes = new GregorianCalendar();
              fimMes.setTime(mesAtual.getTime());
              fimMes.setLenient(true);
              // The upper bound is the last day at zero time, so each month is queried from day 1
              // to its last day.
              fimMes.set(Calendar.DATE, fimMes.getActualMaximum(Calendar.DATE));
              MetodosDiversos.zerarTempoCalendar(fimMes);

              Decimal movMes = bc02DAO.findSomaLancamentosByItemAndCodMovAndMovBetweenData(itemId, codMovList, 0, mesAtual.getTime(), fimMes.getTime());
              // Net month value is the flag-0 sum minus the flag-1 sum; for example, 50 and 20
              // give 30.
              movMes = movMes.subtract(bc02DAO.findSomaLancamentosByItemAndCodMovAndMovBetweenData(itemId, codMovList, 1, mesAtual.getTime(), fimMes.getTime()));

              movimentos.addRow(getCabecalho(ano, mes), movMes);
              totalMov = totalMov.sum(movMes);

              // Adding a month to day 1 never skips a month, even for short months.
              mesAtual.add(Calendar.MONTH, 1);
              numMeses++;

            }//LIDA2

          }//WHILE

          //ADICIONA A MOVIMENTACAO DETALHADA CASO FOR REQUISITADO PARA A LISTAGEM FINAL
          //CONTANDO SE O USUARIO QUER LISTAR ITENS SEM MOVIMENTO OU SE EXISTIR MOVIMENTO PARA O ITEM
          //SE FOR ZERO E O USUARIO NAO QUER LISTAR ITENS SEM MOVIMENTO, NAO ADICIONA O PRODUTO NA LISTAGEM FINAL
          if (incluirSemMovimento || totalMov.compareTo(0d) != 0){

            // The monthly columns are added only on request, but they still feed the total and
            // average below either way.
            if (incluirMovimentos && movimentos != null && movimentos.size() > 0){

              for (int indiceMov=0; indiceMov < movimentos.size(); indiceMov++){

                //ITEM, CABECALHO, VALOR
                tabela.addRow(rotulo, movimentos.getValorString(indiceMov, "cabecalho"), movimentos.getValorDecimal(indiceMov, "valor"));

              }//FOR

            }

            super.setMensagem("Calculando total movimentação item "+ codigo);
            // Added even when incluirMovimentos is false, so every listed item has a Total column.
            tabela.addRow(rotulo, "Total", totalMov);

            super.setMensagem("Calculando média movimentação item "+ codigo);
            Decimal media = new Decimal(0);
            // With a zero total, the average stays 0 and no division runs. For example, 90 over 3
            // months gives 30, rounded to 6 decimal places.
            if (totalMov.compareTo(0d) != 0 && numMeses > 0){
              media = totalMov.divide(new Decimal(numMeses), Scale.ROUND_6);
            }

            tabela.addRow(rotulo, "Média", media);

            super.setMensagem("Calculando saldo atual item "+ codigo);

            Decimal saldoAtual = new Decimal(0);
            // Each returned row is one balance key (status, local, lot, serial) of the item; its
            // fields drive the adjustment below.
            ListResultSet saldos = bc03DAO.findIdsByItemANDStatusAndLocalAndLoteAndSerie(itemId, filtroStatus, filtroLocal, lote, serie, loteAdicional, serieAdicional);

            if (saldos != null && saldos.size() > 0){

              for (int indiceSaldo=0; indiceSaldo < saldos.size(); indiceSaldo++){

                if (isCancelado()){
                  throw new ThreadCanceladaException();
                }

                //SALDO DO MES DA DATA DE REFERENCIA; SE A DATA DE REFERENCIA NAO FOR O ULTIMO DIA
                //DO MES, DESCONTA OS LANCAMENTOS POSTERIORES A ELA
                Decimal saldoLinha = bc031DAO.findUltimoSaldoByIdBc031ANDMesANDAno(saldos.getLong(indiceSaldo, "bc03id"), dataRef.get(Calendar.YEAR), (dataRef.get(Calendar.MONTH) + 1), true);

                // Both dates have zeroed time, so this is an exact day comparison; on the last day
                // of the month the stored monthly balance is used as is.
                if (dataRef.compareTo(fimMesRef) != 0){

                  //RETIRA AS ENTRADAS E DEVOLVE AS SAIDAS POSTERIORES A DATA DE REFERENCIA NO MES
                  saldoLinha   = saldoLinha.subtract(bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(itemId, diaSeguinteRef.getTime(), fimMesRef.getTime(), 0, saldos.getLong(indiceSaldo, "bc03stat"), saldos.getLong(indiceSaldo, "bc03local"), saldos.getString(indiceSaldo, "bc03lote"), saldos.getString(indiceSaldo, "bc03serie") ,saldos.getLong(indiceSaldo, "bc032tipo"), saldos.getInteger(indiceSaldo, "bc03num"), saldos.getLong(indiceSaldo, "bc032ent")));
                  saldoLinha   = saldoLinha.sum(bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(itemId, diaSeguinteRef.getTime(), fimMesRef.getTime(), 1, saldos.getLong(indiceSaldo, "bc03stat"), saldos.getLong(indiceSaldo, "bc03local"), saldos.getString(indiceSaldo, "bc03lote"), saldos.getString(indiceSaldo, "bc03serie") ,saldos.getLong(indiceSaldo, "bc032tipo"), saldos.getInteger(indiceSaldo, "bc03num"), saldos.getLong(indiceSaldo, "bc032ent")));

                }

                // The item balance is the sum over all matching balance keys; with none found it
                // stays 0.
                saldoAtual = saldoAtual.sum(saldoLinha);

              }//FOR_SALDO

            }//FIM
            // The embedded newline splits the header into two caption lines, as in the level
            // columns below.
            tabela.addRow(rotulo, "Saldo Atual\nEstoque", saldoAtual);

            if (incluirNiveis){

              super.setMensagem("Obtendo níveis de estoque item "+ codigo);

              // These values come straight from the item query rows, with no further lookup.
              tabela.addRow(rotulo, "Estoque\nMáximo",     itens.getDecimal(indice, "ab50estmax"));
              tabela.addRow(rotulo, "Estoque\nMínimo",     itens.getDecimal(indice, "ab50estmin"));
              tabela.addRow(rotulo, "Estoque\nSegurança",  itens.getDecimal(indice, "ab50estseg"));
              tabela.addRow(rotulo, "Ponto de\nPedido",    itens.getDecimal(indice, "ab50ptoped"));
              // Lead time is converted from Integer to Decimal so that every crosstab value has
              // the same type.
              tabela.addRow(rotulo, "Lead-time\nCompra",   new Decimal(itens.getInteger(indice, "ab50leadtime").intValue()));

            }

            if (incluirPrecos){

              super.setMensagem("Obtendo preços diversos item "+ codigo);

              // Price columns are read as stored on the item, independent of the period.
              tabela.addRow(rotulo, "Custo",             itens.getDecimal(indice, "ab50custo"));
              tabela.addRow(rotulo, "Maior",             itens.getDecimal(indice, "ab50maior"));
              tabela.addRow(rotulo, "Menor",             itens.getDecimal(indice, "ab50menor"));
              tabela.addRow(rotulo, "Último",            itens.getDecimal(indice, "ab50ultimo"));

            }

          }//IF

        }//LIDA1

      }//FOR

    }

    //ENVIA A TABELA COMO FONTE DE DADOS DO CROSSTAB DO RELATORIO
    parametros.put("subDsCrossTab", new MultitecDataSource(new MultiMapDataSet(tabela), this.getControleThread()));
    // Filled with an empty data source, because the report content comes from the crosstab passed
    // through parametros.
    JasperPrint relatorio = ReportUtils.fillReport(ReportUtils.getReport("SCE1018R1.jasper"), parametros, new JREmptyDataSource());

    return relatorio;

  }

  /**
   * Turns the two-character month built by the loop into a Portuguese abbreviation plus year; for
   * example, "03" gives "Mar/" followed by the year. Any other month string leaves the name empty,
   * giving just "/" and the year.
   */
  private String getCabecalho(String ano, String mes){

    String nomeMes = "";

    if (mes.equals("01")){
      nomeMes = "Jan";
    }
    else
    if (mes.equals("02")){
      nomeMes = "Fev";
    }
    else
    if (mes.equals("03")){
      nomeMes = "Mar";
    }
    else
    if (mes.equals("04")){
      nomeMes = "Abr";
    }
    else
    if (mes.equals("05")){
      nomeMes = "Mai";
    }
    else
    if (mes.equals("06")){
      nomeMes = "Jun";
    }
    else
    if (mes.equals("07")){
      nomeMes = "Jul";
    }
    else
    if (mes.equals("08")){
      nomeMes = "Ago";
    }
    else
    if (mes.equals("09")){
      nomeMes = "Set";
    }
    else
    if (mes.equals("10")){
      nomeMes = "Out";
    }
    else
    if (mes.equals("11")){
      nomeMes = "Nov";
    }
    else
    if (mes.equals("12")){
      nomeMes = "Dez";
    }

    return nomeMes +"/"+ ano;

  }

}
