/*
 * Entity subclass whose comporEntidade sets its fields, including two distinct Ab21 references
 * (ctadeb and ctacred), and registers it under its Da201. Navigation steps by id.
 */
package sam.vo.scf;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab21;
import sam.vo.scf.base.Da2013Base;

public class Da2013 extends Da2013Base {

	public Da2013(Long id, boolean setProxy) {
		super(id, setProxy);
	}
	public Da2013() {
		super(null, false);
	}
	
	/**
	 * ctadeb and ctacred go to different setters, so swapping the arguments silently swaps the two
	 * links. The parent da201 is updated last and must not be null.
	 */
	public void comporEntidade(Da201 da201, Ab21 ctadeb, Ab21 ctacred,
			Integer da2013ctacc, Decimal da2013valor, Integer da2013ci,
			String da2013hist, Integer da2013hf, Integer da2013esttrans) {
		setDa201(da201);
		setAb21ByDa2013ctadeb(ctadeb);
		setAb21ByDa2013ctacred(ctacred);
		setDa2013ctacc(da2013ctacc);
		setDa2013valor(da2013valor);
		setDa2013ci(da2013ci);
		setDa2013hist(da2013hist);
		setDa2013hf(da2013hf);
		setDa2013esttrans(da2013esttrans);
		da201.addToDa2013s(this);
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
	/**
	 * Next-record filter that mirrors the previous-record one with ">", bound to the same atrib1
	 * name and the current id.
	 */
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
