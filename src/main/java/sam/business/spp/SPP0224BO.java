/*
 * Builds the cost analysis report by comparing each document's real unit cost with a price-table
 * value. Rows come from Ba10DAO. For each row, three extra columns are filled in order: the table
 * value, the price deviation and the deviation percentage. The report layout SPP0224R1 is filled
 * after all rows are processed.
 */
package sam.business.spp;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab601DAO;
import sam.dao.kernel.RootDAO;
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

public class SPP0224BO extends ProcessoMultitec
{
    public JasperPrint getDadosRelatorio(Long ab50emp, ParametrosWhere ab20whereGrupo, Integer situacao, ParametrosWhere ab20whereItem, boolean onlyItModificado, boolean onlyItGerado, Long ab43id, Long ab10id, Map<String, Object> parameters) throws Exception, ThreadCanceladaException
    {
        super.setMensagem("Obtendo dados dos Documentos de Produção");

        if (this.isCancelado())
            throw (new ThreadCanceladaException());

        Ba10DAO             ba10DAO = RootDAO.factory.getBa10DAO();
        Ab601DAO            ab601DAO   = RootDAO.factory.getAb601DAO();
        Query               query   = ba10DAO.getAnaliseCustos(ab50emp, ab20whereGrupo, situacao, ab20whereItem, onlyItModificado, onlyItGerado);
        EditableDataSet     data    = new EditableDataSet(query);
        DataSetIterator     iterator;
        // Row position for the extra column values; it is advanced once at the end of each loop
        // pass.
        int                 indice  = 0;

        data.adicionaColuna("tabela");
        data.adicionaColuna("desvio");
        data.adicionaColuna("percentual");
        iterator = new DataSetIterator(data);

        while (iterator.next())
        {
            if (this.isCancelado())
                throw (new ThreadCanceladaException());

            Long    ba10num   = iterator.getLong("ba10num");

            // Preço do item na tabela de preço

            super.setMensagem("Documento " + ba10num + " - Obtendo o valor do item na tabela de preço...");

            // The same ab43id and ab10id are used for every row, and only the row's ab50id changes
            // the lookup.
            Decimal valorTabela = ab601DAO.findValorItemByTabelaPrecoAndCondPagto(ab43id, ab10id, iterator.getLong("ab50id"));
            data.addValorColunaExtra(indice, "tabela", valorTabela);

            // Desvio de preço

            super.setMensagem("Documento " + ba10num + " - Calculando desvio no preço...");

            // Real minus table value: a real unit cost of 110 against a table value of 100 gives a
            // deviation of 10.
            Decimal desvioPreco = iterator.getDecimal("ba10realunit").subtract(valorTabela);
            data.addValorColunaExtra(indice, "desvio", desvioPreco);

            // Percentual desvio

            super.setMensagem("Documento " + ba10num + " - Calculando percentual do desvio no preço...");

            Decimal percentual = null;
            try
            {
                // The percentage is taken relative to the real unit cost, not the table value: 10
                // × 100 / 110 gives 9.09.
                percentual = desvioPreco.multiply(new Decimal(100)).divide(iterator.getDecimal("ba10realunit"), Scale.ROUND_2);
            }
            catch (ArithmeticException e)
            {
                // Real unit cost is zero: the percentage is undefined and stays empty.
                percentual = null;
            }
            data.addValorColunaExtra(indice, "percentual", percentual);

            indice++;
        }

        JasperReport  report  = ReportUtils.getReport("SPP0224R1.jasper");
        JasperPrint   print   = ReportUtils.fillReport(report, parameters, new MultitecDataSource(data, this.getControleThread()));

        return print;
    }
}
