package sam.dao.cgs;

import sam.dao.cgs.base.Ab566DAOBase;

/**
 * Declares Ab566DAO with no members, so all behavior comes from Ab566DAOBase.
 */
public class Ab566DAO extends Ab566DAOBase {

}
