package sam.vo.spc;

import sam.types.ParametrosWhere;
import sam.vo.spc.base.Bd601Base;

/**
 * Same default value-object template: id-based paging and no F4 or join customisation.
 */
public class Bd601 extends Bd601Base {

	public Bd601(Long valorId, boolean lazy) {
		super(valorId, lazy);
	}	
	public Bd601() {
		// Null id with lazy off, so the object starts empty and never loads from the database.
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
		// Previous record: the current id fills atrib1 and only smaller ids pass the filter.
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
		// Next record: greater-than against the same atrib1 value.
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
		// Id-only ordering pairs with the id comparisons in PgUp and PgDown.
		return new String[]{this.getCampoId()};		
	}
}
