/*
 * Holds one allocation of a Da02 document to an Ab20 record with a value. When composed, the
 * allocation adds itself to the parent's collection. Navigation and ordering use the id column,
 * and no F4 list or join is defined. validar reads the launch date from the parent, so the parent
 * must be set before validar runs.
 */
package sam.vo.scf;

import java.text.SimpleDateFormat;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab20;
import sam.vo.scf.base.Da021Base;

public class Da021 extends Da021Base implements Cloneable {
	
	public Da021(Long id, boolean completed) {
		super(id,completed);
	}
	
	public Da021() {
		this(null,false);
	}
	
	public Object clone() throws CloneNotSupportedException{   
		return super.clone();   
	}
	
	/**
	 * The setters run first and addToDa021s runs last, so the parent receives a filled object. A
	 * null da02 fails at that final call, after the setters have already run.
	 */
	public void comporEntidade(Da02 da02,Ab20 ab20,Decimal da021valor) {
		setDa02(da02);
		setAb20(ab20);
		setDa021valor(da021valor);
		da02.addToDa021s(this);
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
		
		// Without an Ab20 nothing is checked. The inactive date is compared with the parent
		// document's launch date, under the same on-or-before rule as Da02. Codes shorter than
		// seven characters count as groups and are refused: "12345" fails, while "1234567" passes.
		if(getAb20() != null){
		    if (getAb20().getAb20di() != null && getAb20().getAb20di().compareTo(getDa02().getDa02dtlcto()) <= 0) {
		    	 throw new ValidacaoCadastroException("O centro de custo "+getAb20().getAb20codigo()+" está inativo desde: "+df.format(getAb20().getAb20di()),"da021cc");
		    }
		    if(getAb20().getAb20codigo().length() < 7){
		    	 throw new ValidacaoCadastroException("O centro de custo não pode ser grupo.","da021cc");
		    }
	    }
	}
}
