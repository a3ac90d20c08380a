/*
 * Adds nothing to Aa3611DAOBase; all its data access is inherited.
 */
package sam.dao.cas;

import sam.dao.cas.base.Aa3611DAOBase;

public class Aa3611DAO extends Aa3611DAOBase {

}
