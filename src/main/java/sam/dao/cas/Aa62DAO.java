/*
 * Adds nothing to Aa62DAOBase; all its behavior is inherited.
 */
package sam.dao.cas;

import sam.dao.cas.base.Aa62DAOBase;

public class Aa62DAO extends Aa62DAOBase {

}
