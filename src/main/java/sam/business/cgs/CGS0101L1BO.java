/*
 * Builds a JasperReports print of the parameter records selected by the where-parameters, adding
 * to each row a description taken from the parameter definition for its application and key. The
 * method reports progress and checks for cancellation once. It then fills an editable data set in
 * place and passes it to the CGS0101L1R1 layout, wrapped in a data source that carries the
 * process's thread control.
 */
package sam.business.cgs;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;
import cadastro.Ab01;
import cadastro.Parametro;

public class CGS0101L1BO extends ProcessoMultitec 
{
	/**
	 * Retorna o dados e layout do relatório.
	 * 
	 * @param parametros
	 * @param parametrosRelatorio
	 * @return
	 * @exception Exception
	 * @exception ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorio( ParametrosWhere parametros, Map<String, Object> parametrosRelatorio ) throws Exception, ThreadCanceladaException 
	{
		super.setMensagem("Carregando dados do relatório");
		
		// Cancellation is checked only here, before the query runs; the row loop below does not
		// check it again.
		if ( super.isCancelado() )
			throw new ThreadCanceladaException();
		
		Ab01DAO dao = RootDAO.factory.getAb01DAO();
		
		Query query = dao.getParametrosByAplicativos( parametros );
		EditableDataSet dados = new EditableDataSet( query );
		// The extra column has to exist before the loop writes to it by row index.
		dados.adicionaColuna("descricao");
		
		DataSetIterator iteradorLinhas = new DataSetIterator( dados );
	
		// i follows the iterator, so row i of dados receives the description of the row just read.
		int i = 0;
		
		while ( iteradorLinhas.next() )
		{
			Parametro parametro = Ab01.getParametro( iteradorLinhas.getString("ab01aplic"), iteradorLinhas.getString("ab01ccp") );
		
			// If no definition matches the application and key pair, the description stays null
			// instead of failing.
			dados.addValorColunaExtra( i, "descricao", parametro == null ? null : parametro.getDescricao() );
			i++;
		}
		
		JasperReport jasperReport = ReportUtils.getReport("CGS0101L1R1.jasper");
		
		// Instancia o JasperPrint
		return ReportUtils.fillReport(jasperReport, parametrosRelatorio, new MultitecDataSource(dados, this.getControleThread()) );
	}
}
