/*
 * Adds query settings to Ec02Base. Stepping between records and ordering both use the id column
 * from getCampoId(), ec02id, not month, year or lote. The current id is bound as atrib1 in strict
 * < and > comparisons.
 */
package sam.vo.sap;

import sam.types.ParametrosWhere;
import sam.vo.sap.base.Ec02Base;

public class Ec02 extends Ec02Base {


	public Ec02(Long id, boolean lazy) {
		super(id,lazy);
	}

	/** Construtor Padrão */
	public Ec02() {
		super(null,false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EC";
	}

	@Override
	public String[] getCamposF4() {
		return new String[]{"ec02mes;Mês;C","ec02ano;Ano;C","ec02lote;Lote;N","ec02data;Data;N"};
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// With ec02id 10, this gives "ec02id < :atrib1" bound to 10, which selects records with
		// lower ids.
		return ParametrosWhere.createWhere(getCampoId()+" < :atrib1","atrib1",getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId()+" > :atrib1","atrib1",getValorId());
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
		return new String[]{getCampoId()};
	}
}
