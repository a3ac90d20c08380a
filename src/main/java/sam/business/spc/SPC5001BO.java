/*
 * Fills three Jasper reports of cost entries for a year/month period. Each starts from Bd02DAO's
 * entry query for that period. The summary report uses that query alone. The synthetic report
 * attaches cost-center and accounting-account sub datasets keyed on bd021id, and the analytic
 * report adds an item sub dataset keyed on bd02id on top of those. Every method checks
 * cancellation before querying and passes the controlling thread to the data source, so the fill
 * can observe cancellation too.
 */
package sam.business.spc;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;

public class SPC5001BO extends ProcessoMultitec
{

    public JasperPrint getDadosRelatorioResumido(int anoInicial, int mesInicial, int anoFinal, int mesFinal, Map<String, Object> parameters)
        throws Exception, ValidacaoException, ThreadCanceladaException
    {
        if(isCancelado())
            throw new ThreadCanceladaException();
        // The DAO takes start year, end year, start month, end month, which differs from this
        // method's year, month, year, month order. For example, 2023/11 to 2024/2 is passed as
        // 2023, 2024, 11, 2.
        Query q = RootDAO.factory.getBd02DAO().getLancamentosByPeriodo(anoInicial, anoFinal, mesInicial, mesFinal);
        SQLDataSet data = new SQLDataSet(q);
        return ReportUtils.fillReport(ReportUtils.getReport("SPC5001R1.jasper"), parameters, new MultitecDataSource(data, getControleThread()));
    }

    public JasperPrint getDadosRelatorioSintetico(int anoInicial, int mesInicial, int anoFinal, int mesFinal, Map<String, Object> parameters)
        throws Exception, ValidacaoException, ThreadCanceladaException
    {
        if(isCancelado())
            throw new ThreadCanceladaException();
        Query q = RootDAO.factory.getBd02DAO().getLancamentosByPeriodo(anoInicial, anoFinal, mesInicial, mesFinal);
        SQLDataSet data = new SQLDataSet(q);
        q = RootDAO.factory.getBd0211DAO().getLancamentosCCustoByPeriodo(anoInicial, anoFinal, mesInicial, mesFinal);
        SQLDataSet dataS1 = new SQLDataSet(q);
        // Each sub dataset is registered under a name and linked by a parent key and a child key,
        // here bd021id on both sides.
        data.addSubDataSet(dataS1, "spc5001r2s1DS", "bd021id", "bd021id");
        q = RootDAO.factory.getBd0212DAO().getLancamentosContasContabeisByPeriodo(anoInicial, anoFinal, mesInicial, mesFinal);
        SQLDataSet dataS2 = new SQLDataSet(q);
        data.addSubDataSet(dataS2, "spc5001r2s2DS", "bd021id", "bd021id");
        return ReportUtils.fillReport(ReportUtils.getReport("SPC5001R2.jasper"), parameters, new MultitecDataSource(data, getControleThread()));
    }

    public JasperPrint getDadosRelatorioAnalitico(int anoInicial, int mesInicial, int anoFinal, int mesFinal, Map<String, Object> parameters)
        throws Exception, ValidacaoException, ThreadCanceladaException
    {
        if(isCancelado())
            throw new ThreadCanceladaException();
        Query q = RootDAO.factory.getBd02DAO().getLancamentosByPeriodo(anoInicial, anoFinal, mesInicial, mesFinal);
        SQLDataSet data = new SQLDataSet(q);
        q = RootDAO.factory.getBd0211DAO().getLancamentosCCustoByPeriodo(anoInicial, anoFinal, mesInicial, mesFinal);
        SQLDataSet dataS1 = new SQLDataSet(q);
        // The names use the r3 prefix of the analytic report instead of the r2 names used by the
        // synthetic one.
        data.addSubDataSet(dataS1, "spc5001r3s1DS", "bd021id", "bd021id");
        q = RootDAO.factory.getBd0212DAO().getLancamentosContasContabeisByPeriodo(anoInicial, anoFinal, mesInicial, mesFinal);
        SQLDataSet dataS2 = new SQLDataSet(q);
        data.addSubDataSet(dataS2, "spc5001r3s2DS", "bd021id", "bd021id");
        q = RootDAO.factory.getBd022DAO().getLancamentosItensByPeriodo(anoInicial, anoFinal, mesInicial, mesFinal);
        SQLDataSet dataS3 = new SQLDataSet(q);
        // Item rows link to the entry through bd02id, not bd021id like the other two sub datasets.
        data.addSubDataSet(dataS3, "spc5001r3s3DS", "bd02id", "bd02id");
        return ReportUtils.fillReport(ReportUtils.getReport("SPC5001R3.jasper"), parameters, new MultitecDataSource(data, getControleThread()));
    }
}
