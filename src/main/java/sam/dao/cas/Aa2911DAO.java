/*
 * Adds nothing to Aa2911DAOBase; all its behaviour is inherited.
 */
package sam.dao.cas;

import sam.dao.cas.base.Aa2911DAOBase;

public class Aa2911DAO extends Aa2911DAOBase {

	
}
