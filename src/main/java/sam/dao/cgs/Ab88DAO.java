/*
 * Declares no members, so all its behavior is inherited from Ab88DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab88DAOBase;

public class Ab88DAO extends Ab88DAOBase{


}
