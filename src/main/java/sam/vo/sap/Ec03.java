/*
 * Adds query settings to Ec03Base, whose rows point to an Ab25 through ec03bem. The column list,
 * the neighbour filters and the ordering all use ab25codigo. Because of that, both the list join
 * and the navigation join add Ab25 on ec03bem = ab25id.
 */
package sam.vo.sap;

import sam.types.ParametrosWhere;
import sam.vo.sap.base.Ec03Base;

public class Ec03 extends Ec03Base {


	public Ec03(Long id, boolean lazy) {
		super(id,lazy);
	}

	/** Construtor Padrão */
	public Ec03() {
		super(null,false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EC";
	}

	@Override
	public String[] getCamposF4() {
		return new String[]{"ab25codigo;Código;C","ab25nome;Nome;N","ab25baixa;Data Baixa;N","ec03vo;Valor Original;N","ec03va;Valor Fiscal;N","ec03vas;Valor Societária;N","ec03vb;Valor da Baixa;N","ec03txdepr;Taxa Anual Depreciação;N","ec03dtimob;Imobilização;N"};
	}

	@Override
	public String getJoinF4() {
		return "INNER JOIN Ab25 ON ec03bem = ab25id";
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// The value comes from getAb25ByEc03bem() with no null check, so the linked Ab25 must be
		// set before navigating.
		return ParametrosWhere.createWhere("ab25codigo < :atrib1","atrib1",getAb25ByEc03bem().getAb25codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab25codigo > :atrib1","atrib1",getAb25ByEc03bem().getAb25codigo());
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return "INNER JOIN Ab25 ON ec03bem = ab25id ";
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{"ab25codigo"};
	}
}
