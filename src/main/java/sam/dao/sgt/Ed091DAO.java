/*
 * Declares Ed091DAO with no members of its own, so all behaviour comes from Ed091DAOBase.
 */
package sam.dao.sgt;

import sam.dao.sgt.base.Ed091DAOBase;

public class Ed091DAO extends Ed091DAOBase {

}
