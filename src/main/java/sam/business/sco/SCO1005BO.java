/*
 * Builds a Jasper report comparing budgeted, committed and realized amounts. For each budget
 * selected by the budget period and the cost-center filter, it clips the requested period to the
 * budget's own dates. It then reads committed amounts from document rows and realized amounts from
 * ledger rows. These are summed either per cost center and month, or per nature and date.
 * getDadosRelatorio picks the path by tipo; each path fills a keyed map through montarMapCC or
 * montarMapNat, copies it in sorted key order into a MultiMap, and fills the chosen compiled
 * report from it.
 */
package sam.business.sco;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da021DAO;
import sam.dao.scf.Da1111DAO;
import sam.dao.scf.Da111DAO;
import sam.dao.sco.Dd011DAO;
import sam.dao.sco.Dd01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab20;
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd011;

/**
 * As a ProcessoMultitec it reports progress with setMensagem and polls isCancelado to stop with
 * ThreadCanceladaException.
 */
public class SCO1005BO extends ProcessoMultitec{

	/**
	 * DAOs are taken from the RootDAO factory when the object is built: Dd01 and Dd011 supply
	 * budgets and their per-nature values, Da021 rows feed the committed column, and Da111 and
	 * Da1111 rows feed the realized column.
	 */
	private Dd01DAO dd01Dao = RootDAO.factory.getDd01DAO();
	private Dd011DAO dd011Dao = RootDAO.factory.getDd011DAO();
	private Da021DAO da021Dao = RootDAO.factory.getDa021DAO();
	private Da111DAO da111Dao = RootDAO.factory.getDa111DAO();
	private Da1111DAO da1111Dao = RootDAO.factory.getDa1111DAO();
	
	/**
	 * MM/yyyy is the month label shown in the report; yyyy/MM is embedded in cost-center keys so
	 * months under one key prefix sort chronologically as text; dd/MM/yyyy formats the budget's
	 * period label.
	 */
	private SimpleDateFormat sdfMesAno = new SimpleDateFormat("MM/yyyy");
	private SimpleDateFormat sdfAnoMes = new SimpleDateFormat("yyyy/MM");
	private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	

	/**
	 * tipo 0 groups by cost center and month, and any other value groups by nature.
	 * dataInicioOrcamento and dataFimOrcamento select the budgets, while dataInicio and dataFim
	 * bound the movements read for each one.
	 */
	public JasperPrint getDadosRelatorio(Date dataInicioOrcamento, Date dataFimOrcamento, Date dataInicio, Date dataFim, ParametrosWhere filtroCCusto, ParametrosWhere filtroNatureza, int tipo, Map<String, Object> parametros) throws Exception, ThreadCanceladaException, ValidacaoException {
		
		
		if(tipo == 0){
			return getDadosByCCustoByPeriodo(dataInicioOrcamento, dataFimOrcamento, dataInicio, dataFim, filtroCCusto, parametros);
		}else{
			// filtroNatureza is only used on this branch, where it limits which of each budget's
			// natures are read.
			return getDadosByNaturezaByPeriodo(dataInicioOrcamento, dataFimOrcamento, dataInicio, dataFim, filtroCCusto, filtroNatureza, tipo, parametros);
		}
	}
	
	
	private JasperPrint getDadosByCCustoByPeriodo(Date dataInicioOrcamento, Date dataFimOrcamento, Date dataInicio, Date dataFim, ParametrosWhere filtroCCusto, Map<String, Object> parametros) throws Exception, ThreadCanceladaException, ValidacaoException{
		
		super.setMensagem("Compondo dados do relatório");
		
		// Holds one entry per cost center, budget and month; the key is built in montarMapCC.
		MultiKeyMap mapaCC = new MultiKeyMap("dd01id, ab20codigo, ab20nome, periodo, mesAno, orcado, realizado, empenhado, total");
		
		List orcamentos = dd01Dao.findOrcamentoByPeriodoANDCCusto(dataInicioOrcamento, dataFimOrcamento, filtroCCusto);
		
		// A null or empty budget list stops the run with a validation error before any movement is
		// read.
		if(orcamentos == null || orcamentos.size() == 0) throw new ValidacaoException("Não existe orçamento cadastrado no período e centros de custos informados.");
		
		for(Dd01 orcamento : (List<Dd01>)orcamentos){
			
			// Cancellation is polled once per budget and once per row below, so a long run can
			// stop between rows.
			if(isCancelado()) throw new ThreadCanceladaException();
			
			Ab20 costCenter = orcamento.getAb20();

			// obterData clips the requested period to this budget's dates; a null start means no
			// overlap, and the budget contributes no rows.
			Date inicioPeriodo = obterData(orcamento.getDd01dti(), orcamento.getDd01dtf(), dataInicio, dataFim, true);
			
			if(inicioPeriodo == null) continue;
			
			Date fimPeriodo = obterData(orcamento.getDd01dti(), orcamento.getDd01dtf(), dataInicio, dataFim, false);
			
			// The four queries differ by source and by the inverse flag. Document rows, dated by
			// da02dtvcton, go to the committed column (empenho true), and ledger rows, dated by
			// da11data, go to the realized column. The calls passing true are marked inverse,
			// which flips the sign rule in montarMapCC.
			ListResultSet docs = da021Dao.findCCustoDocumento(false, costCenter.getAb20id(), inicioPeriodo, fimPeriodo, false);
			
			if(docs != null && docs.size() > 0){
				for (int idx = 0; idx < docs.size(); idx++) {
					if(isCancelado()) throw new ThreadCanceladaException();
					
					montarMapCC(mapaCC, costCenter, orcamento, docs.getDate(idx, "da02dtvcton"), docs.getDecimal(idx, "da021valor"), false, true);
				}
			}
			
			ListResultSet docsInverso = da021Dao.findCCustoDocumento(true, costCenter.getAb20id(), inicioPeriodo, fimPeriodo, false);
			
			if(docsInverso != null && docsInverso.size() > 0){
				for (int idx = 0; idx < docsInverso.size(); idx++) {
					if(isCancelado()) throw new ThreadCanceladaException();
					
					montarMapCC(mapaCC, costCenter, orcamento, docsInverso.getDate(idx, "da02dtvcton"), docsInverso.getDecimal(idx, "da021valor"), true, true);	
				}
			}
			
			ListResultSet lancs = da111Dao.findCCustoLctos(false, costCenter.getAb20id(), inicioPeriodo, fimPeriodo, false);
			
			if(lancs != null && lancs.size() > 0){
				for (int idx = 0; idx < lancs.size(); idx++) {
					if(isCancelado()) throw new ThreadCanceladaException();
					
					montarMapCC(mapaCC, costCenter, orcamento, lancs.getDate(idx, "da11data"), lancs.getDecimal(idx, "da111valor"), false, false);
				}
			}
			
			
			ListResultSet lancsInverso = da111Dao.findCCustoLctos(true, costCenter.getAb20id(), inicioPeriodo, fimPeriodo, false);
			
			if(lancsInverso != null && lancsInverso.size() > 0){
				for (int idx = 0; idx < lancsInverso.size(); idx++) {
					if(isCancelado()) throw new ThreadCanceladaException();
					
					montarMapCC(mapaCC, costCenter, orcamento, lancsInverso.getDate(idx, "da11data"), lancsInverso.getDecimal(idx, "da111valor"), true, false);
				}
			}
		}
		
		
		MultiMap mapaRelatorio = new MultiMap("dd01id, ab20codigo, ab20nome, periodo, mesAno, orcado, realizado, empenhado, total, grupoRealizado, grupoEmpenhado, grupoTotal");
		
		if(mapaCC != null && mapaCC.size() > 0){
			int linha = 0;
			// The TreeSet orders keys as strings, so rows come out by cost-center code, then
			// budget id as text, then yyyy/MM; budget 10 therefore sorts before budget 9 under the
			// same code.
			TreeSet chaves = new TreeSet();
			chaves.addAll(mapaCC.keySet());
			
			for (Object chave : chaves) {
				if(isCancelado()) throw new ThreadCanceladaException();
				
				mapaRelatorio.addRow();
				// dd01id is read back as a long here, while the other columns are copied as
				// stored.
				mapaRelatorio.setValueAt(mapaCC.getValorLong(chave, "dd01id"), linha, "dd01id");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "ab20codigo"), linha, "ab20codigo");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "ab20nome"), linha, "ab20nome");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "periodo"), linha, "periodo");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "mesAno"), linha, "mesAno");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "orcado"), linha, "orcado");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "realizado"), linha, "realizado");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "empenhado"), linha, "empenhado");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "total"), linha, "total");
				
				linha++;
			}
		}
		
		// The report is filled with the caller's parameter map, and the data source is also given
		// this process's thread controller.
		JasperReport relatorio = ReportUtils.getReport("SCO1005R1.jasper");
		MultiMapDataSet dataSet = new MultiMapDataSet(mapaRelatorio);
		
		return ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(dataSet, getControleThread()));
	}
	
	private void montarMapCC(MultiKeyMap mapa, Ab20 costCenter, Dd01 orcamento, Date data, Decimal valor, boolean inverso, boolean empenho){
		// Key layout is code/budgetId/yyyy/MM, so movements of the same cost center, budget and
		// month merge into one entry and the day is dropped.
		String chave = costCenter.getAb20codigo() +"/"+orcamento.getDd01id()+"/"+sdfAnoMes.format(data);
		
		
		// Descriptive columns are rewritten on every call, but for one key they always carry the
		// same values, since the key fixes cost center, budget and month.
		mapa.put(chave, "dd01id", orcamento.getDd01id());
		mapa.put(chave, "periodo", sdf.format(orcamento.getDd01dti())+" à "+sdf.format(orcamento.getDd01dtf()));
		mapa.put(chave, "ab20codigo", costCenter.getAb20codigo());
		mapa.put(chave, "ab20nome", costCenter.getAb20nome());
		mapa.put(chave, "orcado", orcamento.getDd01valor());
		
		mapa.put(chave, "mesAno", sdfMesAno.format(data));
		
		// Sign rule: for ab20tipo 0 a direct movement adds and an inverse one subtracts, and for
		// any other ab20tipo it is the reverse. For example, from a current value of 0 with
		// ab20tipo 0, a direct 100 then an inverse 30 leaves 70; with ab20tipo 1 the same pair
		// leaves -70.
		if(empenho){
			
			Decimal valorAtual = mapa.getValorDecimal(chave, "empenhado");
			Decimal novoValor;
			
			if(inverso){
				/***
				 * Quando eu quero o valor na mesma direção do documento, somo, caso contrario subtraio
				 ***/
				novoValor = costCenter.getAb20tipo() == 0 ? valorAtual.subtract(valor) : valorAtual.sum(valor);
			}else{
				/***
				 * Quando eu quero o valor na mesma direção do documento, somo, caso contrario subtraio
				 ***/
				novoValor = costCenter.getAb20tipo() == 0 ? valorAtual.sum(valor) : valorAtual.subtract(valor);
			}
			
			mapa.put(chave, "empenhado", novoValor);
			
		}else{
			
			// The same sign rule is applied to the realized column for ledger rows.
			Decimal valorAtual = mapa.getValorDecimal(chave, "realizado");
			Decimal novoValor;
			
			if(inverso){
				/***
				 * Quando eu quero o valor na mesma direção do documento, somo, caso contrario subtraio
				 ***/
				novoValor = costCenter.getAb20tipo() == 0 ? valorAtual.subtract(valor) : valorAtual.sum(valor);
			}else{
				/***
				 * Quando eu quero o valor na mesma direção do documento, somo, caso contrario subtraio
				 ***/
				novoValor = costCenter.getAb20tipo() == 0 ? valorAtual.sum(valor) : valorAtual.subtract(valor);
			}
			
			mapa.put(chave, "realizado", novoValor);
		}
		
		mapa.getValorDecimal(chave, "total");
		
		// total is recomputed from both columns on every call, so it follows the latest sums;
		// realized 50 and committed 70 give 120.
		mapa.put(chave, "total", mapa.getValorDecimal(chave, "realizado").sum(mapa.getValorDecimal(chave, "empenhado")));
	}
	
	/**
	 * Nature variant: rows come per nature within the budget's cost center, and the budgeted value
	 * is looked up per nature; unlike the cost-center path, this loop does not poll isCancelado.
	 */
	private JasperPrint getDadosByNaturezaByPeriodo(Date dataInicioOrcamento, Date dataFimOrcamento, Date dataInicio, Date dataFim, ParametrosWhere filtroCCusto, ParametrosWhere filtroNatureza, int tipo, Map<String, Object> parametros) throws Exception, ThreadCanceladaException, ValidacaoException{
		
		super.setMensagem("Compondo dados do relatório");
		
		MultiKeyMap mapaCC = new MultiKeyMap("dd01id, ab20codigo, ab20nome, periodo, ab40codigo, ab40nome, tipo, mesAno, orcado, realizado, empenhado, total");
		
		List orcamentos = dd01Dao.findOrcamentoByPeriodoANDCCusto(dataInicioOrcamento, dataFimOrcamento, filtroCCusto);
		
		if(orcamentos == null || orcamentos.size() == 0) throw new ValidacaoException("Não existe orçamento cadastrado no período e centros de custos informados.");
		
		for(Dd01 orcamento : (List<Dd01>)orcamentos){
			
			Ab20 costCenter = orcamento.getAb20();
			
			// Ids of this budget's natures that match filtroNatureza; the set drops duplicates and
			// limits the four queries below.
			Set naturezas = new HashSet();
			
			for (Dd011 orcamentoNatureza : dd011Dao.findNaturezasByOrcAndBetweenNat(orcamento.getDd01id(), filtroNatureza)) {
				naturezas.add(orcamentoNatureza.getAb40().getAb40id());
			}
			
			Date inicioPeriodo = obterData(orcamento.getDd01dti(), orcamento.getDd01dtf(), dataInicio, dataFim, true);
			if(inicioPeriodo == null) continue;
			Date fimPeriodo = obterData(orcamento.getDd01dti(), orcamento.getDd01dtf(), dataInicio, dataFim, false);
			
			// A budget without a cost center passes null as the cost-center id. Document rows
			// again go to committed and ledger rows from Da1111 to realized, with the inverse
			// calls flipping the sign.
			ListResultSet docs = da021Dao.findNatDocByNatAndCC(false, costCenter == null ? null : costCenter.getAb20id(), naturezas, inicioPeriodo, fimPeriodo, false);
			
			if(docs != null && docs.size() > 0){
				for (int idx = 0; idx < docs.size(); idx++) {
					
					montarMapNat(mapaCC, docs.getString(idx, "ab40codigo"), docs.getString(idx, "ab40nome"), docs.getLong(idx, "ab40id"), docs.getInteger(idx, "ab40tipo"), orcamento, docs.getDate(idx, "da02dtvcton"), docs.getDecimal(idx, "da0211valor"), false, true, tipo);
					
				}
			}
			
			ListResultSet docsInverso = da021Dao.findNatDocByNatAndCC(true, costCenter == null ? null : costCenter.getAb20id(), naturezas, inicioPeriodo, fimPeriodo, false);
			
			if(docsInverso != null && docsInverso.size() > 0){
				for (int idx = 0; idx < docsInverso.size(); idx++) {
					
					montarMapNat(mapaCC, docsInverso.getString(idx, "ab40codigo"), docsInverso.getString(idx, "ab40nome"), docsInverso.getLong(idx, "ab40id"), docsInverso.getInteger(idx, "ab40tipo"), orcamento, docsInverso.getDate(idx, "da02dtvcton"), docsInverso.getDecimal(idx, "da0211valor"), true, true, tipo);
						
				}
			}
			
			ListResultSet lancs = da1111Dao.findNatLctosByCCAndNat(false, costCenter == null ? null : costCenter.getAb20id(), naturezas, inicioPeriodo, fimPeriodo, false);
			
			if(lancs != null && lancs.size() > 0){
				for (int idx = 0; idx < lancs.size(); idx++) {
					
					montarMapNat(mapaCC, lancs.getString(idx, "ab40codigo"), lancs.getString(idx, "ab40nome"), lancs.getLong(idx, "ab40id"), lancs.getInteger(idx, "ab40tipo"), orcamento, lancs.getDate(idx, "da11data"), lancs.getDecimal(idx, "da1111valor"), false, false, tipo);
						
				}
			}
			
			
			ListResultSet lancsInverso = da1111Dao.findNatLctosByCCAndNat(true, costCenter == null ? null : costCenter.getAb20id(), naturezas, inicioPeriodo, fimPeriodo, false);
			
			if(lancsInverso != null && lancsInverso.size() > 0){
				for (int idx = 0; idx < lancsInverso.size(); idx++) {
					
					montarMapNat(mapaCC, lancsInverso.getString(idx, "ab40codigo"), lancsInverso.getString(idx, "ab40nome"), lancsInverso.getLong(idx, "ab40id"), lancsInverso.getInteger(idx, "ab40tipo"), orcamento, lancsInverso.getDate(idx, "da11data"), lancsInverso.getDecimal(idx, "da1111valor"), true, false, tipo);
						
				}
			}
		}
		
		
		// tipo is kept only in the keyed map; the report data set has no such column.
		MultiMap mapaRelatorio = new MultiMap("dd01id, ab20codigo, ab20nome, periodo, ab40codigo, ab40nome, mesAno, orcado, realizado, empenhado, total");
		
		if(mapaCC != null && mapaCC.size() > 0){
			int linha = 0;
			// Key order decides row order. For tipo 1 rows sort by cost-center code, then nature
			// code, then timestamp text; otherwise they sort by timestamp text, then nature code.
			TreeSet chaves = new TreeSet();
			chaves.addAll(mapaCC.keySet());
			
			for (Object chave : chaves) {
				
				mapaRelatorio.addRow();
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "dd01id"), linha, "dd01id");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "ab20codigo"), linha, "ab20codigo");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "ab20nome"), linha, "ab20nome");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "periodo"), linha, "periodo");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "ab40codigo"), linha, "ab40codigo");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "ab40nome"), linha, "ab40nome");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "mesAno"), linha, "mesAno");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "orcado"), linha, "orcado");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "realizado"), linha, "realizado");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "empenhado"), linha, "empenhado");
				mapaRelatorio.setValueAt(mapaCC.getValueAt(chave, "total"), linha, "total");
				
				linha++;
			}
		}
		
		// tipo 1 uses SCO1005R2, and every other non-zero tipo uses SCO1005R3.
		JasperReport relatorio = ReportUtils.getReport((tipo == 1) ? "SCO1005R2.jasper" : "SCO1005R3.jasper");
		MultiMapDataSet dataSet = new MultiMapDataSet(mapaRelatorio);
		
		return ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(dataSet, getControleThread()));
	}
	
	private void montarMapNat(MultiKeyMap mapa, String codigo, String nome, Long naturezaId, Integer tipoNatureza, Dd01 orcamento, Date data, Decimal valor, boolean inverso, boolean empenho, int tipo){
		String chave = null; 
		
		// tipo 1 keys by costCenterCode/natureCode/millis, and other tipos key by
		// millis/natureCode, which merges all cost centers. The key has no budget id, so when two
		// budgets share a key, dd01id, periodo and orcado take the values of the latest call. A
		// budget without a cost center yields a key beginning with "null" through string
		// concatenation.
		if(tipo == 1){
			chave = (orcamento.getAb20() == null ? null : orcamento.getAb20().getAb20codigo()) +"/"+ codigo + "/" + data.getTime();
		}else{
			// The millis part groups by exact instant rather than by month, even though mesAno
			// shows only the month.
			chave = data.getTime() + "/" + codigo;
		}
		
		// Budgeted value of this nature in this budget is fetched once per row; when none is
		// found, orcado is written as Decimal 0.
		Dd011 orcamentoNatureza = dd011Dao.findByUniqueKey(orcamento.getDd01id(), naturezaId);
		
		mapa.put(chave, "dd01id", orcamento.getDd01id());
		mapa.put(chave, "periodo", sdf.format(orcamento.getDd01dti())+" à "+sdf.format(orcamento.getDd01dtf()));
		mapa.put(chave, "ab20codigo", orcamento.getAb20() == null ? null : orcamento.getAb20().getAb20codigo());
		mapa.put(chave, "ab20nome", orcamento.getAb20() == null ? null : orcamento.getAb20().getAb20nome());
		mapa.put(chave, "ab40codigo", codigo);
		mapa.put(chave, "ab40nome", nome);
		mapa.put(chave, "tipo", tipoNatureza);
		mapa.put(chave, "orcado", orcamentoNatureza == null ? new Decimal(0) : orcamentoNatureza.getDd011valor());
		
		mapa.put(chave, "mesAno", sdfMesAno.format(data));
		
		if(empenho){
			
			Decimal valorAtual = mapa.getValorDecimal(chave, "empenhado");
			Decimal novoValor;
			
			// Same sign rule as montarMapCC, but driven by the nature's type: tipoNatureza 0 adds
			// direct and subtracts inverse movements, and any other type does the reverse. The
			// Integer is unboxed in the comparison, so each row needs a non-null ab40tipo.
			if(inverso){
				/***
				 * Quando eu quero o valor na mesma direção do documento, somo, caso contrario subtraio
				 ***/
				novoValor = tipoNatureza == 0 ? valorAtual.subtract(valor) : valorAtual.sum(valor);
			}else{
				/***
				 * Quando eu quero o valor na mesma direção do documento, somo, caso contrario subtraio
				 ***/
				novoValor = tipoNatureza == 0 ? valorAtual.sum(valor) : valorAtual.subtract(valor);
			}
			
			mapa.put(chave, "empenhado", novoValor);
			
		}else{
			
			Decimal valorAtual = mapa.getValorDecimal(chave, "realizado");
			Decimal novoValor;
			
			if(inverso){
				/***
				 * Quando eu quero o valor na mesma direção do documento, somo, caso contrario subtraio
				 ***/
				novoValor = tipoNatureza == 0 ? valorAtual.subtract(valor) : valorAtual.sum(valor);
			}else{
				/***
				 * Quando eu quero o valor na mesma direção do documento, somo, caso contrario subtraio
				 ***/
				novoValor = tipoNatureza == 0 ? valorAtual.sum(valor) : valorAtual.subtract(valor);
			}
			
			mapa.put(chave, "realizado", novoValor);
		}
		
		mapa.getValorDecimal(chave, "total");
		
		// total again equals realized plus committed after each call.
		mapa.put(chave, "total", mapa.getValorDecimal(chave, "realizado").sum(mapa.getValorDecimal(chave, "empenhado")));
	}
	
	
	/***
	 * Identifica a data a ser pesquisado já considerando o período do orçamento
	 */
	private Date obterData(Date dti, Date dtf, Date dataInicio, Date dataFim, boolean inicio){
		
		// Start: the requested start if it lies within the budget (bounds inclusive), otherwise
		// the budget start when the request begins earlier and ends strictly after it, otherwise
		// null. With a budget from day 10 to day 20, request 5–15 gives 10, 12–25 gives 12, 21–30
		// gives null, and 5–10 gives null.
		if(inicio){
			
			if(dataInicio.compareTo(dti) >= 0 && dataInicio.compareTo(dtf) <= 0){
				return dataInicio;
			}
			if(dataInicio.compareTo(dti) < 0 && dataFim.compareTo(dti) > 0){
				return dti;
			}
			
			return null;
		}
		
		
		// End: the requested end if it lies within the budget, otherwise the budget end. With
		// budget days 10–20, end 15 gives 15 and end 25 gives 20. A request ending before the
		// budget also yields dtf, but when dataInicio is not after dataFim its start was already
		// null and the caller skipped the budget.
		if(dataFim.compareTo(dti) >= 0 && dataFim.compareTo(dtf) <= 0){
			return dataFim;
		}
		return dtf;
		
	}
}
