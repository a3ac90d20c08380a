/*
 * Builds the salary-family sheet report in one of two shapes. With imprimirR2 it lists Ab831 rows
 * on their own. Otherwise it lists Ab83 rows, each carrying its Ab831 rows as a linked sub data
 * set. Both paths use the same filter clauses, branch set and date range. Both wrap the data in a
 * MultitecDataSource bound to the process's thread control and fill the template that matches the
 * flag.
 */
package sam.business.sfp;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab831DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

/**
 * BO do processo SFP5021
 *
 */
public class SFP5021BO extends ProcessoMultitec {

	private Ab83DAO workerDAO = RootDAO.factory.getAb83DAO();
	private Ab831DAO ab831dao = RootDAO.factory.getAb831DAO();
	
	public JasperPrint getDadosRelatorioFichaSalarioFamilia(
			ParametrosWhere whereCentralizadora, ParametrosWhere whereEtiqueta,
			ParametrosWhere whereTabela, Date dataInicio, Date dataFim,
			Set<Integer> filiais, boolean imprimirR2,
			Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		
		SQLDataSet    mmds = null;
		Query query = null;
		MultitecDataSource  mds  = null;
		JasperReport  relatorio  = null;
		
		// The R2 path runs only the Ab831 query. The R1 path runs the Ab83 master query first and
		// then the same Ab831 query as its detail.
		if(imprimirR2){
			query = ab831dao.getDadosAb831sByFichaSalarioFamilia(whereCentralizadora, whereEtiqueta, whereTabela,
					filiais, dataInicio, dataFim);
			
			mmds = new SQLDataSet(query);
		} else {
			query = workerDAO.getDadosAb83sByFichaSalarioFamilia(whereCentralizadora, whereEtiqueta, whereTabela,
				filiais,dataInicio, dataFim);
			
			mmds = new SQLDataSet(query);
			
			query = ab831dao.getDadosAb831sByFichaSalarioFamilia(whereCentralizadora, whereEtiqueta, whereTabela,
					filiais, dataInicio, dataFim);
			
			// Each detail row is attached to the master row whose ab83id equals its ab831trab. The
			// R1 template must refer to the sub data set by the name sfp5021r1s1DS to find it.
			mmds.addSubDataSet(new SQLDataSet(query), "sfp5021r1s1DS", "ab83id", "ab831trab");
		}
		
		mds = new MultitecDataSource(mmds, this.getControleThread());
		
		// The template choice mirrors the data shape built above, so flipping only one of the two
		// branches would hand a template rows it does not expect.
		relatorio = ReportUtils.getReport(imprimirR2 ? "SFP5021R2.jasper" : "SFP5021R1.jasper");
		
		return ReportUtils.fillReport(relatorio, parametros, mds);
	}
}
