package sam.vo.slf;

import sam.types.ParametrosWhere;
import sam.vo.slf.base.Ee02Base;

/**
 * @description Jpa VO da tabela Ee02 - 
 * @classePai Ee02Base
 */

public class Ee02 extends Ee02Base {
	
	public Ee02( Long ee02id, boolean isLazy) {
		super( ee02id, isLazy );
	}

	/**
	 * Construtor chamado automaticamente pelo jpa na listagem
	 */
	public Ee02() {
		super(null, false);
	}
	
	/** 
	 * @return Retorna nome da empresa centralizadora dos registros da entidade.
	 * @description Usado para rastrear um registro em diversas base. 
	 */
	public String getNomeEmpCentralizadora() {
		return "EE";
	}
	
	/**
	 * Retorna os campos de busca da entidade 
	 */
	public String[] getCamposF4() {
		return null;
	}
	
	public String getJoinF4(){
		return null;
	}
	
	public String getJoinNoFetchNavegacao(){
		return null;
	}
	public ParametrosWhere getWhereNavegacaoPgUp(){
				// Previous record under the compound order (modelo, num). Either the same modelo
				// with a lower num, or any lower modelo. For example, from (5,10) this matches
				// (5,9) and (4,99).
				return ParametrosWhere.createWhere(
						"((ee02modelo = :modelo AND ee02num < :num) OR ee02modelo < :modelo)" , 
						new String[]{ "modelo", "num"},
						new Object[] { getEe02modelo(), getEe02num() });
	}
	
	public ParametrosWhere getWhereNavegacaoPgDown(){
		
		// Next record under (modelo, num). For example, from (5,10) this matches (5,11) or (6,1),
		// but never (5,10) itself.
		return ParametrosWhere.createWhere(
				"((ee02modelo = :modelo AND ee02num > :num) OR ee02modelo > :modelo)" , 
				new String[]{ "modelo", "num"},
				new Object[] { getEe02modelo(), getEe02num() });		
	}
	
        public ParametrosWhere getWhereNavegacao(){ return null; }
		
		/**
		 * The column order must match the compound comparisons in the PgUp/PgDown filters.
		 */
		public String[] getOrderBy(){
			//ee02modelo, ee02num
			return new String[]{"ee02modelo","ee02num"};
		}
     
    
}
