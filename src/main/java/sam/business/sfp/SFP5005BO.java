/*
 * Fills a cheque-printing Jasper report from the rows returned by getDadosFb011sByEmissaoCheques.
 * Before the report is loaded, three columns are appended and filled on each row: the formatted
 * agency, the formatted account, and the Extenso text of totalValor. The report is loaded from the
 * given path, SUBREPORT_DIR is set in params, and the report is filled through a data source bound
 * to the process's thread control.
 */
package sam.business.sfp;

import java.io.File;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.business.kernel.IdmBO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;
import sam.util.Extenso;

public class SFP5005BO extends ProcessoMultitec {

    //DAOs
    private Fb011DAO payrollEntryDAO;

    public SFP5005BO() {
        payrollEntryDAO = RootDAO.factory.getFb011DAO();
    }

    /**
     * Expects each returned row to have the agency, account, check-digit and totalValor columns.
     * The caller's params map gets a SUBREPORT_DIR entry. Unlike the other processes, this loop
     * has no cancel check.
     */
    public JasperPrint getDadosEmissaoCheques(ParametrosWhere wherePessoaModalQualificacao,
                                              ParametrosWhere wherePessoaModalEndereco,
                                              ParametrosWhere wheePessoaModalOutrosCampos,
                                              Set<Integer> ids,
                                              Set<Integer> itensChecked,
                                              Set<String> eventos,
                                              Date periodo1,
                                              Date periodo2,
                                              int tipoOrdenacao,
                                              Long qtde,
                                              String caminhoSubRelatorio,
                                              Map<String, Object> params) throws Exception, ThreadCanceladaException {

        super.setMensagem("Compondo dados do relatório.");
        IdmBO idmBO = ProcessoMultitec.factory.getIdmBO();

        Query fb011s = payrollEntryDAO.getDadosFb011sByEmissaoCheques(wherePessoaModalQualificacao,
                wherePessoaModalEndereco,
                wheePessoaModalOutrosCampos,
                periodo1,
                periodo2, ids, itensChecked, eventos, qtde, tipoOrdenacao);

        // The query's result set is copied into a MultiMap so that extra columns can be added and
        // filled in place.
        MultiMap multiMap = new MultiMap(fb011s.getListResultSet());
        multiMap.addColuns("agencia, conta, vlrExtenso");

        for (int i = 0; i < multiMap.size(); i++) {

            // A null check digit leaves the bare number. Otherwise the two are joined with " - ",
            // so agency 1234 with digit 5 becomes "1234 - 5". The account is formatted the same
            // way on the next line.
            multiMap.setValueAt(multiMap.getValorString(i, "ab83digagencia") == null ? multiMap.getValorString(i, "ab83agencia") : multiMap.getValorString(i, "ab83agencia") + " - " + multiMap.getValorString(i, "ab83digagencia"), i, "agencia");
            multiMap.setValueAt(multiMap.getValorString(i, "ab83digcta") == null ? multiMap.getValorString(i, "ab83conta") : multiMap.getValorString(i, "ab83conta") + " - " + multiMap.getValorString(i, "ab83digcta"), i, "conta");

            // A new Extenso is made for each row, so no value carries over from one row to the
            // next.
            Extenso extenso = new Extenso();
            extenso.setNumber(multiMap.getValorDecimal(i, "totalValor"));
            multiMap.setValueAt(extenso.toString(), i, "vlrExtenso");
        }

        File reportFile = new File(caminhoSubRelatorio);
        JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
        idmBO.localizaSubRelatorios(jasperReport, reportFile);

        MultiMapDataSet multiMapDataSet = new MultiMapDataSet(multiMap);

        // Points SUBREPORT_DIR at the canonical folder of the report file, with a trailing
        // separator.
        params.put("SUBREPORT_DIR", reportFile.getAbsoluteFile().getParentFile().getCanonicalPath() + File.separator);

        return ReportUtils.fillReport(jasperReport, params, new MultitecDataSource(multiMapDataSet, super.getControleThread()));
    }
}
