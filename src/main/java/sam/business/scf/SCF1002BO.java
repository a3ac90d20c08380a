/*
 * Produces two JasperReports prints. One is an opening or closing term, filled from the active
 * company's data. The other is a current-account book for one creditor. getDadosLivro stretches
 * the requested range to whole months and takes the opening balance before the first month from
 * Da101DAO. It loads the Da11 entries in that range and computes a running balance row by row into
 * extra columns. No transaction is opened here; cancellation is checked before loading and on each
 * row.
 */
package sam.business.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da101DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;

public class SCF1002BO extends ProcessoMultitec {

    @SuppressWarnings("unchecked")
    public JasperPrint getDadosRelTermoAberturaOrFechamento(Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        super.setMensagem("Carregando dados da empresa");
        if (super.isCancelado()) {
            throw new ThreadCanceladaException();
        }
        // Only company data is queried; the term report gets everything else through the caller's
        // parameters.
        Query qryFonteDadosProprietario = RootDAO.factory.getAa65DAO().
                getDadosEmpresa(this.getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
        MultitecDataSource mtds = new MultitecDataSource(new SQLDataSet(qryFonteDadosProprietario), this.getControleThread());
        JasperReport report = ReportUtils.getReport("SCF1002R1.jasper");
        return ReportUtils.fillReport(report, parametros, mtds);

    }

    @SuppressWarnings("unchecked")
    public JasperPrint getDadosLivro(Long credor, Date periodoInicial, Date periodoFinal, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        super.setMensagem("Carregando dados do livro conta corrente");
        Da101DAO da101DAO = RootDAO.factory.getDa101DAO();
        Calendar periodoIncialCalendar = new GregorianCalendar();
        periodoIncialCalendar.setTime(periodoInicial);
        // The start date is snapped to the 1st of its month.
        periodoIncialCalendar.set(Calendar.DAY_OF_MONTH, 1);
        Calendar periodoFinalCalendar = new GregorianCalendar();
        periodoFinalCalendar.setTime(periodoFinal);
        // The end date is snapped to the last day of its own month, which may differ from the
        // start month. For example, an end on the 10th of a 31-day month becomes the 31st.
        periodoFinalCalendar.set(Calendar.DAY_OF_MONTH, periodoFinalCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so 1 is added to pass a month in the range 1 to 12 along
        // with the year of the start date.
        Decimal somaAteDiaPeriodoInicial = da101DAO.findSaldosByCtaCAndMenorData(credor, periodoIncialCalendar.get(Calendar.MONTH) + 1, periodoIncialCalendar.get(Calendar.YEAR));
        Query qryLcto = RootDAO.factory.getDa11DAO().getLctosByCtaCAndBetweenData(credor, periodoIncialCalendar.getTime(), periodoFinalCalendar.getTime());
        EditableDataSet eds = new EditableDataSet(qryLcto);
        eds.adicionaColuna("sdoAnterior");
        eds.adicionaColuna("valor");
        eds.adicionaColuna("saldo");
        int i = 0;
        // saldo begins at the opening balance and is carried forward through the rows in query
        // order.
        Decimal saldo = somaAteDiaPeriodoInicial;
        DataSetIterator rst = new DataSetIterator(eds);
        while (rst.next()) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }
            // Every row repeats the same opening balance, not the balance of the row before.
            eds.addValorColunaExtra(i, "sdoAnterior", somaAteDiaPeriodoInicial);
            Decimal dif = rst.getDecimal("da11valor");
            // Entries flagged da11dc == 1 are negated; any other flag keeps the value positive.
            // For example, with an opening balance of 100, a flagged entry of 30 gives valor -30
            // and saldo 70. A following unflagged entry of 50 then gives saldo 120.
            if (rst.getInteger("da11dc") == 1) {
                dif = dif.negative();
            }
            eds.addValorColunaExtra(i, "valor", dif);
            saldo = saldo.sum(dif);
            eds.addValorColunaExtra(i, "saldo", saldo);
            i++;
        }
        JasperReport report = ReportUtils.getReport("SCF1002R2.jasper");
        MultitecDataSource mtds = new MultitecDataSource(eds, this.getControleThread());
        return ReportUtils.fillReport(report, parametros, mtds);
    }

}
