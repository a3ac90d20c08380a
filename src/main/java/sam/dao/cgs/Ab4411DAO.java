/*
 * Adds nothing to Ab4411DAOBase; all behavior comes from that base class.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab4411DAOBase;

public class Ab4411DAO extends Ab4411DAOBase {	
}
