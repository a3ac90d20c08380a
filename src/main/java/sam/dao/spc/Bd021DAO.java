/*
 * Adds nothing to Bd021DAOBase; all of its behavior comes from that base class.
 */
package sam.dao.spc;

import sam.dao.spc.base.Bd021DAOBase;

public class Bd021DAO extends Bd021DAOBase {
}
