/*
 * Configures a five-column lookup with the system code from an inner-joined Aa11 alias, and pages
 * and sorts by aa25nome with strict comparisons against the current name.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa25Base;

public class Aa25 extends Aa25Base{

	public Aa25(Long id, boolean clone) {
		super(id, clone);
	}

	public Aa25() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return null;
	}

	@Override
	public String[] getCamposF4() {
		// The aa25na entry is the only one flagged C, and the aa11 prefix must match the alias
		// declared in getJoinF4.
		return new String[]{
				"aa25.aa25na;Nome Abreviado;C",
				"aa25.aa25nome;Nome;N",
				"aa25.aa25descr;Descrição;N",
				"aa11.aa11codigo;Sistema;N",
				"aa25.aa25tipo;Tipo;N",
		};
	}

	@Override
	public String getJoinF4() {
		// The inner join leaves out rows whose aa25sistema matches no Aa11 id.
		return new String("inner join Aa11 aa11 on aa11.aa11id = aa25.aa25sistema");
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp(){
		// Navigation compares aa25nome, matching the ordering below.
		return ParametrosWhere.createWhere("aa25.aa25nome < :atrib1", "atrib1", getAa25nome());
 	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		return ParametrosWhere.createWhere("aa25.aa25nome > :atrib1", "atrib1", getAa25nome());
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
		return new String []{"aa25.aa25nome"};
	}
}
