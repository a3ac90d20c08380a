/*
 * Configures lookup and navigation by aa12nome: the lookup shows five columns, one taken from the
 * Aa11 alias, and both paging filters compare aa12nome strictly with the current name, matching
 * the sort.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa12Base;

public class Aa12 extends Aa12Base{

	public Aa12(Long id, boolean clone) {
		super(id, clone);
	}

	public Aa12() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return null;
	}

	@Override
	public String[] getCamposF4() {
		// Entries are column;label;flag, and the aa11 prefix must match the alias declared in
		// getJoinF4.
		return new String[]{
				"aa11.aa11codigo;Sistema;N"
				,"aa12.aa12nome;Nome;C"
				,"aa12.aa12descr;Descrição;N"
				,"aa12.aa12requerec;Requer Empresa Centralizadora;N"
				,"aa12.aa12requerdn;Requer Dono de Registro;N"
				};
	}

	@Override
	public String getJoinF4() {
		// A left join keeps rows whose aa12sistema has no matching Aa11 row, showing a null system
		// code.
		return new String("left join Aa11 aa11 on aa12.aa12sistema =  aa11.aa11id");
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp(){
		return ParametrosWhere.createWhere("aa12.aa12nome < :atrib1", "atrib1", getAa12nome());
 	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		return ParametrosWhere.createWhere("aa12.aa12nome > :atrib1", "atrib1", getAa12nome());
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
		return new String []{"aa12.aa12nome"};
	}
}
