/*
 * Builds the ABC curve report by entity. Per-entity sums of the filtered documents are loaded and
 * optionally reduced by each entity's returns. The non-zero net values are kept as Entidade
 * objects while the grand total is accumulated. These are sorted by descending value, and each one
 * receives its share of the total, a running value, a running share and a class A, B or C, chosen
 * by comparing the running share with limiteA and limiteB. The rows go into a MultiMap that feeds
 * the SRF8510R1 report, and cancellation is checked before the queries and in every loop.
 */
package sam.business.srf;

import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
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

/**
 * BO para o relat\u00f3rio SRF8510 - Curva ABC por Entidade.
 */
public class SRF8510BO extends ProcessoMultitec {

	public SRF8510BO() {}
	
	
	
	
	
	/**
	 * Gerar objeto do tipo jp para o relat\u00f3rio informado. 
	 * @param operacao Operacao
	 * @param tipo Tipo
	 * @param ordemStatus Ordem Status
	 * @param tipoFiscal Tipo Fiscal
	 * @param numeroInicial Numero Inicial
	 * @param numeroFinal Numero Final
	 * @param periodoEmitidoInicio Periodo Emitido Inicio
	 * @param periodoEmitidoFim Periodo Emitido Fim
	 * @param filtroSituacao Filtro Situacao
	 * @param devolucao Devolucao
	 * @param tpEntidade Tipo Entidade
	 * @param limiteA Limite A
	 * @param limiteB Limite B
	 * @param idsGruposEntidade Ids Grupos Entidade
	 * @param filtroProdutos Filtro Produtos
	 * @param filtroGrupo Filtro Grupo
	 * @param filtroRegiao Filtro Regiao
	 * @param filtroVendedor Filtro Vendedor
	 * @param filtroSetor Filtro Setor
	 * @param filtroEntidade Filtro Entidade
	 * @param filtroTransportadora Filtro Transportadora
	 * @param filtroCentroResultado Filtro Centro Resultado
	 * @param filtroFilial Filtro Filial
	 * @param parametros Parametros
	 * @return jasper print
	 * @throws Exception Exception
	 * @throws ValidacaoException ValidacaoException
	 * @throws ThreadCanceladaException ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorio(int operacao, int tipo, ParametrosWhere ordemStatus, ParametrosWhere tipoFiscal,
		Integer numeroInicial, Integer numeroFinal,
		Date periodoEmitidoInicio, Date periodoEmitidoFim, ParametrosWhere filtroSituacao, boolean devolucao, Integer tpEntidade, Decimal limiteA, Decimal limiteB,
		Integer[] idsGruposEntidade, ParametrosWhere filtroProdutos, ParametrosWhere filtroGrupo, ParametrosWhere filtroRegiao, ParametrosWhere filtroVendedor, 
		ParametrosWhere filtroSetor, ParametrosWhere filtroEntidade, ParametrosWhere filtroTransportadora, ParametrosWhere filtroCentroResultado, 
		ParametrosWhere filtroFilial, Map<String, Object> parametros) throws Exception, ValidacaoException, ThreadCanceladaException {
		
		// Checked once before any query, so a job already cancelled stops before touching the
		// database.
		if(super.isCancelado()) {
			throw new ThreadCanceladaException();
		}

		Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
		Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();

		//Criando conjunto para guardar as entidades.
		Set<Entidade> conjuntoEntidades = new HashSet<Entidade>();
		
		Long ab80id;
		String ab80codigo, aa80na;
		// Grand total of the net values of the kept entities; it is the divisor of every
		// percentage below.
		Decimal total = new Decimal(0);
		Decimal valorEntidade, devolucaoEntidade, subtrair_devolucoes_da_soma;
		
		
		//1) Obtendo a soma geral de cada entidade.
		super.setMensagem("Obtendo a soma geral de cada entidade selecionada");
		ListResultSet rsTotalEntidades = ea01DAO.findSomaValorBetweenEntidadeCurvaABC(operacao, tipo, ordemStatus, numeroInicial, 
			numeroFinal, periodoEmitidoInicio, periodoEmitidoFim, filtroSituacao, tipoFiscal, tpEntidade, idsGruposEntidade, 
			filtroProdutos, filtroGrupo, filtroCentroResultado, filtroFilial, filtroRegiao, filtroVendedor, filtroSetor, filtroEntidade, 
			filtroTransportadora);
		if(rsTotalEntidades != null && rsTotalEntidades.size() > 0) {
			for(int i = 0; i < rsTotalEntidades.size(); i++) {
				if(super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				ab80codigo = rsTotalEntidades.getString(i, "ab80codigo");
				super.setMensagem("Ordenando e obtendo valores da entidade " + ab80codigo);
				ab80id = rsTotalEntidades.getLong(i,"ab80id");
				aa80na = rsTotalEntidades.getString(i,"aa80na");
				valorEntidade = rsTotalEntidades.getDecimal(i, "valor");
				
				//Obter a devolu\u00e7\u00e3o da entidade.
				devolucaoEntidade = new Decimal(0);
				// Returns are queried once per entity row, and only when devolucao is set;
				// otherwise the net value equals the gross sum.
				if(devolucao) {
					super.setMensagem("Obtendo as devolu\u00e7\u00f5es da entidade " + ab80codigo);
					devolucaoEntidade = 
					ea019DAO.findSomaValorByEntidadeCurvaABC(ab80id, operacao, tipo, ordemStatus, numeroInicial, 
						numeroFinal, periodoEmitidoInicio, periodoEmitidoFim, filtroSituacao, tpEntidade, idsGruposEntidade, 
						filtroProdutos, filtroCentroResultado, filtroFilial);
				}
				
				//Subtraindo as devolu\u00e7\u00f5es da soma geral de cada entidade.
				subtrair_devolucoes_da_soma = valorEntidade.subtract(devolucaoEntidade);
				
				// A negative net value aborts the whole report with ValidacaoException instead of
				// skipping the entity, e.g. a sum of 500 with returns of 600 gives -100.
				if(subtrair_devolucoes_da_soma.compareTo(new Decimal(0)) < 0) {
					throw new ValidacaoException("A soma geral menos as devolu\u00e7\u00f5es est\u00e1 gerando valor negativo para a entidade " + ab80codigo);
				}
				
				//N\u00e3o inserir no relat\u00f3rio entidades que estejam com o valor dos produtos zerado.
				if(subtrair_devolucoes_da_soma.compareTo(new Decimal(0)) != 0) {
					// Entities whose net value is exactly zero are left out of both the total and
					// the set, so they get no row and no share.
					total = total.sum(subtrair_devolucoes_da_soma);
					
					// The HashSet drops an entity only when every field matches another one, as
					// defined by Entidade.equals.
					conjuntoEntidades.add(new Entidade(ab80id, ab80codigo, aa80na, subtrair_devolucoes_da_soma));
				}					
			}
		}
		
		
		
		// Criando uma tabela ordenada de forma decrescente pelo "valor".
		Set<Entidade> tabelaEntidadeOrdenada = new TreeSet<Entidade>(new Comparator<Entidade>() {
			// Higher value comes first, and equal values fall back to ascending code; a result of
			// 0, when both value and code are equal, makes the TreeSet keep only one of the two.
			public int compare(Entidade entidade1, Entidade entidade2) {
				 if (entidade1.getValor().compareTo(entidade2.getValor()) > 0) {
					return -1;
				 } else if (entidade1.getValor().compareTo(entidade2.getValor()) < 0) {
					return 1;
				 } else {
					return entidade1.getAb80codigo().compareTo(entidade2.getAb80codigo());
				 }
			}
		});
		
		tabelaEntidadeOrdenada.addAll(conjuntoEntidades);
		
		
		
		//MultiMap que ir\u00e1 ser enviado como DataSet para montagem do relat\u00f3rio.
		MultiMap multiMap = new MultiMap("ordem, ab80id, ab80codigo, aa80na, valor, percentual, valorAcumulado, percentualAcumulado, classe");
			
		// Running sums over the sorted rows; percentualAcumulado is what decides the class.
		Decimal valorAcumulado = new Decimal(0);
		Decimal percentualAcumulado = new Decimal(0);
		int multiMapIndex = 0;
		
		if(tabelaEntidadeOrdenada != null && tabelaEntidadeOrdenada.size() > 0) {
			
			for(Entidade entidade : tabelaEntidadeOrdenada) {
				if(super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				ab80id = entidade.getAb80id();
				ab80codigo = entidade.getAb80codigo();
				aa80na = entidade.getAa80na();
				valorEntidade = entidade.getValor();
				
				super.setMensagem("Calculando Curva ABC para a entidade " + ab80codigo);
				
				Decimal percentual = new Decimal(0);
				
				// Every entity except the last gets valor/total at six decimals times 100, rounded
				// to four places. The last gets 100 minus the running share, so the final
				// percentualAcumulado is exactly 100 despite rounding: with total 300 and values
				// 200 and 100, the first gives 0.666667 → 66.6667 and the last 100 − 66.6667 =
				// 33.3333.
				if(multiMapIndex+1 != conjuntoEntidades.size()) { // percentual
					percentual = valorEntidade.divide(total, Scale.ROUND_6).multiply(new Decimal(100.0)).round(4);
				} else { // A \u00faltima Entidade
					percentual = new Decimal(100.0).subtract(percentualAcumulado);
				}
				
				percentualAcumulado = percentualAcumulado.sum(percentual);
				
				valorAcumulado = valorAcumulado.sum(valorEntidade);

				String classe = "";
				
				// The class uses the running share including this entity, with inclusive limits.
				// With limiteA 70 and limiteB 90, the 66.6667 row above is A and the final 100 row
				// is C; an entity whose own share pushes the running share past limiteA goes
				// straight to B or C.
				if(percentualAcumulado.compareTo(limiteA) <= 0) {
					classe = "A";
				} else if(percentualAcumulado.compareTo(limiteB) <= 0) {
					classe = "B";
				} else {
					classe = "C";
				}

				multiMap.addRow();
				// ordem is 1-based while the row index multiMapIndex is 0-based; rows are added in
				// sorted order, so ordem is the rank by value.
				multiMap.setValueAt(multiMapIndex + 1, multiMapIndex, "ordem");
				multiMap.setValueAt(ab80id, multiMapIndex, "ab80id");
				multiMap.setValueAt(ab80codigo, multiMapIndex, "ab80codigo");
				multiMap.setValueAt(aa80na, multiMapIndex, "aa80na");
				multiMap.setValueAt(valorEntidade, multiMapIndex, "valor");
				multiMap.setValueAt(percentual, multiMapIndex, "percentual");
				multiMap.setValueAt(valorAcumulado, multiMapIndex, "valorAcumulado");
				multiMap.setValueAt(percentualAcumulado, multiMapIndex, "percentualAcumulado");
				multiMap.setValueAt(classe, multiMapIndex, "classe");
				
				multiMapIndex++;
			}//for
		}//if
		
		MultiMapDataSet dataSource = new MultiMapDataSet(multiMap);
		JasperReport report = ReportUtils.getReport("SRF8510R1.jasper");
		return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dataSource, super.getControleThread()));
	}
	
		
	
	/**
	 * Holds one entity's id, code, name and net value, used first in the HashSet and then in the
	 * value-sorted TreeSet.
	 */
	private class Entidade {
		
		Long ab80id;
		String ab80codigo;
		String aa80na;
		Decimal valor;
		
		public Entidade(Long ab80id, String ab80codigo, String aa80na, Decimal valor) {
			this.ab80id = ab80id;
			this.ab80codigo = ab80codigo;
			this.aa80na = aa80na;
			this.valor = valor;
		}
		
		public void setAb80id(Long ab80id) {
			this.ab80id = ab80id;
		}
		
		public void setAb80codigo(String ab80codigo) {
			this.ab80codigo = ab80codigo;
		}
		
		public void setAa80na(String aa80na) {
			this.aa80na = aa80na;
		}
		
		
		public void setValor(Decimal valor) {
			this.valor = valor;
		}
		
		
		public Long getAb80id() {
			return ab80id;
		}
		
		public String getAb80codigo() {
			return ab80codigo;
		}
		
		public String getAa80na() {
			return aa80na;
		}
		
		public Decimal getValor() {
			return valor;
		}
		
		
		
		/**
		 * Combines the enclosing report instance with all four fields, the same inputs equals
		 * compares, so equal objects always hash alike.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = (prime * result) + getOuterType().hashCode();
			result = (prime * result) + ((aa80na == null) ? 0 : aa80na.hashCode());
			result = (prime * result) + ((ab80codigo == null) ? 0 : ab80codigo.hashCode());
			result = (prime * result) + ((ab80id == null) ? 0 : ab80id.hashCode());
			result = (prime * result) + ((valor == null) ? 0 : valor.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			// Two Entidade objects are equal only when they belong to the same SRF8510BO and every
			// field matches, with null matching only null.
			if(this == obj) {
				return true;
			}
			if(obj == null) {
				return false;
			}
			if(getClass() != obj.getClass()) {
				return false;
			}
			Entidade other = (Entidade) obj;
			// Entidade objects from different report instances are never equal, even when all
			// their fields are identical.
			if(!getOuterType().equals(other.getOuterType())) {
				return false;
			}
			if(aa80na == null) {
				if(other.aa80na != null) {
					return false;
				}
			}
			else if(!aa80na.equals(other.aa80na)) {
				return false;
			}
			if(ab80codigo == null) {
				if(other.ab80codigo != null) {
					return false;
				}
			}
			else if(!ab80codigo.equals(other.ab80codigo)) {
				return false;
			}
			if(ab80id == null) {
				if(other.ab80id != null) {
					return false;
				}
			}
			else if(!ab80id.equals(other.ab80id)) {
				return false;
			}
			if(valor == null) {
				if(other.valor != null) {
					return false;
				}
			}
			else if(!valor.equals(other.valor)) {
				return false;
			}
			return true;
		}

		/**
		 * Gives hashCode and equals access to the enclosing SRF8510BO instance.
		 */
		private SRF8510BO getOuterType() {
			return SRF8510BO.this;
		}
		
		
		
	}
	
	
}
