/*
 * Builds the accounting-sheet report: it runs the Fb04 query for the given filters, adds a text
 * column named tipo holding a label for each row's fb04tipo code, and fills the SFP0105L1R1 Jasper
 * report from the edited data set.
 */
package sam.business.sfp;

import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SFP0105L1BO extends ProcessoMultitec
{
	private Fb04DAO fb04dao = RootDAO.factory.getFb04DAO();
	
	/**
	 * Retorna os dados do relatório de planilha contábil
	 * 
	 * @param eventos
	 * @param ccustos
	 * @param lanctos
	 * @param tipos
	 * @param parametrosRelatorio
	 * @return
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorioPlanilhacontabil(ParametrosWhere eventos, ParametrosWhere ccustos, ParametrosWhere lanctos, List<Integer> tipos, Map<String, Object> parametrosRelatorio) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");
		
		Query q = fb04dao.getDadosFb04sByEventoAndCCustoAndLContabilAndTiposValores(eventos, ccustos, lanctos, tipos);
		
		EditableDataSet dataSet = new EditableDataSet(q);
		// The extra column must exist before the loop writes a value into it for each row.
		dataSet.adicionaColuna("tipo");
		
		DataSetIterator dsi = new DataSetIterator(dataSet);
		
		// Row index that follows the iterator's position, starting at 0, used to put each label on
		// the row just read.
		int linha = 0;
		
		while(dsi.next())
		{
			String tipo = null;
			
			// Maps the numeric type to its label, for example 3 becomes 3-Férias; any code other
			// than 0, 1, 2, 3 or 9 leaves the label null.
			switch(dsi.getInteger("fb04tipo"))
			{
				case 0: tipo = "0-Folha";
						break;
				case 1: tipo = "1-Adiantamento";
						break;
				case 2: tipo = "2-13º Salário";
						break;
				case 3: tipo = "3-Férias";
						break;
				case 9: tipo = "9-Outros";
						break;
			}
			
			dataSet.addValorColunaExtra(linha++, "tipo", tipo);
		}
		
		JasperReport jr = ReportUtils.getReport("SFP0105L1R1.jasper");
		
		return ReportUtils.fillReport(jr, parametrosRelatorio, new MultitecDataSource(dataSet, super.getControleThread()));
	}
}
