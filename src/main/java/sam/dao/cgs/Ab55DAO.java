package sam.dao.cgs;

import sam.dao.cgs.base.Ab55DAOBase;

/**
 * Declares Ab55DAO with no members, so all behavior comes from Ab55DAOBase.
 */
public class Ab55DAO extends Ab55DAOBase {

}
