package sam.vo.srh;

import sam.types.ParametrosWhere;
import sam.vo.srh.base.Fa20Base;

/**
 * Records are stepped through and sorted by fa20codigo rather than the generic id column, with no
 * joins or extra navigation filter.
 */
public class Fa20 extends Fa20Base {
	public Fa20(Long id, boolean index) {
		super(id, index);
	}

	public Fa20() {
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
		// Each entry is field name, screen label and a one-letter option, split by ';' in that
		// order.
		return new String[] {"fa20codigo;Código;C","fa20descr;Descrição;N"};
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
		// Strict "<" leaves the current record out: if fa20codigo is 10, only lower codes match.
		// "atrib1" must equal the ":atrib1" placeholder.
		return ParametrosWhere.createWhere("fa20codigo < :atrib1", "atrib1", this.getFa20codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// Mirror of the page-up filter; with code 10, only higher codes match.
		return ParametrosWhere.createWhere("fa20codigo > :atrib1", "atrib1", this.getFa20codigo());
	}

	// Atribua 'null' ou apenas o parâmetro
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() { // ordem da tabela
		// Must name the same column the page filters compare.
		return  new String[]{ "fa20codigo" };
	}

}
