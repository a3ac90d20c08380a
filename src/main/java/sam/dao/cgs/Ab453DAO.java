/*
 * Adds nothing to Ab453DAOBase except an empty public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab453DAOBase;

public class Ab453DAO extends Ab453DAOBase {
	public Ab453DAO(){

	}
}
