/*
 * Declares no members; everything it offers comes from Ab371DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab371DAOBase;

public class Ab371DAO extends Ab371DAOBase {

}
