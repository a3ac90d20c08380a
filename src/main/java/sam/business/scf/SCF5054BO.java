/*
 * Produces the filled SCF5054R1 report from Da302DAO's contract query by ocorrência, date window
 * and vigency. It adds a tipo column, R for da30tipo 0 and P otherwise, and checks for
 * cancellation on each row.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da302DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCF5054BO extends ProcessoMultitec {

	private Da302DAO da302Dao = RootDAO.factory.getDa302DAO();
	
	public SCF5054BO() {
	}
	
	public JasperPrint getDadosRelatorio(ParametrosWhere paramRange1, ParametrosWhere paramRange2, ParametrosWhere paramRange3,
			Date dataIni, Date dataFim, boolean vigente, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		
		EditableDataSet dataset;
		Query query;
		
		super.setMensagem("Compondo dados do relatório");
		// The second and third ranges swap places when passed on: paramRange3 goes second and
		// paramRange2 third.
		query = da302Dao.getContratosByOcorrencia(paramRange1, paramRange3, paramRange2, dataIni, dataFim, vigente);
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

		JasperReport report = ReportUtils.getReport("SCF5054R1.jasper");
		return ReportUtils.fillReport(report, parameters, new MultitecDataSource(dataset, super.getControleThread()));
		
	}
}
