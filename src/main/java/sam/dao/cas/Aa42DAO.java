package sam.dao.cas;

import sam.dao.cas.base.Aa42DAOBase;

/**
 * Declares the Aa42 DAO, adding nothing to Aa42DAOBase.
 */
public class Aa42DAO extends Aa42DAOBase {
}
