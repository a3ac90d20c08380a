package sam.dao.cas;

import sam.dao.cas.base.Aa44DAOBase;

/**
 * Declares the Aa44 DAO, adding nothing to Aa44DAOBase.
 */
public class Aa44DAO extends Aa44DAOBase {
}
