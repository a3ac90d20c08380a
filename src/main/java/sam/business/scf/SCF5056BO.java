/*
 * Produces the filled SCF5056R1 report from the contract query by business-unit range and vigency.
 * It adds a tipo column, R for da30tipo 0 and P otherwise, and checks for cancellation on each
 * row.
 */
package sam.business.scf;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCF5056BO extends ProcessoMultitec {

	public SCF5056BO() {
	}
	
	public JasperPrint getDadosRelatorio(ParametrosWhere paramRange1, ParametrosWhere paramRange2, boolean vigente,
			Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		
		EditableDataSet dataset;
		Query query;
		
		super.setMensagem("Compondo dados do relatório");
		// The DAO is fetched from the factory on each call instead of being kept in a field.
		query = RootDAO.factory.getDa30DAO().getContratosByUnidadeNegocio(paramRange1, paramRange2, vigente);
		dataset = new EditableDataSet(query);
		dataset.adicionaColuna("tipo");
		
		// linha follows the iterator's current row, so each tipo value is written to the row just
		// read.
		int linha = 0;
		DataSetIterator it = new DataSetIterator(dataset);
		while(it.next()){
			if(super.isCancelado())
				throw new ThreadCanceladaException();
			dataset.addValorColunaExtra(linha, "tipo", (it.getInteger("da30tipo") == 0 ? "R" : "P"));
			linha++;
		}

		JasperReport report = ReportUtils.getReport("SCF5056R1.jasper");
		return ReportUtils.fillReport(report, parameters, new MultitecDataSource(dataset, super.getControleThread()));
		
		
	}
}
