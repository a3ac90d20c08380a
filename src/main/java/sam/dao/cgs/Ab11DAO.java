/*
 * Adds nothing to its base DAO beyond a public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab11DAOBase;

public class Ab11DAO extends Ab11DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab11DAO() {
	}

}
