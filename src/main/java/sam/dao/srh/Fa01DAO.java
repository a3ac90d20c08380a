/*
 * Adds nothing to Fa01DAOBase; every method comes from the base class.
 */
package sam.dao.srh;

import sam.dao.srh.base.Fa01DAOBase;

public class Fa01DAO extends Fa01DAOBase {
}
