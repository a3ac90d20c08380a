/*
 * Builds the bank-integration report from a master SQL dataset of documents and a sub-dataset of
 * their integration rows. Both are filtered by the same bank, movement, value range, and due and
 * remittance dates, and the result is filled into SCF3002R1.jasper.
 */
package sam.business.scf;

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

public class SCF3002BO extends ProcessoMultitec {

	public JasperPrint getDadosIntegracaoBancaria(Long idBanco, Long idMovimento, ParametrosWhere valorInicial, ParametrosWhere valorFinal, Date dtVencIni,
			Date dtVencFin, Date dtRemessaIni, Date dtRemessaFin, Map<String, Object> params) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados da integração bancária");
		Query queryDoctos = RootDAO.factory.getDa02DAO().getDoctosByMovimentoAndBanco(true, idBanco, idMovimento, valorInicial, valorFinal, dtVencIni, dtVencFin,
				dtRemessaIni, dtRemessaFin);
		SQLDataSet ds = new SQLDataSet(queryDoctos);
		Query subQueryDoctos = RootDAO.factory.getDa022DAO().getIntegracaoByMovimentoAndBanco(true, idBanco, idMovimento, valorInicial, valorFinal, dtVencIni,
				dtVencFin, dtRemessaIni, dtRemessaFin);
		// Each document row is paired with the integration rows whose da022docum equals its
		// da02id, under the name scf3002r1s1DS.
		ds.addSubDataSet(new SQLDataSet(subQueryDoctos), "scf3002r1s1DS", "da02id", "da022docum");
		// Filling runs through MultitecDataSource, which receives this process's thread
		// controller.
		return ReportUtils.fillReport(ReportUtils.getReport("SCF3002R1.jasper"), params, new MultitecDataSource(ds, getControleThread()));
	}
}
