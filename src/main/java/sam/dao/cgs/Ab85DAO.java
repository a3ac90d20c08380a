/*
 * Declares no members, so all its behavior is inherited from Ab85DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab85DAOBase;

public class Ab85DAO extends Ab85DAOBase{


}
