/*
 * Builds two accounting reports with JasperReports: an opening or closing term filled with the
 * active company's data, and a ledger whose rows carry a running balance per account. The ledger
 * stages its data in temporary tables inside one transaction. It first assembles the balance
 * carried into the period, then loads the period's debits and credits and gives them that balance,
 * and only then reads the rows back and attaches running balances. Both methods can make the
 * "grupoCtaContabil" group start each occurrence on a new page, and both check for cancellation
 * inside their loops.
 */
package sam.business.sgc;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRGroup;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb04DAO;
import sam.dao.sgc.SGCProvDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class SGC1003BO extends ProcessoMultitec {

    public JasperPrint getTermoAberturaOrFechamento(Map<String, Object> parameters, boolean quebrarPagina) throws Exception, ThreadCanceladaException {
        Query query = null;
        super.setMensagem("Carregando dados da empresa");
        query = RootDAO.factory.getAa65DAO().getDadosEmpresa(super.getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
        SQLDataSet dataset = new SQLDataSet(query);

        JasperReport report = ReportUtils.getReport("SGC1003R1.jasper");

        if (quebrarPagina) {
            // Each group whose name matches grupoCtaContabil, ignoring case, gets a page break
            // before it; groups with other names keep their loaded settings.
            if (report.getGroups() != null && report.getGroups().length >= 0) {
                String[] nomeGrupo = new String[]{"grupoCtaContabil"};

                for (int i = 0; i < report.getGroups().length; i++) {
                    if (isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    JRGroup grupo = report.getGroups()[i];
                    if (grupo.getName().equalsIgnoreCase(nomeGrupo[0])) {
                        grupo.setStartNewPage(true);
                    }
                }
            }
        }
        return ReportUtils.fillReport(report, parameters, new MultitecDataSource(dataset, super.getControleThread()));
    }

    public JasperPrint getLivroRazao(Date dtInicial, Date dtFinal, ParametrosWhere params, List<String> contas, String moeda, boolean incluirSemMovimentacao, Map<String, Object> parameters, boolean quebrarGrupos, boolean detalhar) throws Exception, ThreadCanceladaException {
        Query query;
        EditableDataSet dataset;

        Transaction transaction = null;

        try {
            // All temporary-table work below runs in this one transaction: any exception rolls it
            // back and is rethrown, and the session is closed in every case.
            transaction = super.openTransaction();
            transaction.beginTransaction();

            //Montagem das provisórias
            SGCProvDAO provDAO = RootDAO.factory.getSGCProvDAO();
            //Cria a provisória de saldo anterior
            String tabLancamentos = provDAO.criaProvSdoAnterior();

            //Composição do saldo anterior
            Calendar dtIni = new GregorianCalendar();
            dtIni.setTime(dtInicial);

            Calendar dtAux = new GregorianCalendar();
            dtAux.setTime(dtInicial);
            // Stepping back one month picks the month whose closing balance opens the period;
            // Calendar also rolls the year, so a start in January gives mes 12 and ano one less.
            dtAux.add(Calendar.MONTH, -1);

            // Calendar.MONTH is zero based, hence the +1.
            Integer mes = dtAux.get(Calendar.MONTH) + 1;
            Integer ano = dtAux.get(Calendar.YEAR);

            //Insere na provisória de saldo anterior o saldo do mês anterior por conta
            super.setMensagem("Compondo saldo anterior");
            RootDAO.factory.getEb02DAO().insertSaldoAnterior(tabLancamentos, mes, ano, params, contas, moeda);

            Eb04DAO eb04 = RootDAO.factory.getEb04DAO();
            // A start after day 1 leaves a gap after the previous month's closing balance; a start
            // on day 10 adds entries from days 1 to 9 of that month to the previous-balance table,
            // while a start on day 1 needs none.
            if (dtIni.get(Calendar.DAY_OF_MONTH) > 1) {
                super.setMensagem("Compondo lançamentos a serem somados ao saldo anterior");
                dtIni.set(Calendar.DAY_OF_MONTH, 1);

                Calendar dtAux1 = new GregorianCalendar();
                dtAux1.setTime(dtInicial);
                dtAux1.add(Calendar.DAY_OF_MONTH, -1);

                //Adiciona os lançamentos a crédito feitos entre o primeiro dia do mês e o dia anterior à data inicial.
                eb04.insertLctosCredito(tabLancamentos, dtIni.getTime(), dtAux1.getTime(), params, contas);

                //Adiciona os lançamentos a débito feitos entre o primeiro dia do mês e o dia anterior à data inicial.
                eb04.insertLctosDebito(tabLancamentos, dtIni.getTime(), dtAux1.getTime(), params, contas);
            }

            //Cria a Tabela Provisória SGC1003L1
            super.setMensagem("Compondo lançamentos do período");
            // Period entries go to a second temporary table; the update calls below take both
            // table names, so both tables must already be filled.
            String sgcProv1003L1 = provDAO.criaProvSGC1003L1();

            eb04.insertLancamentosDebito(sgcProv1003L1, dtInicial, dtFinal, params, contas);
            eb04.insertLancamentosCredito(sgcProv1003L1, dtInicial, dtFinal, params, contas);

            super.setMensagem("Alterando saldo anterior");
            //Atualiza a Tabela Provisória SGC1003L1
            eb04.updateSdoAnterior(sgcProv1003L1, tabLancamentos);
            eb04.updateSdoAnteriorNulo(sgcProv1003L1);

            if (incluirSemMovimentacao) {
                super.setMensagem("Compondo lançamentos das contas sem movimentação");

                //Deleta da tabela de saldo anterior aquelas contas que já tiveram movimentação dentro do período
                eb04.deleteSaldosAtualizados(tabLancamentos, sgcProv1003L1);

                //Deleta da tabela de saldo anterior aquelas contas que não tiveram movimentação no período
                eb04.deleteSaldosSemMovimentacao(tabLancamentos, sgcProv1003L1);

                //Insere os registros de saldos diferentes de zero das contas que
                //não movimentaram no período
                eb04.insertLctosSaldosMaiorZero(sgcProv1003L1, tabLancamentos);
            }

            query = eb04.getLctosProvisoria(sgcProv1003L1);
            dataset = new EditableDataSet(query);
            dataset.adicionaColuna("saldoAtual");
            super.setMensagem("Compondo saldos dos lançamentos");
            DataSetIterator iterator = new DataSetIterator(dataset);

            // i is the row position used by addValorColunaExtra and advances once per iterated
            // row, so each value lands on the row it was computed from.
            int i = 0;
            // codigo starts empty, so the first row starts a new account and takes its
            // saldoAnterior.
            String codigo = "";
            Decimal saldoAtual = new Decimal(0.0);

            while (iterator.next()) {
                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                // The balance restarts whenever ab21codigo changes, so rows of one account must
                // arrive together for the running balance to carry across them.
                if (!iterator.getString("ab21codigo").equals(codigo)) {
                    saldoAtual = iterator.getDecimal("saldoAnterior");
                    codigo = iterator.getString("ab21codigo");
                }

                // The running balance adds debit minus credit: with saldoAnterior 100, a row with
                // debit 30 gives 130, and a following row with credit 50 gives 80.
                saldoAtual = saldoAtual.sum(iterator.getDecimal("debito").subtract(iterator.getDecimal("credito")));
                dataset.addValorColunaExtra(i, "saldoAtual", saldoAtual);
                i++;
            }

            RootDAO.commit(transaction);
        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }

        JasperReport report;
        // Both layouts receive the same dataset; only the template differs.
        if (detalhar) {
            report = ReportUtils.getReport("SGC1003R2.jasper");
        } else {
            report = ReportUtils.getReport("SGC1003R3.jasper");
        }

        if (quebrarGrupos) {
            if (report.getGroups() != null && report.getGroups().length >= 0) {
                String[] nomeGrupo = new String[]{"grupoCtaContabil"};

                for (int i = 0; i < report.getGroups().length; i++) {
                    if (isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    JRGroup grupo = report.getGroups()[i];
                    if (grupo.getName().equalsIgnoreCase(nomeGrupo[0])) {
                        grupo.setStartNewPage(true);
                    }
                }
            }
        }
        return ReportUtils.fillReport(report, parameters, new MultitecDataSource(dataset, super.getControleThread()));
    }

}
