/*
 * Be01 entity over Be01Base that gives a navigation layer its query pieces. It supplies an F4
 * field list, uses be01codigo as the only sort key, and filters for codes strictly below or above
 * the current record's code. Its joins and general filter are null.
 */
package sam.vo.smr;

import sam.types.ParametrosWhere;
import sam.vo.smr.base.Be01Base;

public class Be01 extends Be01Base {

	public Be01(Long primaryKey, boolean paraAlteracao) {
		super(primaryKey, paraAlteracao);
	}

	public Be01() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "BE";
	}

	@Override
	public String[] getCamposF4() {
		// Each entry is column;label;flag, split by semicolons, and be01codigo is the only one
		// flagged C.
		return new String[] {
			"be01codigo;Código;C",
			"be01descr;Descrição;N",
			"be01exec;Execução;N",
			"be01detalhe;Detalhamento;N",
			"be01preproc;Pré-Procedimento;N",
			"be01posproc;Pós-Procedimento;N",
			"be01di;Inativação;N"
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
		return ParametrosWhere.createWhere("be01codigo < :atrib1", "atrib1", this.getBe01codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("be01codigo > :atrib1", "atrib1", this.getBe01codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{"be01codigo"};
	}	  

}
