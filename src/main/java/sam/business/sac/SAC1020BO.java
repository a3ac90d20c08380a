/*
 * Builds the attendance report SAC1020R1 in a single pass. It loads the attendance rows from the
 * Ca10 DAO into an editable data set, then walks them once, copying each row's recCodigo and
 * recDescr into an in-memory table keyed by ca10id. That table is attached as a sub data set
 * joined on ca10id, and the compiled report is filled with the result. The status message is set
 * before any query runs.
 */
package sam.business.sac;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SAC1020BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(Integer idContInicial, Integer idContFinal, Date dataInicial, Date dataFinal,
			ParametrosWhere whereUsuario, boolean isAbertos, boolean isEncerrados, 
			ParametrosWhere whereSituacao, ParametrosWhere whereTarefa,
			ParametrosWhere whereAssunto, String filtro1, String filtro2, String filtro3, String filtro4, String filtro5, String filtro6, 
			String filtro7, String filtro8, Map<String, Object> parametros) throws Exception, ThreadCanceladaException{

		super.setMensagem("Compondo dados do relatório");

		Query rs = RootDAO.factory.getCa10DAO().getListaDeAtendimentos(idContInicial, idContFinal, dataInicial, dataFinal, 
				whereUsuario, isEncerrados, isAbertos, whereSituacao, whereTarefa, whereAssunto, filtro1, filtro2, filtro3, 
				filtro4, filtro5, filtro6, filtro7, filtro8);

		EditableDataSet edtDataSet = new EditableDataSet(rs);

		MultiMap multiTabAtendimento = new MultiMap("ca10id, ca01codigo, ca01descr");

		DataSetIterator it = new DataSetIterator(edtDataSet);
		int ln = 0;

		while(it.next()){

			// Rows with a null recCodigo add nothing. ln counts only the rows actually added, so
			// it always indexes the row just created; for example, three rows with the second null
			// fill indices 0 and 1.
			if(it.getString("recCodigo") != null){
				multiTabAtendimento.addRow();
				multiTabAtendimento.setValueAt(it.getLong("ca10id"), ln, "ca10id");
				multiTabAtendimento.setValueAt(it.getString("recCodigo"), ln, "ca01codigo");
				multiTabAtendimento.setValueAt(it.getString("recDescr"), ln, "ca01descr");
				ln++;
			}
		}

		// The sub table is exposed to the report under the name sac1020r1s1DS, matching each main
		// row's ca10id to the sub rows' ca10id.
		edtDataSet.addSubDataSet(new MultiMapDataSet(multiTabAtendimento), "sac1020r1s1DS", "ca10id", "ca10id");
		return ReportUtils.fillReport(ReportUtils.getReport("SAC1020R1.jasper"), parametros, 
				new MultitecDataSource(edtDataSet, getControleThread()));
	}
}
