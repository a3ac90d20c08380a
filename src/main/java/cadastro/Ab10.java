package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab10Base;

/**
 * Navigation and listing for this entity are keyed on ab10codigo alone.
 */
public class Ab10 extends Ab10Base {
	
	public Ab10(Long mkey, boolean setAutoincremento) { super(mkey, setAutoincremento); }
	public Ab10() { super(null, false); }

	@Override
	public String getNomeEmpCentralizadora() { return "Ab10"; }
	
	@Override
	public String[] getCamposF4() {
		// Each F4 entry holds three semicolon-separated parts: the column, its label, and a
		// one-letter flag.
		return new String[]{"ab10codigo;Código;C", "ab10nome;Nome;N"};
	}
	@Override
	public String getJoinF4() { return null; }

	/**
	 * retorna a cláusula where para o processamento padrão do PageUp
	 * por esse método para navegar pela chave principal desta entidade
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// The strict "<" leaves the current record out. The column must match getOrderBy, or
		// paging skips or repeats rows.
		return ParametrosWhere.createWhere("ab10codigo < :atrib1", "atrib1", this.getAb10codigo());
	}

	/**
	 * retorna a cláusula where para o processamento padrão do PageDown
	 * por esse método para navegar pela chave principal desta entidade
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab10codigo > :atrib1", "atrib1", this.getAb10codigo());
	}
	
	/**
	 * retorna o JOIN, sem fetch, das consultas de navegação
	 */
	@Override
	public String getJoinNoFetchNavegacao() { return null; }
	
	/**
	 * retorna a clausula where para o processamento padrão das consultas de navegação
	 */
	@Override
	public ParametrosWhere getWhereNavegacao() { return null; }

	/**
	 * This must stay the same column that the PageUp and PageDown clauses compare.
	 */
	@Override
	public String[] getOrderBy() { return new String[]{"ab10codigo"}; }

}
