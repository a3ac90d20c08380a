/*
 * Adds nothing to Ab452DAOBase except an empty public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab452DAOBase;

public class Ab452DAO extends Ab452DAOBase {
	public Ab452DAO(){

	}
}
