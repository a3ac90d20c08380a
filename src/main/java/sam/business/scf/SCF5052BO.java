/*
 * Produces one of two contract reports, chosen by chkContem. When it is set, contracts come from
 * getContratosByContemOcorrencia into an editable dataset with an added tipo column, and the
 * result fills SCF5052R1. Otherwise the ab19 records of group 20 within paramRange1 are listed.
 * For each one, the contracts returned by findContratosByNaoContemOcorrencia are copied into an
 * in-memory MultiMap that fills SCF5052R2. Both paths use the two DAO fields, which are set when
 * the object is built.
 */
package sam.business.scf;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab19DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab19;

public class SCF5052BO extends ProcessoMultitec {

	private Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
	private Da30DAO da30Dao = RootDAO.factory.getDa30DAO();
	
	public SCF5052BO() {
	}
	
	@SuppressWarnings("unchecked")
	public JasperPrint getDadosRelatorio(ParametrosWhere paramRange1, ParametrosWhere paramRange2, ParametrosWhere paramRange3,
			ParametrosWhere paramRange4, Date dataIni, Date dataFim, boolean vigente, boolean chkContem,
			Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		 
		// The Contem path never receives paramRange1. It gets paramRange2, 3 and 4 in its own
		// first three parameter slots.
		if(chkContem)
			return getDadosContem(paramRange2, paramRange3, paramRange4, dataIni, dataFim, vigente, parameters);
		else
			return getDadosNaoContem(paramRange1, paramRange2, paramRange3, paramRange4, dataIni, dataFim, vigente, parameters);

	}
	
	
	
	
	@SuppressWarnings("unchecked")
	private JasperPrint getDadosContem(ParametrosWhere paramRange1, ParametrosWhere paramRange2, ParametrosWhere paramRange3,
			Date dataIni, Date dataFim, boolean vigente, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		
		EditableDataSet dataset;
		Query query;
		
		super.setMensagem("Compondo dados do relatório");
		// The ranges are reordered for the DAO: this method's first and third ranges go before the
		// dates, and its second range goes after them.
		query = da30Dao.getContratosByContemOcorrencia(paramRange1, paramRange3, dataIni, dataFim, paramRange2, vigente);
		dataset = new EditableDataSet(query);
		dataset.adicionaColuna("tipo");
		
		// linha tracks the iterator's row, so tipo lands on the row just read: R for da30tipo 0
		// and P for any other value.
		int linha = 0;
		DataSetIterator it = new DataSetIterator(dataset);
		while(it.next()){
			if(super.isCancelado())
				throw new ThreadCanceladaException();
			dataset.addValorColunaExtra(linha, "tipo", (it.getInteger("da30tipo") == 0 ? "R" : "P"));
			linha++;
		}

		JasperReport report = ReportUtils.getReport("SCF5052R1.jasper");
		return ReportUtils.fillReport(report, parameters, new MultitecDataSource(dataset, super.getControleThread()));
		
		
	}

	
	private JasperPrint getDadosNaoContem(ParametrosWhere paramRange1, ParametrosWhere paramRange2, ParametrosWhere paramRange3,
			ParametrosWhere paramRange4, Date dataIni, Date dataFim, boolean vigente, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		
		super.setMensagem("Compondo dados do relatório");
		// Columns are declared as one comma-separated string, and each setValueAt below writes to
		// one of these names.
		MultiMap map = new MultiMap("ab19codigoO, ab19descrO, da30codigo, tipo, da30data, da30dti, da30dtf, da30dtres, da30valor, ab80codigo, aa80na");
		// i counts rows across all occurrences, not per occurrence. Two occurrences with 3 and 2
		// contracts fill rows 0 to 4, and addRow is called before row i is written.
		int i = 0;
		ListResultSet lrs;
		List<Ab19> lOcorrencias = ab19Dao.findByGrupoBetweenCodigo(20, paramRange1);
		
		// Each output row repeats the occurrence's code and description next to one contract's
		// fields. A contract returned for several occurrences therefore appears once under each of
		// them.
		for(Ab19 ocorrencia : lOcorrencias){	
			lrs = da30Dao.findContratosByNaoContemOcorrencia(paramRange2, paramRange3, ocorrencia.getAb19id(), dataIni, dataFim, vigente);
			
			for(int cont = 0;cont < lrs.size();cont ++){
				
				map.addRow();
				map.setValueAt(ocorrencia.getAb19codigo(),i, "ab19codigoO");
				map.setValueAt(ocorrencia.getAb19descr(),i, "ab19descrO");
				map.setValueAt(lrs.getString(cont,"da30codigo"),i, "da30codigo");
				// tipo is derived as on the other path: R for 0 and P otherwise.
				map.setValueAt((lrs.getInteger(cont,"da30tipo") == 0 ? "R" : "P"),i, "tipo");
				map.setValueAt(lrs.getDate(cont,"da30data"),i, "da30data");
				map.setValueAt(lrs.getDate(cont,"da30dti"),i, "da30dti");
				map.setValueAt(lrs.getDate(cont,"da30dtf"),i, "da30dtf");
				map.setValueAt(lrs.getDate(cont,"da30dtres"),i, "da30dtres");
				map.setValueAt(lrs.getDecimal(cont,"da30valor"),i, "da30valor");
				map.setValueAt(lrs.getString(cont,"ab80codigo"),i, "ab80codigo");
				map.setValueAt(lrs.getString(cont,"aa80na"),i, "aa80na");
				i++;
			}
		}
		// This loop runs no cancellation check of its own. The data source still receives the
		// thread control for the fill.
		MultiMapDataSet dataset = new MultiMapDataSet(map);	
		JasperReport report = ReportUtils.getReport("SCF5052R2.jasper");
		return ReportUtils.fillReport(report, parameters, new MultitecDataSource(dataset, super.getControleThread()));
		
	}
}
