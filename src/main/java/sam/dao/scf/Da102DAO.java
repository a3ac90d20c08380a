/*
 * Adds nothing to Da102DAOBase; all Da102 access comes from that base class.
 */
package sam.dao.scf;

import sam.dao.scf.base.Da102DAOBase;

public class Da102DAO extends Da102DAOBase {

}
