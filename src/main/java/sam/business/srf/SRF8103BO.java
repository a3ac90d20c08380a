/*
 * Builds the SRF8103R1 report at document level. One query returns the documents that match the
 * filters, and each row gets a display name and three computed values. Each value starts from its
 * original figure and, when its desconta flag is set, is reduced by the returned amounts summed
 * over the whole document. Values are rounded to two decimals before they are stored. The report
 * is then filled through a data source bound to this process's thread control.
 */
package sam.business.srf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SRF8103BO extends ProcessoMultitec {

    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

    /**
     * Makes one returned-values lookup per document row; cancellation seen between rows aborts
     * with ThreadCanceladaException before filling. usaNomeFantasia only goes to the query, while
     * usaNomeAbreviado is applied here when the name is chosen.
     */
    public JasperPrint getDadosRelatorio(int operacao,
                                         int tipoDocumento,
                                         ParametrosWhere whereTipo,
                                         ParametrosWhere whereNumero,
                                         ParametrosWhere whereEntidade, ParametrosWhere whereFiltro4,
                                         Integer numeroInicial,
                                         Integer numeroFinal,
                                         Date dataEmisInicial,
                                         Date dataEmisFinal, ParametrosWhere whereFiltro5,
                                         ParametrosWhere whereFiltro6,
                                         String filtro1,
                                         String filtro2,
                                         String filtro3,
                                         String dataDevInicial,
                                         String dataDevFinal,
                                         String filtroDev,
                                         boolean descontaValor1,
                                         boolean descontaValor2,
                                         boolean descontaValor3,
                                         ParametrosWhere whereSituacao, boolean usaNomeFantasia, boolean usaNomeAbreviado,
                                         Map<String, Object> parametrosRelatorio) throws Exception, ThreadCanceladaException {

        super.setMensagem("Compondo dados do relatório.");

        //buscar todos os documentos no período desejado
        Query docByOperTipoNumEmisDtESEntRamoAtividade = ea01Dao.getDocByOperTipoNumEmisDtESEntRamoAtividade(operacao, tipoDocumento, whereTipo, numeroInicial, numeroFinal, dataEmisInicial, dataEmisFinal, whereFiltro5, whereFiltro6, whereNumero, whereEntidade, whereFiltro4, filtro1, filtro2, filtro3, whereSituacao, usaNomeFantasia);
        EditableDataSet dados = new EditableDataSet(docByOperTipoNumEmisDtESEntRamoAtividade);
        dados.adicionaColuna("valor1");
        dados.adicionaColuna("valor2");
        dados.adicionaColuna("valor3");
        // All four extra columns are declared before the loop, so addValorColunaExtra can write
        // into them by row index.
        dados.adicionaColuna("nome");

        //objetos
        Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();

        //loop que compõe arrays de valores
        DataSetIterator iterator = new DataSetIterator(dados);
        // Row position matching the iterator; it advances once per row at the end of the loop.
        int indice = 0;
        while (iterator.next()) {
            //verifica se tarefa já foi cancelada
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }
            // The name is taken from one of two name columns of the same query row, so switching
            // usaNomeAbreviado needs no second query.
            dados.addValorColunaExtra(indice, "nome", (usaNomeAbreviado ? iterator.getString("aa80na") : iterator.getString("aa80nome")));
            //compõe array de valores, subtraindo valores devolvidos
            Decimal valor1 = iterator.getDecimal("valorOriginal1");
            Decimal valor2 = iterator.getDecimal("valorOriginal2");
            Decimal valor3 = iterator.getDecimal("valorOriginal3");

            /**
             * Itens devolvidos de acordo com o ea01id
             */
            ListResultSet devolvidos = ea019DAO.findSomaValoresItensDevolvidosByDocumento(iterator.getLong("ea01id"), dataDevInicial, dataDevFinal, filtroDev);

            //faz contas e monta array de valores
            if (devolvidos != null && devolvidos.size() > 0) {
                // The lookup is by document id, so these are totals for all returned items of the
                // document, and only the first result row is read. Example: original 250.00 and
                // returned 40.00 give 210.00 when descontaValor1 is set.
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
            dados.addValorColunaExtra(indice, "valor1", valor1.round(2));
            dados.addValorColunaExtra(indice, "valor2", valor2.round(2));
            dados.addValorColunaExtra(indice, "valor3", valor3.round(2));
            indice++;
        }
        // No subdataset is attached, and the caller's parameter map goes to the fill as received.
        return ReportUtils.fillReport(ReportUtils.getReport("SRF8103R1.jasper"), parametrosRelatorio, new MultitecDataSource(dados, this.getControleThread()));
    }

}
