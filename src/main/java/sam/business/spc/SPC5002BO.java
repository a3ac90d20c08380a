/*
 * Builds a Jasper report of item cost entries filtered by item, period and phase, and adds
 * computed fixed, total and unit cost columns. For each entry row, the fixed-cost components from
 * bd0221dao are copied into a shared MultiMap and summed. The total is the variable cost plus that
 * sum, and the unit cost is the total divided by production. The MultiMap then becomes a sub
 * dataset linked to the rows by entry id.
 */
package sam.business.spc;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.spc.Bd0221DAO;
import sam.dao.spc.Bd022DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SPC5002BO extends ProcessoMultitec
{

    public SPC5002BO()
    {
    }

    public JasperPrint getDadosRelatorio(Integer itens[], ParametrosWhere filtroItens, int mesInicial, int mesFinal, int anoInicial, int anoFinal, 
            int faseInicial, int faseFinal, Map<String, Object> parameters)
        throws Exception, ValidacaoException, ThreadCanceladaException
    {
        if(isCancelado())
            throw new ThreadCanceladaException();
        Bd022DAO bd022dao = RootDAO.factory.getBd022DAO();
        Bd0221DAO bd0221dao = RootDAO.factory.getBd0221DAO();
        Query query = bd022dao.getLancamentosByItensAndPeriodoAndFase(itens, filtroItens, anoInicial, anoFinal, mesInicial, mesFinal, faseInicial, faseFinal);
        EditableDataSet dataset = new EditableDataSet(query);
        dataset.adicionaColuna("fixo");
        dataset.adicionaColuna("total");
        dataset.adicionaColuna("unitario");
        // One MultiMap collects the fixed-cost components of all entry rows, using the columns
        // named in this string.
        MultiMap subDataSource = new MultiMap("bd0221lctitem, bd01codigo, bd01nome, bd0221fixo");
        // This counter is never reset per entry, so it always points at the row that addRow just
        // appended.
        int linhaSubDataSet = 0;
        DataSetIterator dsi = new DataSetIterator(dataset);
        // linha follows dsi's position so that the extra column values are written onto the row
        // currently being read.
        for(int linha = 0; dsi.next(); linha++)
        {
            if(isCancelado())
                throw new ThreadCanceladaException();
            Long bd022id = dsi.getLong("bd022id");
            Decimal producao = dsi.getDecimal("bd022producao");
            Decimal variavel = dsi.getDecimal("bd022variavel");
            Decimal fixo = new Decimal(0);
            ListResultSet itensCusto = bd0221dao.findItensCustosByIdLctoItem(bd022id);
            if(itensCusto != null && itensCusto.size() > 0)
            {
                for(int i = 0; i < itensCusto.size(); i++)
                {
                    subDataSource.addRow();
                    subDataSource.setValueAt(itensCusto.getLong(i, "bd0221lctitem"), linhaSubDataSet, "bd0221lctitem");
                    subDataSource.setValueAt(itensCusto.getString(i, "bd01codigo"), linhaSubDataSet, "bd01codigo");
                    subDataSource.setValueAt(itensCusto.getString(i, "bd01nome"), linhaSubDataSet, "bd01nome");
                    Decimal valorFixo = itensCusto.getDecimal(i, "bd0221fixo");
                    subDataSource.setValueAt(valorFixo, linhaSubDataSet, "bd0221fixo");
                    // Components of 20 and 30 give fixo 50. An entry with no components keeps fixo
                    // at 0.
                    fixo = fixo.sum(valorFixo);
                    linhaSubDataSet++;
                }

            }
            Decimal total = variavel.sum(fixo);
            // With variavel 100, fixo 50 and producao 3, unitario is 150 / 3 = 50.000000. A
            // production of zero or less gives 0 instead of dividing.
            Decimal unitario = producao.compareTo(0.0D) > 0 ? total.divide(producao, Scale.ROUND_6) : new Decimal(0);
            dataset.addValorColunaExtra(linha, "fixo", fixo);
            dataset.addValorColunaExtra(linha, "total", total);
            dataset.addValorColunaExtra(linha, "unitario", unitario);
        }

        // Sub rows are matched to entries by comparing bd022id with bd0221lctitem.
        dataset.addSubDataSet(new MultiMapDataSet(subDataSource), "spc5002r1s1DS", "bd022id", "bd0221lctitem");
        return ReportUtils.fillReport(ReportUtils.getReport("SPC5002R1.jasper"), parameters, new MultitecDataSource(dataset, getControleThread()));
    }
}
