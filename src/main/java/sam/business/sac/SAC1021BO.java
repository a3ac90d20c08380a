/*
 * Fills one of three attendance reports for a date range, choosing the query and the compiled
 * report from tipo. Two of the types read one query straight into the report. The third also runs
 * a second query for each row of the first and gathers those results into a sub data set joined on
 * ab50id. Both DAOs are fetched once per instance and shared by the private methods.
 */
package sam.business.sac;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sac.Ca101DAO;
import sam.dao.sac.Ca10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SAC1021BO extends ProcessoMultitec {

	private Ca10DAO ca10Dao = RootDAO.factory.getCa10DAO();
	private Ca101DAO ca101Dao = RootDAO.factory.getCa101DAO();

	public JasperPrint getDadosRelatorio(Date dataInicial, Date dataFinal, int tipo, 
			ParametrosWhere whereAssunto, ParametrosWhere whereReclamacao,  
			Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório");

		// tipo 2 takes the combined path with SAC1021R3. Every other value takes the single-query
		// path, where 0 selects by item with SAC1021R1 and anything else, such as 1 or 5, uses
		// getAtendimentosByReclamacao with SAC1021R2.
		return ((tipo == 2) ? getDadosRelatorioByItemAndReclamacao(dataInicial, dataFinal, tipo, whereAssunto, whereReclamacao, parametros) : 
			getDadosRelatorioByItemOrReclamacao(dataInicial, dataFinal, tipo, whereAssunto, whereReclamacao, parametros));
	}

	private JasperPrint getDadosRelatorioByItemOrReclamacao(Date dataInicial, Date dataFinal, int tipo, 
			ParametrosWhere whereAssunto, ParametrosWhere whereReclamacao,  
			Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		Query rs = null;

		if(tipo == 0){

			rs = ca10Dao.getAtendimentosByItem(dataInicial, dataFinal, whereAssunto, whereReclamacao);
		}else{
			rs = ca10Dao.getAtendimentosByReclamacao(dataInicial, dataFinal, whereAssunto, whereReclamacao);
		}

		EditableDataSet edtDataSet = new EditableDataSet(rs);

		// This writes into the caller's map and replaces any earlier "total" entry, so a map
		// reused by the caller keeps this value afterwards.
		parametros.put("total", 13);

		return ReportUtils.fillReport(ReportUtils.getReport(((tipo == 0) ? "SAC1021R1.jasper" : "SAC1021R2.jasper")), parametros, 
				new MultitecDataSource(edtDataSet, getControleThread()));
	}

	private JasperPrint getDadosRelatorioByItemAndReclamacao(Date dataInicial, Date dataFinal, int tipo, 
			ParametrosWhere whereAssunto, ParametrosWhere whereReclamacao,  
			Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		Query rs = ca10Dao.getAtendimentosByItemAndReclamacao(dataInicial, dataFinal, whereAssunto, whereReclamacao);

		EditableDataSet edtDataSet = new EditableDataSet(rs);

		MultiMap multiMapReclamacoes = new MultiMap("ab50id, ca01codigo, ca01descr, qtd");

		DataSetIterator it = new DataSetIterator(edtDataSet);
		int ln = 0;

		while(it.next()){

			// One query runs per main row, so a range with 50 items costs 51 queries; the item id
			// comes from the current row's ab50id.
			ListResultSet rsReclamacao = ca101Dao.findTotalReclamacoesByItem(dataInicial, dataFinal, it.getLong("ab50id"));

			// A null or empty result adds no rows. ln keeps growing across items, so rows from
			// every item stay in one consecutive table; for example, items with 2 and 3 totals
			// fill indices 0 to 4.
			if((rsReclamacao != null) && (rsReclamacao.size() > 0)){

				for (int i = 0; i < rsReclamacao.size(); i++) {

					multiMapReclamacoes.addRow();
					multiMapReclamacoes.setValueAt(it.getLong("ab50id"), ln, "ab50id");
					multiMapReclamacoes.setValueAt(rsReclamacao.getString(i, "ca01codigo"), ln, "ca01codigo");
					multiMapReclamacoes.setValueAt(rsReclamacao.getString(i, "ca01descr"), ln, "ca01descr");
					multiMapReclamacoes.setValueAt(rsReclamacao.getInteger(i, "qtd"), ln, "qtd");

					ln++;
				}
			}
		}

		// Sub rows are matched to main rows by ab50id on both sides, under the name sac1021r3s1DS.
		edtDataSet.addSubDataSet(new MultiMapDataSet(multiMapReclamacoes), "sac1021r3s1DS", "ab50id", "ab50id");

		return ReportUtils.fillReport(ReportUtils.getReport("SAC1021R3.jasper"), parametros, 
				new MultitecDataSource(edtDataSet, getControleThread()));
	}
}
