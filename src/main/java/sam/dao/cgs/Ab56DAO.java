package sam.dao.cgs;

import sam.dao.cgs.base.Ab56DAOBase;

/**
 * Declares Ab56DAO with no members, so all behavior comes from Ab56DAOBase.
 */
public class Ab56DAO extends Ab56DAOBase {

}
