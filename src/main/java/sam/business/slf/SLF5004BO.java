/*
 * Builds the prints for a monthly book by state: getTermoAberturaOrFechamento fills SLF5004R1 from
 * the active company's data. getDadosLivro makes a one-row "link" MultiMapDataSet as the master
 * and attaches nine sub-datasets, each keyed on the "link" column. These are two CFOP-grouped
 * listings for the month, the assessment rows with six computed totals, five occurrence lists for
 * types 0 to 4, and the plain assessment rows. It then fills SLF5004R2. Progress and cancellation
 * go through the inherited ProcessoMultitec state.
 */
package sam.business.slf;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.slf.Ee011DAO;
import sam.dao.slf.Ee01DAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.vo.slf.Ee01;

public class SLF5004BO extends ProcessoMultitec
{
    public JasperPrint getTermoAberturaOrFechamento(Map<String, Object> parameters) throws Exception, ThreadCanceladaException
    {
        super.setMensagem("Carregando dados da empresa");
        
        Query query = RootDAO.factory.getAa65DAO().getDadosEmpresa(getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
        
        SQLDataSet empresaDS = new SQLDataSet(query);
        
        return ReportUtils.fillReport(ReportUtils.getReport("SLF5004R1.jasper"),  parameters,new MultitecDataSource(empresaDS,getControleThread()));
    }

    public JasperPrint getDadosLivro(Integer mes, Integer ano, int uf, Map<String, Object> parameters) throws Exception, ThreadCanceladaException
    {
        super.setMensagem("Carregando dados para o relatório.");        
        
        // The single placeholder row is the master record that every sub-dataset below is linked
        // to through the "link" column.
        MultiMap mlink = new MultiMap("link");
        
        mlink.addRow();
        mlink.setValueAt(0, 0, "link");
        
        MultiMapDataSet mapDataSet = new MultiMapDataSet(mlink);
                
        Ea04DAO ea04Dao      = RootDAO.factory.getEa04DAO();
        // The same CFOP grouping is run twice, with the flag true for s1 and false for s2.
        Query   qryLctoMes  = ea04Dao.getLctosByMesAnoGroupByCFOP(mes, ano, true);
        
        mapDataSet.addSubDataSet(new SQLDataSet(qryLctoMes), "slf5004r2s1DS", "link", "link");
        
        qryLctoMes  = ea04Dao.getLctosByMesAnoGroupByCFOP(mes, ano, false);
        
        mapDataSet.addSubDataSet(new SQLDataSet(qryLctoMes), "slf5004r2s2DS", "link", "link");
        
        Ee01DAO       ee01Dao       = RootDAO.factory.getEe01DAO();
        Query         qryApuracao   = ee01Dao.getApuracaoByUniqueKey(1,mes, ano, uf);
        // Six computed columns are appended to the assessment rows before they are iterated.
        EditableDataSet eDSApuracao = new EditableDataSet(qryApuracao);
        
        eDSApuracao.adicionaColuna("campo004");
        eDSApuracao.adicionaColuna("campo008");
        eDSApuracao.adicionaColuna("campo010");
        eDSApuracao.adicionaColuna("campo011");
        eDSApuracao.adicionaColuna("campo013");
        eDSApuracao.adicionaColuna("campo014");      
        
        Decimal total;
        Decimal total2;
        Decimal total3;
        
        DataSetIterator iterator = new DataSetIterator(eDSApuracao);     
        
        int i = 0;
        while (iterator.next())
        {
            if(isCancelado())
            {
                throw new ThreadCanceladaException();
            }   

            // campo004 sums the debit side: ee01debimp + ee01outrosdeb + ee01estcred.
            total = iterator.getDecimal("ee01debimp").sum(iterator.getDecimal("ee01outrosdeb")).sum(iterator.getDecimal("ee01estcred"));
            eDSApuracao.addValorColunaExtra(i, "campo004", total);
            
            // campo008 sums the credit side, and campo010 adds ee01credant to it.
            total2 = iterator.getDecimal("ee01credimp").sum(iterator.getDecimal("ee01outroscred")).sum(iterator.getDecimal("ee01estdeb"));
            eDSApuracao.addValorColunaExtra(i, "campo008", total2);
            
            total3 = total2.sum(iterator.getDecimal("ee01credant"));
            eDSApuracao.addValorColunaExtra(i, "campo010", total3);
            
            // total2 is reused for the amount due: debits minus credits when debits are larger.
            // E.g. 1000 against 800 gives campo011 200 and campo014 0, while 700 against 800 gives
            // campo011 0 and campo014 100. Equal totals give 0 in both.
            total2 = total.compareTo(total3) > 0 ?  total.subtract(total3) : new Decimal(0);
            
            eDSApuracao.addValorColunaExtra(i, "campo011", total2);
            // campo013 subtracts ee01deducoes from campo011 with no lower bound: 200 minus 50
            // gives 150.
            eDSApuracao.addValorColunaExtra(i, "campo013", total2.subtract(iterator.getDecimal("ee01deducoes")));
            eDSApuracao.addValorColunaExtra(i, "campo014", total.compareTo(total3) <= 0 ? total3.subtract(total) : new Decimal(0));                        
        }
                       
        mapDataSet.addSubDataSet(eDSApuracao, "slf5004r2s3DS", "link", "link");
        
        // The argument order here is ano before mes, unlike getApuracaoByUniqueKey. When no record
        // matches, a null id is passed to every occurrence query.
        Ee01 apuracao = ee01Dao.findByUKMenosUF(1, ano, mes, uf);
        
        Ee011DAO ee011DAO = RootDAO.factory.getEe011DAO();
        
        // The occurrence types 0 to 4 map in order to sub-datasets s3s1 through s3s5.
        Query qryOcor = ee011DAO.getOcorByTipoSubItem((apuracao == null ? null : apuracao.getEe01id()) , 0);
        
        mapDataSet.addSubDataSet(new SQLDataSet(qryOcor), "slf5004r2s3s1DS", "link", "link");
        
        qryOcor = ee011DAO.getOcorByTipoSubItem((apuracao == null ? null : apuracao.getEe01id()) , 1);
        
        mapDataSet.addSubDataSet(new SQLDataSet(qryOcor), "slf5004r2s3s2DS", "link", "link");
        
        qryOcor = ee011DAO.getOcorByTipoSubItem((apuracao == null ? null : apuracao.getEe01id()) , 2);
        
        mapDataSet.addSubDataSet(new SQLDataSet(qryOcor), "slf5004r2s3s3DS", "link", "link");
        
        qryOcor = ee011DAO.getOcorByTipoSubItem((apuracao == null ? null : apuracao.getEe01id()) , 3);
        
        mapDataSet.addSubDataSet(new SQLDataSet(qryOcor), "slf5004r2s3s4DS", "link", "link");
        
        qryOcor = ee011DAO.getOcorByTipoSubItem((apuracao == null ? null : apuracao.getEe01id()) , 4);
        
        mapDataSet.addSubDataSet(new SQLDataSet(qryOcor), "slf5004r2s3s5DS", "link", "link");
        
        // The assessment query is run again to feed s4 with the plain columns only, separate from
        // the computed copy in s3.
        Query dsApuracao  = ee01Dao.getApuracaoByUniqueKey(1, mes, ano, uf);

        mapDataSet.addSubDataSet(new EditableDataSet(dsApuracao), "slf5004r2s4DS", "link", "link");
        
        return ReportUtils.fillReport(ReportUtils.getReport("SLF5004R2.jasper"),  parameters,new MultitecDataSource(mapDataSet, getControleThread()));
    }
}
