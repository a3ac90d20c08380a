/*
 * Fills the SGC0401R1 report directly from a query that Eb051DAO builds from the given filter. The
 * progress message is set and cancellation is checked once, before the query is requested.
 */
package sam.business.sgc;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

/**
 * Title: SGC0401L1BO
 * Description: concentração do getDadosRelatório do SGC0401L1
 */
public class SGC0401L1BO extends ProcessoMultitec {

    public JasperPrint getDadosRelatorio(ParametrosWhere parametrosWhere,
        Map<String, Object> parametros) throws Exception,
        ThreadCanceladaException {
        super.setMensagem("Carregando listagem");

        if (super.isCancelado()) {
            throw new ThreadCanceladaException();
        }

        // The query is wrapped in a plain SQLDataSet, because no computed column is added.
        Query register = RootDAO.factory.getEb051DAO().getPlanilhaByInicialFinal(parametrosWhere);

        SQLDataSet dados = new SQLDataSet(register);
        return ReportUtils.fillReport(ReportUtils.getReport("SGC0401R1.jasper"),
            parametros, new MultitecDataSource(dados, getControleThread()));
    }
}
