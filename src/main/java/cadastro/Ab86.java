/*
 * Configures Ab86 lookup and paging: two F4 entries, and PgUp/PgDown conditions and ordering on
 * the literal column ab86codigo, with getAb86codigo() bound as atrib1; joins and the extra filter
 * stay null.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab86Base;

public class Ab86 extends Ab86Base {
    
    public Ab86(Long id, boolean composite) {
	super(id, composite);
    }
    
    public Ab86() {
	super(null, false);
    }
    
    @Override
    public String getNomeEmpCentralizadora() {
	return "Ab86";
    }
    
    @Override
    public String[] getCamposF4() {
	return new String[]{"ab86codigo;Código;C", "ab86descr;Descrição;N"};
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
	// Naming ab86codigo both here and in getOrderBy keeps the strict < and > conditions on the
	// same key as the sort, so each step skips the current record.
	return  ParametrosWhere.createWhere("ab86codigo < :atrib1", "atrib1", getAb86codigo());
    } 
    
    @Override
    public ParametrosWhere getWhereNavegacaoPgDown(){    
	return  ParametrosWhere.createWhere("ab86codigo > :atrib1", "atrib1", getAb86codigo());
    }
    
    @Override
    public ParametrosWhere getWhereNavegacao() {
	return null;
    }
    
    @Override
    public String[] getOrderBy() { 
	return new String[]{"ab86codigo"};
    }
}
