/*
 * Builds a selective-values movement report. It resolves the ids of the items matching the item
 * filters, then queries the movement entries with date, movement, cost center, location, third
 * party, document, lot and series filters. Up to six caller-chosen fields are passed into that
 * query. The six caller-supplied header lines become report parameters, and one of two compiled
 * layouts is filled with the result, detailed or summary. Cancellation is checked once at the
 * start, and progress messages are set before each fetch.
 */
package sam.business.sce;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCE1010BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(
			int itensSelecionados, 
			ParametrosWhere whereItens, 
			boolean Todos, boolean PorTipo, boolean PorCriterioAplic, boolean PorConjAbc,
			boolean apenasAtivos, 
			List<Integer> listaIntervalosABC, 
			ParametrosWhere whereAbc,
			Date DataIni, 
			Date DataFim, 
			ParametrosWhere codMov, 
			Set<Long> codigos,
			ParametrosWhere whereLocal, 
			ParametrosWhere whereTerc, 
			ParametrosWhere whereCC, 
			String endSQLCritCCusto, 
			String endSQLCritLocal, 
			String endSQLCritTerc,
			String endSQLCritLote, 
			ParametrosWhere whereDoc,
			ParametrosWhere whereLote,
			Integer serieInicial,
			Integer serieFinal,
			String campo1,
			String cabLinha1,
			String campo2,
			String cabLinha2,
			String campo3,
			String cabLinha3,
			String campo4,
			String cabLinha4,
			String campo5,
			String cabLinha5,
			String campo6,
			String cabLinha6,
			boolean MostrarUnResumido,
			boolean Detalhado,Map<String, Object> map) throws Exception, ValidacaoException, ThreadCanceladaException {

		if (isCancelado()) {
			throw new ThreadCanceladaException();
		}

		Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
		Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();

		// An empty code set is replaced by null, so the query receives the same value whether the
		// caller sent nothing or an empty set.
		if(codigos == null || codigos.size() == 0){
			codigos = null;
		}
		
		super.setMensagem("Obtendo os itens");		
		// Here the item selection arrives as a single int rather than an array of item ids.
		List idsItens = 
			ab50DAO.findIdsBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(itensSelecionados, whereItens, Todos, PorTipo, PorCriterioAplic, PorConjAbc, apenasAtivos, listaIntervalosABC, whereAbc);
		
		// An empty id list is normalized to null before it reaches the entries query.
		if(idsItens == null || idsItens.size() == 0){
			idsItens = null;
		}
		
		super.setMensagem("Obtendo os lançamentos");		
		// campo1 to campo6 go to the query in order. Each one pairs with the header of the same
		// number (cabLinha1 with TITULO1, and so on), so the two lists must keep the same
		// ordering.
		Query lctos = bc02DAO.getLancamentosSeletivaValoresByItensBetweenDataBetweenCodMovBetweenCCustoBetweenLocalBetweenEntidadeBetweenDocumentoBetweenLoteBetweenSerie(
				idsItens, 
				DataIni, 
				DataFim, 
				codMov, 
				codigos,
				whereCC,
				whereLocal, 
				whereTerc, 
				whereDoc, 
				whereLote, 
				serieInicial, 
				serieFinal, 
				endSQLCritCCusto, 
				endSQLCritLocal, 
				endSQLCritTerc, 
				endSQLCritLote, 
				campo1, 
				campo2, 
				campo3, 
				campo4, 
				campo5, 
				campo6);
		
		
		// The query is wrapped as the data set the report reads from.
		SQLDataSet dados = new SQLDataSet(lctos);

		//mostrar nome abreviado
		map.put("NOMEABREVIADO",new Boolean(MostrarUnResumido));
		//layout do cabecalho
		map.put("TITULO1",cabLinha1);
		// Each header line is stored under its own TITULO key, overwriting any value the caller's
		// map already held.
		map.put("TITULO2",cabLinha2);
		map.put("TITULO3",cabLinha3);
		map.put("TITULO4",cabLinha4);
		map.put("TITULO5",cabLinha5);
		map.put("TITULO6",cabLinha6);
		// Lançamentos
		JasperReport jr = ReportUtils.getReport(
				Detalhado ? "SCE1010R1.jasper"
					   : "SCE1010R2.jasper");
		// The data source carries the thread control so that report filling can follow
		// cancellation.
		return ReportUtils.fillReport(jr, map, new MultitecDataSource(dados,
				getControleThread()));

	}
}
