/*
 * Lists the pre-reservations of the items picked by the filters and fills the SCE1004R1 report.
 * Item ids come from Ab50DAO and drive the Bc05DAO pre-reservation query. Each result row then
 * gets an item label and a type label in extra columns, written by row index while the rows are
 * walked in order.
 */
package sam.business.sce;

import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;

public class SCE1004BO extends ProcessoMultitec
{

	public SCE1004BO()
	{
		super();
	}

	public JasperPrint getDadosRelatorio(int mps, ParametrosWhere filtroItem, boolean somenteAtivos, boolean somenteInventariaveis, 
			boolean incluirBloqueados, boolean incluirSemMovimento, boolean incluirInativos, List<Integer> listaTipos, ParametrosWhere filtroAbc, 
			Map<String, Object> parametros) throws Exception, ThreadCanceladaException
	{
		if (isCancelado())
		{
			throw new ThreadCanceladaException();
		}
		Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
		Bc05DAO bc05DAO = RootDAO.factory.getBc05DAO();
		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		
		super.setMensagem("Obtendo os itens");
		
		List idsItens = ab50DAO.findIdsBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(mps, 
				filtroItem, somenteAtivos, somenteInventariaveis, incluirBloqueados, incluirSemMovimento, incluirInativos, listaTipos, filtroAbc);
		
		// An empty id list is turned into null before getPreReserva is called; the IN clause then
		// matches no item, so no pre-reservation is listed.
		if (idsItens == null || idsItens.size() == 0 )
		{
			idsItens = null;
		}

		super.setMensagem("Obtendo as pré-reservas");
		
		Query preReserva = bc05DAO.getPreReserva(idsItens);
		
		EditableDataSet preReservas = new EditableDataSet(preReserva);
		// Extra columns are written by row index through addValorColunaExtra rather than taken
		// from the query.
		preReservas.adicionaColuna("item");
		preReservas.adicionaColuna("tipo");
		preReservas.adicionaColuna("status");

		// Tracks the iterator's position so the extra values go to the current row; it must
		// advance once per next().
		int linha = 0;
		DataSetIterator iterator = new DataSetIterator(preReservas);
		while (iterator.next())
		{
			if (isCancelado())
			{
				throw new ThreadCanceladaException();
			}
			
			Integer tipoItem = iterator.getInteger("ab50tipo");
			String codigoItem = iterator.getString("ab50codigo");

			super.setMensagem("Verificando item " + codigoItem);

			// Example: mps 0 and code "123" give "M-123"; any other mps gives "P-123".
			preReservas.addValorColunaExtra(linha, "item", (mps == 0 ? "M-" : "P-") + codigoItem);
			// Type label is the code formatted to two positions, a hyphen, and the text stored
			// under "AB50TIPO" plus that code.
			preReservas.addValorColunaExtra(linha, "tipo", StringUtils.ajustarCampo(tipoItem, 2) + "-" + 
					ab01DAO.findOneStringByCcp("AB50TIPO" + StringUtils.ajustarCampo(tipoItem, 2), "AB50"));

			linha ++;
		}
		
		return ReportUtils.fillReport(ReportUtils.getReport("SCE1004R1.jasper"), parametros, new MultitecDataSource(preReservas, getControleThread()));	
	}
}
