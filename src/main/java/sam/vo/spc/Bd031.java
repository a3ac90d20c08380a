package sam.vo.spc;

import sam.types.ParametrosWhere;
import sam.vo.spc.base.Bd031Base;

/**
 * Value object for this table; it adds to its generated base only the navigation and F4 settings
 * below, and each override returns null where that feature is not customised.
 */
public class Bd031 extends Bd031Base {

	public Bd031(Long valorId, boolean lazy) {
		super(valorId, lazy);
	}	
	public Bd031() {
		// The no-argument form starts with a null id and not lazy, so nothing is loaded from the
		// database.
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
		// Previous record: the current id is bound to atrib1, so the filter keeps only rows with a
		// smaller id; with getOrderBy on the id this steps one record back.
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
		// Next record: same parameter as PgUp, but with a greater-than test on the id.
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
		// Ordering only by the id field keeps PgUp and PgDown consistent with the id comparisons
		// they use.
		return new String[]{this.getCampoId()};		
	}
}
