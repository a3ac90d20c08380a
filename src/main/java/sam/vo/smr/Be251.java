/*
 * Be251 item entity that belongs to a Be25. comporEntidade fills its fields, including the Be01 it
 * points to, then registers the item in the parent's Be251 collection. Be2511 and Be2512 entries
 * later hang off it the same way. Paging and sorting use the identity column, and F4 fields, joins
 * and the general filter are null.
 */
package sam.vo.smr;

import sam.types.ParametrosWhere;
import sam.vo.smr.base.Be251Base;

public class Be251 extends Be251Base {

	public Be251(Long id, boolean paraAlteracao) {
		super(id, paraAlteracao);
	}

	public Be251() {
		super(null, false);
	}

	public void comporEntidade(Be25 be25, Integer be251seq, Be01 be01, 
			String be251detalhe, String be251preproc, String be251posproc, Integer be251tempo, 
			Long be251previni, Long be251prevfim, Long be251realini, Long be251realfim, String be251obs) {
		this.setBe25(be25);
		this.setBe251seq(be251seq);
		this.setBe01(be01);
		this.setBe251detalhe(be251detalhe);
		this.setBe251preproc(be251preproc);
		this.setBe251posproc(be251posproc);
		this.setBe251tempo(be251tempo);
		this.setBe251previni(be251previni);
		this.setBe251prevfim(be251prevfim);
		this.setBe251realini(be251realini);
		this.setBe251realfim(be251realfim);
		this.setBe251obs(be251obs);
		// Registration runs last so the parent receives a fully filled item. A null be25 throws
		// NullPointerException here, after the setters have already run.
		be25.addToBe251s(this);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "BE";
	}

	@Override
	public String[] getCamposF4() {
		return null;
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
		return ParametrosWhere.createWhere(this.getCampoId()+" < :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(this.getCampoId()+" > :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{this.getCampoId()};
	}	  

}
