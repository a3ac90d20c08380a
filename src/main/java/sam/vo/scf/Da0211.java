/*
 * Holds one Ab40 entry with a value under a Da021 allocation, and adds itself to that allocation's
 * list when composed. validar reaches the launch date two levels up, through Da021 and then Da02,
 * so both parents must already be linked. Navigation and ordering use the id column, with no F4
 * list or join.
 */
package sam.vo.scf;

import java.text.SimpleDateFormat;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab40;
import sam.vo.scf.base.Da0211Base;

public class Da0211 extends Da0211Base {
	
	public Da0211(Long id, boolean completed) {
		super(id,completed);
	}
	
	public Da0211() {
		this(null,false);
	}
	
	public Object clone() throws CloneNotSupportedException{   
		return super.clone();   
	}
	
	/**
	 * Sets the fields and then registers this object with the Da021 through addToDa0211s. A null
	 * da021 fails at that final call, after the setters have run.
	 */
	public void comporEntidade(Da021 da021,Ab40 ab40,Decimal da0211valor) {
		setDa021(da021);
		setAb40(ab40);
		setDa0211valor(da0211valor);
		da021.addToDa0211s(this);
	}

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
		return ParametrosWhere.createWhere(getCampoId()+" < :atrib1","atrib1",getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId()+" > :atrib1","atrib1",getValorId());
	}
	
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{ getCampoId() };
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy"); 
		
		// Skipped when no Ab40 is set. An inactive date on or before the document's launch date is
		// refused. Codes shorter than nine characters count as groups: an eight-character code
		// fails, while a nine-character code passes.
		if(getAb40() != null){
		    if (getAb40().getAb40di() != null && getAb40().getAb40di().compareTo(getDa021().getDa02().getDa02dtlcto()) <= 0) {
		    	 throw new ValidacaoCadastroException("A natureza "+getAb40().getAb40codigo()+" está inativa desde: "+df.format(getAb40().getAb40di()),"da0211nat");
		    }
		    if(getAb40().getAb40codigo().length() < 9){
		    	 throw new ValidacaoCadastroException("A natureza não pode ser grupo.","da0211nat");
		    }
	    }
	}
}
