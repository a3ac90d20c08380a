/*
 * Builds report SAP1010R1, listing imobilized assets acquired between two months under parent
 * header rows. Each query row's parent code is the first two characters of its ab25codigo. The
 * first time a parent code appears, a header row filled from its Ab25, with zero value and zero
 * rate, is appended before the asset row. After all rows are in the MultiMap,
 * somarGrausSuperioresBens writes each header's total. The map is then wrapped as a dataset and
 * filled into the report.
 */
package sam.business.sap;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab25DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sap.Ec03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab25;

public class SAP1010BO extends ProcessoMultitec {
	private Ab25DAO ab25Dao = RootDAO.factory.getAb25DAO();
	private Ec03DAO ec03Dao = RootDAO.factory.getEc03DAO();
	
	public JasperPrint getDadosRelatorio(Date mesInicial, Date mesFinal, Map<String, Object> params) throws Exception,  ThreadCanceladaException {
		super.setMensagem("Selecionando dados do relatório.");
		
		MultiMap dados = new MultiMap("ab25codigo, ab25nome, ab25chapa, ab25aquis, ec03dtimob, ec03va, documento, ab25numdoc, aa80na, ec03txdepr, ab25descr, entidade, centrocusto, total");
		// Parent codes that already have a header row; each parent code gets exactly one header,
		// even if its assets are not contiguous in the query result.
		Set<String> setCodigoAux = new HashSet<String>();
		
		ListResultSet lrsImobilizacoes = this.ec03Dao.findImobilizacaoByAquisicao(mesInicial, mesFinal);
		
		for (int i = 0; i < lrsImobilizacoes.size(); i++) {
			String codigoDoPai = lrsImobilizacoes.getString(i, "ab25codigo").substring(0, 2);
			
			if (setCodigoAux == null || !setCodigoAux.contains(codigoDoPai)) {
				Ab25 ab25 = this.ab25Dao.findByUniqueKey(codigoDoPai);
				
				// A parent that is not found adds a row with only its code. Its code is still
				// recorded, so it is not looked up again.
				if (ab25 != null)
					comporDadosMap(dados, ab25.getAb25codigo(), ab25.getAb25nome(), ab25.getAb25chapa(), null, null, new Decimal(0), null, null, 0, new Decimal(0), null, null, null, null );
				else
					comporDadosMap(dados, codigoDoPai, null, null, null, null, new Decimal(0), null, null, 0, new Decimal(0), null, null, null, null );
				
				setCodigoAux.add(codigoDoPai);
			}
			
			comporDadosMap(dados, 
						   lrsImobilizacoes.getString(i, "ab25codigo"),
						   lrsImobilizacoes.getString(i, "ab25nome"),
						   lrsImobilizacoes.getInteger(i, "ab25chapa"),
						   lrsImobilizacoes.getDate(i, "ab25aquis"),
						   lrsImobilizacoes.getDate(i, "ec03dtimob"),
						   lrsImobilizacoes.getDecimal(i, "ec03va"),
						   lrsImobilizacoes.getString(i, "ab15codigo"),
						   lrsImobilizacoes.getString(i, "ab15nome"),
						   lrsImobilizacoes.getInteger(i, "ab25numdoc"),
						   lrsImobilizacoes.getDecimal(i, "ec03txdepr"),
						   lrsImobilizacoes.getString(i, "ab25descr"),
						   lrsImobilizacoes.getString(i, "aa80na"),
						   lrsImobilizacoes.getString(i, "ab20codigo"),
						   lrsImobilizacoes.getString(i, "ab20nome"));
		}
		
		somarGrausSuperioresBens(dados);
		
		MultiMapDataSet mapDs = new MultiMapDataSet(dados);
		return ReportUtils.fillReport(ReportUtils.getReport("SAP1010R1.jasper"), params, new MultitecDataSource(mapDs, this.getControleThread()));
	}
	 /**
	  * Appends one row and fills its columns by name. documento and centrocusto are built as "code
	  * - name" and stay null when the code is null. total is left for somarGrausSuperioresBens to
	  * fill.
	  */
	 private void comporDadosMap(MultiMap dados, String ab25codigo, String ab25nome, Integer ab25chapa, Date ab25aquis, Date ec03dtimob, Decimal ec03va, String ab15codigo,
			 				     String ab15nome, Integer ab25numdoc, Decimal ec03txdepr, String ab25descr, String aa80na, String ab20codigo, String ab20nome) {
		 dados.addRow();
		 
		 int ultimaLinha = dados.size() - 1;
		 
		 dados.setValueAt(ab25codigo, ultimaLinha, "ab25codigo");
		 dados.setValueAt(ab25nome, ultimaLinha, "ab25nome");
		 dados.setValueAt(ab25chapa, ultimaLinha, "ab25chapa");
		 dados.setValueAt(ab25aquis, ultimaLinha, "ab25aquis");
		 dados.setValueAt(ec03dtimob, ultimaLinha, "ec03dtimob");
		 dados.setValueAt(ec03va, ultimaLinha, "ec03va");
		 dados.setValueAt(ab15codigo==null?null:ab15codigo + " - " +ab15nome, ultimaLinha, "documento");
		 dados.setValueAt(ab25numdoc, ultimaLinha, "ab25numdoc");
		 dados.setValueAt(ec03txdepr, ultimaLinha, "ec03txdepr");
		 dados.setValueAt(ab25descr, ultimaLinha, "ab25descr");
		 dados.setValueAt(aa80na, ultimaLinha, "aa80na");
		 dados.setValueAt(ab20codigo==null?null:ab20codigo + " - " +ab20nome, ultimaLinha, "centrocusto");
	 }
	 
	 /**
	  * Walks the rows from last to first. It adds the ec03va of each row whose code has 10 or more
	  * characters, then stores the sum in total of the next shorter-code row it meets and restarts
	  * the sum there. For rows P(01), A 100, B 50, Q(02), C 30 this gives Q a total of 30 and P a
	  * total of 150. Each header thus totals the rows between it and the next header below, so
	  * assets are summed under their own parent only when they follow that parent's header.
	  */
	 private void somarGrausSuperioresBens(MultiMap dados) { 
		 if(dados == null || dados.size() == 0)
			 return;
		 
		 Decimal ec03va = new Decimal(0);
		 
		 for (int i = dados.size() - 1; i >= 0; i--) {
			if (dados.getValorString(i, "ab25codigo").length() < 10) {
				dados.setValueAt(ec03va, i, "total");
				ec03va = new Decimal(0);
			} else
				ec03va = ec03va.sum(dados.getValorDecimal(i, "ec03va"));
		 }
	 }

}
