/*
 * Builds the SPC6020R1 report of estimated unit costs per item code for up to six months. For each
 * given month it reads Bd601 rows, filtered by where, and computes a unit value for that month's
 * column. Across all months it also accumulates per-code fixed and variable totals and quantities
 * in a multi-key map. It then copies the codes in sorted order into output rows, adding a
 * quantity-weighted average, and fills the Jasper report from those rows.
 */
package sam.business.spc;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.spc.Bd601DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SPC6020BO extends ProcessoMultitec {
	
	private Bd601DAO bd601Dao = RootDAO.factory.getBd601DAO();

	/**
	 * vigencia1 fills vlr1, and mesAno2 through mesAno6 fill vlr2 through vlr6. A null date leaves
	 * that column empty for every item.
	 */
	public JasperPrint getCustoUnitarioEstimado(ParametrosWhere where, Date vigencia1, Date mesAno2, Date mesAno3, Date mesAno4, Date mesAno5, Date mesAno6, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		MultiMap mmapDados = new MultiMap("codigo, descricao, umu, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6, media");
		// Keyed by item code. custoFixo, qtdeFixa, custoVar and qtdeVar are running totals across
		// the months and are not copied into the output as they are.
		MultiKeyMap mkmapDados = new MultiKeyMap("codigo, descricao, umu, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6, custoFixo, qtdeFixa, custoVar, qtdeVar");

		ListResultSet lrsDados;
		Calendar mesAno = new GregorianCalendar();
		Date vigencia;		//vigencia da busca
		String chave;		//código do item na lista
		String coluna;		//coluna que deve receber o valor nas listas multimap e multikeymap

		Decimal fixo;		//valor dos custos fixos
		Decimal custoFixo;	//custo fixo já acumulado na lista multikeymap
		Decimal qtdeFixaLanc;	//quantidade indicada para o item no lançamento da tabela Bd60
		Decimal qtdeFixa;	//quantidade lançada como custos fixos na lista multikeymap
		Decimal variavel;	//valor dos custos variáveis
		Decimal custoVar;	//custo variável já acumulado na lista multikeymap
		Decimal qtdeVarLanc;	//quantidade indicada para a matéria-prima no lançamento da tabela Bd601
		Decimal qtdeVar;	//quantidade utilizada como custos variáveis na lista multikeymap
		Decimal vlrUnit;	//custo fixo dividido pela qtde fixa somado ao custo variavel
		
		for (int i = 0; i < 6; i++) {
			coluna = (i == 0 ? "vlr1" : (i == 1 ? "vlr2" : (i == 2 ? "vlr3" : (i == 3 ? "vlr4" : (i == 4 ? "vlr5" : "vlr6"))))); 
			vigencia = (i == 0 ? vigencia1 : (i == 1 ? mesAno2 : (i == 2 ? mesAno3 : (i == 3 ? mesAno4 : (i == 4 ? mesAno5 : mesAno6)))));
			if (vigencia != null) {
				mesAno.setTime(vigencia);
				// Only the month and year of each date are used.
				lrsDados = bd601Dao.findDadosDosLancamentosBd601sByProdutosAndMesAno(where, mesAno.get(Calendar.MONTH) + 1, mesAno.get(Calendar.YEAR));
				if (lrsDados != null && lrsDados.size() > 0) {
					for (int ii = 0; ii < lrsDados.size(); ii++) {
						chave = lrsDados.getString(ii, "ab50codigo");

						fixo = lrsDados.getDecimal(ii, "bd60fixo") != null ? lrsDados.getDecimal(ii, "bd60fixo") : new Decimal(0);
						custoFixo = mkmapDados.getValorDecimal(chave, "custoFixo") != null ? mkmapDados.getValorDecimal(chave, "custoFixo") : new Decimal(0);
						// A null or non-positive quantity is treated as 1, so the division below
						// never divides by zero and the fixed cost then counts in full.
						qtdeFixaLanc = lrsDados.getDecimal(ii, "bd60qt") != null && lrsDados.getDecimal(ii, "bd60qt").compareTo(new Decimal(0)) > 0 ?
								lrsDados.getDecimal(ii, "bd60qt") : new Decimal(1);
						qtdeFixa = mkmapDados.getValorDecimal(chave, "qtdeFixa") != null ? mkmapDados.getValorDecimal(chave, "qtdeFixa") : new Decimal(0);
								
						variavel = lrsDados.getDecimal(ii, "bd601variavel") != null ? lrsDados.getDecimal(ii, "bd601variavel") : new Decimal(0);
						custoVar = mkmapDados.getValorDecimal(chave, "custoVar") != null ? mkmapDados.getValorDecimal(chave, "custoVar") : new Decimal(0);
						qtdeVarLanc = lrsDados.getDecimal(ii, "bd601qt") != null && lrsDados.getDecimal(ii, "bd601qt").compareTo(new Decimal(0)) > 0 ?
								lrsDados.getDecimal(ii, "bd601qt") : new Decimal(1);
						qtdeVar = mkmapDados.getValorDecimal(chave, "qtdeVar") != null ? mkmapDados.getValorDecimal(chave, "qtdeVar") : new Decimal(0);
						
						// Example: fixo 1000, bd60qt 200, variavel 3 gives 1000/200 + 3 = 8.00. If
						// a code appears twice in the same month, the later row's value replaces
						// the earlier one in the column.
						vlrUnit = fixo.divide(qtdeFixaLanc, Scale.ROUND_34).sum(variavel).round(2);
								
						mkmapDados.put(chave, "codigo", chave);
						mkmapDados.put(chave, "descricao", lrsDados.getString(ii, "aa50na"));
						mkmapDados.put(chave, "umu", lrsDados.getString(ii, "ab50umu"));
						mkmapDados.put(chave, coluna, vlrUnit);

						// Adds the per-unit fixed share times this row's quantity. With a share of
						// 5 and bd601qt 40, that adds 200 to the total.
						mkmapDados.put(chave, "custoFixo", fixo.divide(qtdeFixaLanc, Scale.ROUND_34).multiply(qtdeVarLanc).sum(custoFixo).round(2));
						mkmapDados.put(chave, "qtdeFixa", qtdeFixaLanc.sum(qtdeFixa));
						// Adds variable cost times quantity, so the totals weight each month by
						// its quantity.
						mkmapDados.put(chave, "custoVar", variavel.multiply(qtdeVarLanc).sum(custoVar));
						mkmapDados.put(chave, "qtdeVar", qtdeVarLanc.sum(qtdeVar));
					}
				}
			}
		}
		
		// The TreeSet orders the codes naturally, which sets the row order of the report.
		TreeSet treeItens = new TreeSet();
		treeItens.addAll(mkmapDados.keySet());
		int mmap = 0;
		for (Iterator iItens = treeItens.iterator(); iItens.hasNext();) {
			mmapDados.addRow();
			chave = mkmapDados.getValorString(iItens.next(), "codigo");
			mmapDados.setValueAt(mkmapDados.getValorString(chave, "codigo"), mmap, "codigo");
			mmapDados.setValueAt(mkmapDados.getValorString(chave, "descricao"), mmap, "descricao");
			mmapDados.setValueAt(mkmapDados.getValorString(chave, "umu"), mmap, "umu");
			mmapDados.setValueAt(mkmapDados.getValorDecimal(chave, "vlr1"), mmap, "vlr1");
			mmapDados.setValueAt(mkmapDados.getValorDecimal(chave, "vlr2"), mmap, "vlr2");
			mmapDados.setValueAt(mkmapDados.getValorDecimal(chave, "vlr3"), mmap, "vlr3");
			mmapDados.setValueAt(mkmapDados.getValorDecimal(chave, "vlr4"), mmap, "vlr4");
			mmapDados.setValueAt(mkmapDados.getValorDecimal(chave, "vlr5"), mmap, "vlr5");
			mmapDados.setValueAt(mkmapDados.getValorDecimal(chave, "vlr6"), mmap, "vlr6");
			// media is total fixed plus total variable divided by total quantity. Example: month
			// one with qt 40, share 5, variavel 3 adds 200 and 120; month two with qt 60, share 6,
			// variavel 4 adds 360 and 240. That gives 920/100 = 9.20. Every contributing row adds
			// at least 1 to qtdeVar.
			mmapDados.setValueAt(mkmapDados.getValorDecimal(chave, "custoFixo").sum(mkmapDados.getValorDecimal(chave, "custoVar")).
					divide(mkmapDados.getValorDecimal(chave, "qtdeVar"), Scale.ROUND_34).round(2), mmap, "media");

			mmap += 1;
		}
		MultiMapDataSet ds = new MultiMapDataSet(mmapDados);
		
		// The data source is wrapped with the thread control, so filling the report can be tied to
		// the running process.
		return ReportUtils.fillReport(ReportUtils.getReport("SPC6020R1.jasper"), parametros, new MultitecDataSource(ds, getControleThread()));
	}

	public SPC6020BO() {
	}
	
}
