/*
 * Builds a provisional trial-balance report for a set of lot entries. Within one transaction, a
 * temporary table is created and its name is passed to every DAO insert and to the final query.
 * The query result is then wrapped in an editable data set. A saldoAtual column is computed for
 * each row from the previous balance, debit and credit. After commit and session close, the
 * in-memory data set fills the SGC0301L2R1 report.
 */
package sam.business.sgc;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.sgc.Eb071DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.orm.Transaction;
import sam.types.Decimal;

/**
 * Title: SGC0301L2BO
 * Description: concentração do getDadosRelatório do SGC0301L2
 */
public class SGC0301L2BO extends ProcessoMultitec {

    public JasperPrint getDadosRelatorio(Integer nivelIni,
        Integer nivelFim, Long[] idsEb071, Map<String, Object> parametros)
    throws Exception, ThreadCanceladaException {
        // A null id array returns null before any transaction or temporary table is created.
        if (idsEb071 == null) {
            return null;
        }

        EditableDataSet dados = null;
        Transaction transaction = null;

        try {
        	transaction = super.openTransaction();

            transaction.beginTransaction();

            // DAO's
            Eb071DAO dao = RootDAO.factory.getEb071DAO();
            Eb02DAO eb02Dao = RootDAO.factory.getEb02DAO();

            // All later inserts and the final query must use this exact table name inside the same
            // transaction.
            String nomeTabelaTemp = RootDAO.factory.getSGCProvDAO().criaProvSGC0301L2();

            super.setMensagem("Compondo dados dos lan\u00e7amentos.");

            // The two calls differ only in the boolean flag, and both append rows to the same
            // temporary table.
            dao.insertDadosBalancete(
                    nomeTabelaTemp, nivelIni, nivelFim, idsEb071, true);
            dao.insertDadosBalancete(
                    nomeTabelaTemp, nivelIni, nivelFim, idsEb071, false);

            super.setMensagem("Compondo dados dos saldos acumulados.");

            // The same pattern as above: one call with the flag true and one with it false, both
            // against the temporary table.
            eb02Dao.insertDadosBalanceteProvisorio(
                    nomeTabelaTemp, nivelIni, nivelFim, true);
            eb02Dao.insertDadosBalanceteProvisorio(
                    nomeTabelaTemp, nivelIni, nivelFim, false);

            super.setMensagem("Compondo saldo anterior");
            // Runs after the four inserts above, against the same table and level range.
            eb02Dao.insertSaldosBalancete(nomeTabelaTemp, nivelIni, nivelFim);

            super.setMensagem("Compondo saldo atual");
            // obtem os dados do balancete (Query sera transformado em um EditableDataSet para calculo do saldo atual)
            Query query = dao.getBalancete(nomeTabelaTemp);

            // The editable set is needed so an extra column can be appended. The column must exist
            // before addValorColunaExtra writes to it.
            dados = new EditableDataSet(query);
            
            // adiciona coluna para saldo atual
            dados.adicionaColuna("saldoAtual") ;
            
            DataSetIterator it = new DataSetIterator(dados);
            
            Decimal saldoAtual = null;
            
            // Row position for addValorColunaExtra. It starts at 0 and advances once per iterator
            // row, so it stays aligned with the current record.
            int index = 0;
            saldoAtual = new Decimal(0.0);
            it.beforeFirst() ;
            
            // calcula saldo atual
            while (it.next()) {

                // For example, saldoAnterior 100.00, debito 30.00 and credito 50.00 give
                // saldoAtual 80.00.
                saldoAtual = it.getDecimal("saldoAnterior")
                                    .sum(it.getDecimal("debito"))
                                    .subtract(it.getDecimal("credito"));

                dados.addValorColunaExtra(index, "saldoAtual", saldoAtual);
                index++;
            }

            // Commit happens only after every row has its saldoAtual. Any exception rolls back and
            // is rethrown, and the session closes either way.
            RootDAO.commit(transaction);
        }
        catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        }
        finally {
            RootDAO.closeSession(transaction);
        }

        // The report is filled after the session is closed, reading only the data already held in
        // dados.
        return ReportUtils.fillReport(
            ReportUtils.getReport("SGC0301L2R1.jasper"),
            parametros, new MultitecDataSource(dados, getControleThread()));
    }
}
