/*
 * Declares Ed02DAO with no members of its own, so all behaviour comes from Ed02DAOBase.
 */
package sam.dao.sgt;

import sam.dao.sgt.base.Ed02DAOBase;

public class Ed02DAO extends Ed02DAOBase {

}
