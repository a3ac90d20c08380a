package sam.business.srf;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
 * Implementa a lógica de negócio para o relatório SRF8004R1 - Documentos Por Entidade/Ramo de Atividade
 *
 */
public class SRF8004BO extends ProcessoMultitec {

    /**
     * The DAOs are obtained once, when the object is created, and reused for every call.
     */
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
    private Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();

    /**
     * Prepara os dados para a geração do relatório SRF8004R1 - Documentos Por Entidade/Ramo de Atividade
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
     * @param filtroFilialVenda Filtro utilizado na seleção da filial de venda.
     * @param filtroFilialEntrega Filtro utilizado na seleção da Filial Entrega.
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
     * @param filtroFilialEntregaSelecao Filtro utilizado na seleção da filial de entrega.
     * @param usarCodigoRamoAtividadeNaQuebra Indica que deve ser utilizado o código do Ramo de Atividade juntamente com o Código da Entidade.
     * @param parametrosRelatorio Parâmetros a serem impressos no relatório.
     * @return <code>JasperPrint</code> com as informações preenchidas.
     * @throws Exception, ThreadCanceladaException
     */
    public JasperPrint getDadosRelatorio(int operacao, int tipoDocumento, ParametrosWhere filtroNumero,
            ParametrosWhere filtroEmissao, Integer numeroInicial, Integer numeroFinal, Date dataInicial, Date dataFinal, 
            ParametrosWhere filtroEntidade, ParametrosWhere filtroRamo, ParametrosWhere filtroFilialVenda, ParametrosWhere filtroFilialEntrega,
            Date dataRefInicial, Date dataRefFinal, String nomeCampo1, String nomeCampo2, String nomeCampo3, String nomeCampo4, String nomeCampo5, 
            String nomeCampo6, String nomeCampo1Desconto, String nomeCampo2Desconto, String nomeCampo3Desconto, String nomeCampo4Desconto, 
            String nomeCampo5Desconto, String nomeCampo6Desconto,
            boolean descontarItensDevolucao, boolean descontarItensDevolucao2, boolean descontarItensDevolucao3, 
            boolean descontarItensDevolucao4, boolean descontarItensDevolucao5, boolean descontarItensDevolucao6, 
            ParametrosWhere filtroFilialEntregaSelecao, boolean usarCodigoRamoAtividadeNaQuebra, Map<String, Object> parametrosRelatorio) throws Exception, ThreadCanceladaException {
        // Phase one builds one accumulated entry per grouping key. Phase two sorts those entries
        // into report rows.
        this.setMensagem("Compondo dados do relatório.");
        //Monta as colunas buscando as informações do DAO
        MultiKeyMap map = new MultiKeyMap("entidade, valor1, valor2, valor3, valor4, valor5, valor6, ramo");
        ListResultSet rs = null;
        // Returns one row per document, with the six chosen value columns named "valor1" to
        // "valor6", the document id "ea01id", and the entity and activity-branch columns used
        // below.
        rs = ea01Dao.findDocByOperTipoNumEmisDtESEntRamoAtiv(operacao, tipoDocumento, filtroNumero, numeroInicial, numeroFinal, dataInicial, dataFinal, filtroEntidade, filtroEmissao, 
                filtroRamo, filtroFilialVenda, filtroFilialEntrega, dataRefInicial, dataRefFinal, nomeCampo1, nomeCampo2, nomeCampo3, nomeCampo4, nomeCampo5, nomeCampo6, filtroFilialEntregaSelecao);
        String chave;
        for (int i = 0; i < rs.size(); i++) {
            if (this.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            // Grouping key. By default totals are grouped per entity code. With the flag set, the
            // branch code is put in front ("branch/entity"), so the same entity under two branches
            // gives two rows, and sorting groups rows by branch first. When "codRamo" is null,
            // Java string concatenation puts the text "null" into the key.
            chave = usarCodigoRamoAtividadeNaQuebra ? rs.getString(i, "codRamo") +"/"+ rs.getString(i, "ab80codigo") : rs.getString(i, "ab80codigo");
            Decimal valor1 = rs.getDecimal(i, "valor1");
            Decimal valor2 = rs.getDecimal(i, "valor2");
            Decimal valor3 = rs.getDecimal(i, "valor3");
            Decimal valor4 = rs.getDecimal(i, "valor4");
            Decimal valor5 = rs.getDecimal(i, "valor5");
            Decimal valor6 = rs.getDecimal(i, "valor6");

            // Runs one query per document to get the summed returned-item values for that
            // document, using the separate discount column names.
            ListResultSet rsDevolvidos = ea019Dao.findSomaValoresItensDevolvidosByDocumento(rs.getLong(i, "ea01id"), 
                    nomeCampo1Desconto, nomeCampo2Desconto, nomeCampo3Desconto, nomeCampo4Desconto, nomeCampo5Desconto, nomeCampo6Desconto);

            // Only the first row of the returns result is used. When there are no returns, the
            // document's values are kept as they are.
            if (rsDevolvidos != null && rsDevolvidos.size() > 0) {
                Decimal valor1Devolucao = rsDevolvidos.getDecimal(0, "valor1");
                Decimal valor2Devolucao = rsDevolvidos.getDecimal(0, "valor2");
                Decimal valor3Devolucao = rsDevolvidos.getDecimal(0, "valor3");
                Decimal valor4Devolucao = rsDevolvidos.getDecimal(0, "valor4");
                Decimal valor5Devolucao = rsDevolvidos.getDecimal(0, "valor5");
                Decimal valor6Devolucao = rsDevolvidos.getDecimal(0, "valor6");

                // Each column is reduced independently, according to its own flag. For example,
                // 100.00 in column 1 with 30.00 returned gives 70.00 when descontarItensDevolucao
                // is true, and stays 100.00 otherwise.
                if (descontarItensDevolucao) {
                    valor1 = valor1.subtract(valor1Devolucao);
                }
                if (descontarItensDevolucao2) {
                    valor2 = valor2.subtract(valor2Devolucao);
                }
                if (descontarItensDevolucao3) {
                    valor3 = valor3.subtract(valor3Devolucao);
                }
                if (descontarItensDevolucao4) {
                    valor4 = valor4.subtract(valor4Devolucao);
                }
                if (descontarItensDevolucao5) {
                    valor5 = valor5.subtract(valor5Devolucao);
                }
                if (descontarItensDevolucao6) {
                    valor6 = valor6.subtract(valor6Devolucao);
                }
            }

            // Adds the running total already stored for this key. On the first document of a key
            // the stored value is read from the empty map entry.
            valor1 = valor1.sum(map.getValorDecimal(chave, "valor1"));
            valor2 = valor2.sum(map.getValorDecimal(chave, "valor2"));
            valor3 = valor3.sum(map.getValorDecimal(chave, "valor3"));
            valor4 = valor4.sum(map.getValorDecimal(chave, "valor4"));
            valor5 = valor5.sum(map.getValorDecimal(chave, "valor5"));
            valor6 = valor6.sum(map.getValorDecimal(chave, "valor6"));

            // The rounding is applied to the running total every time a document is added, not
            // once at the end. Each stored value therefore has at most two decimals.
            map.put(chave, "valor1", valor1.round(2));
            map.put(chave, "valor2", valor2.round(2));
            map.put(chave, "valor3", valor3.round(2));
            map.put(chave, "valor4", valor4.round(2));
            map.put(chave, "valor5", valor5.round(2));
            map.put(chave, "valor6", valor6.round(2));
            // The description is rewritten for every document, so the last document of a key
            // decides the text shown.
            map.put(chave, "entidade", rs.getString(i, "ab80codigo") + "-" + rs.getString(i, "aa80na"));
            // Documents without a branch show an empty branch column instead of a "null-..." text.
            map.put(chave, "ramo", rs.getString(i, "codRamo") == null ? "" : rs.getString(i, "codRamo") +"-"+ rs.getString(i, "descrRamo"));
        }

        // Column names must match the fields of SRF8004R1.jasper.
        MultiMap dadosRelatorio = new MultiMap("entidade, valor1, valor2, valor3, valor4, valor5, valor6, ramo");
        int index = 0;
        this.setMensagem("Ordenando dados do relatório");
        // Sorting uses the String keys built above. Without the branch flag the order is by entity
        // code as text. With it, the order is by branch and then by entity.
        Set set = new TreeSet();
        set.addAll(map.keySet());
        for (Iterator it = set.iterator(); it.hasNext();) {
            Object key = it.next();
            if (this.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            dadosRelatorio.addRow();
            // Index of the row just appended.
            index = dadosRelatorio.size() - 1;
            dadosRelatorio.setValueAt(map.getValorString(key, "entidade"), index, "entidade");
            dadosRelatorio.setValueAt(map.getValorDecimal(key, "valor1"), index, "valor1");
            dadosRelatorio.setValueAt(map.getValorDecimal(key, "valor2"), index, "valor2");
            dadosRelatorio.setValueAt(map.getValorDecimal(key, "valor3"), index, "valor3");
            dadosRelatorio.setValueAt(map.getValorDecimal(key, "valor4"), index, "valor4");
            dadosRelatorio.setValueAt(map.getValorDecimal(key, "valor5"), index, "valor5");
            dadosRelatorio.setValueAt(map.getValorDecimal(key, "valor6"), index, "valor6");
            dadosRelatorio.setValueAt(map.getValorString(key, "ramo"), index, "ramo");
        }

        MultiMapDataSet dataSet = new MultiMapDataSet(dadosRelatorio);
        JasperReport report = ReportUtils.getReport("SRF8004R1.jasper");

        return ReportUtils.fillReport(report, parametrosRelatorio, new MultitecDataSource(dataSet, getControleThread()));
    }
}
