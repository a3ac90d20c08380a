/*
 * Builds two ranking reports of summed values, each with a percentage of the grand total and a
 * running cumulative percentage per row. The entity report takes rows straight from one Ea04DAO
 * query. The item report merges sums from common and return documents into one total per item and
 * sorts them by value, descending. Both fill a MultiMap row by row, check for cancellation on
 * every iteration, and hand the map to a compiled Jasper report. The last row's percentage is
 * forced to 100 minus the accumulated total, so the cumulative column ends at exactly 100.
 */
package sam.business.slf;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea041DAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab50;

public class SLF4006BO extends ProcessoMultitec {
	/**
	 * Recupera os dados do relatório agrupados por entidade.
	 */
	public JasperPrint getDadosRelatorioEntidade(int tipoOper, int cfop, ParametrosWhere ab80codigoParams, Date dataDe, Date dataAte, 
			Map<String, Object> parametros) throws Exception, ThreadCanceladaException{
		setMensagem("Compondo dados do relatório.");
		
		Ea04DAO ea04DAO = RootDAO.factory.getEa04DAO();
		
		MultiMap dados = new MultiMap(
				"ord, ab80codigo, aa80na, aa80ni, valorContabil, percentual, acumulado"
				);
		
		/*
		 * Filtro
		 */
		Decimal valorTotal = new Decimal(0);
		// Rows keep the order the query returns them in. valorTotal must cover every row before
		// any percentage can be computed, which is why percentages are filled in a second pass.
		ListResultSet lista = ea04DAO.findSomaValorByOperTipoOperCFOPDataOrderEntidade(tipoOper, cfop, ab80codigoParams, dataDe, dataAte);
		if((lista != null) && (lista.size() > 0)){
			for(int i = 0; i < lista.size(); i++){
				if(isCancelado())throw new ThreadCanceladaException();
				
				dados.addRow();
				// addRow must come before setValueAt for row i. ord is the 1-based position, while
				// the row index itself is zero-based.
				dados.setValueAt(i + 1, i, "ord");
				dados.setValueAt(lista.getString(i, "ab80codigo"), i, "ab80codigo");
				dados.setValueAt(lista.getString(i, "aa80na"), i, "aa80na");
				dados.setValueAt(lista.getString(i, "aa80ni"), i, "aa80ni");
				Decimal valor = lista.getDecimal(i, "valor");
				dados.setValueAt(valor, i, "valorContabil");
				valorTotal = valorTotal.sum(valor);
			}
		}
		
		setMensagem("Compondo percentuais do relatório.");
		/*
		 * Percentual
		 */
		Decimal acumulado = new Decimal(0);
		// With no rows nothing is computed. A single row goes straight to the last-row branch and
		// gets 100 whatever its value.
		if((dados != null) && (dados.size() > 0)){
			for(int i = 0; i < dados.size(); i++){
				if(isCancelado())throw new ThreadCanceladaException();
				
				Decimal valor = dados.getValorDecimal(i, "valorContabil");
				Decimal percentual = new Decimal(0);
				/*
				 * Trata a última linha
				 */
				if(i + 1 != dados.size()){
					// Example: value 25 with a total of 80 gives 25*100/80 = 31.25, kept to 4
					// decimal places.
					percentual = valor.multiply(new Decimal(100)).divide(valorTotal, Scale.ROUND_34).round(4);
				}else{
					/*
					 * A última linha é calculada pela diferença entre 100 e o acumulado
					 */
					percentual = new Decimal(100).subtract(acumulado);
				}
				// Example with three equal values: 33.3333 + 33.3333 = 66.6666, so the last row
				// gets 33.3334 and the cumulative column closes at 100.
				acumulado = acumulado.sum(percentual);
				dados.setValueAt(percentual, i, "percentual");
				dados.setValueAt(acumulado, i, "acumulado");
			}
		}
		
		MultiMapDataSet ds = new MultiMapDataSet(dados);
		// The report reads the columns by the names declared in the MultiMap header, so renaming a
		// column there breaks the template.
		return ReportUtils.fillReport(ReportUtils.getReport("SLF4006R1.jasper"), parametros, new MultitecDataSource(ds, getControleThread()));
	}
	
	/**
	 * Recupera os dados do relatório de notas agrupadas pelos itens do sistema.
	 */
	public JasperPrint getDadosRelatorioItem(int tipoOper, int cfop, ParametrosWhere ab10codigoParams, Date dataDe, Date dataAte, 
			   Map<String, Object> parametros) throws Exception, ThreadCanceladaException{
		setMensagem("Compondo dados do relatório.");
		
		Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
		Ea041DAO ea041DAO = RootDAO.factory.getEa041DAO();
		
		MultiMap dados = new MultiMap(
				"ord, mps, ab50codigo, aa50na, ab10codigo, valor, percentual, acumulado"
				);
		
		/*
		 * Soma dos valores por item (ab50id).
		 */
		Map<Long, Decimal> valores = new HashMap<Long, Decimal>();
		
		/*
		 * Total de valores do relatório. Esse valor
		 * Será usado na separação em percentuais
		 */
		Decimal valorTotal = new Decimal(0);
		
		/*
		 * Filtro dos documentos comuns
		 */
		ListResultSet itensDoc = ea041DAO.findSomaValorByOperTipoOperCFOPDataOrderItemDocumento(tipoOper, cfop, ab10codigoParams, dataDe, dataAte);
		if((itensDoc != null) && (itensDoc.size() > 0)){
			for(int i = 0; i < itensDoc.size(); i++){
				if(isCancelado())throw new ThreadCanceladaException();
				// The same item can come back from both the common and the return queries. Its
				// values are merged under one ab50id key, and the first occurrence is stored as
				// is.
				Long id = itensDoc.getLong(i, "ab50id");
				Decimal v = itensDoc.getDecimal(i, "valor");
				if(valores.containsKey(id))
					valores.put(id, valores.get(id).sum(v));
				else
					valores.put(id, v);
				
				// The grand total includes both queries, so each percentage is relative to common
				// plus return values.
				valorTotal = valorTotal.sum(v);
			}
		}
		/*
		 * Filtro dos documentos de retorno
		 */
		ListResultSet itensRet = ea041DAO.findSomaValorByOperTipoOperCFOPDataOrderItemRetorno(tipoOper, cfop, ab10codigoParams, dataDe, dataAte);
		if((itensRet != null) && (itensRet.size() > 0)){
			for(int i = 0; i < itensRet.size(); i++){
				if(isCancelado())throw new ThreadCanceladaException();
				Long id = itensRet.getLong(i, "ab50id");
				Decimal v = itensRet.getDecimal(i, "valor");
				if(valores.containsKey(id))
					valores.put(id, valores.get(id).sum(v));
				else
					valores.put(id, v);
				
				valorTotal = valorTotal.sum(v);
			}
		}
		
		setMensagem("Ordenando valores");
		// Orders by value, largest first, with ties broken by descending ab50id. The tie-break
		// matters: a TreeSet drops elements that compare as equal, so two items with the same
		// total would otherwise collapse into one row.
		TreeSet<Item> ordenados = new TreeSet<Item>(
				new Comparator<Item>(){
					public int compare(Item i1, Item i2) {
						if(i2.valor.compareTo(i1.valor) == 0)
							return i2.ab50id.compareTo(i1.ab50id);
						else
							return i2.valor.compareTo(i1.valor);
					}
				});
		
		if((valores != null) && (valores.size() > 0)){
			for(Long id : valores.keySet()){
				if(isCancelado())throw new ThreadCanceladaException();
				Decimal v = valores.get(id);
				ordenados.add(new Item(id, v));
			}
		}
		
		setMensagem("Compondo percentuais do relatório.");
		/*
		 * Percentual
		 */
		int linha = 0;
		Decimal acumulado = new Decimal(0);
		if((ordenados != null) && (ordenados.size() > 0)){
			// Iterating the set yields rows in descending value, so ord 1 is the item with the
			// largest total.
			for(Item i : ordenados){
				if(isCancelado())throw new ThreadCanceladaException();
				
				Long ab50id = i.getAb50id();
				Decimal v = i.getValor();
				
				Decimal percentual = new Decimal(0);
				/*
				 * Trata o normal
				 */
				if(linha + 1 != ordenados.size()){
					percentual = v.multiply(new Decimal(100)).divide(valorTotal, Scale.ROUND_34).round(4);
				}else{
					/*
					 * A última linha é calculada pela diferença entre 100 e o acumulado
					 */
					percentual = new Decimal(100).subtract(acumulado);
				}
				acumulado = acumulado.sum(percentual);
				dados.addRow();
				// Each item is loaded individually by id to fill its descriptive columns.
				Ab50 ab50 = ab50DAO.get(ab50id);
				dados.setValueAt(linha + 1, linha, "ord");
				// An ab50mps of 0 maps to "M", 1 to "P", and any other value to "S".
				dados.setValueAt(ab50.getAb50mps().equals(0) ? "M" : (ab50.getAb50mps().equals(1) ? "P" : "S"), linha, "mps");
				dados.setValueAt(ab50.getAb50codigo(), linha, "ab50codigo");
				dados.setValueAt(ab50.getAa50().getAa50na(), linha, "aa50na");
				// Left blank when the item has no Ab10.
				dados.setValueAt(ab50.getAb10() != null ? ab50.getAb10().getAb10codigo() : "", linha, "ab10codigo");
				dados.setValueAt(v, linha, "valor");
				dados.setValueAt(percentual, linha, "percentual");
				dados.setValueAt(acumulado, linha, "acumulado");
				
				// A for-each over the set has no index, so linha supplies both the row index for
				// setValueAt and the ord value.
				linha++;
			}
		}
		
		MultiMapDataSet ds = new MultiMapDataSet(dados);
		return ReportUtils.fillReport(ReportUtils.getReport("SLF4006R2.jasper"), parametros, new MultitecDataSource(ds, getControleThread()));
	}
	
	/**
	 * Pairs an item id with its summed value so the sorted set can order items by value. The set
	 * relies only on the comparator, not on equals or hashCode.
	 */
	private class Item{
		private Long ab50id;
		private Decimal valor;
		
		public Item(){}
		
		public Item(Long item, Decimal valor){
			this.ab50id = item;
			this.valor = valor;
		}

		public Long getAb50id() {
			return ab50id;
		}

		public void setAb50id(Long ab50id) {
			this.ab50id = ab50id;
		}

		public Decimal getValor() {
			return valor;
		}

		public void setValor(Decimal valor) {
			this.valor = valor;
		}

		/**
		 * Hashes the concatenated text of id and value, matching equals, which compares both
		 * fields. Different pairs can produce the same text, which only causes hash collisions.
		 */
		public int hashCode() {
			StringBuffer str = new StringBuffer("");
			str.append(ab50id != null ? ab50id : "");
			str.append(valor != null ? valor : "");
			return str.toString().hashCode();
		}

		public boolean equals(Object obj) {
			if(this == obj) return true;
			if(null == obj) return false;
			if(getClass() != obj.getClass()) return false;
			Item other = (Item) obj;
			if (ab50id == null) {
				if (other.ab50id != null)
					return false;
			} else if (!ab50id.equals(other.ab50id))
				return false;
			if (valor == null) {
				if (other.valor != null)
					return false;
			} else if (!valor.equals(other.valor))
				return false;
			return true;
		}
	}
}
