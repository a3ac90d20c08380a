package sam.vo.spc;

import sam.types.ParametrosWhere;
import sam.vo.spc.base.Bd04Base;

/**
 * Value object with the default id-based navigation; F4 fields, joins and the extra navigation
 * filter stay null.
 */
public class Bd04 extends Bd04Base {

	public Bd04(Long valorId, boolean lazy) {
		super(valorId, lazy);
	}	
	public Bd04() {
		// Null id and not lazy: a fresh record with no database load.
		super(null, false);
	}
	/**
	 * O nome da sequence dever ser o nome da empresa geradora da id em letras maiúsculas. Por Exemplo
	 * DEF para empresa Default
	 * CLI para empresa Cliente
	 * BD para empresa BD a nível de Banco de Dados que centraliza todas as empresas
	 */
	@Override	
	public String getNomeEmpCentralizadora() {		
		return "BD";
	}

	/**
	 * Campos utilizados no filtro F4. Ex. new String[]{"codigo","descricao"}
	 */
	@Override
	public String[] getCamposF4(){
		return null;
	}

	/**
	 * Join utilizado no filtro F4. 
	 */
	@Override
	public String getJoinF4(){
		return null;
	}

	/**
	 * Join sem fetch utilizado na navegação
	 */
	@Override
	public String getJoinNoFetchNavegacao(){
		return null;
	}

	/**
	 * Retorna o where do PgUp
	 * Retornar o nome do atributo em camel case sempre &lt; :atrib1
	 * O valor do parâmetro atrib1 será setado pelo método this.getValorXXX() do proprio VO
	 * Exemplo: return ParametrosWhere.createWhere(this.getCampoId()+" &lt; :atrib1", "atrib1", this.getCampoNome());
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp(){
		// atrib1 receives the current id, and less-than against it moves to the previous record in
		// id order.
		return ParametrosWhere.createWhere(this.getCampoId()+" < :atrib1", "atrib1", this.getValorId());
	};
	
	/**
	 * Retorna o where do PgDown
	 * Retornar o nome do atributo em camel case sempre &gt; :atrib1
	 * O valor do parâmetro atrib1 será setado pelo método this.getValorXXX() do proprio VO
	 * Exemplo: return ParametrosWhere.createWhere(this.getCampoId()+" &gt; :atrib1", "atrib1", this.getCampoNome());
	 */
	
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		// Mirror of PgUp: greater-than on the same bound id moves to the next record.
		return ParametrosWhere.createWhere(this.getCampoId()+" > :atrib1", "atrib1", this.getValorId());
	};
	
	/**
	 * Retorna o where da Navegação. Permite utilizar transient attribute para customizar a navegação
	 * Exemplo: return ParametrosWhere.createWhere("a.pessPessoaJuridica !=null");
	 */
	@Override
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}
	
	/**
	 * String com os campos para o order by em String (se houver alias concatenar letra) Ex.: new String[]{"codigoParcela"}
	 */
	
	@Override
	public String[] getOrderBy(){
		// Sorting by the id alone is what makes the id comparisons in PgUp and PgDown step by
		// exactly one record.
		return new String[]{this.getCampoId()};		
	}
}
