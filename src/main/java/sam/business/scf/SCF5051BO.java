/*
 * Produces the filled SCF5051R1 report. It queries contracts by classification range and vigency,
 * then adds a tipo column that is R for da30tipo 0 and P otherwise. It checks for cancellation on
 * each row before filling the report.
 */
package sam.business.scf;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCF5051BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(ParametrosWhere paramRange, ParametrosWhere naoUsado, boolean vigente,
			Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		
		super.setMensagem("Compondo dados do relatório");
		EditableDataSet dataset;
		Da30DAO da30Dao = RootDAO.factory.getDa30DAO();
		Query query;
		
		// naoUsado is passed to the DAO unchanged, between paramRange and vigente.
		query = da30Dao.getContratosByClassificacao(paramRange, naoUsado, vigente);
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

		JasperReport report = ReportUtils.getReport("SCF5051R1.jasper");
		return ReportUtils.fillReport(report, parameters, new MultitecDataSource(dataset, super.getControleThread()));
		
		
	}
}
