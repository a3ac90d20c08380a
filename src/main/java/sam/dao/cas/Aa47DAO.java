package sam.dao.cas;

import sam.dao.cas.base.Aa47DAOBase;

/**
 * Declares the Aa47 DAO, adding nothing to Aa47DAOBase.
 */
public class Aa47DAO extends Aa47DAOBase {
}
