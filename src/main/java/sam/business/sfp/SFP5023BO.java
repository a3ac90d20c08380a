/*
 * Builds a report of workers grouped by cost center and filled with JasperReports. In the register
 * case (porCadastro) rows come from Ab83DAO; otherwise they come from Fb01DAO for the reference
 * month. In the monthly case, Fb02DAO adds rows for workers not yet listed, and those rows are
 * shown as "Afas". Each source row is copied into a MultiKeyMap keyed by "codCC/codTrab". The keys
 * are then sorted and the entries copied into a MultiMap that backs the report data source, and
 * cancellation is polled on every row of each loop.
 */
package sam.business.sfp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.business.cgs.Ab83BO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

public class SFP5023BO extends ProcessoMultitec {

    /**
     * The DAOs and the Ab83BO are obtained from the shared factories when the object is created
     * and are reused by every call.
     */
    private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();
    private Fb01DAO fb01dao = RootDAO.factory.getFb01DAO();
    private Fb02DAO fb02dao = RootDAO.factory.getFb02DAO();
    private Ab83BO ab83BO = ProcessoMultitec.factory.getAb83BO();

    /**
     * Returns the filled report, and resumido picks the summarised layout. porCadastro switches
     * the data source and also the date used for ages: the current date for the register,
     * dataReferencia for the monthly records.
     */
    public JasperPrint getDadosRelatorioTrabalhadoresPorCentroDeCusto(ParametrosWhere filtroTrabalhador, ParametrosWhere filtroCentroCusto, Set<Integer> ids, boolean resumido, boolean porCadastro, Date dataReferencia, boolean comSalario, boolean salarioPorHora, boolean somenteAtivos, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados do relatório.");

        ListResultSet dadosTrab = null;
        Object linha = null;
        // Set from dataReferencia only in the monthly case. It then supplies the month and year
        // for the Fb01 query and, later, the month end for the Fb02 query.
        Calendar data = new GregorianCalendar();
        if (porCadastro) {
            dadosTrab = ab83dao.findDadosAb83sByRelatorioPorCentroDeCusto(filtroTrabalhador, filtroCentroCusto, ids, somenteAtivos);
        } else {
            data.setTime(dataReferencia);
            // Calendar.MONTH is zero based, so one is added: a reference date in March gives month
            // 3.
            dadosTrab = fb01dao.findDadosFb01sByRelatorioPorCentroDeCusto(filtroTrabalhador, filtroCentroCusto, ids, data.get(Calendar.MONTH) + 1, data.get(Calendar.YEAR), somenteAtivos);
        }

        // Holds one entry per cost center and worker pair. The column list here must match the
        // names used by put and by the getters below.
        MultiKeyMap trabalhadores = new MultiKeyMap("codTrab, nomeTrab, codCC, nomeCC, codCargo, nomeCargo, cbo, admisTrab, nascTrab, sitTrab, situacao, sexoTrab, salario, idade");
        // In the monthly case, collects the codTrabAb83 values already placed. A worker found in
        // several Fb01 rows is then added once, from its first row, and the Fb02 pass skips
        // workers already listed.
        Set codigosTrabAb83 = new HashSet();
        String chave = null;
        for (int i = 0; i < dadosTrab.size(); i++) {
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            // Every register row is taken; from the monthly records only the first row of each
            // codTrabAb83 is taken.
            if (porCadastro || !codigosTrabAb83.contains(dadosTrab.getString(i, "codTrabAb83"))) {
                // The composite key groups the map and, once sorted as text, orders the report by
                // cost center code then worker code. Because this is string order, "10/5" sorts
                // before "2/1".
                chave = dadosTrab.getString(i, "codCC") + "/" + dadosTrab.getString(i, "codTrab");
                // For the register, Ab83BO computes the situation from the entity looked up by
                // worker code, one lookup per row. Monthly rows already carry it in sitTrab.
                int codSituacao = porCadastro ? ab83BO.obterSituacaoDoTrabalhador(ab83dao.findByUniqueKey(dadosTrab.getString(i, "codTrab"))) : dadosTrab.getInteger(i, "sitTrab");
                // Code 0 maps to "Trab", 1 to "Fer", and any other code to "Afas".
                String situacaoTexto = codSituacao == 0 ? "Trab" : (codSituacao == 1 ? "Fer" : "Afas");
                // Stays zero when comSalario is false, so the salary column is present but holds
                // zero.
                Decimal salario = new Decimal(0);

                if (comSalario) {
                    salario = dadosTrab.getDecimal(i, "salTrab");
                    // When an hourly figure is asked for and salTipoTrab is 0, the salary is
                    // multiplied by hsTrab and by 5.0, then rounded to two places. For example,
                    // 10.00 with hsTrab 40 gives 10.00 × 40 × 5.0 = 2000.00; other salary types
                    // pass through unchanged.
                    if (salarioPorHora && dadosTrab.getInteger(i, "salTipoTrab") == 0) {
                        salario = salario.multiply(dadosTrab.getInteger(i, "hsTrab").intValue()).multiply(5.0).round(2);
                    }
                }

                Calendar calendarNascimento = new GregorianCalendar();
                calendarNascimento.setTime(dadosTrab.getDate(i, "nascTrab"));
                // Age in whole years is the day difference divided by 365, truncated by the int
                // conversion: 10,000 days gives 27.
                int idade = (int) MetodosDiversos.dateDif(calendarNascimento.getTime(), (porCadastro ? new Date() : dataReferencia), MetodosDiversos.TipoData.DIAS) / 365;

                trabalhadores.put(chave, "codTrab", dadosTrab.getString(i, "codTrab"));
                trabalhadores.put(chave, "nomeTrab", dadosTrab.getString(i, "nomeTrab"));
                trabalhadores.put(chave, "codCC", dadosTrab.getString(i, "codCC"));
                trabalhadores.put(chave, "nomeCC", dadosTrab.getString(i, "nomeCC"));
                trabalhadores.put(chave, "codCargo", dadosTrab.getString(i, "codCargo"));
                trabalhadores.put(chave, "nomeCargo", dadosTrab.getString(i, "nomeCargo"));
                trabalhadores.put(chave, "cbo", dadosTrab.getString(i, "cbo"));
                trabalhadores.put(chave, "admisTrab", dadosTrab.getDate(i, "admisTrab"));
                trabalhadores.put(chave, "nascTrab", dadosTrab.getDate(i, "nascTrab"));
                trabalhadores.put(chave, "sitTrab", codSituacao);
                trabalhadores.put(chave, "situacao", situacaoTexto);
                trabalhadores.put(chave, "sexoTrab", dadosTrab.getInteger(i, "sexoTrab"));
                trabalhadores.put(chave, "salario", salario);
                trabalhadores.put(chave, "idade", idade);

                // Recorded after the row is stored, so later Fb01 rows for the same worker are
                // skipped.
                if (!porCadastro) {
                    codigosTrabAb83.add(dadosTrab.getString(i, "codTrabAb83"));
                }
            }
        }

        if (!porCadastro) {
            // Moves the date to the last day of the reference month; for example, any day of a
            // 30-day month becomes the 30th.
            data.set(Calendar.DAY_OF_MONTH, data.getActualMaximum(Calendar.DAY_OF_MONTH));
            // Summary rows for the same filters at month end. Only those whose worker is not yet
            // listed are added.
            ListResultSet dadosResumo = fb02dao.findDadosFb02sByResumoTrabalhadoresPorCentroCusto(filtroTrabalhador, filtroCentroCusto, ids, data.getTime());
            if (dadosResumo != null && dadosResumo.size() > 0) {
                for (int j = 0; j < dadosResumo.size(); j++) {
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    // Compares this row's codTrab against the codTrabAb83 values gathered in the
                    // first pass, so both columns must hold the same kind of code.
                    if (!codigosTrabAb83.contains(dadosResumo.getString(j, "codTrab"))) {
                        chave = dadosResumo.getString(j, "codCC") + "/" + dadosResumo.getString(j, "codTrab");
                        Decimal salario = new Decimal(0);

                        if (comSalario) {
                            salario = dadosResumo.getDecimal(j, "salTrab");
                            if (salarioPorHora && dadosResumo.getInteger(j, "salTipoTrab") == 0) {
                                salario = salario.multiply(dadosResumo.getInteger(j, "hsTrab").intValue()).multiply(5.0).round(2);
                            }
                        }

                        Calendar calendarNascimento = new GregorianCalendar();
                        calendarNascimento.setTime(dadosResumo.getDate(j, "nascTrab"));
                        // Inside this branch porCadastro is false, so age is measured at
                        // dataReferencia.
                        int idade = (int) MetodosDiversos.dateDif(calendarNascimento.getTime(), (porCadastro ? new Date() : dataReferencia), MetodosDiversos.TipoData.DIAS) / 365;

                        trabalhadores.put(chave, "codTrab", dadosResumo.getString(j, "codTrab"));
                        trabalhadores.put(chave, "nomeTrab", dadosResumo.getString(j, "nomeTrab"));
                        trabalhadores.put(chave, "codCC", dadosResumo.getString(j, "codCC"));
                        trabalhadores.put(chave, "nomeCC", dadosResumo.getString(j, "nomeCC"));
                        trabalhadores.put(chave, "codCargo", dadosResumo.getString(j, "codCargo"));
                        trabalhadores.put(chave, "nomeCargo", dadosResumo.getString(j, "nomeCargo"));
                        trabalhadores.put(chave, "cbo", dadosResumo.getString(j, "cbo"));
                        trabalhadores.put(chave, "admisTrab", dadosResumo.getDate(j, "admisTrab"));
                        trabalhadores.put(chave, "nascTrab", dadosResumo.getDate(j, "nascTrab"));
                        // Every row from this source is shown as situation 2, "Afas", whatever
                        // else the result holds.
                        trabalhadores.put(chave, "sitTrab", 2);
                        trabalhadores.put(chave, "situacao", "Afas");
                        trabalhadores.put(chave, "sexoTrab", dadosResumo.getInteger(j, "sexoTrab"));
                        trabalhadores.put(chave, "salario", salario);
                        trabalhadores.put(chave, "idade", idade);

                        // Keeps a worker found in several summary rows from being added twice.
                        codigosTrabAb83.add(dadosResumo.getString(j, "codTrab"));
                    }
                }
            }
        }

        MultiMap linhas = new MultiMap("codTrab, nomeTrab, codCC, nomeCC, codCargo, nomeCargo, cbo, admisTrab, nascTrab, sitTrab, situacao, sexoTrab, salario, idade");
        // TreeSet sorts the keys in natural string order, and that order becomes the report's row
        // order.
        TreeSet chaves = new TreeSet();
        chaves.addAll(trabalhadores.keySet());

        int linha2 = 0;
        // linha2 tracks the index of the row just added, since setValueAt addresses rows by
        // position.
        for (Object aux : chaves) {
            linhas.addRow();
            linhas.setValueAt(trabalhadores.getValorString(aux, "codTrab"), linha2, "codTrab");
            linhas.setValueAt(trabalhadores.getValorString(aux, "nomeTrab"), linha2, "nomeTrab");
            linhas.setValueAt(trabalhadores.getValorString(aux, "codCC"), linha2, "codCC");
            linhas.setValueAt(trabalhadores.getValorString(aux, "nomeCC"), linha2, "nomeCC");
            linhas.setValueAt(trabalhadores.getValorString(aux, "codCargo"), linha2, "codCargo");
            linhas.setValueAt(trabalhadores.getValorString(aux, "nomeCargo"), linha2, "nomeCargo");
            linhas.setValueAt(trabalhadores.getValorString(aux, "cbo"), linha2, "cbo");
            linhas.setValueAt(trabalhadores.getValorDate(aux, "admisTrab"), linha2, "admisTrab");
            linhas.setValueAt(trabalhadores.getValorDate(aux, "nascTrab"), linha2, "nascTrab");
            linhas.setValueAt(trabalhadores.getValorInteger(aux, "sitTrab"), linha2, "sitTrab");
            linhas.setValueAt(trabalhadores.getValorString(aux, "situacao"), linha2, "situacao");
            linhas.setValueAt(trabalhadores.getValorInteger(aux, "sexoTrab"), linha2, "sexoTrab");
            linhas.setValueAt(trabalhadores.getValorDecimal(aux, "salario"), linha2, "salario");
            linhas.setValueAt(trabalhadores.getValorInteger(aux, "idade"), linha2, "idade");
            linha2++;
        }

        MultiMapDataSet dataSet = new MultiMapDataSet(linhas);
        // The data set is handed to JasperReports together with this process's thread control.
        return ReportUtils.fillReport(ReportUtils.getReport(resumido ? "SFP5023R2.jasper" : "SFP5023R1.jasper"), parametros, new MultitecDataSource(dataSet, super.getControleThread()));
    }
}
