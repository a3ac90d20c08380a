/*
 * Builds the pay-receipt Jasper report in two passes over a master MultiMap. The first pass walks
 * the worker rows from findDadosFb01sByReciboPagamento, maps thirteen base values by position in
 * eventCode, derives the two salary figures, and adds two master rows per worker, titled "Recibo
 * de Pagamento" and "Demonstrativo de Pagamento", that share one key. The second pass queries each
 * master row's events into a detail MultiMap as rendimento or desconto, adds holiday and
 * termination events when items 3 or 4 are checked, and writes the totals back into the master
 * row. The detail map is then attached as a sub-dataset joined on "key", and the report is filled.
 * Every loop checks for cancellation.
 */
package sam.business.sfp;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.dao.cgs.Ab93DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab93;
import sam.vo.sfp.Fb01;

/**
 * Report process whose three DAOs are taken from RootDAO.factory in the constructor and kept for
 * the life of the instance.
 */
public class SFP5002BO extends ProcessoMultitec {

    //DAOs
    private Fb01DAO payrollPeriodDAO;
    private Fb011DAO payrollEntryDAO;
    private Ab93DAO eventTypeDAO;

    public SFP5002BO() {
        payrollPeriodDAO = RootDAO.factory.getFb01DAO();
        payrollEntryDAO = RootDAO.factory.getFb011DAO();
        eventTypeDAO = RootDAO.factory.getAb93DAO();
    }

    /**
     * Expects caminhoSubRel to point to a compiled report file, and expects eventCode to hold at
     * least thirteen codes whenever base values come back. The caller's params map gets a
     * SUBREPORT_DIR entry. Throws ThreadCanceladaException as soon as cancellation is seen inside
     * any loop.
     */
    public JasperPrint getDadosRelatorioReciboPagamento(String caminhoSubRel,
                                                        ParametrosWhere whereLocalTrabalho,
                                                        ParametrosWhere whereCentroDeCusto,
                                                        ParametrosWhere whereCargo,
                                                        ParametrosWhere whereSindicato,
                                                        ParametrosWhere whereTrabalhador,
                                                        Date dataInicio,
                                                        Date dataFim,
                                                        Set<Integer> tiposTrabalhador,
                                                        Set<Integer> itensChecked,
                                                        int ordenacao,
                                                        String eventoFeriasCodigoA,
                                                        String eventoFeriasDesccricaoA,
                                                        String eventoFeriasCodigoB,
                                                        String eventoFeriasDesccricaoB,
                                                        String eventoFeriasCodigoC,
                                                        String eventoFeriasDesccricaoC,
                                                        String eventoRescisaoCodigo,
                                                        String eventoRescisaoDesccricao,
                                                        String eventosPagosCompl,
                                                        List<String> eventCode,
                                                        Map<String, Object> params) throws Exception, ThreadCanceladaException {

        // Serves as both the index of the next master row and the key prefix. It grows by two per
        // worker, so worker i fills rows 2i and 2i+1.
        int cont = 0;

        super.setMensagem("Compondo dados do relatório.");
        ListResultSet fb01s = payrollPeriodDAO.findDadosFb01sByReciboPagamento(whereLocalTrabalho, whereCentroDeCusto, whereCargo, whereSindicato, whereTrabalhador, dataInicio, dataFim, tiposTrabalhador, itensChecked, ordenacao);

        // The totalRend, totalDesc and totalLiquido columns stay empty after the first pass and
        // are filled only in the second pass.
        MultiMap multiMapR = new MultiMap("key, ab83id, ab83codigo, ab83nome, ab83conta, ab83digcta, ab83agencia, ab83digagencia, salarioMes, salarioHora, ab83cpf, ab83rg, ab83rgexped, ab83rgee, ab83rgoe, ab83nit, ab83dtnit, ab83dtadmis, ab20codigo, ab20nome, ab98codigo, ab98nome, ab19codigo, tituloRel, totalRend, totalDesc, totalLiquido, valorBcFgtsSal, valorBcFgts13, valorBcFgtsFer, valorFgtsSal, valorFgts13, valorFgtsFer, valorScSal, valorSc13, valorScFer, valorRbSal, valorRb13, valorRbFer, valorSalContrato");

        File reportFile = new File(caminhoSubRel);
        // Loads the report before any rows are built, so a bad path fails before the queries run.
        JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
        ProcessoMultitec.factory.getIdmBO().localizaSubRelatorios(jasperReport, reportFile);

        // A null or empty result leaves multiMapR empty. The second pass is then skipped and the
        // report is filled with no rows.
        if (fb01s != null && fb01s.size() > 0) {
            for (int i = 0; i < fb01s.size(); i++) {
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                Long itemId = fb01s.getLong(i, "ab83id");
                // Example: the third worker (i = 2) with id 57 arrives when cont is 4, so the key
                // is "4/57". Both of that worker's rows carry this key.
                String key = cont + "/" + itemId;

                ListResultSet valoresBase = payrollEntryDAO.findDadosFb011sValoresEventosBaseByReciboPagamento(whereCentroDeCusto, whereCargo, whereSindicato, itemId, itensChecked, dataInicio, dataFim, eventCode, eventosPagosCompl);

                // Pre-filling all thirteen slots with zero means a code that has no base row
                // prints 0, not null, and valores.set below never goes out of range.
                List<Decimal> valores = new ArrayList<Decimal>();
                for (int b = 0; b < 13; b++) {
                    valores.add(b, new Decimal(0));
                }


                for (int x = 0; x < valoresBase.size(); x++) {
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    String ab93Codigo = valoresBase.getString(x, "ab93codigo");
                    Decimal valor = valoresBase.getDecimal(x, "totalValor");

                    // Position p in eventCode fills slot p. Slots 0–12 become the columns from
                    // valorBcFgtsSal through valorSalContrato in comporLinhaMapa. If eventCode
                    // repeats a code, only the first position that matches is filled. If two base
                    // rows share a code, the later row overwrites the earlier one. A code that
                    // matches none of the thirteen reads every one of eventCode.get(0) through
                    // get(12), so a shorter list throws IndexOutOfBoundsException.
                    if (ab93Codigo.equals(eventCode.get(0))) {
                        valores.set(0, valor);
                    } else if (ab93Codigo.equals(eventCode.get(1))) {
                        valores.set(1, valor);
                    } else if (ab93Codigo.equals(eventCode.get(2))) {
                        valores.set(2, valor);
                    } else if (ab93Codigo.equals(eventCode.get(3))) {
                        valores.set(3, valor);
                    } else if (ab93Codigo.equals(eventCode.get(4))) {
                        valores.set(4, valor);
                    } else if (ab93Codigo.equals(eventCode.get(5))) {
                        valores.set(5, valor);
                    } else if (ab93Codigo.equals(eventCode.get(6))) {
                        valores.set(6, valor);
                    } else if (ab93Codigo.equals(eventCode.get(7))) {
                        valores.set(7, valor);
                    } else if (ab93Codigo.equals(eventCode.get(8))) {
                        valores.set(8, valor);
                    } else if (ab93Codigo.equals(eventCode.get(9))) {
                        valores.set(9, valor);
                    } else if (ab93Codigo.equals(eventCode.get(10))) {
                        valores.set(10, valor);
                    } else if (ab93Codigo.equals(eventCode.get(11))) {
                        valores.set(11, valor);
                    } else if (ab93Codigo.equals(eventCode.get(12))) {
                        valores.set(12, valor);
                    }
                }

                String ab98codigo = null;
                String ab98nome = null;
                String ab19codigo = null;

                Decimal salarioReal = null;
                Decimal salarioBaseDia = null;
                // Supplies the hour figure that the salary formulas below multiply by 5.
                int hsMensal = fb01s.getInteger(i, "ab83hs");

                // Monthly pay: ab83salvlr is the monthly amount, and the day base is amount /
                // (hours × 5), rounded to 2 places. Example: 2200 / (44 × 5) = 10.00.
                if (fb01s.getInteger(i, "ab83saltipo") == 1) { //Se for mensalista
                    salarioReal = fb01s.getDecimal(i, "ab83salvlr");
                    salarioBaseDia = salarioReal.divide((new Decimal(hsMensal)).multiply(5.0), Scale.ROUND_2);
                } else {
                    salarioReal = (fb01s.getDecimal(i, "ab83salvlr")).multiply(hsMensal).multiply(5.0).round(2);
                    salarioBaseDia = fb01s.getDecimal(i, "ab83salvlr");
                }

                // The ab98 and ab19 codes stay null when the record has no Ab98. Ab20 is read
                // without such a check.
                Fb01 fb01 = payrollPeriodDAO.findFb01ByIdAndPeriodo(itemId, dataInicio, dataFim);
                if (fb01.getAb98() != null) {
                    ab98codigo = fb01.getAb98().getAb98codigo();
                    ab98nome = fb01.getAb98().getAb98nome();
                    ab19codigo = fb01.getAb98().getAb19() != null ? fb01.getAb98().getAb19().getAb19codigo() : null;
                }

                //Linha 1
                comporLinhaMapa(multiMapR,
                        key, itemId,
                        fb01s.getString(i, "ab83codigo"),
                        fb01s.getString(i, "ab83nome"),
                        fb01s.getString(i, "ab83conta"),
                        fb01s.getString(i, "ab83digcta"),
                        fb01s.getString(i, "ab83agencia"),
                        fb01s.getString(i, "ab83digagencia"),
                        salarioReal, salarioBaseDia,
                        fb01s.getString(i, "ab83cpf"),
                        fb01s.getString(i, "ab83rg"),
                        fb01s.getDate(i, "ab83rgexped"),
                        fb01s.getString(i, "ab83rgee"),
                        fb01s.getString(i, "ab83rgoe"),
                        fb01s.getString(i, "ab83nit"),
                        fb01s.getDate(i, "ab83dtnit"),
                        fb01s.getDate(i, "ab83dtadmis"),
                        fb01.getAb20().getAb20codigo(),
                        fb01.getAb20().getAb20nome(),
                        ab98codigo, ab98nome, ab19codigo,
                        "Recibo de Pagamento", valores, cont);

                // The increment falls between the two calls, so the second row is written at index
                // cont + 1, which is the row its addRow just created.
                cont++;

                //Linha 2
                comporLinhaMapa(multiMapR,
                        key, itemId,
                        fb01s.getString(i, "ab83codigo"),
                        fb01s.getString(i, "ab83nome"),
                        fb01s.getString(i, "ab83conta"),
                        fb01s.getString(i, "ab83digcta"),
                        fb01s.getString(i, "ab83agencia"),
                        fb01s.getString(i, "ab83digagencia"),
                        salarioReal, salarioBaseDia,
                        fb01s.getString(i, "ab83cpf"),
                        fb01s.getString(i, "ab83rg"),
                        fb01s.getDate(i, "ab83rgexped"),
                        fb01s.getString(i, "ab83rgee"),
                        fb01s.getString(i, "ab83rgoe"),
                        fb01s.getString(i, "ab83nit"),
                        fb01s.getDate(i, "ab83dtnit"),
                        fb01s.getDate(i, "ab83dtadmis"),
                        fb01.getAb20().getAb20codigo(),
                        fb01.getAb20().getAb20nome(),
                        ab98codigo, ab98nome, ab19codigo,
                        "Demonstrativo de Pagamento", valores, cont);
                cont++;
            }
        }

        // Running row index into multiMapS across all workers. It must equal the index of the row
        // just added before each setValueAt call.
        int cont2 = 0;

        MultiMap multiMapS = new MultiMap("key, evento, ref, rendimento, desconto, count");

        int cont3 = 0;

        if (multiMapR != null && multiMapR.size() > 0) {
            // Walks every master row, so each worker's events are queried and totalled twice, once
            // for each of its two rows.
            for (int k = 0; k < multiMapR.size(); k++) {

                // Counts the events already added for this master row. Each new detail row stores
                // it as "count", so the first event of a row gets 0.
                int totEven = 0;

                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                Decimal totRend = new Decimal(0);
                Decimal totDesc = new Decimal(0);


                Long ab83id = multiMapR.getValorLong(k, "ab83id");
                // The detail key is rebuilt from the master row index k plus the worker id. For
                // even k it equals the key comporLinhaMapa stored in that row.
                String key = k + "/" + ab83id;

                ListResultSet trab = payrollEntryDAO.findDadosFb011sEventosByReciboPagamento(whereCentroDeCusto, whereCargo, whereSindicato, ab83id, dataInicio, dataFim, itensChecked, eventosPagosCompl);

                if (trab != null && trab.size() > 0) {
                    for (int y = 0; y < trab.size(); y++) {
                        if (super.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }

                        multiMapS.addRow();

                        multiMapS.setValueAt(totEven, cont2, "count");
                        multiMapS.setValueAt(key, cont2, "key");
                        multiMapS.setValueAt(trab.getString(y, "ab93codigo") + " - " + trab.getString(y, "ab93nome"), cont2, "evento");
                        multiMapS.setValueAt(trab.getDecimal(y, "totalRef"), cont2, "ref");

                        // Type 0 goes to rendimento and adds to totRend. Any other type value is
                        // treated as a discount.
                        if (trab.getInteger(y, "ab93tipo").intValue() == 0) {
                            multiMapS.setValueAt(trab.getDecimal(y, "totalValor"), cont2, "rendimento");
                            totRend = totRend.sum(trab.getDecimal(y, "totalValor"));
                        } else {
                            multiMapS.setValueAt(trab.getDecimal(y, "totalValor"), cont2, "desconto");
                            totDesc = totDesc.sum(trab.getDecimal(y, "totalValor"));
                        }
                        cont2++;
                        totEven++;
                    }
                }

                // Item 3 appends up to three holiday events. The event is looked up by the
                // description argument and its value by the code argument, with 3 passed as the
                // item.
                if (itensChecked.contains(3)) {

                    Ab93 evento = eventTypeDAO.findByUniqueKey(eventoFeriasDesccricaoA);

                    Decimal valorEvento = payrollEntryDAO.findFb011ValorEventoParaZerarFeriasAndRescisao(whereLocalTrabalho,
                            whereCentroDeCusto,
                            whereCargo,
                            whereSindicato, whereTrabalhador, ab83id,
                            tiposTrabalhador, "",
                            dataInicio, dataFim, 3, eventoFeriasCodigoA);

                    // Only an event that exists and has a value greater than zero becomes a detail
                    // row and is added to totDesc. In every other case nothing is added and both
                    // counters stay unchanged.
                    if (evento != null && valorEvento != null && valorEvento.compareTo(new Decimal(0)) > 0) {
                        comporEventoPago(multiMapS, key, evento.getAb93codigo(), evento.getAb93nome(), valorEvento, cont2, totEven);
                        totDesc = totDesc.sum(valorEvento);
                        cont2++;
                        totEven++;
                    }

                    evento = eventTypeDAO.findByUniqueKey(eventoFeriasDesccricaoB);

                    valorEvento = payrollEntryDAO.findFb011ValorEventoParaZerarFeriasAndRescisao(whereLocalTrabalho,
                            whereCentroDeCusto,
                            whereCargo,
                            whereSindicato, whereTrabalhador, ab83id,
                            tiposTrabalhador, "",
                            dataInicio, dataFim, 3, eventoFeriasCodigoB);

                    if (evento != null && valorEvento != null && valorEvento.compareTo(new Decimal(0)) > 0) {
                        comporEventoPago(multiMapS, key, evento.getAb93codigo(), evento.getAb93nome(), valorEvento, cont2, totEven);
                        totDesc = totDesc.sum(valorEvento);
                        cont2++;
                        totEven++;
                    }

                    evento = eventTypeDAO.findByUniqueKey(eventoFeriasDesccricaoC);

                    valorEvento = payrollEntryDAO.findFb011ValorEventoParaZerarFeriasAndRescisao(whereLocalTrabalho,
                            whereCentroDeCusto,
                            whereCargo,
                            whereSindicato, whereTrabalhador, ab83id,
                            tiposTrabalhador, "",
                            dataInicio, dataFim, 3, eventoFeriasCodigoC);

                    if (evento != null && valorEvento != null && valorEvento.compareTo(new Decimal(0)) > 0) {
                        comporEventoPago(multiMapS, key, evento.getAb93codigo(), evento.getAb93nome(), valorEvento, cont2, totEven);
                        totDesc = totDesc.sum(valorEvento);
                        cont2++;
                        totEven++;
                    }
                }

                // Item 4 appends the termination event the same way, with 4 passed as the item.
                if (itensChecked.contains(4)) {

                    Ab93 evento = eventTypeDAO.findByUniqueKey(eventoRescisaoDesccricao);

                    Decimal valorEvento = payrollEntryDAO.findFb011ValorEventoParaZerarFeriasAndRescisao(whereLocalTrabalho,
                            whereCentroDeCusto,
                            whereCargo,
                            whereSindicato, whereTrabalhador, ab83id,
                            tiposTrabalhador, "",
                            dataInicio, dataFim, 4, eventoRescisaoCodigo);

                    if (evento != null && valorEvento != null && valorEvento.compareTo(new Decimal(0)) > 0) {
                        comporEventoPago(multiMapS, key, evento.getAb93codigo(), evento.getAb93nome(), valorEvento, cont2, totEven);
                        totDesc = totDesc.sum(valorEvento);
                        cont2++;
                        totEven++;
                    }
                }


                multiMapR.setValueAt(totRend, k, "totalRend");
                multiMapR.setValueAt(totDesc, k, "totalDesc");
                // Net pay is earnings minus deductions. Example: 3000.00 − 450.00 = 2550.00.
                multiMapR.setValueAt(totRend.subtract(totDesc), k, "totalLiquido");
            }
        }

        MultiMapDataSet multiMapDataSet = new MultiMapDataSet(multiMapR);
        // Detail rows are linked to master rows through equal "key" values, under the dataset name
        // "sfp5002r1s1DS".
        multiMapDataSet.addSubDataSet(new MultiMapDataSet(multiMapS), "sfp5002r1s1DS", "key", "key");

        // Passes the canonical folder of the main report, ending with a separator, so the report
        // can locate its subreports from there.
        params.put("SUBREPORT_DIR", reportFile.getAbsoluteFile().getParentFile().getCanonicalPath() + File.separator);
        // The data source receives the thread control, so cancellation can also be seen while the
        // report is being filled.
        return ReportUtils.fillReport(jasperReport, params, new MultitecDataSource(multiMapDataSet, super.getControleThread()));
    }

    /**
     * Adds one master row and fills it at index n, so n must be the index of the row that addRow
     * just created. The total columns are left for the second pass.
     */
    private void comporLinhaMapa(MultiMap multiMap, String key, Long ab83id, String ab83codigo, String nome, String ab83conta, String ab83digcta, String ab83agencia, String ab83digagencia, Decimal salarioMes, Decimal salarioHora, String ab83cpf, String ab83rg, Date ab83rgexped, String ab83rgee, String ab83rgoe, String ab83nit, Date ab83dtnit, Date ab83dtadmis, String ab20codigo, String ab20nome, String ab98codigo, String ab98nome, String ab19codigo, String tituloRel, List<Decimal> valores, int n) {

        multiMap.addRow();

        multiMap.setValueAt(key, n, "key");
        multiMap.setValueAt(ab83id, n, "ab83id");
        multiMap.setValueAt(ab83codigo, n, "ab83codigo");
        multiMap.setValueAt(nome, n, "ab83nome");

        multiMap.setValueAt(ab83conta, n, "ab83conta");
        multiMap.setValueAt(ab83digcta, n, "ab83digcta");
        multiMap.setValueAt(ab83agencia, n, "ab83agencia");
        multiMap.setValueAt(ab83digagencia, n, "ab83digagencia");

        multiMap.setValueAt(salarioMes, n, "salarioMes");
        multiMap.setValueAt(salarioHora, n, "salarioHora");

        multiMap.setValueAt(ab83cpf, n, "ab83cpf");
        multiMap.setValueAt(ab83rg, n, "ab83rg");
        multiMap.setValueAt(ab83rgexped, n, "ab83rgexped");
        multiMap.setValueAt(ab83rgee, n, "ab83rgee");
        multiMap.setValueAt(ab83rgoe, n, "ab83rgoe");
        multiMap.setValueAt(ab83nit, n, "ab83nit");
        multiMap.setValueAt(ab83dtnit, n, "ab83dtnit");
        multiMap.setValueAt(ab83dtadmis, n, "ab83dtadmis");
        multiMap.setValueAt(ab20codigo, n, "ab20codigo");
        multiMap.setValueAt(ab20nome, n, "ab20nome");
        multiMap.setValueAt(ab98codigo, n, "ab98codigo");
        multiMap.setValueAt(ab98nome, n, "ab98nome");
        multiMap.setValueAt(ab19codigo, n, "ab19codigo");
        multiMap.setValueAt(tituloRel, n, "tituloRel");

        // Slots 0–2, 3–5, 6–8 and 9–11 each hold a salary, 13th and holiday triple; slot 12 goes
        // to valorSalContrato.
        multiMap.setValueAt(valores.get(0), n, "valorBcFgtsSal");
        multiMap.setValueAt(valores.get(1), n, "valorBcFgts13");
        multiMap.setValueAt(valores.get(2), n, "valorBcFgtsFer");

        multiMap.setValueAt(valores.get(3), n, "valorFgtsSal");
        multiMap.setValueAt(valores.get(4), n, "valorFgts13");
        multiMap.setValueAt(valores.get(5), n, "valorFgtsFer");

        multiMap.setValueAt(valores.get(6), n, "valorScSal");
        multiMap.setValueAt(valores.get(7), n, "valorSc13");
        multiMap.setValueAt(valores.get(8), n, "valorScFer");

        multiMap.setValueAt(valores.get(9), n, "valorRbSal");
        multiMap.setValueAt(valores.get(10), n, "valorRb13");
        multiMap.setValueAt(valores.get(11), n, "valorRbFer");

        multiMap.setValueAt(valores.get(12), n, "valorSalContrato");
    }

    /**
     * Adds one detail row that has ref 0 and puts vlr only into desconto. cont2 must be the index
     * of the new row, and cont3 is written to "count".
     */
    private void comporEventoPago(MultiMap multiMap, String key, String cod, String nome, Decimal vlr, int cont2, int cont3) {
        multiMap.addRow();
        multiMap.setValueAt(key, cont2, "key");
        multiMap.setValueAt(cod + " - " + nome, cont2, "evento");
        multiMap.setValueAt(new Decimal(0), cont2, "ref");
        multiMap.setValueAt(vlr, cont2, "desconto");
        multiMap.setValueAt(cont3, cont2, "count");
    }

}
