/*
 * Builds two reports of reserved components from the same set of filters. Each method posts a
 * status message, stops early if the thread has been cancelled, resolves the item ids from the
 * groups and item filter through Ab50BO, and queries Bc02DAO. The detailed report feeds the query
 * straight into SPP0704R1.jasper. The summary report copies the rows into an editable data set,
 * adds a saldoEstoque column computed row by row through Bc03DAO, and fills SPP0704R2.jasper. Both
 * pass the thread control to MultitecDataSource while the report is filled.
 */
package sam.business.spp;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SPP0704BO extends ProcessoMultitec {
	 
	public JasperPrint getDadosRelatorioDetalhado(Long a15idTipoDocumento, List<Integer> ab09idCentrosCustos, Long bc02LocalInicial, Long bc02LocalFinal, ParametrosWhere param, 
			Integer[] ab53idGruposItens, ParametrosWhere paramItens, boolean exibirDiferenteZero, Date dataInicial, Date dataFinal, Map<String,Object> parameters) throws Exception, ThreadCanceladaException {
		
		setMensagem("Obtendo dados dos itens");
		// Cancellation is checked here only once; after this point only the thread control passed
		// to MultitecDataSource is consulted.
		if (isCancelado())
			throw new ThreadCanceladaException();

		// The item ids are computed first and given to the query together with the location range,
		// cost centers, date range and the nonzero flag.
		Query qBc02 = RootDAO.factory.getBc02DAO().getComponentesReservados(a15idTipoDocumento,ab09idCentrosCustos,bc02LocalInicial,bc02LocalFinal,param,
				ProcessoMultitec.factory.getAb50BO().obterIdsItensConsideradosParaEstoque(ab53idGruposItens, paramItens),exibirDiferenteZero, dataInicial, dataFinal);

		SQLDataSet dsItens = new SQLDataSet(qBc02);
		
		return ReportUtils.fillReport(ReportUtils.getReport("SPP0704R1.jasper"), parameters, new MultitecDataSource(dsItens,getControleThread()));
	}
	public JasperPrint getDadosRelatorioSintetico(Long a15idTipoDocumento, List<Integer> ab09idCentrosCustos, Long bc02LocalInicial, Long bc02LocalFinal, ParametrosWhere param,
			Integer[] ab53idGruposItens, ParametrosWhere paramItens, boolean exibirDiferenteZero, Date dataInicial, Date dataFinal, Map<String,Object> parameters) throws Exception, ThreadCanceladaException{
		
		setMensagem("Obtendo dados dos itens");
		if (isCancelado())
			throw new ThreadCanceladaException();
		
		Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
		Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
	
		Query r = bc02DAO.getComponentesReservadosSintetico(a15idTipoDocumento,ab09idCentrosCustos,bc02LocalInicial,bc02LocalFinal,param,
				ProcessoMultitec.factory.getAb50BO().obterIdsItensConsideradosParaEstoque(ab53idGruposItens, paramItens),exibirDiferenteZero, dataInicial, dataFinal);
		
		
		EditableDataSet eds = new EditableDataSet(r);

		// The column is created empty and filled in row by row below.
		eds.adicionaColuna("saldoEstoque");
		
		DataSetIterator itSaldo = new DataSetIterator(eds);
		// Tracks the iterator's position, so each balance is written into the same row that its
		// key values were read from.
		int row = 0;
		while ( itSaldo.next() )
		{
			// The balance is summed using the row's item, local, lote, serie, tipo3, num3 and
			// ent3, together with a15idTipoDocumento from the caller. This means one DAO query per
			// report row.
			eds.addValorColunaExtra(row, "saldoEstoque", bc03DAO.findSomaSaldoAtualByItemANDStatusANDLocalANDLoteANDSerieANDTipo3ANDNum3ANDEnt3(itSaldo.getLong("bc02item"), 
					a15idTipoDocumento,itSaldo.getLong("bc02local"), 
					itSaldo.getString("bc02lote"),  
					itSaldo.getString("bc02serie"), 
					itSaldo.getLong("bc02tipo3"), 
					itSaldo.getInteger("bc02num3"), 
					itSaldo.getLong("bc02ent3")));
			row++;
		}
		
		
		return ReportUtils.fillReport(ReportUtils.getReport("SPP0704R2.jasper"), parameters, new MultitecDataSource(eds,getControleThread()));
	}
}
