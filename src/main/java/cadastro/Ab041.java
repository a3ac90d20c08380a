package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab041Base;

/**
 * Records are ordered by the Ab04 type first, then by name.
 */
public class Ab041 extends Ab041Base {
	
	public Ab041(Long mkey, boolean setAutoincremento) { super(mkey, setAutoincremento); }
	public Ab041() { super(null, false); }

	@Override
	public String getNomeEmpCentralizadora() { return null; }
	
	@Override
	public String[] getCamposF4() {
		// ab04tipo is not a column of this entity, so it needs the join from getJoinF4.
		return new String[]{"ab04tipo;Tipo;C", "ab041nome;Nome;C"};
	}
	@Override
	public String getJoinF4() {
		return "INNER JOIN Ab04 ON ab04id = ab041tipo ";
	}

	/**
	 * retorna o JOIN, sem fetch, das consultas de navegação
	 */
	@Override
	public String getJoinNoFetchNavegacao() { 
		// This join is required because the navigation clauses filter on ab04tipo.
		return "INNER JOIN Ab04 ON ab04id = ab041tipo ";
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// The key is compound. For example, with tipo 2 and name "b", the result is tipo 2 names
		// before "b", or any tipo below 2. getAb04() must not be null.
		return ParametrosWhere.createWhere("((ab04tipo = :tipo AND ab041nome < :nome) OR ab04tipo < :tipo)",
										new String[]{"tipo","nome"}, new Object[]{this.getAb04().getAb04tipo(),
										this.getAb041nome()});
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("((ab04tipo = :tipo AND ab041nome > :nome) OR ab04tipo > :tipo)",
										new String[]{"tipo","nome"}, new Object[]{this.getAb04().getAb04tipo(),
										this.getAb041nome()});
	}
	
	/**
	 * retorna a clausula where para o processamento padrão das consultas de navegação
	 */
	@Override
	public ParametrosWhere getWhereNavegacao() { return null; }

	/**
	 * Keep this the same two-column key that the navigation clauses compare.
	 */
	@Override
	public String[] getOrderBy() { return new String[]{"ab04tipo", "ab041nome"}; }

}
