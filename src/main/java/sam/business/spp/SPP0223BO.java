/*
 * Builds the quantity analysis report. It starts from Ba10DAO's per-document rows and adds four
 * computed columns to each row: days between delivery and production end, quantity produced,
 * quantity deviation and deviation percentage. The report is filled only after every row has been
 * processed, and cancellation is checked once per row.
 */
package sam.business.spp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba102DAO;
import sam.dao.spp.Ba10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class SPP0223BO extends ProcessoMultitec
{
    public JasperPrint getDadosRelatorio(Long ab50emp, ParametrosWhere ab20whereGrupo, Integer situacao, ParametrosWhere ab20whereItem, boolean onlyItModificado, boolean onlyItGerado, Map<String, Object> parameters) throws Exception, ThreadCanceladaException
    {
        super.setMensagem("Obtendo dados dos Documentos de Produção");

        if (this.isCancelado())
            throw (new ThreadCanceladaException());

        Decimal     qtdeProduzida;
        Long        difDias;
        Date        entrega;
        Date        realDtf;
        Ba10DAO     ba10DAO   = RootDAO.factory.getBa10DAO();
        Ba102DAO    ba102DAO  = RootDAO.factory.getBa102DAO();
        Query       query     = ba10DAO.getAnaliseQuantitativa(ab50emp, ab20whereGrupo, situacao, ab20whereItem, onlyItModificado, onlyItGerado);
        EditableDataSet  data      = new EditableDataSet(query);
        DataSetIterator  iterator;
        // Row position for addValorColunaExtra; it must advance exactly once per iterator step so
        // values land on the current row.
        int         indice    = 0;

        // The extra columns must exist before the iterator is created; values are later stored by
        // row index, not through the iterator.
        data.adicionaColuna("difDias");
        data.adicionaColuna("qtdeProduzida");
        data.adicionaColuna("desvioQtde");
        data.adicionaColuna("percentual");
        iterator = new DataSetIterator(data);

        while (iterator.next())
        {
            if (this.isCancelado())
                throw (new ThreadCanceladaException());

            Long    ba10num   = iterator.getLong("ba10num");

            // Diferenca de dias entre data da entrega e o término da produção

            super.setMensagem("Documento " + ba10num + " - Calculando diferença de dias entre Entrega e Fim da Produção...");

            entrega = iterator.getDate("ba10entrega");
            realDtf = iterator.getDate("ba10realdtf");

            if ((entrega != null) && (realDtf != null))
            {
                Calendar calEntrega = new GregorianCalendar();
                calEntrega.setTime(entrega);

                Calendar calRealDtf = new GregorianCalendar();
                calRealDtf.setTime(realDtf);

                // The millisecond difference is divided by 86,400,000 with integer truncation.
                // Delivery on the 10th and finish on the 7th gives 3, and a finish after delivery
                // gives a negative number. A 23-hour gap truncates to 0.
                difDias = (calEntrega.getTimeInMillis() - calRealDtf.getTimeInMillis()) / (60 * 60 * 24 * 1000);
            }
            else
                difDias = 0L;

            data.addValorColunaExtra(indice, "difDias", difDias);

            // Quantidade produzida

            super.setMensagem("Documento " + ba10num + " - Obtendo Quantidade Produzida...");

            // Production is summed per document id, and a null result becomes zero so the
            // subtraction below always has a value.
            qtdeProduzida = ba102DAO.findQuantidadeProduzidaByDocProd(iterator.getLong("ba10id"));

            if (qtdeProduzida == null)
                qtdeProduzida = new Decimal(0);

            data.addValorColunaExtra(indice, "qtdeProduzida", qtdeProduzida);

            // Desvio quantidade

            super.setMensagem("Documento " + ba10num + " - Calculando desvio da quantidade...");

            // Ordered quantity minus produced quantity: a positive value means under-production
            // and a negative value means over-production.
            Decimal desvioQtde = iterator.getDecimal("ba10qto").subtract(qtdeProduzida);
            data.addValorColunaExtra(indice, "desvioQtde", desvioQtde);

            // Percentual desvio

            super.setMensagem("Documento " + ba10num + " - Calculando percentual do desvio da quantidade...");

            // Deviation as a percentage of ba10qto, 2 decimals. Example: ordered 200, produced 150
            // gives 50 and 25.00. A ba10qto of zero leaves the percentage empty.
            Decimal percentual = iterator.getDecimal("ba10qto").compareTo(0.0) == 0 ? null : desvioQtde.multiply(new Decimal(100)).divide(iterator.getDecimal("ba10qto"), Scale.ROUND_2);
            data.addValorColunaExtra(indice, "percentual", percentual);

            // The index is incremented only at the end of the loop, keeping it in step with the
            // iterator for the next row.
            indice++;
        }
        JasperReport  report  = ReportUtils.getReport("SPP0223R1.jasper");
        JasperPrint   print   = ReportUtils.fillReport(report, parameters, new MultitecDataSource(data, this.getControleThread()));

        return print;
    }
}
