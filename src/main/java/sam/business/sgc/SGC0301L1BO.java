/*
 * Fills the SGC0301L1R1.jasper report for the given lot ids. One query returns the lots with their
 * entries, and a second returns their cost-center shares, attached as sub-dataset sgc0301l1r1s1DS
 * with the column names eb071id and eb0711lct. Cancellation is checked before each query, and the
 * report is filled with the caller's parameters and this process's thread control.
 */
package sam.business.sgc;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;

public class SGC0301L1BO extends ProcessoMultitec {
	/**
	 * Carrega os dados do relatório dos lotes contábeis.
	 * 
	 * @param eb07ids
	 * @param parametros
	 * @return relatório preenchido
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorio(Long[] eb07ids,
			Map<String, Object> parametros) throws Exception,
			ThreadCanceladaException {

		super.setMensagem("Carregandos lotes e lançamentos contábeis");

		if (super.isCancelado()) {
			throw new ThreadCanceladaException();
		}

		// Buscar os Lotes Contabiis

		Query lotesAndLctos = RootDAO.factory.getEb07DAO().getLotesAndLctos(eb07ids);
		SQLDataSet ds = new SQLDataSet(lotesAndLctos);

		super.setMensagem("Compondo rateios dos lançamentos contábeis");

		if (super.isCancelado()) {
			throw new ThreadCanceladaException();
		}

		// Buscar os Rateios
		Query rateiosByLote = RootDAO.factory.getEb0711DAO().getRateiosByLote(eb07ids);
		ds.addSubDataSet(new SQLDataSet(rateiosByLote), "sgc0301l1r1s1DS", "eb071id",
				"eb0711lct");

		return ReportUtils.fillReport(ReportUtils.getReport("SGC0301L1R1.jasper"),
				parametros, new MultitecDataSource(ds, getControleThread()));
	}
}
