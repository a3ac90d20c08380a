/*
 * Adds no members; all behavior comes from Ab971DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab971DAOBase;

public class Ab971DAO extends Ab971DAOBase {

}
