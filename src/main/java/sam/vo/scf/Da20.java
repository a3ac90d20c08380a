/*
 * Da20 value object that comporEntidade fills from six values. Unlike the id-based classes, it
 * steps and sorts by da20nome, and F4 shows its name and date. Da201 records hang under it and use
 * its da20data when they validate.
 */
package sam.vo.scf;

import java.util.Date;

import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.scf.base.Da20Base;

/**
 * Vo para o dominio Da20
 */
public class Da20 extends Da20Base {

	public Da20(Long pId, boolean pHerdado) {
		super(pId, pHerdado);
	}

	public Da20() {
		super(null, false);
	}

	public void comporEntidade(Aa65 pAa65, String pDa20nome, Date pDa20data, Aa30 pAa30, String pDa20du, Integer pDa20nv) {
		this.setAa65(pAa65);
		this.setDa20nome(pDa20nome);
		this.setDa20data(pDa20data);
		this.setAa30(pAa30);
		this.setDa20du(pDa20du);
		this.setDa20nv(pDa20nv);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "DA";
	}

	@Override
	public String[] getCamposF4() {
		return new String[] {
			"da20nome;Nome;C",
			"da20data;Data;N"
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

	/**
	 * Stepping compares names, not ids, with strict inequality. Another record with exactly the
	 * same name as the current one is therefore skipped in both directions.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere(
			"da20nome < :atrib1",
			"atrib1", getDa20nome());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(
			"da20nome > :atrib1",
			"atrib1", getDa20nome());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		// The sort column matches the one used in the stepping conditions, so neighbours in name
		// order are reached.
		return new String[] { "da20nome" };
	}
}
