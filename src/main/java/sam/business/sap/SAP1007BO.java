/*
 * Builds the SAP1007R1 Jasper report that lists classifications and their assets as of a reference
 * month. getDadosRelatorio turns the reference date into a month count and collects the ids of the
 * latest reclassifications up to it. It then queries classification and asset rows filtered by
 * those ids and the caller's filters. A row is kept only when some row carrying an immobilization
 * id has a code beginning with the row's code. Each kept row gets a total of current values summed
 * by classification-code prefix and, for asset rows, its own current value. Cancellation is
 * checked before the queries and inside both row loops.
 */
package sam.business.sap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sap.Ec01DAO;
import sam.dao.sap.Ec032DAO;
import sam.dao.sap.Ec03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.sap.Ec032;

public class SAP1007BO extends ProcessoMultitec
{
    private Ec01DAO ec01Dao;
    
    private Ec032DAO ec032Dao;
    
    private Ec03DAO ec03Dao;
    
    public SAP1007BO()
    {}
    
    /**
     * The three DAOs are fetched on every call and stored in fields, so they are only set once
     * this method has run.
     */
    public JasperPrint getDadosRelatorio(Date dtReferencia, ParametrosWhere filtros, Map<String, Object> combos) throws Exception, ValidacaoException, ThreadCanceladaException
    {
        this.ec01Dao = RootDAO.factory.getEc01DAO();
        this.ec032Dao = RootDAO.factory.getEc032DAO();
        this.ec03Dao = RootDAO.factory.getEc03DAO();
        Calendar dtRef = new GregorianCalendar();
        dtRef.setTime(dtReferencia);
        
        Integer dataCont = null;
        // One-based month plus year become a single month count, the form the DAO queries compare
        // against.
        dataCont = DBFunctions.getVlrNumMeses(dtRef.get(Calendar.MONTH) + 1, dtRef.get(Calendar.YEAR));
        if (this.isCancelado()) throw new ThreadCanceladaException();
        
        super.setMensagem("Buscando a última reclassificação do bem");
        List<Long> ids = new ArrayList<Long>();
        List<Ec032> ultimasReclassificacoes;
        
        ultimasReclassificacoes = this.ec032Dao.findUltimasReclassificacoesByDataReferencia(dataCont, 2);
        
        for (Ec032 ec : ultimasReclassificacoes)
        {
            ids.add(ec.getEc032id());
        }
        
        super.setMensagem("Compondo dados para o relatório");
        // Holds the codes of rows that have an immobilization id; these drive which rows end up in
        // the report.
        List<String> codigoComIdBem = new ArrayList<String>();
        ListResultSet rs = this.ec01Dao.findClassificacaoAndBensByDataImobOrAquis(filtros, ids, dataCont);
        
        for (int j = 0; j < rs.size(); j++)
        {
            
            if (rs.getLong(j, "ec03id") != null)
            {
                codigoComIdBem.add(rs.getString(j, "codigo"));
            }
            
        }
        
        MultiMap data = new MultiMap(
                "codigo, nome, ec03id, ab25codigo, ab25nome, ab25chapa, ab25aquis, ec03dtimob, documento, ab25numdoc, ec03txdepr, ab25descr, entidade, centrocusto, somaVlrAtual, vlrAtual");
        
        // Current values are fetched once for the same month count and reclassification ids and
        // then scanned for every kept row.
        ListResultSet rsVlrAtualDateImobMaiorIgualDateRef = this.ec03Dao.findVlrAtualComDataImobilizacaoIgualDtRef(dataCont, ids);
        
        // index counts rows actually added to the MultiMap, which trails i whenever a row is
        // skipped.
        int index = 0;
        
        for (int i = 0; i < rs.size(); i++)
        {
            if (this.isCancelado()) throw new ThreadCanceladaException();
            
            String codigo = rs.getString(i, "codigo");
            
            ITERADOR2: for (String codigoI : codigoComIdBem)
            {
                if (this.isCancelado()) throw new ThreadCanceladaException();
                
                // Prefix match: code "1.02" matches "1.02.003". A collected code shorter than the
                // current one does not match.
                if (codigoI.startsWith(rs.getString(i, "codigo")))
                {
                    data.addRow();
                    
                    data.setValueAt(rs.getString(i, "codigo"), index, "codigo");
                    data.setValueAt(rs.getString(i, "nome"), index, "nome");
                    data.setValueAt(rs.getLong(i, "ec03id"), index, "ec03id");
                    data.setValueAt(rs.getString(i, "ab25codigo"), index, "ab25codigo");
                    data.setValueAt(rs.getString(i, "ab25nome"), index, "ab25nome");
                    data.setValueAt(rs.getInteger(i, "ab25chapa"), index, "ab25chapa");
                    data.setValueAt(rs.getDate(i, "ab25aquis"), index, "ab25aquis");
                    data.setValueAt(rs.getDate(i, "ec03dtimob"), index, "ec03dtimob");
                    data.setValueAt((rs.getString(i, "ab15codigo") == null ? null : rs.getString(i, "ab15codigo") + " - " + rs.getString(i, "ab15nome")), index, "documento");
                    data.setValueAt(rs.getInteger(i, "ab25numdoc"), index, "ab25numdoc");
                    data.setValueAt(rs.getDecimal(i, "ec03txdepr"), index, "ec03txdepr");
                    data.setValueAt(rs.getString(i, "ab25descr"), index, "ab25descr");
                    data.setValueAt(rs.getString(i, "aa80na"), index, "entidade");
                    data.setValueAt((rs.getString(i, "ab20codigo") == null ? null : rs.getString(i, "ab20codigo") + " - " + rs
                            .getString(i, "ab20nome")), index, "centrocusto");
                    Decimal vlrAtual = new Decimal(0.0);
                    Decimal somaTotalVlrAtual = new Decimal(0.0);
                    
                    // When the value query returns null or nothing, the row keeps no somaVlrAtual
                    // or vlrAtual.
                    if (rsVlrAtualDateImobMaiorIgualDateRef != null && rsVlrAtualDateImobMaiorIgualDateRef.size() > 0)
                    {
                        for (int j = 0; j < rsVlrAtualDateImobMaiorIgualDateRef.size(); j++)
                        {
                            // The match is a plain string prefix: for code "1.02", the ec03va of
                            // rows coded "1.02.003" and "1.020" are both added.
                            if (rsVlrAtualDateImobMaiorIgualDateRef.getString(j, "ec01codigo").startsWith(codigo))
                            {
                                somaTotalVlrAtual = somaTotalVlrAtual.sum(rsVlrAtualDateImobMaiorIgualDateRef.getDecimal(j, "ec03va"));
                            }
                            
                        }
                        data.setValueAt(somaTotalVlrAtual, index, "somaVlrAtual");
                        // Only rows with an asset code get vlrAtual, taken from the first value
                        // row with the same ec03id.
                        if (rs.getString(i, "ab25codigo") != null)
                        {
                            for (int j = 0; j < rsVlrAtualDateImobMaiorIgualDateRef.size(); j++)
                            {
                                if (rs.getLong(i, "ec03id").equals(rsVlrAtualDateImobMaiorIgualDateRef.getLong(j, "ec03id")))
                                {
                                    data.setValueAt(rsVlrAtualDateImobMaiorIgualDateRef.getDecimal(j, "ec03va"), index, "vlrAtual");
                                    break;
                                }
                            }
                        }
                    }
                    index++;
                    // Leaves the code scan after the first match, so each result row is added at
                    // most once even when several collected codes start with its code.
                    break ITERADOR2;
                }
            }
        }
        
        MultiMapDataSet dataSet = new MultiMapDataSet(data);
        
        // The combos map is passed as the report parameters, and the data source receives the
        // thread control along with the dataset.
        return ReportUtils.fillReport(ReportUtils.getReport("SAP1007R1.jasper"), combos, new MultitecDataSource(dataSet, this
                .getControleThread()));
        
    }
    
}
