package sam.business.srf;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ParametrosWhere;

/**
 * Implementa a lógica de negócio para a geração do relatório de resumo de documentos por condição de pagamento
 * (SRF8002R1.jasper)
 *
 */
public class SRF8002BO extends ProcessoMultitec {
    /**
     * Prepara os dados para a geração do relatório SRF8002R1.jasper.
     *
     * @param operacao Indica qual operação será selecionada no relatório.
     * @param tipoDocumento Indica o tipo de documento será selecionado no relatório.
     * @param filtroNumero Filtro utilizado na seleção de número.
     * @param filtroEmissao Filtro utilizado na seleção de data de emissão.
     * @param numeroInicial Número inicial para a seleção de documentos.
     * @param numeroFinal Número final para a seleção de documentos.
     * @param dataInicial Data Inicial para a seleção de documentos.
     * @param dataFinal Data Final para a seleção de documentos.
     * @param filtroEntidade Filtro utilizado na seleção de Entidade.
     * @param filtroRamo Filtro utilizado na seleção de Ramo de Atividade.
     * @param dataRefInicial Data Inicial para a seleção de Período de Referência.
     * @param dataRefFinal Data Final para a seleção de Período de Referência.
     * @param nomeCampo1 Nome do Campo 1 Selecionado.
     * @param nomeCampo2 Nome do Campo 2 Selecionado.
     * @param nomeCampo3 Nome do Campo 3 Selecionado.
     * @param nomeCampo4 Nome do Campo 4 Selecionado.
     * @param nomeCampo5 Nome do Campo 5 Selecionado.
     * @param nomeCampo6 Nome do Campo 6 Selecionado.
     * @param nomeCampo1Desconto Nome do Campo 1 Desconto.
     * @param nomeCampo2Desconto Nome do Campo 2 Desconto.
     * @param nomeCampo3Desconto Nome do Campo 3 Desconto.
     * @param nomeCampo4Desconto Nome do Campo 4 Desconto.
     * @param nomeCampo5Desconto Nome do Campo 5 Desconto.
     * @param nomeCampo6Desconto Nome do Campo 6 Desconto.
     * @param descontarItensDevolucao Indica se serão descontados do documento os valores devolvidos no campo 1.
     * @param descontarItensDevolucao2 Indica se serão descontados do documento os valores devolvidos no campo 2.
     * @param descontarItensDevolucao3 Indica se serão descontados do documento os valores devolvidos no campo 3.
     * @param descontarItensDevolucao4 Indica se serão descontados do documento os valores devolvidos no campo 4.
     * @param descontarItensDevolucao5 Indica se serão descontados do documento os valores devolvidos no campo 5.
     * @param descontarItensDevolucao6 Indica se serão descontados do documento os valores devolvidos no campo 6.
     * @param opcaoExtra Opção adicional, não utilizada neste relatório.
     * @param filtroExtra Filtro adicional utilizado na seleção dos documentos.
     * @param parametrosRelatorio Parâmetros a serem impressos no relatório.
     * @return <code>JasperPrint</code> com as informações preenchidas.
     * @throws Exception, ThreadCanceladaException
     */
    public JasperPrint getDadosRelatorio(int operacao, int tipoDocumento, ParametrosWhere filtroNumero,
            ParametrosWhere filtroEmissao, Integer numeroInicial, Integer numeroFinal, Date dataInicial, Date dataFinal,
            ParametrosWhere filtroEntidade, ParametrosWhere filtroRamo, Date dataRefInicial, Date dataRefFinal, 
            String nomeCampo1, String nomeCampo2, String nomeCampo3, String nomeCampo4, String nomeCampo5, 
            String nomeCampo6, String nomeCampo1Desconto, String nomeCampo2Desconto, String nomeCampo3Desconto, 
            String nomeCampo4Desconto, String nomeCampo5Desconto, String nomeCampo6Desconto,
            boolean descontarItensDevolucao, boolean descontarItensDevolucao2, boolean descontarItensDevolucao3, 
            boolean descontarItensDevolucao4, boolean descontarItensDevolucao5, boolean descontarItensDevolucao6, 
            boolean opcaoExtra, ParametrosWhere filtroExtra, Map<String, Object> parametrosRelatorio) throws Exception, ThreadCanceladaException {

        // Progress text shown while the summary data is being fetched and grouped.
        this.setMensagem("Compondo dados do relatório.");
        //Busca os dados resumidos dos documentos
        MultiKeyMap map = factory.getSRFBO().getDadosResumoDocumentos1(2,
                operacao, tipoDocumento, filtroNumero, filtroEmissao, numeroInicial, numeroFinal, dataInicial,
                dataFinal, filtroEntidade, filtroRamo, dataRefInicial, dataRefFinal, 
                nomeCampo1, nomeCampo2, nomeCampo3, nomeCampo4, nomeCampo5, nomeCampo6, 
                nomeCampo1Desconto, nomeCampo2Desconto, nomeCampo3Desconto, nomeCampo4Desconto, 
                nomeCampo5Desconto, nomeCampo6Desconto,
                descontarItensDevolucao, descontarItensDevolucao2, descontarItensDevolucao3,
                descontarItensDevolucao4, descontarItensDevolucao5, descontarItensDevolucao6,
                filtroExtra);
        //Cria um multimap para as linhas
        MultiMap dadosRelatorio = new MultiMap("condPgto, valor1, valor2, valor3, valor4, valor5, valor6");

        int index = 0;
        this.setMensagem("Ordenando dados do relatório");
        // MultiKeyMap keys are copied into a TreeSet so rows come out in the keys' natural order.
        // This requires every key to be Comparable and comparable with the others. Keys that are
        // equal collapse into a single row.
        Set set = new TreeSet();
        set.addAll(map.keySet());
        for (Iterator it = set.iterator(); it.hasNext();) {
            Object key = it.next();
            // Checked once per row so a cancelled thread stops before the data set is complete,
            // instead of running to the end.
            if (this.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            dadosRelatorio.addRow();
            // addRow appends at the end, so size() - 1 is the row just created. With three rows
            // already present, the new row is at index 3.
            index = dadosRelatorio.size() - 1;
            // The grouping key itself is printed as the payment condition, so its text form is
            // what appears in the report.
            dadosRelatorio.setValueAt(key, index, "condPgto");
            dadosRelatorio.setValueAt(map.getValorDecimal(key, "valor1"), index, "valor1");
            dadosRelatorio.setValueAt(map.getValorDecimal(key, "valor2"), index, "valor2");
            dadosRelatorio.setValueAt(map.getValorDecimal(key, "valor3"), index, "valor3");
            dadosRelatorio.setValueAt(map.getValorDecimal(key, "valor4"), index, "valor4");
            dadosRelatorio.setValueAt(map.getValorDecimal(key, "valor5"), index, "valor5");
            dadosRelatorio.setValueAt(map.getValorDecimal(key, "valor6"), index, "valor6");
        }

        MultiMapDataSet dataSet = new MultiMapDataSet(dadosRelatorio);
        JasperReport report = ReportUtils.getReport("SRF8002R1.jasper");

        // The data source also receives the thread control, so cancellation is still observed
        // while JasperReports fills the pages.
        return ReportUtils.fillReport(report, parametrosRelatorio, new MultitecDataSource(dataSet, getControleThread()));
    }
}
