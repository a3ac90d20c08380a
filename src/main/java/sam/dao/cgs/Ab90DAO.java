/*
 * Adds no members; all behavior comes from Ab90DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab90DAOBase;

public class Ab90DAO extends Ab90DAOBase {

}
