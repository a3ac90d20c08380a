/*
 * Gives Ab836 paging settings built on getCampoId() and getValorId(), adds an inner join to Ab83
 * for navigation, and reports "Ab83" from getNomeEmpCentralizadora.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab836Base;

public class Ab836 extends Ab836Base {
    
    public Ab836(Long id, boolean composite) {
	super(id, composite);
    }
    
    public Ab836() {
	super(null, false);
    }
    
    @Override
    public String getNomeEmpCentralizadora() {
	return "Ab83";
    }
    
    @Override
    public String[] getCamposF4() {
	return null;
    }
    
    @Override
    public String getJoinF4() {
	return null;
    }
    
    // navigation goes through the parent Ab83 record
    @Override
    public String getJoinNoFetchNavegacao() {
	// Because this is an inner join, rows whose ab836trab matches no ab83id drop out of navigation
	// entirely.
	return " INNER JOIN Ab83 ON ab83id = ab836trab ";
    }
    
    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
	// Example: with getValorId() 5, atrib1 = 5 and only rows keyed strictly below 5 qualify;
	// PgDown mirrors this with >.
	return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
    }
    
    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
	return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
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
