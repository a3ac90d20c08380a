/*
 * Adds nothing to Ac101DAOBase, which supplies all its behavior.
 */
package sam.dao.scd;

import sam.dao.scd.base.Ac101DAOBase;

public class Ac101DAO extends Ac101DAOBase {

}
