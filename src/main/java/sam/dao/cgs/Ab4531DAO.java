/*
 * Adds nothing to Ab4531DAOBase except an empty public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab4531DAOBase;

public class Ab4531DAO extends Ab4531DAOBase {
	public Ab4531DAO(){

	}
}
