package sam.dao.cas;

import sam.dao.cas.base.Aa64DAOBase;

/**
 * Adds nothing to Aa64DAOBase.
 */
public class Aa64DAO extends Aa64DAOBase {

}
