/*
 * Builds the credit-limit comparison report. The entities selected by period and filter are loaded
 * first. Receivable, optional treasury and sales amounts are then put per entity code into a keyed
 * work table, and credit-limit data is attached to the codes already present. Each code becomes
 * one report row with its total, remaining credit and excess. The entity id list gathered first is
 * the filter passed to all three amount queries, so it must be built before them. Every loop
 * checks the cancellation flag and throws ThreadCanceladaException to stop the job, while
 * setMensagem reports the current stage.
 */
package sam.business.srf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da112DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
 * BO para o relat\u00f3rio SRF8509 - Comparativo de Limites de Cr\u00e9dito.
 */
public class SRF8509BO extends ProcessoMultitec {

	/**
	 * DAOs are taken from the RootDAO factory when the object is built: entity credit data,
	 * receivables, treasury sums and issued-document totals come from these four, in that order.
	 */
	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private Da112DAO da112Dao = RootDAO.factory.getDa112DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

	
	/**
	 * Gerar objeto do tipo jp para o relat\u00f3rio informado. 
	 * @param periodoLcVigenteInicial Data Inicial
	 * @param periodoLcVigenteFinal Data Final
	 * @param filtroEntidade Filtro Entidade
	 * @param operacao Operacao
	 * @param somenteEntidadesAtivas OSomente Entidades Ativas
	 * @param incluirValoresTesouraria Incluir Valores Tesouraria
	 * @param parametros Parametros
	 * @return jasper print
	 * @throws Exception Exception
	 * @throws ThreadCanceladaException Exception
	 */
	public JasperPrint getDadosRelatorio(Date periodoLcVigenteInicial, Date periodoLcVigenteFinal, ParametrosWhere filtroEntidade,
		int operacao, boolean somenteEntidadesAtivas, boolean incluirValoresTesouraria, Map<String, Object> parametros) throws Exception,
		ThreadCanceladaException {
		
		//As colunas table aReceber, tesouraria, vendas ser\u00e3o guardadas na tabela tempor\u00e1ria (Multikey) para depois ser gerado o relat\u00f3rio
		final MultiKeyMap table = new MultiKeyMap("aa80na, aReceber, tesouraria, vendas, limCredito, fixacao, vencimento");

		// Ids of the selected entities; the receivable, treasury and sales queries below are
		// restricted to this list.
		List<Long> listIdEntidade = new ArrayList<Long>();
		ListResultSet rsEntidadeCredito = this.ab80Dao.findDadosLimiteCreditoEntidades(periodoLcVigenteInicial, periodoLcVigenteFinal,
			filtroEntidade, somenteEntidadesAtivas);
		for(int i=0; i<rsEntidadeCredito.size(); i++) {
			if(super.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			listIdEntidade.add(rsEntidadeCredito.getLong(i, "ab80id"));
		}
		
		//Filtrar a consulta de valor do Da02 pelo "Id" da entidade.
		final ListResultSet rsValoresReceber;
		super.setMensagem("Compondo saldos a receber");
		rsValoresReceber = this.da02Dao.findValorDocumentosReceberByIdsEntidade(listIdEntidade);
		// A null or empty result adds nothing to the table, so no code gets an aReceber value from
		// this step.
		if(rsValoresReceber != null && rsValoresReceber.size() > 0) {
			for(int i = 0; i < rsValoresReceber.size(); i++) {
				if(super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				table.put(rsValoresReceber.getString(i, "ab80codigo"), "aReceber", rsValoresReceber.getDecimal(i, "valor"));
			}
		}
		
		// Se a flag "incluirValoresTesouraria" estiver checada ent\u00e3o ser\u00e1 feito a consulta dos valores T\u00e9souraria.
		final ListResultSet rsValoresTesouraria;
		// Without the flag no treasury value is put, so that column is never filled for any code
		// in the report.
		if(incluirValoresTesouraria) {
			super.setMensagem("Compondo saldos da tesouraria");
			rsValoresTesouraria = this.da112Dao.findSomaTesReceberByNaoConciliadosAndIdsEntidade(listIdEntidade);
			if(rsValoresTesouraria != null && rsValoresTesouraria.size() > 0) {
				for(int i = 0; i < rsValoresTesouraria.size(); i++) {
					if(super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					table.put(rsValoresTesouraria.getString(i, "ab80codigo"), "tesouraria", rsValoresTesouraria.getDecimal(i, "valor"));
				}
			}	
		}
		
		
		// A consulta dos valores de vendas deve filtrar pelo "Id" da entidade.
		final ListResultSet rsValoresVendas;

		super.setMensagem("Compondo saldos de vendas");
		rsValoresVendas = this.ea01Dao.findValorTotalDocumentosEmitidosByIdsEntidade(listIdEntidade, operacao);
		if(rsValoresVendas != null && rsValoresVendas.size() > 0) {
			for(int i = 0; i < rsValoresVendas.size(); i++) {
				if(super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				table.put(rsValoresVendas.getString(i, "ab80codigo"), "vendas", rsValoresVendas.getDecimal(i, "valor"));
			}	
		}
		
		
		//Compondo os dados faltantes na table, ou seja, (aa80na, limCredito, fixacao, vencimento)
		super.setMensagem("Compondo dados da entidade");
		for(int i = 0; i < rsEntidadeCredito.size(); i++) {
			if(super.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			
			// Only codes already placed in the table by one of the amount queries get their name,
			// limit, fixing date and due date; a selected entity with no receivable, treasury or
			// sales row produces no report line at all.
			if(table.get(rsEntidadeCredito.getString(i, "ab80codigo")) != null) {
				table.put(rsEntidadeCredito.getString(i, "ab80codigo"), "aa80na",rsEntidadeCredito.getString(i, "aa80na"));
				table.put(rsEntidadeCredito.getString(i, "ab80codigo"), "limCredito",rsEntidadeCredito.getDecimal(i, "ab80clcvalor"));
				table.put(rsEntidadeCredito.getString(i, "ab80codigo"), "fixacao",rsEntidadeCredito.getDate(i, "ab80clcdata"));
				table.put(rsEntidadeCredito.getString(i, "ab80codigo"), "vencimento",rsEntidadeCredito.getDate(i, "ab80clcvcto"));
			}
		}
		
		//Montando o MultiMap que ser\u00e1 utilizado como o relat\u00f3rio
		super.setMensagem("Compondo dados do relat\u00f3rio");
		MultiMap multiMap = new MultiMap("ab80codigo, aa80na, aReceber, tesouraria, vendas, total, limCredito, credito, excesso, fixacao, vencimento");
		// Copying the keys into a TreeSet orders the rows by the natural order of the codes, which
		// are read as Strings, so the order is lexical, e.g. "10" before "9".
		Set<Object> keys = new TreeSet<Object>();
		keys.addAll(table.keySet());
		int rowCount = 0;
		for(Object key : keys) {
			if(super.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			
			multiMap.addRow();
			// Index of the row just added, used as the row argument of every setValueAt below.
			rowCount = multiMap.size()-1;
			
			multiMap.setValueAt(key, rowCount, "ab80codigo");
			multiMap.setValueAt(table.getValorString(key, "aa80na"), rowCount, "aa80na");
			
			
			Decimal valor_aReceber = table.getValorDecimal(key, "aReceber");
			multiMap.setValueAt(valor_aReceber, rowCount, "aReceber");
			
			Decimal valor_tesouraria = table.getValorDecimal(key, "tesouraria");
			multiMap.setValueAt(valor_tesouraria, rowCount, "tesouraria");
			
			Decimal valor_vendas = table.getValorDecimal(key, "vendas");
			multiMap.setValueAt(valor_vendas, rowCount, "vendas");
			
			// Amount the entity has against its limit: receivables plus treasury plus sales.
			Decimal total = valor_aReceber.sum(valor_tesouraria).sum(valor_vendas);
			multiMap.setValueAt(total, rowCount, "total");
			
			Decimal valor_limCredito = table.getValorDecimal(key, "limCredito");
			multiMap.setValueAt(valor_limCredito, rowCount, "limCredito");
			
			Decimal valor_credito = new Decimal(0);
			Decimal valor_excesso = new Decimal(0);
			// Only one side can be non-zero: limit 1000 with total 800 gives credito 200 and
			// excesso 0, total 1200 gives credito 0 and excesso -200 (excess is negative), and
			// total exactly 1000 takes the else branch and leaves both at 0.
			if(valor_limCredito.compareTo(total) > 0) {
				valor_credito = valor_limCredito.subtract(total);
			} else {
				valor_excesso = valor_limCredito.subtract(total);
			}
			
			multiMap.setValueAt(valor_credito, rowCount, "credito");
			multiMap.setValueAt(valor_excesso, rowCount, "excesso");
			multiMap.setValueAt(table.getValorDate(key, "fixacao"), rowCount, "fixacao");
			multiMap.setValueAt(table.getValorDate(key, "vencimento"), rowCount, "vencimento");
		}
		
		MultiMapDataSet dataSource = new MultiMapDataSet(multiMap);
		
		JasperReport report = ReportUtils.getReport("SRF8509R1.jasper");
		return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dataSource, super.getControleThread()));
	}
	
	
	
	
}
