/*
 * Builds a stock ledger report with ICMS ST values for a filtered set of items over a date range
 * and returns it filled from a compiled JasperReports template. For each item, the opening balance
 * is worked out as of dataInicial. It starts from last month's closing balance of each stock id
 * found for the item, then adds the current month's movements up to the day before. The previous
 * unit values come from the last earlier movement, or from the item itself if there is none. A
 * running balance is then kept through the movements between the two dates, with one MultiMap row
 * per movement, and an item with no movements can get a single opening-balance row. Cancellation
 * is checked before any query and again before each item.
 */
package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;

/**
 * Relatório de razão do estoque com os valores de ICMS ST.
 * 
 */
public class SCE1017BO extends ProcessoMultitec {
    
    /**
     * Rotina principal do processo
     *
     * @throws Exception
     */
    public JasperPrint getDadosRelatorio(int tipo, ParametrosWhere filtroItens,  boolean flagAbc, 
            boolean flagInventariaveis, boolean flagTipo, boolean flagCriterio, boolean flagOutroCriterio, 
            List<Integer> listaIds, ParametrosWhere filtroTipo, ParametrosWhere filtroStatus, 
            ParametrosWhere filtroLocal, String lote, String serie, String complemento1, String complemento2, 
            Date dataInicial, Date dataFinal, boolean usarNomeAlternativo, boolean incluirSemMovimento, 
            boolean incluirZerados, int indiceValor1, int indiceValor2, Map<String, Object> parametrosRelatorio) throws Exception, ValidacaoException, ThreadCanceladaException {
        // Checked before any DAO is created or queried, so a cancelled process ends at once with
        // ThreadCanceladaException and returns no report.
        if (isCancelado()) {
            throw new ThreadCanceladaException();
        }
        
        final Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
        final Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
        final Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
        final Bc031DAO bc031DAO = RootDAO.factory.getBc031DAO();
        final Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();

        // obtendo as datas de pesquisa
        super.setMensagem("Verificando datas");
        // Calendar.setTime dereferences its argument, so dataInicial, and dataFinal further down,
        // must not be null.
        final Calendar dataReferencia = new GregorianCalendar();
        dataReferencia.setTime(dataInicial);
        final Calendar mesAnterior = new GregorianCalendar();
        mesAnterior.setTime(dataReferencia.getTime());
        mesAnterior.setLenient(true);
        // Calendar.add rolls the year over, so a start date in January gives December of the
        // previous year here.
        mesAnterior.add(Calendar.MONTH, -1);
        final Calendar inicioMes = new GregorianCalendar();
        inicioMes.setTime(dataReferencia.getTime());
        // For a GregorianCalendar the actual minimum day of the month is 1, so this moves to the
        // first day of the start month. The time of day of dataInicial is kept.
        inicioMes.set(Calendar.DAY_OF_MONTH, dataReferencia.getActualMinimum(Calendar.DAY_OF_MONTH));
        final Calendar diaAnterior = new GregorianCalendar();
        diaAnterior.setTime(dataReferencia.getTime());
        diaAnterior.setLenient(true);
        // Worked case: a start date on day 15 of month 3 gives mesAnterior in month 2, inicioMes
        // on day 1 and diaAnterior on day 14 of month 3. Days 1 to 14 are then summed on top of
        // month 2's closing balance.
        diaAnterior.add(Calendar.DAY_OF_YEAR, -1);
        final Calendar calendarFinal = new GregorianCalendar();
        calendarFinal.setTime(dataFinal);

        // definindo as colunas e os parâmetros de pesquisa
        final MultiMap dados = new MultiMap("mps, codigo, descricao, unid, abc, tipo, status, local, lote, serie, "
                + "data, movimentacao, documento, numero, emissao, campobcicmsst, campoicmsst, entradaSaidaQtde, "
                + "saldoQtde, bcicmsstunimedio, icmsstunitmedio, saldoAnterior, bcicmsstunitmedioAnterior, "
                + "icmsstunitmedioAnterior");

        // lista de itens
        super.setMensagem("Obtendo os itens");
        // Row index into dados, shared across all items. It must advance after each addRow so that
        // setValueAt writes to the row just added.
        int linha = 0;
        // Any tipo other than 0 is labelled "P". The same tipo is also passed on to the item query
        // below.
        final String mps = tipo == 0 ? "M" : "P";
        final ListResultSet itens = ab50DAO.findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(tipo, 
                filtroItens, flagAbc, flagInventariaveis, flagTipo, flagCriterio, flagOutroCriterio, listaIds,
                filtroTipo);
        // With no items, no rows are added, and the report is still filled, from an empty data
        // set.
        if (itens != null && itens.size() > 0) {
            // para esse item, obtém a lista de lançamentos no período
            for (int indiceItem = 0; indiceItem < itens.size(); indiceItem++) {
                
                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                
                // The item code is used in the progress messages and copied into every row of this
                // item.
                final String codigo = itens.getString(indiceItem, "ab50codigo");

                // lista de lançamentos do item
                super.setMensagem("Obtendo razão do estoque do item " + codigo);
                final Long idItem = itens.getLong(indiceItem, "ab50id");
                // Reset for each item, so the no-movement row depends only on this item's own
                // movements.
                boolean houveLancamento = false;
                // Starts at zero, so an item with no stock ids in saldoIds has an opening balance
                // of zero.
                Decimal saldoAnterior = new Decimal(0);
                final ListResultSet saldoIds = bc03DAO.findIdsByItemANDStatusAndLocalAndLoteAndSerie(idItem, 
                        filtroStatus, filtroLocal, lote, serie, complemento1, complemento2);

                // obtendo o saldo anterior de cada uma das id's do último mês
                super.setMensagem("Obtendo o saldo anterior do item " + codigo);
                // The opening balance is summed over every stock id returned for the item, each
                // with its own status, local, lote and serie.
                if (saldoIds != null && saldoIds.size() > 0) {
                    for (int indice = 0; indice < saldoIds.size(); indice++) {
                        // obtendo o saldo do último mês
                        Decimal saldoMes = bc031DAO.findUltimoSaldoByIdBc031ANDMesANDAno(saldoIds.getLong(indice, "bc03id"), 
                                mesAnterior.get(Calendar.YEAR), mesAnterior.get(Calendar.MONTH)+1, true);
                        // On day 1 there are no earlier days in the month, and diaAnterior would
                        // fall before inicioMes, so the prior month's closing balance is used as
                        // it stands.
                        if (dataReferencia.get(Calendar.DAY_OF_MONTH) > 1) {
                            // adicionando as entradas e subtraindo as saídas do mês a partir do primeiro dia até o 
                            // dia anterior da data referência
                            saldoMes = saldoMes.sum(
                                bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
                                        saldoIds.getLong(indice, "bc03item"), inicioMes.getTime(), diaAnterior.getTime(),
                                        0, saldoIds.getLong(indice, "bc03stat"), saldoIds.getLong(indice, "bc03local"), 
                                        saldoIds.getString(indice, "bc03lote"), saldoIds.getString(indice, "bc03serie"),
                                        saldoIds.getLong(indice, "bc032tipo"), saldoIds.getInteger(indice, "bc03num"),
                                        saldoIds.getLong(indice, "bc032ent")))
                                    .subtract(
                                        bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
                                                saldoIds.getLong(indice, "bc03item"), inicioMes.getTime(), diaAnterior.getTime(),
                                                1, saldoIds.getLong(indice, "bc03stat"), saldoIds.getLong(indice, "bc03local"), 
                                                saldoIds.getString(indice, "bc03lote"), saldoIds.getString(indice, "bc03serie"),
                                                saldoIds.getLong(indice, "bc032tipo"), saldoIds.getInteger(indice, "bc03num"),
                                                saldoIds.getLong(indice, "bc032ent")));
                        }
                        // Worked case: two ids with closing balances 4 and 6, the first with 2 in
                        // and 1 out earlier in the month, give 4 + 2 - 1 + 6 = 11.
                        saldoAnterior = saldoAnterior.sum(saldoMes);
                    }
                }

                // valores unitários anteriores: último lançamento antes da data referência ou o valor do item
                Decimal bcIcmsStUnit = bc02DAO.findUltimoPrecoByItemANDDataMenorInformada(idItem, dataReferencia.getTime(), 
                        "bc02bcicmsstatu");
                // Fallback to the value stored on the item when no movement exists before the
                // reference date.
                if (bcIcmsStUnit == null) {
                    bcIcmsStUnit = ab50DAO.findValorColunaDecimalByIdItem(idItem, "ab50bcicmsstant");
                }
                
                Decimal icmsStUnit = bc02DAO.findUltimoPrecoByItemANDDataMenorInformada(idItem, dataReferencia.getTime(), 
                        "bc02icmsstatu");
                // Same fallback as above, for the unit ICMS ST column.
                if (icmsStUnit == null) {
                    icmsStUnit = ab50DAO.findValorColunaDecimalByIdItem(idItem, "ab50icmsstant");
                }
                
                // obtendo os lançamentos de entrada e saída
                super.setMensagem("Obtendo os lançamentos de entrada e saída do item " + codigo);
                // Declared outside the loop so it is a plain counter reused by the for statement.
                int indice = 0;
                // The running balance continues from the opening balance. For example, an opening
                // of 10, then an entry of 5 and an exit of 3, gives 15 and then 12.
                Decimal saldoQtde = saldoAnterior;
                final ListResultSet lancamentos =
                    bc02DAO.findLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerie(idItem, 
                            dataReferencia.getTime(), calendarFinal.getTime(), filtroStatus, filtroLocal, 
                            lote, serie, complemento1, complemento2, indiceValor1, indiceValor2);
                // indiceValor1 and indiceValor2 are passed to the query and also pick the value
                // columns read below, so both must name columns the query returns.
                if (lancamentos != null && lancamentos.size() > 0) {
                    for (indice = 0; indice < lancamentos.size(); indice++) {
                        houveLancamento = true;
                        final Integer movimento = lancamentos.getInteger(indice, "bc02mov");
                        Decimal qtde = lancamentos.getDecimal(indice, "bc02qt");
                        final Decimal bcIcmsStUnitMedio = lancamentos.getDecimal(indice, "bc02bcicmsstatu");
                        final Decimal icmsStUnitMedio = lancamentos.getDecimal(indice, "bc02icmsstatu");
                        // Column name built from the index: indiceValor1 = 3 reads "bc02vlr3".
                        final Decimal campoBcIcmsSt = lancamentos.getDecimal(indice, "bc02vlr"+indiceValor1);
                        final Decimal campoIcmsSt = lancamentos.getDecimal(indice, "bc02vlr"+indiceValor2);
                        
                        // Movement 1 is an exit. Its quantity turns negative, so the same sum both
                        // adds entries and subtracts exits, matching the 0/1 split used for the
                        // opening balance.
                        if (movimento.equals(1)) {
                            qtde = qtde.multiply(-1.0);
                        }
                        saldoQtde = saldoQtde.sum(qtde);
                        
                        // carregando os dados na tabela
                        dados.addRow();
                        dados.setValueAt(mps, linha, "mps");
                        dados.setValueAt(codigo, linha, "codigo");
                        // The alternative name is used as read, while the normal description falls
                        // back to an empty string when null.
                        if (usarNomeAlternativo) {
                            dados.setValueAt(itens.getString(indiceItem, "aa50na"), linha, "descricao");
                        } else {
                            dados.setValueAt(itens.getString(indiceItem, "aa50descr") != null
                                    ? itens.getString(indiceItem, "aa50descr") : "", linha, "descricao");
                        }
                        dados.setValueAt(itens.getString(indiceItem, "ab50umu"), linha, "unid");
                        dados.setValueAt(itens.getString(indiceItem, "ab50abc"), linha, "abc");
                        final Integer tipoItem = itens.getInteger(indiceItem, "ab50tipo");
                        // The type label is the formatted type, a hyphen, and the text looked up
                        // with the key "AB50TIPO" plus the same formatted type. That lookup is
                        // repeated for every row of the item.
                        dados.setValueAt(StringUtils.ajustarCampo(tipoItem, 2) + "-"
                                + ab01DAO.findOneStringByCcp("AB50TIPO" + StringUtils.ajustarCampo(tipoItem, 2), "AB50"),
                                linha, "tipo");
                        dados.setValueAt(lancamentos.getDate(indice, "bc02data"), linha, "data");
                        dados.setValueAt(lancamentos.getString(indice, "ab59codigo") + "-"
                                + lancamentos.getString(indice, "bc02descrmov"), linha, "movimentacao");
                        dados.setValueAt(lancamentos.getString(indice, "ab54codigo"), linha, "status");
                        dados.setValueAt(lancamentos.getString(indice, "ab19codigo"), linha, "local");
                        dados.setValueAt(lancamentos.getString(indice, "bc02lote"), linha, "lote");
                        dados.setValueAt(lancamentos.getString(indice, "bc02serie"), linha, "serie");
                        // A document label is filled only when the movement has bc02tipo set;
                        // otherwise the cell is null.
                        dados.setValueAt(lancamentos.getLong(indice, "bc02tipo") != null
                                ? lancamentos.getString(indice, "ab15codigoprop") + "-" + lancamentos.getString(indice, "ab15nomeprop")
                                : null, linha, "documento");
                        dados.setValueAt(lancamentos.getInteger(indice, "bc02num"), linha, "numero");
                        dados.setValueAt(lancamentos.getDate(indice, "bc02dtemis"), linha, "emissao");
                        // The opening balance and previous unit values are the same on every row
                        // of the item, so the template can show them once per item.
                        dados.setValueAt(saldoAnterior, linha, "saldoAnterior");
                        dados.setValueAt(bcIcmsStUnit, linha, "bcicmsstunitmedioAnterior");
                        dados.setValueAt(icmsStUnit, linha, "icmsstunitmedioAnterior");
                        // The signed quantity is stored here, so exits show as negative values.
                        dados.setValueAt(qtde, linha, "entradaSaidaQtde");
                        // The balance after this movement, following the order in which the query
                        // returns the rows.
                        dados.setValueAt(saldoQtde, linha, "saldoQtde");
                        dados.setValueAt(bcIcmsStUnitMedio, linha, "bcicmsstunimedio");
                        dados.setValueAt(icmsStUnitMedio, linha, "icmsstunitmedio");
                        dados.setValueAt(campoBcIcmsSt, linha, "campobcicmsst");
                        dados.setValueAt(campoIcmsSt, linha, "campoicmsst");
                        // Advances to the index of the next row to be added, for this item or the
                        // next one.
                        linha++;
                    }

                }
                
                // carregando os dados dos saldos anterior dos itens sem movimentação
                if (!houveLancamento && incluirSemMovimento && (saldoAnterior.compareTo(0.0) != 0 || incluirZerados)) {
                    // Added only when the item had no movements, incluirSemMovimento is set, and
                    // the opening balance is non-zero or incluirZerados is set. For example, an
                    // item with a balance of 0 and incluirZerados false gets no row.
                    dados.addRow();
                    dados.setValueAt(mps, linha, "mps");
                    dados.setValueAt(codigo, linha, "codigo");
                    if (usarNomeAlternativo) {
                        dados.setValueAt(itens.getString(indiceItem, "aa50na"), linha, "descricao");
                    } else {
                        dados.setValueAt(itens.getString(indiceItem, "aa50descr") != null
                                ? itens.getString(indiceItem, "aa50descr") : "", linha, "descricao");
                    }
                    dados.setValueAt(itens.getString(indiceItem, "ab50umu"), linha, "unid");
                    dados.setValueAt(itens.getString(indiceItem, "ab50abc"), linha, "abc");
                    final Integer tipoItem = itens.getInteger(indiceItem, "ab50tipo");
                    dados.setValueAt(StringUtils.ajustarCampo(tipoItem, 2) + "-"
                            + ab01DAO.findOneStringByCcp("AB50TIPO" + StringUtils.ajustarCampo(tipoItem, 2), "AB50"),
                            linha, "tipo");
                    // The movement columns are set to null explicitly, so the row carries only the
                    // item identification, the opening balance and the previous unit values.
                    dados.setValueAt(null, linha, "data");
                    dados.setValueAt(null, linha, "movimentacao");
                    dados.setValueAt(null, linha, "status");
                    dados.setValueAt(null, linha, "local");
                    dados.setValueAt(null, linha, "lote");
                    dados.setValueAt(null, linha, "serie");
                    dados.setValueAt(null, linha, "documento");
                    dados.setValueAt(null, linha, "numero");
                    dados.setValueAt(null, linha, "emissao");
                    // Same opening values as the movement rows would carry, so the template shows
                    // this item like any other.
                    dados.setValueAt(saldoAnterior, linha, "saldoAnterior");
                    dados.setValueAt(bcIcmsStUnit, linha, "bcicmsstunitmedioAnterior");
                    dados.setValueAt(icmsStUnit, linha, "icmsstunitmedioAnterior");
                    dados.setValueAt(null, linha, "entradaSaidaQtde");
                    dados.setValueAt(null, linha, "saldoQtde");
                    dados.setValueAt(null, linha, "bcicmsstunimedio");
                    dados.setValueAt(null, linha, "icmsstunitmedio");
                    dados.setValueAt(null, linha, "campobcicmsst");
                    dados.setValueAt(null, linha, "campoicmsst");
                    // Keeps linha aligned with the row count for the next item's rows.
                    linha++;
                }
            }
        }
        
        // carregando os dados para o relatório
        final MultiMapDataSet dataSet = new MultiMapDataSet(dados);
        
        // retornando a referência ao relatório gerado
        return ReportUtils.fillReport(
            ReportUtils.getReport("SCE1017R1.jasper"),
            parametrosRelatorio,
            new MultitecDataSource(dataSet, getControleThread()));
    }
}
