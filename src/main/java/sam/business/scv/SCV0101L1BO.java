/*
 * Builds a supplier report. It asks the Cb01 DAO for a query filtered by the caller's criteria,
 * wraps it in a SQL data set, and fills a compiled Jasper layout with it and the given parameters.
 */
package sam.business.scv;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCV0101L1BO extends ProcessoMultitec {

	/**
	 * Gera o relatório de fornecedores homologados.
	 *
	 */
	public JasperPrint getDadosRelatorio(
			ParametrosWhere par, 
			Integer[] cb10ids, 
			ParametrosWhere filtroFornecedor, 
			int emphomolog, 
			boolean resumido,
			Date dataInicial, 
			Date dataFinal,
			boolean apenasGruposItensAtivos,
			Map<String, Object> _parameters) throws Exception, ThreadCanceladaException {

		super.setMensagem("Obtendo dados de fornecedores homologados");
		// Checked once before the query runs; the thread controller is also handed to
		// MultitecDataSource for the fill.
		if(isCancelado())
				throw new ThreadCanceladaException();

		Query query = RootDAO.factory.getCb01DAO().getFornecedoresHomologados(par, cb10ids, filtroFornecedor, emphomolog, resumido,
				dataInicial, dataFinal, apenasGruposItensAtivos);
		SQLDataSet dataSource = new SQLDataSet(query);
		// The resumido flag picks the layout: true uses SCV0101L1R1, false uses SCV0101L1R2. The
		// same flag is also passed to the query.
		JasperPrint print = ReportUtils.fillReport(ReportUtils.getReport(resumido? 
				"SCV0101L1R1.jasper":
					"SCV0101L1R2.jasper"), _parameters,new MultitecDataSource(dataSource, getControleThread()));
		return print;
	}

}
