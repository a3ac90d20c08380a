/*
 * Adds nothing to Ab507DAOBase except an empty public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab507DAOBase;

public class Ab507DAO extends Ab507DAOBase {
	public Ab507DAO(){

	}
}
