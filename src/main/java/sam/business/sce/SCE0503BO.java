/*
 * Fills Jasper reports that trace launches selected by id. Both methods use the rows of
 * getComponenteRastreavel as the main data set, add a "link" column holding each main row's index,
 * and collect related rows into two MultiMaps whose "link" is set to that same index; the
 * MultiMaps become sub data sets joined on "link", and the report is filled through a data source
 * tied to the thread control. getDadosRelatorioComponentesAplicados goes from a row's aggregation
 * family and code to exit launches and then to their principal entry launches;
 * getDadosRelatorioItensUtilizantes goes from a row's item, lot and series to exit launches, then
 * to entry launches sharing their aggregation.
 */
package sam.business.sce;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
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

public class SCE0503BO extends ProcessoMultitec {

	public SCE0503BO() {
		super();
	}
	
	/**
	 * Recupera as informações para impressão do relatório dos itens aplicados
	 * @param <code>aListId</code> - Ids dos lançamentos selecionados
	 * @param <code>aReportName</code> - Nome do Relatório
	 * @param aParams - Parametros do relatório
	 * @throws <code>Exception</code> -Erros de impressão do relatório. 
	 */
	public JasperPrint getDadosRelatorioComponentesAplicados(List<Long> aListId, String aReportName, Map<String, Object> aParams) throws Exception, ThreadCanceladaException{
		super.setMensagem("Compondo rastreabilidade do item");
		if(isCancelado())throw new ThreadCanceladaException();
		Bc02DAO         bc02DAO       = RootDAO.factory.getBc02DAO();
		Query           q			  = bc02DAO.getComponenteRastreavel(aListId);
		EditableDataSet edtDS 		  = new EditableDataSet(q);
		edtDS.adicionaColuna("link");
		// frmDataBc02 collects exit launches and frmDataLPE the entry launches found for them;
		// both use the same columns ending in "link".
		MultiMap frmDataBc02 = new MultiMap("bc02id, bc02item, ab50mps, ab50codigo, aa50na, aa50descr, bc02umd, bc02data, ab15codigo, ab15nome, bc02num, bc02dtemis, bc02dtfabric, bc02dtvalid, bc02qt, ab80codigo, aa80na, bc02lote, bc02serie, bc02codaglut, bc02famaglut, link");
		MultiMap frmDataLPE     = new MultiMap("bc02id, bc02item, ab50mps, ab50codigo, aa50na, aa50descr, bc02umd, bc02data, ab15codigo, ab15nome, bc02num, bc02dtemis, bc02dtfabric, bc02dtvalid, bc02qt, ab80codigo, aa80na, bc02lote, bc02serie, bc02codaglut, bc02famaglut, link");
		DataSetIterator itDS = null;
		String bc02codaglut  = null;
		Long bc02famaglut 	 = null;
		// i counts main rows and is the value written to every "link" column for that row.
		int i=0;
		itDS = new DataSetIterator(edtDS);
		// Itera as linhas do query principal
		while(itDS.next()){
			if(isCancelado())throw new ThreadCanceladaException();
			bc02codaglut  = itDS.getString("bc02codaglut");
			bc02famaglut  = itDS.getLong("bc02famaglut");
			// Example: the third main row gets link 2, and every sub row gathered while it is
			// current also gets 2.
			edtDS.addValorColunaExtra(i, "link", i);
			// Rows without an aggregation code or with a family of 0 or less add nothing to either
			// MultiMap.
			if(bc02codaglut != null && bc02famaglut != null && bc02famaglut.compareTo(0L) > 0){
				if(isCancelado())throw new ThreadCanceladaException();
				super.setMensagem("Compondo dados dos itens aplicados - Lctos de Saída");
				ListResultSet rs 	= null;
				// iDataLPS marks where this row's exit launches begin, so only rows appended now
				// are tagged and searched for entries.
				int iDataLPS 		= frmDataBc02.size();
				rs = bc02DAO.findLancamentosPrincipaisDeSaidaByCtrlAndFamAndCodAglut(2, bc02famaglut, bc02codaglut);
				if(rs != null && rs.size() > 0)
					frmDataBc02.addAll(rs);
				// Tags each newly appended row with the current main row index.
				for(int x=iDataLPS; x<frmDataBc02.size(); x++)
					frmDataBc02.setValueAt(i, x, "link");
				int iDataLPE 		= frmDataBc02.size();
				// Control 1 matches the family only; these rows are placed after the control 2
				// rows, since iDataLPE equals the current size.
				rs = bc02DAO.findLancamentosPrincipaisDeSaidaByCtrlAndFam(1, bc02famaglut);
				if(rs != null && rs.size() > 0)
					frmDataBc02.addAll(iDataLPE, rs);
				for(int x=iDataLPE; x<frmDataBc02.size(); x++)
					frmDataBc02.setValueAt(i, x, "link");
				if(isCancelado())throw new ThreadCanceladaException();
				super.setMensagem("Compondo dados dos itens aplicados - Lctos Principais de Entrada");
				if(frmDataBc02 != null && frmDataBc02.size() > 0){
					// Walks both the control 2 and control 1 rows added for this main row,
					// starting at iDataLPS.
					for(int iDataLPS2=iDataLPS; iDataLPS2<frmDataBc02.size(); iDataLPS2++){
						if(isCancelado())throw new ThreadCanceladaException();
						int iDataLPE2 = frmDataLPE.size();
						// Entry launches are looked up per exit row but tagged with the main row
						// index i, so the second subreport groups them by main row rather than by
						// exit row.
						rs = bc02DAO.findLancamentoPrincipalEntradaRSByItemAndLoteAndSerie(frmDataBc02.getValorLong(iDataLPS2, "bc02item"), frmDataBc02.getValorString(iDataLPS2, "bc02lote"), frmDataBc02.getValorString(iDataLPS2, "bc02serie"));
						if(rs != null && rs.size() > 0)
							frmDataLPE.addAll(iDataLPE2, rs);
						for(int x=iDataLPE2; x<frmDataLPE.size(); x++)
							frmDataLPE.setValueAt(i, x, "link");
					}
				}				
			}
			i++;
		}
		// The two sub data sets are joined to the main rows through "link" on both sides.
		edtDS.addSubDataSet(new MultiMapDataSet(frmDataBc02), "sce0503r1s1DS", "link", "link");
		edtDS.addSubDataSet(new MultiMapDataSet(frmDataLPE),  "sce0503r1s2DS", "link", "link");
		return ReportUtils.fillReport(ReportUtils.getReport(aReportName),aParams, new MultitecDataSource(edtDS, getControleThread()));		
	}
	
	/**
	 * Recupera as informações para impressão do relatório dos itens utilizantes
	 * @param <code>aListId</code> - Ids dos lançamentos selecionados
	 * @param <code>aReportName</code> - Nome do Relatório
	 * @param aParams - Parametros do relatório
	 * @throws <code>Exception</code> -Erros de impressão do relatório. 
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public JasperPrint getDadosRelatorioItensUtilizantes(List<Long> aListId, String aReportName, Map<String, Object> aParams) throws Exception, ThreadCanceladaException{
		super.setMensagem("Compondo rastreabilidade do item");
		if(isCancelado())throw new ThreadCanceladaException();
		Bc02DAO bc02DAO 	  = RootDAO.factory.getBc02DAO();
		Query           q 	  = bc02DAO.getComponenteRastreavel(aListId);

		EditableDataSet edtDS = new EditableDataSet(q);
		edtDS.adicionaColuna("link");
		
		// Both MultiMaps include bc02ctrlaglut, which the first report's columns lack.
		MultiMap frm2DataLPE = new MultiMap("bc02id, bc02item, ab50mps, ab50codigo, aa50na, aa50descr, bc02umd, bc02data, ab15codigo, ab15nome, bc02num, bc02dtemis, bc02dtfabric, bc02dtvalid, bc02qt, ab80codigo, aa80na, bc02lote, bc02serie, bc02codaglut, bc02ctrlaglut, bc02famaglut, link");
		MultiMap frm2DataLPS = new MultiMap("bc02id, bc02item, ab50mps, ab50codigo, aa50na, aa50descr, bc02umd, bc02data, ab15codigo, ab15nome, bc02num, bc02dtemis, bc02dtfabric, bc02dtvalid, bc02qt, ab80codigo, aa80na, bc02lote, bc02serie, bc02codaglut, bc02ctrlaglut, bc02famaglut, link");
		
		DataSetIterator itDS = new DataSetIterator(edtDS);
		ListResultSet rs;
		int i=0;
		Long aBc02item 		= null;
		String aBc02lote 	= null;
		String aBc02serie 	= null;
		while(itDS.next()){
			if(isCancelado())throw new ThreadCanceladaException();
			super.setMensagem("Compondo dados dos itens utilizantes - Lctos Principais de Saída");
			edtDS.addValorColunaExtra(i, "link", i);
			aBc02item 		= itDS.getLong("bc02item"); 
			aBc02lote 		= itDS.getString("bc02lote");
			aBc02serie 		= itDS.getString("bc02serie");
			// Remembers where this row's exit launches start so only they are tagged and examined
			// below.
			int iDataLPS = frm2DataLPS.size();
			// Exit launches are found by the main row's item, lot and series.
			rs = bc02DAO.findLancamentosPrincipaisDeSaidaByItemANDLoteANDSerie(aBc02item, aBc02lote, aBc02serie);
			if(rs != null && rs.size() > 0)
				frm2DataLPS.addAll(rs);
			for(int x=iDataLPS; x<frm2DataLPS.size(); x++)
				frm2DataLPS.setValueAt(i, x, "link");
			if(isCancelado())throw new ThreadCanceladaException();
			super.setMensagem("Compondo dados dos itens utilizantes - Lctos Principais de Entrada");
			if(frm2DataLPS != null && frm2DataLPS.size() > 0){
				for(int y=iDataLPS; y<frm2DataLPS.size(); y++){
					if(isCancelado())throw new ThreadCanceladaException();
					String bc02codaglut = frm2DataLPS.getValorString(y, "bc02codaglut");
					Long bc02famaglut 	= frm2DataLPS.getValorLong(y, "bc02famaglut");
					// Only exit launches with a code and a positive family lead to entry launches.
					if(bc02codaglut != null && bc02famaglut != null && bc02famaglut.compareTo(0L) > 0){
						
						int iDataLPE = frm2DataLPE.size();
						// Entry launches sharing both code and family; their ids are gathered into
						// idsAglut.
						rs = bc02DAO.findLancamentosPrincipaisEntradaRSByCodAglutAndFam(bc02codaglut, bc02famaglut);
						List idsAglut = new ArrayList();
						if(rs != null && rs.size() > 0){
							frm2DataLPE.addAll(iDataLPE, rs);
							for(int z=0; z<rs.size(); z++)
								idsAglut.add(rs.getLong(z, "bc02id"));
							for(int x=iDataLPE; x<frm2DataLPE.size(); x++)
								frm2DataLPE.setValueAt(i, x, "link");
						}
						iDataLPE = frm2DataLPE.size();
						// The family-only query receives the ids just gathered, an empty list when
						// the first query found none.
						rs = bc02DAO.findLancamentosPrincipaisEntradaRSByFam(bc02famaglut, idsAglut);
						if(rs != null && rs.size() > 0){
							// Appended at the end of frm2DataLPE, after the code-and-family rows.
							frm2DataLPE.addAll(frm2DataLPE.size(), rs);
							for(int x=iDataLPE; x<frm2DataLPE.size(); x++)
								frm2DataLPE.setValueAt(i, x, "link");
						}
					}
				}
			}
			i++;
		}
		// Here the entry launches are the first sub data set and the exit launches the second, the
		// reverse of the first report.
		edtDS.addSubDataSet(new MultiMapDataSet(frm2DataLPE), "sce0503r2s1DS", "link", "link");
		edtDS.addSubDataSet(new MultiMapDataSet(frm2DataLPS), "sce0503r2s2DS", "link", "link");
		return ReportUtils.fillReport(ReportUtils.getReport(aReportName),aParams, new MultitecDataSource(edtDS, getControleThread()));		
	}
}
