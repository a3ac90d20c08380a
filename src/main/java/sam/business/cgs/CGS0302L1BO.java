package sam.business.cgs;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
 * Chart of accounts report, in code order or with sixth-level accounts grouped under their
 * fifth-level parent.
 */
public class CGS0302L1BO extends ProcessoMultitec 
{
	/**
	 * Retorna o dados e layout do relatório, ordenado pelo código da conta.
	 * 
	 * @param parametros
	 * @param parametrosRelatorio
	 * @return
	 * @exception Exception
	 * @exception ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorioOrderByCodigo( ParametrosWhere parametros, Map<String, Object> parametrosRelatorio ) throws Exception, ThreadCanceladaException 
	{
		super.setMensagem("Carregando dados do relatório");
		
		if ( super.isCancelado() )
			throw new ThreadCanceladaException();
		
		Ab21DAO dao = RootDAO.factory.getAb21DAO();
		
		Query query = dao.getBetweenContaOrderByCodigo( parametros );
		SQLDataSet dados = new SQLDataSet(query);
		JasperReport jasperReport = ReportUtils.getReport("CGS0302L1R1.jasper");
		
		// Instancia o JasperPrint
		return ReportUtils.fillReport(jasperReport, parametrosRelatorio, new MultitecDataSource( dados, this.getControleThread() ) );
	}

	/**
	 * Retorna o dados e layout do relatório, ordenado pela descrição da conta.
	 * 
	 * @param parametros
	 * @param parametrosRelatorio
	 * @return
	 * @exception Exception
	 * @exception ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorioOrderAlfabetica( ParametrosWhere parametros, Map<String, Object> parametrosRelatorio ) throws Exception, ThreadCanceladaException 
	{
		super.setMensagem("Carregando dados do relatório");
		
		if ( super.isCancelado() )
			throw new ThreadCanceladaException();
		
		Ab21DAO dao = RootDAO.factory.getAb21DAO();
		
		Query query = dao.getBetweenContaOrderByCodigo( parametros );
		EditableDataSet dados = new EditableDataSet(query);
		MultiMap linhas = new MultiMap( "ab21codigo, ab21nome, ab21reduzido" );
		
		DataSetIterator iteradorLinhas = new DataSetIterator( dados );
		
		while ( iteradorLinhas.next() )
		{
			/* Contas de 6º grau não são listadas aqui, e sim abaixo da respectiva conta de 5º grau. */
			if ( iteradorLinhas.getString("ab21codigo").length() < 11)
			{
				linhas.addRow( iteradorLinhas.getString("ab21codigo"), iteradorLinhas.getString("ab21nome"), iteradorLinhas.getInteger("ab21reduzido") ); 
				
				/* Quando for de 5º grau vai buscar as de 6º grau se a tiver filhas */
				if ( iteradorLinhas.getString("ab21codigo").length() == 7 )
				{
					// The child list is queried again for every fifth-level account, so its cost
					// grows with the number of such accounts.
					ListResultSet filhas = dao.findContasGrau6OderAlfabetica( parametros );

					if ( filhas != null && filhas.size() > 0 )
					{
						for ( int i = 0; i < filhas.size(); i++ )
						{
							String codigo = filhas.getString( i, "ab21codigo" );
							
							// Children are matched by their first 7 characters, e.g. a child code
							// beginning with the same 7 characters as its parent.
							if ( codigo.substring(0,7).equals( iteradorLinhas.getString("ab21codigo") ) )
								linhas.addRow( codigo, filhas.getString( i, "ab21nome" ), filhas.getInteger( i, "ab21reduzido" ) ); 
						}
					}
				}
			}
		}
		
		JasperReport jasperReport = ReportUtils.getReport("CGS0302L1R1.jasper");
		
		// Instancia o JasperPrint
		return ReportUtils.fillReport(jasperReport, parametrosRelatorio, new MultitecDataSource( new MultiMapDataSet( linhas ), this.getControleThread() ) );
	}
}
