/*
 * Computes per-code balance and movement totals for a reference month and turns them into
 * JasperReports data sets. Codes are loaded from ec01Dao or ab20Dao, each code's ec03 ids are
 * taken from the reclassification maps built by SAPBO, and the sums come from ec03Dao or ec031Dao.
 * In a second pass, codes of five characters or fewer receive the sum of every code that starts
 * with them. The result is either returned as a MultiMap or wrapped in a MultiMapDataSet and
 * filled into a report. The long loops call isCancelado() and throw ThreadCanceladaException, and
 * setMensagem reports progress through the ProcessoMultitec base.
 */
package sam.business.sap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab25DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sap.Ec01DAO;
import sam.dao.sap.Ec031DAO;
import sam.dao.sap.Ec03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.sap.Ec032;

public class SAPListagemBO extends ProcessoMultitec {

	/**
	 * The DAOs come from the shared RootDAO factory when the object is built, and every report
	 * method reuses them. ec01Dao and ab20Dao supply code lists, ec03Dao and ec031Dao supply the
	 * summed values, and ab25Dao supplies the bem ids.
	 */
	private Ec01DAO ec01Dao = RootDAO.factory.getEc01DAO();
	private Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
	private Ab25DAO ab25Dao = RootDAO.factory.getAb25DAO();
	private Ec03DAO ec03Dao = RootDAO.factory.getEc03DAO();
	private Ec031DAO ec031Dao = RootDAO.factory.getEc031DAO();
	
	/**
	 * Returns one row per code in ascending code order. Codes longer than five characters carry
	 * their own DAO sums. Codes of five characters or fewer carry the totals of every code that
	 * starts with them. isClassificao picks the ec01 list or the ab20 list and the matching
	 * reclassification maps, and tipo is passed unchanged to each DAO sum.
	 */
	public MultiMap getBensByClassificacaoOrCCusto(Date dataBase, int tipo, boolean isClassificao) throws Exception, ThreadCanceladaException {
		
		Calendar cal = new GregorianCalendar();
		cal.setTime(dataBase);
		// Calendar.MONTH is zero-based, hence the +1. nrMesAtual is the month index DBFunctions
		// derives from month and year, and nrMesAtual - 1 below names the previous month for the
		// opening balance.
		Integer nrMesAtual = DBFunctions.getVlrNumMeses(cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR));

		super.setMensagem(isClassificao ? "Carregando Classificações Patrimoniais" : "Carregando Centros de Custo");
		// A null or empty result leaves keysAll empty, so the method returns a MultiMap with no
		// rows.
		ListResultSet rsRegistros = isClassificao ? ec01Dao.findCodigoNomeByEmpresa() : ab20Dao.findCodigoNomeByEmpresa();
		
		// Rows are keyed by the code string, so a code that appears twice in the result set
		// overwrites the id and name stored earlier.
		MultiKeyMap keysAll = new MultiKeyMap("id, codigo, nome, sdoAnterior, compras, baixas, transf, sdoAtual");
		if (rsRegistros != null && rsRegistros.size() > 0) {
			for (int i=0; i < rsRegistros.size(); i++) {
				String chave = rsRegistros.getString(i, "codigo");
				keysAll.put(chave, "id", rsRegistros.getLong(i, "id"));
				keysAll.put(chave, "codigo", rsRegistros.getString(i, "codigo"));
				keysAll.put(chave, "nome", rsRegistros.getString(i, "nome"));
			}
		}

		/*
		 * Obtem a última reclassificação de cada ab20 ou ec01
		 */ 

		SAPBO sapBO = ProcessoMultitec.factory.getSAPBO();
		// Both maps are keyed by the code's id and hold the list of ec03 ids under "idsEc03". The
		// last argument picks which map is built. The first map feeds the previous-month balance;
		// the second feeds the current month's purchases, write-offs and balance.
		MultiKeyMap keysUltimaReclassAnterior = sapBO.compoeMapImobByReclass(isClassificao, cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR), 0);
		MultiKeyMap keysUltimaReclassAtual = sapBO.compoeMapImobByReclass(isClassificao, cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR), 2);

		super.setMensagem("Compondo saldos do relatório");
		for (Object keyAll : keysAll.keySet()) {
			
			if (isCancelado())
				throw new ThreadCanceladaException();
			
			// Codes of five characters or fewer are total lines that the next pass fills, so they
			// get no DAO sums here.
			if (!(keysAll.getValorString(keyAll, "codigo").length() > 5))
				continue;
			
			Long ab20id = keysAll.getValorLong(keyAll, "id");
			List<Long> listEc03 = (List<Long>) keysUltimaReclassAnterior.getValueAt(ab20id, "idsEc03");
			Decimal sdoAnterior = ec03Dao.somaSaldosByTipo(nrMesAtual - 1, listEc03, tipo);
			// A null sum from the DAO becomes zero, so the arithmetic and the zero tests below
			// never meet null.
			sdoAnterior = sdoAnterior == null ? new Decimal(0) : sdoAnterior;
			keysAll.put(keyAll, "sdoAnterior", sdoAnterior);
			
			// The current-month figures use the ec03 ids from the second reclassification map,
			// which can differ from the list used for the opening balance.
			listEc03 = (List<Long>) keysUltimaReclassAtual.getValueAt(ab20id, "idsEc03");
			Decimal compras = ec03Dao.somaComprasByTipo(nrMesAtual, listEc03, tipo);
			compras = compras == null ? new Decimal(0) : compras;
			keysAll.put(keyAll, "compras", compras);
			
			Decimal bxs = ec03Dao.somaBaixasByTipo(nrMesAtual, listEc03, tipo);
			bxs = bxs == null ? new Decimal(0) : bxs;
			keysAll.put(keyAll, "baixas", bxs);
			
			Decimal sdoAtual = ec03Dao.somaSaldosByTipo(nrMesAtual, listEc03, tipo);
			sdoAtual = sdoAtual == null ? new Decimal(0) : sdoAtual;
			keysAll.put(keyAll, "sdoAtual", sdoAtual);
			// transf is whatever movement is left after purchases and write-offs. For example, an
			// opening 1000, purchases 200, write-offs 50 and current 1100 give 1100 - 1000 - 200 +
			// 50 = -50.
			keysAll.put(keyAll, "transf", (((sdoAtual.subtract(sdoAnterior)).subtract(compras)).sum(bxs)));
		}
		
		// keysAllLoop is the same map as keysAll, not a copy, so totals written for one key in
		// this pass are visible when later keys are summed.
		MultiKeyMap keysAllLoop = keysAll;
		// Keys are copied into a TreeSet to walk them in ascending string order, where a prefix
		// such as "12" comes before "123".
		TreeSet<Object> keys = new TreeSet<Object>();
		keys.addAll(keysAll.keySet());
		for (Object key : keys) {
			
			if (isCancelado())
				throw new ThreadCanceladaException();
			
			Decimal sdoAnteriorAux = new Decimal(0);
			Decimal comprasAux = new Decimal(0);
			Decimal bxsAux = new Decimal(0);
			Decimal transfAux = new Decimal(0);
			Decimal sdoAtualAux = new Decimal(0);
			
			String codigo = keysAll.getValorString(key, "codigo");
			int length = codigo.length();
			// Only codes of at most five characters are totalled; longer codes keep the sums from
			// the first pass.
			if (!(length <= 5))
				continue;
			
			for (Object keyLoop : keysAllLoop.keySet()) {
				
				if (isCancelado())
					throw new ThreadCanceladaException();
				
				// A code is included when it is at least as long as the total code and begins with
				// it. The total code itself and any longer total code beneath it also match. For
				// example, "12" sums "12", "123" and "1234567" but not "13".
				if (!(keysAllLoop.getValorString(keyLoop, "codigo").length() >= length && codigo.equals(keysAllLoop.getValorString(keyLoop, "codigo").substring(0, length))))
					continue;
				
				sdoAnteriorAux = sdoAnteriorAux.sum(keysAllLoop.getValorDecimal(keyLoop, "sdoAnterior"));
				comprasAux = comprasAux.sum(keysAllLoop.getValorDecimal(keyLoop, "compras"));
				bxsAux = bxsAux.sum(keysAllLoop.getValorDecimal(keyLoop, "baixas"));
				sdoAtualAux = sdoAtualAux.sum(keysAllLoop.getValorDecimal(keyLoop, "sdoAtual"));
				transfAux = transfAux.sum(keysAllLoop.getValorDecimal(keyLoop, "transf"));
			}
			
			// The total code's own values are replaced by the sums collected above.
			keysAll.put(key, "sdoAnterior", sdoAnteriorAux);
			keysAll.put(key, "compras", comprasAux);
			keysAll.put(key, "baixas", bxsAux);
			keysAll.put(key, "sdoAtual", sdoAtualAux);
			keysAll.put(key, "transf", transfAux);
		}
		
		// Output follows sorted code order, so each total line comes before the codes beneath it.
		TreeSet<Object> keyAll = new TreeSet<Object>();
		keyAll.addAll(keysAll.keySet());
		MultiMap keysOut = new MultiMap("codigo, nome, sdoAnterior, compras, baixas, transf, sdoAtual");
		int r = 0;
		
		for (Object key : keyAll) {
			// A row is kept when any of the four values is nonzero. For codes with their own sums,
			// transf is derived from these four and is zero whenever they are.
			if (keysAll.getValorDecimal(key, "sdoAnterior").compareTo(new Double(0)) != 0 ||
				keysAll.getValorDecimal(key, "compras").compareTo(new Double(0)) != 0 ||
				keysAll.getValorDecimal(key, "baixas").compareTo(new Double(0)) != 0 ||
				keysAll.getValorDecimal(key, "sdoAtual").compareTo(new Double(0)) != 0) {
					
				// addRow appends an empty row, and r must advance in step with it so setValueAt
				// writes into that new row.
				keysOut.addRow();
				keysOut.setValueAt(keysAll.getValorString(key, "codigo"), r, "codigo");
				keysOut.setValueAt(keysAll.getValorString(key, "nome"), r, "nome");
				keysOut.setValueAt(keysAll.getValorDecimal(key, "sdoAnterior"), r, "sdoAnterior");
				keysOut.setValueAt(keysAll.getValorDecimal(key, "compras"), r, "compras");
				keysOut.setValueAt(keysAll.getValorDecimal(key, "baixas"), r, "baixas");
				keysOut.setValueAt(keysAll.getValorDecimal(key, "transf"), r, "transf");
				keysOut.setValueAt(keysAll.getValorDecimal(key, "sdoAtual"), r, "sdoAtual");
				r++;
			}
		}
		return keysOut;
	}


	/**
	 * Shared by the two public wrappers of the goods summary. The report is looked up by the
	 * emailRelatorio string and filled with mapParam. The data source also receives this process's
	 * thread control.
	 */
	private JasperPrint getDadosRelatorioResumoBensByClasPatrOrCentroCusto(Date dataBase, int tipo, boolean isClassificao, String emailRelatorio, Map<String, Object> mapParam) throws Exception, ThreadCanceladaException {
		MultiMap keysMM = getBensByClassificacaoOrCCusto(dataBase, tipo, isClassificao);
		
		MultiMapDataSet mmds = new MultiMapDataSet(keysMM);
		JasperReport objReport = ReportUtils.getReport(emailRelatorio);
		return ReportUtils.fillReport(objReport, mapParam, new MultitecDataSource(mmds, getControleThread()));
	}
	
	/**
	 * Goods summary grouped by ec01 codes (isClassificao = true).
	 */
	public JasperPrint getDadosRelatorioResumoBensByClassificacaoPatrimonial(Date dataBase, int tipo, String emailRelatorio, Map<String, Object> mapParam) throws Exception, ThreadCanceladaException {
		return getDadosRelatorioResumoBensByClasPatrOrCentroCusto(dataBase, tipo, true, emailRelatorio, mapParam);
	}

	/**
	 * Goods summary grouped by ab20 codes (isClassificao = false).
	 */
	public JasperPrint getDadosRelatorioResumoBensByCentroCusto(Date dataBase, int tipo, String emailRelatorio, Map<String, Object> mapParam) throws Exception, ThreadCanceladaException {
		return getDadosRelatorioResumoBensByClasPatrOrCentroCusto(dataBase, tipo, false, emailRelatorio, mapParam);
	}
	
	/**
	 * Follows the same steps as getBensByClassificacaoOrCCusto, but every figure comes from
	 * ec031Dao. The month's movement column is "depreciacao", taken from
	 * ec031Dao.somaComprasByTipo. Codes longer than five characters carry their own sums, and
	 * shorter codes receive prefix totals.
	 */
	public MultiMap getDepreciacaoByClassificacaoOrCCusto(Date dataBase, int tipo,  boolean isClassificao) throws Exception, ThreadCanceladaException {
		
		Calendar cal = new GregorianCalendar();
		cal.setTime(dataBase);
		Integer nrMesAtual = DBFunctions.getVlrNumMeses(cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR));
		
		super.setMensagem(isClassificao ? "Carregando Classificações Patrimoniais" : "Carregando Centros de Custo");
		ListResultSet rsRegistros = isClassificao ? ec01Dao.findCodigoNomeByEmpresa() : ab20Dao.findCodigoNomeByEmpresa();
		
		MultiKeyMap keysAll = new MultiKeyMap("id, codigo, nome, sdoAnterior, depreciacao, baixas, transf, sdoAtual");
		if (rsRegistros != null && rsRegistros.size() > 0) {
			for (int i=0; i < rsRegistros.size(); i++) {
				String chave = rsRegistros.getString(i, "codigo");
				keysAll.put(chave, "id", rsRegistros.getLong(i, "id"));
				keysAll.put(chave, "codigo", rsRegistros.getString(i, "codigo"));
				keysAll.put(chave, "nome", rsRegistros.getString(i, "nome"));
			}
		}

		/*
		 * Obtem a última reclassificação de cada ab20 ou ec01
		 */ 

		SAPBO sapBO = ProcessoMultitec.factory.getSAPBO();
		MultiKeyMap keysUltimaReclassAnterior = sapBO.compoeMapImobByReclass(isClassificao, cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR), 0);
		MultiKeyMap keysUltimaReclassAtual = sapBO.compoeMapImobByReclass(isClassificao, cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR), 2);

		super.setMensagem("Compondo saldos do relatório");
		for (Object keyAll : keysAll.keySet()) {
			
			if (isCancelado())
				throw new ThreadCanceladaException();
			
			// Codes of five characters or fewer are left for the totalling pass below.
			if (!(keysAll.getValorString(keyAll, "codigo").length() > 5))
				continue;
			
			Long ab20id = keysAll.getValorLong(keyAll, "id");
			List<Long> listEc03 = (List<Long>) keysUltimaReclassAnterior.getValueAt(ab20id, "idsEc03");
			Decimal sdoAnterior = ec031Dao.somaSaldosByTipo(nrMesAtual - 1, listEc03, tipo);
			// A null DAO result becomes zero, so the subtraction below and the zero tests at the
			// end work on values.
			sdoAnterior = sdoAnterior == null ? new Decimal(0) : sdoAnterior;
			keysAll.put(keyAll, "sdoAnterior", sdoAnterior);
			
			listEc03 = (List<Long>) keysUltimaReclassAtual.getValueAt(ab20id, "idsEc03");
			Decimal depreciacao = ec031Dao.somaComprasByTipo(nrMesAtual, listEc03, tipo);
			depreciacao = depreciacao == null ? new Decimal(0) : depreciacao;
			keysAll.put(keyAll, "depreciacao", depreciacao);
			
			Decimal bxs = ec031Dao.somaBaixasByTipo(nrMesAtual, listEc03, tipo);
			bxs = bxs == null ? new Decimal(0) : bxs;
			keysAll.put(keyAll, "baixas", bxs);
			
			Decimal sdoAtual = ec031Dao.somaSaldosByTipo(nrMesAtual, listEc03, tipo);
			sdoAtual = sdoAtual == null ? new Decimal(0) : sdoAtual;
			keysAll.put(keyAll, "sdoAtual", sdoAtual);
			// transf = sdoAtual - sdoAnterior - depreciacao + baixas. For example, 800 - 900 - 50
			// + 20 = -130.
			keysAll.put(keyAll, "transf", (((sdoAtual.subtract(sdoAnterior)).subtract(depreciacao)).sum(bxs)));
		}
		
		// keysAllLoop is keysAll itself, so totals already written for earlier sorted keys are
		// read by later ones.
		MultiKeyMap keysAllLoop = keysAll;
		TreeSet<Object> keys = new TreeSet<Object>();
		keys.addAll(keysAll.keySet());
		// Unlike the goods version, this pass never checks isCancelado(), so a cancel request
		// takes effect only after it ends.
		for (Object key : keys) {
			Decimal sdoAnteriorAux = new Decimal(0);
			Decimal depreciacaoAux = new Decimal(0);
			Decimal bxsAux = new Decimal(0);
			Decimal sdoAtualAux = new Decimal(0);
			Decimal transfAux = new Decimal(0);
			
			String codigo = keysAll.getValorString(key, "codigo");
			int length = codigo.length();
			if (!(length <= 5))
				continue;
			
			for (Object keyLoop : keysAllLoop.keySet()) {
				// Prefix match on the code string, with the total code itself included. For
				// example, "3" sums "3", "31" and "3100001".
				if (!(keysAllLoop.getValorString(keyLoop, "codigo").length() >= length && codigo.equals(keysAllLoop.getValorString(keyLoop, "codigo").substring(0, length))))
					continue;
				
				sdoAnteriorAux = sdoAnteriorAux.sum(keysAllLoop.getValorDecimal(keyLoop, "sdoAnterior"));
				depreciacaoAux = depreciacaoAux.sum(keysAllLoop.getValorDecimal(keyLoop, "depreciacao"));
				bxsAux = bxsAux.sum(keysAllLoop.getValorDecimal(keyLoop, "baixas"));
				sdoAtualAux = sdoAtualAux.sum(keysAllLoop.getValorDecimal(keyLoop, "sdoAtual"));
				transfAux = transfAux.sum(keysAllLoop.getValorDecimal(keyLoop, "transf"));
			}
			
			keysAll.put(key, "sdoAnterior", sdoAnteriorAux);
			keysAll.put(key, "depreciacao", depreciacaoAux);
			keysAll.put(key, "baixas", bxsAux);
			keysAll.put(key, "sdoAtual", sdoAtualAux);
			keysAll.put(key, "transf", transfAux);
		}
		
		TreeSet<Object> keyAll = new TreeSet<Object>();
		keyAll.addAll(keysAll.keySet());
		MultiMap keysOut = new MultiMap("codigo, nome, sdoAnterior, depreciacao, baixas, transf, sdoAtual");
		int r = 0;
		
		for (Object key : keyAll) {
			// Rows where all four values are zero are dropped, while the order of the remaining
			// rows stays sorted by code.
			if (keysAll.getValorDecimal(key, "sdoAnterior").compareTo(new Double(0)) != 0 ||
				keysAll.getValorDecimal(key, "depreciacao").compareTo(new Double(0)) != 0 ||
				keysAll.getValorDecimal(key, "baixas").compareTo(new Double(0)) != 0 ||
				keysAll.getValorDecimal(key, "sdoAtual").compareTo(new Double(0)) != 0) {
			
				keysOut.addRow();
				keysOut.setValueAt(keysAll.getValorString(key, "codigo"), r, "codigo");
				keysOut.setValueAt(keysAll.getValorString(key, "nome"), r, "nome");
				keysOut.setValueAt(keysAll.getValorDecimal(key, "sdoAnterior"), r, "sdoAnterior");
				keysOut.setValueAt(keysAll.getValorDecimal(key, "depreciacao"), r, "depreciacao");
				keysOut.setValueAt(keysAll.getValorDecimal(key, "baixas"), r, "baixas");
				keysOut.setValueAt(keysAll.getValorDecimal(key, "transf"), r, "transf");
				keysOut.setValueAt(keysAll.getValorDecimal(key, "sdoAtual"), r, "sdoAtual");
				r++;
			}
		}
	
		return keysOut;
	}
	
	/**
	 * Shared by the two depreciation-summary wrappers. It builds the MultiMap, wraps it as a data
	 * set and fills the report named by emailRelatorio with mapParam.
	 */
	private JasperPrint getDadosRelatorioResumoDepreciacaoByClasPatrOrCentroCusto(Date dataBase, int tipo, boolean isClassificao, String emailRelatorio, Map<String, Object> mapParam) throws Exception, ThreadCanceladaException {
		MultiMap keysMM = getDepreciacaoByClassificacaoOrCCusto(dataBase, tipo, isClassificao);
		
		MultiMapDataSet mmds = new MultiMapDataSet(keysMM);
		JasperReport objReport = ReportUtils.getReport(emailRelatorio);
		return ReportUtils.fillReport(objReport, mapParam, new MultitecDataSource(mmds, getControleThread()));
	}
	
	/**
	 * Depreciation summary grouped by ec01 codes.
	 */
	public JasperPrint getDadosRelatorioResumoDepreciacaoByClassificacaoPatrimonial(Date dataBase, int tipo, String emailRelatorio, Map<String, Object> mapParam) throws Exception, ThreadCanceladaException {
		return getDadosRelatorioResumoDepreciacaoByClasPatrOrCentroCusto(dataBase, tipo, true, emailRelatorio, mapParam);
	}

	/**
	 * Depreciation summary grouped by ab20 codes.
	 */
	public JasperPrint getDadosRelatorioResumoDepreciacaoByCentroCusto(Date dataBase, int tipo, String emailRelatorio, Map<String, Object> mapParam) throws Exception, ThreadCanceladaException {
		return getDadosRelatorioResumoDepreciacaoByClasPatrOrCentroCusto(dataBase, tipo, false, emailRelatorio, mapParam);
	}
	
	/**
	 * Builds and fills a report with one detail line per bem row found under each code, plus total
	 * lines. The bem ids come from paramsFamilia and the codes from paramsCodigo. The flag
	 * rdBtnTodosAsContasAssetcBaixadasComDeprAcumTotal drops rows with no depreciation in the
	 * month and 100% accumulated depreciation. Every row also carries soma* columns holding the
	 * totals over all rows whose code starts with its own code.
	 */
	public JasperPrint getDadosRelBensByClasPatrOrBensPatr(Date dataBase, int tipo, ParametrosWhere paramsCodigo, ParametrosWhere paramsFamilia, boolean isClasPatr, boolean rdBtnTodosAsContasAssetcBaixadasComDeprAcumTotal, 
			String emailRelatorio, Map<String, Object> mapParam) throws Exception, ThreadCanceladaException {
		
		Calendar cal = new GregorianCalendar();
		cal.setTime(dataBase);
		Integer nrMesAtual = DBFunctions.getVlrNumMeses(cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR));
		
		// These ids restrict both the reclassification map and each ec03 query below to the bens
		// matching paramsFamilia.
		List<Long> ids = ab25Dao.findIdsBensBetweenCodFamilia(paramsFamilia);

		super.setMensagem("Buscando a última reclassificação do bem");
		
		// This five-argument variant of compoeMapImobByReclass also receives the bem ids. Only the
		// map built with last argument 2 is used here.
		MultiKeyMap keysUltimaReclassAtual = ProcessoMultitec.factory.getSAPBO().compoeMapImobByReclass(isClasPatr, cal.get(Calendar.MONTH)+1, cal.get(Calendar.YEAR), 2, ids);
		
		// Keys are the bare code for total lines, or the code plus "/" plus ab25codigo for each
		// bem row.
		MultiKeyMap keysAll = new MultiKeyMap("codigo, nome, ab25codigo, ab25nome, ab25chapa, ab25aquis, ec03txdepr, somaDepAnterior, somaDepPeriodo, somaDepAcum, somaVlrAtual, somaCustoLiq, depAnterior, depPeriodo, depAcum, vlrAtual, custoLiq, percDep");
		ListResultSet rsRegistros = isClasPatr ? ec01Dao.findCodigoNomeBetween(paramsCodigo) : ab20Dao.findCodigoNomeByEmpresaBetween(paramsCodigo);
		if (rsRegistros != null && rsRegistros.size() > 0) {
			for (int i=0; i < rsRegistros.size(); i++) {
				
				if (isCancelado())
					throw new ThreadCanceladaException();
				
				String chave = rsRegistros.getString(i, "codigo");
				super.setMensagem("Compondo dados para: " + chave);
				
				// Codes of up to five characters only record codigo and nome here. Their soma*
				// columns are filled in the rollup pass, and they never get detail values of their
				// own.
				if (chave.length() <= 5) {
					keysAll.put(chave, "codigo", rsRegistros.getString(i, "codigo"));
					keysAll.put(chave, "nome", rsRegistros.getString(i, "nome"));
				} else {
					
					// A longer code with no ec03 ids in the map gets no entry at all, so it cannot
					// appear in the report.
					List<Long> listEc03 = (List<Long>) keysUltimaReclassAtual.getValueAt(rsRegistros.getLong(i, "id"), "idsEc03");
					
					if (listEc03 != null && listEc03.size() > 0) {
						for (Long ec03id : listEc03) {
							
							if (isCancelado())
								throw new ThreadCanceladaException();
							
							ListResultSet rsBensEsp = ec03Dao.findEspecializacoesAndBensByTipo(ids, ec03id, tipo);
							if (rsBensEsp != null && rsBensEsp.size() > 0) {
										
								for (int j=0; j < rsBensEsp.size(); j++) {
									
									if (isCancelado())
										throw new ThreadCanceladaException();
								
									// The true flag asks for the period depreciation and the false
									// flag for the accumulated depreciation. A null value counts
									// as zero.
									Decimal depPeriodo = ec031Dao.findValorDepreciacaoPeriodoOrAcumulada(nrMesAtual, ec03id, true, tipo);
									// The three DAO values below depend only on ec03id and the
									// month, not on j. Every row returned for the same ec03id
									// therefore gets the same figures.
									depPeriodo = depPeriodo == null ? new Decimal(0) : depPeriodo;
									Decimal depAcum = ec031Dao.findValorDepreciacaoPeriodoOrAcumulada(nrMesAtual, ec03id, false, tipo);
									depAcum = depAcum == null ? new Decimal(0) : depAcum;
									// depAnterior is the depreciation accumulated before this
									// month. For example, 300 accumulated with 50 this period
									// gives 250.
									Decimal depAnterior = depAcum.subtract(depPeriodo);
									// vlrAtual is the ec03 value for the month; per the DAO's name
									// it counts entries with an imobilization date at or before
									// the reference. A null result is treated as zero.
									Decimal vlrAtual = ec03Dao.findVlrAtualComDataImobMenorIgualDtRef(nrMesAtual, ec03id, tipo);
									vlrAtual = vlrAtual == null ? new Decimal(0) : vlrAtual;
									// custoLiq is value minus accumulated depreciation. For
									// example, 1000 - 300 = 700.
									Decimal custoLiq = vlrAtual.subtract(depAcum);
									Decimal percDep = new Decimal(0.0);
									
									// For example, 300 * 100 / 1000 gives 30.00, rounded to two
									// places. A zero or negative vlrAtual skips the division and
									// leaves percDep at 0.
									if (vlrAtual.compareTo(0.0) > 0)
										percDep = (depAcum.multiply(100.00)).divide(vlrAtual, Scale.ROUND_2);
									
									// With the flag off, every row is kept. With it on, a row is
									// skipped only when depPeriodo equals 0 and percDep equals
									// exactly 100.
									if (!rdBtnTodosAsContasAssetcBaixadasComDeprAcumTotal || !(depPeriodo.equals(0.00) && percDep.equals(new Decimal(100)))) {
	
										// A repeated code and ab25codigo pair overwrites the
										// earlier entry, so only the last row written for that
										// pair survives.
										String codigoComp = rsRegistros.getString(i, "codigo") + "/" + rsBensEsp.getString(j, "ab25codigo");
										keysAll.put(codigoComp, "codigo", rsRegistros.getString(i, "codigo"));
										keysAll.put(codigoComp, "nome", rsRegistros.getString(i, "nome"));
										keysAll.put(codigoComp, "ab25codigo", rsBensEsp.getString(j, "ab25codigo"));
										keysAll.put(codigoComp, "ab25nome", rsBensEsp.getString(j, "ab25nome"));
										keysAll.put(codigoComp, "ab25chapa", rsBensEsp.getInteger(j, "ab25chapa"));
										keysAll.put(codigoComp, "ab25aquis", rsBensEsp.getDate(j, "ab25aquis"));
										keysAll.put(codigoComp, "ec03txdepr", rsBensEsp.getDecimal(j, "ec03txdepr"));
										keysAll.put(codigoComp, "depPeriodo", depPeriodo);
										keysAll.put(codigoComp, "depAcum", depAcum);
										keysAll.put(codigoComp, "depAnterior", depAnterior);
										keysAll.put(codigoComp, "vlrAtual", vlrAtual);
										keysAll.put(codigoComp, "custoLiq", custoLiq);
										keysAll.put(codigoComp, "percDep", percDep);
									}
								}
							}
						}
					}
				}
			}
		}
		
		// keysAllLoop is the same map as keysAll. This pass writes only the soma* columns and
		// reads only the detail columns, so the order of keys does not change the sums.
		MultiKeyMap keysAllLoop = keysAll;
		TreeSet<Object> keys = new TreeSet<Object>();
		keys.addAll(keysAll.keySet());
		for (Object key : keys) {
			Decimal sdoAnterior = new Decimal(0);
			Decimal somaDepPeriodo = new Decimal(0);
			Decimal somaDepAcum = new Decimal(0);
			Decimal somaVlrAtual = new Decimal(0);
			Decimal somaCustoLiq = new Decimal(0);
			
			// Matching uses the "codigo" field, not the key. All composite keys of one code
			// therefore receive the same totals over every bem row of that code, and a short code
			// receives the totals of everything beneath it.
			String codigo = keysAll.getValorString(key, "codigo");
			int length = codigo.length();
			
			for (Object keyLoop : keysAllLoop.keySet()) {
				String codigoLoop = keysAllLoop.getValorString(keyLoop, "codigo");
				// For example, codigo "12" collects rows of "12345" and "1234567", while "1234567"
				// collects only rows whose codigo starts with "1234567".
				if (!(codigoLoop.length() >= length && codigo.equals(codigoLoop.substring(0, length))))
					continue;
				
				sdoAnterior = sdoAnterior.sum(keysAllLoop.getValorDecimal(keyLoop, "depAnterior"));
				somaDepPeriodo = somaDepPeriodo.sum(keysAllLoop.getValorDecimal(keyLoop, "depPeriodo"));
				somaDepAcum = somaDepAcum.sum(keysAllLoop.getValorDecimal(keyLoop, "depAcum"));
				somaVlrAtual = somaVlrAtual.sum(keysAllLoop.getValorDecimal(keyLoop, "vlrAtual"));
				somaCustoLiq = somaCustoLiq.sum(keysAllLoop.getValorDecimal(keyLoop, "custoLiq"));
			}
			
			keysAll.put(key, "somaDepAnterior", sdoAnterior);
			keysAll.put(key, "somaDepPeriodo", somaDepPeriodo);
			keysAll.put(key, "somaDepAcum", somaDepAcum);
			keysAll.put(key, "somaVlrAtual", somaVlrAtual);
			keysAll.put(key, "somaCustoLiq", somaCustoLiq);
			
		}
		
		
		
		// Sorted keys put a short code such as "12345" before "1234567/…", so total lines precede
		// the bem rows beneath them.
		TreeSet<Object> keyAll = new TreeSet<Object>();
		keyAll.addAll(keysAll.keySet());
		MultiMap keysOut = new MultiMap("codigo, nome, ab25codigo, ab25nome, ab25chapa, ab25aquis, ec03txdepr, somaDepAnterior, somaDepPeriodo, somaDepAcum, somaVlrAtual, somaCustoLiq, depAnterior, depPeriodo, depAcum, vlrAtual, custoLiq, percDep");
		int r = 0;
		
		for (Object key : keyAll) {
			// Rows whose codigo has exactly seven characters are written as bem detail lines. They
			// are kept when any of the bem's own four values is nonzero.
			if (keysAll.getValorString(key, "codigo").length() == 7) {
				if (keysAll.getValorDecimal(key, "depPeriodo").compareTo(new Double(0)) != 0 ||
					keysAll.getValorDecimal(key, "depAcum").compareTo(new Double(0)) != 0 ||
					keysAll.getValorDecimal(key, "vlrAtual").compareTo(new Double(0)) != 0 ||
					keysAll.getValorDecimal(key, "custoLiq").compareTo(new Double(0)) != 0) {
					
						keysOut.addRow();
						keysOut.setValueAt(keysAll.getValorString(key, "codigo"), r, "codigo");
						keysOut.setValueAt(keysAll.getValorString(key, "nome"), r, "nome");
						keysOut.setValueAt(keysAll.getValorString(key, "ab25codigo"), r, "ab25codigo");
						keysOut.setValueAt(keysAll.getValorString(key, "ab25nome"), r, "ab25nome");
						keysOut.setValueAt(keysAll.getValorInteger(key, "ab25chapa"), r, "ab25chapa");
						keysOut.setValueAt(keysAll.getValorDate(key, "ab25aquis"), r, "ab25aquis");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "ec03txdepr"), r, "ec03txdepr");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "depAnterior"), r, "depAnterior");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "depPeriodo"), r, "depPeriodo");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "depAcum"), r, "depAcum");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "vlrAtual"), r, "vlrAtual");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "custoLiq"), r, "custoLiq");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "percDep"), r, "percDep");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "somaDepAnterior"), r, "somaDepAnterior");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "somaDepPeriodo"), r, "somaDepPeriodo");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "somaDepAcum"), r, "somaDepAcum");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "somaVlrAtual"), r, "somaVlrAtual");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "somaCustoLiq"), r, "somaCustoLiq");
						r++;
				}
			}
			else {
				// Rows with a codigo of any other length become total lines. They are kept when
				// any of the four soma values is nonzero.
				if (keysAll.getValorDecimal(key, "somaDepPeriodo").compareTo(new Double(0)) != 0 ||
					keysAll.getValorDecimal(key, "somaDepAcum").compareTo(new Double(0)) != 0 ||
					keysAll.getValorDecimal(key, "somaVlrAtual").compareTo(new Double(0)) != 0 ||
					keysAll.getValorDecimal(key, "somaCustoLiq").compareTo(new Double(0)) != 0) {
					
						keysOut.addRow();
						keysOut.setValueAt(keysAll.getValorString(key, "codigo"), r, "codigo");
						keysOut.setValueAt(keysAll.getValorString(key, "nome"), r, "nome");
						// ab25codigo is written as null on total lines, and the other bem columns
						// are not set.
						keysOut.setValueAt(null, r, "ab25codigo");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "somaDepAnterior"), r, "somaDepAnterior");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "somaDepPeriodo"), r, "somaDepPeriodo");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "somaDepAcum"), r, "somaDepAcum");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "somaVlrAtual"), r, "somaVlrAtual");
						keysOut.setValueAt(keysAll.getValorDecimal(key, "somaCustoLiq"), r, "somaCustoLiq");
						r++;
				}
			}
			
		}
		
		// The rows are wrapped as a data set and filled into the report named by emailRelatorio,
		// with this process's thread control passed to the data source.
		MultiMapDataSet mmds = new MultiMapDataSet(keysOut);
		JasperReport objReport = ReportUtils.getReport(emailRelatorio);
		return ReportUtils.fillReport(objReport, mapParam, new MultitecDataSource(mmds, getControleThread()));
	}
	
	
	/**
	 * Listing by ec01 codes (isClasPatr = true).
	 */
	public JasperPrint getDadosRelatorioClassificacaoPatrimonial(Date dataBase, int tipo, ParametrosWhere paramsCodigo, ParametrosWhere paramsFamilia, boolean rdBtnTodosAsContasAssetcBaixadasComDeprAcumTotal,
		String emailRelatorio, Map<String, Object> mapParam) throws Exception, ThreadCanceladaException {
		return getDadosRelBensByClasPatrOrBensPatr(dataBase, tipo, paramsCodigo, paramsFamilia, true, rdBtnTodosAsContasAssetcBaixadasComDeprAcumTotal, emailRelatorio, mapParam);
	}
	
	/**
	 * Listing by ab20 codes (isClasPatr = false).
	 */
	public JasperPrint getDadosRelatorioCentroCusto(Date dataBase, int tipo, ParametrosWhere paramsCodigo, ParametrosWhere paramsFamilia, boolean rdBtnTodosAsContasAssetcBaixadasComDeprAcumTotal,
			String emailRelatorio, Map<String, Object> mapParam) throws Exception, ThreadCanceladaException {
		return getDadosRelBensByClasPatrOrBensPatr(dataBase, tipo, paramsCodigo, paramsFamilia, false, rdBtnTodosAsContasAssetcBaixadasComDeprAcumTotal, emailRelatorio, mapParam);
	}
	
	/**
	 * Groups the ec03 ids of the given Ec032 rows by the code of their ec01 (when isClassificao)
	 * or of their ab20, keeping the ids in list order. An empty list gives an empty map.
	 */
	public Map<String, List<Long>> compoeMapUltReclass(boolean isClassificao, List<Ec032> lista) {
		Map<String, List<Long>> map = new HashMap<String, List<Long>>();
		for (Ec032 ec032 : lista) {
			// A fresh list is made for every row but is used only when the code has no entry yet.
			// Otherwise the existing list is taken and appended to.
			List<Long> listEc03 = new ArrayList<Long>();
			if (isClassificao) {
				if (map.get(ec032.getEc01().getEc01codigo()) == null) {
					listEc03.add(ec032.getEc03().getEc03id());
				}
				else {
					listEc03 = map.get(ec032.getEc01().getEc01codigo());
					listEc03.add(ec032.getEc03().getEc03id());
				}
				// Putting the same list back under its code is harmless, because the list in the
				// map was already changed in place.
				map.put(ec032.getEc01().getEc01codigo(), listEc03);
			}
			else {
				if (map.get(ec032.getAb20().getAb20codigo()) == null)
					listEc03.add(ec032.getEc03().getEc03id());
				else {
					listEc03 = map.get(ec032.getAb20().getAb20codigo());
					listEc03.add(ec032.getEc03().getEc03id());
				}
				// The same grouping by ab20 code: a first id starts a new list, and later ids join
				// the existing one.
				map.put(ec032.getAb20().getAb20codigo(), listEc03);
			}
		}
		return map;
	}
	
}
