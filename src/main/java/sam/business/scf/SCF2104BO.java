/*
 * Summarises documents by a chosen date field. Each document from Da02DAO.findDocumentosByData is
 * folded into per-date totals of amount, interest, fine, charges, discount and net, and the sorted
 * dates become rows for template SCF2104R1. Open documents get interest, fine and discount
 * computed against one instant captured before the loop. Settled documents use their recorded
 * settlement amounts.
 */
package sam.business.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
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
import sam.util.MetodosDiversos;

/**
 * @description Resumo Documentos por Data
 */
public class SCF2104BO extends ProcessoMultitec {

    /**
     * tipoData picks the key date: 0 write-off, 1 da02dtvctor, 2 da02dtvcton, 3 emission, and any
     * other value the payment date. No cancellation check runs inside the loop; only the data
     * source given to the fill carries the thread controller.
     */
    public JasperPrint getDocumentosByData(int tipoData, boolean somenteAbertos, int tipoFiltro, ParametrosWhere whereEntidades, ParametrosWhere whereRepresentantes, ParametrosWhere whereDocumentos, ParametrosWhere whereBaixas, 
                                                    Date dataIni, Date dataFim, int situacao, Map<String, Object> parametrosRelatorio)
                                                    throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados do relatório");

        Da02DAO da02DAO = RootDAO.factory.getDa02DAO();
        ListResultSet documentos = da02DAO.findDocumentosByData(tipoData, somenteAbertos, tipoFiltro, whereEntidades, whereRepresentantes, whereDocumentos, whereBaixas, dataIni, dataFim, situacao);
        
        // Captured once so every open document is measured against the same moment.
        Calendar agora = new GregorianCalendar();
        
        // Keyed by the Date object itself, so only documents with an equal Date share a row.
        MultiKeyMap valoresPorData = new MultiKeyMap("data, valor, juros, multa, encargos, desconto, liquido");
        for(int indice = 0; indice < documentos.size(); indice++){
            Date data = tipoData == 0 ? documentos.getDate(indice, "da02dtbaixa") :
                        tipoData == 1 ? documentos.getDate(indice, "da02dtvctor") :
                        tipoData == 2 ? documentos.getDate(indice, "da02dtvcton") :
                        tipoData == 3 ? documentos.getDate(indice, "da02dtemis") : documentos.getDate(indice, "da02dtpgto");
            
            valoresPorData.put(data, "data", data);
            
            if(documentos.getInteger(indice, "da02quita") == 0){ //À Vencer ou em Aberto
                valoresPorData.put(data, "valor", valoresPorData.getValorDecimal(data, "valor").sum(documentos.getDecimal(indice, "da02valor")));
                
                Decimal juros = new Decimal(0);
                Decimal multa = new Decimal(0);
                
                // Interest is the daily rate da02juros times the day count from dateDif between
                // the current due date and now. The fine is added once, and only when that count
                // is positive. Example: rate 0.50 over 3 days gives juros 1.50 plus the full fine.
                Long dias = MetodosDiversos.dateDif(documentos.getDate(indice, "da02dtvcton"), agora.getTime(), MetodosDiversos.TipoData.DIAS);
                if (dias > 0) {
                    juros = (documentos.getDecimal(indice, "da02juros")).multiply(dias.longValue());
                    multa = documentos.getDecimal(indice, "da02multa");
                }

                Decimal desconto;
                // Today is rebuilt at midnight from agora's year, month and day, so its time of
                // day is ignored. The discount applies when there is no limit date or that
                // midnight is not after the limit.
                if(documentos.getDate(indice, "da02dtlimdesc") == null || new GregorianCalendar(agora.get(Calendar.YEAR), agora.get(Calendar.MONTH), agora.get(Calendar.DAY_OF_MONTH)).getTime().compareTo(documentos.getDate(indice, "da02dtlimdesc")) <= 0) {
                    desconto = documentos.getDecimal(indice, "da02desconto");
                } else {
                    desconto = new Decimal(0);
                }
                
                valoresPorData.put(data, "juros", valoresPorData.getValorDecimal(data, "juros").sum(juros));
                valoresPorData.put(data, "multa", valoresPorData.getValorDecimal(data, "multa").sum(multa));
                valoresPorData.put(data, "encargos", valoresPorData.getValorDecimal(data, "encargos").sum(documentos.getDecimal(indice, "da02encargos")));
                valoresPorData.put(data, "desconto", valoresPorData.getValorDecimal(data, "desconto").sum(desconto));
                // Net for an open document is valor + juros + multa + encargos + desconto.
                // Example: 100 + 1.50 + 2 + 0 + 0 gives 103.50.
                valoresPorData.put(data, "liquido", valoresPorData.getValorDecimal(data, "liquido").sum(documentos.getDecimal(indice, "da02valor").sum(juros).sum(multa).sum(documentos.getDecimal(indice, "da02encargos")).sum(desconto)));
            } else { //Quitados
                // Settled documents add their stored settlement amounts, including the stored net
                // da02liquidoq, which is not recomputed from the parts.
                valoresPorData.put(data, "valor", valoresPorData.getValorDecimal(data, "valor").sum(documentos.getDecimal(indice, "da02valorq")));
                valoresPorData.put(data, "juros", valoresPorData.getValorDecimal(data, "juros").sum(documentos.getDecimal(indice, "da02jurosq")));
                valoresPorData.put(data, "multa", valoresPorData.getValorDecimal(data, "multa").sum(documentos.getDecimal(indice, "da02multaq")));
                valoresPorData.put(data, "encargos", valoresPorData.getValorDecimal(data, "encargos").sum(documentos.getDecimal(indice, "da02encargosq")));
                valoresPorData.put(data, "desconto", valoresPorData.getValorDecimal(data, "desconto").sum(documentos.getDecimal(indice, "da02descontoq")));
                valoresPorData.put(data, "liquido", valoresPorData.getValorDecimal(data, "liquido").sum(documentos.getDecimal(indice, "da02liquidoq")));
            }
        }
        
        MultiMap linhas = new MultiMap("data, valor, juros, multa, encargos, desconto, liquido");
        int indiceLinha = 0;
        // Date keys sort chronologically in the TreeSet, giving one row per date in ascending
        // order.
        TreeSet chaves = new TreeSet();
        chaves.addAll(valoresPorData.keySet());
        for(Object chave : chaves){
            linhas.addRow();
            linhas.setValueAt(valoresPorData.getValorDate(chave, "data"), indiceLinha, "data");
            linhas.setValueAt(valoresPorData.getValorDecimal(chave, "valor"), indiceLinha, "valor");
            linhas.setValueAt(valoresPorData.getValorDecimal(chave, "juros"), indiceLinha, "juros");
            linhas.setValueAt(valoresPorData.getValorDecimal(chave, "multa"), indiceLinha, "multa");
            linhas.setValueAt(valoresPorData.getValorDecimal(chave, "encargos"), indiceLinha, "encargos");
            linhas.setValueAt(valoresPorData.getValorDecimal(chave, "desconto"), indiceLinha, "desconto");
            linhas.setValueAt(valoresPorData.getValorDecimal(chave, "liquido"), indiceLinha, "liquido");
            indiceLinha++;
        }
        
        MultiMapDataSet dataSource = new MultiMapDataSet(linhas);
        JasperReport report = ReportUtils.getReport("SCF2104R1.jasper");
        return ReportUtils.fillReport(report, parametrosRelatorio, new MultitecDataSource(dataSource, getControleThread()));
    }    
}
