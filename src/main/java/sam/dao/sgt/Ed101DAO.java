/*
 * Declares Ed101DAO with no members of its own, so all behaviour comes from Ed101DAOBase.
 */
package sam.dao.sgt;

import sam.dao.sgt.base.Ed101DAOBase;

public class Ed101DAO extends Ed101DAOBase {

}
