/*
 * Entity subclass that binds itself to a Da2013 parent, an Ab20 and a value, and navigates records
 * by id.
 */
package sam.vo.scf;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab20;
import sam.vo.scf.base.Da20131Base;

public class Da20131 extends Da20131Base {

	public Da20131(Long id, boolean setProxy) {
		super(id, setProxy);
	}
	public Da20131() {
		super(null, false);
	}
	
	public void comporEntidade(Da2013 da2013, Ab20 ab20,
			Decimal da20131valor) {
		setDa2013(da2013);
		setAb20(ab20);
		setDa20131valor(da20131valor);
		// Removing this before adding it stops a second comporEntidade call on the same object
		// from putting it in the parent collection twice, as long as remove finds it.
		// getDa20131s() must not return null here.
		da2013.getDa20131s().remove(this);
		da2013.addToDa20131s(this);
	}
	
	//------------------------------- Metodos para Entity Centralizadora
	
	@Override
	public String getNomeEmpCentralizadora() {
		return "DA";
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
		return ParametrosWhere.createWhere(getCampoId()+" < :atrib1", "atrib1", getValorId());
	}
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId()+" > :atrib1", "atrib1", getValorId());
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
