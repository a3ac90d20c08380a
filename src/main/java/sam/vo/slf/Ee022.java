package sam.vo.slf;

import sam.types.ParametrosWhere;
import sam.vo.slf.base.Ee022Base;

/**
 * @description Jpa VO da tabela Ee022 - 
 * @classePai Ee022Base
 */

public class Ee022 extends Ee022Base {
	
	public Ee022( Long ee022id, boolean isLazy) {
		super( ee022id, isLazy );
	}

	/**
	 * Construtor chamado automaticamente pelo jpa na listagem
	 */
	public Ee022() {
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
		// Previous record means ids strictly below the current one, in the order set by
		// getOrderBy.
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}
	
	public ParametrosWhere getWhereNavegacaoPgDown(){
		// Next record means ids strictly above the current one. Keep this in step with getOrderBy.
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
		
	}
        public ParametrosWhere getWhereNavegacao(){ return null; }
		
		public String[] getOrderBy(){
			// Sort by the id alone, matching the single-column PgUp/PgDown comparisons.
			return new String[]{getCampoId()};
		}
     
    
}
