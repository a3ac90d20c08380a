/*
 * Represents one grouped result row: dimension values, BigDecimal metrics, and a count of merged
 * database rows. load fills it from a result-set row and soma merges another tuple into it.
 * Ordering, hashing and equality depend on static state shared by every instance. linhaColuna 0
 * compares by ordemLinha, DINAMICA compares the whole bracketed text, and any other value compares
 * by ordemColuna, so callers must set these before sorting or hashing tuples.
 */
package sam.vo.scd;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class Tupla implements Comparable<Tupla>, Serializable {
	
	public static final int DINAMICA=-1;
	/**
	 * Strings containing "/" are read as day/month/year and rewritten as year-month-day digits, so
	 * plain string comparison follows calendar order.
	 */
	private static final SimpleDateFormat sdfParse = new SimpleDateFormat("dd/MM/yyyy");
	private static final SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyyMMdd");
	public static final List<Integer> ordemLinha = new ArrayList<Integer>();
	public static final List<Integer> ordemColuna = new ArrayList<Integer>();
	public static int linhaColuna = 0;
	private Object[] dimensoes;
	private BigDecimal[] metricas;	
	/**
	 * Atributo que permite contar quantas linhas do DB foram consolidadas na Tupla
	 */
	private long countDB = 1;
	
	public Tupla(){
		
	}
	
	/**
	 * O index das Dimensoes e o tamanho das metricas começa do zero
	 * @param tamMetricas quantidade de metricas
	 * @param dimensoes valores das dimensoes
	 */
	public Tupla(int tamMetricas, String... dimensoes){		
		this.dimensoes = dimensoes;
		this.metricas = new BigDecimal[tamMetricas];
	}
	
	public Object getValorDimensao(int index){
		return this.dimensoes[index];
	}
	
	public Object[] getDimensoes(){
		return this.dimensoes;
	}
	
	public int getValoresSize(){
		return this.dimensoes.length;
	}
	
	public void addMetrica(int i, BigDecimal metrica){
		// A null metric is stored as zero.
		this.metricas[i] = metrica==null?new BigDecimal(0):metrica;
	}
	
	public BigDecimal[] getMetricas(){
		return this.metricas;
	}
	
	public BigDecimal getMetrica(int index){
		return this.metricas[index];
	}
	
	/**
	 * Retorna a quantidade de linhas do DB consolidadas na linha
	 */
	public long getCountDB() {
		return countDB;
	}

	/**
	 * Seta a quantidade de linhas do DB consolidadas na linha
	 */
	public void setCountDB(long countDB) {
		// Values of 1 or less are ignored, so the count never drops below its current value
		// through this setter.
		if(countDB>1){
			this.countDB = countDB;
		}
	}

	public void soma(Tupla tupla, int[] tipoOperacao){
		if(tupla==null){
			return;
		}		
		// The counts add, so merging a tuple of 1 row into a tuple of 3 rows gives 4.
		countDB = countDB + tupla.getCountDB();		
		for (int i = 0; i < metricas.length; i++) {
			BigDecimal valorMetrica = tupla.getMetrica(i);
			switch (tipoOperacao[i]) {
			// Under MIN and MAX both this tuple's value and the other tuple's value must be
			// non-null, because compareTo is called on them directly.
			case Ac011.MIN:
				if(metricas[i].compareTo(valorMetrica)>0){
					metricas[i] = valorMetrica;
				}
				break;
			case Ac011.MAX:
				if(metricas[i].compareTo(valorMetrica)<0){
					metricas[i] = valorMetrica;
				}
				break;
			default:
				// All other codes add. A null or zero incoming value leaves the total unchanged,
				// and a null own value takes the incoming one; for example, null plus 5 gives 5
				// and 3 plus 0 stays 3.
				if(valorMetrica==null || valorMetrica.doubleValue() == 0){
					//Não tem porque fazer calculo, já que não impacta no resultado
					continue;
				}
				metricas[i] = metricas[i]==null?valorMetrica:metricas[i].add(valorMetrica);
			   	break;
			}
		}
	}
	
	@Override
	public int compareTo(Tupla tupla) {
		if(tupla==null || tupla.dimensoes==null){
			return 1;
		}else if(this.dimensoes==null){
			return -1;
		}else if(Tupla.linhaColuna==0){
			if(Tupla.ordemLinha.size()==0){
				return 1;
			}				
		}else if(Tupla.linhaColuna!=DINAMICA && Tupla.ordemColuna.size()==0){
			return 1;
		}			
		if(Tupla.linhaColuna==DINAMICA){
			return this.toString().compareTo(tupla.toString());
		}	
		List<Integer> dimensoes = Tupla.linhaColuna==0?Tupla.ordemLinha:Tupla.ordemColuna;
		int resultado;
		for (Integer dim : dimensoes) {
			String value1 = this.getValorDimensaoCast(dim);
			String value2 = tupla.getValorDimensaoCast(dim);
			// A null dimension sorts before any non-null value. Dimensions are compared in list
			// order and the first difference decides.
			resultado = value1==null?(value2==null?0:-1):(value2==null?1:value1.compareTo(value2));
			if(resultado==0){
				continue;
			}
			return resultado;
		}
		return 0;
	}
	
	private String getValorDimensaoCast(int indice){
		Object valor = getValorDimensao(indice);
		if(valor!=null && valor instanceof String){
			String valorString = (String)valor;
			if(valorString.contains("/")){
				try {
					// Text that fails to parse is kept unchanged.
					valor = sdfFormat.format(sdfParse.parse(valorString));
				} catch (ParseException e) {

				}
			}
		}
		return valor==null?null:valor.toString();
	}
	
	@Override
	public int hashCode(){
		int hashCode=1;
		// Uses the same dimension selection as equals, so equal tuples hash alike. The sum is
		// independent of the order of the listed dimensions.
		if(Tupla.linhaColuna==DINAMICA){
			hashCode = this.toString().hashCode();
		}else{
			List<Integer> dimensoes = Tupla.linhaColuna==0?Tupla.ordemLinha:Tupla.ordemColuna;
			for (int dim : dimensoes) {
				hashCode += this.dimensoes[dim]==null?0:this.dimensoes[dim].hashCode();
			}
		}		
		return 31 * hashCode;
	}
	
	@Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (getClass() != obj.getClass()) {
            return false;
        }
        Tupla tupla = (Tupla)obj;
        if(Tupla.linhaColuna==DINAMICA){
        	return this.toString().equals(obj.toString());
        }else{
        	List<Integer> dimensoes = Tupla.linhaColuna==0?Tupla.ordemLinha:Tupla.ordemColuna;
			for (int dim : dimensoes) {
				// Only the selected dimensions are compared. Metrics and countDB never affect
				// equality.
				if(this.dimensoes[dim]==null?tupla.dimensoes[dim]!=null:!this.dimensoes[dim].equals(tupla.dimensoes[dim])){
					return false;
				}
			}
        }        
		return true;
    }
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		for (Object value : this.dimensoes) {
			// For example, dimensions "A" and null give "[A][null]".
			sb.append("[").append(value).append("]");
		}
		return sb.toString();
	}

	/**
	 * 
	 * @param rsValores valores da linha do ResultSet
	 * @param indexDimensoes Posições no ResultSet
	 * @param indexMetricas Posições no ResultSet
	 */
	public void load(Object[] rsValores, int[] indexDimensoes, int[] indexMetricas) throws Exception{
		// Resets the count, because a freshly loaded tuple stands for a single database row.
		countDB = 1;
		//Dimensões
		dimensoes = new Object[indexDimensoes.length];
		int arrayIndex = 0;
		for (int rsIndex : indexDimensoes) {
			dimensoes[arrayIndex++] = rsValores[rsIndex];
		}
		//Metricas
		metricas = new BigDecimal[indexMetricas.length];
		arrayIndex = 0;
		for (int rsIndex : indexMetricas) {
			// Each metric is parsed from the value's text, and null becomes "0". For example, an
			// Integer 12 becomes 12, while non-numeric text throws NumberFormatException.
			metricas[arrayIndex++] = new BigDecimal(rsValores[rsIndex]==null?"0":rsValores[rsIndex].toString());
		}
	}

}
