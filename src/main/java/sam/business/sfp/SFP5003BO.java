/*
 * Builds the document-printing Jasper report from three SQL queries over the same filters. The
 * worker query becomes the master data set, and the dependente and horario queries become
 * sub-datasets joined on the master's ab83id. The report is loaded from the given path,
 * SUBREPORT_DIR is set in params, and the report is filled through a data source bound to the
 * process's thread control.
 */
package sam.business.sfp;

import java.io.File;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.dao.cgs.Ab831DAO;
import sam.dao.cgs.Ab833DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SFP5003BO extends ProcessoMultitec {

    //DAOs
    private Ab83DAO workerDAO;
    private Ab831DAO ab831dao;
    private Ab833DAO ab833dao;

    /**
     * The three DAOs come from RootDAO.factory once per instance.
     */
    public SFP5003BO() {
        this.workerDAO = RootDAO.factory.getAb83DAO();
        this.ab831dao = RootDAO.factory.getAb831DAO();
        this.ab833dao = RootDAO.factory.getAb833DAO();
    }

    /**
     * Expects caminhoSubRelatorio to point to a compiled report file. The caller's params map gets
     * a SUBREPORT_DIR entry.
     */
    public JasperPrint getDadosRelatorioImpressaoDocumentos(String caminhoSubRelatorio,
                                                            ParametrosWhere whereTrabalhador,
                                                            ParametrosWhere whereCentroDeCusto,
                                                            ParametrosWhere whereCargo,
                                                            ParametrosWhere whereSindicato,
                                                            ParametrosWhere whereAb94,
                                                            Set<Integer> tipos,
                                                            int situacao,
                                                            Date periodo,
                                                            Date periodo2,
                                                            int ordem,
                                                            Map<String, Object> params) throws Exception, ThreadCanceladaException {

        super.setMensagem("Compondo dados do relatório.");

        // The same filters, tipos, situacao, period and ordem go to all three queries, so the
        // sub-datasets cover the same set of workers as the master.
        Query workers = workerDAO.getDadosAb83sByImpressaoDocumentos(whereTrabalhador, whereCentroDeCusto, whereCargo, whereSindicato, whereAb94, tipos, situacao, periodo, periodo2, ordem);
        // The master query is wrapped as a data set, and the two sub-datasets are attached to it
        // below.
        SQLDataSet sqlDataSource = new SQLDataSet(workers);

        File reportFile = new File(caminhoSubRelatorio);
        JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
        // The loaded report and its file go to the IdmBO from ProcessoMultitec.factory before
        // filling.
        ProcessoMultitec.factory.getIdmBO().localizaSubRelatorios(jasperReport, reportFile);

        Query dependentes = ab831dao.getDadosAb831sByImpressaoDocumentos(whereTrabalhador, whereCentroDeCusto, whereCargo, whereSindicato, whereAb94, tipos, situacao, periodo, periodo2, ordem);
        // Dependente rows are matched to a master row where ab831trab equals the master's ab83id.
        sqlDataSource.addSubDataSet(new SQLDataSet(dependentes), "sfp5003r1s1DS", "ab83id", "ab831trab");

        Query horarios = ab833dao.getDadosAb833sByImpressaoDocumentos(whereTrabalhador, whereCentroDeCusto, whereCargo, whereSindicato, whereAb94, tipos, situacao, periodo, periodo2, ordem);
        // Horario rows are matched to a master row where ab833trab equals the master's ab83id.
        sqlDataSource.addSubDataSet(new SQLDataSet(horarios), "sfp5003r1s2DS", "ab83id", "ab833trab");

        // Sets SUBREPORT_DIR to the canonical folder of the report file plus a separator, so the
        // report can resolve its subreports from there.
        params.put("SUBREPORT_DIR", reportFile.getAbsoluteFile().getParentFile().getCanonicalPath() + File.separator);

        // Passing the thread control lets cancellation be seen while the report is being filled.
        return ReportUtils.fillReport(jasperReport, params, new MultitecDataSource(sqlDataSource, super.getControleThread()));
    }
}
