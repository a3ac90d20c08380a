/*
 * Adds no queries of its own; the only member is a no-argument constructor that calls super.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab806DAOBase;

public class Ab806DAO extends Ab806DAOBase {

	public Ab806DAO() {
		super();
	}
}
