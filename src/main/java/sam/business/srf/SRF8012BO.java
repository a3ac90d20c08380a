/*
 * Fills the SRF8012R1 report directly from the Query returned by Ea013DAO's
 * getParcelamentoByOperTipoNumEmisDtESEnt, built from the book, operation, document,
 * emission-date, NCM and dtParcele filters. It does no grouping, sorting or totalling of its own.
 */
package sam.business.srf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.srf.Ea013DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SRF8012BO extends ProcessoMultitec {
	public JasperPrint getDadosRelatorio(int tipoLivro, int codLivro, ParametrosWhere whereOperacao, 
			ParametrosWhere whereTipoDoc, Integer numDocIni, Integer numDocFim, Date dtEmisIni, Date dtEmisFim, 
			ParametrosWhere whereFin, ParametrosWhere whereNcm, Date dtParceleIni, Date dtParceleFim, 
			boolean exibirAtivos, ParametrosWhere whereFinItemNf, Map<String, Object> parans) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relat\u00f3rio.");
		
		// A new DAO instance is created on each call, while the other report classes in this
		// package take theirs from RootDAO.factory.
		Ea013DAO ea013DAO = new Ea013DAO();
		Query parcelamentoByOperTipoNumEmisDtESEnt = ea013DAO.getParcelamentoByOperTipoNumEmisDtESEnt(
		                             tipoLivro, codLivro, whereOperacao, numDocIni, numDocFim, dtEmisIni, 
		                             dtEmisFim, whereFin, whereNcm, whereTipoDoc, dtParceleIni, 
		                             dtParceleFim, exibirAtivos, whereFinItemNf);
		
		// This class runs no loop, so cancellation is seen only through the thread control handed
		// to the data source below.
		SQLDataSet dataSet = new SQLDataSet(parcelamentoByOperTipoNumEmisDtESEnt);
		
		// parans reaches the report unchanged.
		return ReportUtils.fillReport(ReportUtils.getReport("SRF8012R1.jasper"), parans, new MultitecDataSource(dataSet, this.getControleThread()));
	}
}
