/*
 * Builds the accumulated-hours report. It runs the Fc10 DAO query twenty times and folds every
 * returned row into a MultiKeyMap keyed by a grouping value and the ab93 code, so hours for the
 * same pair add up. It then copies the entries in sorted key order into a MultiMap, adds a decimal
 * hours column and fills the SCA1001R1 template. The inherited process state supplies the progress
 * message, the cancel flag checked before each query and each row, and the thread control handed
 * to the data source.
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
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
 Relatório de Horas Acumuladas
 */
public class SCA1001BO extends ProcessoMultitec {

    /**
     * Taken from the shared RootDAO factory when the object is created and reused for all twenty
     * queries.
     */
    private Fc10DAO fc10dao = RootDAO.factory.getFc10DAO();

    public JasperPrint getDadosRelatorio(ParametrosWhere parametrosAb30, ParametrosWhere parametrosAb83, ParametrosWhere parametrosCc, Set<Integer> ab93codigos, Date dataInicial, Date dataFinal, int agrupamento, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

        super.setMensagem("Compondo dados para o relatório.");

        // Accumulator keyed by a composite string, with one value per listed column; a later put
        // on the same key and column replaces the earlier value, so only horas is summed
        // explicitly below.
        MultiKeyMap map = new MultiKeyMap("ab83codigo, ab83nome, ab93codigo, ab93nome, tipo, unidade, horas, numHoras");

        // Calls the same DAO query with idx 0 through 19 and merges every result into the one map;
        // a null or empty result is simply skipped.
        for (int idx = 0; idx < 20; idx++) {

            if (super.isCancelado())
                throw new ThreadCanceladaException();

            ListResultSet rs = this.fc10dao.findDadosFc10sByFolhaDePagamento(parametrosAb30, parametrosAb83, parametrosCc, ab93codigos, idx, dataInicial, dataFinal, agrupamento);

            if (rs != null && rs.size() > 0) {

                for (int i = 0; i < rs.size(); i++) {

                    if (super.isCancelado())
                        throw new ThreadCanceladaException();

                    // agrupamento 0 groups by ab83codigo and any other value groups by ab83nome;
                    // for example, code 7 with ab93codigo 15 gives the key "7/15" under grouping
                    // 0.
                    String key1 = agrupamento == 0 ? rs.getString(i, "ab83codigo") : rs.getString(i, "ab83nome");

                    String key = key1 + "/" + rs.getString(i, "ab93codigo");

                    // Every row sharing a key rewrites these descriptive columns, so the last row
                    // read for that key supplies them.
                    map.put(key, "ab83codigo", rs.getString(i, "ab83codigo"));
                    map.put(key, "ab83nome", rs.getString(i, "ab83nome"));
                    map.put(key, "ab93codigo", rs.getString(i, "ab93codigo"));
                    map.put(key, "ab93nome", rs.getString(i, "ab93nome"));

                    String tipo = null;

                    // Codes 0 to 4 get a label; any other code leaves tipo null for that report
                    // row.
                    switch (rs.getInteger(i, "ab93tipo")) {
                        case 0:
                            tipo = "Rendimento";
                            break;
                        case 1:
                            tipo = "Desconto";
                            break;
                        case 2:
                            tipo = "Base de Cálculo";
                            break;
                        case 3:
                            tipo = "Neutro";
                            break;
                        case 4:
                            tipo = "Cálculo";
                            break;
                    }

                    map.put(key, "tipo", tipo);
                    // Unit code 0 is shown as Valor and every other code is shown as Horas.
                    map.put(key, "unidade", rs.getInteger(i, "ab93unid") == 0 ? "Valor" : "Horas");

                    // The first row for a key finds no horas yet and starts from 0; later rows add
                    // to the total, so 30 and then 45 give 75.
                    Integer horas = map.getValorInteger(key, "horas");
                    if (horas == null)
                        horas = 0;

                    map.put(key, "horas", horas + rs.getInteger(i, "horas"));
                }
            }
        }

        MultiMap dados = new MultiMap("ab83codigo, ab83nome, ab93codigo, ab93nome, tipo, unidade, horas, numHoras");

        // The keys are strings, so the TreeSet orders report rows as text: "10/5" comes before
        // "2/1".
        TreeSet<Object> rows = new TreeSet<Object>();
        rows.addAll(map.keySet());

        // count always points at the row just appended by addRow, so each setValueAt writes into
        // that new last row.
        int count = 0;
        for (Object obj : rows) {

            dados.addRow();
            dados.setValueAt(map.getValorString(obj, "ab83codigo"), count, "ab83codigo");
            dados.setValueAt(map.getValorString(obj, "ab83nome"), count, "ab83nome");
            dados.setValueAt(map.getValorString(obj, "ab93codigo"), count, "ab93codigo");
            dados.setValueAt(map.getValorString(obj, "ab93nome"), count, "ab93nome");
            dados.setValueAt(map.getValorString(obj, "tipo"), count, "tipo");
            dados.setValueAt(map.getValorString(obj, "unidade"), count, "unidade");
            dados.setValueAt(map.getValorInteger(obj, "horas"), count, "horas");
            // Divides the summed horas by 60.0 with Scale.ROUND_2; for example, horas 75 gives
            // numHoras 1.25, and 90 gives 1.5.
            dados.setValueAt(new Decimal(map.getValorInteger(obj, "horas").intValue()).divide(60.0, Scale.ROUND_2), count, "numHoras");

            count++;
        }

        MultiMapDataSet dataSet = new MultiMapDataSet(dados);

        // Loads the compiled template and fills it with parametros and with the sorted rows, which
        // are wrapped in a MultitecDataSource tied to this process's thread control.
        return ReportUtils.fillReport(ReportUtils.getReport("SCA1001R1.jasper"), parametros, new MultitecDataSource(dataSet, super.getControleThread()));
    }
}
