package sam.vo.spc;

import sam.types.ParametrosWhere;
import sam.vo.spc.base.Bd60Base;

/**
 * Value object whose navigation pages by id; F4 fields, joins and the extra filter are all null.
 */
public class Bd60 extends Bd60Base {

	public Bd60(Long valorId, boolean lazy) {
		super(valorId, lazy);
	}	
	public Bd60() {
		// Null id, not lazy: constructed empty without database access.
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
		// Binds the current id to atrib1; less-than returns earlier ids, so this is the previous
		// record.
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
		// Greater-than on the same bound id gives the following record.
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
		// Ordering on the id keeps paging consistent with the id filters above.
		return new String[]{this.getCampoId()};		
	}
}
