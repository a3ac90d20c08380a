/*
 * Builds the report of documents and their returned items. Ea01DAO produces the query, which is
 * wrapped in an editable dataset with an extra "mps" column. That column is filled row by row from
 * ab50mps, and the dataset then fills layout SRF8504R1.
 */
package sam.business.srf;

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
import sam.types.ParametrosWhere;

public class SRF8504BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(ParametrosWhere notaPWH, ParametrosWhere serie, Date dataEmissaoInicial,
										 Date dataEmissaoFinal, int entSai, int tipoDoc, boolean gerarDados, boolean listagemMotivo, ParametrosWhere emitente, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório");

		Query qy = RootDAO.factory.getEa01DAO().getDocAndItensDevolvidos(notaPWH, serie, dataEmissaoInicial, dataEmissaoFinal, entSai, tipoDoc, gerarDados, listagemMotivo, emitente);
		EditableDataSet eds = new EditableDataSet(qy);
		eds.adicionaColuna("mps");

		// i follows the iterator's row position, so each extra value lands on the row just read.
		int i = 0;
		DataSetIterator it = new DataSetIterator(eds);
		while (it.next()) {

			// Se processo foi cancelado dispara uma exceção
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			// ab50mps 0 becomes "M", 1 becomes "P", and any other value becomes "S".
			eds.addValorColunaExtra(i, "mps", it.getInteger("ab50mps") == 0 ? "M" : it.getInteger("ab50mps") == 1 ? "P" : "S");

			i++;
		}

		return ReportUtils.fillReport(ReportUtils.getReport("SRF8504R1.jasper"), parameters, new MultitecDataSource(eds, getControleThread()));
	}
}
