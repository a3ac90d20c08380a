/*
 * Configures a seven-column lookup, one column from the joined Aa12 alias, and pages and sorts by
 * aa13id, with strict comparisons so the current row is never included in either direction.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa13Base;

public class Aa13 extends Aa13Base{

	public Aa13(Long id, boolean clone) {
		super(id, clone);
	}

	public Aa13() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return null;
	}

	@Override
	public String[] getCamposF4() {
		return new String[]{
				"aa12.aa12nome;Tabela;N"
				,"aa13.aa13ordem;Ordem;N"
				,"aa13.aa13tamanho;Tamanho;N"
				,"aa13.aa13tipo;Tipo;N"
				,"aa13.aa13nome;Nome;C"
				,"aa13.aa13req;Requerido;N"
				,"aa13.aa13descr;Descrição;N"
				};
	}

	@Override
	public String getJoinF4() {
		// The inner join drops rows whose aa13tabela has no matching Aa12 id, so they never appear
		// in the lookup.
		return new String("inner join Aa12 aa12 on aa13.aa13tabela = aa12.aa12id");
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp(){
		// A current id of 8 gives aa13id < 8.
		return ParametrosWhere.createWhere("aa13.aa13id < :atrib1", "atrib1", getAa13id());
 	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		return ParametrosWhere.createWhere("aa13.aa13id > :atrib1", "atrib1", getAa13id());
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}

	@Override
	public String[] getOrderBy(){
		return new String []{"aa13.aa13id"};
	}
}
