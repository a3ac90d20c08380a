package sam.dao.cgs;

import sam.dao.cgs.base.Ab561DAOBase;

/**
 * Declares Ab561DAO with no members, so all behavior comes from Ab561DAOBase.
 */
public class Ab561DAO extends Ab561DAOBase {

}
