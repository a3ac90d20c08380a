package sam.vo.spc;

import sam.types.ParametrosWhere;
import sam.vo.spc.base.Bd032Base;

/**
 * Same pattern as the other value objects in this package: id-based navigation, no F4 fields, no
 * joins.
 */
public class Bd032 extends Bd032Base {

	public Bd032(Long valorId, boolean lazy) {
		super(valorId, lazy);
	}	
	public Bd032() {
		// A null id with lazy false builds an empty, unloaded object.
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
		// PgUp binds the current id to atrib1 and keeps only smaller ids, so with id ordering it
		// returns the previous record.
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
		// PgDown uses the same binding with greater-than, which gives the next record.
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
		// Keep the order on the id; the PgUp and PgDown filters compare ids, so a different order
		// would break stepping.
		return new String[]{this.getCampoId()};		
	}
}
