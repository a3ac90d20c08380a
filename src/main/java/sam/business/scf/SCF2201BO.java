/*
 * Builds the SCF2201R1 report of entity documents whose delay reaches a given number of days.
 * Documents come from Da02DAO and are kept only when the day difference between the original and
 * current due dates reaches the threshold. Each kept document is copied into a MultiMap, with
 * value, combined interest/penalty/charges and discount worked out one way for open documents and
 * another for settled ones. The MultiMap then feeds the template, whose group named "entidade" can
 * be set to start each entity on a new page.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

public class SCF2201BO extends ProcessoMultitec{
	
	public JasperPrint getDadosRelatorio(Integer numeroDiasProtesto, boolean useDefaultMoney, int pbc01codigo, ParametrosWhere pbc01numero, ParametrosWhere pbc01data, ParametrosWhere pbc01complemento, ParametrosWhere pbc02entidade, ParametrosWhere pbc05codUsuario, boolean usarPagto, Date da02dtvcton1, Date da02dtvcton2, Date da02dtcomp1, Date da02dtcomp2, boolean usarVencto, Date da02dtvctoo1, Date da02dtvctoo2, boolean nomeAbreviado, int situacao, Date pgtoIni, Date pgtoFim, Map<String, Object> rptParam, boolean quebrarPagEntidade) throws Exception, ThreadCanceladaException {
		
		setMensagem("Compondo dados do relatório");
		// Column list of the in-memory result; the report reads its fields by these names.
		MultiMap da02Result = new MultiMap("ab80codigo, nome, ab15codigo, da02num, da02serie, da02parcela, da02quita, da02dtemis, da02dtvctoo, da02dtvctor, pgtoOrBaixa, diasP, valor, jme, desconto, ab02codigo, ab02nome, ab19codigo, ab19descr");
		SCFBO scfBO = ProcessoMultitec.factory.getSCFBO();
		ListResultSet listResultSet = RootDAO.factory.getDa02DAO().findDocumentosByEntidade(useDefaultMoney, pbc01codigo, pbc01numero, pbc01data, pbc01complemento, pbc02entidade, pbc05codUsuario, usarPagto, da02dtvcton1, da02dtvcton2, da02dtcomp1, da02dtcomp2, usarVencto, da02dtvctoo1, da02dtvctoo2, situacao, pgtoIni, pgtoFim);
		if(listResultSet.size() > 0){
			int i = 0;
			int row = 0;
			while(i < listResultSet.size()){
				// Checked once per source row, so a cancelled process stops before the next
				// document is copied.
				if(isCancelado())
					throw new ThreadCanceladaException();
				Long diasP = MetodosDiversos.dateDif(listResultSet.getDate(i, "da02dtvctoo"), listResultSet.getDate(i, "da02dtvctor"), MetodosDiversos.TipoData.DIAS);
				// For example, with numeroDiasProtesto 5, a document whose dates give 7 days is
				// kept and one giving 3 is skipped.
				if(diasP >= numeroDiasProtesto.intValue()){
					da02Result.addRow();
					row = da02Result.size() - 1;
					da02Result.setValueAt(listResultSet.getString(i, "ab80codigo"), row, "ab80codigo");
					// nomeAbreviado chooses the abbreviated entity name column over the full name.
					da02Result.setValueAt(nomeAbreviado ? listResultSet.getString(i, "aa80na") : listResultSet.getString(i, "aa80nome"), row, "nome");
					da02Result.setValueAt(listResultSet.getString(i, "ab15codigo"), row, "ab15codigo");
					da02Result.setValueAt(listResultSet.getInteger(i, "da02num"), row, "da02num");
					da02Result.setValueAt(listResultSet.getString(i, "da02serie"), row, "da02serie");
					da02Result.setValueAt(listResultSet.getString(i, "da02parcela"), row, "da02parcela");
					da02Result.setValueAt(listResultSet.getInteger(i, "da02quita"), row, "da02quita");
					da02Result.setValueAt(listResultSet.getDate(i, "da02dtemis"), row, "da02dtemis");
					da02Result.setValueAt(listResultSet.getDate(i, "da02dtvctoo"), row, "da02dtvctoo");
					da02Result.setValueAt(listResultSet.getDate(i, "da02dtvctor"), row, "da02dtvctor");
					
					// Which date fills pgtoOrBaixa depends on usarVencto: the payment date when it
					// is true, otherwise the write-off date.
					da02Result.setValueAt(usarVencto ? listResultSet.getDate(i, "da02dtpgto") : listResultSet.getDate(i, "da02dtbaixa"), row, "pgtoOrBaixa");
					da02Result.setValueAt(diasP, row, "diasP");
					da02Result.setValueAt(listResultSet.getString(i, "ab02codigo"), row, "ab02codigo");
					da02Result.setValueAt(listResultSet.getString(i, "ab02nome"), row, "ab02nome");
					da02Result.setValueAt(listResultSet.getString(i, "ab19codigo"), row, "ab19codigo");
					da02Result.setValueAt(listResultSet.getString(i, "ab19descr"), row, "ab19descr");
					// A da02quita of 0 marks an open document, whose charges are worked out as of
					// today; any other value uses the stored settled amounts.
					if(listResultSet.getInteger(i, "da02quita").intValue() == 0){
						da02Result.setValueAt(listResultSet.getDecimal(i, "da02valor"), row, "valor");
						
						// Computed with today's date, the current due date, the discount limit
						// date and the document's charges, interest and penalty fields, with zero
						// passed for both amount arguments.
						Decimal jme = scfBO.calcularValorByJMED(new Decimal(0), new Date(), listResultSet.getDate(i, "da02dtvcton"), listResultSet.getDate(i, "da02dtlimdesc"),
								listResultSet.getDecimal(i, "da02encargos"), listResultSet.getDecimal(i, "da02juros"), listResultSet.getDecimal(i, "da02multa"), 
								new Decimal(0));
						da02Result.setValueAt(jme, row, "jme");
						// The discount becomes zero when the day count from the discount limit
						// date to today is positive; with no limit date the stored discount is
						// kept.
						if(listResultSet.getDate(i, "da02dtlimdesc") != null && MetodosDiversos.dateDif(listResultSet.getDate(i, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS) > 0)
							da02Result.setValueAt(new Decimal(0), row, "desconto");
						else
							da02Result.setValueAt(listResultSet.getDecimal(i, "da02desconto"), row, "desconto");
						
						
					}else{
						da02Result.setValueAt(listResultSet.getDecimal(i, "da02valorq"), row, "valor");
						// For settled documents, the jme column is the settled interest plus
						// settled penalty plus settled charges.
						da02Result.setValueAt(listResultSet.getDecimal(i, "da02jurosq").sum(listResultSet.getDecimal(i, "da02multaq")).sum(listResultSet.getDecimal(i, "da02encargosq")), row, "jme");
						da02Result.setValueAt(listResultSet.getDecimal(i, "da02descontoq"), row, "desconto");
					}
				}
				i++;
			}
			
		}
		
		MultiMapDataSet dataSet = new MultiMapDataSet(da02Result);
		
		// The template is loaded separately rather than inline so its groups can be changed before
		// filling.
		JasperReport jasperReport = ReportUtils.getReport("SCF2201R1.jasper");
		/* Faz a verificação para saber se vai quebrar de pagina por Entidade */ 
		if(quebrarPagEntidade && (jasperReport.getGroups() != null) && (jasperReport.getGroups().length >= 0)){
			// Only a group with this name, in any letter case, is set to start a new page.
			String grupo = "entidade";
			for (int i = 0; i < jasperReport.getGroups().length; i++)
				if(jasperReport.getGroups()[i].getName().equalsIgnoreCase(grupo))
					jasperReport.getGroups()[i].setStartNewPage(true);
		}
		
		// The dataset wraps the filtered rows, so the report holds only documents that passed the
		// day threshold.
		return ReportUtils.fillReport(jasperReport, rptParam, new MultitecDataSource(dataSet, getControleThread()));
	}


}
