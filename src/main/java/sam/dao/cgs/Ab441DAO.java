/*
 * Adds nothing to Ab441DAOBase; all behavior comes from that base class.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab441DAOBase;

public class Ab441DAO extends Ab441DAOBase {
	
}
