package sam.vo.srh;

import sam.types.ParametrosWhere;
import sam.vo.srh.base.Fa301Base;

/**
 * Records are stepped through by their id column, with no joins, no extra navigation filter and no
 * F4 screen.
 */
public class Fa301 extends Fa301Base {
	public Fa301(Long id, boolean index) {
		super(id, index);
	}

	/**
	 * Same as passing a null id and false for index.
	 */
	public Fa301() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "FA"; // Nome da entidade da empresa centralizadora
	}

	// @formatter:off
	/*
		Se for usar tela de f4, informar os campos conforme exemplo abaixo.
		Para entidade de classes de persistência o vetor deve ser preenchido 
		com todos os campos da entidade.
		Para entidades de classes de arquivos texto basta informar o campos chaves.
		Exemplo:				
			return "codigo;Código;C"; ou
			return "[codigo, codmem, nome, cpf]"; ou
			return null se não usar tela de f4 
			
		Observação: Os campos informados para filtro do índice da tela de f4 SEMPRE devem
					ser informadas sem caracteres especiais, apenas o nome do campo concatenado.
					O sistema efetua o tratamento para montar o 'where'.
		Exemplo:
			"codigo;Código" O campo codigo será o filtro para ser informado na tela de f4;
			"grpcodigo;Cód.Vinculo;S" O campo grpcodigo tem um relacionamento 'via entidade' obrigatório.				 
	 */
	// @formatter:on
	@Override
	public String[] getCamposF4() {
		return null;
	}

	// @formatter:off
	/*      
	    Para pesquisa é necessário usar nas consultas o 'join' nas tabelas/entidades relacionadas. 
		Relacionamentos específicos para a tela de navegacao
		Usar aqui os Join se for pesquisar em de outras tabelas através de INNER JOIN
		Usar essa opção quando for exigido obrigatoriamente o dado de um outro cadastro
		verifique se com essas alterações não há impacto em demais telas que implementam
		este documento.   
		Atribua nulo caso não tenha join	
		Exemplo: return "Funcionario grupo JOIN b.funcionario";
			 		where para a tabela b
	*/
	// @formatter:on
	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Strict "<" leaves the current record out: with id 10, only ids below 10 match. "atrib1"
		// must equal the ":atrib1" placeholder.
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// Mirror of the page-up filter; with id 10, only ids above 10 match.
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", this.getValorId());
	}

	// Atribua 'null' ou apenas o parâmetro
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() { // ordem da tabela
		// Must sort on the column the page filters compare.
		return  new String[]{ getCampoId() };
	}

}
