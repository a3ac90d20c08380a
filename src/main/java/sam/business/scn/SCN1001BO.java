/*
 * Builds a Jasper print of Db10 entries filtered by unit, period, entity, reservation type, item
 * and reservation. It offers an analytic form with one row per entry and a synthetic form with one
 * row per group total. Both load a query into an editable data set and add computed label columns
 * row by row. They check for cancellation on each row and fill their report through a data source
 * tied to the thread control.
 */
package sam.business.scn;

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

public class SCN1001BO extends ProcessoMultitec
{

	public JasperPrint getDadosRelatorio(ParametrosWhere wUn, Date dataInicial, Date dataFinal ,
			ParametrosWhere wAb80, Integer[] tipoReserva, ParametrosWhere wAb50, ParametrosWhere wDb20,
			boolean agrupaporUNR, boolean considerarReservasCanceladas,  Map<String, Object> parametrosRelatorio, boolean relatorioAnalitico) throws Exception, ThreadCanceladaException 
	{
		// The flag only chooses between the two builders. Both receive the same filters and the
		// grouping choice.
		if (relatorioAnalitico)
			return this.getDadosRelatorioAnalitico(wUn, dataInicial, dataFinal, wAb80, tipoReserva, wAb50, wDb20,
					agrupaporUNR, considerarReservasCanceladas, parametrosRelatorio);
		else
			return this.getDadosRelatorioSintetico(wUn, dataInicial, dataFinal, wAb80, tipoReserva, wAb50, wDb20,
					agrupaporUNR, considerarReservasCanceladas, parametrosRelatorio);
	}
	
	public JasperPrint getDadosRelatorioAnalitico(ParametrosWhere wUn, Date dataInicial, Date dataFinal ,
			ParametrosWhere wAb80, Integer[] tipoReserva, ParametrosWhere wAb50, ParametrosWhere wDb20,
			boolean agrupaporUNR, boolean considerarReservasCanceladas,  Map<String, Object> parametrosRelatorio) throws Exception, ThreadCanceladaException
	{
		
		super.setMensagem("Carregando dados do relatório");
		
		// agrupaporUNR goes to the query as well as driving the labels below, so the query and the
		// labels follow the same grouping.
		Query query = RootDAO.factory.getDb10DAO().getLctosByUNAndEntidades(wUn, dataInicial, dataFinal, wAb80, tipoReserva, wAb50, wDb20, 
				considerarReservasCanceladas, agrupaporUNR);
		
		EditableDataSet dataSet = new EditableDataSet(query);
		
		// Extra columns must be declared before values are added to them by row index.
		dataSet.adicionaColuna("grupo");
		dataSet.adicionaColuna("nome");
		dataSet.adicionaColuna("mps");
		dataSet.adicionaColuna("sce");
		
		// i mirrors the iterator's position, so each extra value lands on the row currently being
		// read.
		int i = 0;
		
		DataSetIterator dados = new DataSetIterator(dataSet);
		
		while (dados.next()) 
		{
			
			// Cancellation is checked once per row, so a long load stops at the next row.
			if (isCancelado())
				throw new ThreadCanceladaException();
			
			// Grouping by unit puts "unit code - description" in grupo and "entity code - name" in
			// nome. Otherwise the two labels are swapped.
			if (agrupaporUNR)
			{
				dataSet.addValorColunaExtra(i, "grupo", dados.getString("ab36codigo")+" - "+dados.getString("ab36descr"));
				dataSet.addValorColunaExtra(i, "nome", dados.getString("ab80codigo")+" - "+dados.getString("aa80na"));
			}
			else
			{
				dataSet.addValorColunaExtra(i, "grupo", dados.getString("ab80codigo")+" - "+dados.getString("aa80na"));
				dataSet.addValorColunaExtra(i, "nome", dados.getString("ab36codigo")+" - "+dados.getString("ab36descr"));
			}
			
			int mps = dados.getInteger("ab50mps").intValue();
			// ab50mps 0 shows "M", 1 shows "P", and any other value shows "S".
			dataSet.addValorColunaExtra(i, "mps", (mps == 0 ? "M" : (mps == 1 ? "P" : "S")));
			
			// Db10sce 0 shows "N", and every other value shows "S".
			dataSet.addValorColunaExtra(i, "sce", (dados.getInteger("db10sce").intValue() == 0 ? "N" : "S"));
			
			i++;
		}
		
		return ReportUtils.fillReport(ReportUtils.getReport("SCN1001R1.jasper"),parametrosRelatorio, new MultitecDataSource(dataSet, getControleThread()));
		
	}
	
	public JasperPrint getDadosRelatorioSintetico(ParametrosWhere wUn, Date dataInicial, Date dataFinal ,
			ParametrosWhere wAb80, Integer[] tipoReserva, ParametrosWhere wAb50, ParametrosWhere wDb20,
			boolean agrupaporUNR, boolean considerarReservasCanceladas,  Map<String, Object> parametrosRelatorio) throws Exception, ThreadCanceladaException
	{
		
		super.setMensagem("Carregando dados do relatório");
		
		// The totals query supplies one row per group, so only the two label columns are computed
		// here, with the same swap rule as the analytic form.
		Query queryTotal = RootDAO.factory.getDb10DAO().getLctosFindTotalByUNAndEnt(wUn, dataInicial, dataFinal, wAb80, tipoReserva,
				wAb50, wDb20, considerarReservasCanceladas, agrupaporUNR);
		
		EditableDataSet dataSet = new EditableDataSet(queryTotal);
		
		dataSet.adicionaColuna("grupo");
		dataSet.adicionaColuna("nome");
		
		int i = 0;
		
		DataSetIterator dados = new DataSetIterator(dataSet);
		
		while (dados.next()) 
		{
			
			if (isCancelado())
				throw new ThreadCanceladaException();
			
			if (agrupaporUNR)
			{
				dataSet.addValorColunaExtra(i, "grupo", dados.getString("ab36codigo")+" - "+dados.getString("ab36descr"));
				dataSet.addValorColunaExtra(i, "nome", dados.getString("ab80codigo")+" - "+dados.getString("aa80na"));
			}
			else
			{
				dataSet.addValorColunaExtra(i, "grupo", dados.getString("ab80codigo")+" - "+dados.getString("aa80na"));
				dataSet.addValorColunaExtra(i, "nome", dados.getString("ab36codigo")+" - "+dados.getString("ab36descr"));
			}
			
			i++;
		}
		
		return ReportUtils.fillReport(ReportUtils.getReport("SCN1001R2.jasper"),parametrosRelatorio, new MultitecDataSource(dataSet, getControleThread()));
		
	}
}
