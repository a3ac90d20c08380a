package sam.dao.cas;

import sam.dao.cas.base.Aa45DAOBase;

/**
 * Declares the Aa45 DAO, adding nothing to Aa45DAOBase.
 */
public class Aa45DAO extends Aa45DAOBase {
}
