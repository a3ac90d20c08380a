package sam.business.srf;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab80DAO;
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
 * Implementa a lógica de negócio para o relatório SRF8005R1 - Documentos Por Representante
 *
 */
public class SRF8005BO extends ProcessoMultitec {

    /**
     * The DAOs are resolved once, when the object is created. The returns DAO is instead fetched
     * at the start of each call.
     */
    private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

    /**
     * Prepara os dados para a geração do relatório SRF8005R1 - Documentos Por Representante.
     * @param operacao Indica qual operação será selecionada no relatório.
     * @param tipoDocumento Indica o tipo de documento será selecionado no relatório.
     * @param filtroNumero Filtro utilizado na seleção de número.
     * @param filtroEmissao Filtro utilizado na seleção de data de emissão.
     * @param numeroInicial Número inicial para a seleção de documentos.
     * @param numeroFinal Número final para a seleção de documentos.
     * @param dataInicial Data Inicial para a seleção de documentos.
     * @param dataFinal Data Final para a seleção de documentos.
     * @param filtroFilialVenda Filtro utilizado na seleção da filial de venda.
     * @param filtroFilialEntrega Filtro utilizado na seleção da filial de entrega.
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
     * @param filtroRepresentante1 Filtro utilizado na seleção do representante 1.
     * @param filtroRepresentante2 Filtro utilizado na seleção do representante 2.
     * @param filtroRepresentante3 Filtro utilizado na seleção do representante 3.
     * @param filtroRepresentante4 Filtro utilizado na seleção do representante 4.
     * @param filtroRepresentante5 Filtro utilizado na seleção do representante 5.
     * @param filtroTodosRepresentantes Filtro utilizado na seleção de representantes.
     * @param selRepresentante1 Indica se deve ser incluído no relatório o representante 1.
     * @param selRepresentante2 Indica se deve ser incluído no relatório o representante 2.
     * @param selRepresentante3 Indica se deve ser incluído no relatório o representante 3.
     * @param selRepresentante4 Indica se deve ser incluído no relatório o representante 4.
     * @param selRepresentante5 Indica se deve ser incluído no relatório o representante 5.
     * @param filtroFilialEntregaSelecao Filtro adicional utilizado na seleção dos documentos.
     * @param parametrosRelatorio Parâmetros a serem impressos no relatório.
     * @return <code>JasperPrint</code> com as informações preenchidas.
     * @throws Exception, ThreadCanceladaException
     */
    public JasperPrint getDadosRelatorio(int operacao, int tipoDocumento, ParametrosWhere filtroNumero,
            ParametrosWhere filtroEmissao, Integer numeroInicial, Integer numeroFinal, Date dataInicial, Date dataFinal, 
            ParametrosWhere filtroFilialVenda, ParametrosWhere filtroFilialEntrega,
            String nomeCampo1, String nomeCampo2, String nomeCampo3, String nomeCampo4, String nomeCampo5, 
            String nomeCampo6, String nomeCampo1Desconto, String nomeCampo2Desconto, String nomeCampo3Desconto, 
            String nomeCampo4Desconto, String nomeCampo5Desconto, String nomeCampo6Desconto, 
            boolean descontarItensDevolucao, boolean descontarItensDevolucao2, boolean descontarItensDevolucao3, 
            boolean descontarItensDevolucao4, boolean descontarItensDevolucao5, boolean descontarItensDevolucao6, 
            ParametrosWhere filtroRepresentante1, ParametrosWhere filtroRepresentante2, ParametrosWhere filtroRepresentante3,
            ParametrosWhere filtroRepresentante4, ParametrosWhere filtroRepresentante5,
            ParametrosWhere filtroTodosRepresentantes,
            boolean selRepresentante1, boolean selRepresentante2, boolean selRepresentante3, boolean selRepresentante4, boolean selRepresentante5, 
            ParametrosWhere filtroFilialEntregaSelecao,
            Map<String, Object> parametrosRelatorio) throws Exception, ThreadCanceladaException {
        
        this.setMensagem("Compondo dados do relatório.");
        Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();
        
        //Monta as colunas buscando as informações do DAO
        MultiKeyMap map = new MultiKeyMap("valor1, valor2, valor3, valor4, valor5, valor6");
        // Index j of this array matches the suffix j of the columns "ea01rep"+j, "rep"+j+"codigo"
        // and "rep"+j+"na". Position 0 is representative 1, and so on up to position 4.
        boolean[] checkBoxes = {selRepresentante1, selRepresentante2, selRepresentante3, selRepresentante4, selRepresentante5};
        // Ids of the representatives allowed by the general filter. A document's representative is
        // counted only if its id is in this list. List.contains compares every element one by one.
        List<Long> idsRepresentantes = ab80Dao.findIdsRepresentantes(filtroTodosRepresentantes);
        
        ListResultSet rs = null;
        // One row per document. It carries up to five representative ids and their codes and
        // names, plus the six value columns.
        rs = ea01Dao.findDocByOperTipoNumEmisDtESRepresentantes(operacao, tipoDocumento, filtroNumero,
                numeroInicial, numeroFinal, dataInicial, dataFinal, filtroFilialVenda, filtroFilialEntrega, filtroEmissao,
                nomeCampo1, nomeCampo2, nomeCampo3, nomeCampo4, nomeCampo5, nomeCampo6, filtroRepresentante1,
                filtroRepresentante2, filtroRepresentante3, filtroRepresentante4, filtroRepresentante5,
                selRepresentante1, selRepresentante2, selRepresentante3, selRepresentante4, selRepresentante5,
                filtroFilialEntregaSelecao);
        
        String key;
        for (int i = 0; i < rs.size(); i++) {
            if (this.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            // A document is credited in full to each selected representative slot it fills. A
            // document with two selected representatives adds its values to both rows, so the sum
            // of all rows can exceed the documents' total.
            for(int j = 0; j < 5; j++) {
                
                // Checked again in the inner loop because every slot may run a returns query.
                if (this.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                
                // Slots that are unchecked or empty on the document are skipped, and the id column
                // is read only for them.
                if(checkBoxes[j] && rs.getLong(i, "ea01rep"+j) != null){
                    if(idsRepresentantes.contains(rs.getLong(i,"ea01rep"+j))){
                        // The row key is the code, a space, then the name. Sorting is therefore by
                        // code as text, and the same code with a different name gives a separate
                        // row.
                        key = rs.getString(i, "rep"+j+"codigo") +" "+ rs.getString(i, "rep"+j+"na");
                        Decimal valor1 = rs.getDecimal(i, "valor1");
                        Decimal valor2 = rs.getDecimal(i, "valor2");
                        Decimal valor3 = rs.getDecimal(i, "valor3");
                        Decimal valor4 = rs.getDecimal(i, "valor4");
                        Decimal valor5 = rs.getDecimal(i, "valor5");
                        Decimal valor6 = rs.getDecimal(i, "valor6");
                        // The returns for the same document are queried again for each slot that
                        // qualifies.
                        ListResultSet rsDevolvidos = ea019Dao.findSomaValoresItensDevolvidosByDocumento(rs.getLong(i, "ea01id"), 
                                nomeCampo1Desconto, nomeCampo2Desconto, nomeCampo3Desconto, nomeCampo4Desconto, nomeCampo5Desconto, nomeCampo6Desconto);
                        // Only the first row of the returns result is used. With no returns, the
                        // document's values stay as they are.
                        if (rsDevolvidos != null && rsDevolvidos.size() > 0) {
                            Decimal valor1Devolucao = rsDevolvidos.getDecimal(0, "valor1");
                            Decimal valor2Devolucao = rsDevolvidos.getDecimal(0, "valor2");
                            Decimal valor3Devolucao = rsDevolvidos.getDecimal(0, "valor3");
                            Decimal valor4Devolucao = rsDevolvidos.getDecimal(0, "valor4");
                            Decimal valor5Devolucao = rsDevolvidos.getDecimal(0, "valor5");
                            Decimal valor6Devolucao = rsDevolvidos.getDecimal(0, "valor6");
                            // Each column is discounted only when its own flag is set. For
                            // example, 50.00 with 20.00 returned becomes 30.00.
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
                        // Adds the running total already held for this representative.
                        valor1 = valor1.sum(map.getValorDecimal(key, "valor1"));
                        valor2 = valor2.sum(map.getValorDecimal(key, "valor2"));
                        valor3 = valor3.sum(map.getValorDecimal(key, "valor3"));
                        valor4 = valor4.sum(map.getValorDecimal(key, "valor4"));
                        valor5 = valor5.sum(map.getValorDecimal(key, "valor5"));
                        valor6 = valor6.sum(map.getValorDecimal(key, "valor6"));
                        // The rounding to two decimals is applied to the running total after each
                        // document.
                        map.put(key, "valor1", valor1.round(2));
                        map.put(key, "valor2", valor2.round(2));
                        map.put(key, "valor3", valor3.round(2));
                        map.put(key, "valor4", valor4.round(2));
                        map.put(key, "valor5", valor5.round(2));
                        map.put(key, "valor6", valor6.round(2));
                    }
                }
            }
        }
        
        // Column names must match the fields of SRF8005R1.jasper. The key fills the "rep" column.
        MultiMap dadosRelatorio = new MultiMap("rep, valor1, valor2, valor3, valor4, valor5, valor6");
        int index = 0;
        this.setMensagem("Ordenando dados do relatório");
        // Sorts the representative keys as strings so the report lists them in order.
        Set set = new TreeSet();
        set.addAll(map.keySet());
        for (Iterator it = set.iterator(); it.hasNext();) {
            Object keyIt = it.next();
            if (this.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            dadosRelatorio.addRow();
            // Index of the row just appended.
            index = dadosRelatorio.size() - 1;
            dadosRelatorio.setValueAt(keyIt, index, "rep");
            dadosRelatorio.setValueAt(map.getValorDecimal(keyIt, "valor1"), index, "valor1");
            dadosRelatorio.setValueAt(map.getValorDecimal(keyIt, "valor2"), index, "valor2");
            dadosRelatorio.setValueAt(map.getValorDecimal(keyIt, "valor3"), index, "valor3");
            dadosRelatorio.setValueAt(map.getValorDecimal(keyIt, "valor4"), index, "valor4");
            dadosRelatorio.setValueAt(map.getValorDecimal(keyIt, "valor5"), index, "valor5");
            dadosRelatorio.setValueAt(map.getValorDecimal(keyIt, "valor6"), index, "valor6");
        }

        MultiMapDataSet dataSet = new MultiMapDataSet(dadosRelatorio);
        JasperReport report = ReportUtils.getReport("SRF8005R1.jasper");

        return ReportUtils.fillReport(report, parametrosRelatorio, new MultitecDataSource(dataSet, getControleThread()));
    }
}
