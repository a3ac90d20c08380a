/*
 * Builds the filled Jasper report of complaints and actions. The main Ca01 query for the given
 * filter and type becomes an editable data set, and each row gets an extra "tipo" column. The
 * instruction query is attached as a sub-data set, and report SAC0101L1R1 is filled from the
 * result.
 */
package sam.business.sac;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SAC0101L1BO extends ProcessoMultitec
{
	public SAC0101L1BO()
	{

	}
	
	/**
	 * @param where
	 * @param Ca01Tipo
	 * @param params
	 * @return
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorio(ParametrosWhere where, int Ca01Tipo, Map<String, Object> params) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório");
		
		// PRINCIPAL
		Query queryPrincipal = RootDAO.factory.getCa01DAO().getReclamAndProvidByTipoAndCodigo(where, Ca01Tipo);
	
		EditableDataSet principalDS = new EditableDataSet(queryPrincipal);
		
		principalDS.adicionaColuna("tipo");
		
		DataSetIterator itr = new DataSetIterator(principalDS);
		
		// i counts rows in step with the iterator, so each extra value lands on the row just read;
		// cancellation is checked once per row.
		for(int i = 0; itr.next(); i++)
		{
			
			if(super.isCancelado())
			{
				throw new ThreadCanceladaException();
			}
			
			// A ca01tipo of 0 gives "R"; any other value gives "P".
			principalDS.addValorColunaExtra(i, "tipo", itr.getInteger("ca01tipo").intValue() == 0 ? "R" : "P");
		}
		
		// INSTRUÇÕES
		Query queryInstrucoes = RootDAO.factory.getCa011DAO().getInstrucoesByID(where, Ca01Tipo);

		// Instruction rows are linked to main rows by ca01codigo on both sides.
		principalDS.addSubDataSet(new SQLDataSet(queryInstrucoes), "sac0101l1r1s1DS", "ca01codigo", "ca01codigo");
		
		
		return ReportUtils.fillReport(ReportUtils.getReport("SAC0101L1R1.jasper"), params, new MultitecDataSource(principalDS, getControleThread()));
		
	}
}
