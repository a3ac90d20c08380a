/*
 * Adds nothing to Ab49DAOBase except an empty public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab49DAOBase;

public class Ab49DAO extends Ab49DAOBase {
	public Ab49DAO(){

	}
}
