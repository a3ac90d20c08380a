/*
 * Declares no members, so all its behavior is inherited from Ab84DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab84DAOBase;

public class Ab84DAO extends Ab84DAOBase{


}
