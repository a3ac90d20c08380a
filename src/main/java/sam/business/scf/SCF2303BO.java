/*
 * Lists current-account entries for the given cost-centre and account filters, period and document
 * type, then fills SCF2303R1. Each row gets an extra D or C letter and a signed value.
 * Cancellation is checked once before the query and again on every row.
 */
package sam.business.scf;

import java.util.Date;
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
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class SCF2303BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(ParametrosWhere whereCCusto, ParametrosWhere whereCtaC, Date dataInicio, Date dataFim,
			int docTipo, Map<String, Object> parametros) throws Exception,
			ThreadCanceladaException {
		
		super.setMensagem("Compondo dados do relatório");
		
		if(isCancelado())
			throw new ThreadCanceladaException();
		
		Query query = RootDAO.factory.getDa111DAO().getLctosByCCustos(whereCCusto, whereCtaC, dataInicio, dataFim, docTipo);
		
		EditableDataSet editableDataSet = new EditableDataSet(query);
		
		editableDataSet.adicionaColuna("valor");
		editableDataSet.adicionaColuna("dc");
		
		Decimal valor;
		int z = 0;
		
		// z tracks the iterator position so each extra value lands on the row just read.
		DataSetIterator dsi = new DataSetIterator(editableDataSet);
		while (dsi.next()) {
			if (isCancelado())
				throw new ThreadCanceladaException();
			
			// da11dc equal to 0 prints D and any other value prints C. The value is negated only
			// when da11dc is 1; for example, da111valor 80 with da11dc 1 becomes -80.
			editableDataSet.addValorColunaExtra(z, "dc", dsi.getInteger("da11dc").equals(0) ? "D" : "C");
			
			valor = dsi.getDecimal("da111valor");
			if (dsi.getInteger("da11dc") == 1) {
				valor = valor.negative();
			}
			
			editableDataSet.addValorColunaExtra(z, "valor", valor);
			
			z++;
		}

		JasperReport report = ReportUtils.getReport("SCF2303R1.jasper");

		JasperPrint jasperPrint = ReportUtils.fillReport(report, parametros, new MultitecDataSource(editableDataSet, getControleThread()));

		return jasperPrint;
	}
	
}
