/*
 * Builds two delivery-performance reports on order items with JasperReports. The analytic report
 * lists each order and delivery row with its remaining balance and day counts. The synthetic
 * report averages those day counts per entity and overall. Both methods read a numeric setting,
 * run the same DAO query with the same filters, check for cancellation before and during the row
 * loop, and drop undelivered rows whose expected date is after today. Grouping only compares each
 * row with the next one, so rows of one order item (ea011idPed) and of one entity (ab80idEnt) must
 * come back adjacent, and each result goes into a MultiMap that feeds a compiled report.
 */
package sam.business.scv;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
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

/**
 * Running as a ProcessoMultitec gives this class isCancelado for cancellation polling, setMensagem
 * for progress text and getControleThread, which is handed to the report data source.
 */
public class SCV5007BO extends ProcessoMultitec
{
    /**
     * Fills SCV5007R1 with one row per kept query row. saldo is a running balance per order item:
     * it starts at the ordered quantity on the item's first kept row and drops by each row's
     * delivered quantity. For example, ordered 10 with deliveries of 4 and 3 gives saldo 6 and
     * then 3. tipoData picks the delivery date: 0 uses ea01dtentregaAtend, 1 uses ea01dtesAtend,
     * and any other value uses ea01dtemisAtend.
     */
    public JasperPrint getDadosRelatorioAnalitico(boolean pendencia,
            ParametrosWhere whereOperacao, Integer codigoTipoInicial,
            Integer codigoTipoFinal, Date dataInicial, Date dataFinal,
            Integer[] documentos, ParametrosWhere whereDocumento,
            ParametrosWhere whereDataEmissao, ParametrosWhere whereItem,
            ParametrosWhere whereEntidade, ParametrosWhere whereRepresentante,
            ParametrosWhere wherePcd, ParametrosWhere whereDataEntrega,
            ParametrosWhere wherePedidoQtd, ParametrosWhere whereDataAtendimento, int tipoData, ParametrosWhere whereContato, ParametrosWhere whereGrupoEconomicoEnt,
            Map<String, Object> parametros) throws Exception,
            ValidacaoException, ThreadCanceladaException
    {
        // Checked before any database work, so a cancelled process does not run the query.
        if (isCancelado())
        {
            throw new ThreadCanceladaException();
        }

        Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();

        // The setting keyed by CAMPODOCQTDE and CAS is required, and its int value is passed to
        // the query. When it is missing, a ValidacaoException stops the method before the query
        // runs.
        Decimal quantidadeDocumento = RootDAO.factory.getAb01DAO().findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
        if (quantidadeDocumento == null)
        {
            throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
        }

        // These names must match the fields SCV5007R1 reads, and every setValueAt below addresses
        // cells by the same names.
        MultiMap map = new MultiMap("codigoEnt, naEnt, strMps, codigoItem, descrItem, unid, qtdeItem, numPed, dtemisPed, entregaPrevista, numDoc, entregaRealizada, qtdeEntregue, saldo, diasPrev, diasEmis");

        Decimal acumuladoItem = new Decimal(0);

        // dataAtual keeps the time of day and is used for day differences. The calendar copy is
        // truncated to midnight so the future-date test compares whole days only.
        Date dataAtual = new Date();
        Calendar dataAtualCalendar = new GregorianCalendar();
        dataAtualCalendar.setTime(dataAtual);
        MetodosDiversos.zerarTempoCalendar(dataAtualCalendar);

        // Holds the index of the row just added, because setValueAt addresses rows by index. It
        // must advance exactly once per addRow or later values land in the wrong row.
        int contadorMultiMap = 0;
        // Null at the start, so the first kept row always loads a fresh balance.
        Long idEa011Anterior = null;

        // When the result is null or empty, the loop is skipped and the report is filled from an
        // empty map.
        ListResultSet resultado = ea011DAO.findPedidosANDEntregasByOperacaoByTipoBetweenDocBetweenDataEmissaoBetweenItemBetweenEntidadeBetweenRepBetweenPcdBetweenDataEntrega(pendencia, whereOperacao, codigoTipoInicial, codigoTipoFinal, dataInicial, dataFinal, documentos, whereDocumento, whereDataEmissao,
                whereItem, whereEntidade, whereRepresentante, wherePcd, whereDataEntrega, wherePedidoQtd, whereDataAtendimento, quantidadeDocumento.intValue(), whereContato, whereGrupoEconomicoEnt, tipoData);

        if (resultado != null && resultado.size() > 0)
        {
            for (int i = 0; i < resultado.size(); i++)
            {
                // A per-row check lets long result sets stop promptly when the user cancels.
                if (isCancelado())
                {
                    throw new ThreadCanceladaException();
                }

                Long ea01Id = resultado.getLong(i, "ea011idPed");
                String strCodigoEntidade = resultado.getString(i, "codigoEnt");
                String strNaEntidade = resultado.getString(i, "naEnt");
                // ab50mps code 0 maps to "M", 1 to "P", and any other value to "S".
                String strMps = resultado.getInteger(i, "ab50mps").equals(0) ? "M" : resultado.getInteger(i, "ab50mps").equals(1) ? "P" : "S";
                String strCodigoItem = resultado.getString(i, "ab50codigo");
                String strDescrItem = resultado.getString(i, "ea011descrPed");
                String strUnid = resultado.getString(i, "unid");
                Decimal dqtdeItemPedido = resultado.getDecimal(i, "valorOriginal1");
                Integer iNumPed = resultado.getInteger(i, "ea01numPed");
                Date dEmisPed = resultado.getDate(i, "ea01dtemisPed");
                Date dEntregaPrevista = resultado.getDate(i, "ea011dtentregaPed");
                Integer docNumero = resultado.getInteger(i, "ea01numAtend");
                Date dEntregaRealizada = null;
                switch (tipoData)
                {
                    case 0:
                        dEntregaRealizada = resultado.getDate(i, "ea01dtentregaAtend");
                        break;
                    case 1:
                        dEntregaRealizada = resultado.getDate(i, "ea01dtesAtend");
                        break;
                    default:
                        dEntregaRealizada = resultado.getDate(i, "ea01dtemisAtend");
                        break;
                }
                Decimal qtdeEntregue = resultado.getDecimal(i, "valorAtend1");
                // A missing delivered quantity counts as zero, both in the output and in the
                // balance subtraction.
                qtdeEntregue = (qtdeEntregue != null) ? qtdeEntregue : new Decimal(0);

                // Shown as progress text while the loop runs.
                super.setMensagem("Entidade: " + strCodigoEntidade + " Pedido: " + iNumPed + " Item: " + strCodigoItem);

                // An undelivered row is dropped only when its expected date, truncated to
                // midnight, is after today. Expected tomorrow gives compareTo > 0 and is skipped;
                // expected today gives 0 and is kept as pending. Skipped rows leave
                // idEa011Anterior unchanged.
                if (dEntregaRealizada == null)
                {
                    Calendar dataEntregaPrevista = new GregorianCalendar();
                    dataEntregaPrevista.setTime(dEntregaPrevista);
                    MetodosDiversos.zerarTempoCalendar(dataEntregaPrevista);
                    if (dataEntregaPrevista.compareTo(dataAtualCalendar) > 0)
                    {
                        continue;
                    }
                }

                // A different order item id from the previous kept row restarts the balance at
                // this row's ordered quantity.
                if (idEa011Anterior == null || idEa011Anterior.compareTo(ea01Id) != 0)
                {
                    acumuladoItem = dqtdeItemPedido;
                }

                // addRow appends an empty row, which is then filled at index contadorMultiMap.
                map.addRow();
                map.setValueAt(strCodigoEntidade, contadorMultiMap, "codigoEnt");
                map.setValueAt(strNaEntidade, contadorMultiMap, "naEnt");
                map.setValueAt(strMps, contadorMultiMap, "strMps");
                map.setValueAt(strCodigoItem, contadorMultiMap, "codigoItem");
                map.setValueAt(strDescrItem, contadorMultiMap, "descrItem");
                map.setValueAt(strUnid, contadorMultiMap, "unid");
                map.setValueAt(dqtdeItemPedido, contadorMultiMap, "qtdeItem");
                map.setValueAt(iNumPed, contadorMultiMap, "numPed");
                map.setValueAt(dEmisPed, contadorMultiMap, "dtemisPed");
                map.setValueAt(dEntregaPrevista, contadorMultiMap, "entregaPrevista");
                map.setValueAt(docNumero, contadorMultiMap, "numDoc");
                map.setValueAt(dEntregaRealizada, contadorMultiMap, "entregaRealizada");
                map.setValueAt(qtdeEntregue, contadorMultiMap, "qtdeEntregue");

                // The subtraction happens after qtdeEntregue is written, so saldo shows the
                // balance remaining after this row.
                acumuladoItem = acumuladoItem.subtract(qtdeEntregue);

                map.setValueAt(acumuladoItem, contadorMultiMap, "saldo");

                // Counts the days from the expected date to the actual delivery, or to now when
                // nothing was delivered yet. diasEmis below does the same from the order's
                // emission date.
                Long diasPrevista = MetodosDiversos.dateDif(dEntregaPrevista, (dEntregaRealizada != null) ? dEntregaRealizada : dataAtual, MetodosDiversos.TipoData.DIAS);
                map.setValueAt(new Decimal(diasPrevista), contadorMultiMap, "diasPrev");

                Long diasEmissao = MetodosDiversos.dateDif(dEmisPed, (dEntregaRealizada != null) ? dEntregaRealizada : dataAtual, MetodosDiversos.TipoData.DIAS);
                map.setValueAt(new Decimal(diasEmissao), contadorMultiMap, "diasEmis");

                // Recorded only for rows that were written, so the next kept row compares against
                // this item.
                idEa011Anterior = ea01Id;

                contadorMultiMap++;
                boolean incrementarContadorMultiMap = false;

                // A look-ahead to the next raw row detects whether this is the last row of its
                // order item.
                if (((i + 1) < resultado.size()))
                {
                    if (ea01Id.equals(resultado.getLong(i + 1, "ea011idPed")) == false)
                    {
                        if (dEntregaRealizada != null)
                        {
                            if (acumuladoItem.compareTo(0.0) > 0)
                            {
                            }
                        } else
                        {
                            incrementarContadorMultiMap = false;
                            // When the next row starts another item and this row had no delivery,
                            // the balance is cleared. The next item reloads it from its own
                            // ordered quantity anyway.
                            acumuladoItem = new Decimal(0);
                        }
                    }
                } else
                {
                    if (acumuladoItem.compareTo(0.0) > 0)
                    {
                    }
                }

                // When the flag is set, a trailing row for the same item is written with numDoc 0,
                // no delivery date and zero delivered. It carries the current saldo, and its day
                // counts run to today.
                if (incrementarContadorMultiMap)
                {
                    map.addRow();
                    map.setValueAt(strCodigoEntidade, contadorMultiMap, "codigoEnt");
                    map.setValueAt(strNaEntidade, contadorMultiMap, "naEnt");
                    map.setValueAt(strMps, contadorMultiMap, "strMps");
                    map.setValueAt(strCodigoItem, contadorMultiMap, "codigoItem");
                    map.setValueAt(strDescrItem, contadorMultiMap, "descrItem");
                    map.setValueAt(strUnid, contadorMultiMap, "unid");
                    map.setValueAt(dqtdeItemPedido, contadorMultiMap, "qtdeItem");
                    map.setValueAt(iNumPed, contadorMultiMap, "numPed");
                    map.setValueAt(dEntregaPrevista, contadorMultiMap, "entregaPrevista");
                    map.setValueAt(0, contadorMultiMap, "numDoc");
                    map.setValueAt(null, contadorMultiMap, "entregaRealizada");
                    map.setValueAt(new Decimal(0), contadorMultiMap, "qtdeEntregue");
                    map.setValueAt(acumuladoItem, contadorMultiMap, "saldo");

                    diasPrevista = MetodosDiversos.dateDif(dEntregaPrevista, dataAtual, MetodosDiversos.TipoData.DIAS);
                    map.setValueAt(new Decimal(diasPrevista), contadorMultiMap, "diasPrev");

                    diasEmissao = MetodosDiversos.dateDif(dEmisPed, dataAtual, MetodosDiversos.TipoData.DIAS);
                    map.setValueAt(new Decimal(diasEmissao), contadorMultiMap, "diasEmis");

                    contadorMultiMap++;
                }

            }
        }

        // The report is filled with the caller's parametros, and the data source also receives the
        // thread control from getControleThread.
        MultiMapDataSet dataSet = new MultiMapDataSet(map);
        return ReportUtils.fillReport(ReportUtils.getReport("SCV5007R1.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));
    }

    /**
     * Fills SCV5007R2 with one row per entity. Each row holds the average days from expected date
     * and from emission date to delivery (or to now), each rounded to scale 0 over that entity's
     * kept rows. Overall averages across all kept rows are written into parametros as
     * MEDIA_GERAL_PREV and MEDIA_GERAL_EMIS, so parametros must be a mutable, non-null map.
     */
    public JasperPrint getDadosRelatorioSintetico(boolean pendencia,
            ParametrosWhere whereOperacao, Integer codigoTipoInicial,
            Integer codigoTipoFinal, Date dataInicial, Date dataFinal,
            Integer[] documentos, ParametrosWhere whereDocumento,
            ParametrosWhere whereDataEmissao, ParametrosWhere whereItem,
            ParametrosWhere whereEntidade, ParametrosWhere whereRepresentante,
            ParametrosWhere wherePcd, ParametrosWhere whereDataEntrega,
            ParametrosWhere wherePedidoQtd, ParametrosWhere whereDataAtendimento, int tipoData, ParametrosWhere whereContato, ParametrosWhere whereGrupoEconomicoEnt,
            Map<String, Object> parametros) throws Exception,
            ValidacaoException, ThreadCanceladaException
    {
        if (isCancelado())
        {
            throw new ThreadCanceladaException();
        }

        Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();

        // Same required setting as in the analytic report; a ValidacaoException is thrown when it
        // is missing.
        Decimal quantidadeDocumento = RootDAO.factory.getAb01DAO().findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
        if (quantidadeDocumento == null)
        {
            throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
        }

        // Only entity identity and the two averages reach this report.
        MultiMap map = new MultiMap("codigoEnt, naEnt, mediaDiasPrev, mediaDiasEmis");

        Decimal acumuladoItem = new Decimal(0);

        // contadorItens and the two totalMediaGeral sums cover the whole run and are never reset.
        // totalPedido and the two totalDias sums are per entity and go back to zero each time an
        // entity row is written.
        int contadorMultiMap = 0;
        int contadorItens = 0;
        long totalDiasPrevista = 0;
        long totalDiasEmissao = 0;
        int totalPedido = 0;

        long totalMediaGeralPrevista = 0;
        long totalMediaGeralEmissao = 0;

        Date dataAtual = new Date();
        Calendar dataAtualCalendar = new GregorianCalendar();
        dataAtualCalendar.setTime(dataAtual);
        MetodosDiversos.zerarTempoCalendar(dataAtualCalendar);

        Long idEa011Anterior = null;

        ListResultSet resultado = ea011DAO.findPedidosANDEntregasByOperacaoByTipoBetweenDocBetweenDataEmissaoBetweenItemBetweenEntidadeBetweenRepBetweenPcdBetweenDataEntrega(pendencia, whereOperacao, codigoTipoInicial, codigoTipoFinal, dataInicial, dataFinal, documentos, whereDocumento, whereDataEmissao,
                whereItem, whereEntidade, whereRepresentante, wherePcd, whereDataEntrega, wherePedidoQtd, whereDataAtendimento, quantidadeDocumento.intValue(), whereContato, whereGrupoEconomicoEnt, tipoData);

        if (resultado != null && resultado.size() > 0)
        {
            for (int i = 0; i < resultado.size(); i++)
            {
                if (isCancelado())
                {
                    throw new ThreadCanceladaException();
                }

                // The entity id is compared with the next row's id to find where an entity's group
                // ends.
                Long ent = resultado.getLong(i, "ab80idEnt");
                Long ea01Id = resultado.getLong(i, "ea011idPed");
                String strCodigoEntidade = resultado.getString(i, "codigoEnt");
                String strNaEntidade = resultado.getString(i, "naEnt");
                Decimal dqtdeItemPedido = resultado.getDecimal(i, "valorOriginal1");
                Date dEmisPed = resultado.getDate(i, "ea01dtemisPed");
                Date dEntregaPrevista = resultado.getDate(i, "ea011dtentregaPed");
                Date dEntregaRealizada = null;
                switch (tipoData)
                {
                    case 0:
                        dEntregaRealizada = resultado.getDate(i, "ea01dtentregaAtend");
                        break;
                    case 1:
                        dEntregaRealizada = resultado.getDate(i, "ea01dtesAtend");
                        break;
                    default:
                        dEntregaRealizada = resultado.getDate(i, "ea01dtemisAtend");
                        break;
                }

                Decimal qtdeEntregue = resultado.getDecimal(i, "valorAtend1");
                qtdeEntregue = (qtdeEntregue != null) ? qtdeEntregue : new Decimal(0);

                super.setMensagem("Entidade: " + strCodigoEntidade);

                // Uses the same future-date skip as the analytic report, but a skipped row can
                // also close its entity.
                if (dEntregaRealizada == null)
                {
                    Calendar dataEntregaPrevista = new GregorianCalendar();
                    dataEntregaPrevista.setTime(dEntregaPrevista);
                    MetodosDiversos.zerarTempoCalendar(dataEntregaPrevista);
                    if (dataEntregaPrevista.compareTo(dataAtualCalendar) > 0)
                    {
                        // A skipped row may still be the one that closes its entity.
                        if (totalPedido > 0 && ((i + 1) >= resultado.size() || ent.equals(resultado.getLong(i + 1, "ab80idEnt")) == false))
                        {
                            // An entity whose rows were all skipped has totalPedido 0 and gets no
                            // row, which also keeps the division off zero.
                            map.addRow();
                            map.setValueAt(strCodigoEntidade, contadorMultiMap, "codigoEnt");
                            map.setValueAt(strNaEntidade, contadorMultiMap, "naEnt");
                            // For example, 10 total days over 4 rows gives 2.5, divided at
                            // Scale.ROUND_0 to a whole number.
                            map.setValueAt(new Decimal(totalDiasPrevista).divide(new Decimal(totalPedido), Scale.ROUND_0), contadorMultiMap, "mediaDiasPrev");
                            map.setValueAt(new Decimal(totalDiasEmissao).divide(new Decimal(totalPedido), Scale.ROUND_0), contadorMultiMap, "mediaDiasEmis");
                            contadorMultiMap++;
                            totalPedido = 0;
                            totalDiasPrevista = 0;
                            totalDiasEmissao = 0;
                        }
                        continue;
                    }
                }

                // The balance is tracked per order item as in the analytic report, but this report
                // never outputs it.
                if (idEa011Anterior == null || idEa011Anterior.compareTo(ea01Id) != 0)
                {
                    acumuladoItem = dqtdeItemPedido;
                }

                acumuladoItem = acumuladoItem.subtract(qtdeEntregue);

                // The same day differences as the analytic report, to the delivery date or to now.
                Long diasPrevista = MetodosDiversos.dateDif(dEntregaPrevista, (dEntregaRealizada != null) ? dEntregaRealizada : dataAtual, MetodosDiversos.TipoData.DIAS);
                Long diasEmissao = MetodosDiversos.dateDif(dEmisPed, (dEntregaRealizada != null) ? dEntregaRealizada : dataAtual, MetodosDiversos.TipoData.DIAS);
                // Each kept row counts once in both the entity totals and the overall totals. For
                // example, rows with 3, 5 and 10 days give 18 over 3.
                totalPedido++;
                totalDiasPrevista += diasPrevista;
                totalDiasEmissao += diasEmissao;
                contadorItens++;
                totalMediaGeralPrevista += diasPrevista;
                totalMediaGeralEmissao += diasEmissao;

                boolean incrementarTotalPedido = false;
                boolean recalcularTotais = false;

                // True when this is the last row or the next row belongs to another order item.
                incrementarTotalPedido = ((i + 1) >= resultado.size()) || (ea01Id.equals(resultado.getLong(i + 1, "ea011idPed")) == false);
                if (incrementarTotalPedido)
                {
                    if (dEntregaRealizada != null)
                    {
                        if (acumuladoItem.compareTo(0.0) > 0)
                        {
                        }
                    } else
                    {
                        recalcularTotais = false;
                        // Clears the balance at the end of an undelivered item; the next item
                        // reloads it.
                        acumuladoItem = new Decimal(0);
                    }
                }

                if ((i + 1) >= resultado.size())
                {
                    if (acumuladoItem.compareTo(0.0) > 0)
                    {
                    }
                }

                // When set, the same row is counted again with days measured to today instead of
                // to the delivery date.
                if (recalcularTotais)
                {
                    diasPrevista = MetodosDiversos.dateDif(dEntregaPrevista, dataAtual, MetodosDiversos.TipoData.DIAS);
                    totalPedido++;
                    totalDiasPrevista += diasPrevista;

                    contadorItens++;
                    totalMediaGeralPrevista += diasPrevista;
                    diasEmissao = MetodosDiversos.dateDif(dEmisPed, dataAtual, MetodosDiversos.TipoData.DIAS);
                    totalMediaGeralEmissao += diasEmissao;
                    totalDiasEmissao += diasEmissao;
                }

                idEa011Anterior = ea01Id;

                // On an entity boundary, the averages are written and the entity totals reset.
                // totalPedido is at least 1 here because the current row was just counted, so the
                // division is never by zero.
                if ((i + 1) < resultado.size())
                {
                    if (ent.equals(resultado.getLong(i + 1, "ab80idEnt")) == false)
                    {
                        map.addRow();
                        map.setValueAt(strCodigoEntidade, contadorMultiMap, "codigoEnt");
                        map.setValueAt(strNaEntidade, contadorMultiMap, "naEnt");

                        Decimal mediaDiasPrevista = new Decimal(totalDiasPrevista).divide(new Decimal(totalPedido), Scale.ROUND_0);
                        map.setValueAt(mediaDiasPrevista, contadorMultiMap, "mediaDiasPrev");

                        Decimal mediaDiasEmissao = new Decimal(totalDiasEmissao).divide(new Decimal(totalPedido), Scale.ROUND_0);
                        map.setValueAt(mediaDiasEmissao, contadorMultiMap, "mediaDiasEmis");

                        contadorMultiMap++;
                        totalPedido = 0;
                        totalDiasPrevista = 0;
                        totalDiasEmissao = 0;
                    }
                } else
                {
                    // The final row always closes its entity, since there is no following row to
                    // compare with.
                    map.addRow();
                    map.setValueAt(strCodigoEntidade, contadorMultiMap, "codigoEnt");
                    map.setValueAt(strNaEntidade, contadorMultiMap, "naEnt");

                    Decimal mediaDiasPrevista = new Decimal(totalDiasPrevista).divide(new Decimal(totalPedido), Scale.ROUND_0);
                    map.setValueAt(mediaDiasPrevista, contadorMultiMap, "mediaDiasPrev");

                    Decimal mediaDiasEmissao = new Decimal(totalDiasEmissao).divide(new Decimal(totalPedido), Scale.ROUND_0);
                    map.setValueAt(mediaDiasEmissao, contadorMultiMap, "mediaDiasEmis");

                    contadorMultiMap++;
                    totalPedido = 0;
                    totalDiasPrevista = 0;
                    totalDiasEmissao = 0;
                }
            }
        }

        MultiMapDataSet dataSet = new MultiMapDataSet(map);

        // With no kept rows, both overall averages stay 0 and no division happens. For example, 18
        // days over 3 rows gives 6.
        Decimal mediaGeralPrevista = new Decimal(0);
        if (contadorItens > 0)
        {
            mediaGeralPrevista = new Decimal(totalMediaGeralPrevista).divide(new Decimal(contadorItens), Scale.ROUND_0);
        }
        // Written into the caller's map so the report can read it as a parameter during filling.
        parametros.put("MEDIA_GERAL_PREV", mediaGeralPrevista);

        Decimal mediaGeralEmissao = new Decimal(0);
        if (contadorItens > 0)
        {
            mediaGeralEmissao = new Decimal(totalMediaGeralEmissao).divide(new Decimal(contadorItens), Scale.ROUND_0);
        }
        parametros.put("MEDIA_GERAL_EMIS", mediaGeralEmissao);

        // Filled from the per-entity rows plus the two overall averages just stored in parametros.
        return ReportUtils.fillReport(ReportUtils.getReport("SCV5007R2.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));
    }
}
