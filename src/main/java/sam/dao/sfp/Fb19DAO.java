/*
 * Declares an Fb19 DAO that adds nothing to the Fb19DAOBase it extends.
 */
package sam.dao.sfp;

import sam.dao.sfp.base.Fb19DAOBase;

public class Fb19DAO extends Fb19DAOBase{
	
}
