/*
 * Builds the report of cancelled documents. It reads the CAS parameter CAMPOTOTALGERAL and fails
 * if it is absent. Otherwise it passes that value as an int to the Ea01DAO query together with the
 * filters, wraps the query in an SQL dataset and fills layout SRF8505R1.
 */
package sam.business.srf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class SRF8505BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(ParametrosWhere notaPWH, ParametrosWhere serie, ParametrosWhere codigoEmitente,
			Date dataEmissaoInicial, Date dataEmissaoFinal, Date dataCancelamentoInicial, Date dataCancelamentoFinal, Integer rangeNotaInicial, Integer rangeNotaFinal, ParametrosWhere chaveNota,
			Map<String, Object> parameters) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório");

		Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
		Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

		Decimal campoTotalGeral = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
		
		// Validation happens before the query is built, so a missing parameter stops the run with
		// ValidacaoException and no database work is done.
		if (campoTotalGeral == null) {
			throw new ValidacaoException("Parâmetro CAS-CAMPOTOTALGERAL não encontrado.");
		}
		
		// The parameter's Decimal value goes to the query through intValue.
		Query qy = ea01Dao.getDocumentosCancelados(notaPWH, serie, codigoEmitente, dataCancelamentoInicial, dataCancelamentoFinal, dataEmissaoInicial, dataEmissaoFinal, rangeNotaInicial, rangeNotaFinal, chaveNota, campoTotalGeral.intValue());

		SQLDataSet ds = new SQLDataSet(qy);

		return ReportUtils.fillReport(ReportUtils.getReport("SRF8505R1.jasper"), parameters, new MultitecDataSource(ds, getControleThread()));
	}
}
