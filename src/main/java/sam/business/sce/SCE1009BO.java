/*
 * Builds a stock-movement report from the caller's filters and flags. It first finds the ids of
 * the items that match the item filters. It then queries the movement entries for those items,
 * limited by date, movement, cost center, location, entity, document, unit, lot and series.
 * Finally it fills a compiled Jasper report. The same leading order of boolean flags picks both
 * the numeric mode sent to the entries query and the report file, so the two chains must be
 * changed together. A progress message is set before each fetch.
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

public class SCE1009BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(Integer[] itens,
			ParametrosWhere whereItens, boolean Todos, boolean PorTipo,
			boolean PorCriterioAplic, boolean PorConjAbc, boolean apenasAtivos,
			List<Integer> listaIntervalosABC, ParametrosWhere whereAbc,
			Date dataIni, Date datafim, Set<Long> movimentos,
			ParametrosWhere whereCC, ParametrosWhere whereLocal,
			ParametrosWhere whereMov, String endSQLCritCCusto,
			String endSQLCritLocal, String endSQLCritTerc,
			String endSQLCritLote, ParametrosWhere whereEntidade,
			ParametrosWhere whereDocumento, Integer serieInicial,
			Integer serieFinal, ParametrosWhere whereUn, boolean TipoLanc,
			boolean Aud, boolean Cons, boolean TodosConfVal,
			boolean CMUAru, boolean CMUEsp, boolean CMUMed, boolean TipoUn,
			boolean Saldos, boolean SaldosPorUn, boolean nomeAbreviado,
			boolean Det, boolean PorData,
			Map<String, Object> map) throws Exception, ValidacaoException,
			ThreadCanceladaException {

		// The check runs before any DAO work, so a run that is already cancelled never queries the
		// database.
		if (isCancelado()) {
			throw new ThreadCanceladaException();
		}

		Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
		Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();

		// An empty movement set is replaced by null, so the DAO sees an empty set and an absent
		// one as the same value.
		if(movimentos == null || movimentos.size() == 0) {
			movimentos = null;
		}
		
		super.setMensagem("Obtendo os itens");		
		List idsItens = 
			ab50DAO.findIdsBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(itens, whereItens, Todos, PorTipo, PorCriterioAplic, PorConjAbc, apenasAtivos, listaIntervalosABC, whereAbc);
		
		// An item search that returns no rows is passed on as null, the same value as a null
		// result.
		if(idsItens == null || idsItens.size() == 0) {
			idsItens = null;
		}
				
		super.setMensagem("Obtendo os lançamentos");		
		Query lctos = bc02DAO.getLancamentosByItensBetweenDataBetweenCodMovBetweenCCustoBetweenLocalBetweenEntidadeBetweenDocumentoBetweenUNBetweenLoteBetweenSerie(idsItens,
				dataIni, datafim, 
				movimentos, whereMov, whereCC, whereLocal, whereEntidade,
				whereDocumento, serieInicial, serieFinal, whereUn, endSQLCritCCusto, 
				endSQLCritLocal, endSQLCritTerc, endSQLCritLote,
				TipoLanc ? 0 : (Aud ? 1 : (Cons ? 2 : (TodosConfVal ? 3 : (CMUAru ? 4
						: (CMUEsp ? 5 : (CMUMed ? 6 : (TipoUn ? 7 : (Saldos ? 8
								: 9)))))))));
		
		SQLDataSet dados = new SQLDataSet(lctos);
		// The caller's map is changed in place and becomes the report parameter map.
		map.put("NOMEABREVIADO",new Boolean(nomeAbreviado));

		// This parameter is only written for the detailed entries layout; in every other case the
		// map keeps whatever the caller put there.
		if (Det && TipoLanc) {
			map.put("TOTALIZAR_POR_DATA",new Boolean(PorData));
		}
		
		// Det chooses between two sets of files: R1 to R8 (detailed) or R9 to R16 (summary),
		// indexed by the same flag order as the mode. When none of the first eight flags is set,
		// SaldosPorUn picks R19 or R20 and otherwise R17 or R18; Saldos itself plays no part here.
		// For example, Det false with only SaldosPorUn true gives SCE1009R20.jasper.
		JasperReport jr = null;
		// Lançamentos
		if (Det) {
			// Detalhado
			jr = ReportUtils.getReport(TipoLanc ? "SCE1009R1.jasper"
					: (Aud ? "SCE1009R2.jasper"
							: (Cons ? "SCE1009R3.jasper"
									: (TodosConfVal ? "SCE1009R4.jasper"
											: (CMUAru ? "SCE1009R5.jasper"
													: (CMUEsp ? "SCE1009R6.jasper"
															: (CMUMed ? "SCE1009R7.jasper"
																	: (TipoUn ? "SCE1009R8.jasper"
		// Saldos
																			: (SaldosPorUn ? "SCE1009R19.jasper"
																					: "SCE1009R17.jasper")))))))));
		} else {
			// resumido
			jr = ReportUtils.getReport(TipoLanc ? "SCE1009R9.jasper"
					: (Aud ? "SCE1009R10.jasper"
							: (Cons ? "SCE1009R11.jasper"
									: (TodosConfVal ? "SCE1009R12.jasper"
											: (CMUAru ? "SCE1009R13.jasper"
													: (CMUEsp ? "SCE1009R14.jasper"
															: (CMUMed ? "SCE1009R15.jasper"
																	: (TipoUn ? "SCE1009R16.jasper"
		// Saldos
																			: (SaldosPorUn ? "SCE1009R20.jasper"
																					: "SCE1009R18.jasper")))))))));
		}
		// The data set is wrapped with the thread control so that filling can react to
		// cancellation.
		return ReportUtils.fillReport(jr, map, new MultitecDataSource(dados,
				getControleThread()));

	}
}
