/*
 * Produces two JasperReports prints. One is an opening or closing term, filled directly from the
 * active company's data query. The other is a monthly auxiliary journal book. getDadosLivro
 * stretches the given date to its whole month and fills a table created by SCFProvDAO in two
 * insert passes. It reads the documents back and puts each row's values into extra columns chosen
 * by its "real" flag, all inside one transaction. The report is filled only after the session is
 * closed. Cancellation is checked before loading data and on every loop step, and it stops the
 * work with ThreadCanceladaException.
 */
package sam.business.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;

public class SCF1001BO extends ProcessoMultitec {

    @SuppressWarnings("unchecked")
    public JasperPrint getTermoAberturaOrFechamento(Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        // The status message is set before the cancellation check, so a cancelled run still shows
        // which step it stopped at.
        super.setMensagem("Carregando dados da empresa");
        if (super.isCancelado()) {
            throw new ThreadCanceladaException();
        }
        // Loads the data of the active company only. The report gets no rows of its own, just
        // these company fields plus the caller's parameters.
        Query qryFonte = RootDAO.factory.getAa65DAO().
                getDadosEmpresa(this.getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
        MultitecDataSource mtds = new MultitecDataSource(new SQLDataSet(qryFonte), this.getControleThread());
        JasperReport report = ReportUtils.getReport("SCF1001R1.jasper");

        // The caller's parameter map goes to the report unchanged; this method adds nothing to it.
        return ReportUtils.fillReport(report, parametros, mtds);

    }

    @SuppressWarnings("unchecked")
    public JasperPrint getDadosLivro(boolean documentoUnico, ParametrosWhere parametrosWhere, Date data, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        super.setMensagem("Carregando dados do livro diário auxiliar");
        // Declared outside the try so the filled data set is still reachable after finally has
        // closed the session.
        EditableDataSet eds = null;
        Transaction session = null;
        try {
            // Everything from here to the commit runs in one transaction, so the inserts and the
            // read-back see the same data.
            session = super.openTransaction();
            session.beginTransaction();
            // The start of the period is the 1st of the month of data, keeping its time of day.
            Calendar periodoInicial = new GregorianCalendar();
            periodoInicial.setTime(data);
            periodoInicial.set(Calendar.DAY_OF_MONTH, 1);
            Calendar periodoFinal = new GregorianCalendar();
            periodoFinal.setTime(data);
            // The end is the last day of the same month, e.g. a date on the 14th of a 30-day month
            // gives the 1st to the 30th. Using periodoInicial's maximum is correct because both
            // calendars share the month.
            periodoFinal.set(Calendar.DAY_OF_MONTH, periodoInicial.getActualMaximum(Calendar.DAY_OF_MONTH));

            // The DAO returns the name of the table it created; both insert passes and the final
            // query must use this same name.
            String nomeTabelaProv = RootDAO.factory.getSCFProvDAO().criaProvDiarioAuxiliar();

            Da02DAO da02DAO = RootDAO.factory.getDa02DAO();
            // Two passes over the same period and filters: the last argument is true only on the
            // first pass (i == 0).
            for (int i = 0; i < 2; i++) {

                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                // insere os dados do livro em duas passagens, distinguidas pelo último parâmetro
                da02DAO.insertDadosLivro(nomeTabelaProv, periodoInicial.getTime(), periodoFinal.getTime(), parametrosWhere, documentoUnico, (i == 0));

            }
            // The rows are read back from the table just filled, so an empty period gives an empty
            // report, not an error.
            Query qryRetorno = da02DAO.getDocumentosDiario(nomeTabelaProv);
            eds = new EditableDataSet(qryRetorno);
            // The extra columns must exist before any addValorColunaExtra call that names them.
            eds.adicionaColuna("realizar");
            eds.adicionaColuna("realizado");
            eds.adicionaColuna("juros");
            eds.adicionaColuna("multa");
            eds.adicionaColuna("encargos");
            eds.adicionaColuna("desconto");
            eds.adicionaColuna("descr");
            // i is the row index for addValorColunaExtra; it must advance exactly once per
            // iterated row to stay aligned with the iterator.
            int i = 0;
            DataSetIterator rst = new DataSetIterator(eds);
            while (rst.next()) {
                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                // A row with real == 0 fills only "realizar" and "descr" from the emission
                // description. Any other value fills the settled amounts (net, interest, fine,
                // charges, discount) and the plain description.
                if (rst.getInteger("real") == 0) {
                    eds.addValorColunaExtra(i, "realizar", rst.getDecimal("da02valor"));
                    eds.addValorColunaExtra(i, "descr", rst.getString("da02descremis"));
                } else {
                    eds.addValorColunaExtra(i, "realizado", rst.getDecimal("da02liquidoq"));
                    eds.addValorColunaExtra(i, "juros", rst.getDecimal("da02jurosq"));
                    eds.addValorColunaExtra(i, "multa", rst.getDecimal("da02multaq"));
                    eds.addValorColunaExtra(i, "encargos", rst.getDecimal("da02encargosq"));
                    eds.addValorColunaExtra(i, "desconto", rst.getDecimal("da02descontoq"));
                    eds.addValorColunaExtra(i, "descr", rst.getString("da02descr"));
                }
                i++;
            }
            // The commit comes only after every row is processed. Any exception, including
            // cancellation, rolls back and is rethrown.
            RootDAO.commit(session);
        } catch (Exception ex) {
            RootDAO.rollback(session);
            throw ex;
        } finally {
            RootDAO.closeSession(session);
        }
        // The report is filled after the session is closed, from the in-memory data set.
        JasperReport report = ReportUtils.getReport("SCF1001R2.jasper");
        MultitecDataSource mtds = new MultitecDataSource(eds, this.getControleThread());
        return ReportUtils.fillReport(report, parametros, mtds);
    }

}
