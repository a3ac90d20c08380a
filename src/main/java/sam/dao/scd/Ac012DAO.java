/*
 * Adds nothing to Ac012DAOBase, which supplies all its behavior.
 */
package sam.dao.scd;

import sam.dao.scd.base.Ac012DAOBase;

public class Ac012DAO extends Ac012DAOBase {

}
