package sam.vo.slf;

import sam.types.ParametrosWhere;
import sam.vo.slf.base.Ee01Base;

/**
 * @description Jpa VO da tabela Ee01 - 
 * @classePai Ee01Base
 */

public class Ee01 extends Ee01Base {
	
	public Ee01( Long ee01id, boolean isLazy) {
		super( ee01id, isLazy );
	}

	/**
	 * Construtor chamado automaticamente pelo jpa na listagem
	 */
	public Ee01() {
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
		// Previous record means the nearest id strictly below the current one. This only works
		// together with getOrderBy sorting by the same id column.
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}
	
	public ParametrosWhere getWhereNavegacaoPgDown(){
		// Next record means ids strictly above the current one. The sort order and the comparison
		// must use the same column.
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
		
	}
        public ParametrosWhere getWhereNavegacao(){ return null; }
		
		public String[] getOrderBy(){
			// Sort navigation by the id alone, matching the single-column PgUp/PgDown filters.
			return new String[]{getCampoId()};
		}
     
    
}
