/*
 * Builds the service report: a service dataset with a readable execution column, plus optional
 * input and tool sub-datasets joined on the service id, filled into SMR0101L1R1.jasper with the
 * caller's parameter map.
 */
package sam.business.smr;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be011DAO;
import sam.dao.smr.Be012DAO;
import sam.dao.smr.Be01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

/**
 * Business Object de SMR0101L1.
 */
public class SMR0101L1BO extends ProcessoMultitec {
	private Be01DAO servicoDao = RootDAO.factory.getBe01DAO();
	private Be011DAO insumoDao = RootDAO.factory.getBe011DAO();
	private Be012DAO ferramentaDao = RootDAO.factory.getBe012DAO();

	/**
	 ** Gera o relatório de serviços.
	 * 
	 * @param parametrosWhere
	 * @param be011serv
	 * @param be012serv
	 * @param mapReport
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public JasperPrint getRelatorioServicos(ParametrosWhere parametrosWhere,
			Boolean be011serv, Boolean be012serv, Map<String, Object> mapReport)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");

		// Serviços.
		Query ifServico = servicoDao.getServicos(parametrosWhere);
		EditableDataSet servicoData = new EditableDataSet(ifServico);
		servicoData.adicionaColuna("execucao");
		// i counts rows in the order the iterator returns them and is the index
		// addValorColunaExtra writes to, so it must advance once per next(). be01exec 0 gives
		// "0-Interno", 1 gives "1-Externo", and any other value leaves the column null.
		DataSetIterator ds = new DataSetIterator(servicoData);
		for (int i = 0; ds.next(); i++) {
			String value = null;
			switch (ds.getInteger("be01exec")) {
			case 0:
				value = "0-Interno";
				break;
			case 1:
				value = "1-Externo";
				break;
			default:
				break;
			}

			servicoData.addValorColunaExtra(i, "execucao", value);
		}

		// Insumos.
		if (be011serv) {
			Query ifInsumo = insumoDao.getInsumos(parametrosWhere);
			EditableDataSet inssumoData = new EditableDataSet(ifInsumo);
			inssumoData.adicionaColuna("mps");
			DataSetIterator ds2 = new DataSetIterator(inssumoData);
			for (int i = 0; ds2.next(); i++) {
				String value = null;
				// ab50mps 0 shows as M and 1 as P; other values stay null.
				switch (ds2.getInteger("ab50mps")) {
				case 0:
					value = "M";
					break;
				case 1:
					value = "P";
					break;
				default:
					break;
				}
				inssumoData.addValorColunaExtra(i, "mps", value);
			}
			// Input rows attach to a service where be011serv equals be01id.
			servicoData.addSubDataSet(inssumoData, "smr0101l1s1DS", "be01id", "be011serv");
		} else {
			// When the flag is off, an empty dataset is still attached under the same name, so the
			// report always finds smr0101l1s1DS; tools follow the same pattern with smr0101l1s2DS.
			servicoData.addSubDataSet(new MultiMapDataSet(new MultiMap("")), "smr0101l1s1DS", "be01id",
					"be011serv");
		}

		// Ferramentas.
		if (be012serv) {
			Query ifFerramenta = ferramentaDao.getFerramentas(parametrosWhere);
			servicoData.addSubDataSet(new SQLDataSet(ifFerramenta), "smr0101l1s2DS", "be01id", "be012serv");
		} else {
			servicoData.addSubDataSet(new MultiMapDataSet(new MultiMap("")), "smr0101l1s2DS", "be01id",
					"be012serv");
		}

		// The data source also receives the process thread control from getControleThread.
		return ReportUtils.fillReport(ReportUtils.getReport("SMR0101L1R1.jasper"), mapReport, new MultitecDataSource(servicoData,
				getControleThread()));
	}
}
