package sam.dao.cgs;

import sam.dao.cgs.base.Ab563DAOBase;

/**
 * Declares Ab563DAO with no members, so all behavior comes from Ab563DAOBase.
 */
public class Ab563DAO extends Ab563DAOBase {

}
