/*
 * Reports expired stock balances: for the items picked by the filters it reads their balances,
 * finds each balance's fabrication and validity dates by item, lot and series, and keeps only
 * those whose validity falls before the reference date. Kept rows copy the balance fields and add
 * an item label, a type label and the day difference, then fill the SCE1005R1 report. When the
 * filters match no item it throws ValidacaoException instead of producing an empty report.
 */
package sam.business.sce;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;

public class SCE1005BO extends ProcessoMultitec
{

	public SCE1005BO()
	{
		super();
	}

	public JasperPrint getDadosRelatorio(int mps, ParametrosWhere filtroItem, boolean somenteAtivos, boolean somenteInventariaveis, 
			boolean incluirBloqueados, boolean incluirSemMovimento, boolean incluirInativos, List<Integer> listaTipos, ParametrosWhere filtroAbc, 
			Date dataReferencia, Map<String, Object> parametros) throws Exception, ThreadCanceladaException
	{
		if (isCancelado())
		{
			throw new ThreadCanceladaException();
		}
		
		Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
		Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
		
		super.setMensagem("Obtendo os itens");
		
		List idsItens = ab50DAO.findIdsBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(mps, 
				filtroItem, somenteAtivos, somenteInventariaveis, incluirBloqueados, incluirSemMovimento, incluirInativos, listaTipos, filtroAbc);
		
		// A null or empty id list goes to the else branch and ends in ValidacaoException.
		if (idsItens != null && idsItens.size() != 0 )
		{
			super.setMensagem("Obtendo os saldos vencidos");

			// Balances for all selected items at once; each row carries its item, lot, series and
			// status columns.
			ListResultSet saldos = bc03DAO.findSaldosBetweenItem(idsItens);

			// Column names match the source fields copied below, plus item, tipo and dias computed
			// here.
			MultiMap vencidos = new MultiMap("ab50mps, ab50codigo, aa50na, ab50umu, ab50abc, ab50tipo, bc03qtdatu, bc02dtfabric, "
					+ "bc02dtvalid, bc03stat, ab54codigo, ab19codigo, bc03lote, bc03serie, ab15codigo, ab15nome, bc03num, ab80codigo, aa80na, item, tipo, dias");
			
			// linha counts only appended rows while indice walks every balance, so they differ
			// once a balance is skipped.
			int linha = 0;
			int indice = 0;
			
			if (saldos != null && saldos.size() > 0)
			{
				for (indice = 0; indice < saldos.size(); indice ++)
				{
					if (isCancelado())
					{
						throw new ThreadCanceladaException();
					}
					
					String codigoItem = saldos.getString(indice, "ab50codigo");

					super.setMensagem("Verificando item " + codigoItem);
					// Only the first returned row is used for the dates.
					ListResultSet fabricacaoValidade = bc02DAO.findFabricacaoValidadeByItemAndLoteAndSerie(saldos.getLong(indice, "ab50id"), saldos.getString(indice, "bc03lote"), 
							saldos.getString(indice, "bc03serie"));
					
					if (fabricacaoValidade != null && fabricacaoValidade.size() != 0)
					{
						Date dataValidade = fabricacaoValidade.getDate(0, "bc02dtvalid");
						
						// Balances without a validity date are never listed.
						if (dataValidade != null)
						{
							// Example: a validity date 5 days before the reference gives -5, which
							// passes the check below.
							Long diasVencimento = MetodosDiversos.dateDif(dataReferencia, dataValidade, MetodosDiversos.TipoData.DIAS);
							
							// Diferença negativa: validade anterior à data de referência
							if (diasVencimento < 0)
							{
								Date dataFabricacao = fabricacaoValidade.getDate(0, "bc02dtfabric");
								
								// Example: mps 0 and code "123" give "M-123"; any other mps gives
								// "P-123".
								String itemLabel = (mps == 0 ? "M-" : "P-") + codigoItem;
								
								Integer tipoItem = saldos.getInteger(indice, "ab50tipo");
								String tipoLabel = StringUtils.ajustarCampo(tipoItem, 2) + "-" + 
										ab01DAO.findOneStringByCcp("AB50TIPO" + StringUtils.ajustarCampo(tipoItem, 2), "AB50");

								vencidos.addRow();
								vencidos.setValueAt(saldos.getInteger(indice, "ab50mps"), linha, "ab50mps");
								vencidos.setValueAt(saldos.getString(indice, "ab50codigo"), linha, "ab50codigo");
								vencidos.setValueAt(saldos.getString(indice, "aa50na"), linha, "aa50na");
								vencidos.setValueAt(saldos.getString(indice, "ab50umu"), linha, "ab50umu");
								vencidos.setValueAt(saldos.getString(indice, "ab50abc"), linha, "ab50abc");
								vencidos.setValueAt(saldos.getInteger(indice, "ab50tipo"), linha, "ab50tipo");
								vencidos.setValueAt(saldos.getDecimal(indice, "bc03qtdatu"), linha, "bc03qtdatu");
								vencidos.setValueAt(dataFabricacao, linha, "bc02dtfabric");
								vencidos.setValueAt(dataValidade, linha, "bc02dtvalid");
								vencidos.setValueAt(saldos.getLong(indice, "bc03stat"), linha, "bc03stat");
								vencidos.setValueAt(saldos.getString(indice, "ab54codigo"), linha, "ab54codigo");
								vencidos.setValueAt(saldos.getString(indice, "ab19codigo"), linha, "ab19codigo");
								vencidos.setValueAt(saldos.getString(indice, "bc03lote"), linha, "bc03lote");
								vencidos.setValueAt(saldos.getString(indice, "bc03serie"), linha, "bc03serie");
								vencidos.setValueAt(saldos.getString(indice, "ab15codigo"), linha, "ab15codigo");
								vencidos.setValueAt(saldos.getString(indice, "ab15nome"), linha, "ab15nome");
								vencidos.setValueAt(saldos.getInteger(indice, "bc03num"), linha, "bc03num");
								vencidos.setValueAt(saldos.getString(indice, "ab80codigo"), linha, "ab80codigo");
								vencidos.setValueAt(saldos.getString(indice, "aa80na"), linha, "aa80na");
								vencidos.setValueAt(itemLabel, linha, "item");
								vencidos.setValueAt(tipoLabel, linha, "tipo");
								// The day count is stored negative, as computed, narrowed from
								// Long to int.
								vencidos.setValueAt(diasVencimento.intValue(), linha, "dias");
								linha ++;
							}
							
						}
					}
				}
			}	
			
			MultiMapDataSet dataSet = new MultiMapDataSet(vencidos);
			
			return ReportUtils.fillReport(ReportUtils.getReport("SCE1005R1.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));	
		}
		else
		{
			throw new ValidacaoException("Nenhum item encontrado no filtro informado.");
		}		
	}
}
