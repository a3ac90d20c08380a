/*
 * Builds the Jasper print of the asset record report. A master SQL dataset of specializations and
 * assets gets three sub-datasets (imobilizations, depreciations and reclassifications), each
 * linked to master rows through a pair of key columns. The result is filled through a
 * MultitecDataSource tied to this process's thread control. Before each step the method sets the
 * progress message and throws ThreadCanceladaException if the process was cancelled. Depreciation
 * rows are first turned into running totals per specialization.
 */
package sam.business.sap;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sap.Ec031DAO;
import sam.dao.sap.Ec032DAO;
import sam.dao.sap.Ec03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class SAP1009BO extends ProcessoMultitec {
	
	public JasperPrint getDadosRelatorio(ParametrosWhere paramsWhere, boolean compararSinaPatrimonial, 
			                  boolean mostrarDadosDepreciacao, String nomeReport, Map<String, Object> params) throws Exception, ThreadCanceladaException {
		
		super.setMensagem("Compondo dados da ficha patrimonial");
		if (isCancelado()) throw new ThreadCanceladaException();
		Ec03DAO ec03DAO = RootDAO.factory.getEc03DAO();
		Query subRel1Query = ec03DAO.getEspecializacoesAndBens(paramsWhere, compararSinaPatrimonial, mostrarDadosDepreciacao);
		SQLDataSet dataset = new SQLDataSet(subRel1Query);
		
		super.setMensagem("Compondo imobilizações do bem patrimonial");
		if (isCancelado()) throw new ThreadCanceladaException();
		Query subRel11Query = ec03DAO.getImobilizacoesByBens(paramsWhere);
		// Imobilization rows are matched to master rows whose codigoBem equals their own
		// codigoBem.
		dataset.addSubDataSet(new SQLDataSet(subRel11Query), "sap1009r1s1DS", "codigoBem", "codigoBem");
		
		super.setMensagem("Compondo as depreciações do bem patrimonial");
		if (isCancelado()) throw new ThreadCanceladaException();
		Ec031DAO ec031DAO  = RootDAO.factory.getEc031DAO();
		Query subRel12Query = ec031DAO.getDepreciacoesByBens(paramsWhere);
		EditableDataSet edtDatset = new EditableDataSet(subRel12Query);
		edtDatset.adicionaColuna("diferenca");
		DataSetIterator datIter = new DataSetIterator(edtDatset);
		// Turns diferenca into a running total within each ec031esp. Rows with esp 5 and diferenca
		// 10 and 20, followed by esp 7 with diferenca 3, get 10, 30 and 3. The total resets only
		// when ec031esp differs from the previous row, so it spans a whole specialization only if
		// the query returns that specialization's rows together.
		Decimal cont = new Decimal(0.0);
		int linha = 0;
		Long ec031espAux = null;
		while (datIter.next()) {
			/* a variavel ec031espAux está sendo utilizada para zerar a variavel cont quando mudar a especializacao */
			if (!datIter.getLong("ec031esp").equals(ec031espAux)) {
				cont = new Decimal(0.0);
				ec031espAux = datIter.getLong("ec031esp");
			}
			cont = cont.sum(datIter.getDecimal("diferenca"));
			
			// linha advances once per iterated row, so each total is written back to the row it
			// was computed from.
			edtDatset.addValorColunaExtra(linha, "diferenca", cont);
			linha++;
		}
		
		// Depreciation rows join master rows where ec03id equals ec031esp.
		dataset.addSubDataSet(edtDatset, "sap1009r1s2DS", "ec03id", "ec031esp");
		
		super.setMensagem("Compondo as reclassificações do bem patrimonial");
		if (isCancelado()) throw new ThreadCanceladaException();
		Ec032DAO ec032DAO = RootDAO.factory.getEc032DAO();
		Query subRel13Query = ec032DAO.getReclassificacoesByBens(paramsWhere);  
		dataset.addSubDataSet(new SQLDataSet(subRel13Query), "sap1009r1s3DS", "ec03id", "ec032esp");
		
		return ReportUtils.fillReport(ReportUtils.getReport(nomeReport), params, new MultitecDataSource(dataset, this.getControleThread()));
		
	}

}
