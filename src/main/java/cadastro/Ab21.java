/*
 * Supplies query settings for Ab21 records: a long list of lookup columns, no joins, and paging on
 * ab21codigo. The less-than and greater-than filters line up with the sort on that same column, so
 * each step moves one code away from the current record.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab21Base;

public class Ab21 extends Ab21Base {
	public Ab21(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab21() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab21";
	}

	@Override
	public String[] getCamposF4() {
		// Eleven entries in column;label;flag form. ab21codigo is the only one flagged C, and it
		// is also the column used for paging and sorting.
		return new String[] { "ab21codigo;Código;C",
			"ab21reduzido;Código Reduzido;N",
			"ab21nome;Nome;N",
			"ab21icc;Integra com Centro de Custo;N",
			"ab21ilp;Integra com Lçtos. Programados;N",
			"ab21iap;Integra com Ativo Perman;N",
			"ab21iir;Integra com IR;N",
			"ab21bloq;Cta. Bloq. no SGC;N",
			"ab21codaux;Cód. Aux. p/ Integrar c/ Outros Sistemas;N",
			"ab21codsam;Cód. Aux. p/ Integrar com o SAM;N",
			"ab21di;Data Inativação;N" };
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("ab21codigo < :atrib1", "atrib1", getAb21codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab21codigo > :atrib1", "atrib1", getAb21codigo());
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "ab21codigo" };
	}

}
