/*
 * Produces the events-per-worker-and-date report. It runs the DAO event query with idx 0 through
 * 19 and stores each row in a MultiKeyMap. The key is built from a sort prefix chosen by
 * ordenacao, the fc10data timestamp and the ab93 code. The keys are then walked in sorted order to
 * build display rows in a MultiMap, where code and name pairs are joined, and template R1 or R2 is
 * filled depending on ordenacao. Cancellation is checked before each query, each fetched row and
 * each output row.
 */
package sam.business.sca;

import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
 Relatório de eventos por trabalhador e data
 */

public class SCA2007BO extends ProcessoMultitec {

    /**
     * Taken from the RootDAO factory at construction and reused for all twenty queries.
     */
    private Fc10DAO fc10dao = RootDAO.factory.getFc10DAO();

    /**
     * ordenacao does three jobs in this method: it goes to the DAO, it chooses the key prefix (and
     * so the row order), and it picks the template.
     */
    @SuppressWarnings("unchecked")
    public JasperPrint getDadosRelatorio(ParametrosWhere parametrosAb30, ParametrosWhere parametrosAb83, ParametrosWhere parametrosCc, ParametrosWhere parametrosAb93, Set<Integer> ab60codigo, Date dataInicial, Date dataFinal, int ordenacao, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

        super.setMensagem("Compondo dados para o relatório.");

        // Holds one entry per composite key; a later row with the same key rewrites every column,
        // so only the last such row survives and nothing is summed.
        MultiKeyMap dados = new MultiKeyMap("ab83codigo, ab83nome, fc10data, ab20codigo, ab20nome, fc10jb, fc10jl, fc10hd, fc10hn, extras, fc10hf, fc10obs, ab93codigo, ab93nome, horEve");

        // All twenty DAO calls, with idx 0 to 19, feed the same map; a null or empty result is
        // skipped.
        for (int idx = 0; idx < 20; idx++) {

            if (super.isCancelado())
                throw new ThreadCanceladaException();

            ListResultSet lrs = this.fc10dao.findDadosFc10sByEventos(parametrosAb30, parametrosAb83, parametrosCc, parametrosAb93, ab60codigo, idx, dataInicial, dataFinal, ordenacao);

            if (lrs != null && lrs.size() > 0) {

                for (int i = 0; i < lrs.size(); i++) {

                    if (super.isCancelado())
                        throw new ThreadCanceladaException();

                    String cdTrabalhador = "";
                    // The prefix sets the sort order: 0 gives ab20codigo/ab83codigo, 1 gives
                    // ab83codigo, and any other value gives ab83nome.
                    if (ordenacao == 0)
                        cdTrabalhador = lrs.getString(i, "ab20codigo") + "/" + lrs.getString(i, "ab83codigo");
                    else if (ordenacao == 1)
                        cdTrabalhador = lrs.getString(i, "ab83codigo");
                    else
                        cdTrabalhador = lrs.getString(i, "ab83nome");

                    // Appends the date as epoch milliseconds and then the ab93 code, so prefix "5"
                    // with a date of 1700000000000 ms and event 12 yields "5/1700000000000/12".
                    cdTrabalhador += "/" + lrs.getDate(i, "fc10data").getTime() + "/" + lrs.getString(i, "ab93codigo");

                    dados.put(cdTrabalhador, "ab83codigo", lrs.getString(i, "ab83codigo"));
                    dados.put(cdTrabalhador, "ab83nome", lrs.getString(i, "ab83nome"));
                    dados.put(cdTrabalhador, "fc10data", lrs.getDate(i, "fc10data"));
                    dados.put(cdTrabalhador, "ab20codigo", lrs.getString(i, "ab20codigo"));
                    dados.put(cdTrabalhador, "ab20nome", lrs.getString(i, "ab20nome"));
                    dados.put(cdTrabalhador, "fc10jb", lrs.getInteger(i, "fc10jb"));
                    dados.put(cdTrabalhador, "fc10jl", lrs.getInteger(i, "fc10jl"));
                    dados.put(cdTrabalhador, "fc10hd", lrs.getInteger(i, "fc10hd"));
                    dados.put(cdTrabalhador, "fc10hn", lrs.getInteger(i, "fc10hn"));
                    // extras holds fc10hed plus fc10hen, so 30 and 45 give 75.
                    dados.put(cdTrabalhador, "extras", lrs.getInteger(i, "fc10hed") + lrs.getInteger(i, "fc10hen"));
                    dados.put(cdTrabalhador, "fc10hf", lrs.getInteger(i, "fc10hf"));
                    dados.put(cdTrabalhador, "fc10obs", lrs.getString(i, "fc10obs"));
                    dados.put(cdTrabalhador, "ab93codigo", lrs.getString(i, "ab93codigo"));
                    dados.put(cdTrabalhador, "ab93nome", lrs.getString(i, "ab93nome"));
                    // horEve takes the query's horas column unchanged.
                    dados.put(cdTrabalhador, "horEve", lrs.getInteger(i, "horas"));
                }
            }
        }

        // The output columns differ from the map's columns: the ab83 and ab20 code and name pairs
        // are merged into trabalhador and cc.
        MultiMap multiMap = new MultiMap("trabalhador, fc10data, cc, fc10jb, fc10jl, fc10hd, fc10hn, extras, fc10hf, fc10obs, ab93codigo, ab93nome, horEve");

        int count = 0;
        // The keys are strings, so the TreeSet compares them character by character; under
        // ordenacao 1, a key starting "10/" sorts before one starting "2/".
        TreeSet<Object> rows = new TreeSet<Object>();
        rows.addAll(dados.keySet());
        for (Object obj : rows) {

            // Cancellation is also checked while rows are copied out, not only during the queries.
            if (super.isCancelado())
                throw new ThreadCanceladaException();

            // count always indexes the row just appended by addRow.
            multiMap.addRow();
            // Joins code and name with " - ", the same pattern used for cc two lines below.
            multiMap.setValueAt(dados.getValorString(obj, "ab83codigo") + " - " + dados.getValorString(obj, "ab83nome"), count, "trabalhador");
            multiMap.setValueAt(dados.getValorDate(obj, "fc10data"), count, "fc10data");
            multiMap.setValueAt(dados.getValorString(obj, "ab20codigo") + " - " + dados.getValorString(obj, "ab20nome"), count, "cc");
            multiMap.setValueAt(dados.getValorInteger(obj, "fc10jb"), count, "fc10jb");
            multiMap.setValueAt(dados.getValorInteger(obj, "fc10jl"), count, "fc10jl");
            multiMap.setValueAt(dados.getValorInteger(obj, "fc10hd"), count, "fc10hd");
            multiMap.setValueAt(dados.getValorInteger(obj, "fc10hn"), count, "fc10hn");
            multiMap.setValueAt(dados.getValorInteger(obj, "extras"), count, "extras");
            multiMap.setValueAt(dados.getValorInteger(obj, "fc10hf"), count, "fc10hf");
            multiMap.setValueAt(dados.getValorString(obj, "fc10obs"), count, "fc10obs");
            multiMap.setValueAt(dados.getValorString(obj, "ab93codigo"), count, "ab93codigo");
            multiMap.setValueAt(dados.getValorString(obj, "ab93nome"), count, "ab93nome");
            multiMap.setValueAt(dados.getValorInteger(obj, "horEve"), count, "horEve");

            count++;
        }

        MultiMapDataSet dataSet = new MultiMapDataSet(multiMap);

        // ordenacao 0 uses SCA2007R1; 1 and every other value use SCA2007R2.
        return ReportUtils.fillReport(ReportUtils.getReport(ordenacao == 0 ? "SCA2007R1.jasper" : "SCA2007R2.jasper"), parametros, new MultitecDataSource(dataSet, super.getControleThread()));
    }
}
