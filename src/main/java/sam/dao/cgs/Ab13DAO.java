/*
 * Adds nothing to its base DAO beyond a public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab13DAOBase;

public class Ab13DAO extends Ab13DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab13DAO() {
	}

}
