/*
 * Builds an ABC-curve report over sales items: it reads a gross summed value per item, optionally
 * subtracts that item's returns, and keeps only items whose net value is positive. The kept items
 * are sorted from highest to lowest value. Each one gets its share of the grand total, a running
 * value and a running percentage, and a class A, B or C taken from where that running percentage
 * falls against the two thresholds passed in. The rows go into a MultiMap that fills the compiled
 * report SRF8511R1. The process is checked for cancellation before the queries and on every loop
 * pass.
 */
package sam.business.srf;

import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea019DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SRF8511BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(
									int intEntContInicial,
									int intEntContFinal,
									ParametrosWhere paramsAb09,
									ParametrosWhere paramsAb10,
									Integer intPeriodoMesInicial,
									Integer intPeriodoMesFinal,
									Date dataInicial, 
									Date dataFinal,
									ParametrosWhere dynTipoNota,
									boolean descontarDevolucoes,
									Integer intItemContTipo,
									Decimal classeA,
									Decimal classeB,
									Integer[] intGruposSelecionados,
									ParametrosWhere paramsTab05,
									ParametrosWhere paramsTab10,
									ParametrosWhere paramsAa12,
									ParametrosWhere paramsAb28,
									ParametrosWhere paramsAb29,
									ParametrosWhere paramsAb30,
									ParametrosWhere paramsAb31,
									ParametrosWhere paramsAb38,
									ParametrosWhere paramsAb39,
									Map<String, Object> parametrosRelatorio) throws Exception, ValidacaoException, ThreadCanceladaException {
		// Checked before any query runs, so a process that is already cancelled does no database
		// work.
		if( isCancelado() ){
			throw new ThreadCanceladaException();
		}
		
		Ea011DAO daoEa011 = RootDAO.factory.getEa011DAO();
		Ea019DAO daoEa019 = RootDAO.factory.getEa019DAO();
		
		Set<Item> itens = new HashSet<Item>();
		Decimal somaTotal = new Decimal(0);
		
		super.setMensagem("Obtendo a soma geral de cada item selecionado");
		// Returns one row per selected item with its gross summed value in "valor"; every filter
		// parameter is passed straight through to the query.
		ListResultSet somas = daoEa011.findSomaValorBetweenItemCurvaABC(intEntContInicial, intEntContFinal, paramsAb09, intPeriodoMesInicial, intPeriodoMesFinal, dataInicial, dataFinal, dynTipoNota, paramsAb10,
			intItemContTipo, intGruposSelecionados, paramsTab05, paramsTab10, paramsAb38, paramsAb39, paramsAa12, paramsAb28,
			paramsAb29, paramsAb30, paramsAb31);
		
		if( somas != null && somas.size() > 0 ){
			for( int i = 0; i < somas.size(); i++ ){
				if( isCancelado() ){
					throw new ThreadCanceladaException();
				}

				Integer intItemMps = somas.getInteger(i, "ab50mps");
				// Maps the mps code to a letter: 0 gives M, 1 gives P, and any other value gives
				// S.
				String strMps = intItemMps.equals(0) ? "M" : intItemMps.equals(1) ? "P" : "S";
				String strItemContCodigo = somas.getString(i, "ab50codigo");

				super.setMensagem("Ordenando e obtendo valores do item " + strMps + " - " + strItemContCodigo);
				
				Long longAb50Id = somas.getLong(i, "ab50id");
				String strAa50Na = somas.getString(i, "aa50na");
				
				Decimal decValor = somas.getDecimal(i, "valor");
				Decimal decDevolucoes = new Decimal(0);
				
				// Returns are only queried when the flag is set; otherwise decDevolucoes stays
				// zero and the net value equals the gross one.
				if( descontarDevolucoes ){
					super.setMensagem("Obtendo as devolu\u00e7\u00f5es do item " + strMps + " - " + strItemContCodigo);
					decDevolucoes = daoEa019.findSomaValorByItemCurvaABC(longAb50Id, intEntContInicial, intEntContFinal, paramsAb09, intPeriodoMesInicial, intPeriodoMesFinal,
						dataInicial, dataFinal, dynTipoNota, intItemContTipo, intGruposSelecionados, paramsTab05, paramsAb38, paramsAb39);
				}

				Decimal decValorFinal = decValor.subtract(decDevolucoes);
				
				if( decValorFinal.compareTo(new Decimal(0)) < 0 ){
					throw new ValidacaoException("A soma geral menos as devolu\u00e7\u00f5es est\u00e1 gerando valor negativo para o item " + strMps + " - " + strItemContCodigo );
				}else if( decValorFinal.compareTo(new Decimal(0)) != 0 ){
			
					somaTotal = somaTotal.sum(decValorFinal);
					
					// The HashSet uses Item.equals, which compares all five fields.
					itens.add( new Item(longAb50Id, intItemMps, strItemContCodigo, strAa50Na, decValorFinal) );
					
				}
			}
		}
		
		// Column names of the output table; setValueAt and the compiled report both refer to these
		// names.
		MultiMap tab_pieces = new MultiMap("ordem, ab50id, ab50mps, strMps, ab50codigo, aa50na, valor, percentual, valorAcumulado, percentualAcumulado, classe");
		
		//a lista retornar j\u00e1 ordenada.
		TreeSet<Item> listaOrdenada = new TreeSet<Item>(new Comparator<Item>() {
			@Override
			public int compare(Item pc1, Item pc2) {
				// Sorts by descending value. Ties are broken by code, then mps, then id, so items
				// with equal values stay distinct. The comparator returns 0 only when all four
				// fields match, and then the TreeSet keeps just the first of them.
				if( pc1.valor.compareTo(pc2.valor) > 0 ){
					return -1;
				}else if( pc1.valor.compareTo(pc2.valor) < 0 ){
					return 1;
				}else{
					int cmp = pc1.ab50codigo.compareTo(pc2.ab50codigo);
					if( cmp == 0 ){
						cmp = pc1.ab50mps.compareTo(pc2.ab50mps);
					}
					if( cmp == 0 ){
						cmp = pc1.ab50id.compareTo(pc2.ab50id);
					}
					return cmp;
				}
			}
		});
		
		listaOrdenada.addAll(itens);
		
		Decimal somaAcumuladaValor = new Decimal(0);
		Decimal somaAcumuladaPercentual = new Decimal(0);
		int idx = 0;
		if( listaOrdenada != null && listaOrdenada.size() > 0 ){

			for( Item item : listaOrdenada ){
				if( isCancelado() ){
					throw new ThreadCanceladaException();
				}

				Long longAb50Id = item.ab50id;
				Integer intItemMps = item.ab50mps;
				String strMps = intItemMps.equals(0) ? "M" : intItemMps.equals(1) ? "P" : "S";
				String strItemContCodigo = item.ab50codigo;
				String strAa50Na = item.aa50na;
				Decimal decValor = item.valor;
				
				super.setMensagem("Calculando Curva ABC para o item " + strMps + " - " + strItemContCodigo);

				Decimal decPercentual = new Decimal(0);
				// Only the element at the last position of itens takes the remainder of 100. With
				// three items worth 1 each, the first two get 33.3333 and the last gets 100 -
				// 66.6666 = 33.3334, so the running percentage ends at exactly 100. A single item
				// takes this branch straight away and gets 100.
				if( idx + 1 != itens.size() ){
					// Divides at 6 decimal places, scales the result to a percentage, then rounds
					// it to 4 places.
					decPercentual = decValor.divide(somaTotal, Scale.ROUND_6).multiply(new Decimal(100.0)).round(4);
				}else{
					// o ultimo item completa os 100%
					decPercentual = new Decimal(100.0).subtract(somaAcumuladaPercentual);
				}
				
				somaAcumuladaPercentual = somaAcumuladaPercentual.sum(decPercentual);
				somaAcumuladaValor = somaAcumuladaValor.sum(decValor);
				
				
				String strClasse = "";
				// Thresholds are inclusive running percentages. For values 50, 30 and 20 with
				// classeA 80 and classeB 95, the running percentages are 50, 80 and 100, which
				// gives the classes A, A and C.
				if( somaAcumuladaPercentual.compareTo(classeA) <= 0 ){
					strClasse = "A";
				}else if( somaAcumuladaPercentual.compareTo(classeB) <= 0 ){
					strClasse = "B";
				}else{
					strClasse = "C";
				}
				
				tab_pieces.addRow();
				
				// idx is the 0-based row just added, and "ordem" is its 1-based rank.
				tab_pieces.setValueAt(idx + 1, idx, "ordem");
				tab_pieces.setValueAt(longAb50Id, idx, "ab50id");
				tab_pieces.setValueAt(intItemMps, idx, "ab50mps");
				tab_pieces.setValueAt(strMps, idx, "strMps");
				tab_pieces.setValueAt(strItemContCodigo, idx, "ab50codigo");
				tab_pieces.setValueAt(strAa50Na, idx, "aa50na");
				tab_pieces.setValueAt(decValor, idx, "valor");
				tab_pieces.setValueAt(decPercentual, idx, "percentual");
				tab_pieces.setValueAt(somaAcumuladaValor, idx, "valorAcumulado");
				tab_pieces.setValueAt(somaAcumuladaPercentual, idx, "percentualAcumulado");
				tab_pieces.setValueAt(strClasse, idx, "classe");
				
				idx++;
			}
			
		}
		
		MultiMapDataSet mds = new MultiMapDataSet(tab_pieces);
		// The thread control is passed with the data set to the data source used for filling.
		JasperPrint jasperPrint = ReportUtils.fillReport(
									ReportUtils.getReport("SRF8511R1.jasper"),
									parametrosRelatorio,
									new MultitecDataSource(mds,getControleThread())
		);
		
		return jasperPrint;
		
	}
	
	/**
	 * Value holder for one item's net value; it is used for deduplication in the HashSet and for
	 * ordering in the TreeSet.
	 */
	private class Item{
		Long ab50id;
		Integer ab50mps;
		String ab50codigo;
		String aa50na;
		Decimal valor;
		
		public Item(Long ab50id, Integer ab50mps, String ab50codigo,
				String aa50na, Decimal valor) {
			this.ab50id = ab50id;
			this.ab50mps = ab50mps;
			this.ab50codigo = ab50codigo;
			this.aa50na = aa50na;
			this.valor = valor;
		}

		public Long getAb50id() {
			return ab50id;
		}

		public void setAb50id(Long ab50id) {
			this.ab50id = ab50id;
		}

		public Integer getAb50mps() {
			return ab50mps;
		}

		public void setAb50mps(Integer ab50mps) {
			this.ab50mps = ab50mps;
		}

		public String getAb50codigo() {
			return ab50codigo;
		}

		public void setAb50codigo(String ab50codigo) {
			this.ab50codigo = ab50codigo;
		}

		public String getAa50na() {
			return aa50na;
		}

		public void setAa50na(String aa50na) {
			this.aa50na = aa50na;
		}

		public Decimal getValor() {
			return valor;
		}

		public void setValor(Decimal valor) {
			this.valor = valor;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + getOuterType().hashCode();
			result = prime * result
					+ ((aa50na == null) ? 0 : aa50na.hashCode());
			result = prime * result
					+ ((ab50codigo == null) ? 0 : ab50codigo.hashCode());
			result = prime * result + ((ab50id == null) ? 0 : ab50id.hashCode());
			result = prime * result
					+ ((ab50mps == null) ? 0 : ab50mps.hashCode());
			result = prime * result + ((valor == null) ? 0 : valor.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Item other = (Item) obj;
			// Items from different enclosing instances never compare equal.
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (aa50na == null) {
				if (other.aa50na != null)
					return false;
			} else if (!aa50na.equals(other.aa50na))
				return false;
			if (ab50codigo == null) {
				if (other.ab50codigo != null)
					return false;
			} else if (!ab50codigo.equals(other.ab50codigo))
				return false;
			if (ab50id == null) {
				if (other.ab50id != null)
					return false;
			} else if (!ab50id.equals(other.ab50id))
				return false;
			if (ab50mps == null) {
				if (other.ab50mps != null)
					return false;
			} else if (!ab50mps.equals(other.ab50mps))
				return false;
			if (valor == null) {
				if (other.valor != null)
					return false;
			} else if (!valor.equals(other.valor))
				return false;
			return true;
		}

		private SRF8511BO getOuterType() {
			return SRF8511BO.this;
		}
	}
}
