/*
 * Adds nothing to Ab45DAOBase except an empty public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab45DAOBase;

public class Ab45DAO extends Ab45DAOBase {
	public Ab45DAO(){

	}
}
