/*
 * Adds nothing beyond its base class except a no-argument constructor that calls super.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab82DAOBase;

public class Ab82DAO extends Ab82DAOBase {

	public Ab82DAO() {
		super();
	}
}
