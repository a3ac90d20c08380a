/*
 * Adds nothing to Ab44DAOBase; all behavior comes from that base class.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab44DAOBase;

public class Ab44DAO extends Ab44DAOBase {

	
}
