/*
 * Adds no members; all behavior comes from Ab94DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab94DAOBase;

public class Ab94DAO extends Ab94DAOBase {

}
