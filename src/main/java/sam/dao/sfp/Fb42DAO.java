/*
 * Declares Fb42DAO with no members of its own; all of its behaviour comes from Fb42DAOBase.
 */
package sam.dao.sfp;

import sam.dao.sfp.base.Fb42DAOBase;

public class Fb42DAO extends Fb42DAOBase {
}
