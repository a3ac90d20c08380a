/*
 * Declares no members, so all its behavior is inherited from Ab881DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab881DAOBase;

public class Ab881DAO extends Ab881DAOBase{


}
