/*
 * Builds the electronic time-card report, with one row per worker-day. Each row carries the
 * worker's identity, the schedule code of the rule in force, and two text columns listing that
 * day's punches: the clock-recorded times and the base times. Two sub-data sets are attached to
 * those rows: the contractual schedules, joined on the worker code, and an occurrence list, joined
 * on a worker/date key. The key text must be built the same way for day rows and occurrences, or
 * the occurrence subreport finds no matches.
 */
package sam.business.sca;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab833DAO;
import sam.dao.cgs.Ab891DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc101DAO;
import sam.dao.sca.Fc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;
import cadastro.Ab87;
import cadastro.Ab891;
import sam.vo.sca.Fc10;
import sam.vo.sca.Fc101;

public class SCA2101BO extends ProcessoMultitec {

    private Fc10DAO fc10dao = RootDAO.factory.getFc10DAO();
    private Fc101DAO fc101dao = RootDAO.factory.getFc101DAO();
    private Ab891DAO ab891dao = RootDAO.factory.getAb891DAO();
    private Ab833DAO ab833Dao = RootDAO.factory.getAb833DAO();

    /**
     * Each Fc10 record becomes exactly one report row, because linha advances in both branches
     * below, whether or not the day has punches.
     */
    public JasperPrint getDadosRelatorio(
            ParametrosWhere parametrosWhereTrabalhador,
            ParametrosWhere parametrosWhereCc,
            ParametrosWhere parametrosWhereHorario,
            Date dataInicial,
            Date dataFinal,
            Set<Integer> sitsSelecionadas,
            Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

        super.setMensagem("Compondo dados para o relatório.");

        MultiMap fc10s = new MultiMap("ab83codigo, ab83nome, ab83dtadmis, ab83nit, fc10data, rep, base, dadosTratados, ab87codigo, chave");
        List<Fc10> fc10List = fc10dao.findFc10sByEspelhoPontoEletronico(
                parametrosWhereTrabalhador,
                parametrosWhereCc,
                parametrosWhereHorario,
                dataInicial,
                dataFinal,
                sitsSelecionadas,
                0);

        int linha = 0;
        for (Fc10 fc : fc10List) {

            fc10s.addRow();

            fc10s.setValueAt(fc.getAb83().getAb83codigo(), linha, "ab83codigo");
            fc10s.setValueAt(fc.getAb83().getAb83nome(), linha, "ab83nome");
            fc10s.setValueAt(fc.getAb83().getAb83dtadmis(), linha, "ab83dtadmis");
            fc10s.setValueAt(fc.getAb83().getAb83nit(), linha, "ab83nit");
            fc10s.setValueAt(fc.getFc10data(), linha, "fc10data");

            Ab891 regras = ab891dao.findByUniqueKey(fc.getAb89().getAb89id(), fc.getFc10data());
            Ab87 horario = regras == null ? null : regras.getAb87();
            // When no rule exists for the schedule and date, the schedule code column is left
            // null.
            fc10s.setValueAt(horario == null ? null : horario.getAb87codigo(), linha, "ab87codigo");
            // The key joins the worker code and the date's string form. It matches the chave built
            // for each occurrence further down.
            fc10s.setValueAt(fc.getAb83().getAb83codigo() + "/" + fc.getFc10data(), linha, "chave");

            // A day without punches still appears in the report, with empty strings in both punch
            // columns.
            if (fc.getFc101s() == null || fc.getFc101s().size() == 0) {
                fc10s.setValueAt("", linha, "rep");
                fc10s.setValueAt("", linha, "base");
                linha++;
            } else {

                String rep = null;
                String base = null;

                // Sorting by base time orders the punches of the day; punches with equal base
                // time are all kept in their original order, and a null base time sorts last.
                List<Fc101> marcacoes = new ArrayList<Fc101>(fc.getFc101s());

                Collections.sort(marcacoes,
                        new Comparator<Fc101>() {

                            @Override
                            public int compare(Fc101 o1, Fc101 o2) {
                                if (o1.getFc101base() == null) {
                                    return o2.getFc101base() == null ? 0 : 1;
                                }
                                if (o2.getFc101base() == null) {
                                    return -1;
                                }
                                return o1.getFc101base().compareTo(o2.getFc101base());
                            }
                        });

                for (Fc101 marc : marcacoes) {

                    String auxRep = marc.getFc101rep() == null ? "" : new SimpleDateFormat("HH:mm").format(marc.getFc101rep());
                    String auxBase = marc.getFc101base() == null ? "" : new SimpleDateFormat("HH:mm").format(marc.getFc101base());
                    // rep starts null and becomes a string on the first punch, since auxRep is
                    // never null. So this branch runs only once per day.
                    if (rep == null) {
                        rep = auxRep;
                        // The first punch sets the base column. A class-3 punch adds nothing, a
                        // class-0 punch starts the text, and any other class is pushed right by 15
                        // spaces.
                        base = marc.getFc101clas() == 3 ? "" : marc.getFc101clas() == 0 ? auxBase : StringUtils.space(15) + auxBase;
                    } else {
                        // Later recorded times are joined with six spaces, and an empty time is
                        // skipped. Recorded times 08:00, none, 12:00 give "08:00      12:00".
                        rep = rep.equals("") ? auxRep : auxRep.equals("") ? rep : rep + StringUtils.space(6) + auxRep;
                        // Class-3 punches leave base unchanged. Otherwise the base time is
                        // appended after six spaces, or it becomes the whole text when base is
                        // still the empty string set for a class-3 first punch.
                        base = marc.getFc101clas() == 3 ? base : base == "" ? auxBase : base + StringUtils.space(6) + auxBase;
                    }
                }

                fc10s.setValueAt(rep, linha, "rep");
                fc10s.setValueAt(base, linha, "base");
                linha++;
            }
        }

        MultiMapDataSet dataSet = new MultiMapDataSet(fc10s);

        //DataSet com os horários contratuais.
        Query dadosAb833sHorariosContratuais = ab833Dao.getDadosAb833sHorariosContratuais(parametrosWhereTrabalhador);

        // The contractual schedules are linked to each report row through ab83codigo on both
        // sides.
        dataSet.addSubDataSet(new SQLDataSet(dadosAb833sHorariosContratuais), "sca2101r1s1DS", "ab83codigo", "ab83codigo");

        //DataSet com as ocorrências.
        Query query = fc101dao.findMarcacoesByEspelhoPontoEletronico(
                parametrosWhereTrabalhador,
                parametrosWhereCc,
                parametrosWhereHorario,
                dataInicial,
                dataFinal,
                sitsSelecionadas);

        // The occurrence rows come from a separate query, so they are matched to days only through
        // the chave text.
        MultiMap marcacoes = new MultiMap(query.getListResultSet());
        MultiMap ocorrencias = new MultiMap("chave, hora, ocor, motivo");
        int l = 0;
        for (int i = 0; i < marcacoes.size(); i++) {

            int desconsiderar = marcacoes.getValorInteger(i, "fc101clas");
            int penalidade = marcacoes.getValorInteger(i, "fc101pa");
            String justificativa = marcacoes.getValorString(i, "fc101just");

            // A punch counts as an occurrence when it is class 3, carries a penalty flag of 1, or
            // has any justification at all, even an empty one.
            if (desconsiderar == 3 || penalidade == 1 || justificativa != null) {
                ocorrencias.addRow();
                ocorrencias.setValueAt(marcacoes.getValorString(i, "ab83codigo") + "/" + marcacoes.getValorDate(i, "fc10data"), l, "chave");
                ocorrencias.setValueAt(marcacoes.getValorTime(i, "fc101base"), l, "hora");
                // D takes precedence over P, and P over I, so a class-3 punch that also has a
                // penalty is reported as D.
                ocorrencias.setValueAt(desconsiderar == 3 ? "D" : penalidade == 1 ? "P" : "I", l, "ocor");
                ocorrencias.setValueAt(marcacoes.getValorString(i, "fc101just"), l, "motivo");
                l++;
            }
        }

        // Occurrences are joined to day rows on chave, so several occurrences can attach to one
        // worker-day.
        dataSet.addSubDataSet(new MultiMapDataSet(ocorrencias), "sca2101r1s2DS", "chave", "chave");

        return ReportUtils.fillReport(ReportUtils.getReport("SCA2101R1.jasper"), parametros, new MultitecDataSource(dataSet, super.getControleThread()));
    }
}
