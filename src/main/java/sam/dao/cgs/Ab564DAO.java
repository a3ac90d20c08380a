package sam.dao.cgs;

import sam.dao.cgs.base.Ab564DAOBase;

/**
 * Declares Ab564DAO with no members, so all behavior comes from Ab564DAOBase.
 */
public class Ab564DAO extends Ab564DAOBase {

}
