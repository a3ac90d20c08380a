/*
 * Declares Ab511DAO with no members, so all behavior comes from Ab511DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab511DAOBase;

public class Ab511DAO extends Ab511DAOBase {

}
