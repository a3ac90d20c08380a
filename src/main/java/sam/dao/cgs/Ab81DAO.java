/*
 * Adds nothing beyond its base class except a no-argument constructor that calls super.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab81DAOBase;

public class Ab81DAO extends Ab81DAOBase {

	public Ab81DAO() {
		super();
	}
}
