/*
 * Adds nothing to Aa361DAOBase; all its data access is inherited.
 */
package sam.dao.cas;

import sam.dao.cas.base.Aa361DAOBase;

public class Aa361DAO extends Aa361DAOBase {

}
