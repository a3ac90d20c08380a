/*
 * Builds a filled Jasper report of MDF-es. The DAO query for the number and date range becomes an
 * editable data set, and each row gets an extra qtd_NFe column holding the size of its Ea70's
 * ea701s collection. The compiled report at caminhoRelatorio is then filled from that set, using
 * the process's thread control.
 */
package sam.business.srf;

import java.io.File;
import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea70DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea70;

public class SRF1620BO extends ProcessoMultitec {
	private Ea70DAO ea70Dao;
	
	public SRF1620BO() {
		this.ea70Dao = RootDAO.factory.getEa70DAO();
	}
	
	public JasperPrint getDadosRelatorio(final String caminhoRelatorio, final Integer numConhIni, final Integer numConhFin, 
			final Date dtInicial, final Date dtFinal, final ParametrosWhere parametros, final Map<String, Object> prmRel) 
			throws Exception, ThreadCanceladaException {
		
		super.setMensagem("Carregando dados do MDF-e");
		
		Query query = this.ea70Dao.getMDFes(numConhIni, numConhFin, dtInicial, dtFinal, parametros);
		EditableDataSet editableDataSet = new EditableDataSet(query);
		editableDataSet.adicionaColuna("qtd_NFe");
		
		DataSetIterator dsIterator = new DataSetIterator(editableDataSet);
		int index = 0;
		// index follows the iterator's row order, so each count lands on the row it was read from.
		// A missing Ea70 or a null collection counts as 0, and a cancel request stops the work
		// before the report is loaded.
		while (dsIterator.next()) {
			if (this.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			Ea70 ea = this.ea70Dao.get(dsIterator.getLong("ea70id"));
			editableDataSet.addValorColunaExtra(index, "qtd_NFe", (ea == null ? 0 : (ea.getEa701s() == null ? 0 : ea.getEa701s().size())));
			index++;
		}
		
		// Carrega o relatório compilado (JASPER) e o preenche com os dados
    	JasperReport mestre = (JasperReport) JRLoader.loadObject(new File(caminhoRelatorio));
    	JasperPrint jasperPrint = ReportUtils.fillReport(mestre, prmRel, 
    			new MultitecDataSource(editableDataSet, super.getControleThread()));
    	return jasperPrint;
	}
}
