/*
 * Configures Ab87 lookup and paging: two F4 entries, and PgUp/PgDown conditions and ordering on
 * the literal column ab87codigo, with getAb87codigo() bound as atrib1; joins and the extra filter
 * stay null.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab87Base;

public class Ab87 extends Ab87Base {
    
    public Ab87(Long id, boolean composite) {
	super(id, composite);
    }
    
    public Ab87() {
	super(null, false);
    }
    
    @Override
    public String getNomeEmpCentralizadora() {
	return "Ab87";
    }
    
    @Override
    public String[] getCamposF4() {
	return new String[]{"ab87codigo;Código;C", "ab87nome;Nome;N"};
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
	// Naming ab87codigo both here and in getOrderBy keeps the strict < and > conditions on the
	// same key as the sort, so each step skips the current record.
	return  ParametrosWhere.createWhere("ab87codigo < :atrib1", "atrib1", getAb87codigo());
    }
    
    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {    
	return  ParametrosWhere.createWhere("ab87codigo > :atrib1", "atrib1", getAb87codigo());
    }
    
    @Override
    public ParametrosWhere getWhereNavegacao() {
	return null;
    }
    
    @Override
    public String[] getOrderBy() { 
	return new String[]{"ab87codigo"};
    }
}
