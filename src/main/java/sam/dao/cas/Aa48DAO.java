package sam.dao.cas;

import sam.dao.cas.base.Aa48DAOBase;

/**
 * Declares the Aa48 DAO, adding nothing to Aa48DAOBase.
 */
public class Aa48DAO extends Aa48DAOBase {
}
