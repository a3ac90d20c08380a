/*
 * Adds nothing to its base DAO beyond a public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab082DAOBase;

public class Ab082DAO extends Ab082DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab082DAO() {
	}

}
