package sam.dao.cas;

import sam.dao.cas.base.Aa55DAOBase;

/**
 * Declares the Aa55 DAO, adding nothing to Aa55DAOBase.
 */
public class Aa55DAO extends Aa55DAOBase {
}
