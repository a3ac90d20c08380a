/*
 * Builds a trial-balance report: it reads a list of accounts, adds each one's previous balance,
 * debits, credits, month movement and current balance as extra columns, and decides which rows
 * print. The work runs in three passes over the same dataset. The first collects account ids for
 * two bulk lookups. The second matches those lookups to rows and records which codes and parent
 * prefixes have any value. The third sets the first-character code and the print flags from that
 * record. The caller names the template, and the grau1 group can be set to break pages.
 */
package sam.business.sgc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRGroup;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.sgc.Eb08DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SGC1004BO extends ProcessoMultitec {

    /**
     * DAOs taken from the factory once, in the constructor, and reused on every call.
     */
    private Ab21DAO ab21Dao;
    private Eb02DAO eb02Dao;
    private Eb08DAO eb08Dao;

    public SGC1004BO() {
        super();
        ab21Dao = RootDAO.factory.getAb21DAO();
        eb02Dao = RootDAO.factory.getEb02DAO();
        eb08Dao = RootDAO.factory.getEb08DAO();
    }

    public JasperPrint getDadosRelatorio(boolean usarPerido, ParametrosWhere params, List<String> contas, Date referenciaInicial, Date referenciaFinal, boolean quebrarClasse, boolean apenasAtivas, String relatorio, boolean quebrarPagina, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
        super.setMensagem("Carregando os dados do relatório.");

        // In period mode both references become the final one, so the previous balance comes from
        // the month before the final month.
        if (usarPerido) {
            referenciaInicial = referenciaFinal;
        }

        Calendar referenciaAtual = new GregorianCalendar();
        referenciaAtual.setTime(referenciaInicial);
        referenciaAtual.add(Calendar.MONTH, -1);

        Calendar inicial = new GregorianCalendar();
        inicial.setTime(referenciaInicial);

        Calendar ref2 = new GregorianCalendar();
        ref2.setTime(referenciaFinal);

        // refInicial and refFinal bound the eb02 movement lookup and are used only when usarPerido
        // is false.
        Integer refInicial = DBFunctions.getVlrNumMeses(inicial.get(Calendar.MONTH) + 1, inicial.get(Calendar.YEAR));
        Integer refFinal = DBFunctions.getVlrNumMeses(ref2.get(Calendar.MONTH) + 1, ref2.get(Calendar.YEAR));

        Query query = ab21Dao.getBetweenCtasInQuintoGrauContabil(params, contas, apenasAtivas);
        EditableDataSet dataSet = new EditableDataSet(query);

        dataSet.adicionaColuna("grau1");
        dataSet.adicionaColuna("saldoanterior");
        dataSet.adicionaColuna("vlrdeb");
        dataSet.adicionaColuna("vlrcred");
        dataSet.adicionaColuna("saldomes");
        dataSet.adicionaColuna("saldoatual");
        dataSet.adicionaColuna("imprimirGrau");

        DataSetIterator dsIterator = new DataSetIterator(dataSet);
        List<Long> ctas = new ArrayList<>();

        // This first pass only gathers ids, so balances and movements for all accounts each come
        // from one lookup instead of one per row.
        while (dsIterator.next()) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }
            ctas.add(dsIterator.getLong("ab21id"));
        }

        super.setMensagem("Compondo Saldos Anteriores");
        ListResultSet saldosAnteriores = eb02Dao.findSaldoContasContabeis(ctas, referenciaAtual.get(Calendar.MONTH) + 1, referenciaAtual.get(Calendar.YEAR));

        super.setMensagem("Compondo Débitos e Créditos");
        ListResultSet debitoCredito;
        // Period mode reads movement from eb08 for the final month alone; otherwise eb02 is given
        // the month range refInicial to refFinal.
        if (usarPerido) {
            debitoCredito = eb08Dao.findDebitoCreditoBetweenMesInicialFinal(ctas, ref2.get(Calendar.MONTH) + 1, ref2.get(Calendar.YEAR));
        } else {
            debitoCredito = eb02Dao.findDebitoCreditoBetweenMesInicialFinal(ctas, refInicial, refFinal);
        }
        Set<String> ContasImprimir = new HashSet<>();
        int i = 0;

        // Rewinding makes the second pass visit rows in the same order, which keeps i equal to the
        // row position used by addValorColunaExtra.
        dsIterator.beforeFirst();
        while (dsIterator.next()) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            super.setMensagem("Compondo Balancete de Verificação da Conta " + dsIterator.getString("ab21codigo"));

            Decimal saldoAnterior = new Decimal(0.0);
            if (saldosAnteriores != null && saldosAnteriores.size() > 0) {
                // The linear search takes the first lookup row with the same account id, and an
                // account missing from the lookup keeps 0; the cost grows with the number of
                // accounts times the number of lookup rows.
                for (int x = 0; x < saldosAnteriores.size(); x++) {
                    if (dsIterator.getLong("ab21id").equals(saldosAnteriores.getLong(x, "cta"))) {
                        saldoAnterior = saldosAnteriores.getDecimal(x, "valor");
                        break;
                    }
                }
            }

            //CAPTURA VALORES DE DÉBITO, CRÉDITO E SALDO
            Decimal vlrDeb = new Decimal(0.0);
            Decimal vlrCred = new Decimal(0.0);
            Decimal saldomes = new Decimal(0.0);
            Decimal saldoAtual = new Decimal(0.0);
            if (debitoCredito != null && debitoCredito.size() > 0) {
                for (int x = 0; x < debitoCredito.size(); x++) {
                    if (isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    if (dsIterator.getLong("ab21id").equals(debitoCredito.getLong(x, "cta"))) {
                        vlrDeb = debitoCredito.getDecimal(x, "vlrdeb");
                        vlrCred = debitoCredito.getDecimal(x, "vlrcred");
                        saldomes = vlrDeb.subtract(vlrCred);
                        break;
                    }
                }
            }

            dataSet.addValorColunaExtra(i, "vlrdeb", vlrDeb);
            dataSet.addValorColunaExtra(i, "vlrcred", vlrCred);
            dataSet.addValorColunaExtra(i, "saldomes", saldomes);

            // With saldoAnterior 200, debit 50 and credit 80, saldomes is -30 and saldoAtual is
            // 170.
            saldoAtual = saldoAnterior.sum(saldomes);

            String ab21 = dsIterator.getString("ab21codigo");
            // A row has data when its previous balance, debit or credit is non-zero; rows without
            // data get no imprimirGrau value in this pass.
            if (!(saldoAnterior.equals(0.0) && vlrDeb.equals(0.0) && vlrCred.equals(0.0))) {
                dataSet.addValorColunaExtra(i, "imprimirGrau", true);
                ContasImprimir.add(ab21);
                // An 11-character code's parents are its prefixes of length 1, 2, 3, 5 and 7, so
                // code 12345678901 marks 1, 12, 123, 12345 and 1234567 for printing.
                if (ab21.length() == 11) {
                    //ADICIONA TODOS OS GRAUS PAIS DA CONTA
                    ContasImprimir.add(ab21.substring(0, 1));
                    ContasImprimir.add(ab21.substring(0, 2));
                    ContasImprimir.add(ab21.substring(0, 3));
                    ContasImprimir.add(ab21.substring(0, 5));
                    ContasImprimir.add(ab21.substring(0, 7));
                }
            }

            ab21 = (ab21.length() > 1) ? ab21.substring(0, 1) : ab21;

            dataSet.addValorColunaExtra(i, "saldoanterior", saldoAnterior);
            dataSet.addValorColunaExtra(i, "saldoatual", (saldoAtual));

            i++;
        }

        dsIterator.beforeFirst();
        i = 0;
        // This third pass runs only after every row has been seen, so the set of codes with data
        // is complete before any parent row is flagged.
        while (dsIterator.next()) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            String ab21 = dsIterator.getString("ab21codigo");
            dataSet.addValorColunaExtra(i, "grau1", ab21.substring(0, 1));
            // Codes shorter than 11 print only if they or a leaf below them had data; this
            // overwrites any flag set in the second pass.
            if (ab21.length() < 11) {
                dataSet.addValorColunaExtra(i, "imprimirGrau", ContasImprimir.contains(ab21));
            }

            if (ab21.length() == 11) {
                // With quebrarClasse, every 11-character row is flagged not to print, even when it
                // had data.
                if (quebrarClasse) {
                    dataSet.addValorColunaExtra(i, "imprimirGrau", false);
                }
            }

            i++;
        }

        JasperReport report = ReportUtils.getReport(relatorio);
        // On request, each group whose name matches grau1, ignoring case, starts a new page, so
        // every first-character code begins its own page.
        if (quebrarPagina) {
            if (report.getGroups() != null && report.getGroups().length >= 0) {
                String[] nomeGrupo = new String[]{"grau1"};

                for (int j = 0; j < report.getGroups().length; j++) {
                    if (isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    JRGroup grupo = report.getGroups()[j];
                    if (grupo.getName().equalsIgnoreCase(nomeGrupo[0])) {
                        grupo.setStartNewPage(true);
                    }
                }
            }
        }

        return ReportUtils.fillReport(report, parameters, new MultitecDataSource(dataSet, super.getControleThread()));
    }
}
