/*
 * Configures a three-column lookup, with the table name taken from the Aa12 alias, and pages and
 * sorts by aa14nome using strict comparisons with the current name.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa14Base;

public class Aa14 extends Aa14Base{

	public Aa14(Long id, boolean clone) {
		super(id, clone);
	}

	public Aa14() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return null;
	}

	@Override
	public String[] getCamposF4() {
		return new String[]{
				"aa14.aa14nome;Nome;C"
				,"aa12.aa12nome;Tabela;N"
				,"aa14.aa14tipo;Tipo;N"
				};
	}

	@Override
	public String getJoinF4() {
		// With a left join, rows whose aa14tabela matches no Aa12 id still appear, showing a null
		// table name.
		return new String("LEFT JOIN Aa12 aa12 ON aa12.aa12id = aa14.aa14tabela");
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp(){
		// Rows that share the current name satisfy neither this filter nor the opposite one.
		return ParametrosWhere.createWhere("aa14.aa14nome < :atrib1", "atrib1", getAa14nome());
 	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		return ParametrosWhere.createWhere("aa14.aa14nome > :atrib1", "atrib1", getAa14nome());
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
		return new String []{"aa14.aa14nome"};
	}
}
