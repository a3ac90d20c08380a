/*
 * Builds the SRF8102R1 report at item level. One query selects the document items that match the
 * filters, and each row gets an mps letter and three computed values. Each value is reduced by
 * that item's summed returned amounts, but only when its own desconta flag is set. The document
 * ids seen along the way drive a fulfilled-orders query, which is linked to the rows as a
 * subdataset. Value patterns are then added to the caller's map, and the report is filled through
 * a data source bound to this process's thread control.
 */
package sam.business.srf;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;

public class SRF8102BO extends ProcessoMultitec {

    /**
     * DAO taken once from the shared factory when the object is built; it runs the main item
     * query.
     */
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

    /**
     * Runs one returned-values lookup for each item row. If cancellation is seen between rows, it
     * throws ThreadCanceladaException and the report is never filled.
     */
    public JasperPrint getDadosRelatorio( int operacao,
                                          int tipoDocumento,
                                          ParametrosWhere whereTipo,
                                          ParametrosWhere whereNumero,
                                          Integer  numeroInicial,
                                          Integer  numeroFinal,
                                          Date dataEmisInicial,
                                          Date dataEmisFinal,
                                          ParametrosWhere whereEntidade,
                                          String filtro1,
                                          String filtro2,
                                          String filtro3,
                                          String dataDevInicial,
                                          String dataDevFinal,
                                          String filtroDev,
                                          boolean descontaValor1,
                                          boolean descontaValor2,
                                          boolean descontaValor3,
                                          Integer[] situacoes, ParametrosWhere whereFiltro3,
                                          ParametrosWhere whereFiltro4,
                                          ParametrosWhere whereFiltro5,
                                          ParametrosWhere whereFiltro6,
                                          Integer casasValor1, Integer casasValor2, Integer casasValor3,
                                          Map<String, Object> parametrosRelatorio) throws Exception, ThreadCanceladaException {

        super.setMensagem("Compondo dados do relatório.");
        // Always false here and passed unchanged to the item query.
        boolean zeraPrecos = false;

        /**
         * Objetos utilizados
         */
        Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();

        /**
         * Coloca em um set únicas instâncias dos ids para busca nas sub-datasets de pedidos atendidos de documentos
         */
        Set idsEa01 = new HashSet();

        //buscar todos os documentos no período desejado
        Query itensDocByOperTipoNumEmisDtESEntItem = ea01Dao.getItensDocByOperTipoNumEmisDtESEntItem(operacao, tipoDocumento, whereTipo, numeroInicial, numeroFinal, dataEmisInicial, dataEmisFinal, whereEntidade, whereNumero, whereFiltro6, filtro1, filtro2, filtro3, situacoes, whereFiltro3, zeraPrecos, whereFiltro4, whereFiltro5);
        // The extra columns must be declared before any addValorColunaExtra call writes into them
        // by row index.
        EditableDataSet dados = new EditableDataSet(itensDocByOperTipoNumEmisDtESEntItem);
        dados.adicionaColuna("mps");
        dados.adicionaColuna("valor1");
        dados.adicionaColuna("valor2");
        dados.adicionaColuna("valor3");

        // Row position kept in step with the iterator. It advances once per row at the end of the
        // loop, so every extra value lands on the row it was computed from.
        int indice = 0;
        DataSetIterator iterator = new DataSetIterator(dados);
        while (iterator.next()) {
            //verifica se tarefa já foi cancelada
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }
            // The set keeps each document id once, even when many items of the same document pass
            // by.
            idsEa01.add(iterator.getLong("ea01id"));
            //compõe array de valores, subtraindo valores devolvidos
            Decimal valor1 = iterator.getDecimal("valorOriginal1");
            Decimal valor2 = iterator.getDecimal("valorOriginal2");
            Decimal valor3 = iterator.getDecimal("valorOriginal3");

            /**
             * Itens devolvidos pelo ea011id atual
             */
            ListResultSet devolvidos = ea019DAO.findSomaValoresItensDevolvidosByItemDocumento(iterator.getLong("ea011id"), dataDevInicial, dataDevFinal, filtroDev);

            //faz contas e monta array de valores
            if (devolvidos != null && devolvidos.size() > 0) {
                // Only the first lookup row is read, and it holds the summed returned values; with
                // no row, the originals stay as they are. Example: original 100.00 and returned
                // 30.00 give 70.00 when descontaValor1 is set, and 100.00 otherwise.
                Decimal devolvido1 = devolvidos.getDecimal(0, "valor1");
                Decimal devolvido2 = devolvidos.getDecimal(0, "valor2");
                Decimal devolvido3 = devolvidos.getDecimal(0, "valor3");
                if (descontaValor1) {
                    valor1 = valor1.subtract(devolvido1);
                }
                if (descontaValor2) {
                    valor2 = valor2.subtract(devolvido2);
                }
                if (descontaValor3) {
                    valor3 = valor3.subtract(devolvido3);
                }
            }
            //coloca valores calculados na linha do dataset
            dados.addValorColunaExtra(indice, "mps", (iterator.getInteger("ab50mps").intValue() == 0 ? "M" : iterator.getInteger("ab50mps").intValue() == 1 ? "P" : "S"));
            // The mps code written just before maps 0 to M, 1 to P and any other number to S. The
            // three values are stored unrounded; the FORMATOVALOR patterns handle their display.
            dados.addValorColunaExtra(indice, "valor1", valor1);
            dados.addValorColunaExtra(indice, "valor2", valor2);
            dados.addValorColunaExtra(indice, "valor3", valor3);

            indice++;
        }

        //adiciona subdataset de pedidos atendidos
        if (idsEa01 != null && idsEa01.size() > 0) {
            // Guarded so that the fulfilled-orders query runs only with at least one id. An empty
            // result gets no subdataset.
            Query pedidosAtendidosDosDocumentos = RootDAO.factory.getEa018DAO().getPedidosAtendidosDosDocumentos(idsEa01);
            // Subdataset rows whose ea018doca equals a main row's ea01id are linked to that row
            // under the name srf8102r1s1DS.
            dados.addSubDataSet(new SQLDataSet(pedidosAtendidosDosDocumentos), "srf8102r1s1DS", "ea01id", "ea018doca");
        }

        //compõe parâmetros restantes e retorna o relatório preenchido
        parametrosRelatorio.put("FORMATOVALOR1", StringUtils.obterPattern(casasValor1));
        // Each pattern is derived from the requested decimal places of its value and written into
        // the caller's map, which is changed by this call.
        parametrosRelatorio.put("FORMATOVALOR2", StringUtils.obterPattern(casasValor2));
        parametrosRelatorio.put("FORMATOVALOR3", StringUtils.obterPattern(casasValor3));
        return ReportUtils.fillReport(ReportUtils.getReport("SRF8102R1.jasper"), parametrosRelatorio, new MultitecDataSource(dados, this.getControleThread()));
    }
}
