/*
 * Adds no members; all behavior comes from Ab91DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab91DAOBase;

public class Ab91DAO extends Ab91DAOBase {

}
