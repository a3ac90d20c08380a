package sam.dao.cgs;

import sam.dao.cgs.base.Ab565DAOBase;

/**
 * Declares Ab565DAO with no members, so all behavior comes from Ab565DAOBase.
 */
public class Ab565DAO extends Ab565DAOBase{

}
