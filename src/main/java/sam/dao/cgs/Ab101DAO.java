/*
 * Adds nothing to its base DAO beyond a public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab101DAOBase;

public class Ab101DAO extends Ab101DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab101DAO() {
	}

}
