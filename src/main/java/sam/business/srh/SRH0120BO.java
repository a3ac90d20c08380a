/*
 * Fills a document report for one of six document kinds. The numeric tipo picks which DAO builds
 * the query. The template is loaded from a file path given by the caller, not from the built-in
 * report store, and the IDM business object locates its subreports. The subreport folder is
 * written into the parameter map before filling.
 */
package sam.business.srh;

import java.io.File;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.business.kernel.IdmBO;
import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa10DAO;
import sam.dao.srh.Fa11DAO;
import sam.dao.srh.Fa12DAO;
import sam.dao.srh.Fa13DAO;
import sam.dao.srh.Fa21DAO;
import sam.dao.srh.Fa261DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SRH0120BO extends ProcessoMultitec {

	private Fa10DAO fa10dao = RootDAO.factory.getFa10DAO();
	private Fa11DAO fa11dao = RootDAO.factory.getFa11DAO();
	private Fa12DAO fa12dao = RootDAO.factory.getFa12DAO();
	private Fa13DAO fa13dao = RootDAO.factory.getFa13DAO();
	private Fa21DAO fa21dao = RootDAO.factory.getFa21DAO();
	private Fa261DAO fa261dao = RootDAO.factory.getFa261DAO();

	public JasperPrint getDadosRelatorioDocumentos(String caminhoRelatorio, ParametrosWhere whereTrabalhador, ParametrosWhere whereSetor,
			ParametrosWhere whereCargo, ParametrosWhere whereLocal, ParametrosWhere whereEquipamento, ParametrosWhere whereStatus,
			ParametrosWhere whereDocumento, Set<Integer> ids, int situacao, int tipo, Date dataInicio, Date dataFim, Date dataVencIni,
			Date dataVencFim, boolean emitirFoto, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório.");
		// Obtained from the process factory on each call and used only to locate the subreports of
		// the loaded template.
		IdmBO idmBO = ProcessoMultitec.factory.getIdmBO();

		Query query = null;

		// Kinds 0 to 3 share one argument list. Kind 4 also takes the equipment filter and the
		// due-date range, and kind 5 takes the status filter; every other kind ignores those. Any
		// tipo outside 0 to 5 leaves query null, and that null goes into the data set unchanged.
		if (tipo == 0) {

			query = fa10dao.getFa10sByRelatorioIDM(whereTrabalhador, whereSetor, whereCargo, whereLocal, whereDocumento, ids, situacao, dataInicio, dataFim, emitirFoto);

		} else if (tipo == 1) {

			query = fa11dao.getFa11sByRelatorioIDM(whereTrabalhador, whereSetor, whereCargo, whereLocal, whereDocumento, ids, situacao, dataInicio, dataFim, emitirFoto);

		} else if (tipo == 2) {

			query = fa12dao.getFa12sByRelatorioIDM(whereTrabalhador, whereSetor, whereCargo, whereLocal, whereDocumento, ids, situacao, dataInicio, dataFim, emitirFoto);

		} else if (tipo == 3) {

			query = fa13dao.getFa13sByRelatorioIDM(whereTrabalhador, whereSetor, whereCargo, whereLocal, whereDocumento, ids, situacao, dataInicio, dataFim, emitirFoto);

		} else if (tipo == 4) {

			query = fa21dao.getFa21sByRelatorioIDM(whereTrabalhador, whereSetor, whereCargo, whereLocal, whereEquipamento, whereDocumento, ids, situacao, dataInicio, dataFim, dataVencIni, dataVencFim, emitirFoto);

		} else if (tipo == 5) {

			query = fa261dao.getFa261sByRelatorioIDM(whereTrabalhador, whereSetor, whereCargo, whereLocal, whereStatus, whereDocumento, ids, situacao, dataInicio, dataFim, emitirFoto);

		}

		SQLDataSet ds = new SQLDataSet(query);

		File f = new File(caminhoRelatorio);

		// The path must point to a compiled template, or the cast fails.
		JasperReport report = (JasperReport) JRLoader.loadObject (f);

		idmBO.localizaSubRelatorios(report, f);

		// Writes into the caller's map, so the entry stays there after the call. Example: a
		// template at reports/doc.jasper run from /app gives /app/reports/ once resolved, with a
		// trailing separator so a file name can be appended directly.
		parametros.put("SUBREPORT_DIR", f.getAbsoluteFile().getParentFile().getCanonicalPath() + File.separator);

		return ReportUtils.fillReport(report, parametros, new MultitecDataSource(ds, getControleThread()));
	}

}
