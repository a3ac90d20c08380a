/*
 * Fills the CGS0701L1R1 Jasper report with price-table item rows that the Ab601 DAO selects from
 * the given code range, type, condigo range and ordering, after posting a progress message and
 * checking for cancellation.
 */
package sam.business.cgs;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab601DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class CGS0701L1BO extends ProcessoMultitec {
	public JasperPrint getDadosRelatorio(ParametrosWhere codigo, Integer tipo, ParametrosWhere condigo, int orderby,
			Map<String, Object> params) throws Exception, ThreadCanceladaException {
		super.setMensagem("Carregando dados dos itens da tabela de preços");
		if (isCancelado()) {
			throw new ThreadCanceladaException();
		}
		Ab601DAO tdao = RootDAO.factory.getAb601DAO();
		// orderby goes only into the DAO query; the report itself receives just params and the row
		// source.
		Query query = tdao.getByTabelaPrecoByMpsBetweenCodigo(codigo, tipo, condigo, orderby);
		SQLDataSet sqlData = new SQLDataSet(query);

		JasperPrint report = ReportUtils.fillReport(ReportUtils.getReport("CGS0701L1R1.jasper"), params,
				new MultitecDataSource(sqlData, getControleThread()));
		return report;
	}
}
