package sam.dao.cas;

import sam.dao.cas.base.Aa46DAOBase;

/**
 * Declares the Aa46 DAO, adding nothing to Aa46DAOBase.
 */
public class Aa46DAO extends Aa46DAOBase {
}
