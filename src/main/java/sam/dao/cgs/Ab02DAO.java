/*
 * Adds nothing to its base DAO beyond a public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab02DAOBase;

public class Ab02DAO extends Ab02DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab02DAO() {
	}
}
