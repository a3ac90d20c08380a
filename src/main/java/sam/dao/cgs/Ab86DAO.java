/*
 * Declares no members, so all its behavior is inherited from Ab86DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab86DAOBase;

public class Ab86DAO extends Ab86DAOBase{


}
