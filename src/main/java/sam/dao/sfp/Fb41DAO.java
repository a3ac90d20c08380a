/*
 * Declares Fb41DAO with no members of its own; all of its behaviour comes from Fb41DAOBase.
 */
package sam.dao.sfp;

import sam.dao.sfp.base.Fb41DAOBase;

public class Fb41DAO extends Fb41DAOBase {
}
