/*
 * Adds nothing to its base DAO beyond a public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab031DAOBase;

public class Ab031DAO extends Ab031DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab031DAO() {
	}
}
