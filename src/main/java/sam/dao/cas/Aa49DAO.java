package sam.dao.cas;

import sam.dao.cas.base.Aa49DAOBase;

/**
 * Declares the Aa49 DAO, adding nothing to Aa49DAOBase.
 */
public class Aa49DAO extends Aa49DAOBase {
}
