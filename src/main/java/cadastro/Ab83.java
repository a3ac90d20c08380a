/*
 * Configures Ab83 records: two F4 entries, PgUp/PgDown conditions and ordering on the literal
 * column ab83codigo bound to getAb83codigo(), and a validar() that rejects a record at the first
 * failing check by throwing ValidacaoCadastroException with a message and the related field name.
 */
package cadastro;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab83Base;

public class Ab83 extends Ab83Base {
    
    public Ab83(Long id, boolean composite) {
	super(id, composite);
    }
    
    public Ab83() {
	super(null, false);
    }
    
    @Override
    public String getNomeEmpCentralizadora() {
	return "Ab83";
    }
    
    @Override
    public String[] getCamposF4() {
	return new String[]{"ab83codigo;Código;C", "ab83nome;Nome;N"};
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
	// Uses the literal column ab83codigo, which getOrderBy also returns, so the strict < and >
	// conditions follow the same key as the sort.
	return  ParametrosWhere.createWhere("ab83codigo < :atrib1", "atrib1", getAb83codigo());
    }
    
    @Override
    public ParametrosWhere getWhereNavegacaoPgDown(){    
	return  ParametrosWhere.createWhere("ab83codigo > :atrib1", "atrib1", getAb83codigo());
    }
    
    @Override
    public ParametrosWhere getWhereNavegacao() {
	return null;
    }
    
    @Override
    public String[] getOrderBy() { 
	return new String[]{"ab83codigo"};
    }
    
    @Override
    public void validar() throws ValidacaoCadastroException {
	// Checks run in a fixed order and stop at the first failure; the getAb20() null check must
	// come before the length test below, which calls a method on getAb20().
	if (getAb98() == null) {
	    throw new ValidacaoCadastroException("É necessário informar o cargo.", "ab83cargo");
	}
	if (getAb20() == null) {
	    throw new ValidacaoCadastroException("É necessário informar o centro de custo.", "ab83cc");
	}
	// codes shorter than 7 characters are group (non-analytic) cost centers
	if (getAb20().getAb20codigo().length() < 7) {
	    throw new ValidacaoCadastroException("O centro de custo não pode ser grupo.", "ab83cc");
	}
	if (getAb96ByAb83sindsindical() == null) {
	    throw new ValidacaoCadastroException("É necessário informar o sindicato.", "ab83sindsindical");
	}
    }
}
