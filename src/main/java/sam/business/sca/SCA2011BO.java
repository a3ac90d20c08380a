/*
 * Builds the access-check report. It loads the punches that match the worker, cost-center,
 * schedule, situation and period filters, and pairs each one with the schedule rule in force on
 * its date. The rows it keeps are copied into a MultiMap, which feeds the compiled report
 * SCA2011R1.jasper. In tolerance mode, isMarcacaoTolerante drops each punch whose base time falls
 * on one of the rule's eight entry and exit times, so only the off-schedule punches remain.
 */
package sam.business.sca;

import java.sql.Time;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab891DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc101DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab891;

public class SCA2011BO extends ProcessoMultitec {

    /**
     * Both DAOs come from the shared factory when the object is built, and every call of the
     * report method uses them.
     */
    private Fc101DAO fc101dao = RootDAO.factory.getFc101DAO();
    private Ab891DAO ab891dao = RootDAO.factory.getAb891DAO();

    /**
     * Returns the filled report, with rows in the order the DAO returns them. A null or empty
     * result still yields a report over an empty data set instead of an exception.
     */
    public JasperPrint getDadosRelatorioVerificacoesPorAcesso(ParametrosWhere parametrosWhereTrabalhador, ParametrosWhere parametrosWhereCc, ParametrosWhere parametrosWhereHorario, Set<Integer> sitsSelecionadas, Date dataIni, Date dataFinal, boolean relTolerante, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

        super.setMensagem("Compondo dados para o relatório.");
        // The column list fixes the names the report template reads. The eight rule time columns
        // stay empty for rows that have no rule.
        MultiMap multiMap = new MultiMap("ab83codigo, ab83nome, fc10data, fc101base, fc101rep, ab89id, ab891e1, ab891s1, ab891e2, ab891s2, ab891e3, ab891s3, ab891e4, ab891s4");
        ListResultSet fc101s = fc101dao.findFc101sByTrabalhadorAndCCAndHorarioAndSitAndPeriodo(parametrosWhereTrabalhador, parametrosWhereCc, parametrosWhereHorario, sitsSelecionadas, dataIni, dataFinal);

        if ((fc101s != null) && (fc101s.size() > 0)) {
            // j indexes the output rows and moves only when a punch is kept, so it trails i
            // whenever punches are skipped. For example, if source row 1 is skipped, source row 2
            // is written at output row 1.
            int j = 0;

            for (int i = 0; i < fc101s.size(); i++) {
                // The rule is looked up by schedule id and the punch's own date, so punches on
                // different days can be checked against different rules.
                Ab891 regra = ab891dao.findByUniqueKey(fc101s.getLong(i, "ab89id"), fc101s.getDate(i, "fc10data"));

                // A punch is kept when it has no rule, when tolerance mode is off, or when its
                // base time matches none of the rule's times. With a rule entry time of 08:00 and
                // a base time of 08:00, the punch is dropped in tolerance mode.
                if (regra == null || relTolerante == false || (relTolerante && !isMarcacaoTolerante(regra, fc101s.getTime(i, "fc101base")))) {

                    multiMap.addRow();

                    multiMap.setValueAt(fc101s.getString(i, "ab83codigo"), j, "ab83codigo");
                    multiMap.setValueAt(fc101s.getString(i, "ab83nome"), j, "ab83nome");
                    multiMap.setValueAt(fc101s.getDate(i, "fc10data"), j, "fc10data");
                    multiMap.setValueAt(fc101s.getTime(i, "fc101base"), j, "fc101base");
                    multiMap.setValueAt(fc101s.getTime(i, "fc101rep"), j, "fc101rep");
                    multiMap.setValueAt(fc101s.getLong(i, "ab89id"), j, "ab89id");

                    if (regra != null) {
                        multiMap.setValueAt(regra.getAb891e1(), j, "ab891e1");
                        multiMap.setValueAt(regra.getAb891s1(), j, "ab891s1");
                        multiMap.setValueAt(regra.getAb891e2(), j, "ab891e2");
                        multiMap.setValueAt(regra.getAb891s2(), j, "ab891s2");
                        multiMap.setValueAt(regra.getAb891e3(), j, "ab891e3");
                        multiMap.setValueAt(regra.getAb891s3(), j, "ab891s3");
                        multiMap.setValueAt(regra.getAb891e4(), j, "ab891e4");
                        multiMap.setValueAt(regra.getAb891s4(), j, "ab891s4");
                    }
                    j++;
                }
            }
        }

        MultiMapDataSet folhaDS = new MultiMapDataSet(multiMap);

        // The thread control goes to the data source together with the rows, which ties the report
        // fill to this process.
        return ReportUtils.fillReport(ReportUtils.getReport("SCA2011R1.jasper"), parametros, new MultitecDataSource(folhaDS, super.getControleThread()));
    }

    /**
     * Checks the rule's eight times in order, entry 1, exit 1 and so on through exit 4. Returns
     * true at the first non-null time for which dateDif reports zero minutes against the given
     * time. A null rule, or a rule whose times are all null, gives false.
     */
    public boolean isMarcacaoTolerante(Ab891 regra, Time hora) {
        if (regra == null) {
            return false;
        }

        if ((regra.getAb891e1() != null) && (MetodosDiversos.dateDif(regra.getAb891e1(), hora, MetodosDiversos.TipoData.MINUTOS) == 0L)) {
            return true;
        }

        if ((regra.getAb891s1() != null) && (MetodosDiversos.dateDif(regra.getAb891s1(), hora, MetodosDiversos.TipoData.MINUTOS) == 0L)) {
            return true;
        }

        if ((regra.getAb891e2() != null) && (MetodosDiversos.dateDif(regra.getAb891e2(), hora, MetodosDiversos.TipoData.MINUTOS) == 0L)) {
            return true;
        }

        if ((regra.getAb891s2() != null) && (MetodosDiversos.dateDif(regra.getAb891s2(), hora, MetodosDiversos.TipoData.MINUTOS) == 0L)) {
            return true;
        }

        if ((regra.getAb891e3() != null) && (MetodosDiversos.dateDif(regra.getAb891e3(), hora, MetodosDiversos.TipoData.MINUTOS) == 0L)) {
            return true;
        }

        if ((regra.getAb891s3() != null) && (MetodosDiversos.dateDif(regra.getAb891s3(), hora, MetodosDiversos.TipoData.MINUTOS) == 0L)) {
            return true;
        }

        if ((regra.getAb891e4() != null) && (MetodosDiversos.dateDif(regra.getAb891e4(), hora, MetodosDiversos.TipoData.MINUTOS) == 0L)) {
            return true;
        }

        // The last check is returned directly, so false here means none of the eight times
        // matched.
        return (regra.getAb891s4() != null) && (MetodosDiversos.dateDif(regra.getAb891s4(), hora, MetodosDiversos.TipoData.MINUTOS) == 0L);
    }
}
