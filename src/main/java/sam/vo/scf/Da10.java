/*
 * Supplies F4 columns, navigation and ordering for Da10 records. Unlike the Da02 classes, Da10
 * steps and sorts by da10codigo instead of the id column. No join is defined, and every F4 entry
 * names a da10 column.
 */
package sam.vo.scf;

import sam.types.ParametrosWhere;
import sam.vo.scf.base.Da10Base;

public class Da10 extends Da10Base {

	public Da10(Long id, boolean completed) {
		super(id,completed);
	}
	
	public Da10() {
		this(null,false);
	}
	
	@Override
	public String getNomeEmpCentralizadora() {
		return "DA";
	}

	@Override
	public String[] getCamposF4() {
		// As in Da02, entries are field, label and flag separated by semicolons; only da10codigo
		// carries C.
		return new String[] 
				{ "da10codigo;Código;C", 
				  "da10nome;Nome;N",
				  "da10numbco;Banco;N",
				  "da10agebco;Agência;N",
				  "da10ctabco;Conta;N",
				  "da10limite;Limite;N"
				};
	}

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
		// Keys on the code rather than the id. The current record's code is bound as atrib1, and
		// only rows with a smaller code are kept.
		return ParametrosWhere.createWhere("da10codigo < :atrib1","atrib1",getDa10codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("da10codigo > :atrib1","atrib1",getDa10codigo());
	}
	
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}

	@Override
	public String[] getOrderBy() {
		// Ordering by the same code column that PgUp and PgDown compare keeps navigation steps in
		// line with the list order.
		return new String[]{"da10codigo"};
	}
}
