package sam.business.srf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea0128DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
 * BO para o l\u00f3gica do relat\u00f3rio Carta de Corre\u00e7\u00e3o (Cce).
 */
public class SRF8508BO extends ProcessoMultitec {
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea0128DAO ea0128Dao = RootDAO.factory.getEa0128DAO();

	/**
	 * Gera dados do relat\u00f3rio de Carta de Corre\u00e7\u00e3o / Carta de Corre\u00e7\u00e3o Eletr\u00f4nica.
	 * @param operacao - identificador da opera\u00e7\u00e3o
	 * @param tipo - identificador do tipo da opera\u00e7\u00e3o
	 * @param situacao - filtro com a(s) situa\u00e7\u00e3o(\u00f5es) que o Ea01 deve estar
	 * @param inicio - U\u00faltimo n\u00famero inicial
	 * @param fim - N\u00famero final
	 * @param cce - Flag indicando se \u00e9 carta de corre\u00e7\u00e3o ou carta de corre\u00e7\u00e3o eletr\u00f4nica
	 * @param dataInicial - Data Inicial
	 * @param dataFinal - Data Final
	 * @param parametros - Par\u00e2metros que ser\u00e3o transferidos para o relat\u00f3rio 
	 * @return - JasperPrint
	 * @throws Exception - Exception
	 * @throws ThreadCanceladaException - ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorio(int operacao, int tipo, ParametrosWhere situacao, Integer inicio, Integer fim, boolean cce,
		Date dataInicial, Date dataFinal, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		// The flag only chooses the template and the data path. The date range is ignored when cce
		// is false.
		if(cce) {
			return getCartaCorrecaoEletronica(operacao, tipo, situacao, inicio, fim, dataInicial, dataFinal, parametros);
		} else {
			return getCartaCorrecao(operacao, tipo, situacao, inicio, fim, parametros);
		}
	}
	
	/**
	 * Retorna o objeto do tipo JasperPrint para o relat\u00f3rio de Carta de Corre\u00e7\u00e3o.
	 * @param operacao - operacao
	 * @param tipo - tipo
	 * @param situacao - situacao
	 * @param inicio - inicio
	 * @param fim - fim
	 * @param parametros - parametros
	 * @return - JasperPrint
	 * @throws Exception - Exception
	 * @throws ThreadCanceladaException - Exception
	 */
	public JasperPrint getCartaCorrecao(int operacao, int tipo, ParametrosWhere situacao, Integer inicio, Integer fim, Map<String, Object> parametros) throws Exception,
		ThreadCanceladaException {
		// Both variants hand the thread control to MultitecDataSource, so a cancellation can also
		// interrupt the fill while rows are being read.
		super.setMensagem("Compondo dados do relat\u00f3rio.");
		Query qry = this.ea01Dao.getDocByOperTipoNum(operacao, tipo, situacao, inicio, fim);
		
		SQLDataSet dataSource = new SQLDataSet(qry);
		
		JasperReport report = ReportUtils.getReport("SRF8508R1.jasper");
		return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dataSource, super.getControleThread()));
	}
	
	/**
	 * Retorna o objeto do tipo JasperPrint para o relat\u00f3rio de Carta de Corre\u00e7\u00e3o Eletr\u00f4nica.
	 * @param operacao - operacao
	 * @param tipo - tipo
	 * @param situacao - situacao
	 * @param inicio - inicio
	 * @param fim - fim
	 * @param dataInicial - dataInicial
	 * @param dataFinal - dataFinal
	 * @param parametros - parametros
	 * @return - JasperPrint
	 * @throws Exception - Exception
	 * @throws ThreadCanceladaException - Exception
	 */
	public JasperPrint getCartaCorrecaoEletronica(int operacao, int tipo, ParametrosWhere situacao, Integer inicio, Integer fim, Date dataInicial,
		Date dataFinal, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		// The electronic variant resolves one correction id per document before querying, so its
		// cost grows with the number of documents found by the first lookup.
		super.setMensagem("Compondo dados do relat\u00f3rio.");
		List<Long> list = new ArrayList<Long>();
		ListResultSet lista = this.ea01Dao.findDocByOperTipoNumCCe(operacao, tipo, situacao, inicio, fim);
		
		for(int i=0; i<lista.size(); i++) {
			// Each row pairs an ea01id with its ea0128seq, and the id looked up is the one for
			// that document's sequence. The list keeps the order of the first result set, and a
			// document appears once per row returned.
			list.add(this.ea0128Dao.findIdCCeBySeqDocAutorizada(lista.getLong(i, "ea01id"), lista.getInteger(i, "ea0128seq")));
		}
		
		// Only this query receives the date range. The document lookup above is filtered by
		// operation, type, situation and number range alone.
		Query qry = this.ea0128Dao.getDadosCCeByIds(list, dataInicial, dataFinal);
		
		SQLDataSet dataSource = new SQLDataSet(qry);
		
		JasperReport report = ReportUtils.getReport("SRF8508R2.jasper");
		return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dataSource, super.getControleThread()));
	}
	
}
