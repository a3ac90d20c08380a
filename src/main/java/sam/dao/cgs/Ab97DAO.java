/*
 * Adds no members; all behavior comes from Ab97DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab97DAOBase;

public class Ab97DAO extends Ab97DAOBase {

}
