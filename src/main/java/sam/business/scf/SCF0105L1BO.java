/*
 * Builds the cheque listing report. The Da12 DAO query is filtered by cheque number range, bank,
 * agency, account, emission dates and status codes, and sorted by the given ordering. Its result
 * is wrapped in an editable data set that gains a readable status column. The data set then fills
 * the SCF0105L1R1 template, with the process thread control passed to the data source.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;

public class SCF0105L1BO extends ProcessoMultitec {
	
	public JasperPrint getDadosRelatorio(String chqInicial, String chqFinal, String codigoBanco, String codigoAgencia,
			String codigoConta, String nomeBanco, Integer idBanco, Integer idAgencia, Date dataEmissaoInicial,
			Date dataEmissaoFinal, Integer[] statusChq, int ordenacao, Map<String, Object> parameters)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Imprimindo cheques");
		Query dadosCheque = RootDAO.factory.getDa12DAO().getCheques(chqInicial, chqFinal, codigoBanco,
				codigoAgencia, codigoConta, nomeBanco, idBanco, idAgencia, dataEmissaoInicial, dataEmissaoFinal,
				statusChq, ordenacao);
		EditableDataSet ds = new EditableDataSet(dadosCheque);
		ds.adicionaColuna("status");
		DataSetIterator dsi = new DataSetIterator(ds);
		int count = 0;
		while (dsi.next()) {
			String statusDesc = null;
			// Maps da12status to its label; a code outside 1 to 4 leaves the status column null
			// for that row.
			switch (dsi.getInteger("da12status")) {
			case 1:
				statusDesc = "1-A depositar";
				break;
			case 2:
				statusDesc = "2-Depositado";
				break;
			case 3:
				statusDesc = "3-Devolvido";
				break;
			case 4:
				statusDesc = "4-Utilizado para pagamento";
				break;
			}
			// count follows the iterator's row order, so each label lands on the row it was read
			// from.
			ds.addValorColunaExtra(count, "status", statusDesc);
			count++;
		}
		JasperPrint jp = ReportUtils.fillReport(ReportUtils.getReport("SCF0105L1R1.jasper"), parameters,
				new MultitecDataSource(ds, getControleThread()));
		return jp;
	}
}
