/*
 * Adds no members; all behavior comes from Ab95DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab95DAOBase;

public class Ab95DAO extends Ab95DAOBase {

}
