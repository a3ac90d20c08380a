/*
 * Adds nothing to its base DAO beyond a public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab10DAOBase;

public class Ab10DAO extends Ab10DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab10DAO() {
	}

}
