/*
 * Builds the SRF8006R1.jasper report, which totals six chosen document values per carrier code.
 * The method queries documents through the Ea01 DAO. For each document it can subtract summed
 * returned-item values from the Ea019 DAO, then adds the result into running totals in a
 * MultiKeyMap keyed by carrier code. It then copies the keys in sorted order into a MultiMap that
 * feeds the report through a MultiMapDataSet. Cancellation is checked once per document and once
 * per output row, and either check throws ThreadCanceladaException.
 */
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

public class SRF8006BO extends ProcessoMultitec {
    
    /**
     * DAO taken from the shared RootDAO factory when the object is built; it runs the single
     * document query below.
     */
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

    /**
     * The filter and nomeCampo1..6 arguments go straight to the document query. The
     * nomeCampoNDesconto names go only to the returned-items query, and each
     * descontarItensDevolucaoN flag decides whether column N is reduced by the returned sum.
     */
    public JasperPrint getDadosRelatorio(int operacao, int tipoDocumento, ParametrosWhere filtroNumero,
            ParametrosWhere filtroEmissao, Integer numeroInicial, Integer numeroFinal, Date dataInicial,
            Date dataFinal, ParametrosWhere filtroFilialVenda, ParametrosWhere filtroFilialEntrega, 
            String nomeCampo1, String nomeCampo2, String nomeCampo3, String nomeCampo4, String nomeCampo5, 
            String nomeCampo6, String nomeCampo1Desconto, String nomeCampo2Desconto, String nomeCampo3Desconto, 
            String nomeCampo4Desconto, String nomeCampo5Desconto, String nomeCampo6Desconto,
            boolean descontarItensDevolucao, boolean descontarItensDevolucao2, boolean descontarItensDevolucao3, 
            boolean descontarItensDevolucao4, boolean descontarItensDevolucao5, boolean descontarItensDevolucao6,
            boolean incluirPorTransportadora, ParametrosWhere filtroTransportadora, ParametrosWhere filtroTransportadoraSelecao,
            ParametrosWhere filtroFilialVendaSelecao, Map<String, Object> parametrosRelatorio) throws Exception, ThreadCanceladaException {
        
        this.setMensagem("Compondo dados do relatório.");
        // Ea019 DAO for the per-document returned-item sums, fetched anew on each call.
        Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();
        
        //Monta as colunas buscando as informações do DAO
        MultiKeyMap map = new MultiKeyMap("na, valor1, valor2, valor3, valor4, valor5, valor6");
        
        ListResultSet rs = null;
        rs = ea01Dao.findDocByOperTipoNumEmisDtESTransportadora(operacao, tipoDocumento, filtroNumero,
                numeroInicial, numeroFinal, dataInicial, dataFinal, filtroFilialVenda, filtroFilialEntrega, filtroEmissao,
                nomeCampo1, nomeCampo2, nomeCampo3, nomeCampo4, nomeCampo5, nomeCampo6, incluirPorTransportadora,
                filtroTransportadora, filtroFilialVendaSelecao);
        
        String key;
        for (int i = 0; i < rs.size(); i++) {
            if (this.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            // A null carrier code becomes "" so that documents without a carrier share one group.
            // This also keeps nulls out of the TreeSet below, whose natural ordering throws
            // NullPointerException on a null key.
            key = rs.getString(i, "transpCod");
            if(key == null){
                key = "";
            }
            // The name is stored again for every document at the put of "na", so the last document
            // seen for a code sets the printed name.
            String transportadora = rs.getString(i, "transpNa");
            Decimal valor1 = rs.getDecimal(i, "valor1");
            Decimal valor2 = rs.getDecimal(i, "valor2");
            Decimal valor3 = rs.getDecimal(i, "valor3");
            Decimal valor4 = rs.getDecimal(i, "valor4");
            Decimal valor5 = rs.getDecimal(i, "valor5");
            Decimal valor6 = rs.getDecimal(i, "valor6");
            // Runs one query per document and reads only row 0. A null or empty result leaves all
            // six values as read from the document.
            ListResultSet rsDevolvidos = ea019Dao.findSomaValoresItensDevolvidosByDocumento(rs.getLong(i, "ea01id"), 
                    nomeCampo1Desconto, nomeCampo2Desconto, nomeCampo3Desconto, nomeCampo4Desconto, nomeCampo5Desconto, nomeCampo6Desconto);
            if (rsDevolvidos != null && rsDevolvidos.size() > 0) {
                Decimal valor1Devolucao = rsDevolvidos.getDecimal(0, "valor1");
                Decimal valor2Devolucao = rsDevolvidos.getDecimal(0, "valor2");
                Decimal valor3Devolucao = rsDevolvidos.getDecimal(0, "valor3");
                Decimal valor4Devolucao = rsDevolvidos.getDecimal(0, "valor4");
                Decimal valor5Devolucao = rsDevolvidos.getDecimal(0, "valor5");
                Decimal valor6Devolucao = rsDevolvidos.getDecimal(0, "valor6");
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
            // Adds the total already stored under this key. For example, documents of 100 and 50
            // under code "7", with 20 returned on the second and descontarItensDevolucao set, give
            // valor1 = 100 + (50 − 20) = 130.
            valor1 = valor1.sum(map.getValorDecimal(key, "valor1"));
            valor2 = valor2.sum(map.getValorDecimal(key, "valor2"));
            valor3 = valor3.sum(map.getValorDecimal(key, "valor3"));
            valor4 = valor4.sum(map.getValorDecimal(key, "valor4"));
            valor5 = valor5.sum(map.getValorDecimal(key, "valor5"));
            valor6 = valor6.sum(map.getValorDecimal(key, "valor6"));
            map.put(key, "na", transportadora);
            // Rounding to two places is applied to each new running total, not once after all
            // documents.
            map.put(key, "valor1", valor1.round(2));
            map.put(key, "valor2", valor2.round(2));
            map.put(key, "valor3", valor3.round(2));
            map.put(key, "valor4", valor4.round(2));
            map.put(key, "valor5", valor5.round(2));
            map.put(key, "valor6", valor6.round(2));
        }
        
        MultiMap dadosRelatorio = new MultiMap("transpCod, transpNa, valor1, valor2, valor3, valor4, valor5, valor6");
        int index = 0;
        this.setMensagem("Ordenando dados do relatório");
        // The TreeSet orders keys by natural String order. Codes therefore sort as text ("10"
        // before "9"), and the "" group comes first.
        Set set = new TreeSet();
        set.addAll(map.keySet());
        for (Iterator it = set.iterator(); it.hasNext();) {
            Object keyIt = it.next();
            if (this.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            dadosRelatorio.addRow();
            // The row just added is the last one, so its index is size − 1.
            index = dadosRelatorio.size() - 1;
            dadosRelatorio.setValueAt(keyIt, index, "transpCod");
            // The carrier name kept under "na" is copied into the report field "transpNa".
            dadosRelatorio.setValueAt(map.getValorString(keyIt, "na"), index, "transpNa");
            dadosRelatorio.setValueAt(map.getValorDecimal(keyIt, "valor1"), index, "valor1");
            dadosRelatorio.setValueAt(map.getValorDecimal(keyIt, "valor2"), index, "valor2");
            dadosRelatorio.setValueAt(map.getValorDecimal(keyIt, "valor3"), index, "valor3");
            dadosRelatorio.setValueAt(map.getValorDecimal(keyIt, "valor4"), index, "valor4");
            dadosRelatorio.setValueAt(map.getValorDecimal(keyIt, "valor5"), index, "valor5");
            dadosRelatorio.setValueAt(map.getValorDecimal(keyIt, "valor6"), index, "valor6");
        }
        
        MultiMapDataSet dataSet = new MultiMapDataSet(dadosRelatorio);
        JasperReport report = ReportUtils.getReport("SRF8006R1.jasper");
        
        // The data source is built with getControleThread(), and parametrosRelatorio is passed to
        // the fill unchanged.
        return ReportUtils.fillReport(report, parametrosRelatorio, new MultitecDataSource(dataSet, getControleThread()));
    }
}
