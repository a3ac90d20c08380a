/*
 * Entity subclass that fills its fields in one call, links itself into its Da201 parent, and gives
 * the base framework the fixed "DA" code and previous/next filters based on the id.
 */
package sam.vo.scf;

import java.util.Date;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab15;
import cadastro.Ab39;
import sam.vo.scf.base.Da2012Base;

public class Da2012 extends Da2012Base {

	public Da2012(Long id, boolean setProxy) {
		super(id, setProxy);
	}
	public Da2012() {
		super(null, false);
	}
	
	/**
	 * Each argument goes through its setter before this is added to da201's Da2012 collection. A
	 * null da201 makes the call fail only after every field has already been set.
	 */
	public void comporEntidade(Da201 da201, Integer da2012conc, Ab15 ab15,
			Integer da2012num, Date da2012dtemis, Date da2012dtvcto,
			Decimal da2012valor, String da2012cm, String da2012numbco,
			String da2012agebco, String da2012ctabco, String da2012clibco,
			Date da2012dtconc, Da12 da12, Ab39 ab39) {
		setDa201(da201);
		setDa2012conc(da2012conc);
		setAb15(ab15);
		setDa2012num(da2012num);
		setDa2012dtemis(da2012dtemis);
		setDa2012dtvcto(da2012dtvcto);
		setDa2012valor(da2012valor);
		setDa2012cm(da2012cm);
		setDa2012numbco(da2012numbco);
		setDa2012agebco(da2012agebco);
		setDa2012ctabco(da2012ctabco);
		setDa2012clibco(da2012clibco);
		setDa2012dtconc(da2012dtconc);
		setDa12(da12);
		setAb39(ab39);
		da201.addToDa2012s(this);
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
	/**
	 * Previous-record filter: the id column must be below the current id, so at id 42 it keeps
	 * only ids under 42. getOrderBy sorts on that same column.
	 */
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
