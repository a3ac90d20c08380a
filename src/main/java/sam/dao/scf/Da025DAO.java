/*
 * Adds nothing to Da025DAOBase, whose methods it inherits unchanged.
 */
package sam.dao.scf;

import sam.dao.scf.base.Da025DAOBase;

public class Da025DAO extends Da025DAOBase {

	
}
