/*
 * Adds no members; all behavior comes from Ab96DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab96DAOBase;

public class Ab96DAO extends Ab96DAOBase {

}
