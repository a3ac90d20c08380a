/*
 * Builds a query over Da303 rows joined to Da30, Ab20, Da3031 and Ab40, filtered by a
 * caller-supplied ParametrosWhere plus the default filter for Da30. It returns the codes, names
 * and both value columns, ordered by ab20codigo and then ab40codigo.
 */
package sam.dao.scf;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da303DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da30;

public class Da303DAO extends Da303DAOBase {

    public Query getCCustosAndNaturezas(ParametrosWhere pw) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();
	    // When pw yields a blank fragment, the default filter must open the clause with WHERE;
	    // otherwise it continues pw's clause with AND. Either way the SQL stays well formed.
	    Query query = s.createQuery("SELECT da30codigo, ab20codigo, ab20nome, da303valor, ab40codigo, ab40nome, da3031valor "
		    + "FROM Da303 "
		    + "INNER JOIN Da30 ON da30id = da303contrato "
		    + "INNER JOIN Ab20 ON ab20id = da303cc "
		    + "INNER JOIN Da3031 ON da3031cccont = da303id "
		    + "INNER JOIN Ab40 ON ab40id = da3031nat "
		    + pw.getWhere("WHERE") + getWherePadrao(pw.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Da30.class)
		    + " ORDER BY ab20codigo, ab40codigo");
	    query.setParametrosWhere(pw);
	    return query;
	} finally {
	    RootDAO.closeSession(s);
	}
    }
    
}
